/*
 * Holds typed references to the views of the ugc_cancel_dialog layout: three LinearLayouts (keep,
 * ll_delete_draft, unkeep), three button TextViews and a title TextView under a LinearLayout root.
 * inflate builds the layout and passes it to bind, which finds the seven children in a fixed order
 * and throws naming the first one missing. Each factory first asks PatchProxy and uses its result
 * when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class UgcCancelDialogBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call below; it is public and non-final, so it
     * can be set from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout keep;
    @NonNull
    public final LinearLayout llDeleteDraft;
    @NonNull
    public final TextView tvButton1;
    @NonNull
    public final TextView tvButton2;
    @NonNull
    public final TextView tvButton3;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout unkeep;

    /**
     * Four TextView parameters and three LinearLayout parameters share types, so argument order in
     * bind is the only thing tying each view to its field.
     */
    private UgcCancelDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout keep, @NonNull LinearLayout llDeleteDraft, @NonNull TextView tvButton1, @NonNull TextView tvButton2, @NonNull TextView tvButton3, @NonNull TextView tvTitle, @NonNull LinearLayout unkeep) {
        this.rootView = rootView;
        this.keep = keep;
        this.llDeleteDraft = llDeleteDraft;
        this.tvButton1 = tvButton1;
        this.tvButton2 = tvButton2;
        this.tvButton3 = tvButton3;
        this.tvTitle = tvTitle;
        this.unkeep = unkeep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UgcCancelDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5005946, new Class[]{LayoutInflater.class}, UgcCancelDialogBinding.class);
        if (result.isSupported) {
            return (UgcCancelDialogBinding) result.result;
        }
        // Passes a null parent and false, so nothing is attached and the inflater has no container
        // to build layout params from.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static UgcCancelDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5005947, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UgcCancelDialogBinding.class);
        if (result.isSupported) {
            return (UgcCancelDialogBinding) result.result;
        }
        // attachToRoot is false even when attaching, so viewGroup only supplies layout params
        // here; the explicit addView below needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ugc_cancel_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static UgcCancelDialogBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5005948, new Class[]{View.class}, UgcCancelDialogBinding.class);
        if (result.isSupported) {
            return (UgcCancelDialogBinding) result.result;
        }
        // Lookups run keep, ll_delete_draft, tv_button1 to tv_button3, tv_title, then unkeep; the
        // first null stops the chain and leaves id set to that lookup.
        int id = R.id.keep;
        LinearLayout keep = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (keep != null) {
            id = R.id.ll_delete_draft;
            LinearLayout llDeleteDraft = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llDeleteDraft != null) {
                id = R.id.tv_button1;
                TextView tvButton1 = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvButton1 != null) {
                    id = R.id.tv_button2;
                    TextView tvButton2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvButton2 != null) {
                        id = R.id.tv_button3;
                        TextView tvButton3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvButton3 != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                id = R.id.unkeep;
                                LinearLayout unkeep = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (unkeep != null) {
                                    // The root is cast to LinearLayout only after all seven
                                    // children are found, so a wrong root class is reported as a
                                    // ClassCastException rather than as a missing view.
                                    return new UgcCancelDialogBinding((LinearLayout) view, keep, llDeleteDraft, tvButton1, tvButton2, tvButton3, tvTitle, unkeep);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with keep and ll_delete_draft found but tv_button1 absent, id is
        // R.id.tv_button1 and the message ends with that full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
