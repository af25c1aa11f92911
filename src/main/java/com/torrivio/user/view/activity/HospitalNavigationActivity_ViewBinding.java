/*
 * Binds HospitalNavigationActivity's five hospital detail views with ButterKnife and sends taps on
 * three guide views to its onClick. The one-argument constructor looks views up in the activity's
 * decor view, so it works only after the content view is set. The two-argument form accepts any
 * root view. Each clicked view is kept in a field so that unbind can detach its listener, and
 * unbind may run at most once per binding.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HospitalNavigationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private HospitalNavigationActivity target;

  /**
   * Holds the map_guide view so unbind can remove its click listener; the next two fields do the
   * same for hospital_guide and around_guide.
   */
  private View view2131231170;

  private View view2131230996;

  private View view2131230763;

  @UiThread
  public HospitalNavigationActivity_ViewBinding(HospitalNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalNavigationActivity_ViewBinding(final HospitalNavigationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type,
    // and names the field in the message, so a layout change fails here instead of later.
    target.mHospitalLogo = Utils.findRequiredViewAsType(source, R.id.hospital_logo, "field 'mHospitalLogo'", ImageView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.hospital_name, "field 'mHospitalName'", TextView.class);
    target.mHospitalAddr = Utils.findRequiredViewAsType(source, R.id.hospital_addr, "field 'mHospitalAddr'", TextView.class);
    target.mHospitalTel = Utils.findRequiredViewAsType(source, R.id.hospital_tel, "field 'mHospitalTel'", TextView.class);
    target.mHospitalRoute = Utils.findRequiredViewAsType(source, R.id.hospital_route, "field 'mHospitalRoute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_guide, "method 'onClick'");
    view2131231170 = view;
    // The debouncing listener drops clicks that arrive before its re-enable for the previous click
    // has run on the main thread, then passes the tapped view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_guide, "method 'onClick'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.around_guide, "method 'onClick'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNavigationActivity target = this.target;
    // The first unbind nulls target, so any second call ends in this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalLogo = null;
    target.mHospitalName = null;
    target.mHospitalAddr = null;
    target.mHospitalTel = null;
    target.mHospitalRoute = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // referencing it.
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
  }
}
