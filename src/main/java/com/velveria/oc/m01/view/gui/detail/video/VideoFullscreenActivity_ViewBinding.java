/*
 * Wires the two views of VideoFullscreenActivity by id into its fields, ButterKnife-style. Unbind
 * nulls those fields and the target again.
 */
package com.velveria.oc.m01.view.gui.detail.video;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class VideoFullscreenActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private VideoFullscreenActivity target;

  @Keep2
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Keep2
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a SampleCoverVideo.
    target.mSampleCoverVideo = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mSampleCoverVideo'", SampleCoverVideo.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When this PatchProxy call reports itself supported, unbind returns at once and leaves the
    // fields bound.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008507, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    VideoFullscreenActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSampleCoverVideo = null;
    target.mRlTop = null;
  }
}
