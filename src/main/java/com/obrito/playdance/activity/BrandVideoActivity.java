/*
 * Plays one looping on-demand video for a brand or dance room, driven entirely by Intent extras,
 * and when "type" is 1 also shows a horizontal strip of that brand's dance rooms loaded from the
 * server. initView reads the extras, sets text and visibility, creates the TXVodPlayer and starts
 * playback. initData then requests the room list, and the response fills the adapter that
 * initRecycler built. Tapping a room reopens this same screen with type 2, which hides the strip
 * and the edit button. The isplay flag is shared by the click handler and onResume so that a pause
 * chosen by the user survives a trip to the background.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceroomListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * 品牌视频/舞室视频
 */
public class BrandVideoActivity extends BaseActivity {
    @BindView(R.id.txvv_brand_video)
    TXCloudVideoView txvvBrandVideo;

    @BindView(R.id.ivPlayThun)
    ImageView ivPlayThun;

    @BindView(R.id.iv_dance_play)
    ImageView iv_dance_play;

    @BindView(R.id.tv_brand_video_name)
    TextView tvBrandVideoName;

    @BindView(R.id.tv_brand_video_address)
    TextView tvBrandVideoAddress;

    @BindView(R.id.rv_brand_video)
    RecyclerView rvBrandVideo;

    @BindView(R.id.iv_brand_video_edit)
    ImageView ivBrandVideoEdit;

    /**
     * Id of the brand or room. It is sent as "factoryId" in the room-list request and passed on as
     * "id" by the edit button.
     */
    private int factoryId;
    /**
     * Read only when type is 1, where a value of 3 hides the edit button.
     */
    private int setType;
    /**
     * A value of 1 selects the brand layout with the room strip and brand editor. Any other value,
     * including the default 0 when the extra is absent, hides both and sends edit taps to
     * DanceroomDetailActivity.
     */
    private int type;
    private String videoUrl;
    private String brandAddress;

    private TXVodPlayer mVodPlayer;
    /**
     * True while playback is wanted. It starts true because initView begins playing at once. Only
     * the thumbnail tap changes it, and onResume reads it.
     */
    private boolean isplay = true;

    /**
     * Created only by initRecycler, so it stays null unless type is 1. danceRoomList, its only
     * user, runs under the same condition.
     */
    private CanRVAdapter adapter;

    private String danceroomName;
    private String danceroomImg;
    private String brandName;

