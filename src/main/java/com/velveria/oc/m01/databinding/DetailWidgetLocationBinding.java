/*
 * Binds the detail_widget_location layout, a RelativeLayout root that holds ll_location and
 * tv_location. The root is exposed both through getRoot and as the public field root. Inflate
 * delegates to bind, which performs two id lookups with a cast of the root between them. If either
 * lookup fails, bind throws with that view's resource name. A PatchProxy.proxy check at the top of
 * each static method can return a result in place of the normal path.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DetailWidgetLocationBinding implements ViewBinding {
  /**
   * Handed to each PatchProxy.proxy call here; this class never sets it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * The same object as rootView, because bind builds both from the one root passed in.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvLocation;

  private DetailWidgetLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLocation, @NonNull RelativeLayout root,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.root = root;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWidgetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004781, new Class[]{LayoutInflater.class}, DetailWidgetLocationBinding.class);
    if (proxyResult.isSupported) {
      return (DetailWidgetLocationBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWidgetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004782, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DetailWidgetLocationBinding.class);
    if (proxyResult.isSupported) {
      return (DetailWidgetLocationBinding)proxyResult.result;
    }
    // Inflating with false returns the layout root rather than parent, and attaching is then done
    // by hand when requested.
    View view = inflater.inflate(R.layout.detail_widget_location, parent, false);
    // A null parent together with a true attachToParent fails at addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DetailWidgetLocationBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004783, new Class[]{View.class}, DetailWidgetLocationBinding.class);
    if (proxyResult.isSupported) {
      return (DetailWidgetLocationBinding)proxyResult.result;
    }
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // This cast runs after the ll_location lookup. A missing ll_location is therefore reported
      // as a missing view even when the root has the wrong type. If ll_location is present and the
      // root is not a RelativeLayout, a ClassCastException is thrown here instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Both rootView and root receive the same RelativeLayout.
      return new DetailWidgetLocationBinding((RelativeLayout) rootView, llLocation, root,
          tvLocation);
    }
    // For example, a layout lacking tv_location gets here with id still set to tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
