/*
 * Shows a brand's management dashboard: the shop manager's name and counts of teachers, class
 * heads, consultants, dance rooms, classes and students, each row opening its own screen. The data
 * comes from a single POST request made in lazyLoad and again when the CreateManager event
 * arrives. Its success handler fills the text views and caches brand details and the manager id in
 * fields. The click handler reads those cached fields, so a row tapped before the first response
 * passes default values, zero or null, to the next screen.
 */
package com.obrito.playdance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.activity.BrandClassActivity;
import com.obrito.playdance.activity.BrandTeacherActivity;
import com.obrito.playdance.activity.DanceRoomActivity;
import com.obrito.playdance.activity.ShopmanagerInfoActivity;
import com.obrito.playdance.activity.StudentsActivity;
import com.obrito.playdance.base.BaseFragment;
import com.obrito.playdance.bean.BrandShopBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;

import java.util.HashMap;

public class BrandManageFragment extends BaseFragment {
  @BindView(R.id.tv_brandmanager_shopmanager)
  TextView tvBrandmanagerShopmanager;
  @BindView(R.id.tv_brandmanager_teacher)
  TextView tvBrandmanagerTeacher;
  @BindView(R.id.tv_brandmanager_classmanager)
  TextView tvBrandmanagerClassmanager;
  @BindView(R.id.tv_brandmanager_consultant)
  TextView tvBrandmanagerConsultant;
  @BindView(R.id.tv_brandmanager_danceroom)
  TextView tvBrandmanagerDanceroom;
  @BindView(R.id.tv_brandmanager_class)
  TextView tvBrandmanagerClass;
  @BindView(R.id.tv_brandmanager_student)
  TextView tvBrandmanagerStudent;
  private int type;
  private int id;
  private int managerId;  //店长ID
  
  
  private String brandName;  //品牌或门店名称
  private String brandImg;  //品牌或门店图片
  private String brandVideo;  //品牌或门店 视频
  private String brandAddress;  //品牌或门店 地址
  private String roomNum;  //品牌或门店 舞室
  private String phone;  //品牌或门店 电话
  private double lat;  //品牌或门店 纬度
  private double lgt;  //品牌或门店 经度
  
  public static BrandManageFragment newInstance(int id) {
    BrandManageFragment fragment = new BrandManageFragment();
    fragment.id = id;
    Bundle args = new Bundle();
    args.putInt("id", id);
    fragment.setArguments(args);
    return fragment;
  }
  
  @Override
  protected void lazyLoad() {
    founderBrandInfo();
  }
  
  @Override
  public void doEventBus(String event) {
    if (event.equals("CreateManager")){  //创建事件成功之后，刷新页面
      founderBrandInfo();
    }
  }
  
  @Override
  protected int setContentViewById() {
    return R.layout.fragment_brand_manage;
  }
  
