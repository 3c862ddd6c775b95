/*
 * Wraps the item_recommend_img layout, whose root is itself a RecyclerView, so there are no
 * children to look up by id. inflate produces that root, and bind casts it into both the private
 * rootView behind getRoot and the public recyclerCity, which therefore refer to the same list.
 * Each static method asks PatchProxy first and uses its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RecommendImgBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView. No id lookup is done for it.
   */
  @NonNull
  public final RecyclerView recyclerCity;

  private RecommendImgBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerCity) {
    this.rootView = rootView;
    this.recyclerCity = recyclerCity;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendImgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005346, new Class[]{LayoutInflater.class}, RecommendImgBinding.class);
    if (patchProxyResult.isSupported) {
      return (RecommendImgBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005347, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RecommendImgBinding.class);
    if (patchProxyResult.isSupported) {
      return (RecommendImgBinding) patchProxyResult.result;
    }
    // Inflated detached and added to parent by hand only when attachToParent is true, so bind
    // always receives the RecyclerView itself.
    View root = inflater.inflate(R.layout.item_recommend_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendImgBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005348, new Class[]{View.class}, RecommendImgBinding.class);
    if (patchProxyResult.isSupported) {
      return (RecommendImgBinding) patchProxyResult.result;
    }
    // Runs only after the proxy has declined the call. Without this guard a null root would pass
    // the casts below, because casting null never throws, and would yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RecyclerView. No other check is made on the
    // view.
    RecyclerView recyclerCity = (RecyclerView) rootView;

    return new RecommendImgBinding((RecyclerView) rootView, recyclerCity);
  }
}
