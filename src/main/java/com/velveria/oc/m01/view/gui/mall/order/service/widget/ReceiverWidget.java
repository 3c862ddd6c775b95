/*
 * Renders the receiver section of an order-confirmation screen from an AffirmBuyRes. setData reads
 * the disabled modules, the address and the address's allowed delivery types. From these it
 * decides which of the empty-receiver row, the filled-receiver row, the delivery selector, the
 * store panel and the mail panel are visible. Clicks on the two receiver rows record the order
 * source, then open either an H5 address page or a survey address route, depending on which
 * modules stayed enabled. The selector's tab callback switches between the store and mail panels
 * and broadcasts the chosen tab on the default EventBus.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.H5Navigator;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import mall.OrderSourceRecorder;
import mall.SurveyAddressRouter;

import org.simple.eventbus.EventBus;

public class ReceiverWidget extends RelativeLayout {

	/**
	 * Static hook checked at the top of most methods: when PatchProxy reports the call as
	 * supported, the method returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@BindView(R.id.rl_un_have_receiver) RelativeLayout mRlUnHaveReceiver;
	@BindView(R.id.rl_have_receiver) RelativeLayout mRlHaveReceiver;
	@BindView(R.id.address_select_widget) AddressSelectWidget mAddressSelectWidget;
	@BindView(R.id.mail_store_info_widget) MailStoreInfoWidget mMailStoreInfoWidget;
	@BindView(R.id.rl_mail_info) RelativeLayout mRlMailInfo;

	@BindView(R.id.tv_name) TextView mTvName;
	@BindView(R.id.tv_address) TextView mTvAddress;
	@BindView(R.id.tv_survey_status) TextView mTvSurveyStatus;
	@BindView(R.id.tv_add_address_tips) TextView mTvAddAddressTips;

	/**
	 * Both flags start true and only setData changes them, only ever to false. A module disabled
	 * in one response therefore stays disabled for later setData calls and clicks on the same
	 * widget.
	 */
	private boolean addressEnabled = true;
	private boolean surveyAddressEnabled = true;

	public ReceiverWidget(Context context) {
		super(context);
		initView(context);
	}

	public ReceiverWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ReceiverWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Every constructor calls this, so the annotated fields are bound before setData or any click
	 * handler touches them.
	 */
	public void initView(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164014752, new Class[]{Context.class}, Void.TYPE).isSupported)
			return;
		LayoutInflater.from(context).inflate(R.layout.widget_affirm_receiver, this, true);
		ButterKnife.bind(this);
	}

	public MailStoreInfoWidget getMailStoreInfoWidget() {
		return mMailStoreInfoWidget;
	}

	@SuppressLint("SetTextI18n") public void setData(AffirmBuyRes affirmBuyRes) {
		if (PatchProxy.proxy(new Object[]{affirmBuyRes}, this, changeQuickRedirect, false, 164014753, new Class[]{AffirmBuyRes.class}, Void.TYPE).isSupported)
			return;

		ViewUtils.setViewVisibility(this, VISIBLE);
		// Module names other than the two matched here are ignored.
		for(String module : affirmBuyRes.getDisabledModules()){
			if("ADDRESS".equals(module)){
				addressEnabled = false;
			}

			if("SURVEY_ADDRESS_SELECTION".equals(module)){
				surveyAddressEnabled = false;
			}
		}

		// With both the address module and the survey selection module disabled, the whole widget
		// is hidden, but the binding below still runs.
		if(!addressEnabled && !surveyAddressEnabled){
			ViewUtils.setViewVisibility(this, GONE);
		}
		AddressBean address = affirmBuyRes.getAddress();
		mMailStoreInfoWidget.setModify(true);
		mMailStoreInfoWidget.setOrder(false);
		// Registered before the branch because the empty-receiver row is shown in two cases: when
		// there is no address, and when the address has an empty id.
		mRlUnHaveReceiver.setOnClickListener(v -> openAddAddressPage(affirmBuyRes, v));
		if (address == null) {
			// Without survey selection, the tip keeps its layout text. Otherwise it prompts to add
			// an address when the survey list is empty and to select one when it is not.
			if(surveyAddressEnabled) {
				if (CollectionUtils.isListEmpty(affirmBuyRes.getSurveyList())) {
					mTvAddAddressTips.setText(getContext().getString(R.string.mall_set_invoice_add_address));
				} else {
					mTvAddAddressTips.setText(getContext().getString(R.string.mall_select_address));
				}
			}
			ViewUtils.setViewVisibility(mRlUnHaveReceiver, VISIBLE);
			ViewUtils.setViewVisibility(mRlHaveReceiver, GONE);
			ViewUtils.setViewVisibility(mAddressSelectWidget, GONE);
			ViewUtils.setViewVisibility(mMailStoreInfoWidget, GONE);
			ViewUtils.setViewVisibility(mRlMailInfo, VISIBLE);
		} else {

			String deliveryType = address.getDeliveryType();
			List storeList = new ArrayList();
			// Keeps only EXPRESS and STORE entries without removing duplicates. For example,
			// [EXPRESS, STORE, OTHER] yields two entries and opens the selector, and so does
			// [EXPRESS, EXPRESS].
			if (!CollectionUtils.isListEmpty(address.getEnableDeliveryTypes())) {
				for (String type : address.getEnableDeliveryTypes()) {
					if (TextUtils.equals("EXPRESS",type) || TextUtils.equals("STORE",type)) {
						storeList.add(String.valueOf(type));
					}
				}
			}
			boolean isOpen = address.getEnableDeliveryTypes() != null && storeList.size() >= 2;
			// Holds each product's id, which is handed to the store panel in bindData.
			List<String> productNameList = new ArrayList<>();
			if(!CollectionUtils.isListEmpty(affirmBuyRes.getProducts())) {
				for(AffirmBuyRes.ProductsBean product:affirmBuyRes.getProducts()){
					productNameList.add(product.getProductId());
				}
			}
			if (isOpen) {
				ViewUtils.setViewVisibility(mAddressSelectWidget, VISIBLE);
				// Tab 0 means store pickup and tab 1 means mail, the same mapping setTabType uses.
				if ("STORE".equals(deliveryType)) {
					mAddressSelectWidget.setCheckTable(0);
					showStoreInfo();
				} else {
					mAddressSelectWidget.setCheckTable(1);
					showMailInfo();
				}
				mMailStoreInfoWidget.bindData(affirmBuyRes.getAddress(), affirmBuyRes.getDeliveryContacts(), productNameList);
			} else {
				// With a single allowed option of STORE, e.g. enable types [STORE], the store
				// panel is bound and shown and the tab set to 0. The selector is then hidden again
				// so the user cannot switch. Any other case falls back to the mail info.
				if(!CollectionUtils.isListEmpty(storeList) && TextUtils.equals("STORE", (String)storeList.get(0))){
					ViewUtils.setViewVisibility(mAddressSelectWidget, VISIBLE);
					mMailStoreInfoWidget.bindData(affirmBuyRes.getAddress(), affirmBuyRes.getDeliveryContacts(), productNameList);
					mAddressSelectWidget.setCheckTable(0);
					showStoreInfo();
					ViewUtils.setViewVisibility(mAddressSelectWidget, GONE);
				} else {
					ViewUtils.setViewVisibility(mAddressSelectWidget, GONE);
					showMailInfo();

				}
			}
			// An address with an empty id counts as no receiver, so the add-address row replaces
			// the details row.
			if (!TextUtils.isEmpty(address.getAddressId())) {
				String contactName = address.getContactName();
				String contactTel = address.getContactTel();
				mTvName.setText(contactName + "  " + contactTel);
				String addressStr = address.getAddress();
				// Province, city, county and street are joined with no separator.
				String addressT = address.getProvinceName() + address.getCityName() + address.getCountyName() + addressStr;
				Logger2.d("Tag", "addressT  " + addressT);
				mTvAddress.setText(addressT);
				// Copies the contact phone into the mobile field of the response's own address
				// object, the same object the click listener below captures.
				address.setMobile(contactTel);
				ViewUtils.setViewVisibility(mRlHaveReceiver, VISIBLE);
				ViewUtils.setViewVisibility(mRlUnHaveReceiver, GONE);
			} else {
				ViewUtils.setViewVisibility(mRlHaveReceiver, GONE);
				ViewUtils.setViewVisibility(mRlUnHaveReceiver, VISIBLE);
			}

			String orderId = affirmBuyRes.getSalesOrderId();
			// Status text is the process status, followed by "-" and the mount status when that is
			// present, e.g. "Done-Mountable".
			if (!TextUtils.isEmpty(address.getProcessStatusName())) {
				mTvSurveyStatus.setVisibility(VISIBLE);
				String str = address.getProcessStatusName();
				if (!TextUtils.isEmpty(address.getIsCanMountName())) {
					str += "-" + address.getIsCanMountName();
				}
				mTvSurveyStatus.setText(str);
			} else {

				mTvSurveyStatus.setVisibility(View.GONE);
			}

			// The listener captures this call's response, address and order id, so a later setData
			// must register a new one to change them.
			mRlHaveReceiver.setOnClickListener(v -> openSelectAddressPage(affirmBuyRes, address, orderId, v));
			// The selector listener is only bound when an address exists; with no address the
			// selector stays hidden anyway.
			bindSelectListener();
		}
	}

	private void bindSelectListener() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164014756, new Class[0], Void.TYPE).isSupported)
			return;
		mAddressSelectWidget.setSelectListener(tabType -> setTabType(tabType));
	}

	/**
	 * The mail and store panels are mutually exclusive; this method and showStoreInfo each show
	 * one panel and hide the other.
	 */
	private void showMailInfo(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164014754, new Class[0], Void.TYPE).isSupported)
			return;
		ViewUtils.setViewVisibility(mRlMailInfo, VISIBLE);
		ViewUtils.setViewVisibility(mMailStoreInfoWidget, GONE);
	}

	private void showStoreInfo(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164014755, new Class[0], Void.TYPE).isSupported)
			return;
		ViewUtils.setViewVisibility(mRlMailInfo, GONE);
		ViewUtils.setViewVisibility(mMailStoreInfoWidget, VISIBLE);
	}

	/**
	 * The click is tracked before the patch check, so it is recorded even when the proxy takes
	 * over. The address module takes priority: the survey route is used only when the address
	 * module is disabled and survey selection is not, and nothing opens when both are disabled.
	 */
	private void openAddAddressPage(AffirmBuyRes affirmBuyRes, View view) {
		FedDataAutoTrackHelper.fedTrackViewOnClick(view);
		if (PatchProxy.proxy(new Object[]{affirmBuyRes, view}, this, changeQuickRedirect, false, 164014759, new Class[]{AffirmBuyRes.class, View.class}, Void.TYPE).isSupported)
			return;
		OrderSourceRecorder.record(affirmBuyRes.getSource());
		if (addressEnabled) {
			H5Navigator h5Navigator = new H5Navigator(getContext());
			h5Navigator.openUrl("https://www.carmaker.example/miniapp/homeCharger?screen=AddAddress");
		}else if(surveyAddressEnabled){
			SurveyAddressRouter router = new SurveyAddressRouter();
			if (CollectionUtils.isListEmpty(affirmBuyRes.getSurveyList())) {
				router.open(affirmBuyRes, "CommodityNewAddress");
			} else {
				router.open(affirmBuyRes, "CommodityConfirmOrderPreSurveyAddressSelectView");
			}
		}
	}

	/**
	 * Routes like openAddAddressPage, but the H5 page receives the current address id and order id
	 * as query parameters; the survey route uses neither.
	 */
	private void openSelectAddressPage(AffirmBuyRes affirmBuyRes, AddressBean address, String orderId, View view) {
		FedDataAutoTrackHelper.fedTrackViewOnClick(view);
		if (PatchProxy.proxy(new Object[]{affirmBuyRes, address, orderId, view}, this, changeQuickRedirect, false, 164014758, new Class[]{AffirmBuyRes.class, AddressBean.class, String.class, View.class}, Void.TYPE).isSupported)
			return;
		OrderSourceRecorder.record(affirmBuyRes.getSource());
		if (addressEnabled) {
			H5Navigator h5Navigator = new H5Navigator(getContext());
			h5Navigator.openUrl("https://www.carmaker.example/miniapp/homeCharger?screen=SelectAddress&addressId="+address.getAddressId()+"&selectedServiceOrderId="+orderId);

		} else if(surveyAddressEnabled) {
			SurveyAddressRouter router = new SurveyAddressRouter();
			if (CollectionUtils.isListEmpty(affirmBuyRes.getSurveyList())) {
				router.open(affirmBuyRes, "CommodityNewAddress");
			} else {
				router.open(affirmBuyRes, "CommodityConfirmOrderPreSurveyAddressSelectView");
			}
		}
	}

	/**
	 * Tab values other than 0 and 1 change nothing and post no event. Subscribers receive the int
	 * under the affirm_order_tab_type tag.
	 */
	private void setTabType(int tabType) {
		if (PatchProxy.proxy(new Object[]{tabType}, this, changeQuickRedirect, false, 164014757, new Class[]{int.class}, Void.TYPE).isSupported)
			return;

		switch (tabType) {
			case 0:
				ViewUtils.setViewVisibility(mMailStoreInfoWidget, VISIBLE);
				ViewUtils.setViewVisibility(mRlMailInfo, GONE);
				EventBus.getDefault().post(0, "affirm_order_tab_type");
				break;
			case 1:
				ViewUtils.setViewVisibility(mMailStoreInfoWidget, GONE);
				ViewUtils.setViewVisibility(mRlMailInfo, VISIBLE);
				EventBus.getDefault().post(1, "affirm_order_tab_type");
				break;

		}

	}
}
