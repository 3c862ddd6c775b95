/*
 * Data binding for a layout whose only mapped view is its root LinearLayout; it binds no variables
 * and observes no fields. The public constructor maps the root's views, passes the root to the
 * parent binding type, tags the root with this binding and marks the binding dirty. The dirty flag
 * is the only state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SingleLinearBinding
  extends UserCommonFragmentBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Non-zero means bindings are pending; the constructor's call to invalidateAll sets it to 1
   * before the object is used.
   */
  private long dirtyFlags = -1L;
  
  public SingleLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings collects 1 view from root, with no included layouts and no extra id table; slot
    // 0 is the root LinearLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }
  
  private SingleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The local field count is 0, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0, (LinearLayout)bindings[0]);
    // Clears the view's tag now that mapping has read it.
    this.contentLayout.setTag(null);
    // Stores this binding on root so the view can later be matched back to it.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Reads under the same lock that invalidateAll and executeBindings use when they write the
      // flag.
      return this.dirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    // An installed hot-fix patch may take over this call.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005966, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    // Called outside the lock, after the flag is already set, so the rebind sees pending work.
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // There are no views to update, so executing only clears the pending flag.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Returns true for any id and stores nothing.
    return true;
  }
}
