/*
 * Wraps the item_alertbutton layout, a LinearLayout root that must contain a TextView with id
 * tvAlert, in a typed binding. The inflate methods create the view and pass it to bind, which
 * throws naming tvAlert if that view is absent. Each static method first defers to
 * PatchProxy.proxy and returns its result when that result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemAlertButtonBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlert;

  /**
   * Private, so instances come only from bind, once tvAlert has been found.
   */
  private ItemAlertButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result replaces the method; otherwise the call falls through to the
    // three-argument overload.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004937, new Class[]{LayoutInflater.class}, ItemAlertButtonBinding.class);

    if (__result.isSupported) {
      return (ItemAlertButtonBinding) __result.result;
    }

    // A null parent with no attaching means the root is inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004938, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAlertButtonBinding.class);

    if (__result.isSupported) {
      return (ItemAlertButtonBinding) __result.result;
    }

    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.item_alertbutton, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertButtonBinding bind(@NonNull View rootView) {
    PatchProxyResult __result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004939, new Class[]{View.class}, ItemAlertButtonBinding.class);

    if (__result.isSupported) {
      return (ItemAlertButtonBinding) __result.result;
    }

    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The label is the only exit to the error path; id holds the id that was being looked up.
    missingId: {
      id = R.id.tvAlert;
      // Searches the descendants of rootView and casts the result to TextView.
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the lookup, so any other root type fails
      // with a ClassCastException.
      return new ItemAlertButtonBinding(
          (LinearLayout) rootView,
          tvAlert);
    }
    // With a single lookup, the only possible missing name is tvAlert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
