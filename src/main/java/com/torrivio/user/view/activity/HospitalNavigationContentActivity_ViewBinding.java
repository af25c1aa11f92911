/*
 * Binds the single WebView of HospitalNavigationContentActivity to its mHospitalNavigation field
 * and nulls it again on unbind. The one-argument constructor searches the activity's decor view,
 * so it must run after the content view is set.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HospitalNavigationContentActivity_ViewBinding implements Unbinder {
  private HospitalNavigationContentActivity target;

  @UiThread
  public HospitalNavigationContentActivity_ViewBinding(
      HospitalNavigationContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalNavigationContentActivity_ViewBinding(
      HospitalNavigationContentActivity target, View source) {
    this.target = target;

    // Throws at once if wv_hospital_navigation is missing or is not a WebView.
    target.mHospitalNavigation = Utils.findRequiredViewAsType(source, R.id.wv_hospital_navigation, "field 'mHospitalNavigation'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNavigationContentActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalNavigation = null;
  }
}
