/*
 * Looks up tvErrorContent and rootError inside the FeedErrorWidget, assigns them to its fields,
 * and sets both back to null on unbind. The one-argument constructor searches the widget itself. A
 * missing id or a view of the wrong type makes the constructor throw. A second unbind throws
 * IllegalStateException, because the first one cleared target.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class FeedErrorWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FeedErrorWidget target;

  @UiThread
  public FeedErrorWidget_ViewBinding(FeedErrorWidget target) {
    this(target, target);
  }

  @UiThread
  public FeedErrorWidget_ViewBinding(FeedErrorWidget target, View source) {
    this.target = target;

    target.tvErrorContent = Utils.findRequiredViewAsType(source, R.id.tv_error_content, "field 'tvErrorContent'", TextView.class);
    // rootError must be a RelativeLayout, because the widget gives it a click listener, a
    // background and padding.
    target.rootError = Utils.findRequiredViewAsType(source, R.id.root_error, "field 'rootError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported, unbind returns before clearing anything, so
    // target and both fields stay assigned.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007262, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FeedErrorWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrorContent = null;
    target.rootError = null;
  }
}
