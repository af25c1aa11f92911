/*
 * Shows the outpatient timetable. onCreate binds the views, sets up the header and a
 * DoctorFormAdapter over mRows, then asks DoctorActionsCreator for the table. DoctorStore answers
 * with StoreChangeEvents on onStoreChange, which shows or hides loading and toasts failures. On
 * the table event it flattens the store's departments into mRows, refreshes the adapter and
 * toggles the empty view.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.DoctorActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.TableDocModel;
import com.torrivio.user.model.TablesByDeptBean;
import com.torrivio.user.model.TablesDoctorBean;
import com.torrivio.user.stores.DoctorStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.DoctorFormAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊出诊表：按科室列出医生的出诊日期与时段。
 */
public class DoctorFormActivity extends BaseActivity<DoctorActionsCreator, DoctorStore> {

    @BindView(R.id.lst_form)
    ListView mList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * One row per doctor session, departments in the server's order. The adapter holds this list
     * object, so it is refilled in place.
     */
    List<TableDocModel> mRows = new ArrayList<>();
    DoctorFormAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_form);
        // Must come after setContentView so the bound ids exist in the view tree.
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("出诊表");
        bar.setDefaultBackIcon();

        // The adapter is created before the request below, so any result always has an adapter to
        // refresh.
        mAdapter = new DoctorFormAdapter(this, mRows);
        mList.setAdapter(mAdapter);

        // The result arrives as "get_doctor_table".
        mActions.getDoctorForm();
    }

    @Override
    protected DoctorStore createStore(Dispatcher dispatcher) {
        return new DoctorStore(dispatcher);
    }

    @Override
    protected DoctorActionsCreator createAction(Dispatcher dispatcher) {
        return new DoctorActionsCreator(dispatcher);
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
                // For failures the payload is the error message String.
                showToast((String) event.getEventData());
                break;
            case HospitalActions.ACTION_GET_DOCTOR_TABLE:
                // Reads the store's departments at event time; the list shows them only after
                // notifyDataSetChanged.
                setRows(mStore.getTablesByDeptList());
                mAdapter.notifyDataSetChanged();
                // The empty view appears whenever no rows were built, including when the store
                // returned null.
                showNoDataView(this, rlEmpty, mRows.isEmpty(), "暂无出诊信息");
                break;
        }
    }

    /**
     * Flattens each department's doctor list into table rows.
     */
    private void setRows(List<TablesByDeptBean> depts) {
        mRows.clear();
        // A null response leaves the list empty instead of failing.
        if (depts == null) return;
        for (TablesByDeptBean dept : depts) {
            // A department with no doctor list adds no rows.
            if (dept.list == null) continue;
            for (TablesDoctorBean doctor : dept.list) {
                TableDocModel row = new TableDocModel();
                // Example: department A with two doctors and department B with one give three rows
                // (A, A, B), each copying its department name.
                row.department_name = dept.department_name;
                row.doctor_name = doctor.doctor_name;
                row.clinic_date = doctor.clinic_date;
                row.clinic_week = doctor.clinic_week;
                row.clinic_time = doctor.clinic_time;
                mRows.add(row);
            }
        }
    }
}
