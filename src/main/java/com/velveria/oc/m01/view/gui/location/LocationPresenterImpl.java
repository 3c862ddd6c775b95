/*
 * Presenter for a place page that loads a paged list of cohort entries, plus the place's activity
 * info and check-in record, and passes each result to a LocationContract.View2. setLocationInfo
 * stores the place that later requests and the list header use; when the stored poiId is empty,
 * requests look the place up by its location name instead. reloadPoiPage resets the paging cursor
 * and rebuilds recommendList from the first page with a header entry in front, while loadHomePage
 * fetches the page named by nextPage and appends it. The nextPage and version values from each
 * response are carried into the next request, and only one load-more subscription is kept at a
 * time, under loadMoreTag. Follow results update the shared list in place, and favor and event
 * pop-up calls are forwarded to the RecommendPresenter base class.
 */
package com.velveria.oc.m01.view.gui.location;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecordInfoRes;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationPresenterImpl extends RecommendPresenter<LocationContract.View2> implements LocationContract.Presenter {

    /**
     * Passed to every PatchProxy.proxy check in this class, including those in the anonymous
     * subscribers; when a check reports isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The place fields start as empty strings, so requests and the header entry get non-null
     * values even before setLocationInfo runs; an empty poiId switches requests to lookup by
     * location name.
     */
    private String location = "";
    private String latitude = "";
    private String longitude = "";
    private String poiId = "";
    private String address = "";
    /**
     * Paging cursor taken from the last page response; reloadPoiPage resets it to empty, and a
     * blank value means no further page exists.
     */
    private String nextPage = "";
    /**
     * Version string from the latest page response with results, sent back with every later
     * request, a reload included.
     */
    private String version = "";
    /**
     * Key under which the load-more subscription is stored, so the next load or a reload can
     * cancel it first.
     */
    private String loadMoreTag = "LocationPresenterLoadMoreTag";

    @Override
    public void setLocationInfo(String label, String poiId, String gaodeLatitude, String gaodeLongitude, String address) {
        // Only stores the values; nothing is requested here, and the header entry built from the
        // first page reads them when that page arrives.
        this.poiId = poiId;
        this.location = label;
        this.latitude = gaodeLatitude;
        this.longitude = gaodeLongitude;
        this.address = address;
    }

    @Override
    public void onFollowResult(String id, boolean followed) {
        if (PatchProxy.proxy(new Object[]{id, new Byte(followed ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 5009344,
                new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Every entry whose id matches is updated, not just the first; id must be non-null because
        // id.equals is called on it. The new state is the inverse of followed: with followed false
        // and a favour sum of 10, the entry becomes favoured with sum 11, and with followed true
        // the sum drops to 9.
        int pos;
        for (pos = 0; pos < recommendList.size(); ++pos) {
            RecommedBean result = recommendList.get(pos);
            if (id.equals(String.valueOf(result.getId()))) {
                result.setFavour(!followed);
                long favour_sum = result.getFavourSum();
                if (!followed) {
                    result.setFavourSum(favour_sum + 1);
                } else {
                    result.setFavourSum(favour_sum - 1);
                }
            }
        }
        // The whole list is sent to the view together with the id, even when no entry matched.
        if (view != null) view.showRecommendList(recommendList, id);
    }

    private static void onEventPopAction(boolean isAction, int id) {

    }

    @Override
    public void showEventDetailPop(final EventDetailPopBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5009343, new Class[]{EventDetailPopBean.class}, void.class).isSupported) {
            return;
        }
        // The pop-up callback is routed to onEventPopAction, which has an empty body.
        super.loadEventDetailPop(bean, (isAction, id) -> LocationPresenterImpl.onEventPopAction(isAction, id));
    }

    @Override
    public void onFavorResult(boolean isFavor, String id, int pageID, EventFavorBean bean, HeaderFooterAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : (byte) 0), id, new Integer(pageID), bean, adapter}, this, changeQuickRedirect, false, 5009342, new Class[]{boolean.class, String.class, int.class, EventFavorBean.class, HeaderFooterAdapter.class}, void.class).isSupported) {
            return;
        }
        // Only isFavor, id and bean reach the base class; pageID and adapter are not passed on,
        // and the last argument is null.
        super.favorEvent(isFavor, id, bean, null);
    }

    @Override
    public void onFavorListResult(boolean isFavor, String id, int pageID, HeaderFooterAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFavor ? (byte) 1 : (byte) 0), id, new Integer(pageID), adapter}, this, changeQuickRedirect, false, 5009345, new Class[]{boolean.class, String.class, int.class, HeaderFooterAdapter.class}, void.class).isSupported) {
            return;
        }
        // Only isFavor and id reach the base class, with null as the last argument; pageID and
        // adapter are not passed on.
        super.loadFavorList(isFavor, id, null);
    }

    private void handleFirstPageResponse(BaseResponse<HomePageRes> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009346, new Class[]{BaseResponse.class}, void.class).isSupported) {
            return;
        }
        // With no view attached the response is dropped entirely, so recommendList keeps its old
        // content.
        if (view != null) {
            view.hideLoading();
            // A non-zero code hides loading and shows the error state, leaving the list unchanged.
            if (response.getCode() != 0) {

                if (view != null) {
                    view.hideLoading();
                    view.showError();
                }
            } else if (response.getData() != null && response.getData().getResults() != null) {
                // The list is rebuilt from scratch, so entries from earlier pages and the old
                // header are discarded.
                recommendList.clear();

                HomePageRes data = response.getData();
                List<HomePageRes.ResultsBean> results = response.getData().getResults();

                // An empty result still yields a list that holds only the header, whose total
                // comes from the response; showList(null, true) is the same call made when no next
                // page exists, and nextPage and version are not updated in this case.
                if (CollectionUtils.isListEmpty(results)) {
                    RecommedBean headerBean = new RecommedBean();
                    headerBean.setType(4);
                    headerBean.setLocation(location);
                    headerBean.setPoiId(poiId);
                    headerBean.setServerLocation(location);
                    headerBean.setWgs84Latitude(latitude);
                    headerBean.setWgs84Longitude(longitude);
                    headerBean.setTotal(data.getTotal());
                    headerBean.setAddress(address);

                    RecommendHelper.addResultsWithChannelId(1, recommendList, results);
                    // The header entry of type 4, carrying the place details, goes in at index 0,
                    // ahead of all results.
                    recommendList.add(0, headerBean);
                    view.showList(null, true);
                    view.showFirstPage(recommendList);
                } else {
                    RecommedBean headerBean = new RecommedBean();
                    headerBean.setType(4);
                    headerBean.setLocation(location);
                    headerBean.setServerLocation(location);
                    headerBean.setWgs84Latitude(latitude);
                    headerBean.setPoiId(poiId);
                    headerBean.setWgs84Longitude(longitude);
                    headerBean.setTotal(data.getTotal());
                    headerBean.setAddress(address);

                    RecommendHelper.addResultsWithChannelId(1, recommendList, results);
                    recommendList.add(0, headerBean);
                    // This loop also reaches the header at index 0, so its location becomes empty
                    // too, while serverLocation keeps the label.
                    for (int i = 0; i < recommendList.size(); i++) {
                        RecommedBean resultBean = recommendList.get(i);
                        resultBean.setLocation("");
                    }
                    // Cursor for the next loadHomePage call; when it is blank, the view is told at
                    // once that no more pages follow.
                    nextPage = data.getNext();

                    if (StringUtils2.isBlank(nextPage)) {
                        view.showList(null, true);
                    }

                    view.showFirstPage(recommendList);
                    version = data.getVersion();
                }
            } else if (view != null) {
                view.showEmpty();
            }
        }
    }

    /**
     * 处理结果
     */
    private void handleLoadMoreResponse(BaseResponse<HomePageRes> response) {
        // Handles a later page. The view gets this page as a separate batch, and the page is then
        // appended to a copy of recommendList, so follow updates reach every loaded item.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009347, new Class[]{BaseResponse.class}, void.class).isSupported) {
            return;
        }
        // A non-zero code or missing data leaves both the view and the list untouched, and no
        // error is shown.
        if (response.getData() != null && response.getData().getResults() != null && response.getCode() == 0) {
            HomePageRes data = response.getData();
            List<HomePageRes.ResultsBean> results = response.getData().getResults();
            if (view != null) {
                // An empty page tells the view that no more pages follow, without changing the
                // list, the cursor or the version.
                if (CollectionUtils.isListEmpty(results)) {
                    view.showList(null, true);
                } else {
                    ArrayList<RecommedBean> loaded = new ArrayList<>(recommendList);
                    // recommendList is swapped for an empty list so that addResultsWithChannelId
                    // fills it with this page alone; with 21 entries loaded and 10 returned, the
                    // view receives 10 and recommendList ends with 31.
                    recommendList = new ArrayList<>();
                    RecommendHelper.addResultsWithChannelId(1, recommendList, results);
                    for (int i = 0; i < recommendList.size(); i++) {
                        RecommedBean resultBean = recommendList.get(i);
                        resultBean.setLocation("");
                    }
                    nextPage = data.getNext();
                    version = data.getVersion();
                    // A blank next cursor passes true, the same end marker used for an empty page;
                    // otherwise false is passed.
                    if (StringUtils2.isBlank(nextPage)) {
                        view.showList(recommendList, true);
                    } else {
                        view.showList(recommendList, false);
                    }
                    loaded.addAll(recommendList);
                    recommendList = loaded;
                }
            }
        }
    }

    @Override
    public void loadHomePage(String poiId, boolean isLoadNextPage) {
        if (PatchProxy.proxy(new Object[]{poiId, new Byte(isLoadNextPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5009339, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Cancels the earlier load-more request first, so a page still in flight is not appended
        // after this one.
        unsubscribe5(loadMoreTag);
        Subscription subscription;
        // The branch is chosen by the stored field this.poiId, while the poi request sends the
        // poiId argument; both branches route success through handleLoadMoreResponse, so results
        // are appended to the list.
        if (TextUtils.isEmpty(this.poiId)) {
            subscription = getDataManager().getUserApi().getCohortsByLocation(location, nextPage, version)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<HomePageRes>() {

                        @Override
                        public void onAmSucceed(BaseResponse<HomePageRes> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009332, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            // Once isViewDetached reports true, the response is dropped and
                            // neither the list nor the cursor changes.
                            if (isViewDetached()) return;
                            handleLoadMoreResponse(result);
                        }

                        // A failed request has no handler here, so the loading state, list and
                        // cursor stay as they were.
                        @Override
                        public void onAmFailed(BaseResponse<HomePageRes> result) {
                        }
                    });
        } else {
            subscription = getDataManager().getUserApi().getCohortsByPoi(poiId, isLoadNextPage, nextPage, version)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<HomePageRes>() {

                        @Override
                        public void onAmSucceed(BaseResponse<HomePageRes> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009333, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            if (isViewDetached()) return;
                            handleLoadMoreResponse(result);
                        }

                        @Override
                        public void onAmFailed(BaseResponse<HomePageRes> result) {
                        }
                    });
        }
        // Stored under loadMoreTag so the next loadHomePage or reloadPoiPage call can unsubscribe
        // it.
        putSubscription(loadMoreTag, subscription);
    }

    @Override
    public void reloadPoiPage(String poiId, boolean isLoadNextPage) {
        if (PatchProxy.proxy(new Object[]{poiId, new Byte(isLoadNextPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5009338, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // Resetting the cursor makes the request fetch the first page; version is kept from the
        // last response.
        nextPage = "";
        // Cancelling the pending load-more keeps a late page from being appended to the list this
        // reload is about to rebuild.
        unsubscribe5(loadMoreTag);
        if (TextUtils.isEmpty(this.poiId)) {
            getDataManager().getUserApi().getCohortsByLocation(location, nextPage, version)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<HomePageRes>() {

                        @Override
                        public void onAmSucceed(BaseResponse<HomePageRes> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009328, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            if (isViewDetached()) return;
                            // handleFirstPageResponse replaces recommendList and puts the header
                            // entry back in front.
                            handleFirstPageResponse(result);
                        }

                        @Override
                        public void onAmFailed(BaseResponse<HomePageRes> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009329, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            // A failed request ends the loading state and shows the error, just as
                            // a non-zero code does in handleFirstPageResponse.
                            if (view != null) {
                                view.hideLoading();
                                view.showError();
                            }
                        }
                    });
        } else {
            getDataManager().getUserApi().getCohortsByPoi(poiId, isLoadNextPage, nextPage, version)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpResponseSubscriber<HomePageRes>() {

                        @Override
                        public void onAmSucceed(BaseResponse<HomePageRes> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009330, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            if (isViewDetached()) return;
                            handleFirstPageResponse(result);
                        }

                        @Override
                        public void onAmFailed(BaseResponse<HomePageRes> result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009331, new Class[]{BaseResponse.class}, void.class).isSupported) {
                                return;
                            }
                            if (view != null) {
                                view.hideLoading();
                                view.showError();
                            }
                        }
                    });
        }
    }

    @Override
    public void loadActivityInfo(String poiId, String lng, String lat) {
        if (PatchProxy.proxy(new Object[]{poiId, lng, lat}, this, changeQuickRedirect, false, 5009340, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // With an empty poiId nothing is requested and the view gets no call at all, not even a
        // null.
        if (TextUtils.isEmpty(poiId)) {
            return;
        }
        getDataManager().getUserApi().getPoiInfo(poiId, lng, lat).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ActivityInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<ActivityInfoRes> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009334, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        if (view != null) {
                            // The view gets the data only for code 0 with non-null data; any other
                            // success, or a failure, hands it null, so showActivityInfo must
                            // accept null.
                            if (result.getData() != null && result.getData() != null && result.getCode() == 0) {
                                view.showActivityInfo(result.getData());
                            } else {
                                view.showActivityInfo(null);
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ActivityInfoRes> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009335, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        if (view != null) {
                            view.showActivityInfo(null);
                        }
                    }
                });
    }

    @Override
    public void loadRecordInfo(String poiId) {
        if (PatchProxy.proxy(new Object[]{poiId}, this, changeQuickRedirect, false, 5009341, new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // As in loadActivityInfo, an empty poiId means no request and no view call.
        if (TextUtils.isEmpty(poiId)) {
            return;
        }
        // The second argument is always an empty string here.
        getDataManager().getUserApi().getCheckInRecord(poiId, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<RecordInfoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<RecordInfoRes> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009336, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        if (view != null) {
                            // Same rule as loadActivityInfo: data only for code 0 with non-null
                            // data, otherwise null, failures included.
                            if (result.getData() != null && result.getData() != null && result.getCode() == 0) {
                                view.showRecordInfo(result.getData());
                            } else {
                                view.showRecordInfo(null);
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<RecordInfoRes> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009337, new Class[]{BaseResponse.class}, void.class).isSupported) {
                            return;
                        }
                        if (view != null) {
                            view.showRecordInfo(null);
                        }
                    }
                });
    }
}
