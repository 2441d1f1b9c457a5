/*
 * Shows a paged list of leave records inside a pull-to-refresh layout. The shared page counter
 * drives paging: initData and pull-to-refresh reset it to 1, load-more leaves it unchanged, and
 * each successful response increments it after use. Results for page 1 replace the adapter's list,
 * and later pages are appended. The empty-state view and the no-more-data flag are set from the
 * size of each response.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.LeaveOrderBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 请假记录
 */
public class LeaveOrderActivity extends BaseActivity {


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_leave_order)
  RecyclerView rvLeaveOrder;
  @BindView(R.id.srl_leave_order)
  SmartRefreshLayout srlLeaveOrder;

  @BindView(R.id.ll_nodata)
  LinearLayout llNodata;

  private CanRVAdapter adapter;
  /**
   * The next page to request, counting from 1; it advances only on success, so a failed load asks
   * for the same page again.
   */
  private int page;

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_leave_order);
  }

  @Override
  public void initView() {
    tvTitle.setText("请假记录");
    initRecycler();
    srlLeaveOrder.setRefreshHeader(new ClassicsHeader(mContext));
    srlLeaveOrder.setRefreshFooter(new ClassicsFooter(mContext));
    srlLeaveOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so the response branch below replaces the list instead of
        // appending to it.
        page = 1;
        leaveList();
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        leaveList();
      }
    });
  }

  @Override
  public void initData() {
    page = 1;
    leaveList();
  }

  @OnClick(R.id.iv_title_back)
  public void onViewClicked() {
    onBackPressed();
  }

  private void initRecycler() {
    rvLeaveOrder.setLayoutManager(new LinearLayoutManager(mContext));
    // Each row shows name, grade name, time and avatar; the count label is the same fixed text on
    // every row.
    adapter = new CanRVAdapter<LeaveOrderBean.ObjBean.ListBean>(rvLeaveOrder, R.layout.item_leave_order) {
      @Override
      protected void setView(CanHolderHelper helper, int position, LeaveOrderBean.ObjBean.ListBean item) {
        helper.setText(R.id.tv_leave_order_name, item.getName());
        helper.setText(R.id.tv_leave_order_course, item.getGradesName());
        helper.setText(R.id.tv_leave_order_time, item.getTime());
        helper.setText(R.id.tv_leave_order_num, "第1次请假");
        CircleImageView civ_leave = helper.getView(R.id.civ_leave_order);
        // The placeholder shows in the round avatar until the picture URL finishes loading.
        Glide.with(mContext).load(item.getPicUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.head_defalt1))
                .into(civ_leave);
      }

      @Override
      protected void setItemListener(CanHolderHelper helper) {

      }
    };
    rvLeaveOrder.setAdapter(adapter);
  }

  private void leaveList() {
    // A raw HashMap, so the Integer page values go in without being turned into strings.
    HashMap pram = new HashMap<>();
    pram.put("pageNum", page);
    pram.put("pageSize", 10);
    HttpBusiness.getInstance().postMap(mContext, "front/classinfo/leaveList", pram, false, new HttpCallBack() {
      @Override
      public void onSuccess(String s) {
        // Both finish calls run whichever gesture started the request, so neither the header nor
        // the footer stays spinning.
        srlLeaveOrder.finishRefresh();
        srlLeaveOrder.finishLoadMore();
        LeaveOrderBean leaveOrderBean = new Gson().fromJson(s, LeaveOrderBean.class);
        // The empty-state view is shown only for an empty first page; an empty later page leaves
        // it as it was.
        if (leaveOrderBean.getObj().getList().size() > 0) {
          llNodata.setVisibility(View.GONE);
        } else if (page == 1) {
          llNodata.setVisibility(View.VISIBLE);
        }
        // Fewer items than the page size of 10 marks the last page; for example, 7 items on page 3
        // stop further load-more.
        if (leaveOrderBean.getObj().getList().size() < 10) {
          srlLeaveOrder.setNoMoreData(true);
        }
        if (page == 1) {
          adapter.setList(leaveOrderBean.getObj().getList());
        } else {
          adapter.addMoreList(leaveOrderBean.getObj().getList());
        }
        // Incremented after the branch above, so that branch sees the page just loaded; for
        // example, a page 1 response replaces the list, and the next load-more then asks for page
        // 2.
        page++;
      }

      @Override
      public void onError(String s) {
        // Stops both indicators on failure as well, since either gesture may have started the
        // request.
        srlLeaveOrder.finishRefresh();
        srlLeaveOrder.finishLoadMore();
        ToastUtils.showShort(mContext, s);
      }
    });
  }
}
