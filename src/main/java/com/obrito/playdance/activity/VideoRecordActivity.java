/*
 * Runs a camera screen that records a video in sections through the short-video recorder. initView
 * builds the camera, microphone, encoding, face-beauty and record settings, prepares the recorder
 * on the GLSurfaceView and registers this activity for the recorder's state, focus, filter and
 * preview callbacks. Each tap on the record button alternates beginSectionInternal and
 * endSectionInternal. These push running real-time and video-time totals onto two parallel stacks
 * that drive the section progress bar. The recorder callbacks onSectionIncreased,
 * onSectionDecreased and onRecordCompleted update those stacks and the seconds label through
 * runOnUiThread. Mode buttons, the speed row, the filter panel, the beauty popup and the music
 * picker change recorder settings, and concatenating the sections opens VideoEditActivity once the
 * save succeeds.
 */
package com.obrito.playdance.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.obrito.playdance.R;
import com.obrito.playdance.adapter.FilterItemAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.util.RecordSettings;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.util.ViewOperator;
import com.obrito.playdance.view.ListBottomView;
import com.obrito.playdance.view.SectionProgressBar;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraPreviewListener;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

/**
 * initView passes the activity itself to the recorder as each of these listeners, so every
 * recorder callback lands here. The callbacks that touch views wrap that work in runOnUiThread.
 */
