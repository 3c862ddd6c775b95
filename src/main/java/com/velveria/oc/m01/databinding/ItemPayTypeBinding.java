/*
 * Binds a payment-type list item, exposing two image views and two text views: a choice indicator,
 * a type icon, a subtitle and a title. The inflate overloads inflate the layout, add it to a
 * parent on request, and finish through bind, which resolves each child by id. Every static method
 * returns PatchProxy.proxy's result instead when that result reports isSupported.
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

public final class ItemPayTypeBinding implements ViewBinding {
  /**
   * Passed as the redirect argument in every PatchProxy.proxy call made by this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView ivChoice;
  
  @NonNull
  public final ImageView ivType;
  
  @NonNull
  public final TextView subTitleView;
  
  @NonNull
  public final TextView tvTitle;
  
  /**
   * Reached only through bind, so all four child references are non-null when stored.
   */
  private ItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoice, @NonNull ImageView ivType, @NonNull TextView subTitleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.ivType = ivType;
    this.subTitleView = subTitleView;
    this.tvTitle = tvTitle;
  }
  
  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005258, new Class[] { View.class }, ItemPayTypeBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemPayTypeBinding)patchProxyResult.result; 
    // The views are looked up in the order iv_choice, iv_type, subTitleView, tv_title. If iv_type
    // is absent, i is left at R.id.iv_type and the two text views are never searched.
    int i = R.id.iv_choice;
    ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(rootView, i);
    if (imageView1 != null) {
      i = R.id.iv_type;
      ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(rootView, i);
      if (imageView2 != null) {
        // This id is named subTitleView while the others use underscores, and the field keeps that
        // same name.
        i = R.id.subTitleView;
        TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, i);
        if (textView1 != null) {
          i = R.id.tv_title;
          TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, i);
          if (textView2 != null)
            return new ItemPayTypeBinding((LinearLayout)rootView, imageView1, imageView2, textView1, textView2); 
        } 
      } 
    } 
    // Only a failed lookup gets here, so i is the id of the first view that was not found.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005256, new Class[] { LayoutInflater.class }, ItemPayTypeBinding.class);
    return patchProxyResult.isSupported ? (ItemPayTypeBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 5005257, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ItemPayTypeBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemPayTypeBinding)patchProxyResult.result; 
    // The parent is passed only so the item root gets matching layout params; attachment is
    // decided by attachToParent below.
    View view = inflater.inflate(R.layout.item_pay_type, parent, false);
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
