/*
 * Drives an image-and-text article detail screen: it fetches the article, then fetches either its
 * vote details or its operation slots, and it can also fetch recommendations. Results go to the
 * view and to CommunityCache. loadGroupDetail and loadRecommend both fetch the article and funnel
 * into handleProductResponse; loadGroupDetail goes through ProductDetailCallback, which first
 * waits for an OssTokenManager request when the article status is not 2. On success,
 * handleProductResponse branches on getVote() and ends in saveProductDetail, which is the shared
 * sink that caches the article and shows it. Articles reported as unavailable trigger event-bus
 * broadcasts and close the activity.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.jalsania.apigetway.listener.HttpDisposableManager;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.requestbody.DetailVoteReq;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.load.glide.OssTokenManager;
import com.jalsania.user.UserHttpStatus;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.video.businessutils.CommunityRegionHelper;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.helper.cache.CommunityCache;
import com.velveria.oc.m01.view.base.BasePresenter2;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import logging3.AppLogger;

/**
 * Holds one piece of state, editorial, which is set by loadProductDetail and read by
 * loadGroupDetail. Every other value travels through method parameters or anonymous subscribers.
 */
public class ImageTextDetailPresenter extends BasePresenter2<DetailImageTextContract.DetailImageTextView>
        implements DetailImageTextContract.DetailImageTextPresenter {
    /**
     * Stays null until loadProductDetail runs, and in that case loadGroupDetail sends null to
     * either detail endpoint.
     */
    private String editorial;


    /**
     * Only stores the value and issues no request, so it has to be called before loadGroupDetail
     * for the editorial value to reach the server.
     */
    @Override
    public void loadProductDetail(String editorial) {
        this.editorial = editorial;
    }

    /**
     * Returns silently on a null request or a null article. On success it merges the returned vote
     * entries into productDetail and saves the merged copy, so the view updates with the new vote
     * state.
     */
    public void voteDetail(DetailVoteReq req, final ProductDetailRes productDetail) {
        if (req == null || productDetail == null) {
            return;
        }

        getDataManager().getUserApi().createVote(req)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<List<GraphicDetails>>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<List<GraphicDetails>> response) {
                        // A delivered response can still carry a non-success code, so the code is
                        // checked here and the server message is shown otherwise.
                        if (response.getCode() == UserHttpStatus.SUCCESS.value()) {
                            AppLogger.debug("文章投票", "投票成功");
                            //投票成功
                            ProductDetailRes mergeGraphicDetails = DetailViewUtils.mergeGraphicDetails(productDetail, response.getData());
                            // Keys the cache by the merged article's own id rather than by an id
                            // passed in, unlike the other saveProductDetail calls.
                            saveProductDetail(mergeGraphicDetails, mergeGraphicDetails.getId());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<GraphicDetails>> response) {
                        ToastUtils.showShort(response.getMsg());
                    }
                });

    }

    /**
     * Caching is conditional, but the view is updated on every call. The vote, graphic-detail and
     * article-handling paths all end here, and some of them call it twice for the same article.
     */
    public void saveProductDetail(ProductDetailRes productDetailRes, String productId) {
        //只缓存状态为2的文章
        if (productDetailRes.getStatus() == 2) {
            CommunityCache.getInstance().saveDetail(productDetailRes, productId);
        }

        // This line does not check isViewDetached. Callers running in subscriber callbacks either
        // check it first or rely on the view still being attached.
        view.showProductDetail(productDetailRes);
    }

    /**
     * @param productId 文章id
     */
    @Override
    public void loadRecommend(final String productId, final Activity activity) {
        // Fetches an article through getProductEditDetail and sends it through the same handling
        // as loadGroupDetail, with hasCache fixed to false. For an article with voting, that means
        // it is shown once immediately and again after the vote details arrive.
        M01Application.getInstance().getUserModel().getUserApi().getProductEditDetail(productId, "true", "true")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ProductDetailRes>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<ProductDetailRes> response) {
                        // The subscriber can outlive the screen, so each callback returns early
                        // once the view is detached and never touches view after that.
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        handleResponse(ImageTextDetailPresenter.this, response, productId, activity, false);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ProductDetailRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.hideLoading();
                        view.showToast("");
                    }
                });
    }

    /**
     * Every outcome ends in exactly one showRecommend call, either with null or with the built
     * list, so the view can always leave its pending state. For example, a response with data but
     * an empty results list gives showRecommend(null) and writes nothing to the cache.
     */
    public void loadRecommendations(ProductDetailRes productDetailRes) {
        final String productId = productDetailRes.getId();
        //添加没有同意免责声明的拦截操作
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            view.showRecommend(null);
            return;
        }

        // The argument values are passed through as they stand; only the last one depends on the
        // article, and it is the article id.
        getDataManager().getUserApi().getFeatureContents("",
                "",
                "",
                "1",
                productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<HomePageRes>(this) {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onAmSucceed(BaseResponse<HomePageRes> response) {

                        if (isViewDetached()) {
                            return;
                        }

                        HomePageRes data = response.getData();

                        if (data == null) {
                            view.showRecommend(null);
                            return;
                        }

                        List<HomePageRes.ResultsBean> results = data.getResults();
                        if (CollectionUtils.isListEmpty(results)) {
                            view.showRecommend(null);
                            return;
                        }

                        ArrayList<RecommedBean> resultsWithChannelId = new ArrayList<>();

                        // Fills resultsWithChannelId from results with a leading argument of 0.
                        // The filled list is then cached under the article id and shown, in that
                        // order.
                        RecommendHelper.addResultsWithChannelId(0, resultsWithChannelId, results);

                        CommunityCache.getInstance().saveSuggestions(resultsWithChannelId, productId);
                        view.showRecommend(resultsWithChannelId);
                    }

                    @Override
                    public void onAmFailed(BaseResponse<HomePageRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        view.showRecommend(null);
                    }
                });
    }


    /**
     * The privacy check picks the endpoint. Both endpoints return the same response type, so the
     * rest of the chain does not depend on which one was chosen.
     */
    @Override
    public void loadGroupDetail(String productId, final Activity activity, boolean hasCache) {
        Observable<BaseResponse<ProductDetailRes>> productDetailResObservable;
        //根据是否同意免责声明选择调用的接口
        if (PrivacyAgreementHelper.isPrivacyAgreed()) {
            productDetailResObservable = getDataManager().getUserApi().getProductDetailEditorial(productId, editorial);
        } else {
            productDetailResObservable = getDataManager().getUserApi().getCustomerProductDetail(productId, editorial);
        }
        // this is passed twice: once as the presenter the callback calls back into, and once as
        // the HttpDisposableManager given to the subscriber base class. This only compiles because
        // the presenter is also an HttpDisposableManager.
        productDetailResObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDetailCallback(this, this, productId, activity, hasCache));
    }

    //方法是读取每个OperationDetailRes的id字段，然后组装成逗号分隔的字符串，然后调用getOperationDetails()这个API来获取OperationDetailRes的详细数据
    public void loadOperationList(final ProductDetailRes productDetailRes) {
        // Refreshes the region before it is read below, so getRegion() returns the refreshed value
        // when the old one had expired.
        CommunityRegionHelper.refreshRegionIfExpired();

        List<OperationDetailRes> operationList = productDetailRes.getOperationList();
        // An article without operation entries sends no request, and showOperations is not called.
        if (CollectionUtils.isListEmpty(operationList)) {
            return;
        }

//        这段代码构建了一个逗号分隔的字符串ids，其中包含了所有operationList中OperationDetailRes的获取ID。
//        如果operationList中有多个OperationDetailRes，这段代码将循环遍历每个OperationDetailRes，并将其id添加到ids字符串中。
//        如果当前的OperationDetailRes不是最后一个，则会在ids中添加 , 来分隔每个id。最后，得到的ids字符串将是一个逗号分隔的字符串，包含所有OperationDetailRes的获取ID。
        StringBuilder ids = new StringBuilder();
        // A separator is added after every entry except the last. For ids 11, 12 and 13 the result
        // is "11,12,13"; a single entry 11 gives "11" with no comma.
        for (int i = 0; i < operationList.size(); i++) {
            ids.append(operationList.get(i).getId());
            if (i != operationList.size() - 1) {
                ids.append(",");
            }
        }

//        调用接口请求运营位 并刷新文章详情
        getDataManager().getUserApi().getOperationDetailsInRegion(ids.toString(), CommunityRegionHelper.getRegion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<OperationDetailRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }

                        // Any code other than 0 is dropped silently, so the view keeps whatever
                        // operations it already showed.
                        if (response.getCode() != 0) {
                            return;
                        }

                        view.showOperations(response.getData());

                    }

                    // A failure only checks detachment; nothing is shown to the user.
                    @Override
                    public void onAmFailed(BaseResponse<List<OperationDetailRes>> response) {
                        if (isViewDetached()) {
                            return;
                        }

                    }
                });
    }

    /**
     * Every branch calls saveProductDetail exactly once, so the article is always shown. The vote
     * details only decide whether the version shown is the merged one or the original.
     */
    public void loadGraphicDetails(final ProductDetailRes productDetailRes) {
        final String contentId = productDetailRes.getContentId();
        final String productId = productDetailRes.getId();

        // With no content id there is nothing to request, so the article is saved and shown as it
        // is.
        if (TextUtils.isEmpty(contentId)) {
            saveProductDetail(productDetailRes, productId);
            return;
        }

        // Unlike loadRecommend and loadRecommendations, these callbacks do not check
        // isViewDetached before reaching view.
        getDataManager().getUserApi().getVoteDetail(contentId).compose(RxTransformers.applySchedulers()).subscribe(new HttpResponseSubscriber<List<GraphicDetails>>(this) {
            @Override
            public void onAmSucceed(BaseResponse<List<GraphicDetails>> response) {
                if (response.getCode() != UserHttpStatus.SUCCESS.value()) {
                    //图文详情接口没有请求成功，显示提示信息
                    view.showToast(response.getMsg());
                    //图文接口请求错误，不影响其他内容显示，此时图文将不展示
                    saveProductDetail(productDetailRes, productId);
                } else {
                    //成功状态
                    if (response.getData() == null) {
                        //成功状态，但是返回的数据为null
                        saveProductDetail(productDetailRes, productId);
                        // The return only ends this callback. The article has already been saved
                        // unmerged on the line above.
                        return;
                    }

                    // Merging runs only with non-null data and a success code. The result is saved
                    // under the id taken from the original article.
                    ProductDetailRes mergeGraphicDetails = DetailViewUtils.mergeGraphicDetails(productDetailRes, response.getData());
                    saveProductDetail(mergeGraphicDetails, productId);

                }
            }

            @Override
            public void onAmFailed(BaseResponse<List<GraphicDetails>> baseResponse) {
                //图文详情接口请求失败，图文将无法显示
                saveProductDetail(productDetailRes, productId);
            }
        });
    }


    /**
     * Static bridge that lets the nested callback classes reach the private handler. It takes a
     * raw BaseResponse, so the generic type is unchecked when it is forwarded.
     */
    static void handleResponse(ImageTextDetailPresenter presenter, BaseResponse response, String productId, Activity activity, boolean hasCache) {
        presenter.handleProductResponse(response, productId, activity, hasCache);
    }

    /**
     * The unavailability check comes before the success check, so removal codes never reach the
     * success or error-toast branches. A null response or null data shows an empty toast and does
     * nothing else.
     */
    private void handleProductResponse(BaseResponse<ProductDetailRes> response, String productId, Activity activity, boolean hasCache) {
        if (response != null && response.getData() != null) {
            if (isArticleUnavailable(response)) {
                handleArticleRemoved(response, productId, activity);
                return;
            }

            if (response.getCode() == UserHttpStatus.SUCCESS.value()) {
                //成功状态
                ProductDetailRes productDetailRes = response.getData();

                // For an article with voting, a first save shows it at once unless hasCache is
                // true. loadGraphicDetails then saves again with vote data merged in. With
                // hasCache true, the view only changes once the vote request finishes.
                if (productDetailRes.getVote() == 1) {
                    //有投票功能
                    if (!hasCache) {
                        saveProductDetail(productDetailRes, productId);
                    }

                    loadGraphicDetails(productDetailRes);
                } else {
                    // The operation request is only started here and answers later through
                    // showOperations. The article itself is saved and shown right away.
                    loadOperationList(productDetailRes);
                    saveProductDetail(productDetailRes, productId);
                }
            } else {
                //错误状态，显示提示信息
                view.showToast(response.getMsg());
            }
        } else {
            view.showToast("");
        }
    }

    /**
     * Shows the server message only when it is non-empty. It then posts three tagged events so
     * other screens can react to the deletion, and it finishes the activity if one was given. For
     * example, a null activity still gets all three broadcasts.
     */
    private void handleArticleRemoved(BaseResponse<ProductDetailRes> response, String productId, Activity activity) {
        if (!TextUtils.isEmpty(response.getMsg())) {
            ToastUtils.showShortCentered(response.getMsg());
        }
        EventBus.getDefault().post(productId, "delete_article");
        EventBus.getDefault().post("", "DETAIL_DESTROY");

        // The sync event carries the deleted article id inside an EventDelProductBean, attached to
        // an event typed DelProduct.
        EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
        eventSyncStateBean.setEventType(EventStateType.DelProduct);
        EventDelProductBean eventDelProductBean = new EventDelProductBean();
        eventDelProductBean.setProductId(productId);
        eventSyncStateBean.setDelProductBean(eventDelProductBean);
        EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * True for exactly three status codes: not found, audit failed and permission denied.
     */
    private boolean isArticleUnavailable(BaseResponse<ProductDetailRes> response) {
        return response.getCode() == UserHttpStatus.ARTICLE_NOT_FOUND.value() || response.getCode() == UserHttpStatus.ARTICLE_AUDIT_FAILED.value() || response.getCode() == UserHttpStatus.ARTICLE_PERMISSION_DENIED.value();
    }

    /**
     * Static nested subscriber that holds the presenter and the request context explicitly. Its
     * final fields are read later by ImageLoadCallback.
     */
    static class ProductDetailCallback extends HttpResponseSubscriber<ProductDetailRes> {
        final ImageTextDetailPresenter presenter;
        final String productId;
        final Activity activity;
        final boolean hasCache;

        ProductDetailCallback(ImageTextDetailPresenter parent, HttpDisposableManager view, String productId, Activity activity, boolean hasCache) {
            super(view);
            this.presenter = parent;
            this.productId = productId;
            this.activity = activity;
            this.hasCache = hasCache;
        }

        @Override
        public void onAmSucceed(BaseResponse<ProductDetailRes> response) {
            if (presenter.isViewDetached()) {
                return;
            }

            // Articles whose status is not 2 wait for an OssTokenManager request before being
            // handled. Status 2, or null data, is handled right away, and null data then ends in
            // handleProductResponse's empty toast.
            if (response.getData() != null && response.getData().getStatus() != 2) {
                OssTokenManager.getInstance().requestOss(new ImageLoadCallback(this, response));
            } else {
                presenter.view.hideLoading();
                handleResponse(presenter, response, productId, activity, hasCache);
            }
        }

        /**
         * Hides loading after showing the toast; the onAmSucceed paths hide it before handling.
         */
        @Override
        public void onAmFailed(BaseResponse<ProductDetailRes> response) {
            if (presenter.isViewDetached()) {
                return;
            }

            presenter.view.showToast("");
            presenter.view.hideLoading();
        }

        /**
         * Both outcomes of the token request continue in exactly the same way, so the article is
         * handled whether or not the request succeeded. Neither outcome checks whether the view is
         * still attached.
         */
        class ImageLoadCallback implements OssTokenManager.OssCallback {
            final ProductDetailCallback parent;
            final BaseResponse response;

            ImageLoadCallback(ProductDetailCallback parent, BaseResponse response) {
                this.parent = parent;
                this.response = response;
            }

            @Override
            public void onSuccess() {
                parent.presenter.view.hideLoading();
                handleResponse(parent.presenter, response, parent.productId, parent.activity, parent.hasCache);
            }

            @Override
            public void onFailure() {
                parent.presenter.view.hideLoading();
                handleResponse(parent.presenter, response, parent.productId, parent.activity, parent.hasCache);
            }
        }
    }
}
