/*
 * Concrete binding for home_activity_safe_dialog, a layout with no views with ids and no
 * variables: mapBindings fills a one-slot array with just the root LinearLayout. The dirty flags
 * only record whether executeBindings has run since construction or the last invalidateAll.
 */
package home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeSafeDialogBindingImpl extends HomeSafeDialogBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no views with ids to map, hence the array size of 1 below.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit stays set until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HomeSafeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeSafeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // The root's tag is cleared, then setRootTag records this binding on it.
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so hasPendingBindings is true until that runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both the flag change and the rebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000516, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
