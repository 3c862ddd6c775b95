/*
 * Binds the share dialog fragment layout, a RelativeLayout root holding a FrameLayout, a
 * LinearLayout, two RecyclerViews and a cancel TextView. Each static factory first hands the call
 * to PatchProxy with changeQuickRedirect and returns the proxied result when supported. Otherwise
 * inflate goes through inflateAndAttach to bind, which finds every child by id and throws on the
 * first one missing. Several fields differ in name from the ids they are looked up by, so a layout
 * id change must be mirrored in bind, not just in the field.
 */
package app.share.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class LayoutShareDialogFragmentBinding implements ViewBinding {
	/**
	 * Static hook used by the three factory methods. A supported PatchProxy result replaces the
	 * method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragment;

    /**
     * Looked up under the id mLLMain.
     */
    @NonNull
    public final LinearLayout llMain;

    /**
     * Looked up under the id oneLayout, despite its field name.
     */
    @NonNull
    public final RecyclerView rvOneList;

    @NonNull
    public final TextView tvCancel;

    /**
     * Field and id share the name twoLayout, and the view is a RecyclerView.
     */
    @NonNull
    public final RecyclerView twoLayout;

    private LayoutShareDialogFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragment, @NonNull LinearLayout llMain,
            @NonNull RecyclerView rvOneList, @NonNull TextView tvCancel,
            @NonNull RecyclerView twoLayout) {
        this.rootView = rootView;
        this.fragment = fragment;
        this.llMain = llMain;
        this.rvOneList = rvOneList;
        this.tvCancel = tvCancel;
        this.twoLayout = twoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018850, new Class[]{LayoutInflater.class}, LayoutShareDialogFragmentBinding.class);
        if(proxyResult.isSupported) {
             return (LayoutShareDialogFragmentBinding)proxyResult.result;
        } 
        // Null parent and no attach: the root is inflated detached and without container layout
        // params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LayoutShareDialogFragmentBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5018851, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutShareDialogFragmentBinding.class);
        if(proxyResult.isSupported) {
             return (LayoutShareDialogFragmentBinding)proxyResult.result;
        } 
        // Inflated with attachToRoot false; the explicit addView below attaches it only when
        // requested, and requires a non-null parent then.
        View root = inflater.inflate(R.layout.layout_share_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareDialogFragmentBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5018852, new Class[]{View.class}, LayoutShareDialogFragmentBinding.class);
        if(proxyResult.isSupported) {
             return (LayoutShareDialogFragmentBinding)proxyResult.result;
        } 
        int id;
// Five required children are searched in order: fragment, mLLMain, oneLayout, tv_cancel,
// twoLayout. The first null breaks out with id set to that child, so later lookups are skipped and
// the message names only the first missing view.
missingId: {
            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.mLLMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.oneLayout;
            RecyclerView rvOneList = ViewBindings.findChildViewById(rootView, id);
            if (rvOneList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.twoLayout;
            RecyclerView twoLayout = ViewBindings.findChildViewById(rootView, id);
            if (twoLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here. A root of another class throws
            // ClassCastException even when every child was found.
            return new LayoutShareDialogFragmentBinding((RelativeLayout) rootView, fragment,
                    llMain, rvOneList, tvCancel, twoLayout);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
