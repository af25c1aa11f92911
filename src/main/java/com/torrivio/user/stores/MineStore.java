package com.torrivio.user.stores;

import android.net.Uri;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.UserInfoBean;

public class MineStore extends Store {
    UserInfoBean mUserInfo;
    Uri mCameraPhotoSaveUri;
    Uri mCropSaveUri;

    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }

    public Uri getCameraPhotoSaveUri() {
        return mCameraPhotoSaveUri;
    }

    public Uri getCropSaveUri() {
        return mCropSaveUri;
    }

    /**
     * Call only after init_photo has set the crop Uri. Before that the field is null and getPath
     * throws NullPointerException.
     */
    public String getCropPhotoSavePath() {
        return mCropSaveUri.getPath();
    }

    public MineStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type=action.getType();
        switch (type){
            case "common_fail":
                Object error=action.getData().get("error_msg");
                emitStoreChange("common_fail",error);
                break;
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            // get_user_info and update_user_info both overwrite the same field, so getUserInfo
            // returns whichever arrived last.
            case "get_user_info":{
                mUserInfo=(UserInfoBean)action.getData().get("success_data");
                emitStoreChange("get_user_info");
                break;
            }
            case "update_user_info":{
                mUserInfo=(UserInfoBean)action.getData().get("success_data");
                emitStoreChange("update_user_info");
                break;
            }
            // Stores both Uris but emits no change, so callers must read them through the getters
            // themselves.
            case "init_photo":{
                mCameraPhotoSaveUri=(Uri)action.getData().get("camera_uri");
                mCropSaveUri=(Uri)action.getData().get("crop_uri");
                break;
            }
        }
    }
}
