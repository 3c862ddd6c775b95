/*
 * Presenter for a praise feed screen that fetches a list of vehicle options, chooses one, loads
 * the first page of that vehicle's channel feed and then appends further pages on demand.
 * praiseItems is the list shown by the view: after an options load it holds one header item built
 * from the option list, followed by feed entries. nextCursor and version are shared paging state:
 * the first-page load clears them, a successful page stores the server's values, and
 * onLoadFinished pages further only while nextCursor is non-blank. onFavourChanged starts the
 * chain, where a successful loadPublicPraiseOptions calls loadHomePage with the same needTrack
 * flag. Requests run on the io scheduler and report on the Android main thread, and feed
 * subscriptions are stored under tags that are passed to unsubscribe5 before a fresh load.
 */
package com.velveria.oc.m01.view.gui.home.fragment.praise;

import android.text.TextUtils;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.PublicPraiseOptionsRes;
import com.jalsania.community.entity.responsebody.PublicVehiclePraiseOptionsRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.m01.view.base.ResultCallback2;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PraisePresenter extends RecommendPresenter<PraiseContract.PraiseView> implements PraiseContract.PraisePresenter {
    /**
     * Passed to each PatchProxy.proxy guard in this class; when a guard reports isSupported, the
     * method returns at once (with the proxy's result where it returns a value) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Emptiness of this list decides every failure path below: an empty list shows the empty
     * state, a non-empty one keeps what is shown and only toasts an error.
     */
    public List<RecommedBean> praiseItems = new ArrayList<>();
    /**
     * Read by loadHomePage and onLoadFinished for the channel id and key; it can be null after an
     * options reply with no entries.
     */
    private PublicVehiclePraiseOptionsRes currentVehicle;
    /**
     * Channel key that pickVehicleOption prefers over the server's isIsDefault flag; it is only
     * set through setDefaultVehicle.
     */
    private String defaultVehicle;
    private PublicPraiseOptionsRes.DimensionsBean dimensions;
    /**
     * Blank means no further page, which makes onLoadFinished return without a request.
     */
    private String nextCursor = "";
    private String version = "";

    /**
     * Tag for first-page feed requests, so a new loadHomePage call can cancel a pending one first.
     */
    private String publicPraiseTag = "getPublicPraiseTag";
    /**
     * Tag for load-more requests, cancelled by onFavourChanged before options are reloaded.
     */
    private String loadMoreTag = "loadMorePublicPraiseTag";

    // Keeps the current vehicle if it is still offered, else picks the preferred, the default or the first option.
    private PublicVehiclePraiseOptionsRes pickVehicleOption(List<PublicVehiclePraiseOptionsRes> vehiclePraiseOptionsResList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vehiclePraiseOptionsResList}, this, changeQuickRedirect, false, 5008831, new Class[]{List.class}, PublicVehiclePraiseOptionsRes.class);
        if (proxyResult.isSupported) {
            return (PublicVehiclePraiseOptionsRes) proxyResult.result;
        }

        // Matching is by channel key, and the match from the new list replaces currentVehicle so
        // later reads see the fresh option object; the caller has already rejected a null list
        // before this loop.
        if (currentVehicle != null) {
            boolean isSelectedVehicleExist = false;
            for (PublicVehiclePraiseOptionsRes vehiclePraiseOptionsRes : vehiclePraiseOptionsResList) {
                if (vehiclePraiseOptionsRes.getChannelKey().equals(currentVehicle.getChannelKey())) {
                    currentVehicle =  vehiclePraiseOptionsRes;
                    isSelectedVehicleExist = true;
                    break;
                }
            }

            if (isSelectedVehicleExist) {
                return currentVehicle;
            }
        }

        // Reached when there is no current vehicle or its key is no longer offered; null here
        // becomes currentVehicle and leads loadHomePage to the empty state.
        if (CollectionUtils.isListEmpty(vehiclePraiseOptionsResList)) {
            return null;
        }

        // With defaultVehicle "b", option keys [a, b, c] and c flagged as default, this loop
        // returns the option with key b before the flag is checked.
        if (!TextUtils.isEmpty(defaultVehicle)) {
            for (int index = 0; index < vehiclePraiseOptionsResList.size(); index++) {
                if (defaultVehicle.equals(vehiclePraiseOptionsResList.get(index).getChannelKey())) {
                    return vehiclePraiseOptionsResList.get(index);
                }
            }
        }


        for (int index = 0; index < vehiclePraiseOptionsResList.size(); index++) {
            if (vehiclePraiseOptionsResList.get(index).isIsDefault()) {
                return vehiclePraiseOptionsResList.get(index);
            }
        }

        // Last resort when neither the preferred key nor any isIsDefault flag matches.
        return vehiclePraiseOptionsResList.get(0);
    }


    /**
     * Fetches the vehicle options, picks one, rebuilds praiseItems as the header alone and chains
     * into loadHomePage; this request is not stored under a tag.
     */
    private void loadPublicPraiseOptions(final boolean needTrack) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (needTrack ? 1 : 0))}, this, changeQuickRedirect, false, 5008830, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        getDataManager().getUserApi().getIwomStatistics().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<List<PublicVehiclePraiseOptionsRes>>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAmFailed(BaseResponse<List<PublicVehiclePraiseOptionsRes>> respBody) {
                if (PatchProxy.proxy(new Object[]{respBody}, this, changeQuickRedirect, false, 5008823, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Unlike the non-zero code path below, a failed request shows the empty state even
                // when items are already on screen.
                AppLogger.warnForClass(PraisePresenter.class, "口碑--请求数据,请求失败");
                if (view != null) {
                    view.showEmpty();
                }

            }

            @Override
            public void onAmSucceed(BaseResponse<List<PublicVehiclePraiseOptionsRes>> respBody) {
                if (PatchProxy.proxy(new Object[]{respBody}, this, changeQuickRedirect, false, 5008822, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                // With the view gone, currentVehicle and praiseItems stay unchanged and no feed
                // request follows.
                if (view == null) {
                    return;
                }

                if (respBody.getCode() != 0) {
                    if (CollectionUtils.isListEmpty(praiseItems)) {
                        view.showEmpty();
                    } else {
                        view.showErrorToast(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));

                    }
                    return;
                }

                List<PublicVehiclePraiseOptionsRes> vehiclePraiseOptionsResList = respBody.getData();

                if (vehiclePraiseOptionsResList == null) {
                    if (CollectionUtils.isListEmpty(praiseItems)) {
                        view.showEmpty();
                    } else {
                        view.showErrorToast(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
                    }
                    return;
                }


                // May store null when the reply list is empty, which loadHomePage then turns into
                // the empty state.
                currentVehicle = pickVehicleOption(vehiclePraiseOptionsResList);

                RecommedBean bean = new RecommedBean();
                bean.setVehiclePraiseOptionsResList(vehiclePraiseOptionsResList);
                // Header item carrying the whole option list; loadHomePage later keeps only this
                // entry at index 0 and stores the feed total on it.
                bean.setType(130);

                // Clearing drops earlier feed entries too, so until the feed reply arrives the
                // list holds only the new header.
                praiseItems.clear();
                praiseItems.add(bean);
                // Called even with a null currentVehicle, since loadHomePage handles that case
                // itself.
                loadHomePage(needTrack);
            }


        });
    }

    /**
     * Called only from the load-more failure path, which checks the view for null first because
     * this method dereferences it without a check. A NO_NETWORK code gives the network tip, a
     * request timeout gives the timeout tip, and any other code gives the server error tip.
     */
    private void handleHomePageError(BaseResponse<HomePageRes> respBody) {
        if (PatchProxy.proxy(new Object[]{respBody}, this, changeQuickRedirect, false, 5008832, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        if (CollectionUtils.isListEmpty(praiseItems)) {
            view.showEmpty();
        } else {

            int code = respBody.getCode();
            if (code == ApiGatewayHttpStatus.NO_NETWORK.value()) {
                view.showErrorToast(M01Application.getInstance3().getResources().getString(R.string.net_error_tip));
            } else if (code == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
                view.showErrorToast(M01Application.getInstance3().getResources().getString(R.string.net_time_out_tip));
            } else {
                view.showErrorToast(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));
            }

        }
    }


    @Override
    public void showEventDetailPop(EventDetailPopBean detailPopBean) {
        if (PatchProxy.proxy(new Object[]{detailPopBean}, this, changeQuickRedirect, false, 5008829, new Class[]{EventDetailPopBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The callback ignores both the success flag and the code, so no follow-up happens here.
        super.loadEventDetailPop(detailPopBean, new ResultCallback2() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onResult(boolean succeed, int code) {
            }
        });
    }

    @Override
    public void onFavorResult(boolean succeed, String code, int pos, EventFavorBean favorBean, HeaderFooterAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (succeed ? 1 : 0)), code, new Integer(pos), favorBean, adapter}, this, changeQuickRedirect, false, 5008827, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, EventFavorBean.class, HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            return;
        }

        // pos and adapter are not forwarded; null goes in their place.
        super.favorEvent(succeed, code, favorBean, null);
    }

    @Override
    public void onFollowResult(String code, boolean succeed) {

    }

    @Override
    public void onFavorListResult(boolean succeed, String code, int pos, HeaderFooterAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (succeed ? 1 : 0)), code, new Integer(pos), adapter}, this, changeQuickRedirect, false, 5008828, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            return;
        }

        // pos and adapter are not forwarded here either; null is passed instead.
        super.loadFavorList(succeed, code, null);
    }

    /**
     * After this, onLoadFinished returns early until a successful first page sets a new cursor.
     */
    public void resetPagination() {
        nextCursor = "";
        version = "";
    }

    public PublicPraiseOptionsRes.DimensionsBean getDimensions() {
        return dimensions;
    }

    /**
     * Loads the first feed page for currentVehicle; public so the view can reload after
     * setCurrentVehicle without fetching options again.
     */
    public void loadHomePage(final boolean needTrack) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (needTrack ? 1 : 0))}, this, changeQuickRedirect, false, 5008826, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Cancels a pending first-page request before paging state is cleared, so an older reply
        // under this tag cannot overwrite the list.
        unsubscribe5(publicPraiseTag);
        nextCursor = "";
        version = "";
        CommonFeedQuery requestQuery = new CommonFeedQuery();
        // Same feed type as onLoadFinished uses, so the cursor from this reply matches its later
        // requests.
        requestQuery.setType(100);
        // pickVehicleOption returns null for an empty option list, and that null is stored before
        // this call. The empty state is shown then.
        if (currentVehicle == null) {
            if (view != null) {
                view.showEmpty();
            }
            return;
        }
        requestQuery.setChannelId(String.valueOf(currentVehicle.getChannelId()));
        requestQuery.setChannelKey(currentVehicle.getChannelKey());
        // nextCursor and version are empty strings at this point, which asks for the first page.
        Subscription subscription = getDataManager().getUserApi().
                getChannelTypeFeedWithKey(requestQuery.getType(), nextCursor, version, requestQuery.getChannelId(),
                        requestQuery.getFilter(), requestQuery.getChannelKey()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<HomePageRes>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> respBody) {
                        if (PatchProxy.proxy(new Object[]{respBody}, this, changeQuickRedirect, false, 5008821, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Shows the empty state even if the header item is already present.
                        AppLogger.warnForClass(PraisePresenter.class, "口碑--请求数据,请求失败");
                        if (view != null) {
                            view.showEmpty();
                        }

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> respBody) {
                        if (PatchProxy.proxy(new Object[]{respBody}, this, changeQuickRedirect, false, 5008820, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Tracking runs before the view check, so it still fires when the view has
                        // gone.
                        if (needTrack) {
                            RecommendTracker2.trackChannelPageView(currentVehicle.getChannelKey());
                        }

                        if (view == null) {
                            return;
                        }

                        if (respBody.getCode() != 0) {
                            if (CollectionUtils.isListEmpty(praiseItems)) {
                                view.showEmpty();
                            } else {
                                view.showErrorToast(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));

                            }
                            return;
                        }

                        HomePageRes homePageRes = respBody.getData();
                        if (homePageRes == null) {
                            if (CollectionUtils.isListEmpty(praiseItems)) {
                                view.showEmpty();
                            } else {

                                view.showErrorToast(M01Application.getInstance3().getResources().getString(R.string.server_error_tip));

                            }
                            return;
                        }

                        List<HomePageRes.ResultsBean> processResults = homePageRes.getResults();


                        // Keeps only the header at index 0 and drops older feed entries; with one
                        // item the subList is empty and nothing is removed.
                        if (praiseItems.size() > 0) {
                            praiseItems.subList(1, praiseItems.size()).clear();
                            praiseItems.get(0).setTotal(homePageRes.getTotal());
                        }
                        // With no results the cursor stays empty, so the header is shown alone and
                        // onLoadFinished will not page.
                        if (CollectionUtils.isListEmpty(processResults)) {
                            view.showRecommends(praiseItems);
                        } else {
                            // An empty series id is used when the option has no params.
                            String seriesId = currentVehicle.getParams() == null ? "" : currentVehicle.getParams().getVehicleSeriesId();
                            ArrayList<RecommedBean> resultItems = new ArrayList<>();
                            // praiseItems is passed as well as the target list, before the new
                            // items are appended to it.
                            RecommendHelper.addResultsWithSeries(seriesId, resultItems, processResults, praiseItems);
                            praiseItems.addAll(resultItems);
                            // Cursor and version are saved only when this page had results.
                            nextCursor = homePageRes.getNext();
                            version = homePageRes.getVersion();
                            AppLogger.debugForClass(getClass(), "数据数量" + praiseItems.size());

                            view.showRecommends(praiseItems);

                            if (!TextUtils.isEmpty(homePageRes.getRefreshStr())) {
                                view.showMessage(homePageRes.getRefreshStr());
                            }

                            // A blank cursor after the first page means nothing more to load; true
                            // is passed to the view as the second argument in that case.
                            if (StringUtils2.isBlank(nextCursor)) {
                                view.renderList(null, true);
                            }

                        }
                    }


                });

        // Stored under publicPraiseTag so the next loadHomePage call can pass it to unsubscribe5.
        putSubscription(publicPraiseTag, subscription);

    }

    public PublicVehiclePraiseOptionsRes getCurrentVehicle() {
        return currentVehicle;
    }

    public void setDefaultVehicle(String defaultVehicle) {
        this.defaultVehicle = defaultVehicle;
    }

    public void setDimensions(PublicPraiseOptionsRes.DimensionsBean mDimensionsBean) {
        this.dimensions = mDimensionsBean;
    }

    public void setCurrentVehicle(PublicVehiclePraiseOptionsRes vehiclePraiseOptionsRes) {
        this.currentVehicle = vehiclePraiseOptionsRes;
    }

    @Override
    public void onLoadFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008825, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Also the path after resetPagination or a first page with no results.
        if (StringUtils2.isBlank(nextCursor)) {

            AppLogger.warnForClass(getClass(), "问答--加载更多,next值为空");
            return;
        }

        // The query keeps the channel key from request time, and the reply maps its items with
        // that key even if currentVehicle changes in the meantime.
        final CommonFeedQuery query = new CommonFeedQuery();
        query.setType(100);
        // currentVehicle is assumed non-null here; nextCursor only becomes non-blank in
        // loadHomePage's success path, which runs with a non-null currentVehicle.
        query.setChannelId(String.valueOf(currentVehicle.getChannelId()));
        query.setChannelKey(currentVehicle.getChannelKey());

        Subscription subscription = getDataManager().getUserApi().
                getChannelTypeFeedWithKey(query.getType(), nextCursor, version, query.getChannelId(), query.getFilter(), query.getChannelKey()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpResponseSubscriber<HomePageRes>(this) {

                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> respBody) {
                        if (PatchProxy.proxy(new Object[]{respBody}, this, changeQuickRedirect, false, 5008819, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        AppLogger.warnForClass(PraisePresenter.class, "口碑--加载更多,请求失败");
                        if (view != null) {
                            handleHomePageError(respBody);
                        }

                    }

                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> respBody) {
                        if (PatchProxy.proxy(new Object[]{respBody}, this, changeQuickRedirect, false, 5008818, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        if (view == null) {
                            return;
                        }

                        HomePageRes homePageRes = respBody.getData();
                        // Any missing data, null results or non-zero code only logs, leaving the
                        // list and paging state as they were.
                        if (homePageRes != null && homePageRes.getResults() != null && respBody.getCode() == 0) {
                            List<HomePageRes.ResultsBean> processResults = homePageRes.getResults();
                            // An empty page ends paging, so no further load-more requests are
                            // sent.
                            if (CollectionUtils.isListEmpty(processResults)) {
                                resetPagination();
                                view.renderList(null, true);
                                return;
                            }
                            ArrayList<RecommedBean> resultItems = new ArrayList<>();

                            // The cursor advances before rendering, so the next onLoadFinished
                            // asks for the following page.
                            nextCursor = homePageRes.getNext();
                            version = homePageRes.getVersion();
                            // These items go straight to renderList and are not appended to
                            // praiseItems. A next value of "abc" passes false as the second
                            // argument, while a blank next passes true.
                            RecommendHelper.addResultsWithChannelKey(resultItems, processResults, query.getChannelKey());
                            if (StringUtils2.isBlank(nextCursor)) {
                                view.renderList(resultItems, true);
                            } else {
                                view.renderList(resultItems, false);
                            }
                        } else {
                            AppLogger.warnForClass(PraisePresenter.class, "口碑--加载更多,请求成功,返回数据失败");
                        }
                    }


                });
        // onFavourChanged cancels this tag, so a page requested for the old list cannot be
        // rendered after a reload starts.
        putSubscription(loadMoreTag, subscription);
    }

    @Override
    public void onFavourChanged(boolean needTrack) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (needTrack ? 1 : 0))}, this, changeQuickRedirect, false, 5008824, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        nextCursor = "";
        version = "";
        unsubscribe5(loadMoreTag);
        loadPublicPraiseOptions(needTrack);
    }
}
