/*
 * Binds CircleListActivity's four annotated views and clears them again. The constructors look up
 * each view by id under a root view, which by default is the activity's decor view, and write it
 * straight into the activity's fields. unbind nulls those fields and can run only once.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CircleListActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private CircleListActivity target;

  @UiThread
  public CircleListActivity_ViewBinding(CircleListActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleListActivity_ViewBinding(CircleListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequired lookups throw when the id is absent or has the wrong type; the
    // quoted text names the field in that error.
    target.mTbLocations = Utils.findRequiredViewAsType(source, R.id.tb_circles, "field 'mTbLocations'", AmToolBar.class);
    target.mCirlclSearch = Utils.findRequiredView(source, R.id.rl_circle, "field 'mCirlclSearch'");
    target.rvParticTopic = Utils.findRequiredViewAsType(source, R.id.rv_participated_circle, "field 'rvParticTopic'", XRecyclerView.class);
    target.mBackGroundView = Utils.findRequiredView(source, R.id.v_backgrond, "field 'mBackGroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000155, new Class[0], void.class).isSupported) {
      return;
    }
    CircleListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbLocations = null;
    target.mCirlclSearch = null;
    target.rvParticTopic = null;
    target.mBackGroundView = null;
  }
}
