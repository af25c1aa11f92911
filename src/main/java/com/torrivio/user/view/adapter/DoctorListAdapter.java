/*
 * RecyclerView adapter for a list of doctors. setData replaces the list reference and redraws
 * every row. DoctorViewHolder looks up its views once, fills them in setData, and loads the photo
 * with Glide. A row tap sends the adapter position and that doctor's bean to the listener passed
 * to the constructor.
 */
package com.torrivio.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
import com.torrivio.user.model.DoctorInfoBean;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 医生列表：头像、姓名、职称、科室、擅长
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {

    /**
     * Fixed at construction and may be null, in which case taps are ignored.
     */
    OnItemClickListener<DoctorInfoBean> mListener;
    /**
     * Kept by reference, so edits made to the caller's list show up only after setData or a notify
     * call.
     */
    List<DoctorInfoBean> mData;

    public DoctorListAdapter(OnItemClickListener<DoctorInfoBean> listener) {
        mListener = listener;
    }

    /**
     * A null list shows no rows.
     */
    public void setData(List<DoctorInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_list, parent, false);
        return new DoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        // Only called for positions below getItemCount, so mData is not null here.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    class DoctorViewHolder extends RecyclerView.ViewHolder {
        ImageView mPhoto;
        TextView mName;
        TextView mTitle;
        TextView mDepartment;
        TextView mSpecialty;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            mPhoto = (ImageView) itemView.findViewById(R.id.iv_doctor_photo);
            mName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            mTitle = (TextView) itemView.findViewById(R.id.tv_doctor_title);
            mDepartment = (TextView) itemView.findViewById(R.id.tv_department_name);
            mSpecialty = (TextView) itemView.findViewById(R.id.tv_doctor_specialty);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips taps that arrive while the holder has no adapter position, which would
                    // otherwise index mData with NO_POSITION.
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position, mData.get(position));
                    }
                }
            });
        }

        public void setData(DoctorInfoBean data) {
            mName.setText(data.doctor_name);
            mTitle.setText(data.cli_job_title);
            mDepartment.setText(data.department_name);
            // An empty or null specialty shows 暂无 after the label.
            mSpecialty.setText("擅长：" + (TextUtils.isEmpty(data.doctor_specialty) ? "暂无" : data.doctor_specialty));
            // The load uses the item view's own context. A null photo becomes an empty string, and
            // the placeholder shows while Glide loads.
            Glide.with(itemView.getContext())
                    .load(TextUtils.isEmpty(data.photo) ? "" : data.photo)
                    .dontAnimate()
                    .placeholder(R.drawable.pic_default_doctor)
                    .into(mPhoto);
        }
    }
}
