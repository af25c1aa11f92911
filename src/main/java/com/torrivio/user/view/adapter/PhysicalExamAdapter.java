/*
 * Shows the items of a physical exam report: content, department, result and reference range, with
 * abnormal results in red and a rise or fall arrow for high or low levels. isAbnormal is public
 * and static, so other code can apply the same rule without an adapter. Rows use a tag-stored
 * ViewHolder, and colour and arrow state are written on every bind so a recycled row doesn't keep
 * an earlier item's look.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.PhysicalDetailBean;

import java.util.List;

/**
 * 体检明细项：检查项目、科室、结果、参考值；异常结果红色，偏高/偏低带箭头。
 */
public class PhysicalExamAdapter extends BaseAdapter {

    Context ctx;
    List<PhysicalDetailBean> list;

    public PhysicalExamAdapter(Context ctx, List<PhysicalDetailBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    /**
     * Any level other than 正常 (偏高, 偏低, or another word the report uses) is abnormal.
     */
    public static boolean isAbnormal(PhysicalDetailBean item) {
        // Null or empty counts as normal; 偏高 and 阳性 are abnormal, while 正常 and "" are not.
        return !TextUtils.isEmpty(item.resultLev) && !"正常".equals(item.resultLev);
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
        // Only a new row inflates and looks up its views; a recycled row takes the holder from its
        // tag.
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.item_physical_exam, viewGroup, false);
            holder = new ViewHolder();
            holder.inspect_content = (TextView) view.findViewById(R.id.inspect_content);
            holder.department_name = (TextView) view.findViewById(R.id.department_name);
            holder.inspect_result = (TextView) view.findViewById(R.id.inspect_result);
            holder.reference = (TextView) view.findViewById(R.id.reference);
            holder.index = (ImageView) view.findViewById(R.id.index);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PhysicalDetailBean item = list.get(i);
        holder.inspect_content.setText(item.inspect_content);
        holder.department_name.setText(item.department_name);
        holder.inspect_result.setText(item.inspect_result);
        // A null reference shows the label alone rather than the word null.
        holder.reference.setText("参考值：" + (item.reference == null ? "" : item.reference));

        // Only content and result take the abnormal colour; department and reference keep the
        // layout's colour.
        int color = ctx.getResources().getColor(isAbnormal(item) ? R.color.tx_color_red_fb6e52 : R.color.tx_color_333333);
        holder.inspect_content.setTextColor(color);
        holder.inspect_result.setTextColor(color);
        // INVISIBLE keeps the arrow's space, so rows line up whatever the level.
        if ("偏高".equals(item.resultLev)) {
            holder.index.setImageResource(R.drawable.index_rise);
            holder.index.setVisibility(View.VISIBLE);
        } else if ("偏低".equals(item.resultLev)) {
            holder.index.setImageResource(R.drawable.index_fell);
            holder.index.setVisibility(View.VISIBLE);
        } else {
            // Any other level, including an abnormal one such as 阳性, leaves the red text but no
            // arrow.
            holder.index.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private class ViewHolder {
        TextView inspect_content, department_name, inspect_result, reference;
        ImageView index;
    }
}
