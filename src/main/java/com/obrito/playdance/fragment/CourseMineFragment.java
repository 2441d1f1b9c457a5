/*
 * Shows a tabbed list of course pages and an add button, both chosen by an integer type that
 * newInstance receives together with an id. initView first reads id and type back from the
 * arguments, then initViewPager builds one CmineItemFragment per tab and passes the pages and
 * their titles to MyPagerAdapter, which feeds both the ViewPager and the SlidingTabLayout. The
 * same type decides whether the add button is shown and, in onClick, which create screen it opens.
 * For type 4 the choice also depends on the tab currently on screen.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CreateClassActivity;
import com.obrito.playdance.activity.CreateCourseActivity;
import com.obrito.playdance.activity.CreateCourseTimeActivity;
import com.obrito.playdance.activity.CreateExperienceActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.view.MyPagerAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;

public class CourseMineFragment extends BaseFragment {
    @BindView(R.id.stl_course_mine)
    SlidingTabLayout stl_course_mine;
    @BindView(R.id.vp_course_mine)
    ViewPager vp_course_mine;
    @BindView(R.id.iv_shopmanager_add)
    ImageView iv_shopmanager_add;
    private MyPagerAdapter mAdapter;
    private String[] mTitles;
    /**
     * Passed on to the create screens and, for types 5 and 6, to every page, alongside the page
     * code.
     */
    private int id;
    /**
     * Drives the whole fragment: the tab set, whether the add button shows, and the add action.
     * Only values 1 to 6 are handled; any other value builds no pages and leaves the button with
     * no action.
     */
    private int type;
    /**
     * initViewPager appends to this list and never clears it, and the adapter is built over the
     * same list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The arguments are kept in fields and in the fragment's argument Bundle, so a fragment
     * rebuilt by the framework through the no-arg constructor reads them back in initView.
     */
    public static CourseMineFragment newInstance(int id, int type) {
        CourseMineFragment fragment = new CourseMineFragment();
        fragment.id = id;
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_course_mine;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view) {
        // The defaults are the current field values, so a key missing from the Bundle keeps
        // whatever newInstance set.
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt("id", id);
            type = args.getInt("type", type);
        }
        // Must run after type is restored, because the titles and pages it builds are chosen from
        // type.
        initViewPager();
        // Types 1, 5 and 6 hide the add button. Types 2, 3 and 4, and any other value, show it.
        if (type == 1 || type == 5 || type == 6) {
            iv_shopmanager_add.setVisibility(View.GONE);
        } else {
            iv_shopmanager_add.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_shopmanager_add})
    public void onClick() {
        // Type 2 opens class creation for this id, with type 1 and isKids 1 as extras.
        if (type == 2) {
            it = new Intent(mContext, CreateClassActivity.class);
            it.putExtra("id", id);
            it.putExtra("type", 1);
            it.putExtra("isKids", 1);
            startActivity(it);
        } else if (type == 3) {
            // Type 3 opens course-time creation, and no id is sent.
            it = new Intent(mContext, CreateCourseTimeActivity.class);
            it.putExtra("type", 1);
            it.putExtra("isKids", 1);
            startActivity(it);
        } else if (type == 4) {
            // Index 1 is the second tab of the type 4 set, "体验课", so that tab opens experience
            // creation. Tabs 0, 2 and 3 open course creation, each with this id.
            if (vp_course_mine.getCurrentItem() == 1) {
                it = new Intent(mContext, CreateExperienceActivity.class);
                it.putExtra("id", id);
                it.putExtra("type", 1);
                startActivity(it);
            } else {
                it = new Intent(mContext, CreateCourseActivity.class);
                it.putExtra("id", id);
                it.putExtra("type", 1);
                startActivity(it);
            }
        }
    }

    /**
     * Each branch pairs a title array with the same number of pages. For types 1 to 4 the page
     * code is type times ten plus the tab number, so type 2 gives 21, 22 and 23. Types 5 and 6 use
     * 111 to 113 and 121 to 123 and also pass id.
     */
    private void initViewPager() {
        if (type == 1) {
            mTitles = new String[]{"全部", "学习中", "已毕业", "已取消"};
            mFragments.add(CmineItemFragment.newInstance(11));
            mFragments.add(CmineItemFragment.newInstance(12));
            mFragments.add(CmineItemFragment.newInstance(13));
            mFragments.add(CmineItemFragment.newInstance(14));
        } else if (type == 2) {
            mTitles = new String[]{"进行中", "已放假", "已结束"};
            mFragments.add(CmineItemFragment.newInstance(21));
            mFragments.add(CmineItemFragment.newInstance(22));
            mFragments.add(CmineItemFragment.newInstance(23));
        } else if (type == 3) {
            mTitles = new String[]{"进行中", "审核中", "已下架"};
            mFragments.add(CmineItemFragment.newInstance(31));
            mFragments.add(CmineItemFragment.newInstance(32));
            mFragments.add(CmineItemFragment.newInstance(33));
        } else if (type == 5) {
            mTitles = new String[]{"进行中", "审核中", "已下架"};
            mFragments.add(CmineItemFragment.newInstance(111, id));
            mFragments.add(CmineItemFragment.newInstance(112, id));
            mFragments.add(CmineItemFragment.newInstance(113, id));
        } else if (type == 4) {
            mTitles = new String[]{"进行中", "体验课", "审核中", "已结束"};
            mFragments.add(CmineItemFragment.newInstance(41));
            mFragments.add(CmineItemFragment.newInstance(42));
            mFragments.add(CmineItemFragment.newInstance(43));
            mFragments.add(CmineItemFragment.newInstance(44));
        } else if (type == 6) {
            mTitles = new String[]{"进行中", "审核中", "已结束"};
            mFragments.add(CmineItemFragment.newInstance(121, id));
            mFragments.add(CmineItemFragment.newInstance(122, id));
            mFragments.add(CmineItemFragment.newInstance(123, id));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vp_course_mine.setAdapter(mAdapter);
        // Runs after setAdapter so that the pager already holds its pages when the tab strip
        // attaches. It uses the same titles array as the adapter.
        stl_course_mine.setViewPager(vp_course_mine, mTitles);
    }

    private void showPop(int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_kids_adult)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout ll_kids = holder.getView(R.id.ll_pop_create_kids);
                        LinearLayout ll_adult = holder.getView(R.id.ll_pop_create_adult);
                        TextView tv_cancel = holder.getView(R.id.tv_pop_cancel);
                        ll_kids.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {
                                    it = new Intent(mContext, CreateClassActivity.class);
                                    it.putExtra("id", id);
                                    it.putExtra("type", 1);
                                    it.putExtra("isKids", 1);
                                    startActivity(it);
                                } else if (type == 2) {
                                    it = new Intent(mContext, CreateCourseTimeActivity.class);
                                    it.putExtra("type", 1);
                                    it.putExtra("isKids", 1);
                                    startActivity(it);
                                }
                                dialog.dismiss();
                            }
                        });
                        ll_adult.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (type == 1) {
                                    it = new Intent(mContext, CreateClassActivity.class);
                                    it.putExtra("id", id);
                                    it.putExtra("type", 1);
                                    it.putExtra("isKids", 2);
                                    startActivity(it);
                                } else if (type == 2) {
                                    it = new Intent(mContext, CreateCourseTimeActivity.class);
                                    it.putExtra("type", 1);
                                    it.putExtra("isKids", 2);
                                    startActivity(it);
                                }
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .show(getChildFragmentManager());
    }
}
