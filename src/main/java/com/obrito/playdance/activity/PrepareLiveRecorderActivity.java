/*
 * Runs the pre-broadcast screen: a camera preview with beauty and camera-switch toggles, a cover
 * picker, a title field and a city label, plus a dialog for scheduling a notice instead of going
 * live now. On start-up the uploader and streaming manager are built, location permission leads to
 * a one-shot location fix, and two requests load the real-name status and the current room state.
 * Pressing start runs storeToken, then the cover upload, then onUploadVideoSuccess, then
 * createLiveRecorder, which opens LiveRecorderActivity with the beauty and camera flags. The
 * fields livePhoto, picUrl, locationCity, authStatus and prepareLiveBean are written by these
 * callbacks and read by later steps. The streaming manager follows the activity lifecycle through
 * resume, pause and destroy.
 */
package com.obrito.playdance.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.DataPinkAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.AuthInfoBean;
import com.obrito.playdance.bean.PrepareLiveBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CameraPreviewFrameView;
import com.obrito.playdance.view.RoundImageView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import info.wangchen.simplehud.SimpleHUD;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PrepareLiveRecorderActivity extends BaseActivity implements StreamingStateChangedListener,
        StreamingSessionListener, StreamStatusCallback, AudioSourceCallback, AMapLocationListener, PLUploadProgressListener, PLUploadResultListener {
    private static final String TAG = "PrepareLiveRecorderActivity";

    /**
     * Starts true because initVideoView opens the front camera. Flipped on each switch and handed
     * to LiveRecorderActivity so the live screen opens the same camera.
     */
    private boolean mIsFaceCamera = true;

    /**
     * Starts true to match the beauty filter set in initVideoView. Flipped by the beauty button
     * and passed on to LiveRecorderActivity.
     */
    private boolean mIsNeedFB = true;


    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewSurfaceView;

    /**
     * Assigned in initVideoView and bound to the preview view; onResume, onPause and onDestroy
     * call it without a null check.
     */
    private MediaStreamingManager mMediaStreamingManager;
    @BindView(R.id.iv_livePhoto)
    RoundImageView ivLivePhoto;
    @BindView(R.id.et_LiveTitle)
    AppCompatEditText etLiveTitle;
    @BindView(R.id.tv_locationCity)
    TextView tvLocationCity;
    /**
     * City from the last successful location fix; null until one arrives. The label toggles
     * restore it after the prompt text has been shown.
     */
    private String locationCity;
    /**
     * Local path of the cropped cover image; null until the picker returns. Start is refused while
     * it is null, and storeToken uploads this file.
     */
    private String livePhoto;
    @BindView(R.id.ll_addImage)
    LinearLayout llAddImage;
    @BindView(R.id.tv_livePasswordState)
    TextView tvLivePasswordState;
    @BindView(R.id.tv_noticeTime)
    TextView tvNoticeTime;

    /**
     * Shown in place of a city, and also used as a marker: whenever a label reads exactly this
     * text, the requests send an empty place.
     */
    private static final String locationNoticeString = "开启定位,获得更多关注";
    /**
     * Room info from getMyLiveRoomInfo; null until that response arrives. Status 2 is the case in
     * which the notice time label and the dialog's delete option are shown. onClickNotice does
     * nothing while this is null.
     */
    private PrepareLiveBean.ObjBean prepareLiveBean;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Black status bar with light icons; fitsSystemWindows needs the color given in the same
        // chain, as the inline note says.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .keyboardEnable(false)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0F)
                .init();
        setContentView(R.layout.act_prepare_live_recorder);

    }

    /**
     * Used here only to upload the cover image; progress and results come back through this
     * activity's PLUpload listener methods.
     */
    private PLShortVideoUploader mShortVideoUploader;
    private PLUploadSetting uploadSetting;

    @Override
    public void initView() {
        // A default upload setting; the upload token is supplied per call in storeToken.
        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
        initVideoView();
        requirePermission();
    }

    /**
     * Builds the encoding profile and camera setting, binds the manager to the preview view, and
     * calls prepare before attaching the listeners. Any exception is printed and swallowed.
     */
    private void initVideoView() {
        try {
            StreamingProfile mProfile = new StreamingProfile();
            // Video and audio quality and encoding size are passed as the library's numeric
            // presets; the rate-control mode favours picture quality.
            mProfile.setVideoQuality(20).setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
            CameraStreamingSetting mCameraStreamingSetting = new CameraStreamingSetting();
            // The front camera and the beauty filter match the initial values of mIsFaceCamera and
            // mIsNeedFB, so the flags describe the preview from the start.
            mCameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT).setContinuousFocusModeEnabled(true)
                    .setBuiltInFaceBeautyEnabled(true).setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            // Software encoding for both video and audio. This activity registers itself for
            // state, session, status and audio callbacks.
            mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            mMediaStreamingManager.prepare(mCameraStreamingSetting, mProfile);
            mMediaStreamingManager.setStreamingStateListener(this);

            mMediaStreamingManager.setStreamingSessionListener(this);
            mMediaStreamingManager.setStreamStatusCallback(this);
            mMediaStreamingManager.setAudioSourceCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The two requests run independently. The auth check may raise a blocking dialog, and the
        // room request sets the notice-time label.
        authInfo();
        getMyLiveRoomInfo();
    }

    @Override
    public void finish() {
        // Applies the exit animation on every finish, including the one after the live room is
        // launched.
        super.finish();
        overridePendingTransition(0, R.anim.pop_exit_anim);

    }

    /**
     * Called from onResume, so the password label refreshes when the user returns from
     * SetLivePasswordActivity. livePermission 2 shows the label; a missing field reads as 0 and
     * hides it; a missing obj leaves it unchanged.
     */
    private void getLivePasswordInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getInfo("token"));
        HttpBusiness.getInstance().postMap(mContext, "front/setting/userSecretInfo", params, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            JSONObject objJson = jsonObject.optJSONObject("obj");
                            if (objJson != null) {
                                int livePwd = objJson.optInt("livePermission");
                                // Example: {"obj":{"livePermission":2}} shows the label, and
                                // {"obj":{}} hides it.
                                tvLivePasswordState.setVisibility(livePwd == 2 ? View.VISIBLE : View.GONE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * 获取我的直播间房间信息
     */
    private void getMyLiveRoomInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getInfo("token"));
        HttpBusiness.getInstance().postMap(mContext, "front/live/getMyLiveRoom", params, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        // The obj is stored even when null, which turns the notice dialog button
                        // into a no-op until a later call returns a room.
                        prepareLiveBean = new Gson().fromJson(data, PrepareLiveBean.class).obj;
                        if (prepareLiveBean != null) {
                            if (prepareLiveBean.status == 2) {
                                tvNoticeTime.setVisibility(View.VISIBLE);
                                // The label shows the notice time followed by a fixed suffix.
                                tvNoticeTime.setText(String.format("%s 开播", prepareLiveBean.noticeTime));
                            } else {
                                tvNoticeTime.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });

    }

    public void onClickBack(View view) {
        // Goes through the overridden finish, so the exit animation plays.
        finish();
    }

    @OnClick(R.id.iv_beautiful)
    void onClickBeautiful() {
        // The filter is applied at once. Its final value also reaches the live screen through
        // createLiveRecorder.
        mIsNeedFB = !mIsNeedFB;
        mMediaStreamingManager.setVideoFilterType(mIsNeedFB ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY
                : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
    }

    @OnClick(R.id.tv_locationCity)
    void onClickLocation() {
        // Toggles between the city and the prompt. While the prompt is shown, createLiveRecorder
        // sends an empty place, so tapping the label opts the user out of sharing the city.
        if (!locationNoticeString.equals(tvLocationCity.getText().toString())) {
            tvLocationCity.setText(locationNoticeString);
        } else {
            tvLocationCity.setText(locationCity);
        }

    }

    @OnClick(R.id.iv_switchCamera)
    void onClickCameraTurn() {
        // The flag is flipped after the switch call, so it assumes the switch took effect.
        mMediaStreamingManager.switchCamera();
        mIsFaceCamera = !mIsFaceCamera;
    }

    /**
     * Steps run in a chain: check inputs, fetch an upload token, upload the cover, then create the
     * room. The loading HUD is closed by the token error callback or when the upload ends.
     */
    @OnClick(R.id.bt_startRecorder)
    void onClickStartRecorder() {
        ivLivePhoto.setDrawingCacheEnabled(true);
        ivLivePhoto.setDrawingCacheEnabled(false);
        // Both checks return before the HUD is shown, so failed validation leaves no loading state
        // to close.
        if (livePhoto == null) {
            ToastUtils.s(mContext, "请选择图片");
            return;
        }
        // requireNonNull throws if the field returns a null Editable rather than treating it as
        // empty.
        if (TextUtils.isEmpty(Objects.requireNonNull(etLiveTitle.getText()).toString())) {
            ToastUtils.s(mContext, "请输入标题");
            return;
        }

        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        storeToken();
    }

    @OnClick({R.id.ll_setPassword})
    void onClickSetPassword() {
        startActivity(new Intent(this, SetLivePasswordActivity.class));
    }

    @OnClick(R.id.iv_livePhoto)
    public void onViewClicked() {
        // Single-image gallery with a forced 1:1 crop; the cropped file path, not the original,
        // becomes the cover.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(false)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)//设置裁剪比例
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single mode means the first entry is the only pick. getCutPath gives the
                        // crop output because cropping is enabled. A new pick replaces the earlier
                        // path.
                        livePhoto = result.get(0).getCutPath();
                        Glide.with(mContext).load(livePhoto).into(ivLivePhoto);
                        // INVISIBLE hides the add-image hint but keeps its space, so the layout
                        // does not shift over the cover.
                        llAddImage.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    @Override
    public void onStateChanged(final StreamingState streamingState, Object extra) {
        Log.e(TAG, "streamingState = " + streamingState + "extra = " + extra);
        switch (streamingState) {
            case PREPARING:
                Log.e(TAG, "PREPARING");
                break;
            case READY:
                Log.e(TAG, "READY");//准备状态，可以开始
                break;
            case CONNECTING:
                Log.e(TAG, "连接中");
                break;
            case STREAMING:
                Log.e(TAG, "推流中");
                break;
            case SHUTDOWN:
                Log.e(TAG, "直播中断");
                break;
            case IOERROR:
                Log.e(TAG, "网络连接失败");
                break;
            case OPEN_CAMERA_FAIL:
                Log.e(TAG, "摄像头打开失败");
                break;
            case DISCONNECTED:
                Log.e(TAG, "已经断开连接");
                break;
            case TORCH_INFO:
                Log.e(TAG, "开启闪光灯");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the camera preview each time the screen becomes visible, then refreshes the
        // password label.
        mMediaStreamingManager.resume();
        getLivePasswordInfo();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera preview while the screen is hidden; onResume starts it again.
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the streaming manager. The location client is released only if initLocate
        // created it.
        mMediaStreamingManager.destroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        Log.e(TAG, "StreamStatus = " + streamStatus);
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        // Only logs and returns false for an audio recording failure.
        Log.i(TAG, "onRecordAudioFailedHandled");
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        Log.i(TAG, "onRestartStreamingHandled");
        // Restarts streaming on a new thread when the library reports a restart, checking first
        // that the manager still exists, and returns false.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mMediaStreamingManager != null) {
                    mMediaStreamingManager.startStreaming();
                }

            }
        }).start();
        return false;
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        // Returns -1 and null instead of choosing an entry from the offered lists.
        return -1;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    /**
     * Opens a bottom dialog that schedules a notice with its own cover, title, city and date-time.
     * These inputs are separate from the activity's livePhoto and title field.
     */
    @OnClick(R.id.ll_addTime)
    void onClickNotice() {
        if (prepareLiveBean == null)
            return;
        NiceDialog.init().setLayoutId(R.layout.pop_show_live_notice).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                // A one-element array lets the picker callback store a path that the confirm
                // handler reads later, since both are anonymous classes.
                final String[] path = new String[1];
                DataPinkAdapter adapter;
                RecyclerView rvData = holder.getView(R.id.rv_data);
                final RoundImageView iv_livePhoto = holder.getView(R.id.iv_livePhoto);
                final EditText et_LiveTitle = holder.getView(R.id.et_LiveTitle);
                final TextView tv_locationCity = holder.getView(R.id.tv_locationCity);
                final LinearLayout ll_addImage = holder.getView(R.id.ll_addImage);
                // Pre-fills the dialog label with the known city, or with the prompt when no fix
                // has arrived yet.
                if (TextUtils.isEmpty(locationCity)) {
                    tv_locationCity.setText(locationNoticeString);

                } else {
                    tv_locationCity.setText(locationCity);
                }
                if (prepareLiveBean != null) {
                    // The delete action appears only for status 2. It sends the room id to
                    // removeNotice, then reloads room info so the main label hides, then closes
                    // the dialog.
                    if (prepareLiveBean.status == 2) {
                        holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap params = new HashMap<>();
                                params.put("liveId", prepareLiveBean.id);
                                HttpBusiness.getInstance().postMap(mContext, "front/live/removeNotice", params, true,
                                        new HttpCallBack() {
                                            @Override
                                            public void onSuccess(String data) {
                                                ToastUtils.s(mContext, "移除预告成功");
                                                getMyLiveRoomInfo();
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                ToastUtils.s(mContext, msg);
                                            }
                                        });


                            }
                        });
                    }
                }

                // Horizontal list of dates; its adapter supplies the date part of the scheduled
                // time.
                rvData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                adapter = new DataPinkAdapter(mContext);
                rvData.setAdapter(adapter);
                final TimePicker timePicker = holder.getView(R.id.timePicker);
                timePicker.setIs24HourView(true);
                // Same city/prompt toggle as onClickLocation, applied to the dialog's own label.
                tv_locationCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!locationNoticeString.equals(tv_locationCity.getText().toString())) {
                            tv_locationCity.setText(locationNoticeString);
                        } else {
                            tv_locationCity.setText(locationCity);
                        }

                    }
                });

                holder.setOnClickListener(R.id.btn_ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_livePhoto.setDrawingCacheEnabled(true);
                        iv_livePhoto.setDrawingCacheEnabled(false);
                        // Same checks as the main start button, but against the dialog's own
                        // picked path and title.
                        if (path[0] == null) {
                            ToastUtils.s(mContext, "请选择图片");
                            return;
                        }
                        if (TextUtils.isEmpty(Objects.requireNonNull(et_LiveTitle.getText()).toString())) {
                            ToastUtils.s(mContext, "请输入标题");
                            return;
                        }

                        // Raw-typed because the map holds both strings and a File.
                        HashMap params = new HashMap<>();
                        params.put("name", Objects.requireNonNull(et_LiveTitle.getText()).toString());
                        String location = tv_locationCity.getText().toString();
                        // An empty place is sent when the label shows the prompt; otherwise the
                        // label's text is sent.
                        params.put("place", locationNoticeString.equals(location) ? "" : location);
                        params.put("file", new File(path[0]));
                        // Hour and minute are zero-padded, so 9:05 yields the adapter's date
                        // string, a space, then "09:05".
                        params.put("date", adapter.getDateString() + " " + String.format("%02d", timePicker.getHour())
                                + ":" + String.format("%02d", timePicker.getMinute()));
                        // Same endpoint as createLiveRecorder, but with a date and the image file
                        // instead of an uploaded key. On success it reloads room info so the
                        // notice label updates, then closes the dialog.
                        HttpBusiness.getInstance().postMap(mContext, "front/live/openLiveRoomAuthorized", params, true,
                                new HttpCallBack() {
                                    @Override
                                    public void onSuccess(String data) {
                                        ToastUtils.s(mContext, "预告设置成功，到达时间可直接开播");
                                        getMyLiveRoomInfo();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtils.s(mContext, msg);
                                    }
                                });
                    }
                });
                holder.setOnClickListener(R.id.iv_livePhoto, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext is cast to Activity for the picker; the result updates only the
                        // dialog's views and path[0].
                        PictureSelector.create((Activity) mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .isPreviewImage(false)
                                .isEnableCrop(true)
                                .withAspectRatio(1, 1)//设置裁剪比例
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        path[0] = result.get(0).getCutPath();
                                        Glide.with(mContext).load(path[0]).into(iv_livePhoto);
                                        ll_addImage.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                });
            }
        }).setOutCancel(true).setShowBottom(true).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());
    }

    /**
     * On Lollipop and above, permission is requested with code 101 only when neither fine nor
     * coarse location is granted; otherwise locating starts at once. Below Lollipop no location is
     * requested.
     */
    private void requirePermission() {
        //定位
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Example: if coarse is granted and fine is not, the condition is false and initLocate
            // runs without a prompt.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            } else {
                initLocate();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each entry is checked in turn. A denial shows a toast and the prompt only when the
        // system would still show a rationale. A denial marked never-ask-again changes nothing.
        if (requestCode == 101) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //判断是否勾选禁止后不再询问
                    boolean showRequestPermission =
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission) {

                        ToastUtils.showShort(mContext, "权限未申请");
                        tvLocationCity.setText(locationNoticeString);
                    }
                } else if (mlocationClient == null) {
                    // Starts locating only once, even when several entries are granted.
                    initLocate();
                }
            }
        }
        // The super call runs for every request code, after the location handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Null until initLocate runs; onDestroy and the permission result both check it.
     */
    private AMapLocationClient mlocationClient;

    /**
     * Asks for a single high-accuracy fix using the latest location. The 20 000 ms interval is
     * also set on the option. The result arrives in onLocationChanged.
     */
    private void initLocate() {
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(1000 * 20);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        // 开始定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is the success branch. A fix shows the city, so createLiveRecorder will
            // send it; any other code logs the error and shows the prompt, so no place is sent.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();
                locationCity = aMapLocation.getCity();
                Log.e("locationCity", locationCity);
                tvLocationCity.setText(locationCity);

            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                tvLocationCity.setText(locationNoticeString);
            }
        }
    }

    /**
     * Set from authInfo; 0 before the response. The dialog's confirm button sends 0 or 3 to
     * CertifyActivity and shows an in-progress toast for 1; other values do nothing.
     */
    private int authStatus;

    /**
     * Shows a dialog that cannot be cancelled by tapping outside. Cancel leaves this screen
     * through onBackPressed. Confirm acts on authStatus but does not dismiss the dialog.
     */
    private void showPop() {
        NiceDialog.init().setLayoutId(R.layout.pop_accunt).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView title = holder.getView(R.id.tv_pop_account_title);
                TextView desc = holder.getView(R.id.tv_pop_account_desc);
                TextView cancel = holder.getView(R.id.tv_pop_account_cancel);
                TextView confirm = holder.getView(R.id.tv_pop_account_confirm);
                title.setText("开启直播");
                desc.setText("完成实名认证后才可以开播哦");
                confirm.setText("去开启");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrepareLiveRecorderActivity.this.onBackPressed();
                        dialog.dismiss();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (authStatus == 0 || authStatus == 3) {
                            startActivity(new Intent(mContext, CertifyActivity.class));
                        } else if (authStatus == 1) {
                            ToastUtils.showShort(mContext, "认证中");


                        }
                    }
                });

            }
        }).setOutCancel(false).setShowBottom(false).show(getSupportFragmentManager());

    }

    private void authInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/setting/authInfo", params, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        AuthInfoBean bean = new Gson().fromJson(data, AuthInfoBean.class);
                        // Any status other than 2 raises the dialog, so broadcasting needs status
                        // 2.
                        authStatus = bean.getObj().getAuth().getAuthStatus();
                        if (authStatus != 2) {
                            showPop();

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Upload key of the cover, set in onUploadVideoSuccess just before createLiveRecorder reads
     * it.
     */
    private String picUrl;

    private void storeToken() {
        HashMap<String, String> params = new HashMap<>();
        // Fetches an upload token with a GET request and starts uploading livePhoto with it. The
        // outcome arrives in onUploadVideoFailed or onUploadVideoSuccess, not here.
        HttpBusiness.getInstance().get(mContext, "front/store/token", params, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {

                        StoreTokenBean bean = new Gson().fromJson(data, StoreTokenBean.class);
                        mShortVideoUploader.startUpload(livePhoto, bean.getObj());

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                        SimpleHUD.dismiss();
                    }
                });
    }

    /**
     * Creates the room using the uploaded key and an empty date, unlike the notice dialog, which
     * sends a date. Only response code 0 opens LiveRecorderActivity with the room data and both
     * flags and then finishes this screen; any other code does nothing visible.
     */
    private void createLiveRecorder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getInfo("token"));
        params.put("name", Objects.requireNonNull(etLiveTitle.getText()).toString());
        // Sends locationCity itself rather than the label text, and sends an empty place while the
        // prompt is shown.
        params.put("place", locationNoticeString.equals(tvLocationCity.getText().toString()) ? "" : locationCity);
        params.put("pic", picUrl);
        params.put("date", "");
        HttpBusiness.getInstance().postMap(mContext, "front/live/openLiveRoomAuthorized", params, true,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        Log.e("result", data);
                        PrepareLiveBean bean = new Gson().fromJson(data, PrepareLiveBean.class);
                        if (bean.code == 0) {
                            startActivity(LiveRecorderActivity.getLaunchIntent(mContext,
                                    bean.obj, mIsNeedFB, mIsFaceCamera));
                            PrepareLiveRecorderActivity.this.finish();
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    @Override
    public void onUploadProgress(String key, double percent) {

    }

    @Override
    public void onUploadVideoFailed(int state, String handlerKey) {
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, "图片上传失败");
    }

    @Override
    public void onUploadVideoSuccess(JSONObject info) {
        // The upload response JSON is re-parsed to read the stored key, which becomes picUrl. The
        // HUD is closed before the room request starts.
        UploadBean uploadBean = new Gson().fromJson(info.toString(), UploadBean.class);
        picUrl = uploadBean.getKey();
        SimpleHUD.dismiss();
        createLiveRecorder();

    }
}
