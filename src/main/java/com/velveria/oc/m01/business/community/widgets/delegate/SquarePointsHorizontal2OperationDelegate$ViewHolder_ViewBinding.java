/*
 * Connects the square operation ViewHolder of the horizontal-strip delegate to its inflated views.
 * The constructor looks up three required views by id and stores them in the holder's fields.
 * unbind later clears them, and it can succeed only once per binding.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class SquarePointsHorizontal2OperationDelegate$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SquarePointsHorizontal2OperationDelegate.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if source has no view with that id. The two typed
   * lookups also throw if the view is not of the requested class.
   */
  @Keep2
  public SquarePointsHorizontal2OperationDelegate$ViewHolder_ViewBinding(SquarePointsHorizontal2OperationDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titleSquareText, "field 'mTitle'", OperationCommonTitle.class);
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.squareContentList, "field 'mContentList'", RecyclerView.class);
    target.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch proxy reports this call as supported, none of the clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003762, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    SquarePointsHorizontal2OperationDelegate.ViewHolder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind reaches the exception above rather
    // than nulling the fields again.
    target = null;

    holder.mTitle = null;
    holder.mContentList = null;
    holder.mSpace = null;
  }
}
