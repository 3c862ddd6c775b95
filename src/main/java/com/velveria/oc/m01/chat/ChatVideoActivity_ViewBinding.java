/*
 * Binds the layout's video_player view into ChatVideoActivity.mSampleCoverVideo and clears it on
 * unbind. The single-argument constructor searches the window's decor view. unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.velveria.oc.m01.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

public class ChatVideoActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ChatVideoActivity target;

    @Keep2
    public ChatVideoActivity_ViewBinding(ChatVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @Keep2
    public ChatVideoActivity_ViewBinding(ChatVideoActivity target, View source) {
        this.target = target;

        // Throws if the layout has no video_player view or that view is not a SampleCoverVideo,
        // naming the field in the message.
        target.mSampleCoverVideo = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mSampleCoverVideo'", SampleCoverVideo.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5004176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChatVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail fast rather than nulling the field
        // twice.
        this.target = null;
        target.mSampleCoverVideo = null;
    }
}
