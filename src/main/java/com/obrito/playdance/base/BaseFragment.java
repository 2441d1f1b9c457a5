/*
 * Abstract base for fragments that caches its inflated root view and adds lazy, visibility-driven
 * data loading. On the first call, onCreateView inflates setContentViewById, binds views, creates
 * a main-thread handler, registers with EventBus, and then calls initView and onVisible; later
 * calls return the same view. onVisible is reached from there and from setUserVisibleHint. It
 * calls lazyLoad once, the first time the view exists while the hint says visible, and refreshLoad
 * on every later visible call. The flags isVisible, isLoaded and isCreateView carry this state
 * between callbacks.
 */
package com.obrito.playdance.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obrito.playdance.okhttp.HttpBusiness;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements Handler.Callback {
    public Handler mHandler;
    public Bundle bundle;
    public Intent it;
    protected Context mContext;
    public View layoutView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set here, before onCreateView, which needs it for the handler's looper.
        mContext = context;
    }

    /**
     * 碎片是否显示
     */
    public boolean isVisible;

    /**
     * pager初始化完成
     */
    private boolean isLoaded;

    /**
     * 视图是否绘制完成
     */
    private boolean isCreateView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the view exists; onVisible then only sets isVisible, because
        // isCreateView is still false and lazyLoad waits.
        if (this.getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutView outlives view destruction, so a re-created view returns the cached one
        // without repeating setup; this also avoids a second EventBus register, which EventBus
        // rejects with an exception.
        if (layoutView == null) {
            // Inflated with a null parent, so the XML root's layout params are dropped; the
            // MATCH_PARENT params set below take their place.
            layoutView = inflater.inflate(setContentViewById(), null);
            isCreateView = true;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutView.setLayoutParams(params);
            ButterKnife.bind(this, layoutView);
            mHandler = new Handler(mContext.getMainLooper(), this);
            EventBus.getDefault().register(this);
            initView(layoutView);
            // Called directly so a fragment that is never paged still loads; with the default hint
            // of true this runs lazyLoad right after initView.
            onVisible();
        }
        return layoutView;
    }

    protected abstract int setContentViewById();

    /**
     * 视图是否已经对用户可见，系统的方法
     */
    protected void onVisible() {
        isVisible = true;
        // Example: the first visible call after the view is created runs only lazyLoad; every
        // later visible call runs refreshLoad, because isLoaded is never reset.
        if (isLoaded) {
            refreshLoad();
        }
        // All three must hold: not yet loaded, view created, and the hint currently visible.
        if (!isLoaded && isCreateView && getUserVisibleHint()) {
            isLoaded = true;
            //视图可见加载数据
            lazyLoad();
        }
    }

    /**
     * 视图是否已经对用户不可见
     */
    protected void onInvisible() {
        isVisible = false;
    }


    /**
     * 需要重复加载数据时重写
     */
    protected void refreshLoad() {
    }

    /**
     * 数据第一次加载
     */
    protected abstract void lazyLoad();

    /**
     * 初始化视图
     *
     * @param rootView
     */
    protected abstract void initView(View rootView);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls are tagged with the host activity, which also tags its own and its other
        // fragments' calls, so they are cancelled only when the host is going away too.
        if (getActivity() == null || getActivity().isFinishing()) {
            HttpBusiness.getInstance().cancelTag(mContext);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 跳转聊天界面
     */
    public void jumpChat(String uid, String name) {
        // Uses getContext(), which depends on the current attachment, not the mContext stored in
        // onAttach.
        RongIM.getInstance().startConversation(getContext(),
                Conversation.ConversationType.PRIVATE,
                uid,
                name,
                null);
    }

    /**
     * 判空
     *
     * @param list
     */
    protected boolean checkListIsNotNull(List list) {
        // Null and empty lists both return false.
        if (list != null && list.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * 接收event消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(String messageEvent) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
