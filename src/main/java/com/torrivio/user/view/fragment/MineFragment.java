/*
 * Shows the signed-in user's profile tab: the name and avatar, plus entries for profile details,
 * common patients, settings, appointment history and logout. Whenever the tab becomes visible it
 * asks the actions creator for the user info, and the reply comes back through onStoreChange as
 * store change events. Those events switch the loading indicator on and off, turn failures into
 * toasts, and refresh the name and avatar from the MineStore. Logout wipes the shared preferences
 * except a few keys it saves and writes back, empties the app token, then logs out of the chat
 * SDK. On success it sends the host MainActivity back to the home tab.
 */
package com.torrivio.user.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.EMCallBack;
import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.MineActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.hxChat.chatui.DemoHelper;
import com.torrivio.user.model.UserInfoBean;
import com.torrivio.user.stores.MineStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.activity.AppointmentHistoryActivity;
import com.torrivio.user.view.activity.CommonPatientActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.MineInfoActivity;
import com.torrivio.user.view.activity.SettingsActivity;
import com.torrivio.user.view.widget.CircleImage;

public class MineFragment extends BaseFragment<MineActionsCreator,MineStore>{


    /**
     * Takes no arguments and prints a marker line to standard output on each call.
     */
    public static MineFragment newInstance() {
        System.out.println("new MineFragment");
        return new MineFragment();
    }

    /**
     * Filled from txt_name by view binding; shows the nickname, else the user name, else the saved
     * login name.
     */
    @BindView(R.id.txt_name)
    TextView mUserName;

    /**
     * Also a click target: tapping it opens the profile details, or fetches the user info again if
     * none has been loaded.
     */
    @BindView(R.id.img_head)
    CircleImage mUserImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_mine,container,false);
        // Binding must happen before onStoreChange or onClick touch mUserName or mUserImage.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Runs on each onVisible, so the name and avatar are reloaded every time the tab is shown
        // again, not only once.
        mActions.getUserInfo();
    }

    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
    }


    /**
     * Handles every store change event of this fragment's store; only the four event types below
     * have an effect.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                // Failure events must carry a String as their data, or this cast throws
                // ClassCastException.
                showToast((String)event.getEventData());
                break;
            case UserActions.ACTION_GET_USER_INFO:
                UserInfoBean userInfoBean = mStore.getUserInfo();
                // With no user info in the store, the current name and avatar stay as they are.
                if(userInfoBean==null) return;
                // An empty or null nickname falls back to user_name; for example nick "" and
                // user_name "amy" gives "amy".
                String name = TextUtils.isEmpty(userInfoBean.user_nick)
                        ? userInfoBean.user_name : userInfoBean.user_nick;
                // A last fallback to the login_name preference, which the logout branch writes
                // back after clearing; an empty string if it was never stored.
                if(TextUtils.isEmpty(name))
                    name = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
                mUserName.setText(name);
                // Clearing Glide's memory cache, skipping the memory cache and using
                // DiskCacheStrategy.NONE make each load fetch head_pic again, so a changed avatar
                // at the same URL is not served from cache.
                Glide.get(getContext()).clearMemory();
                Glide.with(this)
                        .load(userInfoBean.head_pic)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .placeholder(R.drawable.default_user_head_photo)
                        .into(mUserImage);
                break;
        }
    }

    /**
     * One handler for five views; the view's id picks the branch.
     */
    @OnClick({R.id.img_head,R.id.rl_common_patient,R.id.rl_safe_center,R.id.rl_quit,R.id.appointment_history})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_head:
                // MineInfoActivity needs the bean as its user_info extra, so with none loaded it
                // requests the info and opens nothing; a later tap can open it.
                if(mStore.getUserInfo()==null){
                    mActions.getUserInfo();
                    return;
                }
                Intent intent = new Intent(getActivity(), MineInfoActivity.class);
                // putExtra only accepts an object like UserInfoBean if it is Serializable or
                // Parcelable.
                intent.putExtra("user_info",mStore.getUserInfo());
                startActivity(intent);
                break;
            case R.id.rl_common_patient:
                startActivity(new Intent(getActivity(), CommonPatientActivity.class));
                break;
            case R.id.rl_safe_center:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.rl_quit:

                // keep the remind settings across the logout clear
                String textDate = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("txtDate","");
                // The defaults apply when a key was never stored: remind on, set off.
                Boolean isRemind = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_remind",true);
                Boolean isSet = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_set",false);
                // clear removes every key, so the three values read above and the login name must
                // be written back afterwards.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).clear();
                // An empty token marks the app as logged out.
                MyApplication.getInstance().setToken("");
                // Keeps the user name as login_name for the display fallback above; skipped if
                // user info never loaded.
                if(mStore.getUserInfo()!=null)
                    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name",mStore.getUserInfo().user_name);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_set",isSet);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_remind",isRemind);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("txtDate",textDate);
                // The callback can run off the main thread, so both the success and error branches
                // post their UI work with runOnUiThread.
                DemoHelper.getInstance().logout(false,new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        Log.d("onError", "login: onError: logout--------------22");
                        // The fragment may be detached before the callback arrives; getActivity is
                        // then null and the result is dropped.
                        if (getActivity() == null) return;
                        // The cast requires the host to be MainActivity, or it throws
                        // ClassCastException.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ((MainActivity)getActivity()).switchFrag(R.id.rb_home);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        // Same detach guard as in onSuccess.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                // Shown as soon as the logout call is issued, before either callback has run.
                showToast("退出成功");
                break;
            case R.id.appointment_history:
                startActivity(new Intent(getActivity(), AppointmentHistoryActivity.class));
                break;
        }
    }
}
