/*
 * On success it copies the returned certificate's name, number, type and type name into the owner
 * of the activity's modifyPlanReq, then calls handleOrderType. On failure it hides the loading
 * indicator and shows a toast.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.mall.entity.responsebody.CertificateBean;

/**
 * A personal owner's certificate was taken: it becomes the plan's owner and the order goes on by its type.
 */
class CertificatesSubmitSubscriber extends RestApiRequestListenerV2<CertificateBean> {
    private final SupplementLPUserInfoActivity activity;

    CertificatesSubmitSubscriber(SupplementLPUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSucceed(RestApiBaseResponseV2<CertificateBean> response) {
        CertificateBean cert = response.getData();
        if (activity.modifyPlanReq != null && cert != null) {
            OwnerReqBean owner = activity.modifyPlanReq.getOwner();
            // A new PERSON owner is created only when there is none; an existing owner keeps its
            // type and has only these four fields overwritten.
            if (owner == null) {
                owner = new OwnerReqBean();
                owner.setType("PERSON");
                activity.modifyPlanReq.setOwner(owner);
            }
            owner.setName(cert.getName());
            owner.setCertId(cert.getCertId());
            // The numeric type is stored as text, so type 0 becomes "0".
            owner.setCertType(String.valueOf(cert.getCertType()));
            owner.setCertTypeName(cert.getCertTypeName());
        }
        // Runs even when modifyPlanReq or the certificate is null, and this success path does not
        // call hideLoading.
        activity.handleOrderType();
    }

    @Override
    public void onFailed(RestApiBaseResponseV2<CertificateBean> response) {
        activity.hideLoading();
        ToastUtils.show(SubscriberErrors.message(response));
    }
}
