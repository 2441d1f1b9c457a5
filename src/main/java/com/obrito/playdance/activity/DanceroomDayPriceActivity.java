/*
 * Shows each time slot of one dance room for one chosen day, with its price and its booked or
 * locked state, in a two-column grid, and lets the user lock or unlock a free slot for that day.
 * Loading runs as a chain: initByDate fetches the slots, then priceListByDate fetches prices into
 * a map keyed by time, and only then is the grid filled. Picking a date, or a successful lock or
 * unlock, restarts the chain. The date field is the one value every request shares.
 */
package com.obrito.playdance.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceroomPriceBean;
import com.obrito.playdance.bean.TimeInitBean;
import com.obrito.playdance.okhttp.Actions;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 舞蹈室按日期价格：某一天各时间段的价格（priceListByDate）和锁定状态（initByDate），点时间段按日期锁定/解锁。
 */
public class DanceroomDayPriceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Comes from the intent's "id" extra, or 0 when it is missing, and is sent as danceroomId in
     * every request.
     */
    private int danceRoomId;
    /**
     * yyyy-MM-dd, sent as classDate and setDate.
     */
    private String date;
    private TextView tvDate;
    private CanRVAdapter adapter;
    /**
     * Holds the chosen day's slots from initByDate. The same list object is handed to the adapter,
     * and it is cleared and refilled in place on each reload.
     */
    private List<TimeInitBean.ObjBean> timeBeans = new ArrayList<>();
    /**
     * Price of the chosen day per time slot, keyed by timeScope.
     */
    private HashMap<String, String> prices = new HashMap<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_danceroom_day_price);
    }

    @Override
    public void initView() {
        danceRoomId = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText("按日期设置");
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        // tvDate must be assigned before setDate runs, because setDate writes the formatted date
        // into it.
        tvDate = findViewById(R.id.tv_danceroom_dayprice_date);
        tvDate.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        RecyclerView rv = findViewById(R.id.rv_danceroom_dayprice);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new CanRVAdapter<TimeInitBean.ObjBean>(rv, R.layout.item_weektime) {
            @Override
            protected void setView(CanHolderHelper helper, int position, TimeInitBean.ObjBean bean) {
                helper.setText(R.id.tv_itemweektime, bean.getClassTime());
                // A slot shows a price only when some timeScope string equals its classTime
                // exactly; otherwise it shows 未设置. For example, a price whose string form is 120
                // shows "¥ 120", or "¥ 120 已被预定" when status is 1.
                String price = prices.containsKey(bean.getClassTime()) ? "¥ " + prices.get(bean.getClassTime()) : "未设置";
                // Status 1 is booked; a chosen slot is locked for this date.
                if (bean.getStatus() == 1) {
                    price += " 已被预定";
                } else if (bean.isChoose()) {
                    price += " 已锁定";
                }
                helper.setText(R.id.tv_itemweektime_able, price);
                helper.getView(R.id.ll_itemweektime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getStatus() == 1) {
                            ToastUtils.showShort(mContext, "已被预定");
                        } else {
                            // A chosen slot is unlocked and any other free slot is locked. Booked
                            // slots are stopped by the branch above and never reach this call.
                            lock(bean.isChoose() ? Actions.unlockByDate : Actions.lockByDate, bean.getClassTime());
                        }
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        initByDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_danceroom_dayprice_date:
                Calendar c = Calendar.getInstance();
                // The picker always opens on today, not on the day currently shown.
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        setDate(year, month, day);
                        initByDate();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    private void setDate(int year, int month, int day) {
        // Calendar months count from 0, hence month + 1. For example, month index 0 becomes "01"
        // and day 5 becomes "05".
        date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        tvDate.setText(date);
    }

    /**
     * 某天各时间段及锁定状态，之后取这天的价格
     */
    private void initByDate() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("classDate", date);
        HttpBusiness.getInstance().postMap(mContext, "front/time/initByDate", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TimeInitBean bean = new Gson().fromJson(result, TimeInitBean.class);
                timeBeans.clear();
                // Prices are fetched only after the slots arrive, so the grid is refreshed once
                // with both. If this request fails, the previous slot list and grid stay as they
                // were.
                timeBeans.addAll(bean.getObj());
                priceListByDate();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 某天各时间段价格
     */
    private void priceListByDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("danceroomId", "" + danceRoomId);
        map.put("setDate", date);
        HttpBusiness.getInstance().get(mContext, Actions.priceListByDate, map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceroomPriceBean bean = new Gson().fromJson(result, DanceroomPriceBean.class);
                // Cleared first so prices from a previously chosen day do not stick to slots that
                // have none on this day.
                prices.clear();
                for (int i = 0; i < bean.getObj().size(); i++) {
                    prices.put(bean.getObj().get(i).getTimeScope(), String.valueOf(bean.getObj().get(i).getPrice()));
                }
                adapter.setList(timeBeans);
            }

            @Override
            public void onError(String error) {
                // Even when prices fail to load, the slot list is still shown, so the booked and
                // locked states stay visible.
                adapter.setList(timeBeans);
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 按天锁定或解锁一个时间段，然后重新加载
     */
    private void lock(String path, String classTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("classDate", date);
        map.put("classTime", classTime);
        HttpBusiness.getInstance().postMap(mContext, path, map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "设置成功");
                // Reloading after success redraws the slot with its new lock state. On failure
                // nothing on screen changes apart from the toast.
                initByDate();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
