/*
 * Handles the answer to the certificate-type request for SupplementLPUserInfoActivity. It rebuilds
 * the activity's picker list from the answer, makes the first entry current, and only then calls
 * fillOwnerInfo, so the stored owner can replace that choice. A failure hides the loading
 * indicator and shows a toast with the message SubscriberErrors picks.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.responsebody.CertificatesTypesRes;

import java.util.List;

/**
 * The owner's certificate types: the picker's list; the first type is the default, then the stored owner fills in.
 */
class CardTypesSubscriber extends RestApiRequestListenerV2<List<CertificatesTypesRes>> {
    private final SupplementLPUserInfoActivity activity;

    CardTypesSubscriber(SupplementLPUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(RestApiBaseResponseV2<List<CertificatesTypesRes>> response) {
        activity.hideLoading();
        // Cleared first, so a repeated answer replaces the list rather than appending to it.
        activity.cardTypes.clear();
        if (response.getData() != null) {
            for (CertificatesTypesRes type : response.getData()) {
                activity.cardTypes.add(new MaintainPlanAdapter(type));
            }
        }
        // With null or empty data the list stays empty and the method stops here, leaving
        // certType, the shown text and fillOwnerInfo untouched.
        if (activity.cardTypes.isEmpty()) {
            return;
        }
        activity.certType = activity.cardTypes.get(0).getCardType().getId();
        activity.cardTypeView.setText(activity.cardTypes.get(0).getPickerViewText());
        activity.fillOwnerInfo();
    }

    @Override
    public void onFailed(RestApiBaseResponseV2<List<CertificatesTypesRes>> response) {
        activity.hideLoading();
        ToastUtils.show(SubscriberErrors.message(response));
    }
}
