package com.business.usercomponent.ui.usercenter.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.webview.M01WebConstants;
import com.jalsania.user.entity.responsebody.AppUpgradeRes;
import com.business.usercomponent.helper.upgrade.UpgradeCallback;
import com.business.usercomponent.helper.upgrade.UpgradeHelper;
import com.velveria.oc.business.common.grayscale.GrayscaleSwitches;
import com.velveria.oc.business.user.R;
import com.velveria.oc.business.user.R2;
import com.velveria.oc.m01.common.util.BuildUtils;
import com.velveria.oc.m01.view.widget.ContractDialog;
import com.prilania.android.util.android.DateUtil;
import com.prilania.android.util.android.RootUtils;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import androidx.annotation.NonNull;

/**
 * The route path lets other modules open this page through the router without referring to the
 * class.
 */
@Route(path = "/usernew/settingAbout")
public class AboutActivity extends LiSimpleActivity implements UpgradeCallback {

    @BindView(R2.id.tb_setting)
    AmToolBar mTbSetting;
    @BindView(R2.id.iv_about)
    ImageView mIvAbout;
    @BindView(R2.id.tv_version)
    TextView mTvVersion;
    @BindView(R2.id.rv_charge_service)
    RelativeLayout mRvChargeService;
    @BindView(R2.id.rv_software_service_agreement)
    RelativeLayout mRvSoftwareServiceAgreement;
    @BindView(R2.id.tv_software_service_agreement)
    TextView mTvSoftwareServiceAgreement;
    @BindView(R2.id.rv_privacy_protection_instructions)
    RelativeLayout mRvPrivacyProtectionInstructions;
    @BindView(R2.id.tv_privacy_protection_instructions)
    TextView mTvPrivacyProtectionInstructions;
    @BindView(R2.id.rv_forum_rules)
    RelativeLayout mForumRules;
    @BindView(R2.id.tv_forum_rules)
    TextView mTvForumRules;
    @BindView(R2.id.user_copyright_1)
    TextView user_copyright_1;
    @BindView(R2.id.user_copyright_2)
    TextView user_copyright_2;
    @BindView(R2.id.user_copyright_3)
    TextView user_copyright_3;

    /**
     * Created in initEventAndData with this activity as callback; the null checks in the click and
     * success handlers guard against calls that come before that setup.
     */
    private UpgradeHelper upgradeHelper;
    /**
     * Each agreement click replaces this with a new dialog, and onKeyDown reads it to decide
     * whether back should close a dialog first.
     */
    private ContractDialog webDialog;

    public AboutActivity() {
    }

    @Override
    public int getLayout() {
        return R.layout.user_activity_about;
    }

    @Override
    public void initEventAndData() {
        // Passing this activity as the callback means every result of checkVersion comes back to
        // the callback methods below.
        upgradeHelper = new UpgradeHelper(mContext, this);
        // The label is joined to the version text, for example the label followed by "3.0.0-300
        // Beta" for version name 3.0.0, code 300 on a beta build.
        mTvVersion.setText(getString(R.string.user_version) + getVersionText());
        mTbSetting.setTitle(R.string.user_about);


        mRvChargeService.setOnClickListener(new AppAgreement());
        user_copyright_1.setOnClickListener(v -> openBeianPage(v));
        user_copyright_2.setOnClickListener(v -> openOfficialSite(v));

        // The copyright text is a format string that takes the current year
        String copyright = String.format(user_copyright_3.getText().toString(), DateUtil.getYear(System.currentTimeMillis()));
        user_copyright_3.setText(copyright);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // These run after the base setup, so the transparent, light-mode status bar is what stays
        // in effect.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    /**
     * Builds "name-code", then appends " Beta" on a beta build and a further marker for
     * beta-service users; both can apply, with the beta marker first.
     */
    private String getVersionText() {
        StringBuilder builder = new StringBuilder();
        builder.append(RootUtils.getVersionName());
        builder.append("-");
        builder.append(RootUtils.getVersionCode());
        if (BuildUtils.isBetaBuild()) {
            builder.append(" Beta");
        }
        if (GrayscaleSwitches.isAppServiceBetaUser()) {
            builder.append(" 。");
        }
        return builder.toString();
    }

    @Override
    public void onSucceed(AppUpgradeRes result, boolean isNewVersion) {
        // The helper has cleared its checking flag; a found version opens its upgrade dialog.
        if (upgradeHelper != null) {
            upgradeHelper.startUpgrade(false);
        }
    }

    @Override
    public void canceledUpgrade(Integer action, AppUpgradeRes version) {

    }

    @Override
    public void noNewVersion(AppUpgradeRes result) {
        // A check that finds no newer version only shows a short toast at the bottom of the
        // screen.
        ToastUtils.showShortBottomRes(R.string.user_check_no_new_version);
    }

    @Override
    public void onFailed(AppUpgradeRes result) {
        // A failed check shows an error toast and leaves the page as it was.
        ToastUtils.showShortBottomRes(R.string.user_check_new_version_error);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open agreement dialog before leaving the page
        if (keyCode == KeyEvent.KEYCODE_BACK && webDialog != null) {
            // When the dialog is showing, dismissing it and skipping super keeps the page open, so
            // the first back press only closes the dialog.
            if (webDialog.isShowing()) {
                webDialog.dismiss();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R2.id.rv_software_service_agreement)
    public void onViewClicked1(View view) {
        // Every click builds a fresh dialog, and the field now points to it rather than to any
        // dialog opened earlier.
        webDialog = new ContractDialog(this, M01WebConstants.USER_PROTOCOL);
        webDialog.show();

    }

    @OnClick(R2.id.rv_privacy_protection_instructions)
    public void onViewClicked2(View view) {
        webDialog = new ContractDialog(this, M01WebConstants.PRIVACY_PROTOCOL);
        webDialog.show();
    }

    @OnClick(R2.id.rv_forum_rules)
    public void onViewClicked3(View view) {
        // The forum rules address is built by joining the host constant with the path constant.
        webDialog = new ContractDialog(this, M01WebConstants.WEB_HOST + M01WebConstants.FORUM_RULES_PATH);
        webDialog.show();
    }

    @OnClick(9199)
    public void onViewClicked5(View view) {
        // The result of the check arrives later through the callback methods, not as a return
        // value.
        if (upgradeHelper != null) {
            upgradeHelper.checkVersion();
        }
    }

    private class AppAgreement implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    private void openOfficialSite(View view) {
        // The click is sent to tracking before the page is opened.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        ARouter.getInstance()
                .build("/base/webactivity")
                .withString("web_url", "https://www.carmaker.example")
                .navigation(this);
    }

    private void openBeianPage(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        ARouter.getInstance()
                .build("/base/webactivity")
                .withString("web_url", "https://beian.miit.gov.cn")
                .navigation(this);
    }
}
