/*
 * Runs a four-step checkout screen for buying a course or a class: an order summary, a list of the
 * user's students, a form to add or edit a student, and a payment panel. The int field step picks
 * which of the four bound layouts showLayout makes visible. Clicks, the back key and network
 * callbacks move step. Depending on the type extra, classesOrder or courseOrder creates the order,
 * stores its id in payId and starts a payment countdown. payOrder then sends that id and passes
 * the server's reply either to Alipay on a background thread or to the WeChat SDK, while studentId
 * and sex carry the chosen student between the list, the form and the order requests.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CourseUserListBean;
import com.obrito.playdance.bean.PayInfoBean;
import com.obrito.playdance.bean.PayResult;
import com.obrito.playdance.bean.SexBean;
import com.obrito.playdance.bean.WxPayBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.DateUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CreateOrderActivity extends BaseActivity {

    @BindView(R.id.iv_createorder_course)
    ImageView ivCreateorderCourse;
    @BindView(R.id.tv_createorder_coursetitle)
    TextView tvCreateorderCoursetitle;
    @BindView(R.id.tv_createorder_coursetype)
    TextView tvCreateorderCoursetype;
    @BindView(R.id.tv_createorder_coursenum)
    TextView tvCreateorderCoursenum;
    @BindView(R.id.tv_createorder_courseprice)
    TextView tvCreateorderCourseprice;
    @BindView(R.id.tv_createorder_pricetotal)
    TextView tvCreateorderPricetotal;
    @BindView(R.id.et_createorder_username)
    EditText etCreateorderUsername;
    @BindView(R.id.tv_createorder_usersex)
    TextView tvCreateorderUsersex;
    @BindView(R.id.tv_createorder_userbirth)
    TextView tvCreateorderUserbirth;
    @BindView(R.id.tv_createorder_card)
    TextView tvCreateorderCard;
    @BindView(R.id.tv_createorder_two)
    TextView tvCreateorderTwo;
    @BindView(R.id.tv_createorder_username)
    TextView tvCreateorderUsername;
    @BindView(R.id.tv_createorder_userage)
    TextView tvCreateorderUserage;
    @BindView(R.id.rv_createorder_user)
    RecyclerView rvCreateorderUser;
    @BindView(R.id.ll_createorder_card)
    LinearLayout llCreateorderCard;
    @BindView(R.id.ll_createorder_user)
    LinearLayout llCreateorderUser;
    @BindViews({R.id.ll_createorder_one, R.id.ll_createorder_two, R.id.ll_createorder_three, R.id.ll_createorder_four})
    List<LinearLayout> layouts;
    @BindView(R.id.ll_createorder_useradd)
    LinearLayout llCreateorderUseradd;
    @BindView(R.id.tv_createorder_payprice)
    TextView tvCreateorderPayprice;
    @BindView(R.id.rg_createorder_pay)
    RadioGroup rgCreateorderPay;
    @BindView(R.id.tv_createorder_paycourse)
    TextView tvCreateorderPaycourse;
    @BindView(R.id.tv_createorder_paypriceall)
    TextView tvCreateorderPaypriceall;
    @BindView(R.id.tv_createorder_paytime)
    TextView tvCreateorderPaytime;
    /**
     * Id of the item being bought; it is sent as classesId when type is 1 and as courseId
     * otherwise, and is 0 when the extra is absent.
     */
    private int id;
    /**
     * Chooses the order endpoint in onViewClicked: 1 calls classesOrder, and any other value,
     * including the default 0, calls courseOrder.
     */
    private int type;
    private String picUrl;
    private String courseName;
    /**
     * Sent only by classesOrder, as classesPriceId.
     */
    private int priceId;
    /**
     * Shown with a ¥ prefix by plain string concatenation, so 199.0 displays as "¥199.0". It is
     * also sent unchanged as the order amount.
     */
    private double price;
    private int courseGiven;
    private String courseTime;
    private String courseType;
    /**
     * Index into layouts, from 0 to 3: 0 is the starting layout, 1 is entered to browse students,
     * 2 holds the add or edit form, and 3 is entered once an order exists.
     */
    private int step;//步骤
    private CanRVAdapter adapter;
    private int payType = 1;//支付方式1-支付宝；2-微信
    /**
     * Order id returned by classesOrder or courseOrder. payOrder sends it as id, so pressing pay
     * before an order is created sends 0.
     */
    private int payId;
    /**
     * Student sent with the order and used as the id in studentSelectModify. It is set by
     * studentSelectList to the first student and by a row's choose or edit button, and it keeps
     * its earlier value when the list comes back empty.
     */
    private int studentId;
    /**
     * Sex key sent by studentSelectAdd and studentSelectModify. It is 1 or 0 when picked in the
     * sex popup (see getSex), or the bean's value when a student is chosen or edited.
     */
    private int sex;
    /**
     * 1 makes the save button call studentSelectAdd and 2 makes it call studentSelectModify; it is
     * set by whichever button opened the form.
     */
    private int userAdd;
    private CanRVAdapter sexAdapter;
    /**
     * Filled by getSex in initData and handed to each new sex adapter that showPop builds.
     */
    private List<SexBean.ObjBean> sexList = new ArrayList<>();
    /**
     * Countdown for the latest order's remaining payment time, kept so onDestroy can cancel it.
     */
    private CountDownTimer payTimer;

    //支付宝支付
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Receives the Alipay result string posted by toAlipay's worker thread; what 1 is the
            // only code handled. The handler is created while the activity is constructed on the
            // main thread, so toasts and navigation here run on that thread.
            switch (msg.what) {
                case 1: {
                    Log.d("alipay", (String) msg.obj);
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultMemo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success shows a toast and closes the screen.
                        ToastUtils.showShort(mContext, "支付成功");
                        onBackPressed();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort(mContext, resultMemo);
                    } else {
                        ToastUtils.showShort(mContext, resultMemo);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_order);
    }

    @Override
    public void initView() {
        // Missing extras fall back to 0 for numbers and null for strings. A null courseType is
        // concatenated below as the text "null".
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        priceId = getIntent().getIntExtra("priceId", 0);
        price = getIntent().getDoubleExtra("price", 0);
        courseGiven = getIntent().getIntExtra("courseGiven", 0);
        courseName = getIntent().getStringExtra("courseName");
        picUrl = getIntent().getStringExtra("picUrl");
        courseTime = getIntent().getStringExtra("courseTime");
        courseType = getIntent().getStringExtra("courseType");
        tvCreateorderPayprice.setText("¥" + price);
        tvCreateorderPaypriceall.setText("¥" + price);
        tvCreateorderCourseprice.setText("¥" + price);
        tvCreateorderPricetotal.setText("¥" + price);
        tvCreateorderCoursetitle.setText(courseName);
        // Type and hours are joined with two spaces, so courseType "Jazz" with courseTime "12"
        // shows "Jazz  12课时".
        tvCreateorderCoursetype.setText(courseType + "  " + courseTime + "课时");
        tvCreateorderPaycourse.setText(courseType + "  " + courseTime + "课时");
        // A courseGiven of 0 hides the bonus-hours line; any other value shows it, e.g. 2 becomes
        // "赠送2课时".
        if (courseGiven == 0) {
            tvCreateorderCoursenum.setVisibility(View.GONE);
        } else {
            tvCreateorderCoursenum.setText("赠送" + courseGiven + "课时");
        }
        tvCreateorderPricetotal.setText("¥" + price);
        Glide.with(mContext).load(picUrl).into(ivCreateorderCourse);
        // Starts on layout 0. The student list is fetched later, in initData.
        step = 0;
        showLayout();
        initRecycler();
        // Keeps payType in step with the radio group, and payOrder reads it when pay is pressed.
        // Until a button is checked, payType keeps its default of 1.
        rgCreateorderPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_createorder_alipay:
                        payType = 1;
                        break;
                    case R.id.rb_createorder_wechatpay:
                        payType = 2;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads students at once so the summary can show a preselected student, and fills sexList
        // before any sex popup opens.
        studentSelectList();
        getSex();
    }

    @OnClick({R.id.tv_createorder_oneback, R.id.tv_createorder_two, R.id.tv_createorder_threeback, R.id.ll_createorder_user
            , R.id.tv_createorder_fourback, R.id.tv_createorder_topay, R.id.tv_createorder_pay, R.id.ll_createorder_useradd, R.id.iv_createorder_twoback, R.id.tv_createorder_usersex
            , R.id.tv_createorder_userbirth, R.id.tv_createorder_usersave, R.id.ll_createorder_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_createorder_oneback:
                onBackPressed();
                break;
            // Opens the form in add mode and blanks the three fields, so the empty checks in
            // studentSelectAdd catch anything not entered again.
            case R.id.tv_createorder_two:
                step = 2;
                showLayout();
                userAdd = 1;
                etCreateorderUsername.setText("");
                tvCreateorderUsersex.setText("");
                tvCreateorderUserbirth.setText("");
                break;
            case R.id.tv_createorder_threeback:
                step = 1;
                showLayout();
                break;
            // Tapping the selected-student row opens the list and reloads it from the server; the
            // add row below does the same.
            case R.id.ll_createorder_user:
                step = 1;
                showLayout();
                studentSelectList();
                break;
            case R.id.ll_createorder_useradd:
                step = 1;
                showLayout();
                studentSelectList();
                break;
            // Leaving after an order exists opens the order list, then closes this screen.
            case R.id.tv_createorder_fourback:
                startActivity(new Intent(mContext, MyOrderActivity.class));
                onBackPressed();
                break;
            // Only creates the order. Its success callback moves to step 3, and paying is a
            // separate press of tv_createorder_pay.
            case R.id.tv_createorder_topay:
                if (type == 1) {
                    classesOrder();
                } else {
                    courseOrder();
                }
                break;
            case R.id.tv_createorder_pay:
                payOrder();
                break;
            case R.id.iv_createorder_twoback:
                step = 0;
                showLayout();
                break;
            case R.id.tv_createorder_usersex:
                showPop(2);
                break;
            case R.id.tv_createorder_userbirth:
                showPop(3);
                break;
            // userAdd decides between creating and updating a student. Both paths first check the
            // same three fields.
            case R.id.tv_createorder_usersave:
                if (userAdd == 1) {
                    studentSelectAdd();
                } else {
                    studentSelectModify();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the on-screen back buttons: step 3 leaves for MyOrderActivity, step 2 returns to
        // step 1, step 1 returns to step 0, and step 0 closes the screen. Returning true consumes
        // the key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (step > 0) {
                if (step == 3) {
                    startActivity(new Intent(mContext, MyOrderActivity.class));
                    onBackPressed();
                } else if (step == 2) {
                    step = 1;
                    showLayout();
                } else {
                    step = 0;
                    showLayout();
                }
            } else {
                onBackPressed();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showLayout() {
        // When step is 0 to 3, exactly one layout is visible; any other value hides all four.
        for (int i = 0; i < layouts.size(); i++) {
            if (i == step) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCreateorderUser.setLayoutManager(linearLayoutManager);
        // Each row shows the name, then sex text and age, e.g. "男 8岁". Clicks go through the row's
        // choose and edit text views rather than the whole item.
        adapter = new CanRVAdapter<CourseUserListBean.ObjBean>(rvCreateorderUser, R.layout.item_userlist) {
            @Override
            protected void setView(CanHolderHelper holder, int position, final CourseUserListBean.ObjBean bean) {
                holder.setText(R.id.tv_itemuserlist_name, bean.getName());
                holder.setText(R.id.tv_itemuserlist_age, bean.getSexStr() + " " + bean.getAge() + "岁");
                TextView chooseText = holder.getTextView(R.id.tv_itemuserlist_choose);
                TextView editText = holder.getTextView(R.id.tv_itemuserlist_edit);
                // Choose returns to step 0 and makes this student the one the order uses. It
                // updates the summary row and hides the add row, since a student now exists.
                chooseText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        step = 0;
                        showLayout();
                        studentId = bean.getId();
                        sex = bean.getSex();
                        llCreateorderUseradd.setVisibility(View.GONE);
                        llCreateorderUser.setVisibility(View.VISIBLE);
                        tvCreateorderUsername.setText(bean.getName());
                        tvCreateorderUserage.setText(bean.getSexStr() + " " + bean.getAge() + "岁");
                    }
                });
                // Edit opens the form in modify mode, prefilled from the bean, so saving calls
                // studentSelectModify with this bean's id.
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        step = 2;
                        showLayout();
                        userAdd = 2;
                        studentId = bean.getId();
                        sex = bean.getSex();
                        etCreateorderUsername.setText(bean.getName());
                        tvCreateorderUsersex.setText(bean.getSexStr());
                        tvCreateorderUserbirth.setText(bean.getBirthday());
                    }
                });
            }

            // Row clicks are handled by the two text views set up in setView, so no item-level
            // listener is added.
            @Override
            protected void setItemListener(CanHolderHelper holder) {

            }
        };
        rvCreateorderUser.setAdapter(adapter);
    }

    /**
     * One dialog layout serves several pickers; the argument decides which section is visible, and
     * this screen passes 2 for sex and 3 for birthday. The dialog opens from the bottom and closes
     * on an outside tap, which leaves the form values unchanged.
     */
    private void showPop(final int type) {
        NiceDialog.init().setLayoutId(R.layout.pop_improveinfo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout photoLayout = holder.getView(R.id.ll_popimproveinfo_photo);
                        LinearLayout sexLayout = holder.getView(R.id.ll_popimproveinfo_sex);
                        LinearLayout birthLayout = holder.getView(R.id.ll_popimproveinfo_birthday);
                        LinearLayout kindLayout = holder.getView(R.id.ll_popimproveinfo_kind);
                        TextView cameraText = holder.getView(R.id.tv_popimproveinfo_camera);
                        TextView photoText = holder.getView(R.id.tv_popimproveinfo_album);
                        TextView photoCancelText = holder.getView(R.id.tv_popimproveinfo_photocancel);
                        TextView sexText = holder.getView(R.id.tv_popimproveinfo_sex);
                        RecyclerView sexRecycle = holder.getView(R.id.rv_popimproveinfo_sex);
                        DatePicker birthDatePicker = holder.getView(R.id.dp_popimproveinfo);
                        TextView birthChancel = holder.getView(R.id.tv_popimproveinfo_birthdaycancle);
                        TextView birthchoose = holder.getView(R.id.tv_popimproveinfo_birthdaychoose);
                        RecyclerView kindRecycle = holder.getView(R.id.rv_popimproveinfo_kind);
                        TextView kindCancel = holder.getView(R.id.tv_popimproveinfo_kindcancel);
                        TextView kindChoose = holder.getView(R.id.tv_popimproveinfo_kindchoose);
                        if (type == 1) {
                            photoLayout.setVisibility(View.VISIBLE);
                            sexLayout.setVisibility(View.GONE);
                            birthLayout.setVisibility(View.GONE);
                            kindLayout.setVisibility(View.GONE);
                        } else if (type == 2) {
                            photoLayout.setVisibility(View.GONE);
                            sexLayout.setVisibility(View.VISIBLE);
                            birthLayout.setVisibility(View.GONE);
                            kindLayout.setVisibility(View.GONE);
                        } else if (type == 3) {
                            photoLayout.setVisibility(View.GONE);
                            sexLayout.setVisibility(View.GONE);
                            birthLayout.setVisibility(View.VISIBLE);
                            kindLayout.setVisibility(View.GONE);
                        } else if (type == 4) {
                            photoLayout.setVisibility(View.GONE);
                            sexLayout.setVisibility(View.GONE);
                            birthLayout.setVisibility(View.GONE);
                            kindLayout.setVisibility(View.VISIBLE);
                        }
                        Calendar calendar = Calendar.getInstance();
                        int imyear = calendar.get(Calendar.YEAR);
                        int immonth = calendar.get(Calendar.MONTH);
                        int imday = calendar.get(Calendar.DAY_OF_MONTH);
                        // The picker starts at today. Only pressing choose writes the birthday
                        // text; cancel leaves it unchanged.
                        birthDatePicker.init(imyear, immonth, imday, null);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        sexRecycle.setLayoutManager(manager);
                        // A new adapter is built each time the dialog opens; it replaces the
                        // sexAdapter field and lists the shared sexList.
                        sexAdapter = new CanRVAdapter<SexBean.ObjBean>(sexRecycle, R.layout.item_popsex) {
                            @Override
                            protected void setView(CanHolderHelper holder, int position, final SexBean.ObjBean bean) {
                                final TextView sexText = holder.getTextView(R.id.tv_item_popsex);
                                sexText.setText(bean.getName());
                                sexText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The label goes into the form text that save checks for
                                        // emptiness, and the key into the sex value that save
                                        // sends.
                                        sex = bean.getKey();
                                        tvCreateorderUsersex.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper holder) {
                            }
                        };
                        sexRecycle.setAdapter(sexAdapter);
                        sexAdapter.setList(sexList);
                        photoCancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // This is the dialog's own sex header, declared above; the sexText inside
                        // the adapter's setView is a separate per-row view that hides it only
                        // within that method. Tapping the header just closes the dialog.
                        sexText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        birthChancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        birthchoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The month is zero-based, hence +1. The result has no padding:
                                // 5 March 2015 becomes "2015-3-5".
                                tvCreateorderUserbirth.setText(birthDatePicker.getYear() + "-" + (birthDatePicker.getMonth() + 1) + "-" + birthDatePicker.getDayOfMonth());
                                dialog.dismiss();
                            }
                        });
                        kindCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Choosing in the kind section only closes the dialog; nothing is read
                        // from kindRecycle.
                        kindChoose.setOnClickListener(new View.OnClickListener() {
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
     * Builds the two sex options locally: key 1 labelled 男 and key 0 labelled 女. Each call appends
     * another two entries to sexList.
     */
    private void getSex() {
        List<SexBean.ObjBean> list = new ArrayList<SexBean.ObjBean>();
        SexBean.ObjBean bean1 = new SexBean.ObjBean();
        bean1.setKey(1);
        bean1.setName("男");
        SexBean.ObjBean bean2 = new SexBean.ObjBean();
        bean2.setKey(0);
        bean2.setName("女");
        list.add(bean1);
        list.add(bean2);
        sexList.addAll(list);
    }

    /**
     * Creates a class order for the chosen student at the intent price. On success it reads the
     * order's createTime, derives the payment deadline, starts the countdown, keeps the order id
     * and moves to step 3.
     */
    private void classesOrder() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("classesId", id);
        map.put("classesPriceId", priceId);
        map.put("studentId", studentId);
        map.put("amount", price);
        map.put("ticketId", "");
        map.put("ticketPrice", "");
        HttpBusiness.getInstance().postMap(mContext, "front/order/classesOrder", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PayInfoBean orderInfoBean = new Gson().fromJson(result, PayInfoBean.class);
                long timeStrToSecond = DateUtil.getTimeStrToSecond(orderInfoBean.getObj().getCreateTime());
                // The DateUtil value is compared with System.currentTimeMillis, so it is used as
                // epoch milliseconds, and 30 * 60 * 1000 = 1,800,000 ms adds a 30-minute window.
                // An order created 10 minutes ago gives diffTime 1,200,000 ms, so the countdown
                // starts at 20 minutes.
                long diffTime = (timeStrToSecond + (30 * 60 * 1000)) - System.currentTimeMillis();
                // An order already past its window starts no timer, so the paytime text stays as
                // it was, but the screen still moves to step 3.
                if (diffTime > 0) {
                    CountDownTimer timer = new CountDownTimer(diffTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long second = millisUntilFinished / 1000;
                            // Above 60 seconds the text shows minutes:seconds without padding, so
                            // 125 s shows "2:5". At 60 seconds and below it shows only seconds, so
                            // 60 shows "60".
                            if (second > 60) {
                                tvCreateorderPaytime.setText("剩余支付时间 " + second / 60 + ":" + second % 60);
                            } else {
                                tvCreateorderPaytime.setText("剩余支付时间 " + second);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    timer.start();
                    // Only the newest timer is kept, and payTimer is what onDestroy cancels.
                    payTimer = timer;
                }
                // payOrder reads this id, so paying depends on this request having succeeded
                // first.
                payId = orderInfoBean.getObj().getId();
                step = 3;
                showLayout();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same flow as classesOrder, with the same 30-minute countdown and move to step 3. It posts to
     * the course endpoint and sends courseId but no price id.
     */
    private void courseOrder() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("courseId", id);
        map.put("amount", price);
        map.put("studentId", studentId);
        map.put("ticketId", "");
        map.put("ticketPrice", "");
        HttpBusiness.getInstance().postMap(mContext, "front/order/courseOrder", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                PayInfoBean orderInfoBean = new Gson().fromJson(result, PayInfoBean.class);
                long timeStrToSecond = DateUtil.getTimeStrToSecond(orderInfoBean.getObj().getCreateTime());
                long diffTime = (timeStrToSecond + (30 * 60 * 1000)) - System.currentTimeMillis();
                if (diffTime > 0) {
                    CountDownTimer timer = new CountDownTimer(diffTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long second = millisUntilFinished / 1000;
                            if (second > 60) {
                                tvCreateorderPaytime.setText("剩余支付时间 " + second / 60 + ":" + second % 60);
                            } else {
                                tvCreateorderPaytime.setText("剩余支付时间 " + second);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    timer.start();
                    payTimer = timer;
                }
                payId = orderInfoBean.getObj().getId();
                step = 3;
                showLayout();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * payType is 1 for Alipay, which uses the server's payInfo string, and 2 for WeChat. The value
     * sent is also the one used in onSuccess, so changing the radio choice mid-request does not
     * change which branch runs.
     */
    private void payOrder() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", payId);
        final int requestPayType = payType;
        map.put("payType", requestPayType);
        HttpBusiness.getInstance().postMap(mContext, "front/order/payOrder", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The Alipay branch needs only payInfo. The WeChat branch dereferences the nested
                // weChatPay object, so the reply must contain it whenever payType 2 was sent.
                PayInfoBean payInfoBean = new Gson().fromJson(result, PayInfoBean.class);
                if (requestPayType == 1) {
                    toAlipay(payInfoBean.getObj().getPayInfo());
                } else {
                    // Copies the five server-signed fields into a WxPayBean, which startWechatPay
                    // maps onto a PayReq.
                    WxPayBean wxPay = new WxPayBean();
                    wxPay.setPrepayid(payInfoBean.getObj().getWeChatPay().getPrepayid());
                    wxPay.setPartnerid(payInfoBean.getObj().getWeChatPay().getPartnerid());
                    wxPay.setNoncestr(payInfoBean.getObj().getWeChatPay().getNoncestr());
                    wxPay.setSign(payInfoBean.getObj().getWeChatPay().getSign());
                    wxPay.setTimestamp(payInfoBean.getObj().getWeChatPay().getTimestamp());
                    startWechatPay(wxPay);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Checks name, sex and birthday in that order and stops at the first empty one with its own
     * toast. On success it returns to the list and reloads it, which selects the first student
     * again.
     */
    private void studentSelectAdd() {
        if (TextUtils.isEmpty(etCreateorderUsername.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(tvCreateorderUsersex.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tvCreateorderUserbirth.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择出生日期");
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", etCreateorderUsername.getText().toString());
        // The sex key is sent as stored; the form text is only checked for emptiness, so the key
        // is whatever the last popup pick or edited bean set.
        map.put("sex", sex);
        // The birthday is sent as the displayed text: either the unpadded year-month-day written
        // by the date picker, or the bean's own birthday string when editing.
        map.put("birthday", tvCreateorderUserbirth.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/studentSelect/add", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                step = 1;
                showLayout();
                studentSelectList();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same checks and follow-up as studentSelectAdd, and it also sends the id of the student being
     * edited, taken from studentId as set by the edit button.
     */
    private void studentSelectModify() {
        if (TextUtils.isEmpty(etCreateorderUsername.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(tvCreateorderUsersex.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tvCreateorderUserbirth.getText().toString())) {
            ToastUtils.showShort(mContext, "请选择出生日期");
            return;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", studentId);
        map.put("name", etCreateorderUsername.getText().toString());
        map.put("sex", sex);
        map.put("birthday", tvCreateorderUserbirth.getText().toString());
        HttpBusiness.getInstance().postMap(mContext, "front/studentSelect/modify", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                step = 1;
                showLayout();
                studentSelectList();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Reloads the student list into the adapter and preselects the first student. Each successful
     * reload replaces studentId with the first entry's id, so a choice made with a row's choose
     * button is replaced by a later reload.
     */
    private void studentSelectList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/studentSelect/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                CourseUserListBean bean = new Gson().fromJson(result, CourseUserListBean.class);
                adapter.setList(bean.getObj());
                // With at least one student, the summary shows the first one. An empty list shows
                // the add row instead and leaves studentId unchanged.
                if (bean.getObj().size() > 0) {
                    llCreateorderUseradd.setVisibility(View.GONE);
                    llCreateorderUser.setVisibility(View.VISIBLE);
                    studentId = bean.getObj().get(0).getId();
                    tvCreateorderUsername.setText(bean.getObj().get(0).getName());
                    tvCreateorderUserage.setText(bean.getObj().get(0).getSexStr() + " " + bean.getObj().get(0).getAge() + "岁");
                } else {
                    llCreateorderUseradd.setVisibility(View.VISIBLE);
                    llCreateorderUser.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * PayTask.pay returns only when the Alipay flow has ended, so it runs on a new thread. Its
     * result string goes back to the main thread as message what 1 through mHandler.
     */
    public void toAlipay(final String payinfo){
        final String orderInfo = payinfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CreateOrderActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The WeChat flow has no result callback in this class; the screen closes only when a
     * "WechatPay" string arrives through this event hook.
     */
    @Override
    public void doEventBus(String result) {
        if (result.equals("WechatPay")) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to tvCreateorderPaytime after the activity is gone.
        // A timer exists only if an order was created inside its 30-minute window.
        if (payTimer != null) {
            payTimer.cancel();
        }
        super.onDestroy();
    }

    //微信支付
    private void startWechatPay(WxPayBean wxPayBean) {
        // Registers with the SDK under the app id before sending. The PayReq takes its fields from
        // the server-signed data, with packageValue fixed to "Sign=WXPay" as the WeChat SDK
        // expects for app payments. sendReq only hands the request to WeChat, and the outcome is
        // not returned here.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");
        wxapi.registerApp("WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "WECHAT_APP_ID";
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        wxapi.sendReq(request);
    }
}
