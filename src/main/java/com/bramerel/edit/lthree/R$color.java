package com.bramerel.edit.lthree;

/**
 * Has a private constructor and no members that could be used.
 */
public final class R$color {
  private R$color() {}
}
