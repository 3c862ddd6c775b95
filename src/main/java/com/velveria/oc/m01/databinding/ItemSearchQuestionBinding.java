/*
 * Binds the R.layout.item_search_question layout: two placeholder views, a SearchQAWidget, an
 * ExpandableTextView description and a title TextView, all held in a LinearLayout root. The root
 * is stored twice, privately as rootLayout for getRoot and publicly as the field named rootView,
 * so callers may use either. inflate with only an inflater calls the three-argument form with a
 * null parent. That form inflates detached, adds to the parent on request and binds the result.
 * Each static method first consults PatchProxy.proxy through the shared changeQuickRedirect field,
 * and returns the proxy's result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.search.result.qu.SearchQAWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemSearchQuestionBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View firstPlaceHolder;
    @NonNull
    public final View normalPlaceHolder;
    /**
     * This is not the bind argument as given but the same LinearLayout as rootLayout, taken by
     * cast in bind.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SearchQAWidget searchQa;
    @NonNull
    public final ExpandableTextView tvDes;
    @NonNull
    public final TextView tvTitle;

    private ItemSearchQuestionBinding(@NonNull LinearLayout rootLayout, @NonNull View firstPlaceHolder, @NonNull View normalPlaceHolder, @NonNull LinearLayout rootView, @NonNull SearchQAWidget searchQa, @NonNull ExpandableTextView tvDes, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.firstPlaceHolder = firstPlaceHolder;
        this.normalPlaceHolder = normalPlaceHolder;
        this.rootView = rootView;
        this.searchQa = searchQa;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSearchQuestionBinding bind(@NonNull View rootView) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{View.class};
        Class returnType = ItemSearchQuestionBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object)null, redirect, isStatic, 5005401, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemSearchQuestionBinding)result.result;
        } else {
            // Each step stores its id before the search, so the error below names the first
            // missing view; both placeholders are searched before the root is cast.
            int id = R.id.first_place_holder;
            View firstPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (firstPlaceHolder != null) {
                id = R.id.normal_place_holder;
                View normalPlaceHolder = ViewBindings.findChildViewById(rootView, id);
                if (normalPlaceHolder != null) {
                    // The cast sits after the two placeholder lookups, so a missing placeholder is
                    // reported before a wrong root type would throw ClassCastException.
                    LinearLayout rootLayout = (LinearLayout)rootView;
                    id = R.id.search_qa;
                    SearchQAWidget searchQa = (SearchQAWidget)ViewBindings.findChildViewById(rootView, id);
                    if (searchQa != null) {
                        id = R.id.tv_des;
                        ExpandableTextView tvDes = (ExpandableTextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvDes != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // rootLayout is passed for both the private root and the public
                                // rootView field.
                                ItemSearchQuestionBinding binding = new ItemSearchQuestionBinding(rootLayout, firstPlaceHolder, normalPlaceHolder, rootLayout, searchQa, tvDes, tvTitle);
                                return binding;
                            }
                        }
                    }
                }
            }

            // id holds the last lookup attempted, for example R.id.search_qa when the widget is
            // absent.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw exception;
        }
    }

    @NonNull
    public static ItemSearchQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class};
        Class returnType = ItemSearchQuestionBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, redirect, isStatic, 5005399, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemSearchQuestionBinding)result.result;
        } else {
            ItemSearchQuestionBinding binding = inflate(inflater, (ViewGroup)null, false);
            return binding;
        }
    }

    @NonNull
    public static ItemSearchQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class returnType = ItemSearchQuestionBinding.class;
        // The attach flag is boxed as a Byte, 1 for true and 0 for false, for the proxy's argument
        // array.
        Object[] args = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 5005400, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemSearchQuestionBinding)result.result;
        } else {
            // Always inflated with attachToRoot false; a true attachToParent requires a non-null
            // parent for the addView call.
            View view = inflater.inflate(R.layout.item_search_question, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            ItemSearchQuestionBinding binding = bind(view);
            return binding;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
