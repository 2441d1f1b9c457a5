/*
 * Shows a class's assigned homework and, in the after-class mode, one student's submission and the
 * star ratings it received. initView reads the intent extras, picks the title and which sections
 * show, and builds five empty five-column star grids. initData always requests the teacher's task
 * list. When type is 2 it also requests the student's work list and seeds each star list with five
 * false entries. A work-list reply with status 4 triggers a comment-detail request, which marks
 * the earned stars and hands the lists to the grid adapters. Clicks either save a publish type and
 * id to SPUtil and open VideoRecordActivity, or open CommentWorkActivity with the ids and URL kept
 * from the earlier replies.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.TeacherCourseBean;
import com.obrito.playdance.bean.WorkCommentBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.PermissionChecker;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.vdurmont.emoji.EmojiParser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：布置作业
 */

public class ArrangeWorkActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_arrangework_head)
    CircleImageView civArrangeworkHead;
    @BindView(R.id.tv_arrangework_name)
    TextView tvArrangeworkName;
    @BindView(R.id.tv_arrangework_course)
    TextView tvArrangeworkCourse;
    @BindView(R.id.tv_arrangework_time)
    TextView tvArrangeworkTime;
    @BindView(R.id.tv_arrangework_desc)
    TextView tvArrangeworkDesc;
    @BindView(R.id.iv_arrangework_img)
    ImageView ivArrangeworkImg;
    @BindView(R.id.tv_arrangework)
    TextView tvArrangework;
    @BindView(R.id.tv_arrangework_explainteacher)
    TextView tvArrangeworkExplainteacher;
    @BindView(R.id.tv_arrangework_explainstudent)
    TextView tvArrangeworkExplainstudent;
    @BindView(R.id.civ_arrangework_student)
    CircleImageView civArrangeworkStudent;
    @BindView(R.id.tv_arrangework_studentname)
    TextView tvArrangeworkStudentname;
    @BindView(R.id.tv_arrangework_studentwork)
    TextView tvArrangeworkStudentwork;
    @BindView(R.id.tv_arrangework_studenttime)
    TextView tvArrangeworkStudenttime;
    @BindView(R.id.tv_arrangework_studentdesc)
    TextView tvArrangeworkStudentdesc;
    @BindView(R.id.iv_arrangework_studentimg)
    ImageView ivArrangeworkStudentimg;
    @BindView(R.id.tv_arrangework_student)
    TextView tvArrangeworkStudent;
    @BindView(R.id.tv_arrangework_comment)
    TextView tvArrangeworkComment;
    @BindView(R.id.tv_arrangework_commenttime)
    TextView tvArrangeworkCommenttime;
    @BindView(R.id.rv_arrangework_face)
    RecyclerView rvArrangeworkFace;
    @BindView(R.id.rv_arrangework_body)
    RecyclerView rvArrangeworkBody;
    @BindView(R.id.rv_arrangework_rhythm)
    RecyclerView rvArrangeworkRhythm;
    @BindView(R.id.rv_arrangework_coordinate)
    RecyclerView rvArrangeworkCoordinate;
    @BindView(R.id.rv_arrangework_action)
    RecyclerView rvArrangeworkAction;
    @BindView(R.id.ll_arrangework_data)
    LinearLayout llArrangeworkData;
    @BindView(R.id.ll_arrangework_nodata)
    LinearLayout llArrangeworkNodata;
    @BindView(R.id.ll_arrangework_comment)
    LinearLayout llArrangeworkComment;
    @BindView(R.id.ll_arrangework_student)
    LinearLayout llArrangeworkStudent;
    /**
     * Class info id from the "id" extra, 0 if absent; sent as classesInfoId by both list requests
     * and saved as "ClassId" when the teacher records a task video.
     */
    private int id;
    /**
     * Student id from the "studentId" extra, sent only by workList.
     */
    private int studentId;
    /**
     * Mode from the "type" extra: 1 is the assign-homework view with the student section hidden;
     * any other value gets the after-class title, but only 2 loads the student's work and ratings.
     */
    private int type;
    /**
     * Ids of the first task and first work item, filled only by successful list replies; until
     * then they stay 0 and are passed as 0 to CommentWorkActivity.
     */
    private int tId;
    private int sId;
    private int tvideoId;
    private int svideoId;
    /**
     * Video URLs of the first task and first work item, null until the matching reply arrives.
     */
    private String tvideoUrl;
    private String svideoUrl;
    private CanRVAdapter faceAdapter;
    private CanRVAdapter bofyAdapter;
    private CanRVAdapter rhythmAdapter;
    private CanRVAdapter coordinateAdapter;
    private CanRVAdapter actionAdapter;
    /**
     * One Boolean per star for each of the five rating grids (true means earned); filled with five
     * false entries in initData only when type is 2.
     */
    private List<Boolean> faceList = new ArrayList<>();
    private List<Boolean> bofyList = new ArrayList<>();
    private List<Boolean> rhythmList = new ArrayList<>();
    private List<Boolean> coordinateList = new ArrayList<>();
    private List<Boolean> actionList = new ArrayList<>();
    /**
     * Id of the first work item from workList, saved as "ClassId" when the student uploads; 0
     * before that reply.
     */
    private int taskId;
    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The status bar is set up before the layout is inflated, with a light bar colour and dark
        // icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor("#F8F8F9")
                .statusBarDarkFont(true, 0f)
                .init();
        setContentView(R.layout.activity_arrange_work);
    }

    @Override
    public void initView() {
        // Missing extras read as 0, so a launch without "type" takes the else branch below and
        // never loads student work.
        id = getIntent().getIntExtra("id", 0);
        studentId = getIntent().getIntExtra("studentId", 0);
        type = getIntent().getIntExtra("type", 0);
        ivTitleBack.setVisibility(View.GONE);
        tvTitleLeft.setText("取消");
        if (type == 1) {
            tvTitle.setText("布置作业");
            llArrangeworkStudent.setVisibility(View.GONE);
        } else {
            tvTitle.setText("课后作业");
        }
        // The adapters start with no items, so the grids show nothing until workCommentDetail
        // calls setList.
        initRecycler();
    }

    @Override
    public void initData() {
        // An empty status string is sent, and the teacher's task is requested in every mode.
        taskList("");
        if (type == 2) {
            // The seeding below gives each list exactly five entries at indexes 0 to 4, the slots
            // workCommentDetail later sets to true.
            workList("");
            faceList.add(false);
            faceList.add(false);
            faceList.add(false);
            faceList.add(false);
            faceList.add(false);
            bofyList.add(false);
            bofyList.add(false);
            bofyList.add(false);
            bofyList.add(false);
            bofyList.add(false);
            rhythmList.add(false);
            rhythmList.add(false);
            rhythmList.add(false);
            rhythmList.add(false);
            rhythmList.add(false);
            coordinateList.add(false);
            coordinateList.add(false);
            coordinateList.add(false);
            coordinateList.add(false);
            coordinateList.add(false);
            actionList.add(false);
            actionList.add(false);
            actionList.add(false);
            actionList.add(false);
            actionList.add(false);
        }
    }

    /**
     * Routes taps on the cancel label, the two record buttons and the two video thumbnails.
     */
    @OnClick({R.id.tv_title_left, R.id.tv_arrangework, R.id.tv_arrangework_student, R.id.iv_arrangework_img, R.id.iv_arrangework_studentimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.tv_arrangework:
                // Without permissions the method returns after isPermissionOK has shown its toast,
                // and nothing is saved or started.
                if (!isPermissionOK()) {
                    return;
                }
                // VideoPublishType 1 pairs with the class id, while the student branch saves type
                // 2 with taskId.
                SPUtil.setIntInfo("VideoPublishType", 1);
                SPUtil.setIntInfo("ClassId", id);
                it = new Intent(mContext, VideoRecordActivity.class);
                startActivity(it);
                break;
            case R.id.tv_arrangework_student:
                if (!isPermissionOK()) {
                    return;
                }
                SPUtil.setIntInfo("VideoPublishType", 2);
                SPUtil.setIntInfo("ClassId", taskId);
                it = new Intent(mContext, VideoRecordActivity.class);
                startActivity(it);
                break;
            case R.id.iv_arrangework_img:
                // The teacher thumbnail opens CommentWorkActivity with type 2; the one video URL
                // is passed as both picUrl and videoUrl.
                it = new Intent(mContext, CommentWorkActivity.class);
                it.putExtra("id", tId);
                it.putExtra("type", 2);
                it.putExtra("videoId", tvideoId);
                it.putExtra("picUrl", tvideoUrl);
                it.putExtra("videoUrl", tvideoUrl);
                startActivity(it);
                break;
            case R.id.iv_arrangework_studentimg:
                // Same as the teacher thumbnail, but uses the first work item's id, video id and
                // URL.
                it = new Intent(mContext, CommentWorkActivity.class);
                it.putExtra("id", sId);
                it.putExtra("type", 2);
                it.putExtra("videoId", svideoId);
                it.putExtra("picUrl", svideoUrl);
                it.putExtra("videoUrl", svideoUrl);
                startActivity(it);
                break;
        }
    }

    /**
     * Returns true below API 23 with no check. From API 23 the result follows
     * PermissionChecker.checkPermission, and a false result also shows a toast.
     */
    private boolean isPermissionOK() {
        boolean isOK = true;
        PermissionChecker permissionChecker = new PermissionChecker(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionChecker.checkPermission()) {
            isOK = false;
        }
        if (!isOK) {
            ToastUtils.showShort(mContext, "Some permissions is not approved !!!");
        }
        return isOK;
    }

    private void initRecycler() {
        // Five columns match the five entries per list, so each rating sits on one row.
        rvArrangeworkFace.setLayoutManager(new GridLayoutManager(mContext, 5));
        faceAdapter = new CanRVAdapter<Boolean>(rvArrangeworkFace, R.layout.item_work_comment) {

            @Override
            protected void setView(CanHolderHelper helper, int position, Boolean bean) {
                // A true entry shows the stary star image and false shows the starg one.
                ImageView ivStar = helper.getImageView(R.id.iv_item_workcomment);
                if (bean){
                    ivStar.setImageResource(R.mipmap.workcomment_stary);
                }else {
                    ivStar.setImageResource(R.mipmap.workcomment_starg);
                }
            }

            // No item listeners are attached, so the stars only display ratings.
            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvArrangeworkFace.setAdapter(faceAdapter);
        rvArrangeworkBody.setLayoutManager(new GridLayoutManager(mContext, 5));
        bofyAdapter = new CanRVAdapter<Boolean>(rvArrangeworkBody, R.layout.item_work_comment) {

            @Override
            protected void setView(CanHolderHelper helper, int position, Boolean bean) {
                ImageView ivStar = helper.getImageView(R.id.iv_item_workcomment);
                if (bean){
                    ivStar.setImageResource(R.mipmap.workcomment_stary);
                }else {
                    ivStar.setImageResource(R.mipmap.workcomment_starg);
                }
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvArrangeworkBody.setAdapter(bofyAdapter);
        rvArrangeworkRhythm.setLayoutManager(new GridLayoutManager(mContext, 5));
        rhythmAdapter = new CanRVAdapter<Boolean>(rvArrangeworkRhythm, R.layout.item_work_comment) {

            @Override
            protected void setView(CanHolderHelper helper, int position, Boolean bean) {
                ImageView ivStar = helper.getImageView(R.id.iv_item_workcomment);
                if (bean){
                    ivStar.setImageResource(R.mipmap.workcomment_stary);
                }else {
                    ivStar.setImageResource(R.mipmap.workcomment_starg);
                }
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvArrangeworkRhythm.setAdapter(rhythmAdapter);
        rvArrangeworkCoordinate.setLayoutManager(new GridLayoutManager(mContext, 5));
        coordinateAdapter = new CanRVAdapter<Boolean>(rvArrangeworkCoordinate, R.layout.item_work_comment) {

            @Override
            protected void setView(CanHolderHelper helper, int position, Boolean bean) {
                ImageView ivStar = helper.getImageView(R.id.iv_item_workcomment);
                if (bean){
                    ivStar.setImageResource(R.mipmap.workcomment_stary);
                }else {
                    ivStar.setImageResource(R.mipmap.workcomment_starg);
                }
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvArrangeworkCoordinate.setAdapter(coordinateAdapter);
        rvArrangeworkAction.setLayoutManager(new GridLayoutManager(mContext, 5));
        actionAdapter = new CanRVAdapter<Boolean>(rvArrangeworkAction, R.layout.item_work_comment) {

            @Override
            protected void setView(CanHolderHelper helper, int position, Boolean bean) {
                ImageView ivStar = helper.getImageView(R.id.iv_item_workcomment);
                if (bean){
                    ivStar.setImageResource(R.mipmap.workcomment_stary);
                }else {
                    ivStar.setImageResource(R.mipmap.workcomment_starg);
                }
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvArrangeworkAction.setAdapter(actionAdapter);
    }

    /**
     * Posts page 1 with up to 20 items for this class, but the reply handler uses only the first
     * item.
     */
    private void taskList(String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("classesInfoId", id);
        HttpBusiness.getInstance()
                .postMap(mContext, "front/classinfo/taskList", map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Parsing assumes obj and its list are present in the reply.
                        TeacherCourseBean bean = new Gson().fromJson(result, TeacherCourseBean.class);
                        // When a task exists, the assign button and teacher hint are hidden, and
                        // the first task's id, video id and URL are kept for the thumbnail click.
                        if (bean.getObj().getList().size() > 0) {
                            tvArrangework.setVisibility(View.GONE);
                            tvArrangeworkExplainteacher.setVisibility(View.GONE);
                            tId = bean.getObj().getList().get(0).getId();
                            tvideoId = bean.getObj().getList().get(0).getVideoId();
                            tvideoUrl = bean.getObj().getList().get(0).getVideoUrl();
                            tvArrangeworkName.setText(bean.getObj().getList().get(0).getTeacherName());
                            tvArrangeworkCourse.setText(bean.getObj().getList().get(0).getClassContent());
                            tvArrangeworkTime.setText(bean.getObj().getList().get(0).getCreateTime());
                            // EmojiParser.parseToUnicode turns emoji aliases in the stored text
                            // into Unicode characters before display.
                            tvArrangeworkDesc.setText(EmojiParser.parseToUnicode(bean.getObj().getList().get(0).getContent()));
                            // The video URL is handed to Glide as the thumbnail source, with
                            // image_default shown while it loads.
                            Glide.with(mContext)
                                    .load(bean.getObj().getList().get(0).getVideoUrl())
                                    .apply(new RequestOptions().placeholder(R.mipmap.image_default))
                                    .into(ivArrangeworkImg);
                        } else {
                            // With no task in type 1, the empty description and image are hidden,
                            // leaving the assign button. In other modes the button and hint are
                            // hidden instead, since there is nothing to assign from there.
                            if (type == 1) {
                                tvArrangeworkDesc.setVisibility(View.GONE);
                                ivArrangeworkImg.setVisibility(View.GONE);
                            } else {
                                tvArrangework.setVisibility(View.GONE);
                                tvArrangeworkExplainteacher.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * Same request as taskList plus studentId, posted to the work-list endpoint; again only the
     * first item is read.
     */
    private void workList(String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("classesInfoId", id);
        map.put("studentId", studentId);
        HttpBusiness.getInstance()
                .postMap(mContext, "front/classinfo/workList", map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherCourseBean bean = new Gson().fromJson(result, TeacherCourseBean.class);
                        if (bean.getObj().getList().size() > 0) {
                            // taskId is kept before the status check, so the upload button can use
                            // it even when no submission is shown.
                            taskId = bean.getObj().getList().get(0).getId();
                            // Status 1 or 2 is handled like an empty list: the data panel is
                            // hidden and the no-data panel, student hint and upload button are
                            // shown.
                            if (bean.getObj().getList().get(0).getStatus() == 1 || bean.getObj().getList().get(0).getStatus() == 2) {
                                llArrangeworkData.setVisibility(View.GONE);
                                llArrangeworkNodata.setVisibility(View.VISIBLE);
                                tvArrangeworkExplainstudent.setVisibility(View.VISIBLE);
                                tvArrangeworkStudent.setVisibility(View.VISIBLE);
                            } else {
                                // Any other status shows the submission: the upload button is
                                // hidden and the item's id, video and texts are kept and
                                // displayed.
                                llArrangeworkData.setVisibility(View.VISIBLE);
                                llArrangeworkNodata.setVisibility(View.GONE);
                                tvArrangeworkStudent.setVisibility(View.GONE);
                                tvArrangeworkStudentdesc.setVisibility(View.VISIBLE);
                                sId = bean.getObj().getList().get(0).getId();
                                svideoId = bean.getObj().getList().get(0).getVideoId();
                                svideoUrl = bean.getObj().getList().get(0).getVideoUrl();
                                tvArrangeworkStudentname.setText(bean.getObj().getList().get(0).getStudentNickname());
                                tvArrangeworkStudentwork.setText(bean.getObj().getList().get(0).getClassContent());
                                tvArrangeworkStudenttime.setText(bean.getObj().getList().get(0).getUpdateTime());
                                tvArrangeworkStudentdesc.setText(EmojiParser.parseToUnicode(bean.getObj().getList().get(0).getContent()));
                                Glide.with(mContext)
                                        .load(bean.getObj().getList().get(0).getVideoUrl())
                                        .apply(new RequestOptions().placeholder(R.mipmap.image_default))
                                        .into(ivArrangeworkStudentimg);
                                // Only status 4 loads the teacher's comment and reveals the
                                // comment panel; other shown statuses keep the stars unfilled.
                                if (bean.getObj().getList().get(0).getStatus() == 4) {
                                    workCommentDetail(sId);
                                    llArrangeworkComment.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // With no work item, the same no-data layout as status 1 or 2 is
                            // shown.
                            llArrangeworkData.setVisibility(View.GONE);
                            llArrangeworkNodata.setVisibility(View.VISIBLE);
                            tvArrangeworkExplainstudent.setVisibility(View.VISIBLE);
                            tvArrangeworkStudent.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * Fetches the teacher's comment for one work id and turns its five numeric scores into filled
     * stars.
     */
    private void workCommentDetail(int workId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("workId", workId);
        HttpBusiness.getInstance()
                .postMap(mContext, "front/classinfo/workCommentDetail", map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        WorkCommentBean bean = new Gson().fromJson(result, WorkCommentBean.class);
                        tvArrangeworkComment.setText(EmojiParser.parseToUnicode(bean.getObj().getComments()));
                        tvArrangeworkCommenttime.setText(bean.getObj().getUpdateTime());
                        // Each score marks that many leading stars. For example, facialExpression
                        // 3 gives [true, true, true, false, false]. Scores must be 0 to 5, because
                        // a larger one makes set throw IndexOutOfBoundsException on the five-entry
                        // list.
                        for (int i = 0; i < bean.getObj().getFacialExpression(); i++) {
                            faceList.set(i, true);
                        }
                        for (int i = 0; i < bean.getObj().getBodyExpression(); i++) {
                            bofyList.set(i, true);
                        }
                        for (int i = 0; i < bean.getObj().getStepping(); i++) {
                            rhythmList.set(i, true);
                        }
                        for (int i = 0; i < bean.getObj().getBodyFix(); i++) {
                            coordinateList.set(i, true);
                        }
                        for (int i = 0; i < bean.getObj().getActionMastery(); i++) {
                            actionList.set(i, true);
                        }
                        // Handing the lists over here makes the grids show five stars each for the
                        // first time, since they were empty until now.
                        faceAdapter.setList(faceList);
                        bofyAdapter.setList(bofyList);
                        rhythmAdapter.setList(rhythmList);
                        coordinateAdapter.setList(coordinateList);
                        actionAdapter.setList(actionList);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }
}
