/*
 * Data-binding class for a proposal list layout: a RelativeLayout root with a list, a title
 * TextView and a close icon. The public constructor maps the layout into four slots, root at index
 * 0 and the three ID'd views at the indexes set in the static block, then hands the views to the
 * superclass. Nothing in it is bound to variables, so executeBindings only clears the dirty flags
 * that invalidateAll sets.
 */
package com.velveria.oc.m01.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ProposalListBinding extends ProposalDialogAlertBottomBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final  ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps each view ID to its slot in the array from mapBindings; index 0 is left for the root.
   */
  @Nullable
  private static final  SparseIntArray viewsWithIds;
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Starts with every bit set, so hasPendingBindings reports true until executeBindings first
   * runs.
   */
  private long dirtyFlags = -1L;
  public ProposalListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the slot count: the root plus the three IDs put into viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005713, new Class[0], void.class).isSupported) return;
    synchronized(this) {
      // Marks the binding dirty before requestRebind schedules executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never asks for a rebind.
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
    dirtyFlags = 0x0L;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  private ProposalListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array indexes match viewsWithIds: 3 is ic_close, 1 is listView and 2 is tv_proposal_title,
    // passed in the order the superclass constructor takes them.
    super(bindingComponent, root, 0, (IconFontImageView) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's layout tag once it has been mapped, and setRootTag then attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.listView, 1);
    viewsWithIds.put(R.id.tv_proposal_title, 2);
    viewsWithIds.put(R.id.ic_close, 3);
  }
}
