/*
 * Gives every page its own Dispatcher, Store and action creator, wired together in onCreate and
 * torn down in onDestroy. The Store is registered before the page, so for each dispatched action
 * the Store's handlers run first and the page's handlers see their effects. onDestroy cancels
 * pending requests so late responses cannot reach a destroyed page. The class also offers a single
 * loading dialog, toasts and an empty-data view.
 */
package com.torrivio.user.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.AppManager;

import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.Store;

/**
 * 页面基类：每个页面一个 Dispatcher，在子类的 onCreate 之前建好 Store 和动作创建者并登记，
 * 销毁时注销。
 */
public abstract class BaseActivity<A extends BaseRxAction, S extends Store> extends AppCompatActivity {
    protected A mActions;
    protected S mStore;
    private Dispatcher mDispatcher;
    private ProgressDialog mLoadingDialog;

    protected abstract S createStore(Dispatcher dispatcher);

    protected abstract A createAction(Dispatcher dispatcher);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDispatcher = new Dispatcher();
        // Subclasses build these from the dispatcher here; a null store is allowed and is simply
        // not registered.
        mStore = createStore(mDispatcher);
        mActions = createAction(mDispatcher);
        if (mStore != null) mDispatcher.register(mStore);
        // Registering the page lets Dispatcher call its own @Subscribe methods.
        mDispatcher.register(this);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first avoids leaking the dialog window of a destroyed activity.
        hideLoading();
        mDispatcher.unregister(this);
        mDispatcher.unregister(mStore);
        // Clears the subscriptions so pending callbacks no longer dispatch into this page.
        if (mActions != null) mActions.dispose();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 显示加载框；已显示时不再叠加。
     */
    public void showLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) return;
        // A finishing activity's window may already be gone, so no dialog is shown then.
        if (isFinishing()) return;
        mLoadingDialog = new ProgressDialog(this);
        mLoadingDialog.setMessage("加载中...");
        // Not cancelable, so Back cannot dismiss it; only hideLoading closes it.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * 隐藏加载框；没有显示时什么也不做。
     */
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        // Dropped even when not showing, so the next showLoading builds a fresh dialog.
        mLoadingDialog = null;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示或隐藏空数据视图，msg 不为空时写入其中的文字。
     */
    public void showNoDataView(Activity activity, RelativeLayout emptyView, boolean show, String msg) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show || TextUtils.isEmpty(msg)) return;
        // Only direct children are searched and only the first TextView gets msg; nested text
        // views are left unchanged.
        for (int i = 0; i < emptyView.getChildCount(); i++) {
            View child = emptyView.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setText(msg);
                return;
            }
        }
    }
}
