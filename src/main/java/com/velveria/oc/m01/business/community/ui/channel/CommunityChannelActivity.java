/*
 * Opens a community channel screen for the channelKey extra. It fetches the channel and checks
 * that it carries a children list. It then hands the channel and the vehicleChannelKey extra to
 * ChannelFragmentHelper and adds the returned fragment into channelContent. initEventAndData reads
 * both extras before loadChannel runs, and renderChannel is reached only from the success
 * callback. A request failure, an unsuccessful response, missing children, a null channel or no
 * fragment all end in the loading view's error state. A missing channelKey only hides the loading
 * view.
 */
package com.velveria.oc.m01.business.community.ui.channel;

import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.community.entity.responsebody.CommunityChannelRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.helper.ChannelFragmentHelper;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.prilania.android.view.AmToolBar;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Reached through the /community/channel route; callers pass channelKey and, optionally,
 * vehicleChannelKey as string extras.
 */
@Route(path = "/community/channel")
public class CommunityChannelActivity extends SimpleActivity {

	/**
	 * Used by each method below that calls PatchProxy.proxy; when that call reports isSupported,
	 * the method returns before running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(R.id.loadingView)
	LoadingView mLoadingView;
	@BindView(R.id.toolbar)
	AmToolBar mAmToolBar;


	/**
	 * Read from the intent in initEventAndData; when it is null or empty, no request is made.
	 */
	private String channelKey;

	/**
	 * Only passed through to ChannelFragmentHelper, and null when the extra is absent.
	 */
	private String vehicleChannelKey;

	@Override
	public int getLayout() {
		return R.layout.community_activity_channel;
	}

	@Override
	public void initEventAndData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003697, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.channelKey = getIntent().getStringExtra("channelKey");
		this.vehicleChannelKey = getIntent().getStringExtra("vehicleChannelKey");
		this.loadChannel();
	}

	private void renderChannel(ApiChannelData data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5003701, new Class[]{ApiChannelData.class}, Void.TYPE).isSupported) {
			return;
		}
		if (data == null) {
			mLoadingView.showNetOrServerError();
			return;
		}
		final BaseMvpFragment communityVehicleFragment = ChannelFragmentHelper.createFragmentForVehicle(data, this.vehicleChannelKey);
		// The title is set before the fragment check, so the channel name still shows when the
		// error state follows.
		this.mAmToolBar.setTitle(data.getName());
		if (communityVehicleFragment == null) {
			mLoadingView.showNetOrServerError();
			return;
		}
		// Uses add rather than replace, which depends on renderChannel running once;
		// initEventAndData starts a single load.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.channelContent,communityVehicleFragment);
		transaction.commit();
	}

	/**
	 * True only when the response has a channel whose children list is non-null; an empty list
	 * still counts.
	 */
	private boolean hasChildChannels( CommunityChannelRes data) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5003700, new Class[]{CommunityChannelRes.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		if (data == null) {
			return false;
		}
		final ApiChannelData channel = data.getChannel();
		return channel != null && channel.getChildren() != null;
	}

	private void loadChannel() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003699, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no key the loading view is hidden and nothing is added below the toolbar.
		if (TextUtils.isEmpty(this.channelKey)) {
			mLoadingView.hideAll();
			return;
		}
		// The second argument is an empty string; the subscriber is built with this activity and
		// receives the outcome in onAmFailed or onAmSucceed.
		UserManager.getInstance().getUserApi().getProductChannel(this.channelKey,"").compose(RxTransformers.applySchedulers()).subscribe(new HttpResponseSubscriber<CommunityChannelRes>(this) {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onAmFailed( BaseResponse<CommunityChannelRes> response) {
				if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003696, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				mLoadingView.showNetOrServerError();
			}

			@Override
			public void onAmSucceed(BaseResponse<CommunityChannelRes> response) {
				if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5003695, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				// onAmSucceed still checks isSucceed, so a response flagged unsuccessful falls
				// through to the error state at the end.
				if (response.isSucceed()) {
					CommunityChannelRes data = response.getData();
					if (!hasChildChannels(response.getData())) {
						mLoadingView.showNetOrServerError();
						return;
					}
					// data and its channel are non-null here because hasChildChannels returned
					// true.
					CommunityChannelActivity.this.renderChannel(data.getChannel());
					return;
				}
				mLoadingView.showNetOrServerError();
			}
		});
	}


	@Override
	public void setStatusBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003698, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The base status bar setup runs first; the transparent bar and dark text are applied on
		// top of it.
		super.setStatusBar();
		StatusBarUtils.setTransparentStatusBar(this);
		StatusBarUtils.setStatusBarDarkText(this);
	}
}
