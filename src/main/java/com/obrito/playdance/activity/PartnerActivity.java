/*
 * Runs the partner screen. It fills the invite code, user name and avatar from stored preferences,
 * and picks the title from the role passed in the launching intent. A two-page ViewPager of
 * PartnerFragment pages is kept in step with a two-tab header through showIndicator. initData
 * sends two POST requests: one fills the two tab counts, and the other fetches the share link,
 * draws it as a QR code, then turns the share card layout into a bitmap and a saved image path
 * before hiding it. The share dialog and both copy actions read shareLink, shareImg and sharePath,
 * which stay null until that second request has succeeded.
 */
package com.obrito.playdance.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PartnerInfoBean;
import com.obrito.playdance.bean.ShareLinkBean;
import com.obrito.playdance.fragment.PartnerFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ImageDispose;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.ZXingUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 合伙人界面
 */
public class PartnerActivity extends BaseActivity {
    /**
     * Holds the two PartnerFragment pages; a tab click moves it, and a swipe calls showIndicator,
     * so the header and the page stay in step both ways.
     */
    @BindView(R.id.vp_partner)
    ViewPager vp_partner;

    @BindView(R.id.tv_partner_invitecode)
    TextView tvPartnerInvitecode;
    @BindView(R.id.tv_partner_code)
    TextView tvPartnerCode;
    @BindView(R.id.tv_partner_link)
    TextView tvPartnerLink;
    @BindView(R.id.iv_partner_share_code)
    ImageView ivPartnerShareCode;
    /**
     * Avatar inside the share card, loaded from the stored UserHead value so that it appears in
     * the card snapshot.
     */
    @BindView(R.id.civ_partner_share)
    CircleImageView civPartnerShare;
    @BindView(R.id.tv_partner_share_name)
    TextView tvPartnerShareName;
    @BindView(R.id.tv_partner_share_code)
    TextView tvPartnerShareCode;
    /**
     * Share card layout: it is drawn into shareImg once the QR code is set, then set to GONE, so
     * it serves only as the source of the shared image.
     */
    @BindView(R.id.ll_partner_share)
    LinearLayout llPartnerShare;
    @BindView(R.id.tv_partner_title)
    TextView tvPartnerTitle;
    /**
     * Opens PartnerApplyActivity; hidden with INVISIBLE, which keeps its space in the layout, when
     * role is 15 or 25.
     */
    @BindView(R.id.tv_partner_grade)
    TextView tvPartnerGrade;

    /**
     * titles, nums and indicators are parallel lists indexed by page position, 0 then 1;
     * showIndicator and partnerBaseInfo depend on each holding both views in that order.
     */
    @BindViews({R.id.tv_partner_title1, R.id.tv_partner_title2})
    List<TextView> titles;
    @BindViews({R.id.tv_partner_num1, R.id.tv_partner_num2})
    List<TextView> nums;
    @BindViews({R.id.iv_partner_indicator1, R.id.iv_partner_indicator2})
    List<ImageView> indicators;

    /**
     * Read from the intent extra "role"; it is 0 when the extra is absent.
     */
    private int role;
    /**
     * Fragments in page order, so list index equals tab index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapter;
    //分享链接
    private String shareLink;
    /**
     * File path returned by ImageDispose.saveImage for the snapshot, used as the local image path
     * for every platform share.
     */
    private String sharePath;
    /**
     * Snapshot of llPartnerShare, shown as the preview in the share dialog and saved to the
     * gallery; it is null until the snapshot runs.
     */
    private Bitmap shareImg;


