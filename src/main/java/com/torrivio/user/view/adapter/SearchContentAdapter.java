/*
 * Shows search results as one RecyclerView list made of three sections in fixed order:
 * departments, then clinics, then doctors with their day-by-day schedule cells. A position is
 * mapped to a section, and to an index inside it, by subtracting the sizes of the sections before
 * it; view types, binding and clicks all rely on this. Departments and clinics share one row
 * layout and holder, while doctor rows rebuild their schedule cells on every bind. Clicks go to a
 * single OnSearchContentClickListener with the index inside the section, not the list position.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentDetailInfo;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleSourceBean;
import com.torrivio.user.view.listener.OnSearchContentClickListener;

import java.util.List;

/**
 * 搜索结果：先科室（类型0），再诊室（类型1），最后医生及其每日号源（类型2）。
 */
public class SearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type values also name the sections, and their order matches the order of positions.
     */
    private static final int TYPE_DEPARTMENT = 0;
    private static final int TYPE_CLINIC = 1;
    private static final int TYPE_DOCTOR = 2;

    Context mContext;
    List<DepartmentDetailInfo> mDepartments;
    List<DepartmentDetailInfo> mClinics;
    List<DepartmentDoctorScheduleInfoBean> mDoctors;
    OnSearchContentClickListener mListener;

    public SearchContentAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null bean clears the results.
     */
    public void setData(DepartmentScheduleInfoBean bean) {
        // Each section may end up null, which size() treats as empty.
        mDepartments = bean == null ? null : bean.departmentList;
        mClinics = bean == null ? null : bean.clinicList;
        mDoctors = bean == null ? null : bean.doctorList;
        notifyDataSetChanged();
    }

    public void setOnSearchItemClickListener(OnSearchContentClickListener listener) {
        mListener = listener;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        // 2 departments, 3 clinics and 4 doctors give 9 rows.
        return size(mDepartments) + size(mClinics) + size(mDoctors);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 departments and 3 clinics, positions 0–1 are departments, 2–4 are clinics and 5
        // onward are doctors.
        if (position < size(mDepartments))
            return TYPE_DEPARTMENT;
        if (position < size(mDepartments) + size(mClinics))
            return TYPE_CLINIC;
        return TYPE_DOCTOR;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Clinics fall through to the department layout, so only two layouts are ever inflated.
        if (viewType == TYPE_DOCTOR) {
            return new DoctorViewHolder(inflater.inflate(R.layout.item_search_doctor, parent, false));
        }
        return new DepartmentViewHolder(inflater.inflate(R.layout.item_search_department, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_DEPARTMENT:
                ((DepartmentViewHolder) holder).setData(mDepartments.get(position));
                break;
            case TYPE_CLINIC:
                ((DepartmentViewHolder) holder).setData(mClinics.get(position - size(mDepartments)));
                break;
            // Both earlier sections are subtracted, so in the same example position 6 becomes
            // doctor index 1.
            default:
                ((DoctorViewHolder) holder).setData(mDoctors.get(position - size(mDepartments) - size(mClinics)));
                break;
        }
    }

    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mAddress;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.tv_department_name);
            mAddress = (TextView) itemView.findViewById(R.id.tv_department_address);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // With no listener or a detached holder there is nothing to report.
                    if (mListener == null || position == RecyclerView.NO_POSITION)
                        return;
                    // One holder class serves two sections, so the type is checked again at click
                    // time rather than fixed when the holder was made.
                    if (SearchContentAdapter.this.getItemViewType(position) == TYPE_DEPARTMENT) {
                        mListener.onDepartmentItemClick(position, mDepartments.get(position));
                    } else {
                        // The listener gets the index within mClinics, not the adapter position.
                        int index = position - size(mDepartments);
                        mListener.onClinicItemClick(index, mClinics.get(index));
                    }
                }
            });
        }

        public void setData(DepartmentDetailInfo bean) {
            mName.setText(bean.department_name);
            if (TextUtils.isEmpty(bean.department_address)) {
                mAddress.setVisibility(View.GONE);
            } else {
                mAddress.setVisibility(View.VISIBLE);
                mAddress.setText(bean.department_address);
            }
        }
    }

    class DoctorViewHolder extends RecyclerView.ViewHolder {
        ImageView mPhoto;
        TextView mName;
        TextView mTitle;
        TextView mDepartment;
        LinearLayout mSources;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            mPhoto = (ImageView) itemView.findViewById(R.id.iv_doctor_photo);
            mName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            mTitle = (TextView) itemView.findViewById(R.id.tv_doctor_title);
            mDepartment = (TextView) itemView.findViewById(R.id.tv_department_name);
            mSources = (LinearLayout) itemView.findViewById(R.id.ll_schedule_sources);
        }

        public void setData(final DepartmentDoctorScheduleInfoBean doctor) {
            mName.setText(doctor.doctor_name);
            mTitle.setText(doctor.cli_job_title);
            mDepartment.setText(doctor.department_name);
            // The placeholder shows while the photo loads, and dontAnimate turns off Glide's
            // transition.
            Glide.with(mContext)
                    .load(TextUtils.isEmpty(doctor.photo) ? "" : doctor.photo)
                    .dontAnimate()
                    .placeholder(R.drawable.pic_default_doctor)
                    .into(mPhoto);

            // One cell per day; a day with numbers reports its index in scheduleSourceList.
            mSources.removeAllViews();
            // Cells from an earlier doctor were already cleared above, so a doctor without a list
            // ends up with no cells.
            if (doctor.scheduleSourceList == null)
                return;
            for (int i = 0; i < doctor.scheduleSourceList.size(); i++) {
                DepartmentScheduleSourceBean source = doctor.scheduleSourceList.get(i);
                View cell = LayoutInflater.from(mContext).inflate(R.layout.item_department_date, mSources, false);
                // Only cells for which bindDateCell returns true get a click handler; the others
                // are still added but do nothing when tapped.
                if (HospitalDepartmentDataPagerAdapter.bindDateCell(cell, source)) {
                    // Copied into a final local because the anonymous listener cannot capture the
                    // changing loop variable.
                    final int index = i;
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onDoctorScheduleClick(index, doctor);
                            }
                        }
                    });
                }
                // Cells are added in list order, so the nth cell matches index n of
                // scheduleSourceList.
                mSources.addView(cell);
            }
        }
    }
}
