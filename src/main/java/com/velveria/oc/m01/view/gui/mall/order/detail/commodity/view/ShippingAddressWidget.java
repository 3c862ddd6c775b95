/*
 * Shows the delivery part of an order detail: either a store pickup card or a delivery address
 * with its contact, plus an optional home-charger installation survey row. Callers set
 * setModifyAddress and setSource before calling updateAddress. updateAddress reads modifiable to
 * configure MailStoreInfoWidget and the modify row, and the address click reports source to
 * OrderTrackHelper. Clicking the address opens an H5 address-selection page. The survey row's
 * detail link opens whatever URL the matching performance node's first button supplies.
 */
package com.velveria.oc.m01.view.gui.mall.order.detail.commodity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.mall.entity.responsebody.AffirmDeliveryContactsBean;
import com.velveria.mall.entity.responsebody.ChildrenNodeBean;
import com.velveria.mall.entity.responsebody.OrderV2Bean;
import com.velveria.mall.entity.responsebody.PointerBean;
import com.velveria.mall.entity.responsebody.PointerButtonListBean;
import com.velveria.mall.entity.responsebody.ProductBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.helper.OrderTrackHelper;
import com.velveria.oc.m01.view.H5Navigator;
import com.velveria.oc.m01.view.gui.mall.order.service.widget.MailStoreInfoWidget;

import androidx.annotation.NonNull;
import annotation.NonNull2;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 订单详情 收货地址
 */

