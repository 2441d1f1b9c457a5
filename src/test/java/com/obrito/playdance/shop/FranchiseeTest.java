/*
 * Drives a franchisee's screens against BackendServer. Brands, rooms and orders are put straight
 * into the server, the UI is reached through the Me tab's role panel, and shown figures are
 * checked on screen and with direct API calls. Both tests follow the same path: the franchisee
 * list, then the brand page, then its turnover page at pager index 1. The second test also goes on
 * to the course turnover screen, whose three pages list all sales, unsettled sales and settled
 * sales.
 */
package com.obrito.playdance.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.R;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrito.playdance.activity.CourseTurnoverActivity;
import com.obrito.playdance.activity.WithdrawDetailActivity;
import com.obrito.playdance.activity.DanceBrandActivity;
import com.obrito.playdance.activity.FranchiseeActivity;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import java.util.Map;

import org.junit.Test;

/** A franchisee's brands, turnover computed from the brand's orders, payouts. */
public class FranchiseeTest extends AppTest {

    /**
     * Seeds a paid course order for a brand; the nanoTime suffix keeps orderNo distinct between
     * calls. The tests expect three kinds of order: refundStatus 3 orders count as paid back,
     * calcFlag true orders as settled, and the rest as still to settle.
     */
    static void order(Object factoryId, double price, int refundStatus, boolean settled) {
        BackendServer.put("order", BackendServer.map("orderNo", "NO" + System.nanoTime(), "userId", 1,
                "productType", 2, "productId", 1, "factoryId", factoryId, "actualPrice", "" + price, "status", 2,
                "refundStatus", refundStatus, "refundMoney", price, "calcFlag", settled));
    }

    @Test
    public void franchiseeSeesTurnoverAndAddsAPayout() {
        Map<String, Object> me = ShopTest.user(11);
        // A first brand for the same founder, so the franchisee list must reach two rows before
        // one is opened.
        ShopTest.brand(0, me.get("id"));
        Map<String, Object> brand = ShopTest.brand(0, me.get("id"));
        ShopTest.room(brand.get("id"), "A室");
        ShopTest.room(brand.get("id"), "B室");
        // These orders give the expected turnover figures: 300 left to settle, 200 settled, 100
        // paid back, and 600 in total with all three counted.
        order(brand.get("id"), 300, 0, false);
        order(brand.get("id"), 200, 0, true);
        order(brand.get("id"), 100, 3, false);

        FranchiseeActivity list = ShopTest.rolePanel(FranchiseeActivity.class);
        waitUntil(() -> ShopTest.count(list, R.id.rv_franchisee) == 2);
        click(ShopTest.row(list, R.id.rv_franchisee, 0).findViewById(R.id.ll_franchiseeitem));
        DanceBrandActivity shop = follow(DanceBrandActivity.class);
        waitUntil(() -> ShopTest.text(shop, R.id.tv_brandmanager_danceroom).equals("2间"));
        ((ViewPager) shop.findViewById(R.id.vp_dancebrand)).setCurrentItem(1);
        waitUntil(() -> ShopTest.text(shop, R.id.tv_turnover_total).equals("600.0"));
        assertEquals("300.0", ShopTest.text(shop, R.id.tv_turnover_left));
        assertEquals("200.0", ShopTest.text(shop, R.id.tv_turnover_end));
        assertEquals("100.0", ShopTest.text(shop, R.id.tv_turnover_payback));

        click(shop, R.id.tv_turnover_outadd);
        // Only the amount is filled in, so the confirm is expected to fail with the
        // missing-description toast; the title is entered next.
        Dialog pop = dialog();
        ((EditText) pop.findViewById(R.id.et_payout_money)).setText("80");
        click(pop.findViewById(R.id.tv_payout_confirm));
        assertEquals("请输入支出描述", toast());
        ((EditText) pop.findViewById(R.id.et_payout_title)).setText("房租");
        click(pop.findViewById(R.id.tv_payout_confirm));
        waitUntil(() -> "添加成功".equals(toast()) && ShopTest.count(shop, R.id.rv_turnover_out) == 1);
        JsonObject info = call(SPUtil.getInfo("token"), "front/factory/brand/saleInfo", "factoryId", brand.get("id"))
                .getAsJsonObject("obj");
        // payOutTotal is the 80 just added. rewardTotal is the 200 settled minus that payout: 200
        // − 80 = 120.
        assertEquals(80.0, info.get("payOutTotal").getAsDouble(), 0);
        assertEquals(120.0, info.get("rewardTotal").getAsDouble(), 0);

        // Tapping the payout row opens a dialog whose delete action removes the payout, so the
        // list is expected to drop back to 0 rows.
        click(ShopTest.row(shop, R.id.rv_turnover_out, 0).findViewById(R.id.ll_item_payout));
        click(dialog().findViewById(R.id.tv_payout_delete));
        waitUntil(() -> "删除成功".equals(toast()) && ShopTest.count(shop, R.id.rv_turnover_out) == 0);
    }

