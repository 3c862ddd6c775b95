/*
 * Sends scan-login, barcode-check, command-status, begin-drive and ID-card requests through the
 * car manager. Each request is an Rx observable subscribed on the IO scheduler and observed on the
 * Android main thread. Every HttpResponseSubscriber callback first checks isViewDetached and drops
 * the result if the view is gone, so a late response never touches a closed screen.
 */
package com.velveria.oc.m01.view.gui.scan;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.requestbody.BeginDriveReq;
import com.jalsania.user.entity.requestbody.CheckPcReq;
import com.jalsania.user.entity.requestbody.ScanLoginReq;
import com.jalsania.user.entity.responsebody.ActivateStatusRes;
import com.jalsania.user.entity.responsebody.QrLoginRes;
import com.jalsania.user.problem.IdCardRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BasePresenter2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds the presenter contract to a PcLoginViewContract view type through BasePresenter2's type
 * parameter.
 */
public class ScanPresenter extends BasePresenter2<PcLoginContract.PcLoginViewContract>
    implements PcLoginContract.PcLoginPresenterContract {


  @Override
  public void queryScanResult(String materialNumber) {

  }

  /**
   * 扫码授权
   */
  @Override
  public void scanLogin(ScanLoginReq request) {
    // A null request returns before any network call, so the view gets no scan-login callback at
    // all.
    if (request == null) {
      return;
    }
    M01Application.getInstance().getUserModel().getCarManager()
        .operateBarcode(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpResponseSubscriber<QrLoginRes>() {
          @Override
          public void onAmFailed(BaseResponse<QrLoginRes> res) {
            if (isViewDetached()) {
              return;
            }
            // On failure the response argument is null, so the view tells failure from success by
            // the second argument, not by the message.
            view.onScanLoginResult(res.getMsg(), null);
          }

          @Override
          public void onAmSucceed(BaseResponse<QrLoginRes> res) {
            if (isViewDetached()) {
              return;
            }
            // When operationId is "0", a successful response is swallowed and the view hears
            // nothing; any other value, including null, forwards the response.
            if ("0".equals(request.operationId)) {
              return;
            }

            view.onScanLoginResult(res.getMsg(), res);
          }
        });

  }

  @Override
  public void checkPc(CheckPcReq request) {
    // As in scanLogin, a null request is ignored without any callback.
    if (request == null) {
      return;
    }
    M01Application.getInstance().getUserModel().getCarManager()
        .checkBarcode(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpResponseSubscriber<Object>() {
          @Override
          public void onAmFailed(BaseResponse<Object> res) {
            if (isViewDetached()) {
              return;
            }
            // The request's businessId is echoed back on both paths so the view can match the
            // result to the check it started.
            view.onCheckPcResult(res.getMsg(), null, request.businessId);
          }

          @Override
          public void onAmSucceed(BaseResponse<Object> res) {

            if (isViewDetached()) {
              return;
            }

            // The view gets the response whatever its code, so it must read res.getCode() itself
            // to tell acceptance from rejection.
            if (res.getCode() == 0) {
              view.onCheckPcResult(res.getMsg(), res, request.businessId);
            } else {
              view.onCheckPcResult(res.getMsg(), res, request.businessId);
            }

          }
        });

  }

  @Override
  public void activatePc(String txId) {
    // Looks up the status of the command identified by txId; the view receives the message plus
    // the response, or null on failure.
    M01Application.getInstance().getUserModel().getCarManager()
        .getCommandStatus(txId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpResponseSubscriber<ActivateStatusRes>() {
          @Override
          public void onAmFailed(BaseResponse<ActivateStatusRes> res) {
            if (isViewDetached()) {
              return;
            }
            view.onActivateStatus(res.getMsg(), null);
          }

          @Override
          public void onAmSucceed(BaseResponse<ActivateStatusRes> res) {

            if (isViewDetached()) {
              return;
            }
            view.onActivateStatus(res.getMsg(), res);
          }
        });
  }

  @Override
  public void queryActivateStatus(String vin) {
    // Builds a begin-drive request for the given VIN with instruction source "20"; the outcome
    // reaches the view as a boolean, not a response object.
    BeginDriveReq request = new BeginDriveReq();
    request.setInstructSource("20");
    request.setVin(vin);
    getDataManager().getCarManager()
        .beginDriveByCustomer(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpResponseSubscriber<Object>() {
          @Override
          public void onAmFailed(BaseResponse<Object> res) {
            if (isViewDetached()) {
              return;
            }
            view.onActivateResult(false, res.getMsg());

          }

          @Override
          public void onAmSucceed(BaseResponse<Object> res) {
            if (isViewDetached()) {
              return;
            }
            // Only code 0 counts as success; a delivered response with any other code is reported
            // as false with its message.
            if (res.getCode() == 0) {
              view.onActivateResult(true, res.getMsg());
            } else {
              view.onActivateResult(false, res.getMsg());
            }

          }
        });
  }

  @Override
  public void getIdCard() {
    getDataManager().getCarManager()
        .getIdCardCertificate()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpResponseSubscriber<IdCardRes>() {
          @Override
          public void onAmSucceed(BaseResponse<IdCardRes> res) {
            if (isViewDetached()) {
              return;
            }
            // A success with no payload is dropped, so onIdCardResult only receives a non-null
            // IdCardRes.
            if (res == null || res.getData() == null) {
              return;
            }
            view.onIdCardResult(res.getData());
          }

          @Override
          public void onAmFailed(BaseResponse<IdCardRes> res) {
            if (isViewDetached()) {
              return;
            }
          }
        });
  }

}
