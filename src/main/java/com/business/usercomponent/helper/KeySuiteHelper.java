/*
 * Makes sure the gateway has its key suite before a caller goes on. checkKeySuiteIfNeeded asks
 * ApiGateway.isAesKeyMissing, and when the key is present it reports success at once. When the key
 * is missing it calls checkKeySuite, which issues the gateway request and turns the listener
 * result into KeySuiteCallback onSuccess or onError. Errors that reach ResultCallback2 are first
 * shown as a short centered toast.
 */
package com.business.usercomponent.helper;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.listener.ApiListener;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ToastUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class KeySuiteHelper {
  public static ChangeQuickRedirect changeQuickRedirect;


  public interface KeySuiteCallback {
    void onSuccess();

    void onError(String msg);
  }

  /**
   * Requests the key suite through the shared API gateway. The callback fires when the gateway
   * later reports a key-suite response or failure, not during this call.
   */
  public static void checkKeySuite(KeySuiteCallback callback) {
    if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 5015310, new Class[]{KeySuiteCallback.class}, Void.TYPE).isSupported) {
      return;
    }

    BaseApplication.getInstance().getAppComponent()
        .getGateway().requestKeySuite(new ApiListener<KeySuiteRes>() {
          public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSuccess(BaseResponse<KeySuiteRes> response) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5015307, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        // Success needs all three: a response, code 0 and non-null data. Example: code 0 with null
        // data goes to onError with the response message, and a null response gives onError(null).
        if (response != null && response.getCode() == 0 && response.getData() != null) {
          if (callback != null) {
            callback.onSuccess();
          }
        }else {
          if (callback != null) {
            callback.onError(response != null ? response.getMsg() : null);
          }
        }
      }

      @Override
      public void onFailure(BaseResponse<?> response) {
        if (com.prilania.shield.base.PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5015308, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
          return;
        }
        // A null callback is ignored here and in onSuccess, so callers may pass none.
        if (callback != null) {
          callback.onError(response.getMsg());
        }
      }
    });
  }


  public interface ResultCallback2 {
    void onSuccess();
    
    void onFailed();
  }
  /**
   * Calls back synchronously when the key is present, and asynchronously, after the gateway
   * replies, when it is missing.
   */
  public static void checkKeySuiteIfNeeded(ResultCallback2 callback) {
    if (PatchProxy.proxy(new Object[]{callback}, null, changeQuickRedirect, true, 5015309, new Class[]{ResultCallback2.class}, Void.TYPE).isSupported) {
      return;
    }

    // Without a callback nothing is done, not even the key request.
    if (callback == null) {
      return;
    }

    if (ApiGateway.isAesKeyMissing(BaseApplication.getInstance())) {
      // 获取秘钥
      KeySuiteHelper.checkKeySuite(new KeySuiteHelper.KeySuiteCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSuccess() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5015306, new Class[0], Void.TYPE).isSupported) {
            return;
          }

          callback.onSuccess();
        }

        @Override
        public void onError(String msg) {
          if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5015305, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
          }

          // The message may be null when the gateway response itself was null.
          ToastUtils.showShortCentered(msg);
          callback.onFailed();
        }
      });
    } else {
      // The key is already present, so no request is made.
      callback.onSuccess();
    }
  }
}
