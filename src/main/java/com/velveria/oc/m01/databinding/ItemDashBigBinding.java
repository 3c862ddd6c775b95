/*
 * Binds the item_dash_big layout, which exposes only its LinearLayout root and no child fields.
 * inflate creates the tree and passes it to bind, which checks only that the root is not null, so
 * no id lookup can fail. Each static method may be answered by PatchProxy.proxy first.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;

public final class ItemDashBigBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  /**
   * Called only from bind, after the null check.
   */
  private ItemDashBigBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDashBigBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005004, new Class[]{LayoutInflater.class}, ItemDashBigBinding.class);
    if (result.isSupported) return (ItemDashBigBinding) result.result;
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005005, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDashBigBinding.class);
    if (result.isSupported) return (ItemDashBigBinding) result.result;
    View root = inflater.inflate(R.layout.item_dash_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashBigBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005006, new Class[]{View.class}, ItemDashBigBinding.class);
    if (result.isSupported) return (ItemDashBigBinding) result.result;
    // With no children to find, this is the only check: a null rootView throws
    // NullPointerException with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ItemDashBigBinding((LinearLayout) rootView);
  }
}
