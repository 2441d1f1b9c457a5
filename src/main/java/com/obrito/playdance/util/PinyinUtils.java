package com.obrito.playdance.util;

import java.nio.charset.Charset;

/**
 * Pinyin for sorting names by letter. Each common Chinese character (GB2312 level 1, which is
 * ordered by pinyin) becomes its pinyin initial, lower case; other characters stay as they are.
 * Callers only use the first letter. Never returns an empty string for a non-empty name.
 */
public class PinyinUtils {
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");

    public static String getPingYin(String text) {
        if (text == null || text.isEmpty()) return "#";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) return c;
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length != 2) return c;
        int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return LETTERS.charAt(i);
            }
        }
        return c;
    }
}
