/*
 * Binds each OutpatientSourceBean to one item_self_test row, filling in the disease name, the
 * description and the recommended department. The three views found on inflate are kept in a
 * ViewHolder stored as the row's tag, so a recycled row skips findViewById.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.OutpatientSourceBean;

import java.util.List;

/**
 * 自测结果：疾病名称、描述与推荐科室
 */
public class SelfTestAdapter extends BaseAdapter {

    Context ctx;
    List<OutpatientSourceBean> list;

    public SelfTestAdapter(Context ctx, List<OutpatientSourceBean> list) {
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
        // A new row gets its holder built and tagged here, and the else branch relies on every
        // recycled view having passed through this branch.
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.item_self_test, viewGroup, false);
            holder = new ViewHolder();
            holder.disease_name = (TextView) view.findViewById(R.id.disease_name);
            holder.disease_desc = (TextView) view.findViewById(R.id.disease_desc);
            holder.department_name = (TextView) view.findViewById(R.id.department_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        OutpatientSourceBean bean = list.get(i);
        holder.disease_name.setText(bean.disease_name);
        holder.disease_desc.setText(bean.disease_desc);
        // The department name follows a fixed label, e.g. department "X" shows 推荐科室：X. A null name
        // becomes the text "null" through string concatenation.
        holder.department_name.setText("推荐科室：" + bean.department_name);
        return view;
    }

    private class ViewHolder {
        TextView disease_name, disease_desc, department_name;
    }
}
