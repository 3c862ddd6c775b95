/*
 * Gives typed access to the two ViewStub children of the alert layout, whose root is a
 * LinearLayout. Both inflate overloads lead to bind, which looks up each required child by id and
 * builds the binding through the private constructor, or throws naming the first id it could not
 * find. Every public static entry point first hands its arguments to PatchProxy.proxy along with
 * the class's static changeQuickRedirect; when the returned result reports isSupported, that
 * result is returned and the normal path is skipped.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertViewAlertBinding implements ViewBinding {

  /**
   * Passed by every static method below to PatchProxy.proxy; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub viewStubHorizontal;

  @NonNull
  public final ViewStub viewStubVertical;

  private AlertViewAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub viewStubHorizontal, @NonNull ViewStub viewStubVertical) {
    this.rootView = rootView;
    this.viewStubHorizontal = viewStubHorizontal;
    this.viewStubVertical = viewStubVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertViewAlertBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
            changeQuickRedirect, true, 5005558, new Class[]{LayoutInflater.class}, AlertViewAlertBinding.class);
    if (proxy.isSupported) {
      return (AlertViewAlertBinding) proxy.result;
    }
    // No parent and no attaching, so the returned root sits in no view hierarchy until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels as a byte, 1 for true and 0 for false, while the Class array still
    // declares boolean.class for that slot.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0}, null,
            changeQuickRedirect, true, 5005559, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AlertViewAlertBinding.class);
    if (proxy.isSupported) {
      return (AlertViewAlertBinding) proxy.result;
    }
    // Inflating with attachToRoot false and adding by hand keeps root as the layout's own top
    // view, so bind always receives it, while a non-null parent still supplies layout params;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_alertview_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewAlertBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null,
            changeQuickRedirect, true, 5005560, new Class[]{View.class}, AlertViewAlertBinding.class);
    if (proxy.isSupported) {
      return (AlertViewAlertBinding) proxy.result;
    }
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception below names the first missing view, for example viewStubVertical when only the
    // horizontal stub is present.
    missingId: {
      id = R.id.viewStubHorizontal;
      ViewStub viewStubHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubHorizontal == null) {
        break missingId;
      }

      id = R.id.viewStubVertical;
      ViewStub viewStubVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewStubVertical == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new AlertViewAlertBinding((LinearLayout) rootView, viewStubHorizontal,
          viewStubVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
