/*
 * Binds the layout_feedback layout, a RelativeLayout root holding a background frame, a close
 * icon, an inner layout, a list of reasons and a title. inflate hands off to inflateWithParent
 * with no parent; inflateWithParent inflates the layout, optionally adds it to the parent and
 * calls bind. bind resolves the five children by id in order and either builds the holder or
 * throws with the name of the first id it could not find. Each static method first returns
 * PatchProxy's result when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutFeedbackBinding implements ViewBinding {
  /**
   * Shared static slot passed into every PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final IconFontImageView closeIcon;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final TextView feedTitleText;

  /**
   * Parameter names keep the ids' spelling, such as flBackgroud and mLLMain, and are stored as
   * backgroundLayout and mainLayout.
   */
  private LayoutFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBackgroud,
      @NonNull IconFontImageView ivClose, @NonNull RelativeLayout mLLMain,
      @NonNull RecyclerView rvReasons, @NonNull TextView tvFeedTitle) {
    this.rootView = rootView;
    this.backgroundLayout = flBackgroud;
    this.closeIcon = ivClose;
    this.mainLayout = mLLMain;
    this.reasonsList = rvReasons;
    this.feedTitleText = tvFeedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned as is; otherwise the call becomes
    // inflateWithParent(inflater, null, false).
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005643, new Class[] { LayoutInflater.class }, LayoutFeedbackBinding.class);
    if (result.isSupported) {
      return (LayoutFeedbackBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005644, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, LayoutFeedbackBinding.class);
    if (result.isSupported) {
      return (LayoutFeedbackBinding) result.result;
    }
    // Inflated unattached so the return value is the RelativeLayout root; the parent, if given,
    // only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.layout_feedback, parent, false);
    // attachToParent true with a null parent is not allowed: addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005645, new Class[] { View.class }, LayoutFeedbackBinding.class);
    if (result.isSupported) {
      return (LayoutFeedbackBinding) result.result;
    }
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The id is referenced by its resource name fl_backgroud; renaming it in the layout breaks
      // compilation here.
      id = R.id.fl_backgroud;
      FrameLayout flBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (flBackgroud == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mLLMain;
      RelativeLayout mLLMain = ViewBindings.findChildViewById(rootView, id);
      if (mLLMain == null) {
        break missingId;
      }

      // If the first three views are found but rv_reasons is not, id holds R.id.rv_reasons at the
      // break and the exception names it.
      id = R.id.rv_reasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tv_feed_title;
      TextView tvFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed.
      return new LayoutFeedbackBinding((RelativeLayout) rootView, flBackgroud, ivClose, mLLMain,
          rvReasons, tvFeedTitle);
    }
    // The message joins the fixed prefix with the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
