/*
 * Lets a user mark which students of one class session are signed in, then submits that selection.
 * The session id arrives as the "id" intent extra, and signInit loads the roster into list. The
 * select-all checkbox and each row's click both flip the choose flag on the beans in list and hand
 * the list back to the adapter, so list is the one state every path shares. signIn sends the ids
 * of the chosen rows, posts a "StartClass" event on EventBus and closes the screen.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CourseStudentBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StudentSigninActivity extends BaseActivity {


    @BindView(R.id.cb_studentsignin_all)
    CheckBox cbStudentsigninAll;
    @BindView(R.id.tv_studentsignin_desc)
    TextView tvStudentsigninDesc;
    @BindView(R.id.rv_studentsignin)
    RecyclerView rvStudentsignin;
    /**
     * Roster backing the adapter, filled by signInit; each entry's choose flag is the selection
     * state that signIn reads.
     */
    private List<CourseStudentBean.ObjBean> list = new ArrayList<>();
    private CanRVAdapter adapter;
    /**
     * Class session id from the launching intent, 0 when the extra is absent; it is sent to the
     * server as classesInfoId.
     */
    private int id;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_student_signin);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        // Select-all only touches rows whose status is not 3, so students on leave keep their
        // current flag. For example, statuses [2,3,1] with the box checked give choose [true,
        // unchanged, true].
        cbStudentsigninAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getStatus() != 3) {
                            list.get(i).setChoose(true);
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getStatus() != 3) {
                            list.get(i).setChoose(false);
                        }
                    }
                }
                // Handing the same list back makes the adapter redraw its rows with the new flags.
                adapter.setList(list);
            }
        });
        initRecycler();
    }

    @Override
    public void initData() {
        signInit();
    }

    @OnClick({R.id.iv_studentsignin_back, R.id.tv_studentsignin_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_studentsignin_back:
                onBackPressed();
                break;
            case R.id.tv_studentsignin_confirm:
                signIn();
                break;
        }
    }

    private void initRecycler() {
        rvStudentsignin.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<CourseStudentBean.ObjBean>(rvStudentsignin, R.layout.item_student_signin) {
            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }

            @Override
            protected void setView(CanHolderHelper helper, final int position, final CourseStudentBean.ObjBean bean) {
                helper.setText(R.id.tv_item_studentsignin_name, bean.getName());
                LinearLayout linearLayout = helper.getView(R.id.ll_item_studentsignin);
                ImageView imageView = helper.getView(R.id.iv_item_studentsignin);
                TextView textView = helper.getView(R.id.tv_item_studentsignin_leave);
                // Status 3 rows show the leave label, and their click handler below refuses
                // selection with a toast.
                if (bean.getStatus() == 3) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                // The icon mirrors the choose flag and only changes when setView runs again after
                // setList.
                if (bean.isChoose()) {
                    imageView.setImageResource(R.mipmap.ic_chose);
                } else {
                    imageView.setImageResource(R.mipmap.ic_choose);
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getStatus() == 3) {
                            ToastUtils.showShort(mContext, "该学员已请假");
                        } else {
                            if (bean.isChoose()) {
                                // Toggles through the position captured at bind time, which
                                // indexes list directly because the adapter was given that same
                                // list.
                                list.get(position).setChoose(false);
                            } else {
                                list.get(position).setChoose(true);
                            }
                            adapter.setList(list);
                        }

                    }
                });
            }
        };
        rvStudentsignin.setAdapter(adapter);
    }

    private void signInit() {
        Map<String, Object> map = new HashMap<>();
        map.put("classesInfoId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/signInit", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String responses) {
                CourseStudentBean studentBean = new Gson().fromJson(responses, CourseStudentBean.class);
                // Appends rather than replaces. The loop below indexes list with the response's
                // positions, and these line up only while list started empty, as it does on the
                // single call from initData.
                list.addAll(studentBean.getObj());
                int leaveCount = 0;
                for (int i = 0; i < studentBean.getObj().size(); i++) {
                    // Rows with status 2 start selected and all others start cleared; status 3
                    // also counts toward the leave total. For example, statuses [2,3,1] give
                    // choose [true,false,false] and leaveCount 1.
                    if (studentBean.getObj().get(i).getStatus() == 2) {
                        list.get(i).setChoose(true);
                    } else {
                        list.get(i).setChoose(false);
                    }
                    if (studentBean.getObj().get(i).getStatus() == 3) {
                        leaveCount++;
                    }
                }
                // The header shows the total roster size and the leave count.
                tvStudentsigninDesc.setText("全选 共" + list.size() + "名学员  请假" + leaveCount + "人");
                adapter.setList(list);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void signIn() {
        JsonObject params = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Only chosen rows are sent, each as an object with id and memberId under signInList. With
        // nothing chosen the array is empty, but the request still goes out.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoose()) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", list.get(i).getId());
                jsonObject.addProperty("memberId", list.get(i).getMemberId());
                jsonArray.add(jsonObject);
            }
        }
        params.add("signInList", jsonArray);
        HttpBusiness.getInstance().postJson(mContext, "front/classinfo/signIn", params, false, new HttpCallBack() {
            @Override
            public void onSuccess(String responses) {
                ToastUtils.showShort(mContext, "签到成功");
                // Subscribers to String events on the default EventBus receive "StartClass" before
                // this screen closes.
                EventBus.getDefault().post("StartClass");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
