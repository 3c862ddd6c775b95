/*
 * Wraps the item_car_number layout, a FrameLayout root holding one required TextView, and exposes
 * that TextView as a final field. Both inflate overloads end in bind, which finds the child by id,
 * throws a NullPointerException naming any missing id, and casts the root to FrameLayout. Each
 * static entry first hands its arguments to PatchProxy.proxy and returns that result instead
 * whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarNumberItemBinding implements ViewBinding {
   /**
    * Passed into each PatchProxy.proxy call below; it is public and static, so code outside this
    * class can set it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final TextView tvCarNumber;

   /**
    * Private, so instances come only from bind, which passes views it has already checked for
    * null.
    */
   private CarNumberItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCarNumbr) {
      this.rootView = rootView;
      this.tvCarNumber = tvCarNumbr;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CarNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004976, new Class[]{LayoutInflater.class}, CarNumberItemBinding.class);
      if (proxyResult.isSupported) {
         return (CarNumberItemBinding) proxyResult.result;
      }
      // Passes a null parent and false, so the returned root is not attached to any view group.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CarNumberItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {

      // The boolean goes into the argument array as a Byte, 1 for true and 0 for false, while the
      // Class array still lists boolean.class.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004977, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CarNumberItemBinding.class);
      if (proxyResult.isSupported) {
         return (CarNumberItemBinding) proxyResult.result;
      }
      // Inflates with attachToRoot false and adds the root explicitly below, so attachToParent
      // true needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.item_car_number, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CarNumberItemBinding bind(@NonNull View rootView) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004978, new Class[]{View.class}, CarNumberItemBinding.class);
      if (proxyResult.isSupported) {
         return (CarNumberItemBinding) proxyResult.result;
      }
      // The id is kept in a local so that getResourceName can turn it into a readable name for the
      // error message.
      int id = R.id.tv_car_numbr;
        TextView tvCarNumbr = ViewBindings.findChildViewById(rootView, id);
        if (tvCarNumbr == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout.
      return new CarNumberItemBinding((FrameLayout) rootView, tvCarNumbr);
   }
}
