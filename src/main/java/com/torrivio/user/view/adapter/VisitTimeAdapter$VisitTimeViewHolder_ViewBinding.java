/*
 * Binds a VisitTimeViewHolder to its row view. The constructor looks up the time text,
 * availability text, check image and select layout by id and stores them in the holder, and unbind
 * sets them back to null. Each lookup throws, naming the field, when the id is missing or the view
 * has another type.
 */
package com.torrivio.user.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class VisitTimeAdapter$VisitTimeViewHolder_ViewBinding implements Unbinder {
  private VisitTimeAdapter.VisitTimeViewHolder target;

  @UiThread
  public VisitTimeAdapter$VisitTimeViewHolder_ViewBinding(VisitTimeAdapter.VisitTimeViewHolder target,
                                                          View source) {
    this.target = target;

    target.mVisitTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mVisitTime'", TextView.class);
    target.mHaveNoView = Utils.findRequiredViewAsType(source, R.id.txt_haveno, "field 'mHaveNoView'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitTimeAdapter.VisitTimeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.mVisitTime = null;
    target.mHaveNoView = null;
    target.img_check = null;
    target.llSelect = null;
  }
}
