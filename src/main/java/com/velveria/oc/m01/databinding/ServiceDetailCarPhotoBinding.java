/*
 * Binds item_service_detail_car_photo, whose root bind casts to RelativeLayout, to a UniversalView
 * child found by iv_car and exposed as carView. The one-argument inflate calls the three-argument
 * form with a null parent; that form inflates, optionally adds the root to parent, and returns
 * bind's result. bind constructs the binding when iv_car is found and otherwise throws a
 * NullPointerException naming the id. Every static method first returns PatchProxy's result when
 * it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ServiceDetailCarPhotoBinding implements ViewBinding {
  // Hot-patch hook; a supported patch supplies the method's result instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UniversalView carView;

  /**
   * Reached only from bind after the lookup, so carView is never null.
   */
  private ServiceDetailCarPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull UniversalView carView) {
    this.root = rootView;
    this.carView = carView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceDetailCarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005432, new Class[]{LayoutInflater.class}, ServiceDetailCarPhotoBinding.class);
    if (result.isSupported) {
      return (ServiceDetailCarPhotoBinding) result.result;
    }
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailCarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005433,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        ServiceDetailCarPhotoBinding.class);
    if (result.isSupported) {
      return (ServiceDetailCarPhotoBinding) result.result;
    }
    View root = inflater.inflate(R.layout.item_service_detail_car_photo, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailCarPhotoBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005434, new Class[]{View.class}, ServiceDetailCarPhotoBinding.class);
    if (result.isSupported) {
      return (ServiceDetailCarPhotoBinding) result.result;
    }
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // The break below skips the return, so falling out of the block always means iv_car was
    // absent.
    missingId: {
      id = R.id.iv_car;
      UniversalView carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
        break missingId;
      }

      return new ServiceDetailCarPhotoBinding((RelativeLayout) rootView, carView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; for example, a layout lacking iv_car fails with a message
    // ending in id/iv_car.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
