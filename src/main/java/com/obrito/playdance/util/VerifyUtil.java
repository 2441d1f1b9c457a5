package com.obrito.playdance.util;

import java.util.regex.Pattern;

/**
 * Checks the account field: a mainland mobile number (11 digits, 1[3-9]...) or an e-mail address.
 */
public class VerifyUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean verifyMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    public static boolean verifyEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }
}
