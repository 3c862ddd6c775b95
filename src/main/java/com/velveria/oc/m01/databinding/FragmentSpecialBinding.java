/*
 * Binds the fragment_special layout, a RelativeLayout root whose three required children are a
 * SeekBar, a WebView and an AmToolBar. Inflation runs from the one-argument inflate to the
 * three-argument inflate to bind, with the layout inflated unattached and added to the parent only
 * on request. bind resolves the children in the order seekbar, web view, title bar, and throws a
 * NullPointerException naming the first id it cannot find. Each static method returns a supported
 * PatchProxy result before running its own body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class FragmentSpecialBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final SeekBar specialSeekbar;
   /**
    * Held as a plain WebView reference; the binding does no configuration of it, so settings and
    * page loading are left to whoever uses the binding.
    */
   @NonNull
   public final WebView specialWebView;
   @NonNull
   public final AmToolBar titleBar;

   private FragmentSpecialBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar specialSeekbar, @NonNull WebView specialWebView, @NonNull AmToolBar titleBar) {
      this.rootView = rootView;
      this.specialSeekbar = specialSeekbar;
      this.specialWebView = specialWebView;
      this.titleBar = titleBar;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 5004883, new Class[]{LayoutInflater.class}, FragmentSpecialBinding.class);
      if (proxyResult.isSupported) {
         return (FragmentSpecialBinding)proxyResult.result;
      } else {
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, (Object)null, changeQuickRedirect, true, 5004884, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentSpecialBinding.class);
      if (proxyResult.isSupported) {
         return (FragmentSpecialBinding)proxyResult.result;
      } else {
         // Inflated with attachToRoot false; parent only provides layout parameters here, and
         // addView below performs any attach, failing with NullPointerException if parent is null.
         View root = inflater.inflate(R.layout.fragment_special, parent, false);
         if (attachToParent) {
            parent.addView(root);
         }

         return bind(root);
      }
   }

   @NonNull
   public static FragmentSpecialBinding bind(@NonNull View rootView) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object)null, changeQuickRedirect, true, 5004885, new Class[]{View.class}, FragmentSpecialBinding.class);
      if (proxyResult.isSupported) {
         return (FragmentSpecialBinding)proxyResult.result;
      } else {
         // id tracks the current lookup so that the failure path below can report which view was
         // missing.
         int id = R.id.special_seekbar;
         SeekBar specialSeekbar = (SeekBar)ViewBindings.findChildViewById(rootView, id);
         if (specialSeekbar != null) {
            id = R.id.special_webView;
            WebView specialWebView = (WebView)ViewBindings.findChildViewById(rootView, id);
            if (specialWebView != null) {
               id = R.id.title_bar;
               AmToolBar titleBar = (AmToolBar)ViewBindings.findChildViewById(rootView, id);
               if (titleBar != null) {
                  return new FragmentSpecialBinding((RelativeLayout)rootView, specialSeekbar, specialWebView, titleBar);
               }
            }
         }

         // Example: if the seekbar and web view are found but title_bar is not, id is
         // R.id.title_bar when control reaches here, and that name goes into the message.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
