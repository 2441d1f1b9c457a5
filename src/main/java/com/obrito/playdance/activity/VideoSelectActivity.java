/*
 * Lets the user pick local media from a four-column grid, collects the picks in a horizontal strip
 * and shows their running length as minutes and seconds. Media arrives through the MediaUtils
 * callback and is posted to the UI thread before the grid adapter is created or extended. Tapping
 * an item appends it to the chosen adapter and adds its length, and an EventBus MediaFile event
 * subtracts that length again. Next sends a single chosen file straight to VideoTrimActivity; two
 * or more are first joined by the Qiniu short-video composer behind a cancellable progress dialog,
 * and the joined file's path is passed on instead.
 */
package com.obrito.playdance.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrito.playdance.R;
import com.obrito.playdance.adapter.MediaFileAdapter;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.bean.MediaFile;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.util.MediaUtils;
import com.obrito.playdance.util.RecordSettings;
import com.obrito.playdance.util.ToastUtils;
import com.obrito.playdance.view.CustomProgressDialog;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSelectActivity extends BaseActivity implements MediaFileAdapter.OnItemClickListener{

    public static final int GRID_ITEM_COUNT = 4;

    @BindView(R.id.rv_video_select)
    RecyclerView mMediaRecyclerView;
    @BindView(R.id.rv_video_selected)
    RecyclerView mMediaChosenView;
    @BindView(R.id.tv_videoselect_time)
    TextView tv_videoselect_time;

    private MediaFileAdapter mMediaFileAdapter;
    private MediaFileAdapter mMediaChosenAdapter;

    private PLShortVideoComposer mShortVideoComposer;
    private CustomProgressDialog mProcessingDialog;

    /**
     * Kept in whole seconds: each file's duration is divided by 1000 with the remainder dropped,
     * so 2500 adds 2.
     */
    private int time; //已经选择视频的时长
    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_select);
    }

    @Override
    public void initView() {
        mMediaRecyclerView.setLayoutManager(new GridLayoutManager(this, GRID_ITEM_COUNT));
        mMediaChosenView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initData() {
        getLocalMedia();
    }

    private void getLocalMedia() {
        MediaUtils.getLocalMedia(getApplicationContext(), 1, new MediaUtils.LocalMediaCallback() {
            @Override
            public void onLocalMediaFileUpdate(final List<MediaFile> mediaFiles) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback may fire more than once; the first batch creates the grid
                        // adapter and later batches are appended to it.
                        if (mMediaFileAdapter == null) {
                            mMediaFileAdapter = new MediaFileAdapter(VideoSelectActivity.this, 0, mediaFiles);
                            mMediaFileAdapter.setOnItemClickListener(VideoSelectActivity.this);
                            mMediaRecyclerView.setAdapter(mMediaFileAdapter);
                        } else {
                            mMediaFileAdapter.addMediaFiles(mediaFiles);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onMediaItemClicked(MediaFile file, int position) {
        // The chosen strip's adapter is created on the first tap, so it stays null until something
        // is picked, which onClickNext checks for.
        if (mMediaChosenAdapter == null) {
            mMediaChosenAdapter = new MediaFileAdapter(this, 1);
            mMediaChosenView.setAdapter(mMediaChosenAdapter);
        }
        mMediaChosenAdapter.addMediaFile(file);
        time+=file.getDuration()/1000;
        // Shown as minutes and seconds with a full-width colon and no zero padding: 75 seconds
        // gives 1：15 and 65 gives 1：5; under a minute the minutes part is a literal 0, so 42 gives
        // 0：42.
        if (time >= 60){
            tv_videoselect_time.setText( (time/60) + "：" +(time%60));
        }else {
            tv_videoselect_time.setText("0：" +(time%60));
        }
        // Scrolls to the newly appended item, which is last in the chosen list.
        mMediaChosenView.smoothScrollToPosition(mMediaChosenAdapter.getMediaFiles().size() - 1);
    }

    //移除已选视频时减去其时长
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(MediaFile file) {
        // ThreadMode.MAIN lets this update the label directly; under a minute the prefix here is
        // 00 rather than 0, so leaving 9 seconds shows 00：9, while 60 or more uses the same format
        // as the tap handler.
        time-=file.getDuration()/1000;
        if (time >= 60){
            tv_videoselect_time.setText( (time/60) + "：" +(time%60));
        }else {
            tv_videoselect_time.setText("00：" +time);
        }
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    public void onClickNext(View view) {
        // When nothing has been chosen (no adapter, no list or an empty list), the method only
        // shows a toast asking the user to pick media.
        if (mMediaChosenAdapter == null || mMediaChosenAdapter.getMediaFiles() == null || mMediaChosenAdapter.getMediaFiles().isEmpty()) {
            ToastUtils.showShort(mContext,"请选择媒体文件！");
            return;
        }
        // A single file needs no joining, so its own path goes to the trim screen under the
        // videoPath key.
        if (mMediaChosenAdapter.getMediaFiles().size() == 1) {
            Intent it = new Intent(mContext, VideoTrimActivity.class);
            it.putExtra("videoPath",mMediaChosenAdapter.getMediaFiles().get(0).getPath());
            startActivity(it);
            return;
        }
        if (mMediaChosenAdapter.getMediaFiles().size() > 1) {
            composeMediaFiles();
            return;
        }
    }

    private void composeMediaFiles() {
        // The composer and the dialog are created once and reused on later Next taps; the dialog's
        // cancel listener aborts a running compose through that same composer.
        if (mShortVideoComposer == null) {
            mShortVideoComposer = new PLShortVideoComposer(this);
        }
        if (mProcessingDialog == null) {
            mProcessingDialog = new CustomProgressDialog(this);
            mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mShortVideoComposer.cancelComposeVideos();
                }
            });
        }

        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        // Encoding size and bitrate are taken from fixed positions in the RecordSettings tables.
        videoEncodeSetting.setEncodingSizeLevel(RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[14]);
        videoEncodeSetting.setEncodingBitrate(RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[6]);

        List<String> composeSourceList = new ArrayList<>();
        // Sources are joined in the order they were chosen, as the chosen adapter holds them.
        for (MediaFile mediaFile : mMediaChosenAdapter.getMediaFiles()) {
            composeSourceList.add(mediaFile.getPath());
        }

        // composeVideos reports whether joining started, and the dialog is shown only in that
        // case; the listener below closes it, and the output is written to
        // Const.COMPOSE_FILE_PATH.
        if (mShortVideoComposer.composeVideos(composeSourceList, Const.COMPOSE_FILE_PATH,videoEncodeSetting,mVideoSaveListener)) {
            mProcessingDialog.show();
        } else {
            ToastUtils.showShort(mContext,"开始拼接失败！");
        }
    }

    /**
     * Receives the composer's results; the failure and progress callbacks are posted to the UI
     * thread before they touch the dialog.
     */
    private PLVideoSaveListener mVideoSaveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(String path) {
            mProcessingDialog.dismiss();
            // The trim screen gets the composed file's path under the same videoPath key used for
            // a single file.
            Intent it = new Intent(mContext, VideoTrimActivity.class);
            it.putExtra("videoPath",path);
            startActivity(it);
        }

        @Override
        public void onSaveVideoFailed(final int errorCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProcessingDialog.dismiss();
                    ToastUtils.showShort(mContext,"errorCode: " + errorCode);
                }
            });
        }

        @Override
        public void onSaveVideoCanceled() {
            mProcessingDialog.dismiss();
        }

        @Override
        public void onProgressUpdate(final float percentage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress arrives as a fraction and is scaled to a whole percent, so 0.375
                    // becomes 37.
                    mProcessingDialog.setProgress((int) (percentage * 100));
                }
            });
        }
    };

    /**
     * Builds a video entry for composition with a 1000 ms transition.
     */
    private PLComposeItem createVideoItem(String path) {
        PLComposeItem videoItem = new PLComposeItem(path);
        videoItem.setItemType(PLComposeItem.ItemType.VIDEO);
        videoItem.setTransitionTimeMs(1000);
        return videoItem;
    }

    /**
     * Builds an image entry that is shown for 5000 ms with a 1000 ms transition.
     */
    private PLComposeItem createImageItem(String path) {
        PLComposeItem imageItem = new PLComposeItem(path);
        imageItem.setItemType(PLComposeItem.ItemType.IMAGE);
        imageItem.setDurationMs(5000);
        imageItem.setTransitionTimeMs(1000);
        return imageItem;
    }
}
