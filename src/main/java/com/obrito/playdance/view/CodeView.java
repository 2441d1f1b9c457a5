/*
 * Shows a six-box code entry over an invisible number field. The field holds the real text, and
 * each change copies digit i into box i; at full length it hands the code to the listener. The
 * field is laid over the boxes at full size, so it takes the taps and the keyboard, while its
 * text, cursor and background are hidden and only the boxes show.
 */
package com.obrito.playdance.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of a 6-digit code (verification code or pay password): one box per digit over a hidden
 * number field. When the sixth digit is entered the whole code goes to OnInputFinishListener.
 */
public class CodeView extends FrameLayout {
    public static final int LENGTH = 6;
    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishListener listener;

    public interface OnInputFinishListener {
        void onFinish(String code);
    }

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke((int) density, Color.parseColor("#CCCCCC"));
            bg.setCornerRadius(4 * density);
            box.setBackground(bg);
            // Width 0 with weight 1 splits the row evenly among the six boxes, each 44 dp tall
            // with 4 dp on each side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops typing after the sixth digit.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so a deletion clears the box it leaves;
                // for "123", boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are blank.
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires each time the text reaches six characters, including after a delete and
                // retype, so the listener may be called more than once.
                if (s.length() == LENGTH && listener != null) {
                    listener.onFinish(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setmInputListener(OnInputFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the entered digits ("" clears them); a full code is reported like a typed one.
     */
    public void setText(String text) {
        input.setText(text == null ? "" : text);
        // Moves the cursor to the end so that typing or deleting goes on from the last digit.
        input.setSelection(input.length());
    }
}
