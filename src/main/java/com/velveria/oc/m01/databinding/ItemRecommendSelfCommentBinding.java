/*
 * Binds the item_recommend_self_comment layout. Under a LinearLayout root, bind requires one
 * UniversalView and three LinearLayouts, found by id in a fixed order. inflate and its
 * one-argument overload produce the root and route it through bind. Each static method lets
 * PatchProxy answer first and returns the proxy's result whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRecommendSelfCommentBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  /**
   * The view with id iv_recommend_comment_pic must be a UniversalView or a subclass, because the
   * generic lookup result is assigned to this type and any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final UniversalView ivRecommendCommentPic;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCurrentMeComment;

  @NonNull
  public final LinearLayout llShowCommentView;

  /**
   * bind supplies all four children and the root, so none of the fields is null.
   */
  private ItemRecommendSelfCommentBinding(@NonNull LinearLayout root,
                                          @NonNull UniversalView ivRecommendCommentPic,
                                          @NonNull LinearLayout llComment,
                                          @NonNull LinearLayout llCurrentMeComment,
                                          @NonNull LinearLayout llShowCommentView) {
    this.root = root;
    this.ivRecommendCommentPic = ivRecommendCommentPic;
    this.llComment = llComment;
    this.llCurrentMeComment = llCurrentMeComment;
    this.llShowCommentView = llShowCommentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendSelfCommentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005366, new Class[]{LayoutInflater.class}, ItemRecommendSelfCommentBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemRecommendSelfCommentBinding) patchProxyResult.result;
    }
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendSelfCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005367, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRecommendSelfCommentBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemRecommendSelfCommentBinding) patchProxyResult.result;
    }
    // attachToRoot false keeps the returned view the LinearLayout root, and parent only informs
    // its LayoutParams.
    View root = inflater.inflate(R.layout.item_recommend_self_comment, parent, false);
    // When true, parent must be non-null; since addView runs before bind, a missing child throws
    // after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendSelfCommentBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005368, new Class[]{View.class}, ItemRecommendSelfCommentBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemRecommendSelfCommentBinding) patchProxyResult.result;
    }
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // Lookups run in the order iv_recommend_comment_pic, ll_comment, ll_current_me_comment,
    // ll_show_comment_view, and the first one that returns null ends the block.
    missingId: {
      id = R.id.iv_recommend_comment_pic;
      UniversalView ivRecommendCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendCommentPic == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_current_me_comment;
      LinearLayout llCurrentMeComment = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMeComment == null) {
        break missingId;
      }

      id = R.id.ll_show_comment_view;
      LinearLayout llShowCommentView = ViewBindings.findChildViewById(rootView, id);
      if (llShowCommentView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemRecommendSelfCommentBinding((LinearLayout) rootView, ivRecommendCommentPic,
          llComment, llCurrentMeComment, llShowCommentView);
    }
    // Example: with only ll_show_comment_view absent, the three earlier checks pass, id is
    // R.id.ll_show_comment_view at the break, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
