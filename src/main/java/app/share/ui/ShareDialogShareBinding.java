/*
 * Binds the share dialog container layout, whose root FrameLayout is also exposed as container.
 * Each static factory checks PatchProxy with changeQuickRedirect first and returns its result when
 * supported. Otherwise inflate goes through inflateAndAttach to bind, which wraps the root without
 * looking up any children.
 */
package app.share.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.share.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ShareDialogShareBinding implements ViewBinding {
	/**
	 * Static hook. Every factory returns the PatchProxy result instead of running its body when
	 * the proxy reports support.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Not a child lookup. bind assigns the root itself here, so container and getRoot are the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    private ShareDialogShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018853, new Class[]{LayoutInflater.class}, ShareDialogShareBinding.class);
        if(proxyResult.isSupported) {
             return (ShareDialogShareBinding)proxyResult.result;
        } 
        // Delegates with a null parent and no attach.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ShareDialogShareBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5018854, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ShareDialogShareBinding.class);
        if(proxyResult.isSupported) {
             return (ShareDialogShareBinding)proxyResult.result;
        } 
        // Inflated with attachToRoot false; attaching is done only by addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.share_dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogShareBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5018855, new Class[]{View.class}, ShareDialogShareBinding.class);
        if(proxyResult.isSupported) {
             return (ShareDialogShareBinding)proxyResult.result;
        } 
        // bind has no child lookups that could fail, so it checks the root directly and throws
        // with the name rootView when it is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with a ClassCastException. There is no
        // missing-id path in this binding.
        FrameLayout container = (FrameLayout) rootView;

        return new ShareDialogShareBinding((FrameLayout) rootView, container);
    }
}
