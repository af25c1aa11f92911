/*
 * Finds the search header's back image, input field and clear image in the activity once, at
 * construction, so the activity's content view must be set first. It then offers small setters
 * that attach listeners, change the hint and text, and toggle the clear image. Showing or hiding
 * that image is left to the caller, for example from a TextWatcher added here.
 */
package com.torrivio.user.view.widget;

import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.torrivio.user.R;

/**
 * 搜索标题栏（layout/search_header_bar）：返回、输入框、清空按钮
 */
public class SearchHeaderBar {

    private final AppCompatActivity mActivity;
    private final ImageView mBackImg;
    private final EditText mSearchEdit;
    private final ImageView mClearImg;

    public SearchHeaderBar(AppCompatActivity activity) {
        mActivity = activity;
        mBackImg = (ImageView) activity.findViewById(R.id.back_img);
        mSearchEdit = (EditText) activity.findViewById(R.id.search_edit);
        mClearImg = (ImageView) activity.findViewById(R.id.iv_search_clear);
    }

    /**
     * 返回图标，点击关闭当前页面
     */
    public void setDefaultBackIcon() {
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    public void setHintText(String hint) {
        mSearchEdit.setHint(hint);
    }

    public void setDeleteClickListener(View.OnClickListener listener) {
        // This only attaches the listener, so clearing the text is up to the caller.
        mClearImg.setOnClickListener(listener);
    }

    /**
     * 设置搜索内容，会触发已添加的 TextWatcher
     */
    public void setSearchContent(String content) {
        mSearchEdit.setText(content);
        // Moves the cursor to the end of the new text so that typing continues after it.
        mSearchEdit.setSelection(mSearchEdit.length());
    }

    public String getSearchContent() {
        return mSearchEdit.getText().toString();
    }

    public void addTextWatcher(TextWatcher watcher) {
        mSearchEdit.addTextChangedListener(watcher);
    }

    public void showClearBtn() {
        mClearImg.setVisibility(View.VISIBLE);
    }

    public void hideClearBtn() {
        mClearImg.setVisibility(View.GONE);
    }
}
