/*
 * Drives the pick-up-car booking form. Member info comes from the fragment arguments or a later
 * load, and it fills in the service center, contact, location and pick-up type. The host
 * activity's confirm button is enabled only while every required field is set. Location changes
 * arrive through an event bus subscriber or a POI callback; the subscriber clears the chosen time
 * and has the presenter reload times for the current service center. Submission runs a chain of
 * checks, may detour through the agreement dialog, then hands the form to the presenter, whose
 * result opens payment or the order detail and finishes the activity.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.data.bean.LXPoiInfo;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.PickUpCarOrderRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.gui.car.maintenance.presenter.PickUpCarContract;
import com.velveria.oc.m01.view.gui.car.maintenance.presenter.PickUpCarPresenter;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.ServicePopDialog;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeBean;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimeFormatUtils;
import com.velveria.oc.m01.view.gui.car.pay.common.PayLauncher;
import com.velveria.oc.m01.web.WebLauncher;
import com.prilania.android.tracker.Tracker;

import logging.Logger2;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PickUpCarFragment extends BaseMaintenanceFragment implements PickUpCarActions, PickUpCarContract.IView {
    
    /**
     * Set from the "pick_up_car_info" argument in initView and replaced by each non-null
     * onMemberInfoLoaded; the agreement dialog, the plus link and location-driven time reloads
     * read it directly.
     */
    private MemberInfoRes memberInfo;
    
    private PickUpCarPresenter presenter;
    
    /**
     * Stored by submitOrder so that confirming the agreement dialog can resume the same
     * submission.
     */
    private String serviceOrderId;
    
    private String agreementUrl;
    
    private boolean isVip;
    
    /**
     * While true, the next non-null member-info callback also applies service center, contact and
     * pick-up type; that callback clears it and onDataLoaded sets it again.
     */
    private boolean firstLoad = true;
    
    /**
     * Whether the agreement counts as accepted for this form; submitOrder will not proceed without
     * it.
     */
    private boolean contractChecked = false;

    @BindView(R.id.mTvPriceDesc)
    TextView mTvPriceDesc;

    @BindView(R.id.mTvMileageDesc)
    TextView mTvMileageDesc;

    @BindView(R.id.mLLService)
    LinearLayout mLLService;

    @BindView(R.id.mIvTipContract)
    ImageView mIvTipContract;

    @BindView(R.id.mTvContractContent)
    TextView mTvContractContent;

    @BindView(R.id.mLlPriceDesc)
    LinearLayout mLlPriceDesc;

    @BindView(R.id.mRePlusGo)
    RelativeLayout mRePlusGo;
    
    public static PickUpCarFragment newInstance() {
        return new PickUpCarFragment();
    }

    public
    void bindClickListeners() {
        // Tapping a checked box just unchecks it; tapping an unchecked one checks it at once if
        // the agreement was accepted before, otherwise it opens the agreement dialog first.
        mIvTipContract.setOnClickListener(v -> {
            if (mIvTipContract.isSelected()) {
                setAgreementChecked(false);
            } else {
                requestAgreement(false);
            }
            refreshOrderState();
        });

        // Records a click event, then opens the plus purchase link taken from member info.
        mRePlusGo.setOnClickListener(v -> {
            Tracker.getInstance().trackEvent("click_o0Ad88mqyo");
            WebLauncher.newBuilder().setUrl(memberInfo.getPlusPurchaseLink()).open();
        });
    }

    @Override
    public void initView() {
        super.initView();

        BaseBundle bundle = getArguments();
        if (null != bundle) {
            memberInfo = (MemberInfoRes) bundle.get("pick_up_car_info");
        }

        mTVTimeLabel.setText(R.string.pick_up_car_time);

        presenter = new PickUpCarPresenter(this);
        
        // The box starts checked only when the host activity reports isDetailShown; any other host
        // leaves it unchecked.
        if (getActivity() instanceof PickUpCarV2Activity) 
        {
            contractChecked = ((PickUpCarV2Activity) getActivity()).isDetailShown;
        }

        mIvTipContract.setSelected(contractChecked);

        // post queues the work on the view's message queue, so member info is applied after
        // initView has finished binding views and the presenter.
        mLLService.post(this::postRefreshUi);

        bindClickListeners();

    }

    @Override
    public void onDataLoaded() {
        // Resets every selection and label to its unset placeholder so a reload starts clean;
        // firstLoad lets the next member-info callback repopulate center and contact.
        firstLoad = true;
        isVip = false;
        serviceCenter = null;
        vinInfo = null;
        pickUpType = 0;
        selectionChanged = false;
        selectedDate = null;
        formattedDate = null;
        reservationTime = null;
        setPickUpLocationText(getString(R.string.select_pick_car_place), false);
        setContactText(getString(R.string.please_set), false);
        updateReservationTime(false, getString(R.string.please_choose));

        if (!TextUtils.isEmpty(getPickUpShopName()))
        
        {
            setContact(memberInfo.getContactPhone(), memberInfo.getContactName());
        }
        
        // With reservationTime now null these calls hide the car info window, redraw the map and
        // leave confirm disabled.
        onReservationChanged();
        updateMapLocations();
        refreshOrderState();
        notifyPickUpType();
    }
    
    private void refreshContent() 
    {
        showRoute();
    }
    
    private void postRefreshUi() 
    {
        mActivity.runOnUiThread(this::applyMemberInfo);
    }
    
    private void applyMemberInfo() 
    {
        if (null != memberInfo) 
        {
            onMemberInfoLoaded(memberInfo);
        }
    }
    
    @Override
    public void onReservationChanged() {
        // Shows the pick-up time in the host activity's car info window, prefixed by the
        // get_car_time label, or hides the window when no time is set; does nothing once detached.
        if (isDetached()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof PickUpCarV2Activity) {            
            if (TextUtils.isEmpty(reservationTime)) {
                ((PickUpCarV2Activity) activity).hideCarInfoWindow();
            } else {
                ((PickUpCarV2Activity) activity).updateCarInfoWindow(getString(R.string.get_car_time) + reservationTime);
            }
        }
    }
    
    public void onPoiSelected(LXPoiInfo lxPoiInfo) {
        // 选择地址
        if (isDetached()) {
            return;
        }
        if (null != lxPoiInfo) {
            // Both empty shows a placeholder; otherwise the address is set after the name, so a
            // POI with both ends up showing its address.
            if (TextUtils.isEmpty(lxPoiInfo.getName()) && TextUtils.isEmpty(lxPoiInfo.getAddress())) {
                // 默认取车地点
                setPickUpLocationText(getString(R.string.select_time_for_car), false);
            }
            if(!TextUtils.isEmpty(lxPoiInfo.getName()))
            {
                setPickUpLocationText(lxPoiInfo.getName(), true);
            }
            if(!TextUtils.isEmpty(lxPoiInfo.getAddress()))
            {                
                setPickUpLocationText(lxPoiInfo.getAddress(), true);
            }
            // Only an existing location record is updated; its city is kept when the POI has none.
            if (null != vinInfo) {
                vinInfo.setAddress(lxPoiInfo.getAddress());
                vinInfo.setLocationName(lxPoiInfo.getName());
                vinInfo.setPoiInfoId(lxPoiInfo.getUid());
                if(!TextUtils.isEmpty(lxPoiInfo.getCity()))
                vinInfo.setCityName(lxPoiInfo.getCity());
            }
            updateMapLocations();     
        }

    }
    
    @Override
    public void onMemberInfoLoaded(MemberInfoRes memberInfoRes) {
        // Reset on every call, including one with null input.
        pickUpType = 0;

        if (null == memberInfoRes) {
            return;
        }
        memberInfo = memberInfoRes;
        showContractText(memberInfoRes);
        isVip = memberInfoRes.isVip();
        mTVTip.setText(memberInfoRes.getPickCarNotice());
        agreementUrl = memberInfoRes.getAgreement();
        timeText = memberInfoRes.getPhone();


        /* 刚进来的时候才会处理服务中心和联系人信息，以后都从列表中进行选择 */
        if (!firstLoad) {
            return;
        }

        // Everything below runs once per data load; a response without a service center keeps the
        // current one.
        firstLoad = false;
        MemberInfoRes.ServiceCenterVoBean serviceCenterBean = memberInfoRes.getServiceCenterVo();
        if (null != serviceCenterBean) {
            this.serviceCenter = serviceCenterBean;
        }
        setContact(memberInfoRes.getContactPhone(), memberInfoRes.getContactName());
        selectionChanged = true;

        // A member without a service center gets pickUpType 1, no center, selectionChanged false
        // and the "no time" prompt.
        if (!memberInfoRes.isCenter()) {
            selectionChanged = false;
            updateReservationTime(false, getString(R.string.select_time_for_no));
            serviceCenter = null;
            pickUpType = 1;
        }

        // With a center, a known location and no preset time, pickUpType becomes 2 and the date
        // fields are cleared before formattedDate is set from the response.
        if (memberInfoRes.isCenter() && vinInfo != null && TextUtils.isEmpty(memberInfoRes.getTime())) {
            pickUpType = 2;
            updateReservationTime(false, getString(R.string.select_time_for_no));
            selectedDate = null;
            formattedDate = null;
        }
        formattedDate = memberInfoRes.getTime();
        // Screen refresh and time loading run only while visible; coordinates are passed to the
        // presenter as strings built by concatenation.
        if (isVisible()) {
            showRoute();
            onReservationChanged();
            refreshOrderState();
            notifyPickUpType();
            if (null != vinInfo && null != serviceCenter) {
                presenter.loadPickUpTime(serviceCenter.getShopId(), (vinInfo.getLon()) + "", (vinInfo.getLat()) + "", formattedDate);
            }
        }
        
        // VIP members see neither the price description nor the plus entry; others trigger a price
        // request, record a show event and see the plus entry.
        if (isVip) {
            ViewUtils.setViewVisibility(mLlPriceDesc, View.GONE);
            ViewUtils.setViewVisibility(mRePlusGo, View.GONE);
        } else {
            requestPrice();
            Tracker.getInstance().trackEvent("show_G6660128JQ");
            ViewUtils.setViewVisibility(mRePlusGo, View.VISIBLE);
        }

        updateMapLocations();
    }

    @Override
    public void onReservationDateSelected(PickerTimeBean timeBean) {
        hideLoading();
        // The chosen slot is broadcast on "EVENT_PUC_GET_TIME" and kept as timeBean, whose date
        // submitOrder later reads.
        EventBus.getDefault().post(timeBean, "EVENT_PUC_GET_TIME");
        this.timeBean = timeBean;
        reservationTime = timeBean.getDate();
        // The label text is the slot's date joined by a space to its end time and formatted; an
        // empty result shows the please_select placeholder and marks the field unset.
        String reservationTimeFormat = TimeFormatUtils.format(reservationTime + " " + timeBean.getEnd());
        updateReservationTime(!TextUtils.isEmpty(reservationTimeFormat), TextUtils.isEmpty(reservationTimeFormat) ? getString(R.string.please_select) : reservationTimeFormat);
    }

    @Override
    public void onReservationDateLoadFailed() {
        hideLoading();
        // Failure is broadcast on the same tag with an empty string, and the time row shows the
        // "no time" prompt.
        EventBus.getDefault().post("", "EVENT_PUC_GET_TIME");
        updateReservationTime(false, getString(R.string.select_time_for_no));
    }

    @Override
    public void hideLoadingTip() {
        Logger2.log("隐藏加载框");
    }

    @Override
    public int getPickUpType() {
        // Returns 1 whatever the pickUpType field holds.
        return 1;
    }

    public boolean isVipMember() {
        return isVip;
    }

    @Override
    public void notifyPickUpType() {
        // Non-VIP members are forced back to type 0 before the base class is notified, so a type
        // chosen through onStateChanged sticks only for VIP members.
        if (!isVip) {
            pickUpType = 0;
        }
        super.notifyPickUpType();
    }
   
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_up_car;
    }

    private void requestAgreement(boolean needAgree) {
          // Only the case "accepted before and needAgree false" checks the box directly; every
          // other case shows the dialog, so calls from submitOrder always show it.
          if (ModelManager.getInstance().getUserPreferences().isPickUpAgreementAccepted()) {

            if (!needAgree) {
                setAgreementChecked(true);
            } else {
                showAgreementDialog();
            }
        } else {
            showAgreementDialog();
        }
    }


    private void showAgreementDialog() {
        // The page URL is the web host, then "agreement/", the member's agreement id and ".html",
        // so memberInfo must already be set.
        String bookingAgreeUrl = ApiConfig.WEB_HOST + "agreement/" + memberInfo.getAgreement() + ".html";
        ServicePopDialog servicePopDialog = new ServicePopDialog(getActivity(), bookingAgreeUrl);
        servicePopDialog.setCloseListener(v -> servicePopDialog.dismissDialog());
        // Confirming saves acceptance in user preferences for later taps, checks the box, and
        // retries submission when submitOrder stored an order id.
        servicePopDialog.setConfirmListener(v -> {
            ModelManager.getInstance().getUserPreferences().setPickUpAgreementAccepted(true);
            contractChecked = true;
            setContractSelected(true);
            refreshOrderState();
            if (!StringUtils.isEmpty(serviceOrderId)) {
                submitOrder(serviceOrderId);
            }
            servicePopDialog.dismissDialog();
        });
        servicePopDialog.showDialog();
    }

    @Override
    public void setAgreementChecked(boolean agreementChecked) {
        // Keeps the flag and the checkbox in step.
        this.contractChecked = agreementChecked;
        setContractSelected(agreementChecked);
    }
    
    @Override
    public void refreshOrderState()
    {
        // Confirm is enabled only when service center, reservation time, contact phone and name,
        // location and shop name are set and member info is present and not isServer; the
        // agreement state plays no part here.
        boolean stateSubmit = serviceCenter != null && !TextUtils.isEmpty(reservationTime) && !TextUtils.isEmpty(contactPhone) && !TextUtils.isEmpty(contactName) && vinInfo != null && !TextUtils.isEmpty(getPickUpShopName()) && memberInfo != null && !memberInfo.isServer();
        if (getContext() != null && getActivity() instanceof PickUpCarV2Activity) {
            ((PickUpCarV2Activity) getActivity()).setConfirmEnabled(stateSubmit);
        }
    }

    @Override
    public void submitOrder(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
        // Checks run in order and stop at the first gap; a missing shop name navigates to the
        // plate route with the current address and shop name, while the other gaps are only
        // logged.
        if (TextUtils.isEmpty(getPickUpShopName())) {
            ARouter.getInstance().build("/vehicle/maintenance/plate").withString("parameter1", getPickUpAddress()).withString("parameter2", getPickUpShopName()).navigation();
            return;
        }
        if (null == vinInfo) {
            Logger2.log("请选择取车地点");
            return;
        }
        if (null == serviceCenter) {
            Logger2.log("请选择服务中心");
            return;
        }
        if (TextUtils.isEmpty(reservationTime)) {
            Logger2.log("请选择取车时间");
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            Logger2.log("请选择联系人电话");
            return;
        }
        // An unchecked contract opens the agreement dialog, whose confirm calls submitOrder again
        // with the saved id.
        if (!contractChecked) {
            hideLoading();
            requestAgreement(true);
            return;
        }
        if (!mIvTipContract.isSelected()) {
            return;
        }

        // Passes the fixed value 1 along with the form; the date comes from the timeBean stored by
        // onReservationDateSelected.
        showLoading();
        presenter.submitOrder(getPickUpShopName(), vinInfo.getCityCode(), contactPhone, serviceCenter.getShopId(), agreementUrl, getPickUpAddress(), vinInfo, reservationTime, contactName, 1, serviceOrderId, timeBean.getDate(), isVip);
    }

    @Override
    public void onOrderSubmitted(boolean successed, PickUpCarOrderRes pickUpCarOrderRes) {
        if (isDetached()) {
            return;
        }
        hideLoading();
        // A null response only hides loading; on success the user goes to payment when needed or
        // else the order detail, and the activity finishes, while a failed response leaves the
        // form open.
        if (null == pickUpCarOrderRes) {
            return;
        }
        if (successed) {
            if (pickUpCarOrderRes.isNeedPay()) {
                PayLauncher.startPayment(getContext(), pickUpCarOrderRes.getSalesOrderId(), pickUpCarOrderRes.getOspOrderId(), pickUpCarOrderRes.getPkId(), pickUpCarOrderRes.getEorderId(), false);
            } else {
                ARouter.getInstance().build("/car/service_order_detail").withString("parameter1", pickUpCarOrderRes.getOspOrderId()).withString("parameter2", pickUpCarOrderRes.getEorderId()).navigation();
            }    
            getActivity().finish();
        }
    }

    /**
     * 服务协议显示
     *
     * @param memberInfoRes 会员信息
     */
    @SuppressLint("SetTextI18n")
    private void showContractText(MemberInfoRes memberInfoRes) {
        // Wraps the agreement name in 《》 title brackets; tapping the text opens the agreement
        // dialog.
        mTvContractContent.setText("《" + memberInfoRes.getAgreementName() + "》");
        mTvContractContent.setOnClickListener(v -> showAgreementDialog());
    }

    public void setContractSelected(boolean contractSelected) {
        // The null check covers calls made before the views are bound.
        if (mIvTipContract != null) {
            mIvTipContract.setSelected(contractSelected);
        }
    }

    @Override
    public void onFinishRequested() {
        Logger2.log("finishActivity");
    }
    
    @Subscriber(tag = "event_select_service_location")
    public void selectServiceLocation(LocationInfo locationInfo) {
        formattedDate = null;
        reservationTime = null;
        selectedDate = null;
        if (null == locationInfo) {
            setPickUpLocationText(getString(R.string.please_choose), false);
            vinInfo = null;
            refreshOrderState();
            return;
        }
        // Reuses the existing location record or creates one, then copies city, coordinates,
        // province, address, name and city code; the POI id comes from the first POI when the list
        // is non-empty.
        if (vinInfo == null) {
            vinInfo = new MemberInfoRes.VinVoBean();
        }
        vinInfo.setCityName(locationInfo.getCity());
        vinInfo.setLat(locationInfo.getCurrentLat());
        vinInfo.setLon(locationInfo.getCurrentLon());
        vinInfo.setProvName(locationInfo.getProvince());
        vinInfo.setAddress(locationInfo.getAddress());
        vinInfo.setLocationName(locationInfo.getName());
        vinInfo.setCityCode(locationInfo.getCityCode());
        if (!CollectionUtils.isListEmpty(locationInfo.getLxPoiInfos())) {
            vinInfo.setPoiInfoId(locationInfo.getLxPoiInfos().get(0).getUid());
        }
        // Label prefers the location name and falls back to the address.
        setPickUpLocationText(TextUtils.isEmpty(vinInfo.getLocationName()) ? vinInfo.getAddress() : vinInfo.getLocationName(), true);
        updateMapLocations();
        // The route is redrawn 500 ms later through refreshContent.
        mTvPriceDesc.postDelayed(this::refreshContent,500);
        onReservationChanged();
        if (null != serviceCenter) {
            // Times are reloaded with member info's preset time rather than formattedDate.
            presenter.loadPickUpTime(serviceCenter.getShopId(), (vinInfo.getLon()) + "", (vinInfo.getLat()) + "", memberInfo.getTime());
        }
        refreshOrderState();
    }
    
    @Override
    public void onStateChanged(int selectedType) {
        // notifyPickUpType turns this back into 0 for non-VIP members.
        pickUpType = selectedType;
        notifyPickUpType();
    }
    
}
