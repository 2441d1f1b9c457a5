/*
 * Shows a list of franchisee brands and opens a brand's page when its card is tapped. initView
 * sets the title and builds the list adapter, and initData posts a request for the first page. The
 * success callback hands the parsed list to the adapter and stores the response's total in number,
 * which every row prints as its studio count. Errors are shown as a short toast.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.obrito.playdance.bean.BrandListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.RoundRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class FranchiseeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_franchisee)
    RecyclerView rv_franchisee;

    CanRVAdapter adapter;
    /**
     * Total from the latest response; every row shows this same value, and it stays 0 until a
     * response arrives.
     */
    private int number;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_franchisee);
    }

    @Override
    public void initView() {
        tv_title.setText("加盟商");

        initRecycler();
    }

    @Override
    public void initData() {
        founderBrandList();
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        onBackPressed();
    }

    private void initRecycler() {
        rv_franchisee.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<BrandListBean.ObjBean.ListBean>(rv_franchisee, R.layout.item_franchisee) {
            @Override
            protected void setView(CanHolderHelper holderHelper, int index, BrandListBean.ObjBean.ListBean bean) {
                holderHelper.setText(R.id.tv_franchiseeitem_name, bean.getName());
                holderHelper.setText(R.id.tv_franchiseeitem_num, "共" + number + "间舞蹈室");
                // Full and detail addresses are joined with no separator between them.
                holderHelper.setText(R.id.tv_franchiseeitem_address, bean.getFullAddress() + bean.getDetailAddress());

                RoundRelativeLayout ll = holderHelper.getView(R.id.ll_franchiseeitem);
                ImageView img = holderHelper.getView(R.id.iv_franchiseeitem);
                // Only the first image of a comma-separated value is shown: "a.jpg,b.jpg" loads
                // "a.jpg". picFullUrl must not be null, or contains throws.
                if(bean.getPicFullUrl().contains(",")){
                    Glide.with(mContext).load(bean.getPicFullUrl().split(",")[0]).into(img);
                }else{
                    Glide.with(mContext).load(bean.getPicFullUrl()).into(img);
                }

                // A new listener is set on each bind, so a recycled card always opens the bean it
                // currently shows.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        it = new Intent(mContext, DanceBrandActivity.class);
                        // The brand's id goes to DanceBrandActivity as the "id" extra.
                        it.putExtra("id", bean.getId());
                        startActivity(it);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper holderHelper) {

            }
        };
        rv_franchisee.setAdapter(adapter);
    }

    private void founderBrandList() {
        Map<String, Object> map = new HashMap<>();
        // Requests only page 1 with up to 10 items; nothing in this class asks for later pages.
        map.put("pageNum",1);
        map.put("pageSize",10);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/founderBrandList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                BrandListBean bean = new Gson().fromJson(result, BrandListBean.class);
                // Replaces the adapter's rows; a response with no obj makes getObj() return null,
                // and this line then throws.
                adapter.setList(bean.getObj().getList());
                number = bean.getObj().getTotal();
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }
}
