/*
 * Collects a nickname, sex, birthday, dance type and avatar, and posts them to the user modify
 * endpoint. initData fetches the sex and dance-type options into two lists. Each tap on a field
 * opens one bottom dialog, and showPop shows only the section for that field. A choice there
 * writes straight into the activity's fields and labels. Picking an avatar crops it square and
 * shows it, then storeToken fetches an upload token and starts a Qiniu upload of the local file.
 * The upload result callback stores the returned key in headUrl, and userModify sends the gathered
 * values, including the picture only once that key exists.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.SexBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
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

import org.json.JSONObject;

/**
 * @描述 完善信息
 */
public class ImproveInfoActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.tv_improveinfo_skip)
    TextView tvImproveinfoSkip;
    @BindView(R.id.tv_improveinfo_sex)
    TextView tvImproveinfoSex;
    @BindView(R.id.tv_improveinfo_birthday)
    TextView tvImproveinfoBirthday;
    @BindView(R.id.tv_improveinfo_kind)
    TextView tvImproveinfoKind;
    @BindView(R.id.civ_improveinfo_head)
    CircleImageView civ_improveinfo_head;
    @BindView(R.id.et_improveinfo_name)
    EditText etImproveinfoName;

    /**
     * Key of the chosen sex option; it stays 0 until an option is tapped.
     */
    private int sex;
    /**
     * Key of the chosen dance type; it stays null until one is tapped, and it is then left out of
     * the save request.
     */
    private String danceType;
    /**
     * Both adapters are created again each time a dialog opens, replacing the previous one.
     */
    private CanRVAdapter sexAdapter;
    /**
     * Filled by the getSex reply and handed to every sex adapter the dialog creates.
     */
    private List<SexBean.ObjBean> sexList = new ArrayList<>();
    private CanRVAdapter danceAdapter;
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();
    /**
     * Local path of the cropped avatar, set by the picker callbacks and read by storeToken when
     * the upload starts.
     */
    private String userHead;
    private PLShortVideoUploader mShortVideoUploader;
    private PLUploadSetting uploadSetting;
    /**
     * Upload key of the avatar. storeToken clears it and onUploadVideoSuccess sets it.
     */
    private String headUrl;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_improve_info);
    }

    @Override
    public void initView() {
        //创建七牛上传所需的配置
        uploadSetting = new PLUploadSetting();
        //创建一个上传对象
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        // The activity implements both listener interfaces, so the uploader reports progress and
        // results back to its methods below.
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
    }

    @Override
    public void initData() {
        getSex();
        danceType();
    }

    @OnClick({R.id.tv_improveinfo_skip, R.id.tv_improveinfo_save, R.id.tv_improveinfo_sex,
            R.id.tv_improveinfo_birthday, R.id.tv_improveinfo_kind, R.id.rl_improveinfo_head})
    public void onViewClicked(View view) {
        // Skip leaves without saving. Save requires a nickname. The other taps open the dialog
        // with type 1 for the photo, 2 for sex, 3 for the birthday and 4 for the dance type.
        switch (view.getId()) {
            case R.id.tv_improveinfo_skip:
                onBackPressed();
                break;
            case R.id.tv_improveinfo_save:
                // Only an empty field is rejected. Text made of spaces counts as a nickname.
                if (TextUtils.isEmpty(etImproveinfoName.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入昵称");
                } else {
                    userModify();
                }
                break;
            case R.id.tv_improveinfo_sex:
                showPop(2);
                break;
            case R.id.tv_improveinfo_birthday:
                showPop(3);
                break;
            case R.id.tv_improveinfo_kind:
                showPop(4);
                break;
            case R.id.rl_improveinfo_head:
                showPop(1);
                break;
        }
    }

    /**
     * All four sections share one dialog layout. Their contents and listeners are set up every
     * time, and type decides which section is visible.
     */
    private void showPop(int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.pop_improveinfo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        LinearLayout llPhoto = holder.getView(R.id.ll_popimproveinfo_photo);
                        LinearLayout llSex = holder.getView(R.id.ll_popimproveinfo_sex);
                        LinearLayout llBirthday = holder.getView(R.id.ll_popimproveinfo_birthday);
                        LinearLayout llKind = holder.getView(R.id.ll_popimproveinfo_kind);
                        TextView camera = holder.getView(R.id.tv_popimproveinfo_camera);
                        TextView album = holder.getView(R.id.tv_popimproveinfo_album);
                        TextView photoCancel = holder.getView(R.id.tv_popimproveinfo_photocancel);
                        TextView tvSex = holder.getView(R.id.tv_popimproveinfo_sex);
                        RecyclerView rvSex = holder.getView(R.id.rv_popimproveinfo_sex);
                        DatePicker datePicker = holder.getView(R.id.dp_popimproveinfo);
                        TextView cancelBirthday = holder.getView(R.id.tv_popimproveinfo_birthdaycancle);
                        TextView chooseBirthday = holder.getView(R.id.tv_popimproveinfo_birthdaychoose);
                        RecyclerView rvKind = holder.getView(R.id.rv_popimproveinfo_kind);
                        TextView cancelKind = holder.getView(R.id.tv_popimproveinfo_kindcancel);
                        TextView chooseKind = holder.getView(R.id.tv_popimproveinfo_kindchoose);

                        Calendar calendar = Calendar.getInstance();//实例一个日历，默认是当前时间

                        // The picker starts at today. The birthday label is written only when the
                        // date is chosen.
                        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH), null);

                        // Sex options are listed one per row. Each open builds a new adapter over
                        // the same sexList.
                        rvSex.setLayoutManager(new LinearLayoutManager(mContext));
                        sexAdapter = new CanRVAdapter<SexBean.ObjBean>(rvSex, R.layout.item_popsex) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, final SexBean.ObjBean bean) {
                                TextView item = helper.getTextView(R.id.tv_item_popsex);
                                item.setText(bean.getName());
                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping an option applies it at once: the key goes to
                                        // sex, the name to the label, and the dialog closes
                                        // without any confirm step.
                                        sex = bean.getKey();
                                        tvImproveinfoSex.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvSex.setAdapter(sexAdapter);
                        sexAdapter.setList(sexList);

                        // Dance types are laid out three per row in a grid.
                        rvKind.setLayoutManager(new GridLayoutManager(mContext, 3));
                        danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(rvKind, R.layout.item_popdancetype) {
                            @Override
                            protected void setView(CanHolderHelper helper, final int position, final DanceTypeBean.ObjBean bean) {
                                TextView item = helper.getTextView(R.id.tv_item_popdancetype);
                                item.setText(bean.getName());
                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // As with sex, the key and name are applied on tap and the
                                        // dialog closes.
                                        danceType = bean.getKey();
                                        tvImproveinfoKind.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        rvKind.setAdapter(danceAdapter);
                        danceAdapter.setList(danceList);

                        // Only the section for the requested type is shown. A type outside 1 to 4
                        // leaves every section as the layout defines it.
                        if (type == 1) {
                            llPhoto.setVisibility(View.VISIBLE);
                            llSex.setVisibility(View.GONE);
                            llBirthday.setVisibility(View.GONE);
                            llKind.setVisibility(View.GONE);
                        } else if (type == 2) {
                            llPhoto.setVisibility(View.GONE);
                            llSex.setVisibility(View.VISIBLE);
                            llBirthday.setVisibility(View.GONE);
                            llKind.setVisibility(View.GONE);
                        } else if (type == 3) {
                            llPhoto.setVisibility(View.GONE);
                            llSex.setVisibility(View.GONE);
                            llBirthday.setVisibility(View.VISIBLE);
                            llKind.setVisibility(View.GONE);
                        } else if (type == 4) {
                            llPhoto.setVisibility(View.GONE);
                            llSex.setVisibility(View.GONE);
                            llBirthday.setVisibility(View.GONE);
                            llKind.setVisibility(View.VISIBLE);
                        }

                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Takes a photo, then compresses it and crops it to a 1:1 ratio.
                                // onResult reads the cropped path of the first returned item.
                                PictureSelector.create(ImproveInfoActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .isPreviewImage(false)
                                        .isCompress(true)
                                        .isEnableCrop(true)
                                        .withAspectRatio(1, 1)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                userHead = result.get(0).getCutPath();
                                                // The new picture is shown before any upload runs,
                                                // so it stays on screen even if the upload later
                                                // fails.
                                                Glide.with(mContext).load(userHead).into(civ_improveinfo_head);
                                                // storeToken starts the token request and upload for
                                                // userHead. The loading HUD is closed by the upload
                                                // callbacks or by a token error.
                                                storeToken();
                                                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                // The dialog closes as soon as the picker is launched, without
                                // waiting for its result.
                                dialog.dismiss();
                            }
                        });

                        album.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same flow as the camera, but picking a single image from the
                                // gallery.
                                PictureSelector.create(ImproveInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMode(PictureConfig.SINGLE)
                                        .isPreviewImage(false)
                                        .isCompress(true)
                                        .isEnableCrop(true)
                                        .withAspectRatio(1, 1)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                userHead = result.get(0).getCutPath();
                                                Glide.with(mContext).load(userHead).into(civ_improveinfo_head);
                                                storeToken();
                                                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                dialog.dismiss();
                            }
                        });

                        photoCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Tapping the sex section's title only closes the dialog and leaves the
                        // current choice unchanged.
                        tvSex.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        cancelBirthday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // The dance type was already applied when it was tapped; the birthday is
                        // applied here.
                        chooseBirthday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The month is zero-based. Nothing is zero-padded, e.g. 5 March
                                // 2000 becomes "2000-3-5". This label text is sent as the birthday
                                // on save.
                                tvImproveinfoBirthday.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                                dialog.dismiss();
                            }
                        });

                        cancelKind.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Only closes the dialog. The dance type already holds the last option
                        // tapped.
                        chooseKind.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setOutCancel(true)//是否可以点击外部取消
                .setShowBottom(true)//是否显示在底部
                .setAnimStyle(R.style.pop_anim)//动画
                .show(getSupportFragmentManager());
    }

    /**
     * Sends a GET with no parameters and appends the returned options to sexList. On failure it
     * shows a toast and the list stays empty.
     */
    private void getSex() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/sex", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                SexBean bean = new Gson().fromJson(result, SexBean.class);
                sexList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Same as getSex, but the options go to danceList for the grid.
     */
    private void danceType() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                danceList.addAll(bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Builds the save request from the current fields and labels. On success it confirms with a
     * toast and leaves the screen. On error it shows the message and keeps the inputs for another
     * try.
     */
    private void userModify() {
        HashMap map = new HashMap<>();
        // Every value goes out as text through concatenation. An unset sex is sent as "0"; an
        // unset danceType or headUrl is left out.
        map.put("nickname", "" + etImproveinfoName.getText().toString());
        map.put("sex", "" + sex);
        map.put("birthday", "" + tvImproveinfoBirthday.getText().toString());
        if (danceType != null) {
            map.put("danceId", danceType);
        }
        // headUrl is set only when an upload succeeds. Saving before then leaves the picture out.
        if (headUrl != null) {
            map.put("pic", headUrl);
        }
        HttpBusiness.getInstance().postMap(mContext, "front/user/modify", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext, "提交成功");
                onBackPressed();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
            }
        });
    }

    /**
     * Upload progress is ignored; the HUD is the only sign of activity.
     */
    @Override
    public void onUploadProgress(String s, double v) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        // The upload reply is parsed into UploadBean, and its key is what userModify later sends
        // as pic.
        UploadBean bean = new Gson().fromJson(jsonObject.toString(), UploadBean.class);
        SimpleHUD.dismiss();
        headUrl = bean.getKey();
    }

    @Override
    public void onUploadVideoFailed(int i, String s) {
        // On failure the HUD is hidden and the failure shown; headUrl stays unset and the new
        // picture stays on screen.
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, s);
    }

    /**
     * Clears headUrl before a new upload so that an earlier key is not sent with a newer picture.
     * It then fetches a token and hands userHead and the token to the uploader. userHead must
     * already be set before this is called.
     */
    private void storeToken() {
        headUrl = null;
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                StoreTokenBean bean = new Gson().fromJson(result, StoreTokenBean.class);
                // The outcome arrives later through onUploadVideoSuccess or onUploadVideoFailed.
                mShortVideoUploader.startUpload(userHead, bean.getObj());
            }

            @Override
            public void onError(String error) {
                // When the token request fails, no upload starts. headUrl stays null, so a save
                // leaves the picture out.
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, error);
            }
        });
    }
}
