/*
 * Launch activity, routed at /home/main, that decides where a fresh start goes. onCreate blocks
 * screenshots, installs the splash screen and, in non-debug official production builds, starts a
 * signature check and then a root check on an io thread. A failed check opens the /home/safeDialog
 * route. The routing below runs alongside these checks and does not wait for them. Routing sends
 * users with a missing key to AgreementActivity, and users whose stored update time is still in
 * the future to home. Otherwise fetchKeySuite loads credentials into the gateway headers before
 * going home, or shows a retry/exit dialog when the fetch fails.
 */
package com.velveria.oc.m01.business.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.splashscreen.SplashScreen;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.listener.ApiListener;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.apigetway.utils.MmkvCredentialStore;
import com.velveria.oc.business.home.ui.HomeActivity;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.util.UserKeyCheck;
import com.velveria.oc.m01.common.util.AppEnvUtils;
import com.velveria.oc.sharing.helper.DialogHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.user.agreement.AgreementActivity;
import com.prilania.android.callalia.push.DeviceInfoBuilder;
import com.prilania.android.callalia.util.DeviceIdHelper;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.android.util.android.IMLoginService;
import com.prilania.android.util.android.RootUtils;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

import app.pager.HexUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import keystate.KeyStateHolder;
import logging3.AppLogger;
import observer.ResultObserver;
import privacy.PrivacyProtocol;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Route(path = "/home/main")
public class LoginActivity extends SimpleActivity {
  /**
   * Handed to every PatchProxy.proxy call in this class. When a call reports isSupported, that
   * method returns immediately and skips its body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final String TAG = "LoginActivity";
  /**
   * Stays empty until parseIntentData finds a String extra named conversationId. gotoHome forwards
   * it only when it is non-empty. A later intent without that extra leaves the old value in place.
   */
  private String conversationId = "";

