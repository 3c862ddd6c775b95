/*
 * Binds the activity_recommend_location layout, whose only required child is a FrameLayout with id
 * fragment. inflate builds the view tree and hands its root to bind, which looks that child up and
 * stores it with the root in the holder. As in every static method here, PatchProxy.proxy is asked
 * first with changeQuickRedirect and a per-method key, and a supported result returns at once.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityRecommendLocationBinding implements ViewBinding {
  /**
   * Consulted by every static factory below through PatchProxy.proxy. It is never assigned in this
   * class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  private ActivityRecommendLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5004408, new Class[]{ LayoutInflater.class }, ActivityRecommendLocationBinding.class);
    if (proxyRet.isSupported) return (ActivityRecommendLocationBinding) proxyRet.result;
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5004409, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class }, ActivityRecommendLocationBinding.class);
    if (proxyRet.isSupported) return (ActivityRecommendLocationBinding) proxyRet.result;
    // parent is given only for layout params. Attaching happens through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommend_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendLocationBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyRet = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5004410, new Class[]{ View.class }, ActivityRecommendLocationBinding.class);
    if (proxyRet.isSupported) return (ActivityRecommendLocationBinding) proxyRet.result;
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches only below rootView. A root that itself had id fragment would
      // not be found, and bind would throw.
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has already succeeded.
      return new ActivityRecommendLocationBinding((LinearLayout) rootView, fragment);
    }
    // Reached only when the fragment child is absent. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
