/*
 * Inflates fragment_sys_message and does nothing else: no data is loaded and no views are bound,
 * so the page shows only what the layout itself holds.
 */
package com.torrivio.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrivio.user.R;

/**
 * 消息-系统消息页。服务端没有系统消息接口，页面只显示空提示。
 */
public class SysMessageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sys_message, container, false);
    }
}
