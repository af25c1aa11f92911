/*
 * Shows symptoms in a RecyclerView, one row per PatientPartSymptomBean with an icon and the
 * symptom name. onCreateViewHolder inflates item_symptom, and the holder binds its views through
 * ButterKnife and sets a row click listener. onBindViewHolder then hands the bean to setData. A
 * tap goes to the listener given to the constructor, along with the row position and its bean from
 * the shared data list.
 */
package com.torrivio.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.model.PatientPartSymptomBean;
import com.torrivio.user.projectutils.Common;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 首页症状显示
 */

public class SymptomListAdapter  extends RecyclerView.Adapter<SymptomListAdapter.SymptomViewHolder>{

    OnItemClickListener<PatientPartSymptomBean> mListener;
    List<PatientPartSymptomBean> mData;

    public SymptomListAdapter(List<PatientPartSymptomBean> data, OnItemClickListener<PatientPartSymptomBean> listener){
        this.mListener = listener;
        this.mData = data;
    }


    @Override
    public SymptomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom,parent,false);
        return new SymptomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SymptomViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        if(mData == null)
            return 0;
        return mData.size();
    }

    /**
     * This is a non-static inner class, so its click handler can read the adapter's mListener and
     * mData.
     */
    class SymptomViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_icon)
        ImageView mSymptomIcon;

        @BindView(R.id.tv_title)
        TextView mSymptomName;

        View itemView;

        public SymptomViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null){
                        // The position is read at click time, not captured at bind, so it follows
                        // moved items. It is RecyclerView.NO_POSITION (-1) while a removed item
                        // awaits layout, and such a tap is ignored.
                        int itemPosition = getAdapterPosition();
                        if (itemPosition == RecyclerView.NO_POSITION)
                            return;
                        mListener.onItemClick(itemPosition,mData.get(itemPosition));
                    }
                }
            });

        }

        public void setData(PatientPartSymptomBean data){
            // The icon background is requested from Common.getRandomBgDrawable on every bind
            // rather than stored with the bean.
            mSymptomIcon.setBackgroundResource(Common.getRandomBgDrawable());

            mSymptomName.setText(data.symptom_name);
        }
    }

}
