/*
 * Turns share outcomes into toasts, a product report to the server, a tracking event and calls to
 * a single ReportListener. On success, onShareSuccess shows a toast and calls reportShare.
 * reportShare either hands the bean straight to the listener, when there is no product id, or
 * posts a ProductReq and hands it over once the server answers with code 0. The class holds two
 * pieces of state, productApi and reportListener, set through their setters. Until a non-null api
 * is set, reportShare reports nothing at all.
 */
package com.velveria.oc.m01.share.entry.share.result;

import com.jalsania.apigetway.listener.BaseResponseListener;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.share.R;
import com.velveria.oc.m01.share.bean.ProductReq;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.ShareChannel;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackGioModel;

import logging3.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：分享结果 处理
 */
public class ShareResultHandler implements ShareResultListener {


  private static final String TAG = "f";

  /**
   * Stays null until setProductApi receives a non-null api; because the setter ignores null, it
   * can't be cleared afterwards.
   */
  private ProductApi productApi;

  private ReportListener reportListener;


  /**
   * Sends the report for a share that has a bean: direct to the listener for content with no
   * product id, or through the server for products.
   */
  private void reportShare(ShareChannel shareChannel, ShareBean shareBean) {
    if (productApi == null) {
      return;
    }
    String productId = shareBean.getProductId();
    String channel = shareChannel.getName();
    AppLogger.debugFormat("分享渠道 name  " + channel);
    // With no product id there is no server call, so the channel name is copied onto the bean
    // before it goes to the listener.
    if (StringUtils2.isBlank(productId)) {
      if (reportListener != null) {
        shareBean.setChannel(channel);
        reportListener.onReport(shareBean);
      }
      return;
    }
    ProductReq productReq = new ProductReq();
    productReq.setProductId(shareBean.getProductId());
    productReq.setType(shareChannel.getId());
    // The request runs on an IO thread and its callbacks arrive on the main thread, so listener
    // code may touch views.
    productApi.shareProduct(productReq)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseResponseListener<Object>() {
          @Override
          public void onFailed(BaseResponse<Object> baseResponse) {

          }

          @Override
          public void onSucceed(BaseResponse<Object> baseResponse) {
            // Only code 0 counts as reported, and the listener gets the original bean without the
            // channel name being set here.
            if (baseResponse != null && baseResponse.getCode() == 0) {
              if (reportListener != null) {
                reportListener.onReport(shareBean);
              }
              return;
            }
          }
        });
  }

  @Override
  public void onShareClick(ShareChannel channel) {
    AppLogger
        .debugFormat("onShareClick 点击 channel " + channel.getName() + " code " + channel.getId());
    if (reportListener != null) {
      reportListener.onShareClick(channel);
    }
  }

  @Override
  public void onShareSuccess(ShareChannel channel, ShareBean shareBean) {
    AppLogger
        .debugFormat("success 分享成功 channel " + channel.getName() + " code " + channel.getId());
    // Without a bean, both the toast and the report depend on a listener existing; the reported
    // bean carries only the channel id and name.
    if (shareBean == null) {
      if (reportListener != null) {
        ToastUtils.showShortCenteredRes(R.string.share_result_success);
        ShareBean wholeGroupShareBean = new ShareBean();
        wholeGroupShareBean.setId(channel.getId());
        wholeGroupShareBean.setChannel(channel.getName());
        reportListener.onReport(wholeGroupShareBean);
      }
      return;
    }

    ToastUtils.showShortCenteredRes(R.string.share_result_success);
    // Reporting comes before tracking, so blank-product content is still reported even though
    // tracking is skipped below.
    reportShare(channel, shareBean);
    if (StringUtils2.isBlank(shareBean.getProductId())) {
      return;
    }
    TrackGioModel trackGioModel = new TrackGioModel();
    trackGioModel.content_id = shareBean.getProductId();
    trackGioModel.content_type = shareBean.getContentType();
    trackGioModel.title = shareBean.getTitle();
    trackGioModel.author_id = shareBean.getAccountId();
    trackGioModel.url = shareBean.getUrl();
    // The event name is the channel id as text, so channel id 3 sends the event "3".
    TrackerManager.getInstance().trackGioEvent(String.valueOf(channel.getId()),
        trackGioModel);
  }

  @Override
  public void onShareDefeat(ShareBean shareBean) {
    ToastUtils.showShortCenteredRes(R.string.share_result_defeat);
  }

  @Override
  public void onShareCancel(ShareBean shareBean) {
    ToastUtils.showShortCenteredRes(R.string.share_result_cancel);
  }

  /**
   * Null is ignored, keeping any api already set.
   */
  public void setProductApi(ProductApi productApi) {
    if (productApi != null) {
      this.productApi = productApi;
    }
  }

  public void setOnReportListener(ReportListener listener) {
    this.reportListener = listener;
  }

  /**
   * Forwards a bean that carries only the business type, and only when a listener exists.
   */
  @Override
  public void sign(String businessType) {
    AppLogger.debug("免密支付", "sign:  " + businessType);
    ShareBean shareBean = new ShareBean();
    shareBean.setBusinessType(businessType);
    if (reportListener != null) {
      reportListener.onReport(shareBean);
    }
  }

  /**
   * Receives the click and report events that ShareResultHandler passes on.
   */
  public interface ReportListener {

    void onShareClick(ShareChannel channel);

    void onReport(ShareBean shareBean);
  }

}
