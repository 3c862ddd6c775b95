/*
 * Binds the header of a logistics progress list, an RCRelativeLayout root with copy, express
 * company and logistics number text views. inflate builds the tree from
 * item_list_logistics_progress_header and passes it to bind. bind looks up the three text views in
 * a fixed order and throws at the first one that is absent. Each static entry point first offers
 * the call to PatchProxy.proxy and returns the proxy's result when it reports isSupported, so the
 * lookups are skipped.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListLogisticsProgressHeaderBinding implements ViewBinding {
    /**
     * Passed to the PatchProxy.proxy call at the top of each static method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView copyText;
    @NonNull
    public final TextView expressCompanyText;
    @NonNull
    public final TextView logisticsNumberText;

    /**
     * Called only from bind after all three lookups succeed, so every field is non-null. The three
     * TextView arguments are matched by position only, so swapping two in bind's call would still
     * compile.
     */
    private ItemListLogisticsProgressHeaderBinding(@NonNull RCRelativeLayout rootView,
            @NonNull TextView tvCopy, @NonNull TextView tvExpressCompany,
            @NonNull TextView tvLogisticsNumber) {
        this.rootView=rootView;
        this.copyText=tvCopy;
        this.expressCompanyText=tvExpressCompany;
        this.logisticsNumberText=tvLogisticsNumber;
    }

    /**
     * Returns the root as an RCRelativeLayout rather than a plain View.
     */
    @NonNull
    @Override
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final RCRelativeLayout rootView;

    @NonNull
    public static ItemListLogisticsProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005121, new Class[]{LayoutInflater.class}, ItemListLogisticsProgressHeaderBinding.class);
        if (result.isSupported) {
            return (ItemListLogisticsProgressHeaderBinding) result.result;
        } else {
            // A null parent and false give a detached view without parent layout parameters.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ItemListLogisticsProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005122, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListLogisticsProgressHeaderBinding.class);
        if (result.isSupported) {
            return (ItemListLogisticsProgressHeaderBinding) result.result;
        } else {
            // parent only supplies layout parameters; addView below attaches the view, and it
            // throws NullPointerException if attachToParent is true while parent is null.
            View root = inflater.inflate(R.layout.item_list_logistics_progress_header, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ItemListLogisticsProgressHeaderBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005123, new Class[]{View.class}, ItemListLogisticsProgressHeaderBinding.class);
        if (result.isSupported) {
            return (ItemListLogisticsProgressHeaderBinding) result.result;
        }
        // id tracks the lookup in progress, so the message after the block names the first view
        // not found.
        int id;
        missingId:{
            // The order tv_copy, tv_express_company, tv_logistics_number decides which ID is
            // reported when several are absent.
            id = R.id.tv_copy;
            TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_express_company;
            TextView tvExpressCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpressCompany == null) {
                break missingId;
            }

            id = R.id.tv_logistics_number;
            TextView tvLogisticsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsNumber == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not an RCRelativeLayout.
            return new ItemListLogisticsProgressHeaderBinding((RCRelativeLayout) rootView,
                    tvCopy, tvExpressCompany,
                    tvLogisticsNumber);
        }
        // For example, if tv_copy is found but tv_express_company is not, the lookup for
        // tv_logistics_number never runs, and the message ends with the full resource name of
        // R.id.tv_express_company.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
