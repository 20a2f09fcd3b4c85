/*
 * Stores and reads boolean flags in the private preferences file share_data. The Object arguments
 * are cast to Boolean, so another type throws ClassCastException and a null value fails on
 * unboxing.
 */
package com.ralvarex.game.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own flags in SharedPreferences. Callers store and read Booleans.
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        prefs(context).edit().putBoolean(key, (Boolean) value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return prefs(context).getBoolean(key, (Boolean) defaultValue);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
