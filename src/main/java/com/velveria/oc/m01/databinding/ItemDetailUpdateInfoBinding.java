/*
 * Binds the item_detail_update_info layout, a LinearLayout root holding a required TextView, to
 * typed fields. inflate inflates the layout, optionally adds it to a parent and calls bind. bind
 * resolves the TextView by id and returns the binding or throws. Every static entry point first
 * tries PatchProxy.proxy and falls back to its own body when the result is not supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemDetailUpdateInfoBinding implements ViewBinding {
  /**
   * Shared by the three PatchProxy.proxy calls of this class as their redirect argument.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;
  
  /**
   * Same object as root, because bind fills it with rootView itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout updateLayout;
  
  @NonNull
  public final TextView updateInfo;

  private ItemDetailUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUpdate, @NonNull TextView tvUpdateInfo) {
    this.root = rootView;
    this.updateLayout = llUpdate;
    this.updateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005049, new Class[]{LayoutInflater.class}, ItemDetailUpdateInfoBinding.class);
    if (proxyResult.isSupported) {
      return (ItemDetailUpdateInfoBinding) proxyResult.result;
    } else {
      // Delegates with no parent, so the inflated root is left detached.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static ItemDetailUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to the proxy as a Byte, 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent?(byte) 1: (byte) 0)}, null, changeQuickRedirect, true, 5005050, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDetailUpdateInfoBinding.class);
    if (proxyResult.isSupported) {
      return (ItemDetailUpdateInfoBinding) proxyResult.result;
    } else {
      // attachToRoot is always false here; attaching happens in the next step, which needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_detail_update_info, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after the optional addView, so if a child is missing the exception is thrown
      // with the root already added to parent.
      return bind(root);
    }
  }

  @NonNull
  public static ItemDetailUpdateInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005051, new Class[]{View.class}, ItemDetailUpdateInfoBinding.class);
    if (proxyResult.isSupported) {
      return (ItemDetailUpdateInfoBinding) proxyResult.result;
    } else {
      int id;
      missingId: {
        // The cast happens before any lookup and throws ClassCastException if the root is not a
        // LinearLayout. No null check is needed because this is the root itself.
        LinearLayout llUpdate = (LinearLayout) rootView;

        // id is set before the lookup so the throw below can name tv_update_info if that view is
        // absent.
        id = R.id.tv_update_info;
        TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvUpdateInfo == null) {
          break missingId;
        }

        return new ItemDetailUpdateInfoBinding((LinearLayout) rootView, llUpdate, tvUpdateInfo);
      }
      // Reached only through break; resolves the id to its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
