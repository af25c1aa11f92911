/*
 * Assigns the HomeFragment's five view fields from the inflated view by id; the constructor throws
 * if any of them is missing or has the wrong type. unbind nulls those fields again, and only the
 * first call succeeds.
 */
package com.torrivio.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so a layout change to another widget type fails
    // here at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mViewPager'", ViewPager.class);
    target.mDots = Utils.findRequiredViewAsType(source, R.id.dot_group, "field 'mDots'", RadioGroup.class);
    target.gvViewPager = Utils.findRequiredViewAsType(source, R.id.main_gv, "field 'gvViewPager'", ViewPager.class);
    target.gvDots = Utils.findRequiredViewAsType(source, R.id.dot_group_gv, "field 'gvDots'", RadioGroup.class);
    target.llSelectDoctor = Utils.findRequiredViewAsType(source, R.id.ll_select_doctor, "field 'llSelectDoctor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mDots = null;
    target.gvViewPager = null;
    target.gvDots = null;
    target.llSelectDoctor = null;
  }
}
