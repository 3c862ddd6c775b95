/*
 * Gives typed access to the NestedScrollView root of the layout_retail_center_empty_view layout
 * and its two TextViews, tv_retail_center and tv_view_order. inflate creates the layout and hands
 * it to bind, which finds both TextViews by ID and returns a binding, or throws naming whichever
 * ID it found missing first. A PatchProxy.proxy result with isSupported set replaces each static
 * method's own work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RetailCenterEmptyViewBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvRetailCenter;

  @NonNull
  public final TextView tvViewOrder;

  private RetailCenterEmptyViewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvRetailCenter, @NonNull TextView tvViewOrder) {
    this.rootView = rootView;
    this.tvRetailCenter = tvRetailCenter;
    this.tvViewOrder = tvViewOrder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static RetailCenterEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005748,new Class[]{LayoutInflater.class},RetailCenterEmptyViewBinding.class);
    // Inflates with no parent and does not attach.
    return proxy.isSupported ? (RetailCenterEmptyViewBinding) proxy.result :inflate(inflater, null, false);
  }

  @NonNull
  public static RetailCenterEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005749,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},RetailCenterEmptyViewBinding.class);
    if(proxy.isSupported) {return (RetailCenterEmptyViewBinding) proxy.result;}
    // attachToParent true calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_retail_center_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailCenterEmptyViewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005750,new Class[]{View.class},RetailCenterEmptyViewBinding.class);
    if(proxy.isSupported) {return (RetailCenterEmptyViewBinding) proxy.result;}
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // tv_retail_center is searched first, so if both views are absent the message names
    // tv_retail_center.
    missingId: {
      id = R.id.tv_retail_center;
      TextView tvRetailCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailCenter == null) {
        break missingId;
      }

      id = R.id.tv_view_order;
      TextView tvViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrder == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a NestedScrollView; any other type throws
      // ClassCastException here.
      return new RetailCenterEmptyViewBinding((NestedScrollView) rootView, tvRetailCenter,
          tvViewOrder);
    }
    // The message carries the full resource name looked up from the value of id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
