/*
 * Wraps the views of R.layout.activity_mypage_test: a ConstraintLayout root plus one Button and
 * one TextView, held in final fields. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout and hands the root to bind; bind looks up each child by id
 * and throws if one is absent. Each of these static methods first calls PatchProxy.proxy and, when
 * the result reports isSupported, returns that result and skips its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *   我的页面
 */
public final class ActivityMypageTestBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; public and static, so one value serves
   * all three factory methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn01;

  @NonNull
  public final TextView tvExt;

  private ActivityMypageTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn01,
      @NonNull TextView tvExt) {
    this.rootView = rootView;
    this.btn01 = btn01;
    this.tvExt = tvExt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypageTestBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004359, new Class[]{LayoutInflater.class}, ActivityMypageTestBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityMypageTestBinding) proxyResult.result;
    }
    // A null parent with no attach yields a detached root that gets no LayoutParams from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004360, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMypageTestBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityMypageTestBinding) proxyResult.result;
    }
    // Passing false here lets parent supply LayoutParams without attaching, so the returned view
    // is the layout root; the attach, if asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_mypage_test, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypageTestBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004361, new Class[]{View.class}, ActivityMypageTestBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityMypageTestBinding) proxyResult.result;
    }
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the absent view; falling
    // through to the return means both views were found.
    missingId: {
      id = R.id.btn_01;
      Button btn01 = ViewBindings.findChildViewById(rootView, id);
      if (btn01 == null) {
        break missingId;
      }

      id = R.id.tv_ext;
      TextView tvExt = ViewBindings.findChildViewById(rootView, id);
      if (tvExt == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of another type
      // throws ClassCastException.
      return new ActivityMypageTestBinding((ConstraintLayout) rootView, btn01, tvExt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
