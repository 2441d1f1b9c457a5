/*
 * Binds a WorkCommentActivity to its layout through ButterKnife. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. For seven clickable
 * views it also attaches a DebouncingOnClickListener that forwards to the activity's single
 * onViewClicked(View) handler. Those clickable views are also held in this object's own fields so
 * unbind can detach their listeners later. unbind nulls every activity field and listener, then
 * forgets the target, so it works once and a second call throws IllegalStateException.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkCommentActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets this to null, and that is how a repeated unbind is
     * detected.
     */
    private WorkCommentActivity target;

    /**
     * Each view field below holds a clickable view only so unbind can remove the listener attached
     * in the constructor.
     */
    private View view2131296554;

    private View view2131296569;

    private View view2131296708;

    private View view2131296792;

    private View view2131296793;

    private View view2131296495;

    private View view2131296791;

    public WorkCommentActivity_ViewBinding(WorkCommentActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set. Otherwise the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WorkCommentActivity_ViewBinding(final WorkCommentActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into ButterKnife's exception message if the id is missing
        // under source, naming both the field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.ivPlayThun, "field 'ivPlayThun' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView and fails with the given
        // description if it is not.
        target.ivPlayThun = Utils.castView(view, R.id.ivPlayThun, "field 'ivPlayThun'", ImageView.class);
        view2131296554 = view;
        // The debouncing listener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one. This keeps a quick double tap from reaching
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views call this one handler, which must tell them apart by
                // the View it receives.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call, for views that get no
        // listener.
        target.txvvDancePlay = Utils.findRequiredViewAsType(source, R.id.txvv_dance_play, "field 'txvvDancePlay'", TXCloudVideoView.class);
        target.ivDancePlay = Utils.findRequiredViewAsType(source, R.id.iv_dance_play, "field 'ivDancePlay'", ImageView.class);
        target.ivCoursestudentBtn = Utils.findRequiredViewAsType(source, R.id.iv_coursestudent_btn, "field 'ivCoursestudentBtn'", ImageView.class);
        target.tvCoursestudentBtn = Utils.findRequiredViewAsType(source, R.id.tv_coursestudent_btn, "field 'tvCoursestudentBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coursestudent_btn, "field 'llCoursestudentBtn' and method 'onViewClicked'");
        target.llCoursestudentBtn = Utils.castView(view, R.id.ll_coursestudent_btn, "field 'llCoursestudentBtn'", LinearLayout.class);
        view2131296708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVideoplayKind = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_kind, "field 'tvVideoplayKind'", TextView.class);
        target.tvVideoplayLocation = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_location, "field 'tvVideoplayLocation'", TextView.class);
        target.tvVideoplayContent = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_content, "field 'tvVideoplayContent'", TextView.class);
        target.civVideoplayHead = Utils.findRequiredViewAsType(source, R.id.civ_videoplay_head, "field 'civVideoplayHead'", CircleImageView.class);
        target.tvVideoplayName = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_name, "field 'tvVideoplayName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_videoplay_follow, "field 'ivVideoplayFollow' and method 'onViewClicked'");
        target.ivVideoplayFollow = Utils.castView(view, R.id.iv_videoplay_follow, "field 'ivVideoplayFollow'", ImageView.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivDanceplayPraise = Utils.findRequiredViewAsType(source, R.id.iv_danceplay_praise, "field 'ivDanceplayPraise'", ImageView.class);
        target.tvDanceplayPraise = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_praise, "field 'tvDanceplayPraise'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_danceplay_comment, "field 'tvDanceplayComment' and method 'onViewClicked'");
        target.tvDanceplayComment = Utils.castView(view, R.id.tv_danceplay_comment, "field 'tvDanceplayComment'", TextView.class);
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_danceplay_share, "field 'tvDanceplayShare' and method 'onViewClicked'");
        target.tvDanceplayShare = Utils.castView(view, R.id.tv_danceplay_share, "field 'tvDanceplayShare'", TextView.class);
        view2131296792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llVideoplayUser = Utils.findRequiredViewAsType(source, R.id.ll_videoplay_user, "field 'llVideoplayUser'", LinearLayout.class);
        // This view and the ll_danceplay_praise view are bound only for clicks, and no activity
        // field holds them. The field here is the only reference unbind can use to detach them.
        view = Utils.findRequiredView(source, R.id.iv_comment_back, "method 'onViewClicked'");
        view2131296495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_danceplay_praise, "method 'onViewClicked'");
        view2131296791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkCommentActivity target = this.target;
        // Makes unbind usable once. Calling it again after the target was cleared fails loudly
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are touched, so the object counts as unbound
        // from this point on.
        this.target = null;

        // Nulling the activity's view fields stops the activity from keeping the old view
        // hierarchy reachable after unbinding.
        target.ivPlayThun = null;
        target.txvvDancePlay = null;
        target.ivDancePlay = null;
        target.ivCoursestudentBtn = null;
        target.tvCoursestudentBtn = null;
        target.llCoursestudentBtn = null;
        target.tvVideoplayKind = null;
        target.tvVideoplayLocation = null;
        target.tvVideoplayContent = null;
        target.civVideoplayHead = null;
        target.tvVideoplayName = null;
        target.ivVideoplayFollow = null;
        target.ivDanceplayPraise = null;
        target.tvDanceplayPraise = null;
        target.tvDanceplayComment = null;
        target.tvDanceplayShare = null;
        target.llVideoplayUser = null;

        // Removing each listener matters because every anonymous listener captured the final
        // target. While attached, it would keep the activity reachable from the view.
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131296791.setOnClickListener(null);
        // After this last pair every stored view field is null, so a bound instance holds no views
        // or activity.
        view2131296791 = null;
    }
}
