/*
 * Binds the item_share_poster layout to typed view fields. Both inflate overloads inflate the
 * layout and hand its root to bind, which finds each child by id and builds the instance. Each
 * static method first calls PatchProxy.proxy and returns that result instead when isSupported is
 * true. bind throws NullPointerException naming the first id it cannot find.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemSharePosterBinding implements ViewBinding {

 public static ChangeQuickRedirect changeQuickRedirect;

 @NonNull

 private final LinearLayout rootView;

 @NonNull

 public final ImageView ivApplyImage;

 /**
  * Same object as rootView; bind casts the root once and passes it for both.
  */
 @NonNull
 public final LinearLayout rootLayout;

 @NonNull

 public final TextView tvApplyName;



 private ItemSharePosterBinding(@NonNull LinearLayout rootView,

                           @NonNull ImageView ivApplyImage,

                           @NonNull LinearLayout rootLayout,

                           @NonNull TextView tvApplyName) {

    this.rootView = rootView;

    this.ivApplyImage = ivApplyImage;

    this.rootLayout = rootLayout;

    this.tvApplyName = tvApplyName;

 }



 @Override

 @NonNull

 public LinearLayout getRoot() {

    return rootView;

 }



 @NonNull

 public static ItemSharePosterBinding inflate(@NonNull LayoutInflater inflater) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005438, new Class[]{LayoutInflater.class}, ItemSharePosterBinding.class);
     if (proxyResult.isSupported) return (ItemSharePosterBinding) proxyResult.result;



    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);

 }



 @NonNull

 public static ItemSharePosterBinding inflate(@NonNull LayoutInflater inflater,

       @Nullable ViewGroup parent, boolean attachToParent) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005439, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ItemSharePosterBinding.class);
     if (proxyResult.isSupported) return (ItemSharePosterBinding) proxyResult.result;



    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_share_poster, parent, false);

    if (attachToParent) {

       // A true attachToParent needs a non-null parent, since addView is called on it directly.
       parent.addView(root);

    }

    return bind(root);

 }



 @NonNull

 public static ItemSharePosterBinding bind(@NonNull View rootView) {

     PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005440, new Class[]{View.class}, ItemSharePosterBinding.class);
     if (proxyResult.isSupported) return (ItemSharePosterBinding) proxyResult.result;



    // Each lookup records its id so that a missing view can be reported below.

    int id;

    missingId: {

       id = R.id.iv_apply_image;

       ImageView ivApplyImage = ViewBindings.findChildViewById(rootView, id);

       if (ivApplyImage == null) {

          break missingId;

       }



       // The root is this view, so it is cast instead of looked up; a root that is not a
       // LinearLayout throws ClassCastException.
       LinearLayout rootLayout = (LinearLayout) rootView;



       // id is overwritten before each lookup, so it holds the one that failed. With
       // iv_apply_image present and tv_apply_name absent, the break leaves R.id.tv_apply_name to
       // report.
       id = R.id.tv_apply_name;

       TextView tvApplyName = ViewBindings.findChildViewById(rootView, id);

       if (tvApplyName == null) {

          break missingId;

       }



       return new ItemSharePosterBinding((LinearLayout) rootView, ivApplyImage, rootLayout, tvApplyName);

    }

    // Reached only by a break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

 }

}
