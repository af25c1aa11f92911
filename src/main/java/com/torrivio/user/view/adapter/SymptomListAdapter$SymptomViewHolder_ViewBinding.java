/*
 * Connects a SymptomViewHolder to its row. The constructor finds the icon and title views in the
 * source view and stores them in the holder's fields, and unbind clears them.
 * findRequiredViewAsType throws an exception naming the field if an id is absent or the view has
 * the wrong type.
 */
package com.torrivio.user.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SymptomListAdapter$SymptomViewHolder_ViewBinding implements Unbinder {
  private SymptomListAdapter.SymptomViewHolder target;

  @UiThread
  public SymptomListAdapter$SymptomViewHolder_ViewBinding(SymptomListAdapter.SymptomViewHolder target,
                                                          View source) {
    this.target = target;

    target.mSymptomIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mSymptomIcon'", ImageView.class);
    target.mSymptomName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mSymptomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymptomListAdapter.SymptomViewHolder target = this.target;
    // A second unbind throws, because the target was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSymptomIcon = null;
    target.mSymptomName = null;
  }
}
