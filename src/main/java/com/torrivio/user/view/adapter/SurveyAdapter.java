/*
 * Shows lab-test result rows in a ListView, one per TestReportItemBean, with the test name, the
 * result and a labelled reference value. Rows whose resultLev marks the value as low or high get
 * red text and a fall or rise arrow. Any other level gets the default text colour and a hidden
 * arrow. Recycled row views keep their widgets in a ViewHolder tag.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.TestReportItemBean;

import java.util.List;

/**
 * 检验报告
 */

public class SurveyAdapter extends BaseAdapter {

	private Context context;
	List<TestReportItemBean> list;
	public SurveyAdapter(Context context,List<TestReportItemBean> list)
	{
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null)
		{
			view =  LayoutInflater.from(context).inflate(R.layout.item_survey, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) view.findViewById(R.id.report_name);
			holder.txtResult   = (TextView) view.findViewById(R.id.remain_number);
			holder.txtReference   = (TextView) view.findViewById(R.id.user_work_number);
			holder.index = (ImageView) view.findViewById(R.id.index);
			view.setTag(holder);
		}
		else
			holder = (ViewHolder) view.getTag();

		TestReportItemBean itemBean=list.get(i);
		holder.txtName.setText(itemBean.inspect_content);
		holder.txtResult.setText(itemBean.inspect_result);
		holder.txtReference.setText("参考值："+itemBean.reference);
		// Visibility and both colours are set on every bind because a recycled view may still
		// carry the arrow or the colours of another row.
		holder.index.setVisibility(View.VISIBLE);


		//偏高偏低红色，正常默认色
		holder.txtName.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));
		holder.txtResult.setTextColor(context.getResources().getColor(R.color.tx_color_red_fb6e52));

		//偏低
		if(itemBean.resultLev.equals("偏低")){
			holder.index.setBackground(context.getResources().getDrawable(R.drawable.index_fell));
		}else if(itemBean.resultLev.equals("偏高")){
			holder.index.setBackground(context.getResources().getDrawable(R.drawable.index_rise));
		}else{
			// INVISIBLE, unlike GONE, still reserves the arrow's space in the layout.
			holder.index.setVisibility(View.INVISIBLE);

			holder.txtName.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
			holder.txtResult.setTextColor(context.getResources().getColor(R.color.tx_color_333333));

		}





		return view;
	}

	private class ViewHolder
	{
		TextView txtName;
		TextView txtResult;
		TextView txtReference;
		ImageView index;//右侧偏高偏低的箭头
	}
}
