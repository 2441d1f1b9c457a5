/*
 * Collects a written report, with up to three picked images, about a video, comment or user, and
 * posts it to the matching endpoint. The intent extras set the target kind (type 1, 2 or 3), the
 * target id and the reason code. The picked paths live in imgs, where an empty string stands for
 * the "add" tile drawn by the horizontal list. On submit, each path fetches an upload token and
 * then goes to the shared uploader, whose success callback collects keys in imgUrls and counts
 * them in num. When num equals imgs.size(), the report is posted with the keys joined by commas;
 * with no images it is posted straight from the click handler.
 */
package com.obrito.playdance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements both upload listener interfaces so the uploader created in initView reports progress,
 * success and failure back to this activity.
 */
public class ReportActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.et_report_content)
    EditText etReportContent;
    @BindView(R.id.rv_report_img)
    RecyclerView rvReportImg;
    /**
     * Target kind: 1 video, 2 comment, 3 user; any other value (the default is 0) keeps the
     * layout's title and makes submit post nothing.
     */
    private int type;
    /**
     * Id of the reported item, sent as videoId, commentId or userId depending on type.
     */
    private int id;
    /**
     * Reason code from the intent, sent to the server as the "type" field rather than the int type
     * above.
     */
    private String reportType;
    private CanRVAdapter adapter;
    private String reportTypeName;
    /**
     * Local paths of picked images plus at most one empty placeholder for the add tile; the
     * adapter is always handed this same list, so every edit here is followed by setList.
     */
    private List<String> imgs = new ArrayList<>();

    private PLShortVideoUploader mShortVideoUploader;
    private PLUploadSetting uploadSetting;
    /**
     * Upload keys in the order the uploads finish, which may differ from the order of imgs.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Successful uploads in the current submit; reaching imgs.size() triggers the post.
     */
    private int num;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The immersion bar is configured before setContentView so it applies to the new layout;
        // keyboardEnable lets the window adjust for the text field.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).
                statusBarColor(R.color.background).statusBarDarkFont(true, 0).init();        setContentView(R.layout.activity_report);
    }

    @Override
    public void initView() {
        // Missing int extras fall back to 0 and missing strings to null.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        reportType = getIntent().getStringExtra("reportType");
        reportTypeName = getIntent().getStringExtra("reportTypeName");

        ivTitleBack.setVisibility(View.GONE);
        tvTitleLeft.setText("取消");

        tvReportType.setText(reportTypeName);

        if (type == 1) {
            tvTitle.setText("举报视频");
        } else if (type == 2) {
            tvTitle.setText("举报评论");
        } else if (type == 3) {
            tvTitle.setText("举报用户");
        }

        // One uploader serves every image of every submit, so all results arrive at the same two
        // callbacks below.
        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);

        initRecycler();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_title_left, R.id.tv_report_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                onBackPressed();
                break;
            case R.id.tv_report_submit:
                if (TextUtils.isEmpty(etReportContent.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入内容");
                    return;
                }

                // drop the empty "add" placeholder before uploading
                for (int i = 0; i < imgs.size(); i++) {
                    if(TextUtils.isEmpty(imgs.get(i))){
                        imgs.remove(i);
                    }
                }

                // Each image fetches its own token and uploads on its own. In this branch the
                // report is sent from onUploadVideoSuccess, not from here. Each submit counts and
                // keeps the keys of its own uploads only.
                num = 0;
                imgUrls.clear();
                // Example: two picked images start two token requests and two uploads, and the
                // report is sent after the second success.
                if(imgs.size() > 0){
                    for(int i = 0; i < imgs.size(); i++){
                        storeToken(imgs.get(i));
                    }
                }else {
                    if (type == 1) {
                        tipoffTipVideo();
                    } else if (type == 2) {
                        tipoffTipComment();
                    } else if (type == 3) {
                        tipoffTipUser();
                    }
                }
                break;
        }
    }

    /**
     * Sets up a horizontal list whose items mirror imgs. Each item shows either a picked image
     * with a delete button, or the add tile for the empty entry.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvReportImg.setLayoutManager(manager);
        adapter = new CanRVAdapter<String>(rvReportImg, R.layout.item_report_img) {
            @Override
            protected void setView(CanHolderHelper holderHelper, int position, String img) {
                RelativeLayout rlReport = holderHelper.getView(R.id.rl_report);
                ImageView ivReportImg = holderHelper.getView(R.id.iv_report_img);
                ImageView ivReportDelete = holderHelper.getView(R.id.iv_report_delete);
                ImageView ivReportAdd = holderHelper.getView(R.id.iv_report_add);

                // An empty path loads nothing, so the placeholder image shows behind the add icon.
                Glide.with(mContext).load(img).apply(new RequestOptions().placeholder(R.mipmap.image_default)).into(ivReportImg);

                if(TextUtils.isEmpty(img)){
                    ivReportAdd.setVisibility(View.VISIBLE);
                    ivReportDelete.setVisibility(View.GONE);
                }else {
                    ivReportAdd.setVisibility(View.GONE);
                    ivReportDelete.setVisibility(View.VISIBLE);
                }

                ivReportDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Keeps the add tile present whenever fewer than three images remain.
                        // Example: [a,b,c] delete b gives [a,c,""]; [a,b,""] delete a gives
                        // [b,""]; [a,""] delete a gives [""].
                        if(imgs.size() == 3){
                            if(TextUtils.isEmpty(imgs.get(2))){
                                imgs.remove(position);
                            }else {
                                imgs.remove(position);
                                imgs.add("");
                            }
                        }else {
                            imgs.remove(position);
                        }

                        adapter.setList(imgs);
                    }
                });

                // Tapping any tile opens a single-image picker with crop and compression, and the
                // compressed path is what gets stored.
                rlReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PictureSelector.create(ReportActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .isPreviewImage(false)
                                .isEnableCrop(true)
                                .isCompress(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // At three entries the pick replaces the tapped entry, so
                                        // tapping the placeholder in [a,b,""] gives [a,b,p] with
                                        // no add tile. Below three the pick is inserted before the
                                        // tapped entry: [""] becomes [p,""], and tapping a in
                                        // [a,""] gives [p,a,""].
                                        if(imgs.size() >= 3){
                                            imgs.set(position, result.get(0).getCompressPath());
                                        }else {
                                            imgs.add(position, result.get(0).getCompressPath());
                                        }
                                        adapter.setList(imgs);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                });

            }

            @Override
            protected void setItemListener(CanHolderHelper holderHelper) {

            }
        };
        rvReportImg.setAdapter(adapter);

        // Seeds the list with one placeholder so the screen starts with just the add tile.
        imgs.add("");
        adapter.setList(imgs);
    }

    /**
     * Builds the comment report from commentId, reason code and text, and adds "urls" only when
     * keys exist, joined without spaces (keys k1 and k2 give "k1,k2"). Success shows a toast and
     * closes the screen; an error shows the server's message and leaves the screen open for
     * another try.
     */
    private void tipoffTipComment() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", id);
        map.put("type", reportType);
        map.put("content", etReportContent.getText().toString());

        if(imgUrls.size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i = 0; i < imgUrls.size(); i++){
                if(i == 0){
                    stringBuilder.append(imgUrls.get(i));
                }else {
                    stringBuilder.append(",").append(imgUrls.get(i));
                }
            }
            map.put("urls", stringBuilder.toString());
        }

        HttpBusiness.getInstance().postMap(mContext, "front/tipoff/tipComment", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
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
     * Same request shape as the comment report, keyed by videoId and sent to the video endpoint.
     */
    private void tipoffTipVideo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", id);
        map.put("type", reportType);
        map.put("content", etReportContent.getText().toString());

        if(imgUrls.size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i = 0; i < imgUrls.size(); i++){
                if(i == 0){
                    stringBuilder.append(imgUrls.get(i));
                }else {
                    stringBuilder.append(",").append(imgUrls.get(i));
                }
            }
            map.put("urls", stringBuilder.toString());
        }

        HttpBusiness.getInstance().postMap(mContext, "front/tipoff/tipVideo", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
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
     * Same request shape again, keyed by userId and sent to the user endpoint.
     */
    private void tipoffTipUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", id);
        map.put("type", reportType);
        map.put("content", etReportContent.getText().toString());

        if(imgUrls.size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i = 0; i < imgUrls.size(); i++){
                if(i == 0){
                    stringBuilder.append(imgUrls.get(i));
                }else {
                    stringBuilder.append(",").append(imgUrls.get(i));
                }
            }
            map.put("urls", stringBuilder.toString());
        }

        HttpBusiness.getInstance().postMap(mContext, "front/tipoff/tipUser", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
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
     * Requests a fresh upload token for one path, then hands the path and token to the shared
     * uploader; the result comes back through onUploadVideoSuccess or onUploadVideoFailed.
     */
    private void storeToken(String img) {

        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                StoreTokenBean bean = new Gson().fromJson(data, StoreTokenBean.class);

                // The token string is read from the bean's obj field.
                mShortVideoUploader.startUpload(img, bean.getObj());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(mContext, error);
                SimpleHUD.dismiss();
            }
        });
    }

    /**
     * Progress is ignored; nothing on screen tracks individual uploads.
     */
    @Override
    public void onUploadProgress(String key, double k) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject res) {
        // The uploader's JSON result is mapped to UploadBean, and only its key is kept for the
        // urls field.
        UploadBean uploadBean = new Gson().fromJson(res.toString(), UploadBean.class);
        imgUrls.add(uploadBean.getKey());
        num++;

        // submit once every selected image has been uploaded
        if(num == imgs.size()){
            if (type == 1) {
                tipoffTipVideo();
            } else if (type == 2) {
                tipoffTipComment();
            } else if (type == 3) {
                tipoffTipUser();
            }
        }
    }

    /**
     * Only shows the uploader's message; num does not change here.
     */
    @Override
    public void onUploadVideoFailed(int i, String msg) {
        ToastUtils.showShort(mContext, msg);
    }
}
