/*
 * Binds the views of ArrangeWorkActivity's layout to the activity's fields and connects five
 * clickable views to its onViewClicked(View) handler. The constructor looks up each view under the
 * given root view and assigns it to the activity. It keeps the clickable views in its own fields
 * so their listeners can still be detached after the activity's references are cleared. unbind()
 * reverses all of this and may run only once per instance, because it clears the stored target on
 * its first call.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArrangeWorkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and a later unbind() call
   * detects that and throws.
   */
  private ArrangeWorkActivity target;

  /**
   * This and the next four fields keep the views that received click listeners. unbind() uses them
   * to remove those listeners once the activity's own fields are already null.
   */
  private View tvTitleLeftView;

  private View tvArrangeworkView;

  private View ivArrangeworkImgView;

  private View tvArrangeworkStudentView;

  private View ivArrangeworkStudentimgView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs. Otherwise the required lookups below find nothing and throw.
   */
  public ArrangeWorkActivity_ViewBinding(ArrangeWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of another class than the one named,
   * makes the ButterKnife helper throw an IllegalStateException that quotes the field description
   * string. The layout must therefore contain every id bound below.
   */
  public ArrangeWorkActivity_ViewBinding(final ArrangeWorkActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the activity field and also saved locally for unbind().
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onViewClicked'");
    target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    tvTitleLeftView = view;
    // The debouncing listener ignores a quick repeat click before the first one is handled. The
    // clicked view is passed on, so the single onViewClicked(View) method has to tell the five
    // sources apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civArrangeworkHead = Utils.findRequiredViewAsType(source, R.id.civ_arrangework_head, "field 'civArrangeworkHead'", CircleImageView.class);
    target.tvArrangeworkName = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_name, "field 'tvArrangeworkName'", TextView.class);
    target.tvArrangeworkCourse = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_course, "field 'tvArrangeworkCourse'", TextView.class);
    target.tvArrangeworkTime = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_time, "field 'tvArrangeworkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrangework, "field 'tvArrangework' and method 'onViewClicked'");
    target.tvArrangework = Utils.castView(view, R.id.tv_arrangework, "field 'tvArrangework'", TextView.class);
    tvArrangeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArrangeworkDesc = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_desc, "field 'tvArrangeworkDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrangework_img, "field 'ivArrangeworkImg' and method 'onViewClicked'");
    target.ivArrangeworkImg = Utils.castView(view, R.id.iv_arrangework_img, "field 'ivArrangeworkImg'", ImageView.class);
    ivArrangeworkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llArrangeworkStudent = Utils.findRequiredViewAsType(source, R.id.ll_arrangework_student, "field 'llArrangeworkStudent'", LinearLayout.class);
    target.tvArrangeworkExplainteacher = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_explainteacher, "field 'tvArrangeworkExplainteacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_arrangework_student, "field 'tvArrangeworkStudent' and method 'onViewClicked'");
    target.tvArrangeworkStudent = Utils.castView(view, R.id.tv_arrangework_student, "field 'tvArrangeworkStudent'", TextView.class);
    tvArrangeworkStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvArrangeworkExplainstudent = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_explainstudent, "field 'tvArrangeworkExplainstudent'", TextView.class);
    target.civArrangeworkStudent = Utils.findRequiredViewAsType(source, R.id.civ_arrangework_student, "field 'civArrangeworkStudent'", CircleImageView.class);
    target.tvArrangeworkStudentname = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_studentname, "field 'tvArrangeworkStudentname'", TextView.class);
    target.tvArrangeworkStudentwork = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_studentwork, "field 'tvArrangeworkStudentwork'", TextView.class);
    target.tvArrangeworkStudenttime = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_studenttime, "field 'tvArrangeworkStudenttime'", TextView.class);
    target.tvArrangeworkStudentdesc = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_studentdesc, "field 'tvArrangeworkStudentdesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrangework_studentimg, "field 'ivArrangeworkStudentimg' and method 'onViewClicked'");
    target.ivArrangeworkStudentimg = Utils.castView(view, R.id.iv_arrangework_studentimg, "field 'ivArrangeworkStudentimg'", ImageView.class);
    ivArrangeworkStudentimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data and data containers are only bound here. Which of them is visible is left to the
    // activity.
    target.llArrangeworkNodata = Utils.findRequiredViewAsType(source, R.id.ll_arrangework_nodata, "field 'llArrangeworkNodata'", LinearLayout.class);
    target.llArrangeworkData = Utils.findRequiredViewAsType(source, R.id.ll_arrangework_data, "field 'llArrangeworkData'", LinearLayout.class);
    // The five RecyclerViews are bound as plain fields with no listeners. Their layout managers
    // and adapters have to be set by the activity.
    target.rvArrangeworkFace = Utils.findRequiredViewAsType(source, R.id.rv_arrangework_face, "field 'rvArrangeworkFace'", RecyclerView.class);
    target.rvArrangeworkBody = Utils.findRequiredViewAsType(source, R.id.rv_arrangework_body, "field 'rvArrangeworkBody'", RecyclerView.class);
    target.rvArrangeworkRhythm = Utils.findRequiredViewAsType(source, R.id.rv_arrangework_rhythm, "field 'rvArrangeworkRhythm'", RecyclerView.class);
    target.rvArrangeworkCoordinate = Utils.findRequiredViewAsType(source, R.id.rv_arrangework_coordinate, "field 'rvArrangeworkCoordinate'", RecyclerView.class);
    target.rvArrangeworkAction = Utils.findRequiredViewAsType(source, R.id.rv_arrangework_action, "field 'rvArrangeworkAction'", RecyclerView.class);
    target.tvArrangeworkComment = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_comment, "field 'tvArrangeworkComment'", TextView.class);
    target.llArrangeworkComment = Utils.findRequiredViewAsType(source, R.id.ll_arrangework_comment, "field 'llArrangeworkComment'", LinearLayout.class);
    target.tvArrangeworkCommenttime = Utils.findRequiredViewAsType(source, R.id.tv_arrangework_commenttime, "field 'tvArrangeworkCommenttime'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared. The nulling below can then still
    // reach the activity, while any second unbind() call fails fast.
    ArrangeWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree. Any later use
    // of these fields in the activity gets null.
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.civArrangeworkHead = null;
    target.tvArrangeworkName = null;
    target.tvArrangeworkCourse = null;
    target.tvArrangeworkTime = null;
    target.tvArrangework = null;
    target.tvArrangeworkDesc = null;
    target.ivArrangeworkImg = null;
    target.llArrangeworkStudent = null;
    target.tvArrangeworkExplainteacher = null;
    target.tvArrangeworkStudent = null;
    target.tvArrangeworkExplainstudent = null;
    target.civArrangeworkStudent = null;
    target.tvArrangeworkStudentname = null;
    target.tvArrangeworkStudentwork = null;
    target.tvArrangeworkStudenttime = null;
    target.tvArrangeworkStudentdesc = null;
    target.ivArrangeworkStudentimg = null;
    target.llArrangeworkNodata = null;
    target.llArrangeworkData = null;
    target.rvArrangeworkFace = null;
    target.rvArrangeworkBody = null;
    target.rvArrangeworkRhythm = null;
    target.rvArrangeworkCoordinate = null;
    target.rvArrangeworkAction = null;
    target.tvArrangeworkComment = null;
    target.llArrangeworkComment = null;
    target.tvArrangeworkCommenttime = null;

    // The listeners are detached through the saved views, because the matching activity fields
    // were nulled above. Each reference is released right after its listener is removed.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    tvArrangeworkView.setOnClickListener(null);
    tvArrangeworkView = null;
    ivArrangeworkImgView.setOnClickListener(null);
    ivArrangeworkImgView = null;
    tvArrangeworkStudentView.setOnClickListener(null);
    tvArrangeworkStudentView = null;
    ivArrangeworkStudentimgView.setOnClickListener(null);
    ivArrangeworkStudentimgView = null;
  }
}
