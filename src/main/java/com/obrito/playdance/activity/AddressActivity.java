/*
 * Runs in one of two modes chosen by the type extra. In pick mode it asks MyLocationUtil for the
 * device position and lets the user choose a region through ChooseAreaActivity. On confirm it
 * returns the region name plus the typed detail, the coordinates and the three region codes to its
 * caller. In show mode it hides the picking controls and only displays the name, address and
 * coordinates passed in. The coordinate fields stay 0 until a location arrives, so confirming
 * before that returns 0 and 0.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.util.MyLocationUtil;
import com.obrito.playdance.util.ToastUtils;

/**
 * 地址：type 1 选择地点（地区 + 详细地址 + 当前定位），以 RESULT_OK 返回 address、latitude、longitude、
 * provinceCode、cityCode、countyCode；type 2 显示给定地点（lat、lgt、address、name）。没有地图 SDK，用文字表单。
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 2 shows an address and 1, the default, picks one. Any other value behaves like 1, because
     * only 2 is tested.
     */
    private int type;
    /**
     * Last position reported by MyLocationUtil, 0 until one arrives.
     */
    private double latitude, longitude;
    /**
     * Set only by the ChooseAreaActivity result. An empty provinceCode is what blocks confirm.
     */
    private String provinceCode, cityCode, countyCode, areaName;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (type == 2) {
            tvTitle.setText("位置");
            findViewById(R.id.ll_address_pick).setVisibility(View.GONE);
            findViewById(R.id.tv_title_right).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_address_name)).setText(getIntent().getStringExtra("name"));
            ((TextView) findViewById(R.id.tv_address_show)).setText(getIntent().getStringExtra("address"));
            // Missing lat or lgt extras are shown as 0.
            showLocation(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lgt", 0));
        } else {
            tvTitle.setText("选择位置");
            findViewById(R.id.ll_address_show).setVisibility(View.GONE);
            findViewById(R.id.tv_title_right).setOnClickListener(this);
            findViewById(R.id.tv_address_area).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        if (type != 2) {
            new MyLocationUtil().getLocation(this, new MyLocationUtil.LocationResult() {
                @Override
                public void gotLocation(final Location location) {
                    // Switches to the UI thread before writing the fields and the label, so the
                    // thread the callback arrives on does not matter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            showLocation(latitude, longitude);
                        }
                    });
                }
            });
        }
    }

    private void showLocation(double lat, double lng) {
        ((TextView) findViewById(R.id.tv_address_location)).setText("纬度 " + lat + "，经度 " + lng);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_address_area:
                // Type 3 returns the province/city/county chain without saving it.
                it = new Intent(mContext, ChooseAreaActivity.class);
                it.putExtra("type", 3);
                startActivityForResult(it, 1);
                break;
            case R.id.tv_title_right:
                String detail = ((EditText) findViewById(R.id.et_address_detail)).getText().toString().trim();
                // The area is checked before the detail, so when both are missing only the area
                // prompt appears.
                if (TextUtils.isEmpty(provinceCode)) {
                    ToastUtils.showShort(mContext, "请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    ToastUtils.showShort(mContext, "请输入详细地址");
                    return;
                }
                it = new Intent();
                // The area and detail are joined with no separator. Example: areaName 广东省深圳市南山区
                // with detail 科技园 gives 广东省深圳市南山区科技园.
                it.putExtra("address", areaName + detail);
                it.putExtra("latitude", latitude);
                it.putExtra("longitude", longitude);
                it.putExtra("provinceCode", provinceCode);
                it.putExtra("cityCode", cityCode);
                it.putExtra("countyCode", countyCode);
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChooseAreaActivity answers with result code 1.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            provinceCode = data.getStringExtra("province");
            cityCode = data.getStringExtra("city");
            countyCode = data.getStringExtra("county");
            // Joins the three names with no separator. The result becomes the prefix of the
            // returned address.
            areaName = data.getStringExtra("provinceName") + data.getStringExtra("cityName") + data.getStringExtra("countyName");
            ((TextView) findViewById(R.id.tv_address_area)).setText(areaName);
        }
    }
}
