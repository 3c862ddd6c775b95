/*
 * Binds the five view fields of UnSignFreePayActivity from a root view and clears them again in
 * unbind. Utils.findRequiredViewAsType looks up each view by id and type, and the field name it is
 * given appears in the error message.
 */
package com.velveria.oc.m01.business.evvarex.ui.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class UnSignFreePayActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the activity while it is bound; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private UnSignFreePayActivity target;

  @UiThread
  public UnSignFreePayActivity_ViewBinding(UnSignFreePayActivity target) {
    // The window's decor view is used as the root, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnSignFreePayActivity_ViewBinding(UnSignFreePayActivity target, View source) {
    this.target = target;

    target.mPayChannelIcon = Utils.findRequiredViewAsType(source, R.id.payChannelIcon, "field 'mPayChannelIcon'", ImageView.class);
    target.mUnSignButton = Utils.findRequiredViewAsType(source, R.id.unSignButton, "field 'mUnSignButton'", TextView.class);
    target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mAmToolBar'", AmToolBar.class);
    target.mFreePayTitle = Utils.findRequiredViewAsType(source, R.id.freePayTitle, "field 'mFreePayTitle'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.unSignReason, "field 'mTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003566, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    UnSignFreePayActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayChannelIcon = null;
    target.mUnSignButton = null;
    target.mAmToolBar = null;
    target.mFreePayTitle = null;
    target.mTvReason = null;
  }
}
