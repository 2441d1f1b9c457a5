/*
 * Lists a student's homework entries for either a class or a course, chosen by the "type" extra,
 * in a vertical RecyclerView. initView reads the launch extras and builds the adapter. initData
 * then sends one of two near-identical requests to the same work-list endpoint, and their
 * callbacks write into that adapter. Each success keeps only entries with status 3 or 4 and hands
 * them to the adapter, whose item binder fills in the date, the day order and a thumbnail that
 * opens CommentWorkActivity.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWorkActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_mywork)
    RecyclerView rvMywork;
    /**
     * This value is sent as gradesId when type is 31 and as courseId otherwise, and it is 0 if the
     * launch intent lacks the extra.
     */
    private int id;
    private int type;
    private int studentId;
    private CanRVAdapter adapter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_work);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        studentId = getIntent().getIntExtra("studentId", 0);
        tvTitle.setText("我的作业");
        initRecycler();
    }

    @Override
    public void initData() {
        // Type 31 selects the class query, and any other value, including the default 0 for a
        // missing extra, falls through to the course query.
        if (type == 31) {
            workClassList();
        } else {
            workCourseList();
        }

    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initRecycler() {
        rvMywork.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<TeacherCourseBean.ObjBean.ListBean>(rvMywork, R.layout.item_homework) {
            @Override
            protected void setView(CanHolderHelper helper, int i, TeacherCourseBean.ObjBean.ListBean bean) {
                // Only the date part is parsed, and DateFormat.parse stops after the pattern, so
                // any trailing time text in createTime is ignored.
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = null;
                try {
                    date1 = dayFormat.parse(bean.getCreateTime());
                    // getMonth is zero-based, so a January date yields 0 and the label reads 1月.
                    // If parsing throws, both labels keep whatever text the holder already had.
                    helper.setText(R.id.tv_homework_day, date1.getDate() + "");
                    helper.setText(R.id.tv_homework_month, date1.getMonth() + 1 + "月");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The day order comes from the adapter position, not the date: position 0 shows
                // 第1天 and position 4 shows 第5天.
                helper.setText(R.id.tv_homework_daysort, "第" + (i + 1) + "天");
                View view = helper.getView(R.id.view_homework);
                ImageView iv = helper.getView(R.id.iv_homework_video);
                Glide.with(mContext).load(bean.getPicUrl()).into(iv);
                // Both branches set visibility because holders are reused, and with 5 items only
                // position 4 hides the divider view.
                if (i == adapter.getItemCount() - 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                // The listener captures this row's bean, so each thumbnail opens the comment
                // screen with its own videoId and type 2.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        it=new Intent(mContext,CommentWorkActivity.class);
                        it.putExtra("type",2);
                        it.putExtra("videoId",bean.getVideoId());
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

    /**
     * This requests the first page, with a size of 10, for the course in id and this student.
     * Filtering happens on the client, so fewer than 10 rows may show.
     */
    private void workCourseList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        map.put("courseId", id);
        map.put("studentId", studentId);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TeacherCourseBean clientBean = new Gson().fromJson(result, TeacherCourseBean.class);
                List<TeacherCourseBean.ObjBean.ListBean> list = new ArrayList();
                for (int i = 0; i < clientBean.getObj().getList().size(); i++) {
                    // Only statuses 3 and 4 survive, so server statuses 1, 3, 4, 2 leave the
                    // middle two rows, and an empty server list clears the adapter.
                    if (clientBean.getObj().getList().get(i).getStatus() == 3 || clientBean.getObj().getList().get(i).getStatus() == 4) {
                        list.add(clientBean.getObj().getList().get(i));
                    }
                }
                adapter.setList(list);
            }

            @Override
            public void onError(String error) {
                // Errors only show a toast, and the list keeps its previous contents.
                ToastUtils.showShort(mContext, error);
            }
        });

    }

    /**
     * The request and filtering match workCourseList, except that id is sent under gradesId
     * instead of courseId.
     */
    private void workClassList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        map.put("gradesId", id);
        map.put("studentId", studentId);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TeacherCourseBean clientBean = new Gson().fromJson(result, TeacherCourseBean.class);
                List<TeacherCourseBean.ObjBean.ListBean> list = new ArrayList();
                for (int i = 0; i < clientBean.getObj().getList().size(); i++) {
                    if (clientBean.getObj().getList().get(i).getStatus() == 3 || clientBean.getObj().getList().get(i).getStatus() == 4) {
                        list.add(clientBean.getObj().getList().get(i));
                    }
                }
                adapter.setList(list);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });

    }


}
