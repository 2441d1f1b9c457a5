/*
 * Lists a student's homework for one course. The factory stores the course id, initView restores
 * it and sets up the RecyclerView, and lazyLoad requests the first page of works, keeping only
 * items with status 3 or 4. Each row shows the creation day and month, a day counter taken from
 * its position, and a preview image. Tapping the image opens CommentWorkActivity for that video.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CommentWorkActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.TeacherCourseBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 学生作业列表
 */
public class StudentWorkFragment extends BaseFragment {


    /**
     * Course id sent as courseId; it is also copied into the arguments so initView can restore it.
     */
    private int id;

    @BindView(R.id.rv_mywork)
    RecyclerView rvMywork;


    /**
     * Created in initRecycler; workCourseList relies on initView having run first, since its
     * callback calls setList on it.
     */
    private CanRVAdapter adapter;


    public static StudentWorkFragment newInstance(int id) {

        Bundle args = new Bundle();
        StudentWorkFragment fragment = new StudentWorkFragment();
        fragment.id = id;
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
        }
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        workCourseList();

    }

    private void initRecycler() {
        rvMywork.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<TeacherCourseBean.ObjBean.ListBean>(rvMywork, R.layout.item_homework) {

            @Override
            protected void setView(CanHolderHelper helper, int position, TeacherCourseBean.ObjBean.ListBean bean) {
                // Only the leading year-month-day of createTime is read, and parse ignores any
                // text after the day, such as a time. On a ParseException the day and month views
                // keep whatever text they already had.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(bean.getCreateTime());
                    helper.setText(R.id.tv_homework_day, date.getDate() + "");
                    // Date months count from 0, hence the +1, so a January work shows 1月.
                    helper.setText(R.id.tv_homework_month, (date.getMonth() + 1) + "月");

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Position 0 is labelled 第1天, so the counter follows list order rather than the
                // date.
                helper.setText(R.id.tv_homework_daysort, "第" + (position + 1) + "天");

                View view = helper.getView(R.id.view_homework);
                ImageView iv = helper.getView(R.id.iv_homework_video);
                Glide.with(mContext).load(bean.getPicUrl()).into(iv);
                // The divider is hidden only on the last row: with three items, rows 0 and 1 show
                // it and row 2 hides it. Both branches set visibility because holders are reused.
                if (position == adapter.getItemCount() - 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                //点击作业视频
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                       // Type 2 and the video id of the tapped row are handed to
                       // CommentWorkActivity.
                       it = new Intent(mContext, CommentWorkActivity.class);
                        it.putExtra("type",2);
                        it.putExtra("videoId", bean.getVideoId());
                        startActivity(it);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {


            }
        };
        rvMywork.setAdapter(adapter);

    }

    /*** 作业列表 ***/
    private void workCourseList() {
        HashMap map = new HashMap();
        // Only the first page of 10 is requested, and the filter can leave fewer rows than that.
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        map.put("courseId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                TeacherCourseBean bean = new Gson().fromJson(data, TeacherCourseBean.class);
                List<TeacherCourseBean.ObjBean.ListBean> list = new ArrayList<>();
                for (int i = 0; i < bean.getObj().getList().size(); i++) {
                    // Keeps statuses 3 and 4 only; for statuses 1, 3, 4 and 2 the list shows two
                    // rows.
                    if (bean.getObj().getList().get(i).getStatus() == 3 || bean.getObj().getList().get(i).getStatus() == 4) {
                        list.add(bean.getObj().getList().get(i));
                    }
                }
                adapter.setList(list);
            }

            @Override
            public void onError(String resultData) {
                // On error the list keeps its previous contents and the message is toasted.
                ToastUtils.showShort(mContext, resultData);
            }
        });
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_student_work;
    }


}
