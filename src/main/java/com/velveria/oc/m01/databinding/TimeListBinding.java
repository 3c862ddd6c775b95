/*
 * Binds item_time_list, a RelativeLayout root with two TextView children, to typed fields. inflate
 * inflates the layout detached, optionally adds it to a parent, and passes it to bind, which finds
 * item_info then item_name and throws for the first missing one. Each static method may instead
 * return a PatchProxy result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeListBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemName;

  /**
   * Private; only bind constructs it, after both text views are found.
   */
  private TimeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemInfo,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemInfo = itemInfo;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeListBinding bind(@NonNull View rootView) {
    // If the proxy reports isSupported, its result is returned and no lookup happens.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005455, new Class[]{View.class}, TimeListBinding.class);
    if (proxyResult.isSupported) {
        return (TimeListBinding) proxyResult.result;
    }
    int id;
    // id is set before each lookup, so breaking out leaves it on the failed one: with both
    // children missing, item_info fails first and is the one reported.
    missingId: {
      id = R.id.item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; any other root type throws ClassCastException.
      return new TimeListBinding((RelativeLayout) rootView, itemInfo, itemName);
    }
    // The message gets the full name, such as "com.velveria.oc.m01:id/item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TimeListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005453, new Class[]{LayoutInflater.class}, TimeListBinding.class);
    if (proxyResult.isSupported) {
        return (TimeListBinding) proxyResult.result;
    }
    // Forwards with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005454, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TimeListBinding.class);
    if (proxyResult.isSupported) {
        return (TimeListBinding) proxyResult.result;
    }
    // false keeps the returned view the inflated root instead of parent, so bind gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_time_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
