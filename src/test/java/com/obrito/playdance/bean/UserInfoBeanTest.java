package com.obrito.playdance.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import org.junit.Test;

public class UserInfoBeanTest {

    @Test
    public void emptyObjBecomesNullAndFullObjFillsFields() {
        Gson gson = new Gson();
        UserInfoBean empty = gson.fromJson("{\"code\":0,\"msg\":\"ok\",\"obj\":\"\"}", UserInfoBean.class);
        assertNull(empty.obj);
        UserInfoBean full = gson.fromJson(
                "{\"code\":0,\"obj\":{\"id\":7,\"name\":\"Lin\",\"fans\":3,\"hasAtt\":1}}", UserInfoBean.class);
        assertEquals(7, full.obj.id);
        assertEquals("Lin", full.obj.name);
        assertEquals(3, full.obj.fans);
        assertEquals(1, full.obj.hasAtt);
    }
}
