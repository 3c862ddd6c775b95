/*
 * Binds the item_text_title layout, a FrameLayout root holding one TextView with ID tv_text_title,
 * exposed as titleText. Inflation routes through bind, which finds the TextView or throws a
 * NullPointerException naming the missing ID. Every static entry point defers first to the patch
 * proxy and returns its result whenever the proxy reports the call as supported.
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

public final class ItemTextTitleBinding implements ViewBinding {
  // Hotfix redirect hook
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  private ItemTextTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005447, new Class[]{LayoutInflater.class}, ItemTextTitleBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTextTitleBinding) proxyResult.result;
    }
    // Detached inflation: the parent is null and nothing is attached, so the caller must add the
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005448,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemTextTitleBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTextTitleBinding) proxyResult.result;
    }
    // attachToRoot is always false here so that the layout root, not the parent, is handed to
    // bind.
    View root = inflater.inflate(R.layout.item_text_title, parent, false);
    // A true attachToParent with a null parent makes the addView call throw a
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005449, new Class[]{View.class}, ItemTextTitleBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTextTitleBinding) proxyResult.result;
    }
    int id;
    // The labeled block lets a failed lookup jump to the shared throw below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.tv_text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. The lookup runs
      // first, so a missing child is reported before a wrong root type.
      return new ItemTextTitleBinding((FrameLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
