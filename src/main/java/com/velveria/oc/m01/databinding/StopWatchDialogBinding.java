/*
 * Binds the stop_watch_dialog_layout layout, a RelativeLayout root with four TextViews and one
 * plain View, to public final fields. inflate(inflater) forwards to inflate(inflater, null,
 * false), which inflates the layout, attaches it only on request and passes the root to bind. Each
 * of the three static methods first calls PatchProxy.proxy and returns its result instead when
 * isSupported is true. bind looks up the five ids in order, and the private constructor runs only
 * when all were found.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class StopWatchDialogBinding implements ViewBinding {
  /**
   * Redirect argument given to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJumpVerify;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view with id view_line1; the constructor takes it as viewLine1 but stores it under
   * the name view.
   */
  @NonNull
  public final View view;

  private StopWatchDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvJumpVerify, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvJumpVerify = tvJumpVerify;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.view = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopWatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005934, new Class[]{LayoutInflater.class}, StopWatchDialogBinding.class);
    if (patchProxyResult.isSupported) {
      return (StopWatchDialogBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopWatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean flag travels in the argument array as a Byte, so true becomes 1 and false 0,
    // while the type array lists Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005935, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, StopWatchDialogBinding.class);
    if (patchProxyResult.isSupported) {
      return (StopWatchDialogBinding) patchProxyResult.result;
    }
    View root = inflater.inflate(R.layout.stop_watch_dialog_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopWatchDialogBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005936, new Class[]{View.class}, StopWatchDialogBinding.class);
    if (patchProxyResult.isSupported) {
      return (StopWatchDialogBinding) patchProxyResult.result;
    }
    // Tracks the current id, so on any break it names the lookup that failed, e.g. tv_msg if
    // tv_back and tv_jump_verify were found first.
    int id;
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_jump_verify;
      TextView tvJumpVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJumpVerify == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // There is no cast here because the field is a plain View, so a view of any type with this
      // id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new StopWatchDialogBinding((RelativeLayout) rootView, tvBack, tvJumpVerify, tvMsg,
          tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
