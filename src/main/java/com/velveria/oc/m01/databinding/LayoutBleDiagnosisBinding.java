/*
 * Binds the layout_ble_diagnosis layout, a LinearLayout root with an ImageView, a nested
 * LinearLayout and two TextViews, to typed final fields. Both inflate methods inflate it and pass
 * the root to bind, which finds iv_status, ll_diagnosis_result, tv_diagnosis_hint and tv_status in
 * that order. bind throws, naming the first id it cannot find, before any binding exists, so a
 * returned instance always holds four non-null child views. Each static entry point first returns
 * PatchProxy.proxy's result when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutBleDiagnosisBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A child LinearLayout separate from the root. bind finds it by id instead of reusing rootView.
   */
  @NonNull
  public final LinearLayout llDiagnosisResult;

  @NonNull
  public final TextView tvDiagnosisHint;

  @NonNull
  public final TextView tvStatus;

  private LayoutBleDiagnosisBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llDiagnosisResult, @NonNull TextView tvDiagnosisHint,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llDiagnosisResult = llDiagnosisResult;
    this.tvDiagnosisHint = tvDiagnosisHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBleDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005573, new Class[]{LayoutInflater.class}, LayoutBleDiagnosisBinding.class);
    if (result.isSupported) {
      return (LayoutBleDiagnosisBinding) result.result;
    }
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBleDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005574,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutBleDiagnosisBinding.class);
    if (result.isSupported) {
      return (LayoutBleDiagnosisBinding) result.result;
    }
    // Passing parent with attach false gives the root the parent's layout params. addView below
    // then attaches it when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_ble_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBleDiagnosisBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005575, new Class[]{View.class}, LayoutBleDiagnosisBinding.class);
    if (result.isSupported) {
      return (LayoutBleDiagnosisBinding) result.result;
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // The four lookups run in a fixed order, so changing the order changes which id is reported
    // when more than one view is absent.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_diagnosis_result;
      LinearLayout llDiagnosisResult = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnosisResult == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_hint;
      TextView tvDiagnosisHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups, so a root of another
      // type throws ClassCastException.
      return new LayoutBleDiagnosisBinding((LinearLayout) rootView, ivStatus, llDiagnosisResult,
          tvDiagnosisHint, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, and the exception propagates
    // through inflate to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
