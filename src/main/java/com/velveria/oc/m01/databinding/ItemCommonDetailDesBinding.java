/*
 * Binds R.layout.item_common_detail_des, whose root is a LinearLayout, and exposes it alongside
 * two text views. The inflate methods inflate without attaching, add the view to the parent only
 * when asked, and pass the view to bind. bind takes the root itself as llDetailDes and searches
 * only for the two text views. Each public static method first calls PatchProxy.proxy and returns
 * that result when it reports isSupported.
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

public final class ItemCommonDetailDesBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llDetailDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFoldDes;

  private ItemCommonDetailDesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailDes, @NonNull TextView tvDes, @NonNull TextView tvFoldDes) {
    this.rootView = rootView;
    this.llDetailDes = llDetailDes;
    this.tvDes = tvDes;
    this.tvFoldDes = tvFoldDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDetailDesBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004995, new Class[]{LayoutInflater.class}, ItemCommonDetailDesBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemCommonDetailDesBinding)patchProxyResult.result;
    }
    // The null parent and false flag mean the returned root starts without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDetailDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5004996, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCommonDetailDesBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemCommonDetailDesBinding)patchProxyResult.result;
    }
    // attachToRoot is false here even when attaching is requested; the next step adds the view
    // itself, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_detail_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDetailDesBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004997, new Class[]{View.class}, ItemCommonDetailDesBinding.class);
    if (patchProxyResult.isSupported) {
      return (ItemCommonDetailDesBinding)patchProxyResult.result;
    }
    int id;
    missingId: {
      // No lookup is made for this field, so only tv_des and tv_fold_des can cause the exception
      // below.
      LinearLayout llDetailDes = (LinearLayout) rootView;

      // id is set before each search, so if tv_des is found but tv_fold_des is not, the break
      // leaves id equal to R.id.tv_fold_des.
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes != null) {
        id = R.id.tv_fold_des;
        TextView tvFoldDes = ViewBindings.findChildViewById(rootView, id);
        if (tvFoldDes != null) {
          // The root is cast twice, here and for llDetailDes, so a root that is not a LinearLayout
          // throws ClassCastException before either lookup.
          return new ItemCommonDetailDesBinding((LinearLayout) rootView, llDetailDes, tvDes, tvFoldDes);
        }
        break missingId;
      }
      break missingId;
    }
    // The failing numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
