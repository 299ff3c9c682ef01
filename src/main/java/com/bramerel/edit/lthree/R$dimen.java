package com.bramerel.edit.lthree;

/**
 * Holds no members, and its private constructor stops anyone from creating it.
 */
public final class R$dimen {
  private R$dimen() {}
}
