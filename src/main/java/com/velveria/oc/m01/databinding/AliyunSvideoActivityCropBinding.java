/*
 * Maps the aliyun_svideo_activity_crop layout onto typed fields under a RelativeLayout root. These
 * fields are a texture view, a trim frame layout, a slice seek bar, a horizontal list view, a fan
 * progress bar with its background frame, a duration label, a toolbar frame, two icon views, and
 * next and title text views. inflate creates the tree, optionally adds it to a parent, then hands
 * the root to bind, which requires all fourteen children. Each factory first gives PatchProxy a
 * chance to supply the result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aliyun.quview.FanProgressBar;
import com.aliyun.quview.HorizontalListView;
import com.aliyun.quview.VideoSliceSeekBar;
import com.aliyun.quview.VideoTrimFrameLayout;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class AliyunSvideoActivityCropBinding implements ViewBinding {
  /**
   * This field is static and left unassigned in this class; each factory passes it to
   * PatchProxy.proxy along with its own constant.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * getRoot() returns this field; bind sets it from the given root cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FanProgressBar aliyunCropProgress;

  @NonNull
  public final FrameLayout aliyunCropProgressBg;

  @NonNull
  public final TextView aliyunDurationTxt;

  @NonNull
  public final LinearLayout aliyunListLayout;

  @NonNull
  public final VideoSliceSeekBar aliyunSeekBar;

  @NonNull
  public final ImageView aliyunTransform;

  @NonNull
  public final VideoTrimFrameLayout aliyunVideoSurfaceLayout;

  @NonNull
  public final HorizontalListView aliyunVideoTailorImageList;

  /**
   * findChildViewById returns a generic type, so if the layout's view with this id is not a
   * TextureView, the implicit cast in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final TextureView aliyunVideoTextureview;

  @NonNull
  public final IconFontImageView backView;

  @NonNull
  public final IconFontImageView ivEdit;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbarView;

  private AliyunSvideoActivityCropBinding(@NonNull RelativeLayout rootView,
      @NonNull FanProgressBar aliyunCropProgress, @NonNull FrameLayout aliyunCropProgressBg,
      @NonNull TextView aliyunDurationTxt, @NonNull LinearLayout aliyunListLayout,
      @NonNull VideoSliceSeekBar aliyunSeekBar, @NonNull ImageView aliyunTransform,
      @NonNull VideoTrimFrameLayout aliyunVideoSurfaceLayout,
      @NonNull HorizontalListView aliyunVideoTailorImageList,
      @NonNull TextureView aliyunVideoTextureview, @NonNull IconFontImageView backView,
      @NonNull IconFontImageView ivEdit, @NonNull TextView nextView,
      @NonNull TextView titleView, @NonNull FrameLayout toolbarView) {
    this.rootView = rootView;
    this.aliyunCropProgress = aliyunCropProgress;
    this.aliyunCropProgressBg = aliyunCropProgressBg;
    this.aliyunDurationTxt = aliyunDurationTxt;
    this.aliyunListLayout = aliyunListLayout;
    this.aliyunSeekBar = aliyunSeekBar;
    this.aliyunTransform = aliyunTransform;
    this.aliyunVideoSurfaceLayout = aliyunVideoSurfaceLayout;
    this.aliyunVideoTailorImageList = aliyunVideoTailorImageList;
    this.aliyunVideoTextureview = aliyunVideoTextureview;
    this.backView = backView;
    this.ivEdit = ivEdit;
    this.nextView = nextView;
    this.titleView = titleView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunSvideoActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array and the Class array must line up, one entry per parameter; when the
    // result is supported, this returns it without calling the overload below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
        changeQuickRedirect, true, 5004582, new Class[]{LayoutInflater.class},
        AliyunSvideoActivityCropBinding.class);
    if (result.isSupported) {
      return (AliyunSvideoActivityCropBinding) result.result;
    }

    // With no parent, the layout's root attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunSvideoActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a boxed Byte, 1 for true and 0 for false, because the argument
    // array holds only objects.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, 5004583, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AliyunSvideoActivityCropBinding.class);
    if (result.isSupported) {
      return (AliyunSvideoActivityCropBinding) result.result;
    }

    // Passing false keeps inflate returning the crop layout's own root, which is what bind
    // expects; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.aliyun_svideo_activity_crop, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunSvideoActivityCropBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
        changeQuickRedirect, true, 5004584, new Class[]{View.class},
        AliyunSvideoActivityCropBinding.class);
    if (result.isSupported) {
      return (AliyunSvideoActivityCropBinding) result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The fourteen lookups run in the same order as the fields, and each one reassigns id first,
    // so breaking out leaves id on the view that was missing.
    missingId: {
      id = R.id.aliyun_crop_progress;
      FanProgressBar aliyunCropProgress = ViewBindings.findChildViewById(rootView, id);
      if (aliyunCropProgress == null) {
        break missingId;
      }

      id = R.id.aliyun_crop_progress_bg;
      FrameLayout aliyunCropProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (aliyunCropProgressBg == null) {
        break missingId;
      }

      id = R.id.aliyun_duration_txt;
      TextView aliyunDurationTxt = ViewBindings.findChildViewById(rootView, id);
      if (aliyunDurationTxt == null) {
        break missingId;
      }

      id = R.id.aliyun_list_layout;
      LinearLayout aliyunListLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliyunListLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_seek_bar;
      VideoSliceSeekBar aliyunSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (aliyunSeekBar == null) {
        break missingId;
      }

      id = R.id.aliyun_transform;
      ImageView aliyunTransform = ViewBindings.findChildViewById(rootView, id);
      if (aliyunTransform == null) {
        break missingId;
      }

      // For example, if only this surface layout is missing, the six lookups above succeed and the
      // exception names aliyun_video_surfaceLayout.
      id = R.id.aliyun_video_surfaceLayout;
      VideoTrimFrameLayout aliyunVideoSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_video_tailor_image_list;
      HorizontalListView aliyunVideoTailorImageList = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoTailorImageList == null) {
        break missingId;
      }

      id = R.id.aliyun_video_textureview;
      TextureView aliyunVideoTextureview = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoTextureview == null) {
        break missingId;
      }

      // backView and ivEdit share the type IconFontImageView, so swapping their ids in the layout
      // would still bind without error.
      id = R.id.backView;
      IconFontImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      IconFontImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.nextView;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      FrameLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fourteen children are found, so a root
      // of another type throws ClassCastException here rather than reporting a missing view.
      return new AliyunSvideoActivityCropBinding((RelativeLayout) rootView, aliyunCropProgress,
          aliyunCropProgressBg, aliyunDurationTxt, aliyunListLayout, aliyunSeekBar, aliyunTransform,
          aliyunVideoSurfaceLayout, aliyunVideoTailorImageList, aliyunVideoTextureview, backView,
          ivEdit, nextView, titleView, toolbarView);
    }
    // This is reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
