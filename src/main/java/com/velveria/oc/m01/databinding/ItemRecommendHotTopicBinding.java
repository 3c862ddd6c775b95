/*
 * Binds the item_recommend_hot_topic layout, a LinearLayout root that holds one RecyclerView, and
 * exposes that RecyclerView as rvHotTopic. Callers inflate through either inflate method, both of
 * which finish in bind, or call bind on an existing tree. The static entry points call
 * PatchProxy.proxy first and return its result whenever it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRecommendHotTopicBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child looked up. bind fails if it is absent, so this field is never null on a built
   * instance.
   */
  @NonNull
  public final RecyclerView rvHotTopic;

  private ItemRecommendHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHotTopic) {
    this.rootView = rootView;
    this.rvHotTopic = rvHotTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005340, new Class[]{LayoutInflater.class}, ItemRecommendHotTopicBinding.class);
    if (result.isSupported) {
      return (ItemRecommendHotTopicBinding) result.result;
    }
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005341,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ItemRecommendHotTopicBinding.class);
    if (result.isSupported) {
      return (ItemRecommendHotTopicBinding) result.result;
    }
    // A non-null parent supplies layout params here without attaching. Attaching, when requested,
    // is done separately by addView.
    View root = inflater.inflate(R.layout.item_recommend_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendHotTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005342, new Class[]{View.class}, ItemRecommendHotTopicBinding.class);
    if (result.isSupported) {
      return (ItemRecommendHotTopicBinding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_hot_topic;
      // Searches the root's children and their subtrees. A root that is not a ViewGroup yields
      // null here, and so leads to the missing-view exception.
      RecyclerView rvHotTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTopic == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the message below.
      return new ItemRecommendHotTopicBinding((LinearLayout) rootView, rvHotTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
