/*
 * Binds the item_buy_car_intent_right_item layout, whose LinearLayout root holds two required
 * TextViews for the description and the name. The one-argument inflate forwards to the
 * three-argument form, which inflates without attaching, adds the view to the parent only when
 * asked, and binds it. bind looks up the description first and then the name, and throws a
 * NullPointerException naming the first one missing. Each static method returns a supported
 * PatchProxy result before running its own body.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemBuyCarIntentRightItemBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final LinearLayout rootView;
   /**
    * Not looked up by id: bind sets it from the same cast root as rootView, so this field and
    * getRoot return one object.
    */
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final TextView viewRightDesc;
   @NonNull
   public final TextView viewRightName;

   private ItemBuyCarIntentRightItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TextView viewRightDesc, @NonNull TextView viewRightName) {
      this.rootView = rootView;
      this.rootLayout = rootLayout;
      this.viewRightDesc = viewRightDesc;
      this.viewRightName = viewRightName;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemBuyCarIntentRightItemBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 5004961, new Class[]{LayoutInflater.class}, ItemBuyCarIntentRightItemBinding.class);
      if (proxyResult.isSupported) {
         return (ItemBuyCarIntentRightItemBinding)proxyResult.result;
      } else {
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static ItemBuyCarIntentRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, (Object)null, changeQuickRedirect, true, 5004962, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemBuyCarIntentRightItemBinding.class);
      if (proxyResult.isSupported) {
         return (ItemBuyCarIntentRightItemBinding)proxyResult.result;
      } else {
         // attachToRoot false keeps the returned view as the item root; when attachToParent is
         // true, parent must be non-null because addView is called on it directly.
         View root = inflater.inflate(R.layout.item_buy_car_intent_right_item, parent, false);
         if (attachToParent) {
            parent.addView(root);
         }

         return bind(root);
      }
   }

   @NonNull
   public static ItemBuyCarIntentRightItemBinding bind(@NonNull View rootView) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object)null, changeQuickRedirect, true, 5004963, new Class[]{View.class}, ItemBuyCarIntentRightItemBinding.class);
      if (proxyResult.isSupported) {
         return (ItemBuyCarIntentRightItemBinding)proxyResult.result;
      } else {
         // The root is cast once and reused, so no lookup for it can fail; a root that is not a
         // LinearLayout throws ClassCastException here.
         LinearLayout rootLayout = (LinearLayout)rootView;
         int id = R.id.viewRightDesc;
         TextView viewRightDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (viewRightDesc != null) {
            id = R.id.viewRightName;
            TextView viewRightName = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (viewRightName != null) {
               // rootLayout is passed twice: once as the binding root and once as the rootLayout
               // field.
               return new ItemBuyCarIntentRightItemBinding(rootLayout, rootLayout, viewRightDesc, viewRightName);
            }
         }

         // If viewRightDesc is missing, id is R.id.viewRightDesc; if only viewRightName is
         // missing, id has moved on to R.id.viewRightName, so the message names whichever lookup
         // failed first.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
