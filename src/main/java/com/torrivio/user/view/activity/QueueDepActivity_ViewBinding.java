/*
 * Looks up the list, empty-state and list-container views of a QueueDepActivity in a source view
 * and stores them in the activity's fields, then clears them on unbind. The one-argument
 * constructor searches the window's decor view. Each lookup is required, so a missing id or a view
 * of the wrong type fails during construction.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class QueueDepActivity_ViewBinding implements Unbinder {
  private QueueDepActivity target;

  @UiThread
  public QueueDepActivity_ViewBinding(QueueDepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueDepActivity_ViewBinding(QueueDepActivity target, View source) {
    this.target = target;

    target.lstQueue = Utils.findRequiredViewAsType(source, R.id.lst_queue, "field 'lstQueue'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueDepActivity target = this.target;
    // Target is cleared on the first call, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstQueue = null;
    target.rlEmpty = null;
    target.llList = null;
  }
}
