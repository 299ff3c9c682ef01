package com.bramerel.edit.lthree;

/**
 * No members besides a private constructor, so it can never be created.
 */
public final class R$integer {
  private R$integer() {}
}
