/*
 * Binds VisiterActivity's name field and next button from the given root. No listeners are
 * attached here, and unbind only clears the two fields, throwing if it runs a second time.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class VisiterActivity_ViewBinding implements Unbinder {
  private VisiterActivity target;

  @UiThread
  public VisiterActivity_ViewBinding(VisiterActivity target) {
    // Lookups start at the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisiterActivity_ViewBinding(VisiterActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_visiter, "field 'edtName'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisiterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.btnNext = null;
  }
}
