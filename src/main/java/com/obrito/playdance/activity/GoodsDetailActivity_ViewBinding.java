/*
 * Binds the goods-detail screen's views to fields on a GoodsDetailActivity and sends taps on nine
 * views to its single onViewClicked handler. The constructor looks up each id under the source
 * view, casts it and stores it on the target. For clickable views it also installs a
 * DebouncingOnClickListener and keeps the view in a private field here. unbind reverses all of
 * this: it nulls the target's view fields, detaches every listener and drops the held views, so it
 * is meant to run once, after construction.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obrito.playdance.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the collect icon; each of the other viewXXXX
   * fields does the same for one more clickable view.
   */
  private View view12b5;

  private View view12d8;

  private View view10e1;

  private View view117f;

  private View view1312;

  private View view112e;

  private View view10c8;

  private View view155d;

  private View view1549;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field assignment and a click listener.
    View view;
    // findRequiredView fails, with this description in the message, when the id is absent;
    // castView then checks that the found view really is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_goods_collect, "field 'ivGoodsCollect' and method 'onViewClicked'");
    target.ivGoodsCollect = Utils.castView(view, R.id.iv_goods_collect, "field 'ivGoodsCollect'", ImageView.class);
    view12b5 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // been posted on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onViewClicked, so the activity has to tell them
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type with no listener, so no reference to them is kept here.
    target.tvGoodsImgnum = Utils.findRequiredViewAsType(source, R.id.tv_goods_imgnum, "field 'tvGoodsImgnum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount, "field 'tvGoodsDiscount'", TextView.class);
    target.tvGoodsOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_originalprice, "field 'tvGoodsOriginalprice'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    // The specs text is both a target field and a click source, so it follows the same find, cast,
    // store and listen pattern as the collect icon.
    view = Utils.findRequiredView(source, R.id.tv_goods_specs, "field 'tvGoodsSpecs' and method 'onViewClicked'");
    target.tvGoodsSpecs = Utils.castView(view, R.id.tv_goods_specs, "field 'tvGoodsSpecs'", TextView.class);
    view12d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress' and method 'onViewClicked'");
    target.tvGoodsAddress = Utils.castView(view, R.id.tv_goods_address, "field 'tvGoodsAddress'", TextView.class);
    view10e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsCommentnum = Utils.findRequiredViewAsType(source, R.id.tv_goods_commentnum, "field 'tvGoodsCommentnum'", TextView.class);
    target.tvGoodsCommentrate = Utils.findRequiredViewAsType(source, R.id.tv_goods_commentrate, "field 'tvGoodsCommentrate'", TextView.class);
    target.bnGoodsImg = Utils.findRequiredViewAsType(source, R.id.bn_goods_img, "field 'bnGoodsImg'", Banner.class);
    target.rvGoodsComment = Utils.findRequiredViewAsType(source, R.id.rv_goods_comment, "field 'rvGoodsComment'", RecyclerView.class);
    target.rvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.rv_goods_desc, "field 'rvGoodsDesc'", RecyclerView.class);
    target.nsvGoods = Utils.findRequiredViewAsType(source, R.id.nsv_goods, "field 'nsvGoods'", NestedScrollView.class);
    target.llGoodsTitle = Utils.findRequiredViewAsType(source, R.id.ll_goods_title, "field 'llGoodsTitle'", LinearLayout.class);
    target.stlGoods = Utils.findRequiredViewAsType(source, R.id.stl_goods, "field 'stlGoods'", CommonTabLayout.class);
    // The back icon has no field on the activity, only a click binding, so it is found without a
    // cast and kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_goods_back, "method 'onViewClicked'");
    view117f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_share, "method 'onViewClicked'");
    view1312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_service, "method 'onViewClicked'");
    view112e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_service, "method 'onViewClicked'");
    view10c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_addcart, "method 'onViewClicked'");
    view155d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_buy, "method 'onViewClicked'");
    view1549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call lands here, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work means a repeated call fails at the check above instead
    // of touching views that are already released.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy once the bindings
    // end.
    target.ivGoodsCollect = null;
    target.tvGoodsImgnum = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDiscount = null;
    target.tvGoodsOriginalprice = null;
    target.tvGoodsTitle = null;
    target.tvGoodsDesc = null;
    target.tvGoodsSpecs = null;
    target.tvGoodsAddress = null;
    target.tvGoodsCommentnum = null;
    target.tvGoodsCommentrate = null;
    target.bnGoodsImg = null;
    target.rvGoodsComment = null;
    target.rvGoodsDesc = null;
    target.nsvGoods = null;
    target.llGoodsTitle = null;
    target.stlGoods = null;

    // Each listener is removed before the held view is dropped, so the views no longer point back
    // at the activity through the anonymous listeners.
    view12b5.setOnClickListener(null);
    view12b5 = null;
    view12d8.setOnClickListener(null);
    view12d8 = null;
    view10e1.setOnClickListener(null);
    view10e1 = null;
    view117f.setOnClickListener(null);
    view117f = null;
    view1312.setOnClickListener(null);
    view1312 = null;
    view112e.setOnClickListener(null);
    view112e = null;
    view10c8.setOnClickListener(null);
    view10c8 = null;
    view155d.setOnClickListener(null);
    view155d = null;
    view1549.setOnClickListener(null);
    view1549 = null;
  }
}
