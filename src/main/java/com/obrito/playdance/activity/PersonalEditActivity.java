/*
 * Shows a user's profile, lets the user edit it, and sends the changes to the server. initData
 * starts three independent requests: one for the profile, which fills the labels and the shared
 * fields sex, danceType, headUrl and the region codes, and two for the sex and dance-type option
 * lists. Taps either open a child editor activity or call showPop, a bottom dialog whose confirm
 * buttons send a single field to the modify endpoint. A successful single-field update posts
 * "ModifyUserInfo" on the default EventBus, and doEventBus then reloads the profile. The image
 * path calls storeToken, then the Qiniu uploader, then onUploadVideoSuccess, which sends the whole
 * profile through userModify with the uploaded key as the picture.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.PersonalInfoBean;
import com.obrito.playdance.bean.SexBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import de.hdodenhof.circleimageview.CircleImageView;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//个人信息编辑
public class PersonalEditActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    /**
     * ButterKnife fills these fields by view id. The label texts also act as edit state, because
     * userModify and modifyBirth read the nickname, birthday and remark back from these views when
     * they build requests.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.civ_editinfo_head)
    CircleImageView civEditinfoHead;
    @BindView(R.id.tv_editinfo_name)
    TextView tvEditinfoName;
    @BindView(R.id.tv_editinfo_sex)
    TextView tvEditinfoSex;
    @BindView(R.id.tv_editinfo_birth)
    TextView tvEditinfoBirth;
    @BindView(R.id.tv_editinfo_area)
    TextView tvEditinfoArea;
    @BindView(R.id.tv_editinfo_kind)
    TextView tvEditinfoKind;
    @BindView(R.id.tv_editinfo_remark)
    TextView tvEditinfoRemark;
    @BindView(R.id.tv_editinfo_id)
    TextView tvEditinfoId;
    @BindView(R.id.tv_editinfo_qrcode)
    TextView tvEditinfoQrcode;

    /**
     * headUrl receives the picture URL from userBaseInfo and is passed to the avatar editor.
     * userHead is the file path that storeToken hands to startUpload.
     */
    private String headUrl, userHead;

    //上传图片
    private PLShortVideoUploader mShortVideoUploader;
    /**
     * The uploader and its settings are created once in initView and reused for every upload.
     */
    private PLUploadSetting uploadSetting;

    /**
     * getSex and danceType each fill one of these lists once. The beans carry the choose flag, and
     * every new dialog binds these same bean objects, so a selection made in one dialog is still
     * marked when the dialog is opened again.
     */
    private List<SexBean.ObjBean> sexList = new ArrayList<>();
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();
    /**
     * showPop replaces these adapters each time it runs. The click handlers use the field, so they
     * always refresh the adapter of the dialog that is currently open.
     */
    private CanRVAdapter sexAdapter, danceAdapter;
    /**
     * Holds the key of the current sex. userBaseInfo sets it from the profile, and a tap in the
     * sex list overwrites it. modifySex and userModify send it.
     */
    private int sex;
    /**
     * Holds whatever getDanceType returned in userBaseInfo until a chip is tapped, after which it
     * holds that chip's key. modifyDanceType and userModify send it as danceId.
     */
    private String danceType;
    /**
     * The region codes are copied from the profile in userBaseInfo so that userModify can send
     * them back unchanged along with the other fields.
     */
    private String zone = "", province = "", city = "", county = "";
    private String zoneName = "", provinceName = "", cityName = "", countyName = "";


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_edit);
    }

    @Override
    public void initView() {
        tvTitle.setText("编辑个人资料");

        //创建短视频上传管理器 PLShortVideoUploader
        uploadSetting = new PLUploadSetting();
        // The uploader is built with the application context and a default PLUploadSetting.
        // Registering this activity as both listeners routes progress, success and failure to the
        // three callback methods at the end of the class.
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this); // 设置上传进度和结果的回调接口
        mShortVideoUploader.setUploadResultListener(this);
    }

    @Override
    public void initData() {
        // The three requests run independently and nothing orders their responses. The dialog
        // lists stay empty until their own request has returned, and the modify calls depend on
        // the fields that userBaseInfo sets.
        userBaseInfo();
        getSex();
        danceType();
    }

    @Override
    public void doEventBus(String str) {
        // Only this exact string triggers a reload. modifyBirth, modifyDanceType and modifySex
        // post it after the server accepts a change, so the labels are refreshed from the server's
        // copy.
        if (str.equals("ModifyUserInfo")) {
            userBaseInfo();
        }
    }

    //初始化布局控件监听方法
    @OnClick({R.id.iv_title_back, R.id.iv_title_right, R.id.ll_editinfo_area, R.id.ll_editinfo_birth,
            R.id.ll_editinfo_head, R.id.ll_editinfo_id, R.id.ll_editinfo_kind,
            R.id.ll_editinfo_name, R.id.ll_editinfo_qrcode, R.id.ll_editinfo_remark,
            R.id.ll_editinfo_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //编辑头像
            case R.id.ll_editinfo_head:
                // The avatar editor is started without a result code and receives headUrl, which
                // stays null until the profile response has arrived.
                it = new Intent(mContext, ModifyImgActivity.class);
                it.putExtra("type", 1);
                it.putExtra("pic", headUrl);
                startActivity(it);
                break;
            //编辑昵称
            case R.id.ll_editinfo_name:
                // Nickname, remark and dance id share PersonalItemActivity: type 1 is the
                // nickname, 3 the remark and 2 the dance id. Each one receives its label's current
                // text, and all three use request code 2.
                it = new Intent(mContext, PersonalItemActivity.class);
                it.putExtra("type", 1);
                it.putExtra("name", tvEditinfoName.getText().toString());
                startActivityForResult(it, 2);
                break;
            //编辑性别
            case R.id.ll_editinfo_sex:
                // Sex, birthday and dance type share one dialog layout, and the argument picks
                // which panel is visible.
                showPop(2);
                break;
            //编辑出生日期
            case R.id.ll_editinfo_birth:
                showPop(3);
                break;
            //编辑类型
            case R.id.ll_editinfo_kind:
                showPop(4);
                break;
            //个人介绍
            case R.id.ll_editinfo_remark:
                it = new Intent(mContext, PersonalItemActivity.class);
                it.putExtra("type", 3);
                it.putExtra("remark", tvEditinfoRemark.getText().toString());
                startActivityForResult(it, 2);
                break;
            //地区选择
            case R.id.ll_editinfo_area:
                // The area chooser uses request code 1, which keeps its result apart from the text
                // editors that use code 2.
                it = new Intent(mContext, ChooseAreaActivity.class);
                it.putExtra("type", 1);
                startActivityForResult(it, 1);
                break;
            //编辑舞号
            case R.id.ll_editinfo_id:
                it = new Intent(mContext, PersonalItemActivity.class);
                it.putExtra("type", 2);
                it.putExtra("danceId", tvEditinfoId.getText().toString());
                startActivityForResult(it, 2);
                break;
            //我的二维码
            case R.id.ll_editinfo_qrcode:
                it = new Intent(mContext, MyQrcodeActivity.class);
                startActivity(it);
                break;

            //标题栏返回键监听
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    //弹出框
    private void showPop(int type) {
        // Each call inflates pop_improveinfo and builds both list adapters and the date picker
        // anew inside convertView. setOutCancel(true) lets a tap outside the dialog close it
        // without sending anything.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_improveinfo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        LinearLayout layoutPhoto = holder.getView(R.id.ll_popimproveinfo_photo);
                        LinearLayout layoutSex = holder.getView(R.id.ll_popimproveinfo_sex);
                        LinearLayout layoutBirthday = holder.getView(R.id.ll_popimproveinfo_birthday);
                        LinearLayout layoutKind = holder.getView(R.id.ll_popimproveinfo_kind);

                        TextView tvCamera = holder.getView(R.id.tv_popimproveinfo_camera);
                        TextView tvAlbum = holder.getView(R.id.tv_popimproveinfo_album);
                        TextView tvPhotoCancel = holder.getView(R.id.tv_popimproveinfo_photocancel);

                        TextView tvSex = holder.getView(R.id.tv_popimproveinfo_sex);
                        TextView tvSexChoose = holder.getView(R.id.tv_popimproveinfo_sexchoose);

                        RecyclerView rvSex = holder.getView(R.id.rv_popimproveinfo_sex);

                        DatePicker datePicker = holder.getView(R.id.dp_popimproveinfo);

                        TextView tvBirthdayCancel = holder.getView(R.id.tv_popimproveinfo_birthdaycancle);
                        TextView tvBirthdayChoose = holder.getView(R.id.tv_popimproveinfo_birthdaychoose);

                        RecyclerView rvKind = holder.getView(R.id.rv_popimproveinfo_kind);

                        TextView tvKindCancel = holder.getView(R.id.tv_popimproveinfo_kindcancel);
                        TextView tvKindChoose = holder.getView(R.id.tv_popimproveinfo_kindchoose);

                        // The picker starts at today's date from Calendar, not at the stored
                        // birthday. The null listener means date changes raise no callback, and
                        // the value is read only when the confirm button is pressed.
                        Calendar calendar = Calendar.getInstance();
                        datePicker.init(calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH), null);

                        rvSex.setLayoutManager(new LinearLayoutManager(mContext));
                        // The sex options are drawn from sexList, which is empty until the getSex
                        // response has arrived.
                        sexAdapter = new CanRVAdapter<SexBean.ObjBean>(rvSex, R.layout.item_popsex) {

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }

                            @Override
                            protected void setView(final CanHolderHelper helper, final int position, final SexBean.ObjBean bean) {
                                LinearLayout layoutItem = helper.getView(R.id.ll_item_popsex);
                                TextView tvSex = helper.getTextView(R.id.tv_item_popsex);
                                ImageView ivSex = helper.getImageView(R.id.iv_item_popsex);
                                tvSex.setText(bean.getName());
                                // The check icon is shown only on the bean whose flag is set, so
                                // exactly one row carries a mark after any tap.
                                if (bean.isChoose()) {
                                    ivSex.setVisibility(View.VISIBLE);
                                } else {
                                    ivSex.setVisibility(View.GONE);
                                }
                                layoutItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A tap updates the field and the label at once, but
                                        // nothing reaches the server until the confirm button
                                        // calls modifySex. With two entries, tapping position 1
                                        // leaves the flags as false, true.
                                        sex = bean.getKey();
                                        tvEditinfoSex.setText(bean.getName());
                                        bean.setChoose(true);
                                        for (int i = 0; i < sexList.size(); i++) {
                                            if (position == i) {
                                                sexList.get(i).setChoose(true);
                                            } else {
                                                sexList.get(i).setChoose(false);
                                            }
                                        }
                                        // Other rows' flags changed as well, so the whole list is
                                        // redrawn rather than only the tapped row.
                                        sexAdapter.notifyDataSetChanged();

                                    }
                                });
                            }
                        };
                        rvSex.setAdapter(sexAdapter);
                        sexAdapter.setList(sexList);

                        // The dance types are laid out as a three-column grid of chips.
                        rvKind.setLayoutManager(new GridLayoutManager(mContext, 3));
                        danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rvKind, R.layout.item_popdancetype) {

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }

                            @Override
                            protected void setView(CanHolderHelper helper, final int position, final DanceTypeBean.ObjBean bean) {
                                TextView tvName = helper.getTextView(R.id.tv_item_popdancetype);
                                tvName.setText(bean.getName());
                                // A chosen chip gets the solid_red_30 background with white text,
                                // and every other chip gets the gray style, so the single chosen
                                // entry stands out.
                                if (bean.isChoose()) {
                                    tvName.setBackgroundResource(R.drawable.solid_red_30);
                                    tvName.setTextColor(Color.parseColor("#ffffff"));
                                } else {
                                    tvName.setBackgroundResource(R.drawable.solid_gray_40);
                                    tvName.setTextColor(Color.parseColor("#ff2b2c30"));
                                }
                                tvName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // This sets the key that modifyDanceType will send, while
                                        // the label shows the name. Clearing the other flags keeps
                                        // exactly one chip chosen.
                                        danceType = bean.getKey();
                                        tvEditinfoKind.setText(bean.getName());
                                        for (int i = 0; i < danceList.size(); i++) {
                                            if (position == i) {
                                                danceList.get(i).setChoose(true);
                                            } else {
                                                danceList.get(i).setChoose(false);
                                            }
                                        }
                                        danceAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        };
                        rvKind.setAdapter(danceAdapter);
                        danceAdapter.setList(danceList);

                        // The argument maps to a panel: 1 shows the photo panel, 2 sex, 3 birthday
                        // and 4 dance type. Any other value leaves the layout's own visibility in
                        // place.
                        int showType = type;
                        if (showType == 1) {
                            layoutPhoto.setVisibility(View.VISIBLE);
                            layoutSex.setVisibility(View.GONE);
                            layoutBirthday.setVisibility(View.GONE);
                            layoutKind.setVisibility(View.GONE);
                        } else if (showType == 2) {
                            layoutPhoto.setVisibility(View.GONE);
                            layoutSex.setVisibility(View.VISIBLE);
                            layoutBirthday.setVisibility(View.GONE);
                            layoutKind.setVisibility(View.GONE);
                        } else if (showType == 3) {
                            layoutPhoto.setVisibility(View.GONE);
                            layoutSex.setVisibility(View.GONE);
                            layoutBirthday.setVisibility(View.VISIBLE);
                            layoutKind.setVisibility(View.GONE);
                        } else if (showType == 4) {
                            layoutPhoto.setVisibility(View.GONE);
                            layoutSex.setVisibility(View.GONE);
                            layoutBirthday.setVisibility(View.GONE);
                            layoutKind.setVisibility(View.VISIBLE);
                        }

                        // The title text of the sex panel acts as a cancel action and only closes
                        // the dialog.
                        tvSex.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        //确定按钮
                        tvSexChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // modifySex sends the current sex field. If no row was tapped,
                                // this resends the value loaded from the profile.
                                modifySex();
                                dialog.dismiss();
                            }
                        });

                        tvBirthdayCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvBirthdayChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //月份从0开始计算
                                tvEditinfoBirth.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                                // modifyBirth reads the date back from tvEditinfoBirth, so the
                                // label must be set before it runs. DatePicker months are 0-based,
                                // so a month index of 2 is written as 3. Parts are not
                                // zero-padded, which means single-digit months and days appear as
                                // one digit.
                                modifyBirth();
                                dialog.dismiss();
                            }
                        });

                        tvKindCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvKindChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This sends the danceType key set by the last tapped chip, or the
                                // profile's value if no chip was tapped.
                                modifyDanceType();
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

    //获取性别选项
    private void getSex() {
        HashMap<String, String> map = new HashMap<>();
        // The response is parsed as SexBean and its entries are appended to sexList. Because
        // addAll appends, calling this again would duplicate the options, and initData calls it
        // only once. On failure the server's message is shown as a toast.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/sex", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                SexBean sexBean = gson.fromJson(result, SexBean.class);
                sexList.addAll(sexBean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    private void danceType() {
        HashMap<String, String> map = new HashMap<>();
        // This works like getSex but for dance types: entries are appended to danceList, which
        // backs the grid in the dialog.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                DanceTypeBean danceTypeBean = gson.fromJson(result, DanceTypeBean.class);
                danceList.addAll(danceTypeBean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //修改用户信息接口
    private void userModify(String pic) {
        // A raw HashMap is used because sex is an int while the other values are strings. The
        // whole profile is sent, built from the labels and the shared fields, with pic being the
        // uploaded key passed in by onUploadVideoSuccess. On success the screen closes through
        // onBackPressed instead of reloading.
        HashMap map = new HashMap<>();
        map.put("nickname", tvEditinfoName.getText().toString()); //昵称
        map.put("sex", sex); //性别
        map.put("birthday", tvEditinfoBirth.getText().toString());//出生日期
        map.put("danceId", danceType); //舞种id
        map.put("pic", pic); //头像
        map.put("remark", tvEditinfoRemark.getText().toString()); //简介
        map.put("nationCode", zone); //国家id
        map.put("provinceCode", province); //省id
        map.put("cityCode", city); //市id
        map.put("countyCode", county); //县id
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "修改成功");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //修改生日
    private void modifyBirth() {
        // This is a partial update carrying only the birthday, taken from the label. On success it
        // posts "ModifyUserInfo" so that doEventBus reloads the whole profile.
        HashMap<String, String> map = new HashMap<>();
        map.put("birthday", tvEditinfoBirth.getText().toString());//出生日期
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "修改成功");
                EventBus.getDefault().post("ModifyUserInfo");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //修改舞种
    private void modifyDanceType() {
        // This is a partial update carrying only danceId, and it triggers the same reload through
        // EventBus on success.
        HashMap<String, String> map = new HashMap<>();
        map.put("danceId", danceType); //舞种id
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "修改成功");
                EventBus.getDefault().post("ModifyUserInfo");
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //修改性别
    private void modifySex() {
        // This is a partial update carrying only the sex value. It needs a raw map because the
        // value is an int, and it reloads through EventBus on success.
        HashMap map = new HashMap<>();
        map.put("sex", sex); //性别
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "修改成功");
                EventBus.getDefault().post("ModifyUserInfo");

            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //获取用户信息接口
    private void userBaseInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("", "");
        // The profile response fills every label and the shared fields that the editors and
        // userModify later send back. doEventBus also calls this after each successful
        // single-field update.
        HttpBusiness.getInstance().postMap(mContext, "front/user/baseInfo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                PersonalInfoBean infoBean = gson.fromJson(result, PersonalInfoBean.class);
                tvEditinfoName.setText(infoBean.getObj().getNickName());
                tvEditinfoId.setText(infoBean.getObj().getDanceNumber());
                tvEditinfoKind.setText(infoBean.getObj().getDanceType());
                tvEditinfoRemark.setText(infoBean.getObj().getRemark());
                tvEditinfoBirth.setText(infoBean.getObj().getBirthday());
                // A sex value of 0 is shown as 女, and any other value is shown as 男.
                if (infoBean.getObj().getSex() == 0) {
                    tvEditinfoSex.setText("女");
                } else {
                    tvEditinfoSex.setText("男");
                }
                sex = infoBean.getObj().getSex();
                danceType = infoBean.getObj().getDanceType();
                headUrl = infoBean.getObj().getPicUrl();
                // The four region names are joined with spaces. Java string concatenation turns a
                // null name into the text "null" in the label.
                tvEditinfoArea.setText(infoBean.getObj().getNationName() + " " + infoBean.getObj().getProvinceName() + " " + infoBean.getObj().getCityName() + " " + infoBean.getObj().getCountyName());
                // Glide loads the profile picture URL into the circular avatar view.
                Glide.with(mContext)
                        .load(infoBean.getObj().getPicUrl())
                        .into(civEditinfoHead);
                // The codes are kept so that a later userModify sends the same region unless
                // something changes these fields.
                zone = infoBean.getObj().getNationCode();
                province = infoBean.getObj().getProvinceCode();
                city = infoBean.getObj().getCityCode();
                county = infoBean.getObj().getCountyCode();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    //获取上传token
    private void storeToken() {
        HashMap<String, String> map = new HashMap<>();
        // The upload token is fetched first, and the upload starts only after the token arrives.
        // The file at userHead is uploaded and the result comes back through the listener methods
        // below.
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                StoreTokenBean storeTokenBean = gson.fromJson(result, StoreTokenBean.class);
                mShortVideoUploader.startUpload(userHead, storeTokenBean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    @Override
    public void onUploadVideoSuccess(JSONObject reponse) {
        Gson gson = new Gson();
        // The uploader's JSON response is re-parsed as UploadBean. Its key becomes the pic value
        // in userModify after the progress HUD is dismissed.
        UploadBean uploadBean = gson.fromJson(reponse.toString(), UploadBean.class);
        SimpleHUD.dismiss();
        userModify(uploadBean.getKey());
    }

    /**
     * Progress updates are received here but do not change the screen.
     */
    @Override
    public void onUploadProgress(String filePath, double percent) {

    }

    @Override
    public void onUploadVideoFailed(int errorCode, String msg) {
        // On failure the HUD is dismissed and the uploader's message is shown. userModify is not
        // called, so the profile stays as it was.
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, msg);
    }
}
