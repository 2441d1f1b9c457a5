/*
 * Shows a paged list of students for either a class or a course, picked by the "type" extra. Types
 * 1, 11, 21 and 31 use the class endpoint with "gradesId", and any other type uses the course
 * endpoint with "courseId". initView reads the extras, sets the title, hooks pull-to-refresh and
 * load-more to loadData, and builds the adapter; initData then asks for page 1. Both request
 * methods share the page counter: a successful response with a list replaces the rows on page 1,
 * appends them on later pages, and advances the counter. A page shorter than 10 rows turns off
 * loading more.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.obrito.playdance.bean.StudentListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * describe 学员列表
 */
public class ClassStudentListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_class_student)
    RecyclerView rvClassStudent;
    @BindView(R.id.srl_class_student)
    SmartRefreshLayout srlClassStudent;
    /**
     * Filled from the server responses; page 1 replaces its rows and any later page appends to
     * them.
     */
    private CanRVAdapter adapter;

    /**
     * Next page number to request. initData and refresh set it to 1, and it only grows after a
     * successful response with a non-null list, so a failed request asks for the same page again
     * next time.
     */
    private int page;
    /**
     * Sent as "gradesId" or "courseId" depending on type, and is 0 when the extra is missing.
     */
    private int id; //班级id或课程id
    /**
     * 1, 11, 21 and 31 select class mode; any other value, including the default 0, selects course
     * mode.
     */
    private int type;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_student_list);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Must match the check in loadData. For example, type 11 gives the class title and the
        // class endpoint, while type 2 gives the course title and the course endpoint.
        if (type != 1 && type != 11 && type != 21 && type != 31) {
            tvTitle.setText("课程学员");
        } else {
            tvTitle.setText("班级学员");
        }
        srlClassStudent.setRefreshHeader(new ClassicsHeader(mContext));
        srlClassStudent.setRefreshFooter(new ClassicsFooter(mContext));
        // Load more requests the current page, which already points past the last loaded one.
        // Refresh first resets it to 1, so the response replaces the list instead of adding to it.
        srlClassStudent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        initRecycler();
    }

    @Override
    public void initData() {
        page = 1;
        loadData();
    }

    /**
     * Both branches post pageNum = page with a page size of 10, and both finish their callbacks
     * through the same adapter and refresh layout.
     */
    private void loadData() {
        if (type != 1 && type != 11 && type != 21 && type != 31) {
            courseStudentList();
        } else {
            gradesStudentList();
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void initRecycler() {
        rvClassStudent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<StudentListBean.ObjBean.ListBean>(rvClassStudent, R.layout.item_students) {
            @Override
            protected void setView(CanHolderHelper helper, final int position, final StudentListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_student_name, bean.getStudentName());
                helper.setText(R.id.tv_item_student_remark, bean.getCreateTime() + "加入");
                // Shows used and usable lessons as a fraction, for example "3/10".
                helper.setText(R.id.tv_item_student_course, bean.getUsedClasses() + "/" + bean.getUseableClasses());
                LinearLayout llItem = helper.getView(R.id.ll_item_student);
                CircleImageView civItem = helper.getView(R.id.civ_item_student);
                Glide.with(mContext).load(bean.getStudentPic()).into(civItem);
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the student's id and this screen's own type on to the detail
                        // screen.
                        it = new Intent(mContext, ClassStudentDescActivity.class);
                        it.putExtra("id", bean.getId());
                        it.putExtra("type", type);
                        startActivity(it);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvClassStudent.setAdapter(adapter);
    }

    /**
     * Posts gradesId, pageNum and pageSize to the class endpoint; progress is shown only through
     * the refresh layout.
     */
    private void gradesStudentList() {
        HashMap map = new HashMap<>();
        map.put("gradesId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/student/gradesStudentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // One callback serves both refresh and load more, so both are finished and
                // whichever is running stops.
                srlClassStudent.finishRefresh();
                srlClassStudent.finishLoadMore();
                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                if (bean.getObj().getList() != null) {
                    // Fewer rows than the page size of 10 marks the last page: 7 rows stops
                    // further loading. If the last page holds exactly 10 rows, one more request
                    // returns 0 rows and then stops it.
                    if (bean.getObj().getList().size() < 10) {
                        srlClassStudent.setNoMoreData(true);
                    }
                    if (page == 1) {
                        adapter.setList(bean.getObj().getList());
                    } else {
                        adapter.addMoreList(bean.getObj().getList());
                    }
                    // Only moves forward after rows were applied; a null list leaves both the rows
                    // and the page number unchanged.
                    page++;
                }
            }

            @Override
            public void onError(String result) {
                // The page number is left as it was, so the next pull retries the same page.
                srlClassStudent.finishRefresh();
                srlClassStudent.finishLoadMore();
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * Mirrors gradesStudentList but uses courseId and the course endpoint, so paging changes must
     * be made in both methods.
     */
    private void courseStudentList() {
        HashMap map = new HashMap<>();
        map.put("courseId", id);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/student/courseStudentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                srlClassStudent.finishRefresh();
                srlClassStudent.finishLoadMore();
                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                if (bean.getObj().getList() != null) {
                    if (bean.getObj().getList().size() < 10) {
                        srlClassStudent.setNoMoreData(true);
                    }
                    if (page == 1) {
                        adapter.setList(bean.getObj().getList());
                    } else {
                        adapter.addMoreList(bean.getObj().getList());
                    }
                    page++;
                }
            }

            @Override
            public void onError(String result) {
                srlClassStudent.finishRefresh();
                srlClassStudent.finishLoadMore();
                ToastUtils.showShort(mContext, result);
            }
        });
    }
}
