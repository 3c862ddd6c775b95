/*
 * Binds one row view, inflated from layout_ble_diagnosis_item with a LinearLayout root, to its
 * status image and description text. Either inflate builds the view tree and passes it to bind,
 * which finds both children by id and throws if either is absent. Each static method first offers
 * its call to PatchProxy.proxy and returns that result instead when it reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class BleDiagnosisItemBinding implements ViewBinding {
    /**
     * This is passed as the redirect argument by all three static methods below; no code in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatue;

    @NonNull
    public final TextView tvDescription;

    private BleDiagnosisItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatue,
            @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.ivStatue = ivStatue;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BleDiagnosisItemBinding bind(@NonNull View rootView) {
        // The argument goes boxed in an Object[] with a matching Class[]; the target is null
        // because bind is static. When isSupported is true, the proxied result replaces the whole
        // lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005581, new Class[]{View.class}, BleDiagnosisItemBinding.class);
        if (proxy.isSupported) {
            return (BleDiagnosisItemBinding) proxy.result;
        }
        int id;
        // The id is reassigned before each lookup, so on failure it still holds the id that came
        // back null. For example, if iv_statue is found but tv_description is not, the message
        // names tv_description.
        id = R.id.iv_statue;
        ImageView ivStatue = ViewBindings.findChildViewById(rootView, id);
        if (ivStatue != null) {
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription != null) {
                // The cast requires the passed root itself to be a LinearLayout; any other root
                // type throws ClassCastException.
                return new BleDiagnosisItemBinding((LinearLayout) rootView,
                        ivStatue, tvDescription);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BleDiagnosisItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005579, new Class[]{LayoutInflater.class}, BleDiagnosisItemBinding.class);
        if (proxy.isSupported) {
            return (BleDiagnosisItemBinding) proxy.result;
        }
        // With a null parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BleDiagnosisItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005580, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BleDiagnosisItemBinding.class);
        if (proxy.isSupported) {
            return (BleDiagnosisItemBinding) proxy.result;
        }
        // The view is inflated detached and then added by hand, so bind always receives the row
        // itself. When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_ble_diagnosis_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
