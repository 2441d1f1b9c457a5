/*
 * Lists the students or homework for one class, identified by id and sent as classesInfoId, in a
 * RecyclerView. type selects both the row layout built in initRecycler and the request made in
 * initData. Type 1 loads the student list with status 2, type 2 loads the homework list, and type
 * 3 loads the student list with status 3. lazyLoad and a "StartClass" event both fetch again, and
 * each successful response replaces the adapter's whole list.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.CommentWorkActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.CourseStudentBean;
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

public class CourseStudentFragment extends BaseFragment {
    @BindView(R.id.rv_course_student)
    RecyclerView rvCourseStudent;
    /**
     * Created in initRecycler for types 1 to 3 only. Every request callback writes into it, so it
     * must exist before a response arrives.
     */
    private CanRVAdapter adapter;
    private int id;
    private int status;
    /**
     * Selects the row binding and the request. It is restored from the arguments in initView
     * before initRecycler reads it.
     */
    private int type;

    /**
     * Values are stored in fields and in the arguments.
     */
    public static CourseStudentFragment newInstance(int id, int status, int type) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("status", status);
        args.putInt("type", type);
        CourseStudentFragment fragment = new CourseStudentFragment();
        fragment.setArguments(args);
        fragment.id = id;
        fragment.type = type;
        fragment.status = status;
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_course_student;
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    protected void initView(View view) {
        // The defaults are the field values, so a key missing from the Bundle keeps what
        // newInstance stored.
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt("id", id);
            status = args.getInt("status", status);
            type = args.getInt("type", type);
        }
        // The callbacks of every request call adapter.setList on the adapter built here.
        initRecycler();
    }

    @Override
    public void doEventBus(String str) {
        // A "StartClass" event reloads the list with the same request as lazyLoad. Any other
        // string is ignored, and str must not be null because equals is called on it.
        if (str.equals("StartClass")) {
            initData();
        }
    }

    private void initData() {
        // The numbers 2 and 3 passed to classinfoStudentList are sent as the status filter. The
        // homework list is requested with an empty status.
        if (type == 1) {
            classinfoStudentList(2);
        } else if (type == 2) {
            workList("");
        } else  if(type == 3){
            classinfoStudentList(3);
        }
    }

    private void initRecycler() {
        rvCourseStudent.setLayoutManager(new LinearLayoutManager(mContext));
        // Types 1 and 3 show only the student name and hide both the time and the button.
        if (type == 1) {
            adapter = new CanRVAdapter<TeacherCourseBean.ObjBean.ListBean>(rvCourseStudent, R.layout.item_course_student) {
                @Override
                protected void setView(CanHolderHelper helper, int position, TeacherCourseBean.ObjBean.ListBean bean) {
                    helper.setText(R.id.tv_coursestudent_name, bean.getName());
                    helper.setText(R.id.tv_coursestudent_time, bean.getUpdateTime());
                    LinearLayout ll_btn = helper.getView(R.id.ll_coursestudent_btn);
                    TextView tv_time = helper.getView(R.id.tv_coursestudent_time);
                    ll_btn.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
        } else if (type == 2) {
            adapter = new CanRVAdapter<TeacherCourseBean.ObjBean.ListBean>(rvCourseStudent, R.layout.item_course_student) {
                @Override
                protected void setView(CanHolderHelper helper, int position, TeacherCourseBean.ObjBean.ListBean bean) {
                    // Homework rows show the nickname, and the item status decides what the time
                    // line and the button display.
                    helper.setText(R.id.tv_coursestudent_name, bean.getStudentNickname());
                    helper.setText(R.id.tv_coursestudent_time, bean.getUpdateTime());
                    LinearLayout ll_btn = helper.getView(R.id.ll_coursestudent_btn);
                    TextView tv_time = helper.getView(R.id.tv_coursestudent_time);
                    TextView tv_btn = helper.getView(R.id.tv_coursestudent_btn);
                    ImageView iv_btn = helper.getView(R.id.iv_coursestudent_btn);
                    if (bean.getStatus() == 1) {//待提交
                        ll_btn.setVisibility(View.GONE);
                        tv_time.setVisibility(View.VISIBLE);
                        // The create time must match "yyyy-MM-dd HH:mm". If parsing fails,
                        // beginTime stays at the current time, so the countdown shows 47 hours
                        // after truncation.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date beginTime = new Date();
                        try {
                            beginTime = format.parse(bean.getCreateTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // 48 * 60 * 60 * 1000 = 172,800,000, which fits in an int, so the product
                        // does not overflow before it is widened to long.
                        long window = 48 * 60 * 60 * 1000;
                        long now = System.currentTimeMillis();
                        // Example: an item created at 10:00 and viewed at 20:30 the same day has
                        // 37.5 hours left, and the integer division below shows 37. Any time past
                        // the deadline is clamped to 0.
                        long remaining = beginTime.getTime() + window - now;
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        tv_time.setText("待提交作业 剩余" + remaining / 1000 / 60 / 60 + "小时");

                    } else if (bean.getStatus() == 2) {
                        ll_btn.setVisibility(View.GONE);
                        tv_time.setVisibility(View.GONE);
                    } else {//已提交
                        ll_btn.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.VISIBLE);
                        tv_time.setText(bean.getUpdateTime() + " 提交");
                        if (bean.getStatus() == 4) {
                            ll_btn.setBackgroundResource(R.drawable.solid_gray_40);
                            tv_btn.setText("已点评");
                            tv_btn.setTextColor(Color.parseColor("#BBBDC3"));
                            iv_btn.setImageResource(R.mipmap.commentwork_done);
                        } else {
                            ll_btn.setBackgroundResource(R.drawable.solid_red_30);
                            tv_btn.setText("点评");
                            tv_btn.setTextColor(Color.parseColor("#ffffff"));
                            iv_btn.setImageResource(R.mipmap.commentwork_todo);
                        }
                    }
                    // The listener is set on every row, even when the button is hidden. Setting it
                    // on each bind replaces the old one, so a recycled row acts on its current
                    // bean.
                    ll_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reviewed work, status 4, opens CommentWorkActivity with type 3, and
                            // other statuses open it with type 1. Both send the item id, video id,
                            // picture URL and video URL.
                            if (bean.getStatus() == 4) {
                                it = new Intent(mContext, CommentWorkActivity.class);
                                it.putExtra("id", bean.getId());
                                it.putExtra("type", 3);
                                it.putExtra("videoId", bean.getVideoId());
                                it.putExtra("picUrl", bean.getPicUrl());
                                it.putExtra("videoUrl", bean.getVideoUrl());
                                startActivity(it);
                            } else {
                                it = new Intent(mContext, CommentWorkActivity.class);
                                it.putExtra("id", bean.getId());
                                it.putExtra("type", 1);
                                it.putExtra("videoId", bean.getVideoId());
                                it.putExtra("picUrl", bean.getPicUrl());
                                it.putExtra("videoUrl", bean.getVideoUrl());
                                startActivity(it);
                            }
                        }
                    });


                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
        } else if (type == 3) {
            adapter = new CanRVAdapter<TeacherCourseBean.ObjBean.ListBean>(rvCourseStudent, R.layout.item_course_student) {
                @Override
                protected void setView(CanHolderHelper helper, int position, TeacherCourseBean.ObjBean.ListBean bean) {
                    helper.setText(R.id.tv_coursestudent_name, bean.getName());
                    helper.setText(R.id.tv_coursestudent_time, bean.getUpdateTime());
                    LinearLayout ll_btn = helper.getView(R.id.ll_coursestudent_btn);
                    TextView tv_time = helper.getView(R.id.tv_coursestudent_time);
                    ll_btn.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                }

                @Override
                protected void setItemListener(CanHolderHelper helper) {

                }
            };
        }
        rvCourseStudent.setAdapter(adapter);
    }

    private void signInit() {
        Map<String, Object> map = new HashMap<>();
        map.put("classesInfoId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/signInit", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                CourseStudentBean bean = new Gson().fromJson(data, CourseStudentBean.class);
                List<CourseStudentBean.ObjBean> mList = new ArrayList<>();
                for (int i = 0; i < bean.getObj().size(); i++) {
                    if (bean.getObj().get(i).getStatus() == 2) {
                        mList.add(bean.getObj().get(i));
                    }
                }

                adapter.setList(mList);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    private void classinfoStudentList(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesInfoId", id);
        map.put("status", status);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/studentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                TeacherCourseBean bean = new Gson().fromJson(data, TeacherCourseBean.class);
                // The response list replaces the adapter's contents. Errors only show the returned
                // message in a toast.
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }


    /**
     * Requests the first page of at most 100 items in one call, so any items beyond 100 are not
     * loaded.
     */
    private void workList(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("classesInfoId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/workList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                TeacherCourseBean bean = new Gson().fromJson(data, TeacherCourseBean.class);
                // As with the student list, the response replaces the adapter's contents.
                adapter.setList(bean.getObj().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
