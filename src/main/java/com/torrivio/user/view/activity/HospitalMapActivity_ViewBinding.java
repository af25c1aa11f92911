/*
 * Binds HospitalMapActivity's WebView field from the layout and sets it back to null on unbind,
 * which may run only once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HospitalMapActivity_ViewBinding implements Unbinder {
  private HospitalMapActivity target;

  @UiThread
  public HospitalMapActivity_ViewBinding(HospitalMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalMapActivity_ViewBinding(HospitalMapActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a WebView.
    target.mHospitalMapView = Utils.findRequiredViewAsType(source, R.id.wv_hospital_local, "field 'mHospitalMapView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalMapActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalMapView = null;
  }
}
