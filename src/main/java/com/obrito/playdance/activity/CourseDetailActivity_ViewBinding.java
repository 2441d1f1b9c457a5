/*
 * Wires CourseDetailActivity to its layout. The constructor finds every required view by id and
 * assigns it to the activity's fields, including a video player, app bar, toolbar, two recycler
 * views and a list of five score images. It also attaches debouncing listeners that all call the
 * activity's onViewClicked with the clicked view. Eleven views get listeners: three of them (the
 * teacher avatar and the two collect icons) are also stored as fields, and the other eight are
 * held only by this binding. unbind undoes everything in one pass, clearing the activity's fields
 * and then detaching and forgetting each listener, and it refuses to run twice.
 */
package com.obrito.playdance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.appbar.AppBarLayout;
import com.obrito.playdance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null here to reject a second call.
     */
    private CourseDetailActivity target;

    /**
     * Held only so unbind can call setOnClickListener(null) on each view. clickTeacherView is the
     * same object as the activity's civCourseTeacher field, and clickCollectView and
     * clickTitlecollectView likewise match ivCourseCollect and ivCourseTitlecollect.
     */
    private View clickTeacherView;
    private View clickCollectView;
    private View clickTitlecollectView;
    private View clickBackView;
    private View clickShareView;
    private View clickTitleshareView;
    private View clickTopayView;
    private View clickNumtopayView;
    private View clickDanceroomView;
    private View clickChatView;
    private View clickCommentView;

    /**
     * Binds against the window's decor view, which contains the content set by setContentView.
     * Calling this earlier makes the first required lookup fail with IllegalStateException.
     */
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up in the order written here. If any id is absent or has the wrong class,
     * the constructor throws part-way: the earlier fields stay assigned, and no binding object is
     * returned to call unbind on.
     */
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        // The class argument lets each lookup return the declared type directly. A view of a
        // different class in the layout under js_course, abl_course or tb_course would fail here,
        // with the quoted field name in the message.
        target.jsCourse =
                Utils.findRequiredViewAsType(source, R.id.js_course, "field 'jsCourse'", JzvdStd.class);
        target.ablCourse =
                Utils.findRequiredViewAsType(source, R.id.abl_course, "field 'ablCourse'", AppBarLayout.class);
        target.tbCourse =
                Utils.findRequiredViewAsType(source, R.id.tb_course, "field 'tbCourse'", Toolbar.class);
        target.tvCourseTitle =
                Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCoursePrice =
                Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        target.tvCourseKind =
                Utils.findRequiredViewAsType(source, R.id.tv_course_kind, "field 'tvCourseKind'", TextView.class);
        target.tvCourseStudytime =
                Utils.findRequiredViewAsType(source, R.id.tv_course_studytime, "field 'tvCourseStudytime'", TextView.class);
        target.tvCourseLocation =
                Utils.findRequiredViewAsType(source, R.id.tv_course_location, "field 'tvCourseLocation'", TextView.class);
        target.tvCourseDesc =
                Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
        target.tvCourseKindc =
                Utils.findRequiredViewAsType(source, R.id.tv_course_kindc, "field 'tvCourseKindc'", TextView.class);
        target.tvCourseNum =
                Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
        target.tvCourseTime =
                Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
        target.tvCourseStar =
                Utils.findRequiredViewAsType(source, R.id.tv_course_star, "field 'tvCourseStar'", TextView.class);
        // Reused for every click source. The untyped view is found once, cast for the field when
        // there is one, and saved in a click* field for unbind.
        View view;
        // This id serves both a field and the click handler, so the lookup description names both
        // and any failure message says which binding required it.
        view = Utils.findRequiredView(source, R.id.civ_course_teacher, "field 'civCourseTeacher' and method 'onViewClicked'");
        target.civCourseTeacher =
                Utils.castView(view, R.id.civ_course_teacher, "field 'civCourseTeacher'", CircleImageView.class);
        clickTeacherView = view;
        // The debouncing listener drops a click that arrives before a runnable it posted to the
        // view has run on the main thread. The guard is static in the library, so it spans all
        // eleven listeners here and those in other bindings.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged. Since every source reaches the
                // same method, onViewClicked has to branch on that view, for example on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvCourseTeacher =
                Utils.findRequiredViewAsType(source, R.id.tv_course_teacher, "field 'tvCourseTeacher'", TextView.class);
        target.tvCourseTeacherdesc =
                Utils.findRequiredViewAsType(source, R.id.tv_course_teacherdesc, "field 'tvCourseTeacherdesc'", TextView.class);
        target.tv_course_numtitle =
                Utils.findRequiredViewAsType(source, R.id.tv_course_numtitle, "field 'tv_course_numtitle'", TextView.class);
        target.tv_course_timetitle =
                Utils.findRequiredViewAsType(source, R.id.tv_course_timetitle, "field 'tv_course_timetitle'", TextView.class);
        target.tv_course_comment =
                Utils.findRequiredViewAsType(source, R.id.tv_course_comment, "field 'tv_course_comment'", TextView.class);
        target.tv_course_commentscore =
                Utils.findRequiredViewAsType(source, R.id.tv_course_commentscore, "field 'tv_course_commentscore'", TextView.class);
        target.ivCourseDanceroom =
                Utils.findRequiredViewAsType(source, R.id.iv_course_danceroom, "field 'ivCourseDanceroom'", ImageView.class);
        target.tvCourseDanceroom =
                Utils.findRequiredViewAsType(source, R.id.tv_course_danceroom, "field 'tvCourseDanceroom'", TextView.class);
        target.tvCourseDanceroomaddress =
                Utils.findRequiredViewAsType(source, R.id.tv_course_danceroomaddress, "field 'tvCourseDanceroomaddress'", TextView.class);
        target.tvCoursePricetopay =
                Utils.findRequiredViewAsType(source, R.id.tv_course_pricetopay, "field 'tvCoursePricetopay'", TextView.class);
        target.tvCourseNumtopay =
                Utils.findRequiredViewAsType(source, R.id.tv_course_numtopay, "field 'tvCourseNumtopay'", TextView.class);
        target.ll_course_teacher =
                Utils.findRequiredViewAsType(source, R.id.ll_course_teacher, "field 'll_course_teacher'", LinearLayout.class);
        // Both recycler views are bound only as views; no adapter or layout manager is set here.
        target.rv_course_comment =
                Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'rv_course_comment'", RecyclerView.class);
        target.rv_course_teacher =
                Utils.findRequiredViewAsType(source, R.id.rv_course_teacher, "field 'rv_course_teacher'", RecyclerView.class);
        target.tvCourseTitlebase =
                Utils.findRequiredViewAsType(source, R.id.tv_course_titlebase, "field 'tvCourseTitlebase'", TextView.class);
        // Found once and used both as the ivCourseCollect field and as a click source;
        // ivCourseTitlecollect below follows the same pattern with its own id.
        view = Utils.findRequiredView(source, R.id.iv_course_collect, "field 'ivCourseCollect' and method 'onViewClicked'");
        target.ivCourseCollect =
                Utils.castView(view, R.id.iv_course_collect, "field 'ivCourseCollect'", ImageView.class);
        clickCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_course_titlecollect, "field 'ivCourseTitlecollect' and method 'onViewClicked'");
        target.ivCourseTitlecollect =
                Utils.castView(view, R.id.iv_course_titlecollect, "field 'ivCourseTitlecollect'", ImageView.class);
        clickTitlecollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourseStarttime =
                Utils.findRequiredViewAsType(source, R.id.tv_course_starttime, "field 'tvCourseStarttime'", TextView.class);
        target.tvCourseTips =
                Utils.findRequiredViewAsType(source, R.id.tv_course_tips, "field 'tvCourseTips'", TextView.class);
        target.tvCourseSend =
                Utils.findRequiredViewAsType(source, R.id.tv_course_send, "field 'tvCourseSend'", TextView.class);
        target.ivCourseComment =
                Utils.findRequiredViewAsType(source, R.id.iv_course_comment, "field 'ivCourseComment'", ImageView.class);
        target.llCommentNodata =
                Utils.findRequiredViewAsType(source, R.id.ll_comment_nodata, "field 'llCommentNodata'", LinearLayout.class);
        // From here on, the eight click sources have no activity field. The activity can reach
        // them only through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_course_back, "method 'onViewClicked'");
        clickBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_course_share, "method 'onViewClicked'");
        clickShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_course_titleshare, "method 'onViewClicked'");
        clickTitleshareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_topay, "method 'onViewClicked'");
        clickTopayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_numtopay, "method 'onViewClicked'");
        clickNumtopayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_danceroom, "method 'onViewClicked'");
        clickDanceroomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        clickChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_comment, "method 'onViewClicked'");
        clickCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Score images are collected in the order comment1 to comment5, so ivScores.get(0) is
        // iv_course_comment1 and get(4) is iv_course_comment5. Each lookup is required, so nothing
        // is filtered out and the list always holds five entries.
        target.ivScores =
                Utils.listFilteringNull(
                        Utils.findRequiredViewAsType(source, R.id.iv_course_comment1, "field 'ivScores'", ImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.iv_course_comment2, "field 'ivScores'", ImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.iv_course_comment3, "field 'ivScores'", ImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.iv_course_comment4, "field 'ivScores'", ImageView.class),
                        Utils.findRequiredViewAsType(source, R.id.iv_course_comment5, "field 'ivScores'", ImageView.class));
    }

    /**
     * May be called at most once. Afterwards the activity's bound fields are null and no listener
     * set by this class remains.
     */
    @Override
    public void unbind() {
        // Copies target to a local and clears the field before the clean-up. If a later step
        // threw, a retry would be rejected by the null check instead of repeating part of the
        // work.
        CourseDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is cleared in this block, ivScores included. A
        // field added to the constructor but not here would keep its view reachable after unbind.
        target.jsCourse = null;
        target.ablCourse = null;
        target.tbCourse = null;
        target.tvCourseTitle = null;
        target.tvCoursePrice = null;
        target.tvCourseKind = null;
        target.tvCourseStudytime = null;
        target.tvCourseLocation = null;
        target.tvCourseDesc = null;
        target.tvCourseKindc = null;
        target.tvCourseNum = null;
        target.tvCourseTime = null;
        target.tvCourseStar = null;
        // The same view as clickTeacherView; only the activity field is cleared here, and its
        // listener is removed further down.
        target.civCourseTeacher = null;
        target.tvCourseTeacher = null;
        target.tvCourseTeacherdesc = null;
        target.tv_course_numtitle = null;
        target.tv_course_timetitle = null;
        target.tv_course_comment = null;
        target.tv_course_commentscore = null;
        target.ivCourseDanceroom = null;
        target.tvCourseDanceroom = null;
        target.tvCourseDanceroomaddress = null;
        target.tvCoursePricetopay = null;
        target.tvCourseNumtopay = null;
        target.ll_course_teacher = null;
        target.rv_course_comment = null;
        target.rv_course_teacher = null;
        target.tvCourseTitlebase = null;
        target.ivCourseCollect = null;
        target.ivCourseTitlecollect = null;
        target.tvCourseStarttime = null;
        target.tvCourseTips = null;
        target.tvCourseSend = null;
        target.ivCourseComment = null;
        target.llCommentNodata = null;
        target.ivScores = null;

        // Each listener is detached before its reference is dropped. The anonymous listeners hold
        // the activity, so a view that outlived the activity would otherwise keep it in memory.
        clickTeacherView.setOnClickListener(null);
        clickTeacherView = null;
        clickCollectView.setOnClickListener(null);
        clickCollectView = null;
        clickTitlecollectView.setOnClickListener(null);
        clickTitlecollectView = null;
        clickBackView.setOnClickListener(null);
        clickBackView = null;
        clickShareView.setOnClickListener(null);
        clickShareView = null;
        clickTitleshareView.setOnClickListener(null);
        clickTitleshareView = null;
        clickTopayView.setOnClickListener(null);
        clickTopayView = null;
        clickNumtopayView.setOnClickListener(null);
        clickNumtopayView = null;
        clickDanceroomView.setOnClickListener(null);
        clickDanceroomView = null;
        clickChatView.setOnClickListener(null);
        clickChatView = null;
        // Last click source; after this the binding holds no view and no activity reference.
        clickCommentView.setOnClickListener(null);
        clickCommentView = null;
    }
}
