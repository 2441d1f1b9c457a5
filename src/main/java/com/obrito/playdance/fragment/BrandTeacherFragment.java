/*
 * Shows one page of people tied to a factory, as teachers, charge staff or advisers depending on
 * the type value 1, 2 or 3. newInstance puts the factory id and a status filter into both the
 * fields and the arguments Bundle. initView copies them back from the Bundle and builds the list
 * before lazyLoad or doEventBus send a request. Each of the three request methods posts the same
 * paging map to its own endpoint and feeds the parsed rows into one shared adapter. That adapter's
 * row binding and click handling read the same type field.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.BrandTeacherDetailActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.BrandTeacherListBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class BrandTeacherFragment extends BaseFragment {

    /**
     * Picks the list kind: 1 teachers, 2 charge staff, 3 advisers; any other value makes lazyLoad
     * and doEventBus send no request.
     */
    private int type;

    /**
     * Not part of any request; it is only passed on as an extra to the detail screen.
     */
    private int skipType;

    /**
     * Sent as factoryId in every list request and not otherwise read.
     */
    private int id;
    /**
     * Sent unchanged as the status field of every list request.
     */
    private int status;

    @BindView(R.id.rv_brandeacher)
    RecyclerView rv_brandeacher;
    /**
     * Built once in initRecycler and shared by all three request paths, each of which passes its
     * rows here through setList.
     */
    CanRVAdapter adapter;

    /**
     * Values are stored in fields on this instance and in arguments. This overload leaves
     * skipType at 0, and that 0 is passed on to the detail screen.
     */
    public static BrandTeacherFragment newInstance(int type, int id, int status) {
        BrandTeacherFragment fragment = new BrandTeacherFragment();
        fragment.type = type;
        fragment.id = id;
        fragment.status = status;
        fragment.setArguments(buildArgs(type, 0, id, status));
        return fragment;
    }

    /**
     * Same as the three-argument overload, but it also stores skipType, so the detail screen
     * receives this value instead of 0.
     */
    public static BrandTeacherFragment newInstance(int type, int skipType, int id, int status) {
        BrandTeacherFragment fragment = new BrandTeacherFragment();
        fragment.type = type;
        fragment.skipType = skipType;
        fragment.id = id;
        fragment.status = status;
        fragment.setArguments(buildArgs(type, skipType, id, status));
        return fragment;
    }

    /**
     * These keys must match the ones read in initView; a renamed key there would silently fall
     * back to the field value.
     */
    private static Bundle buildArgs(int type, int skipType, int id, int status) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("skipType", skipType);
        args.putInt("id", id);
        args.putInt("status", status);
        return args;
    }

    @Override
    protected int setContentViewById() {
        return R.layout.fragment_brand_teacher;
    }

    @Override
    protected void initView(View view) {

        // The Bundle matters when the system recreates the fragment with its no-argument
        // constructor: the fields set in newInstance are lost and only the arguments survive. Each
        // getInt defaults to the current field, so a missing key leaves the field unchanged.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", type);
            skipType = args.getInt("skipType", skipType);
            id = args.getInt("id", id);
            status = args.getInt("status", status);
        }

        // Must run before any load, because every request callback calls setList on the adapter
        // created here.
        initRecycler();

    }

    @Override
    protected void lazyLoad() {

        // Each fragment queries only one of the three endpoints, chosen by type.
        if (type == 1) {

            teacherList();

        } else if (type == 2) {

            chargeList();

        } else if (type == 3) {

            adviserList();

        }

    }

    @Override
    public void doEventBus(String message) {

        // Reloads only when the event name matches this fragment's own type; for example,
        // CreateAdviser reloads only a fragment whose type is 3.
        if (message.equals("CreateTeacher") && type == 1) {

            teacherList();

        } else if (message.equals("CLireateCharger") && type == 2) {

            chargeList();

        } else if (message.equals("CreateAdviser") && type == 3) {

            adviserList();

        }

    }

    private void initRecycler() {

        rv_brandeacher.setLayoutManager(new LinearLayoutManager(mContext));

        // Row binding reads the fragment's type field at bind time to choose how the second text
        // line is built.
        adapter = new CanRVAdapter<BrandTeacherListBean.ObjBean.ListBean>(rv_brandeacher, R.layout.item_brand_teacher) {
            @Override
            protected void setView(CanHolderHelper helper, int viewType, BrandTeacherListBean.ObjBean.ListBean bean) {

                helper.setText(R.id.tv_itembrandteacher_name, "" + bean.getNickName());

                if (type == 1) {

                    // The info line is the level string, two spaces, then a count inside fixed
                    // text; for type 1 the count is getClassAlreadyTotal(), so a total of 12
                    // appears between the fixed prefix and suffix.
                    helper.setText(R.id.tv_itembrandteacher_info, bean.getLevelStr() + "  累计已上" + bean.getClassAlreadyTotal() + "节课");

                } else if (type == 2) {

                    helper.setText(R.id.tv_itembrandteacher_info, bean.getLevelStr() + "  管理" + bean.getGradesTotal() + "个班级");

                } else {

                    // Every type other than 1 and 2 lands here and shows two counts,
                    // getSubAmount() and getTeamAmount(), each with its own fixed text.
                    helper.setText(R.id.tv_itembrandteacher_info, bean.getLevelStr() + "  直邀" + bean.getSubAmount() + "名  团队" + bean.getTeamAmount() + "名");

                }

                LinearLayout ll_itembrandteacher = helper.getView(R.id.ll_itembrandteacher);
                CircleImageView civ_itembrandteacher = helper.getView(R.id.civ_itembrandteacher);
                Glide.with(mContext).load(bean.getUserPicUrl()).into(civ_itembrandteacher);
                // The listener is set each time the row is bound and captures this row's bean, so
                // a click opens the person shown in that row.
                ll_itembrandteacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the fragment's type and skipType plus the row's id and userId to
                        // the detail screen.
                        it = new Intent(mContext, BrandTeacherDetailActivity.class);
                        it.putExtra("type", type);
                        it.putExtra("skipType", skipType);
                        it.putExtra("id", bean.getId());
                        it.putExtra("userId", bean.getUserId());
                        startActivity(it);

                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };

        rv_brandeacher.setAdapter(adapter);

    }

    /**
     * Requests only the first page, at most 20 teachers for the factory, filtered by status.
     */
    private void teacherList() {

        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/teacher/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                // The success callback is the only place rows reach the list; it parses the whole
                // response and hands the nested list to the shared adapter.
                BrandTeacherListBean bean = new Gson().fromJson(result, BrandTeacherListBean.class);
                adapter.setList(bean.getObj().getList());

            }

            @Override
            public void onError(String errorMsg) {

                ToastUtils.showShort(mContext, errorMsg);

            }
        });

    }

    /**
     * Same request shape and handling as teacherList, posted to the charge endpoint.
     */
    private void chargeList() {

        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/charge/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                BrandTeacherListBean bean = new Gson().fromJson(result, BrandTeacherListBean.class);
                adapter.setList(bean.getObj().getList());

            }

            @Override
            public void onError(String errorMsg) {

                ToastUtils.showShort(mContext, errorMsg);

            }
        });

    }

    /**
     * Same request shape and handling as teacherList, posted to the adviser endpoint.
     */
    private void adviserList() {

        Map<String, Object> map = new HashMap<>();
        map.put("factoryId", id);
        map.put("status", status);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/adviser/list", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {

                BrandTeacherListBean bean = new Gson().fromJson(result, BrandTeacherListBean.class);
                adapter.setList(bean.getObj().getList());

            }

            @Override
            public void onError(String errorMsg) {

                ToastUtils.showShort(mContext, errorMsg);

            }
        });

    }

}
