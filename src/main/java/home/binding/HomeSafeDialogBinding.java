/*
 * Abstract data-binding class for home_activity_safe_dialog; it declares no view fields, so it
 * carries only the root. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent and pass it to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 * HomeSafeDialogBindingImpl is its subclass.
 */
package home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.business.home.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeSafeDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only forwards to ViewDataBinding; the Impl passes 0 observable local fields.
     */
    public HomeSafeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static HomeSafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported PatchProxy result is returned in place of inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000514,
                new Class[]{LayoutInflater.class}, HomeSafeDialogBinding.class);
        if (result.isSupported) {
            return (HomeSafeDialogBinding) result.result;
        }
        // Ends in inflateInternal with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeSafeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5000513,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HomeSafeDialogBinding.class);
        if (result.isSupported) {
            return (HomeSafeDialogBinding) result.result;
        }
        // With attachToRoot true the inflater adds the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeSafeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout id maps to a subclass of this type.
        return (HomeSafeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_safe_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeSafeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with no parent, so the view is not attached.
        return (HomeSafeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_safe_dialog, null, false, component);
    }

    public static HomeSafeDialogBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5000515,
                new Class[]{View.class}, HomeSafeDialogBinding.class);
        if (result.isSupported) {
            return (HomeSafeDialogBinding) result.result;
        }
        // Works on a view already inflated from this layout; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeSafeDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding for an existing view is built by ViewDataBinding from the layout id.
        return (HomeSafeDialogBinding) ViewDataBinding.bind(component, view, R.layout.home_activity_safe_dialog);
    }
}
