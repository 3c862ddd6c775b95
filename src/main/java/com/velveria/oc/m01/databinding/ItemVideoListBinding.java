/*
 * Wraps one inflated item_video_list layout in an object that holds its root FrameLayout and nine
 * required child views, so callers reach them through fields instead of repeated lookups. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout and hands the
 * root to bind. bind finds each child by id and is the only caller of the private constructor.
 * Every public static method first passes its arguments to PatchProxy.proxy with the shared
 * changeQuickRedirect field, and returns the proxied result instead of running its own body
 * whenever that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * Read by each of the three static methods on every call and handed to PatchProxy.proxy; nothing
   * in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final FavorWidgetView ivFavour;

  @NonNull
  public final UniversalView ivVideoAvatar;

  @NonNull
  public final UniversalView ivVideoPic;

  @NonNull
  public final LinearLayout llFavor;

  @NonNull
  public final RCRelativeLayout rcVideo;

  @NonNull
  public final TextView tvFavourCount;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so all fields point
   * into the same inflated tree.
   */
  private ItemVideoListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clVideo,
      @NonNull FavorWidgetView ivFavour, @NonNull UniversalView ivVideoAvatar,
      @NonNull UniversalView ivVideoPic, @NonNull LinearLayout llFavor,
      @NonNull RCRelativeLayout rcVideo, @NonNull TextView tvFavourCount,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.ivFavour = ivFavour;
    this.ivVideoAvatar = ivVideoAvatar;
    this.ivVideoPic = ivVideoPic;
    this.llFavor = llFavor;
    this.rcVideo = rcVideo;
    this.tvFavourCount = tvFavourCount;
    this.tvVideoName = tvVideoName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is returned as is and no inflation happens
    // here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005522, new Class[]{LayoutInflater.class}, ItemVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemVideoListBinding) proxyResult.result;
    }
    // A null parent with false means the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 to fit the Object[] argument array, while the Class
    // array still lists boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005523, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemVideoListBinding) proxyResult.result;
    }
    // Always inflates with attach false so the parent only lends layout params; attaching by hand
    // below keeps the inflated root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005524, new Class[]{View.class}, ItemVideoListBinding.class);
    if (proxyResult.isSupported) {
      return (ItemVideoListBinding) proxyResult.result;
    }
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when both cl_video and iv_favour are absent the error names
    // cl_video.
    missingId: {
      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_favour;
      FavorWidgetView ivFavour = ViewBindings.findChildViewById(rootView, id);
      if (ivFavour == null) {
        break missingId;
      }

      id = R.id.iv_video_avatar;
      UniversalView ivVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_pic;
      UniversalView ivVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPic == null) {
        break missingId;
      }

      id = R.id.ll_favor;
      LinearLayout llFavor = ViewBindings.findChildViewById(rootView, id);
      if (llFavor == null) {
        break missingId;
      }

      id = R.id.rc_video;
      RCRelativeLayout rcVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcVideo == null) {
        break missingId;
      }

      id = R.id.tv_favour_count;
      TextView tvFavourCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourCount == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new ItemVideoListBinding((FrameLayout) rootView, clVideo, ivFavour, ivVideoAvatar,
          ivVideoPic, llFavor, rcVideo, tvFavourCount, tvVideoName, tvVideoTitle);
    }
    // getResourceName turns the numeric id that failed into its full package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
