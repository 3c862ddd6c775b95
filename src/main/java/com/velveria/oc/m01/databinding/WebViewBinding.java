/*
 * Binds a layout whose root LinearLayout holds a title bar, a loading view and a web view, passing
 * the three children up to ViewFragmentWebviewBinding. No variables are stored, so the dirty-flag
 * cycle only tracks whether a rebind is pending: invalidateAll marks it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class WebViewBinding extends ViewFragmentWebviewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at -1, so hasPendingBindings is true from construction until executeBindings first
     * runs; invalidateAll then resets it to 1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's view id to its slot in the bindings array; slot 0 is the root, which is
     * why mapBindings is given a size of 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webTitleBarView, 1);
        sViewsWithIds.put(R.id.webLoadingView, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The slots follow sViewsWithIds: slot 1 is the toolbar, slot 2 is the LoadingView imported
     * here (not the widget class used by ActivityInteractionBinding), and slot 3 is the
     * M01WebView.
     */
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingView) bindings[2]
            , (AmToolBar) bindings[1]
            , (M01WebView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag and then stores this binding on the root through
        // setRootTag; invalidateAll then requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags != 0)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005999, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * Reports every variable id as set without storing anything, since this class keeps no
     * variable state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, because there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
