/*
 * Lets the user re-pick the options of a variant and confirm the change. onCreate reads the
 * current variant, order and configuration details from the launching intent and asks the
 * presenter to load the options for variantId. The OptionalView callbacks below build one row per
 * option group into mLlOptional, keep selectedVariant current, swap banner images whose attribute
 * set matches the variant, and set the confirm button and tip text. The fields bannerViews,
 * selectedOptions and selectedVariant are shared across these callbacks. Confirming either
 * finishes at once when the variant is unchanged, or opens a dialog that leads to an affirm
 * request whose result fills the delivery tip.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjMallConfigBean;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.velveria.mall.entity.requestbody.AffirmReq;
import com.velveria.mall.entity.responsebody.AffirmRes;
import com.velveria.mall.entity.responsebody.OptionalCarRes;
import com.velveria.mall.entity.responsebody.ServiceCenterRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.gui.mall.optional.presenter.OptionalPresenterImpl;
import com.velveria.oc.m01.view.gui.mall.order.affirm.AffirmContract;
import com.velveria.oc.m01.view.gui.mall.order.affirm.AffirmPresenter;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.OptionalScollview;
import com.velveria.oc.m01.view.widget.SelectionArray;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.android.view.iconfont.IconFontUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import contract.optional.OptionalPresenter;
import contract.optional.OptionalView;

/**
 * Screen that hosts the option rows, the confirm button and the modify dialog, and implements
 * OptionalView so the presenter can drive it.
 */
@Deprecated
public class OptionalModifyActivity extends BaseActivity implements OptionalView {
    /**
     * Holds the inflated option rows; addOptionView reads its child count to pick a row's top
     * margin.
     */
    @BindView(R.id.ll_optional)
    LinearLayout mLlOptional;
    @BindView(R.id.tv_see_detail)
    TextView mTvSeeDetail;

