/*
 * Each request runs the vehicle manager's call on the io scheduler and its subscriber on the main
 * thread, and view is read only there, so a view detached in the meantime is seen as null. Only
 * the location request does more than call the view: a code-0 answer with data is cached per vin
 * before the view check, so it is kept even after the screen closes. Failures differ: a failed
 * location read is silent, photo failures become onPhotoInfo(null), and the photo-taking and
 * result requests pass on the server's code and message.
 */
package com.velveria.oc.m01.view.gui.car.position;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.velveria.car.entity.requestbody.TakePhoneReq;
import com.velveria.car.entity.responsebody.TakePhotoResultRes;
import com.velveria.car.entity.responsebody.VehicleLocationRes;
import com.velveria.car.entity.responsebody.VehiclePhotoRes;
import com.velveria.oc.m01.view.base.BaseModel;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.vehicle.helper.VehicleCache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the parked car's position and parking photo from the vehicle service, and asks the car for a new
 * photo and polls its result; a read position is kept for offline use. An answer after the view is gone is
 * dropped.
 */
public class CarPositionPresenter extends BasePresenter<BaseModel, CarPositionContract.CarPositionView> implements CarPositionContract.Presenter {

    /**
     * The presenter keeps no model state, so an empty anonymous BaseModel is enough for the base
     * class.
     */
    @Override
    public BaseModel createModel() {
        return new BaseModel() {
        };
    }

    @Override
    public void requestVehicleLocation(String vin) {
        getDataManager().getVehicleManager().getVehicleLocation(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehicleLocationRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VehicleLocationRes> response) {
                        // A non-zero code or missing data leaves the view's last position as it
                        // was; for example, code 0 with null data returns here without any
                        // callback.
                        if (response.getCode() != 0 || response.getData() == null) {
                            return;
                        }
                        // Cached before the view check so that a position read after the screen
                        // closed is still stored for that vin.
                        VehicleCache.getInstance().saveVehicleLocation(vin, response.getData());
                        if (view != null) {
                            view.onVehicleLocation(response.getData());
                        }
                    }

                    // Both server and transport failures are ignored, so a caller waiting on
                    // onVehicleLocation gets no callback at all.
                    @Override
                    public void onAmFailed(BaseResponse<VehicleLocationRes> response) {
                    }
                });
    }

    @Override
    public void requestVehiclePhoto(String vin) {
        getDataManager().getVehicleManager().getParkingPhotos(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<VehiclePhotoRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<VehiclePhotoRes> response) {
                        if (view != null) {
                            // A non-zero code maps to null, the same as onAmFailed, so the view
                            // handles every "no photo" case in one place; code 0 with null data
                            // also arrives as null.
                            view.onPhotoInfo(response.getCode() == 0 ? response.getData() : null);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<VehiclePhotoRes> response) {
                        if (view != null) {
                            view.onPhotoInfo(null);
                        }
                    }
                });
    }

    @Override
    public void takePhoto(TakePhoneReq takePhoneReq) {
        getDataManager().getVehicleManager().takePhoto(takePhoneReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<String>() {
                    @Override
                    public void onAmSucceed(BaseResponse<String> response) {
                        if (view == null) {
                            return;
                        }
                        // Code 0 means only that the request was accepted; whether a photo was
                        // taken is learned later through queryTakePhotoResult.
                        if (response.getCode() == 0) {
                            view.onPollTick();
                        } else {
                            // Any non-zero code, say 1, reaches onTakePhotoError(1, msg), the same
                            // callback a failed call uses, so the view cannot tell the two apart
                            // by the callback.
                            view.onTakePhotoError(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<String> response) {
                        if (view != null) {
                            view.onTakePhotoError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void queryTakePhotoResult(String vin) {
        getDataManager().getVehicleManager().getPhotoResult(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<TakePhotoResultRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<TakePhotoResultRes> response) {
                        if (view == null) {
                            return;
                        }
                        // Code 0 hands the data over as it is, possibly null; any other code goes
                        // to onPollFailed with the server's code and message.
                        if (response.getCode() == 0) {
                            view.onTakePhotoResult(response.getData());
                        } else {
                            view.onPollFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<TakePhotoResultRes> response) {
                        if (view != null) {
                            view.onPollFailed(response.getCode(), response.getMsg());
                        }
                    }
                });
    }
}
