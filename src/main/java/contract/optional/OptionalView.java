/*
 * Callbacks that OptionalPresenter, typed on this view, makes to the configurator page. Each
 * option group arrives as a seat or general option view, selectFirstItem marks a group's first
 * choice, and the variant a selection makes is shown through onVariantLoaded and
 * refreshVariantImages.
 */
package contract.optional;

import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.mall.entity.responsebody.ServiceCenterRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.widget.SelectionArray;

/**
 * A car configurator page: the product's options are laid out as views, and each choice shows the variant it makes.
 */
public interface OptionalView extends LoadingView2 {
    void setSelectedOptions(SelectionArray selectedOptions);

    void onOptionsEmpty();

    void onServiceCenterLoaded(ServiceCenterRes res);

    void updateProductState(String productId);

    void onIdentified(boolean identified);

    void onVariantLoaded(OptionalCarRes.VariantsBean variant);

    void refreshVariantImages(OptionalCarRes.VariantsBean variant);

    void addSeatOptionView(OptionalCarRes.OptionsBean bean);

    void addOptionView(OptionalCarRes.OptionsBean bean);

    void selectFirstItem(OptionalCarRes.OptionsBean bean);

    void onSelectionConfirmed();

    void showAffirmTips(AffirmRes affirmRes);

    void onIncludeLevelResult(IncludeLevelRes res);

    /**
     * Both this and onIncludeLevelResult take an IncludeLevelRes, so the page gets the response in
     * the error case too.
     */
    void onIncludeLevelError(IncludeLevelRes res);
}
