/*
 * Loads hospital, department, doctor, navigation and item data and reports each result through the
 * dispatcher. All six methods dispatch request-start and run one ApiWrapper query through
 * addSubscription. On success they dispatch a HospitalActions type with the payload under
 * "success_data", unwrapping list responses to data.list. On failure they dispatch
 * COMMON_ACTION_FAIL with "error_msg", and the finish hook sends request-end. The methods do not
 * call one another and share no state other than the dispatcher.
 */
package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentDetailInfo;
import com.torrivio.user.model.DoctorDetailInfo;
import com.torrivio.user.model.DoctorInfoBean;
import com.torrivio.user.model.HosChageBean;
import com.torrivio.user.model.NewsBean;
import com.torrivio.user.model.WebsiteHospitalInfoBean;

public class HospitalActionsCreator extends BaseRxAction {

    public HospitalActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取医院信息
     */
    public void getHospitalInfo(){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryWebsiteHospitalInfo(), new MyCallBack<WebsiteHospitalInfoBean>(){

            @Override
            public void onSuccess(WebsiteHospitalInfoBean data) {
                // The bean is dispatched as received, with no null check, unlike
                // getHospitalNavigation.
                mDispatcher.dispatch(HospitalActions.ACTION_GET_HOSPITAL_INFO, "success_data", data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 获取科室介绍
     */
    public void getDepartmentIntroduce(String deptid){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // deptid is passed to the query unchanged; the resulting detail bean is dispatched whole.
        addSubscription(ApiWrapper.getInstance().getDepartmentInfo(deptid), new MyCallBack<DepartmentDetailInfo>(){

            @Override
            public void onSuccess(DepartmentDetailInfo data) {
                mDispatcher.dispatch(HospitalActions.ACTION_GET_DEPARTMENT_INFO, "success_data", data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 获取医生简介
     * @param doctorId
     */
    public void getDoctorIntroduce(String doctorId){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().getDoctorInfo(doctorId), new MyCallBack<DoctorDetailInfo>(){

            @Override
            public void onSuccess(DoctorDetailInfo data) {
                // Dispatches the full doctor detail bean rather than a list.
                mDispatcher.dispatch(HospitalActions.ACTION_GET_DOCTOR_INFO, "success_data", data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 获取医生列表
     * @param departmentId
     */
    public void getDoctorList(String departmentId){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // The second query argument is null, so only departmentId narrows the doctor list.
        addSubscription(ApiWrapper.getInstance().getDoctorList(departmentId,null), new MyCallBack<CommonListResponse<DoctorInfoBean>>(){

            @Override
            public void onSuccess(CommonListResponse<DoctorInfoBean> data  ) {
                mDispatcher.dispatch(HospitalActions.ACTION_GET_DOCTOR_LIST, "success_data", data.list);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 获取医院/科室导航数据
     * @param queryCategoryType
     */
    public void getHospitalNavigation(String queryCategoryType){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // Navigation entries come from the website news query, selected by queryCategoryType.
        addSubscription(ApiWrapper.getInstance().queryWebsiteNews(queryCategoryType), new MyCallBack<CommonListResponse<NewsBean>>(){
            @Override
            public void onSuccess(CommonListResponse<NewsBean> data) {
                // A null response becomes a fail action with a fixed "no results" message instead
                // of a dispatched null list. A non-null response whose list is null is still
                // dispatched as success.
                if (data !=null){
                    mDispatcher.dispatch(HospitalActions.ACTION_GET_NAVIGATION, "success_data", data.list);
                }else{
                    mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "未查询到结果");
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * pageNumber and itemName are passed to queryItemList unchanged, and the result list is
     * dispatched as get_itemlist.
     */
    public void getItemList(int pageNumber, String itemName){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // The list type is HosChageBean, and as in the other list queries only data.list is
        // forwarded on success.
        addSubscription(ApiWrapper.getInstance().queryItemList(pageNumber,itemName), new MyCallBack<CommonListResponse<HosChageBean>>(){
            @Override
            public void onSuccess(CommonListResponse<HosChageBean> data) {
                mDispatcher.dispatch(HospitalActions.ACTION_GET_ITEMLIST, "success_data", data.list);
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

}
