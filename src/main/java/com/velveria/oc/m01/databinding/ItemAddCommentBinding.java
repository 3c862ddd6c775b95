/*
 * Binds the item_add_comment layout: a FrameLayout root holding a LinearLayout and an
 * EllipsizeTextView that bind looks up by ID. The inflate overloads create the view tree and hand
 * it to bind. bind returns the binding only when both children exist and otherwise throws, naming
 * the missing one. Each static entry first asks PatchProxy.proxy and returns its result when it
 * reports the call supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemAddCommentBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMeComment;

  @NonNull
  public final EllipsizeTextView tvCommentNickName;

  /**
   * Private, so only bind builds instances and both child fields are non-null by construction.
   */
  private ItemAddCommentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llMeComment,
      @NonNull EllipsizeTextView tvCommentNickName) {
    this.rootView = rootView;
    this.llMeComment = llMeComment;
    this.tvCommentNickName = tvCommentNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004916, new Class[]{LayoutInflater.class}, ItemAddCommentBinding.class);
    if (proxy.isSupported) {
      return (ItemAddCommentBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while the inflater runs; when attachToParent is true it
   * must be non-null, since parent.addView is then called on it.
   */
  @NonNull
  public static ItemAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004917, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemAddCommentBinding.class);
    if (proxy.isSupported) {
      return (ItemAddCommentBinding) proxy.result;
    }
    View root = inflater.inflate(R.layout.item_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the final cast; any view tree with the two IDs beneath it
   * can be passed.
   */
  @NonNull
  public static ItemAddCommentBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004918, new Class[]{View.class}, ItemAddCommentBinding.class);
    if (proxy.isSupported) {
      return (ItemAddCommentBinding) proxy.result;
    }
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Two lookups in order: if ll_me_comment is absent the method stops there and reports it, even
    // when tv_comment_nick_name is absent too.
    missingId: {
      id = R.id.ll_me_comment;
      LinearLayout llMeComment = ViewBindings.findChildViewById(rootView, id);
      if (llMeComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_nick_name;
      EllipsizeTextView tvCommentNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNickName == null) {
        break missingId;
      }

      return new ItemAddCommentBinding((FrameLayout) rootView, llMeComment, tvCommentNickName);
    }
    // Only reached through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
