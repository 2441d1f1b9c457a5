/*
 * Pinyin comes from the platform's ICU transliterator only on Android 10 and later; on older
 * versions the text is only upper-cased, so Chinese names fall under "#", whereas indexlib
 * converts Chinese characters to pinyin on every version.
 */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for indexlib's IndexBar: a vertical strip of index letters beside a list. setmSourceDatas works out
 * each row's pinyin and tag and sorts the rows (A-Z, "#" last); touching a letter shows it in the pressed text
 * view and scrolls the list to the first row of that letter (after the header rows).
 */
public class IndexBar extends View {
    private static final List<String> ALL = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private static Transliterator toLatin;

    private final List<String> indexes = new ArrayList<>(ALL);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView pressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    /**
     * Style attributes in attrs are ignored here, so letters are always gray at 12sp; indexlib's
     * IndexBar reads its text size and pressed background from the layout.
     */
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    /** true: show only the letters the rows use; false: always A-Z and "#". */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        if (datas != null) {
            for (BaseIndexPinyinBean bean : datas) {
                String pinyin = pinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
            Collections.sort(datas, (a, b) -> {
                boolean aOther = "#".equals(a.getBaseIndexTag());
                boolean bOther = "#".equals(b.getBaseIndexTag());
                if (aOther != bOther) {
                    return aOther ? 1 : -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            });
        }
        updateIndexes();
        return this;
    }

    private static String pinyin(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii");
            }
            text = toLatin.transliterate(text);
        }
        return text.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private void updateIndexes() {
        indexes.clear();
        if (needRealIndex && sourceDatas != null) {
            for (String letter : ALL) {
                for (BaseIndexPinyinBean bean : sourceDatas) {
                    if (letter.equals(bean.getBaseIndexTag())) {
                        indexes.add(letter);
                        break;
                    }
                }
            }
        } else {
            indexes.addAll(ALL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < indexes.size(); i++) {
            float y = getPaddingTop() + itemHeight * (i + 0.5f);
            canvas.drawText(indexes.get(i), getWidth() / 2f, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (indexes.isEmpty()) {
                    return true;
                }
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
                int i = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                String letter = indexes.get(Math.max(0, Math.min(i, indexes.size() - 1)));
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(VISIBLE);
                    pressedShowTextView.setText(letter);
                }
                scrollTo(letter);
                return true;
            default:
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void scrollTo(String letter) {
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (letter.equals(sourceDatas.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
