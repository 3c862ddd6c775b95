/*
 * Gives typed access to the activity_web_test layout, whose ConstraintLayout root holds a Button
 * and an M01WebView. inflate builds the tree, adds it to the parent only on request, and hands the
 * root to bind. bind resolves both ids and stores the views in final fields. PatchProxy.proxy is
 * called first in each static method, and its result is returned when isSupported is true. bind
 * throws on a missing view, so the fields of every returned binding are set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * web测试
 */
public final class WebTestBinding implements ViewBinding {
  /**
   * A ConstraintLayout root, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btTest;

  /**
   * This field is typed as M01WebView, so the element under web_view must be that class or a
   * subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final M01WebView webView;

  private WebTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btTest,
      @NonNull M01WebView webView) {
    this.rootView = rootView;
    this.btTest = btTest;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Static and null until assigned elsewhere. Each factory reads it at call time for
   * PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Delegates with a null parent and false, leaving the root unattached and without container
   * layout params.
   */
  @NonNull
  public static WebTestBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,true, 5004567, new Class[]{ LayoutInflater.class },  WebTestBinding.class);
   if(proxyResult.isSupported) {
      return ( WebTestBinding)proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag travels to the proxy as a Byte of 1 or 0.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,true, 5004568, new Class[]{ LayoutInflater.class,ViewGroup.class,boolean.class },  WebTestBinding.class);
   if(proxyResult.isSupported) {
      return ( WebTestBinding)proxyResult.result;
    }
    // Passing false returns the layout's own root for bind. A true attachToParent with a null
    // parent throws at the addView call that follows.
    View root = inflater.inflate(R.layout.activity_web_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebTestBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,true, 5004569, new Class[]{ View.class },  WebTestBinding.class);
   if(proxyResult.isSupported) {
      return ( WebTestBinding)proxyResult.result;
    }
    // On a missing view, id holds the id reported in the exception.
    int id;
    // bt_test is looked up before web_view, so if both are missing the exception names bt_test.
    missingId: {
      id = R.id.bt_test;
      Button btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.web_view;
      M01WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked and throws ClassCastException for any other root
      // type.
      return new WebTestBinding((ConstraintLayout) rootView, btTest, webView);
    }
    // Reached only through a break. It reports the missing id's full package:id/name resource
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
