/*
 * Shows a paged list of feedback log entries for one target id inside a host activity, and can
 * hand a tapped entry to a React Native screen. newInstance stores the arguments, and initLazyView
 * reads them back, wires the adapter, the load-more and scroll listeners, and then calls
 * requestData. The presenter answers through the LogView callbacks: appendLogs replaces the list,
 * showLogs adds a page to it, and hideLogs or showEmptyLog switch the LoadingView to an error or
 * empty state. The offline path, appendLogs, hideLogs and showEmptyLog also tell a
 * DetailCircleActivity host to update its loading state. Most methods first call PatchProxy.proxy,
 * and when it reports isSupported, its result is used instead of the method body.
 */
package com.velveria.oc.m01.business.circle.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.NoaLogInfoBean;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.business.circle.R;
import com.velveria.business.circle.R2;
import com.velveria.oc.m01.business.circle.ui.adapter.FeedbackListAdapter;
import com.velveria.oc.m01.business.circle.ui.presenter.FeedbackListPresenter;
import com.velveria.oc.sharing.helper.FooterHelper;
import com.velveria.oc.m01.view.base.BaseMvpFragment2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.android.reactnative.RNInitHelper;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import community2.NoaLogContract;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通用的动态反馈列表展示页面
 */
public class FeedbackListFragment extends BaseMvpFragment2<FeedbackListPresenter> implements NoaLogContract.LogView {
    /**
     * Passed to every PatchProxy.proxy call in this class; each nested listener declares its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Running sum of the vertical scroll deltas reported to the scroll listener, which treats a
     * value of 0 or less as the list being at its top.
     */
    private int scrollOffset;

