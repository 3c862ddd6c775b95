/*
 * Inflates comm_open_car_dialog_layout and binds the same ids to the same field names as
 * FingerprintLayoutBinding: an ImageView iv_touch, four TextViews, and two plain views whose ids
 * are view and viewShow. inflate(inflater) forwards to the three-argument inflate, which inflates
 * without attaching, optionally adds the result to parent, and passes it to bind. bind looks up
 * the children in a fixed order and either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find. Each static method first offers its
 * call to PatchProxy.proxy with changeQuickRedirect and returns that result when isSupported is
 * true.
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

public final class OpenCarDialogBinding implements ViewBinding {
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
	 * Holds the child with id view.
	 */
	@NonNull
	public final View contentView;

	/**
	 * Holds the child with id viewShow.
	 */
	@NonNull
	public final View showView;

	private OpenCarDialogBinding(@NonNull RelativeLayout rootView,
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
	public static OpenCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5018511, new Class[] { LayoutInflater.class }, OpenCarDialogBinding.class);
		if (proxyResult.isSupported) {
			return (OpenCarDialogBinding) proxyResult.result;
		}
		// A null parent and a false attach flag, so the returned root has no parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OpenCarDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is boxed as a Byte of 1 or 0, with Boolean.TYPE in the matching type
		// slot.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5018512, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, OpenCarDialogBinding.class);
		if (proxyResult.isSupported) {
			return (OpenCarDialogBinding) proxyResult.result;
		}
		// Passing false keeps root as the inflated layout instead of parent.
		View root = inflater.inflate(R.layout.comm_open_car_dialog_layout, parent, false);
		if (attachToParent) {
			// Calling addView on a null parent throws NullPointerException, so callers passing
			// true must supply one.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OpenCarDialogBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5018513, new Class[] { View.class }, OpenCarDialogBinding.class);
		if (proxyResult.isSupported) {
			return (OpenCarDialogBinding) proxyResult.result;
		}
		// The last id assigned before leaving the block is the one reported in the exception.
		int id;
		missingId: {
		id = R.id.iv_touch;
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
		id = R.id.view;
		View view = ViewBindings.findChildViewById(rootView, id);
		if (view == null) {
			break missingId;
		}
		// Checked last, so it is reported only when every earlier child was found.
		id = R.id.viewShow;
		View viewShow = ViewBindings.findChildViewById(rootView, id);
		if (viewShow == null) {
			break missingId;
		}
		// The cast requires the layout root to be a RelativeLayout.
		return new OpenCarDialogBinding((RelativeLayout) rootView, ivTouch,
				tvCancelFingerprint, tvInfo, tvOpenFingerprint, tvTitle, view,
				viewShow);
		}
		// getResourceName turns the numeric id into its package:type/entry name for the message,
		// for example the full name of tv_open_fingerprint when that lookup is the first to fail.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: "
				.concat(missingId));
	}
}
