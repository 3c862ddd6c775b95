/*
 * Builds a typed holder for the bottom_edit layout, whose root is a RelativeLayout containing one
 * required DetailBottomBarLayout. inflate creates the tree, optionally attaches it and calls bind,
 * which checks the one required child and exposes the root both through getRoot and through the
 * rlPop field. Each static method first offers its call to PatchProxy with changeQuickRedirect and
 * returns that result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.DetailBottomBarLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomEditBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DetailBottomBarLayout rlBottomComment;

  /**
   * The same object as rootView; bind fills it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlPop;

  private BottomEditBinding(@NonNull RelativeLayout rootView,
      @NonNull DetailBottomBarLayout rlBottomComment, @NonNull RelativeLayout rlPop) {
    this.rootView = rootView;
    this.rlBottomComment = rlBottomComment;
    this.rlPop = rlPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater}, null, changeQuickRedirect, true, 5004613, new Class[]{LayoutInflater.class}, BottomEditBinding.class);
    if (proxyResult.isSupported) {
      return (BottomEditBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004614, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BottomEditBinding.class);
    if (proxyResult.isSupported) {
      return (BottomEditBinding) proxyResult.result;
    }
    View root = inflater.inflate(R.layout.bottom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEditBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      rootView}, null, changeQuickRedirect, true, 5004615, new Class[]{View.class}, BottomEditBinding.class);
    if (proxyResult.isSupported) {
      return (BottomEditBinding) proxyResult.result;
    }
    // Reports the id of the required view if it is missing.
    int id;
    // With only one looked-up view, the sole id this block can report is R.id.rl_bottom_comment.
    missingId: {
      id = R.id.rl_bottom_comment;
      DetailBottomBarLayout rlBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomComment == null) {
        break missingId;
      }

      // The root's own id is not looked up; the root itself is reused, so this field can never be
      // the missing view.
      RelativeLayout rlPop = (RelativeLayout) rootView;

      return new BottomEditBinding((RelativeLayout) rootView, rlBottomComment, rlPop);
    }
    // Reached only through the break above, when the bottom bar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
