/*
 * Binds the LinearLayout root of R.layout.item_question_header_more_pic_fold to typed fields: an
 * XRTextView title, a fold row made of a TextView and an IconFontImageView, an unfold LinearLayout
 * and two RecommendDetailMorePicWidget instances. inflate calls inflateWithParent, which inflates
 * the layout and passes its root to bind. bind resolves the seven required children in a fixed
 * nested order. It returns the binding only when every one is found; otherwise it throws, naming
 * the first missing id. Each static entry first offers its call to PatchProxy.proxy and returns
 * that result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.RecommendDetailMorePicWidget;
import com.velveria.oc.m01.view.widget.XRTextView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQuestionHeaderMorePicFoldBinding implements ViewBinding {
    /**
     * Static hook used by every PatchProxy.proxy call in this class; this class reads it but never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final IconFontImageView ivFoldName;
    @NonNull
    public final LinearLayout layoutFoldRoot;
    @NonNull
    public final LinearLayout layoutUnfold;
    @NonNull
    public final RecommendDetailMorePicWidget recommendMorePic;
    /**
     * Has the same widget type as recommendMorePic; the two are told apart only by their ids,
     * recommend_more_pic and recommend_more_pic2.
     */
    @NonNull
    public final RecommendDetailMorePicWidget recommendMorePic2;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvFoldName;
    @NonNull
    public final XRTextView tvTitle;

    /**
     * Private, so instances come only from bind, after all seven children have been found.
     */
    private ItemQuestionHeaderMorePicFoldBinding(@NonNull LinearLayout rootView, @NonNull IconFontImageView ivFoldName, @NonNull LinearLayout layoutFoldRoot, @NonNull LinearLayout layoutUnfold, @NonNull RecommendDetailMorePicWidget recommendMorePic, @NonNull RecommendDetailMorePicWidget recommendMorePic2, @NonNull TextView tvFoldName, @NonNull XRTextView tvTitle) {
        this.rootView = rootView;
        this.ivFoldName = ivFoldName;
        this.layoutFoldRoot = layoutFoldRoot;
        this.layoutUnfold = layoutUnfold;
        this.recommendMorePic = recommendMorePic;
        this.recommendMorePic2 = recommendMorePic2;
        this.tvFoldName = tvFoldName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemQuestionHeaderMorePicFoldBinding inflate(@NonNull LayoutInflater inflater) {
        // When the proxy result reports isSupported, its result is cast and returned in place of
        // inflation.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005295, new Class[]{LayoutInflater.class}, ItemQuestionHeaderMorePicFoldBinding.class);
        if (proxy.isSupported) {
            return (ItemQuestionHeaderMorePicFoldBinding) proxy.result;
        }
        // A null parent and false attach leave the inflated root detached, with no layout params
        // taken from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionHeaderMorePicFoldBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed as a Byte, 1 or 0, matched against Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005296, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemQuestionHeaderMorePicFoldBinding.class);
        if (proxy.isSupported) {
            return (ItemQuestionHeaderMorePicFoldBinding) proxy.result;
        }
        // The inflater is told not to attach, so that the add below can be done explicitly;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_question_header_more_pic_fold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionHeaderMorePicFoldBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005297, new Class[]{View.class}, ItemQuestionHeaderMorePicFoldBinding.class);
        if (proxy.isSupported) {
            return (ItemQuestionHeaderMorePicFoldBinding) proxy.result;
        }
        // id holds the id of the current lookup, so when any nested check fails it names the view
        // that was missing.
        int id = R.id.iv_fold_name;
        IconFontImageView ivFoldName = (IconFontImageView) ViewBindings.findChildViewById(view, id);
        if (ivFoldName != null) {
            id = R.id.layout_fold_root;
            LinearLayout layoutFoldRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutFoldRoot != null) {
                id = R.id.layout_unfold;
                LinearLayout layoutUnfold = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (layoutUnfold != null) {
                    id = R.id.recommend_more_pic;
                    RecommendDetailMorePicWidget recommendMorePic = (RecommendDetailMorePicWidget) ViewBindings.findChildViewById(view, id);
                    if (recommendMorePic != null) {
                        id = R.id.recommend_more_pic2;
                        RecommendDetailMorePicWidget recommendMorePic2 = (RecommendDetailMorePicWidget) ViewBindings.findChildViewById(view, id);
                        if (recommendMorePic2 != null) {
                            id = R.id.tv_fold_name;
                            TextView tvFoldName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvFoldName != null) {
                                id = R.id.tv_title;
                                // tv_title must be an XRTextView; a plain TextView with that id
                                // passes no null check here and fails on the cast with
                                // ClassCastException.
                                XRTextView tvTitle = (XRTextView) ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    // Reached only after seven non-null lookups; the root must
                                    // itself be a LinearLayout for this cast to succeed.
                                    return new ItemQuestionHeaderMorePicFoldBinding((LinearLayout) view, ivFoldName, layoutFoldRoot, layoutUnfold, recommendMorePic, recommendMorePic2, tvFoldName, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if recommend_more_pic2 is missing, id equals R.id.recommend_more_pic2 when the
        // nest unwinds, so the message names that id even though recommend_more_pic was found.
        String missingId = view.getResources().getResourceName(id);
        // Only one missing id is reported per call, the first in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
