/*
 * Abstract base for the app's activities that wraps shared setup and teardown around three hooks
 * that subclasses implement. onCreate passes the activity to AppManager.addActivity and styles the
 * status bar. It then calls initContentView, and only after that registers with EventBus and binds
 * ButterKnife views; initView and initData come last. onDestroy reverses this: it cancels HTTP
 * calls tagged with this activity's context, unregisters from EventBus and calls
 * AppManager.finishActivity. Helpers open private or group RongIM chats, test lists for content
 * and hide the soft keyboard.
 */
package com.obrito.playdance.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.okhttp.HttpBusiness;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements Handler.Callback {
    public Handler mHandler;
    public Bundle bundle;
    public Intent it;
    public Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

        ImmersionBar.with(this).fitsSystemWindows(true)       //解决软键盘与底部输入框冲突问题
                .keyboardEnable(true)                           //解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，可以指定软键盘mode
//在BaseActivity里初始化
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f).init();

        // Must set the content view here, because ButterKnife.bind below looks up the annotated
        // views inside it.
        initContentView(savedInstanceState);
        // doEventBus below gives every subclass at least one @Subscribe method, which EventBus
        // requires for register to succeed.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mContext = this;
        // Messages are delivered on the main looper to handleMessage, which subclasses override;
        // the base version returns false.
        mHandler = new Handler(mContext.getMainLooper(), this);
        // initView runs before initData, so data loading can rely on views that are already bound
        // and set up.
        initView();
        initData();
    }

    /**
     * 初始化布局
     *
     * @param savedInstanceState
     */
    public abstract void initContentView(Bundle savedInstanceState);

    /*
    初始化数据
     */
    public abstract void initData();

    /*
    初始化视图
     */
    public abstract void initView();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        HttpBusiness.getInstance().cancelTag(mContext);
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 接收event消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(String messageEvent) {

    }


    /**
     * 判空
     *
     * @param list
     */
    public boolean checkListIsNotNull(List list) {
        // True only for a non-null list with at least one element; null and empty lists both give
        // false.
        if (list != null && list.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * 跳转聊天界面
     */
    public void jumpChat(String uid, String name) {
        // Opens a one-to-one conversation with uid as the target id and name as the title, passing
        // null as the last argument.
        RongIM.getInstance().startConversation(mContext,
                Conversation.ConversationType.PRIVATE,
                uid,
                name,
                null);
    }

    /**
     * 跳转群聊界面
     */
    public void jumpGroupChat(String uid, String name) {
        RongIM.getInstance().startConversation(mContext,
                Conversation.ConversationType.GROUP,
                uid,
                name,
                null);
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        // The view supplies both the context that provides the input method service and the window
        // token whose keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Returning false tells the Handler the message was not consumed here, so the Handler's
        // own handleMessage runs next.
        return false;
    }
}
