/*
 * Lets a brand or a teacher create a new dance course or edit an existing one, depending on the
 * integer "type" intent extra. Each summary row opens a sub-screen, and onActivityResult matches
 * the returned request and result codes to fill the course fields and that row's text. Saving
 * checks that the row texts are non-empty. It then either posts an edit at once or fetches an
 * upload token and uploads the picked image and/or video with the Qiniu short-video uploader. The
 * upload callbacks read the shared uploadType field to pick the next step, so each upload leads to
 * another token request or to the final create or modify request.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CourseDetailBean;
import com.obrito.playdance.bean.CreateCourseBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.TimeInfoUploadBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The activity is its own upload progress and result listener, so every image and video upload
 * started by storeToken reports back to onUploadVideoSuccess or onUploadVideoFailed here.
 */
public class CreateCourseActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_creatcourse_save)
    TextView tvCreatcourseSave;
    @BindView(R.id.tv_creatcourse_desc)
    TextView tvCreatcourseDesc;
    @BindView(R.id.tv_creatcourse_mainteacher)
    TextView tvCreatcourseMainteacher;
    @BindView(R.id.ll_creatcourse_mainteacher)
    LinearLayout llCreatcourseMainteacher;
    @BindView(R.id.ll_creatcourse_teacher)
    LinearLayout llCreatcourseTeacher;
    @BindView(R.id.ll_creatcourse_tips)
    LinearLayout llCreatcourseTips;
    @BindView(R.id.tv_creatcourse_teacher)
    TextView tvCreatcourseTeacher;
    @BindView(R.id.tv_creatcourse_time)
    TextView tvCreatcourseTime;
    @BindView(R.id.tv_creatcourse_price)
    TextView tvCreatcoursePrice;
    @BindView(R.id.tv_creatcourse_photo)
    TextView tvCreatcoursePhoto;
    /**
     * Course name, description, dance type and price come from the CourseDescActivity result or
     * from courseDetail. They are sent as-is in the create and modify requests.
     */
    private String name;
    private String desc;
    private String danceType;
    private String price;


    /**
     * Storage keys sent to the server as picUrl and videoUrl. When editing, courseDetail sets them
     * from the current course. An upload success then replaces them with the returned key, so an
     * edit without a new file resends the old key.
     */
    private String picUrl;
    private String videoUrl;
    /**
     * Full URLs of the current image and video. They are only forwarded to CourseDescActivity in
     * edit modes so it can show what is already set.
     */
    private String picFullUrl;
    private String videoFullUrl;
    /**
     * Files returned by the photo screen (request 3) and passed to startUpload. A null value means
     * "not changed", and the save branch uses this to decide which uploads to run.
     */
    private String courseImg;
    private String courseVideo;

    /**
     * Brand id from courseDetail. In edit mode it is used as the "id" extra for the teacher and
     * head-teacher pickers.
     */
    private int brandId;
    /**
     * Room, class count, duration and capacity come from the time screen (request 4) or from
     * courseDetail. They are only sent by factoryApply and personalApply.
     */
    private int danceRoomId;
    /**
     * Head-teacher id, set by the picker with request code 6. It is sent as chargeId only in brand
     * modes.
     */
    private int chargeId;
    private String totalClasses;
    private String studentAmount;
    private String costTime;
    /**
     * Teacher id, set by the picker with request code 5. personalApply ignores it and sends the
     * stored user id instead.
     */
    private int teacherId;
    //类型 1-品牌方  2-编辑品牌方 3-老师 4-编辑老师
    private int type;
    /**
     * Intent "id" extra, defaulting to 0. It is used as courseId and id in the detail and modify
     * requests, and it is passed to the staff pickers when type is 1.
     */
    private int id;
    /**
     * Weekly schedule returned by the time screen. It starts empty, and it is only turned into
     * JSON by the apply requests.
     */
    private List<TimeInfoUploadBean> timeDays = new ArrayList<>();

    /**
     * Records which upload step is running, because the uploader callback carries no context. 1 is
     * a new-course image and 2 a new-course video. 11 is an edit with only an image and 12 an edit
     * with only a video. 21 and 22 are the image and then the video of an edit that changes both.
     */
    private int uploadType;
    /**
     * One uploader instance is made in initView and reused for every upload on this screen.
     */
    private PLShortVideoUploader mShortVideoUploader;
    private PLUploadSetting uploadSetting;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_course);
    }

    @Override
    public void initView() {
        // Both extras default to 0. With type 0 no title is set and none of the later type
        // branches run.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Types 1 and 3 create a course and types 2 and 4 edit one, so only the title and button
        // text differ here.
        if (type == 1 || type == 3) {
            tvTitle.setText("新增课程");
            tvCreatcourseSave.setText("发布课程");
        } else if (type == 2 || type == 4) {
            tvTitle.setText("课程设置");
            tvCreatcourseSave.setText("确定修改");
        }

        // Teacher modes hide both staff rows and show the tips row. This matches the save check,
        // which only requires teacher names for types 1 and 2.
        if (type == 3 || type == 4) {
            llCreatcourseTeacher.setVisibility(View.GONE);
            llCreatcourseMainteacher.setVisibility(View.GONE);
            llCreatcourseTips.setVisibility(View.VISIBLE);
        }

        tvTitleLeft.setText("取消");
        ivTitleBack.setVisibility(View.GONE);


        // The listeners must be set before any storeToken call starts an upload, otherwise results
        // would not reach the chaining logic.
        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
    }

    @Override
    public void initData() {
        // Only edit modes load the existing course. Create modes start with blank rows, which the
        // save check rejects until each sub-screen returns.
        if (type == 2 || type == 4) {
            courseDetail();
        }
    }

    @OnClick({R.id.tv_creatcourse_save, R.id.ll_creatcourse_desc, R.id.ll_creatcourse_time, R.id.ll_creatcourse_teacher,
            R.id.ll_creatcourse_mainteacher, R.id.ll_creatcourse_photo, R.id.ll_creatcourse_price, R.id.tv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_creatcourse_desc:
                // Request code 1 opens the description screen in its "type 1" mode. In edit modes
                // the current values are passed so the screen starts pre-filled.
                it = new Intent(mContext, CourseDescActivity.class);
                it.putExtra("type", 1);
                it.putExtra("setType", type);

                if (type == 2 || type == 4) {
                    it.putExtra("name", name);
                    it.putExtra("danceType", danceType);
                    it.putExtra("desc", desc);
                    it.putExtra("price", price);
                    it.putExtra("picFullUrl", picFullUrl);
                    it.putExtra("videoFullUrl", videoFullUrl);
                }
                startActivityForResult(it, 1);
                break;
            case R.id.ll_creatcourse_time:
                // Request code 4. The time screen gets the course id and mode, and its result is
                // read only when it returns result code 1.
                it = new Intent(mContext, CourseTimeRoomActivity.class);
                it.putExtra("id", id);
                it.putExtra("type", type);
                startActivityForResult(it, 4);
                break;
            case R.id.ll_creatcourse_teacher:
                // Request codes 5 and 6 use the same picker, with "type" 3 for a teacher and 2 for
                // a head teacher. Both answers come back with result code 2.
                it = new Intent(mContext, ClassStudentActivity.class);
                it.putExtra("type", 3);
                if (type == 1) {
                    it.putExtra("id", id);
                } else {
                    // brandId is only set by courseDetail, so outside type 1 this sends 0 until
                    // the detail request has finished.
                    it.putExtra("id", brandId);
                }
                startActivityForResult(it, 5);
                break;
            case R.id.ll_creatcourse_mainteacher:
                it = new Intent(mContext, ClassStudentActivity.class);
                it.putExtra("type", 2);
                if (type == 1) {
                    it.putExtra("id", id);
                } else {
                    it.putExtra("id", brandId);
                }
                startActivityForResult(it, 6);
                break;
            case R.id.ll_creatcourse_photo:
                // Photo and price use CourseDescActivity in modes 3 and 2, with request codes
                // equal to the result codes checked in onActivityResult.
                it = new Intent(mContext, CourseDescActivity.class);
                it.putExtra("type", 3);
                it.putExtra("setType", type);

                if (type == 2 || type == 4) {
                    it.putExtra("name", name);
                    it.putExtra("danceType", danceType);
                    it.putExtra("desc", desc);
                    it.putExtra("price", price);
                    it.putExtra("picFullUrl", picFullUrl);
                    it.putExtra("videoFullUrl", videoFullUrl);
                }
                startActivityForResult(it, 3);
                break;
            case R.id.ll_creatcourse_price:
                it = new Intent(mContext, CourseDescActivity.class);
                it.putExtra("type", 2);
                it.putExtra("setType", type);

                if (type == 2 || type == 4) {
                    it.putExtra("name", name);
                    it.putExtra("danceType", danceType);
                    it.putExtra("desc", desc);
                    it.putExtra("price", price);
                    it.putExtra("picFullUrl", picFullUrl);
                    it.putExtra("videoFullUrl", videoFullUrl);
                }
                startActivityForResult(it, 2);
                break;
            case R.id.tv_creatcourse_save:
                // Validation reads the row texts, not the fields. In edit mode courseDetail fills
                // every row, so saving can go ahead without opening any sub-screen.
                if (TextUtils.isEmpty(tvCreatcourseDesc.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入课程简介");
                    return;
                }
                if (TextUtils.isEmpty(tvCreatcourseTime.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择课程时间");
                    return;
                }
                if (TextUtils.isEmpty(tvCreatcoursePrice.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入课程价格");
                    return;
                }
                if (type == 1 || type == 2) {
                    if (TextUtils.isEmpty(tvCreatcourseTeacher.getText().toString())) {
                        ToastUtils.showShort(mContext, "请选择课程导师");
                        return;
                    }
                    if (TextUtils.isEmpty(tvCreatcourseMainteacher.getText().toString())) {
                        ToastUtils.showShort(mContext, "请选择课程班主任");
                        return;
                    }
                }
                if (TextUtils.isEmpty(tvCreatcoursePhoto.getText().toString())) {
                    ToastUtils.showShort(mContext, "请上传课程图片及视频");
                    return;
                }

                // New courses always start at upload step 1. That step uploads courseImg and then
                // courseVideo, so both are expected to have come back from the photo screen.
                if (type == 1 || type == 3) {
                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                    storeToken(1);
                } else if (type == 2 || type == 4) {
                    Log.d("storeToken", courseImg + "," + courseVideo);
                    // In edit modes the nulls in courseImg and courseVideo choose the path.
                    // Neither set means a modify with the old keys, one set means a single upload
                    // (11 or 12), and both set means chained uploads 21 then 22.
                    if (courseImg == null && courseVideo == null) {
                        if (type == 2) {
                            courseModify();
                        } else if (type == 4) {
                            teacherCourseModify();
                        }
                    } else if (courseImg != null && courseVideo == null) {
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(11);
                    } else if (courseImg == null && courseVideo != null) {
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(12);
                    } else if (courseImg != null && courseVideo != null) {
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(21);
                    }
                }
                break;
            case R.id.tv_title_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the request code and the expected result code. Any other pair,
        // such as a cancelled screen, changes nothing.
        if (requestCode == 1 && resultCode == 1) {
            name = data.getStringExtra("name");
            desc = data.getStringExtra("desc");
            danceType = data.getStringExtra("danceType");
            // The row shows the dance type and name joined by two spaces, for example "Jazz
            // Basics".
            tvCreatcourseDesc.setText(danceType + "  " + name);
        } else if (requestCode == 2 && resultCode == 2) {
            price = data.getStringExtra("price");
            tvCreatcoursePrice.setText(price);
        } else if (requestCode == 3 && resultCode == 3) {
            // Either extra may be absent, and it then stays null. This is what sends an edit down
            // the "no upload" or single-upload path.
            courseImg = data.getStringExtra("courseImg");
            courseVideo = data.getStringExtra("courseVideo");
            tvCreatcoursePhoto.setText("已上传课程图片");
        } else if (requestCode == 4 && resultCode == 1) {
            // Builds the row text as each day name followed by its "date : time" pairs. For
            // example, day "Mon" with one slot gives "Mon  d : t,  ", with a trailing comma and
            // spaces left in place.
            timeDays = (List<TimeInfoUploadBean>) data.getExtras().getSerializable("timeInfo");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < timeDays.size(); i++) {
                stringBuilder.append(timeDays.get(i).getName());
                stringBuilder.append("  ");
                for (int j = 0; j < timeDays.get(i).getTimeList().size(); j++) {
                    stringBuilder.append(timeDays.get(i).getTimeList().get(j).getClassDate());
                    stringBuilder.append(" : ");
                    stringBuilder.append(timeDays.get(i).getTimeList().get(j).getClassTime());
                    stringBuilder.append(",  ");
                }
            }
            tvCreatcourseTime.setText(stringBuilder);
            danceRoomId = data.getIntExtra("danceRoomId", 0);
            totalClasses = data.getStringExtra("totalClasses");
            costTime = data.getStringExtra("costTime");
            studentAmount = data.getStringExtra("studentAmount");
        } else if (requestCode == 5 && resultCode == 2) {
            teacherId = data.getIntExtra("teacherId", 0);
            tvCreatcourseTeacher.setText(data.getStringExtra("teacherName"));
        } else if (requestCode == 6 && resultCode == 2) {
            chargeId = data.getIntExtra("teacherId", 0);
            tvCreatcourseMainteacher.setText(data.getStringExtra("teacherName"));
        }

    }

    private void courseDetail() {
        HashMap<String, Object> vMap = new HashMap<>();
        vMap.put("courseId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/course/detail", vMap, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Copies the server's course values into the fields, so later saves resend them
                // unless a sub-screen replaces them. Price and class count are turned into strings
                // by appending "".
                CourseDetailBean courseDetailBean = new Gson().fromJson(result, CourseDetailBean.class);
                brandId = courseDetailBean.getObj().getFactoryId();
                danceRoomId = courseDetailBean.getObj().getDanceroomId();
                teacherId = courseDetailBean.getObj().getTeacherId();
                chargeId = courseDetailBean.getObj().getChargeId();
                danceType = courseDetailBean.getObj().getDanceType();
                name = courseDetailBean.getObj().getName();
                desc = courseDetailBean.getObj().getDescription();
                price = courseDetailBean.getObj().getPrice() + "";
                totalClasses = courseDetailBean.getObj().getTotalClasses() + "";
                costTime = courseDetailBean.getObj().getCostTime();
                studentAmount = courseDetailBean.getObj().getStudentAmount();
                picUrl = courseDetailBean.getObj().getPicUrl();
                videoUrl = courseDetailBean.getObj().getVideoUrl();
                picFullUrl = courseDetailBean.getObj().getPicFullUrl();
                videoFullUrl = courseDetailBean.getObj().getVideoFullUrl();

                tvCreatcourseDesc.setText(courseDetailBean.getObj().getDanceType() + " " + courseDetailBean.getObj().getName());
                // Placeholder texts are set so the save check passes without reopening the time or
                // photo screens.
                tvCreatcourseTime.setText("已设置时间");
                tvCreatcoursePrice.setText(courseDetailBean.getObj().getPrice() + "");
                tvCreatcourseMainteacher.setText(courseDetailBean.getObj().getChargeName());
                tvCreatcoursePhoto.setText("已上传图片和视频");

                // Only the first listed teacher's nickname is shown. An empty list leaves the
                // teacher row blank.
                if (courseDetailBean.getObj().getTeacherList().size() > 0) {
                    tvCreatcourseTeacher.setText(courseDetailBean.getObj().getTeacherList().get(0).getNickName());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void courseModify() {
        HashMap<String, Object> vMap = new HashMap<>();
        // The brand edit sends the basics plus teacherId and chargeId. Schedule, room and dance
        // type are not part of this request.
        vMap.put("id", id);
        vMap.put("name", name);
        vMap.put("description", desc);
        vMap.put("price", price);
        vMap.put("videoUrl", videoUrl);
        vMap.put("picUrl", picUrl);
        vMap.put("teacherId", teacherId);
        vMap.put("chargeId", chargeId);
        HttpBusiness.getInstance().postMap(mContext, "front/course/modify", vMap, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // On success the screen closes by going back, with no result passed to the caller.
                ToastUtils.showShort(mContext, "设置成功");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void teacherCourseModify() {
        HashMap<String, Object> vMap = new HashMap<>();
        // Same endpoint as courseModify but without teacherId and chargeId, which matches the
        // teacher modes hiding those rows.
        vMap.put("id", id);
        vMap.put("name", name);
        vMap.put("description", desc);
        vMap.put("price", price);
        vMap.put("videoUrl", videoUrl);
        vMap.put("picUrl", picUrl);
        HttpBusiness.getInstance().postMap(mContext, "front/course/modify", vMap, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "设置成功");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void factoryApply() {
        // Turns timeDays into a JSON array of days, each holding its name, sort and a timeList of
        // classDate and classTime entries. Every entry is marked status 1.
        JsonObject json = new JsonObject();
        JsonArray timeDayArray = new JsonArray();

        for (int i = 0; i < timeDays.size(); i++) {
            JsonObject timeDay = new JsonObject();
            JsonArray timeArray = new JsonArray();
            for (int j = 0; j < timeDays.get(i).getTimeList().size(); j++) {
                JsonObject timeList = new JsonObject();
                timeList.addProperty("classDate", timeDays.get(i).getTimeList().get(j).getClassDate());
                timeList.addProperty("classTime", timeDays.get(i).getTimeList().get(j).getClassTime());
                timeList.addProperty("status", 1);
                timeArray.add(timeList);
            }
            timeDay.addProperty("name", timeDays.get(i).getName());
            timeDay.addProperty("sort", timeDays.get(i).getSort());
            timeDay.add("timeList", timeArray);
            timeDayArray.add(timeDay);
        }
        json.addProperty("name", name);
        json.addProperty("description", desc);
        json.addProperty("danceType", danceType);
        json.addProperty("teacherId", teacherId);
        json.addProperty("price", price);
        json.addProperty("danceroomId", danceRoomId);
        json.addProperty("costTime", costTime);
        json.addProperty("picUrl", picUrl);
        json.addProperty("videoUrl", videoUrl);
        json.addProperty("chargeId", chargeId);
        json.addProperty("totalClasses", totalClasses);
        json.addProperty("studentAmount", studentAmount);
        json.add("timeList", timeDayArray);

        // After a brand creates a course, the plain string "CreateCourse" is posted on the default
        // EventBus before going back, so subscribers listening for that string can refresh.
        HttpBusiness.getInstance().postJson(mContext, "front/course/factoryApply", json, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "提交成功");
                EventBus.getDefault().post("CreateCourse");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void personalApply() {
        JsonObject json = new JsonObject();
        JsonArray timeDayArray = new JsonArray();

        for (int i = 0; i < timeDays.size(); i++) {
            JsonObject timeDay = new JsonObject();
            JsonArray timeArray = new JsonArray();
            for (int j = 0; j < timeDays.get(i).getTimeList().size(); j++) {
                JsonObject timeList = new JsonObject();
                timeList.addProperty("classDate", timeDays.get(i).getTimeList().get(j).getClassDate());
                timeList.addProperty("classTime", timeDays.get(i).getTimeList().get(j).getClassTime());
                timeList.addProperty("status", 1);
                timeArray.add(timeList);
            }
            timeDay.addProperty("name", timeDays.get(i).getName());
            timeDay.addProperty("sort", timeDays.get(i).getSort());
            timeDay.add("timeList", timeArray);
            timeDayArray.add(timeDay);
        }
        json.addProperty("name", name);
        json.addProperty("description", desc);
        json.addProperty("danceType", danceType);
        // A teacher's own course uses the stored "UserId" as teacherId rather than the picker
        // field, and it sends no chargeId.
        json.addProperty("teacherId", SPUtil.getInfo("UserId"));
        json.addProperty("price", price);
        json.addProperty("danceroomId", danceRoomId);
        json.addProperty("costTime", costTime);
        json.addProperty("picUrl", picUrl);
        json.addProperty("videoUrl", videoUrl);
        json.addProperty("totalClasses", totalClasses);
        json.addProperty("studentAmount", studentAmount);
        json.add("timeList", timeDayArray);


        HttpBusiness.getInstance().postJson(mContext, "front/course/personalApply", json, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response holds the created course, which is handed to
                // CourseTeacherPayActivity as "courseInfo". Going back right after startActivity
                // leaves the pay screen in front.
                CreateCourseBean createCourseBean = new Gson().fromJson(result, CreateCourseBean.class);
                //跳转购买
                bundle = new Bundle();
                bundle.putSerializable("courseInfo", createCourseBean.getObj());
                it = new Intent(mContext, CourseTeacherPayActivity.class);
                it.putExtras(bundle);
                startActivity(it);
                onBackPressed();

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }


    /**
     * Each upload asks for a fresh token. uploadType is only set once the token arrives, just
     * before startUpload, so the success callback sees the step that started it.
     */
    private void storeToken(int _type) {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                StoreTokenBean bean = new Gson().fromJson(result, StoreTokenBean.class);
                uploadType = _type;

                if (uploadType == 1) {
                    // Odd step numbers and 21 upload the image, while 2, 12 and 22 upload the
                    // video. The token object from the response is passed straight to the
                    // uploader.
                    mShortVideoUploader.startUpload(courseImg, bean.getObj());
                } else if (uploadType == 2) {
                    mShortVideoUploader.startUpload(courseVideo, bean.getObj());
                } else if (uploadType == 11) {
                    mShortVideoUploader.startUpload(courseImg, bean.getObj());
                } else if (uploadType == 12) {
                    mShortVideoUploader.startUpload(courseVideo, bean.getObj());
                } else if (uploadType == 21) {
                    mShortVideoUploader.startUpload(courseImg, bean.getObj());
                } else if (uploadType == 22) {
                    mShortVideoUploader.startUpload(courseVideo, bean.getObj());
                }
            }

            @Override
            public void onError(String error) {
                // A token failure shows the error and closes the loading HUD, leaving the chain
                // stopped with no request sent.
                ToastUtils.showShort(mContext, error);
                SimpleHUD.dismiss();
            }
        });
    }

    @Override
    public void onUploadProgress(String s, double v) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject result) {
        // The uploaded file's key is taken from the upload response. Depending on uploadType, it
        // is stored as picUrl or videoUrl before moving on to the next step.
        UploadBean bean = new Gson().fromJson(result.toString(), UploadBean.class);
        Log.d("onUploadVideoSuccess", result.toString());
        // Step 1 only stores the image key and asks for a new token for the video. The HUD stays
        // up until step 2 finishes.
        if (uploadType == 1) {
            picUrl = bean.getKey();
            storeToken(2);
        } else if (uploadType == 2) {
            SimpleHUD.dismiss();
            videoUrl = bean.getKey();
            // A new course is submitted only after both keys are known. Brands go to factoryApply
            // and teachers to personalApply.
            if (type == 1) {
                factoryApply();
            } else if (type == 3) {
                personalApply();
            }
        } else if (uploadType == 11) {
            // Single-file edits close the HUD and modify the course, keeping the other key from
            // courseDetail.
            SimpleHUD.dismiss();
            picUrl = bean.getKey();
            if (type == 2) {
                courseModify();
            } else if (type == 4) {
                teacherCourseModify();
            }
        } else if (uploadType == 12) {
            SimpleHUD.dismiss();
            videoUrl = bean.getKey();
            if (type == 2) {
                courseModify();
            } else if (type == 4) {
                teacherCourseModify();
            }
        } else if (uploadType == 21) {
            // Step 21 mirrors step 1 for edits: it stores the image key and then uploads the video
            // as step 22.
            picUrl = bean.getKey();
            storeToken(22);
        } else if (uploadType == 22) {
            SimpleHUD.dismiss();
            videoUrl = bean.getKey();
            if (type == 2) {
                courseModify();
            } else if (type == 4) {
                teacherCourseModify();
            }
        }
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        // Any failed upload, image or video, ends the chain. No create or modify request is sent,
        // and the fields keep whatever keys earlier steps stored.
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, s);
    }
}
