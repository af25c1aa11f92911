/*
 * Gives each item of a vertical RecyclerView one extra pixel below it and paints a divider there
 * in the shared divider colour. The line starts leftInset pixels past the list's left padding.
 */
package com.torrivio.user.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrivio.user.R;

/**
 * 竖向列表的 1px 分割线，左侧留出 leftInset 像素
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private final int mLeftInset;
    private final Paint mPaint = new Paint();

    public ListViewDecoration(int leftInset) {
        mLeftInset = leftInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item reserves the bottom pixel, the last one included, so a line is also drawn
        // under the final row.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mPaint.setColor(parent.getResources().getColor(R.color.divider_bg_e5e5e5));
        // For example, with 16 px of padding and leftInset 40, each line starts at x = 56.
        int left = parent.getPaddingLeft() + mLeftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + 1, mPaint);
        }
    }
}
