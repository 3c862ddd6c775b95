/*
 * Wraps R.layout.user_item_miniappcontrol: a LinearLayout root and six TextViews, each stored in a
 * final field. Both inflate overloads end in bind, which looks the six views up by id in a fixed
 * order and throws when any is absent, so every field of an instance built there is set. Each of
 * the three static methods gives PatchProxy.proxy the first chance to answer and returns its
 * result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemMiniAppControlBinding implements ViewBinding {
  /**
   * Supplied to PatchProxy.proxy as the redirect by every static factory here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewA1;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final TextView textViewE;

  private UserItemMiniAppControlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewA, @NonNull TextView textViewA1, @NonNull TextView textViewB,
      @NonNull TextView textViewC, @NonNull TextView textViewD, @NonNull TextView textViewE) {
    this.rootView = rootView;
    this.textViewA = textViewA;
    this.textViewA1 = textViewA1;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMiniAppControlBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005975, new Class[]{LayoutInflater.class}, UserItemMiniAppControlBinding.class);
    if (proxyResult.isSupported) {
      return (UserItemMiniAppControlBinding) proxyResult.result;
    }
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMiniAppControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005976, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UserItemMiniAppControlBinding.class);
    if (proxyResult.isSupported) {
      return (UserItemMiniAppControlBinding) proxyResult.result;
    }
    // Attach is false here so the returned view is the layout's root rather than parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.user_item_miniappcontrol, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMiniAppControlBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005977, new Class[]{View.class}, UserItemMiniAppControlBinding.class);
    if (proxyResult.isSupported) {
      return (UserItemMiniAppControlBinding) proxyResult.result;
    }
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go A, A1, B, C, D, E; if both textViewB and textViewD are absent, the block breaks
    // at B and the message names textViewB only.
    missingId: {
      id = R.id.textViewA;
      // Each result is typed as TextView, so a view of another type at this id throws
      // ClassCastException.
      TextView textViewA = ViewBindings.findChildViewById(rootView, id);
      if (textViewA == null) {
        break missingId;
      }

      id = R.id.textViewA1;
      TextView textViewA1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewA1 == null) {
        break missingId;
      }

      id = R.id.textViewB;
      TextView textViewB = ViewBindings.findChildViewById(rootView, id);
      if (textViewB == null) {
        break missingId;
      }

      id = R.id.textViewC;
      TextView textViewC = ViewBindings.findChildViewById(rootView, id);
      if (textViewC == null) {
        break missingId;
      }

      id = R.id.textViewD;
      TextView textViewD = ViewBindings.findChildViewById(rootView, id);
      if (textViewD == null) {
        break missingId;
      }

      id = R.id.textViewE;
      TextView textViewE = ViewBindings.findChildViewById(rootView, id);
      if (textViewE == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new UserItemMiniAppControlBinding((LinearLayout) rootView, textViewA, textViewA1,
          textViewB, textViewC, textViewD, textViewE);
    }
    // Reached only by a break, with id set to the absent view; getResourceName turns that int into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
