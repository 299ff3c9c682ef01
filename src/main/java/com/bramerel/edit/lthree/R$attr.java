package com.bramerel.edit.lthree;

/**
 * Has no fields or methods, and the private constructor blocks creating it.
 */
public final class R$attr {
  private R$attr() {}
}
