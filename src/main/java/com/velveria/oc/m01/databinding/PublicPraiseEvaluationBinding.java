/*
 * Binds a view inflated from layout_public_praise_evaluation, whose root is a LinearLayout, to
 * eight descendants: three image views, two linear layouts and three RCRelativeLayout containers.
 * bind resolves them in a fixed order and throws on the first id it cannot find, so a returned
 * instance always holds all eight. Both inflate overloads end in bind. Every static method first
 * consults PatchProxy.proxy and returns the proxied value when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PublicPraiseEvaluationBinding implements ViewBinding {
    /**
     * This is the shared redirect argument to the three PatchProxy.proxy calls; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivPic1, ivPic2 and ivPic3 are each resolved by their own id, so each must appear in the
     * layout as an ImageView subclass.
     */
    @NonNull
    public final ImageView ivPic1;

    @NonNull
    public final ImageView ivPic2;

    @NonNull
    public final ImageView ivPic3;

    @NonNull
    public final LinearLayout llEvaluation;

    /**
     * The generic lookup result is cast on assignment, so ll_image must be declared as a
     * LinearLayout or a ClassCastException follows.
     */
    @NonNull
    public final LinearLayout llImage;

    /**
     * These three are typed RCRelativeLayout, so the layout must declare rc_pic1, rc_pic2 and
     * rc_pic3 with that class or a subclass.
     */
    @NonNull
    public final RCRelativeLayout rcPic1;

    @NonNull
    public final RCRelativeLayout rcPic2;

    @NonNull
    public final RCRelativeLayout rcPic3;

    /**
     * This is private and called only from bind, after all eight lookups have returned non-null.
     */
    private PublicPraiseEvaluationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic1,
            @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
            @NonNull LinearLayout llEvaluation, @NonNull LinearLayout llImage,
            @NonNull RCRelativeLayout rcPic1, @NonNull RCRelativeLayout rcPic2,
            @NonNull RCRelativeLayout rcPic3) {
        this.rootView = rootView;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.llEvaluation = llEvaluation;
        this.llImage = llImage;
        this.rcPic1 = rcPic1;
        this.rcPic2 = rcPic2;
        this.rcPic3 = rcPic3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicPraiseEvaluationBinding bind(@NonNull View rootView) {
        // The single argument is boxed with its Class entry; a supported result is returned
        // without searching for any child.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005732, new Class[]{View.class}, PublicPraiseEvaluationBinding.class);
        if (proxy.isSupported) {
            return (PublicPraiseEvaluationBinding) proxy.result;
        }
        int id;
        // The nesting runs the lookups in order and assigns id before each one. For example, if
        // iv_pic1 through ll_image are found but rc_pic1 is absent, the two later RCRelativeLayout
        // ids are never searched, and id still holds rc_pic1 for the message.
        id = R.id.iv_pic1;
        ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
        if (ivPic1 != null) {
            id = R.id.iv_pic2;
            ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPic2 != null) {
                id = R.id.iv_pic3;
                ImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
                if (ivPic3 != null) {
                    id = R.id.ll_evaluation;
                    LinearLayout llEvaluation = ViewBindings.findChildViewById(rootView, id);
                    if (llEvaluation != null) {
                        id = R.id.ll_image;
                        LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
                        if (llImage != null) {
                            id = R.id.rc_pic1;
                            RCRelativeLayout rcPic1 = ViewBindings.findChildViewById(rootView, id);
                            if (rcPic1 != null) {
                                id = R.id.rc_pic2;
                                RCRelativeLayout rcPic2 = ViewBindings.findChildViewById(rootView, id);
                                if (rcPic2 != null) {
                                    id = R.id.rc_pic3;
                                    RCRelativeLayout rcPic3 = ViewBindings.findChildViewById(rootView, id);
                                    if (rcPic3 != null) {
                                        // The cast requires rootView itself to be a LinearLayout;
                                        // it is applied only after every child was found.
                                        return new PublicPraiseEvaluationBinding((LinearLayout) rootView, ivPic1, ivPic2, ivPic3,
                                                llEvaluation, llImage, rcPic1, rcPic2, rcPic3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached from any failed null check; the message names the id left in id by the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PublicPraiseEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005730, new Class[]{LayoutInflater.class}, PublicPraiseEvaluationBinding.class);
        if (proxy.isSupported) {
            return (PublicPraiseEvaluationBinding) proxy.result;
        }
        // This inflates detached with no parent, equivalent to calling the overload with null and
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicPraiseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005731, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PublicPraiseEvaluationBinding.class);
        if (proxy.isSupported) {
            return (PublicPraiseEvaluationBinding) proxy.result;
        }
        // Inflating without attaching keeps root as the layout's top view for bind. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_public_praise_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
