/*
 * Holds typed references to the eleven children of the activity_edit layout plus its
 * RelativeLayout root, so callers reach them without repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads, which end in bind, or call bind on a view tree
 * they already have. bind checks every required child in a fixed order and builds the instance
 * only when all are found; otherwise it throws, naming the first missing ID. Each static entry
 * first offers the call to PatchProxy.proxy and returns that result instead when the proxy reports
 * it supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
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

import com.aliyun.quview.VideoTrimFrameLayout;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityEditBinding implements ViewBinding {
  /**
   * Never assigned in this class; every PatchProxy.proxy call below receives it along with the
   * call's arguments and their types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed through getRoot, so the root is typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final VideoTrimFrameLayout aliyunVideoSurfaceLayout;

  @NonNull
  public final IconFontImageView backView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout coverThumbnailList;

  @NonNull
  public final FrameLayout framelayoutBottom;

  @NonNull
  public final ImageView indiator;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbarView;

  /**
   * Private, so within this class instances come only from bind after every view has been found,
   * which keeps each field non-null.
   */
  private ActivityEditBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addLayout,
      @NonNull VideoTrimFrameLayout aliyunVideoSurfaceLayout, @NonNull IconFontImageView backView,
      @NonNull ImageView coverImage, @NonNull LinearLayout coverThumbnailList,
      @NonNull FrameLayout framelayoutBottom, @NonNull ImageView indiator,
      @NonNull TextView ivContent, @NonNull TextView nextView, @NonNull TextView titleView,
      @NonNull FrameLayout toolbarView) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.aliyunVideoSurfaceLayout = aliyunVideoSurfaceLayout;
    this.backView = backView;
    this.coverImage = coverImage;
    this.coverThumbnailList = coverThumbnailList;
    this.framelayoutBottom = framelayoutBottom;
    this.indiator = indiator;
    this.ivContent = ivContent;
    this.nextView = nextView;
    this.titleView = titleView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add it to one itself.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004290, new Class[]{LayoutInflater.class}, ActivityEditBinding.class);
    if (proxy.isSupported) {
      return (ActivityEditBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so the inflater can still use
   * parent to build layout params while bind always gets the layout's own root rather than parent.
   * With attachToParent true and a null parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, while the type array still
    // declares Boolean.TYPE in the same position.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004291, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityEditBinding.class);
    if (proxy.isSupported) {
      return (ActivityEditBinding) proxy.result;
    }
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs; the root itself must be a RelativeLayout,
   * or the cast when building the binding throws ClassCastException.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004292, new Class[]{View.class}, ActivityEditBinding.class);
    if (proxy.isSupported) {
      return (ActivityEditBinding) proxy.result;
    }
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // id is assigned before each lookup, so after a break out of this labelled block it still
    // holds the ID that failed. For example, if addLayout is found but the video surface is not,
    // id is R.id.aliyun_video_surfaceLayout.
    missingId: {
      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.aliyun_video_surfaceLayout;
      VideoTrimFrameLayout aliyunVideoSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoSurfaceLayout == null) {
        break missingId;
      }

      id = R.id.backView;
      IconFontImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_thumbnail_list;
      LinearLayout coverThumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (coverThumbnailList == null) {
        break missingId;
      }

      id = R.id.framelayout_bottom;
      FrameLayout framelayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBottom == null) {
        break missingId;
      }

      id = R.id.indiator;
      ImageView indiator = ViewBindings.findChildViewById(rootView, id);
      if (indiator == null) {
        break missingId;
      }

      id = R.id.iv_content;
      TextView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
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

      // Reached only when all eleven lookups returned a view.
      return new ActivityEditBinding((RelativeLayout) rootView, addLayout, aliyunVideoSurfaceLayout,
          backView, coverImage, coverThumbnailList, framelayoutBottom, indiator, ivContent,
          nextView, titleView, toolbarView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch; the message ends with the resource name of
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
