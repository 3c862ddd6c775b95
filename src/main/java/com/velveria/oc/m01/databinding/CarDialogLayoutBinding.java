/*
 * Turns an inflated car dialog view tree into typed references to its five required children. The
 * one-argument inflate passes a null parent to the three-argument inflate, which inflates without
 * attaching, adds the root to the parent when asked, and then calls bind. bind looks up each child
 * in a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * Each static entry point first calls PatchProxy.proxy with changeQuickRedirect, and when the
 * result reports isSupported it returns that result instead of running its own body.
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

public final class CarDialogLayoutBinding implements ViewBinding {
  /**
   * 用于补丁替换
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The layout root that getRoot returns; bind casts the given view to RelativeLayout, so a root
   * of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView cancelFingerprintView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView openFingerprintView;

  @NonNull
  public final TextView titleView;

  /**
   * Found through the ID R.id.view and typed only as View, so any view class placed under that ID
   * satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only lookups it has
   * already checked for null.
   */
  private CarDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelFingerprintView, @NonNull TextView infoView,
      @NonNull TextView openFingerprintView, @NonNull TextView titleView,
      @NonNull View separatorView) {
    this.root = rootView;
    this.cancelFingerprintView = cancelFingerprintView;
    this.infoView = infoView;
    this.openFingerprintView = openFingerprintView;
    this.titleView = titleView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The Object array holds the call's arguments and the Class array holds their declared types;
    // if the proxy reports isSupported, its result is cast and returned and the normal inflate is
    // skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004628, new Class[]{LayoutInflater.class}, CarDialogLayoutBinding.class);
    if (result.isSupported) {
      return (CarDialogLayoutBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes to the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004629, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CarDialogLayoutBinding.class);
    if (result.isSupported) {
      return (CarDialogLayoutBinding) result.result;
    }
    // Passing the parent with attachToRoot false lets the inflater read layout params from the
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.car_dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDialogLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004630, new Class[]{View.class}, CarDialogLayoutBinding.class);
    if (result.isSupported) {
      return (CarDialogLayoutBinding) result.result;
    }
    int id;
    // Each step writes the ID into id before searching, so a break leaves id on the view that
    // failed; for example, if tv_info is absent, id holds R.id.tv_info and the later views are
    // never searched.
    missingId: {
      id = R.id.tv_cancel_fingerprint;
      TextView cancelFingerprintView = ViewBindings.findChildViewById(rootView, id);
      if (cancelFingerprintView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.tv_open_fingerprint;
      TextView openFingerprintView = ViewBindings.findChildViewById(rootView, id);
      if (openFingerprintView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new CarDialogLayoutBinding((RelativeLayout) rootView, cancelFingerprintView, infoView,
          openFingerprintView, titleView, separatorView);
    }
    // The int ID is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
