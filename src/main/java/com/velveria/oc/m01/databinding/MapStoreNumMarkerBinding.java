/*
 * Binds the map_store_num_marker layout, a LinearLayout root with two TextViews for a city and a
 * count, to typed fields. inflate(inflater) forwards to inflate(inflater, null, false), which
 * inflates the layout and then calls bind. Each static method first asks PatchProxy.proxy and
 * returns its result when isSupported is true. bind either returns a binding with both views
 * present or throws naming the missing id.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class MapStoreNumMarkerBinding implements ViewBinding {
  /**
   * Passed as the redirect argument to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCount;

  private MapStoreNumMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapStoreNumMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005856, new Class[]{LayoutInflater.class}, MapStoreNumMarkerBinding.class);
    if (patchProxyResult.isSupported) {
      return (MapStoreNumMarkerBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapStoreNumMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005857, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MapStoreNumMarkerBinding.class);
    if (patchProxyResult.isSupported) {
      return (MapStoreNumMarkerBinding) patchProxyResult.result;
    }
    // attachToRoot is false here, so the returned root is the inflated layout, not the parent;
    // attaching is left to the attachToParent check.
    View root = inflater.inflate(R.layout.map_store_num_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapStoreNumMarkerBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005858, new Class[]{View.class}, MapStoreNumMarkerBinding.class);
    if (patchProxyResult.isSupported) {
      return (MapStoreNumMarkerBinding) patchProxyResult.result;
    }
    // Holds the id under lookup so the error path can name it. If tv_city is found but tv_count is
    // not, id holds tv_count's value when the block breaks.
    int id;
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new MapStoreNumMarkerBinding((LinearLayout) rootView, tvCity, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
