/*
 * Shows the details of one trial course. The course id comes from the launching intent and is
 * posted to the front/experCourse/detail endpoint. The Gson-parsed reply fills the teacher, room,
 * time and student views. Student rows come from a CanRVAdapter, and each row shows the phone with
 * a registration label and a bought or not-bought badge. The reply also supplies factoryId, which
 * the title-bar edit button sends to CreateExperienceActivity with the course id, so the button
 * carries a real factory id only after a detail request has succeeded.
 */
package com.obrito.playdance.activity;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ExperienceCourseBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe 体验课详情
 */
public class ExperienceCourseActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.civ_experience_teacherhead)
    CircleImageView civExperienceTeacherhead;
    @BindView(R.id.tv_experience_teachername)
    TextView tvExperienceTeachername;
    @BindView(R.id.tv_experience_teachertype)
    TextView tvExperienceTeachertype;
    @BindView(R.id.rv_experience_student)
    RecyclerView rvExperienceStudent;
    @BindView(R.id.iv_experience_room)
    ImageView ivExperienceRoom;
    @BindView(R.id.tv_experience_roomname)
    TextView tvExperienceRoomname;
    @BindView(R.id.tv_experience_time)
    TextView tvExperienceTime;

    /**
     * Adapter for the student rows. initRecycler creates it, and the detail callback refills it
     * through setList, so initRecycler must have run before any reply is handled.
     */
    private CanRVAdapter adapter;
    /**
     * id is the course id from the intent, or 0 when the extra is missing. factoryId stays 0 until
     * experCourseDetail succeeds, and is overwritten by each later success.
     */
    private int id, factoryId;
    @Override
    public void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_exper_course);
    }

    @Override
    public void initView() {
        // experCourseDetail sends this value, so it must be read before initData starts the
        // request.
        id = getIntent().getIntExtra("id",0);

        tvTitle.setText("体验课详情");
        ivTitleBack.setImageResource(R.mipmap.cross_black);
        ivTitleRight.setImageResource(R.mipmap.personal_edit);
        // The adapter is built here so it already exists when the detail callback hands it the
        // student list.
        initRecycler();
    }


    @Override
    public void initData() {
        experCourseDetail();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            // Opens the edit screen with type 2, passing this course id as courseId and the
            // factory id from the last detail reply as id. Tapped before any reply arrives, that
            // id is 0.
            case R.id.iv_title_right:
                it = new Intent(mContext,CreateExperienceActivity.class);
                it.putExtra("courseId",id);
                it.putExtra("id",factoryId);
                it.putExtra("type",2);
                startActivity(it);
                break;
        }
    }

    private void initRecycler() {
        rvExperienceStudent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<ExperienceCourseBean.ObjBean.StudentListBean>(rvExperienceStudent,R.layout.item_experience_student) {
            @Override
            protected void setView(final CanHolderHelper helper, int position, final ExperienceCourseBean.ObjBean.StudentListBean bean) {
                helper.setText(R.id.tv_experience_name,bean.getName());
                // A registerFlag of exactly 1 appends the not-registered label to the phone
                // number. Every other value, including 0, appends the registered label.
                if (bean.getRegisterFlag() == 1){
                    helper.setText(R.id.tv_experience_phone,bean.getContactPhone()+" 未注册");
                }else {
                    helper.setText(R.id.tv_experience_phone,bean.getContactPhone()+" 已注册");
                }

                final LinearLayout ll = helper.getView(R.id.ll_experience_buy);
                final ImageView iv = helper.getView(R.id.iv_experience_buy);
                final TextView tv = helper.getView(R.id.tv_experience_buy);
                // buyFlag 1 gives the white-on-red bought badge, and any other value gives the
                // grey not-bought badge. Both branches set the text, colour, background and icon,
                // so a recycled row never keeps the look of the student it showed before.
                if (bean.getBuyFlag() == 1){
                    tv.setText("已购买");
                    tv.setTextColor(Color.parseColor("#ffffff"));
                    ll.setBackgroundResource(R.drawable.solid_red_30);
                    iv.setImageResource(R.mipmap.experience_buy);
                }else {
                    tv.setText("未购买");
                    tv.setTextColor(Color.parseColor("#BBBDC3"));
                    ll.setBackgroundResource(R.drawable.solid_gray_40);
                    iv.setImageResource(R.mipmap.experience_notbuy);
                }

            }

            // Rows have no click handling of their own.
            @Override
            protected void setItemListener(CanHolderHelper helper) {
            }
        };
        rvExperienceStudent.setAdapter(adapter);
    }


    private void experCourseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/experCourse/detail", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Every view below is filled from the parsed obj, which the code expects
                        // to be present in a successful reply.
                        ExperienceCourseBean bean = new Gson().fromJson(result, ExperienceCourseBean.class);
                        // Kept for the edit button in onViewClicked. It is the only reply field
                        // that outlives this callback.
                        factoryId = bean.getObj().getFactoryId();
                        Glide.with(mContext).load(bean.getObj().getTeacherPic()).into(civExperienceTeacherhead);
                        Glide.with(mContext).load(bean.getObj().getTeacherPic()).into(ivExperienceRoom);
                        tvExperienceTeachername.setText(bean.getObj().getTeacherName());
                        tvExperienceTeachertype.setText("上课导师  "+bean.getObj().getDanceType());
                        tvExperienceRoomname.setText(bean.getObj().getDanceroomName());
                        // The date and time strings are joined with a single space into one line.
                        tvExperienceTime.setText(bean.getObj().getClassDate()+" "+bean.getObj().getClassTime());
                        // Replaces the adapter's rows with this reply's student list, so a second
                        // successful request shows only the newer list.
                        adapter.setList(bean.getObj().getStudentList());
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure only a toast appears. The views keep whatever they last
                        // showed, and factoryId keeps its previous value.
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }
}
