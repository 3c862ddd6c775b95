/*
 * Binds the dialog_dvr_fail layout, whose LinearLayout root holds one required Button exposed as
 * dvrFailKnow. The one-argument inflate passes a null parent and no attach to the three-argument
 * form, which inflates, attaches only on request and calls bind; bind throws if the button is
 * absent. Every static entry point first asks PatchProxy and returns its result when it is marked
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogDvrFailBinding implements ViewBinding {
   /**
    * Shared static value passed to each PatchProxy.proxy call below; this class never assigns it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final Button dvrFailKnow;

   private DialogDvrFailBinding(@NonNull LinearLayout rootView, @NonNull Button dvrFailKnow) {
      this.rootView = rootView;
      this.dvrFailKnow = dvrFailKnow;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogDvrFailBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, (Object)null, changeQuickRedirect, true, 5004805, new Class[]{LayoutInflater.class}, DialogDvrFailBinding.class);
      if (proxyResult.isSupported) {
         return (DialogDvrFailBinding)proxyResult.result;
      } else {
         return inflate(inflater, (ViewGroup)null, false);
      }
   }

   @NonNull
   public static DialogDvrFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, (Object)null, changeQuickRedirect, true, 5004806, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogDvrFailBinding.class);
      if (proxyResult.isSupported) {
         return (DialogDvrFailBinding)proxyResult.result;
      } else {
         // attachToRoot is always false here; any attach happens below through addView, which
         // throws if attachToParent is true and parent is null.
         View root = inflater.inflate(R.layout.dialog_dvr_fail, parent, false);
         if (attachToParent) {
            parent.addView(root);
         }

         return bind(root);
      }
   }

   @NonNull
   public static DialogDvrFailBinding bind(@NonNull View rootView) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, (Object)null, changeQuickRedirect, true, 5004807, new Class[]{View.class}, DialogDvrFailBinding.class);
      if (proxyResult.isSupported) {
         return (DialogDvrFailBinding)proxyResult.result;
      } else {
         int id = R.id.dvr_fail_know;
         Button dvrFailKnow = (Button)ViewBindings.findChildViewById(rootView, id);
         // Only one child is required, so this single null check decides between the exception
         // naming dvr_fail_know and a finished binding.
         if (dvrFailKnow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         } else {
            // The cast requires the layout root to be a LinearLayout, or bind fails with
            // ClassCastException.
            return new DialogDvrFailBinding((LinearLayout)rootView, dvrFailKnow);
         }
      }
   }
}
