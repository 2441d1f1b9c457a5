/*
 * Lays out a centred box with 20 dp padding and 8 dp corners, holding a spinner above a white
 * percent label.
 */
package com.obrito.playdance.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading box: a spinner, and the percent once setProgress is called. Built in code.
 */
public class CustomProgressDialog extends Dialog {
    private final TextView tvProgress;

    public CustomProgressDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.WHITE);
        // GONE keeps the label out of the layout, so the spinner alone is centred until progress
        // is first set.
        tvProgress.setVisibility(TextView.GONE);
        box.addView(tvProgress);
        setContentView(box);
        // Taps outside do not dismiss the dialog; the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background removes the default dialog frame so that only the
            // rounded box shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * @param percent 0 to 100
     */
    public void setProgress(int percent) {
        tvProgress.setVisibility(TextView.VISIBLE);
        // The value is shown as given, e.g. 42 becomes "42%"; because this changes a view, it must
        // run on the UI thread.
        tvProgress.setText(percent + "%");
    }
}
