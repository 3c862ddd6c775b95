/*
 * Links RecommendDetailMorePicWidget to its inflated views. The constructor looks up the
 * RecyclerView by id and stores it in the widget's mRecyclerView field. unbind clears that field
 * and the stored target, so a second unbind fails.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class RecommendDetailMorePicWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private RecommendDetailMorePicWidget target;

  @Keep2
  public RecommendDetailMorePicWidget_ViewBinding(RecommendDetailMorePicWidget target) {
    // With no separate source view, the widget itself is searched, since its layout was inflated
    // into it.
    this(target, target);
  }

  @Keep2
  public RecommendDetailMorePicWidget_ViewBinding(RecommendDetailMorePicWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name appears in that failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_img_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // When the proxy reports the call as supported, the field is not cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007532, new Class[0], void.class).isSupported) {
      return;
    }
    RecommendDetailMorePicWidget target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
