/*
 * Holds typed references to the views of the checkout-counter layout: a frame container, title and
 * order-detail rows, a loading view, a title bar and three text views. Callers either pass an
 * already inflated root to bind or use an inflate overload, which inflates the layout, may add it
 * to a parent, and then calls bind. Each public static method first calls PatchProxy.proxy with
 * the shared changeQuickRedirect field. When that result reports isSupported, its value is
 * returned and the normal path is skipped. bind needs all eight child views and stops at the first
 * one it cannot find.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class CompanyCheckoutCounterBinding implements ViewBinding {
  /**
   * Shared by every static method of this class and passed into each PatchProxy.proxy call; the
   * code here only reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The same object that was handed to bind and is returned by getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final FrameLayout flContainer;
  
  @NonNull
  public final LinearLayout llTitle;
  
  @NonNull
  public final LinearLayout llViewOrderDetail;
  
  @NonNull
  public final LoadingView loadingView;
  
  @NonNull
  public final AmToolBar titleBar;
  
  @NonNull
  public final TextView tvConfirm;
  
  @NonNull
  public final TextView tvPrice;
  
  @NonNull
  public final TextView tvType;
  
  /**
   * Private, so instances come only from bind, and only after all eight lookups have returned
   * non-null.
   */
  private CompanyCheckoutCounterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull LinearLayout llTitle, @NonNull LinearLayout llViewOrderDetail, @NonNull LoadingView loadingView, @NonNull AmToolBar titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llTitle = llTitle;
    this.llViewOrderDetail = llViewOrderDetail;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }
  
  @NonNull
  public static CompanyCheckoutCounterBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5004244, new Class[] { View.class }, CompanyCheckoutCounterBinding.class);
    if (patchProxyResult.isSupported)
      return (CompanyCheckoutCounterBinding)patchProxyResult.result; 
    // i always holds the id of the lookup just tried, so a null result falls out of the nesting
    // with i naming that view. For example, if tv_price is absent, i equals R.id.tv_price and the
    // exception names it.
    int i = R.id.fl_container;
    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, i);
    if (frameLayout != null) {
      i = R.id.ll_title;
      LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
      if (linearLayout3 != null) {
        i = R.id.ll_view_order_detail;
        LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
        if (linearLayout1 != null) {
          i = R.id.loading_view;
          LoadingView loadingView = (LoadingView)ViewBindings.findChildViewById(rootView, i);
          if (loadingView != null) {
            i = R.id.title_bar;
            AmToolBar amToolBar = (AmToolBar)ViewBindings.findChildViewById(rootView, i);
            if (amToolBar != null) {
              i = R.id.tv_confirm;
              TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, i);
              if (textView3 != null) {
                i = R.id.tv_price;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, i);
                if (textView1 != null) {
                  i = R.id.tv_type;
                  TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, i);
                  if (textView2 != null)
                    return new CompanyCheckoutCounterBinding((LinearLayout)rootView, frameLayout, linearLayout3, linearLayout1, loadingView, amToolBar, textView3, textView1, textView2); 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached only after some lookup returned null; getResourceName turns the numeric id into a
    // readable resource name for the message.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  @NonNull
  public static CompanyCheckoutCounterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5004242, new Class[] { LayoutInflater.class }, CompanyCheckoutCounterBinding.class);
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return patchProxyResult.isSupported ? (CompanyCheckoutCounterBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static CompanyCheckoutCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the proxy's argument array as a Byte of 1 or 0, with boolean.class in
    // the matching type array.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 5004243, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, CompanyCheckoutCounterBinding.class);
    if (patchProxyResult.isSupported)
      return (CompanyCheckoutCounterBinding)patchProxyResult.result; 
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent, which bind needs. The parent, if given, still supplies layout params.
    View view = inflater.inflate(R.layout.activity_company_checkout_counter, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
