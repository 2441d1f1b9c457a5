/*
 * Wires SearchFragment to its layout. The constructor looks up each required view in source,
 * stores it on the fragment's fields, and gives the five search text views click listeners that
 * all call the fragment's onViewClicked. unbind reverses this by clearing the fragment's fields
 * and the listeners and dropping this object's own references. The constructor must run before the
 * fragment uses these fields, and unbind may run only once, because a second call throws.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obrito.playdance.R;

/**
 * Binds SearchFragment's views, as ButterKnife's processor would from its @BindView and @OnClick annotations.
 */
public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind, which uses it to detect a repeat
     * call.
     */
    private SearchFragment target;
    /**
     * The five clickable views are kept here as well as on the fragment, so unbind can still
     * remove their listeners after the fragment's fields are cleared.
     */
    private View tvSearchUserView;
    private View tvSearchClassView;
    private View tvSearchCourseView;
    private View tvSearchWorkView;
    private View tvSearchLiveView;


    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, naming the field and method in
        // its message; castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_search_user, "field 'tvSearchUser' and method 'onViewClicked'");
        target.tvSearchUser = Utils.castView(view, R.id.tv_search_user, "field 'tvSearchUser'", TextView.class);
        tvSearchUserView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the
        // main thread, so near-simultaneous taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five text views call the same onViewClicked with the clicked view, so any
                // per-view behaviour there has to come from the view it is given.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_class, "field 'tvSearchClass' and method 'onViewClicked'");
        target.tvSearchClass = Utils.castView(view, R.id.tv_search_class, "field 'tvSearchClass'", TextView.class);
        tvSearchClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_course, "field 'tvSearchCourse' and method 'onViewClicked'");
        target.tvSearchCourse = Utils.castView(view, R.id.tv_search_course, "field 'tvSearchCourse'", TextView.class);
        tvSearchCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llSearchNodata only gets its field set: it has no listener and so no entry among the
        // saved views.
        target.llSearchNodata = Utils.findRequiredViewAsType(source, R.id.ll_search_nodata, "field 'llSearchNodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search_work, "field 'tvSearchWork' and method 'onViewClicked'");
        target.tvSearchWork = Utils.castView(view, R.id.tv_search_work, "field 'tvSearchWork'", TextView.class);
        tvSearchWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_live, "field 'tvSearchLive' and method 'onViewClicked'");
        target.tvSearchLive = Utils.castView(view, R.id.tv_search_live, "field 'tvSearchLive'", TextView.class);
        tvSearchLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views need no listener, so each is found and cast in one step; each lookup
        // throws if its id or type does not match the layout.
        target.rvSearchUser = Utils.findRequiredViewAsType(source, R.id.rv_search_user, "field 'rvSearchUser'", RecyclerView.class);
        target.rvSearchClass = Utils.findRequiredViewAsType(source, R.id.rv_search_class, "field 'rvSearchClass'", RecyclerView.class);
        target.rvSearchCourse = Utils.findRequiredViewAsType(source, R.id.rv_search_course, "field 'rvSearchCourse'", RecyclerView.class);
        target.rvSearchLive = Utils.findRequiredViewAsType(source, R.id.rv_search_live, "field 'rvSearchLive'", RecyclerView.class);
        target.rvSearchWork = Utils.findRequiredViewAsType(source, R.id.rv_search_work, "field 'rvSearchWork'", RecyclerView.class);
        target.nsvSearch = Utils.findRequiredViewAsType(source, R.id.nsv_search, "field 'nsvSearch'", NestedScrollView.class);
        target.rvSearchItem = Utils.findRequiredViewAsType(source, R.id.rv_search_item, "field 'rvSearchItem'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so this binding counts as used from here on.
        this.target = null;

        // Nulling these fields leaves the fragment holding no view from this layout once it is
        // unbound.
        target.tvSearchUser = null;
        target.tvSearchClass = null;
        target.tvSearchCourse = null;
        target.llSearchNodata = null;
        target.tvSearchWork = null;
        target.tvSearchLive = null;
        target.rvSearchUser = null;
        target.rvSearchClass = null;
        target.rvSearchCourse = null;
        target.rvSearchLive = null;
        target.rvSearchWork = null;
        target.nsvSearch = null;
        target.rvSearchItem = null;
        // Each listener captures target, so clearing the listener stops the view from keeping the
        // fragment reachable. This step relies on the constructor having set all five views.
        tvSearchUserView.setOnClickListener(null);
        tvSearchUserView = null;
        tvSearchClassView.setOnClickListener(null);
        tvSearchClassView = null;
        tvSearchCourseView.setOnClickListener(null);
        tvSearchCourseView = null;
        tvSearchWorkView.setOnClickListener(null);
        tvSearchWorkView = null;
        tvSearchLiveView.setOnClickListener(null);
        tvSearchLiveView = null;
    }
}
