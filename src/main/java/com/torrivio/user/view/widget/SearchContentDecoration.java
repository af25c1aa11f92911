/*
 * Draws group headers for a RecyclerView whose items the callback assigns to groups. An item
 * starts a group when it is first or when its group id differs from the previous item's.
 * getItemOffsets reserves a header band above each such item, and onDraw paints the band in light
 * grey with the group title centred vertically. Groups are judged only by adjacency, so a group's
 * items must be contiguous to share one header.
 */
package com.torrivio.user.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 搜索结果分组标题：每组第一条上方画出组名
 */
public class SearchContentDecoration extends RecyclerView.ItemDecoration {

    private final DecorationCallback mCallback;
    private final int mHeaderHeight;
    private final int mTextLeft;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SearchContentDecoration(Context context, DecorationCallback callback) {
        mCallback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes convert from dp and sp to pixels: at density 2 the header is 60 px tall and the
        // text starts 30 px in.
        mHeaderHeight = (int) (30 * density);
        mTextLeft = (int) (15 * density);
        mBgPaint.setColor(0xfff5f5f5);
        mTextPaint.setColor(0xff999999);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean isGroupFirst(int pos) {
        return pos == 0 || mCallback.getGroupId(pos - 1) != mCallback.getGroupId(pos);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views with NO_POSITION, such as ones being removed, get no header space.
        outRect.set(0, pos != RecyclerView.NO_POSITION && isGroupFirst(pos) ? mHeaderHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || !isGroupFirst(pos)) {
                continue;
            }
            String title = mCallback.getGroupTitle(pos);
            // The band fills the offset area directly above the child, from top - mHeaderHeight
            // down to top.
            int bottom = child.getTop();
            c.drawRect(left, bottom - mHeaderHeight, right, bottom, mBgPaint);
            if (title != null) {
                // The baseline centres the text: take the middle of the band, then subtract half
                // of ascent plus descent. Ascent is negative, so the baseline lands below the
                // middle.
                float baseline = bottom - mHeaderHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
                c.drawText(title, left + mTextLeft, baseline, mTextPaint);
            }
        }
    }

    public interface DecorationCallback {
        String getGroupTitle(int pos);

        int getGroupId(int pos);
    }
}
