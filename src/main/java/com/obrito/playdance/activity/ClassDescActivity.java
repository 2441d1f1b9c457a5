/*
 * Edits one section of a dance class in a single screen: the introduction, the time and dance
 * room, the course count, or the cover. The intent extra "type" picks the section, and only the
 * layout for that section is shown. initData fetches from the server only the option lists that
 * section's pickers need. showPop opens a bottom dialog whose pickers write straight into this
 * activity's fields. The confirm button for the section checks its inputs and returns them with
 * setResult, using the section number (1 to 4) as the result code. When the "setType" extra is 2,
 * the fields are first filled from a serialized class-detail object, and weekly times round-trip
 * through WeekTimeActivity.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ClassDetailBean;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.DanceroomListBean;
import com.obrito.playdance.bean.WeekTimeBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves only one section, so most fields matter only when "type" selects their
 * section.
 */
public class ClassDescActivity extends BaseActivity {
    @BindView(R.id.tv_class_title)
    TextView tv_class_title;
    @BindView(R.id.lay_class_title)
    View lay_class_title;
    @BindView(R.id.tv_class_titledesc)
    TextView tv_class_titledesc;
    //班级介绍
    @BindView(R.id.tv_classdesc_kind)
    TextView tvClassdescKind;
    @BindView(R.id.et_classdesc_name)
    EditText etClassdescName;
    @BindView(R.id.et_classdesc_indo)
    EditText etClassdescIndo;
    //时间与舞蹈室
    @BindView(R.id.tv_class_coursetime)
    TextView tvClassCoursetime;
    @BindView(R.id.tv_class_room)
    TextView tvClassRoom;
    @BindView(R.id.tv_class_weektime)
    TextView tvClassWeektime;
    //班级课时
    @BindView(R.id.et_class_coursenum)
    EditText etClassCoursenum;
    @BindView(R.id.tv_class_coursenum)
    TextView tvClassCoursenum;
    //班级封面
    @BindView(R.id.iv_createclass_imgshow)
    ImageView ivCreateclassImgshow;
    @BindView(R.id.iv_createclass_imgshowadd)
    ImageView ivCreateclassImgshowadd;

    /**
     * The order of these ids must match the type values 1 to 4, because initView shows only
     * layouts.get(type - 1).
     */
    @BindViews({R.id.ll_class_desc, R.id.ll_class_timeroom, R.id.ll_class_course, R.id.ll_class_img})
    List<LinearLayout> layouts;

