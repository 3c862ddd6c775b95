/*
 * Binds the review_info_base layout, whose root is itself the comment container, to typed fields
 * for its empty-state image and text, retry container, review list and title labels. The
 * one-argument inflate defers to the three-argument form, which inflates unattached, attaches on
 * request and then calls bind. bind checks each child in order and throws at the first missing
 * one. Every static method first checks PatchProxy.proxy with the shared changeQuickRedirect field
 * and returns its result when the proxy reports support.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ReviewInfoBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llEmptyRetryBase;

  /**
   * Typed as the project's own ReviewListRecyclerview, so the layout must declare that class for
   * review_list.
   */
  @NonNull
  public final ReviewListRecyclerview reviewList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvShowAllComment;

  private ReviewInfoBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llEmptyRetryBase,
      @NonNull ReviewListRecyclerview reviewList, @NonNull TextView tvEmpty,
      @NonNull TextView tvReviewTitle, @NonNull TextView tvShowAllComment) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llComment = llComment;
    this.llEmptyRetryBase = llEmptyRetryBase;
    this.reviewList = reviewList;
    this.tvEmpty = tvEmpty;
    this.tvReviewTitle = tvReviewTitle;
    this.tvShowAllComment = tvShowAllComment;
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005925, new Class[]{LayoutInflater.class}, ReviewInfoBaseBinding.class);
    if (patchProxyResult.isSupported) return (ReviewInfoBaseBinding) patchProxyResult.result;
    // Passes no parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005926, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ReviewInfoBaseBinding.class);
    if (patchProxyResult.isSupported) return (ReviewInfoBaseBinding) patchProxyResult.result;
    // attachToRoot stays false so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.review_info_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ReviewInfoBaseBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005927, new Class[]{View.class}, ReviewInfoBaseBinding.class);
    if (patchProxyResult.isSupported) return (ReviewInfoBaseBinding) patchProxyResult.result;
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out with id naming that view, and any later lookups are
    // skipped.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // llComment is the root view itself, not a child, so it needs no lookup and cannot fail;
      // llComment and getRoot return the same object.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.ll_empty_retry_base;
      LinearLayout llEmptyRetryBase = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyRetryBase == null) {
        break missingId;
      }

      id = R.id.review_list;
      ReviewListRecyclerview reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_all_comment;
      TextView tvShowAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllComment == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, since it is cast here and was cast for llComment above.
      return new ReviewInfoBaseBinding((LinearLayout) rootView, ivEmpty, llComment, llEmptyRetryBase, reviewList, tvEmpty, tvReviewTitle, tvShowAllComment);
    }
    // For example, if iv_empty exists but ll_empty_retry_base does not, the message ends with the
    // resource name of ll_empty_retry_base.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
