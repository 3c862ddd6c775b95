/*
 * Renders one service-order card from an OrderV2Bean: a product list, the creation time or a
 * countdown, the status, a package summary, the total price and a pay row. bindData is the entry
 * point. It converts the bean with PriceFormatter.toOrderBean, fills the product adapter and the
 * header fields, then calls updateSubmitButton, updateStatus, updatePackageInfo,
 * updateTimeVisibility and updateCountdown in that order. The running timer is kept in the public
 * countDownTimer field and is also put into a SparseArray supplied by the caller, so it can be
 * reached outside the widget. initView must run first, because every other method writes to the
 * views it binds.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ColorUtils;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.base.utils.ShapeDrawables;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.adapter.OrderServiceListDelegate;
import com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view.CommodityListAdapter;
import com.velveria.oc.m01.view.gui.mall.order.invented.view.GiftView;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;

import java.util.Arrays;
import java.util.List;

/**
 * 服务订单列表信息
 */
public class OrderServiceListInfoWidget extends RelativeLayout {
    @BindView(R.id.rv_info)
    RecyclerView mRvInfo;

    @BindView(R.id.ll_total_comment)
    LinearLayout mLlTotalComment;

    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Public field; updateSubmitButton shows or hides it through its parent mRlSubmit and sets its
     * text.
     */
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;

    @BindView(R.id.rl_submit)
    RelativeLayout mRlSubmit;

    /**
     * Holds the countdown digits; updateTimeVisibility shows it in place of mTvTime whenever the
     * order has CountdownInfo.
     */
    @BindView(R.id.ll_count_down)
    LinearLayout mLlCountDown;

    @BindView(R.id.tv_suffix)
    TextView mTvSuffix;

    @BindView(R.id.tv_time_count_time)
    TextView mTvTimeCountTime;

    @BindView(R.id.tv_time_count_minute)
    TextView mTvTimeCountMinute;

    @BindView(R.id.tv_time_count_second)
    TextView mTvTimeCountSecond;

    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;

    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;

    @BindView(R.id.gift_view)
    GiftView mGiftView;

    /**
     * setGiftSpaceShow always hides or shows this together with ll_pay.
     */
    @BindView(R.id.gift_space)
    View gift_space;

    @BindView(R.id.tv_order_package_title)
    TextView mTvPackage;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    /**
     * Holds the timer for the current binding; updateCountdown cancels it and replaces it on every
     * call that reaches the timer step.
     */
    public CountDownTimer countDownTimer;
    private OrderServiceListDelegate.OnAdapterRootItemClickListener itemClickListener;
    /**
     * Created once in initView and reused for every binding, so each bindData replaces its data
     * instead of building a new adapter.
     */
    private CommodityListAdapter commodityAdapter;

    public OrderServiceListInfoWidget(Context context) {
        super(context);
        initView(context);
    }

