/*
 * Binds SelfOutpatientActivity's visit list and empty view from the given root and forwards item
 * taps on the list to the activity's onItemClick with the same arguments. unbind clears both
 * fields and the list's item listener, and throws if called a second time.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SelfOutpatientActivity_ViewBinding implements Unbinder {
  private SelfOutpatientActivity target;

  /**
   * The list view kept for unbind, so its item listener can still be removed after the activity's
   * field is cleared.
   */
  private View viewClinicList;

  @UiThread
  public SelfOutpatientActivity_ViewBinding(SelfOutpatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfOutpatientActivity_ViewBinding(final SelfOutpatientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lst_clinic, "field 'mList' and method 'onItemClick'");
    target.mList = Utils.castView(view, R.id.lst_clinic, "field 'mList'", ListView.class);
    viewClinicList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // Found and cast in one step; a missing id or a view of another type makes it throw.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfOutpatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.rlEmpty = null;

    ((AdapterView<?>) viewClinicList).setOnItemClickListener(null);
    viewClinicList = null;
  }
}
