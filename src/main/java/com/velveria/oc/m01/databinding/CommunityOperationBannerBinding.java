/*
 * Binds the community_operation_banner layout: a LinearLayout root holding an image view, a spacer
 * view and a title widget, exposed as final fields. inflate(inflater) calls the three-argument
 * inflate, which inflates the layout and hands its root to bind; bind finds the three children in
 * a fixed order and stops at the first one absent. Every static entry point first offers its
 * arguments to PatchProxy.proxy and returns the proxy's result instead when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityOperationBannerBinding implements ViewBinding {
  /**
   * Handed to PatchProxy.proxy by each static method; no code here writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID iv_content.
   */
  @NonNull
  public final UniversalView imageContent;

  /**
   * Bound from the ID operationSpace and typed only as View, so a view of any class with that ID
   * is accepted.
   */
  @NonNull
  public final View spacer;

  /**
   * Bound from the ID titleContent.
   */
  @NonNull
  public final OperationCommonTitle titleBar;

  /**
   * Called only from bind, with the root and all three children already found non-null.
   */
  private CommunityOperationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull UniversalView ivContent, @NonNull View operationSpace,
      @NonNull OperationCommonTitle titleContent) {
    this.rootView = rootView;
    this.imageContent = ivContent;
    this.spacer = operationSpace;
    this.titleBar = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityOperationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy's result has isSupported set, that result is the returned binding and the
    // delegation below does not run.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5004715, new Class[] {LayoutInflater.class}, CommunityOperationBannerBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityOperationBannerBinding) proxyResult.result;
    }
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityOperationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is boxed as a Byte, 1 or 0, so it fits the Object argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004716, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityOperationBannerBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityOperationBannerBinding) proxyResult.result;
    }
    // With a parent given but attachToRoot false, the root picks up the parent's layout params yet
    // is not added, and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.community_operation_banner, parent, false);
    // Requires a non-null parent when true, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityOperationBannerBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5004717, new Class[] {View.class}, CommunityOperationBannerBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityOperationBannerBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Checks run iv_content, operationSpace, titleContent; if the first and last are both
      // absent, only iv_content is named in the exception.
      id = R.id.iv_content;
      // The result is cast to UniversalView on assignment, so a view of another class under this
      // ID throws ClassCastException before the null check.
      UniversalView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.operationSpace;
      View operationSpace = ViewBindings.findChildViewById(rootView, id);
      if (operationSpace == null) {
        break missingId;
      }

      id = R.id.titleContent;
      OperationCommonTitle titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Casting the root requires the inflated layout to have a LinearLayout at its top.
      return new CommunityOperationBannerBinding((LinearLayout) rootView, ivContent,
          operationSpace, titleContent);
    }
    // Turns the last ID tried into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
