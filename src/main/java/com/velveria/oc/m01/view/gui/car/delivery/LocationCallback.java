/*
 * Handles the reply to a car-location request for a ReservationDeliveryV2Activity, writing results
 * back through that activity's static helpers and view fields. On a usable reply it stores the
 * vehicle location and pins it on the map. It also fills the agreement, phone, notice and contract
 * link, and finally lets the activity handle a pending request. An unusable reply sets the loading
 * view to state 2, and a failed request only hides loading. Both response callbacks do nothing
 * once the owning activity is destroyed.
 */
package com.velveria.oc.m01.view.gui.car.delivery;

import android.annotation.SuppressLint;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.responsebody.CarLocationRes;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class LocationCallback extends HttpResponseSubscriber<CarLocationRes> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose views and state every callback here reads and changes.
     */
    final ReservationDeliveryV2Activity owner;

    LocationCallback(ReservationDeliveryV2Activity ac) {
        this.owner = ac;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onAmSucceed(BaseResponse<CarLocationRes> bean) {
        // When the proxy call reports isSupported the whole body is skipped; otherwise the
        // destroyed check keeps the callback from touching views of a finished activity.
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164009046, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && !this.owner.isDestroyed()) {
            // A null reply, a nonzero code and a missing data body end the same way: state 2 is
            // shown and no field of the activity is updated.
            if (bean == null) {
                this.owner.mLoadingView.showState(2);
            } else if (bean.getCode() != 0) {
                this.owner.mLoadingView.showState(2);
            } else if (bean.getData() == null) {
                this.owner.mLoadingView.showState(2);
            } else {
                this.owner.mLoadingView.hideLoading();
                CarLocationRes data = bean.getData();
                MemberInfoRes.VinVoBean location = data.getLocation();
                // Called before the coordinate check, so a null location is passed to the activity
                // as well.
                ReservationDeliveryV2Activity.setVehicleLocation(this.owner, location);
                // Marker, camera move and delayed loading update all need both coordinates; if
                // either is missing all three are skipped, but the rest of the screen is still
                // filled.
                if (!(location == null || location.getLat() == null || location.getLon() == null)) {
                    this.owner.addLocationMarker(new LatLng(location.getLat().doubleValue(), location.getLon().doubleValue()), "");
                    this.owner.moveCameraTo(new LatLng(location.getLat().doubleValue(), location.getLon().doubleValue()));
                    // Posted on the loading view, so updateLoadingState runs 200 ms after the
                    // marker and camera move are issued.
                    this.owner.mLoadingView.postDelayed(this::updateLoadingState, 200);
                }
                ReservationDeliveryV2Activity.setAgreementId(this.owner, data.getAgreement());
                ReservationDeliveryV2Activity.setPhone(this.owner, data.getPhone());
                ReservationDeliveryV2Activity reservationDeliveryV2Activity = this.owner;
                // Reapplies the activity's current selection, after the agreement id and phone
                // have been stored.
                ReservationDeliveryV2Activity.applySelection(reservationDeliveryV2Activity, ReservationDeliveryV2Activity.getCurrentSelection(reservationDeliveryV2Activity));
                this.owner.mTVTip.setText(data.getNotice());
                // A null agreement name is joined as the text null, giving 《null》.
                this.owner.mTvContractContent.setText("《" + data.getAgreementName() + "》");
                // For an agreement value of A12 this stores ApiConfig.WEB_HOST followed by
                // agreement/A12.html.
                ReservationDeliveryV2Activity.setAgreementUrl(this.owner, ApiConfig.WEB_HOST + "agreement/" + data.getAgreement() + ".html");
                this.owner.mTvContractContent.setOnClickListener(this::onViewClicked);
                // Placed last, so a pending request is handled only after location, agreement,
                // phone, selection and URL are all set.
                if (ReservationDeliveryV2Activity.hasPendingRequest(this.owner)) {
                    ReservationDeliveryV2Activity.handlePendingRequest(this.owner);
                }
            }
        }
    }

    /**
     * Click on the contract text: the click is recorded by the tracking helper even when the proxy
     * then skips opening the agreement.
     */
    private void onViewClicked(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 164009048, new Class[]{View.class}, Void.TYPE).isSupported) {
            ReservationDeliveryV2Activity.openAgreement(this.owner);
        }
    }

    /**
     * Runs 200 ms after a successful reply; the activity may have been destroyed in that gap, so
     * it checks again before calling onLocationReady.
     */
    private void updateLoadingState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.owner.isDestroyed() && this.owner.mLoadingView != null) {
            ReservationDeliveryV2Activity.onLocationReady(this.owner);
        }
    }

    @Override
    public void onAmFailed(BaseResponse<CarLocationRes> bean) {
        // On failure the loading indicator is only hidden; no state is shown and nothing else on
        // the activity changes.
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 164009047, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && !this.owner.isDestroyed()) {
            this.owner.mLoadingView.hideLoading();
        }
    }
}
