/*
 * Binds the aloading_empty_view layout: a NestedScrollView root with five required children (an
 * ImageView, a LinearLayout, two TextViews and a plain View) exposed as final fields. Both inflate
 * overloads end in bind. bind resolves the children in order inside a labeled block and breaks out
 * at the first one not found, then throws a NullPointerException with that id's resource name.
 * Each static method first tries PatchProxy.proxy and returns that result when isSupported is
 * true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingEmptyViewBinding implements ViewBinding {
   /**
    * Handed to each PatchProxy.proxy call in this class; it is public and static, so other code
    * can assign it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final ImageView ivEmpty;

   @NonNull
   public final LinearLayout llEmptyRetry;

   @NonNull
   public final TextView tvEmpty;

   @NonNull
   public final TextView tvEmptyPlaceHolder;

   @NonNull
   public final View viewEmptyLoading;

   /**
    * Private; bind calls it only after every child lookup has returned a non-null view.
    */
   private LoadingEmptyViewBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivEmpty,
       @NonNull LinearLayout llEmptyRetry, @NonNull TextView tvEmpty,
       @NonNull TextView tvEmptyPlaceHolder, @NonNull View viewEmptyLoading) {
      this.rootView = rootView;
      this.ivEmpty = ivEmpty;
      this.llEmptyRetry = llEmptyRetry;
      this.tvEmpty = tvEmpty;
      this.tvEmptyPlaceHolder = tvEmptyPlaceHolder;
      this.viewEmptyLoading = viewEmptyLoading;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static LoadingEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004588, new Class[]{LayoutInflater.class}, LoadingEmptyViewBinding.class);
      if (proxyResult.isSupported) {
         return (LoadingEmptyViewBinding) proxyResult.result;
      }
      // Forwards with no parent and attachToParent false, so the root is returned detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoadingEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {

      // The boolean argument is boxed as a Byte, 1 or 0, inside the argument array.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004589, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LoadingEmptyViewBinding.class);
      if (proxyResult.isSupported) {
         return (LoadingEmptyViewBinding) proxyResult.result;
      }
      // Always inflates with attachToRoot false. Attaching is done only by the addView below, so
      // passing true with a null parent fails there.
      View root = inflater.inflate(R.layout.aloading_empty_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LoadingEmptyViewBinding bind(@NonNull View rootView) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004590, new Class[]{View.class}, LoadingEmptyViewBinding.class);
      if (proxyResult.isSupported) {
         return (LoadingEmptyViewBinding) proxyResult.result;
      }
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // The return at the block's end is the only normal way out, so falling past the block means
      // a lookup failed.
      missingId: {
         // Example: if iv_empty and ll_empty_retry resolve but tv_empty does not, id is
         // R.id.tv_empty at the break, and that name is reported.
         id = R.id.iv_empty;
        ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
        if (ivEmpty == null) {
          break missingId;
        }

        id = R.id.ll_empty_retry;
        LinearLayout llEmptyRetry = ViewBindings.findChildViewById(rootView, id);
        if (llEmptyRetry == null) {
          break missingId;
        }

        id = R.id.tv_empty;
        TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
        if (tvEmpty == null) {
          break missingId;
        }

        id = R.id.tv_empty_place_holder;
        TextView tvEmptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyPlaceHolder == null) {
          break missingId;
        }

        id = R.id.view_empty_loading;
        // The field is typed as plain View, so a view of any class with this id satisfies the
        // lookup.
        View viewEmptyLoading = ViewBindings.findChildViewById(rootView, id);
        if (viewEmptyLoading == null) {
          break missingId;
        }

        // The cast requires the layout root to be a NestedScrollView; any other type throws
        // ClassCastException.
        return new LoadingEmptyViewBinding((NestedScrollView) rootView, ivEmpty, llEmptyRetry, tvEmpty,
            tvEmptyPlaceHolder, viewEmptyLoading);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
