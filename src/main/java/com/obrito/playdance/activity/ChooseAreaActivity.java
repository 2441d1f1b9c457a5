/*
 * Lets the user pick a region one level at a time from a single recycler list, then returns the
 * pick to the caller as result code 1, sometimes also saving it to the server. The launching
 * intent's type extra picks the flow: type 1 starts at a zone list and saves the choice, type 2
 * stops at the city and only returns it, type 3 usually goes on to counties and only returns it,
 * and other types start at the province list. Each loaded list replaces the adapter's rows and
 * advances step. The row click handler reads step to decide which code and name field to fill, and
 * whether to load the next level or finish. Picked codes and names stay in fields so that later
 * levels can build a full result bundle.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ChooseAreaBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChooseAreaActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_choose_area)
    RecyclerView rvChooseArea;
    @BindView(R.id.tv_choose_area_all)
    TextView tvChooseAreaAll;

    /**
     * Flow selector, read from the launching intent's type extra and 0 when absent; initData and
     * the row click handler both branch on it, comparing against 1, 2 and 3.
     */
    private int type;

    /**
     * 0 = zones, 1 = provinces, 2 = cities, 3 = counties. Each loaded list moves it one level down,
     * so type 1 with zone 86 and a county goes 0, 1, 2, 3.
     */
    private int step = 0;
    /** True while a list or save request is in flight; taps are ignored meanwhile. */
    private boolean loading = false;
    /**
     * Codes picked so far, each empty until its level is clicked, so modifyArea sends empty
     * strings for levels not reached; for example, a final city pick sends county as empty.
     */
    private String zone = "";
    private String province = "";
    private String city = "";
    private String county = "";
    /**
     * Display names matching the codes above, copied into the result bundle next to them.
     */
    private String zoneName = "";
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    /**
     * One adapter serves every level; each loaded list is handed to it through setList.
     */
    private CanRVAdapter adapter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_area);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText("设置地区");
        // The all button is shown only for type 2, the flow that ends at city level.
        if (type == 2) {
            tvChooseAreaAll.setVisibility(View.VISIBLE);
        }
        initRecycler();
    }

    @Override
    public void initData() {
        // Type 1 starts at zones with step left at 0; any other type skips zones and starts at
        // provinces, with step already 1 while that first request is in flight.
        if (type == 1) {
            zoneList();
        } else {
            step = 1;
            areaList("");
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_choose_area_all})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            // Returns city as empty with the name 全部 under result code 1. Only city and cityName
            // are put here, while row picks put all eight keys.
            case R.id.tv_choose_area_all:
                it = new Intent();
                bundle = new Bundle();
                bundle.putString("city", "");
                bundle.putString("cityName", "全部");
                it.putExtras(bundle);
                setResult(1, it);
                onBackPressed();
                break;
        }
    }

    /**
     * 初始化列表样式
     */
    private void initRecycler() {
        rvChooseArea.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows read the current step field when bound, so step has to change before setList for
        // new rows to show the right label and for clicks to act on the right level.
        adapter = new CanRVAdapter<ChooseAreaBean.ObjBean>(rvChooseArea, R.layout.item_choose_area) {
            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }

            @Override
            protected void setView(CanHolderHelper helper, final int position, ChooseAreaBean.ObjBean bean) {
                TextView tvAreaItem = helper.getTextView(R.id.tv_item_choose_area);
                // Zone rows carry their label in cnName; province, city and county rows use name.
                if (step == 0) {
                    tvAreaItem.setText(bean.getCnName());
                } else {
                    tvAreaItem.setText(bean.getName());
                }

                tvAreaItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap while a list or save request is pending is dropped, so one tap
                        // cannot start a second level load or a duplicate save.
                        if (loading) {
                            return;
                        }
                        // step is read at click time, not at bind time, so it names the level
                        // shown when the row is tapped.
                        switch (step) {
                            case 0:
                                zone = bean.getZone();
                                zoneName = bean.getCnName();
                                // Zone 86 goes on to its province list; areaList with pid "" sets
                                // step to 1. Any other zone is final: the result holds only that
                                // zone, with empty province, city and county, and it is also
                                // saved.
                                if (bean.getZone().equals("86")) {
                                    areaList("");
                                } else {
                                    it = new Intent();
                                    bundle = new Bundle();
                                    bundle.putString("zone", zone);
                                    bundle.putString("province", "");
                                    bundle.putString("city", "");
                                    bundle.putString("county", "");
                                    bundle.putString("zoneName", zoneName);
                                    bundle.putString("provinceName", "");
                                    bundle.putString("cityName", "");
                                    bundle.putString("countyName", "");
                                    it.putExtras(bundle);
                                    // The result is set before the save, so it is already in place
                                    // when the save's success closes the screen; if the save
                                    // fails, the screen stays open with this result already set.
                                    setResult(1, it);
                                    modifyArea();
                                }
                                break;
                            case 1:
                                province = bean.getKey();
                                provinceName = bean.getName();
                                // Loads this province's cities; on success step moves from 1 to 2.
                                areaList(bean.getKey());
                                break;
                            case 2:
                                city = bean.getKey();
                                cityName = bean.getName();
                                // The bundle holds the path down to the city with an empty county.
                                // It becomes the result now, and a later county pick replaces it
                                // if the flow goes on.
                                it = new Intent();
                                bundle = new Bundle();
                                bundle.putString("zone", zone);
                                bundle.putString("province", province);
                                bundle.putString("city", city);
                                bundle.putString("county", "");
                                bundle.putString("zoneName", zoneName);
                                bundle.putString("provinceName", provinceName);
                                bundle.putString("cityName", cityName);
                                bundle.putString("countyName", "");
                                it.putExtras(bundle);
                                setResult(1, it);
                                // Types 1 and 3 usually continue to counties. Under the three
                                // listed parent codes the city is the last level, so type 1 saves
                                // the choice at once and type 3 only returns it. Type 2 stops at
                                // the city and only returns the result.
                                if (type == 1 || type == 3) {
                                    if (bean.getPid().equals("820000") ||
                                            bean.getPid().equals("710000") ||
                                            bean.getPid().equals("810000")
                                    ) {
                                        if (type == 1) {
                                            modifyArea();
                                        } else {
                                            onBackPressed();
                                        }
                                    } else {
                                        // Loads this city's counties; on success step moves from 2
                                        // to 3.
                                        areaList(bean.getKey());
                                    }
                                } else if (type == 2) {
                                    onBackPressed();
                                }

                                break;
                            case 3:
                                // Last level, so the bundle carries the full path including the
                                // county. Type 1 saves and closes once the save succeeds; type 3
                                // closes at once.
                                county = bean.getKey();
                                countyName = bean.getName();
                                it = new Intent();
                                bundle = new Bundle();
                                bundle.putString("zone", zone);
                                bundle.putString("province", province);
                                bundle.putString("city", city);
                                bundle.putString("county", county);
                                bundle.putString("zoneName", zoneName);
                                bundle.putString("provinceName", provinceName);
                                bundle.putString("cityName", cityName);
                                bundle.putString("countyName", countyName);
                                it.putExtras(bundle);
                                setResult(1, it);
                                if (type == 1) {
                                    modifyArea();
                                } else if (type == 3) {
                                    onBackPressed();
                                }
                                break;
                        }
                    }
                });

            }


        };

        rvChooseArea.setAdapter(adapter);
    }

    /**
     * 国家区号查询
     */
    private void zoneList() {
        // Fetches the zone list and shows it while step stays 0, so its rows show cnName and their
        // clicks go to case 0.
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "ajax/zoneList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The reply is parsed with Gson into ChooseAreaBean, and its obj list becomes the
                // rows.
                ChooseAreaBean bean = gson.fromJson(result, ChooseAreaBean.class);
                adapter.setList(bean.getObj());
            }

            @Override
            public void onError(String msg) {
                // On failure the message is toasted and the list stays as it was.
                ToastUtils.showShort(mContext, msg);
            }
        });

    }

    /**
     * 地区列表查询
     *
     * @param pid 上级地区（查询一级，pid=""）
     */
    private void areaList(String pid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", pid);
        // The level this list shows: the provinces for pid "", else one below the current list.
        final int nextStep = pid.isEmpty() ? 1 : step + 1;
        // Taps stay ignored until onSuccess or onError clears this, and both callbacks clear it;
        // otherwise the list would stay locked.
        loading = true;
        HttpBusiness.getInstance().postMap(mContext, "ajax/areaList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                loading = false;
                Gson gson = new Gson();
                ChooseAreaBean bean = gson.fromJson(result, ChooseAreaBean.class);
                // step advances only when the reply arrives, so a failed request leaves the
                // previous level's rows shown and clickable. Example: at step 1, tapping a
                // province computes nextStep 2 before the call, and it is stored here.
                step = nextStep;
                adapter.setList(bean.getObj());
            }

            @Override
            public void onError(String msg) {
                loading = false;
                ToastUtils.showShort(mContext, msg);
            }
        });

    }

    /**
     * 个人信息修改
     */
    private void modifyArea() {
        // Sends the four picked codes to the user modify endpoint; any level not reached goes as
        // an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("nationCode", zone);
        params.put("provinceCode", province);
        params.put("cityCode", city);
        params.put("countyCode", county);
        // Locks row taps so the same choice is not sent twice while the save is pending.
        loading = true;
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                loading = false;
                ToastUtils.showShort(mContext, "修改成功");
                // Posts the plain string ModifyUserInfo on the default EventBus for subscribers to
                // String events, then closes the screen with the result the click handler already
                // set.
                EventBus.getDefault().post("ModifyUserInfo");
                onBackPressed();
            }

            @Override
            public void onError(String msg) {
                // On failure the screen stays open and unlocked at the same level, so the user can
                // tap again.
                loading = false;
                ToastUtils.showShort(mContext, msg);
            }
        });

    }


}
