/*
 * Holds no members besides a private constructor, so nothing can create it.
 */
package com.bramerel.edit.lthree;

public final class R$anim {
  private R$anim() {}
}
