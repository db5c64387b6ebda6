/*
 * Reads and writes String values by key in one private SharedPreferences file, fetching that file
 * from the given Context on every call, so this class caches nothing itself.
 */
package com.bytedance.ttgame.framework.module.util;

import android.content.Context;

/**
 * The SDK's persistent key-value store: Strings kept in one private SharedPreferences file.
 */
public class SharedPreferencesUtil {
    private static final String PREFS_NAME = "gsdk_core";

    /**
     * Returns defaultValue when the key was never written.
     */
    public static String getString(String key, Context context, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(String key, String value, Context context) {
        // apply() writes to disk in the background, but later getString calls in the same process
        // already see the new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
