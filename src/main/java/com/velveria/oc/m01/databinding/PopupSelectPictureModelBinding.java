/*
 * Binds the popup_select_picture_model layout, whose RelativeLayout root holds a single
 * RecyclerView. The inflate overloads inflate that layout and pass its root to bind. bind looks
 * the RecyclerView up by id and fails with a NullPointerException naming the id if it is absent.
 * Each static method first asks PatchProxy and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopupSelectPictureModelBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call in this class and never assigned here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view bound; any other view in the layout has to be reached through getRoot.
   */
  @NonNull
  public final RecyclerView rvSelectModel;

  private PopupSelectPictureModelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSelectModel) {
    this.rootView = rootView;
    this.rvSelectModel = rvSelectModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPictureModelBinding inflate(@NonNull LayoutInflater inflater) {
    // When PatchProxy reports isSupported, its result is returned and no layout is inflated.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005919, new Class[]{LayoutInflater.class}, PopupSelectPictureModelBinding.class);
    if (proxyResult.isSupported) {
      return (PopupSelectPictureModelBinding) proxyResult.result;
    }
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectPictureModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5005920, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PopupSelectPictureModelBinding.class);
    if (proxyResult.isSupported) {
      return (PopupSelectPictureModelBinding) proxyResult.result;
    }
    // The root is attached by addView below only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_select_picture_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPictureModelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005921, new Class[]{View.class}, PopupSelectPictureModelBinding.class);
    if (proxyResult.isSupported) {
      return (PopupSelectPictureModelBinding) proxyResult.result;
    }
    int id;
    missingId: {
      // The id is held in id2 and copied to id only on failure, so id is assigned on every path
      // that reaches the message code below.
      int id2 = R.id.rv_select_model;
      RecyclerView rvSelectModel = ViewBindings.findChildViewById(rootView, id2);
      if (rvSelectModel == null) {
        id = id2;
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the passed view has a different
      // type.
      return new PopupSelectPictureModelBinding((RelativeLayout) rootView, rvSelectModel);
    }

    // Reached only through the break, with id equal to R.id.rv_select_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
