/*
 * RecyclerView adapter that lists a user's patients and, when there are fewer than MAX_PATIENT of
 * them, adds one "add patient" row at the end. getItemCount and getItemViewType both rely on
 * getPatientCount, so the add row always sits just past the last patient. setData swaps in a new
 * list and redraws every row. Taps go to one listener: a patient row or the add row through
 * onItemClick, told apart by a boolean and a null bean, and a patient's edit button through
 * onEditBtnClick. Each patient row's check mark follows mWhereFrom, so the same list can act as a
 * picker or as a plain list that marks the default patient.
 */
package com.torrivio.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import com.torrivio.user.R;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.view.listener.OnCommonPatientItemClickListener;

import java.util.List;

/**
 * 常用就诊人列表。就诊人少于8人时末尾多一行"添加就诊人"。
 */
public class CommonPatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Limit for offering the add row; once the list holds eight or more patients, it ends at the
     * last patient.
     */
    private static final int MAX_PATIENT = 8;
    private static final int TYPE_PATIENT = 0;
    private static final int TYPE_ADD = 1;

    /**
     * 10010101 means the screen picks a patient: the mark follows the selected id. Otherwise the
     * mark shows the default patient.
     */
    int mWhereFrom;
    /**
     * Set only in the constructor and read only in picker mode; a null or empty id checks no row.
     */
    String mSelectedPatientId;
    /**
     * May be null, and then every tap is ignored.
     */
    OnCommonPatientItemClickListener mListener;
    /**
     * Stays null until setData is called; getPatientCount counts null as zero, so nothing is drawn
     * before then.
     */
    List<PatientInfoBean> mData;

    public CommonPatientListAdapter(int whereFrom, String selectedPatientId, OnCommonPatientItemClickListener listener) {
        mWhereFrom = whereFrom;
        mSelectedPatientId = selectedPatientId;
        mListener = listener;
    }

    public void setData(List<PatientInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    private int getPatientCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add row is only ever placed after the last patient, so any position at or past the
        // patient count is that row.
        return position < getPatientCount() ? TYPE_PATIENT : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        int count = getPatientCount();
        // With no patient the screen shows its own empty view and button instead.
        if (count == 0)
            return 0;
        // Example: 3 patients give 4 items, and position 3 is the add row; 8 patients give 8 items
        // and no add row.
        return count < MAX_PATIENT ? count + 1 : count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(inflater.inflate(R.layout.item_common_patient_add, parent, false));
        }
        return new PatientViewHolder(inflater.inflate(R.layout.item_common_patient, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row has no per-row data to bind; its click handler is set once, in
        // AddViewHolder.
        if (holder instanceof PatientViewHolder) {
            ((PatientViewHolder) holder).setData(mData.get(position));
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Sends true and a null bean, so the listener can tell this row from a
                        // patient row by the flag and not by the position.
                        mListener.onItemClick(getAdapterPosition(), true, null);
                    }
                }
            });
        }
    }

    class PatientViewHolder extends RecyclerView.ViewHolder {
        ImageView mCheck;
        TextView mName;
        TextView mDefault;
        TextView mCard;
        TextView mIdCard;

        public PatientViewHolder(View itemView) {
            super(itemView);
            mCheck = (ImageView) itemView.findViewById(R.id.iv_patient_check);
            mName = (TextView) itemView.findViewById(R.id.tv_patient_name);
            mDefault = (TextView) itemView.findViewById(R.id.tv_patient_default);
            mCard = (TextView) itemView.findViewById(R.id.tv_patient_card);
            mIdCard = (TextView) itemView.findViewById(R.id.tv_patient_id_card);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // rebound; indexing mData with it would throw.
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position, false, mData.get(position));
                    }
                }
            });
            itemView.findViewById(R.id.tv_patient_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        // The edit button has its own handler, separate from the row tap, and
                        // sends the same position and bean.
                        mListener.onEditBtnClick(position, mData.get(position));
                    }
                }
            });
        }

        public void setData(PatientInfoBean info) {
            mName.setText(info.real_name);
            // GONE rather than INVISIBLE, so a non-default patient's row keeps no gap where the
            // tag would be.
            mDefault.setVisibility(info.is_default ? View.VISIBLE : View.GONE);
            mCard.setText("就诊卡号：" + (TextUtils.isEmpty(info.patient_card) ? "" : info.patient_card));
            // A non-empty ID number is masked by CommonUtils.getHiddenIdCardString before it is
            // shown; an empty one leaves only the label, just as the card number does.
            mIdCard.setText("身份证号：" + (TextUtils.isEmpty(info.id_card) ? "" : CommonUtils.getHiddenIdCardString(info.id_card)));

            boolean checked;
            // In picker mode, a row is checked only if its patient_id equals the selected id, so
            // at most the rows with that id are marked. Otherwise, the default patient is checked.
            if (mWhereFrom == 10010101) {
                checked = !TextUtils.isEmpty(mSelectedPatientId) && mSelectedPatientId.equals(info.patient_id);
            } else {
                checked = info.is_default;
            }
            mCheck.setImageResource(checked ? R.drawable.check_square_s : R.drawable.check_square_n);
        }
    }
}
