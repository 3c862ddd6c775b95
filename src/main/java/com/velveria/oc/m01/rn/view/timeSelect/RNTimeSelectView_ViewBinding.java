/*
 * ButterKnife binding for RNTimeSelectView. The constructor looks up the two wheels and two labels
 * by id inside source and assigns them to the target's fields. unbind sets those fields back to
 * null and can run only once. The one-argument constructor uses the view itself as the source to
 * search.
 */
package com.velveria.oc.m01.rn.view.timeSelect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.contrarywind.view.WheelView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RNTimeSelectView_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Cleared by unbind; null then marks the bindings as already released.
   */
  private RNTimeSelectView target;

  @UiThread
  public RNTimeSelectView_ViewBinding(RNTimeSelectView target) {
    this(target, target);
  }

  @UiThread
  public RNTimeSelectView_ViewBinding(RNTimeSelectView target, View source) {
    this.target = target;

    // ButterKnife fails here if a view with this id is missing or has another type; the string
    // names the field in that error.
    target.mOptions1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'mOptions1'", WheelView.class);
    target.mOptions2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'mOptions2'", WheelView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006794, new Class[0], void.class).isSupported) {
      return;
    }
    RNTimeSelectView target = this.target;
    // A second unbind throws, because the target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptions1 = null;
    target.mOptions2 = null;
    target.mTvStart = null;
    target.mTvEnd = null;
  }
}
