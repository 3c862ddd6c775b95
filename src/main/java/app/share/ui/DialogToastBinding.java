/*
 * Binds the toast dialog layout, a FrameLayout root holding one message TextView. The static
 * factories each check PatchProxy with changeQuickRedirect first and return its result when
 * supported. Otherwise inflate leads to inflateAndAttach, then to bind, which either returns a
 * complete binding or throws.
 */
package app.share.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.share.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogToastBinding implements ViewBinding {
	/**
	 * Static hook consulted by every factory before its normal body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvToastMsg;

    private DialogToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tvToastMsg) {
        this.rootView = rootView;
        this.tvToastMsg = tvToastMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018841, new Class[]{LayoutInflater.class}, DialogToastBinding.class);
        if(proxyResult.isSupported) {
             return (DialogToastBinding)proxyResult.result;
        } 
        // Delegates with a null parent and no attach, so the root stays detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogToastBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5018842, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogToastBinding.class);
        if(proxyResult.isSupported) {
             return (DialogToastBinding)proxyResult.result;
        } 
        // The layout is inflated with attachToRoot false, and attaching happens only through
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToastBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5018843, new Class[]{View.class}, DialogToastBinding.class);
        if(proxyResult.isSupported) {
             return (DialogToastBinding)proxyResult.result;
        } 
        int id;
// With a single required child, a missing tv_toast_msg breaks straight to the throw with id
// holding that id.
missingId: {
            id = R.id.tv_toast_msg;
            TextView tvToastMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvToastMsg == null) {
                break missingId;
            }

            // Casts the root to FrameLayout. A root of another class fails here with a
            // ClassCastException even when the child was found.
            return new DialogToastBinding((FrameLayout) rootView, tvToastMsg);
        }
        // getResourceName turns the numeric id into its resource name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
