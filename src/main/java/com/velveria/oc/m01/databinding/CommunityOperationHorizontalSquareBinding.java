/*
 * Holds typed references into one inflated community_operation_horizontal_square tree: a spacer
 * view, a RecyclerView and an OperationCommonTitle, under a LinearLayout root. Callers either
 * inflate through one of the two inflate methods or pass an existing view to bind. The
 * one-argument inflate forwards to the three-argument form, which inflates without attaching,
 * optionally adds the root to the parent, then binds. bind resolves the three children in
 * declaration order and throws on the first one it cannot find. Every static method is routed
 * through PatchProxy first, with the changeQuickRedirect field as its redirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityOperationHorizontalSquareBinding implements ViewBinding {

  /**
   * Static and shared by all instances; read by each PatchProxy.proxy call and not written
   * anywhere in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The LinearLayout that bind received as its root view; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View operationSpace;

  @NonNull
  public final RecyclerView squareContentList;

  @NonNull
  public final OperationCommonTitle titleSquareText;

  private CommunityOperationHorizontalSquareBinding(@NonNull LinearLayout rootView,
      @NonNull View operationSpace, @NonNull RecyclerView squareContentList,
      @NonNull OperationCommonTitle titleSquareText) {
    this.rootView = rootView;
    this.operationSpace = operationSpace;
    this.squareContentList = squareContentList;
    this.titleSquareText = titleSquareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityOperationHorizontalSquareBinding bind(@NonNull View rootView) {
    // If the proxy marks the call as supported, its result is returned cast to this class and no
    // lookups happen.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004720, new Class[]{View.class}, CommunityOperationHorizontalSquareBinding.class);
    if (result.isSupported) {
      return (CommunityOperationHorizontalSquareBinding) result.result;
    }
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Assigning id first lets the code after the labelled block report whichever lookup failed.
      id = R.id.operationSpace;
      View operationSpace = ViewBindings.findChildViewById(rootView, id);
      if (operationSpace == null) {
        break missingId;
      }

      id = R.id.squareContentList;
      // Looked up only after operationSpace was found; a failure here reports squareContentList
      // even if titleSquareText is also absent.
      RecyclerView squareContentList = ViewBindings.findChildViewById(rootView, id);
      if (squareContentList == null) {
        break missingId;
      }

      id = R.id.titleSquareText;
      OperationCommonTitle titleSquareText = ViewBindings.findChildViewById(rootView, id);
      if (titleSquareText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new CommunityOperationHorizontalSquareBinding((LinearLayout) rootView,
          operationSpace, squareContentList, titleSquareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw number, of the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommunityOperationHorizontalSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004718, new Class[]{LayoutInflater.class}, CommunityOperationHorizontalSquareBinding.class);
    if (result.isSupported) {
      return (CommunityOperationHorizontalSquareBinding) result.result;
    }
    // With a null parent and false, the result is a detached root without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityOperationHorizontalSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004719, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityOperationHorizontalSquareBinding.class);
    if (result.isSupported) {
      return (CommunityOperationHorizontalSquareBinding) result.result;
    }
    // Passing parent while attachToRoot is false lets the parent's LayoutParams apply without
    // adding the view yet.
    View root = inflater.inflate(R.layout.community_operation_horizontal_square, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is accepted when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }
}
