/*
 * Shows a profile picture full-screen and lets the user replace it as either the avatar or the
 * background image, depending on the "type" extra. Tapping the label opens a bottom dialog
 * offering camera or gallery, and the chosen image is cropped (1:1 for the avatar, 8:5 for the
 * background) and shown as a preview. Next, a storage token is fetched from the server, the
 * cropped file is uploaded through the short-video uploader, and the returned key is posted to the
 * matching profile endpoint. The picPath and picUrl fields carry the file path and the uploaded
 * key between these asynchronous steps. A loading HUD stays up from the pick until the token
 * request or upload fails or the upload succeeds, and after a successful profile update the screen
 * posts "ModifyUserInfo" on EventBus and closes.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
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
 * The activity registers itself as the uploader's progress and result listener, so upload outcomes
 * arrive in onUploadVideoSuccess and onUploadVideoFailed below.
 */
public class ModifyImgActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {


    @BindView(R.id.iv_modify_img)
    ImageView ivModifyImg;
    @BindView(R.id.tv_modify_img)
    TextView tvModifyImg;
    /**
     * When the extra is missing, type defaults to 1 (see initView).
     */
    private int type;     //1修改用户头像 2修改用户背景图 3仅查看
    /**
     * The current image address from the "pic" extra, loaded into the preview before any change is
     * made.
     */
    private String pic;
    /**
     * Local path of the cropped image from the picture selector; storeToken hands it to the
     * uploader.
     */
    private String picPath;
    /**
     * The key returned by a successful upload; modifyPic and modifyBgPic send it to the server.
     */
    private String picUrl;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Content is laid out under a transparent status bar (fitsSystemWindows false) with light
        // status-bar text, so the picture can fill the screen.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)     //状态栏颜色
                .statusBarDarkFont(false, 0)   //状态栏字体为亮色
                .init();  //应用以上配置
        setContentView(R.layout.activity_modify_img);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        pic = getIntent().getStringExtra("pic");
        // The uploader is created once per activity and must exist before any pick, because
        // storeToken calls startUpload on it.
        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);

        // Shows the existing picture; after a pick, the onResult handlers replace it with the
        // cropped file.
        Glide.with(mContext).load(pic).into(ivModifyImg);
        if (type == 1) {
            tvModifyImg.setText("更换头像");
        }
        else if (type == 2) {
            tvModifyImg.setText("更换背景");
        }
        else if (type == 3) {
            // With the label hidden, the chooser dialog cannot be opened, so type 3 is view-only.
            tvModifyImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Tapping the picture itself closes the screen; only the label starts the replace flow.
     */
    @OnClick({R.id.iv_modify_img, R.id.tv_modify_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_img:
                onBackPressed();
                break;
            case R.id.tv_modify_img:
                showPopupWindow();
                break;
        }
    }

    //更换头像 请求接口
    private void modifyPic() {
        // Runs only after a successful upload, so picUrl holds the key that onUploadVideoSuccess
        // just set.
        HashMap<String, String> map = new HashMap<>();
        map.put("pic", picUrl);
        HttpBusiness.getInstance().postMap(mContext, "front/user/modifyPic", map, true, new HttpCallBack() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "修改成功");
                // The plain string event lets any screen subscribed on EventBus reload the user's
                // info before this one closes.
                EventBus.getDefault().post("ModifyUserInfo");
                onBackPressed();
            }
        });
    }

    //更换背景图 请求接口
    private void modifyBgPic() {
        HashMap<String, String> map = new HashMap<>();
        // Same flow as modifyPic, but the key goes under "bgPic" to the background endpoint.
        map.put("bgPic", picUrl);
        HttpBusiness.getInstance().postMap(mContext, "front/user/modifyBgPic", map, true, new HttpCallBack() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "修改成功");
                EventBus.getDefault().post("ModifyUserInfo");
                onBackPressed();
            }
        });
    }

    //获取存储token
    private void storeToken() {
        // The token request takes no parameters; the token in the response authorizes the upload
        // of picPath.
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
                // The HUD has to be closed here, because the upload never starts, so neither
                // upload callback will close it.
                SimpleHUD.dismiss();
            }

            @Override
            public void onSuccess(String response) {
                StoreTokenBean bean = new Gson().fromJson(response, StoreTokenBean.class);
                // The result arrives asynchronously in onUploadVideoSuccess or
                // onUploadVideoFailed.
                mShortVideoUploader.startUpload(picPath, bean.getObj());
            }

        });
    }

    //选择拍照或相册
    private void showPopupWindow() {
        // A bottom sheet that closes when the user taps outside it; camera and album both end in
        // the same onResult sequence.
        NiceDialog.init().setLayoutId(R.layout.pop_image)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvPopimgCamera = holder.getView(R.id.tv_popimg_camera);
                        TextView tvPopimgAlbum = holder.getView(R.id.tv_popimg_album);
                        TextView tvPopimgCancel = holder.getView(R.id.tv_popimg_cancel);

                        tvPopimgCamera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The camera capture is cropped at a fixed 1:1 ratio for the
                                // avatar, free-style cropping is off, and the result is
                                // compressed.
                                if (type == 1) {
                                    PictureSelector.create(ModifyImgActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .freeStyleCropEnabled(false)
                                            .withAspectRatio(1, 1)// 裁剪比例 16:9 3:4 3:2 1:1 可自定义
                                            .isEnableCrop(true)//显示裁剪
                                            .isCompress(true)
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> list) {
                                                    // Because cropping is enabled, the cropped file path
                                                    // is used rather than the original, and only the
                                                    // first result item is read.
                                                    picPath = list.get(0).getCutPath();
                                                    Glide.with(mContext).load(list.get(0).getCutPath()).into(ivModifyImg);
                                                    // The HUD opens before the token request and is
                                                    // closed by a token error or by either upload
                                                    // callback.
                                                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                                    storeToken();
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                } else if (type == 2) {
                                    // The background uses an 8:5 crop, for example 800×500,
                                    // instead of the avatar's square.
                                    PictureSelector.create(ModifyImgActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .freeStyleCropEnabled(false)
                                            .withAspectRatio(8, 5)// 裁剪比例
                                            .isEnableCrop(true)//显示裁剪
                                            .isCompress(true)
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> list) {
                                                    picPath = list.get(0).getCutPath();
                                                    Glide.with(mContext).load(list.get(0).getCutPath()).into(ivModifyImg);
                                                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                                    storeToken();
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                                // The dialog closes right after launching the selector; the
                                // selector result arrives later through its own callback.
                                dialog.dismiss();
                            }
                        });
                        tvPopimgAlbum.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type == 1) {
                                    // The gallery path allows single selection only, skips
                                    // preview, crops at 1:1, and loads thumbnails through the
                                    // Glide engine.
                                    PictureSelector.create(ModifyImgActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                                            .isPreviewImage(false)// 是否可预览图片
                                            .isEnableCrop(true)// 是否裁剪
                                            .withAspectRatio(1, 1)// 裁剪比例 16:9 3:4 3:2 1:1 可自定义
                                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> list) {
                                                    picPath = list.get(0).getCutPath();
                                                    Glide.with(mContext).load(list.get(0).getCutPath()).into(ivModifyImg);
                                                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                                    storeToken();
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                                else if (type == 2) {
                                    // The same gallery settings as the avatar branch, except for
                                    // the 8:5 crop ratio.
                                    PictureSelector.create(ModifyImgActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                                            .isPreviewImage(false)// 是否可预览图片
                                            .isEnableCrop(true)// 是否裁剪
                                            .withAspectRatio(8, 5)// 裁剪比例 16:9 3:4 3:2 1:1 可自定义
                                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(List<LocalMedia> list) {
                                                    picPath = list.get(0).getCutPath();
                                                    Glide.with(mContext).load(list.get(0).getCutPath()).into(ivModifyImg);
                                                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                                    storeToken();
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                                dialog.dismiss();
                            }
                        });
                        tvPopimgCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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

    ///////////////////////////////////////七牛文件上传/////////////////////////////////////
    private PLShortVideoUploader mShortVideoUploader;
    /**
     * Default upload settings, passed to the uploader when initView creates it.
     */
    private PLUploadSetting uploadSetting;

    @Override
    public void onUploadVideoFailed(int state, String message) {
        // The HUD closes and the failure is shown. picUrl and the server stay unchanged, while the
        // local preview keeps showing the picked picture.
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, message);
    }

    /**
     * Progress is ignored, so the HUD shows only an indeterminate loading message.
     */
    @Override
    public void onUploadProgress(String s, double v) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject info) {
        // The upload response JSON is mapped onto UploadBean, and its key becomes picUrl.
        UploadBean bean = new Gson().fromJson(info.toString(), UploadBean.class);
        picUrl = bean.getKey();
        SimpleHUD.dismiss();
        // The server call is chosen by type: 1 updates the avatar and 2 the background.
        if (type == 1) {
            modifyPic();
        } else if (type == 2) {
            modifyBgPic();
        }
    }
}