  /**
   * 初始化设备和埋点
   */
  private void initDeviceAndTrack() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5000496,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    // 设备ID为空时生成并保存
    String deviceId = DeviceIdHelper.getDeviceId4();
    // A device id is generated and stored only when none exists, so later launches reuse the same
    // id in the tracking payload.
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = DeviceInfoBuilder.generateUuid();
      DeviceIdHelper.setDeviceId2(deviceId);
    }
    Map<String, Object> eventData = new HashMap<>();
    eventData.put("app_downloadsource", IMLoginService.getDownloadSource());
    // Records "64" or "32" according to whether the process runs 64-bit.
    eventData.put("app_runtime", android.os.Process.is64Bit() ? "64" : "32");
    eventData.put("deviceId", deviceId);
    TrackerManager.getInstance().trackPage("p_system_zUKCRKX92q", eventData, 0);
    int login;
    // If reading the THIRD_LOGOIN extra throws, the method returns here, and no routing happens
    // for this launch.
    try {
      login = getIntent().getIntExtra("THIRD_LOGOIN", 0);
    } catch (Exception e) {
      return;
    }
    // A launch with no THIRD_LOGOIN value (0), no data URI, and this activity not at the root of
    // its task just closes, instead of routing a second time.
    if (login == 0 && !isTaskRoot() && getIntent().getData() == null) {
      finish();
      return;
    }
    routeByIntent();
  }

  private void parseIntentData(Intent intent) {
    if (PatchProxy.proxy(new Object[]{intent},this,changeQuickRedirect,false,5000495,new Class[]{Intent.class},Void.TYPE).isSupported) {
      return;
    }
    // Every extra key and value is logged. Only a String value stored under the exact key
    // conversationId is kept, so a non-String conversationId is ignored.
    if(intent != null) {
      Bundle variables = intent.getExtras();
      if(variables != null) {
        Set<String> keys = variables.keySet();
        for (String key : keys) {
          Object content = variables.get(key);
          AppLogger.info(TAG, "getIntentData key:" + key + ",content:" + content);
          if(content instanceof String && key.equals("conversationId")) {
            this.conversationId = (String) content;
          }
        }
      }
    }
  }

  /**
   * 根据 Intent 中的深链接跳转到不同的页面
   */
  private void routeByIntent() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5000497,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    // A data URI selects deep-link handling. A missing intent or a missing URI both take the
    // normal splash path.
    Intent intent = getIntent();
    if (intent == null) {
      navigateAfterSplash();
    } else {
      Uri uri = intent.getData();
      if (uri != null) {
        handleDeepLink(uri);
      } else {
        navigateAfterSplash();
      }
    }
  }

  /**
   * Splash 结束后的跳转逻辑
   */
  private void navigateAfterSplash() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5000500,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    // Checked first on this path, so a missing key always leads to the agreement screen, whatever
    // the stored time is.
    if(UserKeyCheck.isKeyMissing()) {
      // 跳转协议页面
      Intent intent = new Intent(this, AgreementActivity.class);
      startActivity(intent);
      finish();
    }else {
      // The update time is compared with System.currentTimeMillis. Example: a stored value one
      // hour ahead goes to gotoHome, while 0 (as set by ImplMainService) or any past time triggers
      // fetchKeySuite.
      final long expireTime = UserManager.getInstance().getTokenStore().getUpdateFrom();
      if(expireTime > System.currentTimeMillis()) {
        gotoHome();
      }else {
        // 已过期，重新获取keysuite
        fetchKeySuite();
      }
    }
  }

  /**
   * Runs on the io scheduler. It takes the MD5 digest of the first signing certificate, renders it
   * as hex and compares it case-insensitively with the fixed expected value. Any exception leaves
   * the result false. Exactly one Boolean is emitted, then the stream completes.
   */
  private void checkAppSignature(ObservableEmitter<Boolean> emitter) throws Exception {
    if (PatchProxy.proxy(new Object[]{emitter},this,changeQuickRedirect,false,5000505,new Class[]{ObservableEmitter.class},Void.TYPE).isSupported) {
      return;
    }
    boolean validated = false;
    try {
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      // Only the first signature is examined; any further signers are not checked.
      byte[] cert = packageInfo.signatures[0].toByteArray();
      InputStream input = new ByteArrayInputStream(cert);
      CertificateFactory cf = CertificateFactory.getInstance("X509");
      X509Certificate c = (X509Certificate) cf.generateCertificate(input);
      byte[] b = MessageDigest.getInstance("MD5").digest(c.getEncoded()); //证书的MD5摘要
      // Colons are stripped so the hex text can be compared with the plain constant below.
      String hexSign = HexUtils.bytesToHex(b).replace(":", "");//把MD5签名 转换为16进制
      String expectedSign = "4361EE630C11B744AFC1798A5C4CB6DF";
      if(expectedSign.equalsIgnoreCase(hexSign)) {
        validated = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    emitter.onNext(validated);
    emitter.onComplete();
  }

  private void showNetworkErrorDialog(String message) {
    if (PatchProxy.proxy(new Object[]{message},this,changeQuickRedirect,false,5000502,new Class[]{String.class},Void.TYPE).isSupported) {
      return;
    }
    // The dialog is skipped when the inherited activity reference is null or the activity is
    // finishing, because it needs a live window to show.
    if (this.activity == null) {
      return;
    }
    if (isFinishing()) {
      return;
    }
    DialogHelper.createTwoButtonDialog(this.activity,
      message,
      this.activity.getString(R.string.cancel),
      this.activity.getString(R.string.net_retry_after),
      this::onExitClick,
      this::onRetryClick).show();
  }

  /**
   * Static bridge that lets the anonymous listener in fetchKeySuite call this private method.
   */
  static void callShowNetworkErrorDialog(LoginActivity this$0,String message) {
    this$0.showNetworkErrorDialog(message);
  }

  private void onExitClick(DialogInterface dialog,int which) {
    // The click is tracked before the proxy check, so it is recorded even when the rest of the
    // handler is skipped.
    FedDataAutoTrackHelper.fedTrackViewOnClick(dialog,which);
    if (PatchProxy.proxy(new Object[]{dialog,new Integer(which)},this,changeQuickRedirect,false,5000504,new Class[]{DialogInterface.class,int.class},Void.TYPE).isSupported) {
      return;
    }
    dialog.cancel();
    finish();
  }

  /**
   * Retry shows the loading state again and repeats fetchKeySuite. A second failure reopens this
   * dialog, so the user loops until a fetch succeeds or they choose exit.
   */
  private void onRetryClick(DialogInterface dialog,int which) {
    FedDataAutoTrackHelper.fedTrackViewOnClick(dialog,which);
    if (PatchProxy.proxy(new Object[]{dialog,new Integer(which)},this,changeQuickRedirect,false,5000503,new Class[]{DialogInterface.class,int.class},Void.TYPE).isSupported) {
      return;
    }
    dialog.cancel();
    showLoginLoading();
    fetchKeySuite();
  }

  /**
   * Static bridge used by fetchKeySuite's listener once the key suite has loaded.
   */
  static void callGotoHome(LoginActivity this$0) {
    this$0.gotoHome();
  }

  private void gotoHome() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5000501,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    AppLogger.debug("TAG-LoginActivity结束");
    // Without accepted privacy terms the user goes to the tourist route instead of HomeActivity.
    if (PrivacyProtocol.isPrivacyProtocolAccepted()) {
      Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
      String router = getIntent().getStringExtra("router");
      // A router extra on the launch intent takes priority. The application's assist router is
      // forwarded as ASSIST_ROUTER only when no router extra is present.
      if (!TextUtils.isEmpty(router)) {
        intent.putExtra("router", router);
      } else if (!TextUtils.isEmpty(M01Application.getInstance().getAssistRouter())) {
        intent.putExtra("ASSIST_ROUTER", M01Application.getInstance().getAssistRouter());
      }
      if(!StringUtils2.isNullOrEmpty(conversationId)) {
        AppLogger.debug("TAG-conversationId " + conversationId);
        intent.putExtra("conversationId", conversationId);
      }
      startActivity(intent);
      finish();
    } else {
      // This activity finishes only in onArrival. If the route is lost or interrupted, it stays
      // open.
      ARouter.getInstance().build("/community2/tourist").navigation(LoginActivity.this, new NavigationCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFound(Postcard postcard) {
        }

        @Override
        public void onLost(Postcard postcard) {
        }

        @Override
        public void onArrival(Postcard postcard) {
          if (PatchProxy.proxy(new Object[]{postcard},this,changeQuickRedirect,false,5000492,new Class[]{Postcard.class},Void.TYPE).isSupported) {
            return;
          }
          LoginActivity.this.finish();
        }

        @Override
        public void onInterrupt(Postcard postcard) {
        }
      });
    }
  }

  /**
   * Follows the same key and expiry checks as navigateAfterSplash, but forwards the URI to
   * HomeActivity as the intent data.
   */
  public void handleDeepLink(Uri uri) {
    if (PatchProxy.proxy(new Object[]{uri},this,changeQuickRedirect,false,5000498,new Class[]{Uri.class},Void.TYPE).isSupported) {
      return;
    }
    if(UserKeyCheck.isKeyMissing()) {
      // 跳转协议页面
      Intent intent = new Intent(this, AgreementActivity.class);
      startActivity(intent);
      finish();
    }else {
      final long expireTime = UserManager.getInstance().getTokenStore().getUpdateFrom();
      if(expireTime > System.currentTimeMillis()) {
        if (PrivacyProtocol.isPrivacyProtocolAccepted()) {
          try {
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            if (uri != null) {
              intent.setData(uri);
            }
            startActivity(intent);
            finish();
          } catch (Throwable t) {
            t.printStackTrace();
            // Fallback: normal navigation
            navigateAfterSplash();
          }
        } else {
          ARouter.getInstance()
            .build("/community2/tourist")
            .navigation(LoginActivity.this, new NavigationCallback() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void onFound(Postcard postcard) {
              }

              @Override
              public void onLost(Postcard postcard) {
              }

              @Override
              public void onArrival(Postcard postcard) {
                if (PatchProxy.proxy(new Object[]{postcard},this,changeQuickRedirect,false,5000489,new Class[]{Postcard.class},Void.TYPE).isSupported) {
                  return;
                }
                LoginActivity.this.finish();
              }

              @Override
              public void onInterrupt(Postcard postcard) {
              }
            });
        }
      }else {
        // 已过期，重新获取keysuite
        fetchKeySuite();
      }
    }
  }

  public void fetchKeySuite() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5000499,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    // Both callbacks return first when the activity is destroyed, so a late response shows no
    // dialog, hides no loading view and starts no navigation.
    M01Application.getInstance().getApiGateway().requestKeySuite(new ApiListener<KeySuiteRes>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSuccess(BaseResponse<KeySuiteRes> response) {
        if (PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,5000490,new Class[]{BaseResponse.class},Void.TYPE).isSupported) {
          return;
        }
        if(isDestroyed()) return;
        hideLoginLoading();
        // The fetch counts as failed when the response or its data is null, or when the code is
        // anything other than 0. All three cases show the same network-check dialog.
        if(response == null || response.getData() == null || response.getCode() != 0) {
          String errorMsg = activity.getString(R.string.home_dialog_network_check);
          callShowNetworkErrorDialog(LoginActivity.this, errorMsg);
        }else {
          // The header values are read from a credential store built on the application context,
          // not from the response body. Each of the four headers is set before navigation.
          MmkvCredentialStore store = new MmkvCredentialStore(M01Application.getInstance());
          UserManager.getInstance().getApiGateway().getHttpHeaders().setX_CHJ_KEY(store.getKeyId());
          UserManager.getInstance().getApiGateway().getHttpHeaders().setX_CHJ_HAC_KEY(store.getHacKEY());
          UserManager.getInstance().getApiGateway().getHttpHeaders().setX_CHJ_TOKEN(store.getHeadToken());
          UserManager.getInstance().getApiGateway().getHttpHeaders().setX_CHJ_Deviceid(store.getDeviceId());
          // 通知应用密钥已准备就绪
          KeyStateHolder.setKeyReady(true);
          // The ready flag is set before going home, so ImplMainService no longer resets the
          // update time after this point.
          callGotoHome(LoginActivity.this);
        }
      }

      @Override
      public void onFailure(BaseResponse<?> response) {
        if (PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,5000491,new Class[]{BaseResponse.class},Void.TYPE).isSupported) {
          return;
        }
        if(isDestroyed()) return;
        hideLoginLoading();
        String errorMsg = activity.getString(R.string.home_dialog_network_check);
        callShowNetworkErrorDialog(LoginActivity.this, errorMsg);
      }
    });
  }

  @Override
  public int getLayout() {
    // Layout used by the base activity for this screen.
    return R.layout.home_activity_login;
  }

  @Override
  public void initEventAndData() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,5000493,new Class[]{Bundle.class},Void.TYPE).isSupported) {
      return;
    }
    AppLogger.info("LoginActivity", "LoginActivity start " + System.currentTimeMillis());
    // 禁止截屏和录屏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    // 使用 AndroidX SplashScreen 适配器
    SplashScreen.installSplashScreen(this);
    super.onCreate(savedInstanceState);
    // The checks run only in a non-debug official production environment; other builds go straight
    // to intent parsing and routing.
    if(!AppContextHolder.isDebugMode() && AppEnvUtils.isOfficialProd()) {
      AppLogger.info("LoginActivity", "LoginActivity onCreate safe check");
      // 安全校验
      Observable.create(this::checkAppSignature)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultObserver<Boolean>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onNext(Boolean value) {
            if (PatchProxy.proxy(new Object[]{value},this,changeQuickRedirect,false,5000487,new Class[]{Boolean.class},Void.TYPE).isSupported) {
              return;
            }
            AppLogger.info("LoginActivity", "LoginActivity onCreate safe check sign result: "+ value);
            if(Boolean.TRUE.equals(value)) {
              // rootdetect
              StringBuilder infoResult = new StringBuilder();
              // The root check starts only after the signature check has passed. RootUtils writes
              // its details into infoResult, which is logged only when the device is judged
              // rooted.
              Observable.<Boolean>create(emitter -> checkRoot(infoResult, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                  public static ChangeQuickRedirect changeQuickRedirect;

                  @Override
                  public void onNext(Boolean value) {
                    if (PatchProxy.proxy(new Object[]{value},this,changeQuickRedirect,false,5000486,new Class[]{Boolean.class},Void.TYPE).isSupported) {
                      return;
                    }
                    AppLogger.info("LoginActivity", "LoginActivity onCreate safe check root result: "+ value);
                    // checkRoot emits the inverse of RootUtils.isRooted, so FALSE here means
                    // rooted.
                    if(Boolean.FALSE.equals(value)) {
                      AppLogger.errorFormat(infoResult.toString());
                      // root, 弹出dialog
                      ARouter.getInstance().build("/home/safeDialog")
                        .withString("message","识别到手机系统存在安全风险，暂时无法使用本App")
                        .navigation();
                    }
                  }
                });
            }else {
              // sign error, 弹出dialog
              AppLogger.error("LoginActivity", "APP签名异常");
              // Reached for a false signature result, including when the check threw an exception.
              ARouter.getInstance().build("/home/safeDialog")
                .withString("message","识别到当前App存在安全风险，请到示例厂商官网重新下载App")
                .navigation();
            }
          }
        });
    }
    // 初始化设备和埋点
    parseIntentData(getIntent());
    initDeviceAndTrack();
  }

  /**
   * Static, so the proxy receives null as its target. It emits true when the device is not rooted,
   * then completes.
   */
  private static void checkRoot(StringBuilder infoResult,final ObservableEmitter<Boolean> emitter) throws Exception {
    if (PatchProxy.proxy(new Object[]{infoResult,emitter},null,changeQuickRedirect,true,5000488,new Class[]{StringBuilder.class,ObservableEmitter.class},Void.TYPE).isSupported) {
      return;
    }
    boolean rootResult = RootUtils.isRooted(infoResult);
    emitter.onNext(!rootResult);
    emitter.onComplete();
  }

  @Override
  public void onNewIntent(Intent intent) {
    if (PatchProxy.proxy(new Object[]{intent},this,changeQuickRedirect,false,5000494,new Class[]{Intent.class},Void.TYPE).isSupported) {
      return;
    }
    // The new intent replaces the old one for later getIntent calls, and its conversationId is
    // picked up. No routing is run again here.
    super.onNewIntent(intent);
    // 更新 Activity 的 Intent，以便 getIntent() 返回最新的 Intent
    setIntent(intent);
    parseIntentData(intent);
  }
}
