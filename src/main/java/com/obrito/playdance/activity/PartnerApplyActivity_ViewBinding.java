/*
 * Connects PartnerApplyActivity to its layout: it finds each view by id, casts it, stores it in
 * the matching activity field, and sends taps on six views to the activity's onViewClicked. Each
 * tappable view is also kept in a field here, so that unbind can later remove its listener. unbind
 * clears the activity's fields and listeners, and a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class PartnerApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null as its sign that bindings were already removed.
   */
  private PartnerApplyActivity target;

  /**
   * This field and the five below hold the tappable views only so that unbind can remove their
   * listeners.
   */
  private View view2131298854;

  private View view2131298855;

  private View view2131297819;

  private View view2131297820;

  private View view2131297821;

  private View view2131296905;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public PartnerApplyActivity_ViewBinding(PartnerApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerApplyActivity_ViewBinding(final PartnerApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is missing. The description string names the
    // field and method, and it appears in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_partner_apply_certify, "field 'tvPartnerApplyCertify' and method 'onViewClicked'");
    target.tvPartnerApplyCertify = Utils.castView(view, R.id.tv_partner_apply_certify, "field 'tvPartnerApplyCertify'", TextView.class);
    view2131298854 = view;
    // ButterKnife's debouncing listener drops further taps on any debounced view until a posted
    // re-enable runs on the main thread. This keeps a fast double tap from running onViewClicked
    // twice in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click binding are found and cast in one call.
    target.tvPartnerapplyGrade1 = Utils.findRequiredViewAsType(source, R.id.tv_partnerapply_grade1, "field 'tvPartnerapplyGrade1'", TextView.class);
    target.llPartnerapplyaGrade1 = Utils.findRequiredViewAsType(source, R.id.ll_partnerapplya_grade1, "field 'llPartnerapplyaGrade1'", LinearLayout.class);
    target.cbPartnerapplyGrade1 = Utils.findRequiredViewAsType(source, R.id.cb_partnerapply_grade1, "field 'cbPartnerapplyGrade1'", ImageView.class);
    target.tvPartnerapplyGrade2 = Utils.findRequiredViewAsType(source, R.id.tv_partnerapply_grade2, "field 'tvPartnerapplyGrade2'", TextView.class);
    target.llPartnerapplyaGrade2 = Utils.findRequiredViewAsType(source, R.id.ll_partnerapplya_grade2, "field 'llPartnerapplyaGrade2'", LinearLayout.class);
    target.cbPartnerapplyGrade2 = Utils.findRequiredViewAsType(source, R.id.cb_partnerapply_grade2, "field 'cbPartnerapplyGrade2'", ImageView.class);
    target.tvPartnerapplyGrade3 = Utils.findRequiredViewAsType(source, R.id.tv_partnerapply_grade3, "field 'tvPartnerapplyGrade3'", TextView.class);
    target.llPartnerapplyaGrade3 = Utils.findRequiredViewAsType(source, R.id.ll_partnerapplya_grade3, "field 'llPartnerapplyaGrade3'", LinearLayout.class);
    target.cbPartnerapplyGrade3 = Utils.findRequiredViewAsType(source, R.id.cb_partnerapply_grade3, "field 'cbPartnerapplyGrade3'", ImageView.class);
    target.tvPartnerApplying = Utils.findRequiredViewAsType(source, R.id.tv_partner_applying, "field 'tvPartnerApplying'", TextView.class);
    target.llPartnerApplying = Utils.findRequiredViewAsType(source, R.id.ll_partner_applying, "field 'llPartnerApplying'", LinearLayout.class);
    // The confirm button is bound twice: to a field, so its visibility can be switched, and to the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_partner_apply_confirm, "field 'tvPartnerApplyConfirm' and method 'onViewClicked'");
    target.tvPartnerApplyConfirm = Utils.castView(view, R.id.tv_partner_apply_confirm, "field 'tvPartnerApplyConfirm'", TextView.class);
    view2131298855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPartnerApplyLevel = Utils.findRequiredViewAsType(source, R.id.tv_partner_apply_level, "field 'tvPartnerApplyLevel'", TextView.class);
    // setOnClickListener makes a view clickable, so any setClickable(false) the activity applies
    // to a grade row only lasts if it runs after this binding.
    view = Utils.findRequiredView(source, R.id.rl_partnerapplya_grade1, "field 'rlPartnerapplyaGrade1' and method 'onViewClicked'");
    target.rlPartnerapplyaGrade1 = Utils.castView(view, R.id.rl_partnerapplya_grade1, "field 'rlPartnerapplyaGrade1'", RelativeLayout.class);
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_partnerapplya_grade2, "field 'rlPartnerapplyaGrade2' and method 'onViewClicked'");
    target.rlPartnerapplyaGrade2 = Utils.castView(view, R.id.rl_partnerapplya_grade2, "field 'rlPartnerapplyaGrade2'", RelativeLayout.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_partnerapplya_grade3, "field 'rlPartnerapplyaGrade3' and method 'onViewClicked'");
    target.rlPartnerapplyaGrade3 = Utils.castView(view, R.id.rl_partnerapplya_grade3, "field 'rlPartnerapplyaGrade3'", RelativeLayout.class);
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound for clicks only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_partner_apply_back, "method 'onViewClicked'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerApplyActivity target = this.target;
    // A second unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.tvPartnerApplyCertify = null;
    target.tvPartnerapplyGrade1 = null;
    target.llPartnerapplyaGrade1 = null;
    target.cbPartnerapplyGrade1 = null;
    target.tvPartnerapplyGrade2 = null;
    target.llPartnerapplyaGrade2 = null;
    target.cbPartnerapplyGrade2 = null;
    target.tvPartnerapplyGrade3 = null;
    target.llPartnerapplyaGrade3 = null;
    target.cbPartnerapplyGrade3 = null;
    target.tvPartnerApplying = null;
    target.llPartnerApplying = null;
    target.tvPartnerApplyConfirm = null;
    target.tvPartnerApplyLevel = null;
    target.rlPartnerapplyaGrade1 = null;
    target.rlPartnerapplyaGrade2 = null;
    target.rlPartnerapplyaGrade3 = null;

    // Detaching the listeners stops these views from calling back into the activity once it is
    // unbound.
    view2131298854.setOnClickListener(null);
    view2131298854 = null;
    view2131298855.setOnClickListener(null);
    view2131298855 = null;
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
