/*
 * Wraps the car_home_other layout, whose LinearLayout root is exposed both through getRoot and as
 * otherLayout. Both inflate overloads lead into bind unless the proxy answers first. Each public
 * static method first passes its arguments to PatchProxy.proxy and, when isSupported is set,
 * returns that result instead of running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CarHomeOtherBinding implements ViewBinding {
  /**
   * Static, not assigned in this class, and passed as an argument to the PatchProxy.proxy call in
   * all three static methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherLayout;

  private CarHomeOtherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOther) {
    this.rootView = rootView;
    this.otherLayout = llOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5004634, new Class[]{LayoutInflater.class}, CarHomeOtherBinding.class);
    if (result.isSupported) {
      return (CarHomeOtherBinding) result.result;
    }
    // Delegates with a null parent and attachToParent false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004635,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        CarHomeOtherBinding.class);
    if (result.isSupported) {
      return (CarHomeOtherBinding) result.result;
    }
    // Inflating with attachToRoot false and adding the view afterwards makes inflate return the
    // layout's own root; with true it would return parent, and bind would then receive the wrong
    // view.
    View root = inflater.inflate(R.layout.car_home_other, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHomeOtherBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5004636, new Class[]{View.class}, CarHomeOtherBinding.class);
    if (result.isSupported) {
      return (CarHomeOtherBinding) result.result;
    }
    // Casting null succeeds in Java, so this check is what keeps a null root from being stored as
    // both rootView and otherLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the other layout, so rootView and otherLayout are the same object;
    // a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llOther = (LinearLayout) rootView;

    return new CarHomeOtherBinding((LinearLayout) rootView, llOther);
  }
}
