/*
 * View binding for home_activity_login, whose only bound view is its root FrameLayout. inflate
 * inflates unattached, adds the view to parent itself when asked and hands it to bind, which
 * null-checks and wraps it.
 */
package home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velveria.oc.m01.business.home.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class HomeLoginBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    private HomeLoginBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000510,
                new Class[]{LayoutInflater.class}, HomeLoginBinding.class);
        if (result.isSupported) {
            return (HomeLoginBinding) result.result;
        }
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5000511,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HomeLoginBinding.class);
        if (result.isSupported) {
            return (HomeLoginBinding) result.result;
        }
        // Inflating with false and adding the view afterwards keeps root as the layout's own top
        // view; with true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.home_activity_login, parent, false);
        if (attachToRoot) {
            // parent must not be null when attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLoginBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000512,
                new Class[]{View.class}, HomeLoginBinding.class);
        if (result.isSupported) {
            return (HomeLoginBinding) result.result;
        }
        // A null view fails here, with the parameter name as message, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a FrameLayout.
        return new HomeLoginBinding((FrameLayout) rootView);
    }
}
