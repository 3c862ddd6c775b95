/*
 * Connects FeedbackListFragment's list and loading views to the inflated layout and later clears
 * them. The constructor looks up each view by id and casts it, failing when a view is missing or
 * has another type. unbind nulls the fields, which is what the fragment's null checks on
 * mLoadingView guard against.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class FeedbackListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FeedbackListFragment target;

    @UiThread
    public FeedbackListFragment_ViewBinding(FeedbackListFragment fragment, View view) {
        this.target = fragment;
        fragment.mRvFeedback = Utils.findRequiredViewAsType(view, R.id.rv_feedback, "field 'mRvFeedback'", XRecyclerView.class);
        fragment.mLoadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // If the PatchProxy call reports isSupported, nothing is cleared and the fields keep their
        // views.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000253, new Class[0], Void.TYPE).isSupported) {
            FeedbackListFragment fragment = this.target;
            // A second unbind throws, because target was already set to null by the first.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            fragment.mRvFeedback = null;
            fragment.mLoadingView = null;
        }
    }
}
