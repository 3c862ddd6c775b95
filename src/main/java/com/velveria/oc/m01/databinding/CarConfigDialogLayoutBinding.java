/*
 * Inflates or wraps the car_config_dialog_layout view tree and hands out typed references to its
 * RelativeLayout root and five child views. Both inflate overloads end in bind. Bind looks up each
 * child by id and builds the holder only when all of them are found; otherwise it throws, naming
 * the first missing id. Each public static method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect field, and returns that result instead whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class CarConfigDialogLayoutBinding implements ViewBinding {
  /**
   * Passed into every PatchProxy.proxy call in this class; nothing here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJumpVerify;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CarConfigDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvBack, @NonNull TextView tvJumpVerify,
      @NonNull TextView tvMsg, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvBack = tvBack;
    this.tvJumpVerify = tvJumpVerify;
    this.tvMsg = tvMsg;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarConfigDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy reports isSupported, its result replaces the rest of the method; otherwise this
    // delegates with no parent and no attach.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004625, new Class[]{LayoutInflater.class}, CarConfigDialogLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (CarConfigDialogLayoutBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarConfigDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004626, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CarConfigDialogLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (CarConfigDialogLayoutBinding)proxyResult.result;
    }
    // Inflating with false keeps the layout's own root as the return value, since true would
    // return parent instead; parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.car_config_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarConfigDialogLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004627, new Class[]{View.class}, CarConfigDialogLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (CarConfigDialogLayoutBinding)proxyResult.result;
    }
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and each stores its id first. If ll_top and tv_back exist but
    // tv_jump_verify does not, the break leaves id at tv_jump_verify, and that name is reported.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_jump_verify;
      TextView tvJumpVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpVerify == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new CarConfigDialogLayoutBinding((RelativeLayout) rootView, llTop, tvBack, tvJumpVerify,
          tvMsg, viewLine1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
