/*
 * Fills an order's status block: a title from the status name, a state icon, and body text taken
 * either from the order memos or from the first logistics record. updateOrder reads an OrderV2Bean
 * and uses the status code and order type to decide whether a detail entry (the mTvExamine icon or
 * the mTvSelfDetail label) is shown. Only when one of them ends up visible does it enable mView
 * and attach an OrderClickListener. That listener keeps the same status, order, sales order id and
 * bean, and on click starts ActivationServiceActivity or ExaminationResultActivity from the top
 * activity. Every constructor calls initView, so the bound views exist before updateOrder runs.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.velveria.mall.entity.responsebody.OrderBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.oc.m01.R;

import androidx.annotation.NonNull;
import annotation.NonNull2;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 功能描述: 订单状态
 */

public class OrderStatusWidget extends FrameLayout {
    private String source;
    @BindView(R.id.tv_logistics_title)
    TextView mTvLogisticsTitle;
    @BindView(R.id.tv_logistics_content)
    TextView mTvLogisticsContent;
    @BindView(R.id.tv_detail)
    ImageView mTvExamine;
    @BindView(R.id.ll_surveyexamine)
    LinearLayout mLlExamine;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_self_detail)
    TextView mTvSelfDetail;
    @BindView(R.id.view)
    View mView;

    public OrderStatusWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderStatusWidget(@NonNull Context context, @NonNull2 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderStatusWidget(@NonNull Context context, @NonNull2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_logistics_info,this,true);
        ButterKnife.bind(this);
    }

    /**
     * mSalesOrderId is not shown here; it is only passed on to the click listener. When getOrder()
     * returns null the method changes nothing, so every view keeps its previous state.
     */
    public void updateOrder(String mSalesOrderId, OrderV2Bean orderV2Bean) {
        OrderBean order = orderV2Bean.getOrder();
        if(order != null){
            mTvLogisticsTitle.setText(order.getStatusName());
            String status = order.getStatus();
            setStateImage(status);
            // Joins the memos with newlines, so ["A","B"] becomes "A\nB". An empty or missing list
            // clears the content text and hides it.
            if(!CollectionUtils.isListEmpty(orderV2Bean.getMemos())){
                StringBuilder sBuilder = new StringBuilder();
                for(int i=0;i < orderV2Bean.getMemos().size();i++){
                    String memoStr = orderV2Bean.getMemos().get(i);
                    if(i == 0){
                        sBuilder.append(memoStr);
                    }else{
                        sBuilder.append("\n"+memoStr);
                    }
                }
                mTvLogisticsContent.setText(sBuilder.toString());
                mTvLogisticsContent.setVisibility(VISIBLE);
            } else {
                mTvLogisticsContent.setText("");
                mTvLogisticsContent.setVisibility(GONE);
            }

            // These seven statuses are the refund, completed, rights and fill-account states.
            // Every other status goes to the logistics branch below.
            if ("PRE_REFUND_AUDIT".equals(status)|| "PRE_REFUND".equals(status)
                || "REFUNDED".equals(status) || "COMPLETED".equals(status)
                || "RIGHTS_PRE_EFFECT".equals(status) || "PRE_FILL_ACCOUNT".equals(status)
                || "RIGHTS_EFFECTED".equals(status)) {
                // 退款中 退款完成 已完成 权益生效中 权益已生效 填写领取人信息
                if ("COMPLETED".equals(status) || "RIGHTS_EFFECTED".equals(status)) {
                    // The later COMPLETED block runs after this one and can set mTvExamine visible
                    // again. For example, a completed ROAD_TRIP_SERVICE order with no packet
                    // orders ends with both the icon and mTvSelfDetail visible.
                    if (order.getType().equals("ROAD_TRIP_SERVICE")) {
                        //自游行
                        mTvExamine.setVisibility(GONE);
                        mTvSelfDetail.setVisibility(VISIBLE);
                        mView.setEnabled(true);
                    } else {
                        // 不展示入口
                        mTvExamine.setVisibility(GONE);
                        mView.setEnabled(false);
                    }
                }

                // A completed order shows the entry when its type is not VIRTUAL_TICKET and it has
                // no packet orders, meaning it is not a grouped order.
                if ("COMPLETED".equals(status)) {
                    //组包订单不展示
                    if (!order.getType().equals("VIRTUAL_TICKET") && CollectionUtils.isListEmpty(orderV2Bean.getPacketOrders())) {
                        mTvExamine.setVisibility(VISIBLE);
                        mView.setEnabled(true);
                    } else {
                        // 不展示入口
                        mTvExamine.setVisibility(GONE);
                        mView.setEnabled(false);
                    }
                } else if ("RIGHTS_PRE_EFFECT".equals(status)) {

                    // PRE_REFUND_AUDIT and PRE_FILL_ACCOUNT match no branch of this chain, so
                    // mTvExamine keeps whatever visibility it already had.
                    mTvExamine.setVisibility(GONE);
                    mView.setEnabled(false);
                } else if ("PRE_REFUND".equals(status) || "REFUNDED".equals(status)) {
                    // Packet orders hide the entry. PRE_REFUND with an empty refund list also
                    // hides it. Any other case shows it, so REFUNDED with no packet orders shows
                    // the entry even when there are no refunds.
                    if (!CollectionUtils.isListEmpty(orderV2Bean.getPacketOrders())) {
                        // 不展示入口
                        mTvExamine.setVisibility(GONE);
                        mView.setEnabled(false);
                    } else if ("PRE_REFUND".equals(status) && CollectionUtils.isListEmpty(orderV2Bean.getRefunds())) {
                        // 不展示入口
                        mTvExamine.setVisibility(GONE);
                        mView.setEnabled(false);
                    } else {
                        mTvExamine.setVisibility(VISIBLE);
                        mView.setEnabled(true);
                    }
                }
            }else {
                // Any other status hides both entries. The first logistics record's description
                // then replaces the memo text set above, and mLlExamine is shown only when records
                // exist.
                mTvExamine.setVisibility(GONE);
                mTvSelfDetail.setVisibility(GONE);
                OrderV2Bean.LogisticsBean logistics = orderV2Bean.getLogistics();
                if (logistics != null) {
                    if (!CollectionUtils.isListEmpty(logistics.getRecords())) {
                        List<OrderV2Bean.LogisticsBean.RecordsBean> records = logistics.getRecords();
                        //显示第一条物流信息
                        OrderV2Bean.LogisticsBean.RecordsBean recordsBean = records.get(0);
                        mTvLogisticsContent.setText(recordsBean.getDescription());
                        mLlExamine.setVisibility(VISIBLE);
                        mView.setEnabled(false);
                    } else {
                        mLlExamine.setVisibility(GONE);
                        mView.setEnabled(false);
                    }
                } else {
                    mLlExamine.setVisibility(GONE);
                    mView.setEnabled(false);
                }
            }

            // This final check decides the click behaviour, replacing the setEnabled calls made in
            // the branches above. The listener is attached only when an entry is visible.
            if (mTvExamine.getVisibility() == VISIBLE || mTvSelfDetail.getVisibility() == VISIBLE) {
                mView.setEnabled(true);
                mView.setOnClickListener(new OrderClickListener(status,order,mSalesOrderId,orderV2Bean));
            }
        }
    }

    /**
     * Passes a View visibility constant straight to mLlExamine. A later updateOrder call can
     * change it again in the logistics branch.
     */
    public void setLlExamineVisable(int visable){
        mLlExamine.setVisibility(visable);
    }

    /**
     * A null or empty status hides the icon. CANCELED and COMPLETED each have their own drawable,
     * and any other non-empty status uses the normal one.
     */
    private void setStateImage(String status){
        if (TextUtils.isEmpty(status)) {
            mIvState.setVisibility(View.GONE);
        } else {
            mIvState.setVisibility(View.VISIBLE);
            if ("CANCELED".equals(status)) {
                mIvState.setImageResource(R.drawable.icon_order_state_cancel);
            } else if ("COMPLETED".equals(status)){
                mIvState.setImageResource(R.drawable.icon_order_state_complete);
            } else {
                mIvState.setImageResource(R.drawable.icon_order_state_normal);
            }
        }
    }

    /**
     * Holds the values captured when updateOrder ran. Each updateOrder that attaches a listener
     * replaces the previous one on mView.
     */
    private class OrderClickListener extends OnSingleClickListener {
        private String status;
        private OrderBean orderBean;
        private String mSalesOrderId;
        private OrderV2Bean orderV2Bean;

        public OrderClickListener(String status,OrderBean orderBean,String mSalesOrderId,OrderV2Bean orderV2Bean){
            this.status = status;
            this.orderBean = orderBean;
            this.mSalesOrderId = mSalesOrderId;
            this.orderV2Bean = orderV2Bean;
        }


        @Override
        public void onSingleClick(View v) {
            // The click does nothing unless both the top-activity reference and the order are
            // present.
            WeakReference<Activity> topActivity = AppActivityManager.getInstance().getTopActivity();
            if (topActivity != null && orderBean != null) {
                // This status set leaves out RIGHTS_PRE_EFFECT and RIGHTS_EFFECTED. So a
                // RIGHTS_EFFECTED ROAD_TRIP_SERVICE order, which shows mTvSelfDetail, opens
                // ExaminationResultActivity when clicked.
                if ("PRE_REFUND_AUDIT".equals(status)|| "PRE_REFUND".equals(status)|| "REFUNDED".equals(status)
                        ||"COMPLETED".equals(status)|| "PRE_FILL_ACCOUNT".equals(status)) {
                    Intent activation = new Intent(v.getContext(), ActivationServiceActivity.class);
                    // The KEY_TYPE extra is added only for ROAD_TRIP_SERVICE orders.
                    if (orderBean.getType().equals("ROAD_TRIP_SERVICE")) {
                        activation.putExtra(ActivationServiceActivity.KEY_TYPE, ActivationServiceActivity.SELF_PAGE);
                    }
                    activation.putExtra(ActivationServiceActivity.KEY_SERVICE_ORDER_ID,mSalesOrderId);
                    // The contact type falls back to an empty string when the order has no
                    // performance data.
                    activation.putExtra(ActivationServiceActivity.KEY_CONTACT_TYPE,orderV2Bean.getPerformance() != null ? orderV2Bean.getPerformance().getContactType() : "");
                    activation.putExtra(ActivationServiceActivity.KEY_ORDER_TYPE,orderBean.getType());
                    topActivity.get().startActivity(activation);
                } else {
                    Intent examination = new Intent(v.getContext(), ExaminationResultActivity.class);
                    // The examination page receives the mall order id, not the sales order id
                    // passed to updateOrder.
                    examination.putExtra("COMMODITYORDER3",true);
                    examination.putExtra(ExaminationResultActivity.KEY_ORDER_ID,orderV2Bean.getMallOrderId());
                    topActivity.get().startActivity(examination);
                }
            }
        }
    }

    public void setSource(String source) {
        this.source = source;
    }
}
