/*
 * Concrete binding for home_activity_home: the constructor maps the layout into a three-slot
 * array, passes slots 1 and 2 to the parent's view fields and keeps the root LinearLayout from
 * slot 0. The layout has no variables, so executeBindings only clears the dirty flags, setVariable
 * accepts every id and onFieldChange reports no change.
 */
package home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.business.home.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeActivityBindingImpl extends HomeActivityBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds.put(R.id.fragmentLayout, 1);
        sViewsWithIds.put(R.id.navigationView, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 sets every bit, so a binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public HomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (BottomNavigationView) bindings[2]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag records this binding on the root view.
        setRootTag(root);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000509, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
