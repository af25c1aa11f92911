/*
 * Caches report results: a hospital report list, a second report list, one report detail, and
 * physical-exam main results and details. Every type is first printed to standard output. Each
 * data action type then stores its "success_data" payload in one field and emits the same type;
 * the value is read through the getter. Fields start null and keep the last value until the next
 * action of their type.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PhysicalDetailBean;
import com.torrivio.user.model.PhysicalResultBean;
import com.torrivio.user.model.ReportBean;
import com.torrivio.user.model.ReportDetailBean;

import java.util.List;

public class ReportStore extends Store {
    /**
     * reportList and reportPhList have the same type but are filled by ACTION_GET_REPORT_HOS_INFO
     * and ACTION_GET_REPORT_PHLIST_INFO respectively.
     */
    List<ReportBean> reportList;

    List<PhysicalDetailBean> mPhysicalDetailList;
    List<PhysicalResultBean> mPhysicalResultList;

    ReportDetailBean reportDetailBean;

    public ReportStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type=action.getType();
        System.out.println("ReportStore:"+type);
        switch (type){
            case BaseActions.ACTION_REQUEST_START:
                emitStoreChange(BaseActions.ACTION_REQUEST_START);
                break;
            case BaseActions.ACTION_REQUEST_END:
                emitStoreChange(BaseActions.ACTION_REQUEST_END);
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                emitStoreChange(BaseActions.COMMON_ACTION_FAIL,action.getData().get("error_msg"));
                break;
            case PatientActions.ACTION_GET_REPORT_HOS_INFO:{
                reportList=(List<ReportBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_REPORT_HOS_INFO);
                break;
            }
            case PatientActions.ACTION_GET_REPORT_PHLIST_INFO:{
                // reportPhList is declared further down; Java fields are visible throughout the
                // class body, so the order of declarations does not matter here.
                reportPhList=(List<ReportBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_REPORT_PHLIST_INFO);
                break;
            }
            case PatientActions.ACTION_GET_REPORT_DETAIL_INFO:{
                reportDetailBean=(ReportDetailBean)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_REPORT_DETAIL_INFO);
                break;
            }
            case PatientActions.ACTION_GET_REPORT_PHLIST_MAIN: {
                mPhysicalResultList=(List<PhysicalResultBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_REPORT_PHLIST_MAIN);
                break;
            }
            case PatientActions.ACTION_GET_REPORT_PHLIST_DETAIL: {
                mPhysicalDetailList=(List<PhysicalDetailBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_REPORT_PHLIST_DETAIL);
                break;
            }
            default:
                break;
        }
    }

    public List<ReportBean> getReportList() {
        return reportList;
    }

    public List<PhysicalDetailBean> getPhysicalDetailList() {
        return mPhysicalDetailList;
    }

    /**
     * Returns only the first element, so call it after ACTION_GET_REPORT_PHLIST_MAIN has stored a
     * non-empty list: a null field throws NullPointerException and an empty list throws
     * IndexOutOfBoundsException.
     */
    public PhysicalResultBean getPhysicalResultBean() {
        return mPhysicalResultList.get(0);
    }

    List<ReportBean> reportPhList;
    public List<ReportBean> getReportPhList() {
        return reportPhList;
    }

    public ReportDetailBean getReportDetail(){
        return reportDetailBean;
    }
}
