/*
 * Fills a card that shows an order's product, its image banner, its config text, and entry points
 * to share, view the car config and change the order. Data reaches the card through
 * `setData(DescribeWidgetBean)`, either directly or through `setData(OrderV2Bean)`, which first
 * maps the order into a `DescribeWidgetBean`. The order status and the mall config flag together
 * decide which entries are visible. Each `setData` call then rebinds click handlers that capture
 * that call's bean. Those handlers record tracking events and pass each click to the single
 * `OnClickItemListener` registered with the card.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.config.ChjMallConfigBean;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.bean.OrderItemPriceDetail;
import com.velveria.oc.m01.model.bean.order.DescribeWidgetBean;
import com.velveria.oc.m01.view.gui.mall.optional.view.OptionalBannerView;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.prilania.android.tracker.Tracker;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单描述信息和点击事件
 */
public class DescribeWidget extends RelativeLayout {

    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.vp_wheel_hub)
    OptionalBannerView mVpWhellHub;
    @BindView(R.id.layout_config_test)
    CarConfigInfoWidget mLayoutConfigTest;
    @BindView(R.id.tv_see_car_config)
    TextView mTvSeeCarConfig;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_product_num)
    TextView mTvProductNum;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.ll_config)
    LinearLayout mLlConfig;
    /**
     * Public, unlike the other bound views, so code outside the card can reach the share row
     * directly; inside the card it is hidden at the start of every `setData` and shown again only
     * by the status rules.
     */
    @BindView(R.id.ll_share)
    public LinearLayout mLlShare;
    @BindView(R.id.v_placeholder)
    View v_placeholder;
    @BindView(R.id.config_placeholder)
    View mConfigPlaceHolder;
    @BindView(R.id.ll_update_root)
    LinearLayout mLlUpdateRoot;
    @BindView(R.id.ll_total_comment)
    RelativeLayout mLlTotalComment;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    /**
     * False until the first `setData`; that call sets the banner layout and images, and later
     * calls only swap the images in.
     */
    private boolean bannerInitialized;
    /**
     * Holds one listener, null until `setOnClickItemClickListener` is called; every handler checks
     * for null first, so clicks before that only record tracking.
     */
    private OnClickItemListener onClickItemListener;

    public DescribeWidget(Context context) {
        super(context);
        init(context, null);
    }

    public DescribeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DescribeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Needs at least one product in the order, because `get(0)` on an empty list throws; only the
     * first product feeds the config text.
     */
    private SpannableString buildPriceText(OrderV2Bean orderDataBean) {
        List<OrderItemPriceDetail> orderItemPriceDetails = null;
        ProductBean bodyBean = orderDataBean.getProducts().get(0);
        List<ProductBean.OptionsBean> optionsBeans = bodyBean.getOptions();
        if (!CollectionUtils.isListEmpty(optionsBeans)) {
            orderItemPriceDetails = new ArrayList<>();

            OrderItemPriceDetail firstItem = new OrderItemPriceDetail();
            firstItem.setKey(getResources().getString(R.string.national_unified_retail_price));
            firstItem.setValue(PriceFormatter.formatPrice(String.valueOf(bodyBean.getPrice())));
            orderItemPriceDetails.add(firstItem);

            for (int i = 0; i < optionsBeans.size(); i++) {
                ProductBean.OptionsBean optionsBean = optionsBeans.get(i);
                String name = optionsBean.getValue();
                OrderItemPriceDetail detail = new OrderItemPriceDetail();
                detail.setKey(name);
                String price = String.valueOf(optionsBean.getPrice());
                // Option names containing this escaped marker text get no row; every other option
                // becomes a row after the retail price row.
                if (name.contains("\u6807\u914d")) {
                    // 标配不显示
                } else {
                    if (StringUtils.isEmpty(price)) {
                        detail.setValue(getResources().getString(R.string.already_contain));
                    } else {
                        // A price that turns into "0" counts as already included. A price of 1500
                        // becomes "+" plus its formatted value.
                        if ("0".equals(price)) {
                            detail.setValue(getResources().getString(R.string.already_contain));
                        } else {
                            detail.setValue("+" + PriceFormatter.formatPrice(price));
                        }
                    }
                    orderItemPriceDetails.add(detail);
                }
            }
        }
        // The returned text comes only from the product through `PriceFormatter.buildConfigText`.
        SpannableString spannableString = PriceFormatter.buildConfigText(bodyBean);
        return spannableString;
    }

    private void hideCarConfigEntry() {
        ViewUtils.setViewVisibility(mTvSeeCarConfig, GONE);
        ViewUtils.setViewVisibility(v_placeholder, GONE);
    }

    /**
     * Statuses for which `setData` hides the share entry; any other non-empty status shows it.
     */
    private boolean isNormalStatus(String realOrderStatus) {
        return "PRE_PAY_EARNEST".equals(realOrderStatus) ||
                "PRE_PAY_INTENT".equals(realOrderStatus) ||
                "CANCELED".equals(realOrderStatus) ||
                "PRE_REFUND_AUDIT".equals(realOrderStatus) ||
                "PRE_REFUND".equals(realOrderStatus) ||
                "REFUNDED".equals(realOrderStatus) ||
                "PAY_EARNEST".equals(realOrderStatus) ||
                "PRE_PAY_PART_INTENT".equals(realOrderStatus) ||
                "PRE_PAY_AUTO_SHOW_INTENT".equals(realOrderStatus) ||
                "COMPLETE_INTENT".equals(realOrderStatus);
    }

    /**
     * Call only with a non-null status, since it calls `equals` on the argument; `setData` only
     * calls it after an empty check. The list differs from `isNormalStatus`: it also excludes
     * PAID_INTENT and PRE_LOCK but lets PRE_PAY_PART_INTENT through.
     */
    private boolean isManualVisibleStatus(String realOrderStatus) {
        return !(realOrderStatus.equals("PRE_PAY_INTENT") ||
                realOrderStatus.equals("PAID_INTENT") ||
                realOrderStatus.equals("PRE_LOCK") ||
                realOrderStatus.equals("PRE_REFUND") ||
                realOrderStatus.equals("PRE_REFUND_AUDIT") ||
                realOrderStatus.equals("REFUNDED") ||
                realOrderStatus.equals("CANCELED") ||
                realOrderStatus.equals("PRE_PAY_EARNEST") ||
                realOrderStatus.equals("PAY_EARNEST") ||
                realOrderStatus.equals("PRE_PAY_AUTO_SHOW_INTENT") ||
                realOrderStatus.equals("COMPLETE_INTENT"));
    }

    /**
     * Runs for a banner item click and follows the same path as `handleUpdateClick`, except that
     * it makes no `fedTrackViewOnClick` call. Nothing happens unless the update row is visible, so
     * a read-only order ignores the click.
     */
    private void handleUpdate(DescribeWidgetBean orderItemInfo, String realOrderStatus) {
        if (mLlUpdate.getVisibility() == VISIBLE) {
            // A UI type of -1 records one click event; any other type, including the -2 set from
            // an `OrderV2Bean`, records the change-config event.
            if (orderItemInfo.getmUiType() == -1) {
                Tracker.getInstance().trackClick("lxzz_51000002_Content_Click_Changesetting");
            } else {
                Tracker.getInstance().trackClick("lxzz_40000006_Content_Click_changeconf");
            }
            if (null != onClickItemListener) {
                onClickItemListener.onClick(true);
            }
        }
    }

    private void handleUpdateClick(DescribeWidgetBean orderItemInfo, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (mLlUpdate.getVisibility() == VISIBLE) {
            if (orderItemInfo.getmUiType() == -1) {
                Tracker.getInstance().trackClick("lxzz_51000002_Content_Click_Changesetting");
            } else {
                Tracker.getInstance().trackClick("lxzz_40000006_Content_Click_changeconf");
            }
            if (null != onClickItemListener) {
                onClickItemListener.onClick(true);
            }
        }
    }

    /**
     * Bound to the see-car-config text. When there is no network it shows a toast and returns, so
     * neither the listener nor the tracking event fires.
     */
    private void handleCommentClick(DescribeWidgetBean orderItemInfo, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!NetworkUtils.isAvailable(getContext())) {
            ToastUtils.show(getResources().getString(R.string.net_error_tip));
            return;
        }
        if (null != onClickItemListener) {
            onClickItemListener.onCommentClick();
        }
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("product_id", orderItemInfo.getProductId());
        attrs.put("name", orderItemInfo.getProductName());
        Tracker.getInstance().trackEvent("c_default_8UTl4Ow5r8", attrs);
    }

    private void handleShareClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (null != onClickItemListener) {
            onClickItemListener.onShareClick();
        }
    }

    private void showShareAndConfig() {
        ViewUtils.setViewVisibility(mLlShare, VISIBLE);
        ViewUtils.setViewVisibility(mTvSeeCarConfig, VISIBLE);
        ViewUtils.setViewVisibility(mTvShare, VISIBLE);
    }

    /**
     * Also makes the share row visible. So for PRE_PAY_PART_INTENT with the manual flag on,
     * `hideShare` runs first and this call then shows the row again.
     */
    private void showConfigAndPlaceholder() {
        ViewUtils.setViewVisibility(mLlShare, VISIBLE);
        ViewUtils.setViewVisibility(mTvSeeCarConfig, VISIBLE);
        ViewUtils.setViewVisibility(v_placeholder, VISIBLE);
    }

    private void showShareOnly() {
        ViewUtils.setViewVisibility(mLlShare, VISIBLE);
        ViewUtils.setViewVisibility(mTvShare, VISIBLE);
    }

    /**
     * The `orderbgColor` attribute picks the background of the whole-card click area; if it is
     * missing, or there are no attrs, `shap_order_white_search` is used.
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.orderWidget, 0, 0);
        try {
            int drawable =
                    typedArray.getResourceId(R.styleable.orderWidget_orderbgColor,
                            R.drawable.shap_order_white_search
                    );

            // Must inflate and attach the layout before `ButterKnife.bind`, and bind before the
            // background is set, because the bound fields stay null until then.
            LayoutInflater.from(context).inflate(R.layout.item_buy_car_describ_info, this, true);
            ButterKnife.bind(this);
            mLlTotalComment.setBackground(getResources().getDrawable(drawable));
        } finally {
            // Recycled in `finally` so the `TypedArray` is released even if inflating or binding
            // throws.
            typedArray.recycle();
        }
    }

    public void hideShare() {
        ViewUtils.setViewVisibility(mLlShare, GONE);
    }

    /**
     * Can be called again for the same card; views are set to visible or gone on each call and the
     * handlers are rebound, so earlier data does not leak into clicks.
     */
    @SuppressLint("SetTextI18n")
    public void setData(DescribeWidgetBean orderItemInfo) {

        // Only the banner's visibility depends on the image list; the images are still handed to
        // the banner when the list is empty.
        if (CollectionUtils.isListEmpty(orderItemInfo.getImgs())) {
            ViewUtils.setViewVisibility(mVpWhellHub, GONE);
        } else {
            ViewUtils.setViewVisibility(mVpWhellHub, VISIBLE);
        }

        if (!bannerInitialized) {
            mVpWhellHub.setLayout(R.layout.view_affirm_banner);
            bannerInitialized = true;
            mVpWhellHub.setImags(orderItemInfo.getImgs());
        } else {
            mVpWhellHub.updateImages(orderItemInfo.getImgs());
        }
        // A UI type of -1 sets banner type 3, and every other UI type sets type 4.
        if (orderItemInfo.getmUiType() == -1) {
            mVpWhellHub.setCurrentType(3);
        } else {
            mVpWhellHub.setCurrentType(4);
        }

        mLayoutConfigTest.setConfigText(orderItemInfo.getConfig());
        ViewUtils.setViewVisibility(mLlShare, GONE);
        // UI type 15 hides the update root; other types leave its visibility unchanged from the
        // layout or an earlier call.
        if (orderItemInfo.getmUiType() == 15) {
            ViewUtils.setViewVisibility(mLlUpdateRoot, GONE);
        }
        String realOrderStatus = orderItemInfo.getOrderStatus();
        // An empty status skips every share and config rule, so the share row stays hidden by the
        // line above and the config entry keeps its earlier visibility.
        if (!StringUtils.isEmpty(realOrderStatus)) {
            if (isNormalStatus(realOrderStatus)) {
                hideShare();
            } else {
                showShareOnly();
            }

            // The config entry shows only when the mall config exists, its vehicle manual flag
            // equals 1, and the status is allowed. For example, PAID_INTENT hides the config
            // entry, while a status in neither list shows both share and config.
            ChjMallConfigBean chjMallConfigBean = ChjConfigHelper.getInstance().getChjMallConfigBean();
            if (chjMallConfigBean != null) {
                if (1 == chjMallConfigBean.getShowVehicleManual()) {
                    if (isManualVisibleStatus(realOrderStatus)) {
                        showConfigAndPlaceholder();
                    } else {
                        hideCarConfigEntry();
                    }
                } else {
                    hideCarConfigEntry();
                }
            } else {
                hideCarConfigEntry();
            }
        }

        if (TextUtils.isEmpty(orderItemInfo.getConfig())) {
            ViewUtils.setViewVisibility(mLlConfig, GONE);
        } else {
            ViewUtils.setViewVisibility(mLlConfig, VISIBLE);
        }

        if (orderItemInfo.isEdit()) {
            ViewUtils.setViewVisibility(mLlUpdate, VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mLlUpdate, GONE);
        }
        mTvProductName.setText(orderItemInfo.getProductName());

        // An empty number clears the text so a number from an earlier call is not left on screen.
        // The number "123" is shown as "No.123".
        if (!StringUtils.isEmpty(orderItemInfo.getProductNum())) {
            mTvProductNum.setText("No." + orderItemInfo.getProductNum());
        } else {
            mTvProductNum.setText("");
        }

        // The handlers capture this call's bean; the standard `setOnClickListener` replaces the
        // previous handler, so clicks use the latest data.
        mVpWhellHub.setOnClickItemClickListener(item -> handleUpdate(orderItemInfo, item));
        mLlTotalComment.setOnClickListener(view -> handleUpdateClick(orderItemInfo, view));
        mTvShare.setOnClickListener(view -> handleShareClick(view));
        mTvSeeCarConfig.setOnClickListener(view -> handleCommentClick(orderItemInfo, view));

        // Runs after the `isEdit` branch, so page 14 shows the update row even when editing is
        // off.
        if (orderItemInfo.getPage() == 14) {
            ViewUtils.setViewVisibility(mLlUpdate, VISIBLE);

        }

    }

    public void setOnClickItemClickListener(OnClickItemListener onClickItemClickListener) {
        this.onClickItemListener = onClickItemClickListener;
    }

    /**
     * Maps an order into a `DescribeWidgetBean` and shows it. The order needs a non-empty product
     * list and a non-null order object. A null first product or reservation gives an empty name or
     * number.
     */
    public void setData(OrderV2Bean orderDataBean) {
        ProductBean bodyBean = orderDataBean.getProducts().get(0);
        String product_name = "";
        if (null != bodyBean) {
            product_name = bodyBean.getName();
        }
        String number = "";
        OrderV2Bean.ReserveBean reserveBean = orderDataBean.getReserve();
        if (null != reserveBean) {
            number = reserveBean.getNumber();
        }
        DescribeWidgetBean describeWidgetBean = new DescribeWidgetBean();
        describeWidgetBean.setProductName(product_name);
        describeWidgetBean.setProductNum(number);
        // Editing is on only when the order carries the MODIFY_VEHICLE operation, which makes the
        // update row and its clicks active.
        boolean modify = PriceFormatter.hasOperation(orderDataBean, "MODIFY_VEHICLE");
        describeWidgetBean.setEdit(modify);
        describeWidgetBean.setLock(PriceFormatter.isLocked(orderDataBean));
        describeWidgetBean.setConfig(buildPriceText(orderDataBean));
        describeWidgetBean.setImgs(PriceFormatter.getImages(orderDataBean));
        describeWidgetBean.setmUiType(-2);
        describeWidgetBean.setOrderStatus(orderDataBean.getOrder().getStatus());
        describeWidgetBean.setProductId(orderDataBean.getProductId());
        setData(describeWidgetBean);
    }

    /**
     * Both click paths in this card pass true to `onClick`.
     */
    public interface OnClickItemListener {
        void onCommentClick();

        void onShareClick();

        void onClick(boolean isRightConfigIcon);
    }
}
