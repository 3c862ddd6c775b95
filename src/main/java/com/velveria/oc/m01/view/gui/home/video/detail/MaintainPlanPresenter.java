/*
 * Fetches the video detail for the screen behind ResetConfirmListener.Callback and reports each
 * outcome to it. loadDetail picks one of two detail requests by the privacy state and sorts the
 * answer into deleted, loaded or failed. Only a successful load goes on to loadOperations, which
 * asks in one call for the operation slots the detail lists and passes them on. Both requests run
 * on the io scheduler and answer on the main thread, and each callback returns first when the view
 * has gone.
 */
package com.velveria.oc.m01.view.gui.home.video.detail;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.user.UserHttpStatus;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.video.businessutils.CommunityRegionHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the video detail for FeedVideoDetailActivity: the product (the reader's view of it once the
 * privacy agreement is accepted, the customer view before), then the operation slots it names.
 */
public class MaintainPlanPresenter extends BasePresenter<BaseModel, ResetConfirmListener.Callback> {
    /**
     * Static and public; loadDetail hands it to PatchProxy.proxy along with its arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    /**
     * @param productId the content's id
     * @param editorial the detail's editorial flag ("false" unless the caller passed one)
     */
    public void loadDetail(String productId, String editorial) {
        // When the proxy call reports the call as supported, this method returns without making
        // its own request.
        if (PatchProxy.proxy(new Object[]{productId, editorial}, this, changeQuickRedirect, false, 164012401, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Observable<BaseResponse<ProductDetailRes>> request;
        // Checked on every call, so a load after the agreement is accepted uses the other
        // endpoint.
        if (PrivacyAgreementHelper.isPrivacyAgreed()) {
            request = getDataManager().getUserApi().getProductDetailEditorial(productId, editorial);
        } else {
            request = getDataManager().getUserApi().getCustomerProductDetail(productId, editorial);
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<ProductDetailRes>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<ProductDetailRes> response) {
                        // The view can detach while the request runs, so every view call is
                        // guarded here.
                        if (isViewDetached()) {
                            return;
                        }
                        int code = response.getCode();
                        // Any of these three codes counts as content the reader cannot see; a
                        // toast shows only when the server sent a message, and the screen is told
                        // the content is gone.
                        if (code == UserHttpStatus.ARTICLE_NOT_FOUND.value() || code == UserHttpStatus.ARTICLE_AUDIT_FAILED.value()
                                || code == UserHttpStatus.ARTICLE_PERMISSION_DENIED.value()) {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShortCentered(response.getMsg());
                            }
                            view.onProductDeleted();
                        } else if (code == UserHttpStatus.SUCCESS.value() && response.getData() != null) {
                            view.onDetailLoaded(response.getData());
                            loadOperations(response.getData());
                        } else {
                            // Any other code, or success without a body, counts as a failure
                            // carrying the server's message.
                            view.onLoadFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<ProductDetailRes> response) {
                        if (isViewDetached()) {
                            return;
                        }
                        // A null response is passed on as a null error message rather than
                        // dereferenced.
                        view.onLoadFailed(response == null ? null : response.getMsg());
                    }
                });
    }

    /**
     * The detail names its operation slots by id; their contents come from the operation details
     * of the reader's region. Nothing is asked when it names none.
     */
    private void loadOperations(ProductDetailRes detail) {
        List<OperationDetailRes> operations = detail.getOperationList();
        // A null or empty list means no second request is made.
        if (CollectionUtils.isListEmpty(operations)) {
            return;
        }
        // The region is refreshed first so the getRegion call below reads a current value.
        CommunityRegionHelper.refreshRegionIfExpired();
        StringBuilder ids = new StringBuilder();
        // Joins the slot ids with commas and no trailing separator; ids 11, 12 and 13 give
        // "11,12,13".
        for (int i = 0; i < operations.size(); i++) {
            if (i > 0) {
                ids.append(",");
            }
            ids.append(operations.get(i).getId());
        }
        getDataManager().getUserApi().getOperationDetailsInRegion(ids.toString(), CommunityRegionHelper.getRegion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<OperationDetailRes>>(this) {
                    @Override
                    public void onAmSucceed(BaseResponse<List<OperationDetailRes>> response) {
                        // A non-success code is dropped silently; the detail already shows, and
                        // only the slots stay unfilled.
                        if (isViewDetached() || response.getCode() != UserHttpStatus.SUCCESS.value()) {
                            return;
                        }
                        view.onOperationsLoaded(response.getData());
                    }

                    // A failed slot request is ignored too, leaving the screen as onDetailLoaded
                    // left it.
                    @Override
                    public void onAmFailed(BaseResponse<List<OperationDetailRes>> response) {
                    }
                });
    }
}
