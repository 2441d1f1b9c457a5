/*
 * Shows one dance brand's header and the list of its dance rooms, and routes taps to room
 * creation, the brand video or brand creation, and room detail screens. Brand fields start from
 * intent extras in initView and are drawn to the header; initData then fetches the first page of
 * rooms and, when type is 1, the manager's own brand, whose reply overwrites those same fields
 * including factoryId. doEventBus re-runs either request when "CreateRoom" or "CreateBrand"
 * arrives, so later room lists use the factoryId set by the brand reply. The type field decides
 * which buttons show and which type value each next screen receives.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandShopBean;
import com.obrito.playdance.bean.DanceroomListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

public class DanceRoomActivity extends BaseActivity {
    @BindView(R.id.iv_danceroom_add)
    ImageView ivDanceroomAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_danceroom_img)
    ImageView ivDanceroomImg;
    @BindView(R.id.tv_danceroom_name)
    TextView tvDanceroomName;
    @BindView(R.id.tv_danceroom_address)
    TextView tvDanceroomAddress;
    @BindView(R.id.tv_danceroom_num)
    TextView tvDanceroomNum;
    @BindView(R.id.rv_danceroom)
    RecyclerView rvDanceroom;


    /**
     * Brand id sent as factoryId in the room list request and passed on as id; it is 0 when the
     * intent has no "id" extra, and managerBrand replaces it.
     */
    private int factoryId;
    private CanRVAdapter adapter;


    private String roomNum;
    private String brandImg;
    private String brandName;
    private String brandVideo;
    private String brandAddress;
    private String phone;

    private int type;//为1，则是店长版进入;为2，则是主动查看。
    /**
     * Coordinates forwarded to the brand video screen; managerBrand fills lat from the brand's y
     * and lgt from its x, and both are 0 when the intent lacks them.
     */
    private double lat;
    private double lgt;



    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_danceroom);
    }

    @Override
    public void initView() {
        factoryId = getIntent().getIntExtra("id", 0);
        // A missing "type" extra counts as 1, the manager path.
        type = getIntent().getIntExtra("type",1);
        brandName = getIntent().getStringExtra("brandName");
        brandImg = getIntent().getStringExtra("brandImg");
        brandVideo = getIntent().getStringExtra("brandVideo");
        brandAddress = getIntent().getStringExtra("brandAddress");
        roomNum = getIntent().getStringExtra("roomNum");
        phone = getIntent().getStringExtra("phone");
        lat = getIntent().getDoubleExtra("lat",0);
        lgt = getIntent().getDoubleExtra("lgt",0);

        tvTitle.setText("舞蹈室");
        tvDanceroomNum.setText("共" + roomNum + "间舞蹈室");
        Glide.with(mContext).load(brandImg).into(ivDanceroomImg);
        tvDanceroomName.setText(brandName);
        tvDanceroomAddress.setText(brandAddress);

        // Viewers who are only looking (type 2) get no add-room button; for type 1 it keeps
        // whatever visibility the layout gives it.
        if(type == 2)
            ivDanceroomAdd.setVisibility(View.GONE);

        // danceRoomList's success callback calls setList on the adapter created here, so the list
        // request must not complete before this runs.
        initRecycler();
    }

    @Override
    public void initData() {
        // The room list goes out first with the intent's factoryId; the managerBrand reply may
        // later change factoryId but does not reload the list itself.
        danceRoomList();
        if (type == 1)
            managerBrand();
    }

    @Override
    public void doEventBus(String msg) {
        // Any other message is ignored; "CreateRoom" reloads the room list and "CreateBrand"
        // refetches brand data, neither changing type.
        switch (msg) {
            case "CreateRoom":
                danceRoomList();
                break;
            case "CreateBrand":
                managerBrand();
                break;
        }
    }

    @OnClick({R.id.iv_danceroom_add, R.id.iv_title_back, R.id.ll_danceroom_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_danceroom_add://创建舞蹈室
                it = new Intent(mContext, CreateDanceroomActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
                break;
            case R.id.ll_danceroom_brand://查看舞蹈品牌店
                // Three outcomes: no video and type 1 opens brand creation with the brand id and
                // type 2; no video and type 2 does nothing; any video opens the video screen.
                if (TextUtils.isEmpty(brandVideo)) {
                    if (type == 1) {//没有视频的时候，并且是从管理界面点击进入,去创建舞蹈品牌店
                        it = new Intent(mContext, CreateBrandActivity.class);
                        it.putExtra("id", factoryId);
                        it.putExtra("type", 2);
                        startActivity(it);
                    }
                } else {//有舞蹈品牌视频时，前往查看视频
                    it = new Intent(mContext, BrandVideoActivity.class);
                    it.putExtra("id", factoryId);
                    // The video screen gets type 1 for the manager, or type 2 plus setType 3 for a
                    // viewer, along with the contact and location extras.
                    if (type == 1) {
                        it.putExtra("type", 1);
                    }else{
                        it.putExtra("type", 2);
                        it.putExtra("setType", 3);
                    }
                    it.putExtra("brandVideo", brandVideo);
                    it.putExtra("brandName", brandName);
                    it.putExtra("brandAddress", brandAddress);
                    it.putExtra("phone", phone);
                    it.putExtra("lat", lat);
                    it.putExtra("lgt", lgt);
                    startActivity(it);
                }
                break;

        }
    }

    private void initRecycler() {

        rvDanceroom.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new CanRVAdapter<DanceroomListBean.ObjBean.ListBean>
                (rvDanceroom, R.layout.item_danceroom) {

            @Override
            protected void setView(CanHolderHelper holder, int position, final DanceroomListBean.ObjBean.ListBean bean) {

                holder.setText(R.id.tv_item_danceroom_name, bean.getName());
                // Example: studentAmount 12, commentScore 5, commentAmount 3 and minPrice 99 show
                // as 累计12人到舞蹈室学习, 5分, 3条评论 and ¥99起.
                holder.setText(R.id.tv_item_danceroom_students, "累计"+bean.getStudentAmount()+"人到舞蹈室学习");
                holder.setText(R.id.tv_item_danceroom_star, bean.getCommentScore()+"分");
                holder.setText(R.id.tv_item_danceroom_comment, bean.getCommentAmount()+"条评论");
                holder.setText(R.id.tv_item_danceroom_price, "¥"+bean.getMinPrice()+"起");
                LinearLayout llDanceroom = holder.getView(R.id.ll_item_danceroom);
                ImageView ivDanceroom = holder.getImageView(R.id.iv_item_danceroom_img);
                Glide.with(mContext).load(bean.getPicFullUrl()).into(ivDanceroom);
                llDanceroom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only status 2 opens the detail screen; every other status shows the
                        // under-review toast. Numbers are turned into strings with +"" so the
                        // detail screen reads them as string extras.
                        if (bean.getStatus() == 2){//过审的舞蹈室才能查看。
                            it = new Intent(mContext, DanceroomDetailActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("danceroomName", bean.getName());
                            it.putExtra("danceroomImg",bean.getPicFullUrl());
                            // Manager (type 1) maps to detail type 2 and viewer (type 2) to detail
                            // type 3.
                            if(type == 1)//店长
                                it.putExtra("type", 2);
                            else
                                it.putExtra("type", 3);//会员
                            it.putExtra("brandVideo", bean.getVideoFullUrl());
                            it.putExtra("price", bean.getMinPrice()+"");
                            it.putExtra("commentNum", bean.getCommentAmount()+"");//评论条数
                            it.putExtra("studentNum", bean.getStudentAmount()+"");//学习人数
                            it.putExtra("score", bean.getCommentScore()+"");//评分
                            it.putExtra("freeScope", bean.getFreeScope()+"");//免费体验课人数
                            startActivity(it);
                        }else
                            ToastUtils.showShort(mContext,"舞蹈室正在审核中");
                    }
                });
            }

            // Left empty because each row's tap handling is set in setView instead.
            @Override
            protected void setItemListener(CanHolderHelper holder) {

            }
        };
        rvDanceroom.setAdapter(adapter);

    }

    /**
     * 舞蹈室列表
     */
    private void danceRoomList() {
        // Always asks for page 1 with size 10, so each request covers at most ten rooms and no
        // further page is fetched here.
        HashMap map = new HashMap<>();
        map.put("factoryId", factoryId);


        //分页
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "search/factory/danceroom/list", map, false
                , new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        DanceroomListBean bean = new Gson().fromJson(response, DanceroomListBean.class);
                        // The parsed list is handed to the adapter; on error only a toast appears
                        // and the current rows stay as they were.
                        adapter.setList(bean.getObj().getList());

                                              }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }


    /**
     * 店长管理舞蹈品牌
     */
    private void managerBrand() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/managerBrand", map, false
                , new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Overwrites every brand field from the reply and redraws the header, so
                        // values from the intent extras are replaced; the factoryId set here is
                        // what later room list reloads send.
                        BrandShopBean bean = new Gson().fromJson(response, BrandShopBean.class);
                        factoryId = bean.getObj().getId();
                        brandName = bean.getObj().getName();
                        brandImg = bean.getObj().getPicFullUrl();
                        brandVideo = bean.getObj().getVideoFullUrl();
                        brandAddress = bean.getObj().getFullAddress();
                        roomNum = bean.getObj().getDanceroomAmount() + ""; //舞蹈室的数量
                        phone = bean.getObj().getContactPhone();
                        lat = bean.getObj().getY();
                        lgt = bean.getObj().getX();
                        tvTitle.setText("舞蹈室");
                        tvDanceroomNum.setText("共" + roomNum + "间舞蹈室");
                        Glide.with(mContext).load(brandImg).into(ivDanceroomImg);
                        tvDanceroomName.setText(brandName);
                        tvDanceroomAddress.setText(brandAddress);

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and onViewClicked through DanceRoomActivity_ViewBinding after
        // the base class's onCreate returns.
        ButterKnife.bind(this);

    }



}
