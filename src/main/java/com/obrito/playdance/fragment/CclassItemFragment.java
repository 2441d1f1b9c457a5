/*
 * Shows a student's classes for one status filter as a pull-to-refresh list of venues, each venue
 * row holding its own nested list of classes. newInstance stores the filter both in the arguments
 * bundle and in the field, and initView reads it back from the arguments so it survives the
 * fragment being recreated. lazyLoad and every pull-to-refresh call studentGradesList with the
 * filter as a string, and its success callback feeds the parsed obj list into the outer adapter,
 * which builds a fresh inner adapter for each bound row. Tapping a class opens its detail screen,
 * and tapping the usable-class area opens the score record screen.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ClassDetailActivity;
import com.obrito.playdance.activity.ScoreRecordActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.StudentClassBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class CclassItemFragment extends BaseFragment {
    @BindView(R.id.rv_cclass)
    RecyclerView rv_cclass;
    @BindView(R.id.srl_cclass)
    SmartRefreshLayout srlCclass;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private int page;
    private CanRVAdapter adapter;
    private int type;//1  全部， 2  学习中， 3 已毕业

    /**
     * Builds a fragment for one status filter; CourseClassFragment passes 1, 2 or 3. Storing it
     * under "type" in the arguments lets initView restore it after the system recreates the
     * fragment, when the field would be back at 0.
     */
    public static CclassItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CclassItemFragment fragment = new CclassItemFragment();
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The current field value is the default, so a bundle without the key keeps whatever
            // newInstance set.
            type = getArguments().getInt("type", type);
        }
        srlCclass.setRefreshHeader(new ClassicsHeader(mContext));
        // Only pull-down refresh is enabled, because the request carries no page parameter and
        // returns the whole list at once.
        srlCclass.setEnableLoadMore(false);
        srlCclass.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reuses the same filter, turned into a string because the request map
                // holds strings, e.g. type 2 is sent as "2".
                studentGradesList(type + "");
            }
        });
        initRecycler();
    }

    @Override
    protected void lazyLoad() {
        // The first fetch sends the same status string that refresh sends.
        studentGradesList(type + "");
    }

    private void initRecycler() {
        rv_cclass.setLayoutManager(new LinearLayoutManager(mContext));
        // Outer adapter binds one ObjBean per row: the venue name from getFactory(), the
        // usable-class count, and a nested list of that venue's classes.
        adapter = new CanRVAdapter<StudentClassBean.ObjBean>(rv_cclass, R.layout.item_cclass) {
            @Override
            protected void setView(CanHolderHelper helper, int position, StudentClassBean.ObjBean objBean) {
                helper.setText(R.id.tv_itemclass_room, objBean.getFactory().getName());
                helper.setText(R.id.tv_itemclass_time, objBean.getUsableClasses() + "");
                LinearLayout ll_itemclass_time = helper.getView(R.id.ll_itemclass_time);
                RecyclerView rv_itemclass_class = helper.getView(R.id.rv_itemclass_class);
                // A new layout manager and inner adapter are created on every bind, so a recycled
                // row never keeps the previous row's classes.
                rv_itemclass_class.setLayoutManager(new LinearLayoutManager(mContext));
                CanRVAdapter<StudentClassBean.ObjBean.GradesListBean> adapter = new CanRVAdapter<StudentClassBean.ObjBean.GradesListBean>(rv_itemclass_class, R.layout.item_class_child) {
                    @Override
                    protected void setView(CanHolderHelper helper, int position, StudentClassBean.ObjBean.GradesListBean bean) {
                        helper.setText(R.id.tv_itemclass_name, bean.getGradesName() + "");
                        helper.setText(R.id.tv_itemclass_type, bean.getDanceType() + "");
                        helper.setText(R.id.tv_itemclass_level, bean.getStatusStr() + "");
                        // Puts the remaining lesson count into a Chinese template, e.g. 5 renders
                        // as 待上5节课.
                        helper.setText(R.id.tv_itemclass_course, "待上" + bean.getRemainClass() + "节课");
                        ImageView imageView = helper.getView(R.id.iv_itemclass_room);
                        LinearLayout ll_itemclass_class = helper.getView(R.id.ll_itemclass_class);
                        Glide.with(mContext).load(bean.getGradesPic()).into(imageView);
                        ll_itemclass_class.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                it = new Intent(mContext, ClassDetailActivity.class);
                                // Type 31 plus the class and student ids are sent to
                                // ClassDetailActivity; bean is captured for each row, so each
                                // click carries that row's own ids.
                                it.putExtra("type", 31);
                                it.putExtra("id", bean.getGradesId());//班级Id
                                it.putExtra("studentId", bean.getStudentId());//学生id
                                startActivity(it);
                            }
                        });
                    }

                    @Override
                    protected void setItemListener(CanHolderHelper helper) {

                    }
                };
                rv_itemclass_class.setAdapter(adapter);
                // The inner list gets the venue's gradesList right after its adapter is attached.
                adapter.setList(objBean.getGradesList());
                ll_itemclass_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        it = new Intent(mContext, ScoreRecordActivity.class);
                        // Only type 2 is passed, with no venue or class id, so every venue row
                        // opens the same score record screen.
                        it.putExtra("type", 2);
                        startActivity(it);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rv_cclass.setAdapter(adapter);

    }

    /**
     * Posts the status filter to the student class-list endpoint with the loading flag off.
     * Pull-to-refresh and the first load both use it.
     */
    private void studentGradesList(String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", status);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/studentGradesList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Refresh is ended before parsing, so the spinner stops even if parsing the result
                // throws.
                srlCclass.finishRefresh();
                StudentClassBean bean = new Gson().fromJson(result, StudentClassBean.class);
                // The no-data view is hidden when at least one item came back and shown
                // otherwise.
                if (bean.getObj().size() > 0) {
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
                // Replaces the whole outer list, even with an empty one, so rows from the previous
                // load are cleared.
                adapter.setList(bean.getObj());
            }

            @Override
            public void onError(String msg) {
                // On failure the list keeps its previous rows; only the spinner stops and the
                // message is shown.
                srlCclass.finishRefresh();
                ToastUtils.showShort(mContext, msg);
            }
        });
    }


    @Override
    protected int setContentViewById() {
        return R.layout.fragment_cclass_item;
    }
}
