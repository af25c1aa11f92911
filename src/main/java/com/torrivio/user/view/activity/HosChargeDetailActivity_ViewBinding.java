/*
 * Looks up eight required views in a HosChargeDetailActivity layout by resource id, stores them
 * into the activity's fields, and nulls those fields again in unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any root view the caller
 * passes. Each lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field
 * description if the id is absent or the view has the wrong type.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HosChargeDetailActivity_ViewBinding implements Unbinder {
  private HosChargeDetailActivity target;

  @UiThread
  public HosChargeDetailActivity_ViewBinding(HosChargeDetailActivity target) {
    // Uses the decor view as the search root so every view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosChargeDetailActivity_ViewBinding(HosChargeDetailActivity target, View source) {
    this.target = target;

    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_patient_card = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'tv_patient_card'", TextView.class);
    target.tv_patient_date = Utils.findRequiredViewAsType(source, R.id.tv_patient_date, "field 'tv_patient_date'", TextView.class);
    target.tv_patient_charge = Utils.findRequiredViewAsType(source, R.id.tv_patient_charge, "field 'tv_patient_charge'", TextView.class);
    target.txt_total_charge = Utils.findRequiredViewAsType(source, R.id.txt_total_charge, "field 'txt_total_charge'", TextView.class);
    target.lst_detail = Utils.findRequiredViewAsType(source, R.id.lst_detail, "field 'lst_detail'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // iv_time is bound as a TextView, so the layout view with this id must be a TextView or
    // subclass, or the type check fails.
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HosChargeDetailActivity target = this.target;
    // target is nulled on the first call, so any second unbind on the same instance throws here
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_patient_name = null;
    target.tv_patient_card = null;
    target.tv_patient_date = null;
    target.tv_patient_charge = null;
    target.txt_total_charge = null;
    target.lst_detail = null;
    target.rl_empty = null;
    target.iv_time = null;
  }
}
