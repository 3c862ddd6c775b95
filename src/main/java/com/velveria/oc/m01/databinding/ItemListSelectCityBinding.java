/*
 * Wraps an inflated city-list row, a LinearLayout root holding one TextView, and gives typed
 * access to both. The one-argument inflate calls the three-argument inflate, which inflates
 * R.layout.item_list_select_city and hands the root to bind; bind finds the child and builds the
 * instance through the private constructor. Each static factory first calls PatchProxy.proxy with
 * the shared changeQuickRedirect, and returns that call's result instead of running its own body
 * when the result is marked supported.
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

public final class ItemListSelectCityBinding implements ViewBinding {
  /**
   * Shared by the three static factories; each passes it to PatchProxy.proxy with its own argument
   * types and numeric tag.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvCity;

  private ItemListSelectCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity) {
    this.root = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemListSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005151, new Class[]{LayoutInflater.class}, ItemListSelectCityBinding.class);
    if (result.isSupported) {
      return (ItemListSelectCityBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSelectCityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
    // given to the proxy.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005152, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListSelectCityBinding.class);
    if (result.isSupported) {
      return (ItemListSelectCityBinding) result.result;
    }
    // Passing parent without attaching lets the inflater derive layout params from it; attaching
    // is done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSelectCityBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005153, new Class[]{View.class}, ItemListSelectCityBinding.class);
    if (result.isSupported) {
      return (ItemListSelectCityBinding) result.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      TextView tvCity = ViewBindings.findChildViewById(rootView, id = R.id.tv_city);
      // On a miss, id still holds R.id.tv_city, so the exception below names that entry.
      if (tvCity == null) {
        break missingId;
      }

      return new ItemListSelectCityBinding((LinearLayout) rootView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
