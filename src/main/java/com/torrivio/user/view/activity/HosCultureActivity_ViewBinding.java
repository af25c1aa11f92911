/*
 * Binds HosCultureActivity's three section views and its list by id, and nulls them in unbind. The
 * sections are fetched with findRequiredView as plain Views, so any view type fits them. Only
 * mList is checked to be a ListView.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HosCultureActivity_ViewBinding implements Unbinder {
  private HosCultureActivity target;

  @UiThread
  public HosCultureActivity_ViewBinding(HosCultureActivity target) {
    // Searches from the window's decor view, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosCultureActivity_ViewBinding(HosCultureActivity target, View source) {
    this.target = target;

    target.mHospitalCulture = Utils.findRequiredView(source, R.id.hospital_culture, "field 'mHospitalCulture'");
    target.mLicenseView = Utils.findRequiredView(source, R.id.license, "field 'mLicenseView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    target.mList = Utils.findRequiredViewAsType(source, R.id.lv_hospital_navigation, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HosCultureActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalCulture = null;
    target.mLicenseView = null;
    target.mEmptyView = null;
    target.mList = null;
  }
}
