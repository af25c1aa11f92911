/*
 * Binds HosSectionActivity's two ListViews and routes item clicks from both into the activity's
 * single onItemClick, which tells them apart by parent id. The raw views are kept in
 * listParentView and listChildView so that unbind can detach the listeners after nulling the
 * activity's fields. The target parameter is final so the anonymous listeners can capture it.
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

public class HosSectionActivity_ViewBinding implements Unbinder {
  private HosSectionActivity target;

  private View listParentView;

  private View listChildView;

  @UiThread
  public HosSectionActivity_ViewBinding(HosSectionActivity target) {
    // Searches from the window's decor view, so both lists are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosSectionActivity_ViewBinding(final HosSectionActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing-id error shows
    // everything that depended on this view.
    view = Utils.findRequiredView(source, R.id.list_parent, "field 'mListParent' and method 'onItemClick'");
    target.mListParent = Utils.castView(view, R.id.list_parent, "field 'mListParent'", ListView.class);
    listParentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_child, "field 'mListChild' and method 'onItemClick'");
    target.mListChild = Utils.castView(view, R.id.list_child, "field 'mListChild'", ListView.class);
    listChildView = view;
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
    HosSectionActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListParent = null;
    target.mListChild = null;

    ((AdapterView<?>) listParentView).setOnItemClickListener(null);
    listParentView = null;
    ((AdapterView<?>) listChildView).setOnItemClickListener(null);
    listChildView = null;
  }
}
