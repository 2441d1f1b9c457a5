/*
 * Lets a user manage a list of students on one screen with two panes: a list pane filled by the
 * front/studentSelect/list request, and a form pane used both to add a new student and to edit an
 * existing one. The userAdd field records how the form was opened, and the save button branches on
 * it to post to either the add or the modify endpoint. studentId and sex carry values that the
 * form's text views cannot hold. Sex and birthday are chosen in a bottom dialog whose layout holds
 * several sections, and each call shows only one of them. After a successful save the form closes
 * and the list is fetched again.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.obrito.playdance.bean.CourseUserListBean;
import com.obrito.playdance.bean.SexBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EditStudentActivity extends BaseActivity {


    @BindView(R.id.rv_editstudent_user)
    RecyclerView rvEditstudentUser;
    @BindView(R.id.ll_editstudent_one)
    LinearLayout llEditstudentOne;
    @BindView(R.id.et_editstudent_username)
    EditText etEditstudentUsername;
    @BindView(R.id.tv_editstudent_usersex)
    TextView tvEditstudentUsersex;
    @BindView(R.id.tv_editstudent_userbirth)
    TextView tvEditstudentUserbirth;
    @BindView(R.id.ll_editstudent_two)
    LinearLayout llEditstudentTwo;
    /**
     * adapter backs the student list on the list pane. sexAdapter is rebuilt each time the
     * dialog's content is created, and it shows sexList.
     */
    private CanRVAdapter adapter, sexAdapter;
    /**
     * userAdd is 1 when the add button opened the form and 2 when a row's edit action opened it;
     * save reads it to choose the request. studentId only matters in mode 2. sex holds the numeric
     * key sent to the server (1 or 0, from getSex), kept apart from the label shown in
     * tvEditstudentUsersex.
     */
    private int step, studentId, sex, userAdd;
    /**
     * getSex fills this once during initData, and every sex dialog shown later shares it.
     */
    private List<SexBean.ObjBean> sexList = new ArrayList<>();


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_student);
    }

    @Override
    public void initView() {
        // The screen starts on the list pane, and the form pane stays hidden until add or edit is
        // chosen.
        llEditstudentOne.setVisibility(View.VISIBLE);
        llEditstudentTwo.setVisibility(View.GONE);
        initRecycler();
    }

    @Override
    public void initData() {
        // Both run at start. The list request is asynchronous and fills adapter when its callback
        // arrives. getSex fills sexList synchronously, before any dialog can open.
        studentSelectList();
        getSex();
    }


    @OnClick({R.id.iv_editstudent_oneback, R.id.tv_editstudent_one, R.id.tv_editstudent_twoback, R.id.tv_editstudent_usersave, R.id.tv_editstudent_userbirth, R.id.tv_editstudent_usersex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editstudent_oneback:
                onBackPressed();
                break;
            case R.id.tv_editstudent_one:
                // Opening the form for a new student clears all three inputs so that values left
                // from an earlier edit are not resubmitted. sex keeps its old key, but save still
                // demands a non-empty sex label, and picking one overwrites sex.
                llEditstudentOne.setVisibility(View.GONE);
                llEditstudentTwo.setVisibility(View.VISIBLE);
                etEditstudentUsername.setText("");
                tvEditstudentUsersex.setText("");
                tvEditstudentUserbirth.setText("");
                userAdd = 1;
                break;
            case R.id.tv_editstudent_twoback:
                // Going back to the list clears nothing; the form text stays until the next add or
                // edit overwrites it.
                llEditstudentOne.setVisibility(View.VISIBLE);
                llEditstudentTwo.setVisibility(View.GONE);
                break;
            case R.id.tv_editstudent_usersave:
                // userAdd 1 posts a new record. Any other value, in practice 2 from the edit
                // action, posts a modification using studentId.
                if (userAdd == 1) {
                    studentSelectAdd();
                } else {
                    studentSelectModify();
                }
                break;
            case R.id.tv_editstudent_userbirth:
                showPop(3);
                break;
            case R.id.tv_editstudent_usersex:
                showPop(2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the on-screen buttons: on the list pane it leaves the screen, and
        // on the form pane it only returns to the list. Returning true consumes the key, so the
        // default handling does not also finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (llEditstudentOne.getVisibility() == View.VISIBLE) {
                onBackPressed();
            } else {
                llEditstudentOne.setVisibility(View.VISIBLE);
                llEditstudentTwo.setVisibility(View.GONE);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initRecycler() {
        rvEditstudentUser.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<CourseUserListBean.ObjBean>(rvEditstudentUser, R.layout.item_userlist) {
            @Override
            protected void setView(CanHolderHelper holderHelper, int position, CourseUserListBean.ObjBean bean) {
                holderHelper.setText(R.id.tv_itemuserlist_name, bean.getName());
                // The age line joins the server's sex label and age. For example, a bean with
                // sexStr 男 and age 6 shows "男 6岁".
                holderHelper.setText(R.id.tv_itemuserlist_age, bean.getSexStr() + " " + bean.getAge() + "岁");
                TextView tvChoose = holderHelper.getTextView(R.id.tv_itemuserlist_choose);
                TextView tvEdit = holderHelper.getTextView(R.id.tv_itemuserlist_edit);
                // The row layout's choose action is hidden here, so rows only offer editing.
                tvChoose.setVisibility(View.GONE);
                // Editing copies the row's values into the form and remembers its id and sex key.
                // Saving in mode 2 then sends them back unchanged unless the user picks new ones.
                tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llEditstudentOne.setVisibility(View.GONE);
                        llEditstudentTwo.setVisibility(View.VISIBLE);
                        userAdd = 2;
                        studentId = bean.getId();
                        sex = bean.getSex();
                        etEditstudentUsername.setText(bean.getName());
                        tvEditstudentUsersex.setText(bean.getSexStr());
                        // The birthday text is shown as the server returned it, and save resends
                        // it as-is unless a new date is picked.
                        tvEditstudentUserbirth.setText(bean.getBirthday());
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper holderHelper) {

            }
        };
        rvEditstudentUser.setAdapter(adapter);
    }

    /**
     * 按类型显示照片、性别、出生日期或类别选择弹窗
     */
    private void showPop(int step) {

        // Each call builds a new dialog. The convert listener runs when the dialog's view is
        // created and reads the step parameter, which this screen passes as 2 for sex and 3 for
        // birthday.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_improveinfo)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout llPhoto = holder.getView(R.id.ll_popimproveinfo_photo);
                        LinearLayout llSex = holder.getView(R.id.ll_popimproveinfo_sex);
                        LinearLayout llBirthday = holder.getView(R.id.ll_popimproveinfo_birthday);
                        LinearLayout llKind = holder.getView(R.id.ll_popimproveinfo_kind);

                        TextView tvCamera = holder.getView(R.id.tv_popimproveinfo_camera);
                        TextView tvAlbum = holder.getView(R.id.tv_popimproveinfo_album);
                        TextView tvPhotocancle = holder.getView(R.id.tv_popimproveinfo_photocancel);

                        TextView tvSexTitle = holder.getView(R.id.tv_popimproveinfo_sex);
                        RecyclerView rvSex = holder.getView(R.id.rv_popimproveinfo_sex);

                        DatePicker dpBirthday = holder.getView(R.id.dp_popimproveinfo);
                        TextView tvBirthdaycancle = holder.getView(R.id.tv_popimproveinfo_birthdaycancle);
                        TextView tvBirthdaychoose = holder.getView(R.id.tv_popimproveinfo_birthdaychoose);

                        RecyclerView rvKind = holder.getView(R.id.rv_popimproveinfo_kind);
                        TextView tvKindcancle = holder.getView(R.id.tv_popimproveinfo_kindcancel);
                        TextView tvKindchoose = holder.getView(R.id.tv_popimproveinfo_kindchoose);

                        // Only the section that matches step is made visible. Any other value
                        // changes no section's visibility.
                        if (step == 1) {
                            llPhoto.setVisibility(View.VISIBLE);
                            llSex.setVisibility(View.GONE);
                            llBirthday.setVisibility(View.GONE);
                            llKind.setVisibility(View.GONE);
                        } else if (step == 2) {
                            llPhoto.setVisibility(View.GONE);
                            llSex.setVisibility(View.VISIBLE);
                            llBirthday.setVisibility(View.GONE);
                            llKind.setVisibility(View.GONE);
                        } else if (step == 3) {
                            llPhoto.setVisibility(View.GONE);
                            llSex.setVisibility(View.GONE);
                            llBirthday.setVisibility(View.VISIBLE);
                            llKind.setVisibility(View.GONE);
                        } else if (step == 4) {
                            llPhoto.setVisibility(View.GONE);
                            llSex.setVisibility(View.GONE);
                            llBirthday.setVisibility(View.GONE);
                            llKind.setVisibility(View.VISIBLE);
                        }

                        //日期选择
                        Calendar calendar = Calendar.getInstance();
                        // Each time the dialog opens, the picker starts at today's date, not at
                        // the birthday already in the form.
                        int initYear = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, which is what DatePicker.init expects, so
                        // no adjustment is needed here.
                        int initMonth = calendar.get(Calendar.MONTH);
                        int initDay = calendar.get(Calendar.DATE);
                        dpBirthday.init(initYear, initMonth, initDay, new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                                // The form is written only when the date is confirmed.
                            }
                        });

                        rvSex.setLayoutManager(new LinearLayoutManager(mContext));
                        // The adapter is created for this dialog's own RecyclerView and replaces
                        // the instance held in the field.
                        sexAdapter = new CanRVAdapter<SexBean.ObjBean>(rvSex, R.layout.item_popsex) {
                            @Override
                            protected void setView(CanHolderHelper holderHelper, int position, SexBean.ObjBean bean) {
                                TextView textView = holderHelper.getTextView(R.id.tv_item_popsex);
                                textView.setText(bean.getName());
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Picking an option stores its key for the request and its
                                        // name for display. For example, choosing 女 sets sex to 0.
                                        sex= bean.getKey();
                                        tvEditstudentUsersex.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper holderHelper) {

                            }
                        };
                        rvSex.setAdapter(sexAdapter);
                        sexAdapter.setList(sexList);


                        tvPhotocancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Tapping the sex section's title closes the dialog without changing the
                        // selection.
                        tvSexTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvBirthdaycancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Confirm writes the picked date to the form and closes the dialog.
                        tvBirthdaychoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getMonth is zero-based, so one is added: picking 5 March 2015
                                // gives "2015-3-5". The parts are not zero-padded.
                                tvEditstudentUserbirth.setText(dpBirthday.getYear()+"-"+(dpBirthday.getMonth()+1)+"-"+dpBirthday.getDayOfMonth());
                                dialog.dismiss();
                            }
                        });
                        tvKindcancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The kind section's confirm button only closes the dialog; it writes
                        // nothing to the form.
                        tvKindchoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)     //dialog外是否可取消
                .setShowBottom(true)     //是否底部显示
                .setAnimStyle(R.style.pop_anim)
                .show(getSupportFragmentManager());

    }


    private void studentSelectAdd() {
        // All three fields must be non-empty before any request is sent. The first empty one,
        // checked in the order name, sex, birthday, is reported and the method returns.
        if (TextUtils.isEmpty(etEditstudentUsername.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(tvEditstudentUsersex.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tvEditstudentUserbirth.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择出生日期");
            return;
        }


        HashMap map = new HashMap();
        map.put("name", etEditstudentUsername.getText().toString());
        // sex is sent as the stored key, not as the label shown in the form.
        map.put("sex", sex);
        map.put("birthday", tvEditstudentUserbirth.getText().toString());

        // The post is asynchronous. On success the form is hidden and the list is fetched again so
        // the new student appears. On failure the form stays open with its values, and the
        // server's message is shown.
        HttpBusiness.getInstance().postMap(mContext, "front/studentSelect/add", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                llEditstudentOne.setVisibility(View.VISIBLE);
                llEditstudentTwo.setVisibility(View.GONE);
                studentSelectList();
            }

            @Override
            public void onError(String resultStr) {
                ToastUtils.showShort(mContext, resultStr);
            }
        });
    }

    private void studentSelectModify() {
        if (TextUtils.isEmpty(etEditstudentUsername.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(tvEditstudentUsersex.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tvEditstudentUserbirth.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择出生日期");
            return;
        }


        HashMap map = new HashMap();
        // studentId comes from the row whose edit action opened the form.
        map.put("id", studentId);
        map.put("name", etEditstudentUsername.getText().toString());
        map.put("sex", sex);
        map.put("birthday", tvEditstudentUserbirth.getText().toString());

        HttpBusiness.getInstance().postMap(mContext, "front/studentSelect/modify", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                llEditstudentOne.setVisibility(View.VISIBLE);
                llEditstudentTwo.setVisibility(View.GONE);
                studentSelectList();
            }

            @Override
            public void onError(String resultStr) {
                ToastUtils.showShort(mContext, resultStr);
            }
        });
    }

    private void studentSelectList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");

        HttpBusiness.getInstance().postMap(mContext, "front/studentSelect/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String resultStr) {
                // The whole response is parsed into CourseUserListBean, and its obj list replaces
                // the adapter's content.
                CourseUserListBean bean = new Gson().fromJson(resultStr, CourseUserListBean.class);
                adapter.setList(bean.getObj());
            }

            @Override
            public void onError(String resultStr) {
                ToastUtils.showShort(mContext, resultStr);
            }
        });
    }


    /**
     * 初始化性别选项
     */
    private void getSex() {
        // The options are built locally rather than fetched: 男 with key 1 and 女 with key 0, in
        // that order, which is also the order the dialog lists them.
        List<SexBean.ObjBean> objBeans = new ArrayList<>();

        SexBean.ObjBean male = new SexBean.ObjBean();
        male.setKey(1);
        male.setName("男");
        SexBean.ObjBean female = new SexBean.ObjBean();
        female.setKey(0);
        female.setName("女");
        objBeans.add(male);
        objBeans.add(female);

        // The options are appended to the shared list, so every dialog adapter created later sees
        // these two.
        sexList.addAll(objBeans);
    }
}
