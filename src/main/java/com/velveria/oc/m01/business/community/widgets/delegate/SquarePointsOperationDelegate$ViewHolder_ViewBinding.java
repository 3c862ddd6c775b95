/*
 * Attaches the square operation ViewHolder to its inflated views. It fills the holder's title,
 * list and spacer fields from required ids when constructed, and unbind nulls those fields again,
 * which can happen once only.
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

public class SquarePointsOperationDelegate$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SquarePointsOperationDelegate.ViewHolder target;

  /**
   * A missing id in source, or a view of the wrong class for the two typed fields, makes the
   * lookup throw with the field named in the message.
   */
  @Keep2
  public SquarePointsOperationDelegate$ViewHolder_ViewBinding(SquarePointsOperationDelegate.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titleSquareText, "field 'mTitle'", OperationCommonTitle.class);
    target.mContentList = Utils.findRequiredViewAsType(source, R.id.squareContentList, "field 'mContentList'", RecyclerView.class);
    target.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported patch proxy result skips the whole unbind.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003769, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    SquarePointsOperationDelegate.ViewHolder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // With target already cleared, a repeated unbind fails at the check above instead of touching
    // the holder a second time.
    target = null;

    holder.mTitle = null;
    holder.mContentList = null;
    holder.mSpace = null;
  }
}
