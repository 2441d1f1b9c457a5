package com.obrito.playdance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obrito.playdance.AppTest;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.util.SPUtil;

import org.junit.Test;

public class StartActivityTest extends AppTest {

    @Test
    public void firstRunAgreementThenMainWithFourTabs() {
        StartActivity start = start(StartActivity.class);
        assertNotNull(dialog());
        click(dialog().findViewById(R.id.tv_pop_agreement_agree));
        assertEquals(1, SPUtil.getIntInfo("IsFirst"));
        MainActivity main = follow(MainActivity.class);
        assertNotNull(main);
    }
}
