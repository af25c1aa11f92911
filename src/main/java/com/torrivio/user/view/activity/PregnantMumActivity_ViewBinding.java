/*
 * Wires PregnantMumActivity to its layout: it looks up the two date text views and the save button
 * under the given root, stores the text views in the activity's fields and sends clicks on all
 * three views to the activity's single onClick method. unbind reverses this and may run only once.
 * Each view is also kept here so its listener can be removed later.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PregnantMumActivity_ViewBinding implements Unbinder {
  private PregnantMumActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the save button in particular has no field
   * on the activity.
   */
  private View viewMenstrual;

  private View viewExpectedDate;

  private View viewSave;

  @UiThread
  public PregnantMumActivity_ViewBinding(PregnantMumActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PregnantMumActivity_ViewBinding(final PregnantMumActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and this text names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.tv_menstrual, "field 'tvMenstrual' and method 'onClick'");
    target.tvMenstrual = Utils.castView(view, R.id.tv_menstrual, "field 'tvMenstrual'", TextView.class);
    viewMenstrual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expected_date, "field 'tvExpectedDate' and method 'onClick'");
    target.tvExpectedDate = Utils.castView(view, R.id.tv_expected_date, "field 'tvExpectedDate'", TextView.class);
    viewExpectedDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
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
    PregnantMumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenstrual = null;
    target.tvExpectedDate = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // the activity.
    viewMenstrual.setOnClickListener(null);
    viewMenstrual = null;
    viewExpectedDate.setOnClickListener(null);
    viewExpectedDate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
