/*
 * Connects HospitalActivity's seven tiles to its onClick method and later disconnects them. The
 * constructor finds each tile id under the source view and keeps that view in a field. It gives
 * each view a debounced click listener that forwards the clicked view to target.onClick. unbind
 * detaches every listener and clears the fields, and a binding can be unbound only once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HospitalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect a
   * repeated call.
   */
  private HospitalActivity target;

  /**
   * Holds the hos_introduce tile. Each of the seven view fields holds one tile, set in the
   * constructor, so that unbind can detach its listener. The fields below hold, in order,
   * hos_depart, hos_culture, hos_honor, hos_charge, hos_permit and hos_feedback.
   */
  private View view2131230992;

  private View view2131230989;

  private View view2131230988;

  private View view2131230991;

  private View view2131230987;

  private View view2131230993;

  private View view2131230990;

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalActivity_ViewBinding(final HospitalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.hos_introduce, "method 'onClick'");
    view2131230992 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hos_depart, "method 'onClick'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hos_culture, "method 'onClick'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hos_honor, "method 'onClick'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hos_charge, "method 'onClick'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hos_permit, "method 'onClick'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hos_feedback, "method 'onClick'");
    view2131230990 = view;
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
    HospitalActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
  }
}
