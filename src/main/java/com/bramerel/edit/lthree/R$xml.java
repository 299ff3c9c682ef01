package com.bramerel.edit.lthree;

/**
 * Empty class whose private constructor stops anyone from creating it.
 */
public final class R$xml {
  private R$xml() {}
}
