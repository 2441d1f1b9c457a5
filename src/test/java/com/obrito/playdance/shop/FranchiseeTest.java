package com.obrito.playdance.shop;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obrito.playdance.AppTest;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.DanceBrandActivity;
import com.obrito.playdance.activity.FranchiseeActivity;
import com.obrito.playdance.server.BackendServer;
import com.obrito.playdance.util.SPUtil;

import java.util.Map;

import org.junit.Test;

/** J48: a franchisee's brands, turnover computed from the brand's orders, payouts. */
public class FranchiseeTest extends AppTest {

    static void order(Object factoryId, double price, int refundStatus, boolean settled) {
        BackendServer.put("order", BackendServer.map("orderNo", "NO" + System.nanoTime(), "userId", 1,
                "productType", 2, "productId", 1, "factoryId", factoryId, "actualPrice", "" + price, "status", 2,
                "refundStatus", refundStatus, "refundMoney", price, "calcFlag", settled));
    }

    @Test
    public void franchiseeSeesTurnoverAndAddsAPayout() {
        Map<String, Object> me = ShopTest.user(11);
        ShopTest.brand(0, me.get("id"));
        Map<String, Object> brand = ShopTest.brand(0, me.get("id"));
        ShopTest.room(brand.get("id"), "A室");
        ShopTest.room(brand.get("id"), "B室");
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
        Dialog pop = dialog();
        ((EditText) pop.findViewById(R.id.et_payout_money)).setText("80");
        click(pop.findViewById(R.id.tv_payout_confirm));
        assertEquals("请输入支出描述", toast());
        ((EditText) pop.findViewById(R.id.et_payout_title)).setText("房租");
        click(pop.findViewById(R.id.tv_payout_confirm));
        waitUntil(() -> "添加成功".equals(toast()) && ShopTest.count(shop, R.id.rv_turnover_out) == 1);
        JsonObject info = call(SPUtil.getInfo("token"), "front/factory/brand/saleInfo", "factoryId", brand.get("id"))
                .getAsJsonObject("obj");
        assertEquals(80.0, info.get("payOutTotal").getAsDouble(), 0);
        assertEquals(120.0, info.get("rewardTotal").getAsDouble(), 0);

        click(ShopTest.row(shop, R.id.rv_turnover_out, 0).findViewById(R.id.ll_item_payout));
        click(dialog().findViewById(R.id.tv_payout_delete));
        waitUntil(() -> "删除成功".equals(toast()) && ShopTest.count(shop, R.id.rv_turnover_out) == 0);
    }

    @Test
    public void onlyTheBrandsOwnPeopleReachItsShopAndMoney() {
        String stranger = register(newPhone(), "abc123");
        Map<String, Object> brand = ShopTest.brand(0, 0);
        assertEquals("您还没有管理的厂牌", request(stranger, "front/factory/brand/managerBrand").get("msg").getAsString());
        assertEquals("无权操作", request(stranger, "front/factory/brand/saleInfo", "factoryId", brand.get("id"))
                .get("msg").getAsString());
        assertEquals("无权操作", request(stranger, "front/factory/brand/modify", "factoryId", brand.get("id"), "name", "x")
                .get("msg").getAsString());
        assertEquals("您还没有管理的厂牌", request(stranger, "front/factory/danceroom/create", "name", "x")
                .get("msg").getAsString());
    }
}
