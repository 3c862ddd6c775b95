/*
 * Binds the vertical share dialog layout to typed fields. It adds a second list, rvOption, and a
 * divider view to the close button, title and share list. Each static factory first asks
 * PatchProxy, through changeQuickRedirect, for a replacement result. Otherwise inflate goes
 * through inflateAndAttach to bind, which resolves every required child or throws naming the first
 * one it could not find.
 */
package app.share.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.share.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class DialogShareVerBinding implements ViewBinding {
	/**
	 * Shared static hook. When PatchProxy reports a call as supported through it, the factory
	 * returns the proxy's result and runs none of its own code.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Set in bind to the root view itself, so this field and getRoot refer to the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvOption;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so any view class found under view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private DialogShareVerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llContent, @NonNull RecyclerView rvOption,
            @NonNull RecyclerView rvShare, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.rvOption = rvOption;
        this.rvShare = rvShare;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareVerBinding inflate(@NonNull LayoutInflater inflater) {
        // Each factory passes its own distinct numeric argument and its parameter types to the
        // proxy, and casts the supported result back to this binding type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018838, new Class[]{LayoutInflater.class}, DialogShareVerBinding.class);
        if(proxyResult.isSupported) {
             return (DialogShareVerBinding)proxyResult.result;
        } 
        // Equivalent to inflateAndAttach with a null parent and no attach.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogShareVerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5018839, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogShareVerBinding.class);
        if(proxyResult.isSupported) {
             return (DialogShareVerBinding)proxyResult.result;
        } 
        // Inflates without attaching, then adds the root only when asked. With attachToParent true
        // and a null parent, addView is invoked on null.
        View root = inflater.inflate(R.layout.dialog_share_ver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareVerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5018840, new Class[]{View.class}, DialogShareVerBinding.class);
        if(proxyResult.isSupported) {
             return (DialogShareVerBinding)proxyResult.result;
        } 
        int id;
// Children are checked in a fixed order: iv_close, rv_option, rv_share, tv_title, view_line. The
// first absent one breaks out, and the later lookups are skipped. id is updated before every
// lookup so the message below always refers to the view that failed.
missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // No lookup is needed here. The root is cast directly, so a root that is not a
            // LinearLayout fails with a ClassCastException rather than the missing-view error.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.rv_option;
            RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
            if (rvOption == null) {
                break missingId;
            }

            id = R.id.rv_share;
            RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new DialogShareVerBinding((LinearLayout) rootView, ivClose, llContent, rvOption,
                    rvShare, tvTitle, viewLine);
        }
        // Resolves the last assigned id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
