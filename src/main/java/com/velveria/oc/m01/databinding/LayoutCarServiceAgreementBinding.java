/*
 * Binds the layout_car_service_agreememt layout to typed fields for a web view, two icon views,
 * two TextViews and the root LinearLayout. inflate creates the view tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the five children by
 * id in a fixed order and builds the instance. Each static method first defers to PatchProxy.proxy
 * and returns its result when isSupported is true.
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
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutCarServiceAgreementBinding implements ViewBinding {

 public static ChangeQuickRedirect changeQuickRedirect;

 @NonNull

 private final LinearLayout rootView;

 @NonNull

 public final M01WebView amWebLoading;

 @NonNull

 public final IconFontImageView ivLeft;

 @NonNull

 public final IconFontImageView ivRight;

 @NonNull

 public final TextView tvConfirm;

 @NonNull

 public final TextView tvTitle;

 /**
  * Same object as rootView; bind casts the root once for it.
  */
 @NonNull

 public final LinearLayout webLayout;



 private LayoutCarServiceAgreementBinding(@NonNull LinearLayout rootView, @NonNull M01WebView amWebLoading,

                           @NonNull IconFontImageView ivLeft, @NonNull IconFontImageView ivRight,

                           @NonNull TextView tvConfirm, @NonNull TextView tvTitle,

                           @NonNull LinearLayout webLayout) {

    this.rootView = rootView;

    this.amWebLoading = amWebLoading;

    this.ivLeft = ivLeft;

    this.ivRight = ivRight;

    this.tvConfirm = tvConfirm;

    this.tvTitle = tvTitle;

    this.webLayout = webLayout;

 }



 @Override

 @NonNull

 public LinearLayout getRoot() {

    return rootView;

 }



 @NonNull

 public static LayoutCarServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {

     // A supported proxy result short-circuits the method, skipping delegation to the
     // three-argument inflate.
     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005592, new Class[]{LayoutInflater.class}, LayoutCarServiceAgreementBinding.class);
     if (proxyResult.isSupported) return (LayoutCarServiceAgreementBinding) proxyResult.result;



    // Null parent and false attach: the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);

 }



 @NonNull

 public static LayoutCarServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005593, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, LayoutCarServiceAgreementBinding.class);
     if (proxyResult.isSupported) return (LayoutCarServiceAgreementBinding) proxyResult.result;



    // attachToRoot stays false so inflate returns this layout's root rather than parent, which
    // bind requires. Attaching, when asked, is a separate addView.
    View root = inflater.inflate(R.layout.layout_car_service_agreememt, parent, false);

    if (attachToParent) {

       // parent must be non-null here, since addView is called on it directly.
       parent.addView(root);

    }

    return bind(root);

 }



 @NonNull

 public static LayoutCarServiceAgreementBinding bind(@NonNull View rootView) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005594, new Class[]{View.class}, LayoutCarServiceAgreementBinding.class);
     if (proxyResult.isSupported) return (LayoutCarServiceAgreementBinding) proxyResult.result;



    // Each lookup records its id so that a missing view can be reported below.

    int id;

    missingId: {

       // id is set before each lookup so the path after the block can report it. If am_web_loading
       // and iv_left are present but iv_right is absent, the break leaves R.id.iv_right in id and
       // the later lookups never run.
       id = R.id.am_web_loading;

       M01WebView amWebLoading = ViewBindings.findChildViewById(rootView, id);

       if (amWebLoading == null) {

          break missingId;

       }



       id = R.id.iv_left;

       IconFontImageView ivLeft = ViewBindings.findChildViewById(rootView, id);

       if (ivLeft == null) {

          break missingId;

       }



       id = R.id.iv_right;

       IconFontImageView ivRight = ViewBindings.findChildViewById(rootView, id);

       if (ivRight == null) {

          break missingId;

       }



       id = R.id.tv_confirm;

       TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);

       if (tvConfirm == null) {

          break missingId;

       }



       id = R.id.tv_title;

       TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

       if (tvTitle == null) {

          break missingId;

       }



       // The root is this view, so it is cast rather than searched for; a root that is not a
       // LinearLayout throws ClassCastException.
       LinearLayout webLayout = (LinearLayout) rootView;



       return new LayoutCarServiceAgreementBinding((LinearLayout) rootView, amWebLoading, ivLeft,

          ivRight, tvConfirm, tvTitle, webLayout);

    }

    // Only reached through a break; the numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

 }

}
