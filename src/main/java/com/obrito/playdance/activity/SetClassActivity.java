/*
 * Lets a user set up one class slot. The slot's day and time arrive in the starting intent, a
 * teacher is picked from a bottom dialog, a start time from a second dialog, and the title,
 * content and student count are typed in. initData loads up to 20 teachers into the shared list,
 * and the teacher dialog shows that list each time it opens. Each dialog writes its choice into
 * fields (teacherId, beginTime) that publishGradesTimetable reads later. Confirm checks the
 * teacher, title and content, then posts the slot with the day joined to a padded start time, and
 * closes the screen on success.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandTeacherListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MaxHeightRecyclerView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SetClassActivity extends BaseActivity {

    @BindView(R.id.et_setclass_title)
    EditText etSetclassTitle;
    @BindView(R.id.et_setclass_content)
    EditText etSetclassContent;
    @BindView(R.id.et_setclass_num)
    EditText etSetclassNum;
    @BindView(R.id.tv_setclass_time)
    TextView tvSetclassTime;
    @BindView(R.id.tv_setclass_starttime)
    TextView tvSetclassStarttime;
    @BindView(R.id.tv_setclass_teacher)
    TextView tvSetclassTeacher;
    @BindView(R.id.tv_setclass_confirm)
    TextView tvSetclassConfirm;
    /**
     * Slot date and time from the intent. day is joined with beginTime when posting, and the hour
     * in time sets where the time picker starts.
     */
    private String day;
    private String time;
    /**
     * Null until a time is confirmed in the time dialog; publishGradesTimetable relies on the
     * parse failure this causes to ask for a start time.
     */
    private String beginTime;

    /**
     * Filled by teacherList and given to a new adapter each time the teacher dialog opens.
     */
    private List<BrandTeacherListBean.ObjBean.ListBean> list = new ArrayList<>();
    private CanRVAdapter adapter;
    /**
     * Sent as the slot id when publishing.
     */
    private int timetableId;
    /**
     * Stays 0 until a row in the teacher dialog is tapped.
     */
    private int teacherId;
    /**
     * Read from the intent extra "id" and sent as factoryId when listing teachers.
     */
    private int id;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_class);
    }

    @Override
    public void initView() {
        // Missing int extras fall back to 0, and missing string extras leave day or time null.
        id = getIntent().getIntExtra("id", 0);
        timetableId = getIntent().getIntExtra("timetableId", 0);
        day = getIntent().getStringExtra("day");
        time = getIntent().getStringExtra("time");
        tvSetclassTime.setText("上课时间  " + day + "  " + time);
    }

    @Override
    public void initData() {
        teacherList();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_setclass_starttime, R.id.tv_setclass_teacher, R.id.tv_setclass_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_setclass_starttime:
                showPopTime();
                break;
            case R.id.tv_setclass_teacher:
                showPop();
                break;
            case R.id.tv_setclass_confirm:
                // Checks run in the order teacher, title, content and stop at the first empty one,
                // showing its toast. This code sets the teacher label only when a teacher row is
                // tapped.
                if (TextUtils.isEmpty(tvSetclassTeacher.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择导师");
                    return;
                } else if (TextUtils.isEmpty(etSetclassTitle.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入标题");
                    return;
                } else if (TextUtils.isEmpty(etSetclassContent.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入内容");
                    return;
                }
                publishGradesTimetable();
                break;
        }
    }

    /**
     * Bottom dialog listing the loaded teachers. Tapping a row both selects the teacher and closes
     * the dialog, so the dialog's own confirm and cancel buttons only dismiss it.
     */
    private void showPop() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_setclass_teacher)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        MaxHeightRecyclerView recyclerView = holder.getView(R.id.mhrv_setclass_teacher);
                        TextView tvCancel = holder.getView(R.id.tv_setclass_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_setclass_confirm);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        // A new adapter is built on every opening and given the current contents
                        // of list.
                        adapter = new CanRVAdapter<BrandTeacherListBean.ObjBean.ListBean>(recyclerView, R.layout.item_student_signin) {
                            @Override
                            protected void setView(final CanHolderHelper holderHelper, int position, BrandTeacherListBean.ObjBean.ListBean info) {
                                holderHelper.setText(R.id.tv_item_studentsignin_name, info.getNickName());
                                ImageView iv = holderHelper.getView(R.id.iv_item_studentsignin);
                                CircleImageView circleImageView = holderHelper.getView(R.id.civ_item_studentsignin);
                                TextView tvLeave = holderHelper.getView(R.id.tv_item_studentsignin_leave);
                                LinearLayout ll = holderHelper.getView(R.id.ll_item_studentsignin);
                                Glide.with(mContext).load(info.getUserPicUrl()).into(circleImageView);
                                // Rows reuse the student sign-in item layout, so its leave label
                                // and extra icon are hidden here.
                                tvLeave.setVisibility(View.GONE);
                                iv.setVisibility(View.GONE);
                                ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Records the chosen teacher for the publish request and
                                        // shows the name on the label that the confirm check
                                        // reads.
                                        teacherId = info.getUserId();
                                        tvSetclassTeacher.setText(info.getNickName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper holderHelper) {

                            }
                        };
                        recyclerView.setAdapter(adapter);
                        adapter.setList(list);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * Bottom dialog with a 24-hour picker. Only its confirm button writes beginTime, so cancelling
     * or tapping outside keeps the earlier choice.
     */
    private void showPopTime() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_setclass_time)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TimePicker timePicker = holder.getView(R.id.tp_setclass);
                        TextView tvCancel = holder.getView(R.id.tv_setclass_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_setclass_confirm);
                        // The picker starts at the number before the first colon of time, with
                        // minute 0; for example "09:30" gives hour 9 and an initial pickedTime of
                        // "9:00:00".
                        int hour = Integer.parseInt(time.substring(0, time.indexOf(":")));
                        // The picked time is held here and only copied to beginTime and the
                        // start-time label on confirm.
                        final String[] pickedTime = {hour + ":00:00"};
                        timePicker.setIs24HourView(true);
                        timePicker.setHour(hour);
                        timePicker.setMinute(0);
                        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                            @Override
                            public void onTimeChanged(TimePicker view, int hour, int minute) {
                                // Fields are not zero-padded, so 9:05 is stored as "9:5:00";
                                // publishGradesTimetable pads them when it re-formats.
                                pickedTime[0] = hour + ":" + minute + ":00";
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                beginTime = pickedTime[0];
                                tvSetclassStarttime.setText(beginTime);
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
     * Requests page 1 with 20 entries for factory id and status 1, then appends the returned
     * entries to list. A failed request shows the server message and leaves list unchanged.
     */
    private void teacherList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", 1);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/list", map, false
                , new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Parses the whole response as BrandTeacherListBean and reads obj.list
                        // from it.
                        BrandTeacherListBean bean = new Gson().fromJson(response, BrandTeacherListBean.class);
                        list.addAll(bean.getObj().getList());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Builds the publish request from the stored selections and the three text fields. A
     * successful post shows a toast and leaves the screen through onBackPressed.
     */
    private void publishGradesTimetable() {
        // day must be yyyy-MM-dd. beginTime is set only once a time is confirmed in the time dialog.
        // Parsing and re-formatting pads the fields, so "2:5:00" becomes "02:05:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // With no confirmed time, beginTime is null and the text becomes the day followed by
            // "null". Parsing then fails, and the catch asks for a start time instead of posting.
            date = sdf.parse(day + " " + beginTime);
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请选择开始时间");
            return;
        }
        String farmatTime = sdf.format(date);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", timetableId);
        map.put("teacherId", teacherId);
        // classDate carries day unchanged, while beginTime carries the full padded date and time
        // built above.
        map.put("classDate", day);
        map.put("title", etSetclassTitle.getText().toString());
        map.put("content", etSetclassContent.getText().toString());
        // The student count goes out as the raw text of the field.
        map.put("studentTotal", etSetclassNum.getText().toString());
        map.put("beginTime", farmatTime);
        HttpBusiness.getInstance().postMap(mContext, "front/time/publishGradesTimetable", map, false
                , new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showShort(mContext, "提交成功");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }
}
