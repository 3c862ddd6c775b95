/*
 * Looks up the toolbar, PIN field and prompt text by id under a root view, assigns them to the
 * activity's fields, and sets them back to null in unbind.
 */
package com.velveria.oc.m01.business.user.ui.security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.SeparatedEditText;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SubmitSecurityActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SubmitSecurityActivity target;

  @UiThread
  public SubmitSecurityActivity_ViewBinding(SubmitSecurityActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSecurityActivity_ViewBinding(SubmitSecurityActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of the
    // wrong type.
    target.mPassWordLayout = Utils.findRequiredViewAsType(source, R.id.mPassWordLayout, "field 'mPassWordLayout'", SeparatedEditText.class);
    target.mTvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_input_security, "field 'mTvSecurity'", TextView.class);
    target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.mAmToolBar, "field 'mAmToolBar'", AmToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003829, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    SubmitSecurityActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassWordLayout = null;
    target.mTvSecurity = null;
    target.mAmToolBar = null;
  }
}
