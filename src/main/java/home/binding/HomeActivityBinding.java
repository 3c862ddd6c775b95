/*
 * Abstract data-binding class for the home_activity_home layout, exposing its FrameLayout and
 * BottomNavigationView as public final fields. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * non-deprecated ones supply DataBindingUtil.getDefaultComponent. HomeActivityBindingImpl is a
 * subclass that fills both fields from its mapped views.
 */
package home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.business.home.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeActivityBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from slot 1 of the views the Impl maps, under R.id.fragmentLayout.
     */
    @NonNull

    public final FrameLayout fragmentLayout;

    /**
     * Slot 2, under R.id.navigationView.
     */
    @NonNull

    public final BottomNavigationView navigationView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes
     * 0.
     */
    public HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,

                               FrameLayout fragmentLayout,
                               BottomNavigationView navigationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.fragmentLayout = fragmentLayout;

        this.navigationView = navigationView;
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported PatchProxy result is returned in place of inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000507,
                new Class[]{LayoutInflater.class}, HomeActivityBinding.class);
        if (result.isSupported) {
            return (HomeActivityBinding) result.result;
        }
        // Goes through the two-argument overload: no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5000506,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HomeActivityBinding.class);
        if (result.isSupported) {
            return (HomeActivityBinding) result.result;
        }
        // With attachToRoot true the inflater adds the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout maps to a subclass of this type.
        return (HomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_home, null, false, component);
    }

    public static HomeActivityBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5000508,
                new Class[]{View.class}, HomeActivityBinding.class);
        if (result.isSupported) {
            return (HomeActivityBinding) result.result;
        }
        // For a view already inflated from this layout; nothing new is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding of the existing view, identified by this layout id.
        return (HomeActivityBinding) ViewDataBinding.bind(component, view, R.layout.home_activity_home);
    }
}
