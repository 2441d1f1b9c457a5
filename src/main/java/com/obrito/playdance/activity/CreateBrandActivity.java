/*
 * Lets a user create or edit a dance brand's shop: its name, region, address, phone, opening
 * hours, cover image and intro video, spread over three panels chosen by step. In edit mode (type
 * 1), initData loads the saved record into the fields and keeps its stored image and video keys,
 * and in every mode it fetches the list of hour choices for the time wheels. Saving first checks
 * the text fields. It then uploads any newly picked local image and transcoded video through one
 * uploader, with storeToken and onUploadVideoSuccess handing off by the uploadType code until
 * picUrl and videoUrl are both set. Finally brandModify posts everything and sends "CreateBrand"
 * on EventBus. The region codes, coordinates, times and keys live in shared fields, and each stage
 * reads what the earlier one wrote.
 */
package com.obrito.playdance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.BrandShopBean;
import com.obrito.playdance.bean.StoreTokenBean;
import com.obrito.playdance.bean.TimeBean;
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
 * Implements the uploader's progress and result listeners, so the single uploader made in initView
 * reports every image and video upload back to this activity.
 */
public class CreateBrandActivity extends BaseActivity implements PLUploadProgressListener, PLUploadResultListener {

    @BindView(R.id.iv_brandsetting_two_back)
    ImageView ivBrandsettingTwoBack;
    @BindView(R.id.et_brandsetting_name)
    EditText etBrandsettingName;
    @BindView(R.id.tv_brandsetting_location)
    TextView tvBrandsettingLocation;
    @BindView(R.id.et_brandsetting_address)
    EditText etBrandsettingAddress;
    @BindView(R.id.et_brandsetting_phone)
    EditText etBrandsettingPhone;
    @BindView(R.id.tv_brandsetting_time)
    TextView tvBrandsettingTime;
    /**
     * Index order matters: 0 is the overview, 1 the info form and 2 the image/video panel, and
     * showLayout shows the entry whose index equals step.
     */
    @BindViews({R.id.ll_brandsetting_one,R.id.ll_brandsetting_two,R.id.ll_brandsetting_three})
    List<LinearLayout> layouts;
    @BindView(R.id.iv_brandsetting_video)
    ImageView ivBrandsettingVideo;
    @BindView(R.id.iv_brandsetting_videoadd)
    ImageView ivBrandsettingVideoadd;
    @BindView(R.id.rrl_brandsetting_video)
    RoundRelativeLayout rrlBrandsettingVideo;
    @BindView(R.id.iv_brandsetting_img)
    ImageView ivBrandsettingImg;
    @BindView(R.id.iv_brandsetting_imgshowadd)
    ImageView ivBrandsettingImgshowadd;
    @BindView(R.id.rrl_brandsetting_imgshow)
    RoundRelativeLayout rrlBrandsettingImgshow;
    @BindView(R.id.tv_brandsetting_videotitle)
    TextView tvBrandsettingVideotitle;
    @BindView(R.id.txvv_brandsetting_video)
    TXCloudVideoView txvvBrandsettingVideo;
    @BindView(R.id.tv_brandsetting_videodesc)
    TextView tvBrandsettingVideodesc;
    @BindView(R.id.iv_brandsetting_imgshow)
    ImageView ivBrandsettingImgshow;
    @BindView(R.id.tv_brandsetting_title)
    TextView tvBrandsettingTitle;
    @BindView(R.id.tv_brandsetting_info)
    TextView tvBrandsettingInfo;
    @BindView(R.id.tv_brandsetting_video)
    TextView tvBrandsettingVideo;
    private PLShortVideoTranscoder mShortVideoTranscoder;       //视频转码
    private CustomProgressDialog mProcessingDialog;             //视频转码进度框
    private TXVodPlayer mVodPlayer;                             //视频播放
    private PLUploadSetting uploadSetting;                      //视频上传设置
    private PLShortVideoUploader mShortVideoUploader;
    /**
     * Read from the "id" extra, defaulting to 0, and sent unchanged as factoryId when the brand is
     * submitted.
     */
    private int factoryId;
    /**
     * type comes from the "type" extra with default 0. Only 1 loads the saved record in initData,
     * and only 2 takes the new-brand branch on save, so a missing extra loads nothing yet saves
     * along the edit branch.
     */
    private int type,step;                   //1编辑，2新增,step当前页：0总览，1信息页，2视频页
    /**
     * Filled by factoryOpentime's response, so it stays empty until the server answers; the wheel
     * adapters are built from it only when the time dialog opens.
     */
    private List<String> timeList=new ArrayList<>();
    private String provinceCode,cityCode,countyCode;   //省市县code
    private String startTime,endTime;                  //开始，结束时间
    /**
     * Set by the address picker or the loaded record, and sent as x (longitude) and y (latitude).
     */
    private double longitude,latitude;           //定位成功后获取到的经纬度
    /**
     * brandModify refuses to submit unless both keys are non-empty; they come either from the
     * loaded record or from a finished upload.
     */
    private String videoUrl,picUrl;                   //七牛那边对应的key
    /**
     * Stage code for the upload in flight: 1 then 2 for a new brand, 11 for an edited image only,
     * 12 for an edited video only, and 21 then 22 when both changed. Codes 1, 11 and 21 upload the
     * image; 2, 12 and 22 upload the video.
     */
    private int uploadType;                     //1、11、21图片上传，2、12、22视频上传
    /**
     * Local paths of newly picked media. They stay empty until the user picks something, and the
     * edit save uses which of them are set to decide what to upload.
     */
    private String brandVideo,brandImg;                //本地视频、图片地址

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_brand_setting);
    }

    @Override
    public void initView() {
        // A missing "id" extra gives factoryId 0; a missing "type" extra gives type 0.
        factoryId=getIntent().getIntExtra("id",0);
        type=getIntent().getIntExtra("type",0);
        // Starts on the overview panel.
        step=0;
        showLayout();
        tvBrandsettingTitle.setText("厂牌设置");
        uploadSetting = new PLUploadSetting();//视频上传设置
        // One uploader is built here with its settings and reused for every upload, so its
        // listeners are registered once, right after it is made.
        mShortVideoUploader = new PLShortVideoUploader(getApplicationContext(), uploadSetting);
        mShortVideoUploader.setUploadProgressListener(this);
        mShortVideoUploader.setUploadResultListener(this);
        // The player draws into the video view and loops, so a picked or loaded clip keeps playing
        // while the video panel is open.
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(txvvBrandsettingVideo);
        mVodPlayer.setLoop(true);
        // Shown while a picked video is being transcoded and dismissed by the transcoder
        // callbacks.
        mProcessingDialog = new CustomProgressDialog(this);//转码进度框
    }

    @Override
    public void initData() {
        // The hour choices are needed in both modes, so they are requested before the edit-only
        // load.
        factoryOpentime();
        if(type==1){
            managerBrand();
        }
    }

    @OnClick({R.id.ll_brandsetting_info,R.id.ll_brandsetting_video,R.id.tv_brandsetting_back,R.id.iv_brandsetting_two_back,
    R.id.iv_brandsetting_video,R.id.iv_brandsetting_img,R.id.rrl_brandsetting_imgshow,R.id.tv_brandsetting_location,
    R.id.tv_brandsetting_time,R.id.rrl_brandsetting_video,R.id.iv_brandsetting_three_back,R.id.tv_brandsetting_video_save,
    R.id.tv_brandsetting_save,R.id.tv_brandsetting_infosave})
    public void onViewClicked(View view) {
        // One handler serves every bound view; the validation branches return early, so a failed
        // check leaves the current panel open.
        switch (view.getId()) {
            // Opening a sub-panel only changes which layout is visible; the field values are kept.
            case R.id.ll_brandsetting_info://点击跳转详细页
                step=1;
                showLayout();
                break;
            case R.id.ll_brandsetting_video://点击展示视频页
                step=2;
                showLayout();
                break;
            case R.id.tv_brandsetting_back:
                onBackPressed();
                break;
            case R.id.iv_brandsetting_two_back://第一个小修改页
                step=0;
                showLayout();
                break;
            // Leaving the media panel also pauses the preview, because the player keeps looping
            // otherwise.
            case R.id.iv_brandsetting_three_back://第二个小修改页
                step=0;
                showLayout();
                if (mVodPlayer!=null){
                    mVodPlayer.pause();
                }
                break;
            // Runs the same checks as the final save but only returns to the overview; nothing is
            // sent to the server here.
            case R.id.tv_brandsetting_infosave://保存第一个修改
                if (TextUtils.isEmpty(etBrandsettingName.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入厂牌名称");
                    return;
                }
                if (TextUtils.isEmpty(tvBrandsettingLocation.getText().toString())){
                    ToastUtils.showShort(mContext,"请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(etBrandsettingAddress.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(etBrandsettingPhone.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入联系电话");
                    return;
                }
                // startTime and endTime are set only by the time dialog or the loaded record, so
                // an untouched new form fails this check.
                if (TextUtils.isEmpty(startTime)){
                    ToastUtils.showShort(mContext,"请选择营业时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)){
                    ToastUtils.showShort(mContext,"请选择营业时间");
                    return;
                }
                step=0;
                showLayout();
                // The overview's info line shows the chosen region text once the form passes its
                // checks.
                tvBrandsettingInfo.setText(tvBrandsettingLocation.getText().toString());
                break;
            case R.id.tv_brandsetting_video_save://保存第二个修改
                // When both stored keys already exist, as after loading a saved record, no local
                // pick is needed. Otherwise both a cropped image and a transcoded video must have
                // been chosen before returning to the overview.
                if (!TextUtils.isEmpty(picUrl)&&!TextUtils.isEmpty(videoUrl)){

                }else {
                    if (TextUtils.isEmpty(brandImg)){
                        ToastUtils.showShort(mContext,"请上传图片");
                        return;
                    }
                    if (TextUtils.isEmpty(brandVideo)){
                        ToastUtils.showShort(mContext,"请上传视频");
                        return;
                    }
                }
                step=0;
                showLayout();
                if (mVodPlayer!=null){
                    mVodPlayer.pause();
                }
                break;
            // Switches the media panel to the video tab: the video area is shown, the image area
            // hidden, the tab icons swapped, and the preview resumed.
            case R.id.iv_brandsetting_video://点击视频按钮
                tvBrandsettingVideotitle.setText("舞蹈厂牌视频");
                tvBrandsettingVideodesc.setText("上传一段视频介绍您的自营店");
                rrlBrandsettingVideo.setVisibility(View.VISIBLE);
                rrlBrandsettingImgshow.setVisibility(View.GONE);
                ivBrandsettingVideo.setImageResource(R.mipmap.brandsetting_videoadd);
                ivBrandsettingImg.setImageResource(R.mipmap.brandsetting_img);
                if (mVodPlayer!=null){
                    mVodPlayer.resume();
                }
                break;
            // Switches to the image tab and pauses the video, mirroring the video-tab branch.
            case R.id.iv_brandsetting_img://点击图片按钮
                tvBrandsettingVideotitle.setText("舞蹈厂牌图片");
                tvBrandsettingVideodesc.setText("上传关于自营店的图片作为封面");
                rrlBrandsettingVideo.setVisibility(View.GONE);
                rrlBrandsettingImgshow.setVisibility(View.VISIBLE);
                ivBrandsettingVideo.setImageResource(R.mipmap.brandsetting_videounsel);
                ivBrandsettingImg.setImageResource(R.mipmap.brandsetting_imgsel);
                if (mVodPlayer!=null){
                    mVodPlayer.pause();
                }
                break;
            case R.id.rrl_brandsetting_imgshow://点击上传图片区域
                // Opens the gallery for one image with cropping at a 27:17 ratio. The result goes
                // into brandImg and the preview, and the add icon is hidden.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(false)
                        .isEnableCrop(true)
                        .withAspectRatio(27, 17)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Cropping is enabled, so the cropped file's path is what gets
                                // stored and later uploaded.
                                brandImg=result.get(0).getCutPath();
                                Glide.with(mContext).load(brandImg).into(ivBrandsettingImgshow);
                                ivBrandsettingImgshowadd.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rrl_brandsetting_video:
                // Opens the gallery for one video. The file is transcoded into
                // Const.TRANSCODE_FILE_PATH, and the transcoder's output path, not the picked
                // file, becomes brandVideo.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                String videoPath = list.get(0).getRealPath();
                                // A new transcoder is created for each pick, reading from the
                                // picked file's real path.
                                mShortVideoTranscoder = new PLShortVideoTranscoder(CreateBrandActivity.this, videoPath, Const.TRANSCODE_FILE_PATH);
                                mProcessingDialog.show();
                                // Keeps the source width and height and passes a fixed third
                                // argument of 3000000.
                                mShortVideoTranscoder.transcode(mShortVideoTranscoder.getSrcWidth(),
                                        mShortVideoTranscoder.getSrcHeight(), 3000000, new PLVideoSaveListener() {
                                            @Override
                                            public void onSaveVideoSuccess(String path) {
                                                // Views and fields are updated inside runOnUiThread,
                                                // so the work runs on the main thread whatever
                                                // thread the listener is called on.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mProcessingDialog.dismiss();
                                                        // brandVideo changes only when transcoding succeeds,
                                                        // so a failed transcode keeps any earlier pick.
                                                        brandVideo = path;
                                                        ivBrandsettingVideoadd.setVisibility(View.GONE);
                                                        if (mVodPlayer == null) {
                                                            return;
                                                        }
                                                        // Previews the transcoded file in the looping
                                                        // player.
                                                        mVodPlayer.startPlay(brandVideo);
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onSaveVideoFailed(final int errorCode) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mProcessingDialog.dismiss();
                                                        ToastUtils.showShort(mContext,"视频转码失败");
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
            case R.id.tv_brandsetting_time://时间选择
                popTime();
                break;
            case R.id.tv_brandsetting_location://跳转定位
                // Type 1 is passed to the address picker. Request code 103 is matched in
                // onActivityResult, which fills the region text, codes and coordinates.
                Intent intent=new Intent(mContext,AddressActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,103);
                break;
            // Final submit: repeats the info checks, then chooses an upload chain or a direct
            // submit.
            case R.id.tv_brandsetting_save://保存修改
                if (TextUtils.isEmpty(etBrandsettingName.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入厂牌名称");
                    return;
                }
                if (TextUtils.isEmpty(tvBrandsettingLocation.getText().toString())){
                    ToastUtils.showShort(mContext,"请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(etBrandsettingAddress.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(etBrandsettingPhone.getText().toString())){
                    ToastUtils.showShort(mContext,"请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(startTime)){
                    ToastUtils.showShort(mContext,"请选择营业时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)){
                    ToastUtils.showShort(mContext,"请选择营业时间");
                    return;
                }
                // New brand: if keys already exist it submits directly. Otherwise it requires both
                // local files and starts with the image upload (code 1); onUploadVideoSuccess then
                // starts the video upload (code 2) and finally submits.
                if(type==2){//新增
                    if (!TextUtils.isEmpty(picUrl)&&!TextUtils.isEmpty(videoUrl)){
                        brandModify();
                    }else {
                        if (TextUtils.isEmpty(brandImg)){
                            ToastUtils.showShort(mContext,"请上传图片");
                            return;
                        }
                        if (TextUtils.isEmpty(brandVideo)){
                            ToastUtils.showShort(mContext,"请上传视频");
                            return;
                        }
                        // The loading HUD stays up across the chained uploads; it is dismissed at
                        // the last stage or on any failure.
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(1);
                    }
                }else{//编辑
                    // Edit: the code follows which local files were picked. For example, with only
                    // a new image, code 11 uploads it, replaces picUrl, and brandModify submits
                    // with the videoUrl loaded from the record.
                    if (TextUtils.isEmpty(brandImg)&&TextUtils.isEmpty(brandVideo)){//都没有修改
                        // Nothing new was picked, so the keys loaded by managerBrand are submitted
                        // as they are.
                        brandModify();
                    }else if (!TextUtils.isEmpty(brandImg)&&TextUtils.isEmpty(brandVideo)){//修改了图片
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(11);
                    }else if(!TextUtils.isEmpty(brandVideo)&&TextUtils.isEmpty(brandImg)){//修改了视频
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(12);
                    }else if (!TextUtils.isEmpty(brandVideo)&&!TextUtils.isEmpty(brandImg)){//修改了图片和视频
                        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                        storeToken(21);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a sub-panel, back returns to the overview instead of closing; on the overview it
        // hides the keyboard and then leaves. Returning true stops the default back handling in
        // both cases.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (step>0){
                step=0;
                showLayout();
            }else{
                //相当于点击返回键
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                inputManager.hideSoftInputFromWindow(etBrandsettingName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows only layouts[step] and hides the other two; step must be 0, 1 or 2.
     */
    private void showLayout() {
        for (int i=0;i<3;i++){
            if(i==step){
                layouts.get(i).setVisibility(View.VISIBLE);
            }else{
                layouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player follows the activity lifecycle: it resumes here and pauses in onPause, so
        // playback stops while the screen is hidden.
        if (mVodPlayer!=null){
            mVodPlayer.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (mVodPlayer!=null){
            mVodPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mVodPlayer!=null){
            // Stops playback with true passed to stopPlay, then lets the video view release itself
            // in onDestroy.
            mVodPlayer.stopPlay(true);
        }
        if(txvvBrandsettingVideo!=null){
            txvvBrandsettingVideo.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 matches the request code used when opening AddressActivity. A cancelled pick
        // leaves the location and codes unchanged.
        if (requestCode==103&&resultCode==RESULT_OK){
            tvBrandsettingLocation.setText(data.getStringExtra("address"));
            provinceCode=data.getStringExtra("provinceCode");
            cityCode=data.getStringExtra("cityCode");
            countyCode=data.getStringExtra("countyCode");
            // Missing coordinate extras fall back to 0.
            latitude=data.getDoubleExtra("latitude",0);
            longitude=data.getDoubleExtra("longitude",0);
        }
    }

    /**
     * 时间选择
     */
    private void popTime(){
        // Builds a bottom dialog with a start wheel and an end wheel over timeList; a touch
        // outside closes it without changing either time.
        NiceDialog.init()
                .setLayoutId(R.layout.pop_brand_time)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        WheelView wv_start=holder.getView(R.id.wv_brandtime_start);
                        WheelView wv_end=holder.getView(R.id.wv_brandtime_end);
                        TextView tv_cancel=holder.getView(R.id.tv_brandtime_cancel);
                        TextView tv_confirm=holder.getView(R.id.tv_brandtime_confirm);
                        // Non-cyclic wheels stop at the first and last entries instead of wrapping
                        // around.
                        wv_start.setCyclic(false);
                        wv_end.setCyclic(false);
                        wv_start.setAdapter(new ArrayWheelAdapter<>(timeList));
                        wv_start.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                // startTime and endTime follow a wheel when it is scrolled.
                                // Confirming without scrolling keeps their earlier values, or
                                // takes the shown items when none is set yet.
                                startTime = timeList.get(index);
                            }
                        });
                        wv_end.setAdapter(new ArrayWheelAdapter<>(timeList));
                        wv_end.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                endTime = timeList.get(index);
                            }
                        });
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The emptiness check keeps get from running on an empty list when
                                // the hour choices have not arrived yet.
                                if (TextUtils.isEmpty(startTime)&&!timeList.isEmpty()){
                                    startTime=timeList.get(wv_start.getCurrentItem());
                                }
                                if (TextUtils.isEmpty(endTime)&&!timeList.isEmpty()){
                                    endTime=timeList.get(wv_end.getCurrentItem());
                                }
                                // Uses the same "start  至  end" format that managerBrand writes
                                // for a loaded record.
                                tvBrandsettingTime.setText(startTime+"  至  "+endTime);
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
     * GETs the hour choices and appends each item's name to timeList in server order; the list is
     * not cleared first, so each call adds to it. Errors only show a toast.
     */
    private void factoryOpentime() {
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "search/baseItem/factoryOpentime", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                TimeBean bean = new Gson().fromJson(data, TimeBean.class);
                for (int i=0;i<bean.getObj().size();i++){
                    timeList.add(bean.getObj().get(i).getName());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * 获取自营店数据
     */
    private void managerBrand(){
        // POSTs for the current saved record and copies every value into the form and fields.
        // Because this sets picUrl and videoUrl, an edit can be saved without uploading anything
        // new.
        HashMap<String,String> map=new HashMap<>();
        map.put("","");
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/managerBrand", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                BrandShopBean bean=new Gson().fromJson(data, BrandShopBean.class);
                tvBrandsettingInfo.setText(bean.getObj().getFullAddress());
                tvBrandsettingLocation.setText(bean.getObj().getFullAddress());
                etBrandsettingName.setText(bean.getObj().getName());
                etBrandsettingAddress.setText(bean.getObj().getDetailAddress());
                etBrandsettingPhone.setText(bean.getObj().getContactPhone());
                tvBrandsettingTime.setText(bean.getObj().getOpenTime()+"  至  "+bean.getObj().getCloseTime());
                startTime=bean.getObj().getOpenTime();
                endTime=bean.getObj().getCloseTime();
                picUrl=bean.getObj().getPicUrl();
                videoUrl=bean.getObj().getVideoUrl();
                // The server's x and y are stored as longitude and latitude, matching how
                // brandModify sends them back.
                longitude=bean.getObj().getX();
                latitude=bean.getObj().getY();
                provinceCode=bean.getObj().getProvinceCode();
                cityCode=bean.getObj().getCityCode();
                countyCode=bean.getObj().getCountyCode();
                // Loads the saved cover from its full URL and hides both add placeholders, since
                // the record already has media.
                Glide.with(mContext).load(bean.getObj().getPicFullUrl()).into(ivBrandsettingImgshow);
                ivBrandsettingImgshowadd.setVisibility(View.GONE);
                ivBrandsettingVideoadd.setVisibility(View.GONE);
                if (mVodPlayer == null) {
                    return;
                }
                // Plays the saved video from its full URL; the label is set to "已上传" only when
                // that URL is non-empty.
                mVodPlayer.startPlay(bean.getObj().getVideoFullUrl());
                if(!TextUtils.isEmpty(bean.getObj().getVideoFullUrl())){
                    tvBrandsettingVideo.setText("已上传");
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * 提交自营店
     */
    private void brandModify(){
        // Both keys must be present: this guard runs before any field is read, so a missing key
        // ends with a toast and no request.
        if (TextUtils.isEmpty(picUrl)){
            ToastUtils.showShort(mContext,"上传图片未成功");
            return;
        }
        if (TextUtils.isEmpty(videoUrl)){
            ToastUtils.showShort(mContext,"上传视频未成功");
            return;
        }
        // A raw HashMap is used because the values mix an int, Strings and doubles.
        HashMap map=new HashMap<>();
        map.put("factoryId",factoryId);
        map.put("name",etBrandsettingName.getText().toString());
        map.put("provinceCode",provinceCode);
        map.put("cityCode",cityCode);
        map.put("countyCode",countyCode);
        map.put("fullAddress",tvBrandsettingLocation.getText().toString());
        map.put("detailAddress",etBrandsettingAddress.getText().toString());
        map.put("contactPhone",etBrandsettingPhone.getText().toString());
        map.put("openTime",startTime);
        map.put("closeTime",endTime);
        map.put("videoUrl",videoUrl);
        map.put("picUrl",picUrl);
        map.put("x",longitude);
        map.put("y",latitude);
        HttpBusiness.getInstance().postMap(mContext, "front/factory/brand/modify", map, true, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(mContext,"提交成功");
                //发送消息，更新自营店内容
                EventBus.getDefault().post("CreateBrand");
                onBackPressed();
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    /**
     * 获取七牛参数
     */
    private void storeToken(int type) {
        // Fetches an upload token, then starts the upload that belongs to the given stage code.
        // Each call is one stage of the chain described at uploadType.
        HashMap<String, String> map = new HashMap<>();
        HttpBusiness.getInstance().get(mContext, "front/store/token", map, false, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                StoreTokenBean bean = new Gson().fromJson(data, StoreTokenBean.class);
                // The code is saved before the upload starts, because onUploadVideoSuccess reads
                // uploadType to decide the next step. The parameter hides the type field inside
                // this method.
                uploadType=type;
                switch (type){
                    case 1://图片
                        mShortVideoUploader.startUpload(brandImg, bean.getObj());
                        break;
                    case 2://视频
                        mShortVideoUploader.startUpload(brandVideo, bean.getObj());
                        break;
                    case 11://修改图片
                        mShortVideoUploader.startUpload(brandImg, bean.getObj());
                        break;
                    case 12://修改视频
                        mShortVideoUploader.startUpload(brandVideo, bean.getObj());
                        break;
                    case 21://同时上传图片视频
                        mShortVideoUploader.startUpload(brandImg, bean.getObj());
                        break;
                    case 22://同时上传图片视频
                        mShortVideoUploader.startUpload(brandVideo, bean.getObj());
                        break;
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
     * Progress is not shown; the loading HUD covers the whole upload.
     */
    @Override
    public void onUploadProgress(String filePath, double percent) {

    }

    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        // Reads the stored key from the upload response and moves the chain forward by stage. For
        // example, a new brand with both files goes 1 → picUrl set → storeToken(2) → videoUrl set
        // → HUD dismissed → brandModify. Stage 21 → 22 follows the same path for edits.
        UploadBean bean=new Gson().fromJson(response.toString(), UploadBean.class);
        if(uploadType==1){
            picUrl=bean.getKey();
            storeToken(2);
        }else if(uploadType==2){
            SimpleHUD.dismiss();
            videoUrl=bean.getKey();
            brandModify();
        }else if(uploadType==11){
            SimpleHUD.dismiss();
            picUrl=bean.getKey();
            brandModify();
        }else if(uploadType==12){
            SimpleHUD.dismiss();
            videoUrl=bean.getKey();
            brandModify();
        }else if(uploadType==21){
            picUrl=bean.getKey();
            storeToken(22);
        }else if(uploadType==22){
            SimpleHUD.dismiss();
            videoUrl=bean.getKey();
            brandModify();
        }
    }

    @Override
    public void onUploadVideoFailed(int code, String message) {
        // Any failed stage ends the chain. Keys from earlier stages stay set, so for a new brand
        // with only picUrl saved, the next save again takes the code 1 path and re-uploads both
        // files.
        SimpleHUD.dismiss();
        ToastUtils.showShort(mContext,message);
    }
}
