/*
 * Binds the content_gift_product layout: a LinearLayout root with seven required child views, each
 * exposed as a final field. inflate(inflater) forwards to inflate(inflater, null, false), which
 * inflates the layout detached, optionally adds the root to parent, and then calls bind. bind
 * looks up the children in a fixed order inside a labeled block. The first lookup that returns
 * null breaks out with id still holding that child's id, and the code after the block throws a
 * NullPointerException naming it. Each static method first offers its call to PatchProxy and
 * returns that result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftProductBinding implements ViewBinding {
   /**
    * Passed to every PatchProxy.proxy call in this class; it is public and static, so code outside
    * the class can set it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final UniversalView ivProduct;

   @NonNull
   public final RCRelativeLayout rlOnePicRoot;

   @NonNull
   public final TextView tvFullInfo;

   @NonNull
   public final TextView tvProductName;

   @NonNull
   public final TextView tvProductNum;

   @NonNull
   public final TextView tvProductPrice;

   @NonNull
   public final TextView tvProductSku;

   /**
    * Private, so bind is the only way to construct an instance, and every argument has already
    * passed a null check.
    */
   private GiftProductBinding(@NonNull LinearLayout rootView, @NonNull UniversalView ivProduct,
       @NonNull RCRelativeLayout rlOnePicRoot, @NonNull TextView tvFullInfo,
       @NonNull TextView tvProductName, @NonNull TextView tvProductNum,
       @NonNull TextView tvProductPrice, @NonNull TextView tvProductSku) {
      this.rootView = rootView;
      this.ivProduct = ivProduct;
      this.rlOnePicRoot = rlOnePicRoot;
      this.tvFullInfo = tvFullInfo;
      this.tvProductName = tvProductName;
      this.tvProductNum = tvProductNum;
      this.tvProductPrice = tvProductPrice;
      this.tvProductSku = tvProductSku;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static GiftProductBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004742, new Class[]{LayoutInflater.class}, GiftProductBinding.class);
      if (proxyResult.isSupported) {
         return (GiftProductBinding) proxyResult.result;
      }
      // Delegates with a null parent and false, so the root comes back unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GiftProductBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {

      // attachToParent is boxed as a Byte, 1 or 0, for the argument array, while boolean.class
      // stays in the type array.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004743, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, GiftProductBinding.class);
      if (proxyResult.isSupported) {
         return (GiftProductBinding) proxyResult.result;
      }
      // attachToRoot is always false here; attaching happens only through the explicit addView
      // below, which requires a non-null parent.
      View root = inflater.inflate(R.layout.content_gift_product, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GiftProductBinding bind(@NonNull View rootView) {

      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004744, new Class[]{View.class}, GiftProductBinding.class);
      if (proxyResult.isSupported) {
         return (GiftProductBinding) proxyResult.result;
      }
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // Control leaves this block normally only through the return at its end, so the throw after
      // it runs only after a break.
      missingId: {
        // Example: if iv_product and rl_one_pic_root are found but tv_full_info is not, the break
        // happens while id equals R.id.tv_full_info, and that resource name appears in the
        // exception.
        id = R.id.iv_product;
        UniversalView ivProduct = ViewBindings.findChildViewById(rootView, id);
        if (ivProduct == null) {
          break missingId;
        }

        id = R.id.rl_one_pic_root;
        RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
        if (rlOnePicRoot == null) {
          break missingId;
        }

        id = R.id.tv_full_info;
        TextView tvFullInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvFullInfo == null) {
          break missingId;
        }

        id = R.id.tv_product_name;
        TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
        if (tvProductName == null) {
          break missingId;
        }

        id = R.id.tv_product_num;
        TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
        if (tvProductNum == null) {
          break missingId;
        }

        id = R.id.tv_product_price;
        TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvProductPrice == null) {
          break missingId;
        }

        id = R.id.tv_product_sku;
        TextView tvProductSku = ViewBindings.findChildViewById(rootView, id);
        if (tvProductSku == null) {
          break missingId;
        }

        // Assumes the layout root is a LinearLayout; any other view type throws ClassCastException
        // here.
        return new GiftProductBinding((LinearLayout) rootView, ivProduct, rlOnePicRoot, tvFullInfo,
            tvProductName, tvProductNum, tvProductPrice, tvProductSku);
      }
      // id is the value set just before the failed lookup, so the message names only the first
      // missing child, even if several are missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
