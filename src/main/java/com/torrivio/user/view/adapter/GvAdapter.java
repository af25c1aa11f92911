/*
 * PagerAdapter over views supplied by the caller: instantiateItem adds the view for a position to
 * the container and returns that view as the page key. destroyItem removes it again, and
 * isViewFromObject matches by identity.
 */
package com.torrivio.user.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页功能宫格的分页，每页是调用方给出的一个 View。
 */
public class GvAdapter extends PagerAdapter {

    List<View> mViews;

    public GvAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A view can have only one parent, so it must be removed before the pager adds it back
        // later.
        container.removeView((View) object);
    }
}
