/*
 * Binds the views of PayHosListActivity's layout to its fields and sends clicks on the four period
 * text views to the activity's onClick. The constructor finds each view under a root view, which
 * is the window's decor view by default. It keeps the four clickable views in private fields and
 * holds the target until unbind. unbind clears the target's fields and detaches the listeners, and
 * a second call throws IllegalStateException.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PayHosListActivity_ViewBinding implements Unbinder {
  private PayHosListActivity target;

  /**
   * These four views are kept only so that unbind can remove their listeners after the target's
   * fields are set to null.
   */
  private View txtMonthView;
  private View txtHalfYearView;
  private View txtYearView;
  private View txtYearsView;

  @UiThread
  public PayHosListActivity_ViewBinding(PayHosListActivity activity) {
    // The whole window's decor view is the search root, so the activity's content view must
    // already be set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PayHosListActivity_ViewBinding(final PayHosListActivity target, View source) {
    this.target = target;

    View view;
    target.lstMoney = Utils.findRequiredViewAsType(source, R.id.list_money, "field 'lstMoney'", ListView.class);
    // findRequiredView throws if the id is not in the source tree, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txt_month' and method 'onClick'");
    target.txt_month = Utils.castView(view, R.id.txt_month, "field 'txt_month'", TextView.class);
    txtMonthView = view;
    // All four listeners call the same target.onClick, so the activity has to tell the views apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_half_year, "field 'txt_half_year' and method 'onClick'");
    target.txt_half_year = Utils.castView(view, R.id.txt_half_year, "field 'txt_half_year'", TextView.class);
    txtHalfYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_year, "field 'txt_year' and method 'onClick'");
    target.txt_year = Utils.castView(view, R.id.txt_year, "field 'txt_year'", TextView.class);
    txtYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_years, "field 'txt_years' and method 'onClick'");
    target.txt_years = Utils.castView(view, R.id.txt_years, "field 'txt_years'", TextView.class);
    txtYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHosListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstMoney = null;
    target.txt_month = null;
    target.txt_half_year = null;
    target.txt_year = null;
    target.txt_years = null;
    target.rl_empty = null;

    // Listeners are removed through the saved views, because the target's matching fields were
    // cleared just above.
    txtMonthView.setOnClickListener(null);
    txtMonthView = null;
    txtHalfYearView.setOnClickListener(null);
    txtHalfYearView = null;
    txtYearView.setOnClickListener(null);
    txtYearView = null;
    txtYearsView.setOnClickListener(null);
    txtYearsView = null;
  }
}
