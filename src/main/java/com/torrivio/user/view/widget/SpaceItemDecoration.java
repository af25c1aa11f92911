/*
 * An item decoration that puts a fixed gap above each item in a RecyclerView.
 */
package com.torrivio.user.view.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目上方留出 space 像素的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, so the first item also gets a gap above it, and the gap
        // between two items is space pixels rather than twice that.
        outRect.set(0, mSpace, 0, 0);
    }
}
