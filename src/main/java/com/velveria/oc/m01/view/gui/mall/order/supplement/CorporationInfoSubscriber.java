/*
 * Fills the activity's company name and taxpayer number fields from the stored company and sets
 * hasCertFilled; an answer without a tax number changes nothing.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import android.text.TextUtils;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.CorporationsRes;

/**
 * The company last given as an owner fills the company form.
 */
class CorporationInfoSubscriber extends RestApiRequestListenerV2<CorporationsRes> {
    private final SupplementLPUserInfoActivity activity;

    CorporationInfoSubscriber(SupplementLPUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(RestApiBaseResponseV2<CorporationsRes> response) {
        CorporationsRes corp = response.getData();
        // A null body or an empty tax number returns before anything is written, so hasCertFilled
        // stays as it was.
        if (corp == null || TextUtils.isEmpty(corp.getTaxNo())) {
            return;
        }
        activity.companyNameEdit.setText(corp.getName());
        activity.taxpayerNumEdit.setText(corp.getTaxNo());
        activity.hasCertFilled = true;
    }

    /**
     * A failure is ignored: there is no toast, and the form keeps what it had.
     */
    @Override
    public void onFailed(RestApiBaseResponseV2<CorporationsRes> response) {
    }
}
