/*
 * Hosts the app's four-tab main screen: a view pager holds the dance, block, message and personal
 * fragments, and the four bottom text tabs, in the same order, switch pages and recolor the bar.
 * The bar colors depend on playType, which switchBottomColor sets and setBottom reads when the
 * dance tab is shown. At startup initData runs a server version check and registers an IM
 * user-info provider. An accepted update runs from showPop through silenceInstall,
 * onActivityResult and onRequestPermissionsResult to installAPk, which downloads the package,
 * checks its package name and signature, and hands it to the system installer.
 */
package com.obrito.playdance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.activity.LoginActivity;
import com.obrito.playdance.activity.VideoRecordActivity;
import com.obrito.playdance.adapter.MyFragmentPagerAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.UpdateVersionBean;
import com.obrito.playdance.bean.UserInfoBean;
import com.obrito.playdance.fragment.BlockFragment;
import com.obrito.playdance.fragment.DanceFragment;
import com.obrito.playdance.fragment.MessageFragment;
import com.obrito.playdance.fragment.PersonalFragment;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.FileCallBack;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.PermissionChecker;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.Util;
import com.obrito.playdance.view.DownloadProgressButton;
import com.obrito.playdance.view.NoPreloadScorllViewPager;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import info.wangchen.simplehud.SimpleHUD;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    /**
     * Order matters: indexes 0 to 3 are dance, block, message and personal, the same positions as
     * the pager's pages, so setBottom uses one index for both.
     */
    @BindViews({R.id.tv_main_dance, R.id.tv_main_block, R.id.tv_main_message, R.id.tv_main_personal})
    List<TextView> textViews;

    @BindView(R.id.tv_main_publish)
    TextView tv_main_publish;

    @BindView(R.id.fl_main)
    FrameLayout fl_main;

    @BindView(R.id.vpFragment)
    NoPreloadScorllViewPager vpFragment;
    @BindView(R.id.ll_main_bottom)
    LinearLayout ll_main_bottom;

    private FragmentManager manager;
    private FragmentTransaction action;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero until the first
     * press.
     */
    private long mExitTime;

    /**
     * Value of the "type" intent extra; 1 builds the dance page with newInstance(1), any other
     * value with newInstance(0).
     */
    private int type;

    /**
     * Bottom bar theme for the dance page: 0 light, 1 dark. Written only by switchBottomColor and
     * read by setBottom.
     */
    private int playType;//0 浅色主题 1深色

    private MyFragmentPagerAdapter mAdapter;
    /**
     * Set from the version check response and read by installAPk, which does nothing while it is
     * empty or null.
     */
    private String apkUrl;//安装包的下载地址
    /**
     * Download progress button; the download callbacks update it only when it is not null.
     */
    private DownloadProgressButton dpb;//下载进度条


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status bar is set up before the layout: transparent, with light text.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false, 0f)  //顶部状态栏字体为浅色
                .init();
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);

        // Pages are added in tab order; setBottom and the textViews list rely on this exact order.
        ArrayList<Fragment> list = new ArrayList<>();
        if (type == 1) {
            list.add(DanceFragment.newInstance(1));
        } else {
            list.add(DanceFragment.newInstance(0));
        }
        list.add(new BlockFragment());
        list.add(new MessageFragment());
        list.add(new PersonalFragment());
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), list);
        vpFragment.setAdapter(mAdapter);

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false, 0f)  //顶部状态栏字体为浅色
                .init();

        // Starts on the dance page, styled for the current playType, which is 0 (light) until
        // switchBottomColor changes it.
        setBottom(0);
    }

    @Override
    public void initData() {
        // Runs the update check and registers the IM user-info provider; their results arrive
        // later through callbacks.
        appVersion();
        getChatInfo();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a hint and records the time, and a second press within 2000
        // ms finishes the activity. Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and
        // 2500 ms only show the hint twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000L) {
                ToastUtils.showShort(mContext, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5e94\u7528");
                mExitTime = System.currentTimeMillis();
            } else
                finish();
            // Returning true stops the default back handling, so the activity closes only through
            // finish above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each tab click sets the status bar text for its page, light on dance and dark elsewhere,
     * before switching pages.
     */
    @OnClick({R.id.tv_main_dance, R.id.tv_main_block, R.id.tv_main_message, R.id.tv_main_personal, R.id.ll_main_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_dance://舞蹈区
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(true)
                        .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                        .statusBarDarkFont(false, 0f)  //顶部状态栏字体为浅色
                        .init();
                // Tapping the dance tab while already on it does not switch pages; it posts the
                // "VideoPublish" string on the default EventBus for its subscribers instead.
                if (vpFragment.getCurrentItem() == 0) {
                    EventBus.getDefault().post("VideoPublish");
                } else {
                    setBottom(0);
                }
                break;
            case R.id.tv_main_block://块区
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(true)
                        .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                        .statusBarDarkFont(true, 0f)  //顶部状态字体为黑色，字是暗色的
                        .init();
                setBottom(1);
                break;
            case R.id.tv_main_message://消息区
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(true)
                        .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                        .statusBarDarkFont(true, 0f)  //顶部状态字体为黑色，字是暗色的
                        .init();
                setBottom(2);
                break;
            case R.id.tv_main_personal://个人中心
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .keyboardEnable(true)
                        .statusBarColor(R.color.transparent)     //状态栏颜色，不写默认透明色
                        .statusBarDarkFont(true, 0f)  //顶部状态字体为黑色，字是暗色的
                        .init();
                setBottom(3);
                break;
            case R.id.ll_main_publish://发布一个舞贴
                // The stored "Music" value is cleared on every tap, even when the user is then
                // sent to login.
                SPUtil.setInfo("Music", "");
                // No stored token means not logged in, so the login screen opens instead of the
                // recorder.
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (!isPermissionOK()) {
                    return;
                }
                // Both stored publish settings are reset to 0 before the recorder opens.
                SPUtil.setIntInfo("VideoPublishType", 0);
                SPUtil.setIntInfo("ClassId", 0);
                startActivity(new Intent(mContext, VideoRecordActivity.class));
                // Plays the enter animation for the recorder and none for this activity.
                overridePendingTransition(R.anim.pop_enter_anim, 0);
                break;
        }
    }

    /**
     * 检查是否拥有权限
     */
    private boolean isPermissionOK() {
        //检查所有用的的权限
        PermissionChecker permissionChecker = new PermissionChecker(this);

        boolean isPermissionOk = true;
        // Runtime checks apply only from Android M; below it the method always returns true. A
        // failed check shows a toast and returns false, and the publish tap then stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionChecker.checkPermission()) {
            isPermissionOk = false;
        }
        if (!isPermissionOk) {
            ToastUtils.s(this, "Some permissions is not approved !!!");
        }
        return isPermissionOk;
    }


    private void setFragment(int index) {
        action = manager.beginTransaction();
        switch (index) {
            case 1:
                DanceFragment danceFragment = new DanceFragment();
                action.replace(R.id.fl_main, danceFragment);
                action.commit();
                break;
            case 2:
                BlockFragment blockFragment = new BlockFragment();
                action.replace(R.id.fl_main, blockFragment);
                action.commit();
                break;
            case 3:
                MessageFragment messageFragment = new MessageFragment();
                action.replace(R.id.fl_main, messageFragment);
                action.commit();
                break;
            case 4:
                PersonalFragment personalFragment = new PersonalFragment();
                action.replace(R.id.fl_main, personalFragment);
                action.commit();
                break;
        }
    }

    /**
     * Switches the pager and restyles the bar. Only index 0 honors playType; pages 1 to 3 always
     * get the light bar. Example: with playType 1, setBottom(0) gives a #101011 bar with tab 0
     * white and the rest translucent white, while setBottom(2) gives a white bar with tab 2 dark.
     */
    private void setBottom(int index) {//设置底部选中效果
        vpFragment.setCurrentItem(index);//切换
        if (index == 0) {//舞贴区
            if (playType == 0) {//浅色
                ll_main_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_main_publish.setBackgroundResource(R.drawable.stroke_black_30);
                for (int i = 0; i < 4; i++) {
                    if (i == index) {
                        textViews.get(i).setTextColor(Color.parseColor("#2B2C30"));
                    } else {
                        textViews.get(i).setTextColor(Color.parseColor("#B2B6BD"));
                    }
                }
            } else {//暗色
                ll_main_bottom.setBackgroundColor(Color.parseColor("#101011"));
                tv_main_publish.setBackgroundResource(R.drawable.stroke_white_30);
                for (int i = 0; i < 4; i++) {
                    if (i == index) {
                        textViews.get(i).setTextColor(Color.parseColor("#ffffffff"));
                    } else {
                        textViews.get(i).setTextColor(Color.parseColor("#99ffffff"));
                    }
                }
            }
        } else {
            ll_main_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_main_publish.setBackgroundResource(R.drawable.stroke_black_30);
            for (int i = 0; i < 4; i++) {
                if (i == index) {
                    textViews.get(i).setTextColor(Color.parseColor("#2B2C30"));
                } else {
                    textViews.get(i).setTextColor(Color.parseColor("#B2B6BD"));
                }
            }
        }
    }

    // 类型 0 浅色主题 1 深色主题 切换底部效果
    public void switchBottomColor(int type) {
        // Stores the theme in playType so a later setBottom(0) keeps it, then repaints the bar
        // with tab 0 highlighted whatever page is showing; any type other than 0 counts as dark.
        if (type == 0) {//切换浅色主题
            playType = 0;
            ll_main_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_main_publish.setBackgroundResource(R.drawable.stroke_black_30);
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    textViews.get(i).setTextColor(Color.parseColor("#2B2C30"));
                } else {
                    textViews.get(i).setTextColor(Color.parseColor("#B2B6BD"));
                }
            }
        } else {//切换深色主题
            playType = 1;
            ll_main_bottom.setBackgroundColor(Color.parseColor("#101011"));
            tv_main_publish.setBackgroundResource(R.drawable.stroke_white_30);
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    textViews.get(i).setTextColor(Color.parseColor("#ffffffff"));
                } else {
                    textViews.get(i).setTextColor(Color.parseColor("#99ffffff"));
                }
            }
        }
    }


    /**
     * 检查版本更新
     */
    private void appVersion() {
        // Asks the server for the latest version with type 0. On success the download address is
        // stored before the comparison, so apkUrl is set even when no update is offered.
        HashMap params = new HashMap<>();
        params.put("type", 0);
        HttpBusiness.getInstance().postMap(mContext, "search/appVersion", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                UpdateVersionBean bean = new Gson().fromJson(json, UpdateVersionBean.class);
                apkUrl = bean.getObj().getAppAddress();
                //如果服务器上的版本大于本地的版本则提示更新
                if (compareVersion("V" + Util.getVerName(mContext), bean.getObj().getAppVersion()) < 0) {
                    showPop(bean.getObj().getAppVersion());//显示版本更新提示框
                }
            }

            @Override
            public void onError(String error) {
                // Errors are shown to the user as a short toast.
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Compares dotted version strings number by number after removing all characters except digits
     * and dots. Missing or empty parts count as 0, so "1.2" equals "1.2.0". Example: "V1.2.3"
     * against "1.2.10" gives [1,2,3] and [1,2,10]; the first two match, then 3 < 10 returns -1.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                // Returns at the first differing part and ignores later parts, so 2.0 ranks above
                // 1.9.9.
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 版本更新提示框
     *
     * @param version
     */
    private void showPop(String version) {
        // Shows the update dialog with the server version appended to the message. The update
        // button starts the install flow through silenceInstall and then dismisses; cancel only
        // dismisses.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_update)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvVersion = holder.getView(R.id.tv_pop_version);
                        TextView tvUpdate = holder.getView(R.id.tv_pop_version_update);//更新
                        TextView tvCancel = holder.getView(R.id.tv_pop_version_cancel);//取消
                        tvVersion.setText("\u83b7\u53d6\u6700\u65b0\u7684\u8282\u62cd\u8857\u533aAPP " + version);

                        tvUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The install flow starts before dismissal; any permission screens
                                // it opens report back to this activity's result callbacks.
                                silenceInstall();
                                dialog.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 获取IM所需要的信息
     */
    private void getChatInfo() {
        // Registers a provider the IM asks for user names and avatars. It returns null at once and
        // starts refreshInfo, which later pushes the data into the IM's user cache.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                refreshInfo(userId);
                return null;
            }
        }, true);
    }

    /**
     * 刷新用户信息
     *
     * @param userId
     */
    private void refreshInfo(final String userId) {
        // Fetches a user's name and picture by id and, on success, replaces the IM cache entry for
        // that id; errors are ignored and the cache stays unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));

        HttpBusiness.getInstance().postMap(mContext, "search/getBaseUserInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                // The entry is keyed by the user id passed in, not by one from the response, and
                // the picture address becomes the avatar URI.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, bean.obj.name, Uri.parse(bean.obj.pic)));
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 判断是否需要申请权限
     */
    private void silenceInstall() {
        // From Android O the app needs the user's consent to install packages. Without it, the
        // unknown-sources settings page for this package opens with request code 1086, handled in
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0以上
            if (!getPackageManager().canRequestPackageInstalls()) {
                startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), 1086);
            } else {
                // With install consent, storage read and write must both be granted before
                // downloading; otherwise they are requested with code 1, which
                // onRequestPermissionsResult routes back through onActivityResult.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    installAPk();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        } else {
            //8.0以下
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Below Android O no install consent is checked, only the two storage permissions.
                installAPk();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * 下载APK
     */
    private void installAPk() {
        // Does nothing until the version check has stored a download address. Any old
        // playdance.apk is deleted first so the download starts fresh.
        if (!TextUtils.isEmpty(apkUrl)) {
            String filePath = Const.VIDEO_STORAGE_DIR + "playdance.apk";
            File downFile = new File(filePath);

            if (downFile.exists()) {
                downFile.delete();
            }
            // The download writes playdance.apk into Const.VIDEO_STORAGE_DIR, the same path
            // deleted above.
            HttpBusiness.getInstance().download(mContext, apkUrl, Const.VIDEO_STORAGE_DIR, "playdance.apk", new FileCallBack() {
                @Override
                public void loading(final int progress) {
                    // Each callback moves to the main thread with runOnUiThread, because it
                    // touches views and dialogs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //更新UI
                            if (dpb != null) {
                                dpb.setState(DownloadProgressButton.STATE_DOWNLOADING);
                                // Progress only moves forward; a value not above the current one
                                // is ignored.
                                if (progress > dpb.getProgress()) {
                                    dpb.setProgress(progress);
                                }
                            }
                        }
                    });

                }

                @Override
                public void complete(final File file) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dpb != null) {
                                dpb.setState(DownloadProgressButton.STATE_FINISH);
                            }
                            // A downloaded package whose package name or signing certificates
                            // differ from this app's is deleted and reported as a failed download.
                            if (!isSignedLikeThisApp(file)) {
                                file.delete();
                                SimpleHUD.showInfoMessage(mContext, "下载失败");
                                return;
                            }
                            // Only a file that passed the check reaches the installer.
                            installAPK(file);//install   file 安装
                        }
                    });

                }

                @Override
                public void fail(String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both failure callbacks show the same message.
                            SimpleHUD.showInfoMessage(mContext, "下载失败");
                        }
                    });
                }


                @Override
                public void loadfail(String message) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SimpleHUD.showInfoMessage(mContext, "下载失败");
                        }
                    });
                }

                @Override
                public void start() {

                }
            });
        }

    }

    /**
     * 安装包的包名与签名须与当前应用一致
     */
    @SuppressWarnings("deprecation")
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse, which fails the
            // check. The archive must name this app's package, carry at least one signature, and
            // have a signature array equal in order and content to the installed app's.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && getPackageName().equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown if this app's own package lookup fails; treated as a mismatch.
            return false;
        }
    }

    /**
     * 安装应用
     *
     * @param file
     */
    private void installAPK(File file) {
        // Up to Android M a plain file URI goes to the installer; newer versions go through a
        // FileProvider.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("application/vnd.android.package-archive");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider", which must match a provider
            // declared for this app, and the file must lie in a path that provider shares.
            Uri contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // 授予目录临时共享权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // NEW_TASK lets the installer start as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1086 is the unknown-sources settings page: on RESULT_OK the storage permissions are
        // checked or requested next. Code 1 comes from onRequestPermissionsResult, with RESULT_OK
        // only when every permission was granted, and then the download starts.
        if (requestCode == 1086) {
            if (resultCode == RESULT_OK) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    installAPk();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                installAPk();
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted only if the result array is non-empty and every entry is PERMISSION_GRANTED; an
        // empty array, as when the request is interrupted, counts as denied. Example: {GRANTED,
        // DENIED} gives false and forwards RESULT_CANCELED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Permission outcomes go through onActivityResult so request code 1 is handled in one
        // place; data is null here.
        onActivityResult(requestCode, granted ? RESULT_OK : RESULT_CANCELED, null);
    }

}
