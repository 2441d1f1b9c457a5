package com.obrito.playdance.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

/**
 * Parses one server answer of each shape the screens rely on, through Gson as they do.
 */
public class BeanParsingTest {

    private final Gson gson = new Gson();

    @Test
    public void plainObject() throws Exception {
        CourseDetailBean bean = gson.fromJson("{\"code\":0,\"msg\":\"ok\",\"obj\":{\"name\":\"Jazz\",\"price\":99.5,"
                + "\"storeFlag\":true,\"totalClasses\":8,\"address\":{\"name\":\"Room A\",\"x\":30.5,\"y\":114.2},"
                + "\"priceList\":[{\"id\":3,\"classAmount\":10,\"giveAmount\":2,\"price\":800}]},\"time\":1}",
                CourseDetailBean.class);
        assertEquals("Jazz", bean.getObj().getName());
        assertEquals(99.5, bean.getObj().getPrice(), 0);
        assertTrue(bean.getObj().isStoreFlag());
        assertEquals("Room A", bean.getObj().getAddress().getName());
        assertEquals(10, bean.getObj().getPriceList().get(0).getClassAmount());
        // Amounts that are only shown keep the text the server sent.
        OrderPaybackInitBean payback = gson.fromJson("{\"code\":0,\"obj\":{\"refundMoney\":12.5,\"refundTotal\":3}}",
                OrderPaybackInitBean.class);
        assertEquals("12.5", payback.getObj().getRefundMoney());
        // Week-day keys "1".."7" land in get_$1()..get_$7().
        MinPriceBean min = gson.fromJson("{\"code\":0,\"obj\":{\"1\":80,\"7\":120}}", MinPriceBean.class);
        assertEquals("80", min.getObj().get_$1());
        assertEquals("120", min.getObj().get_$7());
    }

    @Test
    public void pagedObjectWithList() {
        VideoListBean videos = gson.fromJson("{\"code\":0,\"obj\":{\"pageNum\":1,\"pageSize\":10,\"total\":1,"
                + "\"isLastPage\":true,\"list\":[{\"id\":5,\"nickName\":\"Mei\",\"pariseFlag\":true,"
                + "\"pariseAmount\":4,\"width\":720,\"height\":1280,\"videoFullUrl\":\"http://127.0.0.1/v.mp4\"}]}}",
                VideoListBean.class);
        VideoListBean.ObjBean.ListBean video = videos.getObj().getList().get(0);
        assertEquals(5, video.getId());
        assertEquals("Mei", video.getNickName());
        assertTrue(video.isPariseFlag());
        assertTrue(video.getHeight() > video.getWidth());
        LiveListBean lives = gson.fromJson("{\"code\":0,\"obj\":{\"isLastPage\":false,"
                + "\"list\":[{\"id\":9,\"liveName\":\"Live\",\"chatRoomId\":77}]}}", LiveListBean.class);
        assertFalse(lives.obj.isLastPage);
        assertEquals("77", lives.obj.list.get(0).chatRoomId);
    }

    @Test
    public void arrayObj() {
        DanceTypeBean types = gson.fromJson("{\"code\":0,\"obj\":[{\"key\":\"1\",\"name\":\"Jazz\"},"
                + "{\"key\":\"2\",\"name\":\"Hip-hop\"}]}", DanceTypeBean.class);
        assertEquals(2, types.getObj().size());
        assertEquals("Hip-hop", types.getObj().get(1).getName());
        assertFalse(types.getObj().get(0).isChoose());
    }

    @Test
    public void objectHoldingAList() {
        // The rows are the timetable's own element type, so they can go to the same adapter.
        StudentTimeBean day = gson.fromJson("{\"code\":0,\"obj\":{\"list\":[{\"id\":4,\"name\":\"Ballet\","
                + "\"classDate\":\"2024-05-06\",\"status\":1}]}}", StudentTimeBean.class);
        TimetableListBean.ObjBean row = day.getObj().getList().get(0);
        assertEquals("Ballet", row.getName());
        assertEquals("2024-05-06", row.getClassDate());
    }

    @Test
    public void bareValueObj() {
        assertEquals("up-token", gson.fromJson("{\"code\":0,\"obj\":\"up-token\"}", StoreTokenBean.class).getObj());
        assertTrue(gson.fromJson("{\"code\":0,\"obj\":true}", PayPwdBean.class).isObj());
        assertEquals(0.006, gson.fromJson("{\"code\":0,\"obj\":0.006}", WithdrawRateBean.class).getObj(), 0);
    }

    @Test
    public void beansPassedInABundleSerialize() throws Exception {
        ClassDetailBean bean = gson.fromJson("{\"code\":0,\"obj\":{\"name\":\"A\",\"charge\":{\"nickName\":\"Li\"},"
                + "\"danceroom\":{\"name\":\"R\"},\"timeList\":[{\"week\":1,\"classTime\":\"10:00\"}]}}",
                ClassDetailBean.class);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean.getObj());
    }
}
