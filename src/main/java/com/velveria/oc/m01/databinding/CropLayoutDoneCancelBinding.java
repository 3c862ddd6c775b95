/*
 * Binds the crop__layout_done_cancel layout, a LinearLayout root holding two FrameLayouts found by
 * btn_cancel and btn_done. Inflation passes the new root to bind, which looks both up beneath the
 * root and builds the instance; any static method returns PatchProxy's result instead when it is
 * marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CropLayoutDoneCancelBinding implements ViewBinding {
  /**
   * Not assigned in this class; each static method passes it to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final FrameLayout btnDone;

  private CropLayoutDoneCancelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull FrameLayout btnDone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropLayoutDoneCancelBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004757, new Class[]{LayoutInflater.class}, CropLayoutDoneCancelBinding.class);
    if (proxy1.isSupported) {
        return (CropLayoutDoneCancelBinding) proxy1.result;
    }
    // Same as calling the full inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropLayoutDoneCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004758, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CropLayoutDoneCancelBinding.class);
        if (proxy1.isSupported) {
            return (CropLayoutDoneCancelBinding) proxy1.result;
        }
    // With attachToRoot false the returned view is the layout root, which bind requires; if
    // attachToParent is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.crop__layout_done_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropLayoutDoneCancelBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004759, new Class[]{View.class}, CropLayoutDoneCancelBinding.class);
    if (proxy1.isSupported) {
        return (CropLayoutDoneCancelBinding) proxy1.result;
    }
    // Required child views are looked up in order; the first missing one ends in the error below.
    int id;
    missingId: {
      // If btn_cancel is absent the error names btn_cancel and btn_done is never searched.
      id = R.id.btn_cancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Both buttons were found non-null; the cast is the last step that can fail, with
      // ClassCastException for a root that is not a LinearLayout.
      return new CropLayoutDoneCancelBinding((LinearLayout) rootView, btnCancel, btnDone);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
