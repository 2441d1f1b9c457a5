/*
 * Builds a confirm dialog's layout in code instead of from a layout resource: a white rounded card
 * with a title, the content and a right-aligned button row. Title and content travel as arguments,
 * so they survive recreation. The listener is a plain field, so it is lost if the dialog is
 * recreated, and confirm then only closes.
 */
package com.obrito.playdance.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

/**
 * A confirm dialog: title, content, 取消 and 确定. 确定 calls the listener and closes; 取消 only
 * closes. Its view is built in code.
 */
public class NoticeNiceDialog extends BaseNiceDialog {
    private OnDialogListener listener;

    public interface OnDialogListener {
        void onClickConfirm();
    }

    public static NoticeNiceDialog newInstance(String title, String content) {
        NoticeNiceDialog dialog = new NoticeNiceDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public NoticeNiceDialog setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int intLayoutId() {
        // 0 because the layout comes from the onCreateView override below rather than from a
        // resource.
        return 0;
    }

    /**
     * Nothing to bind, since the buttons are wired in onCreateView.
     */
    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments show empty texts. A missing key inside present arguments gives null,
        // which TextView shows as empty.
        String title = args == null ? "" : args.getString("title");
        String content = args == null ? "" : args.getString("content");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        // The bottom padding is smaller because the buttons bring their own 10dp vertical padding.
        root.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));

        root.addView(text(title, 17, Color.parseColor("#333333")));
        TextView contentView = text(content, 14, Color.parseColor("#666666"));
        contentView.setPadding(0, dp(12), 0, dp(16));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = text("取消", 15, Color.parseColor("#999999"));
        TextView confirm = text("确定", 15, Color.parseColor("#FFAD17"));
        cancel.setPadding(pad, dp(10), pad, dp(10));
        confirm.setPadding(pad, dp(10), pad, dp(10));
        cancel.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, so it can still use the dialog's state. With no
        // listener, confirm acts like cancel.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickConfirm();
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        return root;
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int dp) {
        // Converts dp to pixels, adding 0.5 to round to the nearest pixel: 20dp at density 2.75
        // gives 55.5, stored as 55.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
