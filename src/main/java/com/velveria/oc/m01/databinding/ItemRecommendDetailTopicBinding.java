/*
 * Binds a recommendation-detail topic item that wraps a single RecyclerView under a LinearLayout
 * root. The inflate overloads inflate the layout, add it to a parent when asked, and call bind,
 * which requires the RecyclerView to be present. All static methods first ask PatchProxy.proxy and
 * return its result when it reports isSupported.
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

public final class ItemRecommendDetailTopicBinding implements ViewBinding {
  /**
   * Shared redirect argument read by bind and both inflate overloads.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final RecyclerView rvHotTopic;
  
  /**
   * Stores the root together with its one RecyclerView; only bind calls this constructor.
   */
  private ItemRecommendDetailTopicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHotTopic) {
    this.rootView = rootView;
    this.rvHotTopic = rvHotTopic;
  }
  
  @NonNull
  public static ItemRecommendDetailTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005334, new Class[] { View.class }, ItemRecommendDetailTopicBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemRecommendDetailTopicBinding)patchProxyResult.result; 
    // With a single lookup, i can only be R.id.rv_hot_topic by the time the exception is built.
    int i = R.id.rv_hot_topic;
    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, i);
    if (recyclerView != null)
      return new ItemRecommendDetailTopicBinding((LinearLayout)rootView, recyclerView); 
    // Thrown as NullPointerException so a layout lacking rv_hot_topic fails right away at bind
    // instead of later at use.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  @NonNull
  public static ItemRecommendDetailTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005332, new Class[] { LayoutInflater.class }, ItemRecommendDetailTopicBinding.class);
    // Same as calling the three-argument overload with a null parent and false.
    return patchProxyResult.isSupported ? (ItemRecommendDetailTopicBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemRecommendDetailTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 5005333, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ItemRecommendDetailTopicBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemRecommendDetailTopicBinding)patchProxyResult.result; 
    // Returns the item root, not the parent, because attachToRoot is false; the manual addView
    // below handles attaching.
    View view = inflater.inflate(R.layout.item_recommend_detail_topic, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
