/*
 * Makes two independent requests for the configuration detail page, each run on an io thread and
 * answered on the main thread. getProductDetail sends the given AffirmReq and passes on its
 * product and memos. getVariant loads the whole product list and picks the variant with the given
 * id. Failures of either are ignored, so the page keeps whatever it already showed.
 */
package com.velveria.oc.m01.view.gui.mall.optional.presenter;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseModel;

import contract.OptionalDetailContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The configuration's price and memos come from the order confirmation of that variant (affirm); its pictures
 * from the product's variant list.
 */
public class OptionalDetailPresenterImpl extends OptionalDetailContract.OptionalDetailPresenter {

    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void getProductDetail(AffirmReq req) {
        ModelManager.getInstance().getMallApi().affirmOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<AffirmRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<AffirmRes> response) {
                        AffirmRes data = response.getData();
                        // A detached view or empty body ends here. After that, product and memos
                        // are shown independently, each only when present.
                        if (isViewDetached() || data == null) {
                            return;
                        }
                        if (data.getProduct() != null) {
                            getView().showProductDetail(data.getProduct());
                        }
                        if (data.getMemos() != null) {
                            getView().showMemos(data.getMemos());
                        }
                    }

                    // Errors are swallowed: no toast appears and loading is not hidden from here.
                    @Override
                    public void onFailed(RestApiBaseResponseV2<AffirmRes> response) {
                    }
                });
    }

    @Override
    public void getVariant(String variantId) {
        // The variant's pictures come from the full product list, fetched again on each call and
        // filtered here by id.
        ModelManager.getInstance().getMallApi().listProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OptionalCarRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OptionalCarRes> response) {
                        // Nothing is shown when the list or its variants are missing.
                        if (isViewDetached() || response.getData() == null || response.getData().getVariants() == null) {
                            return;
                        }
                        OptionalCarRes.VariantsBean variant = null;
                        // The whole list is scanned with no early exit, so if two variants share
                        // the id the last one wins. With no match, variant stays null and null is
                        // passed to the view.
                        for (OptionalCarRes.VariantsBean v : response.getData().getVariants()) {
                            if (v.getVariantId().equals(variantId)) {
                                variant = v;
                            }
                        }
                        getView().showVariantImages(variant);
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OptionalCarRes> response) {
                    }
                });
    }
}
