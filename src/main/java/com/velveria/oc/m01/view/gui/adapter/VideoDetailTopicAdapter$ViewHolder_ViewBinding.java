/*
 * Connects the five view fields of a VideoDetailTopicAdapter.ViewHolder to children of the row
 * view, and clears them again on unbind. Construction looks up every field at once. unbind drops
 * the holder reference, nulls the same five fields, and may run only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class VideoDetailTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VideoDetailTopicAdapter.ViewHolder target;

    /**
     * Each lookup searches source by id and casts to the given class. A missing id or wrong view
     * type ends in an exception naming the quoted field, so any layout bound here needs all five
     * ids.
     */
    @Keep2
    public VideoDetailTopicAdapter$ViewHolder_ViewBinding(VideoDetailTopicAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'mTvIcon'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mLlTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'mLlTopic'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A supported PatchProxy result skips the clearing entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoDetailTopicAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so the second call throws instead of quietly
        // returning.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvIcon = null;
            target.mIvIcon = null;
            target.mTvTopic = null;
            target.mLlRoot = null;
            target.mLlTopic = null;
        }
    }
}
