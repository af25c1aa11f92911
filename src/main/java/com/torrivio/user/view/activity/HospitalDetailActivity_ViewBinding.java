/*
 * Binds HospitalDetailActivity's six display views and its three clickable rows. The constructor
 * finds each view under the source root and casts the display views to their field types. It gives
 * each row a debounced listener that forwards the clicked view to target.onClick. unbind nulls the
 * activity's fields, detaches the row listeners and refuses a second call.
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

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HospitalDetailActivity target;

  /**
   * Holds the rl_mobile row, and the next two fields hold rl_address and rl_website. They are kept
   * only so that unbind can detach their listeners.
   */
  private View view2131231291;

  private View view2131231281;

  private View view2131231317;

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailActivity_ViewBinding(final HospitalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the requested class. The field
    // name appears in the error message.
    target.mHospitalLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'mHospitalLogo'", ImageView.class);
    target.mHospitalUrl = Utils.findRequiredViewAsType(source, R.id.tv_hospital_url_content, "field 'mHospitalUrl'", TextView.class);
    target.mHospitalPhone = Utils.findRequiredViewAsType(source, R.id.tv_hospital_phone_content, "field 'mHospitalPhone'", TextView.class);
    target.mHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address_content, "field 'mHospitalAddress'", TextView.class);
    target.mHospitalTransport = Utils.findRequiredViewAsType(source, R.id.tv_hospital_transport, "field 'mHospitalTransport'", TextView.class);
    target.mHospitalBrief = Utils.findRequiredViewAsType(source, R.id.tv_hospital_brief, "field 'mHospitalBrief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mobile, "method 'onClick'");
    view2131231291 = view;
    // The debounced listener ignores rapid repeat taps, so one double tap opens one dialog or
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_website, "method 'onClick'");
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields gets null.
    target.mHospitalLogo = null;
    target.mHospitalUrl = null;
    target.mHospitalPhone = null;
    target.mHospitalAddress = null;
    target.mHospitalTransport = null;
    target.mHospitalBrief = null;

    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
  }
}
