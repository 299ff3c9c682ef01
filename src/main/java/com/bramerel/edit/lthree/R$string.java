package com.bramerel.edit.lthree;

/**
 * No members, and the private constructor blocks creating it.
 */
public final class R$string {
  private R$string() {}
}
