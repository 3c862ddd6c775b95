/*
 * Butter Knife binding for TopciAdapter.ViewHolder. The constructor looks up six child views in
 * the item root by resource id and stores them in the holder's fields, and unbind sets the same
 * fields back to null. Each lookup throws if the view is missing or has the wrong type, and the
 * quoted field name is used in the error message.
 */
package com.velveria.oc.m01.view.gui.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TopciAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private TopciAdapter.ViewHolder target;
  
  @UiThread
  public TopciAdapter$ViewHolder_ViewBinding(TopciAdapter.ViewHolder target, View source) {
    this.target = target;
    
    target.mIvTopicBg = Utils.findRequiredViewAsType(source, R.id.iv_topic_bg, "field 'mIvTopicBg'", UniversalView.class);
    target.mIvTopicTitle = Utils.findRequiredViewAsType(source, R.id.iv_topic_title, "field 'mIvTopicTitle'", ImageView.class);
    target.mTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'mTvTopicTitle'", TextView.class);
    target.mTvTopicTips = Utils.findRequiredViewAsType(source, R.id.tv_topic_tips, "field 'mTvTopicTips'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_select, "field 'mIvSelect'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // If PatchProxy.proxy reports the call as supported, unbind returns at once and no field is
    // cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010072, new Class[0], void.class).isSupported) {
      return;
    }
    TopciAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind reaches the null check above and
    // throws instead of clearing twice.
    this.target = null;
    
    target.mIvTopicBg = null;
    target.mIvTopicTitle = null;
    target.mTvTopicTitle = null;
    target.mTvTopicTips = null;
    target.rootView = null;
    target.mIvSelect = null;
  }
}
