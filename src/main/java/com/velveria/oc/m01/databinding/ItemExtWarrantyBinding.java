/*
 * Binds an item layout with a ConstraintLayout root. Both inflate overloads build the view tree
 * and pass it to bind, which finds four required children by id and stores them, with the root, in
 * final public fields. Every static entry point first calls PatchProxy.proxy and, when the result
 * reports isSupported, returns that result instead of running its own body. If a child is missing,
 * bind throws a NullPointerException that names the first absent id.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemExtWarrantyBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; nothing in the class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView tvExtWarryanty;

  @NonNull
  public final TextView tvSeriesTips;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this private constructor, and only after all four lookups succeed, so every
   * field is non-null.
   */
  private ItemExtWarrantyBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout llService, @NonNull TextView tvExtWarryanty,
      @NonNull TextView tvSeriesTips, @NonNull View vLine) {
    this.root = root;
    this.llService = llService;
    this.tvExtWarryanty = tvExtWarryanty;
    this.tvSeriesTips = tvSeriesTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExtWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005181, new Class[]{LayoutInflater.class}, ItemExtWarrantyBinding.class);
    if (result.isSupported) {
      return (ItemExtWarrantyBinding)result.result;
    }
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 5005182, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemExtWarrantyBinding.class);
    if (result.isSupported) {
      return (ItemExtWarrantyBinding)result.result;
    }
    // Inflates with attachToRoot false even when attaching, so the result is the layout's own root
    // and not the parent, which is still used to build layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_lixiang_ext_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtWarrantyBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005183, new Class[]{View.class}, ItemExtWarrantyBinding.class);
    if (result.isSupported) {
      return (ItemExtWarrantyBinding)result.result;
    }
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_service;
      // Lookups run in a fixed order and stop at the first null. If both ll_service and v_line are
      // absent, the error names only ll_service.
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.tv_ext_warryanty;
      TextView tvExtWarryanty = ViewBindings.findChildViewById(rootView, id);
      if (tvExtWarryanty == null) {
        break missingId;
      }

      id = R.id.tv_series_tips;
      TextView tvSeriesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found. A root of
      // another type fails here with ClassCastException, not with the missing-view error.
      return new ItemExtWarrantyBinding((ConstraintLayout) rootView, llService,
          tvExtWarryanty, tvSeriesTips, vLine);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/tv_series_tips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
