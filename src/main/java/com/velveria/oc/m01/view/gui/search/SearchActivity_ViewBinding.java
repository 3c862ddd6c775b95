/*
 * Binds views from SearchActivity's layout into the activity's fields and sends clicks on the
 * cancel view to its onClick. unbind later clears those fields and removes the listener. Both
 * constructors run on the UI thread, and unbind works only once per binding.
 */
package com.velveria.oc.m01.view.gui.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.search.widget.SearchKeywordWidget;
import com.velveria.oc.m01.view.widget.ClearableEditText;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SearchActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchActivity target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View cancelView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root for the lookups, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is of another type. The
        // quoted string names the field in that error.
        target.historyView = Utils.findRequiredViewAsType(source, R.id.view_history, "field 'historyView'", SearchKeywordWidget.class);
        target.mExpandableHistory = Utils.findRequiredViewAsType(source, R.id.expand_history, "field 'mExpandableHistory'", ExpandableLayout.class);
        target.hotWordView = Utils.findRequiredViewAsType(source, R.id.view_hot_word, "field 'hotWordView'", SearchKeywordWidget.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", ClearableEditText.class);
        target.llSearchET = Utils.findRequiredViewAsType(source, R.id.ll_search_et, "field 'llSearchET'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.zhimaView = Utils.findRequiredView(source, R.id.zhimaView, "field 'zhimaView'");
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        this.cancelView = view;
        // The debouncing listener ignores clicks that come too soon after the previous one, so a
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When PatchProxy.proxy reports the call as supported, it handles the click and
                // onClick is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5009753, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                } else {
                    target.onClick(p0);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported PatchProxy result skips the unbinding below, and the fields stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.historyView = null;
            target.mExpandableHistory = null;
            target.hotWordView = null;
            target.etKeyword = null;
            target.llSearchET = null;
            target.llRoot = null;
            target.zhimaView = null;

            // Removing the listener drops the activity reference that the anonymous listener
            // captured.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }
}
