/*
 * Binds the view tree of layout_time_dialog, a FrameLayout root, to a wheel container, two
 * WheelView pickers and four text views. inflate creates the tree and passes it to bind, which
 * checks the seven children in a fixed order and throws naming the first missing id. Each static
 * method first calls PatchProxy.proxy and, if the result is supported, returns it instead of doing
 * the work.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.wx.wheelview.widget.WheelView;

public final class TimeDialogBinding implements ViewBinding {
    /**
     * This is given as the redirect argument to every PatchProxy.proxy call in this class and is
     * not assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llWheel;

    /**
     * mainWheelview and subWheelview are both WheelView instances from the imported wheel widget,
     * bound from separate ids.
     */
    @NonNull
    public final WheelView mainWheelview;

    @NonNull
    public final WheelView subWheelview;

    /**
     * The four TextView fields are filled only by bind, after their lookups succeed.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * This is private; bind is the only caller, and it passes only views already checked non-null.
     */
    private TimeDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llWheel,
            @NonNull WheelView mainWheelview, @NonNull WheelView subWheelview,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llWheel = llWheel;
        this.mainWheelview = mainWheelview;
        this.subWheelview = subWheelview;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeDialogBinding bind(@NonNull View rootView) {
        // A supported result bypasses all seven lookups and the root cast.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005810, new Class[]{View.class}, TimeDialogBinding.class);
        if (proxy.isSupported) {
            return (TimeDialogBinding) proxy.result;
        }
        int id;
        // Each lookup runs only if the previous one succeeded, and id is set just before it. For
        // example, if ll_wheel through tv_confirm resolve but tv_hint does not, tv_title is never
        // searched and the exception names tv_hint.
        id = R.id.ll_wheel;
        LinearLayout llWheel = ViewBindings.findChildViewById(rootView, id);
        if (llWheel != null) {
            id = R.id.main_wheelview;
            WheelView mainWheelview = ViewBindings.findChildViewById(rootView, id);
            if (mainWheelview != null) {
                id = R.id.sub_wheelview;
                // findChildViewById's generic result is cast on assignment, so sub_wheelview must
                // be a WheelView in the layout or a ClassCastException follows.
                WheelView subWheelview = ViewBindings.findChildViewById(rootView, id);
                if (subWheelview != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                    if (tvCancel != null) {
                        id = R.id.tv_confirm;
                        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                        if (tvConfirm != null) {
                            id = R.id.tv_hint;
                            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
                            if (tvHint != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // rootView must itself be a FrameLayout; otherwise this cast
                                    // throws ClassCastException after all children were found.
                                    return new TimeDialogBinding((FrameLayout) rootView, llWheel, mainWheelview, subWheelview,
                                            tvCancel, tvConfirm, tvHint, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005808, new Class[]{LayoutInflater.class}, TimeDialogBinding.class);
        if (proxy.isSupported) {
            return (TimeDialogBinding) proxy.result;
        }
        // This delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005809, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TimeDialogBinding.class);
        if (proxy.isSupported) {
            return (TimeDialogBinding) proxy.result;
        }
        // The tree is inflated detached and then added explicitly, so bind always sees the
        // dialog's own root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_time_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
