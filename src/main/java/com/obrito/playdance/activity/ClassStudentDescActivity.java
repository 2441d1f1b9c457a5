/*
 * Shows one student's enrolment details. It reads an id and a type from the launching Intent,
 * posts the id to one of two server endpoints chosen by the type, and fills the text views from
 * the JSON reply. The two request methods differ only in endpoint path, and both write the same
 * views plus userId, which a header click later passes to PersonalInfoActivity. initView must run
 * before initData, because initData reads the id and type that initView stores. Clicks on the
 * bound views all arrive at onViewClicked and are told apart by view id.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.StudentDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class ClassStudentDescActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_class_student)
    CircleImageView civClassStudent;
    @BindView(R.id.tv_class_student_name)
    TextView tvClassStudentName;
    @BindView(R.id.tv_class_student_time)
    TextView tvClassStudentTime;
    @BindView(R.id.tv_class_student_buy)
    TextView tvClassStudentBuy;
    @BindView(R.id.tv_class_student_cost)
    TextView tvClassStudentCost;
    @BindView(R.id.tv_class_student_end)
    TextView tvClassStudentEnd;
    @BindView(R.id.tv_class_student_leave)
    TextView tvClassStudentLeave;
    @BindView(R.id.tv_class_student_left)
    TextView tvClassStudentLeft;
    @BindView(R.id.tv_class_student_thiscost)
    TextView tvClassStudentThiscost;
    @BindView(R.id.tv_class_student_learned)
    TextView tvClassStudentLearned;
    @BindView(R.id.tv_class_student_phone)
    TextView tvClassStudentPhone;
    @BindView(R.id.tv_class_student_age)
    TextView tvClassStudentAge;
    @BindView(R.id.tv_class_student_sex)
    TextView tvClassStudentSex;

    /**
     * Record id sent to the server as the request's "id" parameter; 0 if the Intent carried none.
     */
    private int id;
    /**
     * Selects the endpoint in initData; 0 when absent, which takes the course path.
     */
    private int type;
    /**
     * Student's user id from the reply's buyId. It stays 0 until a detail request succeeds, so
     * tapping the header before then passes 0.
     */
    private int userId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_student_desc);
    }

    @Override
    public void initView() {
        // getIntExtra returns the given default of 0 when a key is missing, so a bare launch still
        // proceeds with id 0 and type 0.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // The title reads "student information".
        tvTitle.setText("学员信息");
    }

    @Override
    public void initData() {
        // Only these four type values take the grades endpoint. For example, type 11 requests
        // gradesStudentDetail, while type 0, 2 or 12 requests courseStudentDetail.
        if (type == 1 || type == 11 || type == 21 || type == 31) {
            gradesStudentDetail();
        } else {
            courseStudentDetail();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_class_student_buy, R.id.tv_class_student_cost, R.id.tv_class_student_end, R.id.tv_class_student_leave, R.id.tv_class_student_finish, R.id.ll_class_student_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_class_student_buy:
                break;
            case R.id.tv_class_student_cost:
                break;
            case R.id.tv_class_student_end:
                break;
            case R.id.tv_class_student_leave:
                break;
            case R.id.tv_class_student_finish:
                break;
            case R.id.ll_class_student_head:
                // Passes 2 as the first argument, together with the student's user id loaded from
                // the detail reply.
                PersonalInfoActivity.startAty(mContext, 2, userId);
                break;
        }
    }

    /**
     * Posts the id to the grades endpoint; on success it parses the whole reply as a
     * StudentDetailBean and writes its obj values into the views.
     */
    private void gradesStudentDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/student/gradesStudentDetail", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // A new Gson instance parses the raw reply string on each call; the reply's obj
                // holds every value shown below.
                StudentDetailBean studentDetailBean = new Gson().fromJson(result, StudentDetailBean.class);
                userId = studentDetailBean.getObj().getBuyId();
                // Glide loads the student picture asynchronously into the circular image view.
                Glide.with(mContext).load(studentDetailBean.getObj().getStudentPic()).into(civClassStudent);
                tvClassStudentName.setText(studentDetailBean.getObj().getStudentName());
                // Each count is shown with a unit suffix appended. For example, an age of 8
                // becomes "8岁" and a buy total of 20 becomes "20课时" (class hours).
                tvClassStudentTime.setText(studentDetailBean.getObj().getCreateTime()+"加入");
                tvClassStudentBuy.setText(studentDetailBean.getObj().getBuyTotal()+"课时");
                tvClassStudentCost.setText(studentDetailBean.getObj().getCostTotal()+"课时");
                tvClassStudentEnd.setText(studentDetailBean.getObj().getLoseClasss()+"课时");
                tvClassStudentLeave.setText(studentDetailBean.getObj().getLoseClasss()+"次");
                tvClassStudentLeft.setText(studentDetailBean.getObj().getRemainClass()+"课时");
                tvClassStudentThiscost.setText(studentDetailBean.getObj().getCostCourse()+"课时");
                tvClassStudentLearned.setText(studentDetailBean.getObj().getAttendClass()+"节课");
                tvClassStudentPhone.setText(studentDetailBean.getObj().getPhone());
                tvClassStudentAge.setText(studentDetailBean.getObj().getAge()+"岁");
                // Sex code 0 shows "女" (female); any other value, such as 1 or 2, shows "男"
                // (male).
                if (studentDetailBean.getObj().getSex() == 0) {
                    tvClassStudentSex.setText("女");
                } else {
                    tvClassStudentSex.setText("男");
                }

            }

            @Override
            public void onError(String msg) {
                // The error text from the request layer is shown as a short toast, and the views
                // keep their layout defaults.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Same as gradesStudentDetail except that it posts to the course endpoint; both replies are
     * parsed as StudentDetailBean.
     */
    private void courseStudentDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/student/courseStudentDetail", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                StudentDetailBean studentDetailBean = new Gson().fromJson(result, StudentDetailBean.class);
                // Overwrites userId from this reply, so a header click after success opens the
                // profile for this student.
                userId = studentDetailBean.getObj().getBuyId();
                Glide.with(mContext).load(studentDetailBean.getObj().getStudentPic()).into(civClassStudent);
                tvClassStudentName.setText(studentDetailBean.getObj().getStudentName());
                tvClassStudentTime.setText(studentDetailBean.getObj().getCreateTime()+"加入");
                tvClassStudentBuy.setText(studentDetailBean.getObj().getBuyTotal()+"课时");
                tvClassStudentCost.setText(studentDetailBean.getObj().getCostTotal()+"课时");
                tvClassStudentEnd.setText(studentDetailBean.getObj().getLoseClasss()+"课时");
                tvClassStudentLeave.setText(studentDetailBean.getObj().getLoseClasss()+"次");
                tvClassStudentLeft.setText(studentDetailBean.getObj().getRemainClass()+"课时");
                tvClassStudentThiscost.setText(studentDetailBean.getObj().getCostCourse()+"课时");
                tvClassStudentLearned.setText(studentDetailBean.getObj().getAttendClass()+"节课");
                tvClassStudentPhone.setText(studentDetailBean.getObj().getPhone());
                tvClassStudentAge.setText(studentDetailBean.getObj().getAge()+"岁");
                if (studentDetailBean.getObj().getSex() == 0) {
                    tvClassStudentSex.setText("女");
                } else {
                    tvClassStudentSex.setText("男");
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
