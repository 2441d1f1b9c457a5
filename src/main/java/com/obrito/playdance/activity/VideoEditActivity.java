/*
 * Turns the video at the "path" extra into a cover image: the frame at time zero is saved as a
 * JPEG at a fixed path and shown, and the next button opens the publish screen with the video path
 * and that cover path. If the cover cannot be made at load, the next button tries again and shows
 * a toast if it fails a second time.
 */
package com.obrito.playdance.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrito.playdance.R;
import com.obrito.playdance.base.BaseActivity;
import com.obrito.playdance.okhttp.Const;
import com.obrito.playdance.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 视频编辑：取视频首帧作为封面存到 Const.IMAGE_FILE_PATH，下一步带 "path" 和 "imagePath" 进入发布页。
 */
public class VideoEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Video file path from the launching intent; saveCover() reads it, and it is passed on
     * unchanged to the publish screen.
     */
    private String path;
    /**
     * True once a cover JPEG has been written for this screen, so repeated taps on next do not
     * redo the extraction.
     */
    private boolean coverSaved;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_edit);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");
        ((TextView) findViewById(R.id.tv_title)).setText("编辑");
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.tv_video_edit_next).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The preview is loaded from the file just written, so it shows only when the save
        // succeeded.
        coverSaved = saveCover();
        if (coverSaved) {
            ((ImageView) findViewById(R.id.iv_video_edit_cover)).setImageBitmap(BitmapFactory.decodeFile(Const.IMAGE_FILE_PATH));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_video_edit_next:
                // If the cover already exists, the first test is false and no save runs. Otherwise
                // saveCover() runs again and its result is stored: false shows the toast and stays
                // here, true falls through to the intent.
                if (!coverSaved && !(coverSaved = saveCover())) {
                    ToastUtils.showShort(mContext, "封面生成失败");
                    return;
                }
                it = new Intent(mContext, VideoPublishActivity.class);
                it.putExtra("path", path);
                // Every cover goes to the same path, so each new cover replaces the previous file.
                it.putExtra("imagePath", Const.IMAGE_FILE_PATH);
                startActivity(it);
                break;
        }
    }

    /**
     * Writes the first frame of the video as the cover JPEG.
     */
    private boolean saveCover() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Time 0 asks for the frame at the start of the video; a null frame means none could
            // be read and counts as failure.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return false;
            }
            File file = new File(Const.IMAGE_FILE_PATH);
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // Compresses at JPEG quality 90 out of 100.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
