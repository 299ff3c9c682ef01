package com.bramerel.edit.lthree;

/**
 * The only member is a private constructor, so it cannot be created.
 */
public final class R$drawable {
  private R$drawable() {}
}
