/*
 * Binds the fragment's video player view by id and clears it again on unbind; the lookup throws if
 * the view is missing or has another type.
 */
package com.prilania.preview.img;

import android.view.View;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.preview.R;
import com.prilania.preview.widget.PreviewSampleCoverVideo;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @Keep2
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mPreviewSampleCoverVideo = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'mPreviewSampleCoverVideo'", PreviewSampleCoverVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewSampleCoverVideo = null;
  }
}
