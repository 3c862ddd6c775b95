/*
 * Drives a question detail screen. share fetches the question's detail, builds questionBean as the
 * header row, hands the detail to the view and then calls setFollowState, which resets the page
 * cursor and calls loadPage for the first page of answers. loadPage rebuilds recommendList as
 * questionBean followed by normalised answer items; deleteQuestion fetches each later page using
 * the stored nextPage and version. unfollow asks the server through checkAnswer whether an answer
 * may be posted, and loadDetail toggles a collect state. Methods that call the network or the base
 * class first call PatchProxy.proxy and skip their body when it reports isSupported.
 */
package com.velveria.oc.m01.view.gui.detail.question;

import android.app.Activity;
import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.user.UserHttpStatus;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.video.businessutils.VideoUrlUtils;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.view.base.RecommendPresenter;
import com.velveria.oc.m01.view.base.ResultCallback2;
import com.velveria.oc.m01.view.gui.detail.imagetext.ImageTextPresenter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionDetailPresenter extends RecommendPresenter<DetailQuestionContract.View2> implements DetailQuestionContract.Presenter {
    /**
     * Passed to each PatchProxy.proxy call made by this class's own methods; every anonymous
     * callback below declares its own field of the same name and passes that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last detail returned by a successful share request; it is read only inside that callback
     * while questionBean is built.
     */
    private ProductDetailRes productDetail;
    /**
     * Header row built by share from productDetail. loadPage places it at index 0 of
     * recommendList, or uses it as the only item when a page has no results.
     */
    private RecommedBean questionBean;
    /**
     * Paging cursor taken from the last answers response. setFollowState resets it to "" so
     * loadPage asks for the first page, and deleteQuestion does nothing while it is blank.
     */
    private String nextPage = "";
    /**
     * Sent with nextPage on each answers request and overwritten from every successful page;
     * setFollowState does not reset it.
     */
    private String version = "";
    /**
     * Set only by follow and passed to getProductDetailEditorial in share, so it is null in that
     * request until follow has run.
     */
    private String editorial;
    /**
     * When true, share shows an answer count one higher than the server's, for example 4 becomes
     * 5.
     */
    private boolean sysData;

    /**
     * Read by share when it fills the answer count.
     */
    public boolean isSysData() {
        return sysData;
    }

    public void setSysData(boolean sysData) {
        this.sysData = sysData;
    }

    /**
     * Callback target for the lambda in onFavorListResult; its body is empty, so the result
     * reported there changes nothing here.
     */
    private static void onFavourResult(boolean result, int msgId) {
    }

    /**
     * Callback target for the lambda in showEventDetailPop; its body is empty, so that result
     * changes nothing here.
     */
    private static void onDetailPopResult(boolean result, int msgId) {
    }

    /**
     * Loads one page of answers for productId using the current nextPage and version, and replaces
     * recommendList with the header plus that page. The save flag is passed only to
     * PatchProxy.proxy.
     */
    private void loadPage(String productId, boolean save) {
        if (PatchProxy.proxy(new Object[]{productId, new Byte(save ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5008052, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // so the view is only touched from the main thread.
        getDataManager().getUserApi().getQuestionAnswers(String.valueOf(productId), this.nextPage, this.version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<HomePageRes>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override

            public void onAmFailed(BaseResponse<HomePageRes> baseResponse) {
                // A failure leaves the list unchanged and switches the view to its showErrorPage
                // state.
                if (!(PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008046, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || QuestionDetailPresenter.this.view == null)) {
                    // Loading is hidden before the error page is shown, so the two states are not
                    // visible together.
                    QuestionDetailPresenter.this.view.hideLoading();
                    QuestionDetailPresenter.this.view.showErrorPage();
                }
            }

            @Override

            public void onAmSucceed(BaseResponse<HomePageRes> baseResponse) {
                // Nothing is done once the view is gone (view is null), so a late response after
                // detach leaves the list alone.
                if (!(PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008045, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || QuestionDetailPresenter.this.view == null)) {
                    QuestionDetailPresenter.this.view.hideLoading();
                    // Only code 0 counts as success; any other code shows the error page in the
                    // branch at the end.
                    if (baseResponse.getCode() == 0) {
                        HomePageRes data = baseResponse.getData();
                        // Null data or a null results list skips the build below and falls through
                        // to the header-only branch further down.
                        if (!(data == null || data.getResults() == null)) {
                            // The first page replaces the whole list rather than appending, so
                            // reloading through setFollowState never duplicates items.
                            QuestionDetailPresenter.this.recommendList.clear();
                            List<HomePageRes.ResultsBean> results = data.getResults();
                            // An empty results list still shows the question: the list holds only
                            // questionBean, and showRecommendList(null, true) marks paging as
                            // finished without storing a new cursor.
                            if (CollectionUtils.isListEmpty(results)) {
                                QuestionDetailPresenter.this.recommendList.add(QuestionDetailPresenter.this.questionBean);
                                QuestionDetailPresenter.this.view.appendRecommendList(QuestionDetailPresenter.this.recommendList);
                                QuestionDetailPresenter.this.view.showRecommendList(null, true);
                                return;
                            }
                            // Converts the server results into RecommedBean items under channel id
                            // 8 and appends them to recommendList, which is empty at this point.
                            RecommendHelper.addResultsWithChannelId(8, QuestionDetailPresenter.this.recommendList, results);
                            // Normalises each answer's type. Type 9 becomes 2, and types 10 and 11
                            // become 1. A type-1 item with exactly one image then becomes type 0
                            // sized from that image, while a type-1 item with any other image
                            // count, zero included, keeps type 1 and gets the grid item width as
                            // its height. For example, type 10 with one image ends as type 0, and
                            // type 9 ends as type 2 with no size change.
                            for (int i = 0; i < QuestionDetailPresenter.this.recommendList.size(); i++) {
                                RecommedBean recommedBean = QuestionDetailPresenter.this.recommendList.get(i);
                                switch (recommedBean.getType()) {
                                    case 9:
                                        recommedBean.setType(2);
                                        break;
                                    case 10:
                                    case 11:
                                        recommedBean.setType(1);
                                        break;
                                }
                                List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();
                                int type = recommedBean.getType();
                                if (imageBeans != null) {
                                    recommedBean.setImageBeans(imageBeans);
                                    if (imageBeans.size() == 1) {
                                        if (type == 1) {
                                            recommedBean.setType(0);
                                            // The size and clipping flag come only from the first
                                            // image's imageRes string.
                                            recommedBean.setCliper(DeviceUtils2.isOversizedResolution(recommedBean.getImageBeans().get(0).getImageRes()));
                                            // The float sizes are cut toward zero by the int
                                            // casts, so 359.8 becomes 359.
                                            float[] adaptedSize = DeviceUtils2.getAdaptedSize(recommedBean.getImageBeans().get(0).getImageRes());
                                            recommedBean.setPicWidth((int) adaptedSize[0]);
                                            recommedBean.setPicHeight((int) adaptedSize[1]);
                                        }
                                    } else if (type == 1) {
                                        recommedBean.setType(1);
                                        recommedBean.setPicHeight(DeviceUtils2.getGridItemWidth());
                                    }
                                }
                            }
                            // The header is inserted only after the loop, so the normalisation
                            // above never changes questionBean's type 20.
                            QuestionDetailPresenter.this.recommendList.add(0, QuestionDetailPresenter.this.questionBean);
                            // The view receives the whole list, header included.
                            QuestionDetailPresenter.this.view.appendRecommendList(QuestionDetailPresenter.this.recommendList);
                            // The cursor and version are stored for deleteQuestion, which requests
                            // the following page with them.
                            QuestionDetailPresenter.this.nextPage = data.getNext();
                            QuestionDetailPresenter.this.version = data.getVersion();
                            // A blank next cursor means this was the last page, and
                            // showRecommendList(null, true) tells the view that no more items
                            // follow. When there is a cursor, nothing else is called.
                            if (StringUtils2.isBlank(QuestionDetailPresenter.this.nextPage)) {
                                QuestionDetailPresenter.this.view.showRecommendList(null, true);
                                return;
                            }
                            return;
                        }
                        // Reached when data or its results list is null; the question is still
                        // shown alone and paging is marked as finished.
                        QuestionDetailPresenter.this.view.hideLoading();
                        QuestionDetailPresenter.this.recommendList.clear();
                        QuestionDetailPresenter.this.recommendList.add(QuestionDetailPresenter.this.questionBean);
                        QuestionDetailPresenter.this.view.appendRecommendList(QuestionDetailPresenter.this.recommendList);
                        QuestionDetailPresenter.this.view.showRecommendList(null, true);
                    } else if (QuestionDetailPresenter.this.view != null) {
                        QuestionDetailPresenter.this.view.hideLoading();
                        QuestionDetailPresenter.this.view.showErrorPage();
                    }
                }
            }
        });
    }

    /**
     * Toggles the collect state through articleCommand. On success the callback gets
     * onResult(true, 0); on failure the callback is not called at all.
     */
    @Override
    public void loadDetail(boolean isLike, String productId, long collectSum, ResultCallback2 callback) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isLike ? (byte) 1 : 0), productId, new Long(collectSum), callback}, this, changeQuickRedirect, false, 5008056, new Class[]{Boolean.TYPE, String.class, Long.TYPE, ResultCallback2.class}, Void.TYPE).isSupported) {
            EventCollectBean eventCollectBean = new EventCollectBean();
            eventCollectBean.setCollect(isLike);
            eventCollectBean.setProductId(productId);
            // The position is fixed at 0 and the current count is passed as collectSum.
            eventCollectBean.setPosition(0);
            eventCollectBean.setCollectNum(collectSum);
            articleCommand.toggleCollect(eventCollectBean, new ResponseCallbacks.ObjectCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    // A null callback is allowed; the toggle still runs and the success is simply
                    // not reported.
                    if (!(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5008048, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || callback == null)) {
                        callback.onResult(true, 0);
                    }
                }

                @Override
                public void onFailure(BaseResponse<Object> response) {

                }
            });
        }
    }

    @Override
    public void showEventDetailPop(EventDetailPopBean eventDetailPopBean) {
        if (!PatchProxy.proxy(new Object[]{eventDetailPopBean}, this, changeQuickRedirect, false, 5008057, new Class[]{EventDetailPopBean.class}, Void.TYPE).isSupported) {
            // Delegates to the base class, routing the outcome to onDetailPopResult.
            super.loadEventDetailPop(eventDetailPopBean, (result, msgId) -> onDetailPopResult(result, msgId));
        }
    }

    @Override
    public void onFavorResult(boolean isAdd, String productId, int position, EventFavorBean eventFavorBean, HeaderFooterAdapter adapter) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isAdd ? (byte) 1 : 0), productId, new Integer(position), eventFavorBean, adapter}, this, changeQuickRedirect, false, 5008054, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, EventFavorBean.class, HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            // Only isAdd, productId and eventFavorBean are forwarded; position and adapter are not
            // used, and null goes in the last argument.
            super.favorEvent(isAdd, productId, eventFavorBean, null);
        }
    }

    @Override
    public void onFavorListResult(boolean result, String msg, int msgId, HeaderFooterAdapter adapter) {
        if (!PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : 0), msg, new Integer(msgId), adapter}, this, changeQuickRedirect, false, 5008055, new Class[]{Boolean.TYPE, String.class, Integer.TYPE, HeaderFooterAdapter.class}, Void.TYPE).isSupported) {
            // msgId and adapter are not forwarded; the base class's result goes to onFavourResult.
            super.loadFavorList(result, msg, (isSuccess, resultMsgId) -> onFavourResult(isSuccess, resultMsgId));
        }
    }

    @Override
    public void onFollowResult(String productId, boolean isFollow) {
    }

    /**
     * Fetches the page after the current cursor and shows only that page's items. It does nothing
     * while nextPage is blank, that is before the first page has stored a cursor or after the last
     * page.
     */
    @Override
    public void deleteQuestion(String productId) {
        if (!PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 5008053, new Class[]{String.class}, Void.TYPE).isSupported && !StringUtils2.isBlank(this.nextPage)) {
            // The same tag is passed to unsubscribe5 and then to putSubscription, so afterwards
            // the tag refers to this newest request.
            unsubscribe5("RecommendPresenterLoadMoreTag");
            putSubscription("RecommendPresenterLoadMoreTag", getDataManager().getUserApi().getQuestionAnswers(String.valueOf(productId), this.nextPage, this.version).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<HomePageRes>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override

                public void onAmFailed(BaseResponse<HomePageRes> baseResponse) {
                }

                @Override

                public void onAmSucceed(BaseResponse<HomePageRes> baseResponse) {
                    if (!(PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008047, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || QuestionDetailPresenter.this.view == null)) {
                        // A non-zero code only shows the server message; the list and cursor stay
                        // as they were.
                        if (baseResponse.getCode() != 0) {
                            if (QuestionDetailPresenter.this.view != null) {
                                QuestionDetailPresenter.this.view.showToast(baseResponse.getMsg());
                                return;
                            }
                            return;
                        }
                        HomePageRes data = baseResponse.getData();
                        // Missing data ends paging in the view while nextPage keeps its old value.
                        if (data == null || data.getResults() == null) {
                            QuestionDetailPresenter.this.view.showRecommendList(null, true);
                            return;
                        }
                        if (!(data == null || data.getResults() == null)) {
                            List<HomePageRes.ResultsBean> results = data.getResults();
                            // An empty page also marks paging as finished without moving the
                            // cursor.
                            if (CollectionUtils.isListEmpty(results)) {
                                QuestionDetailPresenter.this.view.showRecommendList(null, true);
                                return;
                            }
                            // recommendList is replaced by a fresh list holding only this page's
                            // items, without the header. The list built by loadPage is no longer
                            // held by the presenter.
                            QuestionDetailPresenter.this.recommendList = new ArrayList();
                            RecommendHelper.addResultsWithChannelId(8, QuestionDetailPresenter.this.recommendList, results);
                            // Applies the same type and image-size normalisation as loadPage.
                            for (int i = 0; i < QuestionDetailPresenter.this.recommendList.size(); i++) {
                                RecommedBean recommedBean = QuestionDetailPresenter.this.recommendList.get(i);
                                switch (recommedBean.getType()) {
                                    case 9:
                                        recommedBean.setType(2);
                                        break;
                                    case 10:
                                    case 11:
                                        recommedBean.setType(1);
                                        break;
                                }
                                List<RecommedBean.ImageBean> imageBeans = recommedBean.getImageBeans();
                                int type = recommedBean.getType();
                                if (imageBeans != null) {
                                    recommedBean.setImageBeans(imageBeans);
                                    if (imageBeans.size() == 1) {
                                        if (type == 1) {
                                            recommedBean.setType(0);
                                            recommedBean.setCliper(DeviceUtils2.isOversizedResolution(recommedBean.getImageBeans().get(0).getImageRes()));
                                            float[] adaptedSize = DeviceUtils2.getAdaptedSize(recommedBean.getImageBeans().get(0).getImageRes());
                                            recommedBean.setPicWidth((int) adaptedSize[0]);
                                            recommedBean.setPicHeight((int) adaptedSize[1]);
                                        }
                                    } else if (type == 1) {
                                        recommedBean.setType(1);
                                        recommedBean.setPicHeight(DeviceUtils2.getGridItemWidth());
                                    }
                                }
                            }
                        }
                        // Moves the cursor on, then passes this page with a flag that is true when
                        // the new cursor is blank. For example, next = "" ends paging, while a
                        // non-blank value allows another call.
                        QuestionDetailPresenter.this.nextPage = data.getNext();
                        QuestionDetailPresenter.this.version = data.getVersion();
                        QuestionDetailPresenter.this.view.showRecommendList(QuestionDetailPresenter.this.recommendList, StringUtils2.isBlank(QuestionDetailPresenter.this.nextPage));
                    }
                }
            }));
        }
    }

    @Override

    public void follow(String editorial) {
        // Only stores the value for the next share request; no request is made here.
        this.editorial = editorial;
    }

    @Override

    public void unfollow(String productId) {
        if (!PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 5008050, new Class[]{String.class}, Void.TYPE).isSupported) {
            M01Application.getInstance3().getUserModel().getUserApi().checkAnswer(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAmFailed(BaseResponse<Object> response) {
                    // A null failure response shows nothing.
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5008044, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || response == null) {
                        return;
                    }
                    if (QuestionDetailPresenter.this.view == null) {
                        return;
                    }
                    // A failure reports false along with the server's message.
                    QuestionDetailPresenter.this.view.showFollowResult(false, response.getMsg());
                }

                @Override

                public void onAmSucceed(BaseResponse<Object> baseResponse) {
                    if (!PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008043, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && QuestionDetailPresenter.this.view != null) {
                        if (baseResponse.getCode() == 0) {
                            Object data = baseResponse.getData();
                            // Only a Boolean true in data allows posting. null, a String "true" or
                            // any other type counts as false.
                            boolean booleanValue = data instanceof Boolean ? ((Boolean) data).booleanValue() : false;
                            DetailQuestionContract.View2 view = QuestionDetailPresenter.this.view;
                            if (booleanValue) {
                                view.showFollowResult(true, null);
                                return;
                            } else {
                                // A denial shows the only_answer_once string rather than a server
                                // message.
                                view.showFollowResult(false, M01Application.getInstance3().getResources().getString(R.string.only_answer_once));
                                return;
                            }
                        } else {
                            // A non-zero code is reported with the same only_answer_once text as a
                            // denial.
                            QuestionDetailPresenter.this.view.showFollowResult(false, M01Application.getInstance3().getResources().getString(R.string.only_answer_once));
                        }
                    }
                }
            });
        }
    }

    @Override

    public void share(String questionId, Activity activity) {
        if (!PatchProxy.proxy(new Object[]{questionId, activity}, this, changeQuickRedirect, false, 5008049, new Class[]{String.class, Activity.class}, Void.TYPE).isSupported) {
            M01Application.getInstance3().getUserModel().getUserApi().getProductDetailEditorial(questionId, this.editorial).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpResponseSubscriber<ProductDetailRes>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override

                public void onAmFailed(BaseResponse<ProductDetailRes> baseResponse) {
                    if (!PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008042, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                        AppLogger.debugForClass(ImageTextPresenter.class, "11");
                        if (QuestionDetailPresenter.this.view != null) {
                            // The error page is shown only while the view is attached; the failure
                            // is logged either way.
                            QuestionDetailPresenter.this.view.showErrorPage();
                        }
                    }
                }

                @Override

                public void onAmSucceed(BaseResponse<ProductDetailRes> baseResponse) {
                    // Starts true and stays true only when the author has a non-empty identity
                    // list with identity 5 or 6; every other path sets it to false below.
                    boolean lockOneV = true;
                    if (!PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5008041, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && QuestionDetailPresenter.this.view != null) {
                        QuestionDetailPresenter.this.view.hideLoading();
                        // Three codes treat the question as unavailable: the message is toasted,
                        // removal events are posted, and the activity is finished.
                        if (baseResponse.getCode() == UserHttpStatus.ARTICLE_NOT_FOUND.value() || baseResponse.getCode() == UserHttpStatus.ARTICLE_AUDIT_FAILED.value() || baseResponse.getCode() == UserHttpStatus.ARTICLE_PERMISSION_DENIED.value()) {
                            if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                                ToastUtils.showShortCentered(baseResponse.getMsg());
                            }
                            // Three events are posted in order: questionId under "delete_article",
                            // an empty string under "DETAIL_DESTROY", and a DelProduct sync bean
                            // carrying questionId under "event_sync_state".
                            EventBus.getDefault().post(questionId, "delete_article");
                            EventBus.getDefault().post("", "DETAIL_DESTROY");
                            EventSyncStateBean eventSyncStateBean = new EventSyncStateBean();
                            eventSyncStateBean.setEventType(EventStateType.DelProduct);
                            EventDelProductBean eventDelProductBean = new EventDelProductBean();
                            eventDelProductBean.setProductId(questionId);
                            eventSyncStateBean.setDelProductBean(eventDelProductBean);
                            EventBus.getDefault().post(eventSyncStateBean, "event_sync_state");
                            // With a null activity the events are still posted, but the screen
                            // stays open.
                            if (activity != null) {
                                activity.finish();
                            }
                        } else if (baseResponse.getCode() != 0) {
                            // Any other non-zero code only toasts the message; no error page is
                            // shown and no answers are loaded.
                            QuestionDetailPresenter.this.view.showToast(baseResponse.getMsg());
                        } else {
                            QuestionDetailPresenter.this.productDetail = baseResponse.getData();
                            // Null data stops here, so setFollowState is not called and the
                            // answers list is not loaded.
                            if (QuestionDetailPresenter.this.productDetail != null) {
                                // A fresh bean is built on each success, so an earlier header
                                // already held in a list is not changed.
                                QuestionDetailPresenter.this.questionBean = new RecommedBean();
                                QuestionDetailPresenter.this.questionBean.setStatus(QuestionDetailPresenter.this.productDetail.getStatus());
                                QuestionDetailPresenter.this.questionBean.setAuditDescription(QuestionDetailPresenter.this.productDetail.getAuditDescription());
                                List<RecommedBean.ImageBean> imageBeanList = new ArrayList<>();
                                List<ProductDetailRes.ImagesBean> images = QuestionDetailPresenter.this.productDetail.getImages();
                                // Each server image is copied into a RecommedBean.ImageBean
                                // keeping imageRes and imageUrl; with no images, the image list
                                // and sizes are left unset.
                                if (!CollectionUtils.isListEmpty(images)) {
                                    for (int i = 0; i < images.size(); i++) {
                                        ProductDetailRes.ImagesBean imagesBean = images.get(i);
                                        String imageRes = imagesBean.getImageRes();
                                        String imageUrl = imagesBean.getImageUrl();
                                        RecommedBean.ImageBean imageBean = new RecommedBean.ImageBean();
                                        imageBean.setImageRes(imageRes);
                                        imageBean.setImageUrl(imageUrl);
                                        imageBeanList.add(imageBean);
                                    }
                                    QuestionDetailPresenter.this.questionBean.setImageBeans(imageBeanList);
                                    // Sizing follows the same rule as type-1 answers in loadPage:
                                    // several images get the grid item width as their height,
                                    // while a single image gets its clipping flag and adapted
                                    // width and height from its imageRes.
                                    if (!CollectionUtils.isListEmpty(imageBeanList)) {
                                        if (imageBeanList.size() > 1) {
                                            QuestionDetailPresenter.this.questionBean.setPicHeight(DeviceUtils2.getGridItemWidth());
                                        } else {
                                            QuestionDetailPresenter.this.questionBean.setCliper(DeviceUtils2.isOversizedResolution(QuestionDetailPresenter.this.questionBean.getImageBeans().get(0).getImageRes()));
                                            float[] adaptedSize = DeviceUtils2.getAdaptedSize(QuestionDetailPresenter.this.questionBean.getImageBeans().get(0).getImageRes());
                                            QuestionDetailPresenter.this.questionBean.setPicWidth((int) adaptedSize[0]);
                                            QuestionDetailPresenter.this.questionBean.setPicHeight((int) adaptedSize[1]);
                                        }
                                    }
                                }
                                // Server type 7 also copies the video URL, the surfacePlot value
                                // and the vertical flag worked out from videoPixel.
                                if (QuestionDetailPresenter.this.productDetail.getType() == 7) {
                                    String productVideoUrl = VideoUrlUtils.getProductVideoUrl(QuestionDetailPresenter.this.productDetail);
                                    String surfacePlot = QuestionDetailPresenter.this.productDetail.getSurfacePlot();
                                    String videoPixel = QuestionDetailPresenter.this.productDetail.getVideoPixel();
                                    QuestionDetailPresenter.this.questionBean.setVerticalVideo(RecommendHelper.isVerticalVideo(videoPixel));
                                    QuestionDetailPresenter.this.questionBean.setSurfacePlot(surfacePlot);
                                    QuestionDetailPresenter.this.questionBean.setVideoUrlStandard(productVideoUrl);
                                }
                                // Integer.parseInt throws NumberFormatException when the id is
                                // null or not a plain integer, for example "a12", and this happens
                                // inside the main-thread callback.
                                QuestionDetailPresenter.this.questionBean.setId(Integer.parseInt(QuestionDetailPresenter.this.productDetail.getId()));
                                QuestionDetailPresenter.this.questionBean.setCollect(QuestionDetailPresenter.this.productDetail.isCollect());
                                // The server's type is kept in serverType, while type is fixed at
                                // 20, which the normalisation in loadPage never produces.
                                QuestionDetailPresenter.this.questionBean.setServerType(QuestionDetailPresenter.this.productDetail.getType());
                                QuestionDetailPresenter.this.questionBean.setType(20);
                                QuestionDetailPresenter.this.questionBean.setCollectSum(QuestionDetailPresenter.this.productDetail.getCollectSum());
                                // For example, with sysData set and a server answerSum of 4, the
                                // header shows 5.
                                if (isSysData()) {
                                    QuestionDetailPresenter.this.questionBean.setAnswerSum(QuestionDetailPresenter.this.productDetail.getAnswerSum() + 1);
                                } else {
                                    QuestionDetailPresenter.this.questionBean.setAnswerSum(QuestionDetailPresenter.this.productDetail.getAnswerSum());
                                }
                                QuestionDetailPresenter.this.questionBean.setTitle(QuestionDetailPresenter.this.productDetail.getTitle());
                                QuestionDetailPresenter.this.questionBean.setDescription(QuestionDetailPresenter.this.productDetail.getDescription());
                                // All identity flags default to false when there is no user info
                                // or its identity list is empty.
                                boolean lockOneVIdentity = false;
                                boolean oneV = false;
                                boolean employees = false;
                                boolean bigV = false;
                                if (QuestionDetailPresenter.this.productDetail.getUserInfoVo() != null) {
                                    QuestionDetailPresenter.this.questionBean.setAccountId(QuestionDetailPresenter.this.productDetail.getUserInfoVo().getAccountId());
                                    QuestionDetailPresenter.this.questionBean.setAvatar(QuestionDetailPresenter.this.productDetail.getUserInfoVo().getAvatar());
                                    QuestionDetailPresenter.this.questionBean.setNickname(QuestionDetailPresenter.this.productDetail.getUserInfoVo().getNickname());
                                    QuestionDetailPresenter.this.questionBean.setLevel(QuestionDetailPresenter.this.productDetail.getUserInfoVo().getLevel());
                                    List<Integer> userIdentities = QuestionDetailPresenter.this.productDetail.getUserInfoVo().getUserIdentities();
                                    if (!CollectionUtils.isListEmpty(userIdentities)) {
                                        // Identities 2, 3 and 4 set bigV, employees and oneV. For
                                        // example, [2, 6] gives bigV and lockOneV, [4] gives oneV
                                        // without lockOneV, and [5] gives lockOneV only.
                                        bigV = userIdentities.contains(2);
                                        employees = userIdentities.contains(3);
                                        oneV = userIdentities.contains(4);
                                        lockOneVIdentity = userIdentities.contains(5);
                                        // identity 6 always locks; otherwise identity 5 decides
                                        if (!userIdentities.contains(6)) {
                                            lockOneV = lockOneVIdentity;
                                        }
                                    } else {
                                        lockOneV = false;
                                    }
                                } else {
                                    lockOneV = false;
                                }
                                // The release time is turned into relative display text once,
                                // here, and not updated later.
                                QuestionDetailPresenter.this.questionBean.setRealTime(DisplayFormatUtils.formatRelativeTime(QuestionDetailPresenter.this.productDetail.getReleaseTime()));
                                QuestionDetailPresenter.this.questionBean.setShowQuestionInfo(false);
                                QuestionDetailPresenter.this.questionBean.setBigV(bigV);
                                QuestionDetailPresenter.this.questionBean.setEmployees(employees);
                                QuestionDetailPresenter.this.questionBean.setOneV(oneV);
                                QuestionDetailPresenter.this.questionBean.setLockOneV(lockOneV);
                                QuestionDetailPresenter.this.questionBean.setDescriptionHandled(QuestionDetailPresenter.this.productDetail.getDescriptionHandled());
                                QuestionDetailPresenter.this.questionBean.setUrlRules(QuestionDetailPresenter.this.productDetail.getUrlRule());
                                // The detail is shown before the answers are requested.
                                // questionBean is already complete at this point, so the first
                                // page that loadPage builds includes it as its header.
                                QuestionDetailPresenter.this.getView().showProductDetail(QuestionDetailPresenter.this.productDetail);
                                // Resets the cursor and loads the first answers page; false is
                                // passed as the follow flag.
                                QuestionDetailPresenter.this.setFollowState(questionId, false);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Clears nextPage so loadPage asks for the first page; version keeps its last value, and the
     * answers list is rebuilt from scratch when the response arrives.
     */
    @Override
    public void setFollowState(String productId, boolean isFollow) {
        if (!PatchProxy.proxy(new Object[]{productId, new Byte(isFollow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5008051, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.nextPage = "";
            loadPage(productId, isFollow);
        }
    }

}
