/*
 * Binds the channel screen's LinearLayout root to its FrameLayout content area, LoadingView and
 * AmToolBar. inflate creates the tree from R.layout.community_activity_channel, optionally adds it
 * to a parent, and passes it to bind. bind resolves the three children by id in a fixed order and
 * throws on the first one that is absent. Each static entry point asks PatchProxy.proxy first and,
 * when the result is marked supported, returns it and skips the rest of the method.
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
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CommunityActivityChannelBinding implements ViewBinding {
  /**
   * Shared static hook read by every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout channelContent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AmToolBar toolbar;

  private CommunityActivityChannelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout channelContent, @NonNull LoadingView loadingView,
      @NonNull AmToolBar toolbar) {
    this.rootView = rootView;
    this.channelContent = channelContent;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityChannelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004654, new Class[]{View.class}, CommunityActivityChannelBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityActivityChannelBinding) proxyResult.result;
    }
    // Tracks the id being looked up; the throw after the block reads it to report which view was
    // missing.
    int id;
    // Lookups run channelContent, then loadingView, then toolbar, and a null from any of them
    // breaks here. If both loadingView and toolbar are absent, only loadingView is reported,
    // because the block exits at the first miss.
    missingId: {
      id = R.id.channelContent;
      FrameLayout channelContent = ViewBindings.findChildViewById(rootView, id);
      if (channelContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AmToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new CommunityActivityChannelBinding((LinearLayout) rootView, channelContent,
          loadingView, toolbar);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommunityActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004652, new Class[]{LayoutInflater.class}, CommunityActivityChannelBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityActivityChannelBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004653, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CommunityActivityChannelBinding.class);
    if (proxyResult.isSupported) {
      return (CommunityActivityChannelBinding) proxyResult.result;
    }
    // attachToRoot is false so the returned View is the layout root that bind expects. Attaching,
    // when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.community_activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
