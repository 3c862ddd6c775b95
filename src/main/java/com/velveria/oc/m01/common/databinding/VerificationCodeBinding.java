/*
 * Wraps login_activity_verification_code, whose root RelativeLayout is the only bound view,
 * exposed both through getRoot and as rootLayout. inflate(inflater) calls the three-argument
 * inflate with no parent; that method inflates, optionally attaches, and hands the view to bind.
 * bind checks for null, casts, and builds the instance. Each static entry point first passes its
 * arguments to PatchProxy.proxy with changeQuickRedirect and returns the proxy's result when
 * isSupported is true.
 */
package com.velveria.oc.m01.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.common.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;

public final class VerificationCodeBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Refers to the same view as rootView.
	 */
	@NonNull
	public final RelativeLayout rootLayout;

	private VerificationCodeBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout rootLayout) {
		this.rootView = rootView;
		this.rootLayout = rootLayout;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5018523, new Class[] { LayoutInflater.class }, VerificationCodeBinding.class);
		if (proxyResult.isSupported) {
			return (VerificationCodeBinding) proxyResult.result;
		}
		return inflate(inflater, null, false);
	}

	@NonNull
	public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The boolean argument is carried as a Byte of 1 or 0, with Boolean.TYPE in the type
		// array.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5018524, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, VerificationCodeBinding.class);
		if (proxyResult.isSupported) {
			return (VerificationCodeBinding) proxyResult.result;
		}
		// attachToRoot false makes inflate return the layout itself rather than parent.
		View root = inflater.inflate(R.layout.login_activity_verification_code, parent, false);
		if (attachToParent) {
			// Attached by hand so that root stays the inflated view; this needs a non-null parent.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VerificationCodeBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5018525, new Class[] { View.class }, VerificationCodeBinding.class);
		if (proxyResult.isSupported) {
			return (VerificationCodeBinding) proxyResult.result;
		}
		// Without this check, a null would pass the cast and be stored in both fields.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// Throws ClassCastException if the layout root is not a RelativeLayout.
		RelativeLayout rootLayout = (RelativeLayout) rootView;
		return new VerificationCodeBinding((RelativeLayout) rootView, rootLayout);
	}
}
