/*
 * Wires the views of ImproveInfoActivity's layout into its fields and sends clicks on six views to
 * its one onViewClicked(View) handler, which must tell them apart by the View it receives. The
 * constructor looks up each view under the given root and stores it on the target. It keeps a
 * private reference to each clickable view so that unbind can detach that view's listener later.
 * unbind may run only once: it clears the target's view fields and the listeners, and a second
 * call throws IllegalStateException.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImproveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where null marks the bindings as cleared.
   */
  private ImproveInfoActivity target;

  /**
   * These six references exist only so unbind can remove their listeners; the head and save views
   * have no field on the target, so these are the only references kept to them.
   */
  private View sexViewRef;
  private View birthdayViewRef;
  private View kindViewRef;
  private View skipViewRef;
  private View headViewRef;
  private View saveViewRef;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup throws.
   */
  public ImproveInfoActivity_ViewBinding(ImproveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImproveInfoActivity_ViewBinding(final ImproveInfoActivity target, View source) {
    this.target = target;

    target.civ_improveinfo_head = Utils
        .findRequiredViewAsType(source, R.id.civ_improveinfo_head, "field 'civ_improveinfo_head'",
            CircleImageView.class);
    target.etImproveinfoName = Utils
        .findRequiredViewAsType(source, R.id.et_improveinfo_name, "field 'etImproveinfoName'",
            EditText.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // uses in any error about a missing view.
    View view = Utils
        .findRequiredView(source, R.id.tv_improveinfo_sex, "field 'tvImproveinfoSex' and method 'onViewClicked'");
    target.tvImproveinfoSex = Utils.castView(view, R.id.tv_improveinfo_sex, "field 'tvImproveinfoSex'", TextView.class);
    sexViewRef = view;
    // The debouncing listener drops rapid repeat clicks, and it passes the clicked View through so
    // the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.tv_improveinfo_birthday, "field 'tvImproveinfoBirthday' and method 'onViewClicked'");
    target.tvImproveinfoBirthday = Utils
        .castView(view, R.id.tv_improveinfo_birthday, "field 'tvImproveinfoBirthday'", TextView.class);
    birthdayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.tv_improveinfo_kind, "field 'tvImproveinfoKind' and method 'onViewClicked'");
    target.tvImproveinfoKind = Utils.castView(view, R.id.tv_improveinfo_kind, "field 'tvImproveinfoKind'", TextView.class);
    kindViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.tv_improveinfo_skip, "field 'tvImproveinfoSkip' and method 'onViewClicked'");
    target.tvImproveinfoSkip = Utils.castView(view, R.id.tv_improveinfo_skip, "field 'tvImproveinfoSkip'", TextView.class);
    skipViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head container and the save button only take clicks; neither is assigned to a field on
    // the target.
    view = Utils.findRequiredView(source, R.id.rl_improveinfo_head, "method 'onViewClicked'");
    headViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_improveinfo_save, "method 'onViewClicked'");
    saveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImproveInfoActivity target = this.target;
    // Reading and then nulling target first makes a repeated unbind fail at once instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_improveinfo_head = null;
    target.etImproveinfoName = null;
    target.tvImproveinfoSex = null;
    target.tvImproveinfoBirthday = null;
    target.tvImproveinfoKind = null;
    target.tvImproveinfoSkip = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures the
    // activity.
    sexViewRef.setOnClickListener(null);
    sexViewRef = null;
    birthdayViewRef.setOnClickListener(null);
    birthdayViewRef = null;
    kindViewRef.setOnClickListener(null);
    kindViewRef = null;
    skipViewRef.setOnClickListener(null);
    skipViewRef = null;
    headViewRef.setOnClickListener(null);
    headViewRef = null;
    saveViewRef.setOnClickListener(null);
    saveViewRef = null;
  }
}
