package com.velveria.oc.m01.view.gui.mall.order.supplement;

import android.text.TextUtils;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.CertificateBean;

/**
 * The buyer's certificate last given on an order fills the personal owner form; under a loan only an ID card
 * (type 0) keeps its number, as with a stored owner.
 */
class PersonInfoSubscriber extends RestApiRequestListenerV2<CertificateBean> {
    private final SupplementLPUserInfoActivity activity;

    PersonInfoSubscriber(SupplementLPUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(RestApiBaseResponseV2<CertificateBean> response) {
        CertificateBean cert = response.getData();
        if (cert == null || TextUtils.isEmpty(cert.getCertId())) {
            return;
        }
        activity.licenseNameEdit.setText(cert.getName());
        if ("LOAN".equals(activity.plan) && cert.getCertType() != 0) {
            return;
        }
        for (MaintainPlanAdapter type : activity.cardTypes) {
            if (type.getCardType().getId() == cert.getCertType()) {
                activity.certType = cert.getCertType();
                activity.cardTypeView.setText(type.getPickerViewText());
                activity.cardNumEdit.setText(cert.getCertId());
                activity.hasCertFilled = true;
            }
        }
    }

    @Override
    public void onFailed(RestApiBaseResponseV2<CertificateBean> response) {
    }
}
