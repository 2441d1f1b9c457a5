/*
 * Shows a user's profile page, in own-profile mode when the target id from the launching intent
 * matches the logged-in id held by SPUtil, and in other-user mode otherwise. The mode decides what
 * the two header buttons say and do, which profile endpoint fills the header, which image-viewer
 * mode is passed on and which share-sheet rows are shown. Network callbacks fill fields such as
 * the share text, image URLs and follow flag, which click handlers read later, so those handlers
 * see default values until a load succeeds. A three-page ViewPager of work fragments is kept in
 * step with three tab headers through setWorkTitle.
 */
package com.obrito.playdance.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.adapter.ReportListAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.PersonalInfoBean;
import com.obrito.playdance.bean.ReportListBean;
import com.obrito.playdance.fragment.MyWorkFragment;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Launched through startAty or any intent carrying an int "userId" and "type" extra; every other
 * member keys off the userId read from that intent.
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * tvNums and tvTitles are parallel three-element lists, and index j in both matches ViewPager
     * page j; setWorkTitle and the info callbacks index them as 0 to 2, so the order of ids here
     * must match the order of fragments added in initViewPager.
     */
    @BindViews({R.id.tv_personalinfo_num1, R.id.tv_personalinfo_num2, R.id.tv_personalinfo_num3})
    List<TextView> tvNums;
    @BindViews({R.id.tv_personalinfo_title1, R.id.tv_personalinfo_title2, R.id.tv_personalinfo_title3})
    List<TextView> tvTitles;
    @BindView(R.id.iv_personalinfo_bg)
    ImageView ivPersonalinfoBg;
    @BindView(R.id.civ_personalinfo)
    CircleImageView civPersonalinfo;
    @BindView(R.id.iv_personalinfo_sex)
    ImageView ivPersonalinfoSex;
    @BindView(R.id.tv_personalinfo_dancetype)
    TextView tvPersonalinfoDancetype;
    @BindView(R.id.tv_personalinfo_location)
    TextView tvPersonalinfoLocation;
    @BindView(R.id.tv_personalinfo_remark)
    TextView tvPersonalinfoRemark;
    @BindView(R.id.tv_personalinfo_follow)
    TextView tvPersonalinfoFollow;
    @BindView(R.id.tv_personalinfo_fans)
    TextView tvPersonalinfoFans;
    @BindView(R.id.vp_personal_info)
    ViewPager vp_personal_info;
    private MyFragmentPagerAdapter mAdapter;
    /**
     * The list order fixes the page order: index 0, 1 and 2 become pages 0, 1 and 2 and line up
     * with the three tab headers.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_personalinfo_name)
    TextView tvPersonalinfoName;
    @BindView(R.id.tv_personalinfo_id)
    TextView tvPersonalinfoId;
    @BindView(R.id.tv_personalinfo_praise)
    TextView tvPersonalinfoPraise;
    @BindView(R.id.tv_personalinfo_age)
    TextView tvPersonalinfoAge;
    @BindView(R.id.tv_personalinfo_sign)
    TextView tvPersonalinfoSign;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_personalinfo_edit)
    TextView tvPersonalinfoEdit;
    /**
     * Target user id from the intent, defaulting to 1 when the extra is absent; it is turned into
     * a string with userId + "" wherever it is compared with the stored "UserId" string.
     */
    private int userId;
    private int type;
    /**
     * Avatar and background URLs are copied from the profile response and handed to
     * ModifyImgActivity on tap; they stay null until a profile load succeeds.
     */
    private String headUrl;
    private String bgUrl;
    /**
     * Share title, text and image come from the profile callbacks, while shareLink is built in
     * initView, so the share rows send null title, text and image if tapped before the profile
     * arrives.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private String shareLink;
    private String userName;
    /**
     * Mirrors whether the logged-in user follows the target; only userCommonInfo, userFollow and
     * followCancel set it, and its value picks which endpoint the follow button calls next.
     */
    private boolean followFlag;
    /**
     * Report reasons fetched by getReportList and read by the report dialog; null until that
     * request succeeds.
     */
    private List<ReportListBean.ObjBean> userReportList;
    /**
     * Rebuilt each time the report dialog is built, so it only ever holds the items of the dialog
     * currently shown.
     */
    private ReportListAdapter reportListAdapter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status bar is made transparent with light icons and fitsSystemWindows is off, so the
        // header image draws under the status bar; this must run before setContentView inflates
        // the layout.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0f)
                .init();
        setContentView(R.layout.activity_personal_info);

    }

    @Override
    public void initView() {

        // initView must run before initData, because initData compares the userId read here with
        // the stored id to pick an endpoint.
        type = getIntent().getIntExtra("type", 1);
        userId = getIntent().getIntExtra("userId", 1);
        // Needs userId already read; the same link is used by every share row and by the copy
        // action.
        shareLink = "http://share.example/home/index.html?id=" + userId;

        // Other-user mode swaps the buttons to follow and chat with their own colours; in
        // own-profile mode the layout's labels stay. For example, a stored "42" and a userId of 42
        // give "42".equals("42"), so the block is skipped.
        if (!SPUtil.getInfo("UserId").equals(userId + "")) {
            tvPersonalinfoEdit.setText("关注");
            tvPersonalinfoEdit.setBackgroundResource(R.drawable.solid_red_30);
            tvPersonalinfoEdit.setTextColor(Color.parseColor("#ffffff"));
            tvPersonalinfoSign.setText("聊天");
            tvPersonalinfoSign.setBackgroundResource(R.drawable.solid_gray_40);
            tvPersonalinfoSign.setTextColor(Color.parseColor("#ff2b2c30"));
        }
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and goes negative as it
                // collapses, so scrolledUp is the number of pixels scrolled up. Below 200 pixels
                // the toolbar is hidden entirely so the header image shows clean.
                int scrolledUp = -verticalOffset;
                if (scrolledUp < 200) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    if (scrolledUp < 450) {
                        // The multiply runs before the integer divide so the alpha ramps up
                        // instead of truncating to zero: 200 pixels gives 51000 / 450 = 113, 300
                        // gives 76500 / 450 = 170, and from 450 on the alpha is 255.
                        toolbar.getBackground().setAlpha(scrolledUp * 255 / 450);
                    } else {
                        toolbar.getBackground().setAlpha(255);
                    }
                }

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Builds the fragments with the userId just read, so it has to stay after the intent
        // extras are parsed.
        initViewPager();

    }


    @Override
    public void initData() {
        // Own-profile mode loads through userBaseInfo and other-user mode through userCommonInfo;
        // the report list is requested either way, and since both calls are asynchronous neither
        // waits for the other.
        if (!SPUtil.getInfo("UserId").equals(userId + "")) {
            userCommonInfo();
        } else {
            userBaseInfo();
        }
        getReportList();
    }

    @Override
    public void doEventBus(String msg) {
        // Only "ModifyUserInfo" triggers a reload, and only on your own profile, through the
        // own-profile endpoint.
        if (msg.equals("ModifyUserInfo") && SPUtil.getInfo("UserId").equals(userId + "")) {
            userBaseInfo();
        }

    }

    @OnClick({R.id.iv_personalinfo_back, R.id.iv_personalinfo_share, R.id.iv_personalinfo_titleshare, R.id.ll_personalinfo_fans, R.id.ll_personalinfo_follow,
            R.id.ll_personalinfo_title1, R.id.ll_personalinfo_title2, R.id.ll_personalinfo_title3, R.id.tv_personalinfo_sign, R.id.civ_personalinfo, R.id.iv_personalinfo_bg, R.id.tv_personalinfo_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personalinfo_back:
                onBackPressed();
                break;
            case R.id.iv_personalinfo_share:
            case R.id.iv_personalinfo_titleshare:
                showPopShare();
                break;
            // Fans open FollowActivity with type 2 and follows with type 1; here the userId goes
            // as a String extra, not the int that startAty uses for this activity.
            case R.id.ll_personalinfo_fans:
                it = new Intent(mContext, FollowActivity.class);
                it.putExtra("type", 2);
                it.putExtra("userId", userId + "");
                startActivity(it);
                break;
            case R.id.ll_personalinfo_follow:
                it = new Intent(mContext, FollowActivity.class);
                it.putExtra("type", 1);
                it.putExtra("userId", userId + "");
                startActivity(it);
                break;
            // setWorkTitle is also called directly because ViewPager does not fire onPageSelected
            // when the tapped tab is already the current page.
            case R.id.ll_personalinfo_title1:
                vp_personal_info.setCurrentItem(0);
                setWorkTitle(0);
                break;
            case R.id.ll_personalinfo_title2:
                vp_personal_info.setCurrentItem(1);
                setWorkTitle(1);
                break;
            case R.id.ll_personalinfo_title3:
                vp_personal_info.setCurrentItem(2);
                setWorkTitle(2);
                break;
            case R.id.tv_personalinfo_sign: {
                // With no stored token the user is sent to login and nothing else happens; the
                // same guard sits in front of the follow button.
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }
                // In other-user mode the chat opens with the name currently shown in the header,
                // which is empty until the profile loads; in own-profile mode this button opens
                // clock-in.
                if (!SPUtil.getInfo("UserId").equals(userId + "")) {
                    jumpChat(userId + "", tvPersonalinfoName.getText().toString());
                } else {
                    startActivity(new Intent(mContext, ClockInActivity.class));
                }
                break;
            }
            case R.id.tv_personalinfo_edit: {
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }
                // The label and followFlag change only in the request callbacks, so quick repeated
                // taps before a response send the same request again.
                if (!SPUtil.getInfo("UserId").equals(userId + "")) {
                    if (followFlag) {
                        followCancel();
                    } else {
                        userFollow();
                    }
                } else {
                    startActivity(new Intent(mContext, PersonalEditActivity.class));
                }
                break;
            }
            // Image viewer mode 3 is used for another user's images, mode 1 for your own avatar
            // and mode 2 for your own background; the URL is whatever the last profile load
            // stored.
            case R.id.civ_personalinfo: {
                it = new Intent(mContext, ModifyImgActivity.class);
                if (!SPUtil.getInfo("UserId").equals(userId + "")) {
                    it.putExtra("type", 3);
                } else {
                    it.putExtra("type", 1);
                }
                it.putExtra("pic", headUrl);
                startActivity(it);
                break;
            }
            case R.id.iv_personalinfo_bg: {
                it = new Intent(mContext, ModifyImgActivity.class);
                if (!SPUtil.getInfo("UserId").equals(userId + "")) {
                    it.putExtra("type", 3);
                } else {
                    it.putExtra("type", 2);
                }
                it.putExtra("pic", bgUrl);
                startActivity(it);
                break;
            }
        }
    }

    private void initViewPager() {
        // Work fragment kinds 1, 2 and 3 fill pages 0, 1 and 2, each given the target userId as a
        // string.
        mFragments.add(MyWorkFragment.newInstance(1, userId + ""));
        mFragments.add(MyWorkFragment.newInstance(2, userId + ""));
        mFragments.add(MyWorkFragment.newInstance(3, userId + ""));
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vp_personal_info.setAdapter(mAdapter);
        vp_personal_info.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab headers in step when the user swipes between pages instead of
                // tapping a header.
                setWorkTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights header i in dark text and greys the other two; any i outside 0 to 2 leaves all
     * three grey.
     */
    private void setWorkTitle(int i) {
        for (int j = 0; j < 3; j++) {
            if (i == j) {
                tvTitles.get(j).setTextColor(Color.parseColor("#ff2b2c30"));
                tvNums.get(j).setTextColor(Color.parseColor("#ff2b2c30"));
            } else {
                tvTitles.get(j).setTextColor(Color.parseColor("#ffbbbdc3"));
                tvNums.get(j).setTextColor(Color.parseColor("#ffbbbdc3"));
            }
        }
    }

    private void showPopShare() {
        // Builds a bottom-sheet share dialog from pop_share and wires every row, each of which
        // dismisses the dialog after acting.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_pop_share_wechat = holder.getView(R.id.tv_pop_share_wechat);
                        TextView tv_pop_share_pyq = holder.getView(R.id.tv_pop_share_pyq);
                        TextView tv_pop_share_qq = holder.getView(R.id.tv_pop_share_qq);
                        TextView tv_pop_share_qzone = holder.getView(R.id.tv_pop_share_qzone);
                        TextView tv_pop_share_weibo = holder.getView(R.id.tv_pop_share_weibo);
                        TextView tv_pop_share_save = holder.getView(R.id.tv_pop_share_save);
                        TextView tv_pop_share_copy = holder.getView(R.id.tv_pop_share_copy);
                        TextView tv_pop_share_unlike = holder.getView(R.id.tv_pop_share_unlike);
                        TextView tv_pop_share_report = holder.getView(R.id.tv_pop_share_report);
                        TextView tv_pop_share_edit = holder.getView(R.id.tv_pop_share_edit);
                        TextView tv_pop_share_delete = holder.getView(R.id.tv_pop_share_delete);
                        TextView tv_pop_share_black = holder.getView(R.id.tv_pop_share_black);
                        TextView tv_pop_share_cancel = holder.getView(R.id.tv_pop_share_cancel);

                        // Save and "not interested" are hidden in every mode on this screen.
                        tv_pop_share_save.setVisibility(View.GONE);
                        tv_pop_share_unlike.setVisibility(View.GONE);

                        // Other users get both report and block rows; your own profile hides
                        // report, while block keeps whatever visibility the layout gives it.
                        if (SPUtil.getInfo("UserId").equals(userId + "")) {
                            tv_pop_share_report.setVisibility(View.GONE);
                        } else {
                            tv_pop_share_report.setVisibility(View.VISIBLE);
                            tv_pop_share_black.setVisibility(View.VISIBLE);
                        }

                        tv_pop_share_wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each of the five platform rows sends the same webpage share
                                // built from the four share fields and differs only in the
                                // ShareSDK platform name passed to getPlatform.
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(shareContent);
                                sp.setTitle(shareTitle);
                                sp.setUrl(shareLink);
                                sp.setImageUrl(shareImg);
                                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                                weChat.share(sp);
                                dialog.dismiss();
                            }
                        });
                        tv_pop_share_pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(shareContent);
                                sp.setTitle(shareTitle);
                                sp.setUrl(shareLink);
                                sp.setImageUrl(shareImg);
                                Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        tv_pop_share_qq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(shareContent);
                                sp.setTitle(shareTitle);
                                sp.setUrl(shareLink);
                                sp.setImageUrl(shareImg);
                                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        tv_pop_share_qzone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(shareContent);
                                sp.setTitle(shareTitle);
                                sp.setUrl(shareLink);
                                sp.setImageUrl(shareImg);
                                Platform platform = ShareSDK.getPlatform(QZone.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        tv_pop_share_weibo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(Platform.SHARE_WEBPAGE);
                                sp.setText(shareContent);
                                sp.setTitle(shareTitle);
                                sp.setUrl(shareLink);
                                sp.setImageUrl(shareImg);
                                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                                platform.share(sp);
                                dialog.dismiss();
                            }
                        });
                        tv_pop_share_copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The copied text joins the nickname from the last profile load
                                // with shareLink, so before a load it holds the word null in place
                                // of the name.
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("Label", "@" + userName + "在Go playDance分享作品，一起来看看 " + shareLink);
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.showShort(mContext, "复制成功");
                                dialog.dismiss();
                            }
                        });
                        tv_pop_share_report.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The share sheet is dismissed right after the report dialog is
                                // shown; the two are separate NiceDialog instances.
                                showReportPop();
                                dialog.dismiss();
                            }
                        });

                        tv_pop_share_black.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                blackListAdd();
                                dialog.dismiss();
                            }
                        });

                        tv_pop_share_cancel.setOnClickListener(new View.OnClickListener() {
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

    private void showReportPop() {
        // Shows the report reasons as a bottom-sheet list; an item tap opens ReportActivity for
        // this user with the chosen reason.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_show_report)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView rv_report = holder.getView(R.id.rv_report);
                        holder.setOnClickListener(R.id.iv_popClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setText(R.id.tv_reportTitle, "举报用户");

                        rv_report.setLayoutManager(new LinearLayoutManager(mContext));
                        reportListAdapter = new ReportListAdapter(mContext);
                        rv_report.setAdapter(reportListAdapter);

                        // When getReportList has not succeeded, the list is null and the dialog
                        // opens with no rows instead of failing.
                        if (checkListIsNotNull(userReportList)) {
                            reportListAdapter.addAll(userReportList);
                        }

                        // The position indexes straight into userReportList, which matches the
                        // adapter because the adapter was filled from that same list just above;
                        // type 3 and the int userId tell ReportActivity that the target is a user.
                        reportListAdapter.setOnClickItemListener((bean, position) -> {
                            it = new Intent(mContext, ReportActivity.class);
                            it.putExtra("type", 3);
                            it.putExtra("id", userId);
                            it.putExtra("reportType", userReportList.get(position).key);
                            it.putExtra("reportTypeName", userReportList.get(position).name);
                            startActivity(it);
                            dialog.dismiss();
                        });

                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * 获取举报列表
     */
    private void getReportList() {
        // GET with no parameters; on success the parsed obj list replaces userReportList, and
        // errors are only logged, leaving the report dialog empty.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/tipUser", null, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ReportListBean reportListBean = new Gson().fromJson(result, ReportListBean.class);
                userReportList = reportListBean.obj;

            }

            @Override
            public void onError(String error) {
                Log.e("获取举报列表", error);

            }
        });

    }

    /**
     * 本人个人信息
     */
    private void userBaseInfo() {
        // Own-profile request, which sends no userId, unlike userCommonInfo; it leaves followFlag
        // untouched because you cannot follow yourself.
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/user/baseInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PersonalInfoBean personalInfoBean = new Gson().fromJson(result, PersonalInfoBean.class);
                tvPersonalinfoName.setText(personalInfoBean.getObj().getNickName());
                tvPersonalinfoId.setText("DanceID  " + personalInfoBean.getObj().getDanceNumber());
                tvPersonalinfoPraise.setText(personalInfoBean.getObj().getPariseAmount() + "");
                tvPersonalinfoFollow.setText(personalInfoBean.getObj().getFollowAmount() + "");
                tvPersonalinfoFans.setText(personalInfoBean.getObj().getFansAmount() + "");

                // Share title and copied text are both built from the nickname, and the share
                // image reuses the avatar URL.
                shareTitle = "@" + personalInfoBean.getObj().getNickName() + "在Go playDance分享作品，一起来看看";
                shareContent = "与来自世界各地的舞者一起相聚\u00a0Go playDance";
                shareImg = personalInfoBean.getObj().getPicUrl();
                userName = personalInfoBean.getObj().getNickName();

                // An empty or null dance type hides the tag instead of showing a blank chip.
                if (personalInfoBean.getObj().getDanceType() != null && !TextUtils.isEmpty(personalInfoBean.getObj().getDanceType())) {
                    tvPersonalinfoDancetype.setText(personalInfoBean.getObj().getDanceType() + "");
                } else {
                    tvPersonalinfoDancetype.setVisibility(View.GONE);
                }
                // With both nation and city present the city is shown next to the county name;
                // with only a nation the nation is shown; with no nation the whole location row is
                // hidden, whatever the city holds.
                if (personalInfoBean.getObj().getNationName() != null && !TextUtils.isEmpty(personalInfoBean.getObj().getNationName())) {
                    if (personalInfoBean.getObj().getCityName() != null && !TextUtils.isEmpty(personalInfoBean.getObj().getCityName())) {
                        tvPersonalinfoLocation.setText(personalInfoBean.getObj().getCityName() + "  " + personalInfoBean.getObj().getCountyName());
                    } else {
                        tvPersonalinfoLocation.setText(personalInfoBean.getObj().getNationName() + "");
                    }
                } else {
                    tvPersonalinfoLocation.setVisibility(View.GONE);
                }
                // An empty remark shows a fixed placeholder intro instead of a blank line.
                if (TextUtils.isEmpty(personalInfoBean.getObj().getRemark())) {
                    tvPersonalinfoRemark.setText("跑圈中～我也在想怎么填简介");
                } else {
                    tvPersonalinfoRemark.setText(personalInfoBean.getObj().getRemark());
                }
                tvPersonalinfoAge.setText(personalInfoBean.getObj().getAge() + "岁");

                // A sex of 0 shows the girl icon, and any other value shows the boy icon.
                if (personalInfoBean.getObj().getSex() == 0) {
                    ivPersonalinfoSex.setImageResource(R.mipmap.message_girl);
                } else {
                    ivPersonalinfoSex.setImageResource(R.mipmap.message_boy);
                }

                headUrl = personalInfoBean.getObj().getPicUrl();
                bgUrl = personalInfoBean.getObj().getBgUrl();

                Glide.with(mContext).load(bgUrl).into(ivPersonalinfoBg);
                Glide.with(mContext).load(headUrl).into(civPersonalinfo);

                tvNums.get(0).setText(personalInfoBean.getObj().getVideoAmount() + "");
                tvNums.get(1).setText(personalInfoBean.getObj().getLoveAount() + "");
                // The third tab count is the sum of the two course counts, for example 2 courses
                // and 3 classes show "5".
                tvNums.get(2).setText((personalInfoBean.getObj().getCourseAmount() + personalInfoBean.getObj().getClassesAmount()) + "");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 他人个人信息
     */
    private void userCommonInfo() {
        // Other-user request keyed by userId; besides the same header fields as userBaseInfo it
        // returns the follow state, which seeds followFlag and the button label.
        HashMap map = new HashMap();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "search/userCommonInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PersonalInfoBean personalInfoBean = new Gson().fromJson(result, PersonalInfoBean.class);
                tvPersonalinfoName.setText(personalInfoBean.getObj().getNickName());
                tvPersonalinfoId.setText("DanceID  " + personalInfoBean.getObj().getDanceNumber());
                tvPersonalinfoPraise.setText(personalInfoBean.getObj().getPariseAmount() + "");
                tvPersonalinfoFollow.setText(personalInfoBean.getObj().getFollowAmount() + "");
                tvPersonalinfoFans.setText(personalInfoBean.getObj().getFansAmount() + "");

                shareTitle = "@" + personalInfoBean.getObj().getNickName() + "在Go playDance分享作品，一起来看看";
                shareContent = "与来自世界各地的舞者一起相聚\u00a0Go playDance";
                shareImg = personalInfoBean.getObj().getPicUrl();
                userName = personalInfoBean.getObj().getNickName();

                if (personalInfoBean.getObj().getDanceType() != null && !TextUtils.isEmpty(personalInfoBean.getObj().getDanceType())) {
                    tvPersonalinfoDancetype.setText(personalInfoBean.getObj().getDanceType() + "");
                } else {
                    tvPersonalinfoDancetype.setVisibility(View.GONE);
                }
                if (personalInfoBean.getObj().getNationName() != null && !TextUtils.isEmpty(personalInfoBean.getObj().getNationName())) {
                    if (personalInfoBean.getObj().getCityName() != null && !TextUtils.isEmpty(personalInfoBean.getObj().getCityName())) {
                        tvPersonalinfoLocation.setText(personalInfoBean.getObj().getCityName() + "  " + personalInfoBean.getObj().getCountyName());
                    } else {
                        tvPersonalinfoLocation.setText(personalInfoBean.getObj().getNationName() + "");
                    }
                } else {
                    tvPersonalinfoLocation.setVisibility(View.GONE);
                }

                // Server state overrides any local toggle made before this response arrived.
                followFlag = personalInfoBean.getObj().isFollowFlag();
                if (followFlag) {
                    tvPersonalinfoEdit.setText("已关注");
                } else {
                    tvPersonalinfoEdit.setText("关注");
                }
                if (TextUtils.isEmpty(personalInfoBean.getObj().getRemark())) {
                    tvPersonalinfoRemark.setText("跑圈中～我也在想怎么填简介");
                } else {
                    tvPersonalinfoRemark.setText(personalInfoBean.getObj().getRemark());
                }
                tvPersonalinfoAge.setText(personalInfoBean.getObj().getAge() + "岁");

                if (personalInfoBean.getObj().getSex() == 0) {
                    ivPersonalinfoSex.setImageResource(R.mipmap.message_girl);
                } else {
                    ivPersonalinfoSex.setImageResource(R.mipmap.message_boy);
                }

                headUrl = personalInfoBean.getObj().getPicUrl();
                bgUrl = personalInfoBean.getObj().getBgUrl();

                Glide.with(mContext).load(personalInfoBean.getObj().getBgUrl()).into(ivPersonalinfoBg);
                Glide.with(mContext).load(personalInfoBean.getObj().getPicUrl()).into(civPersonalinfo);

                tvNums.get(0).setText(personalInfoBean.getObj().getVideoAmount() + "");
                tvNums.get(1).setText(personalInfoBean.getObj().getLoveAount() + "");
                tvNums.get(2).setText((personalInfoBean.getObj().getCourseAmount() + personalInfoBean.getObj().getClassesAmount()) + "");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 关注
     */
    private void userFollow() {
        // On success the label and followFlag flip to following; on error both stay as they were
        // and only a toast appears.
        HashMap map = new HashMap();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/follow", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "关注成功");
                tvPersonalinfoEdit.setText("已关注");
                followFlag = true;
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });

    }

    /**
     * 取消关注
     */
    private void followCancel() {
        // Mirror of userFollow, which it undoes: success resets the label and clears followFlag,
        // and failure leaves them unchanged.
        HashMap map = new HashMap();
        map.put("userId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/user/followCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "已取消关注");
                tvPersonalinfoEdit.setText("关注");
                followFlag = false;
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * 拉黑
     */
    private void blackListAdd() {
        // Sends the target under the key blackId; success only shows a toast, and the page's state
        // is left as it is.
        HashMap map = new HashMap();
        map.put("blackId", userId);
        HttpBusiness.getInstance().postMap(mContext, "front/blackList/add", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "已拉黑");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * userId goes in as an int extra, matching the getIntExtra read in initView; type is passed
     * through the same way.
     */
    public static void startAty(Context mContext, int type, int userId) {
        Intent it = new Intent(mContext, PersonalInfoActivity.class);
        it.putExtra("type", type);
        it.putExtra("userId", userId);
        mContext.startActivity(it);
    }

}
