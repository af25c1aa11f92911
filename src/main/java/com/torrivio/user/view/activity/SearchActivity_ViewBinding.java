/*
 * Binds SearchActivity's view fields to views in its layout and sends clicks on the delete icon to
 * the activity's onClick. The constructor finds each view by id, checking the type where the field
 * needs one. unbind nulls those fields and detaches the click listener, and it may run only once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the delete icon so unbind can remove its click listener later.
   */
  private View view2131231067;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchContentList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchContentList'", RecyclerView.class);
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    target.mSearchHistoryContent = Utils.findRequiredView(source, R.id.search_history, "field 'mSearchHistoryContent'");
    target.mSearchContentEmpty = Utils.findRequiredView(source, R.id.rl_search_empty, "field 'mSearchContentEmpty'");
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    view2131231067 = view;
    // Each accepted click is forwarded to the activity's onClick with the clicked view;
    // ButterKnife's debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchContentList = null;
    target.mSearchHistory = null;
    target.mSearchHistoryContent = null;
    target.mSearchContentEmpty = null;

    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
