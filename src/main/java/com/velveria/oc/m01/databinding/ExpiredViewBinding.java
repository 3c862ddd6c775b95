package com.velveria.oc.m01.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the expired-state view that fragment_service_ticket includes as expired_view (no child
 * views are bound).
 */
public final class ExpiredViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ExpiredViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ExpiredViewBinding(rootView);
  }
}
