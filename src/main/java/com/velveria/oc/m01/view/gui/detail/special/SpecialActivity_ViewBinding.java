/*
 * Binds the screen's annotated view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. Each lookup throws if
 * the id is missing or the view has a different type. Views the activity finds itself in
 * initEventAndData are not touched here.
 */
package com.velveria.oc.m01.view.gui.detail.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseNormalRecyclerViewActivity_ViewBinding;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.MyScrollView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

public class SpecialActivity_ViewBinding extends BaseNormalRecyclerViewActivity_ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The bound screen. It becomes null after unbind, which is how a second unbind is detected.
   */
  private SpecialActivity target9;

  @Keep2
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Keep2
  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    super(target, source);
    this.target9 = target;

    // Lookups run after the parent constructor, so the base class's bindings are already in place.
    target.rl_stop_slide = Utils.findRequiredViewAsType(source, R.id.rl_stop_slide, "field 'rl_stop_slide'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.pzv, "field 'myScrollView'", MyScrollView.class);
    target.iv_more1 = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'iv_more1'", ImageView.class);
    target.iv_back1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    target.rl_back_white = Utils.findRequiredViewAsType(source, R.id.rl_back_white, "field 'rl_back_white'", RelativeLayout.class);
    target.rl_back_black = Utils.findRequiredViewAsType(source, R.id.rl_back_black, "field 'rl_back_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008356, new Class[0],
        void.class).isSupported) {
      return;
    }
    // A second unbind throws IllegalStateException because the first call cleared target9.
    SpecialActivity target = this.target9;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target9 = null;

    target.rl_stop_slide = null;
    target.tv_title = null;
    target.loadingView = null;
    target.myScrollView = null;
    target.iv_more1 = null;
    target.iv_back1 = null;
    target.rl_back_white = null;
    target.rl_back_black = null;

    // Parent bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
