/*
 * Binds a LinearLayout root and five required children, a title TextView, a channel ImageView, a
 * toolbar and two more TextViews, to final public fields named after their ids. inflate(inflater)
 * forwards to inflate(inflater, null, false). The three-argument version inflates, attaches on
 * request and calls bind. bind resolves the children in declaration order and either calls the
 * private constructor or throws with the first absent id. Each static method first offers its
 * arguments to PatchProxy.proxy and returns that result when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.evvarex_activity_unsign_free_pay. Its AmToolBar is
 * com.prilania.android.view.AmToolBar, not the com.velveria.oc.m01.view.widget class with the same
 * simple name used elsewhere, so changing the import changes the type bind expects.
 */
public final class UnsignFreePayBinding implements ViewBinding {
  /**
   * Shared by all three static methods; each passes it to PatchProxy.proxy along with its own int
   * constant.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freePayTitle;

  @NonNull
  public final ImageView payChannelIcon;

  @NonNull
  public final AmToolBar toolBar;

  @NonNull
  public final TextView unSignButton;

  @NonNull
  public final TextView unSignReason;

  /**
   * Three parameters are TextViews, so the argument order in bind decides which view each field
   * holds.
   */
  private UnsignFreePayBinding(@NonNull LinearLayout rootView, @NonNull TextView freePayTitle,
      @NonNull ImageView payChannelIcon, @NonNull AmToolBar toolBar,
      @NonNull TextView unSignButton, @NonNull TextView unSignReason) {
    this.rootView = rootView;
    this.freePayTitle = freePayTitle;
    this.payChannelIcon = payChannelIcon;
    this.toolBar = toolBar;
    this.unSignButton = unSignButton;
    this.unSignReason = unSignReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsignFreePayBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned as is. Otherwise the call becomes inflate(inflater,
    // null, false), so the view is not attached.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004646,
        new Class[]{LayoutInflater.class}, UnsignFreePayBinding.class);
    if (result.isSupported) {
      return (UnsignFreePayBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsignFreePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004647,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UnsignFreePayBinding.class);
    if (result.isSupported) {
      return (UnsignFreePayBinding) result.result;
    }
    // attachToRoot is false so root is the inflated layout, not parent. Attaching is then done by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.evvarex_activity_unsign_free_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsignFreePayBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004648,
        new Class[]{View.class}, UnsignFreePayBinding.class);
    if (result.isSupported) {
      return (UnsignFreePayBinding) result.result;
    }
    // id holds the id of the current lookup, so a break leaves it pointing at the missing view;
    // with unSignButton and unSignReason both absent, unSignButton is reported.
    int id;
    missingId: {
      id = R.id.freePayTitle;
      TextView freePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (freePayTitle == null) {
        break missingId;
      }

      id = R.id.payChannelIcon;
      ImageView payChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (payChannelIcon == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // This lookup is typed with the imported AmToolBar; a view under this id that is not of that
      // type fails with ClassCastException.
      AmToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.unSignButton;
      TextView unSignButton = ViewBindings.findChildViewById(rootView, id);
      if (unSignButton == null) {
        break missingId;
      }

      id = R.id.unSignReason;
      TextView unSignReason = ViewBindings.findChildViewById(rootView, id);
      if (unSignReason == null) {
        break missingId;
      }

      // Only reached after all five lookups return non-null; the root must also be a LinearLayout
      // for the cast to succeed.
      return new UnsignFreePayBinding((LinearLayout) rootView, freePayTitle, payChannelIcon,
          toolBar, unSignButton, unSignReason);
    }
    // Resolves the numeric id to its resource name, so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
