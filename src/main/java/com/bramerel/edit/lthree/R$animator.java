package com.bramerel.edit.lthree;

/**
 * Only a private constructor, so this class can never be created.
 */
public final class R$animator {
  private R$animator() {}
}
