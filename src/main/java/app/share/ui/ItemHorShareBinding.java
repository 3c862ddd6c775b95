/*
 * Binds a single horizontal share item row, a LinearLayout root with an image and a text label.
 * Each static factory first gives PatchProxy, through the shared changeQuickRedirect, a chance to
 * supply the result. Otherwise inflate calls inflateAndAttach, which inflates the row and hands it
 * to bind. bind looks up both children by id and throws if either is absent.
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

public final class ItemHorShareBinding implements ViewBinding {
	/**
	 * Static hook read by all factories. A supported proxy result short-circuits the method.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvText;

    private ItemHorShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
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
    public static ItemHorShareBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018844, new Class[]{LayoutInflater.class}, ItemHorShareBinding.class);
        if(proxyResult.isSupported) {
             return (ItemHorShareBinding)proxyResult.result;
        } 
        // Uses a null parent, so the row is inflated without container layout params and not
        // attached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ItemHorShareBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag travels to the proxy as byte 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5018845, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemHorShareBinding.class);
        if(proxyResult.isSupported) {
             return (ItemHorShareBinding)proxyResult.result;
        } 
        // The parent is handed to inflate, but attachToRoot is false; the row is attached only by
        // the explicit addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_hor_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHorShareBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5018846, new Class[]{View.class}, ItemHorShareBinding.class);
        if(proxyResult.isSupported) {
             return (ItemHorShareBinding)proxyResult.result;
        } 
        int id;
// Lookup order is iv_img then tv_text. If iv_img is missing, tv_text is never searched and the
// error names iv_img.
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

            // The root is cast to LinearLayout here. A root of another type throws
            // ClassCastException instead of the missing-view message.
            return new ItemHorShareBinding((LinearLayout) rootView, ivImg, tvText);
        }
        // Reached only by a break, when id holds the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
