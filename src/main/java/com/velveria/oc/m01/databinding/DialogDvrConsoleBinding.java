/*
 * Binds a dialog layout with a LinearLayout root and two buttons, accept and cancel, to typed
 * fields. The one-argument inflate calls the three-argument one, which inflates the layout and
 * calls bind. bind finds both buttons and throws if either is missing. Every public static method
 * first calls PatchProxy.proxy with changeQuickRedirect and returns its result when isSupported is
 * set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogDvrConsoleBinding implements ViewBinding {
    /**
     * Passed into each PatchProxy.proxy call in this class along with the call's arguments and
     * types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final Button dvrConsoleAccept;
    @androidx.annotation.NonNull
    public final Button dvrConsoleCancel;

    /**
     * Private, so instances come only from bind, after both buttons have been found.
     */
    private DialogDvrConsoleBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull Button dvrConsoleAccept, @androidx.annotation.NonNull Button dvrConsoleCancle) {
        this.rootView = rootView;
        this.dvrConsoleAccept = dvrConsoleAccept;
        this.dvrConsoleCancel = dvrConsoleCancle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogDvrConsoleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A supported proxy result is returned as it is, and no layout is inflated.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004799, new Class[]{LayoutInflater.class}, DialogDvrConsoleBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogDvrConsoleBinding) patchProxyResult.result;
        }
        // A null parent with no attach leaves the root without parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogDvrConsoleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004800, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogDvrConsoleBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogDvrConsoleBinding) patchProxyResult.result;
        }

        // The parent, when given, only supplies layout params; attaching happens below so that the
        // returned view is the layout root.
        View root = inflater.inflate(R.layout.dialog_dvr_console, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogDvrConsoleBinding bind(@androidx.annotation.NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004801, new Class[]{View.class}, DialogDvrConsoleBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogDvrConsoleBinding) patchProxyResult.result;
        }

        // id is reassigned before each lookup: if the accept button is found but the cancel lookup
        // returns null, id names the cancel id when the exception is built.
        int id = R.id.dvr_console_accept;
        Button dvrConsoleAccept = ViewBindings.findChildViewById(rootView, id);
        if (dvrConsoleAccept != null) {
            id = R.id.dvr_console_cancle;
            Button dvrConsoleCancle = ViewBindings.findChildViewById(rootView, id);
            if (dvrConsoleCancle != null) {
                // The cast requires the dialog layout's top view to be a LinearLayout.
                return new DialogDvrConsoleBinding((LinearLayout) rootView, dvrConsoleAccept, dvrConsoleCancle);
            }
        }
        // Reached when either lookup fails; the message carries the package:id/name form of
        // whichever id failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
