package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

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
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportList("example_hospital_id", query_type, patient_id, report_scope, medical_no, report_time),
                new MyCallBack<CommonListResponse<ReportBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<ReportBean> result) {
                        mDispatcher.dispatch("get_report", "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 检验/检查报告详情，详情页监听的是 "get_report_detai"
     */
    public void getReportDetail(String patient_id, String report_type, String report_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportDetail("example_hospital_id", patient_id, report_type, report_id),
                new MyCallBack<ReportDetailBean>() {
                    @Override
                    public void onSuccess(ReportDetailBean detail) {
                        mDispatcher.dispatch("get_report_detai", "success_data", detail);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 体检报告列表
     */
    public void getReportPhList(String patient_card, String patient_id, String query_type) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportPhList(patient_card, patient_id, query_type),
                new MyCallBack<CommonListResponse<ReportBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<ReportBean> result) {
                        mDispatcher.dispatch("get_report_phlist", "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 体检总检结果
     *
     * @param medical_no 体检号（体检报告列表中的 report_id）
     */
    public void getReportMain(String report_scope, String medical_no) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportList("example_hospital_id", report_scope, medical_no),
                new MyCallBack<CommonListResponse<PhysicalResultBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<PhysicalResultBean> result) {
                        mDispatcher.dispatch("get_report_main", "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 体检明细
     */
    public void getReportPhDetail(String patient_id, String report_type, String report_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryReportPhDetail("example_hospital_id", patient_id, report_type, report_id),
                new MyCallBack<CommonListResponse<PhysicalDetailBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<PhysicalDetailBean> result) {
                        mDispatcher.dispatch("get_report_detail", "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }
}
