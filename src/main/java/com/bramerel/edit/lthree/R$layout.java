package com.bramerel.edit.lthree;

/**
 * Holds nothing usable, and its private constructor prevents creating it.
 */
public final class R$layout {
  private R$layout() {}
}
