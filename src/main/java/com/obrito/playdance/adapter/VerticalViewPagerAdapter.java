package com.obrito.playdance.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obrito.playdance.bean.VideoListBean;
import com.obrito.playdance.fragment.DancePlayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One DancePlayFragment per video, the video passed as the "urlList" argument. The list given to
 * setUrlList is kept (not copied): callers add to it and call notifyDataSetChanged. A page whose
 * video is still in the list keeps its fragment; the others are rebuilt.
 */
public class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<VideoListBean.ObjBean.ListBean> urlList = new ArrayList<>();

    public VerticalViewPagerAdapter(FragmentManager fm) {
        // Visible-hint behaviour: BaseFragment loads a page lazily when its hint turns true.
        super(fm);
    }

    public void setUrlList(List<VideoListBean.ObjBean.ListBean> urlList) {
        this.urlList = urlList == null ? new ArrayList<>() : urlList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        DancePlayFragment fragment = new DancePlayFragment();
        Bundle args = new Bundle();
        args.putSerializable("urlList", urlList.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Bundle args = ((Fragment) object).getArguments();
        Object bean = args == null ? null : args.getSerializable("urlList");
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i) == bean) {
                return i;
            }
        }
        return POSITION_NONE;
    }
}
