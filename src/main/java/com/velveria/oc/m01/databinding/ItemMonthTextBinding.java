/*
 * Binds the item_month_text layout, whose FrameLayout root holds one required TextView, tv_month.
 * inflate builds the tree, and bind finds the child and wraps both in a binding. Each static
 * method first defers to PatchProxy and returns the proxy's result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemMonthTextBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvMonth;

  /**
   * Reached only from bind after tv_month was found, so both fields are non-null.
   */
  private ItemMonthTextBinding(@NonNull FrameLayout root, @NonNull TextView tvMonth) {
    this.root = root;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthTextBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005214, new Class[]{LayoutInflater.class}, ItemMonthTextBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemMonthTextBinding) patchProxyResult.result;
    }
    // Same as inflate(inflater, null, false), which gives a detached root with no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthTextBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005215, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMonthTextBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemMonthTextBinding) patchProxyResult.result;
    }
    // attachToRoot stays false so that bind gets the FrameLayout itself. The optional addView
    // below attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_month_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthTextBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005216, new Class[]{View.class}, ItemMonthTextBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemMonthTextBinding) patchProxyResult.result;
    }
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the views below rootView, so tv_month must be a descendant
      // of the root, not the root itself.
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is of another type.
      return new ItemMonthTextBinding((FrameLayout) rootView, tvMonth);
    }
    // tv_month is the only lookup, so a failure always names tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
