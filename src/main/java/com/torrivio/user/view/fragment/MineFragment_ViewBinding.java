/*
 * Connects MineFragment's two bound fields and five click targets to views in its inflated layout,
 * and disconnects them again. The constructor looks up each required view, assigns the fields, and
 * gives each clickable view a DebouncingOnClickListener that calls MineFragment.onClick. It keeps
 * the clickable views in fields so unbind can remove their listeners. unbind may run only once; a
 * second call throws.
 */
package com.torrivio.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.CircleImage;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f0900c0;

  private View view7f0901e7;

  private View view7f0902a7;

  private View view7f0902fb;

  private View view7f090307;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if txt_name is missing or not a TextView, it throws with the quoted
    // description.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mUserName'", TextView.class);
    // img_head is both a bound field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mUserImage' and method 'onClick'");
    target.mUserImage = Utils.castView(view, R.id.img_head, "field 'mUserImage'", CircleImage.class);
    view7f0901e7 = view;
    // The debouncing listener ignores further clicks until the main thread has run its reset, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_history, "method 'onClick'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_patient, "method 'onClick'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quit, "method 'onClick'");
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe_center, "method 'onClick'");
    view7f090307 = view;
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
    MineFragment target = this.target;
    // Throws on a second unbind instead of failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is gone.
    target.mUserName = null;
    target.mUserImage = null;

    // Each listener refers to the fragment, so removing it breaks that link from the view.
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
