/*
 * Binds the item_list_gift_view layout, rooted at a FrameLayout, to typed fields for a rounded
 * container, four text views and an image view. inflate inflates the layout, attaches it only if
 * asked, then calls bind. bind takes the root as llRoot, looks up six children by ID in order, and
 * throws with the name of the first one absent. Each public static method first hands its call to
 * PatchProxy.proxy and returns that result when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListGiftViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated layout, returned by getRoot and also stored as llRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind casts the root instead of searching for an ID, so llRoot and
     * getRoot() are one FrameLayout.
     */
    @NonNull
    public final FrameLayout llRoot;

    @NonNull
    public final RCRelativeLayout rlOnePicRoot;

    @NonNull
    public final TextView tvGiftTitle;

    @NonNull
    public final TextView tvGiftTypeName;

    @NonNull
    public final TextView tvPrices;

    @NonNull
    public final TextView tvQuantity;

    /**
     * Typed as UniversalView; a child with the ID uv_gift_image that has another class fails the
     * cast in bind rather than counting as missing.
     */
    @NonNull
    public final UniversalView uvGiftImage;

    /**
     * Private; instances come only from bind, after every lookup has returned non-null.
     */
    private ItemListGiftViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llRoot,
            @NonNull RCRelativeLayout rlOnePicRoot, @NonNull TextView tvGiftTitle,
            @NonNull TextView tvGiftTypeName, @NonNull TextView tvPrices,
            @NonNull TextView tvQuantity, @NonNull UniversalView uvGiftImage) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.rlOnePicRoot = rlOnePicRoot;
        this.tvGiftTitle = tvGiftTitle;
        this.tvGiftTypeName = tvGiftTypeName;
        this.tvPrices = tvPrices;
        this.tvQuantity = tvQuantity;
        this.uvGiftImage = uvGiftImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is cast and returned; otherwise the call falls through to the
        // three-argument inflate with no parent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005112, new Class[]{LayoutInflater.class}, ItemListGiftViewBinding.class);
        if (result.isSupported) {
            return (ItemListGiftViewBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListGiftViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005113, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListGiftViewBinding.class);
        if (result.isSupported) {
            return (ItemListGiftViewBinding) result.result;
        }
        // With attachToRoot false the returned view is the layout root, which bind requires;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_list_gift_view, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListGiftViewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005114, new Class[]{View.class}, ItemListGiftViewBinding.class);
        if (result.isSupported) {
            return (ItemListGiftViewBinding) result.result;
        }
        // Stops at the first missing view; id then holds the ID that is reported.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before any missing ID can be reported.
            FrameLayout llRoot = (FrameLayout) rootView;

            id = R.id.rl_one_pic_root;
            // findChildViewById returns null when no view below rootView has the ID, and the check
            // turns that into a break. The target type comes from the assignment.
            RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlOnePicRoot == null) {
                break missingId;
            }

            id = R.id.tv_gift_title;
            TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTitle == null) {
                break missingId;
            }

            id = R.id.tv_gift_type_name;
            TextView tvGiftTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftTypeName == null) {
                break missingId;
            }

            id = R.id.tv_prices;
            TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
            if (tvPrices == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // For example, if everything up to tv_quantity is present but uv_gift_image is not, id
            // holds R.id.uv_gift_image at the break and the error names it.
            id = R.id.uv_gift_image;
            UniversalView uvGiftImage = ViewBindings.findChildViewById(rootView, id);
            if (uvGiftImage == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root appears twice, as rootView and
            // as llRoot.
            return new ItemListGiftViewBinding((FrameLayout) rootView, llRoot, rlOnePicRoot,
                    tvGiftTitle, tvGiftTypeName, tvPrices, tvQuantity, uvGiftImage);
        }
        // Resolves the integer ID to its package:type/entry name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
