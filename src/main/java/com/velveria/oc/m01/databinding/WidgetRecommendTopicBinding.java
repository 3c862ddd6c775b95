/*
 * Binds R.layout.widget_recommend_topic into a parent that the caller must supply, keeping that
 * parent as the root and its RecyclerView as rvTopic. inflate attaches the layout to parent and
 * then binds parent; bind throws if rv_topic cannot be found. Both static methods return
 * PatchProxy.proxy's result instead when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetRecommendTopicBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy by inflate and bind.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvTopic;

  private WidgetRecommendTopicBinding(@NonNull View rootView, @NonNull RecyclerView rvTopic) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 5006051, new Class[]{LayoutInflater.class, ViewGroup.class}, WidgetRecommendTopicBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetRecommendTopicBinding) proxyResult.result;
    }
    // Checked despite @NonNull, since the annotation enforces nothing at run time; the check runs
    // only after the proxy call.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's content to parent, so
    // parent becomes the root that bind receives.
    inflater.inflate(R.layout.widget_recommend_topic, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRecommendTopicBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006052, new Class[]{View.class}, WidgetRecommendTopicBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetRecommendTopicBinding) proxyResult.result;
    }
    int id = R.id.rv_topic;
    RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
    if (rvTopic == null) {
      // With a single lookup there is no labelled block; the missing id is reported directly.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WidgetRecommendTopicBinding(rootView, rvTopic);
  }
}
