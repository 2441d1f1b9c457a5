/*
 * Shows one staff member's detail page, fetches their statistics and lets the user hand that
 * member's work over to a colleague. The "type" argument (1, 2 or 3) picks the counter labels in
 * initView, the statistics and colleague-list endpoints in lazyLoad, the tabs in initViewPager and
 * the transfer endpoint. A successful statistics response fills the header, stores the ids and
 * counts later steps need, requests the colleague list and builds the pager. The transfer dialog,
 * the tabs and the income screen all read those stored fields, so they depend on the statistics
 * response having arrived.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.AdviserIncomeActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.BrandTeacherListBean;
import com.obrito.playdance.bean.TeacherDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.MyPagerAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built through newInstance with a Bundle; initView, lazyLoad and the click handler are all driven
 * by the "type" value read from that Bundle.
 */
public class BrandTeacherinfoFragment extends BaseFragment {

    /**
     * Pager holding the two tab fragments that initViewPager creates after the statistics
     * response.
     */
    @BindView(R.id.vp_brandteacher_info)
    ViewPager vp_brandteacher_info;
    /**
     * Tab strip bound to the pager with the same titles, so each label matches the fragment at
     * that index.
     */
    @BindView(R.id.stl_brandteacher_info)
    SlidingTabLayout stl_brandteacher_info;

    private MyPagerAdapter mAdapter;
    /**
     * Tab fragments, appended in initViewPager in the same order as mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays null until initViewPager runs for type 1, 2 or 3.
     */
    private String[] mTitles;


    @BindView(R.id.civ_teacherinfo_head)
    CircleImageView civTeacherinfoHead;
    @BindView(R.id.tv_teacherinfo_name)
    TextView tvTeacherinfoName;
    @BindView(R.id.tv_teacherinfo_level)
    TextView tvTeacherinfoLevel;
    @BindView(R.id.tv_teacherinfo_exchange)
    TextView tvTeacherinfoExchange;
    @BindView(R.id.ll_teacherinfo_one)
    LinearLayout llTeacherinfoOne;
    @BindView(R.id.tv_teacherinfo_onevalue)
    TextView tvTeacherinfoOnevalue;
    @BindView(R.id.tv_teacherinfo_onetitle)
    TextView tvTeacherinfoOnetitle;
    @BindView(R.id.ll_teacherinfo_two)
    LinearLayout llTeacherinfoTwo;
    @BindView(R.id.tv_teacherinfo_twovalue)
    TextView tvTeacherinfoTwovalue;
    @BindView(R.id.tv_teacherinfo_twotitle)
    TextView tvTeacherinfoTwotitle;
    @BindView(R.id.ll_teacherinfo_three)
    LinearLayout llTeacherinfoThree;
    @BindView(R.id.tv_teacherinfo_threevalue)
    TextView tvTeacherinfoThreevalue;
    @BindView(R.id.tv_teacherinfo_threetitle)
    TextView tvTeacherinfoThreetitle;

    /**
     * Made visible only for type 3, next to the two amounts that open the income screen when
     * tapped.
     */
    @BindView(R.id.iv_teacherinfo_onevalue)
    ImageView ivTeacherinfoOnevalue;
    @BindView(R.id.iv_teacherinfo_twovalue)
    ImageView ivTeacherinfoTwovalue;

    /**
     * Recreated every time the transfer dialog is built; each row's click handler calls it to
     * redraw the selection marks.
     */
    private CanRVAdapter teacherAapter;

    private int type; //1为导师详情 2为班主任详情 3为顾问详情
    private int skipType; //为2时隐藏移交按钮
    /**
     * Filled from the user id in the type 1 statistics response and passed to both type 1 tabs.
     */
    private int teacherId;
    private int recordId;
    /**
     * Read from the arguments (default 1); sent as "id" to the statistics endpoint and used by the
     * list calls to leave out entries whose id equals it.
     */
    private int id;
    /**
     * Filled from the user id in the type 2 statistics response and passed to both type 2 tabs.
     */
    private int chargeId;
    /**
     * Set by all three statistics handlers; sent as "userId" to the income screen and passed to
     * the type 3 tabs.
     */
    private int aUid;  //顾问使用的ID

    /**
     * Counts quoted in the transfer dialog text: courseNum for type 1, classNum for type 2, subNum
     * and teamNum for type 3; each stays 0 until its statistics response arrives.
     */
    private int courseNum;
    private int classNum;
    private int subNum;
    private int teamNum;

    /**
     * Id of the colleague picked in the dialog; 0 means nobody is picked and confirm refuses. It
     * is kept after the dialog closes, so reopening keeps the earlier pick.
     */
    private int exchangeId;
    /**
     * Colleagues who can receive the work, appended by whichever list call the type selects; the
     * response arrives asynchronously, so opening the dialog earlier shows only what has been
     * added so far.
     */
    private List<BrandTeacherListBean.ObjBean.ListBean> teacherList = new ArrayList<>();

