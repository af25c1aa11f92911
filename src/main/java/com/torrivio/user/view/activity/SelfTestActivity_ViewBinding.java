/*
 * Binds SelfTestActivity's symptom name label, source list and empty view from the given root, and
 * forwards item taps on the list to the activity's onItemClick unchanged. unbind nulls the three
 * fields, removes the item listener and throws on a second call.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SelfTestActivity_ViewBinding implements Unbinder {
  private SelfTestActivity target;

  /**
   * Held so unbind can still reach the list after it clears the activity's mList field.
   */
  private View viewSourceList;

  @UiThread
  public SelfTestActivity_ViewBinding(SelfTestActivity target) {
    // Needs the activity's content view to be set first, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestActivity_ViewBinding(final SelfTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a TextView.
    target.mSymptomName = Utils.findRequiredViewAsType(source, R.id.tv_symptom_name, "field 'mSymptomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lst_source, "field 'mList' and method 'onItemClick'");
    target.mList = Utils.castView(view, R.id.lst_source, "field 'mList'", ListView.class);
    viewSourceList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSymptomName = null;
    target.mList = null;
    target.rlEmpty = null;

    ((AdapterView<?>) viewSourceList).setOnItemClickListener(null);
    viewSourceList = null;
  }
}
