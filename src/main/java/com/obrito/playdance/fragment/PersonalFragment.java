/*
 * Shows the signed-in user's profile page and routes its menu taps to the matching screens.
 * userBaseInfo posts to the user info endpoint and parses the reply with Gson. It caches role,
 * user id and the partner flag in fields and writes the identity values to SPUtil. It then fills
 * the header and picks the role panel's visibility, titles and counts by role number. Every tap
 * handler first checks for a stored token and opens LoginActivity when it is empty. The
 * role-dependent taps read the cached fields, so their effect depends on the last successful load.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.BrandSettledActivity;
import com.obrito.playdance.activity.BrandTimetableActivity;
import com.obrito.playdance.activity.ClockInActivity;
import com.obrito.playdance.activity.FollowActivity;
import com.obrito.playdance.activity.FranchiseeActivity;
import com.obrito.playdance.activity.LoginActivity;
import com.obrito.playdance.activity.MyCollectActivity;
import com.obrito.playdance.activity.MyCourseActivity;
import com.obrito.playdance.activity.MyOrderActivity;
import com.obrito.playdance.activity.MyQrcodeActivity;
import com.obrito.playdance.activity.MyWalletActivity;
import com.obrito.playdance.activity.PartnerActivity;
import com.obrito.playdance.activity.PersonalInfoActivity;
import com.obrito.playdance.activity.PersonalTeacherActivity;
import com.obrito.playdance.activity.PrepareLiveRecorderActivity;
import com.obrito.playdance.activity.SettingActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.activity.ShopTeacherActivity;
import com.obrito.playdance.activity.TeachActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.PersonalInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.PermissionChecker;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Layout ids are bound by ButterKnife through BaseFragment. Loading is started by lazyLoad, by
 * pull-to-refresh and by the "login" and "ModifyUserInfo" event bus messages, and all three paths
 * call userBaseInfo.
 */