    @OnClick(R.id.tv_option_preview)
    public void onViewClicked(View view) {
        // Acts only once a variant is known. If it still matches the variantId this screen was
        // opened with, nothing changed, so it posts the order id (when there is one) under
        // "EVENT_SYNC_UPDATE_CONFIG" and closes. Otherwise it asks for confirmation first.
        if (view.getId() == R.id.tv_option_preview && selectedVariant != null) {
            if (variantId.equals(selectedVariant.getVariantId())) {
                if (!TextUtils.isEmpty(orderId)) {
                    EventBus.getDefault().post(orderId, "EVENT_SYNC_UPDATE_CONFIG");
                }
                finish();
                return;
            } else {
                // The dialog text comes from the mall config bean; when no bean is available, the
                // dialog shows an empty message.
                ChjMallConfigBean bean = ChjConfigHelper.getInstance().getChjMallConfigBean();
                String content = bean != null ? bean.getModify_carConfig_description()
                        : "";
                showModifyDialog(content);
            }
        }
    }
    /**
     * Maps an option group id to its chosen item id. It stays null until setSelectedOptions runs,
     * and then rows fall back to their first item.
     */
    private SparseIntArray selectedOptions;
    @BindView(R.id.tb_optional)
    AmToolBar mTbOptional;
    @BindView(R.id.line)
    View mLine1;
    @BindView(R.id.tv_tipe)
    AutoCompleteTextView mTvTipe;
    @BindView(R.id.ll_tipe)
    FrameLayout mLlTipe;
    @BindView(R.id.bottom_view)
    View mBottomView;
    @BindView(R.id.tv_option_preview)
    TextView mTvOptionPreview;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R.id.scrollview)
    OptionalScollview mScrollView;

    /**
     * Must run before the add*OptionView calls to affect them, because those methods read it only
     * once, when each row's banner attribute set is first built.
     */
    @Override
    public void setSelectedOptions(SelectionArray selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    @Override
    public void onOptionsEmpty() {
    }

    @Override
    public void onServiceCenterLoaded(ServiceCenterRes res) {

    }

    /**
     * Records the product id and, when a variant is selected, requests product info for it with
     * the current deliveryId. It also sets the confirm button: published value 10 enables it with
     * the verify text, and any other value disables it and shows the no-option tip. Content and
     * the bottom bar are shown even when no variant is set yet.
     */
    @Override
    public void updateProductState(String productId) {
        this.productId = productId;
        if (selectedVariant != null) {
            ((OptionalPresenter) presenter).requestProductInfo(productId, selectedVariant.getVariantId(), deliveryId);
            if (selectedVariant.getPublished() == 10) {
                mTvOptionPreview.setEnabled(true);
                mTvOptionPreview.setText(R.string.verify);
            } else {
                mTvOptionPreview.setEnabled(false);
                mTvOptionPreview.setText(R.string.already_obtained);
                mLlTipe.setVisibility(View.VISIBLE);
                mTvTipe.setText(R.string.no_optional_selected);
            }
        }
        mLoadingView.showContent();
        mBottomView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIdentified(boolean identified) {

    }

    /**
     * Makes the given variant current and pushes its images into every banner whose attribute set
     * equals an attribute info's set. For example, a banner tagged "3-12" receives the images of
     * the attribute info whose set is "3-12", and attribute infos with no images are skipped.
     */
    @Override
    public void onVariantLoaded(OptionalCarRes.VariantsBean variant) {
        selectedVariant = variant;
        for (int i = 0; i < variant.getAttributeInfos().size(); i++) {
            OptionalCarRes.VariantsBean.AttributeInfosBean attributeInfosBean = variant.getAttributeInfos().get(i);
            if (bannerViews != null) {
                for (OptionalBannerView bannerView : bannerViews) {
                    if (bannerView.getAttributeSet().equals(attributeInfosBean.getAttributeSet()) && !CollectionUtils.isListEmpty(attributeInfosBean.getImgs())) {
                        bannerView.updateImages(attributeInfosBean.getImgs());
                    }
                }
            }
        }
        // Same button rule as updateProductState, but the enabled case also shows the estimated
        // delivery text kept from the last affirm result when it is non-empty.
        if (selectedVariant.getPublished() == 10) {
            mTvOptionPreview.setEnabled(true);
            mTvOptionPreview.setText(R.string.verify);
            if (!TextUtils.isEmpty(estimateDeliveringAt)) {
                mLlTipe.setVisibility(View.VISIBLE);
                mTvTipe.setText(estimateDeliveringAt);
            }
        } else {
            mTvOptionPreview.setEnabled(false);
            mTvOptionPreview.setText(R.string.already_obtained);
            mLlTipe.setVisibility(View.VISIBLE);
            mTvTipe.setText(R.string.no_optional_selected);
        }
        // productId is empty until updateProductState has run, so product info is requested from
        // here only after that. Whichever of the two callbacks arrives second triggers the request
        // with both values.
        if (selectedVariant != null && !TextUtils.isEmpty(productId))
            ((OptionalPresenter) presenter).requestProductInfo(productId, selectedVariant.getVariantId(), deliveryId);
    }

    /**
     * Like onVariantLoaded, it matches banners by attribute set, but it uses setImags, skips
     * banners with an empty set, and leaves the button and tip untouched.
     */
    @Override
    public void refreshVariantImages(OptionalCarRes.VariantsBean variant) {
        selectedVariant = variant;
        for (int i = 0; i < variant.getAttributeInfos().size(); i++) {
            OptionalCarRes.VariantsBean.AttributeInfosBean attributeInfosBean = variant.getAttributeInfos().get(i);
            if (bannerViews != null) {
                for (OptionalBannerView bannerView : bannerViews) {
                    if (!TextUtils.isEmpty(bannerView.getAttributeSet()) && bannerView.getAttributeSet().equals(attributeInfosBean.getAttributeSet()) && !CollectionUtils.isListEmpty(attributeInfosBean.getImgs()))
                        bannerView.setImags(attributeInfosBean.getImgs());
                }
            }
        }
    }

    /**
     * Builds a row offering at most two choices: the first item goes to tvSixSeat, and the second
     * to tvSevenSeat, which is hidden when the group has only one item.
     */
    @Override
    public void addSeatOptionView(OptionalCarRes.OptionsBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_optional_two, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSixSeat = view.findViewById(R.id.tv_six_seat);
        TextView tvSevenSeat = view.findViewById(R.id.tv_seven_seat);
        TextView mTvDes = view.findViewById(R.id.tv_des);
        OptionalBannerView bannerView = view.findViewById(R.id.vp_layout);
        List<OptionalCarRes.OptionsBean.ItemsBean> items = bean.getItems();
        bannerView.reset();
        bannerView.setCurrentType(1);
        bannerView.setBannerName(bean.getName());
        if (selectedOptions != null) {
            // SparseIntArray.get returns 0 for a missing key. For group 5 with 5→21 stored, the
            // set becomes "5-21"; with no entry for 5, it becomes "5-0".
            int selctedItemid = selectedOptions.get(bean.getId());
            bannerView.setAttributeSet(bean.getId() + "-" + selctedItemid);
        } else {
            bannerView.setAttributeSet(bean.getId() + "-" + bean.getItems().get(0).getId());
        }
        // Registered so that later variant callbacks can find this banner by its attribute set.
        bannerViews.add(bannerView);
        tvTitle.setText(bean.getName());
        if (items.get(0) != null) {
            tvSixSeat.setText(items.get(0).getName());
            // The description follows whichever item is flagged selected. If both are flagged, the
            // second branch runs later and its description wins.
            if (items.get(0).isSelcet()) {
                mTvDes.setText(items.get(0).getDesc());
                tvSixSeat.setSelected(true);
            } else {
                tvSixSeat.setSelected(false);
            }
            tvSixSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-tags the banner to the picked item before notifying the presenter, so the
                    // next variant callback matches this banner against the new choice.
                    bannerView.setAttributeSet(bean.getId() + "-" + items.get(0).getId());
                    tvSixSeat.setSelected(true);
                    tvSevenSeat.setSelected(false);
                    mTvDes.setText(items.get(0).getDesc());
                    ((OptionalPresenter) presenter).selectOption(bean.getId(), items.get(0));
                    TrackerModel extra = new TrackerModel();
                    extra.seats_id = "6";
                    Tracker.getInstance().track("lxzz_51000011_Content_Click_Numberofseats", extra);
                }
            });
        }
        // The second choice needs both a size check and a null check, because the group may hold
        // only one item.
        if (items.size() > 1 && items.get(1) != null) {
            tvSevenSeat.setVisibility(View.VISIBLE);
            tvSevenSeat.setText(items.get(1).getName());
            if (items.get(1).isSelcet()) {
                tvSevenSeat.setSelected(true);
                mTvDes.setText(items.get(1).getDesc());
            } else {
                tvSevenSeat.setSelected(false);
            }
            tvSevenSeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerView.setAttributeSet(bean.getId() + "-" + items.get(1).getId());
                    tvSixSeat.setSelected(false);
                    tvSevenSeat.setSelected(true);
                    mTvDes.setText(items.get(1).getDesc());
                    ((OptionalPresenter) presenter).selectOption(bean.getId(), items.get(1));
                    TrackerModel extra = new TrackerModel();
                    extra.seats_id = "7";
                    Tracker.getInstance().track("lxzz_51000011_Content_Click_Numberofseats", extra);
                }
            });
        } else {
            tvSevenSeat.setVisibility(View.GONE);
        }
        mLlOptional.addView(view);
    }

    /**
     * Builds a multi-choice row: OptionalSelectView shows all items, and each pick re-tags the
     * banner, reports the choice through selectOption, and sends a tracking event.
     */
    @Override
    public void addOptionView(OptionalCarRes.OptionsBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_optional_one, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        OptionalBannerView bannerView = view.findViewById(R.id.banner);
        List<OptionalCarRes.OptionsBean.ItemsBean> items = bean.getItems();
        bannerView.reset();
        bannerView.setCurrentType(1);
        bannerView.setBannerName(bean.getName());
        // Same attribute-set rule as in addSeatOptionView: the stored choice for this group, or
        // the first item when no selection map has been given.
        if (selectedOptions != null) {
            int selctedItemid = selectedOptions.get(bean.getId());
            bannerView.setAttributeSet(bean.getId() + "-" + selctedItemid);
        } else {
            bannerView.setAttributeSet(bean.getId() + "-" + bean.getItems().get(0).getId());
        }
        bannerViews.add(bannerView);
        OptionalSelectView selectview = view.findViewById(R.id.selectview);
        selectview.setImags(items);
        selectview.setSelectCallBack(new OptionalSelectView.OnSelectListener() {
            @Override
            public void onSelect(OptionalCarRes.OptionsBean.ItemsBean itemsBean) {
                bannerView.setAttributeSet(bean.getId() + "-" + itemsBean.getId());
                ((OptionalPresenter) presenter).selectOption(bean.getId(), itemsBean);
                // The tracking event is chosen by an exact match on the group's display name. Only
                // these three names are tracked, and picks in any other group send nothing.
                if ("外观颜色".equals(bean.getName())) {
                    TrackerModel extra = new TrackerModel();
                    extra.color_type = itemsBean.getName();
                    Tracker.getInstance().track("lxzz_51000011_Content_Click_Exteriorcolor", extra);
                } else if ("轮毂样式".equals(bean.getName())) {
                    TrackerModel extra = new TrackerModel();
                    extra.direction = "0";
                    extra.Wheel_type = itemsBean.getName();
                    Tracker.getInstance().track("lxzz_51000011_Content_Click_Wheeltype", extra);
                } else if ("内饰颜色".equals(bean.getName())) {
                    TrackerModel extra = new TrackerModel();
                    extra.direction = "0";
                    extra.Wheel_type = itemsBean.getName();
                    Tracker.getInstance().track("lxzz_51000011_Content_Click_Interiorcolor", extra);
                }
            }
        });
        tvTitle.setText(bean.getName());
        // The child count is read before this row is added at the end of the method. The first row
        // therefore gets a 25dp top margin, and every later row gets 55dp.
        if (mLlOptional.getChildCount() == 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            params.setMargins(0, DensityUtils2.dp2px(25), 0, 0);
            tvTitle.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            params.setMargins(0, DensityUtils2.dp2px(55), 0, 0);
            tvTitle.setLayoutParams(params);
        }
        mLlOptional.addView(view);
    }

    /**
     * Selects the group's first item through the presenter, as if the user had picked it.
     */
    @Override
    public void selectFirstItem(OptionalCarRes.OptionsBean bean) {
        List<OptionalCarRes.OptionsBean.ItemsBean> items = bean.getItems();
        ((OptionalPresenter) presenter).selectOption(bean.getId(), items.get(0));
    }

    /**
     * Sends the chosen variant id under the "optional_select_variantId" tag and closes the screen;
     * selectedVariant must already be set.
     */
    @Override
    public void onSelectionConfirmed() {
        hideLoading();
        EventBus.getDefault().post(selectedVariant.getVariantId(), "optional_select_variantId");
        finish();
    }

    /**
     * Created in onCreate and grown by each added row; the shown code never removes entries.
     */
    private ArrayList<OptionalBannerView> bannerViews;
    /**
     * Replaced in onCreate by the intent's variant id, the value the current selection is compared
     * against on confirm.
     */
    private String variantId = "";
    private OptionalCarRes.VariantsBean selectedVariant;
    private String orderId;
    private String productItemId;
    /**
     * Filled by showAffirmTips and reused by onVariantLoaded for the tip text.
     */
    private String estimateDeliveringAt;
    /**
     * Taken from the intent, or created in requestAffirm when absent; its delivery station id can
     * override deliveryId.
     */
    private AffirmReq configDetail;
    private String intentionId;
    private String productId;
    private String deliveryId;

    @Override
    public int getLayout() {
        return R.layout.activity_optional_modify;
    }

    /**
     * Public factory that createPresenter delegates to, returning the implementation built with
     * argument 1.
     */
    public OptionalPresenter newOptionalPresenter() {
        return new OptionalPresenterImpl(1);
    }

    @Override
    public BasePresenter createPresenter() {
        return newOptionalPresenter();
    }

    private AffirmPresenter affirmPresenter;

    /**
     * Reads every intent extra before the UI setup and the first load, because the retry handler
     * and the later callbacks depend on these fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerViews = new ArrayList<>();
        variantId = getIntent().getStringExtra("optional_select_variantId");
        selectedVariant = (OptionalCarRes.VariantsBean) getIntent().getSerializableExtra("optional_select_bean");
        orderId = getIntent().getStringExtra("optional_orderId");
        productItemId = getIntent().getStringExtra("product_item_id");
        configDetail = (AffirmReq) getIntent().getSerializableExtra("config_detail");
        intentionId = getIntent().getStringExtra("intention_id");
        deliveryId = getIntent().getStringExtra("delivery_id");
        // A non-empty delivery station id in the passed configuration takes precedence over the
        // separate delivery_id extra.
        if (configDetail != null && !TextUtils.isEmpty(configDetail.getDeliveryStationId())) {
            deliveryId = configDetail.getDeliveryStationId();
        }
        affirmPresenter = new AffirmPresenter();
        mTbOptional.setTitle(R.string.option_title);
        mTbOptional.setRightImage(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        mTbOptional.setNavOnClickListener(new AmToolBar.OnNavOnClickListener() {
            @Override
            public void onClick(boolean left, View view) {
            }
        });
        mLoadingView.setOnRetryClickListener(new LoadingView.OnRetryClickListener() {
            @Override
            public void onRetryClick(int type, View loadingView) {
                // Only retry types 0 and 2 reload options. When still offline, the handler only
                // repeats the network toast.
                if (type == 0 || type == 2) {
                    if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
                        ToastUtils.show(getResources().getString(R.string.net_error_tip));
                        return;
                    }
                    mLoadingView.showLoading();
                    ((OptionalPresenter) presenter).loadOptions(variantId);
                }
            }
        });
        // When offline at start, it shows error type 0 (which the retry handler above accepts),
        // hides the bottom bar and tip, and skips the load.
        if (!NetworkUtils2.isConnected(M01Application.getInstance())) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            mLoadingView.showError(0);
            mBottomView.setVisibility(View.GONE);
            mLlTipe.setVisibility(View.GONE);
            return;
        }
        mLoadingView.showLoading();
        ((OptionalPresenter) presenter).loadOptions(variantId);
    }

    /**
     * Reuses or creates the request, stamps it with the intention id and the selected variant id,
     * and sends it. The anonymous callback routes the reply to showAffirmTips. It is reached
     * through the dialog that onViewClicked opens only after checking selectedVariant.
     */
    private void requestAffirm() {
        if (affirmPresenter != null) {
            if (configDetail == null) {
                configDetail = new AffirmReq();
            }
            configDetail.setIntentionId(intentionId);
            configDetail.setVariantId(selectedVariant.getVariantId());
            affirmPresenter.requestAffirm(configDetail, new AffirmContract.AffirmView() {
                @Override
                public void onAffirmLoaded(AffirmRes res) {
                    showAffirmTips(res);
                }
            });
        }
    }

    /**
     * With delivery data present, it stores the estimate and sets the tip and button by the
     * published value. For value 10, an empty estimate makes the tip INVISIBLE, which keeps its
     * layout space, while a non-empty estimate is shown and the button is enabled. Any other value
     * disables the button and shows the no-option tip.
     */
    @Override
    public void showAffirmTips(AffirmRes affirmRes) {
        if (affirmRes.getDelivery() != null) {
            estimateDeliveringAt = affirmRes.getDelivery().getEstimateDeliveringAt();
            if (selectedVariant.getPublished() == 10) {
                if (TextUtils.isEmpty(estimateDeliveringAt)) {
                    mLlTipe.setVisibility(View.INVISIBLE);
                } else {
                    mLlTipe.setVisibility(View.VISIBLE);
                    mTvTipe.setText(estimateDeliveringAt);
                }
                mTvOptionPreview.setEnabled(true);
                mTvOptionPreview.setText(R.string.verify);
            } else {
                mLlTipe.setVisibility(View.VISIBLE);
                mTvTipe.setText(R.string.no_optional_selected);
                mTvOptionPreview.setEnabled(false);
                mTvOptionPreview.setText(R.string.already_obtained);
            }
        }
        // The detail text is replaced only by a non-empty transaction description, so an earlier
        // text survives an empty one.
        if (affirmRes.getTransaction() != null && !TextUtils.isEmpty(affirmRes.getTransaction().getDesc())) {
            mTvSeeDetail.setText(affirmRes.getTransaction().getDesc());
        }
    }

    @Override
    public void onIncludeLevelResult(IncludeLevelRes res) {

    }

    @Override
    public void onIncludeLevelError(IncludeLevelRes res) {

    }

    /**
     * Each showModifyDialog call replaces these with a newly built dialog and its message view.
     */
    private AmDialog dialog;
    private TextView msgView;

    /**
     * Builds the confirmation dialog at the height of the dp_278 dimension resource. Back only
     * dismisses it. The verify button sends the affirm request first and then dismisses, and the
     * reply arrives later through showAffirmTips.
     */
    public void showModifyDialog(String msg) {
        int realHeight = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        dialog = new AmDialog(this, R.style.OrderDialog);
        dialog.setContentLayout(this, R.layout.car_config_dialog_layout, realHeight);
        msgView = dialog.findViewById(R.id.tv_msg);
        msgView.setText(msg);
        TextView back = dialog.findViewById(R.id.tv_back);
        TextView jumpVerify = dialog.findViewById(R.id.tv_jump_verify);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        jumpVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAffirm();
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
