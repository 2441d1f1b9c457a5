package com.obrito.playdance.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. s and showShort do the same; one toast is reused so a new text replaces the last.
 */
public class ToastUtils {
    private static Toast toast;

    public static void showShort(Context context, String msg) {
        if (context == null) return;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void s(Context context, String msg) {
        showShort(context, msg);
    }
}
