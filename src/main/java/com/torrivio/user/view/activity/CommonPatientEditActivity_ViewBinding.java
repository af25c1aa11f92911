/*
 * Binds a CommonPatientEditActivity to its views. The constructor finds each view by id in a
 * source view and stores it in the matching activity field. For the seven clickable ids it also
 * attaches a listener that forwards the click to the activity's onClick. The binding keeps its own
 * references to those seven views so that unbind can detach their listeners and then null every
 * field it set.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class CommonPatientEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CommonPatientEditActivity target;

  /**
   * Kept only so unbind can remove the listener from the relationship selector; each view field
   * below does the same for one other clickable id.
   */
  private View view2131230877;

  private View view2131230780;

  private View view2131230789;

  private View view2131230820;

  private View view2131231185;

  private View view2131231007;

  private View view2131231218;

  @UiThread
  public CommonPatientEditActivity_ViewBinding(CommonPatientEditActivity target) {
    // Looks the views up in the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientEditActivity_ViewBinding(final CommonPatientEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id or a wrong view class fails the whole binding, and
    // the quoted text names the field in that error. So the layout must hold every id, even for
    // views that one mode hides.
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mPatientName'", EditText.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.et_patient_id_card, "field 'mPatientIdCard'", EditText.class);
    target.mPatientMedicalCard = Utils.findRequiredViewAsType(source, R.id.et_patient_medical_card, "field 'mPatientMedicalCard'", EditText.class);
    target.mPatientCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'mPatientCardTitle'", TextView.class);
    target.mPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'mPatientPhone'", EditText.class);
    target.mAddPatientContent = Utils.findRequiredViewAsType(source, R.id.ll_add_patient, "field 'mAddPatientContent'", LinearLayout.class);
    target.mEditPatientLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_patient, "field 'mEditPatientLl'", LinearLayout.class);
    // The selector is both a field and a click target, so it is found as a plain view, cast for
    // the field, kept for unbind, and given a listener; the submit button follows the same steps.
    view = Utils.findRequiredView(source, R.id.ct_relationship, "field 'mRelationshipSelector' and method 'onClick'");
    target.mRelationshipSelector = Utils.castView(view, R.id.ct_relationship, "field 'mRelationshipSelector'", CheckedTextView.class);
    view2131230877 = view;
    // Filters out rapid repeat clicks, then forwards to the activity's single onClick, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_add_patient, "field 'mSubmitBtn'", Button.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.default_switch, "field 'mDefaultSwitch'", Switch.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    target.mBarCodeContainer = Utils.findRequiredView(source, R.id.bar_code_container, "field 'mBarCodeContainer'");
    target.mDefaultHint = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mDefaultHint'", TextView.class);
    // Delete, save and the three clear buttons are click targets only; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_del_patient, "method 'onClick'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_patient, "method 'onClick'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_clear_btn, "method 'onClick'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_clear_btn, "method 'onClick'");
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_clear_btn, "method 'onClick'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only one call is allowed: the target is cleared first, so a second call throws. The activity's
   * view fields and the click listeners are released after that.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonPatientEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientMedicalCard = null;
    target.mPatientCardTitle = null;
    target.mPatientPhone = null;
    target.mAddPatientContent = null;
    target.mEditPatientLl = null;
    target.mRelationshipSelector = null;
    target.mScroll = null;
    target.mSubmitBtn = null;
    target.mDefaultSwitch = null;
    target.mBarCode = null;
    target.mBarCodeContainer = null;
    target.mDefaultHint = null;

    // Removing each listener also drops the anonymous listener that captured the target.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
