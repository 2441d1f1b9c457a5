/*
 * Searches a venue's students by name and, when type is 1, lets the user tick rows and returns the
 * chosen student ids. In that mode, ids passed in under "student" seed the selection, and matching
 * search results are shown already ticked. Each search clears the old results and fetches one page
 * of up to 30. The confirm button merges the ticks into the id list, returns it under "students"
 * with result code 1 and closes; for any other type it only closes.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.StudentListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * describe 添加班级学员
 */
public class ClassStudentSearchActivity extends BaseActivity {

    @BindView(R.id.et_classstudent_search)
    EditText etClassstudentSearch;
    @BindView(R.id.rv_classstudent_search)
    RecyclerView rvClassstudentSearch;
    private int id; //场馆id
    /**
     * Only the value 1 turns on selection: the tick icons, the incoming id list and the returned
     * result.
     */
    private int type;
    /**
     * Current search results. The adapter is always given this list, so a row's position is also
     * its index here.
     */
    private List<StudentListBean.ObjBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Chosen student ids. In selection mode the passed-in list replaces it; otherwise it stays
     * empty.
     */
    private List<Integer> studentList = new ArrayList<>();
    private CanRVAdapter adapter;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_student_search);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // The incoming key is "student", while the result is returned under "students".
            studentList = (List<Integer>) getIntent().getExtras().getSerializable("student");
        }
        etClassstudentSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etClassstudentSearch.getText().toString())) {
                        ToastUtils.showShort(mContext, "请输入搜索内容");
                    } else {
                        hideKeyboard(etClassstudentSearch);
                        // onSuccess appends to this list, so clearing it first makes a new search
                        // replace the old results instead of adding to them.
                        listBeans.clear();
                        gradesStudentSelect();
                    }
                    return true;
                }
                return false;
            }
        });
        initRecycler();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_classstudent_search)
    public void onViewClicked() {
        if (type == 1) {
            // Updated from the rows now shown; passed-in ids that are not in the current results
            // are kept.
            for (int i = 0; i < listBeans.size(); i++) {
                Integer rowId = listBeans.get(i).getId();
                if (listBeans.get(i).isChoose()) {
                    // The contains check keeps each id in the list only once, even after several
                    // searches.
                    if (!studentList.contains(rowId)) {
                        studentList.add(rowId);
                    }
                } else {
                    // rowId is an Integer, so this calls List.remove(Object) and removes the id by
                    // value; with an int it would remove by index.
                    studentList.remove(rowId);
                }
            }
            it = new Intent();
            bundle = new Bundle();
            bundle.putSerializable("students", (Serializable) studentList);
            it.putExtras(bundle);
            // The caller reads result code 1 and the "students" list; for other types no result is
            // set.
            setResult(1, it);
        }
        finish();
    }

    private void initRecycler() {
        rvClassstudentSearch.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<StudentListBean.ObjBean.ListBean>(rvClassstudentSearch, R.layout.item_class_student) {
            @Override
            protected void setView(CanHolderHelper helper, final int position, final StudentListBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_item_classstudent_name, bean.getName());
                // Shows how many classes the student has joined and how many lessons remain.
                helper.setText(R.id.tv_item_classstudent_class, "已加入" + bean.getGradesAmunt() + "个班级" + "  剩余" + bean.getReaminClasses() + "课时");
                LinearLayout llItem = helper.getView(R.id.ll_item_classstudent);
                ImageView ivItem = helper.getView(R.id.iv_item_classstudent);
                CircleImageView civItem = helper.getView(R.id.civ_item_classstudent);
                // Only selection mode shows the tick icon; other types hide it.
                if (type == 1) {
                    if (bean.isChoose()) {
                        ivItem.setImageResource(R.mipmap.ic_chose);
                    } else {
                        ivItem.setImageResource(R.mipmap.ic_choose);
                    }
                } else {
                    ivItem.setVisibility(View.GONE);
                }
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the choice on the entry at this position, then resets the list so
                        // every row redraws its icon.
                        if (bean.isChoose()) {
                            listBeans.get(position).setChoose(false);
                        } else {
                            listBeans.get(position).setChoose(true);
                        }
                        adapter.setList(listBeans);
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvClassstudentSearch.setAdapter(adapter);
    }

    /**
     * Makes a single request for page 1 with up to 30 matches; this screen does not load further
     * pages.
     */
    private void gradesStudentSelect() {
        HashMap map = new HashMap<>();
        map.put("factoryId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 30);
        map.put("searchName", etClassstudentSearch.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/studentSelect", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                StudentListBean bean = new Gson().fromJson(result, StudentListBean.class);
                if (bean.getObj().getList() != null) {
                    listBeans.addAll(bean.getObj().getList());
                    if (type == 1) {
                        // Ticks each result whose id is already chosen. For example, chosen ids
                        // [5, 9] and results with ids 3 and 5 tick only the row with id 5.
                        for (int i = 0; i < studentList.size(); i++) {
                            for (int j = 0; j < listBeans.size(); j++) {
                                if (studentList.get(i) == listBeans.get(j).getId()) {
                                    listBeans.get(j).setChoose(true);
                                }
                            }
                        }
                    }
                    adapter.setList(listBeans);
                }
            }

            @Override
            public void onError(String result) {
                // Shows the server's message; the result list was already cleared before the
                // request.
                ToastUtils.showShort(mContext, result);
            }
        });
    }

}
