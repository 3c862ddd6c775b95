/*
 * Binds the header_offline_pay layout. It holds only its LinearLayout root and exposes no child
 * views, so bind just checks the view for null and casts it. The inflate overloads and bind each
 * try PatchProxy.proxy first and return that result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;

public final class OfflinePayHeaderBinding implements ViewBinding {
   /**
    * Passed to each PatchProxy.proxy call below; it is public and static, so code outside this
    * class can assign it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final LinearLayout rootView;

   /**
    * Private; bind is the only place that calls it.
    */
   private OfflinePayHeaderBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static OfflinePayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004898, new Class[]{LayoutInflater.class}, OfflinePayHeaderBinding.class);
      if (proxyResult.isSupported) {
         return (OfflinePayHeaderBinding) proxyResult.result;
      }
      // Uses a null parent and false, so the root is not attached anywhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OfflinePayHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004899, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, OfflinePayHeaderBinding.class);
      if (proxyResult.isSupported) {
         return (OfflinePayHeaderBinding) proxyResult.result;
      }
      // Inflates detached; with attachToParent true, parent must be non-null because addView is
      // called on it next.
      View root = inflater.inflate(R.layout.header_offline_pay, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OfflinePayHeaderBinding bind(@NonNull View rootView) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004900, new Class[]{View.class}, OfflinePayHeaderBinding.class);
      if (proxyResult.isSupported) {
         return (OfflinePayHeaderBinding) proxyResult.result;
      }
      // With no child lookups to fail, this check is what rejects a null view; without it the cast
      // would pass null through and the binding would hold a null root.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The cast throws ClassCastException if the view is not a LinearLayout.
      return new OfflinePayHeaderBinding((LinearLayout) rootView);
   }
}
