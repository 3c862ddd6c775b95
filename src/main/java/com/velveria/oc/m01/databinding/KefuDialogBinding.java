/*
 * Binds the pop_kefu_dialog layout to typed view fields. The two inflate overloads inflate that
 * layout detached, optionally add it to a parent, and hand the root to bind. bind looks up five
 * required children and builds the immutable holder, throwing as soon as one is absent, so a
 * returned binding always has every field set. Each static entry point first asks PatchProxy,
 * passing changeQuickRedirect, and returns that result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class KefuDialogBinding implements ViewBinding {


    /**
     * Passed as the redirect argument in every PatchProxy.proxy call of this class; being public
     * and static, it can be assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconFontImageView ivClose;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private KefuDialogBinding(@NonNull RelativeLayout rootView, @NonNull IconFontImageView ivClose,
                              @NonNull TextView tvDesc, @NonNull TextView tvLeft, @NonNull TextView tvRight,
                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvDesc = tvDesc;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static KefuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The arguments go in an array beside their declared types. When PatchProxy reports
        // isSupported, its result is cast and returned and the normal path below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005880, new Class[] {LayoutInflater.class},
                KefuDialogBinding.class);
        if (proxyResult.isSupported) {
            return (KefuDialogBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attaching, so no parent supplies layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KefuDialogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                        true, 5005881, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, KefuDialogBinding.class);
        if (proxyResult.isSupported) {
            return (KefuDialogBinding) proxyResult.result;
        }
        // Inflating with false returns the root itself, which bind needs; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.pop_kefu_dialog, parent, false);
        // A true attachToParent needs a non-null parent, or parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KefuDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5005882, new Class[] {View.class},
                KefuDialogBinding.class);
        if (proxyResult.isSupported) {
            return (KefuDialogBinding) proxyResult.result;
        }
        int id;
        // Each lookup either continues into the next one or breaks out of this block, and only the
        // path where all five children exist returns. If tv_left is absent, for example, id equals
        // R.id.tv_left at the break, and the message ends with that ID's resource name.
        missingId:
        {
            id = R.id.iv_close;
            IconFontImageView ivClose = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.tv_desc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDesc != null) {
                    id = R.id.tv_left;
                    TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvLeft != null) {
                        id = R.id.tv_right;
                        TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvRight != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // The root is cast to RelativeLayout, so a root of another type
                                // throws ClassCastException even when all children exist.
                                return new KefuDialogBinding((RelativeLayout) rootView, ivClose, tvDesc, tvLeft,
                                        tvRight, tvTitle);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the numeric ID into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
