/*
 * Binds a single vertical share item row, a LinearLayout root with an image and a text label.
 * Every static factory offers the call to PatchProxy with changeQuickRedirect first and returns
 * the proxied result when it is supported. Otherwise inflate goes through inflateAndAttach to
 * bind, which requires both children and throws when one is absent.
 */
package app.share.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.share.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemVerShareBinding implements ViewBinding {
	/**
	 * Shared static hook. Each factory checks it through PatchProxy before running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvText;

    private ItemVerShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVerShareBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018847, new Class[]{LayoutInflater.class}, ItemVerShareBinding.class);
        if(proxyResult.isSupported) {
             return (ItemVerShareBinding)proxyResult.result;
        } 
        // Inflates with no parent and no attach by delegating to inflateAndAttach.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ItemVerShareBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5018848, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemVerShareBinding.class);
        if(proxyResult.isSupported) {
             return (ItemVerShareBinding)proxyResult.result;
        } 
        // attachToRoot is false in the inflate call, so attachment happens only through the
        // addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ver_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVerShareBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5018849, new Class[]{View.class}, ItemVerShareBinding.class);
        if(proxyResult.isSupported) {
             return (ItemVerShareBinding)proxyResult.result;
        } 
        int id;
// A lookup that returns null breaks out with id still set to that child. iv_img is tried before
// tv_text, so with both missing the message names iv_img.
missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after both children are found. A root of another
            // class throws ClassCastException at this point.
            return new ItemVerShareBinding((LinearLayout) rootView, ivImg, tvText);
        }
        // The numeric id left by the failing lookup is resolved to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
