/*
 * Caches data for browsing the hospital: hospital, department and doctor details, the doctor list,
 * a news list from the navigation action, and a HosChageBean item list. onAction stores each
 * action's "success_data" in the matching field, replacing the previous value, and emits an event
 * of the same name. Request start, request end and common failures are relayed too.
 * getDoctorListByTitle splits the cached doctor list into vice and chief doctors by their title
 * text.
 */
package com.torrivio.user.stores;

import android.text.TextUtils;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentDetailInfo;
import com.torrivio.user.model.DoctorDetailInfo;
import com.torrivio.user.model.DoctorInfoBean;
import com.torrivio.user.model.HosChageBean;
import com.torrivio.user.model.NewsBean;
import com.torrivio.user.model.WebsiteHospitalInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HospitalStore extends Store {

    List<DoctorInfoBean> mDoctorList;
    List<NewsBean> mNewsList;
    List<HosChageBean> mItemList;
    WebsiteHospitalInfoBean mHospitalInfo;
    DepartmentDetailInfo mDepartmentInfo;
    DoctorDetailInfo mDoctorInfo;

    public HospitalStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type = action.getType();
        String eventName = null;
        switch (type) {
            case BaseActions.ACTION_REQUEST_START:
                eventName = BaseActions.ACTION_REQUEST_START;
                break;

            case BaseActions.ACTION_REQUEST_END:
                eventName = BaseActions.ACTION_REQUEST_END;
                break;

            case BaseActions.COMMON_ACTION_FAIL:
                eventName = BaseActions.COMMON_ACTION_FAIL;
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;

            case HospitalActions.ACTION_GET_HOSPITAL_INFO:
                mHospitalInfo = (WebsiteHospitalInfoBean) action.getData().get("success_data");
                eventName = HospitalActions.ACTION_GET_HOSPITAL_INFO;
                break;

            case HospitalActions.ACTION_GET_DEPARTMENT_INFO:
                mDepartmentInfo = (DepartmentDetailInfo) action.getData().get("success_data");
                eventName = HospitalActions.ACTION_GET_DEPARTMENT_INFO;
                break;
            case HospitalActions.ACTION_GET_DOCTOR_INFO:
                mDoctorInfo = (DoctorDetailInfo) action.getData().get("success_data");
                eventName = HospitalActions.ACTION_GET_DOCTOR_INFO;
                break;

            case HospitalActions.ACTION_GET_DOCTOR_LIST:
                mDoctorList = (List<DoctorInfoBean>) action.getData().get("success_data");
                eventName = HospitalActions.ACTION_GET_DOCTOR_LIST;
                break;

            case HospitalActions.ACTION_GET_NAVIGATION:
                // The navigation action fills mNewsList, so getNewsList is the reader for
                // ACTION_GET_NAVIGATION.
                mNewsList = (List<NewsBean>) action.getData().get("success_data");
                eventName = HospitalActions.ACTION_GET_NAVIGATION;
                break;
            case HospitalActions.ACTION_GET_ITEMLIST:
                mItemList = (List<HosChageBean>) action.getData().get("success_data");
                eventName = HospitalActions.ACTION_GET_ITEMLIST;
                break;
        }

        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public List<DoctorInfoBean> getDoctorList(){
       return mDoctorList;
    }

    public List<NewsBean> getNewsList(){
        return mNewsList;
    }

    public List<HosChageBean> getItemList(){
        return mItemList;
    }

    public WebsiteHospitalInfoBean getHospitalInfo(){
        return mHospitalInfo;
    }

    public DepartmentDetailInfo getDepartmentInfo(){
        return mDepartmentInfo;
    }

    public DoctorDetailInfo getDoctorInfo(){
        return mDoctorInfo;
    }

    //region 查询主任医生和副主任医生
    public List<DoctorInfoBean> getDoctorListByTitle(boolean isVice){
        // Returns null when no doctor list is cached, otherwise a new list built in one pass.
        // Doctors with a null or empty cli_job_title are skipped.
        List<DoctorInfoBean> result = new ArrayList<>();
        if(mDoctorList==null) return null;

        DoctorInfoBean item;
        int size = mDoctorList.size();
        for(int i=0;i<size;i++){
            item = mDoctorList.get(i);
            if(TextUtils.isEmpty(item.cli_job_title)) continue;
            // isVice keeps any title containing "副". Otherwise a title needs "主任" and no "副", so a
            // title with neither falls in neither list, unlike the register store's version, where
            // every non-vice title counts.
            if(isVice){
                if(item.cli_job_title.contains("副")){
                    result.add(item);
                }
            }else {
                // For example, take three doctors: one whose title has both "副" and "主任", one with
                // only "主任", and one with neither. The vice call returns the first, the non-vice
                // call returns the second, and the third is in neither list.
                if(!item.cli_job_title.contains("副")&&item.cli_job_title.contains("主任")){
                    result.add(item);
                }
            }
        }
        return result;
    }
    //endregion
}
