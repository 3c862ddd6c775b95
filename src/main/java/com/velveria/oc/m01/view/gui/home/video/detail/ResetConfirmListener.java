package com.velveria.oc.m01.view.gui.home.video.detail;

import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.view.base.LoadingView2;

import java.util.List;

/**
 * What the video detail's presenter (MaintainPlanPresenter) reports back to its screen.
 */
public interface ResetConfirmListener {

    interface Callback extends LoadingView2 {
        /** The detail arrived and is shown. */
        void onDetailLoaded(ProductDetailRes bean);

        /** The operation slots the detail names, filled in. */
        void onOperationsLoaded(List<OperationDetailRes> items);

        /** The content is gone, under audit or not open to this reader: the screen closes. */
        void onProductDeleted();

        /** The detail could not be had; error is the server's message, when it sent one. */
        void onLoadFailed(String error);
    }
}
