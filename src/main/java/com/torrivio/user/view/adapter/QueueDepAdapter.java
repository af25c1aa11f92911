/*
 * Lists the queue of each clinic room in a department: doctor, room, the number now being seen and
 * how many are waiting. Rows keep their TextViews in a tag-stored ViewHolder, and the caller's
 * list is held by reference and must be non-null.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.QueueInformationBean;

import java.util.List;

/**
 * 科室排队信息：医生、诊室、当前就诊号、等候人数
 */
public class QueueDepAdapter extends BaseAdapter {

    Context ctx;
    List<QueueInformationBean> list;

    public QueueDepAdapter(Context ctx, List<QueueInformationBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A new row inflates the layout and stores its holder in the tag; a recycled row only
            // reads the tag back.
            view = LayoutInflater.from(ctx).inflate(R.layout.item_queue_dep, viewGroup, false);
            holder = new ViewHolder();
            holder.doctor_name = (TextView) view.findViewById(R.id.doctor_name);
            holder.clinic_room = (TextView) view.findViewById(R.id.clinic_room);
            holder.current_num = (TextView) view.findViewById(R.id.current_num);
            holder.wait_num = (TextView) view.findViewById(R.id.wait_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        QueueInformationBean bean = list.get(i);
        holder.doctor_name.setText(bean.doctor_name);
        holder.clinic_room.setText(bean.clinic_room);
        // Numbers are framed with labels and units, so current_num 12 and wait_num 5 give
        // "当前就诊：12号" and "等候人数：5人".
        holder.current_num.setText("当前就诊：" + bean.current_num + "号");
        holder.wait_num.setText("等候人数：" + bean.wait_num + "人");
        return view;
    }

    private class ViewHolder {
        TextView doctor_name, clinic_room, current_num, wait_num;
    }
}
