/*
 * Assigns the patient list, the count header and the empty view to CommonPatientActivity's fields,
 * and sends clicks on the empty view's add button to the activity's onClick. unbind clears these
 * fields and the listener, and it can run only once. When no root view is given, the activity's
 * window decor view is searched.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class CommonPatientActivity_ViewBinding implements Unbinder {
  private CommonPatientActivity target;

  /**
   * The add button, held so its listener can be removed in unbind.
   */
  private View view2131230781;

  @UiThread
  public CommonPatientActivity_ViewBinding(CommonPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientActivity_ViewBinding(final CommonPatientActivity target, View source) {
    this.target = target;

    View view;
    target.mPatientList = Utils.findRequiredViewAsType(source, R.id.patient_list, "field 'mPatientList'", RecyclerView.class);
    target.mPatientNum = Utils.findRequiredViewAsType(source, R.id.tv_patient_num_title, "field 'mPatientNum'", TextView.class);
    // Looked up as a plain View, since the field's type is View.
    target.mNoPatientView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mNoPatientView'");
    view = Utils.findRequiredView(source, R.id.btn_add_patient_empty, "method 'onClick'");
    view2131230781 = view;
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
    CommonPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientList = null;
    target.mPatientNum = null;
    target.mNoPatientView = null;

    // The listener is removed after the fields are nulled, because the anonymous listener holds a
    // reference to target.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
