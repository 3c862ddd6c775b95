/*
 * Binds R.layout.item_list_dimension_option, whose FrameLayout root must contain one TextView with
 * id rv_dimension, exposed as dimensionList. inflate builds the tree and passes it to bind, which
 * finds the TextView or throws naming the missing id. Every static method first defers to
 * PatchProxy.proxy when its result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDimensionOptionBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout root;

  /**
   * Holds the TextView found under R.id.rv_dimension.
   */
  @NonNull
  public final TextView dimensionList;

  private ItemDimensionOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rvDimension) {
    this.root = rootView;
    this.dimensionList = rvDimension;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDimensionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // If result.isSupported, the proxy's value is cast and returned as the binding without
    // inflating anything.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005106, new Class[]{LayoutInflater.class}, ItemDimensionOptionBinding.class);
    if (result.isSupported) {
      return (ItemDimensionOptionBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDimensionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005107, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDimensionOptionBinding.class);
    if (result.isSupported) {
      return (ItemDimensionOptionBinding) result.result;
    }

    // The root is inflated unattached even when parent is given; attachToParent decides below
    // whether it is added to parent.
    View root = inflater.inflate(R.layout.item_list_dimension_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDimensionOptionBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005108, new Class[]{View.class}, ItemDimensionOptionBinding.class);
    if (result.isSupported) {
      return (ItemDimensionOptionBinding) result.result;
    }

    int id;
    // With a single required view the labeled block has one exit: a null lookup breaks to the
    // throw with id still set to R.id.rv_dimension.
    missingId: {
      id = R.id.rv_dimension;
      TextView rvDimension = ViewBindings.findChildViewById(rootView, id);
      if (rvDimension == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new ItemDimensionOptionBinding((FrameLayout) rootView, rvDimension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message ends with the resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
