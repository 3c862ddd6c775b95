/*
 * Binds the packed-product row from item_packed_product: the product image, an RCRelativeLayout
 * container, and the text views tv_gift_title, tv_product_name, tv_product_num, tv_product_price
 * and tv_product_sku. inflate and inflateWithParent inflate the layout and end in bind, which
 * checks seven child IDs in order and throws on the first that is missing. contentLayout and the
 * private root are the same LinearLayout, the root view itself. Every static method returns a
 * supported PatchProxy.proxy result in place of its own work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PackedProductItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    /**
     * Holds the same object as root, assigned from the same argument in bind, so changes through
     * either reference affect one view.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RCRelativeLayout onePicRoot;
    @NonNull
    public final UniversalView productImage;
    @NonNull
    public final TextView giftTitle;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productNum;
    @NonNull
    public final TextView productPrice;
    @NonNull
    public final TextView productSku;

    private PackedProductItemBinding(@NonNull LinearLayout rootView, @NonNull UniversalView ivProduct,
                                     @NonNull LinearLayout llContent, @NonNull RCRelativeLayout rlOnePicRoot,
                                     @NonNull TextView tvGiftTitle, @NonNull TextView tvProductName,
                                     @NonNull TextView tvProductNum, @NonNull TextView tvProductPrice,
                                     @NonNull TextView tvProductSku) {
        this.root = rootView;
        this.productImage = ivProduct;
        this.contentLayout = llContent;
        this.onePicRoot = rlOnePicRoot;
        this.giftTitle = tvGiftTitle;
        this.productName = tvProductName;
        this.productNum = tvProductNum;
        this.productPrice = tvProductPrice;
        this.productSku = tvProductSku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PackedProductItemBinding bind(@NonNull View rootView) {
        // A supported proxy result is returned as is, skipping all seven lookups.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005252, new Class[]{View.class}, PackedProductItemBinding.class);
        if (proxy.isSupported) {
            return (PackedProductItemBinding) proxy.result;
        }
        int id;
        // id is updated before each lookup so that, on a null, the break leaves it pointing at the
        // missing view. The order is iv_product, rl_one_pic_root, tv_gift_title, tv_product_name,
        // tv_product_num, tv_product_price, tv_product_sku.
        missingId: {
            id = R.id.iv_product;
            UniversalView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct != null) {
                // The root itself serves as the content layout. This cast runs only after
                // iv_product is found, so a missing iv_product is reported before a wrong root
                // type can throw ClassCastException.
                LinearLayout llContent = (LinearLayout) rootView;
                id = R.id.rl_one_pic_root;
                RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
                if (rlOnePicRoot != null) {
                    id = R.id.tv_gift_title;
                    TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvGiftTitle != null) {
                        id = R.id.tv_product_name;
                        TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
                        if (tvProductName != null) {
                            id = R.id.tv_product_num;
                            TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
                            if (tvProductNum != null) {
                                id = R.id.tv_product_price;
                                TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
                                if (tvProductPrice != null) {
                                    id = R.id.tv_product_sku;
                                    TextView tvProductSku = ViewBindings.findChildViewById(rootView, id);
                                    if (tvProductSku != null) {
                                        // llContent is passed twice, once as root and once as
                                        // contentLayout.
                                        return new PackedProductItemBinding(llContent, ivProduct, llContent,
                                                rlOnePicRoot, tvGiftTitle, tvProductName, tvProductNum,
                                                tvProductPrice, tvProductSku);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if only tv_product_price is missing, the five earlier lookups succeed, id
        // is R.id.tv_product_price, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PackedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005250, new Class[]{LayoutInflater.class}, PackedProductItemBinding.class);
        if (proxy.isSupported) {
            return (PackedProductItemBinding) proxy.result;
        }
        // Inflates with no parent, so the root's XML layout parameters have no container to be
        // resolved against and nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PackedProductItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is carried in the argument array as a Byte of 1 or 0, matching the Boolean.TYPE
        // slot in the type array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005251, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PackedProductItemBinding.class);
        if (proxy.isSupported) {
            return (PackedProductItemBinding) proxy.result;
        }
        // parent only supplies layout params here; attachment is the separate addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_packed_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
