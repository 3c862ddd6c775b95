/*
 * Binds the item_ugc_image layout, a FrameLayout root with one required text view, through an
 * inflate, inflateWithParent and bind chain. inflate passes a null parent and no attaching;
 * inflateWithParent inflates and optionally adds the root to the parent; bind looks up
 * tv_description and builds the holder or throws with that id's name.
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

public final class ItemUgcImageBinding implements ViewBinding {
  /**
   * Static slot given to each PatchProxy.proxy call; a supported result is returned in place of
   * the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionText;

  private ItemUgcImageBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.descriptionText = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUgcImageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005489, new Class[] { LayoutInflater.class }, ItemUgcImageBinding.class);
    if (result.isSupported) {
      return (ItemUgcImageBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemUgcImageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005490, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ItemUgcImageBinding.class);
    if (result.isSupported) {
      return (ItemUgcImageBinding) result.result;
    }
    // Parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ugc_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUgcImageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005491, new Class[] { View.class }, ItemUgcImageBinding.class);
    if (result.isSupported) {
      return (ItemUgcImageBinding) result.result;
    }
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // With a single lookup, the throw below can only ever name tv_description.
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when tv_description exists.
      return new ItemUgcImageBinding((FrameLayout) rootView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
