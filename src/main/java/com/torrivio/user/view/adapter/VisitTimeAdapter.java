/*
 * Shows bookable visit times in a RecyclerView and keeps one row highlighted. The constructor
 * picks the starting highlight by matching the caller's selected text. A click moves the highlight
 * and redraws every row, and setData paints each row as selected or not and as available or full.
 * The listener hears of a click only when that row was last bound as available.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 可预约的时间列表显示
 */

public class VisitTimeAdapter extends RecyclerView.Adapter<VisitTimeAdapter.VisitTimeViewHolder> {

    Context mCtx;
    private OnItemClickListener mListener;
    private List<VisitTimeBean> mVisitTimeList;

    /**
     * Index of the highlighted row, which stays 0 when no selected text is given or nothing
     * matches.
     */
    int mSelectedPosition = 0;

    public VisitTimeAdapter(String selectedItem,List<VisitTimeBean> list){
        mVisitTimeList = list;

        if(TextUtils.isEmpty(selectedItem) || mVisitTimeList == null)
            return ;

        //匹配选中的时间
        int count = mVisitTimeList.size();
        for(int i=0;i<count ;i++){
            VisitTimeBean item = mVisitTimeList.get(i);
            if(TextUtils.isEmpty(item.visit_time))
                continue;

            // Matching is by substring and the first hit wins. For a selected text of "Mon 09:00"
            // and times "08:30" and "09:00", index 1 is chosen. Rows with empty times are skipped
            // above, because an empty string is contained in any text.
            if(selectedItem.contains(item.visit_time)){
                mSelectedPosition = i;
                break;
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @Override
    public VisitTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_select,parent,false);
        // The context is saved here for setData's colour lookups, which relies on a holder being
        // created before any bind.
        mCtx = parent.getContext();

        return new VisitTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitTimeViewHolder holder, int position) {
        holder.setData(position,mVisitTimeList.get(position).visit_time,mVisitTimeList.get(position).hava_no);

    }

    @Override
    public int getItemCount() {
        if(mVisitTimeList == null)
            return 0;
        return mVisitTimeList.size();
    }

    class VisitTimeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_time)
        TextView mVisitTime;
        @BindView(R.id.txt_haveno)
        TextView mHaveNoView;
        @BindView(R.id.img_check)
        ImageView img_check;

        @BindView(R.id.ll_select)
        LinearLayout llSelect;

        boolean isHaveNo = false;
        public VisitTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectedPosition = getAdapterPosition();
                    if (selectedPosition == RecyclerView.NO_POSITION)
                        return;
                    // The highlight moves even for a full row; only the listener call is limited
                    // to available rows.
                    mSelectedPosition = selectedPosition;
                    if(mListener!=null && isHaveNo){
                        mListener.onItemClick(selectedPosition,mVisitTimeList.get(selectedPosition));
                    }
                    // A full refresh makes the previously highlighted row rebind as well, so it
                    // loses its selected state.
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(int position,String time,String haveNo){
            if(position == mSelectedPosition)
                mVisitTime.setSelected(true);
            else
                mVisitTime.setSelected(false);
            mVisitTime.setText(time);
            mHaveNoView.setText("有号");
            // isHaveNo is recomputed on each bind and read by the click handler, so it follows
            // whichever row the recycled holder now shows.
            isHaveNo = true;

            //设置有号颜色
            mHaveNoView.setTextColor(mCtx.getResources().getColor(R.color.tx_color_333333));
            mVisitTime.setTextColor(mCtx.getResources().getColor(R.color.tx_color_333333));

            //无号，灰色
            if(haveNo.equals("0")){
                isHaveNo = false;
                mHaveNoView.setText("约满");
                mHaveNoView.setTextColor(mCtx.getResources().getColor(R.color.tx_color_999999));
                mVisitTime.setTextColor(mCtx.getResources().getColor(R.color.tx_color_999999));
            }
        }
    }
}
