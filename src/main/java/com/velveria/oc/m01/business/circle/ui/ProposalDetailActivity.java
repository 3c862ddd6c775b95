/*
 * Shows one proposal: the presenter loads header data that arrives in showHeadInfo, and a
 * ProposalDetailFragment placed in frame_content shows the body. initEventAndData reads the ids
 * from the launching intent, wires the back, retry and collapsing-toolbar listeners, and then
 * starts initData unless the device is offline. initData also runs on retry and on the SIGN_OUT,
 * LOGIN_SUCCESS and DETAIL_DESTROY events, each time showing the loading state, requesting the
 * header again and swapping in a new fragment. The lifecycle callbacks broadcast pause and resume
 * tags and pause or release video playback.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.business.circle.R;
import com.velveria.business.circle.R2;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalDetailHeadInfoRes;
import com.velveria.oc.m01.business.circle.ui.presenter.ProposalDetailPresenter;
import com.velveria.oc.m01.business.circle.widgets.ProposalHeaderWidget;
import com.velveria.oc.m01.common.view.watermarker.AccountWatermark;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import community2.ProposalContract;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registered under this router path; the intent extras read in initEventAndData are its inputs.
 */
@Route(path = "/circle/proposal/detail")
public class ProposalDetailActivity extends BaseActivity<ProposalDetailPresenter> implements ProposalContract.ProposalView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.loadingView)
    LoadingView mLoadingView;

    @BindView(R2.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R2.id.frame_content)
    FrameLayout mFrameContent;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    /**
     * Filled by showHeadInfo with the header data the presenter returns.
     */
    @BindView(R2.id.proposal_head)
    ProposalHeaderWidget mProposalHead;

    /**
     * Read from the parameter1 and parameter2 extras, falling back to proposalId and groupId;
     * either stays null when neither extra is present.
     */
    private String proposalId;
    private String groupId;



    @Override
    public ProposalDetailPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000255, new Class[0], ProposalDetailPresenter.class);
        if (!result.isSupported) {
            return new ProposalDetailPresenter();
        }
        return (ProposalDetailPresenter) result.result;
    }

    @Override
    public int getLayout() {
        return R.layout.circle_activity_proposal_detail;
    }

    @Override
    public void setStatusBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000254, new Class[0], Void.TYPE).isSupported) {
            StatusBarUtils.setTransparentStatusBar(this);
            StatusBarUtils.setLightStatusBar(this);
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000256, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Posts an empty string under tag HOME_ACTIVITY_ON_PAUSE for subscribers of that tag;
            // onResume posts the matching resume tag.
            EventBus.getDefault().post("", "HOME_ACTIVITY_ON_PAUSE");
            // Video playback pauses with the page, and onDestroy releases all players.
            GSYVideoManager.onPause();
        }

    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000257, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            EventBus.getDefault().post("", "HOME_ACTIVITY_ON_RESUME");

        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000258, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            GSYVideoManager.releaseAllVideos();

        }
    }

    @Override
    public void initEventAndData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000259, new Class[0], Void.TYPE).isSupported) {
            proposalId = getIntent().getStringExtra("parameter1");
            // An empty or missing parameter1 falls back to the proposalId extra; groupId is
            // resolved the same way below.
            if (TextUtils.isEmpty(proposalId)){
                proposalId = getIntent().getStringExtra("proposalId");
            }
            groupId = getIntent().getStringExtra("parameter2");
            if (TextUtils.isEmpty(groupId)){
                groupId = getIntent().getStringExtra("groupId");
            }
            // Listeners are attached before the connectivity check, so the retry button works
            // after an offline start.
            mIvBack.setOnClickListener(this::onBackClicked);
            mLoadingView.setOnRetryClickListener(this::onRetryClicked);
            // The cast selects the BaseOnOffsetChangedListener overload of
            // addOnOffsetChangedListener for the lambda.
            mAppBar.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> onOffsetChanged(appBarLayout, i));
            // When offline, the method shows error code 0 and returns before the watermark is
            // added. A later retry loads data through initData, which does not add the watermark.
            if (!NetworkUtils.isConnected(getApplicationContext())) {
                mLoadingView.showErrorByCode(0);
                return;
            }
            initData();
            AccountWatermark watermark = new AccountWatermark();
            watermark.showWatermark(this);
        }
    }

    /**
     * Switches to content, fills the header and sets the toolbar title from the proposal's name.
     * mProposalHeadInfo is dereferenced, so it must be non-null.
     */
    @Override
    public void showHeadInfo(ProposalDetailHeadInfoRes mProposalHeadInfo) {
        if (!PatchProxy.proxy(new Object[]{mProposalHeadInfo}, this, changeQuickRedirect, false, 5000260, new Class[]{ProposalDetailHeadInfoRes.class}, Void.TYPE).isSupported) {
            if (mLoadingView != null) {
                mLoadingView.showContent();
            }
            mProposalHead.setData(mProposalHeadInfo);
            mTvTitle.setText(mProposalHeadInfo.getName());
        }
    }

    /**
     * Besides the base class's toast, the page switches to error code 2, so any toast sent here
     * also hides the content.
     */
    @Override
    public void showToast(String toastMessage) {
        if (!PatchProxy.proxy(new Object[]{toastMessage}, this, changeQuickRedirect, false, 5000262, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.showToast(toastMessage);
            if (mLoadingView != null) {
                mLoadingView.showErrorByCode(2);
            }
        }
    }

    /**
     * Shows the message briefly and closes the page.
     */
    @Override
    public void showMessage(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5000261, new Class[]{String.class}, Void.TYPE).isSupported) {
            ToastUtils.showShort(message);
            finish();
        }
    }

    /**
     * The header request and the fragment swap happen together. Each call creates a new
     * ProposalDetailFragment with the current ids, so repeated reloads rebuild the body.
     */
    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000263, new Class[0], Void.TYPE).isSupported) {
            mLoadingView.showLoading();
            presenter.submitProposal(proposalId, groupId);
            showDetailFragment();
        }
    }

    private void showDetailFragment() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000264, new Class[0], Void.TYPE).isSupported) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment frame_content already holds before adding the new
            // one.
            transaction.replace(R.id.frame_content, ProposalDetailFragment.newInstance(proposalId, groupId));
            transaction.commit();
        }
    }

    /**
     * Reloads the whole page on this tag; the message string is not used.
     */
    @Subscriber(tag = "SIGN_OUT")
    public void routerHome(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5000267, new Class[]{String.class}, Void.TYPE).isSupported) {
            initData();
        }
    }

    /**
     * Reloads after login so header and body are requested again; the message is ignored.
     */
    @Subscriber(tag = "LOGIN_SUCCESS")
    public void loginSuccessSub(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5000266, new Class[]{String.class}, Void.TYPE).isSupported) {
            initData();
        }
    }

    /**
     * Reloads when a DETAIL_DESTROY event arrives; the message is ignored.
     */
    @Subscriber(tag = "DETAIL_DESTROY")
    public void deletePost(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5000265, new Class[]{String.class}, Void.TYPE).isSupported) {
            initData();
        }
    }

    private void onRetryClicked(View v) {
        // Tracking runs before the PatchProxy check, so the click is recorded even when the body
        // is replaced.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000269, new Class[]{View.class}, Void.TYPE).isSupported) {
            initData();
        }
    }

    private void onBackClicked(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000270, new Class[]{View.class}, Void.TYPE).isSupported) {
            finish();
        }
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (!PatchProxy.proxy(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}, this, changeQuickRedirect, false, 5000268,
                new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // verticalOffset is 0 when expanded and -totalScrollRange when fully collapsed. With a
            // range of 300, an offset of -300 shows the title, while -299 hides it; INVISIBLE
            // keeps its layout space.
            if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                ViewUtils.setViewVisibility(mTvTitle,View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(mTvTitle,View.INVISIBLE);

            }
        }
    }

}
