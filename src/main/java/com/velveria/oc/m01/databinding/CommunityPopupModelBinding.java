/*
 * Wraps the community_popup_model layout's LinearLayout root and its two required children, a
 * RecyclerView and a RelativeLayout, in one object with final public fields. inflate(inflater)
 * delegates to the three-argument inflate, which inflates the layout and hands the root to bind.
 * bind resolves each child by id and either builds the instance or throws. Every static entry
 * point first calls PatchProxy.proxy with the shared changeQuickRedirect, and returns that result
 * instead of running its body when the result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityPopupModelBinding implements ViewBinding {
  /**
   * Static and not final, so each proxy call below reads its current value; every static method in
   * this class passes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerModel;

  @NonNull
  public final RelativeLayout topLayout;

  private CommunityPopupModelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclModel, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.recyclerModel = rclModel;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPopupModelBinding inflate(@NonNull LayoutInflater inflater) {
    // PatchProxy.proxy receives the arguments, their classes and an int constant. A supported
    // result is cast and returned, skipping the delegation to inflate(inflater, null, false).
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004724,
        new Class[]{LayoutInflater.class}, CommunityPopupModelBinding.class);
    if (result.isSupported) {
      return (CommunityPopupModelBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPopupModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004725,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CommunityPopupModelBinding.class);
    if (result.isSupported) {
      return (CommunityPopupModelBinding) result.result;
    }
    // Inflated with attachToRoot false so the returned view is the layout root rather than parent;
    // with true, bind would receive parent instead. Attaching afterwards keeps that, but
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.community_popup_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPopupModelBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004726,
        new Class[]{View.class}, CommunityPopupModelBinding.class);
    if (result.isSupported) {
      return (CommunityPopupModelBinding) result.result;
    }
    // id is set before each lookup, so after a break it holds the first missing view; if both are
    // absent, rcl_model is the one reported.
    int id;
    missingId: {
      id = R.id.rcl_model;
      RecyclerView rclModel = ViewBindings.findChildViewById(rootView, id);
      if (rclModel == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CommunityPopupModelBinding((LinearLayout) rootView, rclModel, topLayout);
    }
    // getResourceName turns the stored int into the view's full resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
