/*
 * Binds the detail title item layout, a ConstraintLayout root holding one article widget text
 * view. inflate builds the tree from item_detail_title and passes it to bind, which finds
 * tv_article_widget and wraps it, or throws naming the missing ID. Each static entry point first
 * offers its arguments to PatchProxy.proxy and returns the proxy's result when it reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailTitleBinding implements ViewBinding {
    /**
     * The redirect handed to each PatchProxy.proxy call here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView articleWidgetText;

    /**
     * Called only from bind once the text view is found; the root and the text view are held for
     * the life of the binding.
     */
    private ItemDetailTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvArticleWidget) {
        this.rootView=rootView;
        this.articleWidgetText=tvArticleWidget;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005043, new Class[]{LayoutInflater.class}, ItemDetailTitleBinding.class);
        if (result.isSupported) {
            return (ItemDetailTitleBinding) result.result;
        } else {
            // Forwards with no parent and no attaching.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, for the proxy's argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005044, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDetailTitleBinding.class);
        if (result.isSupported) {
            return (ItemDetailTitleBinding) result.result;
        } else {
            // Inflating with attach set to false lets parent give layout parameters only. The
            // addView below attaches the view, and it needs a non-null parent when attachToParent
            // is true.
            View root = inflater.inflate(R.layout.item_detail_title, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ItemDetailTitleBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005045, new Class[]{View.class}, ItemDetailTitleBinding.class);
        if (result.isSupported) {
            return (ItemDetailTitleBinding) result.result;
        }
        // On a failed lookup, id keeps the ID searched for, so the exception can name it.
        int id;
        missingId:{
            id = R.id.tv_article_widget;
            TextView tvArticleWidget = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArticleWidget == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemDetailTitleBinding((ConstraintLayout) rootView,
                    tvArticleWidget);
        }
        // If tv_article_widget is absent, id is R.id.tv_article_widget and the message ends with
        // that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
