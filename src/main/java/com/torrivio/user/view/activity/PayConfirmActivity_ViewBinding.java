/*
 * Binds PayConfirmActivity's amount TextView and RadioGroup, and routes clicks on the pay button
 * to its onClick. Lookups go through the window's decor view unless a source view is given, and a
 * missing view or wrong type fails at once. The button view is kept in a field so that unbind can
 * remove its listener after nulling the two bound fields.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PayConfirmActivity_ViewBinding implements Unbinder {
  private PayConfirmActivity target;

  private View view2131230801;

  @UiThread
  public PayConfirmActivity_ViewBinding(PayConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayConfirmActivity_ViewBinding(final PayConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoney'", TextView.class);
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'mPayGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'onClick'");
    view2131230801 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // channel selections.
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
    PayConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalMoney = null;
    target.mPayGroup = null;

    // The listener is removed before the reference is dropped, so a late click cannot reach a
    // target that has been unbound. A second unbind throws before reaching this point.
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
