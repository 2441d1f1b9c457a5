/*
 * Runs a form that either creates a dance class (type 1) or edits an existing one (type 2), plus a
 * holiday panel for pausing the class, resuming it early or ending it. Each section row opens a
 * child screen for result. onActivityResult copies the reply into fields and writes a summary into
 * that section's label, and in edit mode gradesDetail first fills the same fields and labels from
 * the server. Saving checks the labels. When a local image path is held, it then fetches an upload
 * token and uploads the image, and only the upload success callback posts the create or update
 * JSON. The holiday actions go through a confirmation dialog and post the class id, plus the dates
 * for a holiday, to their own endpoints. Create, holiday, early restart and end each post the
 * string event "CreateCourse" on EventBus after success.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ClassDetailBean;
import com.obrito.playdance.bean.OffworkDetailBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.bean.WeekTimeBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import info.wangchen.simplehud.SimpleHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设置班级页面
 */
public class CreateClassActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    /**
     * initView hides the back arrow and turns the left text into a cancel button that calls
     * onBackPressed.
     */
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_left)
    TextView  tv_title_left;
    @BindView(R.id.tv_title)
    TextView  tv_title;
    /**
     * These are the section summary labels, filled by onActivityResult or gradesDetail. The save
     * handler treats an empty description, time, course or head teacher label as an unfilled
     * section, so their text doubles as the completion flag.
     */
    @BindView(R.id.tv_creatclass_desc)
    TextView tvCreatclassDesc;
    @BindView(R.id.tv_creatclass_timeroom)
    TextView tvCreatclassTimeroom;
    @BindView(R.id.tv_creatclass_course)
    TextView tvCreatclassCourse;
    /**
     * The save handler never checks the student label, so a class with no students can be saved.
     */
    @BindView(R.id.tv_creatclass_student)
    TextView tvCreatclassStudent;
    @BindView(R.id.tv_creatclass_mainteacher)
    TextView tvCreatclassMainteacher;
    /**
     * This label only reports that an image was chosen. The save path decides whether to upload by
     * checking classImg, not this text.
     */
    @BindView(R.id.tv_creatclass_photo)
    TextView tvCreatclassPhoto;
    /**
     * initView relabels this button for each mode, and gradesDetail hides it when the loaded
     * status is 2.
     */
    @BindView(R.id.tv_creatclass_save)
    TextView tvCreatclassSave;
    /**
     * initView builds both of these once and registers this activity as both progress and result
     * listener. storeToken starts the upload, then onUploadVideoSuccess or onUploadVideoFailed
     * continues or ends the save.
     */
    private PLUploadSetting      uploadSetting;
    private PLShortVideoUploader mShortVideoUploader;
    /**
     * This is the main form. Every toggle in this class sets it and llClassLeave together, so one
     * of the two panels is visible at a time.
     */
    @BindView(R.id.sv_class_create)
    ScrollView      svClassCreate;
    /**
     * This is the entry button to the holiday panel. gradesDetail, gradesOffwork and
     * offworkReStart set its text to either "设置放假" or "已放假".
     */
    @BindView(R.id.tv_creatclass_leave)
    TextView        tvCreatclassLeave;
    @BindView(R.id.ll_class_leave)
    LinearLayout    llClassLeave;
    /**
     * Only gradesDetail makes this visible, when the loaded status is 3. Its click asks to end the
     * holiday early.
     */
    @BindView(R.id.tv_class_leave_restart)
    TextView        tvClassLeaveRestart;
    /**
     * gradesDetail relabels this "修改时间" for status 3. Either way, confirming submits whatever
     * dates the two date labels hold.
     */
    @BindView(R.id.tv_class_leave)
    TextView        tvClassLeave;
    /**
     * These hold the holiday start and end dates as plain text, written by the date dialog or by
     * offworkDetail. gradesOffwork sends this text unchanged.
     */
    @BindView(R.id.tv_class_leave_starttime)
    TextView        tvClassLeaveStarttime;
    @BindView(R.id.tv_class_leave_endtime)
    TextView        tvClassLeaveEndtime;
    @BindView(R.id.tv_creatclass_end)
    TextView        tvCreatclassEnd;
    /**
     * Once offworkDetail returns, this shows the saved holiday period as "start 至 end".
     * offworkReStart hides it again.
     */
    @BindView(R.id.tv_creatclass_leavetime)
    TextView tvCreatclassLeavetime;
    @BindView(R.id.tv_creatclass_endtip)
    TextView tvCreatclassEndtip;
    /**
     * This is read from the intent with default 0. initView and the save and upload paths test
     * only for 1 and treat anything else as edit, while initData loads the class detail only for
     * 2.
     */
    private int    type; // 1 新增页面  2 修改设置页面
    /**
     * This is read from the intent with default 1, and only gradesCreate sends it, as "type".
     */
    private int    isKids;
    /**
     * This is the chosen room id, from the time screen (default 0) or from the loaded detail. It
     * is sent as "danceroomId".
     */
    private int    danceRoomId;
    /**
     * This is the head teacher id, sent as "chargeId". It stays 0 until the teacher screen returns
     * or the detail loads.
     */
    private int    teacherId;
    /**
     * This is the intent's id. In edit mode it is the class id sent with every request; in create
     * mode it is only forwarded as "id" to the child screens.
     */
    private int    id;
    /**
     * The detail switch handles the values 1, 2 and 3. Status 3 makes the holiday panel fetch the
     * saved period, and offworkReStart resets the value to 1.
     */
    private int    status;
    /**
     * This is the loaded class's factory id, forwarded as "id" to child screens in edit mode. It
     * is still 0 if a section is opened before gradesDetail returns.
     */
    private int    brandId;
    /**
     * These are the saved holiday bounds from offworkDetail, used only to fill the period label
     * and the two date labels.
     */
    private String offStartTime;
    private String offEndTime;
    private String name;
    private String desc;
    private String danceType;
    private String level;
    /**
     * This is the minutes per lesson as text, taken from the time screen or the detail. Both
     * request builders parse it with Integer.parseInt, so it must hold a whole decimal number by
     * the time of the save.
     */
    private String perCourseTime;
    /**
     * These lesson counts are kept as text and sent unparsed as "totalClasses" and "costClasses".
     */
    private String totalClasses;
    private String costClasses;
    /**
     * This is the remote key of the class image. gradesDetail sets the current one, a successful
     * upload replaces it, and both requests send it as "picUrl".
     */
    private String picUrl;
    private String teacherName;
    /**
     * This is the local image path from the image screen, and a non-empty value means save must
     * upload first. gradesDetail never sets it, so editing without picking a new image skips the
     * upload.
     */
    private String classImg;// 班级图片
    /**
     * These are the weekly slots, each a week number with a time. The time screen's reply replaces
     * the list wholesale, gradesDetail rebuilds it, and both request builders turn it into
     * "timeInfo".
     */
    private   List<WeekTimeBean>     timeInfos   = new ArrayList<>();
    /**
     * These are the students' user ids. The list is passed to the student screen and sent as
     * "studentInfo".
     */
    private   List<Integer>          studentList = new ArrayList<>();
    /**
     * This starts empty and is replaced by the loaded detail. It is attached to the description,
     * time, course and photo screens only in edit mode.
     */
    private   ClassDetailBean.ObjBean objBean    = new ClassDetailBean.ObjBean();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_class);
    }

    @Override
    public void initView() {
        // Missing extras fall back to 0 for id and type and to 1 for isKids.
        id = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",0);
        isKids = getIntent().getIntExtra("isKids",1);
        iv_title_back.setVisibility(View.GONE);
        tv_title_left.setVisibility(View.VISIBLE);
        // Create mode hides the holiday and end actions, which act on an existing class id.
        if (type == 1){
            tv_title.setText("新增班级");
            tvCreatclassSave.setText("确定新增");
            tvCreatclassLeave.setVisibility(View.GONE);
            tvCreatclassEnd.setVisibility(View.GONE);
        } else {
            // The status from the intent decides whether the holiday period is fetched here. The
            // class detail and an early restart update the field afterwards.
            status = getIntent().getIntExtra("status",0);
            tv_title.setText("班级设置");
            tvCreatclassSave.setText("确定更新");
            // 状态如果是已放假 要获取放假时间信息
            if (status == 3){
                offworkDetail();
            }
        }
        tv_title_left.setText("取消");
        //1 创建上传配置
        uploadSetting = new PLUploadSetting();
        //2 创建上传的对象
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
        // The form starts visible and the holiday panel hidden.
        svClassCreate.setVisibility(View.VISIBLE);
        llClassLeave.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // 如果是修改班级 则先获取班级详情
        if (type == 2){
            // This relies on type having been read from the intent in initView. The detail request
            // fills every field and label that the save check and the request builders read.
            gradesDetail();
        }
    }

    /**
     * One handler serves every clickable view. The section rows start child screens with request
     * codes 1 to 6, and each code pairs with a specific result code in onActivityResult, so
     * changing either side needs the other to match.
     */
    @OnClick({R.id.tv_title_left, R.id.ll_creatclass_desc, R.id.ll_creatclass_timeroom, R.id.ll_creatclass_course, R.id.ll_creatclass_student, R.id.ll_creatclass_mainteacher, R.id.ll_creatclass_photo, R.id.tv_class_leave_back, R.id.tv_class_leave_restart,R.id.tv_creatclass_leave,R.id.tv_creatclass_end,R.id.tv_class_leave,R.id.tv_class_leave_starttime,R.id.tv_class_leave_endtime,R.id.tv_creatclass_save})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_left://取消
                // Cancel leaves the screen without sending any request.
                onBackPressed();
                break;
            case R.id.ll_creatclass_desc://班级介绍
                // The description, time, course and photo rows all open ClassDescActivity, passing
                // the section number as "type" and using the same number as the request code.
                it = new Intent(mContext,ClassDescActivity.class);
                it.putExtra("type",1);
                bundle = new Bundle();
                bundle.putSerializable("classDetail",objBean);
                // Create mode passes the intent id and no detail. Edit mode passes brandId and
                // attaches the loaded objBean.
                if (type == 1){
                    it.putExtra("id",id);
                } else {
                    it.putExtra("id",brandId);
                    it.putExtras(bundle);
                }
                // The current mode is forwarded to the child screen as "setType".
                it.putExtra("setType",type);
                startActivityForResult(it,1);
                break;
            case R.id.ll_creatclass_timeroom://时间场所
                it = new Intent(mContext,ClassDescActivity.class);
                it.putExtra("type",2);
                bundle = new Bundle();
                bundle.putSerializable("classDetail",objBean);
                if (type == 1){
                    it.putExtra("id",id);
                } else {
                    it.putExtra("id",brandId);
                    it.putExtras(bundle);
                }
                it.putExtra("setType",type);
                startActivityForResult(it,2);
                break;
            case R.id.ll_creatclass_course://班级课时
                it = new Intent(mContext,ClassDescActivity.class);
                it.putExtra("type",3);
                bundle = new Bundle();
                bundle.putSerializable("classDetail",objBean);
                if (type == 1){
                    it.putExtra("id",id);
                } else {
                    it.putExtra("id",brandId);
                    it.putExtras(bundle);
                }
                it.putExtra("setType",type);
                startActivityForResult(it,3);
                break;
            case R.id.ll_creatclass_student://添加学员列表
                // The student screen uses type 1 and request code 5. Unlike the other rows, it
                // receives the current id list in both modes.
                it = new Intent(mContext,ClassStudentActivity.class);
                it.putExtra("type",1);
                bundle = new Bundle();
                bundle.putSerializable("students",(Serializable) studentList);
                if (type == 1){
                    it.putExtra("id",id);
                    it.putExtras(bundle);
                } else {
                    it.putExtra("id",brandId);
                    it.putExtras(bundle);
                }
                it.putExtra("setType",type);
                startActivityForResult(it,5);
                break;
            case R.id.ll_creatclass_mainteacher://班主任
                // Type 2 of the same screen picks the head teacher. No bundle is attached, and the
                // reply comes back with result code 2 under request code 6.
                it = new Intent(mContext,ClassStudentActivity.class);
                it.putExtra("type",2);
                if (type == 1){
                    it.putExtra("id",id);
                } else {
                    it.putExtra("id",brandId);
                }
                it.putExtra("setType",type);
                startActivityForResult(it,6);
                break;
            case R.id.ll_creatclass_photo://班级图片
                it = new Intent(mContext,ClassDescActivity.class);
                it.putExtra("type",4);
                bundle = new Bundle();
                bundle.putSerializable("classDetail",objBean);
                if (type == 1){
                    it.putExtra("id",id);
                } else {
                    it.putExtra("id",brandId);
                    it.putExtras(bundle);
                }
                it.putExtra("setType",type);
                startActivityForResult(it,4);
                break;
            case R.id.tv_class_leave_back:// 返回
                // This leaves the holiday panel without sending anything, and dates already picked
                // stay in their labels.
                svClassCreate.setVisibility(View.VISIBLE);
                llClassLeave.setVisibility(View.GONE);
                break;
            case R.id.tv_class_leave_restart:// 提前开课
                // Confirmation type 2 calls offworkReStart when confirmed.
                showPop(2);
                break;
            case R.id.tv_creatclass_leave:// 设置放假
                // Opening the holiday panel while status is 3 refetches the saved period so the
                // date labels show it.
                svClassCreate.setVisibility(View.GONE);
                llClassLeave.setVisibility(View.VISIBLE);
                // 如果已经放假 则获取放假时间
                if (status == 3){
                    offworkDetail();
                }
                break;
            case R.id.tv_creatclass_end://结束班级
                showPop(3);
                break;
            case R.id.tv_class_leave://放假
                // 如果是已经设置放假  则此处为修改时间按钮
                showPop(1);
                break;
            case R.id.tv_class_leave_starttime: // 弹起日期选择框
                // The date dialog writes into the start label for 1 and into the end label for 2.
                showPopTime(1);
                break;
            case R.id.tv_class_leave_endtime: // 弹起日期选择框
                showPopTime(2);
                break;
            case R.id.tv_creatclass_save:// 保存的的时候要检测每个选项是否都已完成填写
                // The checks run in order (description, time, course, then head teacher) and stop
                // at the first empty label with a toast.
                if (TextUtils.isEmpty(tvCreatclassDesc.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入班级介绍");
                    return;
                } else if (TextUtils.isEmpty(tvCreatclassTimeroom.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入时间与舞蹈室");
                    return;
                } else if (TextUtils.isEmpty(tvCreatclassCourse.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入班级课时");
                    return;
                } else if (TextUtils.isEmpty(tvCreatclassMainteacher.getText().toString())){
                    ToastUtils.showShort(mContext,"请选择班主任");
                    return;
                } else {
                    // Create requires an image. The loading HUD is shown and storeToken starts the
                    // token, upload and create chain, and the token or upload callbacks hide the
                    // HUD.
                    if (type == 1){ // 新增班级
                        if (TextUtils.isEmpty(classImg)){
                            ToastUtils.showShort(mContext,"请上传班级封面");
                            return;
                        } else {
                            SimpleHUD.showLoadingMessage(mContext,"加载中...",true);
                            storeToken();
                        }
                    } else { // 修改班级
                        // Edit without a new image path goes straight to gradesUpdate with the
                        // picUrl from the detail. With a new path, it takes the same upload chain
                        // as create.
                        if (TextUtils.isEmpty(classImg)){
                            gradesUpdate();
                        } else {
                            SimpleHUD.showLoadingMessage(mContext,"加载中...",true);
                            storeToken();
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match a known pair. Any other result, such as a screen closed without a
        // reply, leaves the fields and labels untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1){ // 班级介绍信息
            name = data.getStringExtra("name");
            desc = data.getStringExtra("desc");
            danceType = data.getStringExtra("danceType");
            level = data.getStringExtra("level");
            // name and desc are stored for the requests, but only the dance type and level appear
            // in the label.
            tvCreatclassDesc.setText(danceType + "  " + level);
        } else if (requestCode == 2 && resultCode == 2){ // 时间与舞蹈室
            // The screen's reply replaces the list rather than being merged into it.
            timeInfos = (List<WeekTimeBean>) data.getExtras().getSerializable("timeInfo");
            StringBuilder timeInfoStr = new StringBuilder();
            for (int i = 0;i<timeInfos.size();i++){
                // For example, entries (week 1, T1) and (week 3, T2) become the label
                // "周1:T1,周3:T2,", including the trailing comma.
                timeInfoStr.append("周").append(timeInfos.get(i).getWeek()).append(":").append(timeInfos.get(i).getTime()).append(",");
            }
            perCourseTime = data.getStringExtra("perCourseTime");
            // If the extras are missing, the room becomes 0 and perCourseTime becomes null.
            danceRoomId = data.getIntExtra("danceRoomId",0);
            tvCreatclassTimeroom.setText(timeInfoStr);
        } else if (requestCode == 3 && resultCode == 3){ // 班级课时
            totalClasses = data.getStringExtra("totalClasses");
            costClasses = data.getStringExtra("costClasses");
            // For example, totalClasses "10" and costClasses "2" give the label "10节课 每节课消耗2课时".
            tvCreatclassCourse.setText(totalClasses + "节课 " + "每节课消耗" + costClasses + "课时");
        } else if (requestCode == 4 && resultCode == 4){ // 班级图片
            // Only a local path is held here, and the upload happens at save time.
            classImg = data.getStringExtra("classImg");
            tvCreatclassPhoto.setText("已上传班级图片");
        } else if (requestCode == 5 && resultCode == 1){ // 添加学员列表
            studentList.clear();
            // The old list is cleared, then the field is pointed at the list from the reply, whose
            // size feeds the label.
            studentList = (List<Integer>) data.getExtras().getSerializable("students");
            tvCreatclassStudent.setText("已添加" + studentList.size() + "名学员");
        } else if (requestCode == 6 && resultCode == 2){ // 班主任
            // teacherId falls back to 0 if the extra is absent, and the name only feeds the label.
            teacherId = data.getIntExtra("teacherId",0);
            teacherName = data.getStringExtra("teacherName");
            tvCreatclassMainteacher.setText(teacherName);
        }
    }

    /**
     * 创建班级接口
     */
    private void gradesCreate(){
        //1 封装请求参数
        JsonObject params = new JsonObject();
        //2 封装学员列表
        JsonArray studentInfos = new JsonArray();
        // Each student id becomes an object {"userId": id}, in the order of studentList.
        for (int i = 0;i<studentList.size();i++){
            JsonObject studentInfo = new JsonObject();
            studentInfo.addProperty("userId",studentList.get(i));
            studentInfos.add(studentInfo);
        }
        /**
         * 如果一节课不超过60分钟 timeinfo中直接添加 否则按周合并 且name为第一节课
         */
        int courseTime = Integer.parseInt(perCourseTime); // 获取单节课时常
        int courseNum;// 计算每节课需要几节课 需要循环添加班次的数量
        // This counts the hour-long slots one lesson spans, rounding up. 45 and 60 give 1, 61 and
        // 90 give 2, and 120 gives 2. A value of 0 gives 0 and so takes the grouped branch.
        if (courseTime%60==0){
            courseNum = courseTime/60;
        } else {
            courseNum = courseTime/60 + 1;
        }
        JsonArray timeInfoList = new JsonArray();
        //3 按courseNum区分两种封装方式
        if (courseNum == 1){
            for (int i = 0;i<timeInfos.size();i++){
                JsonObject timeInfo = new JsonObject();
                // 时间列表
                JsonArray timeList = new JsonArray();
                // 每一节课的时间安排
                JsonObject course = new JsonObject();
                // 时间安排列表 时间安排列表也需要数组
                JsonArray timeScope = new JsonArray();
                // 添加每一节课的时间安排  因为至少一节课 所以添加一节即可
                JsonObject toadyCourse = new JsonObject();
                // Every slot is sent with an empty classDate and status 1.
                toadyCourse.addProperty("classDate","");
                toadyCourse.addProperty("classTime",timeInfos.get(i).getTime());
                toadyCourse.addProperty("status",1);
                timeScope.add(toadyCourse);
                // 时间列表中有几节课
                course.addProperty("name","第" + (i + 1) + "节课");
                course.addProperty("sort",(i + 1));
                // 将时间安排添加到每节课中
                course.add("timeScope",timeScope);
                // 将每节课添加至每周中
                timeList.add(course);
                timeInfo.addProperty("week",timeInfos.get(i).getWeek());
                timeInfo.add("timeList",timeList);
                timeInfoList.add(timeInfo);
            }
        } else {
            // Longer lessons are grouped by week number, scanning weeks 1 to 7 in order. Each week
            // with at least one entry gets one lesson "第1节课" sort 1, whose timeScope holds all of
            // that week's times in list order. For example, (1, T1), (3, T3), (1, T2) give week 1
            // with [T1, T2], then week 3 with [T3]. Entries with a week outside 1 to 7 are not
            // sent.
            for (int i = 1;i<8;i++){
                JsonObject timeInfo = new JsonObject();
                JsonArray timeList = new JsonArray();
                // 每一节课的时间安排
                JsonObject course = new JsonObject();
                // 时间安排列表 时间安排列表也需要数组
                JsonArray timeScope = new JsonArray();
                // 添加每一节课的时间安排
                int index = 0;
                for (int j = 0;j<timeInfos.size(); j++){
                    if (timeInfos.get(j).getWeek()==i){
                        JsonObject course2 = new JsonObject();
                        course2.addProperty("classDate","");
                        course2.addProperty("classTime",timeInfos.get(j).getTime());
                        course2.addProperty("status",1);
                        timeScope.add(course2);
                        index++;
                    }
                }
                // index counts this week's matches, so a week without any slot adds no object.
                if (index > 0){
                    course.addProperty("name","第" + 1 + "节课");
                    course.addProperty("sort",1);
                    // 将时间安排添加到每节课中
                    course.add("timeScope",timeScope);
                    // 将每节课添加至每周中
                    timeList.add(course);
                    timeInfo.addProperty("week",i);
                    timeInfo.add("timeList",timeList);
                    timeInfoList.add(timeInfo);
                }
            }
        }
        // Values go out as stored, with perCourseTime, totalClasses and costClasses as strings and
        // picUrl as the uploaded key. Only the create request sends isKids, as "type".
        params.addProperty("name",name);
        params.addProperty("description",desc);
        params.addProperty("danceType",danceType);
        params.addProperty("danceLevel",level);
        params.addProperty("minutes",perCourseTime);
        params.addProperty("danceroomId",danceRoomId);
        params.addProperty("totalClasses",totalClasses);
        params.addProperty("costClasses",costClasses);
        params.addProperty("picUrl",picUrl);
        params.addProperty("chargeId",teacherId);
        params.addProperty("type",isKids);
        params.add("studentInfo",studentInfos);
        params.add("timeInfo",timeInfoList);
        // This runs only after an upload succeeds. On success it posts the refresh event and
        // closes the screen. On error it only shows the message and the form stays open for
        // another save.
        HttpBusiness.getInstance().postJson(mContext, "front/factory/grades/create", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"创建成功");
                //1 通知首页刷新
                EventBus.getDefault().post("CreateCourse");
                onBackPressed();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext,errorMsg);
            }
        });
    }

    /**
     * 修改班级设置接口
     */
    private void gradesUpdate(){
        //1 封装请求参数
        JsonObject params = new JsonObject();
        //2 封装学员列表
        JsonArray studentInfos = new JsonArray();
        // The student, slot-count and timeInfo encoding below matches gradesCreate step for step.
        for (int i = 0;i<studentList.size();i++){
            JsonObject studentInfo = new JsonObject();
            studentInfo.addProperty("userId",studentList.get(i));
            studentInfos.add(studentInfo);
        }
        /**
         * 如果一节课不超过60分钟 timeinfo中直接添加 否则按周合并 且name为第一节课
         */
        int courseTime = Integer.parseInt(perCourseTime); // 获取单节课时常
        int courseNum;// 计算每节课需要几节课 需要循环添加班次的数量
        // The same round-up rule applies here; for example, 90 minutes gives 2 and selects the
        // per-week grouping.
        if (courseTime%60==0){
            courseNum = courseTime/60;
        } else {
            courseNum = courseTime/60 + 1;
        }
        JsonArray timeInfoList = new JsonArray();
        //3 按courseNum区分两种封装方式
        if (courseNum == 1){
            for (int i = 0;i<timeInfos.size();i++){
                JsonObject timeInfo = new JsonObject();
                // 时间列表
                JsonArray timeList = new JsonArray();
                // 每一节课的时间安排
                JsonObject course = new JsonObject();
                // 时间安排列表 时间安排列表也需要数组
                JsonArray timeScope = new JsonArray();
                // 添加每一节课的时间安排  因为至少一节课 所以添加一节即可
                JsonObject toadyCourse = new JsonObject();
                toadyCourse.addProperty("classDate","");
                toadyCourse.addProperty("classTime",timeInfos.get(i).getTime());
                toadyCourse.addProperty("status",1);
                timeScope.add(toadyCourse);
                // 时间列表中有几节课
                course.addProperty("name","第" + (i + 1) + "节课");
                course.addProperty("sort",(i + 1));
                // 将时间安排添加到每节课中
                course.add("timeScope",timeScope);
                // 将每节课添加至每周中
                timeList.add(course);
                timeInfo.addProperty("week",timeInfos.get(i).getWeek());
                timeInfo.add("timeList",timeList);
                timeInfoList.add(timeInfo);
            }
        } else {
            for (int i = 1;i<8;i++){
                JsonObject timeInfo = new JsonObject();
                JsonArray timeList = new JsonArray();
                // 每一节课的时间安排
                JsonObject course = new JsonObject();
                // 时间安排列表 时间安排列表也需要数组
                JsonArray timeScope = new JsonArray();
                // 添加每一节课的时间安排
                int index = 0;
                for (int j = 0;j<timeInfos.size(); j++){
                    if (timeInfos.get(j).getWeek()==i){
                        JsonObject course2 = new JsonObject();
                        course2.addProperty("classDate","");
                        course2.addProperty("classTime",timeInfos.get(j).getTime());
                        course2.addProperty("status",1);
                        timeScope.add(course2);
                        index++;
                    }
                }
                if (index > 0){
                    course.addProperty("name","第" + 1 + "节课");
                    course.addProperty("sort",1);
                    // 将时间安排添加到每节课中
                    course.add("timeScope",timeScope);
                    // 将每节课添加至每周中
                    timeList.add(course);
                    timeInfo.addProperty("week",i);
                    timeInfo.add("timeList",timeList);
                    timeInfoList.add(timeInfo);
                }
            }
        }
        // Unlike create, this request carries the class id and omits "type".
        params.addProperty("id",id);
        params.addProperty("name",name);
        params.addProperty("description",desc);
        params.addProperty("danceType",danceType);
        params.addProperty("danceLevel",level);
        params.addProperty("minutes",perCourseTime);
        params.addProperty("danceroomId",danceRoomId);
        params.addProperty("totalClasses",totalClasses);
        params.addProperty("costClasses",costClasses);
        params.addProperty("picUrl",picUrl);
        params.addProperty("chargeId",teacherId);
        params.add("studentInfo",studentInfos);
        params.add("timeInfo",timeInfoList);
        // This is reached either directly from save or after an upload. On success it closes
        // without posting the "CreateCourse" event that the other class-changing requests post.
        HttpBusiness.getInstance().postJson(mContext, "front/factory/grades/update", params, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"更新成功");
                onBackPressed();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext,errorMsg);
            }
        });
    }

    /**
     * 班级详情
     */
    private void gradesDetail(){
        HashMap<String,Object> map = new HashMap<>();
        // The detail is requested by the class id from the intent.
        map.put("id",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/detail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Every value the update request sends, apart from id, is copied from the parsed
                // detail, so saving right away resends the loaded values.
                final ClassDetailBean classDetailBean = new Gson().fromJson(result,ClassDetailBean.class);
                // brandId becomes the class's factory id, which later child screens receive as
                // "id".
                brandId = classDetailBean.getObj().getFactoryId();
                objBean = classDetailBean.getObj();
                name = classDetailBean.getObj().getName();
                desc = classDetailBean.getObj().getDescription();
                danceType = classDetailBean.getObj().getDanceType();
                level = classDetailBean.getObj().getDanceLevel();
                perCourseTime = classDetailBean.getObj().getMinutes();
                danceRoomId = classDetailBean.getObj().getDanceroomId();
                // 必须先清除已有的所有元素
                timeInfos.clear();
                // Each timeList entry becomes a WeekTimeBean holding its week and classTime, the
                // same shape the time screen returns.
                for (int i = 0;i<classDetailBean.getObj().getTimeList().size();i++){
                    WeekTimeBean timeBean = new WeekTimeBean();
                    timeBean.setWeek(classDetailBean.getObj().getTimeList().get(i).getWeek());
                    timeBean.setTime(classDetailBean.getObj().getTimeList().get(i).getClassTime());
                    timeInfos.add(timeBean);
                }
                totalClasses = classDetailBean.getObj().getTotalClasses();
                costClasses = classDetailBean.getObj().getCostClasses();
                // studentList is refilled in place with each student's studentId.
                studentList.clear();
                for (int i = 0;i<classDetailBean.getObj().getStudentList().size();i++){
                    studentList.add(classDetailBean.getObj().getStudentList().get(i).getStudentId());
                }
                teacherId = classDetailBean.getObj().getChargeId();
                // Keeping the current key lets an update without a new image send the existing
                // picture.
                picUrl = classDetailBean.getObj().getPicUrl();
                // Filling these labels lets the save check pass without reopening any section.
                // Here the time label shows the room name, whereas onActivityResult shows the week
                // list.
                tvCreatclassDesc.setText(classDetailBean.getObj().getDanceType() + " " + classDetailBean.getObj().getDanceLevel());
                tvCreatclassTimeroom.setText(classDetailBean.getObj().getDanceroom().getName());
                tvCreatclassCourse.setText(totalClasses + "节课 " + "每节课消耗" + costClasses + "课时");
                // The student label uses the server's student amount rather than
                // studentList.size().
                tvCreatclassStudent.setText("已添加" + classDetailBean.getObj().getStudentAmount() + "名学员");
                tvCreatclassMainteacher.setText(classDetailBean.getObj().getCharge().getNickName());
                // classImg stays empty, so this label alone does not trigger an upload.
                tvCreatclassPhoto.setText("已上传图片");
                // The loaded status replaces the one from the intent and switches views. 2 hides
                // the save, holiday and end actions
                // and shows the end tip. 3 turns the holiday button into a change-time button and
                // shows the restart button.
                status = classDetailBean.getObj().getStatus();
                // Statuses other than 1, 2 and 3 leave the views as initView set them.
                switch (status){
                    case 1:
                        tvCreatclassLeave.setText("设置放假");
                        break;
                    case 2:
                        tvCreatclassSave.setVisibility(View.GONE);
                        tvCreatclassLeave.setVisibility(View.GONE);
                        tvCreatclassEnd.setVisibility(View.GONE);
                        tvCreatclassEndtip.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvCreatclassLeave.setText("已放假");
                        tvClassLeave.setText("修改时间");
                        tvClassLeaveRestart.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext,errorMsg);
            }
        });
    }

    /**
     * 设置班级放假
     */
    private void gradesOffwork(){
        // The start date is checked before the end date, and the method returns with a toast if
        // either label is empty. By then the confirmation dialog has already closed.
        if (TextUtils.isEmpty(tvClassLeaveStarttime.getText().toString())){
            ToastUtils.showShort(mContext,"请设置放假时间");
            return;
        } else if (TextUtils.isEmpty(tvClassLeaveEndtime.getText().toString())){
            ToastUtils.showShort(mContext,"请设置放假结束时间");
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        // The dates are sent as the labels' text, either in the date dialog's year-month-day form
        // or as the strings from offworkDetail. Nothing here compares the start with the end.
        map.put("beginTime",tvClassLeaveStarttime.getText().toString());
        map.put("endTime",tvClassLeaveEndtime.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/offwork", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"放假设置成功");
                // Success returns to the main form.
                svClassCreate.setVisibility(View.VISIBLE);
                llClassLeave.setVisibility(View.GONE);
                // Only the label changes here. The status field keeps its value, so reopening the
                // panel refetches the period only when the loaded status was 3.
                tvCreatclassLeave.setText("已放假");
                //1 通知首页刷新
                EventBus.getDefault().post("CreateCourse");
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext,errorMsg);
            }
        });
    }

    /**
     * 提前开课
     */
    private void offworkReStart(){
        HashMap<String,Object> map = new HashMap<>();
        // Only the class id is sent.
        map.put("id",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/offworkReStart", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"提前开课设置成功");
                svClassCreate.setVisibility(View.VISIBLE);
                llClassLeave.setVisibility(View.GONE);
                tvCreatclassLeave.setText("设置放假");
                // Setting status to 1 means reopening the holiday panel no longer fetches a
                // period. The leave label reads "设置放假" again and the period label is hidden.
                status = 1;
                tvCreatclassLeavetime.setVisibility(View.GONE);
                //1 通知首页刷新
                EventBus.getDefault().post("CreateCourse");
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext,errorMsg);
            }
        });
    }

    /**
     * 结束班级
     */
    private void gradesEnd(){
        HashMap<String,Object> map = new HashMap<>();
        // Only the class id is sent.
        map.put("id",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/end", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"班级结束");
                //1 通知首页刷新
                EventBus.getDefault().post("CreateCourse");
                // Once the toast and refresh event are out, the screen closes.
                onBackPressed();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext,errorMsg);
            }
        });
    }

    /**
     * 获取放假信息
     */
    private void offworkDetail(){
        HashMap<String,Object> map = new HashMap<>();
        // This looks up the holiday period for the class id. It is called from initView when the
        // intent status is 3, and each time the holiday panel opens with status 3.
        map.put("id",id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/grades/offworkDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                final OffworkDetailBean offworkDetailBean = new Gson().fromJson(result,OffworkDetailBean.class);
                offStartTime = offworkDetailBean.getObj().getBeginTime();
                offEndTime = offworkDetailBean.getObj().getEndTime();
                // The period shows in the summary label and prefills both date labels, so
                // submitting again without picking new dates resends the saved period.
                tvCreatclassLeavetime.setVisibility(View.VISIBLE);
                tvCreatclassLeavetime.setText(offStartTime + " 至 " + offEndTime);
                tvClassLeaveStarttime.setText(offStartTime);
                tvClassLeaveEndtime.setText(offEndTime);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext,errorMsg);
            }
        });
    }

    /**
     * The parameter shadows the field type and selects the dialog: 1 is the holiday, 2 the early
     * restart, and any other value the end-class text. Confirm acts only for 1, 2 and 3.
     */
    private void showPop(final int type){
        NiceDialog.init()
                .setLayoutId(R.layout.pop_accunt)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.tv_pop_account_title);
                        TextView desc = holder.getView(R.id.tv_pop_account_desc);
                        TextView cancel = holder.getView(R.id.tv_pop_account_cancel);
                        TextView confirm = holder.getView(R.id.tv_pop_account_confirm);
                        if (type == 1){
                            title.setText("设置放假");
                            desc.setText("确定将该班级设置放假吗？");
                            confirm.setText("放假");
                        } else if (type == 2){
                            title.setText("提前开课");
                            desc.setText("提前开课该班级将立即结束放假");
                            confirm.setText("开课");
                        } else {
                            title.setText("结束班级");
                            desc.setText("结束班级该班学员将全部自动毕业\n所选上课时间将全部释放");
                            confirm.setText("确定");
                        }
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is started and the dialog is dismissed right away.
                                // The result shows later through the request's toast.
                                switch (type){
                                    case 1:
                                        gradesOffwork();
                                        break;
                                    case 2:
                                        offworkReStart();
                                        break;
                                    case 3:
                                        gradesEnd();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * The parameter shadows the field type. 1 targets the start label and any other value the end
     * label.
     */
    private void showPopTime(final int type){
        NiceDialog.init()
                .setLayoutId(R.layout.pop_class_leave)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final DatePicker datePicker = holder.getView(R.id.dp_pop_class);
                        TextView title = holder.getView(R.id.tv_pop_class_title);
                        TextView cancel = holder.getView(R.id.tv_pop_class_cancel);
                        TextView confirm = holder.getView(R.id.tv_pop_class_confirm);
                        if (type == 1){
                            title.setText("放假时间");
                        } else {
                            title.setText("结束时间");
                        }
                        // Each time it opens, the picker shows today's date, not the date already
                        // in the label.
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Confirm writes the date shown by the picker before closing the dialog;
                        // cancel leaves the field as it was.
                        datePicker.init(year, month, day, null);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // DatePicker months are zero-based, hence the +1. No part is
                                // zero-padded, so a month index of 0 with day 5 produces year-1-5.
                                String date = datePicker.getYear() + "-" + (datePicker.getMonth()+1) + "-" + datePicker.getDayOfMonth();
                                if (type == 1){
                                    tvClassLeaveStarttime.setText(date);
                                } else {
                                    tvClassLeaveEndtime.setText(date);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());
    }

    /**
     * 获取七牛上传凭证
     */
    private void storeToken(){
        // The token request sends no parameters.
        HashMap<String,String> params = new HashMap<String, String>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                //1 取出所需的token信息
                StoreTokenBean storeTokenBean = new Gson().fromJson(result,StoreTokenBean.class);
                //2 用token上传班级图片
                mShortVideoUploader.startUpload(classImg,storeTokenBean.getObj());
            }

            @Override
            public void onError(String errorMsg) {
                // Hiding the HUD on failure leaves the form usable, so save can be pressed again.
                ToastUtils.showShort(mContext,errorMsg);
                SimpleHUD.dismiss();
            }
        });
    }

    /**
     * 上传成功回调
     */
    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        // The uploader's JSON reply is read for its key, which becomes picUrl before the request
        // is built.
        UploadBean picKey = new Gson().fromJson(jsonObject.toString(),UploadBean.class);
        picUrl = picKey.getKey();
        // The HUD closes before the create or update request starts. type picks the request: 1 for
        // create, anything else for update.
        SimpleHUD.dismiss();
        if (type == 1){
            gradesCreate();
        } else {
            gradesUpdate();
        }
    }

    /**
     * 上传失败回调
     */
    @Override
    public void onUploadVideoFailed(int i, String s) {
        // An upload failure ends the chain with the uploader's message. classImg is kept, so the
        // next save tries the upload again.
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext,s);
    }

    /**
     * 上传进度 Progress
     */
    @Override
    public void onUploadProgress(String s, double v) {

    }
}
