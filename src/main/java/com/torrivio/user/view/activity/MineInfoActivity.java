/*
 * Shows and edits the user's profile. The info passed in the "user_info" extra fills the views.
 * Saving builds a new UserInfoBean from the edits plus the unedited fields and hands it to the
 * action creator. A head photo goes from camera or album, to crop, to upload, with each step
 * arriving as a separate activity result and the temporary Uris held in the store. Store events
 * drive the loading indicator, error toasts and refreshes, and a successful update triggers a
 * fresh getUserInfo whose event redraws the screen.
 */
package com.torrivio.user.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.MineActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.UserInfoBean;
import com.torrivio.user.stores.MineStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CircleImage;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.SelectDatePopwindow;

import java.util.Calendar;

/**
 * 个人信息：查看并修改昵称、性别、出生日期、工作单位、地址和头像。
 */
public class MineInfoActivity extends BaseActivity<MineActionsCreator, MineStore> {

    /**
     * These request codes let onActivityResult and onRequestPermissionsResult tell replies apart,
     * so the values must stay distinct.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;
    private static final int REQUEST_CAMERA_PERMISSION = 4;

    @BindView(R.id.img_head)
    CircleImage mHeadImage;
    @BindView(R.id.txt_phone)
    TextView mPhone;
    @BindView(R.id.edt_nick)
    EditText mNick;
    @BindView(R.id.rb_male)
    RadioButton mMale;
    @BindView(R.id.rb_female)
    RadioButton mFemale;
    @BindView(R.id.txt_birth)
    TextView mBirth;
    @BindView(R.id.edt_work_unit)
    EditText mWorkUnit;
    @BindView(R.id.edt_addr)
    EditText mAddr;

    /**
     * The info last shown; its fields not edited here (head_pic, user_name, phone) are sent back
     * unchanged on save.
     */
    UserInfoBean mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("个人信息");

        // The camera and crop Uris are kept in the store ("init_photo").
        mActions.preparePhotoFile(this);
        // A missing extra leaves the views blank and mUserInfo null until a later
        // ACTION_GET_USER_INFO event arrives.
        showUserInfo((UserInfoBean) getIntent().getSerializableExtra("user_info"));
    }

    private void showUserInfo(UserInfoBean userInfo) {
        // A null argument leaves both the screen and mUserInfo as they were.
        if (userInfo == null) return;
        mUserInfo = userInfo;
        mPhone.setText(userInfo.user_name);
        mNick.setText(userInfo.user_nick);
        // sex: "1" 男, "2" 女
        mMale.setChecked("1".equals(userInfo.sex));
        mFemale.setChecked("2".equals(userInfo.sex));
        mBirth.setText(userInfo.gmt_birth);
        mWorkUnit.setText(userInfo.work_unit);
        mAddr.setText(userInfo.addr);
        // Clearing the memory cache and skipping both caches makes Glide fetch head_pic from its
        // source every time, so a new picture at an unchanged address still shows.
        Glide.get(this).clearMemory();
        Glide.with(this)
                .load(userInfo.head_pic)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .placeholder(R.drawable.default_user_head_photo)
                .into(mHeadImage);
    }

    @OnClick({R.id.img_head, R.id.txt_birth, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    takePhoto();
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    startActivityForResult(intent, REQUEST_ALBUM);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.txt_birth:
                String birth = mBirth.getText().toString();
                String endYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                // A birth text of at least ten characters is read as yyyy-MM-dd. For example,
                // "1990-05-12" opens the picker at year "1990", month "05" and day "12". Anything
                // shorter opens it at January 1 of the current year. The selectable range runs
                // from 1900 to the current year.
                boolean hasBirth = birth.length() >= 10;
                SelectDatePopwindow datePopwindow = new SelectDatePopwindow(this, "1900", endYear,
                        hasBirth ? birth.substring(0, 4) : endYear,
                        hasBirth ? birth.substring(5, 7) : "01", hasBirth ? birth.substring(8, 10) : "01");
                datePopwindow.setBirthdayListener(new SelectDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        // The parts are joined with dashes, the shape the substring reads above
                        // expect.
                        mBirth.setText(year + "-" + month + "-" + day);
                    }
                });
                datePopwindow.showAtLocation(mBirth, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_save:
                // A fresh bean is sent, so only user_name, phone and head_pic carry over from the
                // shown info; if nothing was shown, those three stay unset.
                UserInfoBean userInfo = new UserInfoBean();
                if (mUserInfo != null) {
                    userInfo.user_name = mUserInfo.user_name;
                    userInfo.phone = mUserInfo.phone;
                    userInfo.head_pic = mUserInfo.head_pic;
                }
                userInfo.user_nick = mNick.getText().toString();
                // If neither button is checked, sex is sent as null instead of a default.
                userInfo.sex = mMale.isChecked() ? "1" : mFemale.isChecked() ? "2" : null;
                userInfo.gmt_birth = mBirth.getText().toString();
                userInfo.work_unit = mWorkUnit.getText().toString();
                userInfo.addr = mAddr.getText().toString();
                mActions.updateUserInfo(userInfo);
                break;
        }
    }

    private void takePhoto() {
        // Without camera permission, the request is made and this call ends;
        // onRequestPermissionsResult calls takePhoto again once permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to the store's Uri, and the grant flags let the
        // camera app write to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mStore.getCameraPhotoSaveUri());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) return;
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            showToast("没有相机权限，无法拍照");
        }
    }

    /**
     * 裁剪成正方形头像，输出到 store 的裁剪 Uri。
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // An aspect of 1:1 and an output of 300 by 300 pixels give a square head picture. With
        // return-data set to false, the result is written to the crop Uri instead of coming back
        // in the Intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mStore.getCropSaveUri());
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends the chain here, so nothing is cropped or uploaded.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera's Intent data is not used; the photo is read from the Uri that was
                // passed as EXTRA_OUTPUT.
                cropPhoto(mStore.getCameraPhotoSaveUri());
                break;
            case REQUEST_ALBUM:
                // The album returns the picked image's Uri in the Intent; if there is none,
                // nothing happens.
                if (data != null && data.getData() != null) cropPhoto(data.getData());
                break;
            case REQUEST_CROP:
                // The result arrives as "update_user_info".
                mActions.uploadNewHeader(mStore.getCropPhotoSavePath());
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                // Start and end events bracket each request, showing and then hiding the loading
                // indicator.
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                // Failure events carry their message as a String.
                showToast((String) event.getEventData());
                break;
            case UserActions.ACTION_UPDATE_USER_INFO:
                // The event carries no info, so the saved info is read back from the server.
                showToast("修改成功");
                mActions.getUserInfo();
                break;
            case UserActions.ACTION_GET_USER_INFO:
                // The store holds the latest info fetched, and showUserInfo makes it the new
                // mUserInfo.
                showUserInfo(mStore.getUserInfo());
                break;
        }
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }
}