    /**
     * The status bar becomes transparent with light icons, and the content is not fitted to system
     * windows, so the layout draws beneath the bar; keyboardEnable lets the bar library adjust for
     * the soft keyboard.
     */
    @Override
    public void initContentView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_partner);
    }

    @Override
    public void initView() {
        // Any role other than 15 or 25, including the default 0, takes the partner branch below.
        role = getIntent().getIntExtra("role", 0);
        // The same stored invite code goes both on screen and on the share card, so the shared
        // image carries it.
        tvPartnerInvitecode.setText(SPUtil.getInfo("InviteCode"));
        tvPartnerShareCode.setText(SPUtil.getInfo("InviteCode"));
        tvPartnerShareName.setText(SPUtil.getInfo("UserName"));
        // Roles 15 and 25 get the course-adviser title and lose the grade link; every other value
        // gets the partner title with the link left visible.
        if (role == 15 || role == 25) {
            tvPartnerTitle.setText("课程顾问");
            tvPartnerGrade.setVisibility(View.INVISIBLE);
        } else {
            tvPartnerTitle.setText("合伙人");
        }
        // Loaded before any snapshot is taken, so the avatar can appear in the share image.
        Glide.with(mContext).load(SPUtil.getInfo("UserHead")).into(civPartnerShare);
        initViewPager();
    }

    @Override
    public void initData() {
        // Sends the counts request first, then the share-link request that also builds the share
        // image.
        partnerBaseInfo();
        shareAddress();
    }

    @OnClick({R.id.iv_partner_back, R.id.tv_partner_grade, R.id.tv_partner_code, R.id.tv_partner_link,
            R.id.tv_partner_title1, R.id.tv_partner_title2})
    public void onViewClicked(View view) {
        // One handler for every click bound in the binding class, dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_partner_back:
                onBackPressed();
                break;
            case R.id.tv_partner_grade:
                startActivity(new Intent(mContext, PartnerApplyActivity.class));
                break;
            // Opens the bottom share dialog, which reads the current shareImg and sharePath.
            case R.id.tv_partner_code:
                showPop();
                break;
            // Copies shareLink as plain text under the label "Label".
            case R.id.tv_partner_link:
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", shareLink);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort(mContext, "复制成功");
                break;
            // Tab clicks update the header at once and move the pager; a swipe reaches the same
            // header state through onPageSelected.
            case R.id.tv_partner_title1:
                showIndicator(0);
                vp_partner.setCurrentItem(0);
                break;
            case R.id.tv_partner_title2:
                showIndicator(1);
                vp_partner.setCurrentItem(1);
                break;
        }
    }


    /**
     * Page 0 is built with argument 1 and page 1 with argument 2; the adapter uses the support
     * fragment manager.
     */
    private void initViewPager() {
        mFragments.add(PartnerFragment.newInstance(1));
        mFragments.add(PartnerFragment.newInstance(2));

        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vp_partner.setAdapter(mAdapter);

        //  滑动监听
        vp_partner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Only page selection is handled, so the header changes when a swipe settles and not
            // while it is in progress.
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Walks both tabs: the one at position gets the dark colour and a visible indicator, and the
     * other gets grey and an INVISIBLE indicator. For position 1, tab 0 turns grey with its
     * indicator hidden, and tab 1 turns dark with its indicator shown. A position outside 0 to 1
     * greys out both tabs.
     */
    private void showIndicator(int position) {
        for (int i = 0; i < 2; i++) {
            if (position == i) {
                titles.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                nums.get(i).setTextColor(Color.parseColor("#ff2b2c30"));
                indicators.get(i).setVisibility(View.VISIBLE);
            } else {
                titles.get(i).setTextColor(Color.parseColor("#7B7D86"));
                nums.get(i).setTextColor(Color.parseColor("#7B7D86"));
                indicators.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows a bottom sheet with an animation that closes on an outside tap; convertView wires each
     * button once the dialog layout is inflated.
     */
    private void showPop() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_partnershare)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView wechat = holder.getView(R.id.tv_pop_share_wechat);
                        TextView pyq = holder.getView(R.id.tv_pop_share_pyq);
                        TextView qq = holder.getView(R.id.tv_pop_share_qq);
                        TextView qzone = holder.getView(R.id.tv_pop_share_qzone);
                        TextView weibo = holder.getView(R.id.tv_pop_share_weibo);
                        TextView save = holder.getView(R.id.tv_pop_share_save);
                        TextView copy = holder.getView(R.id.tv_pop_share_copy);
                        TextView cancel = holder.getView(R.id.tv_pop_share_cancel);
                        ImageView share = holder.getView(R.id.iv_pop_share);
                        // The preview shows the current snapshot; if it has not been made yet, the
                        // bitmap is null and the image view shows nothing.
                        share.setImageBitmap(shareImg);

                        // Each platform button follows the same steps: image share params pointing
                        // at sharePath, the platform looked up by its NAME, share, then dismiss
                        // the dialog.
                        wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Wechat
                                Platform.ShareParams sp = new Platform.ShareParams();
                                //分享类型一定要写
                                sp.setShareType(Platform.SHARE_IMAGE);
                                //本地图片路径
                                sp.setImagePath(sharePath);
                                //平台的名称，要什么平台，就传入什么平台的name
                                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        // Same steps as WeChat, sent to WeChat Moments.
                        pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //WechatMoments
                                Platform.ShareParams sp = new Platform.ShareParams();
                                //分享类型一定要写
                                sp.setShareType(Platform.SHARE_IMAGE);
                                //本地图片路径
                                sp.setImagePath(sharePath);
                                //平台的名称，要什么平台，就传入什么平台的name
                                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        // QQ share of the local snapshot file, following the same steps as the
                        // WeChat button.
                        qq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //QQ
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                //或者分享本地图片
                                sp.setShareType(Platform.SHARE_IMAGE);
                                //本地图片路径
                                sp.setImagePath(sharePath);
                                //平台的名称，要什么平台，就传入什么平台的name
                                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        // Qzone share of the same local image file.
                        qzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Qzone
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                //或者分享本地图片
                                sp.setShareType(Platform.SHARE_IMAGE);
                                //本地图片路径
                                sp.setImagePath(sharePath);

                                //平台的名称，要什么平台，就传入什么平台的name
                                Platform platform = ShareSDK.getPlatform(QZone.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        // Weibo share of the same local image file.
                        weibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // SinaWeibo
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                //或者分享本地图片
                                sp.setShareType(Platform.SHARE_IMAGE);
                                //本地图片路径
                                sp.setImagePath(sharePath);
                                //平台的名称，要什么平台，就传入什么平台的name
                                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        // With no snapshot yet, the dialog only closes and no save or toast
                        // happens.
                        save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (shareImg == null) {
                                    dialog.dismiss();
                                    return;
                                }
                                // The bitmap itself is written into the gallery; this is separate
                                // from the file already stored in sharePath.
                                ImageDispose.saveImageToGallery(mContext, shareImg);
                                ToastUtils.showShort(mContext, "保存成功");
                                dialog.dismiss();
                            }
                        });
                        // Same clipboard copy as the on-screen link button, and it also closes the
                        // dialog.
                        copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //获取剪贴板管理器
                                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("Label", shareLink);
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.showShort(mContext, "复制成功");
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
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

    /**
     * The response is parsed with Gson into PartnerInfoBean; subCount fills the first tab count
     * and teamCount the second.
     */
    private void partnerBaseInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/personal/partner/baseInfo", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                PartnerInfoBean infoBean = gson.fromJson(result, PartnerInfoBean.class);
                // Appending "" turns the value into text, so the CharSequence overload of setText
                // is used; an int argument would pick the resource-id overload instead.
                nums.get(0).setText(infoBean.getObj().getSubCount() + "");
                nums.get(1).setText(infoBean.getObj().getTeamCount() + "");
            }

            @Override
            public void onError(String errorMsg) {
                // A failed request only shows the error message; the counts keep their layout
                // text.
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Fetches the share address, shows it as a QR code, and then builds the share image from the
     * card.
     */
    private void shareAddress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/user/shareAddress", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ShareLinkBean shareLinkBean = gson.fromJson(result, ShareLinkBean.class);
                // A response code of -2 leaves the screen through onBackPressed, and no link, QR
                // code or snapshot is made.
                if (shareLinkBean.getCode() == -2) {
                    onBackPressed();
                } else {
                    shareLink = shareLinkBean.getObj().getAddress();
                    // The QR image is 500 by 500 pixels and is placed on the share card, so it is
                    // part of the snapshot.
                    ivPartnerShareCode.setImageBitmap(ZXingUtils.createQRImage(shareLink, 500, 500));

                    // The snapshot is posted back through runOnUiThread because it reads and hides
                    // a view, which Android allows only on the UI thread; the short wait lets the
                    // code above finish first.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //延迟10毫秒后在主线程生成分享图
                                Thread.sleep(10);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The order matters: draw the card into a bitmap, save it
                                        // to get the path, and only then hide it, since a GONE
                                        // view has nothing to draw.
                                        shareImg = ImageDispose.createViewBitmap(llPartnerShare);
                                        sharePath = ImageDispose.saveImage(mContext, shareImg);
                                        llPartnerShare.setVisibility(View.GONE);
                                    }
                                });

                            } catch (InterruptedException e) {
                                // If the thread is interrupted, no snapshot is made, so shareImg
                                // and sharePath stay null.
                                e.printStackTrace();
                            }

                        }
                    }).start();
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Errors are only shown as a toast, so shareLink stays null and the copy actions
                // place null text on the clipboard.
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }
}
