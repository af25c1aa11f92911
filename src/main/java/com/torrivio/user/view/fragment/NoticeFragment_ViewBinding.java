/*
 * Connects NoticeFragment's seven bound view fields and its two header click targets, rl_sys and
 * rl_doc, to views in its inflated layout. Every click goes through a DebouncingOnClickListener to
 * NoticeFragment.onClick. unbind clears the fields and listeners once; a second call throws.
 */
package com.torrivio.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NoticeFragment target;

  /**
   * This and the next field keep the clickable views only so unbind can remove their listeners.
   */
  private View view7f090311;

  private View view7f0902a9;

  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or has the wrong
    // view type.
    target.imgSys = Utils.findRequiredViewAsType(source, R.id.img_sys, "field 'imgSys'", ImageView.class);
    target.imgDoc = Utils.findRequiredViewAsType(source, R.id.img_doc, "field 'imgDoc'", ImageView.class);
    target.line_sys = Utils.findRequiredViewAsType(source, R.id.line_sys, "field 'line_sys'", ImageView.class);
    target.line_doc = Utils.findRequiredViewAsType(source, R.id.line_doc, "field 'line_doc'", ImageView.class);
    target.txt_sys = Utils.findRequiredViewAsType(source, R.id.txt_sys, "field 'txt_sys'", TextView.class);
    target.txt_doc = Utils.findRequiredViewAsType(source, R.id.txt_doc, "field 'txt_doc'", TextView.class);
    target.viewPageChat = Utils.findRequiredViewAsType(source, R.id.viewPage_chat, "field 'viewPageChat'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_sys, "method 'onClick'");
    view7f090311 = view;
    // Debouncing ignores further clicks until the main thread has run its reset, so a double tap
    // selects the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doc, "method 'onClick'");
    view7f0902a9 = view;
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
    NoticeFragment target = this.target;
    // Refuses a second unbind rather than failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is gone.
    target.imgSys = null;
    target.imgDoc = null;
    target.line_sys = null;
    target.line_doc = null;
    target.txt_sys = null;
    target.txt_doc = null;
    target.viewPageChat = null;

    // Removing the listeners drops the views' references to the fragment.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
