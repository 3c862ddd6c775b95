/*
 * Data-binding class for the agree dialog. The public constructor maps the inflated tree into a
 * six-slot array, hands five of the views to the UserDialogPrivacyReminderBinding superclass and
 * keeps slot 0 as the root layout. It binds no variables. Its only state is a dirty-flag word:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class AgreeDialogBinding extends UserDialogPrivacyReminderBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The numbers are the slots where mapBindings stores each id's view. Slot 0 is the root, which
    // makes the 6 slots passed below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_divider, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.contentView, 3);
    sViewsWithIds.put(R.id.agreeView, 4);
    sViewsWithIds.put(R.id.cancelView, 5);
  }
  /**
   * This starts nonzero, so a binding counts as pending from the start. The constructor then sets
   * it to 1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public AgreeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AgreeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
    // The superclass receives slots 4, 5, 3, 1 and 2, which hold agreeView, cancelView,
    // contentView, ll_divider and scroll_view. Renumbering sViewsWithIds means reordering these
    // casts to match.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ScrollView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // ViewDataBinding records this binding as the root's tag, so the binding can later be fetched
    // from the view.
    setRootTag(root);
    invalidateAll();
  }

@Override
  public void invalidateAll() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,5005974, new Class[0], Void.TYPE);
      if (proxyResult.isSupported) {
          return;
      }

    synchronized(this) {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also access
        // under the same monitor.
        mDirtyFlags = 1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
      synchronized(this) {
          // No view is updated here. Clearing the flag only makes hasPendingBindings return false
          // until the next invalidateAll.
          mDirtyFlags = 0;
      }
}
}
