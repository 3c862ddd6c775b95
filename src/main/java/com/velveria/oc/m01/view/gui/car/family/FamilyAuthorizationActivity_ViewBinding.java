/*
 * Attaches click listeners to the authorize and close views of FamilyAuthorizationActivity and
 * removes them again. The two-argument constructor finds each view by id, keeps it in a field, and
 * sets a debouncing listener that forwards the click to the activity's onClick. unbind clears the
 * target first, so a second call throws, and then detaches both listeners and drops the view
 * references.
 */
package com.velveria.oc.m01.view.gui.car.family;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class FamilyAuthorizationActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FamilyAuthorizationActivity target;

  /**
   * Kept so that unbind can remove the listener set on it; closeButton serves the same purpose.
   */
  private View authorizeButton;

  private View closeButton;

  @UiThread
  public FamilyAuthorizationActivity_ViewBinding(FamilyAuthorizationActivity target) {
    // Resolves against the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007696, new Class[0], void.class).isSupported) {
      return;
    }
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the listeners are removed, so a repeated unbind throws instead of touching
    // the views again.
    target = null;

    authorizeButton.setOnClickListener(null);
    authorizeButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }

  @UiThread
  public FamilyAuthorizationActivity_ViewBinding(final FamilyAuthorizationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_authorization, "method 'onClick'");
    authorizeButton = view;
    // ButterKnife's debouncing listener calls doClick and ignores further clicks until the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007694, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // Forwards to the captured final target parameter, not to the field that unbind nulls.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007695, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onClick(v);
      }
    });
  }
}
