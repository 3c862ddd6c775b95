/*
 * Binds the item_detail_suggestion layout, a LinearLayout root holding a nested LinearLayout and a
 * TextView, both required. The one-argument inflate calls the three-argument one with a null
 * parent and no attach; that form inflates unattached, adds the view to the parent on request, and
 * passes it to bind. bind looks up ll_related_widget and then tv_more, and returns the binding
 * only when both exist. Each static entry first returns a PatchProxy result when it is marked
 * supported.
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

public final class ItemDetailSuggestionBinding implements ViewBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final LinearLayout rootView;
   /**
    * Found by id among the root's children, not taken from the root itself, even though both are
    * LinearLayouts.
    */
   @NonNull
   public final LinearLayout llRelatedWidget;
   @NonNull
   public final TextView tvMore;

   private ItemDetailSuggestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRelatedWidget, @NonNull TextView tvMore) {
      this.rootView = rootView;
      this.llRelatedWidget = llRelatedWidget;
      this.tvMore = tvMore;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemDetailSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 5005037, new Class[]{LayoutInflater.class}, ItemDetailSuggestionBinding.class);
      if (proxyResult.isSupported) {
         return (ItemDetailSuggestionBinding)proxyResult.result;
      } else {
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static ItemDetailSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, (Object)null, changeQuickRedirect, true, 5005038, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDetailSuggestionBinding.class);
      if (proxyResult.isSupported) {
         return (ItemDetailSuggestionBinding)proxyResult.result;
      } else {
         // The root comes back unattached; addView below attaches it and needs a non-null parent
         // when attachToParent is true.
         View root = inflater.inflate(R.layout.item_detail_suggestion, parent, false);
         if (attachToParent) {
            parent.addView(root);
         }

         return bind(root);
      }
   }

   @NonNull
   public static ItemDetailSuggestionBinding bind(@NonNull View rootView) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object)null, changeQuickRedirect, true, 5005039, new Class[]{View.class}, ItemDetailSuggestionBinding.class);
      if (proxyResult.isSupported) {
         return (ItemDetailSuggestionBinding)proxyResult.result;
      } else {
         // Lookup order decides which id is reported when several views are missing, because
         // ll_related_widget is checked first.
         int id = R.id.ll_related_widget;
         LinearLayout llRelatedWidget = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (llRelatedWidget != null) {
            id = R.id.tv_more;
            TextView tvMore = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvMore != null) {
               return new ItemDetailSuggestionBinding((LinearLayout)rootView, llRelatedWidget, tvMore);
            }
         }

         // Reached when either lookup returned null; id names the first one that failed, turned
         // into its full resource name for the message.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