    private int type;//1 班级介绍 2时间与舞蹈室 3班级课时 4班级封面
    /**
     * Set to 2, this fills every field from the "classDetail" extra and passes the class's times
     * to WeekTimeActivity. Any other value starts empty. The default is 1.
     */
    private int setType;
    /**
     * This is the option list shared by dialogs 2 and 4. gradesClassTime fills it for type 2 and
     * gradesClassCostTime fills it for type 3. Each screen runs only one of the two.
     */
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();
    /**
     * Both adapters are rebuilt each time showPop runs, so they only live as long as the dialog
     * that is open.
     */
    private CanRVAdapter danceAdapter;
    private CanRVAdapter adapter;
    /**
     * Holds at most the first page of ten rooms that danceRoomList requests. Only these rooms can
     * be chosen.
     */
    private List<DanceroomListBean.ObjBean.ListBean> danceRoomList = new ArrayList<>();
    /**
     * These two lists supply the level and dance-type wheels. The fetch callbacks append to them,
     * and no code clears them.
     */
    private List<String> levelList = new ArrayList<>();
    private List<String> danceTypes = new ArrayList<>();
    /**
     * These weekly times are returned under "timeInfo" with result code 2. They are filled from
     * the class detail or replaced by WeekTimeActivity's result.
     */
    private List<WeekTimeBean> timeInfos = new ArrayList<>();
    private String danceType;//舞蹈类型
    private String level;//舞蹈级别
    private String perCourseTime;//单节课时长
    private String courseNum;//每节课消耗课时
    /**
     * Set by the room dialog and sent to WeekTimeActivity. oldDanceRoomId keeps the class's
     * original room so the two can be told apart.
     */
    private int danceRoomId;//舞蹈室id
    /**
     * Starts as an empty object and is replaced only when setType is 2.
     */
    private ClassDetailBean.ObjBean objBean = new ClassDetailBean.ObjBean();
    /**
     * Local path of the cropped cover image. It stays null until the gallery returns a pick, even
     * when an existing cover URL is on display.
     */
    private String classImg;
    /**
     * Read from the "id" extra with a default of 1. Its only use is as factoryId in the dance-room
     * list request.
     */
    private int id;
    private int oldDanceRoomId;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_desc);
    }

    @Override
    public void initView() {
        // All three extras fall back to 1, so a caller that sends nothing gets the introduction
        // section in non-edit mode.
        type = getIntent().getIntExtra("type", 1);
        setType = getIntent().getIntExtra("setType", 1);
        id = getIntent().getIntExtra("id", 1);
        if (setType == 2) {
            // The pickers and the confirm handlers read the fields below, not the views. Copying
            // them here lets an unchanged section be saved again with the class's current values.
            objBean = (ClassDetailBean.ObjBean) getIntent().getSerializableExtra("classDetail");
            danceType = objBean.getDanceType();
            level = objBean.getDanceLevel();
            courseNum = objBean.getCostClasses();
            perCourseTime = objBean.getMinutes();
            danceRoomId = objBean.getDanceroomId();
            oldDanceRoomId = objBean.getDanceroomId();
            // Uses the same "type, two spaces, level" format as the dialog's confirm button, so
            // the text looks the same whichever way it was set.
            tvClassdescKind.setText(objBean.getDanceType() + "  " + objBean.getDanceLevel());
            etClassdescName.setText(objBean.getName());
            etClassdescIndo.setText(objBean.getDescription());
            // Appending "" turns the minutes value into text. The intro and time checks only ask
            // whether these views are empty.
            tvClassCoursetime.setText(objBean.getMinutes() + "");
            tvClassRoom.setText(objBean.getDanceroom().getName());
            // Every entry is followed by ", ", so the text ends with a trailing separator. A
            // result from WeekTimeActivity replaces it with a ","-joined form. The class's times
            // also fill timeInfos, so saving without reopening the weekly-time screen keeps them.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < objBean.getTimeList().size(); i++) {
                sb.append(objBean.getTimeList().get(i).getWeekStr())
                        .append(":").append(objBean.getTimeList().get(i).getClassTime()).append(", ");
                WeekTimeBean timeBean = new WeekTimeBean();
                timeBean.setWeek(objBean.getTimeList().get(i).getWeek());
                timeBean.setTime(objBean.getTimeList().get(i).getClassTime());
                timeInfos.add(timeBean);
            }
            tvClassWeektime.setText(String.valueOf(sb));
            etClassCoursenum.setText(objBean.getTotalClasses() + "");
            tvClassCoursenum.setText(objBean.getCostClasses() + "");
            // Only the existing cover URL is shown here. classImg stays null, so the cover save
            // button needs a new gallery pick before it returns anything.
            Glide.with(mContext).load(objBean.getPicFullUrl()).into(ivCreateclassImgshow);
            // The add-image overlay is hidden whenever a cover is shown, either here or after a
            // gallery pick.
            ivCreateclassImgshowadd.setVisibility(View.GONE);
        }

        // The title views are made visible first, because the cover branch below must hide them
        // along with their container.
        tv_class_title.setVisibility(View.VISIBLE);
        tv_class_titledesc.setVisibility(View.VISIBLE);
        if (type == 1) {
            tv_class_title.setText("班级介绍");
            tv_class_titledesc.setText("标题要求12字以内，描述30-80字");
        } else if (type == 2) {
            tv_class_title.setText("时间与舞蹈室");
            tv_class_titledesc.setText("选择上课时间后，将按该时间重复上课");
        } else if (type == 3) {
            tv_class_title.setText("班级课时");
            tv_class_titledesc.setText("设置该班共多少节课，选择单节课消耗课时");
        } else {
            lay_class_title.setVisibility(View.GONE);
            tv_class_title.setVisibility(View.GONE);
            tv_class_titledesc.setVisibility(View.GONE);
        }
        // For example, type 3 shows index 2 (ll_class_course) and hides the other three. A type
        // outside 1 to 4 matches no index and hides all four.
        for (int i = 0; i < 4; i++) {
            if (i == type - 1) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        // Type 4 loads nothing, because the cover section uses the gallery instead of a server
        // list.
        if (type == 1) {
            danceType();
            gradesLevel();
        } else if (type == 2) {
            gradesClassTime();
            danceRoomList();
        } else if (type == 3) {
            gradesClassCostTime();
        }
    }

    @OnClick({R.id.iv_createclass_imgback, R.id.iv_title_back, R.id.tv_class_timeroom, R.id.tv_classdesc_confirm, R.id.ll_classdesc_kind, R.id.ll_class_coursenum, R.id.ll_class_room, R.id.ll_class_coursetime, R.id.tv_class_course, R.id.rrl_createclass_imgshow, R.id.tv_createclass_imgsave, R.id.ll_class_weektime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The image-page back arrow and the title back arrow act the same: they leave without
            // setting a result.
            case R.id.iv_createclass_imgback:
            case R.id.iv_title_back:
                onBackPressed();
                break;
            //班级介绍
            case R.id.ll_classdesc_kind:
                showPop(1);
                break;
            // The checks run in order. The first empty field shows a toast and returns, so no
            // result is set and the screen stays open.
            case R.id.tv_classdesc_confirm:
                if (TextUtils.isEmpty(tvClassdescKind.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择舞种");
                    return;
                }
                if (TextUtils.isEmpty(etClassdescName.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入班级名称");
                    return;
                }
                if (TextUtils.isEmpty(etClassdescIndo.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入班级描述");
                    return;
                }
                // danceType and level are sent as chosen in the picker. After loading, unset ones
                // default to the first entry of each list.
                it = new Intent();
                bundle = new Bundle();
                bundle.putString("name", etClassdescName.getText().toString());
                bundle.putString("desc", etClassdescIndo.getText().toString());
                bundle.putString("danceType", danceType);
                bundle.putString("level", level);
                it.putExtras(bundle);
                // The result code 1 tells the caller which section these extras belong to. The
                // other sections use codes 2, 3 and 4.
                setResult(1, it);
                finish();
                break;
            //时间与舞蹈室
            case R.id.ll_class_coursetime:
                showPop(2);
                break;
            case R.id.ll_class_room:
                showPop(3);
                break;
            // A duration and a room must be chosen first, because both are sent to
            // WeekTimeActivity.
            case R.id.ll_class_weektime:
                if (TextUtils.isEmpty(tvClassCoursetime.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择单节课时长");
                    return;
                }
                if (TextUtils.isEmpty(tvClassRoom.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择舞蹈室");
                    return;
                }
                it = new Intent(mContext, WeekTimeActivity.class);
                it.putExtra("time", perCourseTime);
                it.putExtra("danceRoomId", danceRoomId);
                it.putExtra("oldDanceRoomId", oldDanceRoomId);
                // In edit mode the class's original time list is sent from objBean, not the
                // timeInfos list, which may have been replaced by an earlier WeekTimeActivity
                // result.
                if (setType == 1) {
                    it.putExtra("type", 1);
                } else {
                    it.putExtra("type", 2);
                    bundle = new Bundle();
                    bundle.putSerializable("timeInfos", (Serializable) objBean.getTimeList());
                    it.putExtras(bundle);
                }
                // Request code 1 is the only request onActivityResult responds to.
                startActivityForResult(it, 1);
                break;
            // Uses the same two checks as the weekly-time row, then also requires the weekly-time
            // text.
            case R.id.tv_class_timeroom:
                if (TextUtils.isEmpty(tvClassCoursetime.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择单节课时长");
                    return;
                }
                if (TextUtils.isEmpty(tvClassRoom.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择舞蹈室");
                    return;
                }
                // This checks only the weekly-time text. The list sent below is whatever
                // WeekTimeActivity last returned, or when editing the class's current times.
                if (TextUtils.isEmpty(tvClassWeektime.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择每周上课时间");
                    return;
                }
                it = new Intent();
                bundle = new Bundle();
                // perCourseTime and danceRoomId hold picker keys and ids, not the names shown in
                // the views.
                bundle.putSerializable("timeInfo", (Serializable) timeInfos);
                bundle.putString("perCourseTime", perCourseTime);
                bundle.putInt("danceRoomId", danceRoomId);
                it.putExtras(bundle);
                setResult(2, it);
                finish();
                break;
            //课时与封面
            case R.id.ll_class_coursenum:
                showPop(4);
                break;
            // totalClasses is sent as the raw typed text. costClasses is the key the picker stored
            // in courseNum, not the name shown in tvClassCoursenum.
            case R.id.tv_class_course:
                if (TextUtils.isEmpty(etClassCoursenum.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入班级多少节课");
                    return;
                }
                if (TextUtils.isEmpty(tvClassCoursenum.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择单节课消耗课时数");
                    return;
                }
                it = new Intent();
                bundle = new Bundle();
                bundle.putString("totalClasses", etClassCoursenum.getText().toString());
                bundle.putString("costClasses", courseNum);
                it.putExtras(bundle);
                setResult(3, it);
                finish();
                break;

            case R.id.rrl_createclass_imgshow:
                // Opens the gallery for a single image with preview off and cropping on, using a
                // 27:17 crop ratio.
                PictureSelector.create(ClassDescActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(false)
                        .isEnableCrop(true)
                        .withAspectRatio(27, 17)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Takes the crop output path of the first item. Since only one
                                // image can be picked, that is the whole selection.
                                classImg = result.get(0).getCutPath();
                                Glide.with(mContext).load(classImg).into(ivCreateclassImgshow);
                                ivCreateclassImgshowadd.setVisibility(View.GONE);
                            }

                            // Cancelling leaves classImg and the preview as they were.
                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            // This is the only way result code 4 is set, and it needs a cover picked in this
            // session.
            case R.id.tv_createclass_imgsave:
                if (TextUtils.isEmpty(classImg)) {
                    ToastUtils.showShort(mContext, "请上传班级封面");
                    return;
                }
                it = new Intent();
                bundle = new Bundle();
                bundle.putString("classImg", classImg);
                it.putExtras(bundle);
                setResult(4, it);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //每周上课时间
        if (requestCode == 1 && resultCode == 2) {
            timeInfos = (List<WeekTimeBean>) data.getExtras().getSerializable("timeInfo");
            Log.d("timeInfoBeans", timeInfos.size() + "");
            StringBuilder sb = new StringBuilder();
            // Entries are joined with "," and no trailing separator. For example, week 1 with time
            // "A" and week 3 with time "B" give "周1:A,周3:B". An empty list gives empty text, which
            // the time-and-room confirm then rejects.
            for (int i = 0; i < timeInfos.size(); i++) {
                if (i == 0) {
                    sb.append("周").append(timeInfos.get(i).getWeek()).append(":").append(timeInfos.get(i).getTime());
                } else {
                    sb.append(",").append("周").append(timeInfos.get(i).getWeek()).append(":").append(timeInfos.get(i).getTime());
                }
            }
            tvClassWeektime.setText(sb);
        }
    }

    /**
     * The parameter shadows the field "type". It chooses the dialog's pane: 1 shows the two
     * wheels, 3 shows the room list, and 2 or 4 show the shared option list.
     */
    private void showPop(int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_createclass)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout layout = holder.getView(R.id.ll_popcreate_kind);
                        TextView tvCacle=holder.getView(R.id.tv_popcreate_cancel);
                        TextView tvConfirm=holder.getView(R.id.tv_popcreate_confirm);
                        TextView tvTitle = holder.getView(R.id.tv_popcreate_title);
                        RecyclerView recyclerView = holder.getView(R.id.rv_popcreate_kind);
                        RecyclerView roomReclycler = holder.getView(R.id.rv_popcreate_danceroom);
                        WheelView wheelViewType = holder.getView(R.id.wv_popcreate_kind);
                        WheelView wheelViewLevel = holder.getView(R.id.wv_popcreate_level);
                        switch (type) {
                            case 1:
                                tvTitle.setText("舞种级别");
                                break;
                            case 2:
                                tvTitle.setText("单节课时长");
                                break;
                            case 3:
                                tvTitle.setText("舞蹈室");
                                break;
                            case 4:
                                tvTitle.setText("单节课消耗课时");
                                break;
                        }
                        // Every pane is bound and given data whatever the type. Only their
                        // visibility depends on type.
                        if (type == 1) {
                            layout.setVisibility(View.VISIBLE);
                        } else {
                            layout.setVisibility(View.GONE);
                            if (type == 3) {
                                roomReclycler.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                roomReclycler.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        wheelViewType.setCyclic(false);
                        wheelViewLevel.setCyclic(false);
                        // The wheels show the lists as they are when the dialog opens. If the
                        // fetch has not finished yet, they are empty.
                        wheelViewType.setAdapter(new ArrayWheelAdapter(danceTypes));
                        wheelViewType.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // The selection is stored the moment it happens. Cancel only
                                // closes the dialog, so a value chosen before cancelling is still
                                // what the intro confirm sends.
                                danceType = danceTypes.get(index);
                            }
                        });

                        wheelViewLevel.setAdapter(new ArrayWheelAdapter(levelList));
                        wheelViewLevel.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                level = levelList.get(index);
                            }
                        });

                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(recyclerView, R.layout.item_popsex) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, final DanceTypeBean.ObjBean bean) {
                                TextView tvSex = helper.getTextView(R.id.tv_item_popsex);
                                tvSex.setText(bean.getName());
                                tvSex.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each option shows its name and stores its key. For type
                                        // 2 the key goes to perCourseTime, and for type 4 it goes
                                        // to courseNum. Any other type only closes the dialog.
                                        switch (type) {
                                            case 2:
                                                tvClassCoursetime.setText(bean.getName());
                                                perCourseTime = bean.getKey();
                                                break;
                                            case 4:
                                                tvClassCoursenum.setText(bean.getName());
                                                courseNum = bean.getKey();
                                                break;
                                        }
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        recyclerView.setAdapter(danceAdapter);
                        // Binds whatever danceList holds when the dialog opens. Items that arrive
                        // later are not shown until the dialog is opened again.
                        danceAdapter.setList(danceList);

                        roomReclycler.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter = new CanRVAdapter<DanceroomListBean.ObjBean.ListBean>(roomReclycler, R.layout.item_danceroom_createclass) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, final DanceroomListBean.ObjBean.ListBean bean) {
                                helper.setText(R.id.tv_item_danceroom_title, bean.getName());
                                helper.setText(R.id.tv_item_danceroom_desc, "面积" + bean.getArea() + "m²" + "   可容纳" + bean.getCapacity() + "人");
                                LinearLayout layout = helper.getView(R.id.ll_item_danceroom);
                                ImageView ivPic = helper.getImageView(R.id.iv_item_danceroom);
                                Glide.with(mContext).load(bean.getPicFullUrl()).into(ivPic);
                                layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only rooms with status 2 can be chosen. Any other status
                                        // shows an under-review toast and leaves the dialog open.
                                        if (bean.getStatus() == 2){
                                            tvClassRoom.setText(bean.getName());
                                            danceRoomId = bean.getId();
                                            dialog.dismiss();
                                        }else {
                                            ToastUtils.showShort(mContext,"舞蹈室正在审核中");
                                        }
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        roomReclycler.setAdapter(adapter);
                        adapter.setList(danceRoomList);
                        tvCacle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // This listener is set for every dialog type and always rewrites the kind
                        // text from the current danceType and level fields.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tvClassdescKind.setText(danceType + "  " + level);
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

    private void danceType() {
        HashMap<String, String> map = new HashMap<>();
        // A GET with no parameters. The names are appended to danceTypes in the order the server
        // returns them.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                for (int i = 0; i < bean.getObj().size(); i++) {
                    danceTypes.add(bean.getObj().get(i).getName());
                }
                // In edit mode the class's existing dance type is kept. Otherwise the first name
                // becomes the default, so confirming without touching the wheel still sends a
                // value.
                if (TextUtils.isEmpty(danceType)) {
                    danceType = danceTypes.get(0);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void gradesLevel() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/gradesLevel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                for (int i = 0; i < bean.getObj().size(); i++) {
                    levelList.add(bean.getObj().get(i).getName());
                }
                // Works like danceType: the existing level is kept, or else the first fetched
                // level becomes the default.
                if (TextUtils.isEmpty(level)) {
                    level = levelList.get(0);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void gradesClassTime() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/gradesClassTime", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                // Appends whole beans, because the option list needs both the name to show and the
                // key to return.
                danceList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void gradesClassCostTime() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/gradesClassCostTime", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                // Fills the same danceList as gradesClassTime. The two never run on the same
                // screen, because initData calls them for different types.
                danceList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void danceRoomList() {
        // Integer values go into a raw map. The request asks for page 1 with ten items for the
        // factory given by the "id" extra.
        HashMap map = new HashMap<>();
        map.put("factoryId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "search/factory/danceroom/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceroomListBean bean = new Gson().fromJson(result, DanceroomListBean.class);
                danceRoomList.addAll(bean.getObj().getList());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
