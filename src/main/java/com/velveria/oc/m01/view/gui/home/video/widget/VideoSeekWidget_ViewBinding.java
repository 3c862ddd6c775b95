/*
 * Fills VideoSeekWidget's four view fields with views found by id under a source view, and sets
 * them back to null in unbind.
 */
package com.velveria.oc.m01.view.gui.home.video.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

public class VideoSeekWidget_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoSeekWidget target;

    @Keep
    public VideoSeekWidget_ViewBinding(VideoSeekWidget target) {
        // The widget is its own search root, so the ids must be inside the layout it inflated.
        this(target, target);
    }

    @Keep
    public VideoSeekWidget_ViewBinding(VideoSeekWidget target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // names the field in its message.
        target.mTvSeekCurrent = Utils.findRequiredViewAsType(source, R.id.tv_seek_current, "field 'mTvSeekCurrent'", TextView.class);
        target.mTvSeekTotal = Utils.findRequiredViewAsType(source, R.id.tv_seek_total, "field 'mTvSeekTotal'", TextView.class);
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", android.widget.SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoSeekWidget target = this.target;
        // A second unbind throws here, since the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the widget's bound fields are null, so setVideoPlayer, hideThumb or
        // resetProgress would fail until the views are bound again.
        this.target = null;
        target.mTvSeekCurrent = null;
        target.mTvSeekTotal = null;
        target.mLlTime = null;
        target.mProgress = null;
    }

}
