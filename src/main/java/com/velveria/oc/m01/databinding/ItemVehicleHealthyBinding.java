/*
 * Wraps the item_vehicle_healthy layout, whose LinearLayout root holds an ImageView and two
 * TextViews that bind requires and exposes as public final fields. The short inflate delegates to
 * the long one, which inflates and optionally attaches before delegating to bind, so every
 * successful path ends in the private constructor. Each static method lets PatchProxy.proxy answer
 * first and returns its result whenever isSupported is set.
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

public final class ItemVehicleHealthyBinding implements ViewBinding {
  /**
   * Shared by all three static methods as the redirect argument of their proxy calls.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
  private final LinearLayout root;

    @NonNull
  public final ImageView ivHealthyError;

    @NonNull
  public final TextView tvHealthyContent;

    @NonNull
  public final TextView tvHealthyTitle;

  private ItemVehicleHealthyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHealthyError, @NonNull TextView tvHealthyContent,
      @NonNull TextView tvHealthyTitle) {
    this.root = rootView;
    this.ivHealthyError = ivHealthyError;
    this.tvHealthyContent = tvHealthyContent;
    this.tvHealthyTitle = tvHealthyTitle;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return root;
  }

    @NonNull
  public static ItemVehicleHealthyBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005513, new Class[]{LayoutInflater.class}, ItemVehicleHealthyBinding.class);
        if (proxyResult.isSupported) {
            return (ItemVehicleHealthyBinding) proxyResult.result;
        }
    // Passing a null parent means the root's own XML layout params are not applied, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ItemVehicleHealthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as Byte 1 or 0 so it fits the Object argument array beside
    // boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005514, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemVehicleHealthyBinding.class);
        if (proxyResult.isSupported) {
            return (ItemVehicleHealthyBinding) proxyResult.result;
        }
    // The parent is used only for layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_vehicle_healthy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ItemVehicleHealthyBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005515, new Class[]{View.class}, ItemVehicleHealthyBinding.class);
        if (proxyResult.isSupported) {
            return (ItemVehicleHealthyBinding) proxyResult.result;
        }
        // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order and the first one that returns null ends the block, so when
    // several views are missing only the earliest is reported.
    missingId: {
      id = R.id.iv_healthy_error;
      ImageView ivHealthyError = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthyError == null) {
        break missingId;
      }

      id = R.id.tv_healthy_content;
      TextView tvHealthyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyContent == null) {
        break missingId;
      }

      id = R.id.tv_healthy_title;
      TextView tvHealthyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemVehicleHealthyBinding((LinearLayout) rootView, ivHealthyError,
          tvHealthyContent, tvHealthyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, for example naming iv_healthy_error's
    // resource when the image view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
