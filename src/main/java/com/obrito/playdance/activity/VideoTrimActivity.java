/*
 * Plays the video at the "videoPath" extra and trims it with the trimmer into
 * Const.TRIM_FILE_PATH. The selected range is set once to the whole source, from zero to its
 * duration, and shown as mm:ss. On a successful save it opens the edit screen with the trimmed
 * file, and on failure it shows a toast. The preview plays and pauses with the activity's resume
 * and pause, and both preview and trimmer are released on destroy.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CropVideoView;
import com.obrito.playdance.view.VideoFrameListView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import info.wangchen.simplehud.SimpleHUD;

/**
 * 视频剪辑：预览 extra "videoPath" 的视频，剪出 [0, 时长] 写到 Const.TRIM_FILE_PATH，再进入编辑页（同录制流程）。
 */
public class VideoTrimActivity extends BaseActivity implements PLVideoSaveListener {

    @BindView(R.id.preview_layout)
    RelativeLayout mPreviewLayout;
    @BindView(R.id.preview)
    PLVideoTextureView mPreview;
    @BindView(R.id.crop_video_view)
    CropVideoView mCropVideoView;
    @BindView(R.id.video_frames_view)
    VideoFrameListView mVideoFrameListView;
    @BindView(R.id.start_time_text)
    TextView mStartTimeText;
    @BindView(R.id.end_time_text)
    TextView mEndTimeText;
    @BindView(R.id.duration_text)
    TextView mDurationText;

    /**
     * Created in initView(), which therefore has to run before onResume, onDestroy or a done click
     * use it.
     */
    private PLShortVideoTrimmer mShortVideoTrimmer;
    /**
     * Range in milliseconds passed to trim(); nothing here changes it after initView().
     */
    private long mSelectedBeginMs, mSelectedEndMs;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_trim);
    }

    @Override
    public void initView() {
        String videoPath = getIntent().getStringExtra("videoPath");
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, videoPath, Const.TRIM_FILE_PATH);
        mSelectedBeginMs = 0;
        // The end defaults to the whole source length, so the trim keeps the full video.
        mSelectedEndMs = mShortVideoTrimmer.getSrcDurationMs();
        mStartTimeText.setText(formatTime(mSelectedBeginMs));
        mEndTimeText.setText(formatTime(mSelectedEndMs));
        // Shows end minus begin, which here is the full duration.
        mDurationText.setText("时长 " + formatTime(mSelectedEndMs - mSelectedBeginMs));
        mPreview.setVideoPath(videoPath);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback runs only while the activity is in the foreground.
        mPreview.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPreview.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPreview.stopPlayback();
        // Any trim still running is cancelled before the trimmer is destroyed.
        mShortVideoTrimmer.cancelTrim();
        mShortVideoTrimmer.destroy();
    }

    public void onClickBack(View v) {
        onBackPressed();
    }

    public void onClickDone(View v) {
        // The loading message stays up until one of the save callbacks dismisses it.
        SimpleHUD.showLoadingMessage(mContext, "剪辑中...", true);
        // trim() reports through this activity's PLVideoSaveListener methods rather than returning
        // a result.
        mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, this);
    }

    /**
     * Rounds down to whole seconds, for example 125000 ms gives 125 s and "02:05"; an hour or more
     * shows as minutes past 59, such as "61:05".
     */
    private String formatTime(long ms) {
        long s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onSaveVideoSuccess(String path) {
        // The UI work is posted with runOnUiThread, so it runs on the main thread whichever thread
        // delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleHUD.dismiss();
                it = new Intent(mContext, VideoEditActivity.class);
                it.putExtra("path", Const.TRIM_FILE_PATH);
                // The edit screen gets the trimmed file's path, not the original videoPath.
                it.putExtra("type", 2);
                startActivity(it);
            }
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleHUD.dismiss();
                ToastUtils.showShort(mContext, "剪辑失败");
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        // Unlike the other two callbacks, this one dismisses the message directly, without posting
        // to the UI thread.
        SimpleHUD.dismiss();
    }

    @Override
    public void onProgressUpdate(float percentage) {

    }
}
