package com.bramerel.edit.lthree.entity;

/**
 * Posted when a saved picture lands in the album folder.
 */
public class RefreshMainEvent {
}
