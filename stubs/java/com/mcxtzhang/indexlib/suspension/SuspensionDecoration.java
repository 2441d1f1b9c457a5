package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Stand-in for indexlib's SuspensionDecoration: a title band with the letter (the row's tag) above the first
 * row of each letter group, and the current group's band pinned at the top of the list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> datas;
    private int headerViewCount;
    private final int titleHeight;
    private final int textPadding;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        textPadding = (int) (15 * density);
        bgPaint.setColor(0xFFEEEEEE);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    private String tagAt(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position).getBaseIndexTag();
    }

    /** True when the row at this data position starts a letter group. */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerViewCount;
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerViewCount;
            if (startsGroup(position)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, bottom - titleHeight, tagAt(position));
            }
        }
    }

    /**
     * The pinned band always stays at the list's top padding; indexlib's decoration instead pushes
     * it up as the next group's band reaches it.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0)) - headerViewCount;
        String tag = tagAt(position);
        if (tag != null) {
            drawTitle(c, parent, parent.getPaddingTop(), tag);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bgPaint);
        float baseline = top + titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        c.drawText(tag, parent.getPaddingLeft() + textPadding, baseline, textPaint);
    }
}
