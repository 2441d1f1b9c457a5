/*
 * Unlike the library's picker, show and dismiss attach and detach the panel at once, with no
 * slide-in or slide-out animation.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: a panel at the bottom of the decor view, over a dimmed
 * backdrop, with up to three linked wheels (the second column lists the entries of the first column's choice,
 * the third those of the first two), "取消" and "确定". Confirm reports the chosen indexes to the listener and
 * closes; cancel or a tap on the backdrop closes.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final ViewGroup decorView;
    private final int[] selected;
    private final WheelView[] wheels = new WheelView[3];
    private final FrameLayout root;
    private List<T> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, ViewGroup decorView,
                             int dividerColor, int textColorCenter, int textSize, float lineSpacing, int[] selected) {
        this.context = context;
        this.listener = listener;
        this.decorView = decorView;
        this.selected = selected;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", v -> dismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = button("确定", this::confirm);
        confirm.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);
        LinearLayout columns = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setDividerColor(dividerColor);
            wheel.setTextColorCenter(textColorCenter);
            wheel.setTextSize(textSize);
            wheel.setLineSpacingMultiplier(lineSpacing);
            wheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnItemSelectedListener(index -> {
            fillColumn(1, 0);
            fillColumn(2, 0);
        });
        wheels[1].setOnItemSelectedListener(index -> fillColumn(2, 0));
        panel.addView(columns);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String text, View.OnClickListener onClick) {
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(onClick);
        return view;
    }

    public void setPicker(List<T> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1));
        wheels[0].setCurrentItem(selected[0]);
        fillColumn(1, selected[1]);
        fillColumn(2, selected[2]);
    }

    /** Shows in column (1 or 2) the entries belonging to the choices of the columns before it. */
    private void fillColumn(int column, int current) {
        List<?> items = null;
        int o1 = wheels[0].getCurrentItem();
        if (column == 1 && options2 != null && o1 < options2.size()) {
            items = options2.get(o1);
        } else if (column == 2 && options3 != null && o1 < options3.size()) {
            List<? extends List<?>> byCity = options3.get(o1);
            int o2 = wheels[1].getCurrentItem();
            items = o2 < byCity.size() ? byCity.get(o2) : null;
        }
        wheels[column].setVisibility(column == 1 && options2 == null || column == 2 && options3 == null ? View.GONE : View.VISIBLE);
        wheels[column].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[column].setCurrentItem(current);
    }

    public void show() {
        ViewGroup parent = decorView;
        if (parent == null && context instanceof Activity) {
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        if (parent != null && root.getParent() == null) {
            parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private void confirm(View v) {
        if (listener != null && options1 != null && !options1.isEmpty()) {
            listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), v);
        }
        dismiss();
    }
}
