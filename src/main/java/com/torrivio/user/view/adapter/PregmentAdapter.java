/*
 * Lists prenatal check items, each row showing the pregnancy week, check name and check content
 * taken straight from a MotherBean. The caller's list is held by reference and must be non-null,
 * and rows cache their three TextViews in a tag-stored ViewHolder.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.MotherBean;

import java.util.List;

/**
 * 产检项目：孕周、产检名称与内容
 */
public class PregmentAdapter extends BaseAdapter {

    Context ctx;
    List<MotherBean> list;

    public PregmentAdapter(Context ctx, List<MotherBean> list) {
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
        // Inflation and the findViewById lookups happen only for a new row; a recycled row gets
        // its holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.item_pregment, viewGroup, false);
            holder = new ViewHolder();
            holder.check_week = (TextView) view.findViewById(R.id.check_week);
            holder.check_name = (TextView) view.findViewById(R.id.check_name);
            holder.check_content = (TextView) view.findViewById(R.id.check_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // All three texts are overwritten on each bind, so no value from a recycled row survives.
        MotherBean bean = list.get(i);
        holder.check_week.setText(bean.check_week);
        holder.check_name.setText(bean.check_name);
        holder.check_content.setText(bean.check_content);
        return view;
    }

    private class ViewHolder {
        TextView check_week, check_name, check_content;
    }
}
