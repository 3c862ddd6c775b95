package contract.optional;

import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;

/**
 * Loads a product's options from a starting variant, turns each choice into the variant it makes, and prices it.
 */
public abstract class OptionalPresenter extends BasePresenter<BaseModel, OptionalView> {
    public abstract void loadOptions(String variantId);

    public abstract void selectOption(int optionId, OptionalCarRes.OptionsBean.ItemsBean item);

    public abstract void requestProductInfo(String productId, String variantId, String deliveryId);
}
