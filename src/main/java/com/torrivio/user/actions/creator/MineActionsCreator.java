/*
 * Drives the profile screen: it prepares camera and crop file URIs, fetches and updates the user
 * profile, and uploads a new head picture, with each result going out as a dispatched action.
 * Requests go through addSubscription and report a success action or COMMON_ACTION_FAIL with the
 * message, plus ACTION_REQUEST_END from onFinish. The stored "login_name" names the crop file, and
 * the app token gates the profile query.
 */
package com.torrivio.user.actions.creator;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.FileUtils;
import appframe.utils.PhotoManager;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.UserInfoBean;

public class MineActionsCreator extends BaseRxAction {

    public MineActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * Creates both URIs up front and sends them in one ACTION_PREPARE_PHOTO_FILE action under
     * "camera_uri" and "crop_uri". The crop file is named from the stored login name, which is
     * empty if none was saved.
     */
    public void preparePhotoFile(Context context) {
        Uri cameraUri = PhotoManager.createSaveCameraPhotoUriAboveN(context);

        String mobile = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        Uri cropUri = PhotoManager.createCropOutputUri(mobile);
        mDispatcher.dispatch(UserActions.ACTION_PREPARE_PHOTO_FILE,
                "camera_uri", cameraUri,
                "crop_uri", cropUri);
    }


    /**
     * With an empty token the call returns silently and dispatches nothing. Otherwise the fetched
     * UserInfoBean goes out as ACTION_GET_USER_INFO.
     */
    public void getUserInfo(){
        if(TextUtils.isEmpty(MyApplication.getInstance().getToken())) return;
        addSubscription(ApiWrapper.getInstance().queryUserInfo(), new MyCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                mDispatcher.dispatch(UserActions.ACTION_GET_USER_INFO, "success_data", userInfoBean);
            }

            @Override
            public void onFailure(int status, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });

    }

    public void updateUserInfo(UserInfoBean userInfo){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().modifyUserInfo(userInfo), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                mDispatcher.dispatch(UserActions.ACTION_UPDATE_USER_INFO);
            }

            @Override
            public void onFailure(int status, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    public void uploadNewHeader(String path){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

        // The file at path is read and Base64-encoded with Base64.DEFAULT, which line-wraps, on
        // the calling thread before the request is built, and is sent labelled "png".
        addSubscription(ApiWrapper.getInstance().changeHeadPic(Base64.encodeToString(FileUtils.read(path), Base64.DEFAULT),"png" ), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                // Reuses ACTION_UPDATE_USER_INFO, so listeners treat a new head picture like any
                // other profile edit.
                mDispatcher.dispatch(UserActions.ACTION_UPDATE_USER_INFO);
            }

            @Override
            public void onFailure(int status, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }
}
