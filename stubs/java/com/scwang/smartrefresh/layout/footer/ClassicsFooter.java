package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout 1.x ClassicsFooter: the text row shown below the content while pulling up
 * and loading more, or telling that there is no more data.
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("上拉加载更多");
    }

    /** Shows the state: 0 pulling, 1 release to load, 2 loading, 3 finished, 4 no more data. */
    public void onState(int state) {
        switch (state) {
            case 0:
                setText("上拉加载更多");
                break;
            case 1:
                setText("释放立即加载");
                break;
            case 2:
                setText("正在加载...");
                break;
            case 3:
                setText("加载完成");
                break;
            default:
                setText("没有更多数据了");
                break;
        }
    }
}