public class PersonalFragment extends BaseFragment {
    /**
     * Role panel container. userBaseInfo shows it for every role except 1, 15 and 25, and onError
     * hides it.
     */
    @BindView(R.id.ll_personal_role)
    LinearLayout llPersonalRole;
    @BindView(R.id.civ_personal_head)
    CircleImageView civPersonalHead;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_likenum)
    TextView tvPersonalLikenum;
    @BindView(R.id.tv_personal_fansnum)
    TextView tvPersonalFansnum;
    @BindView(R.id.tv_personal_id)
    TextView tvPersonalId;
    @BindView(R.id.tv_personal_partner)
    TextView tvPersonalPartner;
    @BindView(R.id.srl_personal)
    SmartRefreshLayout srlPersonal;
    @BindView(R.id.tv_personal_role)
    TextView tvPersonalRole;
    /**
     * These three title/value pairs are reused by each role with different meanings. For role 2
     * the first slot reads the classes amount, while for roles 11, 12 and 13 it reads the student
     * amount, so the titles are rewritten on every load.
     */
    @BindView(R.id.tv_personal_students_title)
    TextView tvPersonalStudentsTitle;
    @BindView(R.id.tv_personal_students)
    TextView tvPersonalStudents;
    @BindView(R.id.ll_personal_students)
    LinearLayout llPersonalStudents;
    @BindView(R.id.ll_personal_danceroom)
    LinearLayout llPersonalDanceroom;
    @BindView(R.id.tv_personal_classtitle)
    TextView tvPersonalClasstitle;
    @BindView(R.id.tv_personal_class)
    TextView tvPersonalClass;
    @BindView(R.id.ll_personal_class)
    LinearLayout llPersonalClass;
    @BindView(R.id.tv_personal_teachertitle)
    TextView tvPersonalTeachertitle;
    @BindView(R.id.tv_personal_teacher)
    TextView tvPersonalTeacher;
    @BindView(R.id.ll_personal_teacher)
    LinearLayout llPersonalTeacher;
    /**
     * Dance-room count. Its row is only made visible for roles 11 and 21, and only role 11 fills
     * this value.
     */
    @BindView(R.id.tv_personal_danceroom)
    TextView tv_personal_danceroom;
    /**
     * Timetable row. userBaseInfo shows it for each role with a panel, then hides it again for
     * roles 11 and 21.
     */
    @BindView(R.id.ll_personal_timetable)
    LinearLayout llPersonalTimetable;

    /**
     * Role number from the last successful load, also used by the tap handlers. It stays 0 until a
     * load succeeds, and 0 matches no routing branch, so the role, teach and settled taps then do
     * nothing.
     */
    private int role;
    /**
     * User id from the last load. It is passed as "id" to the teacher management screens and also
     * stored as the "UserId" string.
     */
    private int id;
    /**
     * Partner flag from the last load, forwarded to the wallet screen.
     */
    private boolean isPartner;
    private String name;
    private String danceId;
    private int sex;

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView(View rootView) {
        // Only pull-down refresh is used. Load-more stays off because the page has no paged list.
        srlPersonal.setEnableLoadMore(false);
        srlPersonal.setRefreshHeader(new ClassicsHeader(mContext));
        // A pull re-runs the same info request. Both callbacks of userBaseInfo call finishRefresh,
        // so the header collapses whether the request succeeds or fails.
        srlPersonal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                userBaseInfo();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Without a stored token no request is sent, and the views keep their layout defaults
        // until the "login" message arrives.
        if (!TextUtils.isEmpty(SPUtil.getInfo("token"))) {
            userBaseInfo();
        }
    }

    @Override
    public void doEventBus(String msg) {
        // Both a fresh login and an edit of the user's info trigger a full reload. Any other
        // message string is ignored.
        if (msg.equals("login")) {
            userBaseInfo();
        }
        if (msg.equals("ModifyUserInfo")){
            userBaseInfo();
        }
    }

    @OnClick({R.id.iv_personal_setting, R.id.iv_personal_code, R.id.ll_personal_info, R.id.ll_personal_like, R.id.ll_personal_fans, R.id.tv_personal_clockin, R.id.tv_personal_live, R.id.tv_personal_work, R.id.ll_personal_role, R.id.tv_personal_teach,R.id.ll_personal_timetable,
            R.id.tv_personal_settled, R.id.tv_personal_partner, R.id.tv_personal_order, R.id.tv_personal_course, R.id.tv_personal_wallet, R.id.tv_personal_collect})
    public void onClick(View view) {
        Intent intent;
        // Each case below starts with the same guard: an empty "token" in SPUtil sends the user to
        // LoginActivity and returns, so the target screen is never opened without a session.
        switch (view.getId()) {
            case R.id.iv_personal_setting:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_personal_code:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                // The QR code screen gets no extras. Any identity it shows must come from
                // elsewhere, such as the values userBaseInfo stores in SPUtil.
                intent = new Intent(getActivity(), MyQrcodeActivity.class);
                startActivity(intent);
                break;

            //关注
            case R.id.ll_personal_like:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // FollowActivity is shared by the follow and fans entries. Type 1 is used here and
                // type 2 in the fans case, and both pass the "UserId" string stored by
                // userBaseInfo.
                intent = new Intent(getActivity(), FollowActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("userId", SPUtil.getInfo("UserId"));
                startActivity(intent);
                break;
            //粉丝
            case R.id.ll_personal_fans:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                intent = new Intent(getActivity(), FollowActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("userId", SPUtil.getInfo("UserId"));
                startActivity(intent);
                break;

            //打卡
            case R.id.tv_personal_clockin:

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                startActivity(new Intent(getActivity(), ClockInActivity.class));
                break;
            //视频直播
            case R.id.tv_personal_live:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                // On API 23+ a failed permission check shows a toast and returns before the live
                // recorder opens. On older devices the check always passes.
                if (!isPermissionOK())
                    return;

                startActivity(new Intent(mContext, PrepareLiveRecorderActivity.class));
                // overridePendingTransition is called right after startActivity, so the recorder
                // slides in with pop_enter_anim and the current screen gets no exit animation (0).
                getActivity().overridePendingTransition(R.anim.pop_enter_anim, 0);
                break;
            //作品
            case R.id.tv_personal_work:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // "UserId" is parsed as a decimal int. It is expected in the form userBaseInfo
                // writes it, the numeric id joined with an empty string.
                PersonalInfoActivity.startAty(mContext, 1, Integer.parseInt(SPUtil.getInfo("UserId")));
                break;

            //个人信息
            case R.id.ll_personal_info:

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    PersonalInfoActivity.startAty(mContext, 1, Integer.parseInt(SPUtil.getInfo("UserId")));
                }
                break;
            //按角色进入对应的管理页
            case R.id.ll_personal_role:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                //2 舞蹈导师 11 厂牌加盟商 12 厂牌店长 13 厂牌班主任 14 厂牌导师 21 厂牌入驻商 22 入驻厂牌店长 23 入驻厂牌班主任 24 入驻厂牌导师
                if (role == 2) {
                    // Role 2 is handled apart from the numbered brand roles. It opens
                    // PersonalTeacherActivity with the cached user id and type 1.
                    intent = new Intent(getActivity(), PersonalTeacherActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    // Roles pair up by their last digit: 11/21 go to the franchisee screen, 12/22
                    // to the shop manager screen, 13/23 to ShopTeacherActivity with type 1, and
                    // 14/24 to ShopTeacherActivity with type 2. For example, role 23 sends id plus
                    // type 1, and role 14 sends id plus type 2. Roles with no case here, such as
                    // 1, 15 or 25, fall through without opening anything.
                    switch (role) {
                        case 11:
                        case 21:
                            startActivity(new Intent(getActivity(), FranchiseeActivity.class));
                            break;
                        case 12:
                        case 22:
                            startActivity(new Intent(getActivity(), ShopManagerActivity.class));
                            break;
                        case 13:
                        case 23:
                            intent = new Intent(getActivity(), ShopTeacherActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            break;
                        case 14:
                        case 24:
                            intent = new Intent(getActivity(), ShopTeacherActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            break;
                    }
                }

                break;

            //排课
            case R.id.ll_personal_timetable:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // The brand timetable is always opened with type 2 from this page, whatever the
                // role.
                Intent it = new Intent(mContext, BrandTimetableActivity.class);
                it.putExtra("type", 2);
                startActivity(it);
                break;

            //添加教学
            case R.id.tv_personal_teach:

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                // Adding teaching content is only offered to role 1. Any other cached role,
                // including 0 before a load, ignores the tap.
                if (role == 1) {
                    startActivity(new Intent(getActivity(), TeachActivity.class));
                }
                break;
            //入驻
            case R.id.tv_personal_settled:

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                // Brand settlement is likewise limited to role 1. Other roles tap without effect.
                if (role == 1) {
                    startActivity(new Intent(getActivity(), BrandSettledActivity.class));
                }
                break;
            //合伙人
            case R.id.tv_personal_partner:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // The partner screen receives the raw role number as "role". userBaseInfo relabels
                // this same button for roles 15 and 25.
                intent = new Intent(getActivity(), PartnerActivity.class);
                intent.putExtra("role", role);
                startActivity(intent);
                break;
            //我的订单
            case R.id.tv_personal_order:

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            //我的课程
            case R.id.tv_personal_course:

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            //我的收藏
            case R.id.tv_personal_collect:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            //钱包
            case R.id.tv_personal_wallet:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // The wallet gets the role number under the key "type", plus the cached partner
                // flag. For example, a role 12 partner sends type 12 and isPartner true.
                intent = new Intent(getActivity(), MyWalletActivity.class);
                intent.putExtra("type", role);
                intent.putExtra("isPartner", isPartner);
                startActivity(intent);

                break;
        }
    }

    /**
     * Returns true unless the device runs API 23 or higher and PermissionChecker reports a
     * permission as not granted. In that case it also shows a short toast.
     */
    private boolean isPermissionOK() {
        boolean result = true;
        PermissionChecker mChecker = new PermissionChecker(getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mChecker.checkPermission()) {
            result = false;
            ToastUtils.showShort(mContext, "Some permissions is not approved !!!");
        }

        return result;
    }

    /**
     * 个人基本信息
     */
    private void userBaseInfo() {
        // Sends an empty-looking parameter map to "front/user/baseInfo". The outcome is applied in
        // the callbacks: success fills the fields, SPUtil and views, and error shows the
        // logged-out placeholder state.
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        HttpBusiness.getInstance().postMap(mContext, "front/user/baseInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The refresh header is closed before parsing. Without this line a pull-to-refresh
                // would keep spinning after the data arrived.
                srlPersonal.finishRefresh();
                // The whole reply is mapped onto PersonalInfoBean, and all values below are read
                // from its obj part.
                PersonalInfoBean bean = new Gson().fromJson(result, PersonalInfoBean.class);
                // These fields are what the tap handlers read later, so they must be set on every
                // success for role-based routing to follow the current account.
                role = bean.getObj().getRole();
                id = bean.getObj().getUserId();
                isPartner = bean.getObj().isPartnerFlag();
                name = bean.getObj().getNickName();
                danceId = bean.getObj().getDanceNumber();
                sex = bean.getObj().getSex();
                // The id is stored as a string, which is why tap handlers call Integer.parseInt on
                // it. The role and partner flag are stored as int and boolean.
                SPUtil.setInfo("UserId", id + "");
                SPUtil.setInfo("InviteCode", bean.getObj().getInviteCode() + "");
                SPUtil.setInfo("UserName", bean.getObj().getNickName());
                SPUtil.setInfo("UserHead", bean.getObj().getPicUrl());
                SPUtil.setIntInfo("UserRole", bean.getObj().getRole());
                SPUtil.setBooleanInfo("IsPartner", bean.getObj().isPartnerFlag());
                tvPersonalName.setText(bean.getObj().getNickName());
                tvPersonalId.setText("DNACEID  " + bean.getObj().getDanceNumber());
                tvPersonalLikenum.setText(bean.getObj().getFollowAmount() + "");
                tvPersonalFansnum.setText(bean.getObj().getFansAmount() + "");
                // Glide loads the avatar URL into the circular head view. onError replaces it with
                // the local default head image.
                Glide.with(mContext).load(bean.getObj().getPicUrl()).into(civPersonalHead);
                // Roles 1, 15 and 25 get no role panel. Every other role first gets the shared
                // defaults (panel and timetable shown, dance-room row hidden, the layout's first two
                // titles) and then the switch overrides them. The defaults are reset on every load
                // because cases 2, 11 and 21 change these views and would otherwise leave them
                // changed for a later role.
                if (bean.getObj().getRole() != 1 && bean.getObj().getRole() != 15 && bean.getObj().getRole() != 25) {
                    tvPersonalPartner.setText("合伙人");
                    llPersonalRole.setVisibility(View.VISIBLE);
                    llPersonalDanceroom.setVisibility(View.GONE);
                    llPersonalTimetable.setVisibility(View.VISIBLE);
                    tvPersonalStudentsTitle.setText("学员");
                    tvPersonalClasstitle.setText("班级");
                    //2 舞蹈导师 11 厂牌加盟商 12 厂牌店长 13 厂牌班主任 14 厂牌导师 21 厂牌入驻商 22 入驻厂牌店长 23 入驻厂牌班主任 24 入驻厂牌导师
                    switch (bean.getObj().getRole()) {
                        //舞蹈导师
                        case 2:
                            // For role 2 the slots are relabelled and the first two counts are
                            // swapped relative to the brand roles. For example, with 5 classes and
                            // 30 students, the first slot (titled for courses) shows 5 and the
                            // second (titled for students) shows 30.
                            tvPersonalRole.setText("舞蹈导师");
                            tvPersonalStudentsTitle.setText("课程");
                            tvPersonalClasstitle.setText("学员");
                            tvPersonalTeachertitle.setText("商品");
                            tvPersonalStudents.setText(bean.getObj().getClassesAmount() + "");
                            tvPersonalClass.setText(bean.getObj().getStudentAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getTeacherAmount() + "");
                            break;
                        // A franchisee sees the dance-room row instead of the timetable. Its
                        // second slot shows the classes amount, while roles 12 to 24 use the
                        // grades amount there.
                        case 11:
                            tvPersonalRole.setText("厂牌加盟商");
                            llPersonalDanceroom.setVisibility(View.VISIBLE);
                            llPersonalTimetable.setVisibility(View.GONE);
                            tvPersonalStudents.setText(bean.getObj().getStudentAmount() + "");
                            tvPersonalClass.setText(bean.getObj().getClassesAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getTeacherAmount() + "");
                            tv_personal_danceroom.setText(bean.getObj().getDanceroomAmount() + "");
                            tvPersonalTeachertitle.setText("导师");
                            break;
                        case 12:
                            tvPersonalRole.setText("厂牌店长");
                            tvPersonalStudents.setText(bean.getObj().getStudentAmount() + "");
                            // Shop managers (12 and 22) fill the second slot from getGradesAmount
                            // and keep the teacher amount in the third slot, titled for tutors.
                            tvPersonalClass.setText(bean.getObj().getGradesAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getTeacherAmount() + "");
                            tvPersonalTeachertitle.setText("导师");
                            break;
                        case 13:
                            tvPersonalRole.setText("厂牌班主任");
                            // Head teachers and tutors (13, 14, 23 and 24) retitle the third slot
                            // as pending classes and fill it from getLeanAmount instead of the
                            // teacher amount.
                            tvPersonalTeachertitle.setText("待上课");
                            tvPersonalStudents.setText(bean.getObj().getStudentAmount() + "");
                            tvPersonalClass.setText(bean.getObj().getGradesAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getLeanAmount() + "");
                            break;
                        case 14:
                            tvPersonalRole.setText("厂牌导师");
                            tvPersonalTeachertitle.setText("待上课");
                            tvPersonalStudents.setText(bean.getObj().getStudentAmount() + "");
                            tvPersonalClass.setText(bean.getObj().getGradesAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getLeanAmount() + "");
                            break;
                        case 21:
                            // Role 21 only sets its label and swaps the dance-room and timetable
                            // rows. None of the count views are written in this case.
                            tvPersonalRole.setText("厂牌入驻商");
                            llPersonalDanceroom.setVisibility(View.VISIBLE);
                            llPersonalTimetable.setVisibility(View.GONE);
                            break;
                        case 22:
                            tvPersonalRole.setText("入驻厂牌店长");
                            tvPersonalStudents.setText(bean.getObj().getStudentAmount() + "");
                            tvPersonalClass.setText(bean.getObj().getGradesAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getTeacherAmount() + "");
                            tvPersonalTeachertitle.setText("导师");
                            break;
                        case 23:
                            tvPersonalRole.setText("入驻厂牌班主任");
                            tvPersonalTeachertitle.setText("待上课");
                            tvPersonalStudents.setText(bean.getObj().getStudentAmount() + "");
                            tvPersonalClass.setText(bean.getObj().getGradesAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getLeanAmount() + "");
                            break;
                        case 24:
                            tvPersonalRole.setText("入驻厂牌导师");
                            tvPersonalTeachertitle.setText("待上课");
                            tvPersonalStudents.setText(bean.getObj().getStudentAmount() + "");
                            tvPersonalClass.setText(bean.getObj().getGradesAmount() + "");
                            tvPersonalTeacher.setText(bean.getObj().getLeanAmount() + "");
                            break;
                    }
                } else {
                    // Roles 1, 15 and 25 get no role panel. The partner button's text then depends
                    // on the role: 15 and 25 show the course adviser label, and role 1 gets the
                    // partner label back.
                    llPersonalRole.setVisibility(View.GONE);
                    if (bean.getObj().getRole() == 15 || bean.getObj().getRole() == 25) {
                        tvPersonalPartner.setText("课程顾问");
                    } else {
                        tvPersonalPartner.setText("合伙人");
                    }
                }

            }

            @Override
            public void onError(String result) {
                // On failure the refresh is closed and the header falls back to a logged-out look:
                // prompt texts, zero counts, the default avatar and a hidden role panel. The
                // cached fields and SPUtil values are left as they were.
                srlPersonal.finishRefresh();
                tvPersonalName.setText("请登录");
                tvPersonalId.setText("登录后可查看您的全部信息");
                tvPersonalLikenum.setText("0");
                tvPersonalFansnum.setText("0");
                Glide.with(mContext).load(R.mipmap.head_defalt1).into(civPersonalHead);
                llPersonalRole.setVisibility(View.GONE);
            }
        });
    }

}
