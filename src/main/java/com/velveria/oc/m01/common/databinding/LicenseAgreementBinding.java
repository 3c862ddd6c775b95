/*
 * View binding for the license agreement dialog layout. It resolves six child views of a
 * LinearLayout root by id and exposes them as final fields. The single-argument inflate delegates
 * to the three-argument form with no parent. That form inflates
 * comm_layout_dialog_license_agreement, optionally adds it to the parent and passes it to bind.
 * bind looks the children up in a fixed order and builds the binding only when all six are found;
 * otherwise it throws with the resource name of the first id it could not find. Each public static
 * method first offers the call to PatchProxy and returns the proxy's result when it reports
 * support.
 */
package com.velveria.oc.m01.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.common.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LicenseAgreementBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private and returned by getRoot. It is the view passed to bind, cast to LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDialogCancel;
    @NonNull
    public final TextView tvDialogConfirm;
    @NonNull
    public final TextView tvDialogContent;
    /**
     * Found with the viewLicense id, not with an id that matches the field name.
     */
    @NonNull
    public final TextView tvLicense;
    /**
     * Held as a plain View, so a view of any type under view_line1 is accepted.
     */
    @NonNull
    public final View viewLine1;
    /**
     * The cast in bind requires the view under the viewStatus id to be a CheckBox.
     */
    @NonNull
    public final CheckBox viewStatus;

    /**
     * Private, so instances come only from bind, and only after every view has been found
     * non-null.
     */
    private LicenseAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogContent, @NonNull TextView tvLicense, @NonNull View viewLine1, @NonNull CheckBox viewStatus) {
        this.rootView = rootView;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvDialogContent = tvDialogContent;
        this.tvLicense = tvLicense;
        this.viewLine1 = viewLine1;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * @param inflater <code>LayoutInflater inflater</code>
     * @return <code>return LicenseAgreementBinding.inflate(inflater, null, false)</code>
     */
    @NonNull
    public static LicenseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018505, new Class[]{LayoutInflater.class}, LicenseAgreementBinding.class);
        if (proxyResult.isSupported) {
            return (LicenseAgreementBinding) proxyResult.result;
        }
        // No parent and attachToRoot false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater     <code>LayoutInflater inflater</code>
     * @param parent       <code>ViewGroup parent</code>
     * @param attachToRoot <code>boolean attachToRoot</code>
     * @return <code>return LicenseAgreementBinding.bind(view)</code>
     */
    @NonNull
    public static LicenseAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5018506, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LicenseAgreementBinding.class);
        if (proxyResult.isSupported) {
            return (LicenseAgreementBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false and adding the view afterwards keeps the returned view
        // the layout's own root rather than the parent. When attachToRoot is true, parent must be
        // non-null because addView is called on it.
        View view = inflater.inflate(R.layout.comm_layout_dialog_license_agreement, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * @param view <code>View view</code>
     * @return the binding for the given root view
     */
    @NonNull
    public static LicenseAgreementBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5018507, new Class[]{View.class}, LicenseAgreementBinding.class);
        if (proxyResult.isSupported) {
            return (LicenseAgreementBinding) proxyResult.result;
        } else {
            // id is reassigned before each lookup, so if a lookup fails it still names the view
            // that was missing.
            int id = R.id.tv_dialog_cancel;
            TextView tvDialogCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDialogCancel != null) {
                id = R.id.tv_dialog_confirm;
                TextView tvDialogConfirm = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvDialogConfirm != null) {
                    id = R.id.tv_dialog_content;
                    TextView tvDialogContent = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDialogContent != null) {
                        id = R.id.viewLicense;
                        TextView tvLicense = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvLicense != null) {
                            id = R.id.view_line1;
                            View viewLine1 = ViewBindings.findChildViewById(view, id);
                            if (viewLine1 != null) {
                                id = R.id.viewStatus;
                                CheckBox viewStatus = (CheckBox) ViewBindings.findChildViewById(view, id);
                                if (viewStatus != null) {
                                    // The cast requires the view passed in to be a LinearLayout.
                                    return new LicenseAgreementBinding((LinearLayout) view, tvDialogCancel, tvDialogConfirm, tvDialogContent, tvLicense, viewLine1, viewStatus);
                                }
                            }
                        }
                    }
                }
            }

            // For example, if tv_dialog_content is missing, the first two lookups succeed, id
            // holds the tv_dialog_content id, and the message ends with that id's resource name.
            String resourceName = view.getResources().getResourceName(id);
            // Reached only when a lookup returned null. A view that exists but has the wrong type
            // fails earlier with a ClassCastException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
