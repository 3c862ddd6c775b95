/*
 * Builds a typed holder for the detail_falls_long_pic layout: a RelativeLayout root, exposed again
 * as rcLongRoot, holding a placeholder ImageView and a SubsamplingScaleImageView. inflate creates
 * the tree, optionally attaches it and calls bind, which looks up the two required children in
 * order and throws naming the first one missing. Each static method first offers its call to
 * PatchProxy with changeQuickRedirect and returns that result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velveria.oc.m01.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailFallsLongPicBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaceHolder;

  /**
   * The same view as rootView; bind takes it from the root rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout rcLongRoot;

  @NonNull
  public final SubsamplingScaleImageView svRichtextImg;

  private DetailFallsLongPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaceHolder, @NonNull RelativeLayout rcLongRoot,
      @NonNull SubsamplingScaleImageView svRichtextImg) {
    this.rootView = rootView;
    this.ivPlaceHolder = ivPlaceHolder;
    this.rcLongRoot = rcLongRoot;
    this.svRichtextImg = svRichtextImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFallsLongPicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater}, null, changeQuickRedirect, true, 5004769, new Class[]{LayoutInflater.class}, DetailFallsLongPicBinding.class);
    if (proxyResult.isSupported) {
      return (DetailFallsLongPicBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFallsLongPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004770, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DetailFallsLongPicBinding.class);
    if (proxyResult.isSupported) {
      return (DetailFallsLongPicBinding) proxyResult.result;
    }
    // Inflated without attaching, so attaching depends only on attachToParent below.
    View root = inflater.inflate(R.layout.detail_falls_long_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFallsLongPicBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
      rootView}, null, changeQuickRedirect, true, 5004771, new Class[]{View.class}, DetailFallsLongPicBinding.class);
    if (proxyResult.isSupported) {
      return (DetailFallsLongPicBinding) proxyResult.result;
    }
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder != null) {
        // The root is cast only after the placeholder is found, so a tree missing iv_place_holder
        // reports that id before any cast to RelativeLayout.
        RelativeLayout rcLongRoot = (RelativeLayout) rootView;

        id = R.id.sv_richtext_img;
        SubsamplingScaleImageView svRichtextImg = ViewBindings.findChildViewById(rootView, id);
        if (svRichtextImg != null) {
          return new DetailFallsLongPicBinding((RelativeLayout) rootView, ivPlaceHolder, rcLongRoot,
              svRichtextImg);
        }
      }
      // Reached when either lookup failed, with id holding R.id.iv_place_holder or
      // R.id.sv_richtext_img, whichever was searched for last.
      break missingId;
    }
    // Gives the exception message the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
