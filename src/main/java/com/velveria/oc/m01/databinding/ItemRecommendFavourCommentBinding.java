/*
 * Wraps R.layout.item_recommend_favour_comment, whose root view is itself a RecommendFavorWidget,
 * so bind does no child lookup and simply casts the root. inflate creates the view, optionally
 * adds it to the parent, and passes it to bind. Each static method first lets PatchProxy.proxy
 * return a result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;

public final class ItemRecommendFavourCommentBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RecommendFavorWidget root;

  /**
   * The same object as root, exposed under a second name; bind passes rootView for both.
   */
  @NonNull
  public final RecommendFavorWidget favorWidget;

  private ItemRecommendFavourCommentBinding(@NonNull RecommendFavorWidget rootView,
      @NonNull RecommendFavorWidget rlFavorWidget) {
    this.root = rootView;
    this.favorWidget = rlFavorWidget;
  }

  @Override
  @NonNull
  public RecommendFavorWidget getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendFavourCommentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005337, new Class[]{LayoutInflater.class}, ItemRecommendFavourCommentBinding.class);
    if (result.isSupported) {
      return (ItemRecommendFavourCommentBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFavourCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005338, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemRecommendFavourCommentBinding.class);
    if (result.isSupported) {
      return (ItemRecommendFavourCommentBinding) result.result;
    }

    // Inflates unattached; when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_recommend_favour_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFavourCommentBinding bind(@NonNull View rootView) {
    // If the proxy's result is supported, the null check and cast below are skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005339, new Class[]{View.class}, ItemRecommendFavourCommentBinding.class);
    if (result.isSupported) {
      return (ItemRecommendFavourCommentBinding) result.result;
    }

    // No child ids are looked up, so a null root is reported by the name "rootView" rather than
    // through getResourceName.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RecommendFavorWidget.
    RecommendFavorWidget rlFavorWidget = (RecommendFavorWidget) rootView;

    return new ItemRecommendFavourCommentBinding((RecommendFavorWidget) rootView, rlFavorWidget);
  }
}
