/*
 * Wraps the layout_join_topic_pop layout, whose FrameLayout root also appears as flRoot. The root
 * holds a close icon, three RadioButtons, two RadioGroups, a content LinearLayout and three
 * TextViews. inflate without a parent delegates to the three-argument form, which inflates
 * unattached, adds the root to the parent on request and passes it to bind. bind casts the root,
 * then finds the ten children by id in order and throws a NullPointerException naming the first
 * one missing. PatchProxy is consulted first in each static method, and a supported result
 * replaces the normal work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutJoinTopicPopBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Identical to flRoot and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final IconFontImageView ivClose;

  /**
   * Declared as RadioButton, as are llDynamic and llVideo; bind looks them up under ll_article,
   * ll_dynamic and ll_video.
   */
  @NonNull
  public final RadioButton llArticle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioButton llDynamic;

  @NonNull
  public final RadioButton llVideo;

  @NonNull
  public final RadioGroup rgFeedbackType;

  @NonNull
  public final RadioGroup rgPostType;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvPostConfirm;

  private LayoutJoinTopicPopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull IconFontImageView ivClose, @NonNull RadioButton llArticle,
      @NonNull LinearLayout llContent, @NonNull RadioButton llDynamic,
      @NonNull RadioButton llVideo, @NonNull RadioGroup rgFeedbackType,
      @NonNull RadioGroup rgPostType, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvPopTitle, @NonNull TextView tvPostConfirm) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.llArticle = llArticle;
    this.llContent = llContent;
    this.llDynamic = llDynamic;
    this.llVideo = llVideo;
    this.rgFeedbackType = rgFeedbackType;
    this.rgPostType = rgPostType;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvPopTitle = tvPopTitle;
    this.tvPostConfirm = tvPostConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinTopicPopBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        5005662, new Class[]{LayoutInflater.class}, LayoutJoinTopicPopBinding.class);
    if (result.isSupported) {
      return (LayoutJoinTopicPopBinding) result.result;
    }
    // Null parent and false: the root is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinTopicPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 for the proxy's argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005663,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutJoinTopicPopBinding.class);
    if (result.isSupported) {
      return (LayoutJoinTopicPopBinding) result.result;
    }
    // Inflation never attaches, so the returned view is the layout root that bind needs, whatever
    // parent is.
    View root = inflater.inflate(R.layout.layout_join_topic_pop, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinTopicPopBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        5005664, new Class[]{View.class}, LayoutJoinTopicPopBinding.class);
    if (result.isSupported) {
      return (LayoutJoinTopicPopBinding) result.result;
    }
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id check.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      // findChildViewById is generic, so a view found under this id but of another type fails at
      // this assignment with ClassCastException, not with the missing-view error.
      IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_article;
      RadioButton llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      RadioButton llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_video;
      RadioButton llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // Order matters only for the message: if both groups are missing, rg_feedback_type is
      // reported.
      id = R.id.rg_feedback_type;
      RadioGroup rgFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (rgFeedbackType == null) {
        break missingId;
      }

      id = R.id.rg_post_type;
      RadioGroup rgPostType = ViewBindings.findChildViewById(rootView, id);
      if (rgPostType == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_confirm;
      TextView tvPostConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPostConfirm == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as flRoot.
      return new LayoutJoinTopicPopBinding((FrameLayout) rootView, flRoot, ivClose, llArticle,
          llContent, llDynamic, llVideo, rgFeedbackType, rgPostType, tvFeedbackTitle, tvPopTitle,
          tvPostConfirm);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
