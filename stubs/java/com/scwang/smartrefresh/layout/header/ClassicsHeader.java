package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout 1.x ClassicsHeader: the text row shown above the content while pulling down
 * and refreshing.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("下拉可以刷新");
    }

    /** Shows the state: 0 pulling, 1 release to refresh, 2 refreshing, 3 finished. */
    public void onState(int state) {
        switch (state) {
            case 0:
                setText("下拉可以刷新");
                break;
            case 1:
                setText("释放立即刷新");
                break;
            case 2:
                setText("正在刷新...");
                break;
            default:
                setText("刷新完成");
                break;
        }
    }
}
