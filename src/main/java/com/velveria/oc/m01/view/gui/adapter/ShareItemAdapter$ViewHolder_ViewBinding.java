/*
 * Binds the views of a ShareItemAdapter.ViewHolder to its row layout by id. There are seven of
 * them: the picture, its frame, the row root, three spacer views and the caption text. unbind
 * nulls all seven and is allowed only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class ShareItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Cleared on unbind, which is how a repeated unbind is caught.
   */
  private ShareItemAdapter.ViewHolder target;

  @UiThread
  public ShareItemAdapter$ViewHolder_ViewBinding(ShareItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes binding fail at once rather than leave the
    // field null.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", UniversalView.class);
    target.rlOnePicRoot = Utils.findRequiredViewAsType(source, R.id.rl_one_pic_root, "field 'rlOnePicRoot'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.mViewHolderLeft = Utils.findRequiredView(source, R.id.view_holder_left, "field 'mViewHolderLeft'");
    target.mViewHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'mViewHolder'");
    target.mViewHolderRight = Utils.findRequiredView(source, R.id.view_holder_right, "field 'mViewHolderRight'");
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A supported PatchProxy call ends unbind early, and the holder's fields stay bound.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007592, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    ShareItemAdapter.ViewHolder target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.rlOnePicRoot = null;
    target.llRoot = null;
    target.mViewHolderLeft = null;
    target.mViewHolder = null;
    target.mViewHolderRight = null;
    target.mTvSave = null;
  }
}
