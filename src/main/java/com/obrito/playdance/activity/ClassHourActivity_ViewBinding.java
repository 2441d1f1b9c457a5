/*
 * Connects ClassHourActivity's annotated fields and click handler to the views of its layout. The
 * title, header image, text views and ViewPager are looked up and stored. Four views get a
 * listener that forwards clicks to onViewClicked, and three two-element lists are assembled for
 * the tab labels, counts and indicators. unbind clears all of it once and throws if it is called
 * again.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class ClassHourActivity_ViewBinding implements Unbinder {
    private ClassHourActivity target;

    /**
     * Views holding a click listener, kept so unbind can remove it. The back arrow and the two
     * tabs are not stored as single fields in the activity.
     */
    private View view7f0902de;
    private View view7f0902dc;
    private View view7f09081e;
    private View view7f090821;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * required lookups throw.
     */
    public ClassHourActivity_ViewBinding(ClassHourActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClassHourActivity_ViewBinding(final ClassHourActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The edit button is both a field and a click source: it is found once, cast for
        // ivTitleRight, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        view7f0902de = view;
        // The debouncing listener drops clicks that arrive before the first click's re-enable step
        // has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivClasshourImg = Utils.findRequiredViewAsType(source, R.id.iv_classhour_img, "field 'ivClasshourImg'", ImageView.class);
        target.tvClasshourTitle = Utils.findRequiredViewAsType(source, R.id.tv_classhour_title, "field 'tvClasshourTitle'", TextView.class);
        target.tvClasshourBuynum = Utils.findRequiredViewAsType(source, R.id.tv_classhour_buynum, "field 'tvClasshourBuynum'", TextView.class);
        target.tvClasshourHournum = Utils.findRequiredViewAsType(source, R.id.tv_classhour_hournum, "field 'tvClasshourHournum'", TextView.class);
        target.tvClasshourKind = Utils.findRequiredViewAsType(source, R.id.tv_classhour_kind, "field 'tvClasshourKind'", TextView.class);
        target.vpClasshour = Utils.findRequiredViewAsType(source, R.id.vp_classhour, "field 'vpClasshour'", ViewPager.class);
        // The back arrow gets only a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f0902dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buy and drawback tabs are looked up here for their listeners and again below for the
        // titles list; both lookups return the same view.
        view = Utils.findRequiredView(source, R.id.tv_classhour_buy, "method 'onViewClicked'");
        view7f09081e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classhour_drawback, "method 'onViewClicked'");
        view7f090821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Required lookups throw rather than return null, so listFilteringNull yields both views
        // here. The element order fixes the indices that showIndicator walks with its loop of two.
        target.titles = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_classhour_buy, "field 'titles'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_classhour_drawback, "field 'titles'", TextView.class));
        target.nums = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_classhour_buytimes, "field 'nums'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_classhour_drawbacknum, "field 'nums'", TextView.class));
        target.indicators = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_classhour_indicator1, "field 'indicators'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_classhour_indicator2, "field 'indicators'", ImageView.class));
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field first, so a second unbind throws
        // IllegalStateException instead of clearing twice.
        ClassHourActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field this binding set, including the three lists, so the activity keeps no
        // references to the released layout.
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.ivClasshourImg = null;
        target.tvClasshourTitle = null;
        target.tvClasshourBuynum = null;
        target.tvClasshourHournum = null;
        target.tvClasshourKind = null;
        target.vpClasshour = null;
        target.titles = null;
        target.nums = null;
        target.indicators = null;

        // Each listener captured target, so removing them drops the references from these views
        // back to the activity.
        view7f0902de.setOnClickListener(null);
        view7f0902de = null;
        view7f0902dc.setOnClickListener(null);
        view7f0902dc = null;
        view7f09081e.setOnClickListener(null);
        view7f09081e = null;
        view7f090821.setOnClickListener(null);
        view7f090821 = null;
    }
}
