/*
 * Runs the daily check-in screen: a seven-column grid of this week's check-in days, a check-in
 * button, and six task rows that each have a claim-points button. initData starts three
 * independent GET requests: settingInfo, weekRecord and rewardInfo. Their callbacks fill text
 * views and store values in fields. Binding the grid also sets isClockin, score and the button
 * state for today, so the screen's check-in state comes from whichever week list was bound last.
 * Claims share the score and scoreType fields, which are set just before each request, and a
 * successful claim reloads rewardInfo and weekRecord.
 */
package com.obrito.playdance.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.ClockinRewardBean;
import com.obrito.playdance.bean.ClockinSettingBean;
import com.obrito.playdance.bean.ClockinWeekBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.DateUtil;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *描述:每日打卡 */

public class ClockInActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clockin_score)
    TextView tvClockinScore;
    @BindView(R.id.rv_clockin)
    RecyclerView rvClockin;
    @BindView(R.id.tv_clockin_confirm)
    TextView tvClockinConfirm;
    @BindView(R.id.tv_clockin_continue)
    TextView tvClockinContinue;
    @BindView(R.id.tv_clockin_publishnum)
    TextView tvClockinPublishnum;
    @BindView(R.id.tv_clockin_publishscore)
    TextView tvClockinPublishscore;
    @BindView(R.id.tv_clockin_invitenum)
    TextView tvClockinInvitenum;
    @BindView(R.id.tv_clockin_invitescore)
    TextView tvClockinInvitescore;
    @BindView(R.id.tv_clockin_signnum)
    TextView tvClockinSignnum;
    @BindView(R.id.tv_clockin_signscore)
    TextView tvClockinSignscore;
    @BindView(R.id.tv_clockin_commentnum)
    TextView tvClockinCommentnum;
    @BindView(R.id.tv_clockin_commentscore)
    TextView tvClockinCommentscore;
    @BindView(R.id.tv_clockin_sharenum)
    TextView tvClockinSharenum;
    @BindView(R.id.tv_clockin_sharescore)
    TextView tvClockinSharescore;
    @BindView(R.id.tv_clockin_dayscore)
    TextView tvClockinDayscore;
    @BindView(R.id.tv_clockin_workscore)
    TextView tvClockinWorkscore;
    @BindView(R.id.tv_clockin_publishtip)
    TextView tvClockinPublishtip;
    @BindView(R.id.tv_clockin_invitetip)
    TextView tvClockinInvitetip;
    @BindView(R.id.tv_clockin_signtip)
    TextView tvClockinSigntip;
    @BindView(R.id.tv_clockin_commenttip)
    TextView tvClockinCommenttip;
    @BindView(R.id.tv_clockin_sharetip)
    TextView tvClockinSharetip;

    /**
     * Mirror of the week list from weekRecord, filled right after adapter.setList in the same
     * callback; setView reads it by adapter position to find tomorrow's score.
     */
    private List<ClockinWeekBean.ObjBean.ListBean> list = new ArrayList<>();
    private CanRVAdapter adapter;
    /**
     * Set only when today's grid cell is bound; while it is true, the confirm button shows a toast
     * instead of sending a check-in.
     */
    private boolean isClockin;//今日是否打卡
    /**
     * Shared by three uses: binding today's cell stores today's check-in score, a claim click
     * stores the amount to claim, and showPop displays whatever value it holds when the dialog's
     * view is built.
     */
    private int score;
    /**
     * Type code sent with claim requests, copied from one of the *Type fields by onViewClicked.
     */
    private int scoreType;//url请求type

    //奖励积分、type
    private int publishScore, inviteScore, clockinScore, commentScore, shareScore, workScore;
    /**
     * Each *Type holds a task's type code from rewardInfo. The *Score fields on the line above
     * hold the usable amount, where 0 means nothing can be claimed; they also stay 0 until
     * rewardInfo first succeeds.
     */
    private int publishType, inviteType, clockinType, commentType, shareType, workType;
    //设置中的奖励积分(用来显示文字)
    private int publishReward, inviteReward, clockinReward, commentReward, shareReward, workReward;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clock_in);
    }

    @Override
    public void initView() {
        tvTitle.setText("每日打卡");
        initRecycler();
        // The day-of-week value logged here is the one setView compares with bean.getWeek(), whose
        // labels run 1 = Monday to 7 = Sunday; a cell is marked as today only when the two
        // numberings agree.
        Log.d("week", DateUtil.getCurrentDayOfWeek() + "");

    }

    private void initRecycler() {
        // Seven columns, so one full week fills one row.
        rvClockin.setLayoutManager(new GridLayoutManager(mContext, 7));
        adapter = new CanRVAdapter<ClockinWeekBean.ObjBean.ListBean>(rvClockin, R.layout.item_clockin) {
            @Override
            protected void setView(CanHolderHelper helper, int position, ClockinWeekBean.ObjBean.ListBean bean) {
                TextView tv_score = helper.getTextView(R.id.tv_item_clockin_score);
                TextView tv_week = helper.getTextView(R.id.tv_item_clockin_week);
                tv_score.setText("+" + bean.getScore());
                switch (bean.getWeek()) {
                    case 1:
                        tv_week.setText("周一");
                        break;
                    case 2:
                        tv_week.setText("周二");
                        break;
                    case 3:
                        tv_week.setText("周三");
                        break;
                    case 4:
                        tv_week.setText("周四");
                        break;
                    case 5:
                        tv_week.setText("周五");
                        break;
                    case 6:
                        tv_week.setText("周六");
                        break;
                    case 7:
                        tv_week.setText("周日");
                        break;
                }
                // Signed days get a solid yellow badge with white text; only today's signed cell
                // also updates the screen-level state below.
                if (bean.getHasSign() == 1) {
                    //已经打卡
                    tv_score.setBackgroundResource(R.drawable.solid_yellow_10);
                    tv_score.setTextColor(Color.parseColor("#ffffff"));
                    // Today is already signed: the confirm button is disabled by isClockin and
                    // turns grey, and the hint switches to tomorrow's reward.
                    if (bean.getWeek() == DateUtil.getCurrentDayOfWeek()) {
                        //今天
                        tv_week.setTextColor(Color.parseColor("#FFAD17"));
                        tv_week.setText("今天");
                        score = bean.getScore();
                        isClockin = true;
                        tvClockinConfirm.setText("已打卡");
                        tvClockinConfirm.setBackgroundResource(R.drawable.solid_redgray_30);
                        // The list is treated as seven days in order, with the index wrapping
                        // around. For example, today at position 6 takes tomorrow's score from
                        // index 0, and today at position 2 takes it from index 3.
                        if (position == 6) {
                            tvClockinDayscore.setText("明天打卡可获得" + list.get(0).getScore() + "积分");
                        } else {
                            tvClockinDayscore.setText("明天打卡可获得" + list.get(position + 1).getScore() + "积分");
                        }


                    } else {
                        tv_week.setTextColor(Color.parseColor("#ff9a9ca6"));
                    }
                } else {
                    // Today is not signed yet: the button is set to "打卡", and the hint shows the
                    // score this cell would add.
                    if (bean.getWeek() == DateUtil.getCurrentDayOfWeek()) {
                        //未打卡 今天
                        tv_score.setBackgroundResource(R.drawable.solid_yellowlight_10);
                        tv_score.setTextColor(Color.parseColor("#FFAD17"));
                        tv_week.setTextColor(Color.parseColor("#FFAD17"));
                        tv_week.setText("今天");
                        score = bean.getScore();
                        isClockin = false;
                        tvClockinConfirm.setText("打卡");
                        tvClockinConfirm.setBackgroundResource(R.drawable.solid_red_30);
                        tvClockinDayscore.setText("今日打卡可获得" + bean.getScore() + "积分");

                    } else {
                        //未打卡 非今天
                        tv_score.setBackgroundResource(R.drawable.solid_gray_8);
                        tv_score.setTextColor(Color.parseColor("#9A9CA6"));
                        tv_week.setTextColor(Color.parseColor("#ff9a9ca6"));
                    }
                }
            }

            // Cells have no click handling; the grid is display-only.
            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvClockin.setAdapter(adapter);
    }

    @Override
    public void initData() {
        settingInfo();
        weekRecord();
        rewardInfo();
    }

    /**
     * Each claim button copies its task's Score and Type into the shared fields and then checks
     * the amount. If it is 0, a "finish the task first" toast appears, covering both unfinished
     * and already claimed tasks. Otherwise a request is sent. Sign-in streak and work rewards go
     * to gainByTotal; the other four go to gainByDate.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_clockin_confirm, R.id.tv_clockin_publishscore, R.id.tv_clockin_invitescore, R.id.tv_clockin_signscore, R.id.tv_clockin_commentscore, R.id.tv_clockin_sharescore, R.id.tv_clockin_workscore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_clockin_confirm:
                // isClockin is false until today's cell has been bound, so a tap before weekRecord
                // returns goes straight to clockinSignIn.
                if (isClockin) {
                    ToastUtils.showShort(mContext, "今日已打卡");
                } else {
                    clockinSignIn();
                }
                break;
            case R.id.tv_clockin_publishscore:
                // score must be set before gainByDate runs, because that request sends it as the
                // amount and showPop later displays it.
                score = publishScore;
                scoreType = publishType;
                if (score == 0) {
                    ToastUtils.showShort(mContext, "请先完成任务");
                } else {
                    gainByDate();
                }
                break;
            case R.id.tv_clockin_invitescore:
                score = inviteScore;
                scoreType = inviteType;
                if (score == 0) {
                    ToastUtils.showShort(mContext, "请先完成任务");
                } else {
                    gainByDate();
                }
                break;
            case R.id.tv_clockin_signscore:
                // Streak and work rewards are claimed through the total endpoint, which sends no
                // date.
                score = clockinScore;
                scoreType = clockinType;
                if (score == 0) {
                    ToastUtils.showShort(mContext, "请先完成任务");
                } else {
                    gainByTotal();
                }
                break;
            case R.id.tv_clockin_commentscore:
                score = commentScore;
                scoreType = commentType;
                if (score == 0) {
                    ToastUtils.showShort(mContext, "请先完成任务");
                } else {
                    gainByDate();
                }
                break;
            case R.id.tv_clockin_sharescore:
                score = shareScore;
                scoreType = shareType;
                if (score == 0) {
                    ToastUtils.showShort(mContext, "请先完成任务");
                } else {
                    gainByDate();
                }
                break;
            case R.id.tv_clockin_workscore:
                score = workScore;
                scoreType = workType;
                if (score == 0) {
                    ToastUtils.showShort(mContext, "请先完成任务");
                } else {
                    gainByTotal();
                }
                break;
        }
    }

    /*弹出提示窗*/
    private void showPop(int type) {
        // Builds a dialog from pop_clockin. Its text is bound when the dialog's view is created,
        // so it shows the score value at that moment.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_clockin)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv_title = holder.getView(R.id.tv_pop_clockin_title);
                        TextView tv_score = holder.getView(R.id.tv_pop_clockin_score);
                        TextView tv_cancel = holder.getView(R.id.tv_pop_clockin_cancle);
                        // Type 1 is the check-in result from clockinSignIn; every other value is a
                        // reward claim.
                        if (type == 1) {
                            tv_title.setText("打卡成功");
                        } else {
                            tv_title.setText("领取成功");
                        }
                        tv_score.setText("+" + score);
                        // Only the cancel view closes the dialog on click; setOutCancel(true) also
                        // lets a tap outside close it.
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /*每日累计领取奖励*/
    private void gainByTotal() {
        // Posts the user id, the type and the amount; unlike gainByDate, the body carries no date.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtil.getInfo("UserId"));
        map.put("type", scoreType);
        map.put("amount", score);
        HttpBusiness.getInstance().postMap(mContext, "front/clockin/gainByTotal", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // After a successful claim, rewardInfo refreshes the button labels and Score
                // fields so the same reward reads 0, and weekRecord refreshes the total points and
                // the grid.
                showPop(2);
                rewardInfo();
                weekRecord();
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /*每日领取奖励  需先完成任务*/
    private void gainByDate() {
        // Builds today's date from DateUtil parts, then parses and re-formats it so that
        // single-digit month and day values come out zero-padded, for example a month of 3 becomes
        // "03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date;
        try {
            date = sdf.format(sdf.parse(DateUtil.getYear() + "-" + DateUtil.getMonth() + "-" + DateUtil.getCurrentDayOfMonth()));

        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the stack trace is printed and the request is still sent, with an
            // empty date.
            date = "";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtil.getInfo("UserId"));
        map.put("date", date);
        map.put("type", scoreType);
        map.put("amount", score);
        // This callback works like the one in gainByTotal: on success it shows the claim dialog
        // and reloads the reward state and the week.
        HttpBusiness.getInstance().postMap(mContext, "front/clockin/gainByDate", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                showPop(2);
                rewardInfo();
                weekRecord();
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });

    }

    /*奖励信息(用来显示文字)*/
    private void settingInfo() {
        // Sends a GET with no parameters. The reply sets the task requirement texts, such as how
        // many videos or friends are needed, and stores the configured reward per task.
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/clockin/settingInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ClockinSettingBean bean = new Gson().fromJson(result, ClockinSettingBean.class);
                tvClockinPublishnum.setText("发布" + bean.getObj().getPublishAmount() + "个小视频");
                tvClockinInvitenum.setText("邀请" + bean.getObj().getInviteAmount() + "名好友");
                tvClockinCommentnum.setText("评论" + bean.getObj().getCommentAmount() + "个小视频");
                tvClockinSharenum.setText("分享" + bean.getObj().getShareAmount() + "个小视频");
                tvClockinInvitetip.setText("邀请" + bean.getObj().getInviteAmount() + "名还没注册的好友");
                tvClockinCommenttip.setText("去评论" + bean.getObj().getCommentAmount() + "个不同的小视频");

                // The *Reward values are only used for display: rewardInfo shows them on a task
                // that has nothing claimable and has never been claimed. They stay 0 until this
                // reply has been handled.
                publishReward = bean.getObj().getPublishReward();
                inviteReward = bean.getObj().getInviteReward();
                clockinReward = bean.getObj().getClockinReward();
                commentReward = bean.getObj().getCommentReward();
                shareReward = bean.getObj().getShareReward();
                workReward = bean.getObj().getWorkSubmitReward();
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }


    /*一周打卡记录*/
    private void weekRecord() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/clockin/weekRecord", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // totalUsing is shown as the points total, and totalDays as the consecutive-days
                // count.
                ClockinWeekBean bean = new Gson().fromJson(result, ClockinWeekBean.class);
                tvClockinScore.setText(bean.getObj().getTotalUsing() + "");
                tvClockinContinue.setText("已连续打卡 " + bean.getObj().getTotalDays() + " 天");
                // Giving the list to the adapter rebinds the grid, and that rebinding is what
                // resets isClockin, score and the confirm button.
                adapter.setList(bean.getObj().getList());
                // The list is cleared first, so the mirror always holds exactly the latest week
                // and not a growing history.
                list.clear();
                list.addAll(bean.getObj().getList());
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /*获取积分奖励*/
    private void rewardInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/clockin/rewardInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // Each of the six tasks follows the same three-way rule. If usableAmount is above
                // 0, its Score is set to that amount and the button offers it. If usableAmount is
                // 0 and gainCount is 0, the button shows the configured reward but Score is 0. If
                // usableAmount is 0 and gainCount is above 0, the button reads "已领取" on a dark
                // grey background. For example, usable 0 and gainCount 1 shows "已领取", and a tap
                // gives the toast.
                ClockinRewardBean bean = new Gson().fromJson(result, ClockinRewardBean.class);

                //接口需要传的type
                publishType = bean.getObj().getPublishVideo().getType();
                inviteType = bean.getObj().getInvite().getType();
                clockinType = bean.getObj().getClockinContinue().getType();
                commentType = bean.getObj().getCommentVideo().getType();
                shareType = bean.getObj().getShareVideo().getType();
                workType = bean.getObj().getSubmitWork().getType();

                //显示用的积分
                if (bean.getObj().getPublishVideo().getUsableAmount() == 0) {
                    //没有可领取积分   看是否被领取
                    if (bean.getObj().getPublishVideo().getGainCount() == 0) {
                        tvClockinPublishscore.setText("领取" + publishReward + "积分");
                    } else {
                        tvClockinPublishscore.setText("已领取");
                        tvClockinPublishscore.setBackgroundResource(R.drawable.solid_graydark_40);
                    }
                    publishScore = 0;
                } else {
                    publishScore = bean.getObj().getPublishVideo().getUsableAmount();
                    tvClockinPublishscore.setText("领取" + publishScore + "积分");
                }

                // Invite task, same rule as publish.
                if (bean.getObj().getInvite().getUsableAmount() == 0) {
                    if (bean.getObj().getInvite().getGainCount() == 0) {
                        tvClockinInvitescore.setText("领取" + inviteReward + "积分");
                    } else {
                        tvClockinInvitescore.setText("已领取");
                        tvClockinInvitescore.setBackgroundResource(R.drawable.solid_graydark_40);
                    }
                    inviteScore = 0;
                } else {
                    inviteScore = bean.getObj().getInvite().getUsableAmount();
                    tvClockinInvitescore.setText("领取" + inviteScore + "积分");
                }


                // Sign-in streak task, same rule; its Score feeds gainByTotal.
                if (bean.getObj().getClockinContinue().getUsableAmount() == 0) {
                    if (bean.getObj().getClockinContinue().getGainCount() == 0) {
                        tvClockinSignscore.setText("领取" + clockinReward + "积分");
                    } else {
                        tvClockinSignscore.setText("已领取");
                        tvClockinSignscore.setBackgroundResource(R.drawable.solid_graydark_40);
                    }
                    clockinScore = 0;
                } else {
                    clockinScore = bean.getObj().getClockinContinue().getUsableAmount();
                    tvClockinSignscore.setText("领取" + clockinScore + "积分");
                }
                // Comment task, same rule.
                if (bean.getObj().getCommentVideo().getUsableAmount() == 0) {
                    if (bean.getObj().getCommentVideo().getGainCount() == 0) {
                        tvClockinCommentscore.setText("领取" + commentReward + "积分");
                    } else {
                        tvClockinCommentscore.setText("已领取");
                        tvClockinCommentscore.setBackgroundResource(R.drawable.solid_graydark_40);
                    }
                    commentScore = 0;
                } else {
                    commentScore = bean.getObj().getCommentVideo().getUsableAmount();
                    tvClockinCommentscore.setText("领取" + commentScore + "积分");
                }

                // Share task, same rule.
                if (bean.getObj().getShareVideo().getUsableAmount() == 0) {
                    if (bean.getObj().getShareVideo().getGainCount() == 0) {
                        tvClockinSharescore.setText("领取" + shareReward + "积分");
                    } else {
                        tvClockinSharescore.setText("已领取");
                        tvClockinSharescore.setBackgroundResource(R.drawable.solid_graydark_40);
                    }
                    shareScore = 0;
                } else {
                    shareScore = bean.getObj().getShareVideo().getUsableAmount();
                    tvClockinSharescore.setText("领取" + shareScore + "积分");
                }

                // Work submission task, same rule; its Score feeds gainByTotal.
                if (bean.getObj().getSubmitWork().getUsableAmount() == 0) {
                    if (bean.getObj().getSubmitWork().getGainCount() == 0) {
                        tvClockinWorkscore.setText("领取" + workReward + "积分");
                    } else {
                        tvClockinWorkscore.setText("已领取");
                        tvClockinWorkscore.setBackgroundResource(R.drawable.solid_graydark_40);
                    }
                    workScore = 0;
                } else {
                    workScore = bean.getObj().getSubmitWork().getUsableAmount();
                    tvClockinWorkscore.setText("领取" + workScore + "积分");
                }
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /*每日打卡*/
    private void clockinSignIn() {
        // Sends a GET with no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/clockin/signIn", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // showPop runs before the refresh, so its popup uses the score that binding
                // today's cell stored. weekRecord then rebinds the grid, which marks today as
                // signed and sets isClockin. Reward buttons are not reloaded here.
                showPop(1);
                weekRecord();
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }


}
