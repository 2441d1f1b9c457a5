/*
 * Edits one of three sections of a course, picked by the "type" extra: 1 shows the name,
 * description and dance-kind fields, 2 shows the price field, and 3 shows the cover image and
 * intro video. When "setType" is 2 or 4, the fields are filled from intent extras, and for type 3
 * the existing cover is loaded and the existing video starts playing. Each save button checks its
 * own inputs, then returns them with setResult, using result code 1, 2 or 3 to match the section,
 * and finishes. Dance kinds are fetched once in initData into danceList, which the bottom dialog
 * lists when the kind row is tapped. A picked video is transcoded to a local file before playback.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CustomProgressDialog;
import com.obrito.playdance.view.RoundRelativeLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseDescActivity extends BaseActivity {

    @BindViews({R.id.ll_coursedesc_one, R.id.ll_coursedesc_two, R.id.ll_coursedesc_three})
    List<LinearLayout> layouts;
    @BindView(R.id.iv_coursedesc_img)
    ImageView ivCoursedescImg;
    @BindView(R.id.iv_coursedesc_video)
    ImageView ivCoursedescVideo;
    @BindView(R.id.rrl_coursedesc_imgshow)
    RoundRelativeLayout rrlCoursedescImgshow;
    @BindView(R.id.rrl_coursedesc_video)
    RoundRelativeLayout rrlCoursedescVideo;
    @BindView(R.id.iv_coursedesc_imgshow)
    ImageView ivCoursedescImgshow;
    @BindView(R.id.et_coursedesc_name)
    EditText etCoursedescName;
    @BindView(R.id.et_coursedesc_desc)
    EditText etCoursedescDesc;
    @BindView(R.id.tv_coursedesc_videotitle)
    TextView tvCoursedescVideotitle;
    @BindView(R.id.tv_coursedesc_videodesc)
    TextView tvCoursedescVideodesc;
    @BindView(R.id.iv_coursedesc_imgshowadd)
    ImageView ivCoursedescImgshowadd;
    @BindView(R.id.iv_coursedesc_videoadd)
    ImageView ivCoursedescVideoadd;
    @BindView(R.id.txvv_coursedesc_video)
    TXCloudVideoView txvvCoursedescVideo;
    @BindView(R.id.tv_coursedesc_kind)
    TextView tvCoursedescKind;
    @BindView(R.id.et_coursedesc_price)
    EditText etCoursedescPrice;

    /**
     * Which section is visible, from 1 to 3, and also the result code its save button returns.
     */
    private int type;
    /**
     * Only 2 or 4 cause the fields to be prefilled from intent extras in initView.
     */
    private int setType;
    /**
     * Local path of the cropped cover picked in this session, or null if none was picked.
     */
    private String courseImg;
    /**
     * Path of the transcoded video file, set only by a successful transcode.
     */
    private String courseVideo;
    private CustomProgressDialog mProcessingDialog;
    private TXVodPlayer mVodPlayer;
    private PLShortVideoTranscoder mShortVideoTranscoder;

    /**
     * Rebuilt each time the kind dialog opens, so it only lives as long as that dialog.
     */
    private CanRVAdapter danceAdapter;
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();
    private String danceType;//舞种类型

    /**
     * Values read from the intent when prefilling. Saving reads the edit fields, not these.
     */
    private String name, desc, price;
    /**
     * Media already present from the intent, used as fallbacks when saving type 3 without new
     * picks.
     */
    private String picFullUrl, videoFullUrl;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_desc);
    }

    @Override
    public void initView() {
        // A missing "type" defaults to 1, the name and description section.
        type = getIntent().getIntExtra("type", 1);
        setType = getIntent().getIntExtra("setType", 1);

        // Only the layout at index type - 1 is shown. For example, type 3 shows index 2, the media
        // section, and hides the other two. A type outside 1 to 3 hides all three.
        for (int i = 0; i < 3; i++) {
            if (i == (type - 1)) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }

        // The player is bound to the video view once and loops, so a selected intro video repeats
        // until paused.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(txvvCoursedescVideo);
        mVodPlayer.setLoop(true);

        mProcessingDialog = new CustomProgressDialog(this);

        if ((setType == 2) || (setType == 4)) {
            name = getIntent().getStringExtra("name");
            desc = getIntent().getStringExtra("desc");
            danceType = getIntent().getStringExtra("danceType");
            price = getIntent().getStringExtra("price");
            picFullUrl = getIntent().getStringExtra("picFullUrl");
            videoFullUrl = getIntent().getStringExtra("videoFullUrl");

            etCoursedescName.setText(name);
            etCoursedescDesc.setText(desc);
            tvCoursedescKind.setText(danceType);
            etCoursedescPrice.setText(price);

            // Only the media section shows a preview, so the image and video are loaded only when
            // type is 3. Hiding the "add" icons marks both slots as filled.
            if (type == 3) {
                Glide.with(mContext).load(picFullUrl).into(ivCoursedescImgshow);
                ivCoursedescImgshowadd.setVisibility(View.GONE);

                ivCoursedescVideoadd.setVisibility(View.GONE);

                if (mVodPlayer == null)
                    return;
                mVodPlayer.startPlay(videoFullUrl);
            }
        }
    }

    /**
     * Starts the dance-kind request. Its result fills danceList asynchronously, so the dialog may
     * show an empty grid if it opens before the response arrives.
     */
    @Override
    public void initData() {
        //获取舞蹈种类
        danceType();
    }

    /**
     * Resumes playback paused by onPause, keeping the looping video in step with the screen being
     * visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
    }

    /**
     * Stops the player and releases the video view so playback does not go on after the screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (txvvCoursedescVideo != null) {
            txvvCoursedescVideo.onDestroy();
        }
    }

    @OnClick({R.id.iv_coursedesc_oneback, R.id.tv_coursedesc_onesave, R.id.iv_coursedesc_twoback,
            R.id.tv_coursedesc_twosave, R.id.iv_coursedesc_imgback, R.id.iv_coursedesc_img,
            R.id.rrl_coursedesc_imgshow, R.id.iv_coursedesc_video, R.id.tv_coursedesc_imgsave,
            R.id.rrl_coursedesc_video, R.id.ll_coursedesc_kind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three back buttons share one path, since only one section's header is visible at
            // a time.
            case R.id.iv_coursedesc_imgback:
            case R.id.iv_coursedesc_oneback:
            case R.id.iv_coursedesc_twoback:
                onBackPressed();
                break;
            case R.id.ll_coursedesc_kind:
                showPop();
                break;
            // Checks run in order: dance kind, name, then description. The first empty one shows a
            // toast and stops the save.
            case R.id.tv_coursedesc_onesave:
                if (TextUtils.isEmpty(tvCoursedescKind.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择舞种");
                    return;
                }
                if (TextUtils.isEmpty(etCoursedescName.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入课程名称");
                    return;
                }
                if (TextUtils.isEmpty(etCoursedescDesc.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入课程描述");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name", etCoursedescName.getText().toString());
                bundle.putString("desc", etCoursedescDesc.getText().toString());
                // Sends the danceType field rather than the label text. This is the key chosen in
                // the dialog, the first fetched key, or the value read from the intent.
                bundle.putString("danceType", danceType);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
                break;
            // Only emptiness is checked, so any non-empty text in the price field is returned.
            case R.id.tv_coursedesc_twosave:
                if (TextUtils.isEmpty(etCoursedescPrice.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入价格");
                    return;
                }
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putString("price", etCoursedescPrice.getText().toString());
                intent1.putExtras(bundle1);
                setResult(2, intent1);
                finish();
                break;
            // Switches the media panel to the cover picker. The video is paused so it does not
            // keep playing while hidden.
            case R.id.iv_coursedesc_img:
                tvCoursedescVideotitle.setText("课程图片");
                tvCoursedescVideodesc.setText("上传关于课程的图片作为封面");
                rrlCoursedescVideo.setVisibility(View.GONE);
                rrlCoursedescImgshow.setVisibility(View.VISIBLE);
                ivCoursedescVideo.setImageResource(R.mipmap.brandsetting_videounsel);
                ivCoursedescImg.setImageResource(R.mipmap.brandsetting_imgsel);
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                break;
            // Switches back to the video panel and resumes the looping player that the image tab
            // paused.
            case R.id.iv_coursedesc_video:
                tvCoursedescVideotitle.setText("视频课程简介");
                tvCoursedescVideodesc.setText("上传一段视频介绍您的课程");
                rrlCoursedescVideo.setVisibility(View.VISIBLE);
                rrlCoursedescImgshow.setVisibility(View.GONE);
                ivCoursedescVideo.setImageResource(R.mipmap.brandsetting_videoadd);
                ivCoursedescImg.setImageResource(R.mipmap.brandsetting_img);
                if (mVodPlayer != null) {
                    mVodPlayer.resume();
                }
                break;
            case R.id.rrl_coursedesc_imgshow:
                // Single-image pick with cropping enabled at a 27:17 aspect ratio. Because of the
                // crop, the result's cut path is used, not the original.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .isPreviewImage(false)// 是否预览图片
                        .isEnableCrop(true)// 是否裁剪
                        .withAspectRatio(27, 17)
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // With single selection, only the first entry of the result is
                                // read.
                                courseImg = result.get(0).getCutPath();
                                Glide.with(mContext).load(courseImg).into(ivCoursedescImgshow);
                                ivCoursedescImgshowadd.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.rrl_coursedesc_video:
                // Single-video pick. Its real file path is handed to the transcoder rather than
                // played directly.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .isCompress(true)
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                String videoPath = result.get(0).getRealPath();
                                // A new transcoder is created for each pick, writing to the fixed
                                // path in Const.TRANSCODE_FILE_PATH. The progress dialog stays up
                                // until one of the save callbacks dismisses it.
                                mShortVideoTranscoder = new PLShortVideoTranscoder(CourseDescActivity.this, videoPath, Const.TRANSCODE_FILE_PATH);
                                mProcessingDialog.show();

                                // 以源视频宽高、3000000 码率转码
                                mShortVideoTranscoder.transcode(mShortVideoTranscoder.getSrcWidth(), mShortVideoTranscoder.getSrcHeight(), 3000000, new PLVideoSaveListener() {
                                    @Override
                                    public void onSaveVideoSuccess(final String destFile) {
                                        //处理完成
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProcessingDialog.dismiss();
                                                // courseVideo is set only on success. A failed
                                                // transcode clears it.
                                                courseVideo = destFile;
                                                // Hiding the add icon shows the slot as filled, and
                                                // the looping player then plays the new local file.
                                                ivCoursedescVideoadd.setVisibility(View.GONE);

                                                if (mVodPlayer == null)
                                                    return;
                                                mVodPlayer.startPlay(courseVideo);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSaveVideoFailed(final int errorCode) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProcessingDialog.dismiss();
                                                courseVideo = null;
                                                // The add icon comes back and the error code is
                                                // shown, so the user can pick another video.
                                                ivCoursedescVideoadd.setVisibility(View.VISIBLE);
                                                ToastUtils.showShort(mContext, "视频处理失败：" + errorCode);
                                            }
                                        });
                                    }

                                    // Cancellation only dismisses the dialog. courseVideo keeps
                                    // whatever value it had.
                                    @Override
                                    public void onSaveVideoCanceled() {
                                        mProcessingDialog.dismiss();
                                    }

                                    @Override
                                    public void onProgressUpdate(float percentage) {
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.tv_coursedesc_imgsave:
                // The media section requires a cover and a video, either picked here or already
                // present from the intent.
                if (type == 3) {
                    if (TextUtils.isEmpty(courseImg) && TextUtils.isEmpty(picFullUrl)) {
                        ToastUtils.showShort(mContext, "请上传课程封面");
                        return;
                    }
                    if (TextUtils.isEmpty(courseVideo) && TextUtils.isEmpty(videoFullUrl)) {
                        ToastUtils.showShort(mContext, "请上传课程视频");
                        return;
                    }
                }
                // Either path may be null here. That happens when the existing cover or video from
                // the intent was kept instead of a new pick, or when the type is not 3.
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("courseImg", courseImg);
                bundle2.putString("courseVideo", courseVideo);
                intent2.putExtras(bundle2);
                setResult(3, intent2);
                finish();
                break;
        }
    }

    /**
     * Shows a shared bottom-sheet layout with its other parts hidden, leaving only a three-column
     * grid of dance kinds.
     */
    private void showPop() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_createclass)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout llKind = holder.getView(R.id.ll_popcreate_kind);
                        TextView tvCancel = holder.getView(R.id.tv_popcreate_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_popcreate_confirm);
                        TextView tvTitle = holder.getView(R.id.tv_popcreate_title);

                        RecyclerView rvKind = holder.getView(R.id.rv_popcreate_kind);
                        RecyclerView rvDanceRoom = holder.getView(R.id.rv_popcreate_danceroom);
                        WheelView wvKkind = holder.getView(R.id.wv_popcreate_kind);
                        WheelView wvLevel = holder.getView(R.id.wv_popcreate_level);

                        // The shared layout also holds a kind wheel, a level wheel and a
                        // dance-room list. Only the kind grid is made visible here.
                        tvTitle.setText("舞蹈种类");
                        llKind.setVisibility(View.GONE);
                        rvDanceRoom.setVisibility(View.GONE);
                        rvKind.setVisibility(View.VISIBLE);

                        rvKind.setLayoutManager(new GridLayoutManager(mContext, 3));
                        danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rvKind, R.layout.item_popdancetype) {
                            @Override
                            protected void setView(CanHolderHelper holder, int position, DanceTypeBean.ObjBean bean) {
                                TextView tv = holder.getTextView(R.id.tv_item_popdancetype);
                                tv.setText(bean.getName());
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a kind applies it at once: the key goes into
                                        // danceType for the save result, the name goes into the
                                        // label, and the dialog closes.
                                        danceType = bean.getKey();
                                        tvCoursedescKind.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });

                            }

                            @Override
                            protected void setItemListener(CanHolderHelper holder) {

                            }
                        };
                        rvKind.setAdapter(danceAdapter);
                        // The adapter is given the same danceList that danceType() fills, so it
                        // shows whatever kinds have arrived by the time the dialog opens.
                        danceAdapter.setList(danceList);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Confirm only closes the dialog, because a selection is already applied
                        // when its grid item is tapped.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    //获取舞蹈种类
    private void danceType() {
        // The request sends no parameters, only the fixed dance-type endpoint.
        HashMap<String, String> params = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed as a DanceTypeBean, and its obj list is appended to
                // danceList.
                DanceTypeBean danceTypeBean = new Gson().fromJson(result, DanceTypeBean.class);
                danceList.addAll(danceTypeBean.getObj());
                // The fallback is skipped when the list is empty or when danceType already holds a
                // value from the intent or an earlier pick.
                if (!danceList.isEmpty() && TextUtils.isEmpty(danceType)) {
                    // When no value was read from the intent, danceType becomes the first
                    // entry's key.
                    danceType = danceList.get(0).getKey();
                }
            }

            @Override
            public void onError(String error) {
                // On failure danceList stays empty and the error text is shown as a toast.
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
