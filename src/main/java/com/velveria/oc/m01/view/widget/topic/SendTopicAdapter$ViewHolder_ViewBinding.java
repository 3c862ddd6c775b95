/*
 * Connects a SendTopicAdapter.ViewHolder to its views: the constructor looks up the topic label
 * and close icon inside the item view and stores them on the holder, and unbind later clears those
 * fields and its own reference, which it can do only once.
 */
package com.velveria.oc.m01.view.widget.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SendTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private SendTopicAdapter.ViewHolder target;

	@UiThread
	public SendTopicAdapter$ViewHolder_ViewBinding(SendTopicAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is absent or the view has another type, naming
		// the field in its message.
		target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic1, "field 'mTvTopic'",
				TextView.class);
		target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close1, "field 'mIvClose'",
				ImageView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5011928,
				new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		SendTopicAdapter.ViewHolder target = this.target;
		// A second unbind finds target already nulled and throws instead of silently succeeding.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mTvTopic = null;
		target.mIvClose = null;
	}
}
