/*
 * Shows a group's proposals in a paged XRecyclerView hosted by DetailCircleActivity. The group and
 * work order ids go into the fragment arguments in newInstance and are read back in initLazyView.
 * That method also sets up the adapter, the load-more listener, the retry button and scroll
 * tracking, then starts the first load through the presenter's refreshProposals; later pages are
 * requested through loadProposals on load-more. Results return through the view contract:
 * appendProposals replaces the list, showProposals adds a page, and the two empty-state callbacks
 * switch the loading view. Scrolling tells the host whether its swipe-to-refresh may be enabled.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalListInfoRes;
import com.velveria.oc.m01.business.circle.ui.adapter.ProposalListAdapter;
import com.velveria.oc.m01.business.circle.ui.presenter.ProposalListPresenter;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.view.base.BaseMvpFragment2;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import community2.ProposalListContract;

import logging3.AppLogger;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ProposalListFragment extends BaseMvpFragment2<ProposalListPresenter> implements ProposalListContract.ProposalListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(8602)
    XRecyclerView mRvProposal;
    @BindView(7929)
    LoadingView mLoadingView;
    private ProposalListAdapter proposalAdapter;
    /**
     * Proposals gathered across pages: appendProposals resets it to a single response, and
     * showProposals adds each later page before giving the whole list to the adapter.
     */
    private List<ProposalListInfoRes.ResultsBean> proposals = new ArrayList();
    /**
     * Holds the running sum of vertical scroll deltas from onScrolled, not a page number; a value
     * of 0 or less means the list is back at its top.
     */
    private int page;
    /**
     * Starts as "" but is overwritten in initLazyView, and becomes null if the arguments exist but
     * lack the key.
     */
    private String groupId = "";
    private String workOrderId = "";

    /**
     * Static accessor that the anonymous listeners below use to read groupId; the two accessors
     * after it do the same for workOrderId and page.
     */
    static /* synthetic */ String readGroupId(ProposalListFragment fragment) {
        return fragment.groupId;
    }

    static /* synthetic */ String readWorkOrderId(ProposalListFragment fragment) {
        return fragment.workOrderId;
    }


    static /* synthetic */ int readPage(ProposalListFragment fragment) {
        return fragment.page;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public static ProposalListFragment newInstance(String groupId, String workOrderId) {
        // If PatchProxy reports the call as supported, its result object is returned instead of a
        // new fragment; every method in this class begins with the same early-return guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId, workOrderId}, null, changeQuickRedirect, true, 5000306, new Class[]{String.class, String.class}, ProposalListFragment.class);
        if (result.isSupported) {
            return (ProposalListFragment) result.result;
        }
        ProposalListFragment fragment = new ProposalListFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in initLazyView.
        args.putString("parameter1", groupId);
        args.putString("parameter2", workOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.circle_fragment_proposal_list;
    }

    @Override
    public ProposalListPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000305, new Class[0], ProposalListPresenter.class);
        if (result.isSupported) {
            return (ProposalListPresenter) result.result;
        }
        return new ProposalListPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5000307, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (this.mLoadingView != null) {
            this.mLoadingView.showCommonBackgroundLegacy();
        }
    }

    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The ids are read during lazy init, not at creation, so they stay "" until this runs;
        // Bundle.getString gives null when a key is missing.
        this.groupId = getArguments() != null ? getArguments().getString("parameter1") : "";
        this.workOrderId = getArguments() != null ? getArguments().getString("parameter2") : "";
        this.proposalAdapter = new ProposalListAdapter(this.context);
        this.proposalAdapter.setDetailSource(this.groupId);
        this.mRvProposal.setLayoutManager(new LinearLayoutManager(this.context));
        this.mRvProposal.setAdapter(this.proposalAdapter);
        this.mRvProposal.setLimitNumberToCallLoadMore(5);
        // Pull-to-refresh is off in the list itself; refresh is left to the host's swipe layout,
        // which the scroll listener below enables or disables.
        this.mRvProposal.setPullRefreshEnabled(false);
        this.mRvProposal.setLoadingMoreEnabled(true);
        this.mRvProposal.setLoadingMoreProgressStyle(25);
        FooterHelper.createFooter(this.mRvProposal);
        this.mRvProposal.setLoadingListener(new XRecyclerView.LoadingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000302, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Without network no request is made, but loadMoreComplete still ends the
                // load-more state so a later scroll can try again.
                if (!NetworkUtils2.isNetworkAvailable(ProposalListFragment.this.context)) {
                    ToastUtils.showShort(ProposalListFragment.this.getResources().getString(R.string.net_error_tip));
                    ProposalListFragment.this.mRvProposal.loadMoreComplete();
                    return;
                }
                // Load-more goes through the presenter's loadProposals, while the first load and
                // retries use refreshProposals.
                ProposalListFragment.this.presenter.loadProposals(ProposalListFragment.readGroupId(ProposalListFragment.this));
            }
        });
        // Retry shows the loading background again and reruns the first-page load.
        this.mLoadingView.setOnRetryClickListener(view -> onRetryClick(view));
        this.mRvProposal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5000303, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5000304, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 120 and then up 120 leaves page at 0, which re-enables
                // refresh; a net 30 down disables it.
                ProposalListFragment.this.page += dy;
                // Pull-to-refresh in the activity is only allowed while the list is at its top
                DetailCircleActivity activity = (DetailCircleActivity) ProposalListFragment.this.getActivity();
                if (!(activity == null || activity.mSwipeRefreshLayout == null)) {
                    activity.mSwipeRefreshLayout.setEnabled(ProposalListFragment.readPage(ProposalListFragment.this) <= 0);
                    // The same flag is also stored for each work order under workOrderId + "TI",
                    // e.g. the key "42TI" for work order "42".
                    activity.refreshEnabledMap.put(ProposalListFragment.readWorkOrderId(ProposalListFragment.this) + "TI", Boolean.valueOf(ProposalListFragment.readPage(ProposalListFragment.this) <= 0));
                }
            }
        });
        loadProposals();
    }

    private void onRetryClick(View v) {
        // Click tracking runs before the PatchProxy check, so the click is recorded even when the
        // body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000315, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoadingView.showCommonBackgroundLegacy();
        loadProposals();
    }

    public void loadProposals() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no network the host is still told that loading ended, and the loading view shows
        // error code 0; if the presenter is null, nothing happens and the loading view stays as it
        // was.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            notifyActivityLoaded();
            this.mLoadingView.showErrorByCodeLegacy(0);
        } else if (this.presenter != null) {
            this.presenter.refreshProposals(this.groupId);
        }
    }

    @Override
    public void appendProposals(List<ProposalListInfoRes.ResultsBean> newProposals, boolean noMoreData) {
        if (PatchProxy.proxy(new Object[]{newProposals, new Byte(noMoreData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000310, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugFormat("提案 :onRefreshData" + newProposals.size());
        notifyActivityLoaded();
        // Replaces rather than appends: the stored list is reset to exactly this response, and a
        // later showProposals page builds on it.
        this.proposals.clear();
        this.proposals.addAll(newProposals);
        // The adapter receives the response list itself, while proposals holds its own list of the
        // same items.
        this.proposalAdapter.setProposalList(newProposals);
        this.mRvProposal.refreshComplete();
        this.mRvProposal.setNoMore(noMoreData);
        this.mLoadingView.showContent();
    }

    @Override
    public void showProposals(List<ProposalListInfoRes.ResultsBean> data, boolean noMoreData) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(noMoreData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000311, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // noMoreData is applied even for an empty page, so an empty last page still marks the list
        // as finished.
        this.mRvProposal.setNoMore(noMoreData);
        // An empty page only ends the load-more state and leaves the adapter untouched.
        if (CollectionUtils.isListEmpty(data)) {
            this.mRvProposal.loadMoreComplete();
            return;
        }
        this.proposals.addAll(data);
        // The adapter is given the whole accumulated list, not just the new page.
        this.proposalAdapter.setProposals(this.proposals);
    }

    @Override
    public void hideEmptyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        notifyActivityLoaded();
        if (this.mLoadingView != null) {
            this.mLoadingView.showErrorByCodeLegacy(2);
        }
    }

    @Override
    public void showEmptyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        notifyActivityLoaded();
        if (this.mLoadingView != null) {
            this.mLoadingView.showLoadingLegacy();
        }
    }

    /**
     * Tells a DetailCircleActivity host to update its loading state; with any other host, or with
     * none, it does nothing.
     */
    private void notifyActivityLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() instanceof DetailCircleActivity) {
            DetailCircleActivity activity = (DetailCircleActivity) getActivity();
            if (activity != null) {
                activity.updateLoadingState();
            }
        }
    }
}
