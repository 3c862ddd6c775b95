/*
 * Binds the R.layout.item_type_operation_helper layout to a RecyclerView, an LxLabel and a divider
 * View under a LinearLayout root. The one-argument inflate forwards to the three-argument inflate
 * with a null parent and attachToParent false. That method inflates the layout detached, adds it
 * to parent on request and passes it to bind, which finds the three children by id. Each static
 * method first calls PatchProxy.proxy with the shared changeQuickRedirect field, and returns that
 * result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemTypeOperationHelperBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only from bind's cast of the view it was given; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final LxLabel tvName;
    @NonNull
    public final View viewLine;

    private ItemTypeOperationHelperBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull LxLabel tvName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvName = tvName;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemTypeOperationHelperBinding bind(@NonNull View rootView) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{View.class};
        Class returnType = ItemTypeOperationHelperBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, (Object)null, redirect, isStatic, 5005479, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemTypeOperationHelperBinding)result.result;
        } else {
            // The three children are searched in the order rv_list, tv_name, view_line. id is
            // updated before each search, so the exception names the first one not found.
            int id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (rvList != null) {
                id = R.id.tv_name;
                LxLabel tvName = (LxLabel)ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(rootView, id);
                    if (viewLine != null) {
                        // The cast to LinearLayout happens only here, after all three children are
                        // found. So a root of another type that has those children throws
                        // ClassCastException rather than the missing-view exception.
                        ItemTypeOperationHelperBinding binding = new ItemTypeOperationHelperBinding((LinearLayout)rootView, rvList, tvName, viewLine);
                        return binding;
                    }
                }
            }

            // Reached when any lookup returned null; for example, a layout without view_line
            // yields the message for R.id.view_line.
            String resourceName = rootView.getResources().getResourceName(id);
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
            throw exception;
        }
    }

    @NonNull
    public static ItemTypeOperationHelperBinding inflate(@NonNull LayoutInflater inflater) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class};
        Class returnType = ItemTypeOperationHelperBinding.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object)null, redirect, isStatic, 5005477, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemTypeOperationHelperBinding)result.result;
        } else {
            ItemTypeOperationHelperBinding binding = inflate(inflater, (ViewGroup)null, false);
            return binding;
        }
    }

    @NonNull
    public static ItemTypeOperationHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        Class[] paramTypes = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class returnType = ItemTypeOperationHelperBinding.class;
        // attachToParent is boxed as a Byte of 1 or 0 for the proxy's argument array.
        Object[] args = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 5005478, paramTypes, returnType);
        if (result.isSupported) {
            return (ItemTypeOperationHelperBinding)result.result;
        } else {
            // Passing parent with attachToRoot false lets the inflater build layout params from it
            // without attaching. A null parent with attachToParent true fails at addView.
            View view = inflater.inflate(R.layout.item_type_operation_helper, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }

            ItemTypeOperationHelperBinding binding = bind(view);
            return binding;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
