/*
 * Binds the multi-step course-time creation screen to its activity: views are found by id, typed
 * and stored in activity fields, and twenty clickable views all report to one
 * target.onViewClicked(View). Besides single fields, it fills four ordered lists (step layouts and
 * three parallel sets of card icon, label and container) that the activity can index together. The
 * constructor must run after the layout is inflated and before any field is read; unbind()
 * reverses it once, clearing fields and listeners, and throws if called again. Some clickable
 * views are kept only here, never handed to the activity, so their listeners can be removed later.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.RoundRelativeLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CreateCourseTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this to refuse
   * a repeated call.
   */
  private CreateCourseTimeActivity target;

  /**
   * This field and the nineteen after it exist only so unbind() can reach each clickable view
   * again and detach its listener; the back, save and row views among them have no activity field.
   */
  private View tvCoursetimecreateSaveView;

  private View tvCoursetimecreateKindView;

  private View rrlCoursetimecreateImgshowView;

  private View rrlCoursetimecreateVideoView;

  private View ivCoursetimecreateVideoView;

  private View ivCoursetimecreateImgView;

  private View tvCoursetimecreateBackView;

  private View llCoursetimecreateInfoView;

  private View llCoursetimecreatePriceView;

  private View llCoursetimecreateVideoView;

  private View ivCoursetimecreateTwoBackView;

  private View tvCoursetimecreateInfosaveView;

  private View ivCoursetimecreateThreeBackView;

  private View tvCoursetimecreateAddpriceView;

  private View tvCoursetimecreatePricesaveView;

  private View ivCoursetimecreateFourBackView;

  private View tvCoursetimecreateVideoSaveView;

  private View llCourseCreateTimeView;

  private View llCourseCreateFrequencyView;

  private View llCourseCreateNumberView;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public CreateCourseTimeActivity_ViewBinding(CreateCourseTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException if the id is absent or the view has a
   * different class, so the layout has to contain every id below; a partly matching layout never
   * yields a partly bound activity.
   */
  public CreateCourseTimeActivity_ViewBinding(final CreateCourseTimeActivity target, View source) {
    this.target = target;

    target.tvCoursetimecreateInfo = Utils.findRequiredViewAsType(source, R.id.tv_coursetimecreate_info, "field 'tvCoursetimecreateInfo'", TextView.class);
    target.tvCoursetimecreatePrice = Utils.findRequiredViewAsType(source, R.id.tv_coursetimecreate_price, "field 'tvCoursetimecreatePrice'", TextView.class);
    target.tvCoursetimecreateVideo = Utils.findRequiredViewAsType(source, R.id.tv_coursetimecreate_video, "field 'tvCoursetimecreateVideo'", TextView.class);
    // The description mentions both the field and onViewClicked because this single view fills the
    // field and also gets a click listener.
    View view = Utils.findRequiredView(source, R.id.tv_coursetimecreate_save, "field 'tvCoursetimecreateSave' and method 'onViewClicked'");
    target.tvCoursetimecreateSave = Utils.castView(view, R.id.tv_coursetimecreate_save, "field 'tvCoursetimecreateSave'", TextView.class);
    tvCoursetimecreateSaveView = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables clicks,
    // so a rapid double tap on save triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimecreate_kind, "field 'tvCoursetimecreateKind' and method 'onViewClicked'");
    target.tvCoursetimecreateKind = Utils.castView(view, R.id.tv_coursetimecreate_kind, "field 'tvCoursetimecreateKind'", TextView.class);
    tvCoursetimecreateKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handler: only typed lookups, no listener holder and nothing to
    // detach in unbind().
    target.etCoursetimecreateTitle = Utils.findRequiredViewAsType(source, R.id.et_coursetimecreate_title, "field 'etCoursetimecreateTitle'", EditText.class);
    target.etCoursetimecreateDesc = Utils.findRequiredViewAsType(source, R.id.et_coursetimecreate_desc, "field 'etCoursetimecreateDesc'", EditText.class);
    target.rvCoursetimecreate = Utils.findRequiredViewAsType(source, R.id.rv_coursetimecreate, "field 'rvCoursetimecreate'", RecyclerView.class);
    target.ivCoursetimecreateImgshow = Utils.findRequiredViewAsType(source, R.id.iv_coursetimecreate_imgshow, "field 'ivCoursetimecreateImgshow'", ImageView.class);
    target.ivCoursetimecreateImgshowadd = Utils.findRequiredViewAsType(source, R.id.iv_coursetimecreate_imgshowadd, "field 'ivCoursetimecreateImgshowadd'", ImageView.class);
    // Cast to the app's RoundRelativeLayout, so the layout must declare that exact class (or a
    // subclass) for this id or binding throws.
    view = Utils.findRequiredView(source, R.id.rrl_coursetimecreate_imgshow, "field 'rrlCoursetimecreateImgshow' and method 'onViewClicked'");
    target.rrlCoursetimecreateImgshow = Utils.castView(view, R.id.rrl_coursetimecreate_imgshow, "field 'rrlCoursetimecreateImgshow'", RoundRelativeLayout.class);
    rrlCoursetimecreateImgshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use the Tencent RTMP TXCloudVideoView class for this id; any other view type
    // fails the cast.
    target.txvvCoursetimecreateVideo = Utils.findRequiredViewAsType(source, R.id.txvv_coursetimecreate_video, "field 'txvvCoursetimecreateVideo'", TXCloudVideoView.class);
    target.ivCoursetimecreateVideoadd = Utils.findRequiredViewAsType(source, R.id.iv_coursetimecreate_videoadd, "field 'ivCoursetimecreateVideoadd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rrl_coursetimecreate_video, "field 'rrlCoursetimecreateVideo' and method 'onViewClicked'");
    target.rrlCoursetimecreateVideo = Utils.castView(view, R.id.rrl_coursetimecreate_video, "field 'rrlCoursetimecreateVideo'", RoundRelativeLayout.class);
    rrlCoursetimecreateVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoursetimecreateVideotitle = Utils.findRequiredViewAsType(source, R.id.tv_coursetimecreate_videotitle, "field 'tvCoursetimecreateVideotitle'", TextView.class);
    target.tvCoursetimecreateVideodesc = Utils.findRequiredViewAsType(source, R.id.tv_coursetimecreate_videodesc, "field 'tvCoursetimecreateVideodesc'", TextView.class);
    target.tvCoursetimecreateTitle = Utils.findRequiredViewAsType(source, R.id.tv_coursetimecreate_title, "field 'tvCoursetimecreateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_coursetimecreate_video, "field 'ivCoursetimecreateVideo' and method 'onViewClicked'");
    target.ivCoursetimecreateVideo = Utils.castView(view, R.id.iv_coursetimecreate_video, "field 'ivCoursetimecreateVideo'", ImageView.class);
    ivCoursetimecreateVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coursetimecreate_img, "field 'ivCoursetimecreateImg' and method 'onViewClicked'");
    target.ivCoursetimecreateImg = Utils.castView(view, R.id.iv_coursetimecreate_img, "field 'ivCoursetimecreateImg'", ImageView.class);
    ivCoursetimecreateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCourseCreateCard = Utils.findRequiredViewAsType(source, R.id.ll_course_create_card, "field 'llCourseCreateCard'", LinearLayout.class);
    // The back controls and step rows from here on are bound for clicks only, with the string
    // naming just the method; onViewClicked has to identify them by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_coursetimecreate_back, "method 'onViewClicked'");
    tvCoursetimecreateBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coursetimecreate_info, "method 'onViewClicked'");
    llCoursetimecreateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coursetimecreate_price, "method 'onViewClicked'");
    llCoursetimecreatePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coursetimecreate_video, "method 'onViewClicked'");
    llCoursetimecreateVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back controls for steps two to four are separate views with separate listeners, yet all end
    // in the same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.iv_coursetimecreate_two_back, "method 'onViewClicked'");
    ivCoursetimecreateTwoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimecreate_infosave, "method 'onViewClicked'");
    tvCoursetimecreateInfosaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coursetimecreate_three_back, "method 'onViewClicked'");
    ivCoursetimecreateThreeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimecreate_addprice, "method 'onViewClicked'");
    tvCoursetimecreateAddpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimecreate_pricesave, "method 'onViewClicked'");
    tvCoursetimecreatePricesaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coursetimecreate_four_back, "method 'onViewClicked'");
    ivCoursetimecreateFourBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coursetimecreate_video_save, "method 'onViewClicked'");
    tvCoursetimecreateVideoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is looked up again further down for llCreateCards; both lookups return the same
    // view, so the card list holds the views that carry these click listeners.
    view = Utils.findRequiredView(source, R.id.ll_course_create_time, "method 'onViewClicked'");
    llCourseCreateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_create_frequency, "method 'onViewClicked'");
    llCourseCreateFrequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_create_number, "method 'onViewClicked'");
    llCourseCreateNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // List order follows the argument order: index 0 is ll_coursetimecreate_one through index 3
    // for ll_coursetimecreate_four. Because each lookup is required and throws instead of
    // returning null, the null filtering never shortens the list, so it always has four entries.
    target.layouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_coursetimecreate_one, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_coursetimecreate_two, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_coursetimecreate_three, "field 'layouts'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_coursetimecreate_four, "field 'layouts'", LinearLayout.class));
    // The three card lists share index order time, frequency, number, so ivCreateCards.get(1),
    // tvCreateCards.get(1) and llCreateCards.get(1) all belong to the frequency card; reordering
    // one list would break that pairing.
    target.ivCreateCards = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_course_create_time, "field 'ivCreateCards'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_course_create_frequency, "field 'ivCreateCards'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_course_create_number, "field 'ivCreateCards'", ImageView.class));
    target.tvCreateCards = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_course_create_time, "field 'tvCreateCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_course_create_frequency, "field 'tvCreateCards'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_course_create_number, "field 'tvCreateCards'", TextView.class));
    // These three containers are the ones that got click listeners at the time, frequency and
    // number rows above, so a clicked view can be matched to its index with llCreateCards.indexOf.
    target.llCreateCards = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_course_create_time, "field 'llCreateCards'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_course_create_frequency, "field 'llCreateCards'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_course_create_number, "field 'llCreateCards'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    CreateCourseTimeActivity target = this.target;
    // Refuses a second unbind, which would otherwise hit the nulled listener holders below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoursetimecreateInfo = null;
    target.tvCoursetimecreatePrice = null;
    target.tvCoursetimecreateVideo = null;
    target.tvCoursetimecreateSave = null;
    target.tvCoursetimecreateKind = null;
    target.etCoursetimecreateTitle = null;
    target.etCoursetimecreateDesc = null;
    target.rvCoursetimecreate = null;
    target.ivCoursetimecreateImgshow = null;
    target.ivCoursetimecreateImgshowadd = null;
    target.rrlCoursetimecreateImgshow = null;
    target.txvvCoursetimecreateVideo = null;
    target.ivCoursetimecreateVideoadd = null;
    target.rrlCoursetimecreateVideo = null;
    target.tvCoursetimecreateVideotitle = null;
    target.tvCoursetimecreateVideodesc = null;
    target.tvCoursetimecreateTitle = null;
    target.ivCoursetimecreateVideo = null;
    target.ivCoursetimecreateImg = null;
    target.llCourseCreateCard = null;
    // Only the activity's reference to each list is dropped; the lists themselves and the views in
    // them are left unchanged.
    target.layouts = null;
    target.ivCreateCards = null;
    target.tvCreateCards = null;
    target.llCreateCards = null;

    // Each listener is removed before its holder is nulled, because the anonymous listeners
    // capture the activity and would keep it reachable through the view tree.
    tvCoursetimecreateSaveView.setOnClickListener(null);
    tvCoursetimecreateSaveView = null;
    tvCoursetimecreateKindView.setOnClickListener(null);
    tvCoursetimecreateKindView = null;
    rrlCoursetimecreateImgshowView.setOnClickListener(null);
    rrlCoursetimecreateImgshowView = null;
    rrlCoursetimecreateVideoView.setOnClickListener(null);
    rrlCoursetimecreateVideoView = null;
    ivCoursetimecreateVideoView.setOnClickListener(null);
    ivCoursetimecreateVideoView = null;
    ivCoursetimecreateImgView.setOnClickListener(null);
    ivCoursetimecreateImgView = null;
    tvCoursetimecreateBackView.setOnClickListener(null);
    tvCoursetimecreateBackView = null;
    llCoursetimecreateInfoView.setOnClickListener(null);
    llCoursetimecreateInfoView = null;
    llCoursetimecreatePriceView.setOnClickListener(null);
    llCoursetimecreatePriceView = null;
    llCoursetimecreateVideoView.setOnClickListener(null);
    llCoursetimecreateVideoView = null;
    ivCoursetimecreateTwoBackView.setOnClickListener(null);
    ivCoursetimecreateTwoBackView = null;
    tvCoursetimecreateInfosaveView.setOnClickListener(null);
    tvCoursetimecreateInfosaveView = null;
    ivCoursetimecreateThreeBackView.setOnClickListener(null);
    ivCoursetimecreateThreeBackView = null;
    tvCoursetimecreateAddpriceView.setOnClickListener(null);
    tvCoursetimecreateAddpriceView = null;
    tvCoursetimecreatePricesaveView.setOnClickListener(null);
    tvCoursetimecreatePricesaveView = null;
    ivCoursetimecreateFourBackView.setOnClickListener(null);
    ivCoursetimecreateFourBackView = null;
    tvCoursetimecreateVideoSaveView.setOnClickListener(null);
    tvCoursetimecreateVideoSaveView = null;
    // The three card containers are released here through their holders; llCreateCards was already
    // cleared above, and the listener removal still works because the holders point at those same
    // views.
    llCourseCreateTimeView.setOnClickListener(null);
    llCourseCreateTimeView = null;
    llCourseCreateFrequencyView.setOnClickListener(null);
    llCourseCreateFrequencyView = null;
    llCourseCreateNumberView.setOnClickListener(null);
    llCourseCreateNumberView = null;
  }
}
