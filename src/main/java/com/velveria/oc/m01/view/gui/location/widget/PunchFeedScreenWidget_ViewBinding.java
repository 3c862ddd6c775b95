/*
 * Fills PunchFeedScreenWidget's count text, check image and tap area by resource id, and unbind
 * sets all three back to null.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class PunchFeedScreenWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private PunchFeedScreenWidget target;

  @Keep2
  public PunchFeedScreenWidget_ViewBinding(PunchFeedScreenWidget target) {
    // The widget itself is the view searched for the ids.
    this(target, target);
  }

  @Keep2
  public PunchFeedScreenWidget_ViewBinding(PunchFeedScreenWidget target, View source) {
    this.target = target;
    
    // findRequiredViewAsType fails if the id is absent or the view type differs; the string names
    // the field in that error.
    target.mTvPunchFeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_punch_feed_number, "field 'mTvPunchFeedNumber'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mLlScreen = Utils.findRequiredViewAsType(source, R.id.ll_serch, "field 'mLlScreen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009379, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    PunchFeedScreenWidget target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPunchFeedNumber = null;
    target.mIvCheck = null;
    target.mLlScreen = null;
  }
}
