/*
 * Binds the activity's loadingView and toolbar fields to views found under its window decor view
 * or under a given root, and clears them again in unbind. The one-argument constructor delegates
 * to the two-argument one. findRequiredViewAsType fails when an id is missing or has the wrong
 * type, so both views must exist in the layout.
 */
package com.velveria.oc.m01.business.community.ui.channel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CommunityChannelActivity_ViewBinding implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	private CommunityChannelActivity target;

	@UiThread
	public CommunityChannelActivity_ViewBinding(CommunityChannelActivity communityChannelActivity) {
		this(communityChannelActivity, communityChannelActivity.getWindow().getDecorView());
	}

	@UiThread
	public CommunityChannelActivity_ViewBinding(CommunityChannelActivity communityChannelActivity, View view) {
		this.target = communityChannelActivity;
		communityChannelActivity.mLoadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
		communityChannelActivity.mAmToolBar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mAmToolBar'", AmToolBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003702, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// target is the only record that binding happened, so a second unbind finds it null and
		// throws; unbind must run at most once.
		CommunityChannelActivity communityChannelActivity = this.target;
		if (communityChannelActivity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		communityChannelActivity.mLoadingView = null;
		communityChannelActivity.mAmToolBar = null;
	}
}
