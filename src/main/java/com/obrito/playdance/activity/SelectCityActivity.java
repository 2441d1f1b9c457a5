/*
 * Lets the user pick a city from a RecyclerView with a side index bar and shows a locality for the
 * device's current position. On start, it either requests location permission or, if permission is
 * already held, fetches a location and reverse-geocodes it into the current-city text view. It
 * then builds the list and fills it from the bundled city.json asset, flattening every area's
 * sub-entries into CityBean items. A CityBean delivered on the EventBus main thread ends the
 * screen and returns the city name under "name" with result code 1.
 */
package com.obrito.playdance.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.CityAdapter;
import com.obrito.playdance.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AreaBean;
import com.obrito.playdance.bean.CityBean;
import com.obrito.playdance.util.MyLocationUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.Util;
import com.obrito.playdance.view.ViewHolder;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.tv_selectcity_current)
    TextView tv_selectcity_current;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.rv_selectcity_left)
    RecyclerView rv_selectcity_left;
    @BindView(R.id.rv_selectcity_right)
    RecyclerView rv_selectcity_right;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.indexBar)
    IndexBar indexBar;

    /**
     * Flat city list shared by the adapter, the index bar and the suspension decoration; it stays
     * null until initDatas assigns it.
     */
    CityAdapter mAdapter;
    private List<CityBean> mDatas;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    CanRVAdapter leftAdapter, rightAdapter;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_city);
    }


    @Override
    public void initView() {
        // The permission step runs first, but any location result arrives asynchronously and only
        // updates the current-city text.
        requirePermission();
        initRecyclerCity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(CityBean message) {
        it = new Intent();
        it.putExtra("name", message.getCity());
        // Result code 1 together with the "name" extra carries the chosen city back to the caller
        // before onBackPressed closes the screen.
        setResult(1, it);
        onBackPressed();
    }


    @OnClick({R.id.iv_selectcity_back})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 初始化City
     */
    private void initRecycler() {
        // The left pane shows each area with a nested list of its sub-entries, while the right
        // pane shows area names that scroll the left pane when tapped.
        rv_selectcity_left.setLayoutManager(new LinearLayoutManager(mContext));
        leftAdapter = new CanRVAdapter<AreaBean.ListBean>
                (rv_selectcity_left, R.layout.item_selectcity_left) {
            @Override
            protected void setView(CanHolderHelper helper, int position, AreaBean.ListBean bean) {
                helper.setText(R.id.tv_itemcity_left, bean.getName());
                RecyclerView rv_itemcity_left = helper.getView(R.id.rv_itemcity_left);
                rv_itemcity_left.setLayoutManager(new LinearLayoutManager(mContext));
                CanRVAdapter adapter = new CanRVAdapter<AreaBean.ListBean.SubBeanX>
                        (rv_itemcity_left, R.layout.item_cityleft) {
                    @Override
                    protected void setView(CanHolderHelper helper, int position, AreaBean.ListBean.SubBeanX bean) {
                        helper.setText(R.id.tv_itemcityleft, bean.getName());
                    }

                    @Override
                    protected void setItemListener(CanHolderHelper helper) {

                    }
                };
                rv_itemcity_left.setAdapter(adapter);
                // Every bind creates a fresh nested adapter and fills it from that area's sub
                // list, so recycled rows never keep the previous area's entries.
                adapter.setList(bean.getSub());
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {


            }
        };
        rv_selectcity_left.setAdapter(leftAdapter);


        rv_selectcity_right.setLayoutManager(new LinearLayoutManager(mContext));
        rightAdapter = new CanRVAdapter<AreaBean.ListBean>
                (rv_selectcity_right, R.layout.item_selectcity_right) {
            @Override
            protected void setView(CanHolderHelper helper, int position, AreaBean.ListBean bean) {
                TextView id_tv_letter = helper.getTextView(R.id.tv_itemcity_right);
                id_tv_letter.setText(bean.getName());
                id_tv_letter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the row index in the right list, and it matches the left
                        // list because both adapters receive the same parsed list below.
                        rv_selectcity_left.scrollToPosition(position);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rv_selectcity_right.setAdapter(rightAdapter);
        // The JSON is parsed once and the same list is set on both panes, so their row indices
        // line up.
        String json = Util.getJson("city.json", SelectCityActivity.this);
        AreaBean areaBean = new Gson().fromJson(json, AreaBean.class);
        leftAdapter.setList(areaBean.getList());
        rightAdapter.setList(areaBean.getList());

    }

    /**
     * 初始化City 用第三方库
     */
    private void initRecyclerCity() {
        // The adapter is created here while mDatas is still null; initDatas supplies the filled
        // list afterwards.
        rv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mAdapter = new CityAdapter(this, mDatas);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText(R.id.tv_selectcity_current, (String) o);
            }
        };
        // Adds one header row that holds a fixed city label. Its count is passed to the decoration
        // and the index bar so that section positions are offset past it.
        mHeaderAdapter.setHeaderView(R.layout.item_citytop, "武汉");
        rv.setAdapter(mHeaderAdapter);
        mDecoration = new SuspensionDecoration(this, mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount());
        rv.addItemDecoration(mDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Index letters pressed on the bar are echoed in tvSideBarHint, and the bar scrolls the
        // list through the same mManager that rv uses.
        indexBar.setmPressedShowTextView(tvSideBarHint).setNeedRealIndex(true).setmLayoutManager(mManager);

        initDatas(Util.getJson("city.json", this));
    }

    private void initDatas(final String json) {

        // A new list is built on every call, so a reload replaces the entries rather than
        // appending to them.
        mDatas = new ArrayList<>();
        AreaBean areaBean = new Gson().fromJson(json, AreaBean.class);
        // For example, two areas with three and two sub-entries produce five CityBean items in
        // file order; only the city name is set on each one.
        for (int i = 0; i < areaBean.getList().size(); i++) {
            for (int j = 0; j < areaBean.getList().get(i).getSub().size(); j++) {
                CityBean cityBean = new CityBean();
                cityBean.setCity(areaBean.getList().get(i).getSub().get(j).getName());//设置城市名称
                mDatas.add(cityBean);
            }
        }
        //根据传入的原始数据，自动生成所需要的tag等必要字段
        indexBar.setmSourceDatas(mDatas)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();

        // The index bar has filled in the tags first. The same list object then goes to the
        // adapter and the decoration, and the header wrapper is notified because it sits in front
        // of the adapter.
        mAdapter.setDatas(mDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(mDatas);

    }

    private static final int REQ_PERMISSION_CODE = 101;

    private void requirePermission() {
        // The runtime check only runs on API 21 and above; on lower versions neither a permission
        // request nor a location fetch happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A request is made only when neither fine nor coarse location is granted; holding
            // either one goes straight to fetching a location.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        }, REQ_PERMISSION_CODE);

            } else {
                //Permission is Granted
                MyLocationUtil.LocationResult myLocaiotnListener = new MyLocationUtil.LocationResult() {
                    @Override
                    public void gotLocation(Location location) {
                        Log.d("location", location.getLatitude() + "," + location.getLongitude());
                        setLocation(location);
                    }
                };
                MyLocationUtil myLocation = new MyLocationUtil();
                myLocation.getLocation(this, myLocaiotnListener);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each granted entry starts its own location fetch, so granting both permissions starts
        // two lookups. A denied entry shows a toast only when the system reports that a rationale
        // should be shown.
        if (requestCode == REQ_PERMISSION_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    MyLocationUtil.LocationResult myLocaiotnListener = new MyLocationUtil.LocationResult() {
                        @Override
                        public void gotLocation(Location location) {
                            setLocation(location);
                        }
                    };
                    MyLocationUtil myLocation = new MyLocationUtil();
                    myLocation.getLocation(this, myLocaiotnListener);

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    ToastUtils.showShort(mContext, "权限未申请");
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setLocation(Location location) {
        // Null locations are ignored, which leaves the current-city text unchanged.
        if (location != null) {
            StringBuilder myLocation = new StringBuilder();
            List<Address> addresses = null;
            Address mAddress;
            Geocoder geocoder = new Geocoder(this);
            try {
                // Asks for at most one address. An IOException is printed and leaves addresses
                // null, so the check below skips the update.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addresses != null && addresses.size() > 0) {
                mAddress = addresses.get(0);
                for (int i = 0; i < mAddress.getMaxAddressLineIndex(); i++) {
                    if (i == 0) {
                        myLocation.append(mAddress.getAddressLine(i));
                        myLocation.append("-");
                    }
                    if (i == 1) {
                        myLocation.append(mAddress.getAddressLine(i));
                        break;
                    }
                }

                tv_selectcity_current.setText(mAddress.getLocality());
            }
        }
    }

    @Override
    public void initData() {

    }
}
