package com.bramerel.edit.lthree;

/**
 * Has no fields or methods, and it cannot be created from outside.
 */
public final class R$plurals {
  private R$plurals() {}
}
