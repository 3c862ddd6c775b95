/*
 * Abstract binding for the ble_layout_upgrade_item_view layout. It holds four non-null view
 * references, and a concrete subclass fills them through the constructor. The static inflate and
 * bind entry points first offer the call to PatchProxy.proxy. When the returned result reports
 * isSupported, its result is cast and returned and the rest of the body is skipped. Otherwise the
 * shorter forms add DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and cast
 * the result to this type.
 */
package com.velveria.oc.m01.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.vehicle.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class CalreNiaItemViewBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView action;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView title;

    /**
     * The argument order differs from the field order: the ConstraintLayout comes first, then the
     * FrameLayout, then action before title. A subclass must pass its mapped views in exactly this
     * sequence, and swapping the two TextViews would still compile.
     */
    public CalreNiaItemViewBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.action = textView;
        this.title = textView2;
    }

    @NonNull
    public static CalreNiaItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{layoutInflater},
                null,
                changeQuickRedirect, true, 5013266, new Class[]{LayoutInflater.class}, CalreNiaItemViewBinding.class);
        if (ret.isSupported) {
            return (CalreNiaItemViewBinding) ret.result;
        } else {
            // Without a patch result, the layout is inflated with no parent, because the
            // two-argument overload passes null and false to inflateInternal.
            return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static CalreNiaItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the Class array
        // still declares boolean.class for that position.
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)},
                null,
                changeQuickRedirect, true, 5013265, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, CalreNiaItemViewBinding.class);
        if (ret.isSupported) {
            return (CalreNiaItemViewBinding) ret.result;
        } else {
            return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static CalreNiaItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CalreNiaItemViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ble_layout_upgrade_item_view, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static CalreNiaItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CalreNiaItemViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ble_layout_upgrade_item_view, null, false, obj);
    }

    public static CalreNiaItemViewBinding bind(@NonNull View view) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{view},
                null,
                changeQuickRedirect, true, 5013267, new Class[]{View.class}, CalreNiaItemViewBinding.class);
        if (ret.isSupported) {
            return (CalreNiaItemViewBinding) ret.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static CalreNiaItemViewBinding bind(@NonNull View view, @Nullable Object obj) {
        // Unlike inflate, this wraps a view tree that already exists, so the view has to come from
        // this same layout.
        return (CalreNiaItemViewBinding) ViewDataBinding.bind(obj, view, R.layout.ble_layout_upgrade_item_view);
    }
}
