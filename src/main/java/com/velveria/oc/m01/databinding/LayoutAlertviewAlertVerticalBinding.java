/*
 * Wraps a layout whose root is a ListView, and exposes that same list as alertButtonListView.
 * inflate passes a null parent and false to inflateWithParent, which inflates
 * R.layout.layout_alertview_alert_vertical, optionally adds it to the parent, and hands it to
 * bind. Each static method first calls PatchProxy.proxy with the shared changeQuickRedirect field.
 * If that call reports isSupported, the method returns its result unchanged and the rest of the
 * body does not run.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutAlertviewAlertVerticalBinding implements ViewBinding {
  /**
   * Supplied as the redirect argument to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView alertButtonListView;

  private LayoutAlertviewAlertVerticalBinding(@NonNull ListView rootView,
      @NonNull ListView alertButtonListView) {
    this.rootView = rootView;
    this.alertButtonListView = alertButtonListView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertviewAlertVerticalBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005566, new Class[]{View.class}, LayoutAlertviewAlertVerticalBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutAlertviewAlertVerticalBinding) proxyResult.result;
    }
    // Only checked after the proxy declines; a null root throws NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the list is the root view cast, so alertButtonListView and
    // getRoot() are one object, and a non-ListView root throws ClassCastException.
    ListView alertButtonListView = (ListView) rootView;

    return new LayoutAlertviewAlertVerticalBinding((ListView) rootView, alertButtonListView);
  }

  @NonNull
  public static LayoutAlertviewAlertVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005564, new Class[]{LayoutInflater.class}, LayoutAlertviewAlertVerticalBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutAlertviewAlertVerticalBinding) proxyResult.result;
    }
    // With no parent the inflated ListView gets no layout parameters from a container, and it is
    // never attached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewAlertVerticalBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005565, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutAlertviewAlertVerticalBinding.class);
    if (proxyResult.isSupported ) {
      return (LayoutAlertviewAlertVerticalBinding) proxyResult.result;
    }
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout
    // parameters and still returns the inflated root rather than the parent; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_alertview_alert_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