    /**
     * These three values are forwarded unchanged to rooms opened from the strip, so a room page
     * dials and maps with the brand's phone and coordinates.
     */
    private String phone;
    private double lat;
    private double lgt;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Makes the status bar transparent with light icons and lets content draw behind it; this
        // is set up before the layout is inflated.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_brand_video);
    }

    @Override
    public void initView() {
        // Missing numeric extras fall back to 0, and missing string extras leave their fields
        // null, so an absent "brandVideo" passes null to startPlay.
        factoryId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        setType = getIntent().getIntExtra("setType", 0);
        videoUrl = getIntent().getStringExtra("brandVideo");
        danceroomName = getIntent().getStringExtra("danceroomName");
        danceroomImg = getIntent().getStringExtra("danceroomImg");
        brandName = getIntent().getStringExtra("brandName");
        brandAddress = getIntent().getStringExtra("brandAddress");
        phone = getIntent().getStringExtra("phone");
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lgt = getIntent().getDoubleExtra("lgt", 0.0);

        tvBrandVideoName.setText(brandName);
        tvBrandVideoAddress.setText(brandAddress);

        //如果是品牌舞室才显示舞室场景
        if (1 == type) {
            initRecycler();
            if (3 == setType) {
                ivBrandVideoEdit.setVisibility(View.GONE);
            }

        } else {
            rvBrandVideo.setVisibility(View.GONE);
            ivBrandVideoEdit.setVisibility(View.GONE);
        }

        //点播播放器
        mVodPlayer = new TXVodPlayer(this);
        //关联player对象与view
        mVodPlayer.setPlayerView(txvvBrandVideo);

        // Looping is enabled before startPlay so the very first run already repeats.
        mVodPlayer.setLoop(true);

        if (null == mVodPlayer) {
            return;
        }
        mVodPlayer.startPlay(videoUrl);
    }


    @Override
    public void initData() {
        // Only brand screens fetch rooms. This matches initRecycler's condition, so setList never
        // runs before the adapter exists.
        if (1 == type) {
            danceRoomList();
        }
    }

    @OnClick({R.id.iv_brand_video_back, R.id.iv_brand_video_edit, R.id.tv_brand_video_call, R.id.tv_brand_video_map, R.id.ivPlayThun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPlayThun:
                //视频高大于宽时铺满屏幕，否则按分辨率适配，然后切换播放/暂停
                if (mVodPlayer.getHeight() > mVodPlayer.getWidth()) {
                    mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                } else {
                    mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    Glide.with(mContext)
                            .load("")
                            .into(ivPlayThun);
                }
                if (null == mVodPlayer) {
                    return;
                }
                // Each tap flips isplay. For example, the first tap after launch sees true,
                // pauses, shows the iv_dance_play overlay and stores false; the next tap resumes,
                // hides the overlay and stores true.
                if (isplay) {
                    mVodPlayer.pause();
                    iv_dance_play.setVisibility(View.VISIBLE);
                    isplay = false;
                } else {
                    mVodPlayer.resume();

                    iv_dance_play.setVisibility(View.GONE);
                    isplay = true;
                }
                break;
            case R.id.iv_brand_video_back:
                onBackPressed();
                break;
            case R.id.iv_brand_video_edit:
                // Brand screens open CreateBrandActivity with type 1 to edit this brand. Other
                // screens open the room detail page with the room's name and image.
                if (1 == type) {
                    it = new Intent(mContext, CreateBrandActivity.class);
                    it.putExtra("id", factoryId);
                    it.putExtra("type", 1);
                    startActivity(it);
                } else {
                    it = new Intent(mContext, DanceroomDetailActivity.class);
                    it.putExtra("id", factoryId);
                    it.putExtra("danceroomName", danceroomName);
                    it.putExtra("danceroomImg", danceroomImg);
                    startActivity(it);
                }
                break;
            case R.id.tv_brand_video_call:
                it = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is required.
                it.setData(Uri.parse("tel:" + phone));
                startActivity(it);
                break;
            case R.id.tv_brand_video_map:
                // AddressActivity receives a fixed type of 2 along with the stored coordinates,
                // address and name.
                it = new Intent(mContext, AddressActivity.class);
                it.putExtra("type", 2);
                it.putExtra("lat", lat);
                it.putExtra("lgt", lgt);
                it.putExtra("address", brandAddress);
                it.putExtra("name", brandName);
                startActivity(it);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes when the screen returns to the foreground unless the user paused it, and hides
        // the paused icon.
        if (mVodPlayer != null && isplay) {
            mVodPlayer.resume();
            iv_dance_play.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Pausing here leaves isplay untouched, so onResume can tell a background trip apart from
        // a pause the user chose.
        super.onPause();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        // The video view is released only after the player has stopped, so nothing is still
        // rendering into it.
        if (txvvBrandVideo != null) {
            txvvBrandVideo.onDestroy();
        }
    }

    //品牌舞室场景适配
    private void initRecycler() {
        // The room strip scrolls horizontally and is not reversed.
        rvBrandVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CanRVAdapter<DanceroomListBean.ObjBean.ListBean>(rvBrandVideo, R.layout.item_brandvideo_room) {

            @Override
            protected void setView(final CanHolderHelper helper, int i, final DanceroomListBean.ObjBean.ListBean bean) {
                ImageView imageView = helper.getImageView(R.id.iv_item_brand_room);
                Glide.with(mContext)
                        .load(bean.getPicFullUrl())
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a new instance of this screen with type 2, showing the room's own
                        // video, name and address but no strip or edit button. The brand's phone
                        // and coordinates are reused for calling and the map.
                        it = new Intent(mContext, BrandVideoActivity.class);
                        it.putExtra("id", bean.getId());
                        it.putExtra("type", 2);
                        it.putExtra("brandVideo", bean.getVideoFullUrl());
                        it.putExtra("brandName", bean.getName());
                        it.putExtra("brandAddress", bean.getDetailAddress());
                        it.putExtra("phone", phone);
                        it.putExtra("lat", lat);
                        it.putExtra("lgt", lgt);
                        startActivity(it);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvBrandVideo.setAdapter(adapter);

    }

    //获取对应品牌下的舞室列表(品牌舞室场景列表)
    private void danceRoomList() {
        // Requests only the first page of up to 10 rooms and never loads further pages, so a brand
        // with 12 rooms shows its first 10.
        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", factoryId);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "search/factory/danceroom/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parses the whole response into DanceroomListBean and gives its list to the
                // adapter created in initRecycler.
                DanceroomListBean bean = new Gson().fromJson(result, DanceroomListBean.class);
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String error) {
                // On failure only a short toast is shown, and the strip keeps whatever it held.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

}
