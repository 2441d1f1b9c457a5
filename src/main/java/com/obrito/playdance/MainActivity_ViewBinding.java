/*
 * Connects MainActivity to its layout. It looks up the frame, pager, bottom bar and publish view
 * into the activity's fields, sends clicks on the four tabs and the publish area to
 * MainActivity.onClick, and builds the textViews list. Each clicked view is kept so unbind can
 * remove the listeners and clear every field, after which another unbind call fails.
 */
package com.obrito.playdance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.view.NoPreloadScorllViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0909b7;

  private View view7f0909b6;

  private View view7f0909b8;

  private View view7f0909b9;

  private View view7f0903d2;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field or method, if the layout lacks the id or
    // the view has another type.
    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vpFragment, "field 'vpFragment'", NoPreloadScorllViewPager.class);
    target.ll_main_bottom = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom, "field 'll_main_bottom'", LinearLayout.class);
    target.tv_main_publish = Utils.findRequiredViewAsType(source, R.id.tv_main_publish, "field 'tv_main_publish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_dance, "method 'onClick'");
    view7f0909b7 = view;
    // The debouncing listener filters out rapid repeat clicks before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_block, "method 'onClick'");
    view7f0909b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_message, "method 'onClick'");
    view7f0909b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_personal, "method 'onClick'");
    view7f0909b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_publish, "method 'onClick'");
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order dance, block, message, personal gives the indexes MainActivity uses; because
    // each lookup is required, no entry is null and the list holds four views.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_main_dance, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_main_block, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_main_personal, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_main = null;
    target.vpFragment = null;
    target.ll_main_bottom = null;
    target.tv_main_publish = null;
    target.textViews = null;

    // Listeners are detached so the views no longer point back to the activity.
    view7f0909b7.setOnClickListener(null);
    view7f0909b7 = null;
    view7f0909b6.setOnClickListener(null);
    view7f0909b6 = null;
    view7f0909b8.setOnClickListener(null);
    view7f0909b8 = null;
    view7f0909b9.setOnClickListener(null);
    view7f0909b9 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
  }
}