    /**
     * Either branch passes groupId "0" and sets exactly one of the two flags: mine true stores
     * parameter3 false and parameter4 true, and mine false does the reverse.
     */
    public static FeedbackListFragment newInstance(String targetId,String source ,boolean mine) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while its Class entry
        // stays boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetId, source, Byte.valueOf(mine ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 5000241, new Class[]{String.class, String.class, boolean.class},
                FeedbackListFragment.class);
        if (result.isSupported) {
            return (FeedbackListFragment) result.result;
        }
        if (mine) {
            return createFragment(targetId,source, "0", false,true);
        } else {
            return createFragment(targetId,source,"0",true,false);
        }
    }

    /**
     * Stores each value under the fixed keys parameter1 to parameter5, which initLazyView reads
     * back, so any key changed here must change there too.
     */
    private static FeedbackListFragment createFragment(String targetId,String source, String groupId, boolean mine , boolean finishOnSelect) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetId, source, groupId, Byte.valueOf(mine ? (byte) 1 : (byte) 0), Byte.valueOf(finishOnSelect ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 5000242, new Class[]{String.class, String.class , String.class, boolean.class , boolean.class}, FeedbackListFragment.class);
        if(!result.isSupported){
            FeedbackListFragment fragment = new FeedbackListFragment();
            Bundle args = new Bundle();
            args.putString("parameter1", targetId);
            args.putString("parameter2", groupId);
            args.putBoolean("parameter3",mine);
            args.putBoolean("parameter4",finishOnSelect);
            args.putString("parameter5",source);
            fragment.setArguments(args);
            return fragment;
        }
        return (FeedbackListFragment) result.result;

    }

    /**
     * The annotations use R2 ids, while FeedbackListFragment_ViewBinding looks up the same views
     * by their R ids.
     */
    @BindView(R2.id.rv_feedback)
    XRecyclerView mRvFeedback;
    @BindView(R2.id.loadingView)
    LoadingView mLoadingView;

    /**
     * Holds the entries of every loaded page; showLogs hands this whole list to the adapter, so
     * earlier pages stay visible when a new one arrives.
     */
    private List<NoaLogInfoBean> feedbackList = new ArrayList<>();
    private FeedbackListAdapter adapter;

    /**
     * These defaults apply only when the fragment has no arguments; a missing key in existing
     * arguments yields null, because Bundle.getString returns null for an absent key.
     */
    private String targetId = "";
    private String groupId = "";
    private String source = "";
    private boolean isMine = false;
    private boolean finishOnSelect = false;

    /**
     * Holds "0" for fragments built through newInstance, until initLazyView has run it is still
     * the empty default.
     */
    public String getGroupId() {
        return groupId;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.circle_fragment_feedback_list;
    }

    @Override
    public FeedbackListPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000240, new Class[]{}, FeedbackListPresenter.class);
        if (!result.isSupported) {
            return new FeedbackListPresenter();
        }
        return (FeedbackListPresenter) result.result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // From view creation until the first request reports back, the loading view shows its
        // common background.
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5000243,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {

            super.onViewCreated(view, savedInstanceState);
            if (mLoadingView != null) {
                mLoadingView.showCommonBackgroundLegacy();
            }
        }
    }

    @Override
    public void initLazyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000244, new Class[0], Void.TYPE).isSupported) {
            // Each read repeats the getArguments() null check, so a fragment without arguments
            // keeps empty strings and both flags false.
            targetId = getArguments() != null ? getArguments().getString("parameter1") : "";
            groupId = getArguments() != null ? getArguments().getString("parameter2") : "";
            isMine = (getArguments() != null) && getArguments().getBoolean("parameter3");
            finishOnSelect = (getArguments() != null) && getArguments().getBoolean("parameter4");
            source = getArguments() != null ? getArguments().getString("parameter5") : "";

            adapter = new FeedbackListAdapter(context);
            // isMine and source reach the adapter before any rows are set.
            adapter.setCheckState(isMine,source);
            // Row taps go to onLogSelected, which acts only when finishOnSelect is set.
            adapter.setItemListener(this::onLogSelected);

            mRvFeedback.setLayoutManager(new LinearLayoutManager(context));
            mRvFeedback.setAdapter(adapter);
            // Load-more is triggered once scrolling gets within 5 items of the end;
            // pull-to-refresh is off, so a pull never reaches onRefresh below.
            mRvFeedback.setLimitNumberToCallLoadMore(5);
            mRvFeedback.setPullRefreshEnabled(false);
            mRvFeedback.setLoadingMoreEnabled(true);//开启上拉加载
            mRvFeedback.setLoadingMoreProgressStyle(25);//上拉加载的进度样式
            FooterHelper.createFooter(mRvFeedback);
            mRvFeedback.setLoadingListener(new XRecyclerView.LoadingListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000237, new Class[0], Void.TYPE).isSupported) {
                        // When offline, loadMoreComplete is still called so that the footer leaves
                        // its loading state and a later scroll can try again.
                        if (NetworkUtils2.isNetworkAvailable(context)) {
                            // Later pages are requested with presenter.uploadLog, while the first
                            // load in requestData uses presenter.sendLog.
                            presenter.uploadLog(targetId);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
                            mRvFeedback.loadMoreComplete();
                        }
                    }
                }
            });

            mLoadingView.setOnRetryClickListener(v -> onRetryClicked(v));
            mRvFeedback.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 5000239,
                            new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrolled(recyclerView, dx, dy);
                        // dy is positive when scrolling down, so the sum only returns to 0 at the
                        // top. For example, +120 then -120 gives 0 and re-enables the host's swipe
                        // refresh, while +120 alone gives 120 and disables it.
                        scrollOffset += dy;
                        if (getActivity() instanceof DetailCircleActivity) {
                            DetailCircleActivity activity = (DetailCircleActivity) getActivity();
                            if (activity != null && activity.mSwipeRefreshLayout != null) {
                                activity.mSwipeRefreshLayout.setEnabled(scrollOffset <= 0);
                                // The same flag is recorded under groupId plus "FAN", for example
                                // "0FAN" for a fragment made by newInstance.
                                activity.refreshEnabledMap.put(groupId+"FAN", scrollOffset <= 0);
                            }
                        }

                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 5000238,
                            new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                }
            });
            // The request starts last, so the adapter and listeners already exist when the
            // presenter's callbacks arrive.
            requestData();
        }
    }

    /**
     * When finishOnSelect is set, copies seven fields of the entry into a map, serialises it to
     * JSON, sends it under key "data" with event circle_select_log to React Native, and then
     * finishes the host activity. Otherwise a tap does nothing here.
     */
    private void onLogSelected(NoaLogInfoBean noaLogInfoBean) {
        if (!PatchProxy.proxy(new Object[]{noaLogInfoBean}, this, changeQuickRedirect, false, 5000252, new Class[]{NoaLogInfoBean.class}, Void.TYPE).isSupported) {
            if (finishOnSelect) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("vin", noaLogInfoBean.getVin());
                map.put("vehicleNickname", noaLogInfoBean.getVehicleNickname());
                map.put("poseidonId", noaLogInfoBean.getPoseidonId());
                map.put("feedbackTime", noaLogInfoBean.getFeedbackTime());
                map.put("workOrderId", noaLogInfoBean.getWorkOrderId());
                map.put("workOrderStatus", noaLogInfoBean.getWorkOrderStatus());
                map.put("handleText", noaLogInfoBean.getHandleText());
                String data = JsonUtils2.toJsonString(map);
                WritableMap params = Arguments.createMap();
                params.putString("data", data);
                RNInitHelper.sendEventToRN("circle_select_log", params);
                requireActivity().finish();
            }
        }
    }

    /**
     * When offline, stops the host's loading indicator and shows error code 0 without asking the
     * presenter. When online, the request runs only if a presenter exists, and its outcome comes
     * back through the LogView callbacks.
     */
    public void requestData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000245, new Class[0], Void.TYPE).isSupported) {
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                stopActivityLoading();
                mLoadingView.showErrorByCodeLegacy(0);
            } else {
                if (presenter != null) {
                    presenter.sendLog(targetId);
                }
            }
        }
    }

    private void onRetryClicked(View v) {
        // Tracking runs before the PatchProxy check, so the click is recorded even when the body
        // is replaced.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5000251, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Resets to the common background first, so the previous error state is not shown
            // while the retry request runs.
            mLoadingView.showCommonBackgroundLegacy();
            requestData();
        }
    }

    /**
     * Ends the host's loading and shows error code 2. The null check covers a call after unbind
     * has cleared mLoadingView.
     */
    @Override
    public void hideLogs() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000249, new Class[0], Void.TYPE).isSupported) {
            stopActivityLoading();
            if (mLoadingView != null) {
                mLoadingView.showErrorByCodeLegacy(2);
            }
        }
    }

    /**
     * Ends the host's loading and shows the empty-list message through status -1 in place of the
     * list.
     */
    @Override
    public void showEmptyLog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000248, new Class[0], Void.TYPE).isSupported) {
            stopActivityLoading();
            if (mLoadingView != null) {
                mLoadingView.showStatusWithMessage(-1, getString(R.string.problem_list_empty_tip));
            }
        }
    }

    /**
     * Applies noMore first in both cases. An empty page only ends the load-more state; otherwise
     * the page is added to feedbackList and the whole list is passed to the adapter.
     */
    @Override
    public void showLogs(List<NoaLogInfoBean> list, boolean noMore) {
        if (!PatchProxy.proxy(new Object[]{list, Byte.valueOf(noMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000247,
                new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            mRvFeedback.setNoMore(noMore);
            if (CollectionUtils.isListEmpty(list)) {
                mRvFeedback.loadMoreComplete();
            } else {
                feedbackList.addAll(list);
                adapter.setFeedbackList(feedbackList);
            }
        }
    }

    /**
     * Replaces feedbackList with logs, completes the refresh and shows the content. logs must be
     * non-null, because its size is read for the debug log before anything else.
     */
    @Override
    public void appendLogs(List<NoaLogInfoBean> logs, boolean noMore) {
        if (!PatchProxy.proxy(new Object[]{logs, Byte.valueOf(noMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5000246,
                new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppLogger.debugFormat("提案 :onRefreshData" + logs.size());
            stopActivityLoading();
            feedbackList.clear();
            feedbackList.addAll(logs);
            adapter.setFeedbackList(logs);
            mRvFeedback.refreshComplete();
            mRvFeedback.setNoMore(noMore);
            mLoadingView.showContent();
        }
    }

    /**
     * Only a DetailCircleActivity host is told to update its loading state. Other hosts, and a
     * detached fragment whose getActivity() is null, fail the instanceof test and are skipped.
     */
    private void stopActivityLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000250, new Class[0], Void.TYPE).isSupported) {
            if (getActivity() instanceof DetailCircleActivity) {
                DetailCircleActivity activity = (DetailCircleActivity) getActivity();
                if (activity != null) {
                    activity.updateLoadingState();
                }
            }
        }
    }
}
