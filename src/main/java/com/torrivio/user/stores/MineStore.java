/*
 * Holds the current user's profile and two photo URIs, one for the camera shot and one for the
 * crop, all filled from dispatched actions. Fetching and updating user info both replace mUserInfo
 * with "success_data" and emit their own type. Preparing the photo file stores the camera and crop
 * URIs but emits nothing, so they are read through the getters afterwards.
 */
package com.torrivio.user.stores;

import android.net.Uri;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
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
     * Needs ACTION_PREPARE_PHOTO_FILE to have run first; while mCropSaveUri is null this throws
     * NullPointerException.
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
            case BaseActions.COMMON_ACTION_FAIL:
                emitStoreChange(BaseActions.COMMON_ACTION_FAIL,action.getData().get("error_msg"));
                break;
            case BaseActions.ACTION_REQUEST_START:
                emitStoreChange(BaseActions.ACTION_REQUEST_START);
                break;
            case BaseActions.ACTION_REQUEST_END:
                emitStoreChange(BaseActions.ACTION_REQUEST_END);
                break;
            case UserActions.ACTION_GET_USER_INFO:{
                mUserInfo=(UserInfoBean)action.getData().get("success_data");
                emitStoreChange(UserActions.ACTION_GET_USER_INFO);
                break;
            }
            case UserActions.ACTION_UPDATE_USER_INFO:{
                mUserInfo=(UserInfoBean)action.getData().get("success_data");
                emitStoreChange(UserActions.ACTION_UPDATE_USER_INFO);
                break;
            }
            // There is no emitStoreChange here, so nothing is signalled; callers read both URIs
            // through the getters after dispatching this action.
            case UserActions.ACTION_PREPARE_PHOTO_FILE:{
                mCameraPhotoSaveUri=(Uri)action.getData().get("camera_uri");
                mCropSaveUri=(Uri)action.getData().get("crop_uri");
                break;
            }
        }
    }
}
