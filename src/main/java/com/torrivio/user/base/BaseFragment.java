/*
 * Fragment counterpart of BaseActivity: builds a Dispatcher, Store and action creator in onCreate,
 * registers the Store and then the fragment, and in onDestroy unregisters them and disposes
 * pending requests. It also collapses resume, pause, hide/show and user-visible-hint callbacks
 * into single onVisible and onHidden transitions, and it shows loading and toasts through the host
 * activity.
 */
package com.torrivio.user.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.Store;

/**
 * Fragment 基类：与 BaseActivity 相同的分发器连接；在可见性变化时调用 onVisible / onHidden。
 * 宿主不必是 BaseActivity。
 */
public abstract class BaseFragment<A extends BaseRxAction, S extends Store> extends Fragment {
    protected A mActions;
    protected S mStore;
    private Dispatcher mDispatcher;
    private ProgressDialog mLoadingDialog;
    /**
     * Last reported visibility; it starts false, so the first time all conditions hold, onVisible
     * fires.
     */
    private boolean mVisible;

    protected abstract S createStore(Dispatcher dispatcher);

    protected abstract A createAction(Dispatcher dispatcher);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        if (mStore != null) mDispatcher.register(mStore);
        mDispatcher.register(this);
    }

    @Override
    public void onDestroy() {
        hideLoading();
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        // Cancels pending requests so their callbacks do not dispatch into a destroyed fragment.
        if (mActions != null) mActions.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before onCreate, e.g. by a pager; isResumed is then false, so nothing
        // fires yet.
        updateVisibility();
    }

    private void updateVisibility() {
        // Visible only when resumed, not hidden, with the user-visible hint set and the view
        // created; e.g. a resumed tab that a ViewPager reports as off-screen stays hidden.
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && getView() != null;
        // Several callbacks often fire for one change; returning on an unchanged state keeps
        // onVisible and onHidden to one call per transition.
        if (visible == mVisible) return;
        mVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onHidden();
        }
    }

    /**
     * 页面对用户可见时调用（包括首次显示）。
     */
    protected void onVisible() {
    }

    /**
     * 页面被隐藏或离开前台时调用。
     */
    protected void onHidden() {
    }

    public void showLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) return;
        // A detached fragment has no activity to host the dialog, and a finishing one may have
        // lost its window.
        if (getActivity() == null || getActivity().isFinishing()) return;
        mLoadingDialog = new ProgressDialog(getActivity());
        mLoadingDialog.setMessage("加载中...");
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        mLoadingDialog = null;
    }

    public void showToast(String msg) {
        // Skipped when detached, because a toast needs a Context.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
