/*
 * Wraps the item_text_image layout, whose RelativeLayout root is the only view the binding
 * exposes. inflate builds it and optionally attaches it to a parent. bind checks the root for null
 * and wraps it. PatchProxy can supply the result of each static method before its body runs.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemTextImageBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds only the root, since bind resolves no child ids.
   */
  private ItemTextImageBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005444, new Class[]{LayoutInflater.class}, ItemTextImageBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemTextImageBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005445, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTextImageBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemTextImageBinding) patchProxyResult.result;
    }
    // attachToRoot is false so the RelativeLayout itself, not parent, reaches bind. Attaching
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextImageBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005446, new Class[]{View.class}, ItemTextImageBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemTextImageBinding) patchProxyResult.result;
    }
    // With no child lookups there is no id to name, so a null rootView is rejected here by name.
    // Without this check the cast below would accept null and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than RelativeLayout throws ClassCastException here.
    return new ItemTextImageBinding((RelativeLayout) rootView);
  }
}
