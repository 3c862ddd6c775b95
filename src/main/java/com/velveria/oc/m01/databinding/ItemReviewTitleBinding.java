/*
 * Wraps an inflated review-title row, a LinearLayout root holding one TextView, and gives typed
 * access to both. The one-argument inflate delegates to the three-argument one, which inflates
 * R.layout.item_review_title, optionally attaches it to parent, and hands the root to bind; bind
 * looks up tv_review_title and builds the instance. Each static factory first calls
 * PatchProxy.proxy with the shared changeQuickRedirect and, when the result reports isSupported,
 * returns that result instead.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemReviewTitleBinding implements ViewBinding {
  /**
   * Used by all three static factories as the redirect argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvReviewTitle;

  private ItemReviewTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReviewTitle) {
    this.root = rootView;
    this.tvReviewTitle = tvReviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005381, new Class[]{LayoutInflater.class}, ItemReviewTitleBinding.class);
    if (result.isSupported) {
      return (ItemReviewTitleBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewTitleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The Byte 1 or 0 stands for attachToParent inside the Object array given to the proxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005382, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemReviewTitleBinding.class);
    if (result.isSupported) {
      return (ItemReviewTitleBinding) result.result;
    }
    // parent is passed only for layout params; the separate addView below runs only when asked,
    // and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_review_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005383, new Class[]{View.class}, ItemReviewTitleBinding.class);
    if (result.isSupported) {
      return (ItemReviewTitleBinding) result.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If tv_review_title is absent, id keeps R.id.tv_review_title and the exception reports its
      // resource name.
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_review_title);
      if (tvReviewTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemReviewTitleBinding((LinearLayout) rootView, tvReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
