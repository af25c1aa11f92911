/*
 * Binds FeedBackActivity's ListView by id and forwards each item click, with all four arguments,
 * to target.onItemClick. unbind clears the field, removes the item listener and throws if it was
 * already called.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the item listener after the activity's field is cleared.
   */
  private View viewNavigationList;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view of the activity's window is the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the string names both the field and the click
    // method for that message.
    view = Utils.findRequiredView(source, R.id.lv_hospital_navigation, "field 'mList' and method 'onItemClick'");
    target.mList = Utils.castView(view, R.id.lv_hospital_navigation, "field 'mList'", ListView.class);
    viewNavigationList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing target first turns a second unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    ((AdapterView<?>) viewNavigationList).setOnItemClickListener(null);
    viewNavigationList = null;
  }
}
