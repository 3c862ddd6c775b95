/*
 * Binds the activity_share_poster_jsbridge layout to a holder exposing its image, bottom bar,
 * inner relative layout and three text views. inflate inflates the layout and delegates to bind,
 * which looks up each child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id. The root view, an RCRelativeLayout, is exposed twice,
 * through getRoot() and as shadowLayout. Each static method first hands its arguments to
 * PatchProxy and returns the proxied result instead when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivitySharePosterJsbridgeBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the same object as shadowLayout; bind sets both from the root view it is given.
   */
  @androidx.annotation.NonNull
  private final RCRelativeLayout root;

  @androidx.annotation.NonNull
  public final UniversalView img;

  @androidx.annotation.NonNull
  public final LinearLayout llBottom;

  @androidx.annotation.NonNull
  public final RCRelativeLayout shadowLayout;

  /**
   * Looked up under R.id.root_view, so it is a child of the root and not the root itself.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout rootRelative;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvPicDesc;

  @androidx.annotation.NonNull
  public final TextView tvPicTitle;

  private ActivitySharePosterJsbridgeBinding(@androidx.annotation.NonNull RCRelativeLayout root,
      @androidx.annotation.NonNull UniversalView img, @androidx.annotation.NonNull LinearLayout llBottom,
      @androidx.annotation.NonNull RCRelativeLayout shadowLayout, @androidx.annotation.NonNull RelativeLayout rootRelative,
      @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvPicDesc, @androidx.annotation.NonNull TextView tvPicTitle) {
    this.root = root;
    this.img = img;
    this.llBottom = llBottom;
    this.shadowLayout = shadowLayout;
    this.rootRelative = rootRelative;
    this.tvName = tvName;
    this.tvPicDesc = tvPicDesc;
    this.tvPicTitle = tvPicTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RCRelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivitySharePosterJsbridgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004474, new Class[]{LayoutInflater.class}, ActivitySharePosterJsbridgeBinding.class);
    if (result.isSupported) {
      return (ActivitySharePosterJsbridgeBinding) result.result;
    }
    // Uses a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySharePosterJsbridgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004475, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivitySharePosterJsbridgeBinding.class);
    if (result.isSupported) {
      return (ActivitySharePosterJsbridgeBinding) result.result;
    }
    // attachToRoot stays false so that inflate returns the layout root for bind; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_share_poster_jsbridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySharePosterJsbridgeBinding bind(@androidx.annotation.NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004476, new Class[]{View.class}, ActivitySharePosterJsbridgeBinding.class);
    if (result.isSupported) {
      return (ActivitySharePosterJsbridgeBinding) result.result;
    }
    int id;
    // Lookups run in field order and the first null breaks out of the block, leaving id at the
    // view that was not found.
    missingId: {
      id = R.id.img;
      UniversalView img = (UniversalView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // shadowLayout needs no lookup because it is the root view itself; a root of another type
      // throws ClassCastException here, after img and llBottom have already been found.
      RCRelativeLayout shadowLayout = (RCRelativeLayout) rootView;

      id = R.id.root_view;
      RelativeLayout rootRelative = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rootRelative == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_desc;
      TextView tvPicDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.tv_pic_title;
      TextView tvPicTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPicTitle == null) {
        break missingId;
      }

      // shadowLayout fills both the root slot and the shadowLayout slot.
      return new ActivitySharePosterJsbridgeBinding(shadowLayout, img, llBottom,
          shadowLayout, rootRelative, tvName, tvPicDesc, tvPicTitle);
    }
    // For example, if img, ll_bottom and root_view are found but tv_name is not, id is
    // R.id.tv_name and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
