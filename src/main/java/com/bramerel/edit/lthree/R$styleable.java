package com.bramerel.edit.lthree;

/**
 * Holds one three-element int array, attrs, and cannot be created.
 */
public final class R$styleable {
  private R$styleable() {}

  public static final int[] attrs={
  	2130903498, 2130903501, 2130903707
  };
}
