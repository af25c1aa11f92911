/*
 * Binds OneCardActivity's amount field, total text and patient row, plus eight buttons, from the
 * layout. Seven numbered buttons and the pay button all send taps to the single onClick, which has
 * to switch on view id. Each of those eight views is also stored in a private field so unbind can
 * detach its listener. Lookups fail at once on a missing id or a wrong type, and unbind clears all
 * fields and listeners and throws on a second call.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class OneCardActivity_ViewBinding implements Unbinder {
  private OneCardActivity target;

  /**
   * There are eight click targets, each with one field named after its layout id; viewBtnTopay
   * backs the activity field btn_go_pay.
   */
  private View viewBtnFive;

  private View viewBtnFour;

  private View viewBtnOne;

  private View viewBtnTwo;

  private View viewBtnSeven;

  private View viewBtnSix;

  private View viewBtnThree;

  private View viewBtnTopay;

  @UiThread
  public OneCardActivity_ViewBinding(OneCardActivity target) {
    // Searches from the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneCardActivity_ViewBinding(final OneCardActivity target, View source) {
    this.target = target;

    View view;
    // txt_money must be an EditText and txt_total a TextView in the layout, or binding throws.
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", EditText.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.rl_patient = Utils.findRequiredViewAsType(source, R.id.rl_patient, "field 'rl_patient'", RelativeLayout.class);
    // Each button is fetched as a View, cast to Button, stored for unbinding and given a listener,
    // and the same order repeats for the other seven.
    view = Utils.findRequiredView(source, R.id.btn_five, "field 'btn_five' and method 'onClick'");
    target.btn_five = Utils.castView(view, R.id.btn_five, "field 'btn_five'", Button.class);
    viewBtnFive = view;
    // The debouncing listener ignores further taps until the main thread has handled its pending
    // work, so a burst of taps on these buttons reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'btn_four' and method 'onClick'");
    target.btn_four = Utils.castView(view, R.id.btn_four, "field 'btn_four'", Button.class);
    viewBtnFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
    target.btn_one = Utils.castView(view, R.id.btn_one, "field 'btn_one'", Button.class);
    viewBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", Button.class);
    viewBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seven, "field 'btn_seven' and method 'onClick'");
    target.btn_seven = Utils.castView(view, R.id.btn_seven, "field 'btn_seven'", Button.class);
    viewBtnSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_six, "field 'btn_six' and method 'onClick'");
    target.btn_six = Utils.castView(view, R.id.btn_six, "field 'btn_six'", Button.class);
    viewBtnSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btn_three' and method 'onClick'");
    target.btn_three = Utils.castView(view, R.id.btn_three, "field 'btn_three'", Button.class);
    viewBtnThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id btn_topay feeds the field btn_go_pay, so renaming either side must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btn_go_pay' and method 'onClick'");
    target.btn_go_pay = Utils.castView(view, R.id.btn_topay, "field 'btn_go_pay'", Button.class);
    viewBtnTopay = view;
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
    OneCardActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind gets null.
    target.txt_money = null;
    target.txt_total = null;
    target.rl_patient = null;
    target.btn_five = null;
    target.btn_four = null;
    target.btn_one = null;
    target.btn_two = null;
    target.btn_seven = null;
    target.btn_six = null;
    target.btn_three = null;
    target.btn_go_pay = null;

    // Removing each listener drops its reference to the activity, and each stored view is then
    // nulled.
    viewBtnFive.setOnClickListener(null);
    viewBtnFive = null;
    viewBtnFour.setOnClickListener(null);
    viewBtnFour = null;
    viewBtnOne.setOnClickListener(null);
    viewBtnOne = null;
    viewBtnTwo.setOnClickListener(null);
    viewBtnTwo = null;
    viewBtnSeven.setOnClickListener(null);
    viewBtnSeven = null;
    viewBtnSix.setOnClickListener(null);
    viewBtnSix = null;
    viewBtnThree.setOnClickListener(null);
    viewBtnThree = null;
    viewBtnTopay.setOnClickListener(null);
    viewBtnTopay = null;
  }
}
