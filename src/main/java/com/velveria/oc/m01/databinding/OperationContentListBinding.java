/*
 * Binds the community_delegate_operation_content_list layout: a LinearLayout root with three
 * required children, an OperationCommonTitle, a plain View and a RecyclerView, exposed as final
 * fields. inflate(inflater) calls inflate(inflater, null, false), which inflates detached, adds
 * the root to parent only when asked, and then calls bind. bind finds the children in order inside
 * a labeled block and breaks out at the first missing one. It then throws a NullPointerException
 * naming that id. Every static method first tries PatchProxy.proxy and returns that result when
 * isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OperationContentListBinding implements ViewBinding {
   /**
    * Used in every PatchProxy.proxy call in this class; it is public and static, so code outside
    * the class can set it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final OperationCommonTitle commonTitle;

   @NonNull
   public final View operationSpace;

   @NonNull
   public final RecyclerView rclContent;

   /**
    * Private, so instances exist only through bind, after all three lookups have succeeded.
    */
   private OperationContentListBinding(@NonNull LinearLayout rootView,
       @NonNull OperationCommonTitle commonTitle, @NonNull View operationSpace,
       @NonNull RecyclerView rclContent) {
      this.rootView = rootView;
      this.commonTitle = commonTitle;
      this.operationSpace = operationSpace;
      this.rclContent = rclContent;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static OperationContentListBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004664, new Class[]{LayoutInflater.class}, OperationContentListBinding.class);
      if (proxyResult.isSupported) {
         return (OperationContentListBinding) proxyResult.result;
      }
      // Delegates with a null parent and false, so the returned root has no parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OperationContentListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {

      // attachToParent travels in the argument array as a Byte, 1 or 0, while the type array lists
      // boolean.class.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004665, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, OperationContentListBinding.class);
      if (proxyResult.isSupported) {
         return (OperationContentListBinding) proxyResult.result;
      }
      // attachToRoot is false, so attaching happens only in the explicit addView below, which
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.community_delegate_operation_content_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OperationContentListBinding bind(@NonNull View rootView) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004666, new Class[]{View.class}, OperationContentListBinding.class);
      if (proxyResult.isSupported) {
         return (OperationContentListBinding) proxyResult.result;
      }
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // The return at the end of the block is its only normal exit, so the code after the block
      // runs only after a break.
      missingId: {
        // Example: if commonTitle resolves but operationSpace does not, id equals
        // R.id.operationSpace at the break, and that name is the one reported.
        id = R.id.commonTitle;
        OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
        if (commonTitle == null) {
          break missingId;
        }

        id = R.id.operationSpace;
        // Typed as plain View, so any view with this id is accepted.
        View operationSpace = ViewBindings.findChildViewById(rootView, id);
        if (operationSpace == null) {
          break missingId;
        }

        id = R.id.rcl_content;
        RecyclerView rclContent = ViewBindings.findChildViewById(rootView, id);
        if (rclContent == null) {
          break missingId;
        }

        // Assumes the root is a LinearLayout; any other type throws ClassCastException.
        return new OperationContentListBinding((LinearLayout) rootView, commonTitle, operationSpace,
            rclContent);
      }
      // Only the first missing child is named, because id stops changing at the first break.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
