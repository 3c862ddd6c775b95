/*
 * Same shape for activity_message: a view binding whose FrameLayout root is also its only named
 * view, container. Construction only goes through bind: inflate(inflater) forwards to
 * inflate(inflater, null, false), which inflates detached, optionally adds the root to the given
 * parent, then binds it. Each static entry point returns a PatchProxy result instead when
 * isSupported is reported.
 */
package com.velveria.oc.business.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.business.message.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityMessageBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView; there are no child views to look up.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, ActivityMessageBinding.changeQuickRedirect, true, 5014010, new Class[]{LayoutInflater.class}, ActivityMessageBinding.class);
    if (result.isSupported) {
      return (ActivityMessageBinding) result.result;
    }
    // The no-parent form never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, ActivityMessageBinding.changeQuickRedirect, true, 5014011, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMessageBinding.class);
    if (result.isSupported) {
      return (ActivityMessageBinding) result.result;
    }
    // The parent must be non-null when attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, ActivityMessageBinding.changeQuickRedirect, true, 5014012, new Class[]{View.class}, ActivityMessageBinding.class);
    if (result.isSupported) {
      return (ActivityMessageBinding) result.result;
    }
    // A null root fails here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a FrameLayout throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityMessageBinding((FrameLayout) rootView, container);
  }
}
