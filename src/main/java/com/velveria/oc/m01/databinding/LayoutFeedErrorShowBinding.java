/*
 * Binds an error panel whose RelativeLayout root also serves as rootError and holds two required
 * TextViews. bind looks up the two TextViews in a fixed order inside a labeled block. The first
 * one missing ends the block, and its ID is turned into a resource name for a NullPointerException
 * message. The inflate overloads and bind first offer each call to PatchProxy.proxy and return the
 * proxy's result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutFeedErrorShowBinding implements ViewBinding {
  /**
   * Hook consulted by each static method through PatchProxy.proxy before it does its own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorContent;

  private LayoutFeedErrorShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootError, @NonNull TextView tvError,
      @NonNull TextView tvErrorContent) {
    this.root = rootView;
    this.rootError = rootError;
    this.tvError = tvError;
    this.tvErrorContent = tvErrorContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFeedErrorShowBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005637, new Class[]{LayoutInflater.class}, LayoutFeedErrorShowBinding.class);
    if (proxyResult.isSupported) return (LayoutFeedErrorShowBinding) proxyResult.result;
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedErrorShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 5005638, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutFeedErrorShowBinding.class);
    if (proxyResult.isSupported) return (LayoutFeedErrorShowBinding) proxyResult.result;
    // Inflates detached so that bind always gets the layout root; attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.layout_feed_error_show, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedErrorShowBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005639, new Class[]{View.class}, LayoutFeedErrorShowBinding.class);
    if (proxyResult.isSupported) return (LayoutFeedErrorShowBinding) proxyResult.result;

    // The root is stored twice, as root and as rootError; a root that is not a RelativeLayout
    // throws ClassCastException before any lookup.
    RelativeLayout rootError = (RelativeLayout) rootView;
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Each break skips the return and falls to the error below; the return is reached only when
    // both TextViews are found.
    missingId:
    {
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // If tv_error is found but this lookup returns null, id is now tv_error_content, and the
      // error names that view.
      id = R.id.tv_error_content;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      return new LayoutFeedErrorShowBinding((RelativeLayout) rootView, rootError, tvError,
          tvErrorContent);
    }
    // getResourceName gives the ID as package:type/entry, for example ending in
    // id/tv_error_content, which makes the message readable instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
