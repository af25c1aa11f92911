/*
 * ListView adapter for doctors. Each row shows the doctor's details and a run of tappable session
 * entries for that doctor. getView reuses the row through the ViewHolder stored as the view's tag,
 * fills in the text and loads the photo with Glide, then clears and rebuilds the session entries
 * from specialScheduleList on every bind. A tap on a session sends the doctor's row position and
 * that session to the listener set by setOnItemClickListener. Time labels come from
 * ScheduleListAdapter.getClinicTimeName.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 按日期挂号的医生列表：医生信息及当天的出诊时段。
 * 点击时段回调 onItemClick(医生的位置, 该时段)。
 */
public class DoctorAdapter extends BaseAdapter {

	private Context context;
	List<DepartmentDoctorScheduleInfoBean> list;
	/**
	 * Optional; while it is null, session taps do nothing.
	 */
	OnItemClickListener<DepartmentCommonScheduleDetailBean> mListener;

	/**
	 * The list is kept by reference; callers refill it and notify.
	 */
	public DoctorAdapter(Context context, List<DepartmentDoctorScheduleInfoBean> list) {
		this.context = context;
		this.list = list;
	}

	public void setOnItemClickListener(OnItemClickListener<DepartmentCommonScheduleDetailBean> listener) {
		mListener = listener;
	}

	@Override
	public int getCount() {
		// Assumes the list is not null, since it is read without a check.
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_doctor_schedule, viewGroup, false);
			holder = new ViewHolder();
			holder.photo = (ImageView) view.findViewById(R.id.iv_doctor_photo);
			holder.name = (TextView) view.findViewById(R.id.tv_doctor_name);
			holder.title = (TextView) view.findViewById(R.id.tv_doctor_title);
			holder.specialty = (TextView) view.findViewById(R.id.tv_doctor_specialty);
			holder.sessions = (LinearLayout) view.findViewById(R.id.ll_doctor_sessions);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		DepartmentDoctorScheduleInfoBean doctor = list.get(position);
		holder.name.setText(doctor.doctor_name);
		holder.title.setText(doctor.cli_job_title);
		holder.specialty.setText("擅长：" + (TextUtils.isEmpty(doctor.doctor_specialty) ? "暂无" : doctor.doctor_specialty));
		// A null photo becomes an empty string before loading, and the placeholder shows in the
		// meantime.
		Glide.with(context)
				.load(TextUtils.isEmpty(doctor.photo) ? "" : doctor.photo)
				.dontAnimate()
				.placeholder(R.drawable.pic_default_doctor)
				.into(holder.photo);

		// A recycled row still holds the previous doctor's entries, so they are removed before
		// rebuilding; a null schedule list leaves the row with no sessions.
		holder.sessions.removeAllViews();
		if (doctor.specialScheduleList != null) {
			for (final DepartmentCommonScheduleDetailBean session : doctor.specialScheduleList) {
				// Each entry is inflated fresh on every bind and attached by addView. Its label is
				// the clinic_date and a space, then the time name; with no date, only the time
				// name is shown.
				View entry = LayoutInflater.from(context).inflate(R.layout.item_doctor_session, holder.sessions, false);
				((TextView) entry.findViewById(R.id.tv_session_time)).setText(
						(TextUtils.isEmpty(session.clinic_date) ? "" : session.clinic_date + " ")
								+ ScheduleListAdapter.getClinicTimeName(session.clinic_time));
				// money takes priority, and clinic_fee is used when money is empty. For example,
				// money "" and clinic_fee "15" show "¥15"; if both are empty, the fee text is
				// blank.
				String fee = TextUtils.isEmpty(session.money) ? session.clinic_fee : session.money;
				((TextView) entry.findViewById(R.id.tv_session_fee)).setText(TextUtils.isEmpty(fee) ? "" : "¥" + fee);
				entry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							// position is the final getView argument captured at this bind, so
							// every session of a row reports the same doctor index.
							mListener.onItemClick(position, session);
						}
					}
				});
				holder.sessions.addView(entry);
			}
		}
		return view;
	}

	private class ViewHolder {
		ImageView photo;
		TextView name;
		TextView title;
		TextView specialty;
		LinearLayout sessions;
	}
}
