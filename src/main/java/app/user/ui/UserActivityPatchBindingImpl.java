/*
 * Concrete data binding for the patch layout with no variables or expressions. The constructor
 * maps the layout's tagged views into an eight-slot array, hands slots 1 to 7 to the parent's
 * fields, and schedules one rebind. Dirty tracking reduces to mDirtyFlags: invalidateAll sets it
 * to 1 and requests a rebind, executeBindings clears it to 0, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.user.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.business.user.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserActivityPatchBindingImpl extends UserActivityPatchBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the seven ids
     * fill slots 1 to 7 and mapBindings is sized 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Guarded by this; 0 means no rebind is pending.
     */
    private long mDirtyFlags;

    public UserActivityPatchBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything, since executeBindings
        // binds no values.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private UserActivityPatchBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Button) bindings[6], (Button) bindings[5], (EditText) bindings[2], (Button) bindings[3], (TextView) bindings[7], (Button) bindings[4], (AmToolBar) bindings[1]);
        // Setting -1 raises every bit. Unless the proxy handles invalidateAll, it then leaves exactly 1.
        mDirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then registers this binding on the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.inputView, 2);
        sViewsWithIds.put(R.id.localView, 3);
        sViewsWithIds.put(R.id.testView, 4);
        sViewsWithIds.put(R.id.crashView, 5);
        sViewsWithIds.put(R.id.anrView, 6);
        sViewsWithIds.put(R.id.logView, 7);
    }
}
