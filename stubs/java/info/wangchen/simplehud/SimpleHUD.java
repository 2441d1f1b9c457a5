/*
 * Only one box is kept, in the static dialog field, so every show closes the previous box first,
 * and an info notice closes itself after 1.5 s only if no other box has replaced it.
 */
package info.wangchen.simplehud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for SimpleHUD: a small dark centred box with a message, either with a spinner until dismiss() or as
 * a short notice that closes itself after a moment. One box at a time.
 */
public class SimpleHUD {
    private static Dialog dialog;

    public static void showLoadingMessage(Context context, String msg, boolean cancelable) {
        show(context, msg, true, cancelable);
    }

    public static void showInfoMessage(Context context, String msg) {
        show(context, msg, false, true);
        final Dialog shown = dialog;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog == shown) {
                dismiss();
            }
        }, 1500);
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // window already gone with its activity
                }
            }
            dialog = null;
        }
    }

    private static void show(Context context, String msg, boolean spinner, boolean cancelable) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        if (spinner) {
            box.addView(new ProgressBar(context));
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        box.addView(text);
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setDimAmount(0f);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(false);
        d.show();
        dialog = d;
    }
}
