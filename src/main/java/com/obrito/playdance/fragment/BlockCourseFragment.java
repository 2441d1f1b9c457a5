/*
 * Shows a paged, filterable list of dance offerings: type 1 fetches classes with per-package
 * prices, and any other type fetches courses. Both go through loadData into the same row adapter.
 * Four filter tabs open one bottom dialog, and the tab decides which section of it is shown. Sort,
 * dance type and distance choices are marked as flags in the option lists while the dialog is
 * open, and are copied into sortType, danceTypes and distance on confirm; reset also clears those
 * fields at once. Prices are written into minPrice and maxPrice as soon as the slider or a preset
 * changes. A confirm, pull-to-refresh or city code event resets page to 1 and reloads, each
 * successful response advances page for the next load-more, and the distance tab first asks for
 * location permission and waits for one location fix before its dialog opens.
 */
package com.obrito.playdance.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.CityCodeBean;
import com.obrito.playdance.bean.CoursetimeListBean;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.SexBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.DoubleSeekBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the listener for the location client built in initLocate. The filter fields below
 * are the only input of every list request, so anything that changes a filter must reset page and
 * call loadData to take effect.
 */
public class BlockCourseFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.iv_blockclass_nodata)
    ImageView ivBlockclassNodata;
    @BindView(R.id.tv_blockclass_nodata_title)
    TextView tvBlockclassNodataTitle;
    @BindView(R.id.tv_blockclass_nodata_desc)
    TextView tvBlockclassNodataDesc;
    @BindView(R.id.ll_blockclass_nodata)
    LinearLayout llBlockclassNodata;
    @BindView(R.id.tv_course_rank)
    TextView tvCourseRank;
    @BindView(R.id.tv_course_rankprice)
    TextView tvCourseRankprice;
    @BindView(R.id.tv_course_rankkind)
    TextView tvCourseRankkind;
    @BindView(R.id.tv_course_rankdistance)
    TextView tvCourseRankdistance;
    @BindView(R.id.ll_course_rank)
    LinearLayout llCourseRank;
    @BindView(R.id.srl_blockcourse)
    SmartRefreshLayout srlBlockcourse;
    @BindView(R.id.rv_blockcourse)
    RecyclerView rv_blockcourse;

    /**
     * Adapter of the main list: a page 1 response replaces its rows and any later page is appended
     * to them.
     */
    private CanRVAdapter adapter;

    /**
     * Option lists for the filter dialog. Each entry's choose flag is only the dialog's working
     * selection; popRank rebuilds the flags from the committed fields before each open.
     */
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();
    private List<SexBean.ObjBean> sortList = new ArrayList<>();
    private List<SexBean.ObjBean> distanceList = new ArrayList<>();

    /**
     * A new adapter is made on every open of the matching dialog kind, and its row click handlers
     * use these fields to redraw after changing a flag.
     */
    private CanRVAdapter danceAdapter;
    private CanRVAdapter sortAdapter;
    private CanRVAdapter distanceAdapter;

    /**
     * Committed dance type keys, sent as one comma-joined parameter; when the list is empty that
     * parameter is left out, so no dance type filter applies.
     */
    private List<String> danceTypes = new ArrayList<>();
    /**
     * Committed sort key sent as searchSortType; reset puts it back to 1.
     */
    private int sortType = 1;
    /**
     * List kind from newInstance: 1 picks the classes endpoint and package pricing in rows, and 2
     * also swaps the empty-state texts in initView.
     */
    private int type;
    /**
     * Next page number to request. It is set to 1 before a fresh load and raised only after a
     * successful response, so a failed load-more retries the same page.
     */
    private int page;
    /**
     * Price bounds as decimal strings matching the ¥ labels; empty strings stand for no bound and
     * are still sent in every request.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Distance in meters as a string, taken from a distance entry key; an empty string means no
     * limit.
     */
    private String distance = "";
    /**
     * Latitude and longitude from the last successful location fix, sent as y and x; both stay
     * empty until a fix arrives.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Created anew for each location request in initLocate and destroyed in onLocationChanged once
     * a result comes back.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Set from CityCodeBean events and sent with every list request; empty until the first event
     * arrives.
     */
    private String cityCode = "";

    /**
     * The type is written onto the instance field and kept in the arguments, so a recreated
     * fragment reads it back in onCreate. 1 loads the classes list with per-package prices; any
     * other value loads the course list.
     */
    public static BlockCourseFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        BlockCourseFragment fragment = new BlockCourseFragment();
        fragment.setArguments(args);
        // Also set directly, so the field holds the value even before onCreate reads the
        // arguments.
        fragment.type = type;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the value already in the field when the key is absent.
        if (getArguments() != null)
            type = getArguments().getInt("type", type);
    }

    @Override
    protected void initView(View view) {
        // Only type 2 replaces the empty-state image and texts; any other type keeps what the
        // layout defines.
        if (type == 2) {
            ivBlockclassNodata.setImageResource(R.mipmap.nocourse);
            tvBlockclassNodataTitle.setText("这里还没有课程");
            tvBlockclassNodataDesc.setText("当发布的课程符合条件，将会在这里显示");
        }
        srlBlockcourse.setRefreshHeader(new ClassicsHeader(mContext));
        srlBlockcourse.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more keeps the current page, which the last success already advanced; refresh
        // restarts at page 1 before loading.
        srlBlockcourse.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        // First visible load: page 1 of the list plus every option list the filter dialog needs.
        // Dance and sort options arrive from the network asynchronously, so opening those dialogs
        // before the responses shows empty lists, while the distance options are built at once.
        page = 1;
        loadData();
        danceTypes();
        sortType();
        distanceType();
    }

    private void loadData() {
        if (type == 1)
            classesList();
        else
            courseList();
    }

    /**
     * Delivered on the main thread, so views are touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(CityCodeBean bean) {
        // A new city clears the no-more-data state and restarts from page 1, keeping every other
        // filter as it was.
        cityCode = bean.getCityCode();
        srlBlockcourse.setNoMoreData(false);
        page = 1;
        loadData();
    }

    /**
     * The first three tabs map to dialog kinds 1 to 3. The distance tab goes through permission
     * and location first, and popRank(4) is then called from onLocationChanged after a fix.
     */
    @OnClick({R.id.tv_course_rank, R.id.tv_course_rankprice, R.id.tv_course_rankkind, R.id.tv_course_rankdistance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course_rank://排序
                popRank(1);
                break;
            case R.id.tv_course_rankprice://价格
                popRank(2);
                break;
            case R.id.tv_course_rankkind://舞蹈种类
                popRank(3);
                break;
            case R.id.tv_course_rankdistance://距离
                requirePermission();
                break;
        }
    }

    private void initRecycler() {
        rv_blockcourse.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows bind list items from CoursetimeListBean; both list kinds share the row layout and
        // differ only in how the price and count texts are built.
        adapter = new CanRVAdapter<CoursetimeListBean.ObjBean.ListBean>(rv_blockcourse, R.layout.item_blockcourse) {
            @Override
            protected void setView(CanHolderHelper helper, int position, CoursetimeListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_blockcourse_desc, bean.getName());
                // For type 1 the shown price and class count come from the price entry equal to
                // the minimum price. If several entries match, the last one wins. If none match,
                // both texts are cleared.
                if (type == 1) {
                    helper.setText(R.id.tv_blockcourse_price, "");
                    helper.setText(R.id.tv_blockcourse_num, "");
                    if (bean.getPriceList().size() > 0) {
                        for (int j = 0; j < bean.getPriceList().size(); j++) {
                            if (bean.getMinPrice() == bean.getPriceList().get(j).getPrice()) {
                                helper.setText(R.id.tv_blockcourse_price, "¥" + bean.getPriceList().get(j).getPrice());
                                helper.setText(R.id.tv_blockcourse_num, "共" + bean.getPriceList().get(j).getClassAmount() + "课时");
                            }
                        }
                    }
                } else {
                    // Courses show their own price and their total class count directly, with no
                    // lookup in a price list.
                    helper.setText(R.id.tv_blockcourse_price, "¥" + bean.getPrice());
                    helper.setText(R.id.tv_blockcourse_num, "共" + bean.getTotalClasses() + "节课");
                }
                helper.setText(R.id.tv_blockcourse_kind, bean.getDanceType());
                helper.setText(R.id.tv_blockcourse_star, bean.getCommentScore() + "分");
                LinearLayout llItem = helper.getView(R.id.ll_blockcourse);
                CircleImageView civHead = helper.getView(R.id.civ_blockcourse_head);
                ImageView imageView = helper.getImageView(R.id.iv_blockcourse_img);
                // The avatar loads without a placeholder, while the cover image shows
                // image_default until it has loaded.
                Glide.with(mContext)
                        .load(bean.getPublisPicUrl())
                        .into(civHead);
                Glide.with(mContext)
                        .load(bean.getPicFullUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.image_default))
                        .into(imageView);
                // The listener is set again on every bind, replacing the one from the row's
                // previous item, so a recycled row always opens the item it now shows.
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        it = new Intent(mContext, CourseDetailActivity.class);
                        it.putExtra("id", bean.getId());
                        it.putExtra("type", type);
                        startActivity(it);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rv_blockcourse.setAdapter(adapter);
    }

    /**
     * The parameter type shadows the field of the same name, so inside this method and all of its
     * listeners type is the dialog kind (1 sort, 2 price, 3 dance type, 4 distance), not the list
     * kind.
     */
    private void popRank(int type) {
        // Snapshot of the committed price state when the dialog opens; only the price dialog's
        // cancel handler reads it.
        final String oldMinPrice = minPrice;
        final String oldMaxPrice = maxPrice;
        final String oldPriceLabel = tvCourseRankprice.getText().toString();
        // Before opening, the working flags are rebuilt from the committed fields, so flags left
        // by an earlier cancel never carry over. For sort, only the entry whose key equals
        // sortType gets marked.
        if (type == 1) {
            for (int i = 0; i < sortList.size(); i++) {
                if (sortType == sortList.get(i).getKey())
                    sortList.get(i).setChoose(true);
                else
                    sortList.get(i).setChoose(false);
            }
        } else if (type == 3) {
            // Each flag is cleared and then set again when its key is in danceTypes.
            for (int i = 0; i < danceList.size(); i++) {
                danceList.get(i).setChoose(false);
                for (int j = 0; j < danceTypes.size(); j++) {
                    if (danceTypes.get(j).equals(danceList.get(i).getKey()))
                        danceList.get(i).setChoose(true);
                }

            }
        } else if (type == 4) {
            // An entry is marked when its key as text equals distance. With distance empty, no
            // entry is marked, because key 0 turns into "0" and not into an empty string.
            for (int i = 0; i < distanceList.size(); i++) {
                if (distance.equals((distanceList.get(i).getKey()) + ""))
                    distanceList.get(i).setChoose(true);
                else
                    distanceList.get(i).setChoose(false);
            }
        }
        // One layout holds all four sections, and convertView shows the section for this kind and
        // hides the rest. Touching outside the dialog dismisses it without running the cancel or
        // confirm handlers, so price values written while editing stay in place.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_courserank)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Views of every section are looked up on each open, even hidden ones, and
                        // the price slider and presets get their listeners whatever the kind.
                        TextView tvTitle = holder.getView(R.id.tv_course_rank_title);
                        TextView tvReset = holder.getView(R.id.tv_course_rank_reset);
                        TextView tvCancel = holder.getView(R.id.tv_course_rank_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_course_rank_confirm);
                        LinearLayout llRank = holder.getView(R.id.ll_course_rank);
                        LinearLayout llPrice = holder.getView(R.id.ll_course_rankprice);
                        LinearLayout llKind = holder.getView(R.id.ll_course_rankkind);
                        LinearLayout llDistance = holder.getView(R.id.ll_course_rankdistance);

                        RecyclerView rvPopType = holder.getView(R.id.rv_pop_type);

                        RecyclerView rvCourseRank = holder.getView(R.id.rv_course_rank);
                        RecyclerView rvCourseRankDistance = holder.getView(R.id.rv_course_rankdistance);
                        DoubleSeekBar dsb_pop_price = holder.getView(R.id.dsb_pop_price);
                        final TextView tv_pop_price = holder.getView(R.id.tv_pop_price);
                        TextView tvPrice1 = holder.getView(R.id.tv_pop_price1);
                        TextView tvPrice2 = holder.getView(R.id.tv_pop_price2);
                        TextView tvPrice3 = holder.getView(R.id.tv_pop_price3);
                        TextView tvPrice4 = holder.getView(R.id.tv_pop_price4);
                        TextView tvPrice5 = holder.getView(R.id.tv_pop_price5);
                        TextView tvPrice6 = holder.getView(R.id.tv_pop_price6);
                        TextView tvPrice7 = holder.getView(R.id.tv_pop_price7);
                        // Slider positions run from 0 to 105, and each step is worth 100, so drag
                        // values are position times 100: for example, left 15 and right 30 give
                        // ¥1500-3000, and the top position 105 gives 10500.
                        dsb_pop_price.setMaxValue(105);
                        dsb_pop_price.setMinValue(0);
                        // 1综合排序   2 价格与品质  3舞蹈种类  4距离
                        if (type == 1) {
                            tvTitle.setText("排序");
                            llRank.setVisibility(View.VISIBLE);
                            llPrice.setVisibility(View.GONE);
                            llKind.setVisibility(View.GONE);
                            llDistance.setVisibility(View.GONE);
                            rvCourseRank.setLayoutManager(new LinearLayoutManager(mContext));
                            // Sort rows are single choice: a tap marks only the tapped position,
                            // clears all others, and redraws through setList.
                            sortAdapter = new CanRVAdapter<SexBean.ObjBean>(rvCourseRank, R.layout.item_popsex) {
                                @Override
                                protected void setView(CanHolderHelper helper, int position, SexBean.ObjBean sexBean) {
                                    final TextView textView = helper.getTextView(R.id.tv_item_popsex);
                                    ImageView imageView = helper.getImageView(R.id.iv_item_popsex);
                                    textView.setText(sexBean.getName());
                                    if (sexBean.isChoose()) {
                                        imageView.setVisibility(View.VISIBLE);
                                    } else {
                                        imageView.setVisibility(View.GONE);
                                    }
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            for (int j = 0; j < sortList.size(); j++) {
                                                if (j == position)
                                                    sortList.get(j).setChoose(true);
                                                else
                                                    sortList.get(j).setChoose(false);
                                            }
                                            sortAdapter.setList(sortList);
                                        }
                                    });
                                }

                                @Override
                                protected void setItemListener(CanHolderHelper helper) {

                                }
                            };
                            rvCourseRank.setAdapter(sortAdapter);
                            sortAdapter.setList(sortList);
                        } else if (type == 2) {
                            tvTitle.setText("价格与品质");
                            llRank.setVisibility(View.GONE);
                            llPrice.setVisibility(View.VISIBLE);
                            llKind.setVisibility(View.GONE);
                            llDistance.setVisibility(View.GONE);
                            // The slider thumbs are not moved to the stored prices; only the label
                            // is copied from the tab, and only when the tab shows a chosen range
                            // instead of its default title.
                            if (!tvCourseRankprice.getText().toString().equals("价格与品质"))
                                tv_pop_price.setText(tvCourseRankprice.getText().toString());
                        } else if (type == 3) {
                            tvTitle.setText("舞蹈种类");
                            llRank.setVisibility(View.GONE);
                            llPrice.setVisibility(View.GONE);
                            llKind.setVisibility(View.VISIBLE);
                            llDistance.setVisibility(View.GONE);
                            // Dance types use a three-column grid and allow several choices, with
                            // a tap flipping only the tapped entry's flag.
                            rvPopType.setLayoutManager(new GridLayoutManager(mContext,3));
                            danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rvPopType, R.layout.item_popdancetype) {
                                @Override
                                protected void setView(CanHolderHelper helper, final int position,final DanceTypeBean.ObjBean bean) {
                                    TextView textView = helper.getTextView(R.id.tv_item_popdancetype);
                                    textView.setText(bean.getName());
                                    if (bean.isChoose()) {
                                        textView.setTextColor(Color.parseColor("#FF4117"));
                                        textView.setBackgroundResource(R.drawable.solid_redlight_30);
                                    }
                                    else {
                                        textView.setTextColor(Color.parseColor("#2B2C30"));
                                        textView.setBackgroundResource(R.drawable.solid_gray_40);
                                    }
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (bean.isChoose()) {
                                                danceList.get(position).setChoose(false);
                                            }
                                            else {
                                                danceList.get(position).setChoose(true);
                                            }
                                            danceAdapter.setList(danceList);
                                        }
                                    });
                                }

                                @Override
                                protected void setItemListener(CanHolderHelper helper) {

                                }
                            };
                            rvPopType.setAdapter(danceAdapter);
                            danceAdapter.setList(danceList);
                        } else if (type == 4) {
                            tvTitle.setText("距离");
                            llRank.setVisibility(View.GONE);
                            llPrice.setVisibility(View.GONE);
                            llKind.setVisibility(View.GONE);
                            llDistance.setVisibility(View.VISIBLE);
                            rvCourseRankDistance.setLayoutManager(new LinearLayoutManager(mContext));
                            // Distance rows behave like sort rows, with only one entry marked at a
                            // time.
                            distanceAdapter = new CanRVAdapter<SexBean.ObjBean>(rvCourseRankDistance, R.layout.item_popsex) {
                                @Override
                                protected void setView(CanHolderHelper helper, int position, SexBean.ObjBean sexBean) {
                                    final TextView textView = helper.getTextView(R.id.tv_item_popsex);
                                    ImageView imageView = helper.getImageView(R.id.iv_item_popsex);
                                    textView.setText(sexBean.getName());
                                    if (sexBean.isChoose()) {
                                        imageView.setVisibility(View.VISIBLE);
                                    } else {
                                        imageView.setVisibility(View.GONE);
                                    }
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            for (int j = 0; j < distanceList.size(); j++) {
                                                if (j == position)
                                                    distanceList.get(j).setChoose(true);
                                                else
                                                    distanceList.get(j).setChoose(false);
                                            }
                                            distanceAdapter.setList(distanceList);
                                        }
                                    });

                                }

                                @Override
                                protected void setItemListener(CanHolderHelper helper) {

                                }
                            };
                            rvCourseRankDistance.setAdapter(distanceAdapter);
                            distanceAdapter.setList(distanceList);
                        }
                        //监听拖动期
                        dsb_pop_price.setOnChanged(new DoubleSeekBar.OnChanged() {
                            @Override
                            public void onChange(int left, int right) {
                                tv_pop_price.setText("¥" + left * 100 + "-" + right * 100);
                                tvCourseRankprice.setText("¥" + left * 100 + "-" + right * 100);
                                minPrice = left * 100 + "";
                                maxPrice = right * 100 + "";
                            }
                        });
                        // Each preset moves the thumbs to the matching positions and writes the
                        // same range into both labels and both fields, committing it at once just
                        // like a drag.
                        tvPrice1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dsb_pop_price.setLeftValue(0);
                                dsb_pop_price.setRightValue(15);
                                tv_pop_price.setText("¥0-1500");
                                tvCourseRankprice.setText("¥0-1500");
                                minPrice = "0";
                                maxPrice = "1500";
                            }
                        });
                        tvPrice2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dsb_pop_price.setLeftValue(15);
                                dsb_pop_price.setRightValue(30);
                                tv_pop_price.setText("¥1500-3000");
                                tvCourseRankprice.setText("¥1500-3000");

                                minPrice = "1500";
                                maxPrice = "3000";
                            }
                        });
                        tvPrice3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dsb_pop_price.setLeftValue(30);
                                dsb_pop_price.setRightValue(45);
                                tv_pop_price.setText("¥3000-4500");
                                tvCourseRankprice.setText("¥3000-4500");

                                minPrice = "3000";
                                maxPrice = "4500";
                            }
                        });
                        tvPrice4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dsb_pop_price.setLeftValue(45);
                                dsb_pop_price.setRightValue(60);
                                tv_pop_price.setText("¥4500-6000");
                                tvCourseRankprice.setText("¥4500-6000");

                                minPrice = "4500";
                                maxPrice = "6000";
                            }
                        });
                        tvPrice5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dsb_pop_price.setLeftValue(60);
                                dsb_pop_price.setRightValue(100);
                                tv_pop_price.setText("¥6000-10000");
                                tvCourseRankprice.setText("¥6000-10000");

                                minPrice = "6000";
                                maxPrice = "10000";
                            }
                        });
                        // The top preset places the thumbs at 100 and 105 but sends 300000 as its
                        // upper bound, so its range does not follow the position-times-100 rule.
                        tvPrice6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dsb_pop_price.setLeftValue(100);
                                dsb_pop_price.setRightValue(105);
                                tv_pop_price.setText("¥10000以上");
                                tvCourseRankprice.setText("¥10000以上");

                                minPrice = "10000";
                                maxPrice = "300000";
                            }
                        });
                        // No limit: the thumbs span the whole range and both bounds become empty
                        // strings.
                        tvPrice7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dsb_pop_price.setLeftValue(0);
                                dsb_pop_price.setRightValue(105);
                                tv_pop_price.setText("不限");
                                tvCourseRankprice.setText("不限");

                                minPrice = "";
                                maxPrice = "";
                            }
                        });
                        // Reset writes the committed fields at once for sort, price, dance type
                        // and distance, but it does not reload; the list only refreshes on
                        // confirm. For price, the label and fields are cleared while the slider
                        // thumbs stay where they were.
                        tvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {
                                    // sortType goes back to 1 while every flag is cleared, so a
                                    // confirm right after finds no marked entry and keeps 1.
                                    sortType = 1;
                                    tvCourseRank.setText("综合排序");
                                    for (int j = 0; j < sortList.size(); j++) {
                                        sortList.get(j).setChoose(false);
                                    }
                                    sortAdapter.setList(sortList);
                                } else if (type == 2) {
                                    tv_pop_price.setText("不限");
                                    tvCourseRankprice.setText("价格与品质");
                                    minPrice = "";
                                    maxPrice = "";
                                } else if (type == 3) {
                                    tvCourseRankkind.setText("舞种");
                                    danceTypes.clear();
                                    for (int j = 0; j < danceList.size(); j++) {
                                        danceList.get(j).setChoose(false);
                                    }
                                    danceAdapter.setList(danceList);
                                } else if (type == 4) {
                                    distance = "";
                                    tvCourseRankdistance.setText("距离");
                                    for (int j = 0; j < distanceList.size(); j++) {
                                        distanceList.get(j).setChoose(false);
                                    }
                                    distanceAdapter.setList(distanceList);
                                }
                            }
                        });
                        // For sort, dance type and distance, cancel only clears the working flags,
                        // and the committed fields stay. Because of that a cancel after reset
                        // keeps the reset values, and the next open rebuilds the flags from the
                        // fields.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {
                                    for (int j = 0; j < sortList.size(); j++) {
                                        sortList.get(j).setChoose(false);
                                    }
                                } else if (type == 2) {
                                    // Prices are the exception: they were already committed while
                                    // the user dragged, so cancel puts back the values held when
                                    // the dialog opened.
                                    minPrice = oldMinPrice;
                                    maxPrice = oldMaxPrice;
                                    tvCourseRankprice.setText(oldPriceLabel);
                                } else if (type == 3) {
                                    for (int j = 0; j < danceList.size(); j++) {
                                        danceList.get(j).setChoose(false);
                                    }
                                } else if (type == 4) {
                                    for (int j = 0; j < distanceList.size(); j++) {
                                        distanceList.get(j).setChoose(false);
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                        // Confirm copies marked entries into the committed fields, then always
                        // restarts from page 1 and reloads. The price kind has no branch of its
                        // own, because its fields were already written during editing.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {
                                    for (int j = 0; j < sortList.size(); j++) {
                                        // At most one sort entry is marked, so at most one key is
                                        // taken; when none is marked, sortType and the tab label
                                        // keep their values.
                                        if (sortList.get(j).isChoose()) {
                                            sortType = sortList.get(j).getKey();
                                            tvCourseRank.setText(sortList.get(j).getName());
                                        }
                                    }
                                } else if (type == 3) {
                                    // danceTypes is kept in step with each entry: marked keys are
                                    // added once and unmarked keys are removed, while keys not in
                                    // danceList are never touched.
                                    for (int j = 0; j < danceList.size(); j++) {
                                        if (danceList.get(j).isChoose()) {
                                            // The label shows the name of the last marked entry
                                            // followed by "..". With nothing marked it shows
                                            // 舞种.
                                            tvCourseRankkind.setText(danceList.get(j).getName() + "..");
                                            if (!danceTypes.contains(danceList.get(j).getKey()))
                                                danceTypes.add(danceList.get(j).getKey());
                                        }else {
                                            danceTypes.remove(danceList.get(j).getKey());
                                        }
                                    }
                                    if (danceTypes.isEmpty())
                                        tvCourseRankkind.setText("舞种");
                                } else if (type == 4) {
                                    for (int j = 0; j < distanceList.size(); j++) {
                                        if (distanceList.get(j).isChoose()) {
                                            // Key 0 is the no-limit entry and maps to an empty
                                            // distance, while any other key is sent as its text;
                                            // for example, the 1km entry gives "1000". The tab
                                            // label takes the entry's name.
                                            if (distanceList.get(j).getKey() == 0)
                                                distance = "";
                                            else
                                                distance = distanceList.get(j).getKey() + "";
                                            tvCourseRankdistance.setText(distanceList.get(j).getName());
                                        }
                                    }
                                }
                                // Clearing the no-more-data state lets load-more work again after
                                // the filters change the result set.
                                srlBlockcourse.setNoMoreData(false);
                                page = 1;
                                loadData();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    /**
     * 品类
     */
    private void danceTypes() {
        // Appends the server's dance types to danceList; each call adds to what the list already
        // holds rather than replacing it.
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                DanceTypeBean bean = new Gson().fromJson(json, DanceTypeBean.class);
                danceList.addAll(bean.getObj());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 返回排序方式
     */
    private void sortType() {
        // Same pattern as danceTypes: sort options are parsed with SexBean and appended to
        // sortList.
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/sortType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                SexBean bean = new Gson().fromJson(json, SexBean.class);
                sortList.addAll(bean.getObj());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 距离
     */
    private void distanceType() {
        // Builds the eight fixed distance options locally, with keys in meters and 0 meaning no
        // limit. Like the fetched lists, each call appends to distanceList.
        SexBean.ObjBean objBean = new SexBean.ObjBean();
        SexBean.ObjBean objBean1 = new SexBean.ObjBean();
        SexBean.ObjBean objBean2 = new SexBean.ObjBean();
        SexBean.ObjBean objBean3 = new SexBean.ObjBean();
        SexBean.ObjBean objBean4 = new SexBean.ObjBean();
        SexBean.ObjBean objBean5 = new SexBean.ObjBean();
        SexBean.ObjBean objBean6 = new SexBean.ObjBean();
        SexBean.ObjBean objBean7 = new SexBean.ObjBean();
        objBean.setName("不限");
        objBean.setKey(0);
        objBean1.setName("500米以内");
        objBean1.setKey(500);
        objBean2.setName("1km以内");
        objBean2.setKey(1000);
        objBean3.setName("2km以内");
        objBean3.setKey(2000);
        objBean4.setName("3km以内");
        objBean4.setKey(3000);
        objBean5.setName("4km以内");
        objBean5.setKey(4000);
        objBean6.setName("8km以内");
        objBean6.setKey(8000);
        objBean7.setName("10km以内");
        objBean7.setKey(10000);
        distanceList.add(objBean);
        distanceList.add(objBean1);
        distanceList.add(objBean2);
        distanceList.add(objBean3);
        distanceList.add(objBean4);
        distanceList.add(objBean5);
        distanceList.add(objBean6);
        distanceList.add(objBean7);
    }

    /**
     * 返回课时课
     */
    private void classesList() {
        // Request parameters come only from the committed fields, so dialog choices not yet
        // confirmed are never sent, except prices, which commit while being edited.
        HashMap<String, Object> map = new HashMap<>();
        // Page size is fixed at 10, and a reply with fewer items marks the end of the data.
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("searchSortType", sortType);
        map.put("searchMinPrice", minPrice);
        map.put("searchMaxPrice", maxPrice);
        map.put("cityCode", cityCode);
        // Joins the keys with commas; for example, keys A, B and C become "A,B,C". That parameter
        // is omitted when the list is empty, while distance and coordinates are sent every time,
        // empty or not.
        StringBuilder sb = new StringBuilder();
        if (danceTypes.size() > 0) {
            for (int i = 0; i < danceTypes.size(); i++) {
                if (i == 0)
                    sb.append(danceTypes.get(i));
                else {
                    sb.append(",");
                    sb.append(danceTypes.get(i));
                }
            }
            map.put("searchDanceTypeList", sb.toString());
        }
        map.put("distance", distance);
        map.put("x", longitude);
        map.put("y", latitude);
        // Posted to the classes endpoint, and the reply is parsed with the same bean as the course
        // list, which carries priceList and minPrice for the rows.
        HttpBusiness.getInstance().postMap(mContext, "search/street/searchClassesList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                // Both finish calls are made because the same callback serves refresh and
                // load-more.
                srlBlockcourse.finishRefresh();
                srlBlockcourse.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(json, CoursetimeListBean.class);
                // The no-data view is hidden when items arrive and shown when the first page is empty.
                if (bean.getObj().getList().size() > 0)
                    llBlockclassNodata.setVisibility(View.GONE);
                else if (page == 1)
                    llBlockclassNodata.setVisibility(View.VISIBLE);
                // Fewer than 10 items means this was the last page; for example, 7 items on page 3
                // stops further load-more until a filter change or city event clears the state.
                if (bean.getObj().getList().size() < 10)
                    srlBlockcourse.setNoMoreData(true);
                // Page 1 replaces the rows and later pages append; then page points at the next
                // page to request.
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                // On failure page is not advanced, so the next load-more asks for the same page
                // again.
                srlBlockcourse.finishRefresh();
                srlBlockcourse.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * 返回单元课
     */
    private void courseList() {
        // Same parameters and handling as classesList; only the endpoint differs, so changes to
        // the filters must be made in both methods.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("searchSortType", sortType);
        map.put("searchMinPrice", minPrice);
        map.put("searchMaxPrice", maxPrice);
        map.put("cityCode", cityCode);
        StringBuilder sb = new StringBuilder();
        if (danceTypes.size() > 0) {
            for (int i = 0; i < danceTypes.size(); i++) {
                if (i == 0)
                    sb.append(danceTypes.get(i));
                else {
                    sb.append(",");
                    sb.append(danceTypes.get(i));
                }
            }
            map.put("searchDanceTypeList", sb.toString());
        }
        map.put("distance", distance);
        map.put("x", longitude);
        map.put("y", latitude);
        HttpBusiness.getInstance().postMap(mContext, "search/street/searchCourseList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                // Same empty-state, end-of-data and paging handling as the classes list.
                srlBlockcourse.finishRefresh();
                srlBlockcourse.finishLoadMore();
                CoursetimeListBean bean = new Gson().fromJson(json, CoursetimeListBean.class);
                if (bean.getObj().getList().size() > 0)
                    llBlockclassNodata.setVisibility(View.GONE);
                else if (page == 1)
                    llBlockclassNodata.setVisibility(View.VISIBLE);
                if (bean.getObj().getList().size() < 10)
                    srlBlockcourse.setNoMoreData(true);
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }
                page++;
            }

            @Override
            public void onError(String msg) {
                srlBlockcourse.finishRefresh();
                srlBlockcourse.finishLoadMore();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    private void requirePermission() {
        // The permission request runs only when both fine and coarse location are denied; if
        // either one is granted, the loading message appears and a fix starts. Request code 101
        // has to match the check in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            } else {
                SimpleHUD.showLoadingMessage(mContext, "获取定位中...", true);
                initLocate();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each granted entry in the result shows the loading message and starts a location
        // request, while a denied entry starts nothing.
        if (requestCode == 101) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    SimpleHUD.showLoadingMessage(mContext, "获取定位中...", true);
                    initLocate();
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initLocate() {
        // A fresh client is created for each request and fully configured before startLocation,
        // with this fragment as its listener.
        mlocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval of 200000 ms; onLocationChanged destroys the client after the first result, so
        // only one result per request is used.
        mLocationOption.setInterval(200000L);
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored. On a nonzero error code a log line is written, the loading
        // message is dismissed and the client is released.
        if (aMapLocation != null) {
            // On success the coordinates are stored as strings for later requests and the client
            // is released; only then does the distance dialog open, and the chosen distance
            // applies on confirm.
            if (aMapLocation.getErrorCode() == 0) {
                SimpleHUD.dismiss();
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude() + "";//获取纬度
                longitude = aMapLocation.getLongitude() + "";//获取经度
                mlocationClient.onDestroy();
                popRank(4);
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                SimpleHUD.dismiss();
                mlocationClient.onDestroy();
            }
        }
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_block_course;
    }
}
