/*
 * Binds the search-result row from item_search_result_qa, exposing a FavorWidgetView stored as
 * moreIcon and text views for the answer and collect counts. inflateWithParent inflates and
 * optionally attaches the row, then bind resolves the three children in order and throws for the
 * first one missing. Every static method returns a supported PatchProxy.proxy result in place of
 * its own work.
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
import com.sunbinqiang.iconcountview.FavorWidgetView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultQaBinding implements ViewBinding {
    /**
     * Redirect passed to PatchProxy.proxy by each static method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView answerCount;
    @NonNull
    public final TextView collectCount;
    /**
     * Typed as FavorWidgetView and found under R.id.iv_more.
     */
    @NonNull
    public final FavorWidgetView moreIcon;

    private SearchResultQaBinding(@NonNull LinearLayout rootView, @NonNull FavorWidgetView ivMore,
                                  @NonNull TextView tvAnswerCount, @NonNull TextView tvCollectCount) {
        this.root = rootView;
        this.moreIcon = ivMore;
        this.answerCount = tvAnswerCount;
        this.collectCount = tvCollectCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultQaBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005404, new Class[]{View.class}, SearchResultQaBinding.class);
        if (proxy.isSupported) {
            return (SearchResultQaBinding) proxy.result;
        }
        int id;
        // Checks iv_more, tv_answer_count and tv_collect_count in that order; each step sets id
        // first, so the failure path knows which one was missing.
        missingId: {
            id = R.id.iv_more;
            FavorWidgetView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore != null) {
                id = R.id.tv_answer_count;
                TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
                if (tvAnswerCount != null) {
                    id = R.id.tv_collect_count;
                    TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvCollectCount != null) {
                        // All three were found; the root is cast to LinearLayout, which throws
                        // ClassCastException if it is another type.
                        return new SearchResultQaBinding((LinearLayout) rootView, ivMore, tvAnswerCount,
                                tvCollectCount);
                    }
                }
            }
            break missingId;
        }
        // For example, if iv_more is found but tv_answer_count is not, id is R.id.tv_answer_count
        // and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchResultQaBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005402, new Class[]{LayoutInflater.class}, SearchResultQaBinding.class);
        if (proxy.isSupported) {
            return (SearchResultQaBinding) proxy.result;
        }
        // Parentless inflation: no container layout params and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SearchResultQaBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed as a Byte of 1 or 0 in the argument array, while the type array
        // names Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005403, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SearchResultQaBinding.class);
        if (proxy.isSupported) {
            return (SearchResultQaBinding) proxy.result;
        }
        // parent is passed for layout params only; attachment is left to the addView below, which
        // throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_result_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
