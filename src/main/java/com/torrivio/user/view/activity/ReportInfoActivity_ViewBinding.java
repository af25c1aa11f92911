/*
 * Binds the report-info screen's views to fields of ReportInfoActivity and sends clicks on five of
 * its text views to the activity's one onClick method. The constructor looks up each view by id in
 * the given root and stores it in the matching target field. For the five clickable views it also
 * keeps the view in a private field so unbind can detach the listener later. unbind may run at
 * most once, after construction; it nulls every target field, then clears and drops each kept
 * view.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class ReportInfoActivity_ViewBinding implements Unbinder {
  private ReportInfoActivity target;

  /**
   * These five fields hold the clickable views found in the constructor. unbind needs them to
   * remove the listeners, because it nulls the target's own fields first.
   */
  private View view2131231603;

  private View view2131231571;

  private View view2131231572;

  private View view2131231604;

  private View view2131231605;

  @UiThread
  public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportInfoActivity_ViewBinding(final ReportInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // message names the field from the description string, so a layout change fails at bind time
    // rather than as a null later.
    target.lstInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'lstInfo'", ExpandableListView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCard = Utils.findRequiredViewAsType(source, R.id.txt_card, "field 'txtCard'", TextView.class);
    // Clickable views are first fetched untyped, so the same View can be cast into the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_week, "field 'txt_week' and method 'onClick'");
    target.txt_week = Utils.castView(view, R.id.txt_week, "field 'txt_week'", TextView.class);
    view2131231603 = view;
    // The debouncing listener passes the clicked view to target.onClick, so the activity must tell
    // the five period views apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txt_month' and method 'onClick'");
    target.txt_month = Utils.castView(view, R.id.txt_month, "field 'txt_month'", TextView.class);
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_months, "field 'txt_months' and method 'onClick'");
    target.txt_months = Utils.castView(view, R.id.txt_months, "field 'txt_months'", TextView.class);
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txt_year' and method 'onClick'");
    target.txt_year = Utils.castView(view, R.id.txt_year, "field 'txt_year'", TextView.class);
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_years, "field 'txt_years' and method 'onClick'");
    target.txt_years = Utils.castView(view, R.id.txt_years, "field 'txt_years'", TextView.class);
    view2131231605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInfoActivity target = this.target;
    // A second unbind fails here, before touching any field, instead of calling methods on views
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this binding is marked finished even if a later step
    // throws.
    this.target = null;

    target.lstInfo = null;
    target.txtName = null;
    target.txtCard = null;
    target.txt_week = null;
    target.txt_month = null;
    target.txt_months = null;
    target.txt_year = null;
    target.txt_years = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.rl_empty = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer keep the activity reachable.
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
  }
}