    public OrderServiceListInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderServiceListInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_order_service_list, this, true);
        ButterKnife.bind(this);

        commodityAdapter = new CommodityListAdapter();

        mRvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvInfo.setAdapter(commodityAdapter);
    }

    /**
     * Remaining time is expirationTime minus the device clock. For example, an expiration of
     * 1,000,000 with now at 940,000 gives 60,000 ms, or sixty ticks at the 1000 ms interval below.
     * If the order has no TimerItem or no CountdownInfo, the method returns before anything else,
     * so a timer from an earlier binding is not cancelled on those paths.
     */
    public void updateCountdown(OrderV2Bean orderV2Bean, SparseArray<CountDownTimer> countDownTimerSparseArray) {
        OrderV2Bean.TimerItem timerItem = orderV2Bean.getTimerItem();

        if (timerItem == null) {
            return;
        }

        long countdown = timerItem.expirationTime - System.currentTimeMillis();

        OrderV2Bean.CountdownInfo countdownInfo = orderV2Bean.getCountdownInfo();

        if (countdownInfo == null) {
            return;
        }

        String suffix = countdownInfo.getSuffix();
        // An empty prefix or suffix leaves the text the view already holds, which may come from an
        // earlier binding of a reused card.
        if (!StringUtils.isEmpty(suffix)) {
            mTvSuffix.setText(suffix);
        }

        String prefix = countdownInfo.getPrefix();
        if (!StringUtils.isEmpty(prefix)) {
            mTvPrefix.setText(prefix);
        }

        // Cancelling before creating a new timer keeps two timers from writing into the same digit
        // views when the card is rebound.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        // Gives the minute and second digits rounded red backgrounds with a 2 dp corner radius.
        mTvTimeCountMinute.setBackground(ShapeDrawables.createRoundRect(DensityUtils3.dpToPx(2.0F), ColorUtils.getColor(getContext(), R.color.red_f54)));
        mTvTimeCountSecond.setBackground(ShapeDrawables.createRoundRect(DensityUtils3.dpToPx(2.0F), ColorUtils.getColor(getContext(), R.color.red_f54)));

        // Zero or negative remaining time counts as expired: the digits show 00 and no timer is
        // started.
        if (countdown > 0) {
            this.countDownTimer = new OrderCountdownTimer(this, countdown, 1000,orderV2Bean);
            this.countDownTimer.start();
            // The key is the identity hash of the time TextView (View does not override hashCode),
            // so rebinding the same widget overwrites its own entry instead of adding another.
            countDownTimerSparseArray.put(mTvTimeCountTime.hashCode(), this.countDownTimer);
        } else {
            mTvTimeCountMinute.setText("00");
            mTvTimeCountSecond.setText("00");
            mTvTimeCountTime.setText("00:00");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void bindData(OrderV2Bean orderV2Bean,
                         SparseArray<CountDownTimer> countDownTimerSparseArray,
                         OrderServiceListDelegate.OnAdapterRootItemClickListener onAdapterRootItemClickListener) {
        this.itemClickListener = onAdapterRootItemClickListener;
        OrderBean mOrderBean = PriceFormatter.toOrderBean(orderV2Bean);
        // A null or empty product list skips both the adapter and the gift view, so they keep
        // their earlier contents.
        if (!CollectionUtils.isListEmpty(orderV2Bean.getProducts())) {
            commodityAdapter.setData(orderV2Bean.getProducts());
            commodityAdapter.notifyDataSetChanged();
            mGiftView.setOrderListData(orderV2Bean);
        }
        // The price stays empty when toOrderBean returns null, and it is still passed to
        // formatPrice below.
        String price = "";
        if (mOrderBean != null) {
            String createdAt = mOrderBean.getCreatedAt();
            if (StringUtils.isEmpty(createdAt)) {
                mTvTime.setText("");
            } else {
                mTvTime.setText(PriceFormatter.formatTime(createdAt));
            }
            String statusName = mOrderBean.getStatusName();
            if (StringUtils.isEmpty(statusName)) {
                mTvStatus.setText("");
            } else {
                mTvStatus.setText(statusName);
            }
            price = String.valueOf(mOrderBean.getAmount());
            // Every product row click opens the detail page for this order's salesOrderId.
            commodityAdapter.setOnAdapterItemClickListener(position -> openOrderDetail(mOrderBean, position));
            String[] res = mOrderBean.getTag();
            // A VERSATILE_GIFT_BOX tag hides the total price (8, View.GONE) and the pay row. Any
            // other tag, or no tags at all, shows them (0, View.VISIBLE).
            if(StringUtils.isNotEmpty(res)){
                List<String> target = Arrays.asList(res);
                if (target.contains("VERSATILE_GIFT_BOX")) {
                    System.out.println("数组包含目标值");
                    ViewUtils.setViewVisibility(mTvAllPrice, 8);
                    setGiftSpaceShow(true);
                } else {
                    System.out.println("数组不包含目标值");
                    ViewUtils.setViewVisibility(mTvAllPrice, 0);
                    setGiftSpaceShow(false);
                }
            }else {
                ViewUtils.setViewVisibility(mTvAllPrice, 0);
                setGiftSpaceShow(false);
            }
        }

        // Runs after the tag branch, so the price text is set even when the price view is hidden.
        mTvAllPrice.setText(PriceFormatter.formatPrice(price));
        // Order matters here. updateStatus overrides the status text set above and also sets its
        // visibility and color. updateTimeVisibility chooses between the time and the countdown
        // box before updateCountdown fills the digits.
        updateSubmitButton(orderV2Bean);
        updateStatus(orderV2Bean);
        updatePackageInfo(orderV2Bean);
        updateTimeVisibility(orderV2Bean);
        updateCountdown(orderV2Bean, countDownTimerSparseArray);
    }

    public void setGiftSpaceShow(boolean isGift) {
        if (isGift) {
            ViewUtils.setViewVisibility(ll_pay, GONE);
            ViewUtils.setViewVisibility(gift_space, GONE);
        } else {
            ViewUtils.setViewVisibility(ll_pay, VISIBLE);
            ViewUtils.setViewVisibility(gift_space, VISIBLE);
        }
    }

    /**
     * Shows the submit row only when the order offers the PAY operation, using the localized pay
     * label from the application resources. With no operations, or no PAY among them, commitText
     * stays empty and the row is GONE.
     */
    private void updateSubmitButton(OrderV2Bean orderV2Bean) {
        if (orderV2Bean == null) {
            return;
        }

        String commitText = "";
        if (orderV2Bean.getOperation() != null) {
            //支付
            if(PriceFormatter.hasOperation(orderV2Bean, "PAY")){
                commitText = M01Application.getInstance().getResources().getString(R.string.order_list_order_statue_pay);
            }
        }

        if (StringUtils.isEmpty(commitText)) {
            ViewUtils.setViewVisibility(mRlSubmit, 8);
        } else {
            ViewUtils.setViewVisibility(mRlSubmit, 0);
            mTvCommit.setText(commitText);
        }
    }

    /**
     * An empty status name hides the status view. Otherwise cancel, refund and fill-account
     * statuses get color W3 and every other status gets black_2f.
     */
    public void updateStatus(OrderV2Bean orderV2Bean) {
        if (orderV2Bean == null) {
            return;
        }

        OrderBean mOrderBean = PriceFormatter.toOrderBean(orderV2Bean);
        if (mOrderBean == null) {
            return;
        }

        String statusName = mOrderBean.getStatusName();

        if (StringUtils.isEmpty(statusName)) {
            ViewUtils.setViewVisibility(mTvStatus, 8);
        } else {
            ViewUtils.setViewVisibility(mTvStatus, 0);
            mTvStatus.setText(statusName);
            if (isCancelOrRefundStatus(mOrderBean.getStatus())) {
                mTvStatus.setTextColor(ColorUtils.getColor(getContext(), R.color.W3));
            } else {
                mTvStatus.setTextColor(ColorUtils.getColor(getContext(), R.color.black_2f));
            }
        }
    }

    /**
     * Returns true only for the exact codes CANCELED, PRE_REFUND_AUDIT, PRE_REFUND, REFUNDED and
     * PRE_FILL_ACCOUNT. A null status gives false because each literal calls equals.
     */
    private boolean isCancelOrRefundStatus(String currentStatus) {
        if("CANCELED".equals(currentStatus)){
            return true;
        } else if ("PRE_REFUND_AUDIT".equals(currentStatus)){
            return true;
        } else if ("PRE_REFUND".equals(currentStatus)){
            return true;
        } else if ("REFUNDED".equals(currentStatus)){
            return true;
        } else return "PRE_FILL_ACCOUNT".equals(currentStatus);
    }

    /**
     * Counts quantities, not rows: products with quantities 2 and 3 show "5件商品", and with two
     * packet orders the text becomes "共2个包裹, 5件商品". An empty product list hides the label instead.
     */
    private void updatePackageInfo(OrderV2Bean orderV2Bean) {
        List<ProductBean> productBeanList = orderV2Bean.getProducts();
        if (CollectionUtils.isListEmpty(productBeanList)) {
            ViewUtils.setViewVisibility(mTvPackage, 8);
            return;
        }
        ViewUtils.setViewVisibility(mTvPackage, 0);
        int productCount = 0;
        for (int i = 0; i < productBeanList.size(); i++) {
            ProductBean mProductBean = productBeanList.get(i);
            productCount = productCount + mProductBean.getQuantity();
        }

        List<OrderV2Bean.PacketOrderBean> packetOrderBeanList = orderV2Bean.getPacketOrders();
        if (CollectionUtils.isListEmpty(packetOrderBeanList)) {
            mTvPackage.setText(productCount + "件商品");
        } else {
            int packageCount = packetOrderBeanList.size();
            mTvPackage.setText("共" + packageCount + "个包裹, " + productCount + "件商品");
        }
    }

    private static void openOrderDetail(OrderBean orderBean, int status) {
        PriceFormatter.openOrderDetail(orderBean.getSalesOrderId());
    }

    /**
     * Only CountdownInfo decides: when present, the countdown box shows and the creation time
     * hides; when absent, the reverse. TimerItem plays no part.
     */
    public void updateTimeVisibility(OrderV2Bean orderV2Bean) {
        if(orderV2Bean.getCountdownInfo() == null){
            ViewUtils.setViewVisibility(mTvTime, 0);
            ViewUtils.setViewVisibility(mLlCountDown, 8);
        }else {
            ViewUtils.setViewVisibility(mTvTime, 8);
            ViewUtils.setViewVisibility(mLlCountDown, 0);
        }
    }

}
