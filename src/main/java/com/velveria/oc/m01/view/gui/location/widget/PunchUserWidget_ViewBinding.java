/*
 * Fills PunchUserWidget's tap area, count text and avatar strip by resource id, and unbind nulls
 * them so the widget's fields no longer point at its views.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class PunchUserWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private PunchUserWidget target;

  @Keep2
  public PunchUserWidget_ViewBinding(PunchUserWidget target) {
    // The widget is both the target and the view searched for the ids.
    this(target, target);
  }

  @Keep2
  public PunchUserWidget_ViewBinding(PunchUserWidget target, View source) {
    this.target = target;
    
    // findRequiredViewAsType fails when an id is missing or has an unexpected type; the string
    // names the field in that error.
    target.mRlPunchUser = Utils.findRequiredViewAsType(source, R.id.rl_punch_user, "field 'mRlPunchUser'", RelativeLayout.class);
    target.mTvPunchNumber = Utils.findRequiredViewAsType(source, R.id.tv_punch_number, "field 'mTvPunchNumber'", TextView.class);
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mIvUser'", ImageOverlapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009383, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    PunchUserWidget target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPunchUser = null;
    target.mTvPunchNumber = null;
    target.mIvUser = null;
  }
}
