package com.bramerel.edit.lthree;

/**
 * Contains nothing but a private constructor, so it cannot be created.
 */
public final class R$style {
  private R$style() {}
}
