/*
 * Returns a new random UUID string on each call.
 */
package com.bramerel.edit.lthree.util;

import java.util.UUID;

public class SessionIdUtil {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
