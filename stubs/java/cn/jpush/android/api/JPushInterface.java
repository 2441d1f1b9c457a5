// Stand-in for JPush's JPushInterface: no push service runs here. init does nothing and the
// registration id is a fixed one made from the app's package name.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "jpush" + Integer.toHexString(context.getPackageName().hashCode());
    }
}
