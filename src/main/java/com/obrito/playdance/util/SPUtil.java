package com.obrito.playdance.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (token, user id, role...). init runs once in BaseApplication; a
 * missing String reads as "", a missing int as 0 and a missing boolean as false.
 */
public class SPUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("playdance", Context.MODE_PRIVATE);
    }

    public static String getInfo(String key) {
        return sp.getString(key, "");
    }

    public static void setInfo(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static int getIntInfo(String key) {
        return sp.getInt(key, 0);
    }

    public static void setIntInfo(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static boolean getBooleanInfo(String key) {
        return sp.getBoolean(key, false);
    }

    public static void setBooleanInfo(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
