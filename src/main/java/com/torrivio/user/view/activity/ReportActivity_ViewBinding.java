/*
 * Wires a ReportActivity's five view fields from a source view and routes clicks on the select row
 * and the next button to the activity's onClick. Each clickable view is also kept in its own field
 * so unbind can remove its listener as well as clear the activity's references. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View rlSelectView;
  private View btnNextView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method because one required view serves
    // both.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    rlSelectView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its re-enable runs
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.report_type = Utils.findRequiredViewAsType(source, R.id.report_type, "field 'report_type'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtPatient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind throw before it can touch the already-nulled
    // views.
    this.target = null;

    target.rlSelect = null;
    target.report_type = null;
    target.txtName = null;
    target.txtPatient = null;
    target.btnNext = null;

    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
