/*
 * Binds the view_location_head layout, which has a LinearLayout root, to a holder exposing a
 * city-select image, two relative layouts, the city text and a divider view. inflate inflates
 * without attaching, adds the view to the parent if asked, then delegates to bind. bind resolves
 * the five children by id in declaration order and throws a NullPointerException naming the first
 * id not found. Each static method first passes its arguments to PatchProxy and returns the
 * proxied result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 定位View
 */
public final class ViewLocationHeadBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Static and shared by all instances; read by each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivCitySelect;

  @androidx.annotation.NonNull
  public final RelativeLayout rlLocationCity;

  @androidx.annotation.NonNull
  public final RelativeLayout rlNoLocation;

  @androidx.annotation.NonNull
  public final TextView tvLocationCity;

  /**
   * Declared as a plain View, so its lookup result needs no cast.
   */
  @androidx.annotation.NonNull
  public final View vLocationLine;

  private ViewLocationHeadBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivCitySelect,
      @androidx.annotation.NonNull RelativeLayout rlLocationCity, @androidx.annotation.NonNull RelativeLayout rlNoLocation,
      @androidx.annotation.NonNull TextView tvLocationCity, @androidx.annotation.NonNull View vLocationLine) {
    this.rootView = rootView;
    this.ivCitySelect = ivCitySelect;
    this.rlLocationCity = rlLocationCity;
    this.rlNoLocation = rlNoLocation;
    this.tvLocationCity = tvLocationCity;
    this.vLocationLine = vLocationLine;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewLocationHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006006, new Class[]{LayoutInflater.class}, ViewLocationHeadBinding.class);
    if (result.isSupported) {
      return (ViewLocationHeadBinding) result.result;
    }
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewLocationHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5006007, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewLocationHeadBinding.class);
    if (result.isSupported) {
      return (ViewLocationHeadBinding) result.result;
    }
    // attachToRoot is false so that root is the inflated layout itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_location_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewLocationHeadBinding bind(@androidx.annotation.NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006008, new Class[]{View.class}, ViewLocationHeadBinding.class);
    if (result.isSupported) {
      return (ViewLocationHeadBinding) result.result;
    }
    int id;
    // The first null lookup jumps past the return; for example, if iv_city_select and
    // rl_location_city are found but rl_no_location is not, id is left at R.id.rl_no_location.
    missingId: {
      id = R.id.iv_city_select;
      ImageView ivCitySelect = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCitySelect == null) {
        break missingId;
      }

      id = R.id.rl_location_city;
      RelativeLayout rlLocationCity = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlLocationCity == null) {
        break missingId;
      }

      id = R.id.rl_no_location;
      RelativeLayout rlNoLocation = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlNoLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.v_location_line;
      View vLocationLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vLocationLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException.
      return new ViewLocationHeadBinding((LinearLayout) rootView, ivCitySelect, rlLocationCity,
          rlNoLocation, tvLocationCity, vLocationLine);
    }
    // getResourceName turns the failed id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
