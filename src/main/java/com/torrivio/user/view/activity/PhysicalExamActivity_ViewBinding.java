/*
 * Connects thirteen view fields of PhysicalExamActivity to its layout and routes clicks on the
 * three tab views to the activity's onClick. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches a given root. The tab views are kept in
 * private fields so unbind can remove their listeners after nulling the activity's fields. A
 * second unbind throws IllegalStateException.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PhysicalExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  private PhysicalExamActivity target;

  /**
   * Kept apart from the target's fields, because unbind nulls those first and still needs these
   * views to detach the listeners.
   */
  private View viewTabResult;

  private View viewTabDetail;

  private View viewTabErr;

  @UiThread
  public PhysicalExamActivity_ViewBinding(PhysicalExamActivity target) {
    // The whole window is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalExamActivity_ViewBinding(final PhysicalExamActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong class, naming the
    // field in the message.
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    // A plain lookup followed by a cast, because the same view serves as both the field and the
    // click source; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_tab_result, "field 'tvTabResult' and method 'onClick'");
    target.tvTabResult = Utils.castView(view, R.id.tv_tab_result, "field 'tvTabResult'", TextView.class);
    viewTabResult = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession
    // before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_detail, "field 'tvTabDetail' and method 'onClick'");
    target.tvTabDetail = Utils.castView(view, R.id.tv_tab_detail, "field 'tvTabDetail'", TextView.class);
    viewTabDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_err, "field 'tvTabErr' and method 'onClick'");
    target.tvTabErr = Utils.castView(view, R.id.tv_tab_err, "field 'tvTabErr'", TextView.class);
    viewTabErr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svResult = Utils.findRequiredViewAsType(source, R.id.sv_result, "field 'svResult'", ScrollView.class);
    target.tvMedicalNo = Utils.findRequiredViewAsType(source, R.id.tv_medical_no, "field 'tvMedicalNo'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvExamDate = Utils.findRequiredViewAsType(source, R.id.tv_exam_date, "field 'tvExamDate'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.lstDetail = Utils.findRequiredViewAsType(source, R.id.lst_detail, "field 'lstDetail'", ListView.class);
    target.flPhError = Utils.findRequiredViewAsType(source, R.id.fl_ph_error, "field 'flPhError'", FrameLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call.
    this.target = null;

    target.tvReportDate = null;
    target.tvTabResult = null;
    target.tvTabDetail = null;
    target.tvTabErr = null;
    target.svResult = null;
    target.tvMedicalNo = null;
    target.tvPerson = null;
    target.tvExamDate = null;
    target.tvSummary = null;
    target.tvAdvice = null;
    target.lstDetail = null;
    target.flPhError = null;
    target.rlEmpty = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    viewTabResult.setOnClickListener(null);
    viewTabResult = null;
    viewTabDetail.setOnClickListener(null);
    viewTabDetail = null;
    viewTabErr.setOnClickListener(null);
    viewTabErr = null;
  }
}
