/*
 * This is the binder that ButterKnife.bind(this, contentView) uses for SelectKeywordPop. Its
 * constructor assigns the popup's three view fields from the inflated content, and unbind clears
 * them again. It keeps the target until unbind, which can succeed only once.
 */
package com.velveria.oc.m01.view.gui.search.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class SelectKeywordPop_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SelectKeywordPop b;

  @Keep2
  public SelectKeywordPop_ViewBinding(SelectKeywordPop target, View source) {
    this.b = target;

    // Each lookup fails at once if the id is missing or the view has another type, so the layout
    // and the fields must agree.
    target.rvKeyword = Utils.findRequiredViewAsType(source, R.id.rv_keyword, "field 'rvKeyword'", RecyclerView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Hot-patch hook: a loaded patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009918, new Class[0], void.class).isSupported) {
      return;
    }
    SelectKeywordPop target = this.b;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    target.rvKeyword = null;
    target.flRoot = null;
    target.tvRemind = null;
  }
}
