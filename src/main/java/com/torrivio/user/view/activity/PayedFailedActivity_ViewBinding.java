/*
 * Binds the single warning TextView of PayedFailedActivity and sets it back to null on unbind. The
 * view is found under the window's decor view unless another root is given. Calling unbind twice
 * throws IllegalStateException.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PayedFailedActivity_ViewBinding implements Unbinder {
  private PayedFailedActivity target;

  @UiThread
  public PayedFailedActivity_ViewBinding(PayedFailedActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PayedFailedActivity_ViewBinding(PayedFailedActivity target, View source) {
    this.target = target;

    // Throws if the layout has no txt_warn or if that view is not a TextView.
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayedFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_warn = null;
  }
}
