/*
 * Reserves one pixel to the right of each item in a horizontal RecyclerView and fills it with the
 * divider colour. The line spans the list's height inside its vertical padding.
 */
package com.torrivio.user.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrivio.user.R;

/**
 * 横向列表的 1px 竖分割线
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();

    public RecyclerViewDecoration(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.divider_bg_e5e5e5));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item reserves the pixel, the last one included, so the final item also gets a line
        // on its right.
        outRect.set(0, 0, 1, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // The line starts at the child's right edge, which is exactly the pixel getItemOffsets
            // left free.
            int left = parent.getChildAt(i).getRight();
            c.drawRect(left, top, left + 1, bottom, mPaint);
        }
    }
}
