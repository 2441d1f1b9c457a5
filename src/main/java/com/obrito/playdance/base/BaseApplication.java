/*
 * Application subclass that keeps a static reference to itself and initializes the app's SDKs
 * once, from onCreate. init runs in a fixed order. SPUtil is set up first, because iMConnect later
 * reads the stored IM token from it. Short video, WeChat registration, RongIM init, live
 * streaming, MobSDK and JPush follow, and the JPush registration id is stored last. RongIM.init
 * runs before iMConnect, which can be called again later to connect with whatever token is stored
 * and does nothing when none is.
 */
package com.obrito.playdance.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.obrito.playdance.util.SPUtil;
import com.mob.MobSDK;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Application
 */

public class BaseApplication extends Application {

    private static BaseApplication application;

    /**
     * Returns null until onCreate has run, since application is only assigned there.
     */
    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init so SDK setup below can use it, as createWXAPI does.
        application = this;
        init();
    }

    private void init() {
        MultiDex.install(this);
        ButterKnife.setDebug(true);
        //初始化SharedPreference
        SPUtil.init(getBaseContext());
        //Replace with the Application Context that value is developer's APP context.
        PLShortVideoEnv.init(getApplicationContext());

        //register wechat
        IWXAPI wxapi = WXAPIFactory.createWXAPI(application, null, false);
        wxapi.registerApp("WECHAT_APP_ID");
        //初始化融云SDK,必须在 application onCreate() 里进行初始化工作
        RongIM.init(this, "RONG_APP_KEY");
        //七牛直播
        StreamingEnv.init(getApplicationContext());
        /**
         * 连接融云
         */
        iMConnect();
        //ShareSDK一键登录，分享sdk
        MobSDK.init(this);

         /*极光推送*/
        /**
         * 设置debug模式
         */
        JPushInterface.setDebugMode(false);
        /**
         * 初始化推送sdk，必调用。
         */
        JPushInterface.init(this);

        // Read right after JPushInterface.init and saved under the "JpushId" key, so it can be
        // read back through SPUtil.
        String id = JPushInterface.getRegistrationID(getApplicationContext());
        SPUtil.setInfo("JpushId",id);
        Log.d("JpushId",id);
    }

    public void iMConnect() {
        // Null and empty tokens both skip the connect entirely, and no callback fires in that
        // case.
        String imToken = SPUtil.getInfo("imToken");
        if(TextUtils.isEmpty(imToken)){
            return;
        }
        // The callback only logs each outcome; it neither retries nor clears the stored token.
        RongIM.connect(imToken, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.e("RongIM onTokenIncorrect", "token失效");
            }

            /**
             * 连接融云成功
             * @param userid 当前userid
             */
            @Override
            public void onSuccess(String userid) {
                Log.e("RongIM onSuccess", "连接成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("onError", errorCode.getMessage());
            }
        });
    }

    // 关闭 Android P 上使用隐藏 API 时的警告弹窗
    private void closeAndroidPDialog() {
        try {
            // Looks up a hidden constructor and makes it accessible; any failure is printed and
            // ignored, and the second block still runs.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its hidden static method, then sets its
            // private mHiddenApiWarningShown flag to true by reflection.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Only defers to the superclass; MultiDex.install runs later, inside init.
        super.attachBaseContext(base);
    }
}
