/*
 * Connects five view fields of PregmentActivity to its layout and routes clicks on the check-date
 * text and the reminder switch to the activity's onClick. The one-argument constructor searches
 * the activity window's decor view, and the two-argument one searches a given root. The two
 * clickable views are kept privately so unbind can detach their listeners after nulling the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PregmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  private PregmentActivity target;

  /**
   * Kept here because unbind nulls the target's fields before it removes listeners through these
   * references.
   */
  private View viewCheckDate;

  private View viewRemind;

  @UiThread
  public PregmentActivity_ViewBinding(PregmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregmentActivity_ViewBinding(final PregmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvMenstrual = Utils.findRequiredViewAsType(source, R.id.tv_menstrual, "field 'tvMenstrual'", TextView.class);
    target.tvExpectedDate = Utils.findRequiredViewAsType(source, R.id.tv_expected_date, "field 'tvExpectedDate'", TextView.class);
    // A lookup followed by a separate cast, because the view is both a field and a click source;
    // the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_check_date, "field 'tvCheckDate' and method 'onClick'");
    target.tvCheckDate = Utils.castView(view, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    viewCheckDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_remind, "field 'swRemind' and method 'onClick'");
    target.swRemind = Utils.castView(view, R.id.sw_remind, "field 'swRemind'", Switch.class);
    viewRemind = view;
    // The switch's click goes to the same onClick as the date text, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lstCheck = Utils.findRequiredViewAsType(source, R.id.lst_check, "field 'lstCheck'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches a second call.
    this.target = null;

    target.tvMenstrual = null;
    target.tvExpectedDate = null;
    target.tvCheckDate = null;
    target.swRemind = null;
    target.lstCheck = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // classes.
    viewCheckDate.setOnClickListener(null);
    viewCheckDate = null;
    viewRemind.setOnClickListener(null);
    viewRemind = null;
  }
}
