/*
 * Connects a MyCollectActivity to its layout. It stores the title text, the right-hand title text,
 * the tab strip and the ViewPager in the activity's fields. The right title and the back icon each
 * get a debounced listener, and both forward the clicked view to onViewClicked, which tells them
 * apart by id. unbind nulls the four fields and detaches both listeners, and it throws on a repeat
 * call.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obrito.playdance.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Holds the right title view so that unbind can remove its listener.
   */
  private View view7f090b73;

  private View view7f0902dc;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right title is both a field and a click source. It is fetched once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view7f090b73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on so the shared handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.stlMycollect = Utils.findRequiredViewAsType(source, R.id.stl_mycollect, "field 'stlMycollect'", SlidingTabLayout.class);
    target.vpMycollect = Utils.findRequiredViewAsType(source, R.id.vp_mycollect, "field 'vpMycollect'", ViewPager.class);
    // The back icon has no field of its own. It is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.stlMycollect = null;
    target.vpMycollect = null;

    // Both stored views lose their listeners here, so clicks after unbind no longer reach the
    // cleared activity.
    view7f090b73.setOnClickListener(null);
    view7f090b73 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
  }
}
