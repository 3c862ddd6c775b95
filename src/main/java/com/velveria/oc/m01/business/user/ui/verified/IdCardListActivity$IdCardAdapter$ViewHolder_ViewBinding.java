/*
 * Binds the five views of one ID-card list row to the fields of its holder, and clears them again.
 * The constructor finds each view by id inside the row view and stores it on the target holder.
 * unbind drops the holder reference and nulls the same five fields.
 */
package com.velveria.oc.m01.business.user.ui.verified;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class IdCardListActivity$IdCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private IdCardListActivity.IdCardAdapter.ViewHolder target;
  @Keep2
  public IdCardListActivity$IdCardAdapter$ViewHolder_ViewBinding(IdCardListActivity.IdCardAdapter.ViewHolder target,
                                                                 View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row layout lacks the id or the view is not of the given
    // class. The quoted field name appears in that error.
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If the proxy result reports isSupported, the method returns here and none of the fields
    // below are cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003855, new Class[0], void.class).isSupported) {
      return;
    }
    IdCardListActivity.IdCardAdapter.ViewHolder target = this.target;
    // Once the body has run, target is null, so a second unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCard = null;
    target.mTvCard = null;
    target.mTvCardName = null;
    target.mTvCardNum = null;
    target.mTvRealName = null;
  }
}
