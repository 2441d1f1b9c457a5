/*
 * Lets the user edit a chat group's name, introduction and avatar and saves them to the server.
 * The group arrives as a serializable extra built by getLaunchIntent, and initView fills the form
 * from it and shows the save button. Tapping the avatar area opens a single-image picker with a
 * square crop; the cropped file path is kept in picPath and previewed. Save sends up to three
 * separate POST requests, one per field, each keyed by the group id.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.GroupInfoBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class EditGroupActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_edit_group_info);
    }

    @BindView(R.id.et_groupName)
    AppCompatEditText etGroupName;

    @BindView(R.id.et_info)
    AppCompatEditText etInfo;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    String imageUrl;

    /**
     * Callers should open the screen through this method so the group is stored under the "bean"
     * key that initView reads back.
     */
    public static Intent getLaunchIntent(Context context, GroupInfoBean.ObjBean.GroupBean groupBean) {
        Intent intent = new Intent(context, EditGroupActivity.class);
        intent.putExtra("bean", groupBean);
        return intent;
    }

    private GroupInfoBean.ObjBean.GroupBean groupBean;

    @Override
    public void initView() {
        tvTitle.setText("群信息");
        groupBean = (GroupInfoBean.ObjBean.GroupBean) getIntent().getSerializableExtra("bean");
        // Without a group, nothing is prefilled and the save button is not made visible here.
        if (groupBean != null) {
            tvTitleRight.setText("保存");
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setTextColor(Color.parseColor("#2B2C30"));
            etGroupName.setText(groupBean.groupName);
            etInfo.setText(groupBean.groupIntro);
            Glide.with(this)
                    .load(groupBean.groupImg)
                    .into(ivAvatar);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.vg_avatar)
    void onClickAvatar() {
        // Opens images only, one at a time, with cropping at a fixed 1:1 ratio and a circular
        // dimmed overlay.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.SINGLE (单选) or PictureConfig.MULTIPLE (多选)
                .isPreviewImage(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(true)//是否圆形裁剪
                .compressQuality(100)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // In single selection mode only the first result matters. The cut path is
                        // used because cropping is enabled, so the cropped square is what gets
                        // uploaded.
                        picPath = result.get(0).getCutPath();
                        Glide.with(mContext).load(picPath).into(ivAvatar);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Stays null until a picture is picked, which makes updateImage do nothing otherwise.
     */
    private String picPath;


    /**
     * The three calls are issued back to back and none depends on another's result, so one can
     * fail while the others succeed.
     */
    @OnClick(R.id.tv_title_right)
    public void onClickSave() {
        updateName();
        updateDes();
        updateImage();
    }

    private void updateImage() {
        if (!TextUtils.isEmpty(picPath)) {
            // A raw HashMap is used because the values mix a String id and a File, and postMap
            // receives the File object itself for upload.
            HashMap param = new HashMap<>();
            param.put("groupId", String.valueOf(groupBean.id));
            param.put("file", new File(picPath));
            HttpBusiness.getInstance().postMap(mContext, "front/chat/updateGroupImg", param, true, new HttpCallBack() {
                @Override
                public void onSuccess(String obj) {
                    Log.e("修改群信息", "保存成功");
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.s(mContext, msg);
                }
            });
        }
    }

    private void updateDes() {
        if (etInfo.getText() != null) {
            String text = etInfo.getText().toString().trim();
            // The text is trimmed and must be non-empty, so "  Hi " is sent as "Hi", while a blank
            // intro sends nothing and cannot clear the intro.
            if (!TextUtils.isEmpty(text)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("groupId", String.valueOf(groupBean.id));
                param.put("groupIntro", text);
                HttpBusiness.getInstance().postMap(mContext, "front/chat/setGroupIntro", param, true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String obj) {
                        Log.e("修改群信息", "保存成功");
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.s(mContext, msg);
                    }
                });
            }
        }
    }

    private void updateName() {
        if (etGroupName.getText() != null) {
            String text = etGroupName.getText().toString().trim();
            // Follows the same rule as the intro: a blank name is skipped entirely.
            if (!TextUtils.isEmpty(text)) {
                HashMap<String, String> param = new HashMap<>();
                param.put("groupId", String.valueOf(groupBean.id));
                param.put("name", text);
                HttpBusiness.getInstance().postMap(mContext, "front/chat/updateGroupName", param, true, new HttpCallBack() {
                    @Override
                    public void onSuccess(String obj) {
                        // Only the name request shows a success toast; the image and intro
                        // handlers only log.
                        ToastUtils.s(mContext, "保存成功");
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.s(mContext, msg);
                    }
                });
            }
        }
    }

    @OnClick(R.id.iv_title_back)
    void onClickBack() {
        // Leaves without saving, so unsaved edits and a picked picture are discarded.
        finish();
    }
}
