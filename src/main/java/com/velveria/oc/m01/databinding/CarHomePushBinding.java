/*
 * Wraps the car_home_push layout so callers get its LinearLayout root and one text view as typed
 * fields. Both inflate overloads end in bind, which looks up the child and builds the instance.
 * Each of the three static methods first offers its arguments to PatchProxy.proxy and returns the
 * proxy's result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarHomePushBinding implements ViewBinding {
  /**
   * Passed unchanged into every PatchProxy.proxy call below; no code in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID tv_content, so the field name and the layout ID differ.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Private, so bind is the only place an instance is made, and only after every lookup succeeded.
   */
  private CarHomePushBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarHomePushBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is cast to this binding and returned, and the
    // inflation below is skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5004637, new Class[] {LayoutInflater.class}, CarHomePushBinding.class);
    if (proxyResult.isSupported) {
      return (CarHomePushBinding) proxyResult.result;
    }
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarHomePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the Object array as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004638, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, CarHomePushBinding.class);
    if (proxyResult.isSupported) {
      return (CarHomePushBinding) proxyResult.result;
    }
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it, so the call returns the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.car_home_push, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarHomePushBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5004639, new Class[] {View.class}, CarHomePushBinding.class);
    if (proxyResult.isSupported) {
      return (CarHomePushBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CarHomePushBinding((LinearLayout) rootView, tvContent);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_content yields a message
    // ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
