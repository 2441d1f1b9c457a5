/*
 * Shows the detail screen for one wallet bill entry, choosing the layout section and the data
 * source from the integer "type" extra. Withdrawal (1), payment (11), unconsumed-balance (12) and
 * refund (31/32) entries are drawn at once from a Serializable bean passed in the intent. Expected
 * income (2), personal settlement (3) and brand settlement (13) entries send only an "id" to a
 * server endpoint and fill the views in the success callback. initView reads the extras into the
 * type, id and orderNo fields before any request method runs, because those methods read the
 * fields rather than taking parameters.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandCalcDetailBean;
import com.obrito.playdance.bean.CourseTurnoverBean;
import com.obrito.playdance.bean.WalletIncomeDetailBean;
import com.obrito.playdance.bean.WithdrawListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.RoundImageView;

import java.util.HashMap;

/**
 * Lifecycle hooks overridden from BaseActivity; initView works on the ButterKnife-bound fields
 * below, so the layout set in initContentView must already be bound when it runs.
 */
public class WithdrawDetailActivity extends BaseActivity {

    /**
     * Views bound from activity_withdraw_detail; the ll_ containers are shown or hidden per type,
     * and several title TextViews are relabelled so one layout serves every kind of entry.
     */
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_withdraw_type)
    TextView tvWithdrawType;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;
    @BindView(R.id.tv_withdraw_fee)
    TextView tvWithdrawFee;
    @BindView(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;
    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.tv_wallet_income_money)
    TextView tvWalletIncomeMoney;
    @BindView(R.id.tv_wallet_income_course)
    TextView tvWalletIncomeCourse;
    @BindView(R.id.tv_wallet_income_costcourse)
    TextView tvWalletIncomeCostcourse;
    @BindView(R.id.tv_wallet_income_costmoney)
    TextView tvWalletIncomeCostmoney;
    @BindView(R.id.tv_wallet_income_rate)
    TextView tvWalletIncomeRate;
    @BindView(R.id.tv_wallet_income_coursename)
    TextView tvWalletIncomeCoursename;
    @BindView(R.id.tv_wallet_income_coursetime)
    TextView tvWalletIncomeCoursetime;
    @BindView(R.id.tv_wallet_income_rec)
    TextView tvWalletIncomeRec;
    @BindView(R.id.tv_wallet_income_name)
    TextView tvWalletIncomeName;
    @BindView(R.id.iv_wallet_income)
    RoundImageView ivWalletIncome;
    @BindView(R.id.tv_wallet_income_time)
    TextView tvWalletIncomeTime;
    @BindView(R.id.ll_wallet_income)
    LinearLayout llWalletIncome;
    @BindView(R.id.tv_wallet_income_course_title)
    TextView tvWalletIncomeCourseTitle;
    @BindView(R.id.tv_wallet_refund_course)
    TextView tvWalletRefundCourse;
    @BindView(R.id.ll_wallet_refund)
    LinearLayout llWalletRefund;
    @BindView(R.id.tv_wallet_income_costmoney_title)
    TextView tvWalletIncomeCostmoneyTitle;
    @BindView(R.id.tv_wallet_income_costcourse_title)
    TextView tvWalletIncomeCostcourseTitle;
    @BindView(R.id.tv_wallet_income_ratetitle)
    TextView tvWalletIncomeRatetitle;
    @BindView(R.id.tv_wallet_refund_coursetitle)
    TextView tvWalletRefundCoursetitle;
    @BindView(R.id.tv_wallet_refund_time)
    TextView tvWalletRefundTime;
    @BindView(R.id.ll_wallet_income_time)
    LinearLayout llWalletIncomeTime;
    @BindView(R.id.ll_wallet_income_rec)
    LinearLayout llWalletIncomeRec;
    @BindView(R.id.ll_wallet_income_rate)
    LinearLayout llWalletIncomeRate;
    @BindView(R.id.ll_wallet_income_costmoney)
    LinearLayout llWalletIncomeCostmoney;
    @BindView(R.id.ll_wallet_income_costcourse)
    LinearLayout llWalletIncomeCostcourse;
    @BindView(R.id.tv_withdraw_money_title)
    TextView tvWithdrawMoneyTitle;
    /**
     * Defaults to 0 when the extra is absent; 0 matches no branch in initView, so the views keep
     * whatever the layout defines.
     */
    private int type;//1提现明细，2个人预计收益明细，3个人结算收益明细，11支付金额，12未消课金额，13结算收益详情，31、32退款
    /**
     * Set only for type 1 and read only inside that branch.
     */
    private WithdrawListBean.ObjBean.ListBean bean;
    /**
     * Set for types 11, 12, 31 and 32 from the "course" extra; the other types leave it null.
     */
    private CourseTurnoverBean.ObjBean.ListBean courseBean;
    /**
     * Request key for types 2, 3 and 13, also read for 31/32; a missing extra gives 0, which is
     * still sent.
     */
    private int id;
    /**
     * Only types 31/32 set this; getStringExtra returns null when the extra is absent, and that
     * null is what gets posted.
     */
    private String orderNo;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Keeps content below the status bar, lets the window adjust for the keyboard, and uses
        // dark status icons on the background colour; this runs before setContentView.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.background).statusBarDarkFont(true, 0f).init();
        setContentView(R.layout.activity_withdraw_detail);
    }


    @Override
    public void initView() {
        // The title-bar back icon is swapped for a cross; the click handler below still just goes
        // back.
        ivTitleBack.setImageResource(R.mipmap.cross_black);
        tvTitle.setText("账单详情");
        // Every later branch keys off this value, so it must be read before any view is filled.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // Type 1 needs no request: the whole withdrawal record arrives serialized under
            // "withdraw" and is written straight into the withdrawal section, while the income
            // section is hidden.
            bean = (WithdrawListBean.ObjBean.ListBean) getIntent().getExtras().getSerializable("withdraw");
            llWithdraw.setVisibility(View.VISIBLE);
            llWalletIncome.setVisibility(View.GONE);
            // Appending "" turns the numeric getter into a CharSequence, so setText takes the text
            // overload and never the int resource-id overload.
            tvWithdrawMoney.setText(bean.getAmount() + "");
            tvWithdrawType.setText(bean.getTypeStr());
            tvWithdrawAccount.setText(bean.getName());
            tvWithdrawFee.setText("¥" + bean.getFee());
            tvWithdrawTime.setText(bean.getCreateTime());
            tvWithdrawStatus.setText(bean.getStatusStr());
        } else if (type == 2) {
            // Expected income shows the income section without its time row; every value except
            // the heading arrives later from personalExpectDetail.
            id = getIntent().getIntExtra("id", 0);
            llWithdraw.setVisibility(View.GONE);
            llWalletIncome.setVisibility(View.VISIBLE);
            llWalletIncomeTime.setVisibility((View.GONE));
            tvWithdrawMoneyTitle.setText("预计收益金额(元)");
            personalExpectDetail();
        } else if (type == 3) {
            // Personal settlement uses the same section as type 2 but shows the time row and
            // relabels the cost rows as this settlement's consumed amount and count.
            id = getIntent().getIntExtra("id", 0);
            llWithdraw.setVisibility(View.GONE);
            llWalletIncome.setVisibility(View.VISIBLE);
            llWalletIncomeTime.setVisibility((View.VISIBLE));
            tvWithdrawMoneyTitle.setText("结算收益(元)");
            tvWalletIncomeCostmoneyTitle.setText("本次消课金额");
            tvWalletIncomeCostcourseTitle.setText("本次消耗");
            personalCalcDetail();
        } else if (type == 11) {
            // Payment entry: the cost-money, cost-count and rate rows are hidden, so only the paid
            // price, buyer, purchased count and product remain, all taken from the bean.
            courseBean = (CourseTurnoverBean.ObjBean.ListBean) getIntent().getExtras().getSerializable("course");
            llWithdraw.setVisibility(View.GONE);
            llWalletIncome.setVisibility(View.VISIBLE);
            llWalletIncomeTime.setVisibility((View.GONE));
            llWalletIncomeCostmoney.setVisibility(View.GONE);
            llWalletIncomeCostcourse.setVisibility(View.GONE);
            llWalletIncomeRate.setVisibility(View.GONE);
            tvWithdrawMoneyTitle.setText("支付金额(元)");
            tvWithdrawMoney.setText(courseBean.getActualPrice() + "");
            tvWalletIncomeMoney.setText("¥" + courseBean.getActualPrice());
            tvWalletIncomeName.setText(courseBean.getBuyNickName() + "");
            // Product type 1 counts in lessons; any other value is shown in class-hours, with
            // matching row title and unit suffix.
            if (courseBean.getProductType() == 1) {//课程
                tvWalletIncomeCourseTitle.setText("购买课程");
                tvWalletIncomeCourse.setText(courseBean.getTotalClasses() + "节课");
            } else {
                tvWalletIncomeCourseTitle.setText("购买课时");
                tvWalletIncomeCourse.setText(courseBean.getTotalClasses() + "课时");
            }
            // Glide loads the product picture asynchronously into the rounded image; text fields
            // are filled without waiting for it.
            Glide.with(mContext).load(courseBean.getProductInfo().getPicFullUrl()).into(ivWalletIncome);
            tvWalletIncomeCoursename.setText(courseBean.getProductInfo().getName());
            tvWalletIncomeCoursetime.setText(courseBean.getProductInfo().getCreateTime() + "购买");
            // TextUtils.isEmpty treats both null and "" as empty, so the referrer row is hidden
            // when there is no parent name and shown with that name otherwise.
            if (TextUtils.isEmpty(courseBean.getParentName())) {
                llWalletIncomeRec.setVisibility(View.GONE);
            } else {
                llWalletIncomeRec.setVisibility(View.VISIBLE);
                tvWalletIncomeRec.setText(courseBean.getParentName());
            }
        } else if (type == 12) {
            // Unconsumed-balance entry: keeps the cost rows but hides the rate row; the heading
            // and cost money both show the usable money, and the cost count becomes the remaining
            // count.
            courseBean = (CourseTurnoverBean.ObjBean.ListBean) getIntent().getExtras().getSerializable("course");
            llWithdraw.setVisibility(View.GONE);
            llWalletIncome.setVisibility(View.VISIBLE);
            llWalletIncomeTime.setVisibility((View.GONE));
            llWalletIncomeRate.setVisibility(View.GONE);
            tvWithdrawMoneyTitle.setText("未消课金额(元)");
            tvWithdrawMoney.setText(courseBean.getUseableMoney() + "");
            tvWalletIncomeCostmoney.setText("¥" + courseBean.getUseableMoney());
            tvWalletIncomeName.setText(courseBean.getBuyNickName() + "");
            if (courseBean.getProductType() == 1) {//课程
                tvWalletIncomeCourseTitle.setText("购买课程");
                tvWalletIncomeCostcourseTitle.setText("剩余课程");
                tvWalletIncomeCourse.setText(courseBean.getTotalClasses() + "节课");
                // Remaining count comes from getUseableClasses, e.g. 10 purchased with 6 usable
                // shows "10" purchased and "6" remaining.
                tvWalletIncomeCostcourse.setText(courseBean.getUseableClasses() + "节课");
            } else {
                tvWalletIncomeCourseTitle.setText("购买课时");
                tvWalletIncomeCostcourseTitle.setText("剩余课时");
                tvWalletIncomeCourse.setText(courseBean.getTotalClasses() + "课时");
                tvWalletIncomeCostcourse.setText(courseBean.getUseableClasses() + "课时");
            }
            Glide.with(mContext).load(courseBean.getProductInfo().getPicFullUrl()).into(ivWalletIncome);
            tvWalletIncomeCoursename.setText(courseBean.getProductInfo().getName());
            tvWalletIncomeCoursetime.setText(courseBean.getProductInfo().getCreateTime() + "购买");
            if (TextUtils.isEmpty(courseBean.getParentName())) {
                llWalletIncomeRec.setVisibility(View.GONE);
            } else {
                llWalletIncomeRec.setVisibility(View.VISIBLE);
                tvWalletIncomeRec.setText(courseBean.getParentName());
            }
        } else if (type == 13) {
            // Brand settlement reuses the personal-settlement labels and also renames the rate
            // row, which brandCalcDetail fills with an allowance amount instead of a percentage.
            id = getIntent().getIntExtra("id", 0);
            llWithdraw.setVisibility(View.GONE);
            llWalletIncome.setVisibility(View.VISIBLE);
            llWalletIncomeTime.setVisibility((View.VISIBLE));
            tvWithdrawMoneyTitle.setText("结算收益(元)");
            tvWalletIncomeCostmoneyTitle.setText("本次消课金额");
            tvWalletIncomeCostcourseTitle.setText("本次消耗");
            tvWalletIncomeRatetitle.setText("佣金支出");
            brandCalcDetail();
        } else if (type == 31 || type == 32) {
            // Refund entries read both the course bean and the order number; the bean fills the
            // screen now, and orderNo is what personalRefundDetail posts.
            courseBean = (CourseTurnoverBean.ObjBean.ListBean) getIntent().getExtras().getSerializable("course");
            orderNo = getIntent().getStringExtra("orderNo");
            id = getIntent().getIntExtra("id", 0);
            llWithdraw.setVisibility(View.GONE);
            llWalletIncome.setVisibility(View.VISIBLE);
            // The refund section is made visible only in this branch.
            llWalletRefund.setVisibility(View.VISIBLE);
            llWalletIncomeTime.setVisibility((View.VISIBLE));
            llWalletIncomeCostmoney.setVisibility((View.GONE));
            llWalletIncomeRate.setVisibility(View.GONE);
            tvWithdrawMoneyTitle.setText("退款金额(元)");
            // The heading shows the refund total, while the income-money row still shows the
            // original actual price.
            tvWithdrawMoney.setText(courseBean.getRefundTotal() + "");
            tvWalletRefundTime.setText(courseBean.getCreateTime() + "");
            tvWalletIncomeMoney.setText("¥" + courseBean.getActualPrice());
            tvWalletIncomeName.setText(courseBean.getBuyNickName() + "");
            if (courseBean.getProductType() == 1) {//课程
                tvWalletIncomeCourseTitle.setText("购买课程");
                tvWalletIncomeCostcourseTitle.setText("已消耗课程");
                tvWalletRefundCoursetitle.setText("退款课程");
                // Purchased, consumed and refunded counts map to total, used and usable classes;
                // for example total 10, used 4, usable 6 shows 10, 4 and 6, with the refunded
                // count taken from the usable figure.
                tvWalletIncomeCourse.setText(courseBean.getTotalClasses() + "节课");
                tvWalletIncomeCostcourse.setText(courseBean.getUsedClasses() + "节课");
                tvWalletRefundCourse.setText(courseBean.getUseableClasses() + "节课");
            } else {
                tvWalletIncomeCourseTitle.setText("购买课时");
                tvWalletIncomeCostcourseTitle.setText("已消耗课时");
                tvWalletRefundCoursetitle.setText("退款课时");
                tvWalletIncomeCourse.setText(courseBean.getTotalClasses() + "课时");
                tvWalletIncomeCostcourse.setText(courseBean.getUsedClasses() + "课时");
                tvWalletRefundCourse.setText(courseBean.getUseableClasses() + "课时");
            }
            Glide.with(mContext).load(courseBean.getProductInfo().getPicFullUrl()).into(ivWalletIncome);
            tvWalletIncomeCoursename.setText(courseBean.getProductInfo().getName());
            tvWalletIncomeCoursetime.setText(courseBean.getProductInfo().getCreateTime() + "购买");
            if (TextUtils.isEmpty(courseBean.getParentName())) {
                llWalletIncomeRec.setVisibility(View.GONE);
            } else {
                llWalletIncomeRec.setVisibility(View.VISIBLE);
                tvWalletIncomeRec.setText(courseBean.getParentName());
            }
            // The request is started only after every view has been filled from the bean.
            personalRefundDetail();
        }

    }

    /**
     * Nothing is loaded here; every request is started from initView, according to type.
     */
    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Posts the id and, on success, parses the body with Gson into WalletIncomeDetailBean and
     * reads every field from getObj(). The cost rows show the usable money and usable amount, not
     * a consumed figure. The rate gets a "%" suffix, and the referrer row is always set, never
     * hidden.
     */
    private void personalExpectDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/personalExpectDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                WalletIncomeDetailBean walletIncomeDetailBean = new Gson().fromJson(data, WalletIncomeDetailBean.class);
                tvWithdrawMoney.setText(walletIncomeDetailBean.getObj().getRewardAmount() + "");
                tvWalletIncomeName.setText(walletIncomeDetailBean.getObj().getNickName());
                tvWalletIncomeMoney.setText("¥" + walletIncomeDetailBean.getObj().getPayAmount());
                tvWalletIncomeCostmoney.setText("¥" + walletIncomeDetailBean.getObj().getUsableMoney());
                // Course type 1 uses the lesson unit and title; any other value uses class-hours.
                if (walletIncomeDetailBean.getObj().getCourseType() == 1) {//课程
                    tvWalletIncomeCourseTitle.setText("购买课程");
                    tvWalletIncomeCourse.setText(walletIncomeDetailBean.getObj().getCourseAmount() + "节课");
                    tvWalletIncomeCostcourse.setText(walletIncomeDetailBean.getObj().getUsableAmount() + "节课");
                } else {//课时
                    tvWalletIncomeCourseTitle.setText("购买课时");
                    tvWalletIncomeCourse.setText(walletIncomeDetailBean.getObj().getCourseAmount() + "课时");
                    tvWalletIncomeCostcourse.setText(walletIncomeDetailBean.getObj().getUsableAmount() + "课时");
                }
                tvWalletIncomeRate.setText(walletIncomeDetailBean.getObj().getRate() + "%");
                tvWalletIncomeCoursename.setText(walletIncomeDetailBean.getObj().getCourseName());
                // One date value supplies the purchase line here; the time row is hidden for this
                // type, so it is not filled.
                tvWalletIncomeCoursetime.setText(walletIncomeDetailBean.getObj().getDate() + " 购买");
                tvWalletIncomeRec.setText(walletIncomeDetailBean.getObj().getInviteName());
                Glide.with(mContext).load(walletIncomeDetailBean.getObj().getCoursePic()).into(ivWalletIncome);
            }

            @Override
            public void onError(String msg) {
                // On failure the server message appears as a short toast, and the views keep what
                // initView set.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Same request shape and bean as personalExpectDetail but a different endpoint; it also fills
     * the time row, which is visible for type 3, and shows cost money rather than usable money.
     */
    private void personalCalcDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/personalCalcDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                WalletIncomeDetailBean walletIncomeDetailBean = new Gson().fromJson(data, WalletIncomeDetailBean.class);
                tvWithdrawMoney.setText(walletIncomeDetailBean.getObj().getRewardAmount() + "");
                tvWalletIncomeName.setText(walletIncomeDetailBean.getObj().getNickName());
                tvWalletIncomeTime.setText(walletIncomeDetailBean.getObj().getDate());
                tvWalletIncomeMoney.setText("¥" + walletIncomeDetailBean.getObj().getPayAmount());
                tvWalletIncomeCostmoney.setText("¥" + walletIncomeDetailBean.getObj().getCostMoney());
                if (walletIncomeDetailBean.getObj().getCourseType() == 1) {//课程
                    tvWalletIncomeCourseTitle.setText("购买课程");
                    tvWalletIncomeCourse.setText(walletIncomeDetailBean.getObj().getCourseAmount() + "节课");
                    // The consumed count is derived as purchased minus usable, e.g. courseAmount
                    // 10 and usableAmount 3 gives "7".
                    tvWalletIncomeCostcourse.setText((walletIncomeDetailBean.getObj().getCourseAmount() - walletIncomeDetailBean.getObj().getUsableAmount()) + "节课");
                } else {//课时
                    tvWalletIncomeCourseTitle.setText("购买课时");
                    tvWalletIncomeCourse.setText(walletIncomeDetailBean.getObj().getCourseAmount() + "课时");
                    tvWalletIncomeCostcourse.setText((walletIncomeDetailBean.getObj().getCourseAmount() - walletIncomeDetailBean.getObj().getUsableAmount()) + "课时");
                }
                tvWalletIncomeRate.setText(walletIncomeDetailBean.getObj().getRate() + "%");
                tvWalletIncomeCoursename.setText(walletIncomeDetailBean.getObj().getCourseName());
                // The same getDate value fills both the time row and the purchase line.
                tvWalletIncomeCoursetime.setText(walletIncomeDetailBean.getObj().getDate() + " 购买");
                tvWalletIncomeRec.setText(walletIncomeDetailBean.getObj().getInviteName());
                Glide.with(mContext).load(walletIncomeDetailBean.getObj().getCoursePic()).into(ivWalletIncome);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Brand settlement parses BrandCalcDetailBean; unlike the personal requests it has no
     * course-type check, so counts are always labelled in class-hours.
     */
    private void brandCalcDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/calcDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                BrandCalcDetailBean brandCalcDetailBean = new Gson().fromJson(data, BrandCalcDetailBean.class);
                tvWithdrawMoney.setText(brandCalcDetailBean.getObj().getRewardAmount() + "");
                tvWalletIncomeMoney.setText("¥" + brandCalcDetailBean.getObj().getPayAmount());
                tvWalletIncomeCostmoney.setText("¥" + brandCalcDetailBean.getObj().getCostMoney());
                tvWalletIncomeName.setText(brandCalcDetailBean.getObj().getNickName() + "");
                // The settlement time comes from getCalcDate, while the purchase line further down
                // uses getDate.
                tvWalletIncomeTime.setText(brandCalcDetailBean.getObj().getCalcDate() + "");
                // The rate row, renamed in initView for type 13, shows the allowance as a currency
                // amount, not a percentage.
                tvWalletIncomeRate.setText("¥" + brandCalcDetailBean.getObj().getAllowance());
                tvWalletIncomeCourseTitle.setText("购买课时");
                tvWalletIncomeCourse.setText(brandCalcDetailBean.getObj().getCourseAmount() + "课时");
                // The consumed count is read directly from getCostAmount instead of being derived
                // by subtraction.
                tvWalletIncomeCostcourse.setText(brandCalcDetailBean.getObj().getCostAmount() + "课时");
                Glide.with(mContext).load(brandCalcDetailBean.getObj().getCoursePic()).into(ivWalletIncome);
                tvWalletIncomeCoursename.setText(brandCalcDetailBean.getObj().getCourseName());
                tvWalletIncomeCoursetime.setText(brandCalcDetailBean.getObj().getDate() + "购买");
                // Only this request toggles the referrer row; the personal requests always write
                // the invite name into it.
                if (TextUtils.isEmpty(brandCalcDetailBean.getObj().getInviteName())) {
                    llWalletIncomeRec.setVisibility(View.GONE);
                } else {
                    llWalletIncomeRec.setVisibility(View.VISIBLE);
                    tvWalletIncomeRec.setText(brandCalcDetailBean.getObj().getInviteName());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(mContext, msg);
            }
        });
    }

    /**
     * Unlike the other requests, it uses a String-valued map keyed by "orderNo", so it depends on
     * the order-number extra rather than on id.
     */
    private void personalRefundDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpBusiness.getInstance().postMap(mContext, "front/userWallet/personalRefundDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String msg) {
                // A failure only shows a toast; the refund details already drawn from the bean
                // stay on screen.
                ToastUtils.showShort(mContext, msg);
            }
        });
    }
}
