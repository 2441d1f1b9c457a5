/*
 * Shows a text button whose background fills from the left in proportion to a progress from 0 to
 * 100. setProgress and setState update the label and the value, then invalidate so onDraw repaints
 * the fill under the text.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that fills with the download progress. States: 0 normal, 1 downloading, 3 finished.
 */
public class DownloadProgressButton extends AppCompatTextView {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_FINISH = 3;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int state = STATE_NORMAL;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        fill.setColor(Color.parseColor("#FFAD17"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped so the fill stays within the view: 150 becomes 100, -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        // The label follows progress only while downloading; in other states the text stays as
        // setState left it.
        if (state == STATE_DOWNLOADING) {
            setText("下载中 " + this.progress + "%");
        }
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        if (state == STATE_DOWNLOADING) {
            setText("下载中 " + progress + "%");
        } else if (state == STATE_FINISH) {
            // Finishing forces a full fill, whatever progress was last reported.
            progress = 100;
            setText("安装");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn before super.onDraw so the text paints over it; width 200 at progress
        // 30 gives a 60 px rectangle.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fill);
        super.onDraw(canvas);
    }
}
