/*
 * Shows one student-timetable list in a RecyclerView, filled from paged POSTs to
 * front/time/getMyTimetableList with a status string chosen from the type given to newInstance.
 * Pull-to-refresh sets page back to 1, and load-more reuses the current page, which each
 * successful response moves forward. Tapping a row posts front/time/timetableBaseInfo with the
 * last stored coordinates and opens a detail dialog. From that dialog the user can ask for leave
 * (through a confirm dialog and askLeave), message the teacher, dial or close. Location starts
 * from initView after the permission check, and the first successful fix stores latitude and
 * longitude and tears the client down.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.ArrangeWorkActivity;
import com.obrito.playdance.activity.CommentCourseActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.TeacherCourseBean;
import com.obrito.playdance.bean.TimetableDetailBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements AMapLocationListener so initLocate can register the fragment itself as the location
 * listener. The paging, detail and location flows share the fields below.
 */
public class CtimetableItemFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.rv_ctimetable)
    RecyclerView rv_ctimetable;
    @BindView(R.id.srl_ctimetable)
    SmartRefreshLayout srlCtimetable;

    /**
     * Empty-state view; only the list request's success handler changes its visibility.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Only 1 and 2 lead to a request in initData, as status "1" or "2"; any other value, including
     * the default 0, sends nothing.
     */
    private int type;

    private List<TeacherCourseBean.ObjBean.ListBean> list = new ArrayList<>();
    /**
     * Page number of the next request. lazyLoad and onRefresh set it to 1, and each successful
     * response adds one, so load-more asks for the page after the last one loaded.
     */
    private int page;
    /**
     * Raw-typed reference to the typed anonymous adapter built in initRecycler. setList replaces
     * all rows for page 1, and addMoreList appends later pages.
     */
    CanRVAdapter adapter;

    /**
     * Written only by a successful onLocationChanged; until then both stay 0.0, and
     * timetableBaseInfo sends whatever is stored when the row is tapped.
     */
    private double latitude;
    private double longitude;
    /**
     * Non-null only while a location request runs; it is cleared after the first good fix and in
     * onDestroy, and initLocate checks it to avoid making a second client.
     */
    private AMapLocationClient mlocationClient;

    /**
     * The type is written onto the field and also carried in the arguments Bundle.
     */
    public static CtimetableItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CtimetableItemFragment fragment = new CtimetableItemFragment();
        fragment.type = type;
        // The arguments copy outlives fragment re-creation, when the field would be back at 0;
        // initData reads the type back from it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_ctimetable_item;
    }

    @Override
    protected void initView(View view) {
        srlCtimetable.setRefreshHeader(new ClassicsHeader(mContext));
        srlCtimetable.setRefreshFooter(new ClassicsFooter(mContext));
        // Both gestures call initData, and only refresh resets page first, so load-more asks for
        // the page number that the last success already advanced to.
        srlCtimetable.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        initRecycler();
        // Location is requested while the view is being built, so a row tapped before the first
        // fix sends 0.0 coordinates.
        requirePermission();
    }

    @Override
    protected void lazyLoad() {
        // First visible load: page 1 makes the success handler replace the adapter's rows instead
        // of appending.
        page = 1;
        initData();
    }

    private void initData() {
        if (getArguments() != null) {
            // The arguments value wins, and the field is only the fallback when the key is
            // missing.
            type = getArguments().getInt("type", type);
        }
        // Type maps straight to the status string in the request: 1 gives "1", 2 gives "2"; no
        // default case exists.
        switch (type) {
            case 1:
                getTimetableListByStudent("1");
                break;
            case 2:
                getTimetableListByStudent("2");
                break;
        }
    }


    private void initRecycler() {
        rv_ctimetable.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<TeacherCourseBean.ObjBean.ListBean>(rv_ctimetable, R.layout.item_ctimetable) {

            @Override
            protected void setView(CanHolderHelper helper, int index, final TeacherCourseBean.ObjBean.ListBean bean) {
                helper.setText(R.id.tv_itemctimetable_day, bean.getClassDate());
                helper.setText(R.id.tv_itemctimetable_week, bean.getWeekStr());
                helper.setText(R.id.tv_itemctimetable_title, bean.getTitle());
                // Expects each timestamp as a date, a space, then at least HH:mm; it keeps the
                // first five characters after the first space, so "<date> 09:30:00" and "<date>
                // 11:00:00" give "09:30-11:00".
                helper.setText(R.id.tv_itemctimetable_time, bean.getStartTime().split(" ")[1].substring(0, 5) + "-" + bean.getEndTime().split(" ")[1].substring(0, 5));

                // Maps studentStatus codes 1 to 6 and 10 to labels; a code not listed sets no
                // text, so the view keeps what it already holds.
                switch (bean.getStudentStatus()) {
                    case 1:
                        helper.setText(R.id.tv_itemctimetable_status, "待上课");
                        break;
                    case 2:
                        helper.setText(R.id.tv_itemctimetable_status, "上课中");
                        break;
                    case 3:
                        helper.setText(R.id.tv_itemctimetable_status, "等待布置作业");
                        break;
                    case 4:
                        helper.setText(R.id.tv_itemctimetable_status, "结课");
                        break;
                    case 5:
                        helper.setText(R.id.tv_itemctimetable_status, "已请假");
                        break;
                    case 6:
                        helper.setText(R.id.tv_itemctimetable_status, "未出席");
                        break;
                    case 10:
                        helper.setText(R.id.tv_itemctimetable_status, "待结课");
                        break;
                }

                ImageView ivItemctimetableImg = helper.getView(R.id.iv_itemctimetable_img);//图片
                CircleImageView civItemctimetableHead = helper.getView(R.id.civ_itemctimetable);//老师头像
                LinearLayout llItemctimetableLive = helper.getView(R.id.ll_itemctimetable_live);//视频框
                LinearLayout llItemctimetable = helper.getView(R.id.ll_itemctimetable);//课程课表

                LinearLayout llItemctimetableWork = helper.getView(R.id.ll_itemctimetable_work);//作业框
                LinearLayout llItemctimetableComment = helper.getView(R.id.ll_itemctimetable_comment);//评价框

                TextView tvItemctimetableWork = helper.getView(R.id.tv_itemctimetable_work);//作业文字
                TextView tvItemctimetableComment = helper.getView(R.id.tv_itemctimetable_comment);//评价文字

                ImageView ivItemctimetableWork = helper.getView(R.id.iv_itemctimetable_work);//作业图标
                ImageView ivItemctimetableComment = helper.getView(R.id.iv_itemctimetable_comment);//评价图标

                Glide.with(mContext)
                        .load(bean.getPicFullUrl())
                        .into(ivItemctimetableImg);
                Glide.with(mContext)
                        .load(bean.getTeacherPic())
                        .into(civItemctimetableHead);

                // The live box is hidden on every row.
                llItemctimetableLive.setVisibility(View.GONE);
                // taskFlag sets both the work button's look here and its click behaviour below, so
                // the red style marks the rows whose tap opens ArrangeWorkActivity.
                if (bean.isTaskFlag()) {
                    llItemctimetableWork.setBackgroundResource(R.drawable.solid_red_30);
                    tvItemctimetableWork.setTextColor(Color.parseColor("#ffffff"));
                    ivItemctimetableWork.setImageResource(R.mipmap.course_itemwork_white);
                } else {
                    llItemctimetableWork.setBackgroundResource(R.drawable.solid_gray_40);
                    tvItemctimetableWork.setTextColor(Color.parseColor("#ff9a9ca6"));
                    ivItemctimetableWork.setImageResource(R.mipmap.course_itemwork_gray);
                }


                // This checks the course status, not studentStatus. Value 4 darkens the comment
                // button here and is the only value that lets its click open
                // CommentCourseActivity.
                if (bean.getStatus() == 4) {
                    tvItemctimetableComment.setTextColor(Color.parseColor("#ff2b2c30"));
                    ivItemctimetableComment.setImageResource(R.mipmap.course_itemcomment_black);

                } else {
                    tvItemctimetableComment.setTextColor(Color.parseColor("#ff9a9ca6"));
                    ivItemctimetableComment.setImageResource(R.mipmap.course_itemcomment_gray);
                }
                // Only the label depends on commentFlag; whether the button can be tapped still
                // depends on status 4.
                if (bean.isCommentFlag()) {
                    tvItemctimetableComment.setText("已评价");
                } else {
                    tvItemctimetableComment.setText("评价");
                }

                //课程详情
                llItemctimetable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens nothing directly: the detail request's success callback shows the
                        // dialog, and an error only shows a toast.
                        timetableBaseInfo(bean.getStudentId(), bean.getId());
                    }
                });
                llItemctimetableWork.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isTaskFlag()) {
                            // ArrangeWorkActivity receives the class id, the student id and a
                            // fixed type of 2.
                            it = new Intent(mContext, ArrangeWorkActivity.class);
                            it.putExtra("id", bean.getId());
                            it.putExtra("studentId", bean.getStudentId());
                            it.putExtra("type", 2);
                            startActivity(it);
                        }else{
                            ToastUtils.showShort(mContext, "暂无作业");
                        }
                    }
                });

                llItemctimetableComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getStatus() == 4) {//课程结束时才可评价
                            it = new Intent(mContext, CommentCourseActivity.class);
                            it.putExtra("id",bean.getId());
                            it.putExtra("studentId",bean.getStudentId());
                            // commentFlag is sent as the boolean extra "type", so the activity
                            // learns whether this class already has a comment.
                            it.putExtra("type",bean.isCommentFlag());
                            startActivity(it);
                        }else{
                            ToastUtils.showShort(mContext,"暂不可评价");
                        }
                    }
                });


            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }


        };
        rv_ctimetable.setAdapter(adapter);
    }

    /**
     * Builds the detail dialog from a timetableBaseInfo response; which buttons show depends on
     * studentStatus, and every button dismisses the dialog after its action.
     */
    private void showPop(final TimetableDetailBean.ObjBean bean) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_commit_work)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_pop_work_day, bean.getClassDate());
                        holder.setText(R.id.tv_pop_work_week, bean.getWeekStr());
                        holder.setText(R.id.tv_pop_work_title, bean.getTitle());
                        String startTime = bean.getStartTime();
                        String endTime = bean.getEndTime();
                        // Keeps everything after the first space of each timestamp, seconds
                        // included, so "<date> 09:30:00" shows "09:30:00". With no space, indexOf
                        // returns -1 and the whole string is shown.
                        holder.setText(R.id.tv_pop_work_time, startTime.substring(startTime.indexOf(" ") + 1) + " - " + endTime.substring(endTime.indexOf(" ") + 1));
                        holder.setText(R.id.tv_pop_work_dancetype, bean.getDanceType());
                        holder.setText(R.id.tv_pop_work_costtime, bean.getCostTime() + "分钟");
                        holder.setText(R.id.tv_pop_work_name, bean.getStudentName());
                        // Metres become kilometres rounded half-up to two places, e.g. 2567 gives
                        // 2.567 and shows 2.57; doubleValue drops trailing zeros, so 1500 shows as
                        // 1.5.
                        holder.setText(R.id.tv_pop_work_distance, "距您" + new BigDecimal(bean.getDistance() / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "KM");
                        holder.setText(R.id.tv_pop_work_class, bean.getGradesName());
                        holder.setText(R.id.tv_pop_work_address, bean.getAddress());
                        holder.setText(R.id.tv_pop_work_content, bean.getContent());

                        LinearLayout llPopWorkMessage = holder.getView(R.id.ll_pop_work_message);//消息 电话布局

                        TextView tvPopworkLeave = holder.getView(R.id.tv_popwork_leave);//请假
                        TextView tvPopWorkMessage = holder.getView(R.id.tv_pop_work_message);//消息
                        TextView tvPopWorkCall = holder.getView(R.id.tv_pop_work_call);//电话
                        TextView tvPopworkClose = holder.getView(R.id.tv_popwork_close);//关闭
                        ImageView ivPopWorkBack = holder.getView(R.id.iv_pop_work_back);//关闭
                        CircleImageView civPopWorkHead = holder.getView(R.id.civ_pop_work_head);

                        Glide.with(mContext)
                                .load(bean.getTeacherPic())
                                .into(civPopWorkHead);


                        // Leave is offered only when studentStatus is 1.
                        if (bean.getStudentStatus() == 1) {
                            tvPopworkLeave.setVisibility(View.VISIBLE);
                        } else {
                            tvPopworkLeave.setVisibility(View.GONE);
                        }
                        // A finished class (studentStatus 4) hides the message and call row.
                        if (bean.getStudentStatus() == 4) {
                            llPopWorkMessage.setVisibility(View.GONE);
                        } else {
                            llPopWorkMessage.setVisibility(View.VISIBLE);
                        }
                        if (bean.getStudentStatus() == 5) {
                            tvPopworkLeave.setVisibility(View.GONE);
                        }

                        tvPopworkLeave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same bean is handed to the confirm dialog, so the leave
                                // request uses its studentId and id. This dialog closes after the
                                // new one is shown.
                                showLeavePop(bean);
                                dialog.dismiss();
                            }
                        });
                        tvPopWorkMessage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // teacherId is turned into a string for jumpChat.
                                jumpChat(bean.getTeacherId() + "", bean.getTeacherNickName());
                                dialog.dismiss();
                            }
                        });
                        tvPopWorkCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                it = new Intent(Intent.ACTION_DIAL);
                                it.setData(Uri.parse("tel:" + bean.getContactPhone()));
                                startActivity(it);
                                dialog.dismiss();
                            }
                        });
                        tvPopworkClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ivPopWorkBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(false)
                .show(getChildFragmentManager());
    }

    /**
     * Bottom-sheet confirm for a leave request; only confirm sends askLeave, and cancel just
     * dismisses.
     */
    private void showLeavePop(final TimetableDetailBean.ObjBean bean) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_leave)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_pop_leave_time, bean.getClassDate() + " " + bean.getClassTime());

                        TextView tvPopLeaveCancel = holder.getView(R.id.tv_pop_leave_cancel);
                        TextView tvPopLeaveConfirm = holder.getView(R.id.tv_pop_leave_confirm);

                        tvPopLeaveCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvPopLeaveConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // askLeave only shows a toast on either outcome; the list is not
                                // fetched again here.
                                askLeave(bean.getStudentId(), bean.getId());
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .setAnimStyle(R.style.pop_anim)
                .show(getChildFragmentManager());
    }

    /**
     * 获取学生课表
     */
    private void getTimetableListByStudent(String status) {
        // pageSize 10 must match the "fewer than 10" test in onSuccess that turns load-more off.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpBusiness
                .getInstance()
                .postMap(mContext, "front/time/getMyTimetableList", map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(final String result) {
                        // Both finish calls run whichever gesture started the request, and onError
                        // does the same, so the indicator stops on both success and error.
                        srlCtimetable.finishRefresh();
                        srlCtimetable.finishLoadMore();
                        // The response is read without null checks, so it must carry obj and its
                        // list.
                        TeacherCourseBean bean = new Gson().fromJson(result, TeacherCourseBean.class);
                        // Rows hide the empty view. An empty first page shows it again.
                        if (bean.getObj().getList().size()>0){
                            llNodata.setVisibility(View.GONE);
                        } else if (page == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        }
                        // A short page, e.g. 7 rows, marks no more data so load-more stops; a full
                        // page of 10 leaves it on.
                        if (bean.getObj().getList().size() < 10) {
                            srlCtimetable.setNoMoreData(true);
                        }
                        // Page 1 replaces the rows (refresh or first load); any later page
                        // appends.
                        if (page == 1) {
                            adapter.setList(bean.getObj().getList());
                        } else {
                            adapter.addMoreList(bean.getObj().getList());
                        }
                        // Advanced only on success, so a failed load-more asks for the same page
                        // again.
                        page++;
                    }


                    @Override
                    public void onError(String error) {
                        srlCtimetable.finishRefresh();
                        srlCtimetable.finishLoadMore();
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }

    /**
     * 获取课程详情
     */
    private void timetableBaseInfo(int studentId, int classesInfoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("classesInfoId", classesInfoId);
        // x carries longitude and y latitude; both are 0.0 until a fix has been stored.
        map.put("x", longitude);
        map.put("y", latitude);
        HttpBusiness
                .getInstance()
                .postMap(mContext, "front/time/timetableBaseInfo", map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(final String result) {
                        // The detail dialog opens only once the parsed obj is available, on the
                        // success path.
                        TimetableDetailBean bean = new Gson().fromJson(result, TimetableDetailBean.class);
                        showPop(bean.getObj());
                    }


                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }


    /**
     * 学生请假
     */
    private void askLeave(int studentId, int classesInfoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);
        map.put("classesInfoId", classesInfoId);
        HttpBusiness
                .getInstance()
                .postMap(mContext, "front/classinfo/askLeave", map, false, new HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.showShort(mContext, "请假成功");
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(mContext, error);
                    }
                });
    }
    /**
     * 申请权限
     */
    private void requirePermission() {
        // The permission check and the start of locating run only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //判断此app是否拥有该权限
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Reached only when both fine and coarse location are missing; holding either one
                // goes to initLocate instead. Request code 101 is matched in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                }, 101);
            } else {
                initLocate();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // Locating starts once an entry is granted. The rationale call's result is not
                // used.
                for (int i = 0; i < grantResults.length; i++) {
                    // Each granted entry calls initLocate, and its null-client guard keeps a
                    // second grant from making another client.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                    } else {
                        initLocate();

                    }
                }
                break;
            default:
                break;
        }
        // The super call runs after the handling above, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Makes a client unless one is already locating, so granting both permissions starts one.
     * Fixes arrive through onLocationChanged.
     */
    private void initLocate() {
        // Once started, the client delivers fixes every 2000 ms. Failed fixes leave it running,
        // and the first successful one destroys it in onLocationChanged.
        if (mlocationClient != null) {
            return;
        }
        /**
         * 初始化定位信息
         */
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为中 Hight_Accuracy高精度模式,Battery_Saving为低功耗模式并非定位模式
        //Device_Sensors 仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位时间间隔
        mLocationOption.setInterval(2000);
        //设置是否返回最新定位结果
        mLocationOption.setOnceLocationLatest(true);
        //应用定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success. Only then are the coordinates stored and the client
            // stopped; other codes are logged and the client keeps trying.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // Stored on the callback and read by timetableBaseInfo when a row is tapped.
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                // After one good fix the client is gone, so the coordinates stay fixed unless a
                // later permission result runs initLocate again.
                mlocationClient.onDestroy();
                mlocationClient = null;
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops a client that is still running, for example when no successful fix ever arrived.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}
