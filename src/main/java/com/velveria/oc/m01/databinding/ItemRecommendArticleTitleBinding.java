/*
 * Holds typed references to the LinearLayout root of the item_recommend_article_title layout and
 * to its two required text views. inflate passes null and false on to inflateWithParent, which
 * inflates unattached, optionally adds the root to the parent, and hands it to bind. bind casts
 * the root, looks up both text views by ID, and either builds the instance or throws. Each factory
 * first passes its arguments and the shared changeQuickRedirect field to PatchProxy.proxy, and
 * returns the proxy's result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendArticleTitleBinding implements ViewBinding {

    /**
     * Shared by all three static factories, each of which passes it to PatchProxy.proxy first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by ID: it is the root itself, so it and getRoot() return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llArticle;

    @NonNull
    public final TextView tvArticleContent;

    @NonNull
    public final TextView tvArticleTitle;

    /**
     * Private, so instances come only from the static factories; bind passes the same root object
     * as both rootView and llArticle.
     */
    private ItemRecommendArticleTitleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llArticle, @NonNull TextView tvArticleContent,
            @NonNull TextView tvArticleTitle) {
        this.rootView = rootView;
        this.llArticle = llArticle;
        this.tvArticleContent = tvArticleContent;
        this.tvArticleTitle = tvArticleTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience entry without a parent; unless the proxy answers, it equals
     * inflateWithParent(inflater, null, false).
     */
    @NonNull
    public static ItemRecommendArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] argValues = {inflater};
        Class[] argTypes = {LayoutInflater.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005319, argTypes, ItemRecommendArticleTitleBinding.class);
        // A supported proxy result is cast and returned, and no layout is inflated.
        if (proxyResult.isSupported) {
            return (ItemRecommendArticleTitleBinding) proxyResult.result;
        } else {
            return inflateWithParent(inflater, null, false);
        }
    }

    /**
     * When attachParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ItemRecommendArticleTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The flag is boxed as a Byte, 1 for true and 0 for false.
        Object[] argValues = {inflater, parent, new Byte(attachParent?(byte)1:(byte)0)};
        Class[] argTypes = {LayoutInflater.class, ViewGroup.class, boolean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005320, argTypes, ItemRecommendArticleTitleBinding.class);
        if (proxyResult.isSupported) {
            return (ItemRecommendArticleTitleBinding) proxyResult.result;
        } else {
            // attachToRoot false returns the layout's own root for bind, while a non-null parent
            // still supplies layout params.
            View root = inflater.inflate(R.layout.item_recommend_article_title, parent, false);
            if (attachParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    /**
     * rootView must be a LinearLayout containing views with the IDs tv_article_content and
     * tv_article_title.
     */
    @NonNull
    public static ItemRecommendArticleTitleBinding bind(@NonNull View rootView) {
        Object[] argValues = {rootView};
        Class[] argTypes = {View.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005321, argTypes, ItemRecommendArticleTitleBinding.class);
        if (proxyResult.isSupported) {
            return (ItemRecommendArticleTitleBinding) proxyResult.result;
        } else {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException before either ID is checked.
            LinearLayout llArticle = (LinearLayout) rootView;
            TextView tvArticleContent;
            // id is overwritten before each lookup, so a failed check leaves it holding the
            // missing ID.
            int id = R.id.tv_article_content;
            tvArticleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleContent != null) {
                TextView tvArticleTitle;
                id = R.id.tv_article_title;
                tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvArticleTitle != null) {
                    // llArticle is passed twice, as the private root and as the public field.
                    return new ItemRecommendArticleTitleBinding(llArticle, llArticle, tvArticleContent, tvArticleTitle);
                }
            }
            // For example, if tv_article_content is found but tv_article_title is not, id equals
            // R.id.tv_article_title and the message names it.
            String nameStr = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(nameStr));
        }
    }
}
