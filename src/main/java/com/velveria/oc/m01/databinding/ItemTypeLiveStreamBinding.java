/*
 * Binds the item_type_live_stream layout, whose root is an RCRelativeLayout, to eight view
 * references. The root itself is exposed again as rlLiveContainer. inflate delegates to
 * inflateWithParent with no parent, and inflateWithParent inflates the layout, attaches it on
 * request and calls bind. bind fetches each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Each static method first asks
 * PatchProxy.proxy, with changeQuickRedirect, and returns that result instead whenever isSupported
 * is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 直播
 */
public final class ItemTypeLiveStreamBinding implements ViewBinding {
  /**
   * The redirect argument for inflate, inflateWithParent and bind. Nothing in this class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * This is the same object as rlLiveContainer, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final View clickView;

  /**
   * Not found by id. bind casts rootView to get it, so it always equals getRoot().
   */
  @NonNull
  public final RCRelativeLayout rlLiveContainer;

  /**
   * rlLiveRoot and rlOperationContent are separate RelativeLayout children, found through
   * rl_live_root and rl_operation_content.
   */
  @NonNull
  public final RelativeLayout rlLiveRoot;

  @NonNull
  public final RelativeLayout rlOperationContent;

  @NonNull
  public final SampleCoverVideo svLiveVideoPlayer;

  @NonNull
  public final TextView tvLiveButton;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final M01WebView wbLive;

  /**
   * Private, and called only from bind after every lookup has returned non-null.
   */
  private ItemTypeLiveStreamBinding(@NonNull RCRelativeLayout rootView, @NonNull View clickView,
      @NonNull RCRelativeLayout rlLiveContainer, @NonNull RelativeLayout rlLiveRoot,
      @NonNull RelativeLayout rlOperationContent, @NonNull SampleCoverVideo svLiveVideoPlayer,
      @NonNull TextView tvLiveButton, @NonNull TextView tvReserve, @NonNull M01WebView wbLive) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.rlLiveContainer = rlLiveContainer;
    this.rlLiveRoot = rlLiveRoot;
    this.rlOperationContent = rlOperationContent;
    this.svLiveVideoPlayer = svLiveVideoPlayer;
    this.tvLiveButton = tvLiveButton;
    this.tvReserve = tvReserve;
    this.wbLive = wbLive;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller decides where the returned root goes.
   */
  @NonNull
  public static ItemTypeLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005462, new Class[]{LayoutInflater.class}, ItemTypeLiveStreamBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTypeLiveStreamBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemTypeLiveStreamBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is sent as Byte 1 or Byte 0 in the argument array passed to the proxy.
    Object[] objArr = {inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)};
    PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5005463, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemTypeLiveStreamBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTypeLiveStreamBinding) proxyResult.result;
    }

    // Any parent given only shapes the layout params, since attachToRoot is false. The explicit
    // addView does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: click_view, then the root cast, then rl_live_root,
   * rl_operation_content, sv_live_video_player, tv_live_button, tv_reserve and wb_live.
   */
  @NonNull
  public static ItemTypeLiveStreamBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005464, new Class[]{View.class}, ItemTypeLiveStreamBinding.class);
    if (proxyResult.isSupported) {
      return (ItemTypeLiveStreamBinding) proxyResult.result;
    }
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      // This cast comes after the click_view lookup. So a root that is not an RCRelativeLayout
      // fails with ClassCastException here, and the later ids are never checked.
      RCRelativeLayout rlLiveContainer = (RCRelativeLayout) rootView;

      id = R.id.rl_live_root;
      RelativeLayout rlLiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveRoot == null) {
        break missingId;
      }

      id = R.id.rl_operation_content;
      RelativeLayout rlOperationContent = ViewBindings.findChildViewById(rootView, id);
      if (rlOperationContent == null) {
        break missingId;
      }

      id = R.id.sv_live_video_player;
      SampleCoverVideo svLiveVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svLiveVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_live_button;
      TextView tvLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveButton == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.wb_live;
      M01WebView wbLive = ViewBindings.findChildViewById(rootView, id);
      if (wbLive == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both root-typed constructor arguments
      // refer to the same view.
      return new ItemTypeLiveStreamBinding((RCRelativeLayout) rootView, clickView, rlLiveContainer,
          rlLiveRoot, rlOperationContent, svLiveVideoPlayer, tvLiveButton, tvReserve, wbLive);
    }
    // For example, if every view up to tv_live_button is present but tv_reserve is not, id holds
    // R.id.tv_reserve, and the message ends with package:id/tv_reserve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
