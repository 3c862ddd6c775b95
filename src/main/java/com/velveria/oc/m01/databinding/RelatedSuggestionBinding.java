/*
 * Holds typed references to the views of item_related_suggetion, whose root is a RelativeLayout.
 * The single-argument inflate forwards to the three-argument one, which inflates the layout
 * detached, optionally adds it to parent and passes it to bind. bind looks up seven children by
 * id, uses the root as rlRoot, and returns the holder or throws a NullPointerException for the
 * first id not found. Every static method starts with a PatchProxy check that can return a result
 * in place of the body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelatedSuggestionBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UniversalView img;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RCRelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, with every view already null-checked.
   */
  private RelatedSuggestionBinding(@NonNull RelativeLayout rootView, @NonNull UniversalView img,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llRoot, @NonNull RCRelativeLayout rlImg,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvArticle,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.img = img;
    this.ivVideo = ivVideo;
    this.llRoot = llRoot;
    this.rlImg = rlImg;
    this.rlRoot = rlRoot;
    this.tvArticle = tvArticle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedSuggestionBinding bind(@NonNull View rootView) {
    // A supported proxy result is cast to RelatedSuggestionBinding and returned without any
    // lookup.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005377, new Class[]{View.class}, RelatedSuggestionBinding.class);
    if (proxyResult.isSupported) {
        return (RelatedSuggestionBinding) proxyResult.result;
    }
    int id;
    // Lookups run in field order and stop at the first null. With ll_root missing, img and
    // iv_video are found, id is set to R.id.ll_root, the null breaks out, and rl_img and later ids
    // are never checked.
    missingId: {
      id = R.id.img;
      UniversalView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // llRoot must be a descendant; a root with id ll_root would not be found, as
      // findChildViewById searches only the root's children and below.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RCRelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast, which throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RelatedSuggestionBinding((RelativeLayout) rootView, img, ivVideo, llRoot, rlImg,
          rlRoot, tvArticle, tvContent, tvTime);
    }
    // The message carries the full resource name, for example "com.velveria.oc.m01:id/rl_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005375, new Class[]{LayoutInflater.class}, RelatedSuggestionBinding.class);
    if (proxyResult.isSupported) {
        return (RelatedSuggestionBinding) proxyResult.result;
    }
    // Equivalent to inflate(inflater, null, false): no parent layout params, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte of 1 or 0, matching the Boolean.TYPE entry in the type
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005376, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RelatedSuggestionBinding.class);
    if (proxyResult.isSupported) {
        return (RelatedSuggestionBinding) proxyResult.result;
    }
    // attachToRoot is false so the returned view is the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_related_suggetion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
