/*
 * Runs one screen that creates or edits a staff account (teacher, charge, adviser or manager, by
 * the endpoint names) and, in some modes, marks the account off work. The integer intent extra
 * "type" selects the mode. Codes 1, 2, 3 and 21 create, and 11, 12, 13 and 22 edit. The mode
 * decides the title, which level block is shown, which option lists and detail record are fetched,
 * which fields save requires and which endpoint save posts to. Option lists are fetched into
 * member lists and picked from in a bottom dialog, which stores the chosen key in a field and
 * shows the chosen name in the form. Save checks the form field by field, then sends one POST of a
 * parameter map; on success it shows a toast, posts a string event on the default EventBus and
 * leaves through onBackPressed.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.SexBean;
import com.obrito.playdance.bean.TeacherDetailBean;
import com.obrito.playdance.bean.TeacherLevelBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State falls into three groups: the bound views, the mode values type and id read from the
 * intent, and the picked keys sex, level and danceType. Save requests send those keys, not the
 * visible text. initData and every click handler switch on type or use id, so both must already be
 * read in initView.
 */
public class CreateTeacherActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_createteacher_save)
    TextView tvCreateteacherSave;
    @BindView(R.id.tv_createteacher_kind)
    TextView tvCreateteacherKind;
    @BindView(R.id.et_createteacher_username)
    EditText etCreateteacherUsername;
    @BindView(R.id.et_createteacher_pwd)
    EditText etCreateteacherPwd;
    @BindView(R.id.tv_createteacher_offwork)
    TextView tv_createteacher_offwork;
    @BindView(R.id.tv_createteacher_grade)
    TextView tvCreateteacherGrade;
    @BindView(R.id.et_createteacher_name)
    EditText etCreateteacherName;
    @BindView(R.id.et_createteacher_age)
    EditText etCreateteacherAge;
    @BindView(R.id.tv_createteacher_sex)
    TextView tvCreateteacherSex;
    @BindView(R.id.et_createteacher_phone)
    EditText etCreateteacherPhone;
    @BindView(R.id.tv_createteacher_chargegrade)
    TextView tvCreateteacherChargegrade;
    @BindView(R.id.tv_createteacher_adsgrade)
    TextView tvCreateteacherAdsgrade;
    @BindView(R.id.tv_createteacher_managergrade)
    TextView tvCreateteacherManagergrade;
    /**
     * Order matters. Index 0 is the teacher block, 1 the charge block, 2 the adviser (ads) block
     * and 3 the manager block. showLayouts addresses them only by these indexes, so reordering the
     * ids here changes which block each mode shows.
     */
    @BindViews({R.id.ll_createteacher_teacher, R.id.ll_createteacher_charge, R.id.ll_createteacher_ads, R.id.ll_createteacher_manager})
    List<LinearLayout> layouts;
    /**
     * Mode code from the intent; it defaults to 1 (teacher create) when the extra is missing. A
     * value outside 1, 2, 3, 11, 12, 13, 21 and 22 matches no case in any switch. Such a screen
     * gets no title, no level block change, no level or detail fetch, and save does nothing.
     */
    private int type;
    /**
     * Record id from the intent, defaulting to 1 when the extra is missing. The update, detail and
     * offwork requests send it as id; setManager and joinManagerDetail send it as factoryId.
     */
    private int id;
    /**
     * Sex key sent by every save request. It stays 0 until a picker row or a detail response sets
     * it. Save refuses to run while the sex text view is empty, and only those two paths fill that
     * view, so one of them has set this field before any save.
     */
    private int sex;
    /**
     * Level key sent on save, null until a level row is picked or a detail response loads it. One
     * field serves all four roles because each mode fetches exactly one level list.
     */
    private String level;
    /**
     * Dance type key, sent only by the teacher create and update requests. It is set by the dance
     * picker or by teacherDetail.
     */
    private String danceType;
    private CanRVAdapter danceAdapter;
    /**
     * Filled by danceType() in the teacher modes and handed to the dance picker each time showPop
     * opens. It is only ever appended to, never cleared.
     */
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();
    /**
     * Shared by all four roles' level pickers; it is recreated on every showPop call.
     */
    private CanRVAdapter levelAdapter;
    /**
     * Holds the levels of whichever role the mode selects, since initData calls at most one of the
     * four level fetches. All four level text views pick from this single list.
     */
    private List<TeacherLevelBean.ObjBean> levelList = new ArrayList<>();
    private CanRVAdapter sexAdapter;
    /**
     * Filled by getSex() for every mode and shown by the sex picker. The keys picked from it are
     * what sex sends; the detail callbacks instead map 0 and 1 to fixed labels themselves.
     */
    private List<SexBean.ObjBean> sexList = new ArrayList<>();

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_teacher);
    }


    @Override
    public void initView() {
        // Both extras are read here, before showLayouts below and before initData, which switches
        // on the same type.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", 1);
        // The back arrow is hidden, and this left text replaces it; onViewClicked routes it to
        // onBackPressed.
        tvTitleLeft.setText("取消");
        tvTitleLeft.setVisibility(View.VISIBLE);
        ivTitleBack.setVisibility(View.GONE);
        // The create modes 1, 2, 3 and 21 and the manager edit mode 22 hide the off-work entry.
        // Only edit modes 11, 12 and 13 keep it, and those are the three modes showPopTip can act
        // on.
        switch (type) {
            case 1:
                tvTitle.setText("新增导师");
                tvCreateteacherSave.setText("确定新增");
                tv_createteacher_offwork.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("新增班主任");
                tvCreateteacherSave.setText("确定新增");
                tv_createteacher_offwork.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setText("新增课程顾问");
                tvCreateteacherSave.setText("确定新增");
                tv_createteacher_offwork.setVisibility(View.GONE);
                break;
            case 11:
                tvTitle.setText("导师设置");
                tvCreateteacherSave.setText("保存设置");
                break;
            case 12:
                tvTitle.setText("班主任设置");
                tvCreateteacherSave.setText("保存设置");
                break;
            case 13:
                tvTitle.setText("课程顾问设置");
                tvCreateteacherSave.setText("保存设置");
                break;
            case 21:
                tvTitle.setText("创建店长");
                tvCreateteacherSave.setText("确定创建");
                tv_createteacher_offwork.setVisibility(View.GONE);
                break;
            case 22:
                tvTitle.setText("店长设置");
                tvCreateteacherSave.setText("保存设置");
                tv_createteacher_offwork.setVisibility(View.GONE);
                break;
        }

        // Shows the level block for this role and hides the other three.
        showLayouts(type);
    }

    @Override
    public void initData() {
        // The sex list is needed in every mode. The level list depends on the role, and only the
        // teacher modes, which are the only ones that send danceType, also fetch dance types.
        getSex();
        switch (type) {
            case 1:
            case 11:
                danceType();
                levelTeacher();
                break;
            case 2:
            case 12:
                levelChargeLevel();
                break;
            case 3:
            case 13:
                levelAdviser();
                break;
            case 21:
            case 22:
                levelManager();
                break;
        }

        // Edit modes also load the existing record to prefill the form. The detail callbacks set
        // level, sex and danceType directly, so saving without opening a picker resends the loaded
        // keys.
        switch (type) {
            case 11:
                teacherDetail();
                break;
            case 12:
                chargeDetail();
                break;
            case 13:
                adviserDetail();
                break;
            case 22:
                joinManagerDetail();
                break;
        }
    }

    /**
     * One handler serves every clickable view: cancel, the off-work entry, the three pickers and
     * save. All four level text views open the same level picker, because levelList holds only the
     * current role's levels.
     */
    @OnClick({R.id.tv_title_left, R.id.tv_createteacher_kind, R.id.tv_createteacher_offwork,
            R.id.tv_createteacher_grade,
            R.id.tv_createteacher_sex, R.id.tv_createteacher_save, R.id.tv_createteacher_adsgrade,
            R.id.tv_createteacher_chargegrade, R.id.tv_createteacher_managergrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_title_left:
                onBackPressed();
                break;

            // Reachable only in modes 11, 12 and 13, and only while a detail response with status
            // 2 has not hidden the entry.
            case R.id.tv_createteacher_offwork:
                showPopTip();
                break;

            // showPop takes 1 for the dance grid, 2 for the level list and 3 for the sex list. Any
            // value other than 1 or 2 also lands on the sex list.
            case R.id.tv_createteacher_kind:
                showPop(1);
                break;

            case R.id.tv_createteacher_grade:
            case R.id.tv_createteacher_chargegrade:
            case R.id.tv_createteacher_adsgrade:
            case R.id.tv_createteacher_managergrade:
                showPop(2);
                break;

            case R.id.tv_createteacher_sex:
                showPop(3);
                break;

            // Fields are checked in form order, stopping at the first empty one with a toast for
            // that field, so one tap shows at most one message. Pickers are validated through
            // their text views, not through the keys they set.
            case R.id.tv_createteacher_save:
                if (TextUtils.isEmpty(etCreateteacherUsername.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入登录名");
                    return;
                }
                if (TextUtils.isEmpty(etCreateteacherPwd.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入密码");
                    return;
                }
                // Only the current role's level view is checked, plus the dance type in the
                // teacher modes. A mode outside these pairs skips the role checks but still needs
                // the common fields.
                if (type == 1 || type == 11) {
                    if (TextUtils.isEmpty(tvCreateteacherKind.getText().toString())) {
                        ToastUtils.showShort(mContext, "请选择舞种");
                        return;
                    }
                    if (TextUtils.isEmpty(tvCreateteacherGrade.getText().toString())) {
                        ToastUtils.showShort(mContext, "请选择导师等级");
                        return;
                    }
                } else if (type == 2 || type == 12) {
                    if (TextUtils.isEmpty(tvCreateteacherChargegrade.getText().toString())) {
                        ToastUtils.showShort(mContext, "请选择班主任等级");
                        return;
                    }
                } else if (type == 3 || type == 13) {
                    if (TextUtils.isEmpty(tvCreateteacherAdsgrade.getText().toString())) {
                        ToastUtils.showShort(mContext, "请选择顾问等级");
                        return;
                    }
                } else if (type == 21 || type == 22) {
                    if (TextUtils.isEmpty(tvCreateteacherManagergrade.getText().toString())) {
                        ToastUtils.showShort(mContext, "请选择店长等级");
                        return;
                    }
                }
                // Age and phone are only checked for emptiness. Age is sent as the typed string
                // and phone unchanged.
                if (TextUtils.isEmpty(etCreateteacherName.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCreateteacherAge.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(tvCreateteacherSex.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(etCreateteacherPhone.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入手机号");
                    return;
                }
                // Manager create and manager edit share setManager, which differs between modes 21
                // and 22 only in its success toast. Every other create or edit code has its own
                // request.
                switch (type) {
                    case 1:
                        teacherCreate();
                        break;

                    case 11:
                        teacherUpdate();
                        break;

                    case 2:
                        chargeCreate();
                        break;

                    case 12:
                        chargeUpdate();
                        break;

                    case 21:
                    case 22:
                        setManager();
                        break;

                    case 3:
                        adviserCreate();
                        break;

                    case 13:
                        adviserUpdate();
                        break;
                }
                break;
        }
    }

    /**
     * Each role case sets all four blocks, one visible and three gone, so the outcome does not
     * depend on the layout's initial visibility. For example, type 12 shows only layouts.get(1),
     * the charge block. An unknown type leaves all four blocks as inflated.
     */
    private void showLayouts(int type) {
        switch (type) {
            case 1:
            case 11:
                layouts.get(0).setVisibility(View.VISIBLE);
                layouts.get(1).setVisibility(View.GONE);
                layouts.get(2).setVisibility(View.GONE);
                layouts.get(3).setVisibility(View.GONE);
                break;

            case 2:
            case 12:
                layouts.get(0).setVisibility(View.GONE);
                layouts.get(1).setVisibility(View.VISIBLE);
                layouts.get(2).setVisibility(View.GONE);
                layouts.get(3).setVisibility(View.GONE);
                break;

            case 3:
            case 13:
                layouts.get(0).setVisibility(View.GONE);
                layouts.get(1).setVisibility(View.GONE);
                layouts.get(2).setVisibility(View.VISIBLE);
                layouts.get(3).setVisibility(View.GONE);
                break;

            case 21:
            case 22:
                layouts.get(0).setVisibility(View.GONE);
                layouts.get(1).setVisibility(View.GONE);
                layouts.get(2).setVisibility(View.GONE);
                layouts.get(3).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Confirmation dialog for marking the loaded record off work. Confirm calls the offwork
     * request for type 11, 12 or 13 and then dismisses. For any other type the message keeps the
     * layout's own text and confirm only dismisses. A tap outside closes the dialog, and it is not
     * attached to the bottom edge.
     */
    private void showPopTip() {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_accunt)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.tv_pop_account_title);
                        TextView content = holder.getView(R.id.tv_pop_account_desc);
                        TextView no = holder.getView(R.id.tv_pop_account_cancel);
                        TextView yes = holder.getView(R.id.tv_pop_account_confirm);

                        title.setText("设为离职");
                        yes.setText("确定");

                        switch (type) {
                            case 11:
                                content.setText("确定将该导师设为离职");
                                break;
                            case 12:
                                content.setText("确定将该班主任设为离职");
                                break;
                            case 13:
                                content.setText("确定将该顾问设为离职");
                                break;
                        }

                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (type) {
                                    case 11:
                                        teacherOffwork();
                                        break;
                                    case 12:
                                        chargeOffwork();
                                        break;
                                    case 13:
                                        adviserOffwork();
                                        break;
                                }
                                // Dismissal does not wait for the request. The request's own
                                // callback shows the result and leaves the screen on success.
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
     * Bottom picker for dance type (newType 1), level (2) or sex (anything else). All three lists
     * get adapters on every open, but only one is visible. A row tap stores the item's key in a
     * field, writes its name into the form and dismisses. Cancel and confirm only dismiss, so
     * closing without a row tap keeps the previous choice.
     */
    private void showPop(int newType) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_createteacher)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.tv_popcreate_title);
                        TextView no = holder.getView(R.id.tv_popcreate_cancel);
                        TextView yes = holder.getView(R.id.tv_popcreate_confirm);
                        RecyclerView rvKind = holder.getView(R.id.rv_popcreate_kind);
                        RecyclerView rvGrade = holder.getView(R.id.rv_popcreate_greade);
                        RecyclerView rvSex = holder.getView(R.id.rv_popcreate_sex);

                        if (newType == 1) {
                            title.setText("舞种级别");
                            rvKind.setVisibility(View.VISIBLE);
                            rvGrade.setVisibility(View.GONE);
                            rvSex.setVisibility(View.GONE);
                        } else if (newType == 2) {
                            title.setText("选择等级");
                            rvKind.setVisibility(View.GONE);
                            rvGrade.setVisibility(View.VISIBLE);
                            rvSex.setVisibility(View.GONE);
                        } else {
                            title.setText("选择性别");
                            rvKind.setVisibility(View.GONE);
                            rvGrade.setVisibility(View.GONE);
                            rvSex.setVisibility(View.VISIBLE);
                        }

                        /**
                         * 舞种
                         */
                        rvKind.setLayoutManager(new GridLayoutManager(mContext, 3));
                        // The adapter is rebuilt on each open and given danceList as it stands at
                        // this point. A fetch that has not yet filled the list leaves the grid
                        // empty for this opening.
                        danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rvKind, R.layout.item_popdancetype) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, DanceTypeBean.ObjBean bean) {
                                TextView tvDance = helper.getTextView(R.id.tv_item_popdancetype);
                                tvDance.setText(bean.getName());

                                tvDance.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The key goes into the request and the name into the
                                        // form; save only checks that the name is present.
                                        danceType = bean.getKey();
                                        tvCreateteacherKind.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            // Clicks are attached to the text view in setView, so this item-level
                            // hook stays empty. The same applies to the two adapters below.
                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvKind.setAdapter(danceAdapter);
                        danceAdapter.setList(danceList);

                        /**
                         * 等级
                         */
                        rvGrade.setLayoutManager(new LinearLayoutManager(mContext));
                        levelAdapter = new CanRVAdapter<TeacherLevelBean.ObjBean>(rvGrade, R.layout.item_popsex) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, TeacherLevelBean.ObjBean bean) {
                                TextView grade = helper.getTextView(R.id.tv_item_popsex);
                                grade.setText(bean.getName());

                                grade.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The chosen level name is written to all four level
                                        // views. Only the one in the visible block is seen and
                                        // checked by save, so one picker serves every role.
                                        level = bean.getKey();
                                        tvCreateteacherGrade.setText(bean.getName());
                                        tvCreateteacherChargegrade.setText(bean.getName());
                                        tvCreateteacherAdsgrade.setText(bean.getName());
                                        tvCreateteacherManagergrade.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvGrade.setAdapter(levelAdapter);
                        levelAdapter.setList(levelList);

                        /**
                         * 性别
                         */
                        rvSex.setLayoutManager(new LinearLayoutManager(mContext));
                        sexAdapter = new CanRVAdapter<SexBean.ObjBean>(rvSex, R.layout.item_popsex) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, SexBean.ObjBean bean) {
                                TextView sex = helper.getTextView(R.id.tv_item_popsex);
                                sex.setText(bean.getName());

                                sex.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The outer class name is needed here because the local
                                        // TextView named sex in setView shadows the field. A plain
                                        // sex would refer to the view.
                                        CreateTeacherActivity.this.sex = bean.getKey();
                                        tvCreateteacherSex.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvSex.setAdapter(sexAdapter);
                        sexAdapter.setList(sexList);

                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // Confirm does the same as cancel, because choices already take effect on
                        // the row tap.
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
     * Builds the teacher create request from the form and the picked keys; danceStyle is always
     * sent as 0. On success it shows a toast, posts "CreateTeacher" for subscribers elsewhere and
     * leaves. On error it toasts the message and keeps the form open, so the user can correct it
     * and save again.
     */
    private void teacherCreate() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", etCreateteacherUsername.getText().toString());
        param.put("pwd", etCreateteacherPwd.getText().toString());
        param.put("danceType", danceType);
        param.put("danceStyle", 0);
        param.put("level", level);
        param.put("realname", etCreateteacherName.getText().toString());
        param.put("age", etCreateteacherAge.getText().toString());
        param.put("sex", sex);
        param.put("contactPhone", etCreateteacherPhone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/create", param,
                true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "添加成功");
                        EventBus.getDefault().post("CreateTeacher");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Same body as teacherCreate plus the record id, posted to the update path. Success posts the
     * same "CreateTeacher" event, so one subscriber refreshes after both create and edit.
     */
    private void teacherUpdate() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("name", etCreateteacherUsername.getText().toString());
        param.put("pwd", etCreateteacherPwd.getText().toString());
        param.put("danceType", danceType);
        param.put("danceStyle", 0);
        param.put("level", level);
        param.put("realname", etCreateteacherName.getText().toString());
        param.put("age", etCreateteacherAge.getText().toString());
        param.put("sex", sex);
        param.put("contactPhone", etCreateteacherPhone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/update", param,
                true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "修改成功");
                        EventBus.getDefault().post("CreateTeacher");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Like teacherCreate without the dance fields. Here level holds a key from the charge level
     * list fetched in initData.
     */
    private void chargeCreate() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", etCreateteacherUsername.getText().toString());
        param.put("pwd", etCreateteacherPwd.getText().toString());
        param.put("level", level);
        param.put("realname", etCreateteacherName.getText().toString());
        param.put("age", etCreateteacherAge.getText().toString());
        param.put("sex", sex);
        param.put("contactPhone", etCreateteacherPhone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/create", param,
                true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "添加成功");
                        // Subscribers must compare against this exact string, which differs from
                        // the events the other roles post. chargeUpdate posts the same one.
                        EventBus.getDefault().post("CLireateCharger");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * chargeCreate's body plus the record id, sent to the charge update path.
     */
    private void chargeUpdate() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("name", etCreateteacherUsername.getText().toString());
        param.put("pwd", etCreateteacherPwd.getText().toString());
        param.put("level", level);
        param.put("realname", etCreateteacherName.getText().toString());
        param.put("age", etCreateteacherAge.getText().toString());
        param.put("sex", sex);
        param.put("contactPhone", etCreateteacherPhone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/update", param,
                true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "修改成功");
                        EventBus.getDefault().post("CLireateCharger");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * One request serves both manager modes. The intent id goes out as factoryId, and the phone is
     * sent under phone rather than contactPhone. For example, in mode 21 with id 7, saving posts
     * factoryId 7 and, on success, shows the create toast before posting "CreateManager".
     */
    private void setManager() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("factoryId", id);
        param.put("name", etCreateteacherUsername.getText().toString());
        param.put("pwd", etCreateteacherPwd.getText().toString());
        param.put("level", level);
        param.put("realname", etCreateteacherName.getText().toString());
        param.put("age", etCreateteacherAge.getText().toString());
        param.put("sex", sex);
        param.put("phone", etCreateteacherPhone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/setManager", param,
                true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Only the toast depends on the mode; the event and the exit are the same
                        // for both.
                        if (type == 21) {
                            ToastUtils.showShort(mContext, "创建成功");
                        } else if (type == 22) {
                            ToastUtils.showShort(mContext, "设置成功");
                        }
                        EventBus.getDefault().post("CreateManager");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Adviser counterpart of chargeCreate, posting "CreateAdviser" on success.
     */
    private void adviserCreate() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("name", etCreateteacherUsername.getText().toString());
        param.put("pwd", etCreateteacherPwd.getText().toString());
        param.put("level", level);
        param.put("realname", etCreateteacherName.getText().toString());
        param.put("age", etCreateteacherAge.getText().toString());
        param.put("sex", sex);
        param.put("contactPhone", etCreateteacherPhone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/create", param,
                true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "添加成功");
                        EventBus.getDefault().post("CreateAdviser");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * adviserCreate's body plus the record id, sent to the adviser update path.
     */
    private void adviserUpdate() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("name", etCreateteacherUsername.getText().toString());
        param.put("pwd", etCreateteacherPwd.getText().toString());
        param.put("level", level);
        param.put("realname", etCreateteacherName.getText().toString());
        param.put("age", etCreateteacherAge.getText().toString());
        param.put("sex", sex);
        param.put("contactPhone", etCreateteacherPhone.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/update", param,
                true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "修改成功");
                        EventBus.getDefault().post("CreateAdviser");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Prefills the teacher form for mode 11. Copying level, sex and danceType into their fields
     * means an immediate save resends the loaded values without opening a picker. The stored
     * password is loaded into the password field too, so save's password check passes unless the
     * user clears it.
     */
    private void teacherDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/detail", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // All four detail calls parse into TeacherDetailBean and read the fields
                        // their role needs.
                        TeacherDetailBean bean = new Gson().fromJson(result, TeacherDetailBean.class);
                        // The dance view shows the value of getDanceType, the same value stored
                        // below as the dance key.
                        tvCreateteacherKind.setText(bean.getObj().getDanceType());
                        etCreateteacherUsername.setText(bean.getObj().getName());
                        etCreateteacherPwd.setText(bean.getObj().getPwd());
                        tvCreateteacherGrade.setText(bean.getObj().getLevelStr());
                        etCreateteacherName.setText(bean.getObj().getRealname());
                        // Appending an empty string gives setText a CharSequence. If getAge
                        // returns an int, passing it directly would select the overload that
                        // treats it as a string resource id.
                        etCreateteacherAge.setText(bean.getObj().getAge() + "");
                        etCreateteacherPhone.setText(bean.getObj().getContactPhone() + "");
                        level = bean.getObj().getLevel();
                        sex = bean.getObj().getSex();
                        // 0 and 1 get their own labels and any other value gets the third label.
                        // The numeric key itself stays in sex for saving.
                        if (sex == 0) {
                            tvCreateteacherSex.setText("女");
                        } else if (sex == 1) {
                            tvCreateteacherSex.setText("男");
                        } else {
                            tvCreateteacherSex.setText("不公开");
                        }
                        // A record with status 2 hides the off-work entry.
                        if (bean.getObj().getStatus() == 2) {
                            tv_createteacher_offwork.setVisibility(View.GONE);
                        }
                        danceType = bean.getObj().getDanceType();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Same prefill as teacherDetail without the dance fields; the level name goes into the charge
     * level view.
     */
    private void chargeDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/detail", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherDetailBean bean = new Gson().fromJson(result, TeacherDetailBean.class);
                        etCreateteacherUsername.setText(bean.getObj().getName());
                        etCreateteacherPwd.setText(bean.getObj().getPwd());
                        tvCreateteacherChargegrade.setText(bean.getObj().getLevelStr());
                        etCreateteacherName.setText(bean.getObj().getRealname());
                        etCreateteacherAge.setText(bean.getObj().getAge() + "");
                        etCreateteacherPhone.setText(bean.getObj().getContactPhone() + "");
                        level = bean.getObj().getLevel();
                        sex = bean.getObj().getSex();
                        if (sex == 0) {
                            tvCreateteacherSex.setText("女");
                        } else if (sex == 1) {
                            tvCreateteacherSex.setText("男");
                        } else {
                            tvCreateteacherSex.setText("不公开");
                        }
                        if (bean.getObj().getStatus() == 2) {
                            tv_createteacher_offwork.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Same prefill as chargeDetail, with the level name in the adviser level view.
     */
    private void adviserDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/detail", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherDetailBean bean = new Gson().fromJson(result, TeacherDetailBean.class);
                        etCreateteacherUsername.setText(bean.getObj().getName());
                        etCreateteacherPwd.setText(bean.getObj().getPwd());
                        tvCreateteacherAdsgrade.setText(bean.getObj().getLevelStr());
                        etCreateteacherName.setText(bean.getObj().getRealname());
                        etCreateteacherAge.setText(bean.getObj().getAge() + "");
                        etCreateteacherPhone.setText(bean.getObj().getContactPhone() + "");
                        level = bean.getObj().getLevel();
                        sex = bean.getObj().getSex();
                        if (sex == 0) {
                            tvCreateteacherSex.setText("女");
                        } else if (sex == 1) {
                            tvCreateteacherSex.setText("男");
                        } else {
                            tvCreateteacherSex.setText("不公开");
                        }
                        if (bean.getObj().getStatus() == 2) {
                            tv_createteacher_offwork.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Looks up by factoryId rather than id, and reads phone rather than contactPhone, matching the
     * keys setManager sends. There is no status check, since mode 22 already hid the off-work
     * entry in initView.
     */
    private void joinManagerDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("factoryId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/joinManagerDetail", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherDetailBean bean = new Gson().fromJson(result, TeacherDetailBean.class);
                        etCreateteacherUsername.setText(bean.getObj().getName());
                        etCreateteacherPwd.setText(bean.getObj().getPwd());
                        tvCreateteacherManagergrade.setText(bean.getObj().getLevelStr());
                        etCreateteacherName.setText(bean.getObj().getRealname());
                        etCreateteacherAge.setText(bean.getObj().getAge() + "");
                        etCreateteacherPhone.setText(bean.getObj().getPhone() + "");
                        level = bean.getObj().getLevel();
                        sex = bean.getObj().getSex();
                        if (sex == 0) {
                            tvCreateteacherSex.setText("女");
                        } else if (sex == 1) {
                            tvCreateteacherSex.setText("男");
                        } else {
                            tvCreateteacherSex.setText("不公开");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Sends only the record id. On success it shows a toast and leaves without posting any
     * EventBus event; on error it shows the message and stays.
     */
    private void teacherOffwork() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/offwork", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "设置成功");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Charge counterpart of teacherOffwork, with the same result handling.
     */
    private void chargeOffwork() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/offwork", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "设置成功");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Adviser counterpart of teacherOffwork, with the same result handling.
     */
    private void adviserOffwork() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/offwork", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "设置成功");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * A GET with an empty parameter map. The response's obj list is appended to danceList for the
     * next opening of the dance picker. A failure leaves the list unchanged and shows the message.
     */
    private void danceType() {
        HashMap<String, String> param = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                        danceList.addAll(bean.getObj());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Fills the shared levelList with teacher levels; called only in modes 1 and 11.
     */
    private void levelTeacher() {
        HashMap<String, String> param = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/levelTeacher", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherLevelBean bean = new Gson().fromJson(result, TeacherLevelBean.class);
                        levelList.addAll(bean.getObj());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Fills the shared levelList with charge levels; called only in modes 2 and 12.
     */
    private void levelChargeLevel() {
        HashMap<String, String> param = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/levelChargeLevel", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherLevelBean bean = new Gson().fromJson(result, TeacherLevelBean.class);
                        levelList.addAll(bean.getObj());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Fills the shared levelList with adviser levels; called only in modes 3 and 13.
     */
    private void levelAdviser() {
        HashMap<String, String> param = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/levelAdviser", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherLevelBean bean = new Gson().fromJson(result, TeacherLevelBean.class);
                        levelList.addAll(bean.getObj());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Fills the shared levelList with manager levels; called only in modes 21 and 22.
     */
    private void levelManager() {
        HashMap<String, String> param = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/levelManager", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        TeacherLevelBean bean = new Gson().fromJson(result, TeacherLevelBean.class);
                        levelList.addAll(bean.getObj());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

    /**
     * Fills sexList for every mode. A failure leaves the sex picker empty, but in edit modes the
     * detail response still sets the sex label and key.
     */
    private void getSex() {
        HashMap<String, String> param = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/sex", param,
                false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        SexBean bean = new Gson().fromJson(result, SexBean.class);
                        sexList.addAll(bean.getObj());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(mContext, msg);
                    }
                });
    }

}
