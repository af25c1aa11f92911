/*
 * Generic row-click callback that carries the row position and that row's typed data item.
 */
package com.torrivio.user.view.listener;

/**
 * 列表项点击
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T data);
}
