/*
 * Supplies the conversation-list layout as this fragment's view and does nothing in initView or
 * lazyLoad, so it shows only that layout.
 */
package com.obrito.playdance.im;

import android.view.View;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;

/**
 * des:单个聊天
 */
public class ConversationFragment extends BaseFragment {

    @Override
    protected int setContentViewById() {
        return R.layout.fg_conversation_list;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void lazyLoad() {
    }

}
