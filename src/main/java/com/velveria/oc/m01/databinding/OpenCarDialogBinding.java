/*
 * Gives typed access to the views of the open_car_dialog_layout layout under a RelativeLayout
 * root: an image view, four text views and two views held only as plain View. inflate creates the
 * layout and passes its root to bind, which looks up all seven children by id and builds the
 * binding through the private constructor only when none is missing. Every static method first
 * calls PatchProxy.proxy with changeQuickRedirect and returns the proxy's result instead of its
 * own whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class OpenCarDialogBinding implements ViewBinding {
    /**
     * Passed to each PatchProxy.proxy call as the redirect argument; this class never assigns it.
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
     * Typed as plain View, so any kind of view with this id satisfies the lookup; only View
     * methods are available without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewShow;

    /**
     * Private; instances come only from bind once all seven children are non-null.
     */
    private OpenCarDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTouch,
            @NonNull TextView tvCancelFingerprint, @NonNull TextView tvInfo,
            @NonNull TextView tvOpenFingerprint, @NonNull TextView tvTitle, @NonNull View view,
            @NonNull View viewShow) {
        this.rootView = rootView;
        this.ivTouch = ivTouch;
        this.tvCancelFingerprint = tvCancelFingerprint;
        this.tvInfo = tvInfo;
        this.tvOpenFingerprint = tvOpenFingerprint;
        this.tvTitle = tvTitle;
        this.view = view;
        this.viewShow = viewShow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // When the returned result has isSupported set, its result object is cast and returned,
        // and the default inflate is not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005862,
                new Class[]{LayoutInflater.class}, OpenCarDialogBinding.class);
        if (result.isSupported) {
            return (OpenCarDialogBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the root's layout params are not set from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenCarDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is wrapped as a Byte holding 1 or 0, while the Class array names
        // boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005863,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, OpenCarDialogBinding.class);
        if (result.isSupported) {
            return (OpenCarDialogBinding) result.result;
        }
        // Inflating without attaching makes the call return this layout's root, not parent, so
        // bind receives the RelativeLayout.
        View root = inflater.inflate(R.layout.open_car_dialog_layout, parent, false);
        // Attaching happens here by hand; a true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenCarDialogBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005864,
                new Class[]{View.class}, OpenCarDialogBinding.class);
        if (result.isSupported) {
            return (OpenCarDialogBinding) result.result;
        }
        // On a missing child view, id holds the id that is reported.
        int id;
        // Seven lookups in a fixed order, from iv_touch to viewShow; the first one that returns
        // null leaves the block, so with tv_info and view both absent only tv_info is reported.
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

            // The id here is R.id.view, and the plain View lookup for it below succeeds for any
            // view type.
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

            // The root cast throws ClassCastException when the bound view is not a RelativeLayout.
            return new OpenCarDialogBinding((RelativeLayout) rootView, ivTouch, tvCancelFingerprint,
                    tvInfo, tvOpenFingerprint, tvTitle, view, viewShow);
        }
        // Looks up the name of the id where the lookups stopped, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
