/*
 * Walks BrandSettledActivity's four steps for a user with real-name auth: the agreement, the brand
 * name, the type, area, room and teacher picked from popup lists, and a location returned as an
 * activity result. The last step takes an image, delivered through the picture selector's static
 * result listener, and a description. Submitting finishes the activity, after which the server
 * reports role 21, the founder brand list's first entry carries the chosen name, and the me tab
 * shows the new role label.
 */
package com.obrito.playdance.studio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.BrandSettledActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** A verified student settles a brand studio in four steps and becomes its owner. */
public class BrandSettleTest extends StudioTest {

    @Test
    public void studentSettlesABrand() throws Exception {
        String token = login();
        call(token, "front/setting/auth", "realName", "赵舞", "idCard", "110101199001011234", "frontPic", "f", "backPic", "b");
        MainActivity main = meTab();
        click(main, R.id.tv_personal_settled);
        BrandSettledActivity a = follow(BrandSettledActivity.class);

        click(a, R.id.tv_brandsettled_next1);
        assertEquals("请同意厂牌入驻协议", toast());
        ((CheckBox) a.findViewById(R.id.cb_brandsettled)).setChecked(true);
        click(a, R.id.tv_brandsettled_next1);
        // newPhone serves only as a suffix for the brand name.
        String name = "星光舞社" + newPhone();
        type(a, R.id.et_brandsettled_name, name);
        click(a, R.id.tv_brandsettled_next2);
        click(a, R.id.tv_brandsettled_type);
        pick(R.id.rv_brand_settled, 1, R.id.tv_item_popdancetype);
        for (int id : new int[]{R.id.tv_brandsettled_area, R.id.tv_brandsettled_room, R.id.tv_brandsettled_teacher}) {
            click(a, id);
            pick(R.id.rv_brand_settled, 0, R.id.tv_item_popsex);
        }
        click(a, R.id.tv_brandsettled_location);
        Intent area = nextStarted();
        // The location screen's answer is fed straight back with resultCode 1, carrying the
        // province, city and county codes and names.
        shadowOf(a).receiveResult(area, 1, new Intent().putExtra("province", "110000").putExtra("city", "110100")
                .putExtra("county", "110101").putExtra("provinceName", "北京").putExtra("cityName", "北京市")
                .putExtra("countyName", "东城区"));
        type(a, R.id.et_brandsettled_address, "东长安街1号");
        click(a, R.id.tv_brandsettled_next3);

        RecyclerView imgs = a.findViewById(R.id.rv_brandsettled_img);
        waitUntil(() -> imgs.getChildCount() == 1);
        // The image list starts with a single cell, and its rl_report view starts the picking.
        click(imgs.getChildAt(0).findViewById(R.id.rl_report));
        File photo = File.createTempFile("brand", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        // The listener is static in PictureSelectionConfig, so calling it hands over the temp file
        // as the compressed image path.
        PictureSelectionConfig.listener.onResult(List.of(media));   // what the picker hands back
        type(a, R.id.et_brandsettled_desc, "我们的舞社");
        click(a, R.id.tv_brandsettled_next4);
        // The last step submits the form and finishes the activity; the server checks below run
        // only after that.
        waitUntil(a::isFinishing);

        JsonObject obj = call(token, "front/user/baseInfo").getAsJsonObject("obj");
        assertEquals(21, obj.get("role").getAsInt());
        assertEquals(name, call(token, "front/factory/brand/founderBrandList").getAsJsonObject("obj").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("name").getAsString());
        MainActivity again = meTab();
        waitUntil(() -> "厂牌入驻商".equals(text(again, R.id.tv_personal_role)));
    }
}
