/*
 * Shows one car order as a card and turns its taps into navigation, tracking and listener calls.
 * initView inflates the layout, binds the annotated views and creates an OrderCardPresenter that
 * takes this widget as its OrderCardView. The host passes the order in through setVehicleInfo. The
 * presenter then drives the card through the view callbacks: status, prices, pay button,
 * counselor, guide and delivery tip. Click handlers read the orderBean and salesOrderId that
 * setVehicleInfo stores. Host-level actions such as calls, chat, loans, order switching and
 * refresh go to the OrderCardListener. The charge, insurance and NOA rows share a divider and a
 * helper container, and each setter recomputes their visibility from whichever rows are showing at
 * that moment.
 */
package com.velveria.oc.m01.view.gui.car.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.base.widget.AlertDialogBuilder;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.jalsania.user.entity.requestbody.ServicePortalReq;
import com.velveria.mall.entity.responsebody.ButtonListBean;
import com.velveria.mall.entity.responsebody.OneCardNoaInfoBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.PointerBean;
import com.velveria.mall.entity.responsebody.ProcessesBean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.mall.entity.responsebody.QueryInsuranceEnterRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.vehicle.view.home.widget.selectcar.VehicleSelectDialogFragment2;
import com.velveria.oc.m01.view.H5Navigator;
import com.velveria.oc.m01.view.gui.car.order.presenter.OrderCardContract.OrderCardListener;
import com.velveria.oc.m01.view.gui.car.order.presenter.OrderCardContract.OrderCardView;
import com.velveria.oc.m01.view.gui.car.order.presenter.OrderCardPresenter;
import com.velveria.oc.m01.view.gui.car.pay.bean.PayParams;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.view.gui.mall.middleware.view.MiddleWareActivity;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.velveria.oc.m01.view.widget.AmDialog;
import com.velveria.oc.m01.web.WebLauncher;
import com.prilania.android.tracker.Tracker;
import com.prilania.android.tracker.bean.TrackerModel;

