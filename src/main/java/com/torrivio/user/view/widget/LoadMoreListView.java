/*
 * Acts as its own scroll listener, passes both scroll events on to an OnLoadMoreListener, and asks
 * for more data when scrolling stops with the last row visible. mLoadMore turns the check on, and
 * mLoading blocks repeat requests until loadMoreComplete runs. The owner must therefore call
 * loadMoreComplete after each load, whether it succeeds or fails, or no further requests fire.
 */
package com.torrivio.user.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 上拉加载更多：开启后滚动停在最后一条时回调 onLoadMoreData，直到 loadMoreComplete 前不再回调
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mListener;
    private boolean mLoadMore;
    private boolean mLoading;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Without a listener nothing happens here, the load-more check included.
        if (mListener == null) {
            return;
        }
        mListener.onScrollStateChanged(view, scrollState);
        if (scrollState == SCROLL_STATE_IDLE && mLoadMore && !mLoading
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            // mLoading is set before the callback, so a scroll event that arrives during loading
            // cannot start a second request.
            mLoading = true;
            mListener.onLoadMoreData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mListener != null) {
            mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface OnLoadMoreListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);

        void onLoadMoreData();
    }
}
