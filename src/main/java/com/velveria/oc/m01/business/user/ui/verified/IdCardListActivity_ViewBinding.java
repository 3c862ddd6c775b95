/*
 * Binds IdCardListActivity's RecyclerView and toolbar fields to views found under a source view,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as the
 * source. The activity's content must therefore already be set when that constructor runs, or the
 * required lookups fail.
 */
package com.velveria.oc.m01.business.user.ui.verified;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class IdCardListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private IdCardListActivity target;
  @Keep2
  public IdCardListActivity_ViewBinding(IdCardListActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the
    // activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @Keep2
  public IdCardListActivity_ViewBinding(IdCardListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_id_card, "field 'mRecyclerView'", RecyclerView.class);
    target.mTbIdCard = Utils.findRequiredViewAsType(source, R.id.tb_id_card, "field 'mTbIdCard'", AmToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003865, new Class[0], void.class).isSupported) {
      return;
    }
    IdCardListActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTbIdCard = null;
  }
}