    /** The list of the turnover screen's page, once it holds n rows. */
    static RecyclerView turnoverList(CourseTurnoverActivity a, int page, int n) {
        ViewPager vp = a.findViewById(R.id.vp_courseturnove);
        vp.setCurrentItem(page);
        // The page's fragment comes from the FragmentPagerAdapter, and its view holds that page's
        // list.
        RecyclerView list = ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView()
                .findViewById(R.id.rv_course_turnover);
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        // Measuring and laying out by hand at 1080×5000 creates the row views. Without this step,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static String rowText(RecyclerView list, int pos, int id) {
        // pos must already be laid out, as turnoverList and row ensure, or no holder is found.
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void franchiseeListsCourseSalesUnsettledAndSettled() {
        Map<String, Object> me = ShopTest.user(11);
        Map<String, Object> brand = ShopTest.brand(0, me.get("id"));
        // Seeds four orders worth 750 in all. The sales page must show 750 in 4 rows, and the
        // unsettled page 300. The settled page must show 350 (200 + 150) in 2 rows, and the 100
        // order is the refund checked through the API.
        order(brand.get("id"), 300, 0, false);
        order(brand.get("id"), 200, 0, true);
        order(brand.get("id"), 150, 0, true);
        order(brand.get("id"), 100, 3, false);

        FranchiseeActivity list = ShopTest.rolePanel(FranchiseeActivity.class);
        waitUntil(() -> ShopTest.count(list, R.id.rv_franchisee) == 1);
        click(ShopTest.row(list, R.id.rv_franchisee, 0).findViewById(R.id.ll_franchiseeitem));
        DanceBrandActivity shop = follow(DanceBrandActivity.class);
        ((ViewPager) shop.findViewById(R.id.vp_dancebrand)).setCurrentItem(1);
        waitUntil(() -> ShopTest.text(shop, R.id.tv_turnover_total).equals("750.0"));
        click(shop, R.id.ll_brandturnover);
        CourseTurnoverActivity turnover = follow(CourseTurnoverActivity.class);
        assertEquals("课程营业额", ShopTest.text(turnover, R.id.tv_title));
        // The first seven characters of the ISO date are year and month, the prefix each monthly
        // row heading carries.
        String month = java.time.LocalDate.now().toString().substring(0, 7);
        RecyclerView sales = turnoverList(turnover, 0, 1);
        assertEquals(month + "营业额¥750", rowText(sales, 0, R.id.tv_course_income));
        RecyclerView saleRows = sales.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_course_income);
        assertEquals(4, saleRows.getAdapter().getItemCount());
        RecyclerView toCalc = turnoverList(turnover, 1, 1);
        assertEquals("¥300", rowText(toCalc, 0, R.id.tv_course_turnover_price));
        RecyclerView calc = turnoverList(turnover, 2, 1);
        assertEquals(month + "营业额¥350", rowText(calc, 0, R.id.tv_course_income));
        RecyclerView calcRows = calc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_course_income);
        assertEquals(2, calcRows.getAdapter().getItemCount());

        String token = SPUtil.getInfo("token");
        // status 4 asks for the refund list; its first entry is expected to carry the 100 order's
        // refundTotal.
        JsonObject refunded = call(token, "front/factory/brand/courseRefundList", "factoryId", brand.get("id"), "status", 4)
                .getAsJsonObject("obj").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("100", refunded.get("refundTotal").getAsString());
        // The nested settled-orders list is laid out by hand so that its first holder exists to
        // click.
        calcRows.measure(0, 0);
        calcRows.layout(0, 0, 1080, 2000);
        click(calcRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_course_turnover));
        WithdrawDetailActivity settled = follow(WithdrawDetailActivity.class);
        // The first settled row is expected to be the 150 order, and its withdraw detail must show
        // no field rendered as the literal text null.
        waitUntil(() -> ShopTest.text(settled, R.id.tv_withdraw_money).equals("150"));
        for (int id : new int[]{R.id.tv_wallet_income_time, R.id.tv_wallet_income_coursename}) {
            assertFalse(ShopTest.text(settled, id).contains("null"));
        }

        // another franchisee's brand: the lists are refused with the server's message
        Map<String, Object> other = ShopTest.brand(0, 0);
        // Opened straight from extras rather than through the list, because this brand's founder
        // id 0 is not the logged-in user.
        start(CourseTurnoverActivity.class, new Intent().putExtra("type", 3).putExtra("id", (int) other.get("id")));
        waitUntil(() -> "无权操作".equals(toast()));
    }
}
