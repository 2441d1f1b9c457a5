package com.obrito.playdance.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.PartnerActivity;
import com.obrito.playdance.activity.PartnerApplyActivity;
import com.obrito.playdance.activity.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J20 messages, J49 system notices and push notifications landing on their screens. */
public class MessageTest extends AppTest {

    static RecyclerView lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void systemNoticeOpensItsScreen() {
        String token = login();
        call(token, "front/personal/partner/apply", "level", "STAR");
        call(token, "front/personal/partner/apply", "level", "SUPER");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_main_message);
        TextView desc = main.findViewById(R.id.tv_notice_service_desc);
        waitUntil(() -> desc.getText().toString().equals("恭喜您成为超级合伙人"));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_notice_service_num)).getText().toString());
        click(main, R.id.ll_notice_service);
        SystemMessageActivity notices = follow(SystemMessageActivity.class);
        RecyclerView rv = notices.findViewById(R.id.rv_list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        lay(rv);
        click(rv.getChildAt(0));
        follow(PartnerActivity.class);
        assertEquals(0, call(token, "front/message/getSysMessage").getAsJsonObject("obj").get("serviceCount").getAsInt());
    }

    @Test
    public void pushNotificationRoutesByType() {
        login();
        for (String[] c : new String[][]{{"1", PartnerApplyActivity.class.getName()}, {"8", PartnerActivity.class.getName()}}) {
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage("com.obrito.playdance")
                    .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\",\"msgType\":\"" + c[0] + "\",\"relationId\":0}");
            RuntimeEnvironment.getApplication().sendBroadcast(push);
            settle();
            Intent next = nextStarted();
            assertNotNull(next);
            assertEquals(c[1], next.getComponent().getClassName());
        }
    }
}
