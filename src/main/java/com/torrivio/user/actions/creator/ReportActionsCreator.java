/*
 * Fetches lab and exam reports and physical-check reports from ApiWrapper and reports them as
 * actions on the page's Dispatcher. Every method follows the same sequence: ACTION_REQUEST_START,
 * then either a result action with the payload under "success_data" or COMMON_ACTION_FAIL with
 * "error_msg", then ACTION_REQUEST_END. The methods share no state and can be called in any order;
 * per getReportMain's parameter doc, its medical_no is the report_id taken from getReportPhList
 * results. Parameters are passed through as strings without checks.
 */
package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PhysicalDetailBean;
import com.torrivio.user.model.PhysicalResultBean;
import com.torrivio.user.model.ReportBean;
import com.torrivio.user.model.ReportDetailBean;

/**
 * 报告查询：检验/检查报告列表与详情，体检报告列表、总检结果与明细
 */
public class ReportActionsCreator extends BaseRxAction {

    public ReportActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 检验/检查报告列表
     *
     * @param query_type   1 检验报告，2 检查报告
     * @param report_scope 1 门诊，2 住院
     * @param report_time  查询最近多少天
     */
    public void getReportInfo(String query_type, String patient_id, String report_scope, String medical_no, String report_time) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // All arguments go to the API unchanged, with a fixed hospital id in front; report_time is
        // a day count as text, e.g. "30" for the last 30 days.
        addSubscription(ApiWrapper.getInstance().queryReportList("example_hospital_id", query_type, patient_id, report_scope, medical_no, report_time),
                new MyCallBack<CommonListResponse<ReportBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<ReportBean> result) {
                        // Stores listening for ACTION_GET_REPORT_HOS_INFO receive a list of
                        // ReportBean under "success_data".
                        mDispatcher.dispatch(PatientActions.ACTION_GET_REPORT_HOS_INFO, "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 检验/检查报告详情，详情页监听的是 "get_report_detai"
     */
    public void getReportDetail(String patient_id, String report_type, String report_id) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // Fixed hospital id first, then the patient and report identifiers as given.
        addSubscription(ApiWrapper.getInstance().queryReportDetail("example_hospital_id", patient_id, report_type, report_id),
                new MyCallBack<ReportDetailBean>() {
                    @Override
                    public void onSuccess(ReportDetailBean detail) {
                        // Unlike the list methods, the payload is a single ReportDetailBean, not a
                        // list, so a store must read it as one object.
                        mDispatcher.dispatch(PatientActions.ACTION_GET_REPORT_DETAIL_INFO, "success_data", detail);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 体检报告列表
     */
    public void getReportPhList(String patient_card, String patient_id, String query_type) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // No hospital id is sent here; the patient card, patient id and query type go to the API
        // as they are.
        addSubscription(ApiWrapper.getInstance().queryReportPhList(patient_card, patient_id, query_type),
                new MyCallBack<CommonListResponse<ReportBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<ReportBean> result) {
                        // Uses ReportBean like getReportInfo but a different action type, so the
                        // two list pages do not receive each other's results.
                        mDispatcher.dispatch(PatientActions.ACTION_GET_REPORT_PHLIST_INFO, "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 体检总检结果
     *
     * @param medical_no 体检号（体检报告列表中的 report_id）
     */
    public void getReportMain(String report_scope, String medical_no) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // Three-argument queryReportList, distinct from the six-argument one in getReportInfo,
        // returning PhysicalResultBean items.
        addSubscription(ApiWrapper.getInstance().queryReportList("example_hospital_id", report_scope, medical_no),
                new MyCallBack<CommonListResponse<PhysicalResultBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<PhysicalResultBean> result) {
                        // Total-check results arrive as a list of PhysicalResultBean under
                        // "success_data".
                        mDispatcher.dispatch(PatientActions.ACTION_GET_REPORT_PHLIST_MAIN, "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 体检明细
     */
    public void getReportPhDetail(String patient_id, String report_type, String report_id) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // Fixed hospital id first, as in getReportDetail; the same three patient and report
        // parameters select the physical-check record.
        addSubscription(ApiWrapper.getInstance().queryReportPhDetail("example_hospital_id", patient_id, report_type, report_id),
                new MyCallBack<CommonListResponse<PhysicalDetailBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<PhysicalDetailBean> result) {
                        // Physical-check detail arrives as a list of PhysicalDetailBean items,
                        // unlike getReportDetail's single object.
                        mDispatcher.dispatch(PatientActions.ACTION_GET_REPORT_PHLIST_DETAIL, "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }
}
