package com.velveria.oc.m01.view.gui.mall.order.invite;

import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * Checking a recommender (inviter) for a car order: the view shows the inviter or why the check failed; the
 * presenter loads the inviter and binds it to the order.
 */
public interface InviterInfoContract {

    interface InviterInfoView extends LoadingView2 {
        void showInviterInfo(IncludeLevelRes inviterInfo);

        void showLoadError(String errorMsg);

        /** The inviter was bound to the order. */
        void onSaveSuccess();

        void showError(String errorMsg);
    }

    abstract class InviterInfoPresenter extends BasePresenter<BaseModel, InviterInfoView> {
        public abstract void loadInviterInfo(String accountId);

        public abstract void bindInviter(String salesOrderId, IncludeLevelRes inviter);
    }
}
