/*
 * Shows one kind of teacher listing as tabbed pages. The kind picks the tab titles and one status
 * code per tab, and each code becomes a ShopTeacherItemFragment page that shares the same id. The
 * tab strip and the pager get the same title array, so tab i shows page i. A kind without a
 * mapping gets no pages, and its tab strip is hidden.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.view.MyPagerAdapter;

import java.util.ArrayList;

/**
 * 商家-老师：一个种类（kind）下按状态分页的 ShopTeacherItemFragment。页码 = 种类对应的代码：
 * 1 -> 101..103，2 -> 111/112，11 -> 201..203，12 -> 211..213，30 -> 31..33。
 * 3 和 13（学员）没有对应的列表，不显示分页。
 */
public class ShopTeacherFragment extends BaseFragment {

    private int kind, id;

    /**
     * Sets the fields directly and also stores them as arguments. When the system recreates the
     * fragment, only the arguments survive, and initView reads them back.
     */
    public static ShopTeacherFragment newInstance(int kind, int id) {
        ShopTeacherFragment fragment = new ShopTeacherFragment();
        fragment.kind = kind;
        fragment.id = id;
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_shop_teacher;
    }

    @Override
    protected void initView(View view) {
        // The current field values serve as defaults when an argument key is absent.
        if (getArguments() != null) {
            kind = getArguments().getInt("kind", kind);
            id = getArguments().getInt("id", id);
        }
        String[] mTitles;
        int[] codes;
        switch (kind) {
            case 1:
                mTitles = new String[]{"进行中", "已放假", "已结束"};
                codes = new int[]{101, 102, 103};
                break;
            case 2:
                mTitles = new String[]{"进行中", "已结束"};
                codes = new int[]{111, 112};
                break;
            case 11:
                mTitles = new String[]{"进行中", "已放假", "已结束"};
                codes = new int[]{201, 202, 203};
                break;
            case 12:
                mTitles = new String[]{"进行中", "体验课", "已结束"};
                codes = new int[]{211, 212, 213};
                break;
            case 30:
                mTitles = new String[]{"进行中", "审核中", "已结束"};
                codes = new int[]{31, 32, 33};
                break;
            // Any other kind hides the tab strip and returns before an adapter is set, so the
            // pager stays empty.
            default:
                view.findViewById(R.id.stl_shop_teacher).setVisibility(View.GONE);
                return;
        }
        ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
        // Example: kind 12 gives three pages, with codes 211, 212 and 213, titled 进行中, 体验课 and
        // 已结束.
        for (int code : codes) {
            mFragments.add(ShopTeacherItemFragment.newInstance(code, id));
        }
        ViewPager vp = view.findViewById(R.id.vp_shop_teacher);
        // Child manager: the pages live inside this page of the outer pager.
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        ((SlidingTabLayout) view.findViewById(R.id.stl_shop_teacher)).setViewPager(vp, mTitles);
    }

    @Override
    protected void lazyLoad() {

    }
}
