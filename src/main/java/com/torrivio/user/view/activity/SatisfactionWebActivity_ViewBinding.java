/*
 * Binds the web view from the given root into SatisfactionWebActivity.mWebView, throwing if it is
 * missing or not a WebView. unbind clears the field and may run only once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SatisfactionWebActivity_ViewBinding implements Unbinder {
  private SatisfactionWebActivity target;

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target) {
    // Searches from the decor view, so setContentView must come before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
