/*
 * Builds a typed holder for the community_item_operation_square layout, whose LinearLayout root
 * doubles as the contentSquare field. inflate creates the tree, optionally attaches it and passes
 * it to bind, which looks up three required children in order and throws naming the first one
 * absent. Every static method first offers its call to PatchProxy with changeQuickRedirect and
 * returns the proxy's result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityItemOperationSquareBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind sets both from the root.
   */
  @NonNull
  public final LinearLayout contentSquare;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final UniversalView imageContent;

  @NonNull
  public final TextView titleText;

  private CommunityItemOperationSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentSquare, @NonNull TextView contentText,
      @NonNull UniversalView imageContent, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentSquare = contentSquare;
    this.contentText = contentText;
    this.imageContent = imageContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemOperationSquareBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater}, null, changeQuickRedirect, true, 5004691, new Class[]{LayoutInflater.class}, CommunityItemOperationSquareBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityItemOperationSquareBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemOperationSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004692, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityItemOperationSquareBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityItemOperationSquareBinding) proxyResult.result;
    }
    // attachToRoot is false here even when parent is non-null; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.community_item_operation_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemOperationSquareBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      rootView}, null, changeQuickRedirect, true, 5004693, new Class[]{View.class}, CommunityItemOperationSquareBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityItemOperationSquareBinding) proxyResult.result;
    }
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails at once with a
      // ClassCastException, and id is not yet set at this point.
      LinearLayout contentSquare = (LinearLayout) rootView;

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText != null) {
        id = R.id.imageContent;
        UniversalView imageContent = ViewBindings.findChildViewById(rootView, id);
        if (imageContent != null) {
          id = R.id.titleText;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            return new CommunityItemOperationSquareBinding((LinearLayout) rootView, contentSquare,
                contentText, imageContent, titleText);
          }
        }
      }
      // Reached when one of the three lookups returned null; for example, if imageContent is
      // absent, id is R.id.imageContent and titleText is never searched for.
      break missingId;
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
