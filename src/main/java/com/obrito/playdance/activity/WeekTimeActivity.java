/*
 * Lets the user pick weekly class slots across seven day pages and hands the picks back to the
 * caller. The intent supplies a time string, dance room ids and a mode. In mode 2, the earlier
 * booked slots arrive as time list beans and are flattened into oldTimes. Each selection event
 * received over EventBus adds or removes a "day time" string in times, and times drives the
 * summary grid. On confirm, every old slot is released on the server under the old dance room id,
 * then times becomes WeekTimeBean objects returned with result code 2.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ClassDetailBean;
import com.obrito.playdance.bean.ClassTimeUploadBean;
import com.obrito.playdance.bean.WeekTimeBean;
import com.obrito.playdance.fragment.WeekTimeFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MaxHeightRecyclerView;
import com.obrito.playdance.view.MyPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekTimeActivity extends BaseActivity {


    @BindView(R.id.stl_weektime)
    SlidingTabLayout stl_weektime;
    @BindView(R.id.vp_weektime)
    ViewPager vp_weektime;
    //适配器
    private MyPagerAdapter mAdapter;
    /**
     * Summary grid adapter, created in initRecycler; initView must build it before calling
     * adapter.setList.
     */
    private CanRVAdapter adapter;
    //课程时间
    private ArrayList<String> times = new ArrayList<>();
    //老课程时间
    private ArrayList<String> oldTimes = new ArrayList<>();
    //标题
    private String[] mTitles;
    //每天的页面
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Passed unchanged to every WeekTimeFragment page.
     */
    private String time;
    //舞室id
    private int danceRoomId;
    //原舞室id
    private int oldDanceRoomId;
    //区分课程
    private int type;
    //返回的结果集
    private List<WeekTimeBean> weekTimeBeans = new ArrayList<>();
    //上传的时间
    private List<ClassTimeUploadBean> uploadBeans = new ArrayList<>();
    /**
     * Replaced by the intent's timeInfos list when type is 2; otherwise it stays empty.
     */
    private List<ClassDetailBean.ObjBean.TimeListBean> timeListBeans = new ArrayList<>();

    @BindView(R.id.rv_weektimemain)
    MaxHeightRecyclerView rv_weektimemain;
    @BindView(R.id.tv_weektimemain_cancel)
    TextView tvWeektimemainCancel;
    @BindView(R.id.tv_weektimemain_confirm)
    TextView tvWeektimemainConfirm;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_week_time);
    }

    /**
     * Extras are read before the pages are built because initViewPager passes time and danceRoomId
     * to each fragment; missing int extras default to 0.
     */
    @Override
    public void initView() {

        time = getIntent().getStringExtra("time");
        danceRoomId = getIntent().getIntExtra("danceRoomId", 0);
        oldDanceRoomId = getIntent().getIntExtra("oldDanceRoomId", 0);
        type = getIntent().getIntExtra("type", 0);
        // A class time holding a comma yields two entries: "A,B" on a day gives "day A" and "day
        // B". Only the first two comma-separated parts are kept.
        if (type == 2) {
            timeListBeans = (List<ClassDetailBean.ObjBean.TimeListBean>) getIntent().getSerializableExtra("timeInfos");
            for (int i = 0; i < timeListBeans.size(); i++) {
                if (timeListBeans.get(i).getClassTime().contains(",")) {
                    oldTimes.add(timeListBeans.get(i).getWeekStr() + " " + timeListBeans.get(i).getClassTime().split(",")[0]);
                    oldTimes.add(timeListBeans.get(i).getWeekStr() + " " + timeListBeans.get(i).getClassTime().split(",")[1]);
                } else {
                    oldTimes.add(timeListBeans.get(i).getWeekStr() + " " + timeListBeans.get(i).getClassTime());
                }
            }
        }

        initViewPager();
        initRecycler();
        // times is still empty at this point, so the grid starts blank.
        adapter.setList(times);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_weektimemain_cancel, R.id.tv_weektimemain_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_weektimemain_cancel:
                onBackPressed();
                break;
            case R.id.tv_weektimemain_confirm:
                // Confirm needs at least one pick; with none it shows a toast and the screen stays
                // open.
                if (times.size() == 0) {
                    ToastUtils.showShort(mContext, "请选择时间");
                    return;
                }
                // Each old slot is released by its day number 1 to 7 and its time; labels outside
                // the seven cases are skipped. These requests are only started here, and finish
                // does not wait for them.
                for (int i = 0; i < oldTimes.size(); i++) {
                    switch (oldTimes.get(i).split(" ")[0]) {
                        case "星期一":
                            unlockByWeek(1, oldTimes.get(i).split(" ")[1]);
                            break;
                        case "星期二":
                            unlockByWeek(2, oldTimes.get(i).split(" ")[1]);
                            break;
                        case "星期三":
                            unlockByWeek(3, oldTimes.get(i).split(" ")[1]);
                            break;
                        case "星期四":
                            unlockByWeek(4, oldTimes.get(i).split(" ")[1]);
                            break;
                        case "星期五":
                            unlockByWeek(5, oldTimes.get(i).split(" ")[1]);
                            break;
                        case "星期六":
                            unlockByWeek(6, oldTimes.get(i).split(" ")[1]);
                            break;
                        case "星期日":
                            unlockByWeek(7, oldTimes.get(i).split(" ")[1]);
                            break;

                    }
                }

                // Cleared so the result holds only the current picks. For example, the fifth label
                // with time T becomes week 5, time T. A string with an unknown label still adds a
                // bean, with week and time left unset.
                weekTimeBeans.clear();
                for (int i = 0; i < times.size(); i++) {
                    WeekTimeBean weekTimeBean = new WeekTimeBean();
                    switch (times.get(i).split(" ")[0]) {
                        case "星期一":
                            weekTimeBean.setWeek(1);
                            weekTimeBean.setTime(times.get(i).split(" ")[1]);
                            break;
                        case "星期二":
                            weekTimeBean.setWeek(2);
                            weekTimeBean.setTime(times.get(i).split(" ")[1]);
                            break;
                        case "星期三":
                            weekTimeBean.setWeek(3);
                            weekTimeBean.setTime(times.get(i).split(" ")[1]);
                            break;
                        case "星期四":
                            weekTimeBean.setWeek(4);
                            weekTimeBean.setTime(times.get(i).split(" ")[1]);
                            break;
                        case "星期五":
                            weekTimeBean.setWeek(5);
                            weekTimeBean.setTime(times.get(i).split(" ")[1]);
                            break;
                        case "星期六":
                            weekTimeBean.setWeek(6);
                            weekTimeBean.setTime(times.get(i).split(" ")[1]);
                            break;
                        case "星期日":
                            weekTimeBean.setWeek(7);
                            weekTimeBean.setTime(times.get(i).split(" ")[1]);
                            break;
                    }
                    weekTimeBeans.add(weekTimeBean);
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returned under key "timeInfo" with result code 2 rather than RESULT_OK.
                bundle.putSerializable("timeInfo", (Serializable) weekTimeBeans);
                intent.putExtras(bundle);
                setResult(2, intent);
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread for each selection event. The day comes from the pager's current
     * page (0 to 6), not from the event. A chosen slot is appended even if it is already present.
     * An unchosen slot removes the first equal string, and nothing happens if there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(ClassTimeUploadBean.TimeListBean.TimeScopeBean timeScopeBean) {
        if (timeScopeBean.isChoose()) {
            switch (vp_weektime.getCurrentItem()) {
                case 0:
                    times.add("星期一" + " " + timeScopeBean.getClassTime());
                    break;
                case 1:
                    times.add("星期二" + " " + timeScopeBean.getClassTime());
                    break;
                case 2:
                    times.add("星期三" + " " + timeScopeBean.getClassTime());
                    break;
                case 3:
                    times.add("星期四" + " " + timeScopeBean.getClassTime());
                    break;
                case 4:
                    times.add("星期五" + " " + timeScopeBean.getClassTime());
                    break;
                case 5:
                    times.add("星期六" + " " + timeScopeBean.getClassTime());
                    break;
                case 6:
                    times.add("星期日" + " " + timeScopeBean.getClassTime());
                    break;
            }
        } else {
            switch (vp_weektime.getCurrentItem()) {
                case 0:
                    times.remove("星期一" + " " + timeScopeBean.getClassTime());
                    break;
                case 1:
                    times.remove("星期二" + " " + timeScopeBean.getClassTime());
                    break;
                case 2:
                    times.remove("星期三" + " " + timeScopeBean.getClassTime());
                    break;
                case 3:
                    times.remove("星期四" + " " + timeScopeBean.getClassTime());
                    break;
                case 4:
                    times.remove("星期五" + " " + timeScopeBean.getClassTime());
                    break;
                case 5:
                    times.remove("星期六" + " " + timeScopeBean.getClassTime());
                    break;
                case 6:
                    times.remove("星期日" + " " + timeScopeBean.getClassTime());
                    break;
            }
        }
        // The whole list is pushed again and the grid scrolls to its last item, so the newest pick
        // shows.
        adapter.setList(times);
        rv_weektimemain.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Builds seven pages with day numbers 1 to 7; they match the seven tab titles by index, and
     * the tab bar follows the pager.
     */
    private void initViewPager() {
        mTitles = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        mFragments.add(WeekTimeFragment.newInstance(time, danceRoomId, 1));
        mFragments.add(WeekTimeFragment.newInstance(time, danceRoomId, 2));
        mFragments.add(WeekTimeFragment.newInstance(time, danceRoomId, 3));
        mFragments.add(WeekTimeFragment.newInstance(time, danceRoomId, 4));
        mFragments.add(WeekTimeFragment.newInstance(time, danceRoomId, 5));
        mFragments.add(WeekTimeFragment.newInstance(time, danceRoomId, 6));
        mFragments.add(WeekTimeFragment.newInstance(time, danceRoomId, 7));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp_weektime.setAdapter(mAdapter);
        stl_weektime.setViewPager(vp_weektime, mTitles);

    }

    /**
     * Two-column grid in which each cell shows one times string as is, with no item listeners.
     */
    private void initRecycler() {
        rv_weektimemain.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new CanRVAdapter<String>(rv_weektimemain, R.layout.item_weektimemain) {
            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }

            @Override
            protected void setView(CanHolderHelper helper, int i, String s) {
                helper.setText(R.id.tv_weektimemain, s);
            }
        };
        rv_weektimemain.setAdapter(adapter);
    }

    /**
     * Posts the old dance room id, the day number and the class time to the unlock endpoint.
     * Success is ignored, and an error only shows a toast.
     */
    private void unlockByWeek(int week, String time) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("danceroomId", oldDanceRoomId);
        map.put("week", week);
        map.put("classTime", time);
        HttpBusiness.getInstance().postMap(mContext, "front/time/unlockByWeek", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String disPlay) {
                ToastUtils.showShort(mContext, disPlay);
            }
        });
    }
}
