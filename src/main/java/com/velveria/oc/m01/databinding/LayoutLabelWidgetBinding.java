/*
 * Wraps the layout_label_widget layout, whose root is the only view it exposes, so bind needs no
 * child lookups. The inflate methods build the tree and pass it to bind; each static method first
 * lets PatchProxy.proxy answer and returns that result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutLabelWidgetBinding implements ViewBinding {
  /**
   * Static hook passed to every proxy call in this class and not assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
  private final LinearLayout root;

    /**
     * Refers to the same view object as root, so getRoot and llLabel return one view.
     */
    @NonNull
  public final LinearLayout llLabel;

  private LayoutLabelWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLabel) {
    this.root = rootView;
    this.llLabel = llLabel;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return root;
  }

    @NonNull
  public static LayoutLabelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005665, new Class[]{LayoutInflater.class}, LayoutLabelWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutLabelWidgetBinding) proxyResult.result;
        }
    return inflate(inflater, null, false);
  }

    @NonNull
  public static LayoutLabelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as Byte 1 or 0 to travel in the Object argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005666, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutLabelWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutLabelWidgetBinding) proxyResult.result;
        }
    View root = inflater.inflate(R.layout.layout_label_widget, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static LayoutLabelWidgetBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005667, new Class[]{View.class}, LayoutLabelWidgetBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutLabelWidgetBinding) proxyResult.result;
        }
        // With no child lookups, the only failure here is a null rootView, reported with the
        // parameter name as the message.
        if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if rootView is not a LinearLayout.
    LinearLayout llLabel = (LinearLayout) rootView;
    return new LayoutLabelWidgetBinding((LinearLayout) rootView, llLabel);
  }
}
