/*
 * Binds the course fragment's views by resource id and sends clicks on its four rank text views to
 * the fragment's onClick. The constructor looks up each view in the given root, failing if one is
 * absent or of the wrong type, and stores it in the fragment's field. For the four clickable views
 * it also keeps its own reference, so their listeners can be removed later. unbind must run once,
 * after the constructor: it clears the fragment fields and detaches the listeners, and a second
 * call throws.
 */
package com.obrito.playdance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlockCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private BlockCourseFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after that field
   * has been nulled; the same holds for the three fields below.
   */
  private View tvCourseRankView;

  private View tvCourseRankpriceView;

  private View tvCourseRankkindView;

  private View tvCourseRankdistanceView;

  public BlockCourseFragment_ViewBinding(final BlockCourseFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View and then cast, so the
    // lookup message can name both the field and the onClick method.
    View view;
    target.llBlockclassNodata = Utils.findRequiredViewAsType(source, R.id.ll_blockclass_nodata, "field 'llBlockclassNodata'", LinearLayout.class);
    target.ivBlockclassNodata = Utils.findRequiredViewAsType(source, R.id.iv_blockclass_nodata, "field 'ivBlockclassNodata'", ImageView.class);
    target.tvBlockclassNodataTitle = Utils.findRequiredViewAsType(source, R.id.tv_blockclass_nodata_title, "field 'tvBlockclassNodataTitle'", TextView.class);
    target.tvBlockclassNodataDesc = Utils.findRequiredViewAsType(source, R.id.tv_blockclass_nodata_desc, "field 'tvBlockclassNodataDesc'", TextView.class);
    target.srlBlockcourse = Utils.findRequiredViewAsType(source, R.id.srl_blockcourse, "field 'srlBlockcourse'", SmartRefreshLayout.class);
    target.llCourseRank = Utils.findRequiredViewAsType(source, R.id.ll_course_rank, "field 'llCourseRank'", LinearLayout.class);
    target.rv_blockcourse = Utils.findRequiredViewAsType(source, R.id.rv_blockcourse, "field 'rv_blockcourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_rank, "field 'tvCourseRank' and method 'onClick'");
    target.tvCourseRank = Utils.castView(view, R.id.tv_course_rank, "field 'tvCourseRank'", TextView.class);
    tvCourseRankView = view;
    // The debouncing listener passes the clicked view to onClick, so that one method receives
    // clicks from all four rank views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_rankprice, "field 'tvCourseRankprice' and method 'onClick'");
    target.tvCourseRankprice = Utils.castView(view, R.id.tv_course_rankprice, "field 'tvCourseRankprice'", TextView.class);
    tvCourseRankpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_rankkind, "field 'tvCourseRankkind' and method 'onClick'");
    target.tvCourseRankkind = Utils.castView(view, R.id.tv_course_rankkind, "field 'tvCourseRankkind'", TextView.class);
    tvCourseRankkindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_rankdistance, "field 'tvCourseRankdistance' and method 'onClick'");
    target.tvCourseRankdistance = Utils.castView(view, R.id.tv_course_rankdistance, "field 'tvCourseRankdistance'", TextView.class);
    tvCourseRankdistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the fragment's views can still be nulled
    // below.
    BlockCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBlockclassNodata = null;
    target.ivBlockclassNodata = null;
    target.tvBlockclassNodataTitle = null;
    target.tvBlockclassNodataDesc = null;
    target.srlBlockcourse = null;
    target.llCourseRank = null;
    target.rv_blockcourse = null;
    target.tvCourseRank = null;
    target.tvCourseRankprice = null;
    target.tvCourseRankkind = null;
    target.tvCourseRankdistance = null;

    // The anonymous listeners capture the fragment, so they are removed here; otherwise the views
    // would keep a reference to the fragment through them.
    tvCourseRankView.setOnClickListener(null);
    tvCourseRankView = null;
    tvCourseRankpriceView.setOnClickListener(null);
    tvCourseRankpriceView = null;
    tvCourseRankkindView.setOnClickListener(null);
    tvCourseRankkindView = null;
    tvCourseRankdistanceView.setOnClickListener(null);
    tvCourseRankdistanceView = null;
  }
}
