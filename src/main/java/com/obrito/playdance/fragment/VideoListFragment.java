/*
 * Shows a paged list of video courses from "front/course/videoRecoList" and lets the user pick one
 * of them as the current selection. lazyLoad and pull-to-refresh reset page to 1 before calling
 * videoRecoList, while load-more calls it with the page left by the last success. Each success
 * merges the rows into listBeans, re-marks the row whose id matches the stored "WorkId", rebinds
 * the adapter and advances page. A tap stores the row in SPUtil, posts "ChooseClear" and then
 * marks the tapped row; doEventBus clears every mark when it receives that string.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.CoursetimeListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程-视频列表
 */
public class VideoListFragment extends BaseFragment {

    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.srl_video_list)
    SmartRefreshLayout srlVideoList;
    @BindView(R.id.iv_blockclass_nodata)
    ImageView ivBlockclassNodata;
    @BindView(R.id.tv_blockclass_nodata_title)
    TextView tvBlockclassNodataTitle;
    @BindView(R.id.tv_blockclass_nodata_desc)
    TextView tvBlockclassNodataDesc;
    @BindView(R.id.ll_blockclass_nodata)
    LinearLayout llBlockclassNodata;

    /**
     * Next page number to request: set to 1 for a first load or a refresh, and raised only after a
     * successful response, so a failed request leaves it as it was and a retry asks for the same
     * page.
     */
    private int page;
    private CanRVAdapter adapter;

    /**
     * Rows from every page loaded so far. The adapter is always given this same list, so a choose
     * flag set on an element shows up at the next rebind.
     */
    private List<CoursetimeListBean.ObjBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Product type, also sent to the server as productType. A value of 1 swaps in the no-course
     * empty texts and stores WorkType 2 on a tap. A value of 2 shows price-tier text, and any
     * other value shows total classes and the row's own price.
     */
    private int type;

    /**
     * The type is kept in both the field and the arguments; initView reads the argument back with
     * the field as the default, so the value survives when the fragment is re-created from its
     * arguments alone.
     */
    public static VideoListFragment newInstance(int type) {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        fragment.type = type;
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // Only type 1 replaces the empty-state image and texts; other types keep whatever the
        // layout defines.
        if (type == 1) {
            ivBlockclassNodata.setImageResource(R.mipmap.nocourse);
            tvBlockclassNodataTitle.setText("这里还没有课程");
            tvBlockclassNodataDesc.setText("当发布的课程符合条件，将会在这里显示");
        }
        initRecycler();
        srlVideoList.setRefreshHeader(new ClassicsHeader(mContext));
        srlVideoList.setRefreshFooter(new ClassicsFooter(mContext));
        // A refresh resets page to 1 so the response replaces listBeans, while load-more leaves
        // page untouched so the next page is appended.
        srlVideoList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                videoRecoList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                videoRecoList();
            }
        });
    }


    @Override
    protected void lazyLoad() {
        page = 1;
        videoRecoList();
    }

    /**
     * On "ChooseClear" every row is unmarked, and any other string only rebinds the current list.
     * The adapter is created in initRecycler, so this relies on initView having run before an
     * event arrives.
     */
    @Override
    public void doEventBus(String event) {
        if (event.equals("ChooseClear")) {
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setChoose(false);
            }
        }
        adapter.setList(listBeans);
    }

    private void initRecycler() {
        rvVideoList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<CoursetimeListBean.ObjBean.ListBean>(rvVideoList, R.layout.item_video_list) {

            @Override
            protected void setView(CanHolderHelper helper, int position, CoursetimeListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_video_list_title, bean.getName());
                // Type 2 shows the first price tier's class hours and price. When the tier list is
                // empty, only the dance type is shown and the price is cleared.
                if (type == 2) {
                    if (bean.getPriceList().size() > 0) {
                        helper.setText(R.id.tv_video_list_type, bean.getDanceType() + " " + bean.getPriceList().get(0).getClassAmount() + "课时");
                        helper.setText(R.id.tv_video_list_price, "¥" + bean.getPriceList().get(0).getPrice());
                    } else {
                        helper.setText(R.id.tv_video_list_type, bean.getDanceType());
                        helper.setText(R.id.tv_video_list_price, "");
                    }
                } else {
                    helper.setText(R.id.tv_video_list_type, bean.getDanceType() + " " + bean.getTotalClasses() + "节课");
                    helper.setText(R.id.tv_video_list_price, "¥" + bean.getPrice());
                }
                ImageView iv_video_list = helper.getView(R.id.iv_video_list);
                ImageView iv_video_list_choose = helper.getView(R.id.iv_video_list_choose);
                LinearLayout ll_video_list = helper.getView(R.id.ll_video_list);

                Glide.with(mContext)
                        .load(bean.getPicFullUrl())
                        .into(iv_video_list);

                // ic_chose marks the selected row and ic_choose marks the others; the flag comes
                // from listBeans, so the icon follows the last rebind.
                if (bean.isChoose()) {
                    iv_video_list_choose.setImageResource(R.mipmap.ic_chose);
                } else {
                    iv_video_list_choose.setImageResource(R.mipmap.ic_choose);
                }

                ll_video_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped course's id and name are stored for other screens. WorkType
                        // is mapped from type: type 1 stores 2, and any other type stores 1.
                        SPUtil.setIntInfo("WorkId", bean.getId());
                        SPUtil.setInfo("WorkName", bean.getName());
                        if (type == 1) {
                            SPUtil.setIntInfo("WorkType", 2);
                        } else {
                            SPUtil.setIntInfo("WorkType", 1);
                        }

                        // The clear is posted before the tapped row is marked, so the order is
                        // clear-then-mark. The row is looked up by the position captured when this
                        // view was bound.
                        EventBus.getDefault().post("ChooseClear");
                        listBeans.get(position).setChoose(true);
                        adapter.setList(listBeans);

                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvVideoList.setAdapter(adapter);
    }


    /**
     * 分页获取视频课程列表
     */
    private void videoRecoList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Page size 10 must match the size check below that decides when there is no more data.
        params.put("pageSize", 10);
        params.put("productType", type);
        HttpBusiness.getInstance().postMap(mContext, "front/course/videoRecoList", params, false, new HttpCallBack() {

            @Override
            public void onSuccess(String data) {
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                srlVideoList.finishRefresh();
                srlVideoList.finishLoadMore();
                CoursetimeListBean listBean = new Gson().fromJson(data, CoursetimeListBean.class);
                // Rows hide the empty view; an empty first page shows it again.
                if (listBean.getObj().getList().size() > 0) {
                    llBlockclassNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llBlockclassNodata.setVisibility(View.VISIBLE);
                }
                // A page shorter than 10 rows is taken as the last one: for example, 7 rows turns
                // off further load-more.
                if (listBean.getObj().getList().size() < 10) {
                    srlVideoList.setNoMoreData(true);
                }
                // Page 1 replaces the accumulated rows, and any later page is appended to them.
                if (page == 1) {
                    listBeans.clear();
                    listBeans.addAll(listBean.getObj().getList());
                } else {
                    listBeans.addAll(listBean.getObj().getList());
                }

                // Restores the selection from the stored WorkId, so a course picked earlier stays
                // marked after a reload or when it appears on a later page.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).getId() == SPUtil.getIntInfo("WorkId")) {
                        listBeans.get(i).setChoose(true);
                    }
                }

                adapter.setList(listBeans);

                // Incremented only here, so the next load-more asks for the page after the one
                // just received.
                page++;
            }

            @Override
            public void onError(String message) {
                // Both indicators are stopped and the message is shown; page and listBeans are
                // left as they were.
                srlVideoList.finishRefresh();
                srlVideoList.finishLoadMore();
                ToastUtils.showShort(mContext, message);
            }
        });
    }

}
