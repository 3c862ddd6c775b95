/*
 * Fills MarkerWidget's three view fields by resource id, and unbind clears them again so later
 * callbacks can see the widget is no longer bound.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class MarkerWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private MarkerWidget target;

  @Keep2
  public MarkerWidget_ViewBinding(MarkerWidget target) {
    // With one argument the widget is both the target and the view searched for ids.
    this(target, target);
  }

  @Keep2
  public MarkerWidget_ViewBinding(MarkerWidget target, View source) {
    this.target = target;
    
    // findRequiredViewAsType fails if an id is missing or has the wrong type; the string names the
    // field in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mImageView'", ImageView.class);
    target.mRlUser = Utils.findRequiredViewAsType(source, R.id.cl_user, "field 'mRlUser'", ConstraintLayout.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_v_tag, "field 'mIvTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009374, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    MarkerWidget target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mRlUser = null;
    target.mIvTag = null;
  }
}
