package com.bramerel.edit.lthree;

/**
 * Empty apart from a private constructor that blocks creating it.
 */
public final class R$interpolator {
  private R$interpolator() {}
}