import image.ImageOptions;
import navigation.OrderCancelHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCardWidget extends LinearLayout implements OrderCardView {

    @BindView(R.id.buy_car_guide_widget)
    BuyCarGuideWidget mBuyCarGuideWidget;

    @BindView(R.id.fl_order)
    RelativeLayout mFlOrder;

    @BindView(R.id.iv_counselor_head)
    UniversalView mIvCounselorHead;

    @BindView(R.id.iv_order_car)
    ImageView mIvOrderCar;

    @BindView(R.id.iv_select)
    public ImageView mIvSelect;

    @BindView(R.id.layout_color)
    public LinearLayout mLayoutColor;

    @BindView(R.id.layout_config_action)
    LinearLayout mLayoutConfigAction;

    @BindView(R.id.layout_delivery_instruction)
    LinearLayout mLayoutDeliveryInstruction;

    @BindView(R.id.layout_delivery_tip)
    ConstraintLayout mLayoutDeliveryTip;

    @BindView(R.id.layout_helper)
    LinearLayout mLayoutHelper;

    @BindView(R.id.ll_intention_price)
    LinearLayout mLayoutIntentionPrice;

    @BindView(R.id.ll_price)
    LinearLayout mLayoutPrice;

    @BindView(R.id.ll_counselor)
    LinearLayout mLlCounselor;

    @BindView(R.id.ll_insurance)
    LinearLayout mLlInsurance;

    @BindView(R.id.ll_line)
    View mLlLine;

    @BindView(R.id.noa_layout)
    LinearLayout mLlNoa;
    @BindView(R.id.layout_charge)
    LinearLayout mLlcharge;

    @BindView(R.id.rl_delivery)
    RelativeLayout mRlDelivery;

    @BindView(R.id.rl_info)
    FrameLayout mRlInfo;

    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;

    @BindView(R.id.tv_charge_sub_title)
    TextView mTvChargeSubTitle;

    @BindView(R.id.tv_charge_title)
    TextView mTvChargeTitle;

    @BindView(R.id.tv_click_type)
    TextView mTvClickType;

    @BindView(R.id.tv_cline)
    TextView mTvCline;

    @BindView(R.id.tv_counselor_info)
    TextView mTvCounselorInfo;

    @BindView(R.id.tv_counselor_name)
    TextView mTvCounselorName;

    @BindView(R.id.tv_intent_price_desc)
    TextView mTvIntentPriceDesc;
    @BindView(R.id.tv_intention_price)
    TextView mTvIntentionPrice;
    @BindView(R.id.noa_sub_title)
    TextView mTvNoaSubTitle;
    @BindView(R.id.noa_title)
    TextView mTvNoaTitle;

    @BindView(R.id.order_name)
    public TextView mTvOrderName;

    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_bottom_pay)
    TextView mTvPay;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_reservation)
    TextView mTvReservation;
    @BindView(R.id.tv_share)
    TextView mTvShare;

    @BindView(R.id.tv_type)
    AutoCompleteTextView mTvType;

    @BindView(R.id.tv_update)
    TextView mTvUpdate;

    @BindView(R.id.view_delivery_instruction)
    TextView mViewDeliveryInstruction;

    @BindView(R.id.view_delivery_tip)
    TextView mViewDeliveryTip;

    @BindView(R.id.view_negative)
    TextView mViewNegative;

    @BindView(R.id.view_order_detail)
    TextView mViewOrderDetail;

    @BindView(R.id.llProductPrice)
    LinearLayout mllProductPrice;


    @BindView(R.id.rl_success)
    LinearLayout rlSuccess;
    /**
     * Id used for chat, detail, the order picker and matching in selectVehicle. setVehicleInfo
     * assigns it from the presenter's latest-order id when isLatest is true, otherwise from its
     * sales-order id.
     */
    private String salesOrderId;
    private Context context;
    /**
     * True when only one order exists, either from selectVehicle seeing at most one vehicle or
     * from setIsOneOrder. It hides the dropdown arrow and makes goLayoutClick return early.
     */
    private boolean isOneOrder;
    /**
     * Number dialed by the counselor call button. It is stored by setCounselorInfo and stays null
     * until that runs.
     */
    private String counselorPhone;
    /**
     * After-sales number from setServicePhone. When it is empty, goPhone dials the configured
     * contact number instead.
     */
    private String servicePhone;
    private OrderCardListener listener;
    private OrderCardPresenter presenter;
    private Fragment fragment;
    private OrderV2Bean orderBean;
    /**
     * Created lazily by openOrderDetail or onClick and then reused for later taps on this card.
     */
    private OrderCancelHelper orderTracker;

    /**
     * Usable card width: screen width minus 40 dp, computed once in initView. For example, on a
     * 1080 px screen where 40 dp is 120 px, the value is 960 px. setCarInfoText compares text
     * widths against it.
     */
    private int cardWidth;
    /**
     * Whether the card shows the latest (intention) order rather than a regular sales order. It
     * changes tracking events, the price layout and which detail and progress pages open.
     */
    public boolean isLatest;

    /**
     * Every constructor stores the context and runs initView, so the bound views and the presenter
     * exist whichever constructor the inflater or the caller uses.
     */
    public OrderCardWidget(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OrderCardWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OrderCardWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /*
     * 发送订单ID去获取售后门户信息
     * */
    private void requestServicePortal(OrderV2Bean vehiclesBean) {
        // Only the first product supplies the model and series ids. With a null-free but empty
        // product list, no request is sent at all.
        List<ProductBean> products = vehiclesBean.getProducts();
        if (!CollectionUtils.isListEmpty(products)) {
            ProductBean productBean = products.get(0);
            String modelId = productBean.getModelId();
            String seriesId = productBean.getSeriesId();
            String orderId = vehiclesBean.getOrderId();

            ServicePortalReq.CrmServicePortalItem item = new ServicePortalReq
                    .CrmServicePortalItem();
            item.setProductIds(modelId);
            item.setPortalId("9");
            item.setVehicleSeriesId(seriesId);
            item.setOrderIds(orderId);
            ServicePortalReq servicePortalReq = new ServicePortalReq(item);
            // The request bundles the model id, series id and order id of this order. The
            // presenter performs the query.
            presenter.queryServicePortal(servicePortalReq);

        }
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetail() {
        // Created on first use and kept, so repeated detail taps share one helper.
        if (orderTracker == null) {
            orderTracker = new OrderCancelHelper();
        }
        // The latest-order page is used only for a latest order that has at least one product.
        // Every other case opens the detail by salesOrderId, which for a latest order already
        // holds the presenter's latest-order id.
        if (isLatest && orderBean != null && orderBean.getProducts() != null && !orderBean
                .getProducts().isEmpty()) {
            orderTracker.openLatestOrderDetail();
        } else {
            orderTracker.openOrderDetail(salesOrderId);
        }
    }

    private void initView() {
        // The card itself is the parent, so the layout's children attach straight to this
        // LinearLayout. ButterKnife.bind has to run after this, because the @BindView fields are
        // looked up among those inflated views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_card, this);
        ButterKnife.bind(this);
        // Measured from the application context, not the view, so the value does not depend on
        // this view having been laid out.
        cardWidth = DensityUtils.getScreenWidth(M01Application.getInstance()) - DensityUtils.dp2px(M01Application
                .getInstance(), 40);
        // One presenter per widget. It calls back into this view for every display update.
        presenter = new OrderCardPresenter(this);
    }

    /**
     * Back button of the pay-wait dialog: closes it without starting payment.
     */
    private static void dismissDialog(AmDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Confirm button of the pay-wait dialog: opens the pay page for the stored orderBean, then
     * closes the dialog.
     */
    private void onConfirmPay(final AmDialog dialog, View view) {
        PayLauncher.openPayPage(getContext(), false, orderBean);
        dialog.dismiss();
    }

    /**
     * orderId here is the process name that setBuyCarGuide received. The guide's current step
     * index is passed as a string, so index 2 becomes "2", and the page can open at that step.
     */
    private void onGuideClick(String orderId, View v) {
        new OrderCancelHelper().openGuide(orderId, "CarPurchaseGuideView", mBuyCarGuideWidget
                .getCurrentIndex() + "");
        Map<String, Object> override_data = new HashMap<>();
        Tracker.getInstance().trackEvent("click_Q5x79Uqm3n", override_data);


    }

    /**
     * Taps on a button marked not clickable do nothing, and nothing is tracked for them either.
     */
    private void onChargeClick(ButtonListBean buttonBean, View v) {
        if (buttonBean.isClickable()) {
            H5Navigator h5Navigator = new H5Navigator(context);
            h5Navigator.open(buttonBean.getUrl());
            Tracker.getInstance().trackClick("click_42dP356T2q");

        }
    }

    /**
     * An empty or null URL makes the tap a no-op, so a delivery-instruction row without a link
     * does not open a blank page.
     */
    private static void openDeliveryInstruction(String url, View v) {
        if (TextUtils.isEmpty(url)) return;
        WebLauncher.getInstance().setUrl(url).launch();
    }

    /**
     * The order status is added to the tracking data only when both the order and its inner order
     * object exist. The insurance page opens either way; setInsuranceInfo installs this handler
     * only when insuredUrl is non-empty.
     */
    private void openInsurance(QueryInsuranceEnterRes insuranceInfo, View v) {

        Map<String, Object> override_data = new HashMap<>();
        if (orderBean != null && orderBean.getOrder() != null) {
            override_data.put("order_status", orderBean.getOrder().getStatus());
        }
        Tracker.getInstance().trackEvent("click_r6y7513488", override_data);

        WebLauncher.getInstance().setUrl(insuranceInfo.insuredUrl).launch();
    }

    /**
     * Like openDeliveryInstruction, a missing URL turns the tap into a no-op.
     */
    private static void openNoaUrl(OneCardNoaInfoBean noaInfo, View v) {
        if (TextUtils.isEmpty(noaInfo.getUrl())) return;
        WebLauncher.getInstance().setUrl(noaInfo.getUrl()).launch();

    }

    /**
     * Decides whether the config action block fits beside the car text on the last line. The text
     * is measured with a limit of cardWidth. If action width plus text width is at most cardWidth,
     * the block sits at bottom end on the same line. Otherwise a newline is appended, giving the
     * text an extra empty line, and the block moves to bottom start under it. For example, with
     * cardWidth 960, an action block 200 wide and text 700 wide, 900 ≤ 960 fits; text 800 wide
     * gives 1000 and wraps. Empty text leaves the previous text and gravity unchanged.
     */
    private void setCarInfoText(final String text) {

        if (!TextUtils.isEmpty(text) && text != null) {
            int width = (int) PriceFormatter.measureTextWidth(text, mTvCarInfo.getPaint(),
                    cardWidth);
            if (mLayoutConfigAction.getWidth() + width <= cardWidth) {
                mTvCarInfo.setText(text);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                        mLayoutConfigAction.getLayoutParams();
                params.gravity = Gravity.BOTTOM | Gravity.END;
                mLayoutConfigAction.setLayoutParams(params);
            } else {
                mTvCarInfo.setText(String.format("%s\n", text));
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                        mLayoutConfigAction.getLayoutParams();
                params.gravity = Gravity.BOTTOM | Gravity.START;
                mLayoutConfigAction.setLayoutParams(params);
            }


        }
    }

    /**
     * Only the first process and its first button are shown. With no processes, the charge row,
     * the insurance row and the divider are all hidden.
     */
    private void setCharge(OrderV2Bean orderBean) {
        if (CollectionUtils.isListEmpty(orderBean.getProcesses())) {
            mLlcharge.setVisibility(GONE);
            mLlLine.setVisibility(GONE);
            mLlInsurance.setVisibility(GONE);
            mLlLine.setVisibility(GONE);
        } else {
            mLlcharge.setVisibility(VISIBLE);
            ProcessesBean processBean = orderBean.getProcesses().get(0);
            // An empty process name keeps whatever title the layout or an earlier call put there.
            // The subtitle below follows the same rule.
            if (!TextUtils.isEmpty(processBean.getName())) {
                mTvChargeTitle.setText(processBean.getName());
            }
            List<ButtonListBean> buttonList = processBean.getButtonList();
            if (!CollectionUtils.isListEmpty(buttonList)) {
                ButtonListBean buttonListBean = buttonList.get(0);
                if (!TextUtils.isEmpty(buttonListBean.getShow())) {
                    mTvChargeSubTitle.setText(buttonListBean.getShow());
                }
                // The row's click handler is only replaced when the process has buttons.
                mLlcharge.setOnClickListener((view) -> {
                    onChargeClick(buttonListBean, view);
                });
            }

            // The divider shows only when insurance is also visible. setInsuranceInfo does the
            // mirror check against the charge row, so whichever of the two runs last decides the
            // divider.
            if (mLlInsurance.getVisibility() == VISIBLE) {
                mLlLine.setVisibility(VISIBLE);
            } else {
                mLlLine.setVisibility(GONE);
            }
        }
    }

    /**
     * Pay-wait dialog shown by showPayDialog when tips are present. The confirm label is the
     * wait-for-payment string and the body is the message. Confirm goes to the pay page; back only
     * closes.
     */
    public void showCancelDialog(String message) {
        final int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        final AmDialog dialog = new AmDialog(context, R.style.OrderDialog);
        dialog.setContentLayout(context, R.layout.cancel_dialog_layout, dialogWidth);
        TextView tv_jump_verify = dialog.findViewById(R.id.tv_jump_verify);
        tv_jump_verify.setText(getResources().getString(R.string.order_list_order_statue_wait_end_pay));
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(message);
        dialog.findViewById(R.id.tv_back).setOnClickListener((view) -> dismissDialog(dialog, view));
        tv_jump_verify.setOnClickListener((view) -> onConfirmPay(dialog, view));
        dialog.show();

    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does not
     * shift.
     */
    public void hideUpdateText() {
        if (mTvUpdate != null) {
            mTvUpdate.setVisibility(INVISIBLE);
        }
    }

    /**
     * A null bean is ignored and the card keeps its previous order. The presenter receives the
     * bean and the latest flag before the id is read, because the id it returns depends on both.
     * The dropdown arrow uses isOneOrder as left by the last selectVehicle or setIsOneOrder call.
     * After that, the charge row is rebuilt and the service-portal query is sent.
     */
    public void setVehicleInfo(final OrderV2Bean vehiclesBean, boolean isLatest) {
        if (vehiclesBean != null) {
            orderBean = vehiclesBean;
            mIvSelect.setVisibility(isOneOrder ? (GONE) : (VISIBLE));
            this.isLatest = isLatest;

            presenter.setOrderBean(vehiclesBean);
            presenter.setLatest(isLatest);
            if (this.isLatest) {
                salesOrderId = presenter.getLatestOrderId();
            } else {
                salesOrderId = presenter.getSalesOrderId();
            }
            setCharge(orderBean);
            //发送订单ID去获取售后门户信息
            requestServicePortal(vehiclesBean);
        }

    }

    /**
     * 如果支付中要弹框提醒
     */
    public void showPayDialog(String tips) {
        // Empty tips go straight to the pay page. Otherwise the user first sees the tips in
        // showCancelDialog and pays from its confirm button.
        if (StringUtils.isEmpty(tips)) {
            PayLauncher.openPayPage(getContext(), false, orderBean);
        } else {
            showCancelDialog(tips);
        }
    }

    /**
     * Returns the vehicle whose sales order id equals salesOrderId. When none matches, or
     * salesOrderId is empty, the loop runs to the end and returns the last vehicle. For example,
     * with ids [A, B, C], salesOrderId B returns B and salesOrderId Z returns C. An empty list
     * returns null, and so does a null list. More than one vehicle also shows the arrow and clears
     * isOneOrder.
     */
    public VehiclesBaseBean selectVehicle(List<VehiclesBaseBean> vehiclesBeanList) {
        if (mIvSelect == null) {
            return null;
        }
        if (vehiclesBeanList == null) {
            return null;
        }
        int count = vehiclesBeanList.size();
        if (count > 1) {
            mIvSelect.setVisibility(VISIBLE);
            isOneOrder = false;
        } else {
            isOneOrder = true;
            mIvSelect.setVisibility(GONE);
        }
        VehiclesBaseBean vehiclesBase = null;
        for (int i = 0; i < vehiclesBeanList.size(); i++) {
            vehiclesBase = vehiclesBeanList.get(i);
            if (!TextUtils.isEmpty(salesOrderId)) {
                if (salesOrderId.equals(vehiclesBase.getSalesOrderId())) {
                    break;
                }
            }
        }
        return vehiclesBase;
    }

    /**
     * The visibility state is applied even when pointerBean is null. Data and the click handler
     * are set only with a pointer. processNm is what onGuideClick passes on as the guide's order
     * id. The guide receives the fragment from setFragment, which is null unless the host set one.
     */
    @Override
    public void setBuyCarGuide(int state, final PointerBean pointerBean, String processNm) {
        mBuyCarGuideWidget.setVisibility(state);
        if (pointerBean != null) {
            mBuyCarGuideWidget.setData(fragment, pointerBean, processNm);
            mBuyCarGuideWidget.setOnClickListener((am) -> onGuideClick(processNm, am));

        }
    }

    /**
     * The URL is captured in the click handler, so an empty one yields a no-op tap.
     */
    @Override
    public void setDeliveryInstruction(int state, final String url) {
        mLayoutDeliveryInstruction.setVisibility(state);
        mLayoutDeliveryInstruction.setOnClickListener(v -> openDeliveryInstruction(url, v));

        // The helper container is shown while either the delivery-instruction row or the NOA row
        // is visible. Visibility is recomputed only here, so it reflects the NOA row as of this
        // call.
        if ((mLayoutDeliveryInstruction.getVisibility() == GONE) && (mLlNoa.getVisibility() == GONE)) {
            mLayoutHelper.setVisibility(GONE);
        } else {
            mLayoutHelper.setVisibility(VISIBLE);
        }
    }

    /**
     * Both buttons simply close the dialog; the message comes from a string resource id.
     */
    @Override
    public void showLockDialog(int lockTextResId) {
        final int dialogWidth = getResources().getDimensionPixelOffset(R.dimen.dp_278);
        final AmDialog dialog = new AmDialog(context, R.style.OrderDialog);
        dialog.setContentLayout(context,
                R.layout.cancel_lock_dialog_layout,
                dialogWidth);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        tv_msg.setText(lockTextResId);

        TextView tv_back = dialog.findViewById(R.id.tv_back);
        TextView tv_jump_verify = dialog.findViewById(R.id.tv_jump_verify);
        tv_back.setOnClickListener(view -> dialog.dismiss());
        tv_jump_verify.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onLoanRequest(String salesOrderId, String loanId) {
        if (listener != null) {
            listener.openLoan(salesOrderId, loanId);
        }
    }

    /**
     * Switches between the counselor delivery row and the success row. A counselor with no head
     * URL gets the default avatar directly, while a URL is loaded with that avatar as placeholder.
     */
    @Override
    public void setCounselorInfo(boolean isVisible, String counselorName, String counselorPhone, String headUrl) {
        if (isVisible) {
            mRlDelivery.setVisibility(VISIBLE);
            rlSuccess.setVisibility(GONE);
            mTvCounselorName.setText(counselorName);
            this.counselorPhone = counselorPhone;
            ImageOptions options = new ImageOptions(3);
            options.setPlaceholder(R.drawable.ic_avatar);
            if (!TextUtils.isEmpty(headUrl)) {
                options.setUrl(headUrl);
                mIvCounselorHead.load(options);
            } else {
                mIvCounselorHead.setImageResource(R.drawable.ic_avatar);
            }
        } else {
            mRlDelivery.setVisibility(GONE);
            rlSuccess.setVisibility(VISIBLE);
        }

    }

    @Override
    public void showMessageDialog(String msg) {
        // Single acknowledge button with no click handler, so tapping it only closes the dialog.
        new AlertDialogBuilder(context).setMessage(msg).setPositiveButton(context.getString(R.string.iknow), null).show();
    }

    @Override
    public void setUpdateText(int state, int txtRes) {
        mTvUpdate.setVisibility(state);
        mTvUpdate.setText(txtRes);
    }

    public OrderV2Bean getOrderV2Bean() {
        return orderBean;
    }

    /**
     * Like the other tap handlers, this returns silently when no account is logged in. The
     * listener then receives counselorPhone, which can still be null.
     */
    @OnClick(R.id.ll_call)
    public void goCounselorPhone(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (listener != null) {
            listener.callPhone(counselorPhone);
        }
    }

    @OnClick(R.id.tv_chat)
    public void goIm(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }

        // The chat is opened for salesOrderId as set by setVehicleInfo.
        Tracker.getInstance().trackClick("click_9F51760L8o");
        if (listener != null) {
            listener.openIm(salesOrderId);
        }
    }

    /**
     * Opens the order picker only for multi-order cards whose arrow is visible. getContext() is
     * cast to HomeActivity to reach its fragment manager, so in any other host this cast throws
     * ClassCastException.
     */
    @OnClick(R.id.ll_select_order)
    public void goLayoutClick() {
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (isOneOrder || mIvSelect.getVisibility() != VISIBLE) {
            return;
        }

        TrackerModel trackerModel = new TrackerModel();
        // The current salesOrderId is sent as the tracked content.
        trackerModel.content = salesOrderId;

        Tracker.getInstance().trackContent("lxzz_10000010_Content_DropDown_mylxONE", trackerModel);

        FragmentManager fragmentManager = ((HomeActivity) getContext())
                .getSupportFragmentManager();
        VehicleSelectDialogFragment2.newInstance(salesOrderId).show(fragmentManager, "order_card");
    }

    /**
     * Both the order info block and the car image open the detail. The tracked event depends on
     * whether this is the latest order.
     */
    @OnClick({R.id.layout_order_info, R.id.fl_car_image})
    public void goOrderInfo() {
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (isLatest) {
            Tracker.getInstance().trackClick("c_default_3x5ZWHSg82");
        } else {
            Tracker.getInstance().trackClick("c_default_8wzTjX992h");
        }
        openOrderDetail();
    }

    @OnClick(R.id.view_order_detail)
    public void goOrderInfo2() {
        if (!AccountUtils.isLogin()) {
            return;
        }
        // Sends two events before opening the same detail page as goOrderInfo.
        Tracker.getInstance().trackClick("c_default_8wzTjX992h");//我的车辆-点击订单详情
        Tracker.getInstance().trackClick("click_Eb718f2v2j");//查看详情
        openOrderDetail();
    }

    @OnClick(R.id.tv_phone)
    public void goPhone(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        Tracker.getInstance().trackClick("click_3kz600H9Xx");
        if (listener != null) {
            // When no service phone has been set, the number comes from the mall config instead.
            if (TextUtils.isEmpty(servicePhone)) {
                String contact_us_tel = ChjConfigHelper.getInstance().getChjMallConfigBean()
                        .getContact_us_tel();
                listener.callPhone(contact_us_tel);
            } else {
                listener.callPhone(servicePhone);
            }
        }
    }

    @OnClick(R.id.tv_share)
    public void goShareCarConfig(View view) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (listener != null) {
            // Shares using the stored order's id.
            listener.shareCarConfig(orderBean.getOrderId());
        }
    }

    /**
     * Progress opens without a login check, while the pay and negative buttons require login.
     */
    @OnClick({R.id.tv_update, R.id.tv_bottom_pay, R.id.view_negative})
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.tv_update) {
            if (orderTracker == null) {
                orderTracker = new OrderCancelHelper();
            }
            // The helper gets the current orderBean before either progress page is opened.
            orderTracker.setOrderBean(orderBean);
            //查看订单进度
            Tracker.getInstance().trackClick("click_x2j504k364");
            if (isLatest) {
                orderTracker.openLatestProgress();
            } else {
                Tracker.getInstance().trackClick("c_default_83P4j43qH6");
                orderTracker.openOrderProgress();
            }
        } else if (id == R.id.tv_bottom_pay) {
            if (!AccountUtils.isLogin()) {
                return;
            }
            Map<String, Object> override_data = new HashMap<>();
            // The button's visible label is tracked and also handed to presenter.onPayClick.
            // Regular orders add the product id and order type to the tracking data.
            override_data.put("text_on_button", mTvPay.getText().toString());
            if (isLatest) {
                Tracker.getInstance().trackEvent("c_default_b4qIA7706b", override_data);
            } else {
                override_data.put("product_id", orderBean.getProductId());
                override_data.put("vehicle_type", orderBean.getOrderType());
                Tracker.getInstance().trackEvent("c_default_484esA542k", override_data);
            }
            presenter.onPayClick(mTvPay.getText().toString());
        } else if (id == R.id.view_negative) {
            if (!AccountUtils.isLogin()) {
                return;
            }
            presenter.onNegativeClick();
        }
    }


    @Override
    public void openMiddleware(String salesOrderId, String configId) {
        // The context is cast to Activity, and the stored orderBean is passed along with the ids.
        MiddleWareActivity.start((Activity) context, salesOrderId, configId, orderBean);
    }

    @Override
    public void setNegativeView(int state, String txt, String url) {
        mViewNegative.setVisibility(state);
        mViewNegative.setText(txt);
    }

    @Override
    public void onOrderSelected(String salesOrderId) {
        if (listener != null) {
            listener.selectOrder(salesOrderId);
        }
    }

    @Override
    public void onRefresh() {

        listener.refresh();
    }

    /**
     * A non-empty message wins; otherwise the status comes from the string resource id.
     * setPayButton uses the same fallback.
     */
    @Override
    public void setOrderStatus(int orderStatusId, String msg) {
        if (TextUtils.isEmpty(msg)) {
            mTvOrderStatus.setText(orderStatusId);
        } else {
            mTvOrderStatus.setText(msg);
        }

    }

    @Override
    public void onReload() {

        listener.reload();
    }

    @Override
    public void setPriceInfo(String price, String orderName, String image) {
        // The same price goes into both price layouts. setPriceLayoutStatus decides which one is
        // visible.
        mTvPrice.setText(price);
        mTvIntentionPrice.setText(price);
        // The order name is formatted into the my_name_car string resource.
        mTvOrderName.setText(getResources().getString(R.string.my_name_car, orderName));
        GlideImageLoader.getInstance().loadImage(M01Application.getInstance(), image, mIvOrderCar);
    }

    @Override
    public void setDeliveryTip(int state, String deliveryCalendar) {
        mLayoutDeliveryTip.setVisibility(state);
        mViewDeliveryTip.setText(deliveryCalendar);
    }

    @Override
    public void startPay(PayParams payParams) {
        PayLauncher.startPay(getContext(), payParams);
    }

    @Override
    public void setReservation(int state, String txt) {
        mTvReservation.setVisibility(state);
        mTvReservation.setText(txt);
        mTvCline.setVisibility(state);
    }

    @Override
    public void setPayButton(int state, int orderStatusId, int drawableId, String txt,
                             boolean isEnabled) {
        if (TextUtils.isEmpty(txt)) {
            mTvPay.setText(orderStatusId);
        } else {
            mTvPay.setText(txt);
        }

        // Background, visibility and enabled state are applied after the text, whichever text
        // source was used.
        mTvPay.setBackgroundResource(drawableId);
        mTvPay.setVisibility(state);
        mTvPay.setEnabled(isEnabled);
    }

    @Override
    public void setTypeInfo(int orderState, String type, String orderInfo) {
        mTvType.setText(type);
        mTvClickType.setText(orderInfo);
        mFlOrder.setVisibility(orderState);
    }

    /**
     * Colors are blended top to bottom in array order, so the first element is the top color.
     */
    @Override
    public void setBackgroundColor(final int[] colors) {
        GradientDrawable mGradientDrawable = new GradientDrawable(
                //渐变方向：从上到下
                GradientDrawable.Orientation.TOP_BOTTOM,
                //渐变颜色，按照顺序进行渐变
                colors);
        mLayoutColor.setBackground(mGradientDrawable);

    }

    @Override
    public void setTvCarInfo(final String carInfo) {
        // Deferred with post so the width of mLayoutConfigAction is read after the view has had a
        // chance to lay out, instead of during the caller's pass.
        mTvCarInfo.post(() -> setCarInfoText(carInfo));
    }

    @Override
    public void showInstructionDialog(String txt, AlertDialogBuilder.OnButtonClickListener listener) {
        // Cancel only closes the dialog. The pay button calls the presenter-supplied listener.
        new AlertDialogBuilder(context)
                .setTitle(context.getString(R.string.ordering_instructions))
                .setMessage(txt)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(context.getString(R.string.order_list_order_statue_pay), listener)
                .show();
    }

    @Override
    public void openDelivery(String deliveryId) {
        if (listener != null) {
            listener.openDelivery(deliveryId);
        }
    }

    /**
     * Host listener for calls, chat, loans, order selection, delivery, sharing and refresh. Calls
     * made through it are skipped while it is null, except onRefresh and onReload.
     */
    public void setOrderCardListion(OrderCardListener listener) {
        this.listener = listener;
    }


    /**
     * Lets the host mark the card as single-order before setVehicleInfo reads the flag for the
     * arrow.
     */
    public void setIsOneOrder(boolean isOneOrder) {
        this.isOneOrder = isOneOrder;
    }

    @Override
    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    /**
     * A latest order shows the intention-price layout and hides the regular price row and the
     * detail link; a regular order shows the opposite.
     */
    @Override
    public void setPriceLayoutStatus(boolean isLatest) {
        if (isLatest) {
            mLayoutIntentionPrice.setVisibility(VISIBLE);
            mLayoutPrice.setVisibility(GONE);
            mViewOrderDetail.setVisibility(GONE);
        } else {
            mLayoutIntentionPrice.setVisibility(GONE);
            mLayoutPrice.setVisibility(VISIBLE);
            mViewOrderDetail.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setLlCounselor(int state) {
        mLlCounselor.setVisibility(state);
    }

    @Override
    public void setShareInfo(int state) {
        mTvShare.setVisibility(state);
    }

    /**
     * Reads orderBean, so it depends on setVehicleInfo having stored an order. For a presale, the
     * info frame is hidden, and the first intent-price product's description replaces the price
     * row when such products exist. Otherwise the normal price row shows.
     */
    @Override
    public void setPreSales(boolean isPresales) {
        if (isPresales) {
            mRlInfo.setVisibility(GONE);
            //预售车的意向金价格描述
            List<ProductBean> productBeans = orderBean.getIntentPriceProducts();
            if (!CollectionUtils.isListEmpty(productBeans)) {
                mTvIntentPriceDesc.setVisibility(VISIBLE);
                mllProductPrice.setVisibility(GONE);
                mTvIntentPriceDesc.setText(productBeans.get(0).getPriceDesc());
            } else {
                mTvIntentPriceDesc.setVisibility(GONE);
                mllProductPrice.setVisibility(VISIBLE);
            }

        } else {
            mRlInfo.setVisibility(VISIBLE);
            mTvIntentPriceDesc.setVisibility(GONE);
            mllProductPrice.setVisibility(VISIBLE);
        }
    }

    /**
     * A missing response or an empty insuredUrl hides both the insurance row and the divider.
     * Otherwise the divider shows only when the charge row is also visible.
     */
    public void setInsuranceInfo(final QueryInsuranceEnterRes insuranceInfo) {
        if (insuranceInfo != null && !TextUtils.isEmpty(insuranceInfo.insuredUrl)) {
            if (mLlcharge.getVisibility() == VISIBLE) {
                mLlLine.setVisibility(VISIBLE);
            } else {
                mLlLine.setVisibility(GONE);
            }
            ViewUtils.setViewVisibility(mLlInsurance, VISIBLE);
            mLlInsurance.setOnClickListener(v -> openInsurance(insuranceInfo, v));
        } else {
            ViewUtils.setViewVisibility(mLlInsurance, GONE);
            ViewUtils.setViewVisibility(mLlLine, GONE);
        }
    }

    /**
     * The NOA row shows only with a non-empty title. The helper container is not recomputed here;
     * setDeliveryInstruction does that.
     */
    public void setNoaInfo(final OneCardNoaInfoBean noaInfo) {
        if (noaInfo != null && !TextUtils.isEmpty(noaInfo.getTitle())) {
            ViewUtils.setViewVisibility(mLlNoa, VISIBLE);
            mTvNoaTitle.setText(noaInfo.getTitle());
            mTvNoaSubTitle.setText(noaInfo.getSubTitle());
            mLlNoa.setOnClickListener(v -> openNoaUrl(noaInfo, v));
        } else {
            ViewUtils.setViewVisibility(mLlNoa, GONE);
        }
    }

    /**
     * Fragment passed to the buy-car guide in setBuyCarGuide.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

}
