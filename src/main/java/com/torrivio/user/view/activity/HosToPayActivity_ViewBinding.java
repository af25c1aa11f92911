/*
 * Binds HosToPayActivity's three patient TextViews, its amount field and its three preset buttons.
 * It attaches click listeners to the presets and the pay button, all of which call the activity's
 * onClick. The listeners are ButterKnife DebouncingOnClickListener instances, which ignore rapid
 * repeat clicks. The pay button has no field, and only its view is kept so that unbind can clear
 * its listener.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class HosToPayActivity_ViewBinding implements Unbinder {
  private HosToPayActivity target;

  private View btnOneView;

  private View btnTwoView;

  private View btnThreeView;

  private View btnGoPayView;

  @UiThread
  public HosToPayActivity_ViewBinding(HosToPayActivity target) {
    // Searches from the window's decor view, so every bound view is found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosToPayActivity_ViewBinding(final HosToPayActivity target, View source) {
    this.target = target;

    View view;
    // Plain views are bound first; they are type-checked but get no listeners.
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", EditText.class);
    // Each button is looked up once and used for both the field and the click listener, and its
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
    target.btn_one = Utils.castView(view, R.id.btn_one, "field 'btn_one'", Button.class);
    btnOneView = view;
    // Debouncing goes through doClick, so onClick is reached only for clicks that are not dropped
    // as repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
    target.btn_two = Utils.castView(view, R.id.btn_two, "field 'btn_two'", Button.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btn_three' and method 'onClick'");
    target.btn_three = Utils.castView(view, R.id.btn_three, "field 'btn_three'", Button.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is looked up only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "method 'onClick'");
    btnGoPayView = view;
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
    HosToPayActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name = null;
    target.id_card = null;
    target.patient_card = null;
    target.txt_money = null;
    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;

    // Detaching each listener releases its captured activity reference; the kept view fields exist
    // for exactly this step.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnGoPayView.setOnClickListener(null);
    btnGoPayView = null;
  }
}