  @Override
  protected void initView(View view) {
    // The request in founderBrandInfo sends this id, so it relies on the value restored here.
    if (getArguments() != null) {
      id = getArguments().getInt("id", id);
    }
  
  }
  
  
  @OnClick({R.id.ll_brandmanager_shopmanager, R.id.ll_brandmanager_teacher, R.id.ll_brandmanager_classmanager,
            R.id.ll_brandmanager_consultant, R.id.ll_brandmanager_danceroom, R.id.ll_brandmanager_class,
            R.id.ll_brandmanager_student})
  public void onClick(View view) {
    // Each branch puts a new Intent into the shared it field and starts it; the id it sends is the
    // brand or shop id this fragment was created with.
    switch (view.getId()) {
      case R.id.ll_brandmanager_shopmanager:  //店长管理
        it=new Intent(mContext,ShopmanagerInfoActivity.class);
        it.putExtra("managerId",managerId);
        it.putExtra("factoryId",id);  //  品牌或门店的id
        startActivity(it);
        break;
      case R.id.ll_brandmanager_teacher:  //舞蹈老师
        it=new Intent(mContext, BrandTeacherActivity.class);
        it.putExtra("type",1);  //类型:1老师，2班主任，3课程顾问
        // skipType 2 is sent by all three staff rows, which differ only in type.
        it.putExtra("skipType",2);
        it.putExtra("id",id);
        startActivity(it);
        break;
      case R.id.ll_brandmanager_classmanager:  //班主任
        it=new Intent(mContext, BrandTeacherActivity.class);
        it.putExtra("type",2);  //类型:1老师，2班主任，3课程顾问
        it.putExtra("skipType",2);
        it.putExtra("id",id);
        startActivity(it);
        break;
      // Consultant row: the same screen as the two rows above, with type 3.
      case R.id.ll_brandmanager_consultant:
        it=new Intent(mContext, BrandTeacherActivity.class);
        it.putExtra("type",3);  //类型:1老师，2班主任，3课程顾问
        it.putExtra("skipType",2);
        it.putExtra("id",id);
        startActivity(it);
        break;
      case R.id.ll_brandmanager_danceroom://舞蹈室
        it=new Intent(mContext,DanceRoomActivity.class);
        // The dance room screen receives every detail cached by the last successful request, plus
        // type 2.
        it.putExtra("id",id);  //品牌或者门店id
        it.putExtra("type",2);
        it.putExtra("brandName",brandName);  //品牌名称
        it.putExtra("brandImg",brandImg);  //品牌图片
        it.putExtra("brandVideo",brandVideo);  //品牌视频
        it.putExtra("brandAddress",brandAddress);  //品牌地址
        it.putExtra("roomNum",roomNum);  //舞室数量
        it.putExtra("phone",phone);  //联系电话
        it.putExtra("lat",lat);  //纬度
        it.putExtra("lgt",lgt);  //经度
        startActivity(it);
        break;
      case R.id.ll_brandmanager_class:  //班级管理
        it=new Intent(mContext,BrandClassActivity.class);
        it.putExtra("id",id);
        startActivity(it);
        break;
      case R.id.ll_brandmanager_student:  //学员管理
        it=new Intent(mContext,StudentsActivity.class);
        it.putExtra("id",id);
        startActivity(it);
        break;
    }
  }
  
  /**
   * 获取品牌信息
   */
  private void founderBrandInfo() {
    // The id is sent as a string; an id of 12 becomes the factoryId value "12".
    HashMap<String, String> map = new HashMap<>();
    map.put("factoryId", id + "");
    
    HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/founderBrandInfo", map, false, new HttpCallBack() {
      @Override
      public void onSuccess(String result) {
        // The whole response is parsed once, and every value below is read from its obj part.
        BrandShopBean bean = new Gson().fromJson(result, BrandShopBean.class);
        brandName=bean.getObj().getName();  //品牌名称
        brandImg=bean.getObj().getPicFullUrl();  //品牌图片
        brandVideo=bean.getObj().getVideoFullUrl();  //品牌视频
        brandAddress=bean.getObj().getFullAddress();  //品牌地址
        // The room count is kept as text, so 3 becomes "3" before it is passed on as a string
        // extra.
        roomNum=bean.getObj().getDanceroomAmount()+"";  //舞室数量
        phone=bean.getObj().getContactPhone();  //品牌电话
  
        managerId=bean.getObj().getManagerId();  //店长id
        // y from the response is stored as latitude and x as longitude.
        lat=bean.getObj().getY();  //纬度
        lgt=bean.getObj().getX();  //经度
        // The manager name is shown as received; the counts below get a unit suffix, so 5 teachers
        // displays as "5名".
        tvBrandmanagerShopmanager.setText(bean.getObj().getManagerName());
        tvBrandmanagerTeacher.setText(bean.getObj().getTeacherAmount()+"名");
        tvBrandmanagerClassmanager.setText(bean.getObj().getChargeAmount()+"名");
        tvBrandmanagerConsultant.setText(bean.getObj().getAdviserAmount()+"名");
        tvBrandmanagerDanceroom.setText(bean.getObj().getDanceroomAmount()+"间");
        tvBrandmanagerClass.setText(bean.getObj().getGradesAmount()+"个班级");
        tvBrandmanagerStudent.setText(bean.getObj().getStudentAmount()+"名");
      }
  
      @Override
      public void onError(String errorMsg) {
        // On failure only a toast appears; cached fields and text views keep their earlier values.
        ToastUtils.showShort(mContext, errorMsg);
      }
    });
  }
  
}
