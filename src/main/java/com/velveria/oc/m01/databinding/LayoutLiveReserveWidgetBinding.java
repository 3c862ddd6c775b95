/*
 * Binds the layout_live_reserve_widget layout, whose root is an RCRelativeLayout, to typed fields
 * for an arrow icon, a reserve RelativeLayout and two TextViews. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass the root to bind, which finds the four
 * children by id and builds the instance. Each static method first calls PatchProxy.proxy and
 * returns that result instead when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutLiveReserveWidgetBinding implements ViewBinding {

 public static ChangeQuickRedirect changeQuickRedirect;

 @NonNull

 private final RCRelativeLayout rootView;

 @NonNull

 public final IconFontImageView ivArrow;

 @NonNull

 public final RelativeLayout rlReserve;

 /**
  * Same object as rootView, typed as RCRelativeLayout; bind casts the root for both.
  */
 @NonNull
 public final RCRelativeLayout rootLayout;

 @NonNull

 public final TextView tvLiveReserveTitle;

 @NonNull

 public final TextView tvReserveButton;



 private LayoutLiveReserveWidgetBinding(@NonNull RCRelativeLayout rootView,

                           @NonNull IconFontImageView ivArrow,

                           @NonNull RelativeLayout rlReserve,

                           @NonNull RCRelativeLayout rootLayout,

                           @NonNull TextView tvLiveReserveTitle,

                           @NonNull TextView tvReserveButton) {

    this.rootView = rootView;

    this.ivArrow = ivArrow;

    this.rlReserve = rlReserve;

    this.rootLayout = rootLayout;

    this.tvLiveReserveTitle = tvLiveReserveTitle;

    this.tvReserveButton = tvReserveButton;

 }



 @Override

 @NonNull

 public RCRelativeLayout getRoot() {

    // Returns the RCRelativeLayout type, narrower than the View that ViewBinding declares, so
    // callers get it without a cast.
    return rootView;

 }



 @NonNull

 public static LayoutLiveReserveWidgetBinding inflate(@NonNull LayoutInflater inflater) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005668, new Class[]{LayoutInflater.class}, LayoutLiveReserveWidgetBinding.class);
     if (proxyResult.isSupported) return (LayoutLiveReserveWidgetBinding) proxyResult.result;



    // Delegates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);

 }



 @NonNull

 public static LayoutLiveReserveWidgetBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005669, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutLiveReserveWidgetBinding.class);
     if (proxyResult.isSupported) return (LayoutLiveReserveWidgetBinding) proxyResult.result;



    // attachToRoot is kept false so inflate returns this layout's root, not parent, which bind
    // needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_live_reserve_widget, parent, false);

    if (attachToParent) {

       // attachToParent true requires a non-null parent.
       parent.addView(root);

    }

    return bind(root);

 }



 @NonNull

 public static LayoutLiveReserveWidgetBinding bind(@NonNull View rootView) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005670, new Class[]{View.class}, LayoutLiveReserveWidgetBinding.class);
     if (proxyResult.isSupported) return (LayoutLiveReserveWidgetBinding) proxyResult.result;



    // Each lookup records its id so that a missing view can be reported below.

    int id;

    missingId: {

       // Lookups run in this order and id is overwritten before each, so the first absent view is
       // reported. If iv_arrow and rl_reserve exist but tv_live_reserve_title does not, the
       // message names tv_live_reserve_title.
       id = R.id.iv_arrow;

       IconFontImageView ivArrow = ViewBindings.findChildViewById(rootView, id);

       if (ivArrow == null) {

          break missingId;

       }



       id = R.id.rl_reserve;

       RelativeLayout rlReserve = ViewBindings.findChildViewById(rootView, id);

       if (rlReserve == null) {

          break missingId;

       }



       // The root is this view, so it is cast instead of looked up; a root of any other type
       // throws ClassCastException before the remaining lookups.
       RCRelativeLayout rootLayout = (RCRelativeLayout) rootView;



       id = R.id.tv_live_reserve_title;

       TextView tvLiveReserveTitle = ViewBindings.findChildViewById(rootView, id);

       if (tvLiveReserveTitle == null) {

          break missingId;

       }



       id = R.id.tv_reserve_button;

       TextView tvReserveButton = ViewBindings.findChildViewById(rootView, id);

       if (tvReserveButton == null) {

          break missingId;

       }



       return new LayoutLiveReserveWidgetBinding((RCRelativeLayout) rootView, ivArrow, rlReserve,

          rootLayout, tvLiveReserveTitle, tvReserveButton);

    }

    // Reached only by a break; getResourceName supplies the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

 }

}
