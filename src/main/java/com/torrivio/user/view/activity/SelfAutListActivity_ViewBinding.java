/*
 * Fills SelfAutListActivity's seven view fields by id with type-checked lookups and sets them back
 * to null on unbind. No listeners are attached here; the activity sets its own in code.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SelfAutListActivity_ViewBinding implements Unbinder {
  private SelfAutListActivity target;

  @UiThread
  public SelfAutListActivity_ViewBinding(SelfAutListActivity target) {
    // Binds against the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfAutListActivity_ViewBinding(SelfAutListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
    target.listInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listInfo'", ListView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'cbSelectAll'", CheckBox.class);
    target.btn_topay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btn_topay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAutListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.id_card = null;
    target.patient_card = null;
    target.listInfo = null;
    target.txt_total = null;
    target.cbSelectAll = null;
    target.btn_topay = null;
  }
}
