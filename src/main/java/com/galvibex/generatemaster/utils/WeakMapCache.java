/*
 * Process-wide WeakHashMap; an entry disappears once its key is no longer strongly referenced.
 */
package com.galvibex.generatemaster.utils;

import java.util.WeakHashMap;

public abstract class WeakMapCache {
    public static final WeakHashMap cache = new WeakHashMap<>();
}
