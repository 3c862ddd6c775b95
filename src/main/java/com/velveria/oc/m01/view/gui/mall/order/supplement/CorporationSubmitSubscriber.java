/*
 * After the company request succeeds, it makes the activity's plan owner a CORPORATION with the
 * submitted name and tax number, then calls handleOrderType. A failure hides loading and shows a
 * toast.
 */
package com.velveria.oc.m01.view.gui.mall.order.supplement;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.CorporationsReq;
import com.velveria.mall.entity.requestbody.OwnerReqBean;
import com.velveria.mall.entity.responsebody.CorporationsRes;

/**
 * A company owner was taken: its name and tax number (certificate type "10") become the plan's owner and the
 * order goes on by its type.
 */
class CorporationSubmitSubscriber extends RestApiRequestListenerV2<CorporationsRes> {
    private final SupplementLPUserInfoActivity activity;
    /**
     * The submitted request is kept because the owner is filled from it; the response body is
     * never read.
     */
    private final CorporationsReq req;

    CorporationSubmitSubscriber(SupplementLPUserInfoActivity activity, CorporationsReq req) {
        this.activity = activity;
        this.req = req;
    }

    @Override
    public void onSucceed(RestApiBaseResponseV2<CorporationsRes> response) {
        if (activity.modifyPlanReq != null) {
            OwnerReqBean owner = activity.modifyPlanReq.getOwner();
            // Any owner that is not already CORPORATION, including a PERSON owner, is replaced by
            // a new one. An existing CORPORATION owner is reused, and its certTypeName is left as
            // it was.
            if (owner == null || !"CORPORATION".equals(owner.getType())) {
                owner = new OwnerReqBean();
                owner.setType("CORPORATION");
                activity.modifyPlanReq.setOwner(owner);
            }
            owner.setName(req.getName());
            owner.setCertId(req.getTaxNo());
            owner.setCertType("10");
        }
        // Like the person path, this runs even when modifyPlanReq is null and does not hide
        // loading itself.
        activity.handleOrderType();
    }

    @Override
    public void onFailed(RestApiBaseResponseV2<CorporationsRes> response) {
        activity.hideLoading();
        ToastUtils.show(SubscriberErrors.message(response));
    }
}
