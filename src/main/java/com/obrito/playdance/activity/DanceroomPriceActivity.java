/*
 * Shows and sets the price of each weekday's time slots for one dance room, switching between a
 * weekday list and a time-slot grid inside one screen. Loading is a chain of requests: the weekday
 * list is fetched, and then each day's minimum price is filled in. Picking a day fetches the time
 * slots and then that day's prices, which are merged into the slots by matching timeScope to slot
 * key. Tapping a slot opens a bottom dialog whose confirm posts the new price and then reloads
 * that day's prices. The step field chooses which of the two layouts is visible and where the back
 * key goes.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceroomPriceBean;
import com.obrito.playdance.bean.MinPriceBean;
import com.obrito.playdance.bean.TimeBean;
import com.obrito.playdance.bean.WeekSetBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 舞蹈室价格
 */
public class DanceroomPriceActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rv_danceroom_price)
    RecyclerView rvDanceroomPrice;
    @BindView(R.id.tv_danceroom_priceday)
    TextView tvDanceroomPriceday;
    @BindView(R.id.rv_danceroom_priceday)
    RecyclerView rvDanceroomPriceday;
    /**
     * Index 0 is the weekday-list page and index 1 the time-slot page; showLayout relies on this
     * order and on exactly two entries.
     */
    @BindViews({R.id.ll_danceroom_priceone,R.id.ll_danceroom_pricetwo})
    List<LinearLayout> layouts;


    /**
     * 0 shows the weekday list, 1 the time-slot grid for the chosen day.
     */
    private int step;
    /**
     * Name of the chosen weekday, shown together with the slot name in the price dialog.
     */
    private String week;
    private int danceRoomId;
    /**
     * Key of the chosen weekday, sent as week when saving a price and when reloading that day's
     * prices.
     */
    private int weekKey;
    /**
     * Name of the last tapped slot; sent to the server as timeScope when a price is saved.
     */
    private String time;
/**
 * Filled once by baseItemWeek; minPriceList writes prices into its first seven entries by
 * position.
 */
private List<WeekSetBean.ObjBean> weekBeans=new ArrayList<>();
/**
 * Slots of the currently chosen day; replaced on each timeScope response and updated in place with
 * prices.
 */
