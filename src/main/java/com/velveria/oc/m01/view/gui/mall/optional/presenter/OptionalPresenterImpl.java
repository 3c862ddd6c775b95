/*
 * loadOptions fetches the product list. showOptions then picks the starting variant, fills the
 * shared selection from its attributesSet, marks each option's chosen item and asks the view for a
 * picture or seat layout per option. selectOption updates selection and searches the cached
 * variants for one matching every choice, so it can find a variant only after a load has
 * succeeded. requestProductInfo is separate and only fetches the tips for a variant.
 */
package com.velveria.oc.m01.view.gui.mall.optional.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.widget.SelectionArray;

import java.util.List;

import contract.optional.OptionalPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The configurator over the product list: a variant's attributesSet ("optionId-itemId" pairs, comma separated) names
 * the item it has of each option. Options whose items carry no picture are laid out as text buttons (seats), the
 * others as a picture selector. A choice is the variant holding every chosen item.
 */
public class OptionalPresenterImpl extends OptionalPresenter {

    /** 1: modifying an existing configuration, which must be one of the listed variants. */
    private final int mode;
    /**
     * Holds the chosen item id per option id, shared between showOptions and selectOption; it
     * keeps the full choice across calls.
     */
    private final SelectionArray selection = new SelectionArray();
    /**
     * The last loaded variant list; null until a load succeeds, or when the response has none.
     */
    private List<OptionalCarRes.VariantsBean> variants;

    public OptionalPresenterImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void loadOptions(String variantId) {
        ModelManager.getInstance().getMallApi().listProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<OptionalCarRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<OptionalCarRes> response) {
                        if (!isViewDetached()) {
                            showOptions(response.getData(), variantId);
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<OptionalCarRes> response) {
                        if (!isViewDetached()) {
                            getView().onOptionsEmpty();
                        }
                    }
                });
    }

    private void showOptions(OptionalCarRes res, String variantId) {
        variants = res == null ? null : res.getVariants();
        OptionalCarRes.VariantsBean start = null;
        if (variants != null) {
            for (OptionalCarRes.VariantsBean v : variants) {
                // Outside mode 1, the first variant is a fallback that a variant with the wanted
                // id replaces. For A, B, C and id B, A is taken and then B; with no match, A
                // stays. In mode 1 only a match counts.
                if (v.getVariantId().equals(variantId) || (start == null && mode != 1)) {
                    start = v;
                }
            }
        }
        // No starting variant or no options leaves nothing to configure, so the view gets
        // onOptionsEmpty, as on a failed request. res is non-null here, because a null res leaves
        // start null.
        if (start == null || res.getOptions() == null || res.getOptions().isEmpty()) {
            getView().onOptionsEmpty();
            return;
        }
        // Cleared first so that ids from an earlier load do not mix into this one.
        selection.clear();
        for (String pair : pairs(start)) {
            // Each pair must be two integers joined by a dash: "12-34" stores item 34 for option
            // 12.
            String[] ids = pair.split("-");
            selection.put(Integer.parseInt(ids[0].trim()), Integer.parseInt(ids[1].trim()));
        }
        getView().setSelectedOptions(selection);
        for (OptionalCarRes.OptionsBean option : res.getOptions()) {
            boolean pictures = false;
            for (OptionalCarRes.OptionsBean.ItemsBean item : option.getItems()) {
                // Every item's flag is reset, so only the item the starting variant names for this
                // option ends up marked.
                item.setSelcet(selection.get(option.getId()) == item.getId());
                pictures |= !TextUtils.isEmpty(item.getImgUrl());
            }
            if (pictures) {
                getView().addOptionView(option);
            } else {
                getView().addSeatOptionView(option);
            }
        }
        // The starting variant is announced only after all option views have been added.
        getView().onVariantLoaded(start);
        if (res.getProduct() != null) {
            getView().updateProductState(res.getProduct().getProductId());
        }
    }

    @Override
    public void selectOption(int optionId, OptionalCarRes.OptionsBean.ItemsBean item) {
        // The choice is recorded even when no variants are loaded, so later selectOption calls
        // still include it.
        selection.put(optionId, item.getId());
        if (variants == null || isViewDetached()) {
            return;
        }
        for (OptionalCarRes.VariantsBean v : variants) {
            List<String> pairs = pairs(v);
            boolean all = true;
            // A variant matches only if every entry in selection appears among its trimmed pairs;
            // for example, {3:7, 5:9} matches "3-7, 5-9, 8-1". The first match goes to the view,
            // and with no match the view gets no call.
            for (int i = 0; i < selection.size(); i++) {
                all &= pairs.contains(selection.keyAt(i) + "-" + selection.valueAt(i));
            }
            if (all) {
                getView().onVariantLoaded(v);
                return;
            }
        }
    }

    @Override
    public void requestProductInfo(String productId, String variantId, String deliveryId) {
        // Only product, variant and station are set on the request. The tips come back through
        // showAffirmTips, and failures are ignored.
        AffirmReq req = new AffirmReq();
        req.setProductId(productId);
        req.setVariantId(variantId);
        req.setDeliveryStationId(deliveryId);
        ModelManager.getInstance().getMallApi().affirmOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<AffirmRes>(this) {
                    @Override
                    public void onSucceed(RestApiBaseResponseV2<AffirmRes> response) {
                        if (!isViewDetached() && response.getData() != null) {
                            getView().showAffirmTips(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(RestApiBaseResponseV2<AffirmRes> response) {
                    }
                });
    }

    /**
     * An empty or null attributesSet gives an empty list, which never matches a non-empty
     * selection.
     */
    private static List<String> pairs(OptionalCarRes.VariantsBean v) {
        List<String> out = new java.util.ArrayList<>();
        if (!TextUtils.isEmpty(v.getAttributesSet())) {
            for (String pair : v.getAttributesSet().split(",")) {
                out.add(pair.trim());
            }
        }
        return out;
    }
}
