/*
 * Binds R.layout.item_select_list, a ConstraintLayout root with an ImageView, a TextView and a
 * plain View, to public fields. inflate creates the tree and calls bind. bind casts the root once,
 * then finds the three children in order and throws with the resource name of the first one
 * missing. Each static method returns the PatchProxy.proxy result instead whenever that result
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemSelectListBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root; bind takes it from the cast rootView, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView selectText;

  /**
   * Typed as a plain View, so any widget class under R.id.v_line is accepted.
   */
  @NonNull
  public final View line;

  private ItemSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView ivSelect,
      @NonNull TextView tvSelect, @NonNull View vLine) {
    this.root = rootView;
    this.container = clView;
    this.select = ivSelect;
    this.selectText = tvSelect;
    this.line = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005414, new Class[]{LayoutInflater.class}, ItemSelectListBinding.class);
    if (result.isSupported) {
      return (ItemSelectListBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005415, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemSelectListBinding.class);
    if (result.isSupported) {
      return (ItemSelectListBinding) result.result;
    }

    // Passing parent with false gives the root parent-based layout params without adding it; the
    // next step adds it only when asked.
    View root = inflater.inflate(R.layout.item_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectListBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005416, new Class[]{View.class}, ItemSelectListBinding.class);
    if (result.isSupported) {
      return (ItemSelectListBinding) result.result;
    }

    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      // A ClassCastException here propagates directly to the caller, since no break can happen
      // before id is first set.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // A missing v_line is still reported even when ivSelect and tvSelect were found, because
      // every view is required.
      id = R.id.v_line;
      // findChildViewById searches rootView's children and their subtrees; rootView itself is not
      // matched.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSelectListBinding((ConstraintLayout) rootView, clView, ivSelect, tvSelect,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