public class ShippingAddressWidget extends FrameLayout {
    private String source;
    private boolean modifiable;
    @BindView(R.id.v_survey)
    View mVSurvey;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_shipping_name)
    TextView mTvShappingName;
    @BindView(R.id.tv_shipping_address)
    TextView mTvShappingAddress;
    @BindView(R.id.tv_store_detail)
    TextView mTvStoreDetail;
    @BindView(R.id.tv_survey_status)
    TextView mTvSurveyStatus;
    @BindView(R.id.tv_see_detail)
    TextView mTvSeeDetail;
    @BindView(R.id.mailstoreinfo_widget)
    MailStoreInfoWidget mMailStoreInfoWidget;
    @BindView(R.id.constraint_address)
    ConstraintLayout mConstraintAddress;
    @BindView(R.id.ll_modify)
    LinearLayout mLlModify;

    public ShippingAddressWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShippingAddressWidget(@NonNull Context context, @NonNull2 AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShippingAddressWidget(@NonNull Context context, @NonNull2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_shipping_address,this,true);
        ButterKnife.bind(this);
    }

    /**
     * Collects every product id to pass to the store widget. A null address hides mView and
     * returns early, so setPerformance is skipped and the survey row is not updated.
     */
    @SuppressLint("SetTextI18n")
    public void updateAddress(String mSalesOrderId, OrderV2Bean orderV2Bean){
        AddressBean orderAddress = orderV2Bean.getAddress();
        AffirmDeliveryContactsBean deliveryContacts = orderV2Bean.getDeliveryContacts();
        List<String> productIds = new ArrayList<>();
        if(!CollectionUtils.isListEmpty(orderV2Bean.getProducts())){
            for(ProductBean productBean : orderV2Bean.getProducts()){
                productIds.add(productBean.getProductId());
            }
        }

        if(orderAddress == null){
            ViewUtils.setViewVisibility(mView, View.GONE);
            return;
        }else{
            // The store widget gets the current modifiable flag and order mode before bindData, so
            // modifiable has to be set before this method runs.
            mMailStoreInfoWidget.setModify(modifiable);
            mMailStoreInfoWidget.setOrder(true);
            if("STORE".equals(orderAddress.getDeliveryType())){
                ViewUtils.setViewVisibility(mMailStoreInfoWidget, View.VISIBLE);
                ViewUtils.setViewVisibility(mConstraintAddress,View.GONE);
                mMailStoreInfoWidget.bindData(orderAddress, orderV2Bean.getDeliveryContacts(),productIds);
            }else{
                ViewUtils.setViewVisibility(mMailStoreInfoWidget, View.GONE);
                ViewUtils.setViewVisibility(mConstraintAddress,View.VISIBLE);
            }

            // The modify row's visibility and whether the address area is enabled both follow
            // modifiable.
            if (modifiable) {
                ViewUtils.setViewVisibility(mLlModify,View.VISIBLE);
                mConstraintAddress.setEnabled(true);
            } else {
               ViewUtils.setViewVisibility(mLlModify,View.GONE);
                mConstraintAddress.setEnabled(false);
            }
            //自提订单
            if ("STORE".equals(orderAddress.getDeliveryType())) {
                // A pickup shows the store address in mTvStoreDetail and the store name as the
                // address line. If deliveryContacts is null, the name and address texts keep their
                // earlier values.
                ViewUtils.setViewVisibility(mTvStoreDetail ,View.VISIBLE);
                mTvStoreDetail.setText(orderAddress.getAddress());
                if (deliveryContacts != null) {
                    String shapingName = deliveryContacts.getName() + "  " + deliveryContacts.getMobile();
                    mTvShappingName.setText(shapingName);
                    mTvShappingAddress.setText(orderAddress.getStoreName());
                }
            } else {
                //配送订单
                String shapingName = orderAddress.getContactName() + "  " + orderAddress.getMobile();
                ViewUtils.setViewVisibility(mTvStoreDetail, View.GONE);
                mTvShappingName.setText(shapingName);
                // Province, city, county and street are joined with no separator.
                mTvShappingAddress.setText(orderAddress.getProvinceName() + orderAddress.getCityName() + orderAddress.getCountyName() + orderAddress.getAddress());
            }


            // The listener is attached in both modes. The enabled state set above decides whether
            // the area responds to clicks.
            mConstraintAddress.setOnClickListener(v -> onAddressClick(orderV2Bean, orderAddress, mSalesOrderId, v));
        }

        setPerformance(orderV2Bean);
    }

    public MailStoreInfoWidget getMailStoreInfoWidget() {
        return mMailStoreInfoWidget;
    }

    /**
     * Scans the performance child nodes for the installation-process code and stops at the first
     * match. The match shows the survey row with the node's name. If no node matches, mVSurvey
     * keeps its existing visibility.
     */
    private void setPerformance(OrderV2Bean orderV2Bean){
        //查询家充桩调查状态
        PointerBean performanceBean = orderV2Bean.getPerformance();
        if (performanceBean != null && !CollectionUtils.isListEmpty(performanceBean.getChildrenNode())) {
            for(ChildrenNodeBean childrenNodeBean : performanceBean.getChildrenNode()){
                if(childrenNodeBean.getCode().equals("InstallationProcessOfHouseholdChargingStations")){
                    mVSurvey.setVisibility(VISIBLE);
                    mTvSurveyStatus.setText(childrenNodeBean.getName());
                    // The detail link uses the first button only, and appears when that button's
                    // URL is non-empty. An empty button list leaves mTvSeeDetail as it was.
                    if(!CollectionUtils.isListEmpty(childrenNodeBean.getButtonList())){
                        PointerButtonListBean pointerButtonListBean = childrenNodeBean.getButtonList().get(0);
                        if(!TextUtils.isEmpty(pointerButtonListBean.getUrl())){
                            mTvSeeDetail.setVisibility(VISIBLE);
                            mTvSeeDetail.setOnClickListener(v -> onSeeDetailClick(pointerButtonListBean, v));
                        } else {
                            mTvSeeDetail.setVisibility(GONE);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Records the order status together with source before navigating. It then opens the
     * address-selection H5 page, passing the address id and the sales order id as query
     * parameters.
     */
    private void onAddressClick(OrderV2Bean orderBean, AddressBean addressBean, String mSalesOrderId, View view) {
        if(orderBean.getOrder() != null){
            String status = orderBean.getOrder().getStatus();
            OrderTrackHelper.trackOrderStatus(source,status);
        }
        if(addressBean != null){
            H5Navigator h5Navigator = new H5Navigator(getContext());
            h5Navigator.open("https://www.carmaker.example/miniapp/homeCharger?screen=SelectAddress&addressId="+addressBean.getAddressId()+"&selectedServiceOrderId="+mSalesOrderId);
        }
    }

    /**
     * Opens the button's URL in H5Navigator exactly as received.
     */
    private void onSeeDetailClick(PointerButtonListBean pointerButtonListBean, View view) {
        H5Navigator navigator = new H5Navigator(getContext());
        navigator.open(pointerButtonListBean.getUrl());
    }

    public void setModifyAddress(boolean modifiableAddress){
        this.modifiable = modifiableAddress;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
