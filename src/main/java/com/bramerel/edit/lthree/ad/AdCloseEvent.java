/*
 * Empty marker that AdManager posts when the full-screen ad path ends, whether or not an ad was
 * shown.
 */
package com.bramerel.edit.lthree.ad;

public class AdCloseEvent {
}
