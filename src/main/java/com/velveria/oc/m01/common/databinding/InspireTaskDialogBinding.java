/*
 * Inflates the dialog_inspire_task layout and binds its root RelativeLayout plus three children:
 * TextViews with ids description and title, and a LinearLayout with id dialogContent. Calls flow
 * from inflate(inflater) to the three-argument inflate and then to bind. bind returns an instance
 * only when every child is found; otherwise it throws NullPointerException naming the first
 * missing id. Each static method first offers its arguments to PatchProxy.proxy with
 * changeQuickRedirect and returns the proxy's result when isSupported is set.
 */
package com.velveria.oc.m01.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class InspireTaskDialogBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView description;

	@NonNull
	public final LinearLayout dialogContent;

	@NonNull
	public final TextView title;

	private InspireTaskDialogBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView description, @NonNull LinearLayout dialogContent,
			@NonNull TextView title) {
		this.rootView = rootView;
		this.description = description;
		this.dialogContent = dialogContent;
		this.title = title;
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InspireTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5018517, new Class[] { LayoutInflater.class }, InspireTaskDialogBinding.class);
		if (proxyResult.isSupported) {
			return (InspireTaskDialogBinding) proxyResult.result;
		}
		return inflate(inflater, null, false);
	}

	@NonNull
	public static InspireTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent travels as a Byte of 1 or 0, with Boolean.TYPE in the matching slot of
		// the type array.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5018518, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, InspireTaskDialogBinding.class);
		if (proxyResult.isSupported) {
			return (InspireTaskDialogBinding) proxyResult.result;
		}
		// attachToRoot stays false so that root is the inflated dialog view, which bind needs;
		// parent still supplies LayoutParams.
		View root = inflater.inflate(R.layout.dialog_inspire_task, parent, false);
		if (attachToParent) {
			// Requires a non-null parent whenever attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static InspireTaskDialogBinding bind(@NonNull View rootView) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5018519, new Class[] { View.class }, InspireTaskDialogBinding.class);
		if (proxyResult.isSupported) {
			return (InspireTaskDialogBinding) proxyResult.result;
		}
		// Tracks the id being looked up so the code after the block can report it.
		int id;
		missingId: {
		id = R.id.description;
		// findChildViewById searches rootView's descendants and yields null when the id is not
		// present.
		TextView description = ViewBindings.findChildViewById(rootView, id);
		if (description == null) {
			break missingId;
		}
		// The result is assigned to a LinearLayout, so a view with this id of another type fails
		// with ClassCastException rather than yielding null.
		id = R.id.dialogContent;
		LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
		if (dialogContent == null) {
			break missingId;
		}
		id = R.id.title;
		TextView title = ViewBindings.findChildViewById(rootView, id);
		if (title == null) {
			break missingId;
		}
		// The cast requires the layout root to be a RelativeLayout.
		return new InspireTaskDialogBinding((RelativeLayout) rootView,
				description, dialogContent, title);
		}
		// Example: with description and dialogContent present but title absent, id is R.id.title
		// here, and the exception message carries its full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: "
				.concat(missingId));
	}
}
