/*
 * Assigns ChargeSearchActivity's four @BindView fields from views found under a root view and
 * sends clicks on the history delete icon to the activity's onClick. unbind nulls those fields and
 * removes the listener. The one-argument constructor uses the activity window's decor view as the
 * root. mSearchHeaderBar is not set here.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.LoadMoreListView;

public class ChargeSearchActivity_ViewBinding implements Unbinder {
  private ChargeSearchActivity target;

  /**
   * The delete icon, kept only so unbind can remove its listener.
   */
  private View view2131231067;

  @UiThread
  public ChargeSearchActivity_ViewBinding(ChargeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeSearchActivity_ViewBinding(final ChargeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchList'", LoadMoreListView.class);
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    // Both this view and the empty view are typed as plain View, so no cast is needed.
    target.mSearchHistoryContent = Utils.findRequiredView(source, R.id.search_history, "field 'mSearchHistoryContent'");
    target.mSearchContentEmpty = Utils.findRequiredView(source, R.id.rl_search_empty, "field 'mSearchContentEmpty'");
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    view2131231067 = view;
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
    ChargeSearchActivity target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchList = null;
    target.mSearchHistory = null;
    target.mSearchHistoryContent = null;
    target.mSearchContentEmpty = null;

    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
