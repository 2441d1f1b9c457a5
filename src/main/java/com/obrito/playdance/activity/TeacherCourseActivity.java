/*
 * Lists the class sessions of one course or grade and opens a session screen when a row is tapped.
 * The id, type and status extras from the launching intent decide the request. Types 1, 11, 21 and
 * 31 query by gradesId and every other type queries by courseId, both against the same timetable
 * endpoint for page 1 with 20 entries. The parsed list goes straight into a CanRVAdapter that
 * shows date, weekday, status, title, start time and two images per row. A row tap hands the
 * session's fields plus type to TeacherStartClassActivity, except for types 31 and 32.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.TeacherCourseBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class TeacherCourseActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_teacher_course)
    RecyclerView rvTeacherCourse;
    private CanRVAdapter adapter;

    /**
     * Each is copied from the intent extras in initView and defaults to 0 when the extra is
     * missing.
     */
    private int id, type, status;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_course);
    }

    @Override
    public void initView() {
        // initData branches on type, so these must be read before it runs.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);

        tvTitle.setText("上课任务");

        initRecycler();
    }

    @Override
    public void initData() {
        // Example: type 21 takes the gradesId branch, while type 2, or 0 when the extra is
        // missing, takes the courseId branch.
        if (type == 1 || type == 11|| type == 21|| type == 31) {
            timetableList();
        } else {
            courseTimetableList();
        }

    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initRecycler() {

        rvTeacherCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // The rows are TeacherCourseBean.ObjBean.ListBean items, and each successful fetch
        // replaces the whole list through setList.
        adapter = new CanRVAdapter<TeacherCourseBean.ObjBean.ListBean>(rvTeacherCourse, R.layout.item_teacher_course) {
            @Override
            protected void setView(CanHolderHelper helper, int position, TeacherCourseBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_teachercourse_day, bean.getClassDate());
                helper.setText(R.id.tv_item_teachercourse_week, bean.getWeekStr());
                helper.setText(R.id.tv_item_teachercourse_status, bean.getStatusStr());
                helper.setText(R.id.tv_item_teachercourse_title, bean.getTitle());
                helper.setText(R.id.tv_item_teachercourse_time, bean.getStartTime());

                LinearLayout ll_item = helper.getView(R.id.ll_item_teachercourse);
                CircleImageView civHead = helper.getView(R.id.civ_item_teachercourse_head);
                ImageView ivImg = helper.getView(R.id.iv_item_teachercourse_img);
                // The cover image and the teacher avatar are loaded by Glide into this row's
                // views.
                Glide.with(mContext).load(bean.getPicFullUrl()).into(ivImg);
                Glide.with(mContext).load(bean.getTeacherPic()).into(civHead);

                // The listener is set again on every bind, so the captured bean always matches the
                // row being shown after views are recycled.
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // For types 31 and 32 a tap is consumed and nothing opens.
                        if (type == 31 || type == 32) {
                        } else {
                            // Every value the next screen reads is passed as an extra, together
                            // with this list's type.
                            it = new Intent(mContext, TeacherStartClassActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("title", bean.getTitle());
                            it.putExtra("content", bean.getContent());
                            it.putExtra("startTime", bean.getStartTime());
                            it.putExtra("endTime", bean.getEndTime());
                            it.putExtra("showTime", bean.getClassDate());
                            it.putExtra("status", bean.getStatus());
                            it.putExtra("pic", bean.getPicFullUrl());
                            it.putExtra("taskFlag", bean.isTaskFlag());
                            it.putExtra("type", type);
                            startActivity(it);
                        }

                    }
                });

            }

            // Left empty because click handling is set up per row in setView.
            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvTeacherCourse.setAdapter(adapter);

    }


    //获取老师课程表list
    private void timetableList() {
        HashMap params = new HashMap();
        // status comes from the intent extra, so the server filters the sessions by it.
        params.put("status", status);

        // The id extra is sent as gradesId here; courseTimetableList sends the same id as courseId
        // instead.
        params.put("gradesId", id);


        // Only the first page is requested and no later page is ever loaded, so at most 20
        // sessions appear.
        params.put("pageNum", 1);
        params.put("pageSize", 20);

        HttpBusiness.getInstance().postMap(mContext, "front/time/timetableList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TeacherCourseBean teacherCourseBean = new Gson().fromJson(response, TeacherCourseBean.class);
                // Replaces the adapter's contents with the returned list instead of merging it
                // with earlier results.
                adapter.setList(teacherCourseBean.getObj().getList());
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }

        });
    }

    //获取老师课程表list
    private void courseTimetableList() {
        HashMap params = new HashMap();
        params.put("status", status);
        // Identical to timetableList except that the id goes under courseId.
        params.put("courseId", id);


        params.put("pageNum", 1);
        params.put("pageSize", 20);

        HttpBusiness.getInstance().postMap(mContext, "front/time/timetableList", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TeacherCourseBean teacherCourseBean = new Gson().fromJson(response, TeacherCourseBean.class);
                adapter.setList(teacherCourseBean.getObj().getList());
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }

        });
    }
}
