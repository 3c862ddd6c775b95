/*
 * Wraps the cp_dialog_city_picker layout, whose root is a LinearLayout holding a RecyclerView, an
 * overlay TextView, a SideIndexBar, a LoadingView and a plain View, and exposes them as final
 * fields. Both inflate overloads funnel into bind, which resolves each child by ID and throws
 * naming the first one it cannot find. Every static method first lets PatchProxy.proxy answer the
 * call and returns that answer when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.zaaach.citypicker.view.SideIndexBar;

public final class CityPickerDialogBinding implements ViewBinding {
    /**
     * Shared by all three PatchProxy.proxy calls in this class; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView cpCityRecyclerview;

    @NonNull
    public final TextView cpOverlay;

    @NonNull
    public final SideIndexBar cpSideIndexBar;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Declared as a plain View, so any view class carrying that ID satisfies bind.
     */
    @NonNull
    public final View viewPlaceHolder;

    /**
     * Only bind calls this, after each argument has been found and checked non-null.
     */
    private CityPickerDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull RecyclerView cpCityRecyclerview, @NonNull TextView cpOverlay,
                                    @NonNull SideIndexBar cpSideIndexBar, @NonNull LoadingView loadingView,
                                    @NonNull View viewPlaceHolder) {
        this.rootView = rootView;
        this.cpCityRecyclerview = cpCityRecyclerview;
        this.cpOverlay = cpOverlay;
        this.cpSideIndexBar = cpSideIndexBar;
        this.loadingView = loadingView;
        this.viewPlaceHolder = viewPlaceHolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy reports isSupported, its result is returned as is, and the inflate chain
        // below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004748, new Class[]{LayoutInflater.class}, CityPickerDialogBinding.class);
        if (proxyResult.isSupported) {
            return (CityPickerDialogBinding) proxyResult.result;
        }

        // Delegates with no parent and no attach, leaving the root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004749, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CityPickerDialogBinding.class);
        if (proxyResult.isSupported) {
            return (CityPickerDialogBinding) proxyResult.result;
        }

        // The parent is passed with attach false so layout params are generated from the root's
        // attributes, while the inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.cp_dialog_city_picker, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // parent unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityPickerDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004750, new Class[]{View.class}, CityPickerDialogBinding.class);
        if (proxyResult.isSupported) {
            return (CityPickerDialogBinding) proxyResult.result;
        }

        // id keeps the last looked-up view ID so a missing view can be reported by name.
        int id;
        // Breaking out of this block is the only way to reach the exception below; success returns
        // from inside it.
        missingId:
        {
            id = R.id.cp_city_recyclerview;
            RecyclerView cpCityRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (cpCityRecyclerview == null) {
                break missingId;
            }

            id = R.id.cp_overlay;
            TextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cpOverlay == null) {
                break missingId;
            }

            id = R.id.cp_side_index_bar;
            // findChildViewById is generic, so a view of a different class under this ID fails
            // with ClassCastException at this assignment rather than reaching the null check.
            SideIndexBar cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (cpSideIndexBar == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.view_place_holder;
            View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new CityPickerDialogBinding((LinearLayout) rootView, cpCityRecyclerview,
                    cpOverlay, cpSideIndexBar, loadingView, viewPlaceHolder);
        }
        // Turns the failed ID into its package:type/entry name, for example ending in
        // :id/loading_view, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