public class VideoRecordActivity extends BaseActivity implements PLRecordStateListener, PLVideoSaveListener,
        PLVideoFilterListener, PLCameraPreviewListener, PLFocusListener {

    /**
     * Request code that onActivityResult matches for the music picker. It shares the value 0 with
     * RECORD, but the two are compared in unrelated places.
     */
    private static final int CHOOSE_MUSIC_REQUEST_CODE = 0;
    /**
     * Mode values held in mRecordMode and passed to switchCameraModeButton. RECORD sets a
     * 10-minute limit, RECORD_15 a 15-second limit, and CAPTURE opens PrepareLiveRecorderActivity
     * instead of recording here.
     */
    private static final int RECORD = 0;
    private static final int CAPTURE = 1;
    private static final int RECORD_15 = 2;

    @BindView(R.id.preview)
    GLSurfaceView preview;

    private SectionProgressBar spb_shoot;

    private PLShortVideoRecorder mShortVideoRecorder;
    private PLCameraSetting mCameraSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLFaceBeautySetting faceBeautySetting;
    private PLRecordSetting mRecordSetting;

    /**
     * Speed multiplier given to the recorder and to the progress bar. endSectionInternal divides
     * wall-clock section time by it, so 4000 ms recorded at 2.0 counts as 2000 ms of video.
     */
    private double mRecordSpeed = 1.0;

    /**
     * Section count last reported by the recorder. onClickChooseMusic refuses to open the music
     * picker while it is above zero.
     */
    private int mSectionCount;
    private TextView mCurrentDescriptionText;
    private TextView mEffectDescription;
    private TextView mFaceUnityEffectDescription;
    /**
     * True from a successful beginSection until endSectionInternal or onRecordCompleted. It
     * decides whether the record button starts or stops a section and whether onPause must close
     * one first.
     */
    private boolean mSectionBegan;
    /**
     * Wall-clock start of the current section, subtracted from the current time when the section
     * ends.
     */
    private long mSectionBeginTSMs;
    /**
     * Each entry is the cumulative wall-clock milliseconds up to the end of one section, so the
     * top is the total so far. Entries are pushed when a section ends and popped in
     * onSectionDecreased.
     */
    private Stack<Long> mDurationRecordStack = new Stack<>();
    /**
     * Parallel to mDurationRecordStack, but each entry is the cumulative video time after dividing
     * by the speed. The progress bar and the seconds label read the top of this stack.
     */
    private Stack<Double> mDurationVideoStack = new Stack<>();
    /**
     * Name of the built-in filter chosen last. onResume reapplies it, and it is null until a
     * filter is picked.
     */
    private String mCurrentFilter;
    private FilterItemAdapter mFilterItemAdapter;
    private boolean mFlashEnabled = false;
    private int mInputProp;
    private int mCameraId;
    /**
     * True while the speed row is shown. onClickSpeed flips it together with the row's visibility.
     */
    private boolean changeSpeed = true;

    /**
     * True while the filter panel is open. The next touch on the preview closes the panel.
     */
    private boolean mIsSelectingFilter;

    private GestureDetector mGestureDetector;
    /**
     * Leftward fling distance in pixels needed to move to the next filter. The rightward case uses
     * a literal 120 instead.
     */
    private static final int FLING_MIN_DISTANCE = 350;

    //相机模式选择
    @BindView(R.id.record_mode_layout)
    RelativeLayout record_mode_layout;
    @BindView(R.id.record_mode_picture)
    TextView mCaptureModeBtn;
    @BindView(R.id.record_mode_video)
    TextView mRecordModeBtn;
    @BindView(R.id.record_video_15)
    TextView mRecordModeBtn60;
    /**
     * X of ACTION_DOWN and the latest ACTION_MOVE, in the touched mode button's coordinates.
     * mCurPosX is reset to 0 on down, so ACTION_UP can tell a plain tap from a drag.
     */
    private float mPosX = 0, mCurPosX = 0;
    /**
     * Pixel distance a drag on the mode bar must exceed to count as a swipe rather than a tap.
     */
    private static final int FLING_MIN_DISTANCE_SWITCH_MODE = 20;
    /**
     * Slide animation of the mode bar. While it runs, switchCameraModeButton ignores further
     * requests.
     */
    private ValueAnimator valueAnimator;

    @BindView(R.id.ll_shoot_edit)
    LinearLayout ll_shoot_edit;
    @BindView(R.id.ll_shoot_record)
    LinearLayout ll_shoot_record;
    @BindView(R.id.tv_shoot_import)
    TextView tv_shoot_import;
    @BindView(R.id.tv_videorecord_second)
    TextView tv_videorecord_second;
    @BindView(R.id.tv_videorecord_flash)
    TextView tv_videorecord_flash;
    @BindView(R.id.ll_videorecord_speed)
    LinearLayout ll_videorecord_speed;
    @BindView(R.id.tv_videorecord_speed)
    TextView tv_videorecord_speed;
    @BindView(R.id.tv_videorecord_speed3)
    TextView mSpeedTextView;
    @BindView(R.id.ll_buttons)
    LinearLayout ll_buttons;
    @BindView(R.id.filter_select_view)
    ListBottomView mFilterBottomView;


    /**
     * Reference to the latest preview frame handed over by onPreviewFrame. It is cleared in
     * onSurfaceDestroy.
     */
    private byte[] mCameraData;
    private int mRecordMode = RECORD;
    /**
     * Recording limit in ms that onSpeedClicked picks from the current mode before applying the
     * speed.
     */
    long duration;

    /**
     * Float.MIN_VALUE means not yet measured. switchCameraModeButton computes the offset on its
     * first run, after the mode buttons have been laid out.
     */
    private float mOffset = Float.MIN_VALUE;
    /**
     * The three beauty levels are percentages from 0 to 100. They are divided by 100 wherever they
     * reach PLFaceBeautySetting.
     */
    private int baseRate = 50;//美颜
    private int whiteRate = 20;//美白
    private int redRate = 20;//红润
    /**
     * 1 selects smoothing, 2 whitening and 3 reddening for the beauty seek bar. It starts at 0, so
     * seek bar moves change nothing until a category or the reset is tapped.
     */
    private int rateType;//选中哪个

    @Override
    public void initData() {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Sets a black status bar with light icons and fits the content to the system windows
        // before the layout is inflated.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0.0f)
                .init();
        // Keeps the display awake while the camera preview is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_record);
    }

    @Override
    public void initView() {
        // Gives the section timestamp a value before any section has begun.
        mSectionBeginTSMs = System.currentTimeMillis();
        //显示拍摄滤镜
        mEffectDescription = this.findViewById(R.id.effect_description);
        //显示美颜滤镜
        mFaceUnityEffectDescription = this.findViewById(R.id.face_unity_effect_description);

        ImageView cancelView = this.findViewById(R.id.iv_poppublish_cancel);
        spb_shoot = this.findViewById(R.id.spb_shoot);

        //初始化拍摄音频类
        mShortVideoRecorder = new PLShortVideoRecorder();

        //设置相机类
        mCameraSetting = new PLCameraSetting();
        // Uses the front camera when the device has one, otherwise the back camera.
        PLCameraSetting.CAMERA_FACING_ID facingId = chooseCameraFacingId();
        mCameraSetting.setCameraId(facingId);
        // The preview ratio and size level are fixed entries from the RecordSettings tables.
        mCameraSetting.setCameraPreviewSizeRatio(RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[1]);
        mCameraSetting.setCameraPreviewSizeLevel(RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[3]);

        //设置麦克风的配置类
        mMicrophoneSetting = new PLMicrophoneSetting();
        // The microphone is set to mono when the chosen channel-count entry is 1, otherwise
        // stereo. setChannels on the audio encoder uses the same entry, so capture and encoding
        // agree.
        mMicrophoneSetting.setChannelConfig(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[1] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);

        //初始化视频录制的配置类
        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        // The encoding size and bitrate are fixed entries from the RecordSettings tables.
        mVideoEncodeSetting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[14]);
        mVideoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[6]);

        // Hardware video encoding at a constant frame rate. onSpeedClicked checks the
        // constant-frame-rate flag to decide whether the speed may change mid-recording.
        mVideoEncodeSetting.setHWCodecEnabled(true);
        mVideoEncodeSetting.setConstFrameRateEnabled(true);

        //音频录制的配置类
        mAudioEncodeSetting = new PLAudioEncodeSetting();
        // Hardware audio encoding with the same channel count used for the microphone.
        mAudioEncodeSetting.setHWCodecEnabled(true);
        mAudioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[1]);

        //美颜的配置类，磨皮，美白，红润
        faceBeautySetting = new PLFaceBeautySetting(baseRate / 100.0f, whiteRate / 100.0f, redRate / 100.0f);
        // Beauty processing is on from the start, using the default levels 50, 20 and 20 divided
        // by 100.
        faceBeautySetting.setEnable(true);

        //录制的配置类
        mRecordSetting = new PLRecordSetting();
        // A 300-second limit is set for prepare. Later in initView the limit is set again to 10
        // minutes, matching the initial RECORD mode.
        mRecordSetting.setMaxRecordDuration(300 * 1000);
        // With variable speed on, endSectionInternal places breakpoints at video time instead of
        // wall-clock time.
        mRecordSetting.setRecordSpeedVariable(true);
        // The cache directory and output path come from Const. onSaveVideoSuccess sends the same
        // path to the editor.
        mRecordSetting.setVideoCacheDir(Const.VIDEO_STORAGE_DIR);
        mRecordSetting.setVideoFilepath(Const.RECORD_FILE_PATH);

        // Every settings object must be built before prepare. The listeners are attached right
        // after it, so none of their callbacks fire before the configuration exists.
        mShortVideoRecorder.prepare(preview, mCameraSetting, mMicrophoneSetting, mVideoEncodeSetting,
                mAudioEncodeSetting, faceBeautySetting, mRecordSetting);
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        mShortVideoRecorder.setVideoFilterListener(this);
        mShortVideoRecorder.setCameraPreviewListener(this);

        // Sets a marker on the progress bar at 3 seconds, then gives the bar the same speed and
        // limit as the recorder so its drawing matches the recording.
        spb_shoot.setFirstPointTime(3 * 1000);
        mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
        spb_shoot.setProceedingSpeed(mRecordSpeed);
        spb_shoot.setTotalTime(this, mRecordSetting.getMaxRecordDuration());


        // Converts the recorder's facing enum to the Camera.CameraInfo constant that
        // getCameraOrientation and onClickSwitchCamera work with.
        mCameraId = facingId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        mInputProp = getCameraOrientation(mCameraId);

        initBuiltInFilters();

        // A touch on the preview while the filter panel is open first hides the panel and brings
        // back the buttons and mode bar. Every event is then passed to the gesture detector, which
        // is assigned just below, before any touch can arrive.
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsSelectingFilter) {
                    ViewOperator.startDisappearAnimY(mFilterBottomView);
                    mFilterBottomView.setVisibility(View.GONE);
                    ll_buttons.setVisibility(View.VISIBLE);
                    record_mode_layout.setVisibility(View.VISIBLE);
                    mIsSelectingFilter = false;
                }

                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float v, float v1) {

                // Either event can be null for a fling, and in that case the gesture is ignored.
                if (null == e1 || null == e2) {
                    return false;
                }
                // A swipe left of more than 350 px moves to the next filter, and a swipe right of
                // more than 120 px to the previous one. For example, down at x=800 and up at x=400
                // gives 400 > 350, so the next filter is chosen.
                if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) {//切换滤镜
                    mFilterItemAdapter.changeToNextFilter();
                    return true;
                } else if (e1.getX() - e2.getX() < -120) {//切换滤镜
                    mFilterItemAdapter.changeToLastFilter();
                    return true;
                }
                return false;
            }
        });
        // In CAPTURE mode the record button only opens PrepareLiveRecorderActivity. In the other
        // modes it hides the import button and mode bar, shows the edit row, and then ends or
        // begins a section depending on mSectionBegan.
        ll_shoot_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordMode == CAPTURE) {
                    startActivity(new Intent(mContext, PrepareLiveRecorderActivity.class));
                    overridePendingTransition(R.anim.pop_enter_anim, 0);
                    return;
                }
                tv_shoot_import.setVisibility(View.GONE);
                ll_shoot_edit.setVisibility(View.VISIBLE);
                record_mode_layout.setVisibility(View.INVISIBLE);
                if (mSectionBegan) {
                    endSectionInternal();
                } else {
                    beginSectionInternal();
                }
            }
        });

        // Replaces the 300-second limit with 10 minutes and resizes the progress bar to match,
        // since the activity starts in RECORD mode.
        mRecordSetting.setMaxRecordDuration(10 * 60 * 1000);
        spb_shoot.setTotalTime(this, mRecordSetting.getMaxRecordDuration());
        //录播切换录制时长
        mRecordModeBtn.setOnTouchListener(onModeBarTouchListener);
        mRecordModeBtn60.setOnTouchListener(onModeBarTouchListener);
        mCaptureModeBtn.setOnTouchListener(onModeBarTouchListener);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the exit animation for every finish, including the one that onClickBack reaches
        // through onBackPressed.
        overridePendingTransition(0, R.anim.pop_exit_anim);
    }

    private void initBuiltInFilters() {
        // Gives the adapter the recorder's built-in filter list together with the built_in_filters
        // string array, copied into new ArrayLists.
        mFilterItemAdapter = new FilterItemAdapter(this, new ArrayList<>(Arrays.asList(mShortVideoRecorder.getBuiltinFilterList())),
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.built_in_filters))));
        mFilterItemAdapter.setOnFilterSelectListener(new FilterItemAdapter.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(String filterName, String description) {
                // Stores the choice so onResume can reapply it, applies it to the recorder, and
                // shows the description with the swipe hint for 1.5 seconds.
                mCurrentFilter = filterName;
                mShortVideoRecorder.setBuiltinFilter(mCurrentFilter);
                showDescription(description, 1500, false);
            }
        });
        mFilterBottomView.init(mFilterItemAdapter);
    }

    /**
     * 选择前置摄像头
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        // Returns the front camera when the device has one, otherwise the back camera.
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    /**
     * 开始录制
     */
    private void beginSectionInternal() {
        // When beginSection reports failure, the flag and timestamp stay unchanged and only a
        // toast is shown, so the next tap tries to begin again.
        if (mShortVideoRecorder.beginSection()) {
            mSectionBegan = true;
            mSectionBeginTSMs = System.currentTimeMillis();
            spb_shoot.setCurrentState(SectionProgressBar.State.START);
        } else {
            ToastUtils.showShort(this, "无法开始视频段录制");
        }
    }

    /**
     * 结束录制
     */
    private void endSectionInternal() {
        // Pushes new running totals. For example, with tops of 5000 ms real and 7000 ms video, a
        // 4000 ms section at speed 0.5 pushes 9000 real and 7000 + 4000/0.5 = 15000 video.
        long sectionDurationMs = System.currentTimeMillis() - mSectionBeginTSMs;
        long cur_duration_record = (mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek().longValue()) + sectionDurationMs;
        double cur_video_duration_record = sectionDurationMs / mRecordSpeed
                + (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek().doubleValue());

        mDurationRecordStack.push(new Long(cur_duration_record));
        mDurationVideoStack.push(new Double(cur_video_duration_record));

        // The breakpoint uses the video total when speed is variable and the real total otherwise.
        // The cast drops any fraction of a millisecond.
        if (mRecordSetting.IsRecordSpeedVariable()) {
            spb_shoot.addBreakPointTime((long) cur_video_duration_record);
        } else {
            spb_shoot.addBreakPointTime(cur_duration_record);
        }

        spb_shoot.setCurrentState(SectionProgressBar.State.PAUSE);
        // The totals are pushed before endSection, so the top of the video stack already includes
        // this section when onSectionIncreased reads it.
        mShortVideoRecorder.endSection();
        mSectionBegan = false;
    }

    /**
     * Reads the mounting orientation in degrees for the given camera index through
     * Camera.getCameraInfo.
     */
    public int getCameraOrientation(int CameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CameraId, info);
        Log.d("orientation", "" + info.orientation);
        return info.orientation;
    }

    /**
     * Returns the facing constant that Camera.getCameraInfo reports for the given camera index.
     */
    public int getCameraType(int CameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(CameraId, info);
        Log.d("facing", "" + info.facing);

        return info.facing;
    }

    /**
     * 选择视频速度
     */
    public void onSpeedClicked(View view) {
        // Any mode other than RECORD, CAPTURE included, uses the 15-second limit.
        if (mRecordMode == RECORD) {
            duration = 10 * 60 * 1000;
        } else {
            duration = 15 * 1000;
        }
        // A speed change is accepted when constant frame rate and variable speed are both on, or
        // when nothing has been recorded yet. Otherwise only a toast is shown.
        if ((mVideoEncodeSetting.IsConstFrameRateEnabled() && mRecordSetting.IsRecordSpeedVariable()) || !spb_shoot.isRecorded()) {
            // Returns the previously selected speed button to white text with no background before
            // highlighting the tapped one.
            if (mSpeedTextView != null) {
                mSpeedTextView.setTextColor(0xffffffff);
                mSpeedTextView.setBackgroundResource(0);
            }
            mSpeedTextView = (TextView) view;
            mSpeedTextView.setTextColor(getResources().getColor(R.color.text_black));
            mSpeedTextView.setBackgroundResource(R.drawable.solid_white_4);
            // Maps the tapped button to a speed of 1/4, 1/2, 1, 2 or 4. An unknown id leaves the
            // previous speed unchanged.
            switch (view.getId()) {
                case R.id.tv_videorecord_speed1:
                    mRecordSpeed = 1.0 / 4;
                    break;
                case R.id.tv_videorecord_speed2:
                    mRecordSpeed = 1.0 / 2;
                    break;
                case R.id.tv_videorecord_speed3:
                    mRecordSpeed = 1.0;
                    break;
                case R.id.tv_videorecord_speed4:
                    mRecordSpeed = 2.0;
                    break;
                case R.id.tv_videorecord_speed5:
                    mRecordSpeed = 4.0;
                    break;
            }
            mShortVideoRecorder.setRecordSpeed(mRecordSpeed);
            // With variable speed, the limit stays in video time and the bar scales progress by
            // the speed. Otherwise the limit itself is scaled, so 15000 ms at speed 0.5 becomes
            // 7500 ms.
            if (mRecordSetting.IsRecordSpeedVariable() && mVideoEncodeSetting.IsConstFrameRateEnabled()) {
                spb_shoot.setProceedingSpeed(mRecordSpeed);
                mRecordSetting.setMaxRecordDuration(duration);
                spb_shoot.setFirstPointTime(duration);

            } else {
                mRecordSetting.setMaxRecordDuration((long) (duration * mRecordSpeed));
                spb_shoot.setFirstPointTime((long) (duration * mRecordSpeed));
            }
            spb_shoot.setTotalTime(this, mRecordSetting.getMaxRecordDuration());
        } else {
            ToastUtils.s(this, "变帧率模式下，无法在拍摄中途修改拍摄倍数！");
        }
    }

    /**
     * 切换前后摄像头
     */
    public void onClickSwitchCamera(View view) {
        // After the recorder switches, mCameraId is flipped to match. The flash button is
        // clickable only on the back camera.
        mShortVideoRecorder.switchCamera();
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            tv_videorecord_flash.setClickable(true);
        } else {
            mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            tv_videorecord_flash.setClickable(false);
        }
        // Reloads the orientation, because the front and back sensors can be mounted differently.
        mInputProp = getCameraOrientation(mCameraId);
        Log.d("mInputProp", "" + mInputProp);
    }

    /**
     * 切换闪光灯
     */
    public void onClickSwitchFlash(View view) {
        // Does nothing on devices without flash. Otherwise it toggles the flash and shows the
        // state through the button's activated flag.
        if (!mShortVideoRecorder.isFlashSupport()) {
            return;
        }
        mFlashEnabled = !mFlashEnabled;
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        tv_videorecord_flash.setActivated(mFlashEnabled);
    }

    /**
     * 显示速度选择布局
     */
    public void onClickSpeed(View view) {
        // Hides the speed row when it is shown and shows it when it is hidden, keeping changeSpeed
        // in step.
        if (changeSpeed) {
            ll_videorecord_speed.setVisibility(View.GONE);
            changeSpeed = false;
        } else {
            ll_videorecord_speed.setVisibility(View.VISIBLE);
            changeSpeed = true;
        }
    }

    /**
     * 合成片段
     */
    public void onClickConcatSections(View v) {
        // The loading message cannot be cancelled by the user; the save callbacks dismiss it.
        SimpleHUD.showLoadingMessage(mContext, "处理中...", false);
        // The activity is the save listener, so onSaveVideoSuccess or onSaveVideoFailed follows
        // and dismisses the loading HUD.
        mShortVideoRecorder.concatSections(VideoRecordActivity.this);
    }

    /**
     * 显示滤镜
     */
    public void onClickFilterSelect(View view) {
        // Hides the buttons and mode bar and slides the filter panel in. The next preview touch
        // reverses this.
        ll_buttons.setVisibility(View.INVISIBLE);
        record_mode_layout.setVisibility(View.INVISIBLE);
        mFilterBottomView.setVisibility(View.VISIBLE);
        ViewOperator.startAppearAnimY(mFilterBottomView);
        mIsSelectingFilter = true;
    }

    /**
     * 关闭页面
     */
    public void onClickBack(View view) {
        // Goes through onBackPressed, which ends in the overridden finish and its exit animation.
        onBackPressed();
    }

    /**
     * 显示美颜列表
     */
    public void onClickStickers(View v) {
        // The buttons stay hidden while the popup is open. A tap on the popup's outer layout
        // dismisses it and shows them again.
        ll_buttons.setVisibility(View.INVISIBLE);
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_face, null);
        // The popup fills the screen and is focusable. A new window and new listeners are built on
        // every call.
        PopupWindow mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setAnimationStyle(R.style.pop_anim);
        mPopWindow.setContentView(popView);

        //美颜初始化
        LinearLayout faceLayout = popView.findViewById(R.id.ll_pop_face);
        LinearLayout originalLayout = popView.findViewById(R.id.ll_pop_face_original);
        LinearLayout baseLayout = popView.findViewById(R.id.ll_pop_face_base);
        LinearLayout whiteLayout = popView.findViewById(R.id.ll_pop_face_white);
        LinearLayout redLayout = popView.findViewById(R.id.ll_pop_face_red);
        SeekBar sb_pop_face = popView.findViewById(R.id.sb_pop_face);

        ImageView refreshView = popView.findViewById(R.id.iv_pop_face_refresh);

        ImageView iv_pop_face_original = popView.findViewById(R.id.iv_pop_face_original);
        ImageView iv_pop_face_base = popView.findViewById(R.id.iv_pop_face_base);
        ImageView iv_pop_face_white = popView.findViewById(R.id.iv_pop_face_white);
        ImageView iv_pop_face_red = popView.findViewById(R.id.iv_pop_face_red);

        TextView tv_pop_face_original = popView.findViewById(R.id.tv_pop_face_original);
        TextView tv_pop_face_base = popView.findViewById(R.id.tv_pop_face_base);
        TextView tv_pop_face_white = popView.findViewById(R.id.tv_pop_face_white);
        TextView tv_pop_face_red = popView.findViewById(R.id.tv_pop_face_red);

        // The seek bar runs from 0 to 100 like the rate fields and starts at the smoothing level.
        sb_pop_face.setMax(100);
        sb_pop_face.setProgress(baseRate);

        // Writes the progress into the rate chosen by rateType and sends the whole updated setting
        // to the recorder. When rateType is 0, nothing is written.
        sb_pop_face.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (rateType) {
                    case 1:
                        baseRate = seekBar.getProgress();
                        faceBeautySetting.setBeautyLevel(baseRate / 100.0f);
                        mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                        break;
                    case 2:
                        whiteRate = seekBar.getProgress();
                        faceBeautySetting.setWhiten(whiteRate / 100.0f);
                        mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                        break;
                    case 3:
                        redRate = seekBar.getProgress();
                        faceBeautySetting.setRedden(redRate / 100.0f);
                        mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                        break;

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // A tap on the outer layout closes the popup and brings back the main buttons.
        faceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                ll_buttons.setVisibility(View.VISIBLE);
            }
        });

        //重置美颜参数
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the defaults 50, 20 and 20, selects smoothing, sets the seek bar
                // to 50 and sends all three levels to the recorder at once.
                baseRate = 50;
                whiteRate = 20;
                redRate = 20;
                rateType = 1;
                iv_pop_face_original.setImageResource(R.mipmap.face_original_not);
                iv_pop_face_base.setImageResource(R.mipmap.face_base);
                iv_pop_face_white.setImageResource(R.mipmap.face_white_not);
                iv_pop_face_red.setImageResource(R.mipmap.face_red_not);
                tv_pop_face_original.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_base.setTextColor(Color.parseColor("#ffffff"));
                tv_pop_face_white.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_red.setTextColor(Color.parseColor("#90ffffff"));
                sb_pop_face.setProgress(baseRate);
                faceBeautySetting.setBeautyLevel(baseRate / 100.0f);
                faceBeautySetting.setWhiten(whiteRate / 100.0f);
                faceBeautySetting.setRedden(redRate / 100.0f);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
            }
        });
        //原顔
        originalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The original option sets all three levels to 0 and hides the seek bar and reset
                // button. rateType is left as it was, but the hidden bar cannot be dragged.
                iv_pop_face_original.setImageResource(R.mipmap.face_original);
                iv_pop_face_base.setImageResource(R.mipmap.face_base_not);
                iv_pop_face_white.setImageResource(R.mipmap.face_white_not);
                iv_pop_face_red.setImageResource(R.mipmap.face_red_not);
                tv_pop_face_original.setTextColor(Color.parseColor("#ffffff"));
                tv_pop_face_base.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_white.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_red.setTextColor(Color.parseColor("#90ffffff"));
                sb_pop_face.setVisibility(View.INVISIBLE);
                refreshView.setVisibility(View.INVISIBLE);
                baseRate = 0;
                whiteRate = 0;
                redRate = 0;
                faceBeautySetting.setBeautyLevel(baseRate / 100.0f);
                faceBeautySetting.setWhiten(whiteRate / 100.0f);
                faceBeautySetting.setRedden(redRate / 100.0f);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
            }
        });
        //美颜
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects smoothing and shows its current level on the seek bar. The level itself
                // changes only when the bar moves.
                rateType = 1;
                iv_pop_face_original.setImageResource(R.mipmap.face_original_not);
                iv_pop_face_base.setImageResource(R.mipmap.face_base);
                iv_pop_face_white.setImageResource(R.mipmap.face_white_not);
                iv_pop_face_red.setImageResource(R.mipmap.face_red_not);
                tv_pop_face_original.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_base.setTextColor(Color.parseColor("#ffffff"));
                tv_pop_face_white.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_red.setTextColor(Color.parseColor("#90ffffff"));
                sb_pop_face.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                sb_pop_face.setProgress(baseRate);
            }
        });
        //美白
        whiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects whitening and shows its current level on the seek bar.
                rateType = 2;
                iv_pop_face_original.setImageResource(R.mipmap.face_original_not);
                iv_pop_face_base.setImageResource(R.mipmap.face_base_not);
                iv_pop_face_white.setImageResource(R.mipmap.face_white);
                iv_pop_face_red.setImageResource(R.mipmap.face_red_not);
                tv_pop_face_original.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_base.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_white.setTextColor(Color.parseColor("#ffffff"));
                tv_pop_face_red.setTextColor(Color.parseColor("#90ffffff"));
                sb_pop_face.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                sb_pop_face.setProgress(whiteRate);

            }
        });
        //红润
        redLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects reddening and shows its current level on the seek bar.
                rateType = 3;
                iv_pop_face_original.setImageResource(R.mipmap.face_original_not);
                iv_pop_face_base.setImageResource(R.mipmap.face_base_not);
                iv_pop_face_white.setImageResource(R.mipmap.face_white_not);
                iv_pop_face_red.setImageResource(R.mipmap.face_red);
                tv_pop_face_original.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_base.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_white.setTextColor(Color.parseColor("#90ffffff"));
                tv_pop_face_red.setTextColor(Color.parseColor("#ffffff"));
                sb_pop_face.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                sb_pop_face.setProgress(redRate);
            }
        });
        // Anchors the popup to the window's decor view at the bottom of the screen.
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 跳转到导入页面
     */
    public void onClickImport(View v) {
        it = new Intent(this, VideoSelectActivity.class);
        startActivity(it);
    }

    /**
     * 删除上一段录制视频
     */
    public void onClickDeleteLastSection(View v) {
        // Only a failure is handled here. On success the stack and progress-bar bookkeeping
        // happens in onSectionDecreased.
        if (!mShortVideoRecorder.deleteLastSection()) {
            ToastUtils.showShort(mContext, "回删视频段失败");
        }
    }

    /**
     * 添加音乐
     */
    public void onClickChooseMusic(View view) {
        // Music can only be chosen before any section exists. Once a section is recorded, the user
        // must delete sections first.
        if (mSectionCount > 0) {
            ToastUtils.s(this, "需要删除已经录制的视频才可以操作音乐");
            return;
        }
        it = new Intent(mContext, MusicActivity.class);
        startActivityForResult(it, CHOOSE_MUSIC_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or missing path clears the music. Otherwise the file is set and its start
        // position is passed as an int, with 0 when the extra is absent.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_MUSIC_REQUEST_CODE) {
            long musicStartTime = data.getLongExtra("startTime", 0);
            String mSelectedMusicFile = data.getStringExtra("selectedMusicFile");
            Log.d("setMusicFile", "" + mSelectedMusicFile);
            if (TextUtils.isEmpty(mSelectedMusicFile)) {
                mShortVideoRecorder.setMusicFile(null);
            } else {
                mShortVideoRecorder.setMusicFile(mSelectedMusicFile);
                mShortVideoRecorder.setMusicPosition((int) musicStartTime);
            }
        }
    }

    /**
     * 切换录播模式
     */
    private void switchCameraModeButton(final int pos) {
        // Returns early while the slide animation is still running or when the requested mode is
        // already active.
        if ((valueAnimator != null && valueAnimator.isRunning()) || mRecordMode == pos)
            return;
        // RECORD and RECORD_15 reset the limit and the progress bar. CAPTURE opens another
        // activity but still highlights its button and slides the bar.
        if (pos == RECORD) {
            mRecordSetting.setMaxRecordDuration(10 * 60 * 1000);
            spb_shoot.setTotalTime(this, mRecordSetting.getMaxRecordDuration());
        } else if (pos == RECORD_15) {
            mRecordSetting.setMaxRecordDuration(15 * 1000);
            spb_shoot.setTotalTime(this, mRecordSetting.getMaxRecordDuration());
        } else if (pos == CAPTURE) {
            startActivity(new Intent(mContext, PrepareLiveRecorderActivity.class));
            overridePendingTransition(R.anim.pop_enter_anim, 0);
        }
        // Only the button of the new mode gets full white text, and the other two get the dimmed
        // colour.
        mRecordModeBtn.setTextColor(pos == RECORD ? getResources().getColor(R.color.white) : getResources().getColor(R.color.alpha_white_66));
        mRecordModeBtn60.setTextColor(pos == RECORD_15 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.alpha_white_66));
        mCaptureModeBtn.setTextColor(pos == CAPTURE ? getResources().getColor(R.color.white) : getResources().getColor(R.color.alpha_white_66));
        // Current X positions of the three buttons, which serve as the base that every animation
        // frame adds to.
        final float[] w = getModeButtonWidth();
        final float newoff;
        // The offset is the distance between the centres of the capture and record buttons,
        // measured once and reused.
        if (mOffset == Float.MIN_VALUE) {
            mOffset = (mCaptureModeBtn.getX() + mCaptureModeBtn.getMeasuredWidth() / 2.0f) - (mRecordModeBtn.getX() + mRecordModeBtn.getMeasuredWidth() / 2.0f);
        }
        // The slide distance depends on the current and target modes. RECORD to CAPTURE and
        // RECORD_15 to RECORD move by -offset, the reverse moves by +offset, and CAPTURE to or
        // from RECORD_15 moves by two offsets. For example, with offset 120 px, CAPTURE to
        // RECORD_15 slides the buttons +240 px.
        if (mRecordMode == RECORD && pos == CAPTURE) {
            newoff = -mOffset;
        } else if (mRecordMode == CAPTURE && pos == RECORD) {
            newoff = mOffset;
        } else if (mRecordMode == RECORD_15 && pos == RECORD) {
            newoff = -mOffset;
        } else if (mRecordMode == RECORD && pos == RECORD_15) {
            newoff = mOffset;
        } else if (mRecordMode == CAPTURE && pos == RECORD_15) {
            newoff = mOffset * 2;
        } else if (mRecordMode == RECORD_15 && pos == CAPTURE) {
            newoff = -mOffset * 2;
        } else {
            newoff = 0;
        }
        // Over 200 ms, each frame places every button at its starting X plus the animated value.
        valueAnimator = ValueAnimator.ofFloat(0, newoff);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mRecordModeBtn.setX(w[0] + value);
                mRecordModeBtn60.setX(w[2] + value);
                mCaptureModeBtn.setX(w[1] + value);
            }
        });
        valueAnimator.start();
        // The mode is stored as soon as the animation starts, so a request during the animation is
        // rejected by the running-animator check.
        mRecordMode = pos;
    }

    /**
     * 获取各模式按钮的X坐标
     */
    private float[] getModeButtonWidth() {
        // Index 0 holds the record button, 1 the capture button and 2 the 15-second button, the
        // order the animation listener reads.
        float[] w = new float[3];
        w[0] = mRecordModeBtn.getX();
        w[2] = mRecordModeBtn60.getX();
        w[1] = mCaptureModeBtn.getX();
        return w;
    }

    /**
     * 更新片段数并显示录制总时长
     */
    private void onSectionCountChanged(final int count, final long totalTime) {
        // The count is stored on the caller's thread, and only the view changes are posted to the
        // UI thread.
        mSectionCount = count;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the total in whole seconds by integer division, so 14999 ms shows as
                // "14s".
                tv_videorecord_second.setText(totalTime / 1000 + "s");
                // While sections exist, the edit row replaces the import button and the mode bar.
                // With none, the start layout comes back.
                if (count > 0) {
                    tv_shoot_import.setVisibility(View.GONE);
                    ll_shoot_edit.setVisibility(View.VISIBLE);
                    record_mode_layout.setVisibility(View.INVISIBLE);
                } else {
                    tv_shoot_import.setVisibility(View.VISIBLE);
                    record_mode_layout.setVisibility(View.VISIBLE);
                    ll_shoot_edit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 监听录制模式点击切换
     */
    private View.OnTouchListener onModeBarTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_DOWN returns true so that the button keeps receiving the move and up events
            // of the same gesture.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPosX = event.getX();
                    mCurPosX = 0;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    mCurPosX = event.getX();
                    // Dragging right by more than 20 px steps CAPTURE to RECORD to RECORD_15, and
                    // dragging left steps back. Any repeat within 200 ms is blocked by the
                    // running-animator check in switchCameraModeButton.
                    if (mCurPosX - mPosX > 0
                            && (Math.abs(mCurPosX - mPosX) > FLING_MIN_DISTANCE_SWITCH_MODE)) {
                        if (mRecordMode == CAPTURE) {
                            switchCameraModeButton(RECORD);
                        } else if (mRecordMode == RECORD) {
                            switchCameraModeButton(RECORD_15);
                        }
                        return false;
                    } else if (mCurPosX - mPosX < 0
                            && (Math.abs(mCurPosX - mPosX) > FLING_MIN_DISTANCE_SWITCH_MODE)) {
                        if (mRecordMode == RECORD) {
                            switchCameraModeButton(CAPTURE);
                        } else if (mRecordMode == RECORD_15) {
                            switchCameraModeButton(RECORD);
                        }
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // When the finger moved less than 20 px, or no move was seen at all, the up
                    // event counts as a tap and selects the mode of the button that was touched.
                    if ((Math.abs(mCurPosX - mPosX) < FLING_MIN_DISTANCE_SWITCH_MODE)
                            || mCurPosX == 0.0f) {
                        switch (v.getId()) {
                            case R.id.record_mode_video:
                                switchCameraModeButton(RECORD);
                                break;
                            case R.id.record_video_15:
                                switchCameraModeButton(RECORD_15);
                                break;
                            case R.id.record_mode_picture:
                                switchCameraModeButton(CAPTURE);
                                break;
                        }
                        return false;
                    }
                    return false;
                default:
                    return false;
            }
            // Reached only for a move shorter than the swipe threshold, so the gesture keeps being
            // delivered.
            return true;
        }
    };

    /**
     * A zero resource id shows nothing. Any other id is resolved and shown as plain text.
     */
    private void showDescription(int stringId, int hideDelayInMs) {
        if (stringId == 0) {
            return;
        }
        showDescription(getString(stringId), hideDelayInMs, true);
    }

    /**
     * With replace true, the text goes unchanged to the beauty description view. Otherwise it goes
     * to the filter description view, followed by a newline and the swipe hint, with the name at
     * 30dp and the hint at 14dp.
     */
    private void showDescription(String str, int hideDelayInMs, boolean replace) {
        Spannable spannableStr;
        if (replace) {
            spannableStr = new SpannableString(str);
        } else {
            String hint = "<<左右滑动切换滤镜>>";
            spannableStr = new SpannableString(String.format("%s%n%s", str, hint));
            spannableStr.setSpan(new AbsoluteSizeSpan(30, true), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new AbsoluteSizeSpan(14, true), str.length(), spannableStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The chosen view is kept in a field because effectDescriptionHide reads it. Removing the
        // pending hide first makes a repeated call restart the delay instead of hiding early.
        mCurrentDescriptionText = replace ? mFaceUnityEffectDescription : mEffectDescription;
        mCurrentDescriptionText.removeCallbacks(effectDescriptionHide);
        mCurrentDescriptionText.setVisibility(View.VISIBLE);
        mCurrentDescriptionText.setText(spannableStr);
        mCurrentDescriptionText.postDelayed(effectDescriptionHide, hideDelayInMs);
    }

    /**
     * Clears and hides whichever view mCurrentDescriptionText holds when it runs.
     */
    private Runnable effectDescriptionHide = new Runnable() {
        @Override
        public void run() {
            mCurrentDescriptionText.setText("");
            mCurrentDescriptionText.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The record button stays disabled until the recorder calls onReady after resuming. The
        // stored filter is then reapplied.
        ll_shoot_record.setEnabled(false);
        mShortVideoRecorder.resume();
        mShortVideoRecorder.setBuiltinFilter(mCurrentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An open section is closed before pausing, so its totals reach the stacks and the
        // progress bar.
        if (mSectionBegan) {
            endSectionInternal();
        }
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder after the activity has been torn down.
        mShortVideoRecorder.destroy();
    }

    @Override
    public void onManualFocusStart(boolean result) {

    }

    @Override
    public void onManualFocusStop(boolean result) {

    }

    @Override
    public void onManualFocusCancel() {

    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public boolean onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {
        // Keeps only a reference to the latest frame's bytes and returns false.
        mCameraData = bytes;
        return false;
    }

    @Override
    public void onReady() {
        // Enables the record button that onResume disabled and tells the user recording can begin.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ll_shoot_record.setEnabled(true);
                ToastUtils.showShort(mContext, "可以开始拍摄咯");
            }
        });
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onDurationTooShort() {

    }

    @Override
    public void onRecordStarted() {

    }

    /**
     * Updates the seconds label with the video duration reported for the section in progress.
     */
    @Override
    public void onSectionRecording(long l, long videoDurationMs, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_videorecord_second.setText(videoDurationMs / 1000 + "s");
            }
        });
    }

    @Override
    public void onSectionIncreased(long l, long l1, int sectionCount) {
        // Reads the top of the video-time stack, which endSectionInternal or onRecordCompleted
        // pushed, or 0 when the stack is empty.
        double lastdualtion;
        if (mDurationVideoStack.isEmpty()) {
            lastdualtion = 0;
        } else {
            lastdualtion = mDurationVideoStack.peek();
        }
        // The last video total already includes this section. If it reaches the limit, the limit
        // is shown. Otherwise the last total is shown.
        onSectionCountChanged(sectionCount, (long) (lastdualtion >= mRecordSetting.getMaxRecordDuration() ? mRecordSetting.getMaxRecordDuration() : lastdualtion));
    }

    @Override
    public void onSectionDecreased(long l, long l1, int sectionCount) {
        // Removes the last breakpoint and pops both stacks so their tops match the remaining
        // sections. For example, video totals [5000, 12000] become [5000], and the label shows
        // "5s".
        spb_shoot.removeLastBreakPoint();
        if (!mDurationVideoStack.isEmpty())
            mDurationVideoStack.pop();
        if (!mDurationRecordStack.isEmpty())
            mDurationRecordStack.pop();
        onSectionCountChanged(sectionCount, mDurationVideoStack.isEmpty() ? 0 : (long) mDurationVideoStack.peek().doubleValue());
    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onRecordCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The limit was reached: the section's totals are pushed, the section is marked
                // ended and a breakpoint is placed at the full duration.
                if (mSectionBegan) {
                    long sectionDurationMs = System.currentTimeMillis() - mSectionBeginTSMs;
                    mDurationRecordStack.push((mDurationRecordStack.isEmpty() ? 0 : mDurationRecordStack.peek()) + sectionDurationMs);
                    mDurationVideoStack.push(sectionDurationMs / mRecordSpeed + (mDurationVideoStack.isEmpty() ? 0 : mDurationVideoStack.peek()));
                }
                // The breakpoint is placed at the limit itself rather than at the computed total.
                mSectionBegan = false;
                spb_shoot.addBreakPointTime(mRecordSetting.getMaxRecordDuration());
                spb_shoot.setCurrentState(SectionProgressBar.State.PAUSE);
                ToastUtils.showShort(mContext, "已达到拍摄总时长");
            }
        });
    }

    @Override
    public void onProgressUpdate(float v) {

    }

    @Override
    public void onSaveVideoSuccess(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the HUD from onClickConcatSections and opens the editor with the fixed
                // record path and type 1.
                SimpleHUD.dismiss();
                it = new Intent(mContext, VideoEditActivity.class);
                it.putExtra("path", Const.RECORD_FILE_PATH);
                it.putExtra("type", 1);
                startActivity(it);
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the HUD and reports the failure. The recorded sections are left in
                // place.
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, "合成视频失败");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {

    }


    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceChanged(int i, int i1) {

    }

    @Override
    public int onDrawFrame(int i, int i1, int i2, long l, float[] floats) {
        // Returns its first argument unchanged.
        return i;
    }

    @Override
    public void onSurfaceDestroy() {
        // Drops the stored preview frame once the surface is gone.
        mCameraData = null;
    }
}
