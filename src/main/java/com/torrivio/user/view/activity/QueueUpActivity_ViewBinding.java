/*
 * Fills a QueueUpActivity's radio group and two image fields from a source view, which defaults to
 * the window's decor view, and nulls them on unbind. Every lookup is required, so an absent id or
 * a view of another type fails at construction. The target is cleared first, so calling unbind
 * twice throws.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class QueueUpActivity_ViewBinding implements Unbinder {
  private QueueUpActivity target;

  @UiThread
  public QueueUpActivity_ViewBinding(QueueUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueUpActivity_ViewBinding(QueueUpActivity target, View source) {
    this.target = target;

    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", RadioGroup.class);
    target.btnDep = Utils.findRequiredViewAsType(source, R.id.btn_dep, "field 'btnDep'", ImageView.class);
    target.btnWarn = Utils.findRequiredViewAsType(source, R.id.btn_warn, "field 'btnWarn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGroup = null;
    target.btnDep = null;
    target.btnWarn = null;
  }
}
