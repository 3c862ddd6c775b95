/*
 * Binds the app_agreement_dialog_common layout through the data-binding framework and exposes its
 * contentLayout view. The non-deprecated inflate and bind entry points first offer their arguments
 * to PatchProxy. If that result does not report isSupported, they forward to the deprecated
 * overloads with DataBindingUtil's default component. Those overloads hand the layout resource to
 * ViewDataBinding, which builds the binding object. The class is abstract, so callers obtain
 * instances through these factories rather than by construction.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class AppAgreementDialogCommonBinding extends ViewDataBinding {

    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class; it is static,
     * so all of those calls share one value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The LinearLayout that the binding framework resolves from the layout and passes to the
     * constructor; it is final, so it never changes for the life of the binding.
     */
    @NonNull
    public final LinearLayout contentLayout;

    public AppAgreementDialogCommonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout contentLayout) {
        // The component, root view and local field count go to ViewDataBinding unchanged;
        // contentLayout is stored only after the superclass is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static AppAgreementDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // The single argument is packed into an Object array alongside a matching Class array.
        // When the returned result reports isSupported, its result is cast and returned and the
        // default path below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004607,new Class[]{LayoutInflater.class},AppAgreementDialogCommonBinding.class);
        if(proxy.isSupported){
            return (AppAgreementDialogCommonBinding)proxy.result;
        }
        // The default path uses no parent and no attachment, going through the deprecated
        // two-argument overload with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppAgreementDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
        // arguments as Objects; boolean.class in the type array records the declared parameter
        // type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5004606,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},AppAgreementDialogCommonBinding.class);
        if(proxy.isSupported){
            return (AppAgreementDialogCommonBinding)proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppAgreementDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.app_agreement_dialog_common, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AppAgreementDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the four-argument form with a null root and attachToRoot false, so the
        // inflated root view is returned without a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.app_agreement_dialog_common, null, false, component);
    }

    public static AppAgreementDialogCommonBinding bind(@NonNull View view) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{view},null,changeQuickRedirect,true,5004608,new Class[]{View.class},AppAgreementDialogCommonBinding.class);
        if(proxy2.isSupported){
            return (AppAgreementDialogCommonBinding)proxy2.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppAgreementDialogCommonBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Builds a binding for a view that was already inflated from this layout, using the given
        // component instead of inflating anew.
        return (AppAgreementDialogCommonBinding) ViewDataBinding.bind(component, view, R.layout.app_agreement_dialog_common);
    }
}
