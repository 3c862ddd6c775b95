/*
 * Exposes five views of the user_dialog_privacy_reminder layout through the data binding library
 * rather than direct id lookups. The class is abstract: its static inflate and bind methods get
 * the concrete instance from ViewDataBinding.inflateInternal or ViewDataBinding.bind using this
 * layout's id, and the public constructor receives the views along with ViewDataBinding's own
 * arguments. The non-deprecated overloads first try PatchProxy.proxy, returning its result when
 * isSupported is true, and otherwise add DataBindingUtil's default component and forward to a
 * deprecated overload that takes an explicit component.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class UserDialogPrivacyReminderBinding extends ViewDataBinding {

    /**
     * Passed to each PatchProxy.proxy call in this class; the deprecated overloads never read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView agreeView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final LinearLayout llDivider;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The first three arguments go to ViewDataBinding unchanged; the five views are stored as
     * given into the public fields.
     */
    public UserDialogPrivacyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView agreeView
            , TextView cancelView
            , TextView contentView
            , LinearLayout llDivider
            , ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeView = agreeView;
        this.cancelView = cancelView;
        this.contentView = contentView;
        this.llDivider = llDivider;
        this.scrollView = scrollView;
    }

    @NonNull
    public static UserDialogPrivacyReminderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005972, new Class[]{LayoutInflater.class}, UserDialogPrivacyReminderBinding.class);
        if (proxyResult.isSupported) {
            return (UserDialogPrivacyReminderBinding) proxyResult.result;
        } else {
            // Adds DataBindingUtil's default component and goes through the two-argument overload,
            // which inflates with no root and no attachment.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static UserDialogPrivacyReminderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005971, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UserDialogPrivacyReminderBinding.class);
        if (proxyResult.isSupported) {
            return (UserDialogPrivacyReminderBinding) proxyResult.result;
        } else {
            // Root and attachToRoot pass through as given; only the default component is added.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    @NonNull
    public static UserDialogPrivacyReminderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // No proxy step: this inflates the layout through ViewDataBinding.inflateInternal with the
        // caller's component and returns the binding that method produces.
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_dialog_privacy_reminder, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserDialogPrivacyReminderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_dialog_privacy_reminder, null, false, component);
    }

    public static UserDialogPrivacyReminderBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005973, new Class[]{View.class}, UserDialogPrivacyReminderBinding.class);
        if (proxyResult.isSupported) {
            return (UserDialogPrivacyReminderBinding) proxyResult.result;
        } else {
            // Binds the existing view with DataBindingUtil's default component through the
            // deprecated overload.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static UserDialogPrivacyReminderBinding bind(@NonNull View view
            , @Nullable Object component) {
        // ViewDataBinding.bind is given this layout id, and its result is cast to this abstract
        // type.
        return (UserDialogPrivacyReminderBinding) ViewDataBinding.bind(component, view, R.layout.user_dialog_privacy_reminder);
    }
}
