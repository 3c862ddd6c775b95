/*
 * Binds a tab item layout whose root is a TabItemLayout, exposing an icon frame, an icon font
 * image, a red point view, and count and title texts. bind finds the five children by id in order
 * and builds the binding once all are present; otherwise it throws with the first missing id.
 * inflate goes through inflateWithParent, which inflates the layout and passes it to bind. Each
 * public static method asks PatchProxy first and returns its result when that result is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.TabItemLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTabLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final FrameLayout flIcon;
    @NonNull
    public final IconFontImageView ivIcon;
    /**
     * Kept as a plain View because bind does not cast it, so any view type with this id is
     * accepted.
     */
    @NonNull
    public final View redPoint;
    @NonNull
    private final TabItemLayout root;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;

    private ItemTabLayoutBinding(@NonNull TabItemLayout rootView, @NonNull FrameLayout flIcon, @NonNull IconFontImageView ivIcon, @NonNull View redPoint, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.flIcon = flIcon;
        this.ivIcon = ivIcon;
        this.redPoint = redPoint;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemTabLayoutBinding bind(@NonNull View rootView) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005443, new Class[]{View.class}, ItemTabLayoutBinding.class);
        if (result.isSupported) {
            return (ItemTabLayoutBinding) result.result;
        }
        // The order is icon frame, icon, red point, count and title. id tracks the current lookup,
        // so a missing title, for example, leaves id at R.id.tv_title for the message.
        int id = R.id.fl_icon;
        FrameLayout flIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flIcon != null) {
            id = R.id.iv_icon;
            IconFontImageView ivIcon = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.red_point;
                View redPoint = ViewBindings.findChildViewById(rootView, id);
                if (redPoint != null) {
                    id = R.id.tv_count;
                    TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCount != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The root is cast to TabItemLayout only here, after every child is
                            // found, and any other root type throws ClassCastException.
                            return new ItemTabLayoutBinding((TabItemLayout) rootView, flIcon, ivIcon, redPoint, tvCount, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005441, new Class[]{LayoutInflater.class}, ItemTabLayoutBinding.class);
        if (result.isSupported) {
            return (ItemTabLayoutBinding) result.result;
        }
        // Passes no parent and no attach.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemTabLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // An installed hot-fix patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005442, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTabLayoutBinding.class);
        if (result.isSupported) {
            return (ItemTabLayoutBinding) result.result;
        }
        // With attachToRoot false, parent only supplies layout params. The next step attaches the
        // view on request and needs a non-null parent then.
        View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the TabItemLayout that was passed to bind.
     */
    @Override
    @NonNull
    public TabItemLayout getRoot() {
        return this.root;
    }
}
