/*
 * Wraps the layout_order_pop layout, a FrameLayout root holding a container LinearLayout, two
 * IconFontImageViews, two LinearLayouts wrapping them, and two TextViews. inflate hands off to
 * inflateWithParent, which inflates the layout and passes the root to bind. bind resolves all
 * seven children in a fixed order and builds the instance only if none is missing. Each static
 * method first offers its call to PatchProxy and returns the patched result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has succeeded.
 */
public final class LayoutOrderPopBinding implements ViewBinding {
  // Patch hook consulted by PatchProxy before each static method runs.
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IconFontImageView ivKefu;

  @NonNull
  public final IconFontImageView ivShare;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect2;

  private LayoutOrderPopBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull IconFontImageView ivKefu, @NonNull IconFontImageView ivShare,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llShare, @NonNull TextView tvSelect1,
      @NonNull TextView tvSelect2) {
    this.rootView = rootView;
    this.container = container;
    this.ivKefu = ivKefu;
    this.ivShare = ivShare;
    this.llKefu = llKefu;
    this.llShare = llShare;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported PatchProxy result stands in for the whole method and is cast to this binding
    // type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005698,new Class[]{LayoutInflater.class},LayoutOrderPopBinding.class);
    if(proxyResult.isSupported){
        return (LayoutOrderPopBinding) proxyResult.result;
    }
    // A null parent and false give a root that is neither attached nor given container layout
    // params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPopBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is carried to PatchProxy as a Byte, 1 for true and 0 for false, with
    // boolean.class as its declared type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005699,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},LayoutOrderPopBinding.class);
    if(proxyResult.isSupported){
        return (LayoutOrderPopBinding) proxyResult.result;
    }
    // Inflating with attach set to false keeps the parent's role to layout params; attaching, if
    // any, happens separately below.
    View root = inflater.inflate(R.layout.layout_order_pop, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPopBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005700,new Class[]{View.class},LayoutOrderPopBinding.class);
    if(proxyResult.isSupported){
        return (LayoutOrderPopBinding) proxyResult.result;
    }
    // Each lookup sets id first, so a break exits with id pointing at the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.container;
      // The search covers the views under rootView and returns null when the id is absent, which
      // ends the block.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      IconFontImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_share;
      IconFontImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_select1;
      TextView tvSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      TextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after all seven children are found.
      return new LayoutOrderPopBinding((FrameLayout) rootView, container, ivKefu, ivShare, llKefu,
          llShare, tvSelect1, tvSelect2);
    }
    // For example, if ll_share is missing, container, iv_kefu, iv_share and ll_kefu are found, id
    // is R.id.ll_share at the break, and its resource name goes into the message; tv_select1 and
    // tv_select2 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
