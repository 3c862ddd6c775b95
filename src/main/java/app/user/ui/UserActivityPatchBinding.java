/*
 * Abstract data-binding base for the patch screen layout, exposing seven typed child views that
 * UserActivityPatchBindingImpl fills from its bindings array. The inflate and bind entry points
 * without a component fetch DataBindingUtil's default component. They pass it to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.user_activity_patch. The non-deprecated entry points first give PatchProxy the chance
 * to return a result instead.
 */
package app.user.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.business.user.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UserActivityPatchBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * In UserActivityPatchBindingImpl this is slot 6 of the bindings array, the view with id
     * anrView.
     */
    @NonNull
    public final Button primaryButton;
    /**
     * Slot 5, id crashView.
     */
    @NonNull
    public final Button secondaryButton;
    /**
     * Slot 2, id inputView.
     */
    @NonNull
    public final EditText inputText;
    /**
     * Slot 3, id localView.
     */
    @NonNull
    public final Button tertiaryButton;
    /**
     * Slot 7, id logView.
     */
    @NonNull
    public final TextView infoText;
    /**
     * Slot 4, id testView.
     */
    @NonNull
    public final Button thirdButton;
    /**
     * Slot 1, id toolbarView.
     */
    @NonNull
    public final AmToolBar toolbar;

    /**
     * localFieldCount goes to the parent as the number of observable fields the binding tracks;
     * the subclass passes 0.
     */
    public UserActivityPatchBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, EditText inputText, Button tertiaryButton, TextView infoText, Button thirdButton, AmToolBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputText = inputText;
        this.tertiaryButton = tertiaryButton;
        this.infoText = infoText;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static UserActivityPatchBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]
                {inflater}, null, changeQuickRedirect, true, 5000084, new Class[]{LayoutInflater.class}, UserActivityPatchBinding.class);
        if (proxyResult.isSupported) {
            return (UserActivityPatchBinding) proxyResult.result;
        } else {
            // Same as inflating with a null parent and no attachment, through the deprecated
            // two-argument overload.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    public static UserActivityPatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]
                {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5000083, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UserActivityPatchBinding.class);
        if (proxyResult.isSupported) {
            return (UserActivityPatchBinding) proxyResult.result;
        } else {
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
        }
    }

    @NonNull
    @Deprecated
    public static UserActivityPatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passes parent and attachToParent straight through, so attachment and layout params are
        // handled by inflateInternal.
        return (UserActivityPatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_patch, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static UserActivityPatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UserActivityPatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_patch, null, false, component);
    }

    public static UserActivityPatchBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]
                {view}, null, changeQuickRedirect, true, 5000085, new Class[]{View.class}, UserActivityPatchBinding.class);
        if (proxyResult.isSupported) {
            return (UserActivityPatchBinding) proxyResult.result;
        } else {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static UserActivityPatchBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserActivityPatchBinding) ViewDataBinding.bind(component, view, R.layout.user_activity_patch);
    }
}
