/*
 * Binds the horizontal share dialog layout to typed view fields. inflate delegates to
 * inflateAndAttach, which inflates the layout and passes the root to bind, where each required
 * child is looked up by id. Every static factory first offers the call to PatchProxy with the
 * shared changeQuickRedirect, and returns the proxy's result when it reports the call as
 * supported. A missing child view makes bind throw, so a binding is never returned with only some
 * of its views.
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

public final class DialogShareHorBinding implements ViewBinding {
	/**
	 * Static hook passed to PatchProxy by all three factory methods. Any factory skips its own
	 * body whenever the proxy reports a supported result through it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * This is not a separate child. bind assigns the root LinearLayout itself to this field, so it
     * and getRoot return the same view.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final TextView tvTitle;

    private DialogShareHorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llContent, @NonNull RecyclerView rvShare,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.rvShare = rvShare;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareHorBinding inflate(@NonNull LayoutInflater inflater) {
        // The numeric argument identifies this method to the proxy, and the Class array mirrors
        // the parameter list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5018835, new Class[]{LayoutInflater.class}, DialogShareHorBinding.class);
        if(proxyResult.isSupported) {
             return (DialogShareHorBinding)proxyResult.result;
        } 
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogShareHorBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is packed as a byte, 1 or 0, in the argument array, while the type array
        // still declares it as Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5018836, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogShareHorBinding.class);
        if(proxyResult.isSupported) {
             return (DialogShareHorBinding)proxyResult.result;
        } 
        // Inflates with attachToRoot false even when attaching, and the add is done explicitly
        // below. Passing attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_share_hor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareHorBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5018837, new Class[]{View.class}, DialogShareHorBinding.class);
        if(proxyResult.isSupported) {
             return (DialogShareHorBinding)proxyResult.result;
        } 
        int id;
// Labeled block. Any missing child breaks out with id still holding that child's resource id, so
// the exception after the block names the exact view that was absent. Each id assignment must stay
// before its lookup for this to hold.
missingId: {
            id = R.id.iv_close;
            // findChildViewById searches below rootView and yields null when no view has the id.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            LinearLayout llContent = (LinearLayout) rootView;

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

            return new DialogShareHorBinding((LinearLayout) rootView, ivClose, llContent, rvShare,
                    tvTitle);
        }
        // Turns the failing id into its resource name. For example, if tv_title is absent, the
        // message ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
