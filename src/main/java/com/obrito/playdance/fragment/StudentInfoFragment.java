/*
 * Shows one student's detail card. The factory stores a record id and a type, initView restores
 * them from the arguments, and lazyLoad posts the id to either the course endpoint or the class
 * endpoint depending on the type. Both request paths parse the reply into StudentDetailBean, fill
 * the same set of bound views and remember the buyer id. A tap on the header later passes that
 * buyer id to PersonalInfoActivity. A failure from either endpoint only shows a short toast with
 * the returned message.
 */
package com.obrito.playdance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.StudentDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 学生详情
 */
public class StudentInfoFragment extends BaseFragment {


    @BindView(R.id.civ_class_student)
    CircleImageView civClassStudent;
    @BindView(R.id.tv_class_student_name)
    TextView tvClassStudentName;
    @BindView(R.id.tv_class_student_time)
    TextView tvClassStudentTime;
    @BindView(R.id.tv_class_student_course)
    TextView tvClassStudentCourse;
    @BindView(R.id.tv_class_student_join)
    TextView tvClassStudentJoin;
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
     * Buyer id taken from the last successful detail response; it stays 0 until a response
     * arrives, so a header tap before that passes 0.
     */
    private int userId;

    /**
     * Writes id and type both into the fields and into the argument bundle, so the values survive
     * when the system recreates the fragment from its arguments alone.
     */
    public static StudentInfoFragment newInstance(int id,int type) {

        StudentInfoFragment fragment = new StudentInfoFragment();
        fragment.id=id;
        fragment.type=type;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Record id sent as the only request parameter; type picks which endpoint receives it.
     */
    private int id;
    private int type;


    @Override
    protected void initView(View view) {
        // Uses the current field values as defaults, so a missing key keeps whatever newInstance
        // stored.
        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    protected void lazyLoad() {
        // Only type 1 goes to the course endpoint; any other value, including the default 0, loads
        // the class detail.
        if (type==1){
            courseStudentDetail();
        }else {gradesStudentDetail();

        }

    }

    @OnClick({R.id.ll_class_student_head})
    public void onViewClicked() {

        // The 2 is passed unchanged as PersonalInfoActivity's first argument, together with the
        // buyer id from the latest response.
        PersonalInfoActivity.startAty(mContext,2,userId);
    }

    /*** 班级学生详情 ***/
    private void gradesStudentDetail() {
        HashMap map = new HashMap();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/student/gradesStudentDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                StudentDetailBean bean = new Gson().fromJson(data, StudentDetailBean.class);
                // Stored for the header click handler, which reads it later.
                userId=bean.getObj().getBuyId();
                Glide.with(mContext).load(bean.getObj().getStudentPic()).into(civClassStudent);
                tvClassStudentName.setText(bean.getObj().getStudentName());
                tvClassStudentCourse.setText(bean.getObj().getGradesOrCourseName());
                // The join line combines the creation time with the status text, while the time
                // view shows the creation time alone.
                tvClassStudentJoin.setText(bean.getObj().getCreateTime()+"加入 "+bean.getObj().getStatusStr());
                tvClassStudentTime.setText(bean.getObj().getCreateTime()+"加入");
                tvClassStudentBuy.setText(bean.getObj().getBuyTotal()+"课时");
                tvClassStudentCost.setText(bean.getObj().getCostTotal()+"课时");
                // Both the end view and the leave view read getLoseClasss, one labelled in lesson
                // hours and the other as a count.
                tvClassStudentEnd.setText(bean.getObj().getLoseClasss()+"课时");
                tvClassStudentLeave.setText(bean.getObj().getLoseClasss()+"次");
                tvClassStudentLeft.setText(bean.getObj().getRemainClass()+"课时");
                tvClassStudentThiscost.setText(bean.getObj().getCostCourse()+"课时");
                tvClassStudentLearned.setText(bean.getObj().getAttendClass()+"节课");
                tvClassStudentPhone.setText(bean.getObj().getPhone());
                tvClassStudentAge.setText(bean.getObj ().getAge()+"岁");
                // Sex code 0 shows female; every other code, such as 1, shows male.
                if (bean.getObj().getSex()==0){
                    tvClassStudentSex.setText("女");
                }else {
                    tvClassStudentSex.setText("男");

                }
            }

            @Override
            public void onError(String resultData) {
                // On error the views keep their layout defaults and only the message is shown.
                ToastUtils.showShort(mContext, resultData);
            }
        });
    }
    /*** 课程学生详情 ***/
    private void courseStudentDetail() {
        HashMap map = new HashMap();
        map.put("id", id);
        // Same parameter and rendering as gradesStudentDetail; only the endpoint path differs.
        HttpBusiness.getInstance().postMap(mContext, "front/student/courseStudentDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                StudentDetailBean bean = new Gson().fromJson(data, StudentDetailBean.class);
                userId=bean.getObj().getBuyId();
                Glide.with(mContext).load(bean.getObj().getStudentPic()).into(civClassStudent);
                tvClassStudentName.setText(bean.getObj().getStudentName());
                tvClassStudentCourse.setText(bean.getObj().getGradesOrCourseName());
                tvClassStudentJoin.setText(bean.getObj().getCreateTime()+"加入 "+bean.getObj().getStatusStr());
                tvClassStudentTime.setText(bean.getObj().getCreateTime()+"加入");
                tvClassStudentBuy.setText(bean.getObj().getBuyTotal()+"课时");
                tvClassStudentCost.setText(bean.getObj().getCostTotal()+"课时");
                tvClassStudentEnd.setText(bean.getObj().getLoseClasss()+"课时");
                tvClassStudentLeave.setText(bean.getObj().getLoseClasss()+"次");
                tvClassStudentLeft.setText(bean.getObj().getRemainClass()+"课时");
                tvClassStudentThiscost.setText(bean.getObj().getCostCourse()+"课时");
                tvClassStudentLearned.setText(bean.getObj().getAttendClass()+"节课");
                tvClassStudentPhone.setText(bean.getObj().getPhone());
                tvClassStudentAge.setText(bean.getObj ().getAge()+"岁");
             if (bean.getObj().getSex()==0){
                 tvClassStudentSex.setText("女");
             }else {
                 tvClassStudentSex.setText("男");

             }
            }

            @Override
            public void onError(String resultData) {
                ToastUtils.showShort(mContext, resultData);
            }
        });
    }

    @Override
    protected int setContentViewById() {
        // The layout must contain every id bound above plus ll_class_student_head, or binding
        // fails.
        return R.layout.fragment_student_info;
    }

}
