/*
 * Binds item_wheel_list, a FrameLayout root holding one TextView under item_wheel_name. The
 * inflate overloads build the view tree and hand it to bind, which looks the text view up and
 * throws a NullPointerException naming the ID if it is absent. Every static factory first asks
 * PatchProxy whether to supply the result, and returns that result when it is supported.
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

public final class ItemWheelListBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout root;

  /**
   * Never null on a built binding; bind throws before construction otherwise.
   */
  @NonNull
  public final TextView itemWheelName;

  private ItemWheelListBinding(@NonNull FrameLayout rootView, @NonNull TextView itemWheelName) {
    this.root = rootView;
    this.itemWheelName = itemWheelName;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWheelListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005552, new Class[]{LayoutInflater.class}, ItemWheelListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemWheelListBinding) proxyResult.result;
    }
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005553, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemWheelListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemWheelListBinding) proxyResult.result;
    }
    // Inflates unattached so the returned View is the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_wheel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005554, new Class[]{View.class}, ItemWheelListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemWheelListBinding) proxyResult.result;
    }
    int id;
    missingId: {
      // id is set before the lookup so the error path can report it.
      id = R.id.item_wheel_name;
      TextView itemWheelName = ViewBindings.findChildViewById(rootView, id);
      if (itemWheelName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemWheelListBinding((FrameLayout) rootView, itemWheelName);
    }
    // Reached only through the break; the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
