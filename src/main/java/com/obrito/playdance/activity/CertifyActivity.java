/*
 * Collects a real name, an ID number and two ID card photos, then submits them as a chain of
 * asynchronous steps. Confirm checks the inputs and calls storeToken for the front photo.
 * storeToken fetches an upload token and hands the file to PLShortVideoUploader. The uploader's
 * success callback stores the returned key, then either starts the same cycle for the back photo
 * or, once both keys exist, calls auth. A null frontKey is what tells the callback which photo
 * just finished, so it is reset before each submission. Any failure dismisses the loading HUD and
 * shows a toast, and the chain stops there.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.Actions;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import info.wangchen.simplehud.SimpleHUD;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 实名认证：姓名、身份证号、身份证正反面照片。两张照片依次上传后提交，成功后发送 Const.ebCertify 并关闭。
 */
public class CertifyActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.et_certify_name)
    EditText etCertifyName;
    @BindView(R.id.et_certify_idcard)
    EditText etCertifyIdcard;
    @BindView(R.id.iv_certify_front)
    ImageView ivCertifyFront;
    @BindView(R.id.iv_certify_background)
    ImageView ivCertifyBackground;
    @BindView(R.id.tv_certify_confirm)
    TextView tvCertifyConfirm;
    @BindView(R.id.iv_certify_frontadd)
    ImageView ivCertifyFrontadd;
    @BindView(R.id.iv_certify_backgroundadd)
    ImageView ivCertifyBackgroundadd;

    /**
     * One uploader serves both photo uploads. Its progress and result listeners are this activity,
     * set in initView.
     */
    private PLShortVideoUploader mShortVideoUploader;
    /**
     * Local paths of the chosen photos and the keys their uploads return.
     */
    private String frontPath, backPath, frontKey, backKey;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_certify);
    }

    @Override
    public void initView() {
        // Created with a default PLUploadSetting. The upload token is supplied separately for each
        // upload by storeToken.
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), new PLUploadSetting());
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Confirm checks the name, the ID number and both photos in that order, and only the first
     * missing item is reported.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_certify_back:
                onBackPressed();
                break;
            case R.id.iv_certify_front:
                choosePhoto(true);
                break;
            case R.id.iv_certify_background:
                choosePhoto(false);
                break;
            case R.id.tv_certify_confirm:
                if (TextUtils.isEmpty(etCertifyName.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCertifyIdcard.getText().toString().trim())) {
                    ToastUtils.showShort(mContext, "请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath)) {
                    ToastUtils.showShort(mContext, "请上传身份证正反面照片");
                    return;
                }
                // Uploads the front first; its success uploads the back, whose success submits.
                frontKey = null;
                backKey = null;
                // The HUD stays up across the whole chain. Only auth's callbacks, a storeToken
                // error or an upload failure dismiss it.
                SimpleHUD.showLoadingMessage(mContext, "提交中...", true);
                storeToken(frontPath);
                break;
        }
    }

    /**
     * Opens the gallery for a single compressed image. front chooses which path field and preview
     * receive it, and picking again replaces the earlier path.
     */
    private void choosePhoto(final boolean front) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(false)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Uses the compressed file, and falls back to the real path when
                        // compression produced none.
                        String path = result.get(0).getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getRealPath();
                        }
                        if (front) {
                            frontPath = path;
                            Glide.with(mContext).load(path).into(ivCertifyFront);
                            ivCertifyFrontadd.setVisibility(View.GONE);
                        } else {
                            backPath = path;
                            Glide.with(mContext).load(path).into(ivCertifyBackground);
                            ivCertifyBackgroundadd.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fetches a fresh token for every upload. The callback captures path and starts that upload
     * once the token arrives.
     */
    private void storeToken(final String path) {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                StoreTokenBean bean = new Gson().fromJson(result, StoreTokenBean.class);
                // The outcome arrives through onUploadVideoSuccess or onUploadVideoFailed, not
                // through this callback.
                mShortVideoUploader.startUpload(path, bean.getObj());
            }

            @Override
            public void onError(String error) {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Sends the trimmed inputs and both upload keys. This runs only after the back photo's upload
     * has succeeded.
     */
    private void auth() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("realName", etCertifyName.getText().toString().trim());
        map.put("idCard", etCertifyIdcard.getText().toString().trim());
        map.put("frontPic", frontKey);
        map.put("backPic", backKey);
        HttpBusiness.getInstance().postMap(mContext, Actions.auth, map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, "提交成功");
                // The screens that opened this one re-read the auth status on this event.
                EventBus.getDefault().post(Const.ebCertify);
                finish();
            }

            @Override
            public void onError(String error) {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    @Override
    public void onUploadProgress(String s, double v) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        // Parsed before switching to the UI thread; only the key is used.
        UploadBean bean = new Gson().fromJson(jsonObject.toString(), UploadBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Trace: the first success sees frontKey null, stores the key as frontKey and
                // uploads backPath. The second success finds frontKey set, stores the key as
                // backKey and calls auth.
                if (frontKey == null) {
                    frontKey = bean.getKey();
                    storeToken(backPath);
                } else {
                    backKey = bean.getKey();
                    auth();
                }
            }
        });
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, "上传失败");
            }
        });
    }
}
