/*
 * Binds the item_detail_text layout, a LinearLayout root holding one DragTextView, to a typed
 * field. inflate and inflateAttached inflate the layout and pass the root to bind. bind looks up
 * tv_body and throws if it is absent. Each static method first offers its call to PatchProxy.proxy
 * and uses the proxy's result when result.isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.view.DragTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailTextBinding implements ViewBinding {

    /**
     * Passed into each PatchProxy.proxy call; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The single child this class exposes; bind guarantees it is non-null.
     */
    @NonNull
    public final DragTextView tvBody;

    private ItemDetailTextBinding(@NonNull LinearLayout rootView, @NonNull DragTextView tvBody) {
        this.rootView = rootView;
        this.tvBody = tvBody;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy does not handle the call, the default path inflates with no parent and no
        // attaching.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5005040, new Class[]{LayoutInflater.class},
                ItemDetailTextBinding.class);
        if (result.isSupported) {
            return (ItemDetailTextBinding) result.result;
        }
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemDetailTextBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(
                        (byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true,
                5005041, new Class[]{LayoutInflater.class, ViewGroup.class,
                        boolean.class},
                ItemDetailTextBinding.class);
        if (result.isSupported) {
            return (ItemDetailTextBinding) result.result;
        }
        // Inflation never attaches, so a null parent is fine here; attaching happens only in the
        // next step.
        View root = inflater.inflate(R.layout.item_detail_text, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailTextBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5005042, new Class[]{View.class},
                ItemDetailTextBinding.class);
        if (result.isSupported) {
            return (ItemDetailTextBinding) result.result;
        }
        // Keeps the id of the lookup in progress, so the message below names it.
        int id;
        missingId:
        {
            id = R.id.tv_body;
            // Searches below the root and returns null when no descendant has this id; a view of
            // another class with this id fails the cast.
            DragTextView tvBody = ViewBindings.findChildViewById(rootView, id);
            if (tvBody == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other type throws
            // ClassCastException.
            return new ItemDetailTextBinding((LinearLayout) rootView, tvBody);
        }
        // With one lookup, the only id that can reach here is R.id.tv_body; it is resolved to its
        // resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
