/*
 * Binds a RelativeLayout root and four TextViews into ActivityAgreementBinding. The public
 * constructor has ViewDataBinding.mapBindings fill a five-slot array, with the root in slot 0 and
 * the ids in sViewsWithIds in slots 1 to 4. The private constructor casts those slots, tags the
 * root and calls invalidateAll. invalidateAll and executeBindings write mDirtyFlags, and
 * hasPendingBindings reads it, each under the lock on this.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class AgreementDialogBinding extends ActivityAgreementBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry's value is that view's slot in the bindings array; the private constructor reads
    // slots 1 to 4 back as TextViews.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.infoView, 2);
    sViewsWithIds.put(R.id.agreementDisagreeView, 3);
    sViewsWithIds.put(R.id.agreementAgreeView, 4);
  }

  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports pending work until executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;

  public AgreementDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    // When the proxy is supported, flags are not reset and requestRebind is not called.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004220, new Class[0], Void.TYPE).isSupported) {
      return;
    }
      synchronized(this) {
          // Only bit 0x1 is ever set here, and any nonzero value counts as pending, so
          // hasPendingBindings returns true until executeBindings runs.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view is written; clearing the flags is the whole pass, after which hasPendingBindings
        // returns false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      return true;
  }

  private AgreementDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The TextViews go to super from slot 4 down to slot 1; each cast throws ClassCastException if
    // the layout has another view type at that id.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, once the root is tagged; unless the proxy check returns early, it lowers
    // mDirtyFlags from -1 to 1 and schedules a rebind.
    invalidateAll();
  }
}
