/*
 * Binds the R.layout.recommend_confirm_layout layout: a RelativeLayout root, six TextViews and one
 * plain View. The public entry inflate goes through inflateWithParent, which inflates the layout,
 * may add it to a parent, and hands the root to bind. bind checks seven child IDs in sequence,
 * nesting each check inside the previous one, and constructs the binding only when all seven are
 * present. Every static method asks PatchProxy.proxy first and returns the proxy's result without
 * doing its own work when isSupported is set.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class RecommendConfirmBinding implements ViewBinding {
    /**
     * Read by the three static methods when calling PatchProxy.proxy; being public, static and
     * non-final, one assignment affects all of them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvJumpVerify;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvRecommendName;
    @NonNull
    public final TextView tvRecommendPhone;
    @NonNull
    public final View viewLine1;

    private RecommendConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBack,
            @NonNull TextView tvContent, @NonNull TextView tvJumpVerify, @NonNull TextView tvMsg,
            @NonNull TextView tvRecommendName, @NonNull TextView tvRecommendPhone,
            @NonNull View viewLine1) {
        this.root = rootView;
        this.tvBack = tvBack;
        this.tvContent = tvContent;
        this.tvJumpVerify = tvJumpVerify;
        this.tvMsg = tvMsg;
        this.tvRecommendName = tvRecommendName;
        this.tvRecommendPhone = tvRecommendPhone;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005922, new Class[]{LayoutInflater.class}, RecommendConfirmBinding.class);
        if (proxy.isSupported) {
            return (RecommendConfirmBinding) proxy.result;
        }
        // A null parent means no layout params are generated for the root and nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RecommendConfirmBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte holding 1 or 0 so it can sit in the Object array, with
        // Boolean.TYPE describing it in the Class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005923, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RecommendConfirmBinding.class);
        if (proxy.isSupported) {
            return (RecommendConfirmBinding) proxy.result;
        }
        // Inflation never attaches, so the value is always the layout's own root; with
        // attachToParent true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.recommend_confirm_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendConfirmBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005924, new Class[]{View.class}, RecommendConfirmBinding.class);
        if (proxy.isSupported) {
            return (RecommendConfirmBinding) proxy.result;
        }
        // Order of checks: tv_back, tv_content, tv_jump_verify, tv_msg, tv_recommend_name,
        // tv_recommend_phone, view_line1, and id is updated before each; for example, if
        // tv_recommend_name is missing, id still holds it at the throw and tv_recommend_phone is
        // never looked up.
        int id = R.id.tv_back;
        TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBack != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                id = R.id.tv_jump_verify;
                TextView tvJumpVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvJumpVerify != null) {
                    id = R.id.tv_msg;
                    TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMsg != null) {
                        id = R.id.tv_recommend_name;
                        TextView tvRecommendName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvRecommendName != null) {
                            id = R.id.tv_recommend_phone;
                            TextView tvRecommendPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvRecommendPhone != null) {
                                id = R.id.view_line1;
                                // No cast is applied, so any view type with the view_line1 ID
                                // satisfies this check.
                                View viewLine1 = ViewBindings.findChildViewById(rootView, id);
                                if (viewLine1 != null) {
                                    // rootView is cast to RelativeLayout only here, after all
                                    // seven children were found; a different root type throws
                                    // ClassCastException.
                                    return new RecommendConfirmBinding((RelativeLayout) rootView, tvBack, tvContent, tvJumpVerify, tvMsg, tvRecommendName, tvRecommendPhone, viewLine1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the NullPointerException message ends with the full
        // resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
