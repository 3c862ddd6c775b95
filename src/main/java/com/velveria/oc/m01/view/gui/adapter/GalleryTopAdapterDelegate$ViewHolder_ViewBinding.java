/*
 * Binds the views of a GalleryTopAdapterDelegate.ViewHolder by resource id and later releases
 * them. The constructor looks up each required view in source and stores it in the holder's
 * fields, checking the class where one is given. unbind nulls those same fields and the stored
 * target, so calling it a second time throws. Every field set in the constructor is cleared in
 * unbind, so a view added to one must be added to the other.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class GalleryTopAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Passed to the PatchProxy.proxy call in unbind; when that call reports isSupported, unbind
   * returns before its own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holder being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private GalleryTopAdapterDelegate.ViewHolder target;

  @UiThread
  public GalleryTopAdapterDelegate$ViewHolder_ViewBinding(final GalleryTopAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing from source or the view is not of
    // the given class; the quoted text names the field in that failure.
    target.pRlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'pRlLeft'", RCRelativeLayout.class);
    target.pRlRightTop = Utils.findRequiredViewAsType(source, R.id.rl_right_top, "field 'pRlRightTop'", RelativeLayout.class);
    target.pRlRightBottom = Utils.findRequiredViewAsType(source, R.id.rl_right_bottom, "field 'pRlRightBottom'", RelativeLayout.class);
    target.pLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'pLlRight'", LinearLayout.class);
    target.pIvCarMaintenance = Utils.findRequiredViewAsType(source, R.id.iv_car_maintenance, "field 'pIvCarMaintenance'", UniversalView.class);
    target.pIvCarBuy = Utils.findRequiredViewAsType(source, R.id.iv_car_buy, "field 'pIvCarBuy'", UniversalView.class);
    target.pIvCarBook = Utils.findRequiredViewAsType(source, R.id.iv_car_book, "field 'pIvCarBook'", UniversalView.class);
    target.pTvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'pTvLeftName'", LxLabel.class);
    target.pTvRightName1 = Utils.findRequiredViewAsType(source, R.id.tv_right_name1, "field 'pTvRightName1'", LxLabel.class);
    target.pTvRightName2 = Utils.findRequiredViewAsType(source, R.id.tv_right_name2, "field 'pTvRightName2'", TextView.class);
    // mVmainpoint and mSpace are fetched as plain View with no class check.
    target.mVmainpoint = Utils.findRequiredView(source, R.id.rl_feeed_main_point, "field 'mVmainpoint'");
    target.mOperationCommonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'mOperationCommonTitle'", OperationCommonTitle.class);
    target.mSpace = Utils.findRequiredView(source, R.id.operationSpace, "field 'mSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007268, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    GalleryTopAdapterDelegate.ViewHolder target = this.target;
    // Copying target to a local and nulling the field before clearing means a second unbind stops
    // here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pRlLeft = null;
    target.pRlRightTop = null;
    target.pRlRightBottom = null;
    target.pLlRight = null;
    target.pIvCarMaintenance = null;
    target.pIvCarBuy = null;
    target.pIvCarBook = null;
    target.pTvLeftName = null;
    target.pTvRightName1 = null;
    target.pTvRightName2 = null;
    target.mVmainpoint = null;
    target.mOperationCommonTitle = null;
    target.mSpace = null;
  }
}
