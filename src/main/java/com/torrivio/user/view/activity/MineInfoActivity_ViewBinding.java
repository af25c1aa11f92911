/*
 * Binds MineInfoActivity's eight views by id and sends taps on the head picture, the birth text
 * and the save button to its onClick. A view that is both a field and a click target is looked up
 * once, cast, and kept in a private field. unbind clears the activity fields, detaches the three
 * listeners, and throws if called twice.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.CircleImage;

public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * Kept so unbind can detach the listeners; viewSave has no matching activity field.
   */
  private View viewHead;

  private View viewBirth;

  private View viewSave;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if img_head is missing, and the cast then fails if the view is not a
    // CircleImage.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mHeadImage' and method 'onClick'");
    target.mHeadImage = Utils.castView(view, R.id.img_head, "field 'mHeadImage'", CircleImage.class);
    viewHead = view;
    // The debounce drops repeated taps until the main thread catches up, so one burst of taps
    // cannot open two photo dialogs or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mPhone'", TextView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'mNick'", EditText.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mMale'", RadioButton.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txt_birth, "field 'mBirth' and method 'onClick'");
    target.mBirth = Utils.castView(view, R.id.txt_birth, "field 'mBirth'", TextView.class);
    viewBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWorkUnit = Utils.findRequiredViewAsType(source, R.id.edt_work_unit, "field 'mWorkUnit'", EditText.class);
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.edt_addr, "field 'mAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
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
    MineInfoActivity target = this.target;
    // The null check makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mPhone = null;
    target.mNick = null;
    target.mMale = null;
    target.mFemale = null;
    target.mBirth = null;
    target.mWorkUnit = null;
    target.mAddr = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
