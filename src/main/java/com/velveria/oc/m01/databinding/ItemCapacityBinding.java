/*
 * Binds the capacity item layout, a LinearLayout root with one time text view. inflate builds the
 * tree from item_capacity and passes it to bind, which finds tv_time and wraps it, or throws with
 * the resource name of the missing ID. Each static entry point first lets PatchProxy.proxy answer
 * and returns its result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCapacityBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView timeText;

    /**
     * Reached only from bind after tv_time was found, so both fields are non-null.
     */
    private ItemCapacityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
        this.rootView=rootView;
        this.timeText=tvTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ItemCapacityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004967, new Class[]{LayoutInflater.class}, ItemCapacityBinding.class);
        if (result.isSupported) {
            return (ItemCapacityBinding) result.result;
        } else {
            // A null parent and false produce a detached view.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ItemCapacityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004968, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemCapacityBinding.class);
        if (result.isSupported) {
            return (ItemCapacityBinding) result.result;
        } else {
            // parent only supplies layout parameters here; addView below attaches the view, and it
            // needs a non-null parent when attachToParent is true.
            View root = inflater.inflate(R.layout.item_capacity, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ItemCapacityBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004969, new Class[]{View.class}, ItemCapacityBinding.class);
        if (result.isSupported) {
            return (ItemCapacityBinding) result.result;
        }
        // id names the lookup in progress, so the message after the labeled block identifies what
        // was missing.
        int id;
        missingId:{
            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemCapacityBinding((LinearLayout) rootView,
                    tvTime);
        }
        // If tv_time is absent, id is R.id.tv_time and the message ends with that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
