/*
 * Gives typed access to the three text views of the layout_dingding_share_image layout, held under
 * a LinearLayout root. Both inflate overloads end in bind, which finds each text view by id and
 * builds the binding only when all three are present. Each static method first offers its call to
 * PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when isSupported is
 * set.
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

public final class DingdingShareImageBinding implements ViewBinding {
    /**
     * Shared redirect argument for the PatchProxy.proxy calls below; no code in this class sets
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView imageByte;

    @NonNull
    public final TextView imageLocalPath;

    @NonNull
    public final TextView imageUrl;

    /**
     * Private; bind calls it only after all three lookups succeed.
     */
    private DingdingShareImageBinding(@NonNull LinearLayout rootView, @NonNull TextView imageByte,
            @NonNull TextView imageLocalPath, @NonNull TextView imageUrl) {
        this.rootView = rootView;
        this.imageByte = imageByte;
        this.imageLocalPath = imageLocalPath;
        this.imageUrl = imageUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DingdingShareImageBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy reports isSupported, its result object is cast and returned, and the
        // delegation below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005631,
                new Class[]{LayoutInflater.class}, DingdingShareImageBinding.class);
        if (result.isSupported) {
            return (DingdingShareImageBinding) result.result;
        }
        // Uses a null parent and no attaching, so the root takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DingdingShareImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels as a Byte, 1 or 0, alongside a Class array that names
        // boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005632,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DingdingShareImageBinding.class);
        if (result.isSupported) {
            return (DingdingShareImageBinding) result.result;
        }
        // attachToRoot is false so inflate returns the layout root itself, the view bind expects.
        View root = inflater.inflate(R.layout.layout_dingding_share_image, parent, false);
        // addView on a null parent throws NullPointerException, so callers that pass true must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DingdingShareImageBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005633,
                new Class[]{View.class}, DingdingShareImageBinding.class);
        if (result.isSupported) {
            return (DingdingShareImageBinding) result.result;
        }
        // On a missing child view, id holds the id that is reported.
        int id;
        // Checks image_byte, image_local_path and image_url in that order; the first one not found
        // ends the block, and only that id is reported.
        missingId: {
            id = R.id.image_byte;
            TextView imageByte = ViewBindings.findChildViewById(rootView, id);
            if (imageByte == null) {
                break missingId;
            }

            id = R.id.image_local_path;
            TextView imageLocalPath = ViewBindings.findChildViewById(rootView, id);
            if (imageLocalPath == null) {
                break missingId;
            }

            id = R.id.image_url;
            TextView imageUrl = ViewBindings.findChildViewById(rootView, id);
            if (imageUrl == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new DingdingShareImageBinding((LinearLayout) rootView, imageByte, imageLocalPath,
                    imageUrl);
        }
        // The resource name of the missing id forms the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
