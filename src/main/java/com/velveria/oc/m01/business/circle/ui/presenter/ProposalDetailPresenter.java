/*
 * Loads the header info for one proposal in a circle from CircleManager's circle API and hands it
 * to the view's showHeadInfo. submitProposal sends only this read request. Every other outcome
 * ends in showMessage with the server message, and each callback returns early when view is null.
 */
package com.velveria.oc.m01.business.circle.ui.presenter;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.business.circle.CircleManager;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalDetailHeadInfoRes;
import com.velveria.oc.video.businessutils.RxTransformers;
import com.velveria.oc.m01.view.base.BasePresenter2;
import community2.ProposalContract;

public class ProposalDetailPresenter extends BasePresenter2<ProposalContract.ProposalView> implements ProposalContract.ProposalPresenter {
    @Override
    public void submitProposal(String circleId, String proposalId) {
        // Threading here comes from RxTransformers.applySchedulers instead of explicit subscribeOn
        // and observeOn calls.
        CircleManager.getInstance()
                .getCircleApi()
                .getProposalDetailHeadInfo(circleId, proposalId)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<ProposalDetailHeadInfoRes>() {
                    @Override
                    public void onAmFailed(BaseResponse<ProposalDetailHeadInfoRes> baseResponse) {
                        if (view == null) {
                            return;
                        }
                        view.showMessage(baseResponse.getMsg());
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<ProposalDetailHeadInfoRes> baseResponse) {
                        if (view == null) {
                            return;
                        }
                        // Code 244002 gets the same handling as any other non-zero code below: the
                        // server message is shown and nothing else happens.
                        if (baseResponse.getCode() == 244002) {
                            view.showMessage(baseResponse.getMsg());
                            return;
                        }
                        if (baseResponse.getCode() != 0) {
                            view.showMessage(baseResponse.getMsg());
                            return;
                        }
                        // A code 0 response without data also ends in showMessage, with whatever
                        // message came with it.
                        if (baseResponse.getData() == null) {
                            view.showMessage(baseResponse.getMsg());
                            return;
                        }
                        view.showHeadInfo(baseResponse.getData());
                    }
                });
    }
}
