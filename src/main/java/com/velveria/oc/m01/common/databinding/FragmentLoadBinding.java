/*
 * Wraps the fragment_load layout, whose root is the only bound view: rootLayout and the private
 * rootView point to the same RelativeLayout. Both inflate overloads end in bind. Every static
 * entry point first offers its call to PatchProxy.proxy with changeQuickRedirect and returns the
 * proxy's result when isSupported is true.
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

public final class FragmentLoadBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Same object as getRoot(); this layout has no child views to look up.
	 */
	@NonNull
	public final RelativeLayout rootLayout;

	private FragmentLoadBinding(@NonNull RelativeLayout rootView,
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
	public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5018520, new Class[] { LayoutInflater.class }, FragmentLoadBinding.class);
		if (proxyResult.isSupported) {
			return (FragmentLoadBinding) proxyResult.result;
		}
		// Delegates with a null parent and no attachment.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentLoadBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5018521, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, FragmentLoadBinding.class);
		if (proxyResult.isSupported) {
			return (FragmentLoadBinding) proxyResult.result;
		}
		// Inflated with attachToRoot false so that root is the layout itself; when attachToParent
		// is set, parent must be non-null for addView.
		View root = inflater.inflate(R.layout.fragment_load, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentLoadBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5018522, new Class[] { View.class }, FragmentLoadBinding.class);
		if (proxyResult.isSupported) {
			return (FragmentLoadBinding) proxyResult.result;
		}
		// Without this check, a null would pass the cast below and be stored in both fields; the
		// message is just the parameter name.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// A root that is not a RelativeLayout fails here with ClassCastException.
		RelativeLayout rootLayout = (RelativeLayout) rootView;
		return new FragmentLoadBinding((RelativeLayout) rootView, rootLayout);
	}
}
