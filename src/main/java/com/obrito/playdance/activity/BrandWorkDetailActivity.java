/*
 * Shows the details of one homework item, chosen by the "id" extra, and lets the user open the
 * submitted work, the assigned task or the student's profile. initView reads the "id" and "status"
 * extras and sets up the status-dependent layout and comment text. initData then posts the id to
 * "front/classinfo/workDetail". On success the callback stores the user id, task id and task time,
 * calls initView again so the deadline countdown can use taskTime, and fills the views.
 * onViewClicked reads the ids stored by that callback, so clicks made before the response arrives
 * pass 0.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandWorkDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.DateUtil;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 作业详情
 */
public class BrandWorkDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_work_detail)
    CircleImageView civWorkDetail;
    @BindView(R.id.tv_work_detail_name)
    TextView tvWorkDetailName;
    @BindView(R.id.tv_work_detail_comment)
    TextView tvWorkDetailComment;
    @BindView(R.id.iv_work_detail_student)
    RoundImageView ivWorkDetailStudent;
    @BindView(R.id.tv_work_detail_student)
    TextView tvWorkDetailStudent;
    @BindView(R.id.iv_work_detail_teacher)
    RoundImageView ivWorkDetailTeacher;
    @BindView(R.id.tv_work_detail_teacher)
    TextView tvWorkDetailTeacher;
    @BindView(R.id.tv_work_detail_teachername)
    TextView tvWorkDetailTeachername;
    @BindView(R.id.tv_work_detail_course)
    TextView tvWorkDetailCourse;
    @BindView(R.id.tv_work_detail_class)
    TextView tvWorkDetailClass;
    @BindView(R.id.tv_work_detail_charge)
    TextView tvWorkDetailCharge;
    @BindView(R.id.tv_work_detail_phone)
    TextView tvWorkDetailPhone;
    @BindView(R.id.ll_work_detail_student)
    LinearLayout llWorkDetailStudent;

    /**
     * Homework id read from the intent extras (0 when missing) and sent as the only request
     * parameter.
     */
    private int id;
    /**
     * Status from the intent extras: 1 or 2 hides the student's submission, 3 means awaiting
     * review, and any other value, including the default 0, is shown as reviewed.
     */
    private int status;
    private int userId;
    private int taskId;
    /**
     * Set only for status 3 or 4; for other statuses it stays 0 and that value is what a click on
     * the student image sends.
     */
    private int workId;
    /**
     * Null until the response arrives, so the first initView call skips the countdown.
     */
    private String taskTime;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_work_detail);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        tvTitle.setText("作业详情");

        // Statuses 1 and 2 have no submission yet, so the student section is hidden and a deadline
        // countdown is shown instead.
        if (status == 1 || status == 2) {
            llWorkDetailStudent.setVisibility(View.GONE);

            if (taskTime != null) {
                // Adds 16 hours in milliseconds (57,600,000) to the value DateUtil gives for
                // taskTime, then compares the result with the current epoch milliseconds.
                long time = DateUtil.getTimeStrToSecond(taskTime) + 16 * 60 * 60 * 1000;
                long currentTime = System.currentTimeMillis();
                if (time < currentTime) {
                    tvWorkDetailComment.setText("已过作业提交时间");
                } else {
                    // Integer division truncates to whole hours: 5,400,000 ms left gives "剩余1小时",
                    // and anything under an hour gives 0.
                    tvWorkDetailComment.setText("剩余" + (time - currentTime) / (60 * 60 * 1000) + "小时");
                }
            }
        } else {
            llWorkDetailStudent.setVisibility(View.VISIBLE);

            // Any status other than 1, 2 or 3, including 4, falls to the "already reviewed" text.
            if (status == 3) {
                tvWorkDetailComment.setText("已提交作业 等待导师点评");
            } else {
                tvWorkDetailComment.setText("已提交作业 导师已点评");
            }
        }
    }

    @Override
    public void initData() {
        workDetail();
    }

    /**
     * Both image clicks open CommentWorkActivity with type 2; they differ only in which stored id
     * is passed as "videoId".
     */
    @OnClick({R.id.iv_title_back, R.id.iv_work_detail_student, R.id.iv_work_detail_teacher, R.id.ll_work_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_work_detail_student:
                Intent workIntent = new Intent(mContext, CommentWorkActivity.class);
                workIntent.putExtra("type",2);
                workIntent.putExtra("videoId",workId);
                startActivity(workIntent);
                break;
            case R.id.iv_work_detail_teacher:
                Intent taskIntent = new Intent(mContext, CommentWorkActivity.class);
                taskIntent.putExtra("type",2);
                taskIntent.putExtra("videoId",taskId);
                startActivity(taskIntent);
                break;
            case R.id.ll_work_detail:
                // Opens the student's profile with the userId stored from the last response.
                PersonalInfoActivity.startAty(mContext, 2, userId);
                break;
            default:
                break;
        }
    }

    private void workDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workDetail", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parses the whole response with Gson and reads every field through getObj(), so a
                // response without "obj" would throw here.
                BrandWorkDetailBean bean = new Gson().fromJson(result, BrandWorkDetailBean.class);

                userId = bean.getObj().getUserId();
                taskId = bean.getObj().getTaskId();
                taskTime = bean.getObj().getTaskTime();
                // initView runs a second time now that taskTime and the other fields are set; it
                // re-reads the extras and recomputes the visibility and comment text.
                initView();

                Glide.with(mContext).load(bean.getObj().getStudentPic()).into(civWorkDetail);
                Glide.with(mContext).load(bean.getObj().getTaskPic()).into(ivWorkDetailTeacher);
                tvWorkDetailName.setText(bean.getObj().getStudentName());
                tvWorkDetailTeacher.setText(bean.getObj().getTaskTime() + " 布置");
                tvWorkDetailTeachername.setText(bean.getObj().getTeacherName());
                tvWorkDetailCourse.setText(bean.getObj().getClassInfo());
                tvWorkDetailClass.setText(bean.getObj().getGradesName());
                tvWorkDetailCharge.setText(bean.getObj().getChargeName());
                tvWorkDetailPhone.setText(bean.getObj().getStudentPhone());

                // Submission fields are read only when the work has been submitted, matching the
                // statuses that show the student section.
                if (status == 3 || status == 4) {
                    workId = bean.getObj().getWorkId();
                    Glide.with(mContext).load(bean.getObj().getWorkPic()).into(ivWorkDetailStudent);
                    tvWorkDetailStudent.setText(bean.getObj().getWorkTime() + " 提交");
                }
            }

            @Override
            public void onError(String result) {
                // The error string from HttpCallBack is shown directly as a toast; the views keep
                // their layout defaults.
                ToastUtils.showShort(mContext, result);
            }
        });
    }
}
