package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PhysicalDetailBean;
import com.torrivio.user.model.PhysicalResultBean;
import com.torrivio.user.model.ReportBean;
import com.torrivio.user.model.ReportDetailBean;

import java.util.List;

/**
 * Holds report lists and details. Each field stays null until its own action arrives.
 */
public class ReportStore extends Store {
    List<ReportBean> reportList;

    List<PhysicalDetailBean> mPhysicalDetailList;
    List<PhysicalResultBean> mPhysicalResultBean;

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
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                Object error=action.getData().get("error_msg");
                emitStoreChange("common_fail",error);
                break;
            case "get_report":{
                reportList=(List<ReportBean>)action.getData().get("success_data");
                emitStoreChange("get_report");
                break;
            }
            case "get_report_phlist":{
                reportPhList=(List<ReportBean>)action.getData().get("success_data");
                emitStoreChange("get_report_phlist");
                break;
            }
            // "get_report_detai" and "get_report_detail" are separate action types: the first
            // fills reportDetailBean, the second mPhysicalDetailList. The strings must match
            // exactly what is dispatched.
            case "get_report_detai":{
                reportDetailBean=(ReportDetailBean)action.getData().get("success_data");
                emitStoreChange("get_report_detai");
                break;
            }
            case "get_report_main": {
                mPhysicalResultBean=(List<PhysicalResultBean>)action.getData().get("success_data");
                emitStoreChange("get_report_main");
                break;
            }
            case "get_report_detail": {
                mPhysicalDetailList=(List<PhysicalDetailBean>)action.getData().get("success_data");
                emitStoreChange("get_report_detail");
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
     * Call only after get_report_main has stored a non-empty list. Otherwise this throws
     * NullPointerException or IndexOutOfBoundsException.
     */
    public PhysicalResultBean getPhysicalResultBean() {
        return mPhysicalResultBean.get(0);
    }

    /**
     * Filled by get_report_phlist and kept apart from reportList, which has the same element type
     * but is filled by get_report.
     */
    List<ReportBean> reportPhList;
    public List<ReportBean> getReportPhList() {
        return reportPhList;
    }

    public ReportDetailBean getReportDetail(){
        return reportDetailBean;
    }
}
