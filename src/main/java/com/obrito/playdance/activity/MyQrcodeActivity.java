/*
 * Shows the QR card for the user returned by the base-info request, and lets that user save the
 * card, share it or open the scanner. initData posts to the base-info endpoint. Its success
 * callback fills in the name, DanceID and sex icon, and renders the user's link as a 500×500 QR
 * bitmap. Save and share both show the logo row, snapshot the card layout to a bitmap on the UI
 * thread and then hide the row again. Share also writes the snapshot to a file, and the
 * bottom-sheet share dialog sends that file's path to the chosen platform.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PersonalInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ImageDispose;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.ZXingUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.HashMap;

/**
 * 我的二维码
 */

public class MyQrcodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_myqrcode)
    ImageView ivMyqrcode;
    @BindView(R.id.tv_myqrcode_name)
    TextView tvMyqrcodeName;
    @BindView(R.id.iv_myqrcode_sex)
    ImageView ivMyqrcodeSex;
    @BindView(R.id.tv_myqrcode_dance)
    TextView tvMyqrcodeDance;
    /**
     * Root of the card area that save and share turn into a bitmap, so whatever is visible inside
     * it at capture time ends up in the image.
     */
    @BindView(R.id.ll_myqrcode_save)
    LinearLayout llMyqrcodeSave;
    /**
     * Shown only while a save or share capture is in progress and hidden right after it, so it
     * stays out of the on-screen card.
     */
    @BindView(R.id.ll_myqrcode_logo)
    LinearLayout llMyqrcodeLogo;
    /**
     * Built in the base-info success callback from the user id, and only used there as the QR
     * content.
     */
    private String shareLink;
    /**
     * File path of the latest share snapshot; it is set just before showPopShare runs, so every
     * share button in the dialog reads the image captured for that dialog.
     */
    private String sharePath;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_qrcode);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的二维码");
        ivTitleRight.setImageResource(R.mipmap.qrcode_share);
    }

    @Override
    public void initData() {
        userBaseInfo();
    }

    /**
     * Single handler that the binding class attaches to all four clickable views, with the view id
     * choosing the action.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_myqrcode_save, R.id.tv_myqrcode_scan, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_right:
                // The logo row is made visible before the capture is scheduled, so the snapshot is
                // taken with the row shown.
                llMyqrcodeLogo.setVisibility(View.VISIBLE);
                // The short sleep on a worker thread followed by runOnUiThread puts the capture on
                // a later UI-thread turn, after the visibility change has been handled, instead of
                // capturing in the same click callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(10);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Order matters here: the snapshot file must exist and
                                    // sharePath must be set before showPopShare builds listeners
                                    // that read it, and the logo is hidden only after capture.
                                    sharePath = ImageDispose.saveImage(mContext, ImageDispose.createViewBitmap(llMyqrcodeSave));
                                    showPopShare();
                                    llMyqrcodeLogo.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_myqrcode_save:
                // Same show-capture-hide sequence as the share branch, but the bitmap goes to the
                // gallery and no dialog is opened.
                llMyqrcodeLogo.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(10);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ImageDispose.saveImageToGallery(mContext, ImageDispose.createViewBitmap(llMyqrcodeSave));
                                    // The toast follows the call unconditionally; nothing here
                                    // checks whether saveImageToGallery succeeded.
                                    ToastUtils.showShort(mContext, "保存成功");
                                    llMyqrcodeLogo.setVisibility(View.GONE);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.tv_myqrcode_scan:
                // Opens the scanner screen without finishing this one, so back returns here.
                startActivity(new Intent(mContext, ScanCodeActivity.class));
                break;
        }
    }

    /**
     * Builds a bottom-anchored NiceDialog from pop_share; convertView runs when the dialog's view
     * is created and wires each platform button to share the image at sharePath, then dismiss.
     */
    private void showPopShare() {
        NiceDialog.init().setLayoutId(R.layout.pop_share).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder viewHolder, BaseNiceDialog dialog) {
                TextView tv_pop_share_wechat = viewHolder.getView(R.id.tv_pop_share_wechat);
                TextView tv_pop_share_pyq = viewHolder.getView(R.id.tv_pop_share_pyq);
                TextView tv_pop_share_qq = viewHolder.getView(R.id.tv_pop_share_qq);
                TextView tv_pop_share_qzone = viewHolder.getView(R.id.tv_pop_share_qzone);
                TextView tv_pop_share_weibo = viewHolder.getView(R.id.tv_pop_share_weibo);
                TextView tv_pop_share_save = viewHolder.getView(R.id.tv_pop_share_save);
                TextView tv_pop_share_copy = viewHolder.getView(R.id.tv_pop_share_copy);
                TextView tv_pop_share_unlike = viewHolder.getView(R.id.tv_pop_share_unlike);
                TextView tv_pop_share_report = viewHolder.getView(R.id.tv_pop_share_report);
                TextView tv_pop_share_edit = viewHolder.getView(R.id.tv_pop_share_edit);
                TextView tv_pop_share_delete = viewHolder.getView(R.id.tv_pop_share_delete);
                TextView tv_pop_share_black = viewHolder.getView(R.id.tv_pop_share_black);
                TextView tv_pop_share_cancel = viewHolder.getView(R.id.tv_pop_share_cancel);
                // pop_share is a shared layout with post actions; everything except the five
                // platforms and cancel is hidden for a QR share.
                tv_pop_share_save.setVisibility(View.GONE);
                tv_pop_share_unlike.setVisibility(View.GONE);
                tv_pop_share_report.setVisibility(View.GONE);
                tv_pop_share_black.setVisibility(View.GONE);
                tv_pop_share_copy.setVisibility(View.GONE);
                tv_pop_share_edit.setVisibility(View.GONE);
                tv_pop_share_delete.setVisibility(View.GONE);
                tv_pop_share_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each platform gets a fresh ShareParams with image type and the saved
                        // file path; only the platform name passed to getPlatform differs between
                        // the five buttons.
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        sp1.setShareType(Platform.SHARE_IMAGE);
                        sp1.setImagePath(sharePath);
                        //分享到微信好友
                        ShareSDK.getPlatform(Wechat.NAME).share(sp1);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        sp1.setShareType(Platform.SHARE_IMAGE);
                        sp1.setImagePath(sharePath);
                        //分享到微信朋友圈
                        ShareSDK.getPlatform(WechatMoments.NAME).share(sp1);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        sp1.setShareType(Platform.SHARE_WEBPAGE);
                        sp1.setShareType(Platform.SHARE_IMAGE);
                        sp1.setImagePath(sharePath);
                        //分享到QQ
                        ShareSDK.getPlatform(QQ.NAME).share(sp1);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_qzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        sp1.setShareType(Platform.SHARE_WEBPAGE);
                        sp1.setShareType(Platform.SHARE_IMAGE);
                        sp1.setImagePath(sharePath);
                        //分享到QQ空间
                        ShareSDK.getPlatform(QZone.NAME).share(sp1);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_weibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Platform.ShareParams sp1 = new Platform.ShareParams();
                        sp1.setShareType(Platform.SHARE_WEBPAGE);
                        sp1.setShareType(Platform.SHARE_IMAGE);
                        sp1.setImagePath(sharePath);
                        //分享到微博
                        ShareSDK.getPlatform(SinaWeibo.NAME).share(sp1);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel hides the logo row again before dismissing; a click outside also
                        // closes the sheet because of setOutCancel(true), without running this
                        // listener.
                        llMyqrcodeLogo.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * Loads the profile that feeds the card; every view update happens in onSuccess, so the card
     * stays empty until the request returns, and on error only a toast is shown.
     */
    private void userBaseInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/user/baseInfo", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parses the raw response with Gson; the following lines read getObj() without a
                // check, so they depend on the response carrying that object.
                PersonalInfoBean personalInfoBean = new Gson().fromJson(result, PersonalInfoBean.class);
                tvMyqrcodeName.setText(personalInfoBean.getObj().getNickName());
                // Produces text such as "DanceID  10086" for a dance number of 10086, with two
                // spaces after the label.
                tvMyqrcodeDance.setText("DanceID  " + personalInfoBean.getObj().getDanceNumber());
                shareLink = "http://qrcode-share.example/home/index.html?id=" + personalInfoBean.getObj().getUserId();
                // The QR image is generated locally at a fixed 500×500 and set on the ImageView,
                // which scales it to its own size.
                Bitmap qrCodeBitmap = ZXingUtils.createQRImage(shareLink,  500, 500);
                ivMyqrcode.setImageBitmap(qrCodeBitmap);
                // A sex value of 0 selects the girl icon; every other value, including 1, selects
                // the boy icon.
                if (personalInfoBean.getObj().getSex() == 0) {
                    ivMyqrcodeSex.setImageResource(R.mipmap.qrcode_girl);
                } else {
                    ivMyqrcodeSex.setImageResource(R.mipmap.qrcode_boy);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
