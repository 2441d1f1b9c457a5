/*
 * Connects the views of SetLivePasswordActivity's layout to its fields and sends their clicks to
 * its handler methods, using ButterKnife's lookup helpers. The constructor finds each view by id
 * under a root view, casts it into the matching activity field and, for clickable views, installs
 * a debouncing listener that calls back into the activity. The View references kept here exist
 * only so unbind can later detach those listeners. unbind may run once per binding: it nulls the
 * activity's fields, removes every listener, and a second call throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

public class SetLivePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private SetLivePasswordActivity target;

  private View ivTitleBackView;

  private View vgAllView;

  private View vgNeedPasswordView;

  private View ivClearPasswordView;

  private View ivSeePasswordView;

  private View tvSaveView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity, or the required lookups below fail.
   */
  public SetLivePasswordActivity_ViewBinding(SetLivePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLivePasswordActivity_ViewBinding(final SetLivePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One view serves both as the ivTitleBack field and as the back-click source; the description
    // names both uses so a missing id produces an error that mentions each.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClickBack'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickBack();
      }
    });
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", AppCompatImageView.class);
    // vgAll, vgNeedPassword, ivClearPassword and ivSeePassword all call the same onViewClicked,
    // which receives the clicked view and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.vg_all, "field 'vgAll' and method 'onViewClicked'");
    target.vgAll = Utils.castView(view, R.id.vg_all, "field 'vgAll'", LinearLayout.class);
    vgAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNeedPassword = Utils.findRequiredViewAsType(source, R.id.iv_needPassword, "field 'ivNeedPassword'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.vg_needPassword, "field 'vgNeedPassword' and method 'onViewClicked'");
    target.vgNeedPassword = Utils.castView(view, R.id.vg_needPassword, "field 'vgNeedPassword'", LinearLayout.class);
    vgNeedPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clearPassword, "field 'ivClearPassword' and method 'onViewClicked'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clearPassword, "field 'ivClearPassword'", AppCompatImageView.class);
    ivClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seePassword, "field 'ivSeePassword' and method 'onViewClicked'");
    target.ivSeePassword = Utils.castView(view, R.id.iv_seePassword, "field 'ivSeePassword'", AppCompatImageView.class);
    ivSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgInputPassword = Utils.findRequiredViewAsType(source, R.id.vg_inputPassword, "field 'vgInputPassword'", LinearLayout.class);
    // tv_save has no field in the activity; only its click is bound, so tvSaveView is the one
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    SetLivePasswordActivity target = this.target;
    // Guards against unbinding twice; a cleared binding has no views left to detach.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleBack = null;
    target.ivAll = null;
    target.vgAll = null;
    target.ivNeedPassword = null;
    target.vgNeedPassword = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.ivSeePassword = null;
    target.vgInputPassword = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and a
    // view that outlives this binding would otherwise keep that activity reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    vgAllView.setOnClickListener(null);
    vgAllView = null;
    vgNeedPasswordView.setOnClickListener(null);
    vgNeedPasswordView = null;
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
