/*
 * Attaches one debounced click listener to each of the four menu rows found in the source view.
 * All four listeners forward to MoreFunctionsActivity.onClick, which tells the rows apart by view
 * ID. Each row is kept in its own field so that unbind can remove exactly those listeners. No
 * activity fields are assigned, since the activity declares no bound views.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class MoreFunctionsActivity_ViewBinding implements Unbinder {
  private MoreFunctionsActivity target;

  /**
   * These four view fields stay non-null from construction until unbind clears them along with the
   * target.
   */
  private View view2131231125;

  private View view2131231136;

  private View view2131231143;

  private View view2131231124;

  @UiThread
  public MoreFunctionsActivity_ViewBinding(MoreFunctionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFunctionsActivity_ViewBinding(final MoreFunctionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if a row ID is missing, so all four rows must exist in the inflated
    // content.
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warn, "method 'onClick'");
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mam, "method 'onClick'");
    view2131231124 = view;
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
    // A second unbind finds target null and throws here, before the listener removal below can
    // dereference fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
