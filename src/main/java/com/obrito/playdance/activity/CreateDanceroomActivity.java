/*
 * Runs a screen that creates a new dance room (intent type 1) or edits an existing one (type 2,
 * found by the intent id). It moves between a summary panel and two sub-panels, one for the text
 * fields and one for media. A picked image is cropped and a picked video is transcoded locally,
 * and their paths are held in danceImg and danceVideo. On save, storeToken fetches an upload token
 * and PLShortVideoUploader sends one file; onUploadVideoSuccess stores the returned key in picUrl
 * or videoUrl, then either starts the next upload or posts the create or update request. The
 * single uploadType field carries the stage of that chain between storeToken and the upload
 * callback.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceroomDetailBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CustomProgressDialog;
import com.obrito.playdance.view.RoundRelativeLayout;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import info.wangchen.simplehud.SimpleHUD;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements the uploader's progress and result listeners so that mShortVideoUploader, which
 * registers this activity in initView, delivers each upload outcome to onUploadVideoSuccess or
 * onUploadVideoFailed.
 */
public class CreateDanceroomActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    /**
     * The order of the ids fixes the list indexes: 0 is the summary panel, 1 the info panel and 2
     * the media panel, and showLayout shows the index equal to step.
     */
    @BindViews({R.id.ll_danceroomsetting_one, R.id.ll_danceroomsetting_two, R.id.ll_danceroomsetting_three})
    List<LinearLayout> layouts;
    @BindView(R.id.iv_danceroomsetting_img)
    ImageView ivDanceroomsettingImg;
    @BindView(R.id.iv_danceroomsetting_video)
    ImageView ivDanceroomsettingVideo;
    @BindView(R.id.et_danceroomsetting_name)
    EditText etDanceroomsettingName;
    @BindView(R.id.et_danceroomsetting_area)
    EditText etDanceroomsettingArea;
    @BindView(R.id.et_danceroomsetting_capacity)
    EditText etDanceroomsettingCapacity;
    @BindView(R.id.tv_danceroomsetting_info)
    TextView tvDanceroomsettingInfo;
    @BindView(R.id.tv_danceroomsetting_video)
    TextView tvDanceroomsettingVideo;
    @BindView(R.id.tv_danceroomsetting_title)
    TextView tvDanceroomsettingTitle;
    @BindView(R.id.tv_danceroomsetting_videotitle)
    TextView tvDanceroomsettingVideotitle;
    @BindView(R.id.tv_danceroomsetting_videodesc)
    TextView tvDanceroomsettingVideodesc;
    @BindView(R.id.rrl_danceroomsetting_video)
    RoundRelativeLayout rrlDanceroomsettingVideo;
    @BindView(R.id.rrl_danceroomsetting_imgshow)
    RoundRelativeLayout rrlDanceroomsettingImgshow;
    @BindView(R.id.txvv_danceroomsetting_video)
    TXCloudVideoView txvvDanceroomsettingVideo;
    @BindView(R.id.iv_danceroomsetting_videoadd)
    ImageView ivDanceroomsettingVideoadd;
    @BindView(R.id.iv_danceroomsetting_imgshow)
    ImageView ivDanceroomsettingImgshow;
    @BindView(R.id.iv_danceroomsetting_imgshowadd)
    ImageView ivDanceroomsettingImgshowadd;

    /**
     * step picks the visible panel (0 to 2); type is the screen mode from the intent; id is the
     * room sent to the detail and update requests; uploadType is the stage code of the running
     * upload chain.
     */
    private int step, type, id, uploadType;
    private CustomProgressDialog mProcessingDialog;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private PLShortVideoUploader mShortVideoUploader;
    private PLUploadSetting uploadSetting;
    private TXVodPlayer mVodPlayer;

    /**
     * danceImg and danceVideo are local paths of newly picked files and stay empty until the user
     * picks one, so a non-empty value means that file still needs uploading; picUrl and videoUrl
     * are storage keys, either loaded from the detail request or returned by an upload.
     */
    private String danceImg, picUrl, danceVideo, videoUrl;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_danceroom_setting);
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which gets the settings title and takes the edit branch on
        // save, but loads no details because initData only loads them for 2.
        type = getIntent().getIntExtra("type", 0);

        id = getIntent().getIntExtra("id", 0);
        step = 0;
        showLayout();

        if (type == 1){
            tvDanceroomsettingTitle.setText("新增舞蹈室");
        }else {
            tvDanceroomsettingTitle.setText("舞蹈室设置");
        }

        // The uploader is built once and its listeners are set before any storeToken call can
        // start an upload, so every upload result reaches this activity.
        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);

        // The looping player shows the picked or loaded video inside the media panel's video view
        // until the activity is destroyed.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(txvvDanceroomsettingVideo);
        mVodPlayer.setLoop(true);

        mProcessingDialog = new CustomProgressDialog(this);
    }

    @Override
    public void initData() {
        // Only edit mode fetches the existing room, which fills the fields and sets picUrl and
        // videoUrl so that saving without new media can reuse them.
        if (type == 2){
            danceRoomDetail();
        }
    }

    @OnClick({R.id.tv_danceroomsetting_back, R.id.tv_danceroomsetting_save,
            R.id.iv_danceroomsetting_img, R.id.iv_danceroomsetting_video, R.id.rrl_danceroomsetting_video,
            R.id.iv_danceroomsetting_infoback, R.id.iv_danceroomsetting_videoback, R.id.tv_danceroomsetting_videosave,
            R.id.tv_danceroomsetting_infosave, R.id.ll_danceroomsetting_info, R.id.ll_danceroomsetting_video,
            R.id.rrl_danceroomsetting_imgshow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_danceroomsetting_back:
                onBackPressed();
                break;
            // The checks run in order (name, area, capacity); the first empty field shows a toast
            // and stops the save.
            case R.id.tv_danceroomsetting_save:
                if (TextUtils.isEmpty(etDanceroomsettingName.getText().toString())){
                    ToastUtils.showShort(mContext, "请输入舞蹈室名称");
                    return;
                }
                if (TextUtils.isEmpty(etDanceroomsettingArea.getText().toString())){
                    ToastUtils.showShort(mContext, "请输入舞蹈室面积");
                    return;
                }
                if (TextUtils.isEmpty(etDanceroomsettingCapacity.getText().toString())){
                    ToastUtils.showShort(mContext, "请输入舞蹈室容纳人数");
                    return;
                }
                // In create mode, if both keys already exist the room is created at once;
                // otherwise both local files are required, and stage 1 uploads the image, after
                // which the callback starts stage 2 for the video and then calls danceRoomCreate.
                if (type == 1){
                    if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(videoUrl)){
                        if (TextUtils.isEmpty(danceImg)){
                            ToastUtils.showShort(mContext, "请上传图片");
                            return;
                        }
                        if (TextUtils.isEmpty(danceVideo)){
                            ToastUtils.showShort(mContext, "请上传视频");
                            return;
                        }
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(1);
                    }else {
                        danceRoomCreate();
                    }
                }else {
                    // In edit mode the stage depends on which files were newly picked: neither
                    // picked updates with the loaded keys; image only uses 11; video only uses 12;
                    // both use 21 and then 22. For example, if only a new video is picked,
                    // danceImg is empty, so stage 12 uploads the video and the update reuses the
                    // loaded picUrl.
                    if (TextUtils.isEmpty(danceImg) && TextUtils.isEmpty(danceVideo)){
                        danceRoomUpdate();
                    }else if (!TextUtils.isEmpty(danceImg) && TextUtils.isEmpty(danceVideo)){
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(11);
                    }else if (!TextUtils.isEmpty(danceVideo) && TextUtils.isEmpty(danceImg)){
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(12);
                    }else if (!TextUtils.isEmpty(danceVideo) && !TextUtils.isEmpty(danceImg)){
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(21);
                    }
                }
                break;
            case R.id.ll_danceroomsetting_info:
                step = 1;
                showLayout();
                break;
            case R.id.ll_danceroomsetting_video:
                step = 2;
                showLayout();
                break;
            // Switches the media panel to the image preview and pauses the video so it does not
            // keep playing while hidden.
            case R.id.iv_danceroomsetting_img:
                tvDanceroomsettingVideotitle.setText("舞蹈室图片");
                tvDanceroomsettingVideodesc.setText("上传关于舞蹈室的图片作为封面");
                rrlDanceroomsettingVideo.setVisibility(View.GONE);
                rrlDanceroomsettingImgshow.setVisibility(View.VISIBLE);
                ivDanceroomsettingVideo.setImageResource(R.mipmap.brandsetting_videounsel);
                ivDanceroomsettingImg.setImageResource(R.mipmap.brandsetting_imgsel);
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                break;
            // Switches back to the video preview and resumes the player that the image tab paused.
            case R.id.iv_danceroomsetting_video:
                tvDanceroomsettingVideotitle.setText("舞蹈室视频");
                tvDanceroomsettingVideodesc.setText("上传一段视频介绍您的舞蹈室");
                rrlDanceroomsettingVideo.setVisibility(View.VISIBLE);
                rrlDanceroomsettingImgshow.setVisibility(View.GONE);
                ivDanceroomsettingVideo.setImageResource(R.mipmap.brandsetting_videoadd);
                ivDanceroomsettingImg.setImageResource(R.mipmap.brandsetting_img);
                if (mVodPlayer != null) {
                    mVodPlayer.resume();
                }
                break;
            case R.id.iv_danceroomsetting_infoback:
                step = 0;
                showLayout();
                break;
            // Checks the same three fields as the final save, then returns to the summary and
            // shows the entered name there.
            case R.id.tv_danceroomsetting_infosave:
                if (TextUtils.isEmpty(etDanceroomsettingName.getText().toString())){
                    ToastUtils.showShort(mContext, "请输入舞蹈室名称");
                    return;
                }
                if (TextUtils.isEmpty(etDanceroomsettingArea.getText().toString())){
                    ToastUtils.showShort(mContext, "请输入舞蹈室面积");
                    return;
                }
                if (TextUtils.isEmpty(etDanceroomsettingCapacity.getText().toString())){
                    ToastUtils.showShort(mContext, "请输入舞蹈室容纳人数");
                    return;
                }
                step = 0;
                showLayout();
                tvDanceroomsettingInfo.setText(etDanceroomsettingName.getText().toString());
                break;
            case R.id.iv_danceroomsetting_videoback:
                step = 0;
                showLayout();
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                break;
            // Local files are demanded only when a storage key is missing, so in edit mode with
            // both keys loaded this closes without new picks. No upload happens here; files go up
            // only on the final save.
            case R.id.tv_danceroomsetting_videosave:
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(videoUrl)){
                    if (TextUtils.isEmpty(danceImg)){
                        ToastUtils.showShort(mContext, "请上传图片");
                        return;
                    }
                    if (TextUtils.isEmpty(danceVideo)){
                        ToastUtils.showShort(mContext, "请上传视频");
                        return;
                    }
                }
                step = 0;
                showLayout();
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                tvDanceroomsettingVideo.setText("已上传");
                break;
            case R.id.rrl_danceroomsetting_imgshow:
                // Opens a single-image picker with cropping fixed at a 27:17 ratio; on cancel, the
                // previous selection is kept.
                PictureSelector.create(CreateDanceroomActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(false)
                        .isEnableCrop(true)
                        .withAspectRatio(27, 17)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The first result's crop path is stored, because cropping is
                                // enabled and that file is the one to upload.
                                danceImg = result.get(0).getCutPath();
                                Glide.with(mContext).load(danceImg).into(ivDanceroomsettingImgshow);
                                ivDanceroomsettingImgshowadd.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rrl_danceroomsetting_video:
                PictureSelector.create(CreateDanceroomActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Uses the real file path of the first picked video as the
                                // transcoder's source.
                                String srcFilePath = result.get(0).getRealPath();

                                // A new transcoder is made for each pick and writes to the fixed
                                // path Const.TRANSCODE_FILE_PATH, so a later transcode writes to
                                // the same output location.
                                mShortVideoTranscoder = new PLShortVideoTranscoder(CreateDanceroomActivity.this, srcFilePath, Const.TRANSCODE_FILE_PATH);
                                mProcessingDialog.show();
                                // Keeps the source width and height and asks for a bitrate of 3000
                                // * 1000 = 3,000,000; the progress dialog stays up until a
                                // listener callback dismisses it.
                                mShortVideoTranscoder.transcode(mShortVideoTranscoder.getSrcWidth(), mShortVideoTranscoder.getSrcHeight(), 3000 * 1000, new PLVideoSaveListener() {
                                    @Override
                                    public void onSaveVideoSuccess(String s) {
                                        // Success work is posted with runOnUiThread so the dialog,
                                        // views and player are touched on the main thread whatever
                                        // thread the transcoder calls back on.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProcessingDialog.dismiss();
                                                // The transcoded output path s, not the source file,
                                                // becomes danceVideo, so it is what gets previewed
                                                // and later uploaded.
                                                danceVideo = s;
                                                ivDanceroomsettingVideoadd.setVisibility(View.GONE);
                                                if (mVodPlayer == null){
                                                    return;
                                                }
                                                mVodPlayer.startPlay(danceVideo);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onSaveVideoFailed(int i) {
                                        // On failure only the dialog is closed; danceVideo keeps
                                        // any earlier value.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mProcessingDialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onProgressUpdate(float v) {

                                    }

                                    @Override
                                    public void onSaveVideoCanceled() {
                                        mProcessingDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed: on a sub-panel it returns to the summary without leaving the
        // screen, and on the summary it hides the keyboard before leaving.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://监听返回键
                if (step > 0){
                    step = 0;
                    showLayout();
                }else {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etDanceroomsettingName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    onBackPressed();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exactly one of the three panels is shown when step is 0 to 2; any other value would hide all
     * of them. The bound 3 matches the three ids bound to layouts.
     */
    private void showLayout(){
        for (int i=0; i<3; i++){
            if (i == step){
                layouts.get(i).setVisibility(View.VISIBLE);
            }else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the room id and fills the form from the reply's obj. Area and capacity are joined with
     * an empty string to turn them into text. The keys are stored for reuse on save, while the
     * full URLs are used only for display.
     */
    private void danceRoomDetail(){
        HashMap params = new HashMap<>();
        params.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/detail", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceroomDetailBean danceroomDetailBean = new Gson().fromJson(result, DanceroomDetailBean.class);
                etDanceroomsettingName.setText(danceroomDetailBean.getObj().getName());
                etDanceroomsettingArea.setText(danceroomDetailBean.getObj().getArea() + "");
                etDanceroomsettingCapacity.setText(danceroomDetailBean.getObj().getCapacity() + "");

                tvDanceroomsettingInfo.setText(danceroomDetailBean.getObj().getName());

                picUrl = danceroomDetailBean.getObj().getPicUrl();
                videoUrl = danceroomDetailBean.getObj().getVideoUrl();

                Glide.with(mContext).load(danceroomDetailBean.getObj().getPicFullUrl()).into(ivDanceroomsettingImgshow);
                ivDanceroomsettingImgshowadd.setVisibility(View.GONE);
                ivDanceroomsettingVideoadd.setVisibility(View.GONE);
                // With no player the method returns here, so the video summary label is not set.
                if (mVodPlayer == null){
                    return;
                }
                mVodPlayer.startPlay(danceroomDetailBean.getObj().getVideoFullUrl());
                // startPlay has already been called whatever the URL is; the label is only set
                // when the full video URL is non-empty.
                if (!TextUtils.isEmpty(danceroomDetailBean.getObj().getVideoFullUrl())){
                    tvDanceroomsettingVideo.setText("已上传");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Both keys must be present. This method is reached directly from save when nothing new was
     * picked, and from stages 11, 12 and 22. Unlike create, it also sends the room id.
     */
    private void danceRoomUpdate(){
        if (TextUtils.isEmpty(picUrl)){
            ToastUtils.showShort(mContext, "上传图片未成功");
            return;
        }
        if (TextUtils.isEmpty(videoUrl)){
            ToastUtils.showShort(mContext, "上传视频未成功");
            return;
        }
        HashMap params = new HashMap<>();
        params.put("id", id);
        params.put("name", etDanceroomsettingName.getText().toString());
        params.put("area", etDanceroomsettingArea.getText().toString());
        params.put("capacity", etDanceroomsettingCapacity.getText().toString());
        params.put("videoUrl", videoUrl);
        params.put("picUrl", picUrl);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/update", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "提交成功");
                // The "CreateRoom" string on the default EventBus lets any subscriber react to the
                // change; it is posted before onBackPressed leaves the screen.
                EventBus.getDefault().post("CreateRoom");
                onBackPressed();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Sends the same fields as danceRoomUpdate minus the id, and is reached from save when both
     * keys exist or after stage 2 succeeds.
     */
    private void danceRoomCreate(){
        if (TextUtils.isEmpty(picUrl)){
            ToastUtils.showShort(mContext, "上传图片未成功");
            return;
        }
        if (TextUtils.isEmpty(videoUrl)){
            ToastUtils.showShort(mContext, "上传视频未成功");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("name", etDanceroomsettingName.getText().toString());
        params.put("area", etDanceroomsettingArea.getText().toString());
        params.put("capacity", etDanceroomsettingCapacity.getText().toString());
        params.put("videoUrl", videoUrl);
        params.put("picUrl", picUrl);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/danceroom/create", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "提交成功");
                EventBus.getDefault().post("CreateRoom");
                onBackPressed();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * The parameter shadows the type field and here means an upload stage code, not the screen
     * mode. A fresh token is fetched for each single upload, and on error the loading HUD is
     * closed and the chain stops.
     */
    private void storeToken(final int type){
        HashMap<String, String> params = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                StoreTokenBean storeTokenBean = new Gson().fromJson(result, StoreTokenBean.class);
                // uploadType is set before startUpload so the upload callback knows which stage
                // finished.
                uploadType = type;
                // Odd codes (1, 11, 21) upload danceImg and even codes (2, 12, 22) upload
                // danceVideo; any other code starts nothing and leaves the HUD showing.
                if (type == 1){
                    mShortVideoUploader.startUpload(danceImg, storeTokenBean.getObj());
                }else if (type == 2){
                    mShortVideoUploader.startUpload(danceVideo, storeTokenBean.getObj());
                }else if (type == 11){
                    mShortVideoUploader.startUpload(danceImg, storeTokenBean.getObj());
                }else if (type == 12){
                    mShortVideoUploader.startUpload(danceVideo, storeTokenBean.getObj());
                }else if (type == 21){
                    mShortVideoUploader.startUpload(danceImg, storeTokenBean.getObj());
                }else if (type == 22){
                    mShortVideoUploader.startUpload(danceVideo, storeTokenBean.getObj());
                }
            }

            @Override
            public void onError(String msg) {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    @Override
    public void onUploadProgress(String s, double v) {

    }

    /**
     * The reply is parsed into UploadBean and its key is stored according to the stage. Stages 1
     * and 21 keep the HUD showing and chain into 2 and 22 for the video; the final stages close
     * the HUD and submit. For example: 21 stores picUrl and calls storeToken(22), then 22 stores
     * videoUrl and calls danceRoomUpdate.
     */
    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        UploadBean uploadBean = new Gson().fromJson(jsonObject.toString(), UploadBean.class);
        Log.d("onUploadVideoSuccess", jsonObject.toString());
        if (uploadType == 1){
            picUrl = uploadBean.getKey();
            storeToken(2);
        }else if (uploadType == 2){
            SimpleHUD.dismiss();
            videoUrl = uploadBean.getKey();
            danceRoomCreate();
        }else if (uploadType == 11){
            SimpleHUD.dismiss();
            picUrl = uploadBean.getKey();
            danceRoomUpdate();
        }else if (uploadType == 12){
            SimpleHUD.dismiss();
            videoUrl = uploadBean.getKey();
            danceRoomUpdate();
        }else if (uploadType == 21){
            picUrl = uploadBean.getKey();
            storeToken(22);
        }else if (uploadType == 22){
            SimpleHUD.dismiss();
            videoUrl = uploadBean.getKey();
            danceRoomUpdate();
        }
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, s);
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (txvvDanceroomsettingVideo != null) {
            txvvDanceroomsettingVideo.onDestroy();
        }
    }
}
