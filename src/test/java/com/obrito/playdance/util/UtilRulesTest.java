/*
 * Checks the rules of VerifyUtil, DateUtil and PinyinUtils by direct calls under Robolectric with
 * a plain Application, with no app start or backend.
 */
package com.obrito.playdance.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void verifyUtilAcceptsMobilesAndEmailsOnly() {
        assertTrue(VerifyUtil.verifyMobile("13812345678"));
        // Rejected cases: an eleven-digit number starting 12, a ten-digit number and an email
        // address.
        assertFalse(VerifyUtil.verifyMobile("12812345678"));
        assertFalse(VerifyUtil.verifyMobile("1381234567"));
        assertFalse(VerifyUtil.verifyMobile("a@b.com"));
        assertTrue(VerifyUtil.verifyEmail("lin.dance@example.com"));
        assertFalse(VerifyUtil.verifyEmail("lin@example"));
        assertFalse(VerifyUtil.verifyEmail("13812345678"));
    }

    @Test
    public void dateUtilGivesMillisecondsAndToday() throws Exception {
        // The expected value is computed with SimpleDateFormat in the default time zone, so the
        // assertion does not depend on where the test runs.
        long expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 10:20:30").getTime();
        assertEquals(expected, DateUtil.getTimeStrToSecond("2024-03-05 10:20:30"));
        // A date with no time parses to midnight: 10 h 20 min 30 s is 37230 s, so the result is
        // 37,230,000 ms below the full timestamp.
        assertEquals(expected - (10 * 3600 + 20 * 60 + 30) * 1000L, DateUtil.getTimeStrToSecond("2024-03-05"));
        assertEquals(0, DateUtil.getTimeStrToSecond("not a date"));
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), DateUtil.getYear());
        assertEquals(now.get(Calendar.MONTH) + 1, DateUtil.getMonth());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), DateUtil.getCurrentDayOfMonth());
        int dow = now.get(Calendar.DAY_OF_WEEK);
        // DateUtil counts Monday as 1 through Sunday as 7, while Calendar has Sunday 1 and Monday
        // 2, so Calendar's Monday 2 maps to 1 and Sunday to 7.
        assertEquals(dow == Calendar.SUNDAY ? 7 : dow - 1, DateUtil.getCurrentDayOfWeek());
    }

    @Test
    public void pinyinGivesInitials() {
        // Chinese characters become lowercase pinyin initials, and Latin text comes back
        // unchanged.
        assertEquals("zs", PinyinUtils.getPingYin("张三"));
        assertEquals("l", PinyinUtils.getPingYin("李"));
        assertEquals("Amy", PinyinUtils.getPingYin("Amy"));
    }
}
