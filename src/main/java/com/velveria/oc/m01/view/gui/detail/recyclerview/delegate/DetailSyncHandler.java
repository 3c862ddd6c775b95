/*
 * Keeps an open detail screen in step with actions taken elsewhere. onSyncState takes one sync
 * event, matches the product or account id it carries against the loaded detail, and then updates
 * the bottom bar counts, the operation popup, the top list item or user widget, or closes or
 * reloads the screen. The like and share totals live in this object rather than in the detail, so
 * they build up across events for the life of the handler.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.delegate;

import android.os.Handler;
import android.text.TextUtils;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.EventShareBean;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailActivityView;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailTopAdapter;
import com.velveria.oc.m01.view.widget.OperationPopup;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步相关的处理
 */
public class DetailSyncHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Screen whose adapter, popup and widgets the events update; onSyncState also takes a screen
     * argument, which only the edit branch reads.
     */
    private DetailActivityView detailActivity;

    //同步点赞总数
    public long favourSum = -10;

    //同步分享总数
    public long shareSum = -10;

    public DetailSyncHandler(DetailActivityView detailActivity) {

        this.detailActivity = detailActivity;
    }


    //重新加载数据
    private void refreshDetail() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008242, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Calls loadData on the field's screen; the only caller is the delayed task in the edit
        // branch.
        if (detailActivity != null) {
            detailActivity.loadData();
        }

    }

    /**
     * 同步状态 目前点赞，分享，评论，粉丝，收藏，删除问题，编辑问题/动态，删除动态同步处理
     *
     * @param eventSyncStateBean
     */
    public void onSyncState(EventSyncStateBean eventSyncStateBean, ProductDetailRes productDetailRes, DetailActivityView detailActivity) {
        if (PatchProxy.proxy(new Object[]{eventSyncStateBean, productDetailRes, detailActivity}, this, changeQuickRedirect, false, 5008241, new Class[]{EventSyncStateBean.class, ProductDetailRes.class, DetailActivityView.class}, void.class).isSupported) {
            return;
        }

        // Events arriving before a detail with user info is loaded are dropped, and this also
        // keeps the like and share totals unseeded until then.
        if (productDetailRes == null || productDetailRes.getUserInfoVo() == null) {
            return;
        }
        // Like, share, collect and add-comment events apply only when their product id equals this
        // id; with an empty id they are ignored.
        String productDetailResId = productDetailRes.getId();

        OperationPopup operationPopup = this.detailActivity.getOperationPopup();
        DetailAdapterHelper adapter = this.detailActivity.getAdapter();
        // Event types not listed pass through the switch with no effect; comment deletion and
        // picture edits act without checking any id.
        switch (eventSyncStateBean.getEventType()) {
            // 收藏
            case Collention:
                EventCollectBean collectBean = eventSyncStateBean.getCollectBean();
                if (eventSyncStateBean.getCollectBean() != null) {

                    String collectId = collectBean.getProductId();
                    if (!TextUtils.isEmpty(productDetailResId) && productDetailResId.equals(collectId)) {
                        if (operationPopup != null) {
                            // The collect flag is written into the detail only when a popup
                            // exists, and the popup is rebound so it shows the change.
                            productDetailRes.setCollect(collectBean.isCollect());
                            operationPopup.bindProductDetail(productDetailRes);
                        }
                    }
                }
                break;
            // 点赞
            case Favor:
                EventFavorBean favorBean = eventSyncStateBean.getFavorBean();
                if (favorBean != null) {
                    //一开始默认取服务器给的
                    if (favourSum == -10) {
                        // -10 marks a total not yet seeded, so the server's count is read only on
                        // the first like event after a detail is loaded; it is seeded even when
                        // that event's id belongs to another product.
                        favourSum = productDetailRes.getFavourSum();
                    }
                    //点赞状态
                    boolean isFavor = favorBean.isFavour();
                    //正在同步的
                    String syncFavorId = favorBean.getProductId();
                    if (!TextUtils.isEmpty(productDetailResId) && productDetailResId.equals(syncFavorId)) {
                        // Each matching event moves the total by one without looking at the
                        // previous liked state: from a server total of 5, a like shows 6 and an
                        // unlike then shows 5, while two likes in a row show 7.
                        if (isFavor) {
                            favourSum += 1;
                        } else {
                            favourSum -= 1;
                            // Unfavoring from 1 shows 0; a count below zero is held at zero,
                            // and break leaves the switch so setFavorNum runs only
                            // once.
                            if (favourSum <= 0) {
                                favourSum = 0;
                                this.detailActivity.getAdapter().getBottomBarLayout().setFavorNum((int) favourSum);
                                break;
                            }
                        }
                        this.detailActivity.getAdapter().getBottomBarLayout().setFavorNum((int) favourSum);
                    }
                }
                break;

            // 分享
            case SHARE:
                EventShareBean shareBean = eventSyncStateBean.getShareBean();
                if (shareBean != null) {
                    // Here an empty id stops before the total is seeded, unlike the like branch.
                    if (TextUtils.isEmpty(productDetailResId)) {
                        break;
                    }
                    if (shareSum == -10) {
                        shareSum = productDetailRes.getShareSum();
                    }
                    String shareCode = shareBean.getProductId();
                    AppLogger.debugFormat("分享成功获取的 " + shareCode);

                    // Shares only ever add: from a server total of 2, two matching events show 3,
                    // then 4.
                    if (productDetailResId.equals(shareCode)) {
                        shareSum += 1;
                        this.detailActivity.getAdapter().getBottomBarLayout().setShareNum((int) shareSum);
                    }
                }
                break;
            // 删除评论
            case DelComment:
                if (eventSyncStateBean.getCommentBean() != null) {
                    int commentCount = eventSyncStateBean.getCommentBean().getCount();
                    // A zero count brings back the empty-list view unless comments are limited for
                    // this detail; the count is sent to the bottom bar in every case.
                    if (commentCount == 0 && adapter != null) {
                        //评论为0 但是不是评论权限引起 那么需要恢复状态
                        if (!productDetailRes.isCommentLimit()) {
                            adapter.restoreEmptyState();
                        }
                    }
                    this.detailActivity.getAdapter().getBottomBarLayout().setCommentCount(commentCount);
                }
                break;
            // 添加评论
            case AddComment:
                if (eventSyncStateBean.getCommentBean() != null) {
                    String productId = eventSyncStateBean.getCommentBean().getId();
                    // Only the comment bean's id is compared with the detail id before its count
                    // replaces the shown count.
                    if (!TextUtils.isEmpty(productId) && productId.equals(productDetailRes.getId())) {
                        int count = eventSyncStateBean.getCommentBean().getCount();
                        this.detailActivity.getAdapter().getBottomBarLayout().setCommentCount(count);
                    }
                }
                break;
            case Attenton:
                EventAttentionBean attentionBean = eventSyncStateBean.getAttentionBean();
                //关注人的id
                String attenttionId = attentionBean.getAccountId();
                //关注状态
                boolean isAttention = attentionBean.isAttention();
                // Matches the followed account against the author of this detail; the flag written
                // to the detail then reaches the popup, the top list item and the user widget of
                // the video header.
                if (!TextUtils.isEmpty(attenttionId) && productDetailRes.getUserInfoVo() != null && attenttionId.equals(productDetailRes.getUserInfoVo().getAccountId())) {
                    //设置关注状态
                    productDetailRes.getUserInfoVo().setAttention(isAttention);
                    if (operationPopup != null) {
                        operationPopup.bindProductDetail(productDetailRes);
                    }
                    // Marks the follow as synced before addTopData hands this same detail object
                    // to the top adapter.
                    productDetailRes.setSyncAttention(true);

                    //这里刷新首位 为了刷新  前面
                    this.detailActivity.getAdapter().addTopData(productDetailRes);
                    //刷新视频和粉丝tab
                    if (this.detailActivity.getVideoTopWidget() != null) {
                        this.detailActivity.getVideoTopWidget().getDetailUserWidget().setData(productDetailRes);
                    }
                }
                break;

            case DelProduct:
                // Both beans must be present; the screen closes when the deleted id is this
                // product, or when this detail's question product id equals the deleted id.
                if (eventSyncStateBean.getDelProductBean() != null && eventSyncStateBean.getQuestionResult() != null) {
                    // 正在删除的产品id
                    String delProductId = eventSyncStateBean.getDelProductBean().getProductId();
                    String questionProductId = productDetailRes.getQuestionProductId();
                    if (!TextUtils.isEmpty(delProductId) && delProductId.equals(productDetailResId)) {
                        this.detailActivity.getActivity().finish();
                    } else {
                        if (!TextUtils.isEmpty(questionProductId) && questionProductId.equals(delProductId)) {
                            this.detailActivity.getActivity().finish();
                        }
                    }
                }
                break;

            case EditPic:
                UpLoadBean upLoadBean = eventSyncStateBean.getUpLoadBean();
                if (upLoadBean != null) {
                    boolean isUpdateEdit = upLoadBean.isUploadStatus();
                    AppLogger.debugFormat("syncState eventSyncStateBean uploadStatus " + isUpdateEdit);
                    // Here detailActivity is the method argument, not the field; the detail is
                    // flagged as updating and sent to the top adapter as a one-item list through
                    // updateItemsWithPayload.
                    DetailTopAdapter topAdapter = detailActivity.getAdapter().getAdapterFactory().getTopAdapter();
                    List<ProductDetailRes> updatingData = new ArrayList<>();
                    productDetailRes.setUpdating(true);
                    updatingData.add(productDetailRes);
                    topAdapter.updateItemsWithPayload(updatingData);
                    // A true upload status reloads the whole detail 300 ms later through
                    // refreshDetail; when it is false the item stays flagged as updating.
                    if (isUpdateEdit) {
                        new Handler().postDelayed(() -> refreshDetail(), 300);
                    }
                }
                break;
        }
    }
}