private List<TimeBean.ObjBean> timeBeans=new ArrayList<>();

    CanRVAdapter adapter;
    CanRVAdapter adapterDay;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_danceroom_price);
    }

    @Override
    public void initView() {

        // Defaults to 0 when no id extra was passed; every request uses this value as the room id.
        danceRoomId = getIntent().getIntExtra("id", 0);
        tvTitle.setText("舞蹈室价格");

        ivTitleRight.setImageResource(R.mipmap.danceroom_calendar);
        step = 0;
        showLayout();


        initRecycler();
    }

    @Override
    public void initData() {

        // Starts the load chain: weekday list first, then minimum prices.
        baseItemWeek();

    }


    @OnClick({R.id.iv_title_back, R.id.iv_title_right, R.id.tv_danceroom_priceday_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_right:
                it = new Intent(mContext, DanceroomDayPriceActivity.class);
                it.putExtra("id", danceRoomId);
                startActivity(it);
                break;
            case R.id.tv_danceroom_priceday_back:
                // Returns from the slot grid to the weekday list without reloading it.
                step = 0;
                showLayout();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // While the slot grid is shown, back returns to the weekday list; otherwise it leaves
            // the screen. Returning true stops the default back handling in both cases.
            if (step > 0) {
                step=0;
                showLayout();
            } else {
                onBackPressed();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换页面
     */
    private void showLayout() {
        // Shows the layout whose index equals step and removes the other with GONE; for example,
        // step 1 hides index 0 and shows index 1.
        for (int i = 0; i < 2; i++) {
            if (i == step) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {


        rvDanceroomPrice.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<WeekSetBean.ObjBean>(rvDanceroomPrice, R.layout.item_danceroom_price) {
            @Override
            protected void setView(CanHolderHelper helper, int position, WeekSetBean.ObjBean bean) {


                // A weekday row shows the name and its minimum price with a "¥" prefix and a "起"
                // suffix, so a price of 80 becomes "¥80起".
                helper.setText(R.id.tv_item_danceroomprice_week, bean.getName());
                helper.setText(R.id.tv_item_danceroomprice, "¥" + bean.getPrice() + "起");
                LinearLayout llItem = helper.getView(R.id.ll_item_danceroomprice);
                // Tapping a day records its name and key, switches to the slot grid titled with
                // the day name, and requests that day's slots and prices.
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        week = bean.getName();
                        weekKey = bean.getKey();
                        tvDanceroomPriceday.setText(bean.getName());
                        step=1;
                        showLayout();
                        timeScope(bean.getKey());
                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvDanceroomPrice.setAdapter(adapter);

        //时间段列表
        rvDanceroomPriceday.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Slots are laid out two per row; each cell shows the slot name and its price after "¥ ".
        adapterDay = new CanRVAdapter<TimeBean.ObjBean>(rvDanceroomPriceday, R.layout.item_weektime) {
            @Override
            protected void setView(CanHolderHelper helper, int position, TimeBean.ObjBean bean) {
                helper.setText(R.id.tv_itemweektime, bean.getName());
                helper.setText(R.id.tv_itemweektime_able, "¥ "+bean.getPrice());
                LinearLayout ll=helper.getView(R.id.ll_itemweektime);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the slot before opening the dialog, because both the dialog
                        // title and the later save read time.
                        time=bean.getName();
                        popSetPrice();
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvDanceroomPriceday.setAdapter(adapterDay);
    }

    /**
     * 设置费用
     */
    private void popSetPrice(){
        // Bottom-anchored dialog that also closes on a tap outside it.
        NiceDialog.init().setLayoutId(R.layout.pop_setprice).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_danceroomprice_time=holder.getView(R.id.tv_danceroomprice_time);
                final EditText et_danceroomprice=holder.getView(R.id.et_danceroomprice);
                final CheckBox cb_danceroomprice=holder.getView(R.id.cb_danceroomprice);
                TextView tv_danceroomprice_cancel=holder.getView(R.id.tv_danceroomprice_cancel);
                TextView tv_danceroomprice_confirm=holder.getView(R.id.tv_danceroomprice_confirm);
                RadioGroup rg_danceroomprice=holder.getView(R.id.rg_danceroomprice);

                // Hides the radio group and shows the checkbox, so the checkbox is the only option
                // offered with the price.
                rg_danceroomprice.setVisibility(View.GONE);
                cb_danceroomprice.setVisibility(View.VISIBLE);

                tv_danceroomprice_time.setText(week+" "+time);

                tv_danceroomprice_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Empty input and text that is not a number both show the same toast and
                        // leave the dialog open.
                        if (TextUtils.isEmpty(et_danceroomprice.getText().toString())){
                            ToastUtils.showShort(mContext,"请输入价格");
                            return;
                        }

                        double price;
                        try {
                            // For example, "12.5" parses to 12.5, while "12元" throws and falls
                            // into the catch.
                            price=Double.parseDouble(et_danceroomprice.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(mContext,"请输入价格");
                            return;
                        }

                        Log.d("et_danceroomprice",et_danceroomprice.getText().toString());

                        int type;
                        // A checked box sends type 4; otherwise type 1 is sent.
                        if (cb_danceroomprice.isChecked()){
                            type=4;
                        }else {
                            type=1;
                        }
                        // The request is asynchronous, so the dialog closes before the server
                        // answers, and a failure shows only as a toast.
                        danceroomSetPrice(price,type);

                        // Hides the keyboard before dismissing so it does not stay open over the
                        // activity.
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_danceroomprice.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        dialog.dismiss();
                    }
                });
                tv_danceroomprice_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_danceroomprice.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true).setShowBottom(true).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());
    }

    /**
     * 设置价格
     * @param price
     * @param type
     */
    private void danceroomSetPrice(double price,int type){

        HashMap<String,Object> map=new HashMap<>();
        // givenCash is always 0 and dateType 2 here; week carries the chosen day's key and
        // timeScope the tapped slot's name.
        map.put("price",price);
        map.put("timeScope",time);
        map.put("type",type);
        map.put("week",weekKey);
        map.put("danceroomId",danceRoomId);
        map.put("givenCash",0);
        map.put("dateType",2);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/setPrice", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"设置成功");
                // Reloads the chosen day's prices so the grid shows the saved value.
                priceListByWeek(weekKey);
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext,result);
            }
        });
    }

    /**
     * 价格列表
     */
    private void danceroomPriceList(int week) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("dateType", "");
        map.put("setDate", "");
        map.put("week", week);
        map.put("timeScope", "");
        map.put("type", "");

        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/priceList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                DanceroomPriceBean bean = new Gson().fromJson(result, DanceroomPriceBean.class);
                for (int i = 0; i < bean.getObj().size(); i++) {
                    for (int j = 0; j < timeBeans.size(); j++) {
                        if (bean.getObj().get(i).getTimeScope().equals(timeBeans.get(j).getKey())) {
                            timeBeans.get(j).setPrice(bean.getObj().get(i).getPrice());
                        }
                    }
                }
                adapterDay.setList(timeBeans);
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }


    /**
     * 按星期获取各时间段价格
     */
    private void priceListByWeek(int weekType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", danceRoomId);
        map.put("week", weekType);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/priceListByWeek", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Copies each returned price onto the slot whose key equals its timeScope.
                // Returned entries with no matching slot are ignored, and unmatched slots keep
                // their previous price. With n returned entries and m slots this makes n × m
                // comparisons.
                DanceroomPriceBean bean = new Gson().fromJson(result, DanceroomPriceBean.class);
                for (int i = 0; i < bean.getObj().size(); i++) {
                    for (int j = 0; j < timeBeans.size(); j++) {
                        if (bean.getObj().get(i).getTimeScope().equals(timeBeans.get(j).getKey())) {
                            timeBeans.get(j).setPrice(bean.getObj().get(i).getPrice());
                        }
                    }
                }
                // Sets the same list object again so the adapter redraws with the merged prices.
                adapterDay.setList(timeBeans);
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * 获取舞蹈室每天最低价
     */
    private void minPriceList() {
        HashMap<String, Object> map = new HashMap<>();
        // The room id goes under the key id here, unlike the danceroomId key used by the other
        // price requests.
        map.put("id", danceRoomId);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/minPriceList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                MinPriceBean bean = new Gson().fromJson(result, MinPriceBean.class);
                // Maps _$1 through _$7 to the first seven weekday entries by position, so the
                // weekday list must arrive in that order and hold at least seven entries.
                weekBeans.get(0).setPrice(bean.getObj().get_$1());
                weekBeans.get(1).setPrice(bean.getObj().get_$2());
                weekBeans.get(2).setPrice(bean.getObj().get_$3());
                weekBeans.get(3).setPrice(bean.getObj().get_$4());
                weekBeans.get(4).setPrice(bean.getObj().get_$5());
                weekBeans.get(5).setPrice(bean.getObj().get_$6());
                weekBeans.get(6).setPrice(bean.getObj().get_$7());

                adapter.setList(weekBeans);
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * 获取星期列表
     */
    private void baseItemWeek() {
        HashMap<String, String> map = new HashMap<>();

        HttpBusiness.getInstance().get(mContext, "search/baseItem/week", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                WeekSetBean bean = new Gson().fromJson(result, WeekSetBean.class);
                // Appends rather than replaces, so the list is right only if this runs once;
                // minPriceList is chained here because it indexes into weekBeans.
                weekBeans.addAll(bean.getObj());
                minPriceList();

            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * 时间表
     */
    private void timeScope(final int week) {
        HashMap<String, String> map = new HashMap<>();

        HttpBusiness.getInstance().get(mContext, "search/baseItem/timeScope", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                TimeBean bean = new Gson().fromJson(result, TimeBean.class);
                // Shows the slots at once with whatever price the slot list carries, then replaces
                // timeBeans so the price merge in priceListByWeek works on the new slots.
                adapterDay.setList(bean.getObj());
                timeBeans.clear();
                timeBeans.addAll(bean.getObj());

                // Uses the week captured when the day was tapped, so the prices merged belong to
                // that day even if weekKey changes meanwhile.
                priceListByWeek(week);

            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

}
