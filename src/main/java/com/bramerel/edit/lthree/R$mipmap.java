package com.bramerel.edit.lthree;

/**
 * Its only member is a private constructor, so it cannot be created.
 */
public final class R$mipmap {
  private R$mipmap() {}
}