    /**
     * The bundle is read in initView for "type", "skipType" and "id".
     */
    public static BrandTeacherinfoFragment newInstance(Bundle bundle) {
        BrandTeacherinfoFragment fragment = new BrandTeacherinfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected int setContentViewById() {
        return R.layout.fragment_brand_teacherinfo;
    }

    /**
     * Each argument defaults to 1 when absent, so a missing "type" behaves as type 1.
     */
    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type", 1);
        skipType = getArguments().getInt("skipType", 1);
        id = getArguments().getInt("id", 1);
        // With skipType 2 the exchange button is hidden, which leaves no way to open the transfer
        // dialog.
        if (skipType == 2) {
            tvTeacherinfoExchange.setVisibility(View.GONE);
        }

        // Relabels the three counters per type; type 3 hides the third block and shows the two
        // images. Any other value keeps the layout's own labels.
        switch (type) {
            case 1:
                tvTeacherinfoOnetitle.setText("累计上课");
                tvTeacherinfoTwotitle.setText("续课率");
                tvTeacherinfoThreetitle.setText("评价");

                break;
            case 2:
                tvTeacherinfoOnetitle.setText("管理班级");
                tvTeacherinfoTwotitle.setText("续课金额");
                tvTeacherinfoThreetitle.setText("续课率");
                break;
            case 3:
                llTeacherinfoThree.setVisibility(View.GONE);
                tvTeacherinfoOnetitle.setText("总业绩");
                tvTeacherinfoTwotitle.setText("本月业绩");

                ivTeacherinfoOnevalue.setVisibility(View.VISIBLE);
                ivTeacherinfoTwovalue.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Chooses the statistics request by type; for a value outside 1–3 nothing is sent, so the
     * pager never gets an adapter.
     */
    @Override
    protected void lazyLoad() {
        switch (type) {
            case 1:
                teacherStatistics();
                break;
            case 2:
                chargeStatistics();
                break;
            case 3:
                adviserStatistics();
                break;
        }
    }


    /**
     * The two value texts open the income screen only for type 3, and tapping before the
     * statistics arrive sends aUid as 0.
     */
    @OnClick({R.id.tv_teacherinfo_exchange, R.id.tv_teacherinfo_onevalue, R.id.tv_teacherinfo_twovalue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_teacherinfo_exchange:
                showPop();
                break;
            case R.id.tv_teacherinfo_onevalue:
            case R.id.tv_teacherinfo_twovalue:
                if (type == 3) {
                    Intent intent = new Intent(mContext, AdviserIncomeActivity.class);
                    intent.putExtra("userId", aUid);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Called only from a statistics success handler, after teacherId, chargeId or aUid is set,
     * because each tab fragment is built with that id. Each tab also receives a fixed numeric
     * mode.
     */
    private void initViewPager() {
        switch (type) {
            case 1:
                mTitles = new String[]{"班级", "课程"};
                mFragments.add(CmineItemFragment.newInstance(61, teacherId));        //班级
                mFragments.add(CmineItemFragment.newInstance(62, teacherId));        //课程
                break;
            case 2:
                mTitles = new String[]{"班级", "课程"};
                mFragments.add(CmineItemFragment.newInstance(71, chargeId));        //班级
                mFragments.add(CmineItemFragment.newInstance(72, chargeId));        //课程
                break;
            case 3:
                mTitles = new String[]{"直邀", "团队"};
                mFragments.add(PartnerFragment.newInstance(5, aUid));
                mFragments.add(PartnerFragment.newInstance(6, aUid));
                break;
        }

        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vp_brandteacher_info.setAdapter(mAdapter);
        stl_brandteacher_info.setViewPager(vp_brandteacher_info, mTitles);
    }

    //任务移交弹窗
    private void showPop() {

        // Bottom-anchored dialog, dismissed by an outside touch. It reuses a shared layout, hiding
        // its student block and showing the description line, and is shown through the child
        // fragment manager.
        NiceDialog.init().setLayoutId(R.layout.pop_create_experience).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tvTitle = holder.getView(R.id.tv_pop_experience_title);
                TextView tvCancel = holder.getView(R.id.tv_pop_experience_cancel);
                TextView tvConfirm = holder.getView(R.id.tv_pop_experience_confirm);
                TextView tvDesc = holder.getView(R.id.tv_pop_experience_desc);
                RecyclerView recyclerView = holder.getView(R.id.rv_pop_experience);
                LinearLayout llStudnet = holder.getView(R.id.ll_pop_experience_student);
                llStudnet.setVisibility(View.GONE);
                tvDesc.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                tvTitle.setText("任务移交");
                // Only the selected type's count is quoted, for example type 2 with classNum 4
                // reads "将管理的4个班级移交给以下班主任".
                switch (type) {
                    case 1:
                        tvDesc.setText("将待上的" + courseNum + "节课移交给以下导师");
                        break;
                    case 2:
                        tvDesc.setText("将管理的" + classNum + "个班级移交给以下班主任");
                        break;
                    case 3:
                        tvDesc.setText("将直邀" + subNum + "名 团队" + teamNum + "名会员移交给以下课程顾问");
                        break;
                }

                // Rows show only the nickname and the choose mark; the thumbnail and leave label
                // are hidden.
                teacherAapter = new CanRVAdapter<BrandTeacherListBean.ObjBean.ListBean>(recyclerView, R.layout.item_student_signin) {
                    @Override
                    protected void setView(CanHolderHelper helper, int position, BrandTeacherListBean.ObjBean.ListBean bean) {
                        helper.setText(R.id.tv_item_studentsignin_name, bean.getNickName());

                        LinearLayout llItemcontent = helper.getView(R.id.ll_item_studentsignin);
                        ImageView ivThumb = helper.getView(R.id.iv_item_studentsignin);
                        TextView tvLeave = helper.getView(R.id.tv_item_studentsignin_leave);
                        ImageView ivChoose = helper.getView(R.id.iv_item_studentsignin_choose);
                        ivThumb.setVisibility(View.GONE);
                        tvLeave.setVisibility(View.GONE);
                        // The mark follows each bean's choose flag, which the row click below
                        // keeps set on at most one entry.
                        if (bean.isChoose()) {
                            ivChoose.setVisibility(View.VISIBLE);
                        } else {
                            ivChoose.setVisibility(View.GONE);
                        }

                        // Tapping a row stores its bean id as exchangeId and sets choose on only
                        // the row at this position. For three rows, tapping the second gives
                        // false, true, false. notifyDataSetChanged then rebinds every row,
                        // refreshing the marks and the positions the listeners capture.
                        llItemcontent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exchangeId = bean.getId();
                                for (int i = 0; i < teacherList.size(); i++) {
                                    if (i == position) {
                                        teacherList.get(i).setChoose(true);
                                    } else {
                                        teacherList.get(i).setChoose(false);
                                    }
                                }
                                teacherAapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    protected void setItemListener(CanHolderHelper helper) {

                    }
                };
                recyclerView.setAdapter(teacherAapter);
                // The list is handed over after the adapter is attached, so rows are drawn from
                // whatever colleagues have arrived by now.
                teacherAapter.setList(teacherList);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Confirm rejects an empty pick with a toast and keeps the dialog open. Otherwise
                // it sends the transfer for the current type and closes the dialog at once; the
                // result comes later as a toast.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exchangeId == 0) {
                            ToastUtils.showShort(mContext, "请选择移交对象");
                            return;
                        }
                        switch (type) {
                            case 1:
                                teacherTransfer();
                                break;
                            case 2:
                                chargeTransfer();
                                break;
                            case 3:
                                adviserTransfer();
                                break;
                        }
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true).setShowBottom(true).setAnimStyle(R.style.pop_anim).show(getChildFragmentManager());

    }

    /**
     * Posts the argument id for type 1. On success it stores ids and courseNum, fills all three
     * counters, then starts the colleague list request and builds the tabs. The list request runs
     * on its own, so the tabs may appear before the colleagues arrive.
     */
    private void teacherStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/statistics", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TeacherDetailBean bean = new Gson().fromJson(response, TeacherDetailBean.class);

                teacherId = bean.getObj().getUserId();
                // recordId takes the record id, which the transfer calls send as "id", while
                // teacherId, chargeId and aUid take getUserId() for the tabs and the income screen.
                recordId = bean.getObj().getId();
                aUid = bean.getObj().getUserId();
                // The same total is shown in the first counter, for example 15 gives "15节课".
                courseNum = bean.getObj().getClassAlreadyTotal();

                tvTeacherinfoName.setText(bean.getObj().getNickName());
                tvTeacherinfoLevel.setText(bean.getObj().getCreateTime() + "任职  " + bean.getObj().getLevelStr());
                tvTeacherinfoOnevalue.setText(bean.getObj().getClassAlreadyTotal() + "节课");
                // For example 12 students and 80 percent give "12名学员  80%续课".
                tvTeacherinfoTwovalue.setText(bean.getObj().getContinueAmount() + "名学员  " + bean.getObj().getContinuePercent() + "%续课");
                tvTeacherinfoThreevalue.setText(bean.getObj().getCommentScore() + "分  " + bean.getObj().getHigtPercent() + "%好评");

                // The statistics response supplies the factory id that scopes the colleague list.
                teacherList(bean.getObj().getFactoryId());
                initViewPager();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same flow as teacherStatistics for type 2, but it stores chargeId and classNum and fills the
     * counters with class, amount and renewal figures.
     */
    private void chargeStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/statistics", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TeacherDetailBean bean = new Gson().fromJson(response, TeacherDetailBean.class);

                chargeId = bean.getObj().getUserId();
                recordId = bean.getObj().getId();
                aUid = bean.getObj().getUserId();
                classNum = bean.getObj().getGradesTotal();

                tvTeacherinfoName.setText(bean.getObj().getNickName());
                tvTeacherinfoLevel.setText(bean.getObj().getCreateTime() + "任职  " + bean.getObj().getLevelStr());
                tvTeacherinfoOnevalue.setText(bean.getObj().getGradesTotal() + "个班级");
                // Shows the renewal amount after a yen sign, for example 3000 gives "¥ 3000".
                tvTeacherinfoTwovalue.setText("¥ " + bean.getObj().getContinueTotal());
                tvTeacherinfoThreevalue.setText(bean.getObj().getContinueAmount() + "名学员  " + bean.getObj().getContinuePercent() + "%续课");

                chargeList(bean.getObj().getFactoryId());
                initViewPager();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Type 3 flow: it stores subNum and teamNum and fills only two counters, because initView
     * hides the third.
     */
    private void adviserStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/statistics", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                TeacherDetailBean bean = new Gson().fromJson(response, TeacherDetailBean.class);

                tvTeacherinfoName.setText(bean.getObj().getNickName());
                recordId = bean.getObj().getId();
                aUid = bean.getObj().getUserId();
                subNum = bean.getObj().getSubAmount();
                teamNum = bean.getObj().getTeamAmount();

                tvTeacherinfoLevel.setText(bean.getObj().getCreateTime() + "任职  " + bean.getObj().getLevelStr());
                // Amounts get a "元" suffix, for example 5200 gives "5200元".
                tvTeacherinfoOnevalue.setText(bean.getObj().getTotalAchievement() + "元");
                tvTeacherinfoTwovalue.setText(bean.getObj().getMonthAchievement() + "元");

                adviserList(bean.getObj().getFactoryId());
                initViewPager();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Requests page 1 of up to 20 entries with status 1 for the factory, so colleagues beyond the
     * first 20 never reach the dialog. Matching entries are appended to teacherList, which is not
     * cleared first.
     */
    private void teacherList(int factoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("factoryId", factoryId);
        params.put("status", 1);
        params.put("pageNum", 1);
        params.put("pageSize", 20);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                BrandTeacherListBean bean = new Gson().fromJson(response, BrandTeacherListBean.class);
                for (int i = 0; i < bean.getObj().getList().size(); i++) {
                    // Compares each entry's id with the argument id and skips equal ones.
                    if (bean.getObj().getList().get(i).getId() != id) {
                        teacherList.add(bean.getObj().getList().get(i));
                    }
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same paging and filtering as teacherList, against the type 2 list endpoint.
     */
    private void chargeList(int factoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("factoryId", factoryId);
        params.put("status", 1);
        params.put("pageNum", 1);
        params.put("pageSize", 20);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                BrandTeacherListBean bean = new Gson().fromJson(response, BrandTeacherListBean.class);
                for (int i = 0; i < bean.getObj().getList().size(); i++) {
                    if (bean.getObj().getList().get(i).getId() != id) {
                        teacherList.add(bean.getObj().getList().get(i));
                    }
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same paging and filtering as teacherList, against the type 3 list endpoint.
     */
    private void adviserList(int factoryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("factoryId", factoryId);
        params.put("status", 1);
        params.put("pageNum", 1);
        params.put("pageSize", 20);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/list", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                BrandTeacherListBean bean = new Gson().fromJson(response, BrandTeacherListBean.class);
                for (int i = 0; i < bean.getObj().getList().size(); i++) {
                    if (bean.getObj().getList().get(i).getId() != id) {
                        teacherList.add(bean.getObj().getList().get(i));
                    }
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Sends the stored record id as "id" and the picked colleague as "newId". On success it toasts
     * and presses back, leaving this screen; on error it only toasts.
     */
    private void teacherTransfer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        params.put("newId", exchangeId);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/transfer", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "移交成功");
                getActivity().onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Type 2 counterpart of teacherTransfer, with the same parameters and the same handling of
     * success and error.
     */
    private void chargeTransfer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        params.put("newId", exchangeId);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/transfer", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "移交成功");
                getActivity().onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Type 3 counterpart of teacherTransfer, with the same parameters and the same handling of
     * success and error.
     */
    private void adviserTransfer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        params.put("newId", exchangeId);

        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/transfer", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort(mContext, "移交成功");
                getActivity().onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
