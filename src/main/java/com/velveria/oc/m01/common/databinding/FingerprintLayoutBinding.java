/*
 * Inflates the common_fingerprint_layout resource and holds typed references to its root
 * RelativeLayout and seven child views. Both inflate overloads end in bind, which looks up each
 * child by id and throws if any is absent, so a returned instance has every field set. Every
 * static entry point first hands its arguments to PatchProxy.proxy along with changeQuickRedirect.
 * When that result reports isSupported, the method returns the proxy's result instead of running
 * its own body.
 */
package com.velveria.oc.m01.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.common.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FingerprintLayoutBinding implements ViewBinding {
	/**
	 * Static hook passed to every PatchProxy.proxy call in this class; nothing in this class
	 * assigns it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivTouch;

	@NonNull
	public final TextView tvCancelFingerprint;

	@NonNull
	public final TextView tvInfo;

	@NonNull
	public final TextView tvOpenFingerprint;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Bound to the child whose id is view, not to an id named contentView.
	 */
	@NonNull
	public final View contentView;

	/**
	 * Bound to the child whose id is viewShow.
	 */
	@NonNull
	public final View showView;

	private FingerprintLayoutBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView ivTouch, @NonNull TextView tvCancelFingerprint,
			@NonNull TextView tvInfo, @NonNull TextView tvOpenFingerprint,
			@NonNull TextView tvTitle, @NonNull View contentView,
			@NonNull View showView) {
		this.rootView = rootView;
		this.ivTouch = ivTouch;
		this.tvCancelFingerprint = tvCancelFingerprint;
		this.tvInfo = tvInfo;
		this.tvOpenFingerprint = tvOpenFingerprint;
		this.tvTitle = tvTitle;
		this.contentView = contentView;
		this.showView = showView;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FingerprintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5018514, new Class[] { LayoutInflater.class }, FingerprintLayoutBinding.class);
		if (proxyResult.isSupported) {
			return (FingerprintLayoutBinding) proxyResult.result;
		}
		// Delegates with no parent and no attachment, so the returned root has no parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FingerprintLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array
		// records it as Boolean.TYPE.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5018515, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, FingerprintLayoutBinding.class);
		if (proxyResult.isSupported) {
			return (FingerprintLayoutBinding) proxyResult.result;
		}
		// attachToRoot is false, so inflate returns the inflated layout itself rather than parent,
		// while parent is still used to build matching LayoutParams.
		View root = inflater.inflate(R.layout.common_fingerprint_layout, parent, false);
		// Attaching by hand keeps root as the value passed to bind; parent must be non-null here,
		// or calling addView on it throws NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FingerprintLayoutBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5018516, new Class[] { View.class }, FingerprintLayoutBinding.class);
		if (proxyResult.isSupported) {
			return (FingerprintLayoutBinding) proxyResult.result;
		}
		// id holds the id most recently looked up, so when the block is left early it names the
		// first child not found.
		int id;
		missingId: {
		id = R.id.iv_touch;
		// findChildViewById searches the descendants of rootView and returns null when no view has
		// the id.
		ImageView ivTouch = ViewBindings.findChildViewById(rootView, id);
		if (ivTouch == null) {
			break missingId;
		}
		id = R.id.tv_cancel_fingerprint;
		TextView tvCancelFingerprint = ViewBindings.findChildViewById(rootView, id);
		if (tvCancelFingerprint == null) {
			break missingId;
		}
		id = R.id.tv_info;
		TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
		if (tvInfo == null) {
			break missingId;
		}
		id = R.id.tv_open_fingerprint;
		TextView tvOpenFingerprint = ViewBindings.findChildViewById(rootView, id);
		if (tvOpenFingerprint == null) {
			break missingId;
		}
		id = R.id.tv_title;
		TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
		if (tvTitle == null) {
			break missingId;
		}
		// Lookups run in this fixed order; if both tv_info and viewShow were missing, only tv_info
		// would be reported.
		id = R.id.view;
		View view = ViewBindings.findChildViewById(rootView, id);
		if (view == null) {
			break missingId;
		}
		id = R.id.viewShow;
		View viewShow = ViewBindings.findChildViewById(rootView, id);
		if (viewShow == null) {
			break missingId;
		}
		// Reached only when all seven lookups succeed; rootView must be a RelativeLayout, or the
		// cast throws ClassCastException.
		return new FingerprintLayoutBinding((RelativeLayout) rootView, ivTouch,
				tvCancelFingerprint, tvInfo, tvOpenFingerprint, tvTitle, view,
				viewShow);
		}
		// Worked case: if tv_title is absent, the first four lookups pass, id is R.id.tv_title,
		// and the message ends with that id's full resource name from getResourceName.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: "
				.concat(missingId));
	}
}
