/*
 * A title-less dialog that shows time slots in a three-column grid, built from the currently
 * selected slot and the list passed in. A tap on a slot goes straight to the caller's listener,
 * and the dialog does not close itself.
 */
package com.torrivio.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.torrivio.user.R;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.view.adapter.VisitTimeAdapter;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 选择就诊时间段（layout/dialog_select_visit_time），有号的时间段点击后回调，由调用方关闭
 */
public class SelectVisitTimeDialog extends Dialog {

    public SelectVisitTimeDialog(Context context, String selectedVisitTime, List<VisitTimeBean> list,
                                 OnItemClickListener<VisitTimeBean> listener) {
        super(context);
        // Must run before setContentView, because Android refuses window features requested after
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_visit_time);
        VisitTimeAdapter adapter = new VisitTimeAdapter(selectedVisitTime, list);
        adapter.setOnItemClickListener(listener);
        RecyclerView timeList = (RecyclerView) findViewById(R.id.rv_visit_time);
        // Three columns, so for example seven slots fill two full rows and leave one slot on a
        // third row.
        timeList.setLayoutManager(new GridLayoutManager(context, 3));
        timeList.setAdapter(adapter);
    }
}
