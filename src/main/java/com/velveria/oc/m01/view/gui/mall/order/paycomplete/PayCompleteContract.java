package com.velveria.oc.m01.view.gui.mall.order.paycomplete;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The order-locked page: its order and the link it shares.
 */
public interface PayCompleteContract {

    /** Also the Weibo share's callback: only a completed share is told to the user. */
    interface PayCompleteView extends LoadingView2, WbShareCallback {
        void onOrderLoaded(OrderV2Bean res);

        void onOrderError(RestApiBaseResponseV2<OrderV2Bean> response);

        void showShareDialog(String url);

        void onShareFailed(RestApiBaseResponseV2<String> response);

        @Override
        default void onError(UiError error) {
        }

        @Override
        default void onCancel() {
        }
    }
}
