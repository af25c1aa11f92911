/*
 * Connects twelve view fields of PayedInfoActivity to the views of its layout and later
 * disconnects them. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches a given root. Each id is looked up as required and cast to the
 * field's type. No click listeners are set. unbind nulls every field and the back-reference, so
 * calling it twice throws IllegalStateException.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.ListViewForScrollView;

public class PayedInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null as its already-cleared marker.
   */
  private PayedInfoActivity target;

  @UiThread
  public PayedInfoActivity_ViewBinding(PayedInfoActivity target) {
    // Relies on the layout already being set, because the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayedInfoActivity_ViewBinding(PayedInfoActivity target, View source) {
    this.target = target;

    // Required lookup: a missing id or a wrong view class throws and names the field in the
    // message.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Field and id names differ here and below: payStatus reads detail_status, payCharges reads
    // charges, mBarCode reads iv_bar_code and listView reads lst_info. A rename on either side
    // must change both.
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'payStatus'", TextView.class);
    target.payCharges = Utils.findRequiredViewAsType(source, R.id.charges, "field 'payCharges'", TextView.class);
    target.department_name = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'department_name'", TextView.class);
    target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
    target.fee_date = Utils.findRequiredViewAsType(source, R.id.fee_date, "field 'fee_date'", TextView.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    // Cast to the app's ListViewForScrollView, so the layout must declare that class for lst_info.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listView'", ListViewForScrollView.class);
    target.trade_no = Utils.findRequiredViewAsType(source, R.id.trade_no, "field 'trade_no'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayedInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches a repeated call.
    this.target = null;

    // Releasing the views lets them be collected while the activity object may still be
    // referenced.
    target.llInfo = null;
    target.payStatus = null;
    target.payCharges = null;
    target.department_name = null;
    target.patient_card = null;
    target.fee_date = null;
    target.mBarCode = null;
    target.listView = null;
    target.trade_no = null;
    target.real_name = null;
    target.txt_type = null;
    target.ll_line = null;
  }
}
