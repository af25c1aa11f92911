/*
 * Lists the user's saved patients in a RecyclerView and lets the user add one, edit one, pick one
 * or set a default. The list is fetched in onResume through the action creator, and it arrives in
 * onStoreChange, which feeds the adapter and updates either the count header or the empty view.
 * The where_from extra decides what a tap on an existing patient does: with 10010101 the patient
 * is returned to the caller, and with any other value a request is made to set it as the default.
 */
package com.torrivio.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.CommonPatientActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.CommonPatientStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.CommonPatientListAdapter;
import com.torrivio.user.view.listener.OnCommonPatientItemClickListener;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.SpaceItemDecoration;

import java.util.List;

public class CommonPatientActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {

    @BindView(R.id.patient_list)
    RecyclerView mPatientList;

    @BindView(R.id.tv_patient_num_title)
    TextView mPatientNum;

    @BindView(R.id.rl_empty)
    View mNoPatientView;

    /**
     * Is 0 when the intent lacks the extra; only the value 10010101 is checked in this class.
     */
    private int where_from;
    /**
     * Is null when not passed, and is only handed on to the adapter.
     */
    private String mSelectedPatientId;

    CommonPatientListAdapter mPatientListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            where_from = intent.getIntExtra("where_from", 0);
            mSelectedPatientId = intent.getStringExtra("patientId");
        }

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.my_pep);
        headerBar.setDefaultBackIcon();

        mPatientList.setLayoutManager(new LinearLayoutManager(this));
        mPatientList.addItemDecoration(new SpaceItemDecoration(18));

        mPatientListAdapter = new CommonPatientListAdapter(where_from, mSelectedPatientId, new OnCommonPatientItemClickListener() {

            @Override
            public void onItemClick(int position, boolean newItem, PatientInfoBean info) {
                System.out.println("onItemClick:" + position);

                // newItem marks the adapter's add entry. It opens the editor with where_from
                // 10010201, the same value the empty-view add button uses.
                if (newItem) {
                    Intent intent = new Intent(CommonPatientActivity.this, CommonPatientEditActivity.class);
                    intent.putExtra("where_from", 10010201);
                    startActivity(intent);
                } else if (where_from == 10010101) {
                    // The result is set and the activity finished 100 ms later on this thread's
                    // looper. The patient goes back under patientDetailsInfo with RESULT_OK.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra("patientDetailsInfo", info);
                            setResult(Activity.RESULT_OK, intent);
                            finish();

                        }
                    }, 100);

                } else {
                    System.out.println(position + "--->ischecked:" + info.is_default);
                    // Tapping the patient that is already the default sends no request.
                    if (info.is_default) {
                        // already the default patient
                    } else {
                        //设为默认
                        mActions.setDefaultPatient(info.patient_id);
                    }
                }

            }

            @Override
            public void onEditBtnClick(int position, PatientInfoBean info) {
                // Editing passes the patient along with where_from 10010202, which differs from
                // the add value 10010201.
                Intent intent = new Intent(CommonPatientActivity.this, CommonPatientEditActivity.class);
                intent.putExtra("patientDetailsInfo", info);
                intent.putExtra("where_from", 10010202);
                startActivity(intent);
            }
        });
        mPatientList.setAdapter(mPatientListAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the list is fetched again each time
        // the screen comes back into view.
        mActions.getCommonPatientList();

    }

    @OnClick(R.id.btn_add_patient_empty)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_patient_empty: {
                Intent intent = new Intent(this, CommonPatientEditActivity.class);
                intent.putExtra("where_from", 10010201);
                startActivity(intent);
                break;

            }
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case UserActions.ACTION_GET_PATIENT_LIST:
                List<PatientInfoBean> patientList = mStore.getPatientList();
                // setData runs even for a null or empty list, before the empty view is shown.
                mPatientListAdapter.setData(patientList);
                if (patientList == null || patientList.size() == 0) {
                    // INVISIBLE keeps the header's space in the layout while it is hidden.
                    mPatientNum.setVisibility(View.INVISIBLE);
                    mNoPatientView.setVisibility(View.VISIBLE);
                } else {
                    // The format arguments are the count and 8 minus the count, both as strings.
                    // For example, 3 patients gives "3" and "5".
                    mPatientNum.setText(getString(R.string.patient_num_title, "" + patientList.size(), "" + (8 - patientList.size())));
                    mPatientNum.setVisibility(View.VISIBLE);
                    mNoPatientView.setVisibility(View.GONE);
                }
                break;
        }

    }


}
