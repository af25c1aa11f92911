/*
 * Grid adapter for a fixed set of nine home entries, drawn from two parallel arrays that share one
 * index. getItem returns the entry's name, and getView shows that name under a circle carrying its
 * first character.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;

/**
 * 首页功能宫格。顺序与 HomeFragment 中按 position 跳转的顺序一致。
 */
public class HomeGvAdapter extends BaseAdapter {

    private static final String[] NAMES = {
            "预约挂号", "自助缴费", "一卡通",
            "缴费记录", "检查报告", "体检报告",
            "智能导诊", "出院记录", "出诊表"
    };

    /**
     * Must be as long as NAMES, because getView reads both arrays with the same position. The
     * ninth entry reuses the first background.
     */
    private static final int[] ICONS = {
            R.drawable.shape_circle_image1, R.drawable.shape_circle_image2, R.drawable.shape_circle_image3,
            R.drawable.shape_circle_image4, R.drawable.shape_circle_image5, R.drawable.shape_circle_image6,
            R.drawable.shape_circle_image7, R.drawable.shape_circle_image8, R.drawable.shape_circle_image1
    };

    private Context context;

    public HomeGvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // NAMES alone sets the count, so an entry added there needs a matching icon.
        return NAMES.length;
    }

    @Override
    public Object getItem(int i) {
        return NAMES[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_home_gv, viewGroup, false);
            holder = new ViewHolder();
            holder.icon = (TextView) view.findViewById(R.id.tv_home_icon);
            holder.name = (TextView) view.findViewById(R.id.tv_home_name);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        holder.icon.setBackgroundResource(ICONS[i]);
        // The icon text is the name's first character, so "预约挂号" shows "预" on its circle.
        holder.icon.setText(NAMES[i].substring(0, 1));
        holder.name.setText(NAMES[i]);
        return view;
    }

    private class ViewHolder {
        TextView icon;
        TextView name;
    }
}
