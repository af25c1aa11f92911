/*
 * Connects an IntelligentActivity to its layout. The constructor looks up sixteen views by id in a
 * source view, casts each to ImageView or Button and stores it in the activity's fields. For
 * fifteen of them it also keeps a private reference and installs a click listener that forwards to
 * target.onClick. unbind reverses this: it nulls the activity's fields, clears each stored view's
 * listener and drops the references. The constructor must run before any of those activity fields
 * is read, and unbind works once per instance; a second call throws IllegalStateException because
 * target is already null.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

/**
 * Implements Unbinder so the holder of this object can release every bound view with one unbind
 * call.
 */
public class IntelligentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null in unbind, which is how a repeated unbind
   * is detected.
   */
  private IntelligentActivity target;

  /**
   * Each View field below keeps one clickable view so unbind can remove its listener later; the
   * names are used as they stand.
   */
  private View view2131230977;

  private View view2131231188;

  private View view2131230857;

  private View view2131230726;

  private View view2131231641;

  private View view2131231269;

  private View view2131230983;

  private View view2131231081;

  private View view2131231278;

  private View view2131231273;

  private View view2131231078;

  private View view2131231031;

  private View view2131230833;

  private View view2131231004;

  private View view2131231005;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set or the required lookups below will fail.
   */
  @UiThread
  public IntelligentActivity_ViewBinding(IntelligentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentActivity_ViewBinding(final IntelligentActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same four steps: find it, cast it into the activity
    // field, remember it for unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'mHeadView' and method 'onClick'");
    target.mHeadView = Utils.castView(view, R.id.head, "field 'mHeadView'", ImageView.class);
    view2131230977 = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession. All
    // fifteen listeners call the same target.onClick, which has to tell the views apart by p0's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neck, "field 'mNeckView' and method 'onClick'");
    target.mNeckView = Utils.castView(view, R.id.neck, "field 'mNeckView'", ImageView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chest, "field 'mChestView' and method 'onClick'");
    target.mChestView = Utils.castView(view, R.id.chest, "field 'mChestView'", ImageView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abdomen, "field 'mAbdomenView' and method 'onClick'");
    target.mAbdomenView = Utils.castView(view, R.id.abdomen, "field 'mAbdomenView'", ImageView.class);
    view2131230726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waist, "field 'mWaistView' and method 'onClick'");
    target.mWaistView = Utils.castView(view, R.id.waist, "field 'mWaistView'", ImageView.class);
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reproductive, "field 'mReproductiveView' and method 'onClick'");
    target.mReproductiveView = Utils.castView(view, R.id.reproductive, "field 'mReproductiveView'", ImageView.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hip, "field 'mHipView' and method 'onClick'");
    target.mHipView = Utils.castView(view, R.id.hip, "field 'mHipView'", ImageView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_leg, "field 'mLeftLegView' and method 'onClick'");
    target.mLeftLegView = Utils.castView(view, R.id.left_leg, "field 'mLeftLegView'", ImageView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_leg, "field 'mRightLegView' and method 'onClick'");
    target.mRightLegView = Utils.castView(view, R.id.right_leg, "field 'mRightLegView'", ImageView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arm, "field 'mRightArmView' and method 'onClick'");
    target.mRightArmView = Utils.castView(view, R.id.right_arm, "field 'mRightArmView'", ImageView.class);
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_arm, "field 'mLeftArmView' and method 'onClick'");
    target.mLeftArmView = Utils.castView(view, R.id.left_arm, "field 'mLeftArmView'", ImageView.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_prompting, "field 'imgPrompt' and method 'onClick'");
    target.imgPrompt = Utils.castView(view, R.id.img_prompting, "field 'imgPrompt'", ImageView.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_main is bound as a field only; it gets no listener and no stored reference, so unbind
    // just nulls the field.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn, "field 'btnTurn' and method 'onClick'");
    target.btnTurn = Utils.castView(view, R.id.btn_turn, "field 'btnTurn'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_man, "field 'icon_man' and method 'onClick'");
    target.icon_man = Utils.castView(view, R.id.icon_man, "field 'icon_man'", ImageView.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_woman, "field 'icon_woman' and method 'onClick'");
    target.icon_woman = Utils.castView(view, R.id.icon_woman, "field 'icon_woman'", ImageView.class);
    view2131231005 = view;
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
    IntelligentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mNeckView = null;
    target.mChestView = null;
    target.mAbdomenView = null;
    target.mWaistView = null;
    target.mReproductiveView = null;
    target.mHipView = null;
    target.mLeftLegView = null;
    target.mRightLegView = null;
    target.mRightArmView = null;
    target.mLeftArmView = null;
    target.imgPrompt = null;
    target.imgMain = null;
    target.btnTurn = null;
    target.icon_man = null;
    target.icon_woman = null;

    // setOnClickListener(null) detaches the forwarding listener; the field is then nulled so this
    // binding keeps no views either.
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131230726.setOnClickListener(null);
    view2131230726 = null;
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
  }
}
