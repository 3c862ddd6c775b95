/*
 * Binds a search-result user item: an avatar view inside its own container, a badge image, a label
 * widget, a shimmer layout, an attention button and name and description texts. The root is a
 * RelativeLayout and is exposed both by getRoot and by the rootLayout field. The inflate overloads
 * inflate the layout, optionally add it to a parent, and end in bind. Every static method returns
 * PatchProxy.proxy's result instead when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.BlackListButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ItemSearchUserBinding implements ViewBinding {
  /**
   * Supplied to each PatchProxy.proxy call in this class as its redirect argument.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Holds the same object as rootLayout. Both are set from one cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final UniversalView ivAvatar;
  
  @NonNull
  public final ImageView ivBadge;
  
  @NonNull
  public final LabelWidget lwLabel;
  
  @NonNull
  public final RelativeLayout rlAvatar;
  
  /**
   * Not found by a lookup: it is the bound root itself, so it is never null once bind succeeds.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  
  @NonNull
  public final ShimmerLayout shimmerLayout;
  
  @NonNull
  public final BlackListButton tvAttention;
  
  @NonNull
  public final TextView tvDes;
  
  @NonNull
  public final TextView tvName;
  
  /**
   * bind passes the same RelativeLayout as both the first and the sixth argument.
   */
  private ItemSearchUserBinding(@NonNull RelativeLayout rootView, @NonNull UniversalView ivAvatar, @NonNull ImageView ivBadge, @NonNull LabelWidget lwLabel, @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rootLayout, @NonNull ShimmerLayout shimmerLayout, @NonNull BlackListButton tvAttention, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.lwLabel = lwLabel;
    this.rlAvatar = rlAvatar;
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.tvAttention = tvAttention;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }
  
  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005410, new Class[] { View.class }, ItemSearchUserBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemSearchUserBinding)patchProxyResult.result; 
    // Lookups run avatar, badge, label, avatar container, shimmer, attention, description, name.
    // The first null stops the chain with its id left in i; a missing lw_label, for instance, is
    // reported even if later views are also absent.
    int i = R.id.iv_avatar;
    UniversalView universalView = (UniversalView)ViewBindings.findChildViewById(rootView, i);
    if (universalView != null) {
      i = R.id.iv_badge;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, i);
      if (imageView != null) {
        i = R.id.lw_label;
        LabelWidget labelWidget = (LabelWidget)ViewBindings.findChildViewById(rootView, i);
        if (labelWidget != null) {
          i = R.id.rl_avatar;
          RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(rootView, i);
          if (relativeLayout1 != null) {
            // The root is cast here, between lookups, rather than searched for. A root that is not
            // a RelativeLayout throws ClassCastException only after the first four lookups have
            // succeeded.
            RelativeLayout relativeLayout2 = (RelativeLayout)rootView;
            i = R.id.shimmer_layout;
            ShimmerLayout shimmerLayout = (ShimmerLayout)ViewBindings.findChildViewById(rootView, i);
            if (shimmerLayout != null) {
              i = R.id.tv_attention;
              BlackListButton blackListButton = (BlackListButton)ViewBindings.findChildViewById(rootView, i);
              if (blackListButton != null) {
                i = R.id.tv_des;
                TextView textView1 = (TextView)ViewBindings.findChildViewById(rootView, i);
                if (textView1 != null) {
                  i = R.id.tv_name;
                  TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, i);
                  if (textView2 != null)
                    return new ItemSearchUserBinding(relativeLayout2, universalView, imageView, labelWidget, relativeLayout1, relativeLayout2, shimmerLayout, blackListButton, textView1, textView2); 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Built from i, which holds the id of the lookup that returned null.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005408, new Class[] { LayoutInflater.class }, ItemSearchUserBinding.class);
    return patchProxyResult.isSupported ? (ItemSearchUserBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 5005409, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ItemSearchUserBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemSearchUserBinding)patchProxyResult.result; 
    // attachToRoot stays false so bind receives the RelativeLayout root, which its cast depends
    // on; attaching to a non-null parent happens below.
    View view = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
