/*
 * Both requests follow the same steps: fetch through ModelManager's api, apply
 * RxTransformers.applySchedulers, then handle the answer in an HttpResponseSubscriber and report
 * to the view. A non-zero response code counts as a failure in both. The presenter keeps no state
 * between calls apart from its view, so calls may overlap.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.presenter;

import android.text.TextUtils;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.car.entity.requestbody.PickUpCarOrderReq;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.car.entity.responsebody.PickUpCarOrderRes;
import com.velveria.car.entity.responsebody.PickUpCarTimeRes;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeUtils;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimeFormatUtils;
import com.velveria.oc.video.businessutils.RxTransformers;

/**
 * Loads the pick-up time a shop offers for a place and places the pick-up order
 * (VehicleService2 getPickUpCarTime, placePickUpCarOrder); answers go to the fragment.
 */
public class PickUpCarPresenter {

    /**
     * Receives every result; nothing else is stored between calls.
     */
    private final PickUpCarContract.IView view;

    public PickUpCarPresenter(PickUpCarContract.IView view) {
        this.view = view;
    }

    /** The shop's pick-up window for the place; no window (or a failure) tells the view it failed. */
    public void loadPickUpTime(String shopId, String longitude, String latitude, String appointment) {
        // Each call starts a new request; an earlier request still in flight is not cancelled.
        ModelManager.getInstance().api()
                .getPickUpCarTime(shopId, longitude, latitude, appointment)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<PickUpCarTimeRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<PickUpCarTimeRes> baseResponse) {
                        PickUpCarTimeRes res = baseResponse.getData();
                        // Three cases fail the same way: a non-zero code, no data, or an empty
                        // date. Start and end are not checked and go to buildPickerTimeBean as
                        // they are.
                        if (baseResponse.getCode() != 0 || res == null || TextUtils.isEmpty(res.getDate())) {
                            view.onReservationDateLoadFailed();
                            return;
                        }
                        // The date and the window's start and end are combined into one picker
                        // bean, which the view receives as the chosen reservation date.
                        view.onReservationDateSelected(PickerTimeUtils.buildPickerTimeBean(res.getDate(), res.getStart(), res.getEnd()));
                    }

                    @Override
                    public void onAmFailed(BaseResponse<PickUpCarTimeRes> baseResponse) {
                        // Transport or gateway failures end the same way as a missing window.
                        view.onReservationDateLoadFailed();
                    }
                });
    }

    /**
     * Places the order for the car (vin, plate) to be picked up at the place at the chosen time
     * and taken to the shop.
     */
    public void submitOrder(String carNo, String cityCode, String mobile, String shopId, String agreementUrl, String vin,
                            MemberInfoRes.VinVoBean place, String reservationTime, String contactName, int orderType,
                            String serviceOrderId, String date, boolean isVip) {
        // Every field comes from the arguments. place must be non-null, or getAddress throws
        // before any request is made.
        PickUpCarOrderReq req = new PickUpCarOrderReq();
        req.setCarNo(carNo);
        req.setCityCode(cityCode);
        req.setMobile(mobile);
        req.setShopId(shopId);
        req.setVin(vin);
        req.setAddress(place.getAddress());
        // String.valueOf turns each coordinate into its decimal text, for example 31.2 into
        // "31.2".
        req.setAddressLat(String.valueOf(place.getLat()));
        req.setAddressLng(String.valueOf(place.getLon()));
        // The separate date and time strings go to TimeFormatUtils.parseDateTime with the pattern
        // yyyy-MM-dd HH:mm to form one appointment value.
        req.setAppointment(TimeFormatUtils.parseDateTime(date, reservationTime, "yyyy-MM-dd HH:mm"));
        req.setContactName(contactName);
        req.setOrderType(orderType);
        req.setServiceOrderId(serviceOrderId);
        req.setPlus(isVip);
        // The version field carries the agreementUrl argument.
        req.setVersion(agreementUrl);
        ModelManager.getInstance().api()
                .placePickUpCarOrder(req)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new HttpResponseSubscriber<PickUpCarOrderRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<PickUpCarOrderRes> baseResponse) {
                        // A non-zero code shows its message as an error toast. The view is still
                        // told, with succeeded false and whatever data came back.
                        if (baseResponse.getCode() != 0) {
                            ToastUtils.showErrorToast(baseResponse.getMsg());
                        }
                        view.onOrderSubmitted(baseResponse.getCode() == 0, baseResponse.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<PickUpCarOrderRes> baseResponse) {
                        // On failure the view always gets null data, unlike the non-zero-code path
                        // above, which passes the returned data.
                        ToastUtils.showErrorToast(baseResponse.getMsg());
                        view.onOrderSubmitted(false, null);
                    }
                });
    }
}
