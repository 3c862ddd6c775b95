/*
 * Fills a row holder's root, nickname and time fields from its item view and nulls them on unbind;
 * the holder finds its image and title fields itself. A second unbind throws, because the first
 * clears the target reference.
 */
package com.velveria.oc.m01.view.gui.detail.special;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class SpecialAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SpecialAdapterDelegate.ViewHolder target;

  @Keep2
  public SpecialAdapterDelegate$ViewHolder_ViewBinding(SpecialAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or belongs to a view of another
    // type.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008358, new Class[0],
        void.class).isSupported) {
      return;
    }
    SpecialAdapterDelegate.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_root = null;
    target.tv_nick_name = null;
    target.tv_time = null;
  }
}
