/*
 * Binds the uitest_font layout to typed fields: a ScrollView root holding a title TextView, a
 * Button, an EditText, a RecyclerView and a LinearLayout. inflate forwards to inflateWithParent
 * with no parent; that method inflates the layout detached, attaches it only on request and passes
 * the root to bind. bind resolves the five children by ID in order and builds the instance, or
 * throws naming the first child not found. Each static method returns the PatchProxy.proxy result
 * instead of running its body when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class UitestFontBinding implements ViewBinding {
    /**
     * Static hook read by each PatchProxy.proxy call here; no code in this class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView bigTitle1;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText etSize;
    @NonNull
    public final RecyclerView featureList;
    @NonNull
    public final LinearLayout llEdit;
    /**
     * The root's type is ScrollView, so getRoot returns the scroll container rather than its inner
     * content.
     */
    @NonNull
    private final ScrollView rootView;

    private UitestFontBinding(@NonNull ScrollView rootView, @NonNull TextView bigTitle1, @NonNull Button btnSure, @NonNull EditText etSize, @NonNull RecyclerView featureList, @NonNull LinearLayout llEdit) {
        this.rootView = rootView;
        this.bigTitle1 = bigTitle1;
        this.btnSure = btnSure;
        this.etSize = etSize;
        this.featureList = featureList;
        this.llEdit = llEdit;
    }

    @NonNull
    public static UitestFontBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005954, new Class[]{View.class}, UitestFontBinding.class);
        if (result.isSupported) {
            return (UitestFontBinding) result.result;
        }
        // viewId tracks the lookup in progress. If et_size were missing, for example, the first
        // two lookups succeed, the chain stops and the exception names et_size.
        int viewId = R.id.big_title_1;
        TextView bigTitle1 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (bigTitle1 != null) {
            viewId = R.id.btn_sure;
            Button btnSure = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (btnSure != null) {
                viewId = R.id.et_size;
                EditText etSize = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                if (etSize != null) {
                    viewId = R.id.feature_list;
                    RecyclerView featureList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (featureList != null) {
                        viewId = R.id.ll_edit;
                        LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (llEdit != null) {
                            // The cast requires the layout's root to be a ScrollView; any other
                            // root type throws ClassCastException here.
                            return new UitestFontBinding((ScrollView) rootView, bigTitle1, btnSure, etSize, featureList, llEdit);
                        }
                    }
                }
            }
        }

        String missingId;
        missingId = rootView.getResources().getResourceName(viewId);
        // The exception is unchecked: binding a view that lacks any of the five IDs fails at this
        // point rather than returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UitestFontBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005952, new Class[]{LayoutInflater.class}, UitestFontBinding.class);
        // This delegates with a null parent and no attach, so the caller gets a detached root.
        return result.isSupported ? (UitestFontBinding) result.result : inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static UitestFontBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005953, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UitestFontBinding.class);
        if (result.isSupported) {
            return (UitestFontBinding) result.result;
        } else {
            View root = inflater.inflate(R.layout.uitest_font, parent, false);
            if (attachToParent) {
                // Called only when attachToParent is true; a null parent in that case throws here.
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
