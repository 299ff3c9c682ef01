package com.bramerel.edit.lthree;

/**
 * Holds nothing and cannot be created: its only constructor is private.
 */
public final class R$bool {
  private R$bool() {}
}
