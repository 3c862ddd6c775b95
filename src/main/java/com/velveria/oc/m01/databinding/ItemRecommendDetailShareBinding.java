/*
 * Binds a share row made of a title text and a submit text under a LinearLayout root. Both inflate
 * overloads funnel into bind, which finds the two text views and wraps them with the root. A
 * missing view fails with NullPointerException carrying its resource name. Every static method
 * first lets PatchProxy, keyed by the shared changeQuickRedirect, handle the call. If the proxy
 * does, the method returns its result at once.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendDetailShareBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call in the class's static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both text fields are final and set once by the private constructor; only bind calls that
     * constructor.
     */
    @NonNull
    public final TextView tvDetailSubmit;

    @NonNull
    public final TextView tvDetailTitle;

    private ItemRecommendDetailShareBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDetailSubmit, @NonNull TextView tvDetailTitle) {
        this.rootView = rootView;
        this.tvDetailSubmit = tvDetailSubmit;
        this.tvDetailTitle = tvDetailTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005329, new Class[]{LayoutInflater.class}, ItemRecommendDetailShareBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemRecommendDetailShareBinding) patchProxyResult.result;
        }
        // Delegates with parent null and attachToParent false, so the root stays detached and gets
        // no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendDetailShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005330, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemRecommendDetailShareBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemRecommendDetailShareBinding) patchProxyResult.result;
        }
        // Inflating without attaching lets parent shape layout parameters. The manual addView then
        // attaches only when requested and throws if parent is null.
        View root = inflater.inflate(R.layout.item_recommend_detail_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendDetailShareBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005331, new Class[]{View.class}, ItemRecommendDetailShareBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemRecommendDetailShareBinding) patchProxyResult.result;
        }
        // id holds the view being looked up, so the error names the missing one
        int id = R.id.tv_detail_submit;
        TextView tvDetailSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
        // tv_detail_title is searched only after tv_detail_submit is found, so when both are
        // missing only tv_detail_submit is reported.
        if (tvDetailSubmit != null) {
            id = R.id.tv_detail_title;
            TextView tvDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle != null) {
                // The root cast happens only once both children exist; a root that is not a
                // LinearLayout then throws ClassCastException.
                return new ItemRecommendDetailShareBinding((LinearLayout) rootView, tvDetailSubmit,
                        tvDetailTitle);
            }
        }
        // id is whichever lookup failed last: R.id.tv_detail_submit if the first failed, otherwise
        // R.id.tv_detail_title.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
