/*
 * Runs a screen that either creates a lesson (intent type 1) or edits an existing one (type 2).
 * The screen has four stacked panels chosen by step: a main summary panel plus the info, price and
 * media editors. A RecyclerView of ItemPriceBean rows is edited in place by three shared text
 * watchers, which use index to find the focused row. On save, picked local files are uploaded in
 * stages: storeToken fetches a token and records a stage code in uploadType, and
 * onUploadVideoSuccess reads that code to store the returned key and start the next stage. The
 * last stage calls publishClasses or editClasses, which post the form and price rows as JSON and
 * then broadcast "CreateCourseTime" on EventBus.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.canyinghao.canadapter.CanHolderHelper;
import com.canyinghao.canadapter.CanRVAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.CourseDetailBean;
import com.obrito.playdance.bean.DanceTypeBean;
import com.obrito.playdance.bean.ItemPriceBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.UploadBean;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.okhttp.HttpBusiness;
import com.obrito.playdance.okhttp.HttpCallBack;
import com.obrito.playdance.util.GlideEngine;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CustomProgressDialog;
import com.obrito.playdance.view.RoundRelativeLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 创建/修改课时
 */
public class CreateCourseTimeActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.tv_coursetimecreate_title)
    TextView tvCoursetimecreateTitle;
    /**
     * Four panels in step order. Index 0 is the main summary, 1 the info editor, 2 the price
     * editor and 3 the video/image editor; showLayout makes exactly one of them visible.
     */
    @BindViews({R.id.ll_coursetimecreate_one, R.id.ll_coursetimecreate_two,
            R.id.ll_coursetimecreate_three, R.id.ll_coursetimecreate_four})
    List<LinearLayout> layouts;
    @BindView(R.id.et_coursetimecreate_title)
    EditText etCoursetimecreateTitle;
    @BindView(R.id.et_coursetimecreate_desc)
    EditText etCoursetimecreateDesc;
    @BindView(R.id.tv_coursetimecreate_info)
    TextView tvCoursetimecreateInfo;
    @BindView(R.id.tv_coursetimecreate_price)
    TextView tvCoursetimecreatePrice;
    @BindView(R.id.tv_coursetimecreate_video)
    TextView tvCoursetimecreateVideo;
    @BindView(R.id.tv_coursetimecreate_videotitle)
    TextView tvCoursetimecreateVideotitle;
    @BindView(R.id.tv_coursetimecreate_videodesc)
    TextView tvCoursetimecreateVideodesc;
    @BindView(R.id.rrl_coursetimecreate_video)
    RoundRelativeLayout rrlCoursetimecreateVideo;
    @BindView(R.id.rrl_coursetimecreate_imgshow)
    RoundRelativeLayout rrlCoursetimecreateImgshow;
    @BindView(R.id.tv_coursetimecreate_save)
    TextView tvCoursetimecreateSave;
    @BindView(R.id.iv_coursetimecreate_video)
    ImageView ivCoursetimecreateVideo;
    @BindView(R.id.iv_coursetimecreate_img)
    ImageView ivCoursetimecreateImg;
    @BindView(R.id.txvv_coursetimecreate_video)
    TXCloudVideoView txvvCoursetimecreateVideo;
    @BindView(R.id.iv_coursetimecreate_videoadd)
    ImageView ivCoursetimecreateVideoadd;
    @BindView(R.id.iv_coursetimecreate_imgshow)
    ImageView ivCoursetimecreateImgshow;
    @BindView(R.id.iv_coursetimecreate_imgshowadd)
    ImageView ivCoursetimecreateImgshowadd;
    @BindView(R.id.tv_coursetimecreate_kind)
    TextView tvCoursetimecreateKind;
    @BindView(R.id.ll_course_create_card)
    LinearLayout llCourseCreateCard;
    /**
     * The three card options, indexed 0 to 2 in the same order as tvCreateCards and ivCreateCards.
     * showCard highlights one index, and initRecycler receives the same index to pick which row
     * layout the price items show.
     */
    @BindViews({R.id.ll_course_create_time, R.id.ll_course_create_frequency, R.id.ll_course_create_number})
    List<LinearLayout> llCreateCards;
    @BindViews({R.id.tv_course_create_time, R.id.tv_course_create_frequency, R.id.tv_course_create_number})
    List<TextView> tvCreateCards;
    @BindViews({R.id.iv_course_create_time, R.id.iv_course_create_frequency, R.id.iv_course_create_number})
    List<ImageView> ivCreateCards;
    @BindView(R.id.rv_coursetimecreate)
    RecyclerView rvCoursetimecreate;

    /**
     * type is 1 for create and 2 for edit, read from the intent. step is the visible panel, 0 to
     * 3. id is the lesson id sent as classesId or id. index is the adapter position of the price
     * row whose field last gained focus.
     */
    private int type, step, id, index;
    private CanRVAdapter adapter, danceAdapter;
    /**
     * isKids comes from the intent; a value of 1 hides the card selector and fixes the row layout
     * variant at 2. uploadType holds the stage code of the upload in flight (1, 2, 11, 12, 21 or
     * 22). isChecked mirrors the last row's give flag.
     */
    private int isChecked, isKids, uploadType;
    private WatcherNum watcherNum;
    private WatcherPrice watcherPrice;
    private WatcherSend watcherSend;
    private TXVodPlayer mVodPlayer;
    private boolean isAdd;
    /**
     * The price rows behind the adapter. The focus-attached watchers, the give toggle and the
     * delete button change it in place, and the JSON builders read it. A new lesson starts with
     * one blank row.
     */
    private List<ItemPriceBean> priceBeans = new ArrayList<>();
    private CustomProgressDialog mProcessingDialog;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    private PLShortVideoUploader mShortVideoUploader;
    private PLUploadSetting uploadSetting;
    /**
     * courseImg and courseVideo are local file paths picked or transcoded on this screen. picUrl
     * and videoUrl are remote keys, either loaded by classesDetail or returned by an upload.
     * danceType is the key of the chosen dance type.
     */
    private String courseImg, courseVideo, picUrl, videoUrl, danceType;
    private List<DanceTypeBean.ObjBean> danceList = new ArrayList<>();


    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Inflates the layout that holds every view bound by the annotations above.
        setContentView(R.layout.activity_create_course_time);
    }

    @Override
    public void initView() {
        // Each extra defaults to 0 when absent, so a missing type falls into the edit-style labels
        // in the else branch but skips both the blank row and classesDetail.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        isKids = getIntent().getIntExtra("isKids", 0);

        if (type == 1) {
            tvCoursetimecreateTitle.setText("新增课时");
            tvCoursetimecreateSave.setText("确定新增");
        } else {
            tvCoursetimecreateTitle.setText("课时设置");
            tvCoursetimecreateSave.setText("保存设置");
        }
        // Lessons with isKids 1 get no card selector, so the row variant cannot be changed later.
        if (isKids == 1) {
            llCourseCreateCard.setVisibility(View.GONE);
        } else {
            llCourseCreateCard.setVisibility(View.VISIBLE);
        }

        // The screen always opens on the main summary panel.
        step = 0;
        showLayout();

        // When editing, the list stays empty here and classesDetail fills it from the server.
        if (type == 1) {
            priceBeans.add(new ItemPriceBean());
        }
        // Variant 2 shows the row layout bound to llOne (see initRecycler); otherwise variant 0
        // starts on llTwo, matching card 0.
        if (isKids == 1) {
            initRecycler(2);
        } else {
            initRecycler(0);
        }
        // The activity itself receives upload progress and result callbacks, which is how
        // onUploadVideoSuccess continues the staged chain.
        uploadSetting = new PLUploadSetting();
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
        // The player draws into the bound video view and loops, so a previewed clip repeats until
        // it is paused.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(txvvCoursetimecreateVideo);
        mVodPlayer.setLoop(true);
        mProcessingDialog = new CustomProgressDialog(this);
    }

    @Override
    public void initData() {
        // The dance type list is always requested, since popRank needs it for both create and
        // edit; the lesson detail is loaded only in edit mode.
        danceType();
        if (type == 2) {
            classesDetail();
        }
    }


    @OnClick({R.id.iv_coursetimecreate_three_back, R.id.ll_coursetimecreate_info, R.id.ll_coursetimecreate_price,
            R.id.ll_coursetimecreate_video, R.id.tv_coursetimecreate_video_save, R.id.iv_coursetimecreate_two_back,
            R.id.iv_coursetimecreate_four_back, R.id.tv_coursetimecreate_save, R.id.iv_coursetimecreate_video,
            R.id.iv_coursetimecreate_img, R.id.rrl_coursetimecreate_imgshow, R.id.rrl_coursetimecreate_video,
            R.id.tv_coursetimecreate_kind, R.id.tv_coursetimecreate_infosave, R.id.tv_coursetimecreate_addprice,
            R.id.tv_coursetimecreate_pricesave, R.id.tv_coursetimecreate_back, R.id.ll_course_create_time,
            R.id.ll_course_create_frequency, R.id.ll_course_create_number})
    public void onViewClicked(View view) {
        // One handler covers every clickable view listed in the annotation and dispatches on the
        // view id.
        switch (view.getId()) {
            case R.id.tv_coursetimecreate_back:
                onBackPressed();
                break;
            // The back arrows of the info and price panels return to the main panel. The keyboard
            // is hidden first, because those panels hold EditTexts.
            case R.id.iv_coursetimecreate_three_back:
            case R.id.iv_coursetimecreate_two_back:
                hideKeyboard(etCoursetimecreateTitle);
                step = 0;
                showLayout();
                break;
            // The media panel's back arrow also pauses the looping preview so it does not keep
            // playing while hidden.
            case R.id.iv_coursetimecreate_four_back:
                step = 0;
                showLayout();
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                break;
            // Switches the media panel to its video tab: the video box is shown, the image box is
            // hidden, both tab icons are swapped, and playback resumes. The image tab below does
            // the mirror image and pauses.
            case R.id.iv_coursetimecreate_video:
                tvCoursetimecreateVideotitle.setText("课时视频");
                tvCoursetimecreateVideodesc.setText("上传一段视频介绍课时");
                rrlCoursetimecreateVideo.setVisibility(View.VISIBLE);
                rrlCoursetimecreateImgshow.setVisibility(View.GONE);
                ivCoursetimecreateVideo.setImageResource(R.mipmap.brandsetting_videoadd);
                ivCoursetimecreateImg.setImageResource(R.mipmap.brandsetting_img);
                if (mVodPlayer != null) {
                    mVodPlayer.resume();
                }
                break;
            case R.id.iv_coursetimecreate_img:
                tvCoursetimecreateVideotitle.setText("课时图片");
                tvCoursetimecreateVideodesc.setText("上传图片介绍课时");
                rrlCoursetimecreateVideo.setVisibility(View.GONE);
                rrlCoursetimecreateImgshow.setVisibility(View.VISIBLE);
                ivCoursetimecreateVideo.setImageResource(R.mipmap.brandsetting_videounsel);
                ivCoursetimecreateImg.setImageResource(R.mipmap.brandsetting_imgsel);
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                break;
            case R.id.ll_coursetimecreate_info:
                step = 1;
                showLayout();
                break;
            case R.id.ll_coursetimecreate_price:
                step = 2;
                showLayout();
                break;
            case R.id.ll_coursetimecreate_video:
                step = 3;
                showLayout();
                break;
            // Checks run in order (title, description, price label, dance type), and the first
            // missing field shows a toast and stops the save. The price check only tests the
            // summary label, which is set once prices are saved or loaded.
            case R.id.tv_coursetimecreate_save:
                if (TextUtils.isEmpty(etCoursetimecreateTitle.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入课时标题");
                    return;
                }
                if (TextUtils.isEmpty(etCoursetimecreateDesc.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入课时描述");
                    return;
                }
                if (TextUtils.isEmpty(tvCoursetimecreatePrice.getText().toString())) {
                    ToastUtils.showShort(mContext, "请设置课时价格");
                    return;
                }
                if (TextUtils.isEmpty(danceType)) {
                    ToastUtils.showShort(mContext, "请选择舞种");
                    return;
                }
                // If either remote key is missing, nothing has been uploaded or loaded yet. Both
                // local files are then required, and a full two-file upload chain starts. For
                // example, with type 1 the chain is stage 1 (image) and then stage 2 (video),
                // ending in publishClasses; otherwise stage 21 and then 22 run.
                if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(videoUrl)) {
                    if (TextUtils.isEmpty(courseImg)) {
                        ToastUtils.showShort(mContext, "请上传图片");
                        return;
                    }
                    if (TextUtils.isEmpty(courseVideo)) {
                        ToastUtils.showShort(mContext, "请上传视频");
                        return;
                    }
                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);

                    if (type == 1) {
                        storeToken(1);
                    } else {
                        storeToken(21);
                    }
                    return;
                }
                // Both remote keys exist, so only the files picked again need uploading. None
                // picked with type 2 saves right away; only the image picked uses stage 11; only
                // the video uses stage 12; both use 21 and then 22.
                if (TextUtils.isEmpty(courseImg) && TextUtils.isEmpty(courseVideo)) {
                    if (type == 2) {
                        editClasses();
                    }
                } else if (!TextUtils.isEmpty(courseImg) && TextUtils.isEmpty(courseVideo)) {
                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                    storeToken(11);
                } else if (!TextUtils.isEmpty(courseVideo) && TextUtils.isEmpty(courseImg)) {
                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                    storeToken(12);
                } else if (!TextUtils.isEmpty(courseVideo) && !TextUtils.isEmpty(courseImg)) {
                    SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                    storeToken(21);
                }

                break;
            case R.id.rrl_coursetimecreate_imgshow:
                // Opens a single-image gallery with cropping enabled at a 27:17 aspect ratio,
                // using Glide to load thumbnails.
                PictureSelector.create(CreateCourseTimeActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(false)
                        .isEnableCrop(true)
                        .withAspectRatio(27, 17)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Because cropping is on, the cropped file path is used rather
                                // than the original. The first result is read, since selection
                                // mode is single.
                                courseImg = result.get(0).getCutPath();
                                Glide.with(mContext).load(courseImg).into(ivCoursetimecreateImgshow);
                                ivCoursetimecreateImgshowadd.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rrl_coursetimecreate_video:
                // Picks one video from the gallery. It is transcoded before it is stored, so
                // courseVideo always points at the transcoder's output, not at the picked file.
                PictureSelector.create(CreateCourseTimeActivity.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                String fileName = result.get(0).getRealPath();
                                // The transcoder reads the picked file's real path and writes into
                                // Const.TRANSCODE_FILE_PATH. The progress dialog stays up until a
                                // success, failure or cancel callback dismisses it.
                                mShortVideoTranscoder = new PLShortVideoTranscoder(CreateCourseTimeActivity.this, fileName,
                                        Const.TRANSCODE_FILE_PATH);
                                mProcessingDialog.show();
                                // The source width and height are kept, so only the bitrate
                                // changes; 3000 * 1000 passes 3,000,000 as the target bitrate.
                                mShortVideoTranscoder.transcode(
                                        mShortVideoTranscoder.getSrcWidth(),
                                        mShortVideoTranscoder.getSrcHeight(),
                                        3000 * 1000, new PLVideoSaveListener() {
                                            @Override
                                            public void onSaveVideoSuccess(String pathFile) {
                                                // Success and failure are posted back to the UI
                                                // thread before views are touched. On success the
                                                // transcoded path becomes courseVideo and the
                                                // preview starts playing it.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mProcessingDialog.dismiss();
                                                        courseVideo = pathFile;
                                                        ivCoursetimecreateVideoadd.setVisibility(View.GONE);
                                                        if (mVodPlayer == null) {
                                                            return;
                                                        }
                                                        mVodPlayer.startPlay(courseVideo);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSaveVideoFailed(int errorCode) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mProcessingDialog.dismiss();
                                                        ToastUtils.showShort(mContext, "视频处理失败");
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSaveVideoCanceled() {
                                                mProcessingDialog.dismiss();
                                            }

                                            @Override
                                            public void onProgressUpdate(float percentage) {
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            // Only new lessons (type 1) need both files before leaving the media panel. When
            // editing, the remote media loaded by classesDetail already exist, so the panel can
            // close with nothing new picked.
            case R.id.tv_coursetimecreate_video_save:
                if (type == 1 && (TextUtils.isEmpty(courseImg) || TextUtils.isEmpty(courseVideo))) {
                    ToastUtils.showShort(mContext, "请上传图片和视频");
                    return;
                }
                step = 0;
                showLayout();
                if (mVodPlayer != null) {
                    mVodPlayer.pause();
                }
                tvCoursetimecreateVideo.setText("已上传图片和视频");
                break;
            case R.id.tv_coursetimecreate_kind:
                popRank();
                break;
            case R.id.tv_coursetimecreate_infosave:
                // The info panel requires a dance type, title and description. On success the main
                // panel summary shows the title followed by two spaces and the dance type key.
                if (TextUtils.isEmpty(tvCoursetimecreateKind.getText().toString())) {
                    ToastUtils.showShort(mContext, "请选择舞种");
                    return;
                }
                if (TextUtils.isEmpty(etCoursetimecreateTitle.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(etCoursetimecreateDesc.getText().toString())) {
                    ToastUtils.showShort(mContext, "请输入描述");
                    return;
                }
                hideKeyboard(etCoursetimecreateTitle);
                step = 0;
                showLayout();
                tvCoursetimecreateInfo.setText(etCoursetimecreateTitle.getText().toString() + "  " + danceType);
                break;
            case R.id.tv_coursetimecreate_addprice:
                // A new blank row is added only when every existing row has a nonzero price and
                // class amount. With one row priced 0, the toast shows and the list is unchanged.
                for (int i = 0; i < priceBeans.size(); i++) {
                    if (priceBeans.get(i).getPrice() == 0 || priceBeans.get(i).getClassAmount() == 0) {
                        ToastUtils.showShort(mContext, "请设置价格及数量");
                        return;
                    }
                }
                priceBeans.add(new ItemPriceBean());
                adapter.setList(priceBeans);
                break;
            case R.id.tv_coursetimecreate_pricesave:
                // Removes every row whose price or class amount is 0. The i-- re-checks the
                // element that shifts into the freed slot. For example, with rows [ok, blank, ok],
                // i=1 removes the blank row, i drops to 0 and then rises to 1, where it checks the
                // last row.
                for (int i = 0; i < priceBeans.size(); i++) {
                    if (priceBeans.get(i).getPrice() == 0 || priceBeans.get(i).getClassAmount() == 0) {
                        priceBeans.remove(i);
                        i--;
                    }
                }
                // If every row was removed, a blank row is put back so the editor is never empty,
                // and the panel stays open.
                if (priceBeans.size() == 0) {
                    ToastUtils.showShort(mContext, "请设置价格");
                    priceBeans.add(new ItemPriceBean());
                    return;
                }
                adapter.setList(priceBeans);
                hideKeyboard(etCoursetimecreateDesc);
                step = 0;
                showLayout();
                tvCoursetimecreatePrice.setText("已设置价格");
                break;
            // Each card highlights itself and rebuilds the adapter with the matching row variant
            // (0, 1 or 2). The price list itself is kept.
            case R.id.ll_course_create_time:
                showCard(0);
                initRecycler(0);
                break;
            case R.id.ll_course_create_frequency:
                showCard(1);
                initRecycler(1);
                break;
            case R.id.ll_course_create_number:
                showCard(2);
                initRecycler(2);
                break;
        }
    }

    /**
     * The hardware back key first returns from any sub-panel to the main panel. Only at step 0
     * does it hide the keyboard and leave the screen. The key is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (step > 0) {
                step = 0;
                showLayout();
            } else {
                InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(etCoursetimecreateTitle.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loops over all four panels so that exactly the one at index step is visible; step must stay
     * in 0 to 3.
     */
    private void showLayout() {
        for (int i = 0; i < 4; i++) {
            if (i == step) {
                layouts.get(i).setVisibility(View.VISIBLE);
            } else {
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the chosen card a white rounded background, highlight text and a checked icon, and
     * resets the other two. Background resource 0 clears any drawable.
     */
    private void showCard(int i) {
        for (int j = 0; j < 3; j++) {
            if (j == i) {
                llCreateCards.get(j).setBackgroundResource(R.drawable.solid_white_30);
                tvCreateCards.get(j).setTextColor(Color.parseColor("#ffff4117"));
                ivCreateCards.get(j).setImageResource(R.mipmap.ic_chose);
            } else {
                llCreateCards.get(j).setBackgroundResource(0);
                tvCreateCards.get(j).setTextColor(Color.parseColor("#7B7D86"));
                ivCreateCards.get(j).setImageResource(R.mipmap.ic_choose);
            }
        }
    }

    /**
     * Creates a new adapter each time it is called and binds it to priceBeans. The parameter
     * shadows the field type, so inside this method type is the row variant, not create or edit.
     */
    private void initRecycler(int type) {
        rvCoursetimecreate.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CanRVAdapter<ItemPriceBean>(rvCoursetimecreate, R.layout.item_coursetime_price) {
            @Override
            protected void setView(CanHolderHelper helper, int position, ItemPriceBean bean) {
                LinearLayout llOne = helper.getView(R.id.ll_item_course_price_one);
                LinearLayout llTwo = helper.getView(R.id.ll_item_course_price_two);
                LinearLayout llThree = helper.getView(R.id.ll_item_course_price_three);
                // The list order is llTwo, llThree, llOne, so variant 0 shows llTwo, 1 shows
                // llThree and 2 shows llOne.
                List<LinearLayout> list = new ArrayList<>();
                list.add(llTwo);
                list.add(llThree);
                list.add(llOne);
                for (int i = 0; i < 3; i++) {
                    if (i == type) {
                        list.get(i).setVisibility(View.VISIBLE);
                    } else {
                        list.get(i).setVisibility(View.GONE);
                    }
                }
                EditText etNum = helper.getView(R.id.et_itemcourseprice_num);
                EditText etPrice = helper.getView(R.id.et_itemcourseprice);
                EditText etSend = helper.getView(R.id.et_itemcourseprice_send);
                ImageView ivSwitch = helper.getView(R.id.iv_itemcourseprice);
                ImageView ivDelete = helper.getView(R.id.iv_itemcourseprice_delete);
                // Numbers are rendered by string concatenation, so a blank row shows "0", and the
                // price shows in double form such as "0.0".
                etNum.setText(bean.getClassAmount() + "");
                etPrice.setText(bean.getPrice() + "");
                etSend.setText(bean.getGiveAmount() + "");
                LinearLayout llSend = helper.getView(R.id.ll_itemcourseprice_send);
                // A give flag of 1 means the gift section is shown with the switch on; any other
                // value, including 2 from the toggle or loaded data, hides it.
                isChecked = bean.getGiveGlag();
                if (bean.getGiveGlag() == 1) {
                    llSend.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.switch_on);
                } else {
                    llSend.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.mipmap.switch_off);
                }
                // Each field kind shares one lazily created watcher. It is attached when a field
                // gains focus and removed when it loses focus, and index is set to this row, so
                // typing only updates priceBeans at the focused position.
                etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText numEt = (EditText) v;
                        if (watcherNum == null) {
                            watcherNum = new WatcherNum();
                        }
                        if (hasFocus) {
                            numEt.addTextChangedListener(watcherNum);
                            index = position;
                        } else {
                            numEt.removeTextChangedListener(watcherNum);
                        }
                    }
                });
                etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText priceEt = (EditText) v;
                        if (watcherPrice == null) {
                            watcherPrice = new WatcherPrice();
                        }
                        if (hasFocus) {
                            priceEt.addTextChangedListener(watcherPrice);
                            index = position;
                        } else {
                            priceEt.removeTextChangedListener(watcherPrice);
                        }
                    }
                });
                etSend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText sendEt = (EditText) v;
                        if (watcherSend == null) {
                            watcherSend = new WatcherSend();
                        }
                        if (hasFocus) {
                            sendEt.addTextChangedListener(watcherSend);
                            index = position;
                        } else {
                            sendEt.removeTextChangedListener(watcherSend);
                        }
                    }
                });
                // Toggles the row's give flag between 1 and 2 directly in priceBeans and updates
                // the section and icon without rebinding.
                ivSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (priceBeans.get(position).getGiveGlag() == 1) {
                            llSend.setVisibility(View.GONE);
                            ivSwitch.setImageResource(R.mipmap.switch_off);
                            priceBeans.get(position).setGiveGlag(2);
                            isChecked = 2;
                        } else {
                            llSend.setVisibility(View.VISIBLE);
                            ivSwitch.setImageResource(R.mipmap.switch_on);
                            priceBeans.get(position).setGiveGlag(1);
                            isChecked = 1;
                        }
                    }
                });
                // A row is removed only while more than one remains, so the list always keeps at
                // least one row. setList then rebinds all positions.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (priceBeans.size() > 1) {
                            priceBeans.remove(position);
                            adapter.setList(priceBeans);
                        }
                    }
                });
            }

            @Override
            protected void setItemListener(CanHolderHelper helper) {

            }
        };
        rvCoursetimecreate.setAdapter(adapter);
        adapter.setList(priceBeans);
    }

    /**
     * Shows a bottom-sheet dialog listing dance types in a three-column grid. It uses danceList as
     * filled by danceType(), so the grid is empty if that request has not returned.
     */
    private void popRank() {
        // 屏幕底部弹出
        NiceDialog.init()
                .setLayoutId(R.layout.pop_createclass)

                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.tv_popcreate_title);
                        TextView cancel = holder.getView(R.id.tv_popcreate_cancel);
                        TextView confirm = holder.getView(R.id.tv_popcreate_confirm);
                        RecyclerView kindList = holder.getView(R.id.rv_popcreate_kind);
                        kindList.setLayoutManager(new GridLayoutManager(mContext, 3));
                        danceAdapter = new CanRVAdapter<DanceTypeBean.ObjBean>(kindList, R.layout.item_popdancetype) {
                            @Override
                            protected void setView(CanHolderHelper helper, int position, DanceTypeBean.ObjBean bean) {
                                TextView textView = helper.getTextView(R.id.tv_item_popdancetype);
                                textView.setText(bean.getName());
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a type stores its key for the save payload,
                                        // shows its name, and closes the dialog. The cancel and
                                        // confirm buttons only dismiss it.
                                        danceType = bean.getKey();
                                        tvCoursetimecreateKind.setText(bean.getName());
                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            protected void setItemListener(CanHolderHelper helper) {

                            }
                        };
                        kindList.setAdapter(danceAdapter);
                        danceAdapter.setList(danceList);

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Loads an existing lesson by id and fills every panel: the summary labels, the form fields,
     * the dance type key, the remote keys, the price rows and the media previews.
     */
    private void classesDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesId", id);
        HttpBusiness.getInstance().postMap(mContext, "front/classes/detail", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        CourseDetailBean courseDetailBean = new Gson().fromJson(response,
                                CourseDetailBean.class);
                        tvCoursetimecreateInfo.setText(courseDetailBean.getObj().getName() + "  " +
                                courseDetailBean.getObj().getDanceType());
                        tvCoursetimecreateVideo.setText("已上传视频和图片");
                        tvCoursetimecreateKind.setText(courseDetailBean.getObj().getDanceType());
                        etCoursetimecreateTitle.setText(courseDetailBean.getObj().getName());
                        etCoursetimecreateDesc.setText(courseDetailBean.getObj().getDescription());
                        danceType = courseDetailBean.getObj().getDanceType();
                        picUrl = courseDetailBean.getObj().getPicUrl();
                        videoUrl = courseDetailBean.getObj().getVideoUrl();
                        // Server price entries are turned into ItemPriceBean rows that keep the
                        // server id, so editClasses can send the id back for existing rows.
                        if (courseDetailBean.getObj().getPriceList().size() > 0) {
                            tvCoursetimecreatePrice.setText("已设置价格");
                            for (int i = 0; i < courseDetailBean.getObj().getPriceList().size(); i++) {
                                ItemPriceBean itemPriceBean = new ItemPriceBean();
                                itemPriceBean.setId(courseDetailBean.getObj().getPriceList().get(i).getId());
                                itemPriceBean.setPrice(courseDetailBean.getObj().getPriceList().get(i).getPrice());
                                itemPriceBean.setClassAmount(courseDetailBean.getObj().getPriceList().get(i).getClassAmount());
                                // The give flag is derived from giveAmount. For example, an amount
                                // of 3 gives flag 1 with amount 3, while 0 gives flag 2 and leaves
                                // the amount at its default.
                                if (courseDetailBean.getObj().getPriceList().get(i).getGiveAmount() > 0) {
                                    itemPriceBean.setGiveGlag(1);
                                    itemPriceBean.setGiveAmount(courseDetailBean.getObj().getPriceList().get(i).getGiveAmount());
                                } else {
                                    itemPriceBean.setGiveGlag(2);
                                }
                                priceBeans.add(itemPriceBean);
                            }
                            adapter.setList(priceBeans);
                        }

                        // Full URLs are used only for the preview; the short keys in picUrl and
                        // videoUrl are what get posted back. Both "add" placeholder icons are
                        // hidden.
                        Glide.with(mContext).load(courseDetailBean.getObj().getPicFullUrl()).into(ivCoursetimecreateImgshow);
                        ivCoursetimecreateImgshowadd.setVisibility(View.GONE);
                        ivCoursetimecreateVideoadd.setVisibility(View.GONE);
                        if (mVodPlayer == null) {
                            return;
                        }
                        mVodPlayer.startPlay(courseDetailBean.getObj().getVideoFullUrl());

                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShort(mContext, message);
                    }
                });
    }

    /**
     * Builds the create payload from the form, the chosen dance type, the uploaded keys and one
     * JSON object per price row. No row ids are sent, because every row is new.
     */
    private void publishClasses() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < priceBeans.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("classAmount", priceBeans.get(i).getClassAmount());
            object.addProperty("price", priceBeans.get(i).getPrice());
            object.addProperty("giveGlag", priceBeans.get(i).getGiveGlag());
            object.addProperty("giveAmount", priceBeans.get(i).getGiveAmount());
            jsonArray.add(object);
        }
        jsonObject.addProperty("name", etCoursetimecreateTitle.getText().toString());
        jsonObject.addProperty("description", etCoursetimecreateDesc.getText().toString());
        jsonObject.addProperty("danceType", danceType);
        jsonObject.addProperty("videoUrl", videoUrl);
        jsonObject.addProperty("picUrl", picUrl);
        jsonObject.add("priceInfo", jsonArray);
        HttpBusiness.getInstance().postJson(mContext, "front/classes/publishClasses", jsonObject, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showShort(mContext, "提交成功");
                        // Other screens listening on EventBus receive the plain string
                        // "CreateCourseTime" as a refresh signal before this screen closes.
                        EventBus.getDefault().post("CreateCourseTime");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShort(mContext, message);
                    }
                });
    }

    /**
     * Builds the edit payload, which also carries the lesson id. Rows loaded from the server keep
     * their id, while rows added here are sent without one.
     */
    private void editClasses() {
        JsonObject object = new JsonObject();
        JsonArray array = new JsonArray();
        for (int i = 0; i < priceBeans.size(); i++) {
            JsonObject object1 = new JsonObject();
            object1.addProperty("classAmount", priceBeans.get(i).getClassAmount());
            object1.addProperty("price", priceBeans.get(i).getPrice());
            object1.addProperty("giveGlag", priceBeans.get(i).getGiveGlag());
            object1.addProperty("giveAmount", priceBeans.get(i).getGiveAmount());
            // An id of 0 marks a row added on this screen.
            if (priceBeans.get(i).getId() != 0) {
                object1.addProperty("id", priceBeans.get(i).getId());
            }
            array.add(object1);
        }
        object.addProperty("name", etCoursetimecreateTitle.getText().toString());
        object.addProperty("description", etCoursetimecreateDesc.getText().toString());
        object.addProperty("danceType", danceType);
        object.addProperty("id", id);
        object.addProperty("videoUrl", videoUrl);
        object.addProperty("picUrl", picUrl);
        object.add("priceInfo", array);
        HttpBusiness.getInstance().postJson(mContext, "front/classes/editClasses", object, true,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.showShort(mContext, "提交成功");
                        EventBus.getDefault().post("CreateCourseTime");
                        onBackPressed();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShort(mContext, message);
                    }
                });
    }

    /**
     * 获取舞种
     */
    private void danceType() {
        // Fetches the dance type list once and appends it to danceList. popRank shows whatever has
        // arrived by the time it opens.
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/danceType", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        DanceTypeBean danceTypeBean = new Gson().fromJson(response, DanceTypeBean.class);
                        danceList.addAll(danceTypeBean.getObj());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShort(mContext, message);
                    }
                });
    }

    /**
     * Gets an upload token, then uploads the file for the given stage code: codes 1, 11 and 21
     * upload courseImg, and 2, 12 and 22 upload courseVideo. The parameter shadows the field type.
     */
    private void storeToken(final int type) {
        Log.d("storeToken", "" + type);
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        StoreTokenBean tokenBean = new Gson().fromJson(response, StoreTokenBean.class);
                        // The stage is recorded before the upload starts, so onUploadVideoSuccess
                        // can tell which key it received and what to do next.
                        uploadType = type;
                        if (type == 1) {
                            mShortVideoUploader.startUpload(courseImg, tokenBean.getObj());
                        } else if (type == 2) {
                            mShortVideoUploader.startUpload(courseVideo, tokenBean.getObj());
                        } else if (type == 11) {
                            mShortVideoUploader.startUpload(courseImg, tokenBean.getObj());
                        } else if (type == 12) {
                            mShortVideoUploader.startUpload(courseVideo, tokenBean.getObj());
                        } else if (type == 21) {
                            mShortVideoUploader.startUpload(courseImg, tokenBean.getObj());
                        } else if (type == 22) {
                            mShortVideoUploader.startUpload(courseVideo, tokenBean.getObj());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShort(mContext, message);
                        SimpleHUD.dismiss();
                    }
                });
    }

    /**
     * The preview player follows the activity lifecycle: it resumes here, pauses in onPause, and
     * is stopped with its view destroyed in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVodPlayer != null) {
            mVodPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true);
        }
        if (txvvCoursetimecreateVideo != null) {
            txvvCoursetimecreateVideo.onDestroy();
        }
    }

    /**
     * Upload progress is not shown; the loading HUD stays up until the chain ends.
     */
    @Override
    public void onUploadProgress(String s, double v) {

    }

    /**
     * Parses the upload result into UploadBean, whose key becomes picUrl or videoUrl depending on
     * uploadType. Here type is the field (create or edit). Intermediate stages (1 and 21) keep the
     * HUD open and request the next token; the final stages close it and submit.
     */
    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {
        UploadBean uploadBean = new Gson().fromJson(jsonObject.toString(), UploadBean.class);
        // Stage 1 (new lesson image) is followed by stage 2 (video), which then publishes.
        if (uploadType == 1) {
            picUrl = uploadBean.getKey();
            storeToken(2);
        } else if (uploadType == 2) {
            SimpleHUD.dismiss();
            videoUrl = uploadBean.getKey();
            publishClasses();
        } else if (uploadType == 11) {
            SimpleHUD.dismiss();
            picUrl = uploadBean.getKey();
            if (type == 2) {
                editClasses();
            }
        } else if (uploadType == 12) {
            SimpleHUD.dismiss();
            videoUrl = uploadBean.getKey();
            if (type == 2) {
                editClasses();
            }
        } else if (uploadType == 21) {
            picUrl = uploadBean.getKey();
            if (type != 1) {
                storeToken(22);
            }
        } else if (uploadType == 22) {
            SimpleHUD.dismiss();
            videoUrl = uploadBean.getKey();
            if (type != 1) {
                editClasses();
            }
        }

    }

    /**
     * Any upload failure closes the HUD and shows the SDK's message. Remote keys from earlier
     * stages are kept.
     */
    @Override
    public void onUploadVideoFailed(int code, String msg) {
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext, msg);
    }

    /**
     * Writes the focused row's class amount as an integer each time the text is non-empty. An
     * emptied field leaves the last value in place.
     */
    class WatcherNum implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                priceBeans.get(index).setClassAmount(Integer.parseInt(s.toString()));
            }
        }
    }

    /**
     * Writes the focused row's price as a double. Text that does not parse is ignored, so the
     * stored price keeps its last parsed value.
     */
    class WatcherPrice implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    priceBeans.get(index).setPrice(Double.parseDouble(s.toString()));
                } catch (NumberFormatException e) {
                    // A partial number such as "." is skipped until it parses.
                }
            }
        }
    }

    /**
     * Writes the focused row's gift amount as an integer, with the same rule as WatcherNum that
     * empty text leaves the value unchanged.
     */
    class WatcherSend implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                priceBeans.get(index).setGiveAmount(Integer.parseInt(s.toString()));
            }
        }
    }
}
