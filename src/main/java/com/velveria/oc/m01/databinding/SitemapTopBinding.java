/*
 * Holds typed references to the three views of the widget_mainpoint_top_sitemap layout, under a
 * ConstraintLayout root. bind finds v_site1, v_site2 and v_site3 among the root's children in that
 * order and throws, naming the first one absent. The inflate overloads inflate the layout and pass
 * its root to bind. Each static entry point first lets PatchProxy answer the call through
 * changeQuickRedirect and returns PatchProxy's result when it reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SitemapTopBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vSite1;

  @NonNull
  public final View vSite2;

  @NonNull
  public final View vSite3;

  private SitemapTopBinding(@NonNull ConstraintLayout rootView, @NonNull View vSite1,
      @NonNull View vSite2, @NonNull View vSite3) {
    this.rootView = rootView;
    this.vSite1 = vSite1;
    this.vSite2 = vSite2;
    this.vSite3 = vSite3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SitemapTopBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006044, new Class[]{View.class}, SitemapTopBinding.class);
    if (result.isSupported) {
      return (SitemapTopBinding) result.result;
    }
    int id;
    // After a break, id still holds the id whose lookup returned null, for example R.id.v_site2
    // when the first view is found but the second is not.
    missingId: {
      id = R.id.v_site1;
      View vSite1 = ViewBindings.findChildViewById(rootView, id);
      if (vSite1 == null) {
        break missingId;
      }

      id = R.id.v_site2;
      View vSite2 = ViewBindings.findChildViewById(rootView, id);
      if (vSite2 == null) {
        break missingId;
      }

      id = R.id.v_site3;
      View vSite3 = ViewBindings.findChildViewById(rootView, id);
      if (vSite3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SitemapTopBinding((ConstraintLayout) rootView, vSite1, vSite2, vSite3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SitemapTopBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006042, new Class[]{LayoutInflater.class}, SitemapTopBinding.class);
    if (result.isSupported) {
      return (SitemapTopBinding) result.result;
    }
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitemapTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5006043, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, SitemapTopBinding.class);
    if (result.isSupported) {
      return (SitemapTopBinding) result.result;
    }
    // Inflating without attaching makes inflate return the layout root rather than parent.
    // Attaching is done below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.widget_mainpoint_top_sitemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
