package com.bramerel.edit.lthree;

/**
 * Holds only a private constructor, so no object of it ever exists.
 */
public final class R$raw {
  private R$raw() {}
}
