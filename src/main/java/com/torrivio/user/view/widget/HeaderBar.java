/*
 * Wraps the shared header_bar views of an activity, or of any root view passed in. The constructor
 * looks up the back image, title, right-hand image and right-hand text once, and setters then
 * change them. The single-argument constructor searches the whole window decor view, so the header
 * must already be in the activity's content when it is built. The right-side setters make their
 * view visible and attach the caller's listener.
 */
package com.torrivio.user.view.widget;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.user.R;

/**
 * 标题栏（layout/header_bar）：返回、标题、右侧图标或文字
 */
public class HeaderBar {

    private final AppCompatActivity mActivity;
    private final ImageView mBackImg;
    private final TextView mTitle;
    private final ImageView mRightImg;
    private final TextView mRightText;

    public HeaderBar(AppCompatActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public HeaderBar(AppCompatActivity activity, View root) {
        mActivity = activity;
        mBackImg = (ImageView) root.findViewById(R.id.back_img);
        mTitle = (TextView) root.findViewById(R.id.header_title);
        mRightImg = (ImageView) root.findViewById(R.id.header_right_img);
        mRightText = (TextView) root.findViewById(R.id.header_right_text);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(@StringRes int title) {
        mTitle.setText(title);
    }

    /**
     * 返回图标，点击关闭当前页面
     */
    public void setDefaultBackIcon() {
        setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity closes the page this header belongs to.
                mActivity.finish();
            }
        });
    }

    /**
     * @param iconRes 调用方都传 -1，即默认图标
     */
    public void setDefaultBackIcon(@DrawableRes int iconRes, View.OnClickListener listener) {
        // iconRes is never read: only visibility and the listener change, so the image from the
        // layout is what shows.
        mBackImg.setVisibility(View.VISIBLE);
        mBackImg.setOnClickListener(listener);
    }

    public void setBackImgInVisible() {
        // INVISIBLE, unlike GONE, keeps the back image's space in the layout.
        mBackImg.setVisibility(View.INVISIBLE);
    }

    public void setRightImage(@DrawableRes int iconRes, View.OnClickListener listener) {
        mRightImg.setImageResource(iconRes);
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setOnClickListener(listener);
    }

    public void setRightText(@StringRes int text, View.OnClickListener listener) {
        setRightText(mActivity.getString(text), listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(listener);
    }
}
