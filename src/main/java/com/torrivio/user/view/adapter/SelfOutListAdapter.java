/*
 * Feeds a ListView with one row per OutpatientPayClinicnolistBean, showing the patient name,
 * department, doctor and registration time. getView inflates item_self_outlist only for a new row
 * view. It keeps that view's four TextViews in a ViewHolder stored as the view's tag, so recycled
 * views skip the lookups.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.OutpatientPayClinicnolistBean;

import java.util.List;

public class SelfOutListAdapter extends BaseAdapter{

	Context ctx;
	List<OutpatientPayClinicnolistBean> list;

	public SelfOutListAdapter(Context ctx,List<OutpatientPayClinicnolistBean> list) {
		this.ctx = ctx;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself rather than the bean, so a caller that needs the data must
		// index the list directly.
		return i;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		ViewHolder holder = null;
		// A null view means there is nothing to recycle, so the row is inflated and its views are
		// looked up once.
		if (view == null)
		{
			view =  LayoutInflater.from(ctx).inflate(R.layout.item_self_outlist, null);
			holder = new ViewHolder();

			holder.real_name   = (TextView) view.findViewById(R.id.real_name);
			holder.department_name   = (TextView) view.findViewById(R.id.department_name);
			holder.doctor_name   = (TextView) view.findViewById(R.id.doctor_name);
			holder.registration_time   = (TextView) view.findViewById(R.id.registration_time);

			view.setTag(holder);
		}
		else
			holder = (ViewHolder) view.getTag();

		holder.real_name.setText(list.get(i).real_name);
		holder.department_name.setText(list.get(i).department_name);
		holder.doctor_name.setText(list.get(i).doctor_name);
		holder.registration_time.setText(list.get(i).registration_time);

		return view;
	}
	
	private class ViewHolder
	{
		TextView real_name,department_name,doctor_name,registration_time;
	}
}
