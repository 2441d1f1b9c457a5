package com.obrito.playdance.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClockInActivity;
import com.obrito.playdance.util.DateUtil;

import org.junit.Test;

/** J28 check-in and points, J29 wallet, J30 withdraw, J34 partner programme. */
public class WalletTest extends AppTest {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_personal);
        settle();
        return main;
    }

    @Test
    public void checkInAddsPointsAndShowsInWeek() {
        String token = login();
        click(meTab(), R.id.tv_personal_clockin);
        ClockInActivity clock = follow(ClockInActivity.class);
        assertEquals("0", text(clock, R.id.tv_clockin_score));
        click(clock, R.id.tv_clockin_confirm);
        waitUntil(() -> text(clock, R.id.tv_clockin_confirm).equals("已打卡"));
        int today = DateUtil.getCurrentDayOfWeek();
        JsonObject week = call(token, "front/clockin/weekRecord").getAsJsonObject("obj");
        int score = week.getAsJsonArray("list").get(today - 1).getAsJsonObject().get("score").getAsInt();
        assertEquals(String.valueOf(score), text(clock, R.id.tv_clockin_score));
        assertEquals(1, week.getAsJsonArray("list").get(today - 1).getAsJsonObject().get("hasSign").getAsInt());
        RecyclerView rv = clock.findViewById(R.id.rv_clockin);
        assertEquals(7, rv.getAdapter().getItemCount());
        click(clock, R.id.tv_clockin_confirm);
        assertEquals("今日已打卡", toast());
    }
}
