/*
 * Uploads a recorded dance video and its cover image, then posts them to the server in one of
 * three modes chosen by the integer stored under "VideoPublishType" in SPUtil: 0 publishes a
 * video, 1 assigns homework to a class, 2 submits homework. Tapping publish starts a two-stage
 * chain: storeToken(1) fetches an upload token and sends the video through PLShortVideoUploader,
 * then onUploadVideoSuccess calls storeToken(2) to send the image. The shared uploadType field
 * tells that single result callback which stage has finished. After the image stage, videoPublish,
 * task or submitWork posts the collected fields. Dance types are loaded into danceList at start
 * for the bottom dialog, and location comes back from AddressActivity through onActivityResult.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.obrito.playdance.MainActivity;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.ImageDispose;
import com.obrito.playdance.util.SPUtil;
import com.obrito.playdance.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发布视频页面
 */
public class VideoPublishActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {
    @BindView(R.id.iv_video_publish_video)
    ImageView ivVideoPublishVideo;
    @BindView(R.id.et_video_publish_content)
    EditText etVideoPublishContent;
    @BindView(R.id.tv_video_publish_location)
    TextView tvVideoPublishLocation;
    @BindView(R.id.tv_video_publish_kind)
    TextView tvVideoPublishKind;
    @BindView(R.id.iv_video_publish_save)
    ImageView ivVideoPublishSave;
    @BindView(R.id.tv_video_publish_save)
    TextView tvVideoPublishSave;
    @BindView(R.id.tv_video_publish_recommend)
    TextView tvVideoPublishRecommend;
    @BindView(R.id.tv_video_publish_open)
    TextView tvVideoPublishOpen;
    @BindView(R.id.tv_video_publish_private)
    TextView tvVideoPublishPrivate;
    @BindView(R.id.tv_video_publish)
    TextView tvVideoPublish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_publish_desc)
    TextView tvVideoPublishDesc;
    /**
     * Local file paths of the video and its cover image, taken from the starting Intent's "path"
     * and "imagePath" extras; both uploads and the width/height lookups read them.
     */
    private String path, imagePath;
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();
    private CanRVAdapter danceAdapter;
    /**
     * Key of the dance type picked in the dialog; stays null until an item is tapped.
     */
    private String danceType;
    /**
     * 1 while the video is uploading, 2 while the image is; storeToken sets it just before
     * startUpload so onUploadVideoSuccess can tell the stages apart.
     */
    private int uploadType;
    /**
     * Keys returned by the uploader for the video and image, sent to the server as videoUrl and
     * picUrl.
     */
    private String videoUrl, imageUrl;
    /**
     * One uploader, built in initView, is reused for both stages, and this activity receives its
     * progress and result callbacks.
     */
    private PLShortVideoUploader mShortVideoUploader;
    private PLUploadSetting uploadSetting;

    /**
     * Both stay 0 until AddressActivity returns a location; they are sent as y and x respectively.
     */
    private double latitude, longitude;
    /**
     * Visibility code sent with the post: 1 public, 2 private in plain publishing, 3 in homework
     * assignment, 4 in homework submission; initView presets 3 or 4 for the homework modes.
     */
    private int permission = 1;
    /**
     * Flipped by the save button; in this class it only drives that button's icon and text colour.
     */
    private boolean isSave = true;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_publish);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        imagePath = getIntent().getStringExtra("imagePath");
        // Mode 1 (assign homework) relabels the screen and preselects the private option, renamed
        // for students only, so permission starts at 3 instead of 1.
        if (SPUtil.getIntInfo("VideoPublishType") == 1) {
            tvTitle.setText("布置作业");
            tvVideoPublish.setText("布置");
            tvVideoPublishDesc.setVisibility(View.VISIBLE);
            tvVideoPublishDesc.setText("布置完成后学员将会收到课后作业");
            etVideoPublishContent.setHint("填写作业内容与完成度");
            tvVideoPublishPrivate.setText("仅学员可见");
            tvVideoPublishOpen.setTextColor(Color.parseColor("#ffbbbdc3"));
            tvVideoPublishPrivate.setTextColor(Color.parseColor("#ffff4117"));
            permission = 3;
        } else if (SPUtil.getIntInfo("VideoPublishType") == 2) {
            tvTitle.setText("课后作业");
            tvVideoPublish.setText("提交作业");
            tvVideoPublishDesc.setVisibility(View.VISIBLE);
            tvVideoPublishDesc.setText("提交作业后，导师会对你的作业进行点评");
            etVideoPublishContent.setHint("写一些这节课学到了什么和感受～");
            tvVideoPublishPrivate.setText("仅导师可见");
            tvVideoPublishOpen.setTextColor(Color.parseColor("#ffbbbdc3"));
            tvVideoPublishPrivate.setTextColor(Color.parseColor("#ffff4117"));
            permission = 4;
        } else {
            tvTitle.setText("发布视频");
        }

        // UserRole 1 always hides the recommend row; for other roles it is made visible only in
        // mode 0, otherwise left as the layout defines it.
        if (SPUtil.getIntInfo("UserRole") == 1) {
            tvVideoPublishRecommend.setVisibility(View.GONE);
        } else if (SPUtil.getIntInfo("VideoPublishType") == 0) {
            tvVideoPublishRecommend.setVisibility(View.VISIBLE);
        }

        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);

        // The cover preview loads straight from the local imagePath before any upload.
        Glide.with(mContext).load(imagePath).into(ivVideoPublishVideo);

        // Clears any linked work left in SPUtil from an earlier visit, since videoPublish sends
        // link fields only when WorkId is non-zero.
        SPUtil.setIntInfo("WorkId",0);
        SPUtil.setInfo("WorkName","");
        SPUtil.setIntInfo("WorkType",0);
    }

    @Override
    public void initData() {
        danceType();
    }

    @Override
    public void doEventBus(String from) {
        // On the "ChooseClear" event the recommend row shows the WorkName now stored in SPUtil.
        if (from.equals("ChooseClear")) {
            tvVideoPublishRecommend.setText(SPUtil.getInfo("WorkName"));
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_video_publish, R.id.tv_video_publish_location, R.id.tv_video_publish_save,
            R.id.tv_video_publish_recommend, R.id.tv_video_publish_open, R.id.tv_video_publish_private, R.id.tv_video_publish_kind})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            //发布视频上传token
            case R.id.tv_video_publish:
                // Empty content blocks publishing with a toast; nothing is uploaded.
                if (TextUtils.isEmpty(etVideoPublishContent.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入内容");
                    return;
                }

                // The HUD stays up across both uploads. Stage 2 of onUploadVideoSuccess dismisses
                // it, and so does a failed token request or upload.
                SimpleHUD.showLoadingMessage(mContext, "上传中...", true);
                // Stage 1: token request, then video upload; the image follows from
                // onUploadVideoSuccess.
                storeToken(1);
                break;
            //定位
            case R.id.tv_video_publish_location:
                // Result code 101 is matched in onActivityResult to read address and coordinates.
                it = new Intent(mContext,AddressActivity.class);
                it.putExtra("type",1);
                startActivityForResult(it, 101);
                break;
            //选择舞种
            case R.id.tv_video_publish_kind:
                showPop();
                break;
            //保存本地
            case R.id.tv_video_publish_save:
                if (isSave) {
                    ivVideoPublishSave.setImageResource(R.mipmap.videopublish_unsave);
                    tvVideoPublishSave.setTextColor(Color.parseColor("#9A9CA6"));
                    isSave = false;
                } else {
                    ivVideoPublishSave.setImageResource(R.mipmap.videopublish_save);
                    tvVideoPublishSave.setTextColor(Color.parseColor("#ff2b2c30"));
                    isSave = true;
                }
                break;
            //推荐视频
            case R.id.tv_video_publish_recommend:
                it = new Intent(mContext, VideoListActivity.class);
                startActivity(it);
                break;
            //公开
            case R.id.tv_video_publish_open:
                tvVideoPublishOpen.setTextColor(Color.parseColor("#ffff4117"));
                tvVideoPublishPrivate.setTextColor(Color.parseColor("#ffbbbdc3"));
                permission = 1;
                break;
            //私密
            case R.id.tv_video_publish_private:
                tvVideoPublishOpen.setTextColor(Color.parseColor("#ffbbbdc3"));
                tvVideoPublishPrivate.setTextColor(Color.parseColor("#ffff4117"));
                // Private maps to the mode's own code, matching the values initView presets: mode
                // 1 gives 3, mode 2 gives 4, anything else 2.
                if (SPUtil.getIntInfo("VideoPublishType") == 1) {
                    permission = 3;
                } else if (SPUtil.getIntInfo("VideoPublishType") == 2) {
                    permission = 4;
                } else {
                    permission = 2;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 弹起舞种选择
     */
    private void showPop() {
        // Reuses the pop_improveinfo layout, hiding its photo, sex and birthday sections so only
        // the dance-type grid shows.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_improveinfo)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout photoLayout = holder.getView(R.id.ll_popimproveinfo_photo);
                        LinearLayout sexLayout = holder.getView(R.id.ll_popimproveinfo_sex);
                        LinearLayout birthdayLayout = holder.getView(R.id.ll_popimproveinfo_birthday);
                        LinearLayout kindLayout = holder.getView(R.id.ll_popimproveinfo_kind);
                        RecyclerView kindList = holder.getView(R.id.rv_popimproveinfo_kind);
                        TextView kindCancel = holder.getView(R.id.tv_popimproveinfo_kindcancel);
                        TextView kindChoose = holder.getView(R.id.tv_popimproveinfo_kindchoose);

                        // Three columns; a fresh adapter is built each time the dialog opens and
                        // filled from danceList, which is empty if danceType() has not returned
                        // yet.
                        kindList.setLayoutManager(new GridLayoutManager(mContext, 3));
                        danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(kindList, R.layout.item_popdancetype) {
                            @Override
                            protected void setView(CanHolderHelper holderHelper, final int i, final DanceTypeBean.ObjBean bean) {
                                TextView textView = holderHelper.getTextView(R.id.tv_item_popdancetype);
                                textView.setText(bean.getName());
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The choice is made here on the item tap, which stores
                                        // the key, shows the name and closes the dialog.
                                        danceType = bean.getKey();
                                        tvVideoPublishKind.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper canHolderHelper) {

                            }
                        };
                        kindList.setAdapter(danceAdapter);
                        danceAdapter.setList(danceList);

                        photoLayout.setVisibility(View.GONE);
                        sexLayout.setVisibility(View.GONE);
                        birthdayLayout.setVisibility(View.GONE);
                        kindLayout.setVisibility(View.VISIBLE);

                        //取消
                        kindCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        //确定
                        kindChoose.setOnClickListener(new View.OnClickListener() {
                            // Confirm only closes the dialog; it does not change danceType.
                            @Override
                            public void onClick(View v) {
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


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onUploadProgress(String key, double percent) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject resultJson) {
        // The uploader's result JSON is mapped to UploadBean, whose key becomes the stored URL for
        // this stage.
        UploadBean bean = new Gson().fromJson(resultJson.toString(), UploadBean.class);
        // Video stage done: keep its key and start stage 2 for the image with a fresh token.
        if (uploadType == 1) {
            videoUrl = bean.getKey();
            storeToken(2);
        }
        // Image stage done: the HUD goes down and the mode picks the post; a mode other than 0, 1
        // or 2 posts nothing.
        if (uploadType == 2) {
            SimpleHUD.dismiss();
            imageUrl = bean.getKey();
            if (SPUtil.getIntInfo("VideoPublishType") == 0) {
                videoPublish();
            } else if (SPUtil.getIntInfo("VideoPublishType") == 1) {
                task();
            } else if (SPUtil.getIntInfo("VideoPublishType") == 2) {
                submitWork();
            }
        }
    }

    @Override
    public void onUploadVideoFailed(int errorCode, String msg) {
        // A failure in either stage ends the chain here with the uploader's message; nothing is
        // retried.
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the location screen (request 101) is used; missing
        // coordinates fall back to 0.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            tvVideoPublishLocation.setText(data.getStringExtra("address"));
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
        }
    }

    private void danceType() {
        HashMap<String, String> map = new HashMap<>();
        // GET with no parameters; called once from initData, and the parsed items are appended to
        // danceList for the dialog.
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                DanceTypeBean bean = new Gson().fromJson(result, DanceTypeBean.class);
                danceList.addAll(bean.getObj());
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * type selects which file to upload once the token arrives: 1 the video, 2 the image.
     */
    private void storeToken(final int type) {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                StoreTokenBean bean = new Gson().fromJson(result, StoreTokenBean.class);
                // uploadType is set only after the token succeeds, right before the upload it
                // describes starts.
                uploadType = type;
                if (type == 1) {
                    // bean.getObj() is the token string handed to the uploader with the file path.
                    mShortVideoUploader.startUpload(path, bean.getObj());
                } else if (type == 2) {
                    mShortVideoUploader.startUpload(imagePath, bean.getObj());
                }
            }

            @Override
            public void onError(String result) {
                // A token failure in either stage stops the chain and removes the HUD.
                ToastUtils.showShort(mContext, result);
                SimpleHUD.dismiss();
            }
        });
    }

    /**
     * Posts a normal video (videoType "1"); the raw map mixes String values with int values for
     * permission, link fields and size.
     */
    private void videoPublish() {
        HashMap map = new HashMap<>();
        map.put("videoUrl",videoUrl);
        map.put("picUrl",imageUrl);
        map.put("videoType","1");
        map.put("content",etVideoPublishContent.getText().toString());
        map.put("publishAddress",""+tvVideoPublishLocation.getText().toString());
        map.put("danceType",""+danceType);
        map.put("permission",permission);
        // Link fields go out only when a work was chosen, as initView resets WorkId to 0.
        if(SPUtil.getIntInfo("WorkId") != 0){
            map.put("linkType",SPUtil.getIntInfo("WorkType"));
            map.put("link", SPUtil.getIntInfo("WorkId"));
        }
        // x carries longitude and y latitude.
        map.put("x",""+longitude);
        map.put("y",""+latitude);
        map.put("music",SPUtil.getInfo("Music"));
        // Width and height are measured from the local cover image, not the video.
        map.put("width",ImageDispose.getImageWidth(imagePath));
        map.put("height",ImageDispose.getImageHeight(imagePath));
        HttpBusiness.getInstance().postMap(mContext, "front/video/publish", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // On success: toast, open MainActivity, and post "VideoPublish" for other
                // listeners; the HUD was already dismissed before this request.
                ToastUtils.showShort(mContext,"发布成功");
                startActivity(new Intent(mContext, MainActivity.class));
                EventBus.getDefault().post("VideoPublish");
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * Assigns homework (videoType "3") to the class whose id is stored under "ClassId"; no link
     * fields are sent.
     */
    private void task() {
        HashMap map = new HashMap<>();
        map.put("classesInfoId",SPUtil.getIntInfo("ClassId"));
        map.put("videoUrl",videoUrl);
        map.put("picUrl",imageUrl);
        map.put("videoType","3");
        map.put("content",etVideoPublishContent.getText().toString());
        map.put("publishAddress",""+tvVideoPublishLocation.getText().toString());
        map.put("danceType",""+danceType);
        map.put("permission",permission);

        map.put("x",""+longitude);
        map.put("y",""+latitude);
        map.put("music",SPUtil.getInfo("Music"));
        map.put("width",ImageDispose.getImageWidth(imagePath));
        map.put("height",ImageDispose.getImageHeight(imagePath));
        // Same success handling as videoPublish: toast, open MainActivity, post "VideoPublish".
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/task", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"作业布置成功");
                startActivity(new Intent(mContext, MainActivity.class));
                EventBus.getDefault().post("VideoPublish");
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }

    /**
     * Submits homework (videoType "4"); taskId is read from the same "ClassId" key that task()
     * uses for classesInfoId.
     */
    private void submitWork() {
        HashMap map = new HashMap<>();
        map.put("taskId",SPUtil.getIntInfo("ClassId"));
        map.put("videoUrl",videoUrl);
        map.put("picUrl",imageUrl);
        map.put("videoType","4");
        map.put("content",etVideoPublishContent.getText().toString());
        map.put("publishAddress",""+tvVideoPublishLocation.getText().toString());
        map.put("danceType",""+danceType);
        map.put("permission",permission);

        map.put("x",""+longitude);
        map.put("y",""+latitude);
        map.put("music",SPUtil.getInfo("Music"));
        map.put("width",ImageDispose.getImageWidth(imagePath));
        map.put("height",ImageDispose.getImageHeight(imagePath));
        // Errors only show a toast; the activity stays open so the user can try again.
        HttpBusiness.getInstance().postMap(mContext, "front/classinfo/submitWork", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShort(mContext,"作品提交成功");
                startActivity(new Intent(mContext, MainActivity.class));
                EventBus.getDefault().post("VideoPublish");
            }

            @Override
            public void onError(String result) {
                ToastUtils.showShort(mContext, result);
            }
        });
    }
}
