/*
 * Runs a keyword search screen. When the user presses the keyboard's search action with non-empty
 * text, it hides the keyboard and the history panel, posts a SearchRequestBean carrying the key on
 * the default EventBus, and rebuilds a six-tab ViewPager. Each SearchFragment in that pager gets
 * the same key with its own type code from 1 to 6. String messages of the form "search_N",
 * received through the base activity's doEventBus hook, switch the pager to page N. The key field
 * is shared between the editor listener and initViewPager, so it is always assigned before the
 * pager is rebuilt.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.SearchRequestBean;
import com.obrito.playdance.fragment.SearchFragment;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.stl_search)
    SlidingTabLayout stlSearch;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    /**
     * Tab labels that initViewPager pairs by index with mFragments, so both arrays must keep the
     * same length and order.
     */
    private String[] mTitles;
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Last submitted search text; it starts empty and is overwritten on each search action before
     * any fragment is created.
     */
    private String key = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
    }



    @Override
    public void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false and fall back
                // to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key = etSearch.getText().toString();
                    // Empty input only shows a short toast, so the existing pages and the history
                    // panel stay as they were.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showShort(mContext, "请输入关键字");
                    } else {
                        hideKeyboard(etSearch);
                        llSearchHistory.setVisibility(View.GONE);
                        SearchRequestBean searchRequestBean = new SearchRequestBean();
                        searchRequestBean.key = key;
                        EventBus.getDefault().post(searchRequestBean);
                        initViewPager();
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.iv_search_clear, R.id.tv_search_back,R.id.iv_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                etSearch.setText("");
                break;
            case R.id.tv_search_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void doEventBus(String message) {
        // For example, "search_3" splits into ["search", "3"] and selects page 3; a bare "search"
        // would throw on index 1, and a non-numeric suffix would throw NumberFormatException.
        if (message.split("_")[0].equals("search")) {
            int position = Integer.parseInt(message.split("_")[1]);
            vpSearch.setCurrentItem(position);
        }
    }

    private void initViewPager() {
        // Clearing first stops repeated searches from growing the list past six fragments, and a
        // new adapter is set each time so every tab carries the new key.
        mFragments.clear();
        mTitles = new String[]{"综合","作品", "用户","课时", "课程",  "直播"};
        mFragments.add(SearchFragment.newInstance(1, key));
        mFragments.add(SearchFragment.newInstance(2, key));
        mFragments.add(SearchFragment.newInstance(3, key));
        mFragments.add(SearchFragment.newInstance(4, key));
        mFragments.add(SearchFragment.newInstance(5, key));
        mFragments.add(SearchFragment.newInstance(6, key));


        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpSearch.setAdapter(mAdapter);
        stlSearch.setViewPager(vpSearch, mTitles);

    }

    @Override
    public void initData() {

    }
}
