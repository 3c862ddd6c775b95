/*
 * Binds the agreement-upgrade dialog layout through the data-binding framework. The public
 * constructor maps the root's views into a six-slot array using the id table, and the private one
 * hands slots 1 to 5 to the superclass and keeps slot 0 as the root. A single dirty flag drives
 * rebinding: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No variables or observed fields are bound, so a rebind only
 * resets the flag.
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
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class AgreementDialogBinding2 extends UserDialogAgreementUpgradeBinding {

  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Each number is the slot the private constructor reads from the bindings array; slot 0 stays
    // free for the root.
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.ll_divider, 2);
    sViewsWithIds.put(R.id.contentView, 3);
    sViewsWithIds.put(R.id.agreeView, 4);
    sViewsWithIds.put(R.id.cancelView, 5);
  }
  @NonNull
  private final LinearLayout rootView;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1L;
  public AgreementDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root at slot 0 plus the five mapped ids at slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
  }
  private AgreementDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 5, 3, 2 and 1 hold agreeView, cancelView, contentView, ll_divider and titleView,
    // going by the id table above.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootView = (android.widget.LinearLayout) bindings[0];
    this.rootView.setTag(null);


    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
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
        // When PatchProxy reports the call as supported, neither the flag update nor the rebind
        // request runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005970, new Class[0], Void.TYPE).isSupported) {
            return;
        }
      synchronized (this) {
          mDirtyFlags = 0x1L;
      }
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

  @Override
  public void executeBindings() {
      synchronized (this) {
          // Because nothing is bound, a rebind only clears the flag, and hasPendingBindings then
          // returns false until the next invalidateAll.
          mDirtyFlags = 0x0L;
      }
  }

}
