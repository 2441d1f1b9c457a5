/*
 * Wires the views of a CommentWorkActivity layout to the activity's fields and routes taps on some
 * of them to the activity. The constructor looks up each view by id under a root view, casts it to
 * the field's type and stores it on the activity. Nine of those views also get a debouncing click
 * listener that forwards each tap to the activity's onViewClicked. unbind reverses this: it nulls
 * every bound field on the activity and detaches the nine listeners, and a second unbind throws.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrito.playdance.R;
import com.obrito.playdance.view.MarqueeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentWorkActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private CommentWorkActivity target;

    /**
     * Each of these nine fields holds a view that was given a click listener, kept only so unbind
     * can remove that listener again; views bound without a listener get no such field.
     */
    private View view2131230982;
    private View view2131231046;
    private View view2131231520;
    private View view2131231783;
    private View view2131231645;
    private View view2131231780;
    private View view2131231439;
    private View view2131231979;
    private View view2131230827;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; call this only after the activity's content view is set, or the required lookups
     * fail.
     */
    public CommentWorkActivity_ViewBinding(CommentWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: if an id is missing under source, or its view has another type, the
     * library throws an IllegalStateException naming the description string passed in. A layout
     * change that drops or retypes a view therefore fails here rather than later as a
     * NullPointerException.
     */
    public CommentWorkActivity_ViewBinding(final CommentWorkActivity target, View source) {
        this.target = target;

        View view;
        // Views that carry both a field and a click handler are looked up untyped first, then cast
        // for the field; that same untyped reference is kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.ivPlayThun, "field 'ivPlayThun' and method 'onViewClicked'");
        target.ivPlayThun = Utils.castView(view, R.id.ivPlayThun, "field 'ivPlayThun'", ImageView.class);
        view2131230982 = view;
        // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
        // double tap reaches onViewClicked once. It passes the tapped view along so the activity
        // can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this listener, so each
                // listener keeps the activity reachable from its view until unbind detaches it.
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one step; they get no listener and no
        // tracking field.
        target.txvvDancePlay = Utils.findRequiredViewAsType(source, R.id.txvv_dance_play, "field 'txvvDancePlay'", TXCloudVideoView.class);
        target.ivDancePlay = Utils.findRequiredViewAsType(source, R.id.iv_dance_play, "field 'ivDancePlay'", ImageView.class);
        target.ivCoursestudentBtn = Utils.findRequiredViewAsType(source, R.id.iv_coursestudent_btn, "field 'ivCoursestudentBtn'", ImageView.class);
        target.tvCoursestudentBtn = Utils.findRequiredViewAsType(source, R.id.tv_coursestudent_btn, "field 'tvCoursestudentBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coursestudent_btn, "field 'llCoursestudentBtn' and method 'onViewClicked'");
        target.llCoursestudentBtn = Utils.castView(view, R.id.ll_coursestudent_btn, "field 'llCoursestudentBtn'", LinearLayout.class);
        view2131231046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVideoplayKind = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_kind, "field 'tvVideoplayKind'", TextView.class);
        target.tvVideoplayLocation = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_location, "field 'tvVideoplayLocation'", TextView.class);
        target.tvVideoplayContent = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_content, "field 'tvVideoplayContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.civ_videoplay_head, "field 'civVideoplayHead' and method 'onViewClicked'");
        target.civVideoplayHead = Utils.castView(view, R.id.civ_videoplay_head, "field 'civVideoplayHead'", CircleImageView.class);
        view2131231520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVideoplayName = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_name, "field 'tvVideoplayName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_videoplay_follow, "field 'ivVideoplayFollow' and method 'onViewClicked'");
        target.ivVideoplayFollow = Utils.castView(view, R.id.iv_videoplay_follow, "field 'ivVideoplayFollow'", ImageView.class);
        view2131231645 = view;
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
        view2131231780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_danceplay_share, "field 'tvDanceplayShare' and method 'onViewClicked'");
        target.tvDanceplayShare = Utils.castView(view, R.id.tv_danceplay_share, "field 'tvDanceplayShare'", TextView.class);
        view2131231783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llVideoplayUser = Utils.findRequiredViewAsType(source, R.id.ll_videoplay_user, "field 'llVideoplayUser'", LinearLayout.class);
        // The cast checks for MarqueeTextView, so the layout must declare that type or a subclass
        // at this id; a plain TextView would make the constructor throw.
        target.tvVideoplayMusic = Utils.findRequiredViewAsType(source, R.id.tv_videoplay_music, "field 'tvVideoplayMusic'", MarqueeTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_danceplay_praise, "field 'llDanceplayPraise' and method 'onViewClicked'");
        target.llDanceplayPraise = Utils.castView(view, R.id.ll_danceplay_praise, "field 'llDanceplayPraise'", LinearLayout.class);
        view2131231439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDanceplayCurrent = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_current, "field 'tvDanceplayCurrent'", TextView.class);
        target.tvDanceplayTotal = Utils.findRequiredViewAsType(source, R.id.tv_danceplay_total, "field 'tvDanceplayTotal'", TextView.class);
        // The cast here and for sbDanceplay checks only for ProgressBar, so any subclass of it,
        // such as SeekBar, at these ids passes.
        target.sbDanceplaySeek = Utils.findRequiredViewAsType(source, R.id.sb_danceplay_seek, "field 'sbDanceplaySeek'", ProgressBar.class);
        target.llDanceplaySeek = Utils.findRequiredViewAsType(source, R.id.ll_danceplay_seek, "field 'llDanceplaySeek'", LinearLayout.class);
        target.llDanceplayControl = Utils.findRequiredViewAsType(source, R.id.ll_danceplay_control, "field 'llDanceplayControl'", LinearLayout.class);
        target.sbDanceplay = Utils.findRequiredViewAsType(source, R.id.sb_danceplay, "field 'sbDanceplay'", ProgressBar.class);
        target.llVideoplayBottom = Utils.findRequiredViewAsType(source, R.id.ll_videoplay_bottom, "field 'llVideoplayBottom'", LinearLayout.class);
        // The back view and the play text view have no field on the activity; they are looked up
        // only to attach the click listener, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_comment_back, "method 'onViewClicked'");
        view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dance_play, "method 'onViewClicked'");
        view2131231979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before anything else, so a second call hits
        // the null check and throws instead of clearing the fields twice.
        CommentWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 26 view fields on the activity, so code that runs after unbind sees null
        // rather than views that are no longer attached.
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
        target.tvVideoplayMusic = null;
        target.llDanceplayPraise = null;
        target.tvDanceplayCurrent = null;
        target.tvDanceplayTotal = null;
        target.sbDanceplaySeek = null;
        target.llDanceplaySeek = null;
        target.llDanceplayControl = null;
        target.sbDanceplay = null;
        target.llVideoplayBottom = null;

        // Removing each listener drops the view's reference to the listener and, through it, to
        // the activity. The tracking fields are then cleared so this binding holds no views
        // either.
        view2131230982.setOnClickListener(null);
        view2131230982 = null;
        view2131231046.setOnClickListener(null);
        view2131231046 = null;
        view2131231520.setOnClickListener(null);
        view2131231520 = null;
        view2131231645.setOnClickListener(null);
        view2131231645 = null;
        view2131231780.setOnClickListener(null);
        view2131231780 = null;
        view2131231783.setOnClickListener(null);
        view2131231783 = null;
        view2131231439.setOnClickListener(null);
        view2131231439 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131231979.setOnClickListener(null);
        view2131231979 = null;
    }
}
