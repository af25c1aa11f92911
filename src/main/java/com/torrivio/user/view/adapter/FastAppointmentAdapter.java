/*
 * RecyclerView adapter showing doctors the user has booked before, for quick re-booking. setData
 * swaps the list reference and redraws every row. Each FastViewHolder shows the doctor's name,
 * department and photo loaded with Glide. A row tap sends the adapter position and bean to the
 * listener given at construction.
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
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 快速预约：曾经预约过的医生
 */
public class FastAppointmentAdapter extends RecyclerView.Adapter<FastAppointmentAdapter.FastViewHolder> {

    OnItemClickListener<SubscriptionRegisterInfoBean> mListener;
    /**
     * Null until setData; getItemCount treats null as an empty list.
     */
    List<SubscriptionRegisterInfoBean> mData;

    public FastAppointmentAdapter(OnItemClickListener<SubscriptionRegisterInfoBean> listener) {
        mListener = listener;
    }

    public void setData(List<SubscriptionRegisterInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public FastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_appointment, parent, false);
        return new FastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FastViewHolder holder, int position) {
        // Reached only for positions below getItemCount, so mData is set here.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    class FastViewHolder extends RecyclerView.ViewHolder {
        ImageView mPhoto;
        TextView mDoctorName;
        TextView mDepartmentName;

        public FastViewHolder(View itemView) {
            super(itemView);
            mPhoto = (ImageView) itemView.findViewById(R.id.iv_doctor_photo);
            mDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            mDepartmentName = (TextView) itemView.findViewById(R.id.tv_department_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION shows up while the holder is being removed or rebound, and
                    // reading mData with it would throw.
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position, mData.get(position));
                    }
                }
            });
        }

        public void setData(SubscriptionRegisterInfoBean data) {
            mDoctorName.setText(data.doctor_name);
            mDepartmentName.setText(data.department_name);
            // A null photo is replaced by an empty string, and the placeholder fills the view
            // while loading.
            Glide.with(itemView.getContext())
                    .load(TextUtils.isEmpty(data.photo) ? "" : data.photo)
                    .dontAnimate()
                    .placeholder(R.drawable.pic_default_doctor)
                    .into(mPhoto);
        }
    }
}
