/*
 * Butter Knife binding for TopicListActivity. It looks up the toolbar and the background view by
 * id, stores them in the activity's fields, and unbind sets both back to null. The one-argument
 * constructor searches from the window's decor view.
 */
package com.velveria.oc.m01.view.gui.send;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TopicListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private TopicListActivity target;
  
  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // The decor view is the root that holds the whole activity layout, so both ids can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }
  
  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010093, new Class[0], void.class).isSupported) {
      return;
    }
    TopicListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mTbLocations = null;
    target.mBackGroundView = null;
  }
  
  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target, View source) {
    this.target = target;
    
    target.mTbLocations = Utils.findRequiredViewAsType(source, R.id.tb_topics, "field 'mTbLocations'", AmToolBar.class);
    target.mBackGroundView = Utils.findRequiredView(source, R.id.v_backgrond, "field 'mBackGroundView'");
  }
}
