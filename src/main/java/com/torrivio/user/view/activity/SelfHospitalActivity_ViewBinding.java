/*
 * Binds SelfHospitalActivity's seven view fields from the layout and sends pay-button clicks to
 * the activity's onClick. The button's single lookup serves both the field and the listener.
 * unbind nulls every field, detaches the listener, and may run only once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SelfHospitalActivity_ViewBinding implements Unbinder {
  private SelfHospitalActivity target;

  /**
   * Keeps the pay button so unbind can remove its click listener.
   */
  private View view2131230832;

  @UiThread
  public SelfHospitalActivity_ViewBinding(SelfHospitalActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfHospitalActivity_ViewBinding(final SelfHospitalActivity target, View source) {
    this.target = target;

    View view;
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
    target.totle_amt = Utils.findRequiredViewAsType(source, R.id.totle_amt, "field 'totle_amt'", TextView.class);
    target.used_amt = Utils.findRequiredViewAsType(source, R.id.used_amt, "field 'used_amt'", TextView.class);
    target.remain_amt = Utils.findRequiredViewAsType(source, R.id.remain_amt, "field 'remain_amt'", TextView.class);
    // A single lookup feeds both the btn_topay field and the click binding; the error text names
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btn_topay' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.btn_topay = Utils.castView(view, R.id.btn_topay, "field 'btn_topay'", TextView.class);
    view2131230832 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps and forwards the rest to onClick
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHospitalActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name = null;
    target.id_card = null;
    target.patient_card = null;
    target.totle_amt = null;
    target.used_amt = null;
    target.remain_amt = null;
    target.btn_topay = null;

    // Removing the listener stops later taps from reaching an activity whose fields are now null.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
  }
}
