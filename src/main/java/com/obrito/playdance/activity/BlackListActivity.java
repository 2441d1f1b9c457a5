/*
 * Shows the user's blacklist in a RecyclerView and lets each entry be removed from it. initView
 * sets the title and builds the adapter, and initData posts a list request. The success callback
 * fills the adapter and hides the empty-state layout if there are entries. Each row's remove
 * button posts a removal request; on success the matching row is dropped, and the empty-state
 * layout is shown again when no rows are left. Both network callbacks use the adapter field, so
 * initRecycler must have run before either response arrives.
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
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BlacklistBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class BlackListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_black_list);
    }

    @Override
    public void initView() {
        tvTitle.setText("黑名单");

        initRecycler();

    }

    @Override
    public void initData() {
        blackList();
    }

    /**
     * Handles the back arrow, which is bound by the generated binding class, by performing the
     * normal back navigation.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Raw-typed adapter shared by initRecycler and both network callbacks. blackListRemove casts
     * its items to BlacklistBean.ObjBean.ListBean.
     */
    private CanRVAdapter adapter;
    private void initRecycler() {
        rvBlacklist.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<BlacklistBean.ObjBean.ListBean>(rvBlacklist,R.layout.item_blacklist) {
            @Override
            protected void setView(CanHolderHelper helper, final int position, final BlacklistBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_blacklist_name, bean.getBlackNickName());

                CircleImageView civBlacklist = helper.getView(R.id.civ_blacklist);
                TextView tvBlacklistOut = helper.getView(R.id.tv_blacklist_out);

                // Glide loads the entry's picture URL into the round avatar view for this row.
                Glide.with(mContext).load(bean.getBlackPic()).into(civBlacklist);

                // A new listener is set on every bind and captures this row's bean. A rebound,
                // recycled row therefore removes the entry it now shows.
                tvBlacklistOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blackListRemove(bean.getBlackId(),position);

                    }
                });
            }

            // Left empty, so whole-row taps do nothing; only the remove button inside the row
            // reacts.
            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rvBlacklist.setAdapter(adapter);
    }

    private void blackList() {
        HashMap<String,Object> map = new HashMap<>();
        // Asks for page 1 with 30 entries per page. Nothing here asks for later pages, so at most
        // one page of entries is shown.
        map.put("pageNum",1);
        map.put("pageSize",30);
        HttpBusiness.getInstance().postMap(mContext, "front/blackList/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String obj) {
                BlacklistBean blacklistBean = new Gson().fromJson(obj,BlacklistBean.class);
                // The empty-state layout is hidden only for a non-empty result. An empty result
                // leaves its visibility as the layout set it.
                if (blacklistBean.getObj().getList().size()>0){
                    llNodata.setVisibility(View.GONE);
                }
                // Replaces the adapter's contents with the returned list rather than appending to
                // it.
                adapter.setList(blacklistBean.getObj().getList());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext,message);
            }
        });
    }

    /**
     * pos is the position captured when the row was bound. The success path does not use it and
     * looks the entry up by blackId instead.
     */
    private void blackListRemove(final int blackId, final int pos) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("blackId",blackId);
        HttpBusiness.getInstance().postMap(mContext, "front/blackList/remove", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String obj) {
                ToastUtils.showShort(mContext,"已移出黑名单");
                // The search goes by blackId because earlier removals shift indices. For example,
                // after the first of rows A, B, C is removed, B sits at index 0, while a position
                // captured earlier could still say 1.
                List list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (((BlacklistBean.ObjBean.ListBean) list.get(i)).getBlackId() == blackId) {
                        adapter.removeItem(i);
                        // Only the first matching entry is removed. If no entry matches, the list
                        // is left as it is.
                        break;
                    }
                }
                // Once the last row is removed, the empty-state layout is shown again.
                if (adapter.getItemCount() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext,message);
            }
        });
    }
}
