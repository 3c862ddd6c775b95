/*
 * Fetches app upgrade information from a server endpoint (a regular one or a beta one picked by a
 * grayscale switch), keeps the latest response in upgradeRes, reports the result to an
 * UpgradeCallback, and later shows upgrade dialogs through AllenVersionChecker's downloadOnly
 * builder. A fetch (checkUpgrade, checkUpgradeQuietly, or startUpgrade when nothing is cached)
 * must come before startUpgrade or startCustomUpgrade can show anything, because both read
 * upgradeRes. The GrayConfigHelper upgrade-popup flag works as an in-flight guard: it is set
 * before each request and cleared in both result handlers. Dialog builders supply custom layouts,
 * and the forced variants have no cancel button. In those, a 3-second delayed long-press on the
 * title leads to exitUpgrade, which marks the user as cancelled.
 */
package com.business.usercomponent.helper.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allenliu.versionchecklib.constant.UpgradeConstants;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.cache.sp.SpCache;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.user.entity.responsebody.AppUpgradeRes;
import app.util2.DeviceInfo;
import com.business.usercomponent.R;
import com.business.usercomponent.ServiceProvider;
import com.business.usercomponent.helper.GrayConfigHelper;
import com.velveria.oc.business.common.grayscale.GrayscaleSwitches;
import com.velveria.oc.m01.business.common.http.CustomUpgradeConfig;
import com.velveria.oc.m01.common.util.ActivityNames;
import com.prilania.android.config.ConfigManager;
import com.prilania.android.util.android.LXActivityStackManage;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.android.util.android.VersionUtils2;
import logging3.AppLogger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpgradeHelper {

    private static final String TAG = "UpgradeHelper";
    private final Context context;
    private final String appType = "1";//0: ios应用  1: android应用
    private final String currentVersion;
    private final int remindType = 1;//升级类型:1提醒用户升级
    private final int forcedType = 2;//升级类型:2强制升级
    private final String forcedUpgradeTag = "forcedUpgrade"; //定义常量进入强制升级流程
    private UpgradeCallback callback;
    private AppUpgradeRes upgradeRes;
    /**
     * Set only by exitUpgrade and never reset here; once true, isUpgradeIgnored returns true for
     * the rest of this instance's life.
     */
    private boolean userCancelled = false;
    /**
     * Overwritten by whichever upgrade dialog was built most recently, together with scrollView.
     */
    private LinearLayout dividerLayout;
    private ScrollView scrollView;

    public UpgradeHelper(Context context, UpgradeCallback callback) {
        this.context = context;
        this.callback = callback;
        // Read once at construction from the application context; later compared with
        // targetVersion and with the configured maximum popup version.
        currentVersion = DeviceInfo.getVersionName(BaseApplication.getInstance());
    }

    /**
     * Exit path for a custom dialog without a cancel button; runs exitUpgrade and then returns
     * false.
     */
    private boolean onDelayedCancel(LayoutDialog dialog, Context context, View view) {
        exitUpgrade(dialog, context);
        return false;
    }

    /**
     * Same exit as onDelayedCancel, but wired to the forced-upgrade dialog built by
     * createInfoDialog.
     */
    private boolean onCancelClicked(LayoutDialog dialog, Context context, View view) {
        exitUpgrade(dialog, context);
        return false;
    }

    /**
     * 配置了CustomUpgradeConfig信息，进行升级
     *
     * @param config
     */
    public void startCustomUpgrade(CustomUpgradeConfig config) {
        // Needs a prior successful fetch; with no cached response or no config, nothing is shown.
        if (upgradeRes == null || config == null) {
            return;
        }
        if (AppUpgradeRes.noNewVersion(upgradeRes)) {
            return;
        }
        // Stops when the device OS release is below the remotely configured minimum.
        if (!isVersionSupported()) {
            return;
        }
        // The config's url string is used as a config key, and the current time in milliseconds is
        // stored under it before the dialog is shown.
        String popupTime = config.getUrl();
        if (popupTime != null) {
            GrayConfigHelper.putLongConfig(popupTime, System.currentTimeMillis());
        }
        String upgradeType = config.getPopUpType();
        // A configured title gets " " plus the version appended here; the default title already contains it.
        String title = TextUtils.isEmpty(config.getTitle()) ?
                String.format(context.getString(R.string.user_upgrade_new_version), upgradeRes.getTargetVersion())
                : config.getTitle() + " " + (upgradeRes.getTargetVersion() == null ? "" : upgradeRes.getTargetVersion());
        // Remote config text is the fallback, used only when the custom config gives no content.
        String editMsg = ConfigManager.getInstance().getString("app", "latestVersionDesc");
        String msg = TextUtils.isEmpty(config.getContent()) ? editMsg : config.getContent();
        // Null download URL and null target version become empty strings; the target version also
        // serves as the APK file name.
        String url = upgradeRes.getDownloadUrl() == null ? "" : upgradeRes.getDownloadUrl();
        String apkName = upgradeRes.getTargetVersion() == null ? "" : upgradeRes.getTargetVersion();
        String cancelMsg = TextUtils.isEmpty(config.getCancelButtonTitle()) ? context.getString(R.string.user_remind_me_later) : config.getCancelButtonTitle();
        String yesMsg = TextUtils.isEmpty(config.getUpgradeButtonTitle()) ? context.getString(R.string.user_upgrade_now) : config.getUpgradeButtonTitle();
        String md5 = upgradeRes.getMd5();
        boolean showCancel = true;
        // Forced flow: with more than one activity on the stack, the top activity is finished
        // unless it is the home activity, and the cancel button stays visible. For example, a
        // detail page above home is finished and cancel is shown. With one or no activity, cancel
        // is hidden, and only the long-press exit remains.
        if (forcedUpgradeTag.equals(upgradeType)) {//强制升级流程
            Activity activity = LXActivityStackManage.getInstance().getCurrentActivity();
            int size = LXActivityStackManage.getInstance().copyActivities().size();
            if (activity != null && size > 1) {
                if (!ActivityNames.getHomeActivityName().equals(activity.getClass().getName())) {
                    activity.finish();
                }
                showCancel = true;
            } else {
                showCancel = false;
            }
        }
        // Shows the custom info dialog and the custom progress dialog, and runs on the application
        // context so it does not depend on any activity that was just finished.
        AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create().setContent(msg).setDownloadUrl(url).setVersion(apkName))
                .setApkName(apkName)
                .setApkFileMD5(md5)
                .setCustomVersionDialogListener(createInfoListener(showCancel, title, msg, cancelMsg, yesMsg))
                .setCustomDownloadingDialogListener(createDownloadingListener())
                .executeMission(BaseApplication.getInstance());
    }

    /**
     * 获取升级信息，并进行升级，显示弹框
     *
     * @param saveTag 回调onSucceed时传入的标记
     */
    public void checkUpgrade(boolean saveTag) {
        //正在检查中，不重复请求
        boolean flag = GrayConfigHelper.isUpgradePopupShown();
        // Returns while an earlier request has not yet finished, because the flag is cleared only
        // in the result handlers.
        if (flag) {
            return;
        }
        // Raised before the request; onAmSucceed and onAmFailed in both request methods lower it
        // again.
        GrayConfigHelper.setUpgradePopupShown(true);
        boolean isUserBeta = GrayscaleSwitches.hasBetaApkConfig();
        // Beta status and the channel market list go into UpgradeConstants before the request; the
        // list is passed on only when non-empty.
        UpgradeConstants.setUserBete(isUserBeta);
        String androidChannelMarketList = ConfigManager.getInstance().getString("app", "androidChannelMarketList");
        if (!StringUtils2.isNullOrEmpty(androidChannelMarketList)) {
            UpgradeConstants.setChannelMarketList(androidChannelMarketList);
        }
        AppLogger.infoFormat("checkVersion isUserBeta:" + isUserBeta + " androidChannelMarketList:" + androidChannelMarketList);
        // Beta users use a separate endpoint; only the regular path passes saveTag through as the
        // callback's showPopup value.
        if (isUserBeta) {
            requestBetaUpgrade();
        } else {
            requestUpgrade(saveTag);
        }
    }

    /**
     * 静默方式获取接口信息，失败不弹框，不提示
     *
     * @param config
     */
    public void checkUpgradeQuietly(CustomUpgradeConfig config) {
        // Returns early when compareVersion reports currentVersion above the configured maximum,
        // for example current "5.2.0" against a maximum of "5.1.0". config must be non-null
        // because it is dereferenced directly. Unlike checkUpgrade, this method does not update
        // UpgradeConstants.
        if (VersionUtils2.compareVersion(currentVersion, config.getMaxPopUpVersionForAndroid()) > 0) {
            return;
        }
        //正在检查中，不重复请求
        boolean flag = GrayConfigHelper.isUpgradePopupShown();
        if (flag) {
            return;
        }
        GrayConfigHelper.setUpgradePopupShown(true);
        boolean isUserBeta = GrayscaleSwitches.hasBetaApkConfig();
        if (isUserBeta) {
            requestBetaUpgrade();
        } else {
            // Quiet checks always report showPopup false to onSucceed.
            requestUpgrade(false);
        }

    }

    /**
     * 根据version请求升级接口
     *
     * @param showPopup 是否显示弹框
     */
    private void requestUpgrade(final boolean showPopup) {
        String packageName = BaseApplication.getInstance().getPackageName();
        // The version code is read as a long and narrowed to int for the API call.
        int versionCode = (int) DeviceInfo.getCurrentVersionCode(BaseApplication.getInstance());

        Observable<BaseResponse<AppUpgradeRes>> observable = ServiceProvider.getInstance().getUserApi().getAppUpgrade(
                packageName,
                appType,
                currentVersion,
                versionCode);
        // The request runs on a new thread, while the result handlers, and so every write to
        // upgradeRes and every callback, run on the main thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<AppUpgradeRes>() {

                    @Override
                    public void onAmFailed(BaseResponse<AppUpgradeRes> response) {
                        GrayConfigHelper.setUpgradePopupShown(false);//失败后，允许继续升级检查
                        if (callback != null) {
                            // The response data passed to onFailed may be null.
                            callback.onFailed(response.getData());
                        }
                    }

                    @Override
                    public void onAmSucceed(BaseResponse<AppUpgradeRes> response) {
                        GrayConfigHelper.setUpgradePopupShown(false);
                        // Overwritten even when the response failed, so a null here makes a later
                        // startUpgrade fetch again instead of showing a dialog.
                        upgradeRes = response.getData();
                        // There are three outcomes: no new version, an available version
                        // (onSucceed), or failure when the response failed or has no data.
                        if (response.isSucceed() && upgradeRes != null) {
                            if (AppUpgradeRes.noNewVersion(upgradeRes)) {
                                if (callback != null) {
                                    callback.noNewVersion(upgradeRes);
                                }
                            } else {
                                if (callback != null) {
                                    // showPopup is only handed on; whether a dialog appears is up
                                    // to the callback, for example by calling startUpgrade.
                                    callback.onSucceed(response.getData(), showPopup);
                                }
                            }
                        } else if (callback != null) {
                            callback.onFailed(upgradeRes);
                        }

                    }
                });
    }

    /**
     * 名单用户用的就不是这个接口了，内测版本的自动升级接口 用来给名单用户做升级的
     */
    private void requestBetaUpgrade() {
        int versionCode = (int) DeviceInfo.getCurrentVersionCode(BaseApplication.getInstance());
        // Beta users get the same result handling through UpgradeHelper2's endpoint, except that
        // onSucceed always receives false.
        UpgradeHelper2 betaUpgradeHelper = new UpgradeHelper2();
        betaUpgradeHelper.requestUpgrade(currentVersion, versionCode, new HttpResponseSubscriber<AppUpgradeRes>() {
            @Override
            public void onAmFailed(BaseResponse<AppUpgradeRes> response) {
                GrayConfigHelper.setUpgradePopupShown(false);
                if (callback != null) {
                    callback.onFailed(response.getData());
                }
            }

            @Override
            public void onAmSucceed(BaseResponse<AppUpgradeRes> response) {
                GrayConfigHelper.setUpgradePopupShown(false);
                upgradeRes = response.getData();
                if (response.isSucceed() && upgradeRes != null) {
                    if (AppUpgradeRes.noNewVersion(upgradeRes)) {
                        if (callback != null) {
                            callback.noNewVersion(upgradeRes);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSucceed(response.getData(), false);
                        }
                    }
                } else if (callback != null) {
                    callback.onFailed(upgradeRes);
                }
            }
        });
    }

    /**
     * 人为触发提示用户升级
     */
    public void checkVersion() {
        // A user-triggered check, so true is passed through as the callback's showPopup value.
        checkUpgrade(true);

    }

    /**
     * 根据升级信息 ，进行升级
     *
     * @param isTouchMe
     */
    public void startUpgrade(boolean isTouchMe) {
        // With nothing cached, this fetches instead of showing a dialog, and isTouchMe becomes the
        // showPopup value in the callback.
        if (upgradeRes == null) {
            checkUpgrade(isTouchMe);
        } else {
            if (AppUpgradeRes.noNewVersion(upgradeRes)) {
                AppLogger.debugFormat("starUpgrade noNewVersion");
                return;
            }
            if (!isVersionSupported()) {
                AppLogger.debugFormat("version upgrade ignore");
                return;
            }
            // Dispatch by upgrade type: 2 goes to forceUpgrade, 1 goes to recommendUpgrade, and
            // any other value is reported as no new version.
            if (upgradeRes.getUpgradeType() == forcedType) {
                forceUpgrade(upgradeRes.getTargetVersion(),
                        upgradeRes.getDesc(),
                        upgradeRes.getDownloadUrl(),
                        upgradeRes.getMd5());
            } else if (upgradeRes.getUpgradeType() == remindType) {
                // A "TagVersion" stored in SpCache that equals the target suppresses the reminder
                // on a user-triggered check. For example, TagVersion "3.4.0" with target "3.4.0"
                // and isTouchMe true leads to noNewVersion instead of a dialog.
                String versionName = SpCache.getInstance(context).getString("TagVersion", "");
                if (isTouchMe && versionName.equals(upgradeRes.getTargetVersion())) {
                    if (callback != null) {
                        callback.noNewVersion(upgradeRes);
                    }
                } else {
                    recommendUpgrade(upgradeRes.getTargetVersion(),
                            upgradeRes.getDesc(),
                            upgradeRes.getDownloadUrl(),
                            upgradeRes.getMd5());
                }

            } else {
                if (callback != null) {
                    callback.noNewVersion(upgradeRes);
                }
            }
        }
    }

    /**
     * 取消升级流程
     */
    public void cancelUpgrade() {
        // Cancels every mission the version checker has queued, including any download in
        // progress.
        AllenVersionChecker.getInstance().cancelAllMission(context);
    }

    /**
     * 判断当前版本是否可升级
     *
     * @return true-不可升级 false-可升级
     */
    public boolean isUpgradeIgnored() {
        // Order matters: a user cancel wins first. With no data or no new version the result is
        // false. Otherwise the result is true when the target equals the installed version or the
        // type is 1 (remind). For example, a forced type 2 with target "3.5" against current "3.4"
        // returns false.
        if (userCancelled) {
            return true;
        }
        if (upgradeRes == null) {
            return false;
        }
        if (AppUpgradeRes.noNewVersion(upgradeRes)) {
            return false;
        }
        return upgradeRes.getTargetVersion().equals(currentVersion)
                || upgradeRes.getUpgradeType() == 1;

    }

    /**
     * 检测当前Android系统版本是否支持升级
     *
     * @return true 支持
     * @return false 不支持
     */
    private boolean isVersionSupported() {
        try {
            // An empty or missing "AndroidSupportVersion" means no minimum, so the result is true.
            String version = ConfigManager.getInstance().getString("app", "AndroidSupportVersion");
            if (!TextUtils.isEmpty(version)) {
                int versionCompare = VersionUtils2.compareVersion(Build.VERSION.RELEASE, version);
                // Only a result of exactly -1 blocks; for example, release "8.1" against a minimum
                // of "9" is lower, so this returns false.
                if (versionCompare == -1) {//当前系统版本 低于 提供升级最低版本
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure while reading or comparing falls through to true, so an error never
            // blocks the upgrade.
            e.printStackTrace();
        }
        return true;
    }


    /**
     * context here is the one the version checker passed to the dialog builder; when it is an
     * Activity, that activity is finished after the dialog is dismissed.
     */
    private void exitUpgrade(Dialog dialog, Context context) {
        AppLogger.infoFormat("UpgradeHelper titleUserCancel");
        userCancelled = true;
        dialog.dismiss();

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
        if (callback != null) {
            // Action type 0 marks a cancel that came from this helper's own dialogs;
            // notifyCanceled forwards the library's value instead.
            callback.canceledUpgrade(0, upgradeRes);
        }
        // Uses the application context because the activity may have just been finished.
        AllenVersionChecker.getInstance().cancelAllMission(context.getApplicationContext());
    }

    /**
     * Registered as the cancel listener only in recommendUpgrade, and forwards the action type the
     * library reports.
     */
    private void notifyCanceled(int actionType) {
        if (callback != null) {
            callback.canceledUpgrade(actionType, upgradeRes);
        }

    }

    /**
     * 提示类型的升级流程
     *
     * @param apkName 升级名称
     * @param msg     升级文案
     * @param url     下载地址
     * @param md5     md5校验信息
     */
    private void recommendUpgrade(String apkName, String msg, String url, String md5) {
        AppLogger.info(TAG, "recommendUpgrade>> apkName:" + apkName + ",msg:" + msg + ",url:" + url + ",md5:" + md5);
        // Unlike forceUpgrade, this sets no custom downloading dialog and does register a cancel
        // listener, so the reminder dialog can report a dismissal.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create()
                                .setContent(msg)
                                .setDownloadUrl(url)
                                .setVersion(apkName))
                .setApkFileMD5(md5)
                .setApkName(apkName)
                .setCustomVersionDialogListener(createRecommendListener())
                .setOnCancelListener(this::notifyCanceled)
                .executeMission(BaseApplication.getInstance());
    }

    /**
     * 强制升级
     *
     * @param apkName
     * @param msg
     * @param url
     * @param md5
     */
    private void forceUpgrade(String apkName, String msg, String url, String md5) {
        AppLogger.info(TAG, "forceUpgrade>> apkName:" + apkName + ",msg:" + msg + ",url:" + url + ",md5:" + md5);
        // No cancel listener is set; the forced dialog can only be left through the title
        // long-press, which calls exitUpgrade.
        AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create().setContent(msg).setDownloadUrl(url).setVersion(apkName))
                .setApkName(apkName)
                .setApkFileMD5(md5)
                .setCustomVersionDialogListener(createForceListener())
                .setCustomDownloadingDialogListener(createDownloadingListener())
                .executeMission(BaseApplication.getInstance());
    }


    /**
     * 默认的升级弹框
     */
    private CustomVersionDialogListener createRecommendListener() {
        // The lambda's context parameter is the one supplied by the library, and it shadows the
        // field of the same name.
        return (context, versionBundle) -> createRemindDialog(context, versionBundle);
    }

    /**
     * 强制升级的版本弹框
     */
    private CustomVersionDialogListener createForceListener() {
        return (context, versionBundle) -> createInfoDialog(context, versionBundle);
    }

    /**
     * 默认的下载弹框
     */
    private CustomDownloadingDialogListener createDownloadingListener() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // Not cancelable by the back key or an outside touch, so the progress dialog stays
                // up until the library closes it.
                Dialog dialog = new LayoutDialog(context, R.style.UserBaseDialog, R.layout.user_dialog_upgrade_download);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialogView, int progress, UIData versionBundle) {
                // Called for each progress update; for example, progress 42 sets the bar to 42 and
                // fills the formatted text with 42, using the helper's own context for the string.
                TextView tv = (TextView) dialogView.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialogView.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tv.setText(context.getString(R.string.versionchecklib_progress, progress));
            }
        };
    }


    /**
     * 自定义配置的升级弹框
     *
     * @param showPopup 是否显示取消按钮
     * @param title     升级弹框标题
     * @param content   升级弹框文案
     * @param cancelMsg 升级取消文案
     * @param yesMsg    升级确定文案
     */
    private CustomVersionDialogListener createInfoListener(boolean showPopup, String title, String content, String cancelMsg, String yesMsg) {
        // showPopup decides whether the cancel button is visible; the listener only captures the
        // text prepared in startCustomUpgrade.
        return (context, versionBundle) -> createCustomDialog(content, title, showPopup, cancelMsg, yesMsg, context, versionBundle);
    }

    private Dialog createCustomDialog(String content,
                                      String title,
                                      boolean showPopup,
                                      String cancelMsg,
                                      String yesMsg,
                                      Context context,
                                      UIData versionBundle) {
        LayoutDialog dialog = new LayoutDialog(context, R.style.UserBaseDialog, R.layout.user_dialog_upgrade_info);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(content);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // If a cancel button is visible, it gets the configured text. Otherwise, holding the title
        // for 3000 ms is the only way to exit.
        if (showPopup) {
            TextView tvClose = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            tvClose.setVisibility(View.VISIBLE);
            tvClose.setText(cancelMsg);
        } else {
            LongClickHelper.setDelayedLongClickListener(tvTitle, 3_000, (v) -> onDelayedCancel(dialog, context, v));
        }
        TextView tvUpdate = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        tvUpdate.setText(yesMsg);
        scrollView = dialog.findViewById(R.id.scroll_view);
        dividerLayout = dialog.findViewById(R.id.ll_divider);
        // Back and outside touches are disabled, so the dialog closes only through its buttons or
        // the long-press.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * 强制升级弹框
     *
     * @param context
     * @param versionBundle
     * @return
     */
    private Dialog createInfoDialog(Context context, UIData versionBundle) {
        // Forced-upgrade dialog: the title is formatted from the version in the bundle, there is
        // no visible cancel button, and holding the title for 3 seconds leads to exitUpgrade.
        LayoutDialog dialog = new LayoutDialog(context, R.style.UserBaseDialog, R.layout.user_dialog_upgrade_info);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(versionBundle.getContent());
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(String.format(context.getString(R.string.user_upgrade_new_version), versionBundle.getVersion()));
        LongClickHelper.setDelayedLongClickListener(tvTitle, 3_000, (v) -> onCancelClicked(dialog, context, v));
        scrollView = dialog.findViewById(R.id.scroll_view);
        dividerLayout = dialog.findViewById(R.id.ll_divider);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Reminder dialog: same layout, but the cancel button is made visible with its layout text and
     * no long-press exit is added.
     */
    private Dialog createRemindDialog(Context context, UIData versionBundle) {
        LayoutDialog dialog = new LayoutDialog(context, R.style.UserBaseDialog, R.layout.user_dialog_upgrade_info);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(versionBundle.getContent());
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText(String.format(context.getString(R.string.user_upgrade_new_version), versionBundle.getVersion()));
        TextView tvClose = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        tvClose.setVisibility(View.VISIBLE);
        scrollView = dialog.findViewById(R.id.scroll_view);
        dividerLayout = dialog.findViewById(R.id.ll_divider);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

}
