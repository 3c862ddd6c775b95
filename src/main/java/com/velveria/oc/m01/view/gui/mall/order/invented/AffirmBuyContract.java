package com.velveria.oc.m01.view.gui.mall.order.invented;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.user.entity.responsebody.MfasRes;
import com.velveria.mall.entity.responsebody.AffirmBuyCreatePlusRes;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The goods' confirm-order page: what the presenter hands the page (the priced selection, its delivery, the
 * server's errors, the confirmation to ask, the created order, the security check's result) and what the page
 * offers the presenter back (submitting the order).
 */
public interface AffirmBuyContract {

    interface AffirmBuyView extends LoadingView2 {
        void onAffirmLoaded(AffirmBuyRes affirmBuyRes);

        void onDeliveryChanged(AffirmBuyRes.DeliveryBean delivery);

        void onErrorsReceived(String errors);

        void onRequestError(RestApiBaseResponseV2.ErrorsBean data);

        void showConfirmDialog(String data);

        void showErrorDialog(String msg);

        void submitOrder();

        void submit();

        void onOrderCreated(AffirmBuyCreatePlusRes affirmBuyCreatePlusRes);

        void openSecurityDialog();

        void onVerifyCancel();

        void onSecurityVerifyResult(boolean success, String mfaValue);

        void onMfaResult(boolean success, String mfaToken, BaseResponse<MfasRes> res);
    }
}
