/*
 * Feeds a ViewPager with banner pages whose count is reported as Integer.MAX_VALUE, so the pager
 * can keep paging forward. Each page position is folded onto the real banners with a modulo over
 * the colour table. Pages are plain ImageViews created on demand and removed when the pager
 * releases them, with the view itself serving as the page key.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torrivio.user.R;

/**
 * 首页轮播图。页数取一个很大的值，首页从第300页开始并不断向后翻，
 * position % getActualCount() 即对应的轮播图。
 */
public class MyPagerAdapter extends PagerAdapter {

    /**
     * Background colours of the banners; their number is the real banner count (one dot each).
     */
    private static final int[] BANNER_COLORS = {
            0xff32b06b, 0xff4a90e2, 0xfff5a623, 0xff50e3c2, 0xffbd10e0
    };

    /**
     * Used only to create the page ImageViews.
     */
    Context mContext;

    public MyPagerAdapter(Context context, ViewPager viewPager) {
        mContext = context;
    }

    public int getActualCount() {
        return BANNER_COLORS.length;
    }

    @Override
    public int getCount() {
        // A count this large lets the pager move on almost without end; the real banners repeat
        // every getActualCount() pages.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Maps any page onto a real banner; page 7 with five colours gives 7 % 5 = 2, the third
        // colour.
        imageView.setBackgroundColor(BANNER_COLORS[position % getActualCount()]);
        imageView.setImageResource(R.drawable.banner1);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so removing it undoes the
        // addView made there.
        container.removeView((View) object);
    }
}
