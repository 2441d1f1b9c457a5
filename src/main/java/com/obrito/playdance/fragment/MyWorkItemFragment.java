/*
 * Lists one user's priced offerings in a paged, pull-to-refresh list, fetched from one of two
 * search endpoints chosen by type: 1 uses the classes endpoint and reads price and lesson count
 * from the first price entry, while any other value uses the courses endpoint and the bean's own
 * price and total. newInstance stores type and userId both in fields and in the argument bundle,
 * and initView reads them back from the bundle. lazyLoad then fetches page 1. The page field is
 * shared by the refresh listener, both request methods and their callbacks: refresh and lazyLoad
 * reset it to 1, each successful response advances it, and load-more simply asks for the current
 * value.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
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
import com.obrito.playdance.activity.CourseDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.CoursetimeListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class MyWorkItemFragment extends BaseFragment {

    @BindView(R.id.rv_mywork_item)
    RecyclerView rvMyworkItem;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata_title)
    TextView tvNodataTitle;
    @BindView(R.id.tv_nodata_desc)
    TextView tvNodataDesc;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_mywork_item)
    SmartRefreshLayout srlMyworkItem;


    private int type;
    private String userId;
    /**
     * Next page to request, starting at 1. It advances only in a success callback, so a failed
     * request leaves it on the same page for the next attempt.
     */
    private int page;
    private CanRVAdapter<CoursetimeListBean.ObjBean.ListBean> adapter;


    /**
     * Setting the fields lets the fragment work before initView runs. When Android re-creates the
     * fragment, only the no-argument constructor runs, so the bundle copies are what carry the
     * values over.
     */
    public static MyWorkItemFragment newInstance(int type, String userId) {
        Bundle args = new Bundle();
        MyWorkItemFragment fragment = new MyWorkItemFragment();
        fragment.type = type;
        fragment.userId = userId;
        args.putInt("type", type);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_my_work_item;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The current field value is the fallback, so a missing key keeps whatever newInstance
            // set.
            type = getArguments().getInt("type", type);
            userId = getArguments().getString("userId", userId);
        }

        // Type 2 replaces the empty-state wording with course text; other types keep the layout's
        // text.
        if (type == 2) {
            tvNodataTitle.setText("这里还没有任何课程");
            tvNodataDesc.setText("发布和学过的课程都将在这里展示");
        }


        srlMyworkItem.setRefreshHeader(new ClassicsHeader(mContext));
        srlMyworkItem.setRefreshFooter(new ClassicsFooter(mContext));

        srlMyworkItem.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the success callback replaces the list instead of
                // appending. Load-more leaves page where the last success put it.
                page = 1;
                loadData();
            }
        });

        initRecycler();

    }

    @Override
    protected void lazyLoad() {

        page = 1;

        loadData();
    }

    private void loadData() {
        if (type == 1) {
            getClassesListByUser();
        } else {
            getCourseListByUser();
        }
    }

    private void initRecycler() {
        rvMyworkItem.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<CoursetimeListBean.ObjBean.ListBean>(rvMyworkItem, R.layout.item_mywork_course) {
            @Override
            protected void setView(CanHolderHelper helper, int position, CoursetimeListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_myworkcourse_title, bean.getName());

                // Classes hold their price in a price list, and this reads its first entry for
                // both price and lesson count. Courses carry price and total directly. Example:
                // for type 1, a first entry with classAmount 8 shows the type text, two spaces,
                // then "8课时".
                if (type == 1) {

                    helper.setText(R.id.tv_item_myworkcourse_price, "¥" + bean.getPriceList().get(0).getPrice());
                    helper.setText(R.id.tv_item_myworkcourse_type, bean.getTypeStr() + "  " + bean.getPriceList().get(0).getClassAmount() + "课时");

                } else {

                    helper.setText(R.id.tv_item_myworkcourse_price, "¥" + bean.getPrice());
                    helper.setText(R.id.tv_item_myworkcourse_type, bean.getTypeStr() + "  " + bean.getTotalClasses() + "节课");

                }

                LinearLayout view = helper.getView(R.id.ll_item_myworkcourse);
                ImageView imageView = helper.getImageView(R.id.iv_item_myworkcourse);

                Glide.with(mContext).load(bean.getPicFullUrl()).into(imageView);

                // Tapping a row opens the detail screen with the row's id and this fragment's
                // type.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        rvMyworkItem.setAdapter(adapter);
    }

    private void getClassesListByUser() {
        HashMap<String, Object> map = new HashMap<>();
        // pageSize 10 has to match the size check in onSuccess.
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("type", 3);
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "search/getClassesListByUser", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                // Both animations are ended because the callback can't tell whether refresh or
                // load-more started the request.
                srlMyworkItem.finishRefresh();
                srlMyworkItem.finishLoadMore();


                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);


                // Rows hide the empty view; an empty first page shows it again.
                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                // A page shorter than pageSize counts as the last one. Example: 7 rows turn off
                // further load-more, while exactly 10 rows leave it on, so the next load-more may
                // return an empty page.
                if (bean.getObj().getList().size() < 10) {
                    srlMyworkItem.setNoMoreData(true);
                }

                // page still holds the requested number at this point, so page 1 replaces the rows
                // and later pages append. The increment has to stay below this check.
                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }

                // Example: after page 1 succeeds, page is 2, so the next load-more posts pageNum
                // 2.
                page++;

            }

            @Override
            public void onError(String error) {
                // Only ends the animations and shows the message; the list, the empty view and
                // page are left as they were.
                srlMyworkItem.finishRefresh();
                srlMyworkItem.finishLoadMore();

                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same paging and empty-view rules as getClassesListByUser, differing only in the endpoint
     * path.
     */
    private void getCourseListByUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("type", 3);
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "search/getCourseListByUser", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                srlMyworkItem.finishRefresh();
                srlMyworkItem.finishLoadMore();


                CoursetimeListBean bean = new Gson().fromJson(result, CoursetimeListBean.class);


                if (bean.getObj().getList().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else if (page == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                }

                if (bean.getObj().getList().size() < 10) {
                    srlMyworkItem.setNoMoreData(true);
                }

                if (page == 1) {
                    adapter.setList(bean.getObj().getList());
                } else {
                    adapter.addMoreList(bean.getObj().getList());
                }

                page++;

            }

            @Override
            public void onError(String error) {
                srlMyworkItem.finishRefresh();
                srlMyworkItem.finishLoadMore();

                ToastUtils.showShort(mContext, error);
            }
        });
    }


}
