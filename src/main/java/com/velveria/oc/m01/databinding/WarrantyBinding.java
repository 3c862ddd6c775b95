/*
 * Binds activity_warranty, whose LinearLayout root holds a toolbar and a FrameLayout, exposed as
 * final fields. inflate(inflater) defers to the three-argument inflate, which inflates the layout
 * and passes the root to bind; bind finds both children and throws on the first one missing. Every
 * static method first lets PatchProxy.proxy answer and returns that answer when isSupported is
 * set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarrantyBinding implements ViewBinding {
  /**
   * Read by each PatchProxy.proxy call below; nothing in this class writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID am_warranty.
   */
  @NonNull
  public final AmToolBar toolbar;

  /**
   * Bound from the ID fl_root; despite that ID it is a child found below the root, not the root
   * itself.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private; bind is the only caller.
   */
  private WarrantyBinding(@NonNull LinearLayout rootView,
      @NonNull AmToolBar amWarranty, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.toolbar = amWarranty;
    this.contentFrame = flRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned in place of the normal inflation.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5004561, new Class[] {LayoutInflater.class}, WarrantyBinding.class);
    if (proxyResult.isSupported) {
      return (WarrantyBinding) proxyResult.result;
    }
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004562, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, WarrantyBinding.class);
    if (proxyResult.isSupported) {
      return (WarrantyBinding) proxyResult.result;
    }
    // With attachToRoot false the inflater returns the layout root, taking layout params from
    // parent when it is not null.
    View root = inflater.inflate(R.layout.activity_warranty, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantyBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5004563, new Class[] {View.class}, WarrantyBinding.class);
    if (proxyResult.isSupported) {
      return (WarrantyBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // am_warranty is checked before fl_root, so with both absent the exception names
      // am_warranty.
      id = R.id.am_warranty;
      AmToolBar amWarranty = ViewBindings.findChildViewById(rootView, id);
      if (amWarranty == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout.
      return new WarrantyBinding((LinearLayout) rootView, amWarranty, flRoot);
    }
    // Converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
