/*
 * Shows the detail screen for one dance offering, either a class-hour package (type 1) or a course
 * (type 2), chosen by the id, type and skipType intent extras. After the views are set up,
 * initData sends a detail request and a first-page comment request for that mode. The detail
 * response fills the video header, labels, star rating, studio block and pricing fields, and those
 * fields are later passed to the order, studio and comment screens. Location permission is
 * requested at start, and once a fix arrives the detail request is sent again with the coordinates
 * so a distance can be shown. Collect, share, chat and pay actions check a stored login token
 * first and open the login screen when it is empty.
 */
package com.obrito.playdance.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CommentListBean;
import com.obrito.playdance.bean.CourseDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.vdurmont.emoji.EmojiParser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AMapLocationListener so the location client built in initLocate delivers its fixes to
 * onLocationChanged on this activity.
 */
public class CourseDetailActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.tv_course_kind)
    TextView tvCourseKind;
    @BindView(R.id.tv_course_kindc)
    TextView tvCourseKindc;
    @BindView(R.id.tv_course_studytime)
    TextView tvCourseStudytime;
    @BindView(R.id.tv_course_starttime)
    TextView tvCourseStarttime;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_course_send)
    TextView tvCourseSend;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.iv_course_comment)
    ImageView ivCourseComment;
    @BindView(R.id.iv_course_danceroom)
    ImageView ivCourseDanceroom;
    @BindView(R.id.tv_course_danceroom)
    TextView tvCourseDanceroom;
    @BindView(R.id.tv_course_danceroomaddress)
    TextView tvCourseDanceroomaddress;
    /**
     * Five star icons in order, shown or hidden by the detail responses to draw the average
     * rating; index 0 is the first star.
     */
    @BindViews({R.id.iv_course_comment1, R.id.iv_course_comment2, R.id.iv_course_comment3, R.id.iv_course_comment4, R.id.iv_course_comment5})
    List<ImageView> ivScores;
    @BindView(R.id.tv_course_commentscore)
    TextView tv_course_commentscore;  //评分
    @BindView(R.id.tv_course_comment)
    TextView tv_course_comment; //评论条数
    @BindView(R.id.rv_course_comment)
    RecyclerView rv_course_comment;
    @BindView(R.id.ll_comment_nodata)
    LinearLayout llCommentNodata;
    @BindView(R.id.tb_course)
    Toolbar tbCourse;
    @BindView(R.id.abl_course)
    AppBarLayout ablCourse;
    @BindView(R.id.js_course)
    JzvdStd jsCourse;
    @BindView(R.id.tv_course_star)
    TextView tvCourseStar;
    @BindView(R.id.tv_course_location)
    TextView tvCourseLocation;
    @BindView(R.id.iv_course_collect)
    ImageView ivCourseCollect;
    @BindView(R.id.iv_course_titlecollect)
    ImageView ivCourseTitlecollect;
    @BindView(R.id.civ_course_teacher)
    CircleImageView civCourseTeacher;
    @BindView(R.id.tv_course_teacher)
    TextView tvCourseTeacher;
    @BindView(R.id.tv_course_teacherdesc)
    TextView tvCourseTeacherdesc;
    @BindView(R.id.rv_course_teacher)
    RecyclerView rv_course_teacher;
    @BindView(R.id.tv_course_titlebase)
    TextView tvCourseTitlebase;
    @BindView(R.id.ll_course_teacher)
    LinearLayout ll_course_teacher;
    @BindView(R.id.tv_course_numtitle)
    TextView tv_course_numtitle;
    @BindView(R.id.tv_course_timetitle)
    TextView tv_course_timetitle;
    @BindView(R.id.tv_course_tips)
    TextView tvCourseTips;
    @BindView(R.id.tv_course_numtopay)
    TextView tvCourseNumtopay;
    @BindView(R.id.tv_course_pricetopay)
    TextView tvCoursePricetopay;
    /**
     * Offering id from the intent, default 0; sent as classesId, courseId, sourceId or objId
     * depending on the request, and forwarded to the order, comment and share screens.
     */
    private int id;
    /**
     * Dance type name from the detail response; passed to CreateOrderActivity as courseType.
     */
    private String courseType;
    /**
     * Share link built in initData from the mode and id; used by every share channel and by the
     * copy action.
     */
    private String shareUrl;
    /**
     * Adapter for the comment list; the detail and comment responses replace its list through
     * setList.
     */
    CanRVAdapter adapter;
    /**
     * Created anew each time the price dialog opens, so it is non-null only after showPop has run
     * at least once.
     */
    CanRVAdapter priceAdapter;
    CanRVAdapter teacherAdapter;
    private String picUrl;
    private String videoUrl;
    /**
     * Whether the offering is already collected; set by the detail response and flipped by the
     * collect and cancel requests, and it decides which of the two the collect buttons call.
     */
    private boolean isCollect;
    /**
     * Intent extra; the value 2 makes back navigation start MainActivity, and every other value,
     * including the default 0, just goes back.
     */
    private int skipType;
    /**
     * Studio id from the detail response, sent to BrandVideoActivity as id.
     */
    private int factoryId;
    /**
     * Set only from the first teacher in the course detail response; used by the header chat
     * button and the teacher avatar click.
     */
    private int teacherId;
    /**
     * Total comment count; the comment area opens CommentActivity only when this is above 0.
     */
    private int commentNum;
    /**
     * Price sent to the order screen: the course price in course mode, or the first or picked
     * price-list entry in class-hour mode.
     */
    private double price;
    /**
     * Average comment score as a float, forwarded to CommentActivity; the star drawing code uses a
     * truncated local copy with the same name.
     */
    private float score;
    private String brandVideo;
    private String brandName;
    private String brandAddress;
    private String phone;
    /**
     * Studio latitude, read from the address Y value; the matching longitude below comes from X,
     * which is the same x/y order the requests use for the user's position.
     */
    private double lat;
    private double lgt;
    private String courseName;
    /**
     * Description used as the share text.
     */
    private String courseDesc;
    /**
     * Number of class hours or classes as a string, e.g. "10"; set from the price list in
     * class-hour mode and from the total class count in course mode, and sent to the order screen.
     */
    private String courseTime;
    /**
     * Bonus hours of the picked price entry; it stays 0 in course mode because only the class-hour
     * branches set it.
     */
    private int courseGiven;
    private int type; // 1课时  2课程
    /**
     * Id of the picked price-list entry, sent to the order screen; it stays 0 when the price list
     * is empty or in course mode.
     */
    private int priceId;
    /**
     * Price options copied from the latest class-hour detail response; the price dialog shows them
     * and marks the picked one through its choose flag.
     */
    private List<CourseDetailBean.ObjBean.PriceListBean> priceListBeans = new ArrayList<>();
    /**
     * Studio video address from the detail response, sent to BrandVideoActivity as brandVideo.
     */
    private String roomVideoUrl;

    /**
     * Both coordinates stay 0 until a location fix arrives; the detail responses treat a 0 in
     * either one as "no fix yet" and show a locating label instead of a distance.
     */
    private double longitude; //经度
    private double latitude;//纬度
    /**
     * Created only in initLocate, so it stays null when permission is never granted; onDestroy
     * checks for that.
     */
    private AMapLocationClient mlocationClient = null;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons and lets the layout draw under it,
        // since fitsSystemWindows is off; keyboardEnable lets the bar library adjust the layout
        // when the soft keyboard opens.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0)
                .init();

        setContentView(R.layout.activity_course_detail);


    }

    @Override
    public void initView() {
        // The extras are read before anything else because the texts set below, the requests in
        // initData and the click branches all depend on type and id.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        skipType = getIntent().getIntExtra("skipType", 0);
        tbCourse.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Sets the player's video image display type to fill-crop for every player, and the poster
        // below is also cropped, so the header fills its box with no bars.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);

        jsCourse.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // Fades the collapsed toolbar in as the header scrolls up: hidden below 200 px, then alpha
        // grows in step with the distance up to 450 px; for example, 300 px up gives 300 * 255 /
        // 450 = 170.
        ablCourse.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when fully expanded and grows negative while collapsing, so
                // negating it gives the distance scrolled up.
                int scrolledUp = -verticalOffset;
                if (scrolledUp < 200) {
                    tbCourse.setVisibility(View.GONE);

                } else {
                    tbCourse.setVisibility(View.VISIBLE);

                    // Whenever the toolbar is showing, a player in STATE_PLAYING gets
                    // goOnPlayOnPause called.
                    if (jsCourse.state == Jzvd.STATE_PLAYING) {
                        Jzvd.goOnPlayOnPause();
                    }

                    if (scrolledUp < 450) {
                        // Integer math: the product is taken before dividing, so the alpha keeps
                        // its precision, and it can't reach 255 inside this branch.
                        tbCourse.getBackground().setAlpha((scrolledUp) * 255 / 450);
                    } else {
                        tbCourse.getBackground().setAlpha(255);
                    }
                }


            }
        });



        // Class-hour mode relabels the count and extra fields as hours and bonus, hides the
        // single-teacher block and shows a fixed schedule note and its own after-sales text;
        // course mode only changes the section title and the policy text, and its schedule comes
        // from the detail response.
        if (type == 1) {

            tv_course_numtitle.setText("课时");
            tv_course_timetitle.setText("赠送");
            tvCourseTitlebase.setText("课时详情");
            ll_course_teacher.setVisibility(View.GONE);
            tvCourseStarttime.setText("购买课时后分配班级才能看到课表噢～");
            tvCourseTips.setText("售后政策：距上课前48小时的剩余课时可退款。拥有3次请假机会，请假后不消耗课时。到达上课时间未出席或未请假则该节课将正常消耗课时");
        } else {
            tvCourseTitlebase.setText("课程详情");
            tvCourseTips.setText("售后政策：距上课前48小时的剩余课程可退款。到达上课时间未出席则该节课将正常消耗");
        }

        // The adapters must exist before initData runs, because its responses call setList on
        // them.
        initRecycler();
        // Location is started here, or asked for first; a fix triggers a second detail request
        // with real coordinates.
        requirePermission();  //高德地图

    }

    @Override
    public void initData() {

        // Each mode has its own detail and comment endpoints and its own share link, all keyed by
        // the same id; the first detail request goes out with both coordinates at 0, so it shows
        // the locating label.
        if (type == 1) {
            shareUrl = "http://terms.app.example/classes/index.html?id=" + id + "#/";
            classesDetail();

            classesCommentList();


        } else {
            shareUrl = "http://terms.app.example/course/index.html?id=" + id + "#/";
            courseDetail();

            courseCommentList();

        }

    }


    /**
     * Handles the hardware back key the same way as the on-screen back arrow, but with skipType 2
     * it only starts MainActivity and does not also call onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (skipType == 2) {
                startActivity(new Intent(mContext, MainActivity.class));
            } else {
                onBackPressed();
            }
            // Returning true stops the default back handling, so the activity is not finished
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for all bound clickable views; chat, pay, collect and share need a login token,
     * while the price picker, comments, teacher avatar, studio and back do not.
     */
    @OnClick({R.id.iv_course_back, R.id.iv_course_titleshare, R.id.ll_course_danceroom, R.id.iv_course_share, R.id.ll_course_comment, R.id.iv_course_titlecollect, R.id.iv_course_collect, R.id.civ_course_teacher, R.id.iv_chat, R.id.tv_course_topay, R.id.ll_course_numtopay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chat:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }
                // Chat goes to the teacher id and the name shown in the header, both of which only
                // the course detail response fills.
                jumpChat(String.valueOf(teacherId), tvCourseTeacher.getText().toString());
                break;
            case R.id.ll_course_numtopay:
                // The price picker opens only in class-hour mode, since only that mode loads
                // priceListBeans.
                if (type == 1) {
                    showPop();

                }
                break;
            case R.id.iv_course_back:
                // With skipType 2, MainActivity is started and then the normal back runs;
                // onBackPressed may stop at the player if it handles the press.
                if (skipType == 2) {
                    startActivity(new Intent(mContext, MainActivity.class));
                    onBackPressed();
                    return;
                }
                onBackPressed();
                break;
            case R.id.tv_course_topay:

                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }


                // Sends the current order fields; in class-hour mode these are the first price
                // entry or the one last picked in the price dialog.
                it = new Intent(mContext, CreateOrderActivity.class);
                it.putExtra("id", id);
                it.putExtra("type", type);
                it.putExtra("priceId", priceId);
                it.putExtra("courseName", courseName);
                it.putExtra("price", price);
                it.putExtra("courseTime", courseTime);
                it.putExtra("courseType", courseType);
                it.putExtra("picUrl", picUrl);
                it.putExtra("courseGiven", courseGiven);
                startActivity(it);
                break;
            case R.id.ll_course_comment:
                // With no comments the tap does nothing, which matches the arrow icon that the
                // detail response hides when the total is 0.
                if (commentNum > 0) {
                    it = new Intent(mContext, CommentActivity.class);
                    it.putExtra("type", type);
                    it.putExtra("id", id);
                    it.putExtra("commentNum", commentNum);
                    it.putExtra("score", score);
                    startActivity(it);
                }


                break;
            case R.id.iv_course_collect:
            case R.id.iv_course_titlecollect:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }
                // Which request runs depends on isCollect, which only changes when a request
                // succeeds, so a failed request leaves the icons and state as they were.
                if (isCollect) {
                    storeCancel();
                } else {
                    storeupStore();
                }

                break;
            case R.id.civ_course_teacher:
                // Opens the profile for the teacher id taken from the course detail; the first
                // argument 2 is passed through unchanged.
                PersonalInfoActivity.startAty(mContext, 2, teacherId);

                break;
            case R.id.iv_course_share:
            case R.id.iv_course_titleshare:
                if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                    it = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it);
                    return;
                }
                showPopShare();
                break;
            case R.id.ll_course_danceroom:
                // Hands the studio data from the detail response to the studio screen with setType
                // 3; all of these values stay unset or 0 if no detail response has arrived yet.
                it = new Intent(mContext, BrandVideoActivity.class);
                it.putExtra("id", factoryId);
                it.putExtra("type", type);
                it.putExtra("setType", 3);
                it.putExtra("brandVideo", roomVideoUrl);
                it.putExtra("brandName", brandName);
                it.putExtra("brandAddress", brandAddress);
                it.putExtra("phone", phone);
                it.putExtra("lat", lat);
                it.putExtra("lgt", lgt);
                startActivity(it);
                break;
        }
    }


    /**
     * Lets the video player handle back first, for example to leave full screen; the activity only
     * goes back when the player doesn't use the press.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player whenever the screen leaves the foreground, so playback does
        // not go on in the background.
        Jzvd.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only when location was started, so it is checked before it is
        // destroyed.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();//销毁定位客户端。
        }
    }

    /**
     * Builds the comment and teacher adapters once; their data comes later from the network
     * responses.
     */
    private void initRecycler() {
        // 评论列表
        rv_course_comment.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<CommentListBean.ObjBean.ListBean>(rv_course_comment, R.layout.item_course_comment) {
            @Override
            protected void setView(CanHolderHelper helper, int position, CommentListBean.ObjBean.ListBean bean) {

                helper.setText(R.id.tv_comment_name, bean.getUserNickName());
                helper.setText(R.id.tv_comment_desc, bean.getDescription());
                // Comment text is passed through EmojiParser so that emoji aliases in the stored
                // text appear as Unicode emoji.
                helper.setText(R.id.tv_comment_content, EmojiParser.parseToUnicode(bean.getContent()));
                helper.setText(R.id.tv_comment_time, bean.getCreateTime());

                CircleImageView civComment = helper.getView(R.id.civ_comment);
                Glide.with(mContext).load(bean.getUserPic()).into(civComment);
                ImageView ivScore1 = helper.getView(R.id.iv_comment_1);
                ImageView ivScore2 = helper.getView(R.id.iv_comment_2);
                ImageView ivScore3 = helper.getView(R.id.iv_comment_3);
                ImageView ivScore4 = helper.getView(R.id.iv_comment_4);
                ImageView ivScore5 = helper.getView(R.id.iv_comment_5);
                List<ImageView> ivList = new ArrayList<>();
                ivList.add(ivScore1);
                ivList.add(ivScore2);
                ivList.add(ivScore3);
                ivList.add(ivScore4);
                ivList.add(ivScore5);
                // Stars are drawn from the whole part of the score only, with no half star here: a
                // score of 4.7 shows four stars and hides the fifth.
                int score = (int) bean.getScore();

                for (int i = 0; i < 5; i++) {
                    if (i < score) {
                        ivList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the star row the same width for every
                        // score.
                        ivList.get(i).setVisibility(View.INVISIBLE);
                    }

                }

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rv_course_comment.setAdapter(adapter);

        // 教练列表
        rv_course_teacher.setLayoutManager(new LinearLayoutManager(mContext));
        // Teacher list used in class-hour mode; each row has an avatar that opens the profile and
        // a contact icon that opens chat.
        teacherAdapter = new CanRVAdapter<CourseDetailBean.ObjBean.TeacherListBean>(rv_course_teacher, R.layout.item_classdetail_teacher) {
            @Override
            protected void setView(CanHolderHelper helper, int position, CourseDetailBean.ObjBean.TeacherListBean bean) {
                helper.setText(R.id.tv_itemcourse_teacher, bean.getNickName());
                // An empty or null remark is replaced by a fixed placeholder bio, the same one the
                // course header uses.
                if (TextUtils.isEmpty(bean.getRemark())) {
                    helper.setText(R.id.tv_itemcourse_teacherdesc, "跑圈中～我也在想怎么填简介");
                } else {
                    helper.setText(R.id.tv_itemcourse_teacherdesc, bean.getRemark());
                }
                ImageView ivTeacherContact = helper.getView(R.id.iv_itemcourse_teachercontact);
                CircleImageView civTeacher = helper.getView(R.id.civ_itemcourse_teacher);

                Glide.with(mContext).load(bean.getUserPicUrl()).apply(new RequestOptions().placeholder(R.mipmap.head_defalt1)).into(civTeacher);
                // Listeners are set again each time a row is bound, so the click always uses the
                // bean of the current position.
                ivTeacherContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Contacting a teacher needs a login token; without one the login screen
                        // opens and no chat starts.
                        if (TextUtils.isEmpty(SPUtil.getInfo("token"))) {
                            it = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(it);
                            return;
                        }
                        jumpChat(bean.getUserId() + "", bean.getNickName());
                    }
                });
                civTeacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalInfoActivity.startAty(mContext, 2, bean.getUserId());
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rv_course_teacher.setAdapter(teacherAdapter);


    }

    /**
     * Shows the bottom share sheet with five channels, copy and cancel; the save, edit, delete,
     * dislike and report items are hidden for this screen.
     */
    private void showPopShare() {
        NiceDialog.init().setLayoutId(R.layout.pop_share).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tv_pop_share_wechat = holder.getView(R.id.tv_pop_share_wechat);
                TextView tv_pop_share_pyq = holder.getView(R.id.tv_pop_share_pyq);
                TextView tv_pop_share_qq = holder.getView(R.id.tv_pop_share_qq);
                TextView tv_pop_share_qzone = holder.getView(R.id.tv_pop_share_qzone);
                TextView tv_pop_share_weibo = holder.getView(R.id.tv_pop_share_weibo);
                TextView tv_pop_share_save = holder.getView(R.id.tv_pop_share_save);
                TextView tv_pop_share_copy = holder.getView(R.id.tv_pop_share_copy);
                TextView tv_pop_share_unlike = holder.getView(R.id.tv_pop_share_unlike);
                TextView tv_pop_share_report = holder.getView(R.id.tv_pop_share_report);
                TextView tv_pop_share_edit = holder.getView(R.id.tv_pop_share_edit);
                TextView tv_pop_share_delete = holder.getView(R.id.tv_pop_share_delete);
                TextView tv_pop_share_cancel = holder.getView(R.id.tv_pop_share_cancel);

                tv_pop_share_edit.setVisibility(View.GONE);
                tv_pop_share_delete.setVisibility(View.GONE);
                tv_pop_share_unlike.setVisibility(View.GONE);
                tv_pop_share_report.setVisibility(View.GONE);
                tv_pop_share_save.setVisibility(View.GONE);

                tv_pop_share_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the share on the server as channel 1 before calling the SDK; the
                        // other channels use 2 to 5 in button order.
                        shareShare(1);
                        // Every channel shares the same webpage card: description as text, name as
                        // title, the share link and the cover image.
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setText(courseDesc);
                        sp.setTitle(courseName);
                        sp.setUrl(shareUrl);
                        sp.setImageUrl(picUrl);

                        Platform plat = ShareSDK.getPlatform(Wechat.NAME);

                        plat.share(sp);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        shareShare(2);

                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setText(courseDesc);
                        sp.setTitle(courseName);
                        sp.setUrl(shareUrl);
                        sp.setImageUrl(picUrl);


                        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
                        plat.share(sp);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareShare(3);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setText(courseDesc);
                        sp.setTitle(courseName);
                        sp.setUrl(shareUrl);
                        sp.setImageUrl(picUrl);


                        Platform plat = ShareSDK.getPlatform(QQ.NAME);
                        plat.share(sp);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_qzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareShare(4);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setText(courseDesc);
                        sp.setTitle(courseName);
                        sp.setUrl(shareUrl);
                        sp.setImageUrl(picUrl);


                        Platform plat = ShareSDK.getPlatform(QZone.NAME);
                        plat.share(sp);


                        dialog.dismiss();
                    }
                });
                tv_pop_share_weibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareShare(5);

                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setText(courseDesc);
                        sp.setTitle(courseName);
                        sp.setUrl(shareUrl);
                        sp.setImageUrl(picUrl);


                        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                        plat.share(sp);
                        dialog.dismiss();
                    }
                });
                tv_pop_share_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the course name and share link joined by a colon, then shows a
                        // copy-succeeded toast.
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", courseName + ":" + shareUrl));
                        ToastUtils.showShort(mContext, "复制成功");
                        dialog.dismiss();
                    }
                });
                tv_pop_share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setOutCancel(true).setShowBottom(true).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());
    }

    /**
     * Shows the class-hour price picker as a bottom dialog; each row shows the hours, the price, a
     * bonus-hours label when the bonus is above 0, and a checked or unchecked mark from its choose
     * flag.
     */
    private void showPop() {
        NiceDialog.init().setLayoutId(R.layout.pop_class_price).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                RecyclerView rvPrice = holder.getView(R.id.rv_item_class_price);
                rvPrice.setLayoutManager(new LinearLayoutManager(mContext));

                // A new adapter is made on every opening and stored in the field, so the row click
                // below always refreshes the list that is showing.
                priceAdapter = new CanRVAdapter<CourseDetailBean.ObjBean.PriceListBean>(rvPrice, R.layout.item_class_price) {
                    @Override
                    protected void setView(CanHolderHelper helper, int position, CourseDetailBean.ObjBean.PriceListBean bean) {

                        helper.setText(R.id.tv_item_price_classnum, bean.getClassAmount() + "课时");
                        helper.setText(R.id.tv_item_price, "¥" + bean.getPrice());

                        LinearLayout ll_item_price = helper.getView(R.id.ll_item_price);
                        TextView tv_item_price_send = helper.getView(R.id.tv_item_price_send);
                        ImageView iv_item_price_choose = helper.getView(R.id.iv_item_price_choose);
                        Log.d("isChoose", bean.isChoose() + "");
                        if (bean.isChoose()) {
                            iv_item_price_choose.setImageResource(R.mipmap.ic_chose);
                        } else {
                            iv_item_price_choose.setImageResource(R.mipmap.ic_choose);
                        }

                        if (bean.getGiveAmount() > 0) {
                            tv_item_price_send.setVisibility(View.VISIBLE);
                            tv_item_price_send.setText("送" + bean.getGiveAmount() + "课时");
                        } else {
                            // INVISIBLE keeps the row layout steady when there are no bonus hours.
                            tv_item_price_send.setVisibility(View.INVISIBLE);

                        }

                        ll_item_price.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks only the tapped position as chosen, so at most one entry
                                // is checked; for example, tapping row 1 of 3 leaves flags false,
                                // true, false.
                                for (int i = 0; i < priceListBeans.size(); i++) {
                                    if (i == position) {
                                        priceListBeans.get(i).setChoose(true);
                                    } else {
                                        priceListBeans.get(i).setChoose(false);
                                    }
                                }
                                priceAdapter.setList(priceListBeans);
                                // The picked entry becomes the order data: id, price, hours and
                                // bonus, which tv_course_topay later sends to CreateOrderActivity.
                                priceId = bean.getId();
                                price = bean.getPrice();
                                courseTime = bean.getClassAmount() + "";
                                tvCourseNumtopay.setText(bean.getClassAmount() + "课时");
                                tvCoursePricetopay.setText("¥" + bean.getPrice());
                                tvCoursePrice.setText("¥" + bean.getPrice());
                                courseTime = bean.getClassAmount() + "";
                                courseGiven = bean.getGiveAmount();
                                tvCourseTime.setText(courseGiven + "课时");
                                tvCourseNum.setText(courseTime);
                                // A bonus of 0 clears the bonus label instead of showing zero
                                // hours.
                                if (courseGiven > 0) {
                                    tvCourseSend.setText("送" + courseGiven + "课时");
                                } else {
                                    tvCourseSend.setText("");

                                }

                                // The dialog closes after each pick; reopening it shows the stored
                                // choose flags.
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    protected void setItemListener(CanHolderHelper helper) {

                    }
                };

                rvPrice.setAdapter(priceAdapter);

                priceAdapter.setList(priceListBeans);

            }
        }).setOutCancel(true).setShowBottom(true).setAnimStyle(R.style.pop_anim).show(getSupportFragmentManager());

    }


    /**
     * Asks for location only when both fine and coarse location are denied; if either is granted,
     * location starts at once. The check runs only on API 21 and up, so on older versions location
     * is never started and both coordinates stay 0.
     */
    private void requirePermission() {
        // 申请定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //进行权限请求
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        101);
            } else {
                initLocate();
            }
        }

    }


    /**
     * A result for any other request code is only passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the request code used in requirePermission. initLocate runs once, at the first
        // entry in the result that was granted.
        if (requestCode == 101) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Permission Denied
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                } else {
                    initLocate();
                    break;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sets up a high-accuracy location client that reports to this activity, with the interval in
     * milliseconds: 20 * 10000 = 200000 ms, which is 200 seconds.
     */
    private void initLocate() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20 * 10000);
        //设置单次定位取最新结果
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();


    }

    /**
     * A null result or a non-zero error code only logs the error; the coordinates stay 0 and the
     * distance label keeps showing the locating text.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功
                amapLocation.getLocationType();//获取当前定位结果来源
                latitude = amapLocation.getLatitude(); //获取纬度
                longitude = amapLocation.getLongitude(); //获取经度

                // Sends the detail request again now that latitude and longitude are set, so the
                // response can show a distance; the rest of the screen is filled again with the
                // same data.
                if (type == 1) {
                    classesDetail();
                } else {
                    courseDetail();
                }
                // 停止定位
                mlocationClient.onDestroy();

            } else {
                //定位失败时，记录错误码和错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     * Loads class-hour detail with the user position sent as x = longitude and y = latitude; it
     * runs once from initData with zero coordinates and again after a location fix.
     */
    private void classesDetail() {
        HashMap map = new HashMap();
        map.put("classesId", id);
        map.put("x", longitude);
        map.put("y", latitude);
        HttpBusiness.getInstance().postMap(mContext, "search/classesDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String dataJson) {
                // The parsed object is read with no null checks on getObj or getAddress, so the
                // response must contain both.
                CourseDetailBean detailBean = new Gson().fromJson(dataJson, CourseDetailBean.class);
                courseName = detailBean.getObj().getName();
                courseDesc = detailBean.getObj().getDescription();
                picUrl = detailBean.getObj().getPicFullUrl();
                videoUrl = detailBean.getObj().getVideoFullUrl();
                courseType = detailBean.getObj().getDanceType();
                isCollect = detailBean.getObj().isStoreFlag();
                factoryId = detailBean.getObj().getFactoryId();
                commentNum = detailBean.getObj().getCommentTotal();
                score = detailBean.getObj().getCommentScore();
                brandName = detailBean.getObj().getAddress().getName();
                // The studio address shown and passed on is the full address and the detail
                // address joined with no separator.
                brandAddress = detailBean.getObj().getAddress().getFullAddress() + detailBean.getObj().getAddress().getDetailAddress();
                phone = detailBean.getObj().getAddress().getContactPhone();
                lat = detailBean.getObj().getAddress().getY();
                lgt = detailBean.getObj().getAddress().getX();
                // The video address is also loaded into the poster image, so Glide draws a still
                // frame from the video as the cover.
                Glide.with(mContext).load(detailBean.getObj().getVideoFullUrl()).into(jsCourse.posterImageView);
                jsCourse.setUp(detailBean.getObj().getVideoFullUrl(),
                        "");
                // Posts the string event VideoPauseOne on the default EventBus for any subscriber
                // that listens for it.
                EventBus.getDefault().post("VideoPauseOne");
                tvCourseTitle.setText(detailBean.getObj().getName());
                tvCourseDesc.setText(detailBean.getObj().getDescription());
                tvCourseKind.setText(detailBean.getObj().getDanceType());
                tvCourseKindc.setText(detailBean.getObj().getDanceType());
                tvCourseStudytime.setText(detailBean.getObj().getStudentShowTotal() + "人学过");

                // Both collect icons follow the server flag; when not collected, the title bar
                // icon uses a black version so it shows on the light toolbar.
                if (detailBean.getObj().isStoreFlag()) {
                    ivCourseCollect.setImageResource(R.mipmap.course_collected);
                    ivCourseTitlecollect.setImageResource(R.mipmap.course_collected);
                } else {
                    ivCourseCollect.setImageResource(R.mipmap.course_collect);
                    ivCourseTitlecollect.setImageResource(R.mipmap.course_collect_black);
                }
                // The server distance is divided by 1000 and rounded half-up to two decimals, then
                // shown in kilometres: 1234 gives 1.234, which becomes 1.23.
                double d = new BigDecimal(detailBean.getObj().getDistance() / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                // A 0 in either coordinate means no fix yet, so the locating text is shown instead
                // of the distance.
                if (latitude == 0 || longitude == 0) {
                    tvCourseLocation.setText("定位中");
                } else {
                    tvCourseLocation.setText(d + "公里");
                }
                tvCourseStar.setText(detailBean.getObj().getCommentScore() + "");
                tv_course_commentscore.setText(detailBean.getObj().getCommentScore() + "");
                tv_course_comment.setText(detailBean.getObj().getCommentTotal() + "条评价");

                Glide.with(mContext).load(detailBean.getObj().getAddress().getPicFullUrl()).into(ivCourseDanceroom);
                tvCourseDanceroom.setText(detailBean.getObj().getAddress().getName());
                roomVideoUrl = detailBean.getObj().getAddress().getVideoFullUrl();
                tvCourseDanceroomaddress.setText(detailBean.getObj().getAddress().getFullAddress() + detailBean.getObj().getAddress().getDetailAddress());

                // The first price entry is the default order choice and fills the price, hours and
                // bonus labels until the user picks another entry in the dialog; an empty or null
                // list leaves those labels unchanged.
                if (detailBean.getObj().getPriceList() != null && detailBean.getObj().getPriceList().size() > 0) {
                    priceId = detailBean.getObj().getPriceList().get(0).getId();
                    price = detailBean.getObj().getPriceList().get(0).getPrice();
                    tvCoursePrice.setText("¥" + detailBean.getObj().getPriceList().get(0).getPrice());
                    tvCoursePricetopay.setText("¥" + detailBean.getObj().getPriceList().get(0).getPrice());
                    tvCourseNum.setText(detailBean.getObj().getPriceList().get(0).getClassAmount() + "");
                    tvCourseTime.setText(detailBean.getObj().getPriceList().get(0).getGiveAmount() + "课时");
                    tvCourseNumtopay.setText(detailBean.getObj().getPriceList().get(0).getClassAmount() + "课时");
                    courseTime = detailBean.getObj().getPriceList().get(0).getClassAmount() + "";
                    courseGiven = detailBean.getObj().getPriceList().get(0).getGiveAmount();
                    if (courseGiven > 0) {
                        tvCourseSend.setText("送" + courseGiven + "课时");
                    } else {
                        tvCourseSend.setText("");
                    }

                }
                teacherAdapter.setList(detailBean.getObj().getTeacherList());

                // The option list is rebuilt from each response, so the second request after a
                // location fix replaces the copy from the first and does not add a second copy.
                priceListBeans.clear();
                if (detailBean.getObj().getPriceList() != null) {
                    priceListBeans.addAll(detailBean.getObj().getPriceList());
                }

                if (detailBean.getObj().getCommentTotal() > 0) {
                    ivCourseComment.setVisibility(View.VISIBLE);
                } else {
                    ivCourseComment.setVisibility(View.GONE);
                }

                // Truncates the average to whole stars; for 3.5, stars 0 to 2 show and 3 and 4 are
                // hidden.
                int score = (int) detailBean.getObj().getCommentScore();

                for (int i = 0; i < 5; i++) {
                    if (i < score) {
                        ivScores.get(i).setVisibility(View.VISIBLE);
                    } else {
                        ivScores.get(i).setVisibility(View.INVISIBLE);
                    }

                }

                // 小数部分显示半颗星
                if (detailBean.getObj().getCommentScore() > score) {
                    ivScores.get(score).setVisibility(View.VISIBLE);
                    ivScores.get(score).setImageResource(R.mipmap.course_staryg);
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }


    /**
     * Loads course detail in the same way as the class-hour version, but it takes the class count,
     * duration and start time from the course itself, reads the phone from the course and not the
     * address, and fills the single-teacher header block.
     */
    private void courseDetail() {
        HashMap map = new HashMap();
        map.put("courseId", id);
        map.put("x", longitude);
        map.put("y", latitude);
        HttpBusiness.getInstance().postMap(mContext, "search/courseDetail", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String dataJson) {
                CourseDetailBean detailBean = new Gson().fromJson(dataJson, CourseDetailBean.class);
                courseName = detailBean.getObj().getName();
                courseDesc = detailBean.getObj().getDescription();
                picUrl = detailBean.getObj().getPicFullUrl();
                videoUrl = detailBean.getObj().getVideoFullUrl();
                courseType = detailBean.getObj().getDanceType();
                isCollect = detailBean.getObj().isStoreFlag();
                factoryId = detailBean.getObj().getFactoryId();
                // In course mode the class count from the course is the value later sent to the
                // order screen.
                courseTime = detailBean.getObj().getTotalClasses() + "";
                commentNum = detailBean.getObj().getCommentTotal();
                score = detailBean.getObj().getCommentScore();
                brandName = detailBean.getObj().getAddress().getName();
                brandAddress = detailBean.getObj().getAddress().getFullAddress() + detailBean.getObj().getAddress().getDetailAddress();
                phone = detailBean.getObj().getContactPhone();
                lat = detailBean.getObj().getAddress().getY();
                lgt = detailBean.getObj().getAddress().getX();
                Glide.with(mContext).load(detailBean.getObj().getVideoFullUrl()).into(jsCourse.posterImageView);
                jsCourse.setUp(detailBean.getObj().getVideoFullUrl(),
                        "");
                EventBus.getDefault().post("VideoPauseOne");
                tvCourseTitle.setText(detailBean.getObj().getName());
                tvCourseDesc.setText(detailBean.getObj().getDescription());
                tvCourseKind.setText(detailBean.getObj().getDanceType());
                tvCourseKindc.setText(detailBean.getObj().getDanceType());
                tvCourseStudytime.setText(detailBean.getObj().getStudentShowTotal() + "人学过");
                tvCourseStarttime.setText(detailBean.getObj().getStartTime());

                if (detailBean.getObj().isStoreFlag()) {
                    ivCourseCollect.setImageResource(R.mipmap.course_collected);
                    ivCourseTitlecollect.setImageResource(R.mipmap.course_collected);
                } else {
                    ivCourseCollect.setImageResource(R.mipmap.course_collect);
                    ivCourseTitlecollect.setImageResource(R.mipmap.course_collect_black);
                }
                double d = new BigDecimal(detailBean.getObj().getDistance() / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                if (latitude == 0 || longitude == 0) {
                    tvCourseLocation.setText("定位中");
                } else {
                    tvCourseLocation.setText(d + "公里");
                }
                tvCourseStar.setText(detailBean.getObj().getCommentScore() + "");
                tv_course_commentscore.setText(detailBean.getObj().getCommentScore() + "");
                tv_course_comment.setText(detailBean.getObj().getCommentTotal() + "条评价");


                // Shows the class count with a classes unit and the duration in minutes, where
                // class-hour mode shows hours and bonus hours.
                tvCourseNum.setText(detailBean.getObj().getTotalClasses() + "节课");
                tvCourseNumtopay.setText(detailBean.getObj().getTotalClasses() + "节课");
                tvCourseTime.setText(detailBean.getObj().getCostTime() + "分钟");

                Glide.with(mContext).load(detailBean.getObj().getAddress().getPicFullUrl()).into(ivCourseDanceroom);
                roomVideoUrl = detailBean.getObj().getAddress().getVideoFullUrl();
                tvCourseDanceroom.setText(detailBean.getObj().getAddress().getName());
                tvCourseDanceroomaddress.setText(detailBean.getObj().getAddress().getFullAddress() + detailBean.getObj().getAddress().getDetailAddress());

                // A course has one price, so priceId stays 0 and no price dialog is used.
                price = detailBean.getObj().getPrice();
                tvCoursePrice.setText("¥" + detailBean.getObj().getPrice());
                tvCoursePricetopay.setText("¥" + detailBean.getObj().getPrice());

                // Only the first teacher fills the header; without teachers the header block keeps
                // its layout defaults and teacherId stays 0.
                if (detailBean.getObj().getTeacherList() != null && detailBean.getObj().getTeacherList().size() > 0) {
                    Glide.with(mContext).load(detailBean.getObj().getTeacherList().get(0).getUserPicUrl()).apply(new RequestOptions().placeholder(R.mipmap.head_defalt1)).into(civCourseTeacher);
                    tvCourseTeacher.setText(detailBean.getObj().getTeacherList().get(0).getNickName());
                    teacherId = detailBean.getObj().getTeacherList().get(0).getUserId();
                    if (TextUtils.isEmpty(detailBean.getObj().getTeacherList().get(0).getRemark())) {
                        tvCourseTeacherdesc.setText("跑圈中～我也在想怎么填简介");
                    } else {
                        tvCourseTeacherdesc.setText(detailBean.getObj().getTeacherList().get(0).getRemark());
                    }
                }

                if (detailBean.getObj().getCommentTotal() > 0) {
                    ivCourseComment.setVisibility(View.VISIBLE);
                } else {
                    ivCourseComment.setVisibility(View.GONE);
                }

                int score = (int) detailBean.getObj().getCommentScore();

                for (int i = 0; i < 5; i++) {
                    if (i < score) {
                        ivScores.get(i).setVisibility(View.VISIBLE);
                    } else {
                        ivScores.get(i).setVisibility(View.INVISIBLE);
                    }

                }

                // 小数部分显示半颗星
                if (detailBean.getObj().getCommentScore() > score) {
                    ivScores.get(score).setVisibility(View.VISIBLE);
                    ivScores.get(score).setImageResource(R.mipmap.course_staryg);
                }

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }


    /**
     * Fetches only the first page of up to 10 class-hour comments; an empty list swaps the list
     * for the no-comments view.
     */
    private void classesCommentList() {
        HashMap map = new HashMap();
        map.put("classesId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/comment/classesCommentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String dataJson) {
                CommentListBean commentListBean = new Gson().fromJson(dataJson, CommentListBean.class);

                // The list is read without null checks, so the response must contain obj and its
                // list.
                if (commentListBean.getObj().getList().size() > 0) {
                    llCommentNodata.setVisibility(View.GONE);
                    rv_course_comment.setVisibility(View.VISIBLE);
                } else {
                    llCommentNodata.setVisibility(View.VISIBLE);
                    rv_course_comment.setVisibility(View.GONE);
                }
                adapter.setList(commentListBean.getObj().getList());

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }


    /**
     * Same as the class-hour comment request, but for the course endpoint keyed by courseId.
     */
    private void courseCommentList() {
        HashMap map = new HashMap();
        map.put("courseId", id);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        HttpBusiness.getInstance().postMap(mContext, "front/comment/courseCommentList", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String dataJson) {
                CommentListBean commentListBean = new Gson().fromJson(dataJson, CommentListBean.class);
                if (commentListBean.getObj().getList().size() > 0) {
                    llCommentNodata.setVisibility(View.GONE);
                    rv_course_comment.setVisibility(View.VISIBLE);
                } else {
                    llCommentNodata.setVisibility(View.VISIBLE);
                    rv_course_comment.setVisibility(View.GONE);
                }

                adapter.setList(commentListBean.getObj().getList());

            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Collects the offering; the server type numbers are the reverse of this screen's: class-hour
     * mode (1) sends 2 and course mode (2) sends 1, and any other mode sends no type.
     */
    private void storeupStore() {
        HashMap map = new HashMap();
        map.put("sourceId", id);
        if (type == 1) {
            map.put("type", 2);
        } else if (type == 2) {
            map.put("type", 1);

        }
        HttpBusiness.getInstance().postMap(mContext, "front/storeup/store", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String dataJson) {
                ToastUtils.showShort(mContext, "收藏成功");
                // The icons and isCollect change only after the server reports success.
                ivCourseCollect.setImageResource(R.mipmap.course_collected);
                ivCourseTitlecollect.setImageResource(R.mipmap.course_collected);
                isCollect = true;
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }


    /**
     * Cancels the collection with the single id under the key sourceIds, with no type; on success
     * it restores both uncollected icons and clears isCollect.
     */
    private void storeCancel() {
        HashMap map = new HashMap();
        map.put("sourceIds", id);

        HttpBusiness.getInstance().postMap(mContext, "front/storeup/storeCancel", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String dataJson) {
                ToastUtils.showShort(mContext, "取消收藏成功");
                ivCourseCollect.setImageResource(R.mipmap.course_collect);
                ivCourseTitlecollect.setImageResource(R.mipmap.course_collect_black);
                isCollect = false;
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * Records a share on the server. The parameter hides the type field, so here type is the
     * channel (1 to 5), not course or class. productType comes from the type field (class 1 sends
     * 3, course 2 sends 2), and success is ignored.
     */
    private void shareShare(int type) {
        // The offering id goes in objId, and productType is added only for modes 1 and 2.
        HashMap map = new HashMap();
        map.put("objId", id);
        if (this.type == 1) {
            map.put("productType", 3);
        } else if (this.type == 2) {
            map.put("productType", 2);

        }
        map.put("type", type);

        HttpBusiness.getInstance().postMap(mContext, "front/share/share", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String dataJson) {

            }

            @Override
            public void onError(String errorMsg) {
                // A failed share record shows a toast, but the SDK share has already been started
                // by the button handler.
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class creation runs first, then the annotated view fields and click handlers
        // are bound to this activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
