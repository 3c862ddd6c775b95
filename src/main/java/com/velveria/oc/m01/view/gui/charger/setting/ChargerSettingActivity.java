/*
 * Shows the settings screen for one charging pile. On start it reads a pile status from the
 * intent. If the network is up, it fetches the pile's details by the "parameter1" extra on an IO
 * thread, then fills the address, name, version, serial number and mode views on the main thread.
 * Taps on the name and mode rows send the loaded record and the status to routed edit screens.
 * Event-bus subscribers then patch the stored record and views with the edited name or mode, or
 * keep a newer status. An empty id, no network, a null result or an error all show loading status
 * 0, and its retry repeats the whole load.
 */
package com.velveria.oc.m01.view.gui.charger.setting;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import annotation.ApiLevel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.app.AppConfig;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileRes;
import com.velveria.oc.m01.charger.entity.responsebody.ChargingPileStatusRes;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.view.base.SimpleActivity;
import com.velveria.oc.m01.view.gui.charger.widget.ChargerTitleBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.web.WebLauncher;

import java.lang.ref.WeakReference;

import logging.Logger2;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/charger/setting")
public class ChargerSettingActivity extends SimpleActivity{

    private static final String TAG = "ChargerSettingActivity";
    /**
     * Intent key for the serialized pile status passed in by the caller; the same key carries the
     * status on to both edit screens.
     */
    public static final String EXTRA_PILE_STATUS = "extra_pile_status";

    @BindView(R.id.charger_titlebar)
    ChargerTitleBar titleBar;
    @BindView(R.id.charger_loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.tv_pile_install_address)
    TextView tvInstallAddress;
    @BindView(R.id.tv_setting_pile_name)
    TextView tvName;
    @BindView(R.id.tv_setting_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_setting_pile_num)
    TextView tvPileNum;
    @BindView(R.id.tv_mode)
    TextView mTVMode;
    @BindView(R.id.tv_tag)
    TextView mTVTag;

    /**
     * Null until a fetch succeeds, so the name and mode rows ignore taps before data arrives.
     */
    private ChargingPileRes chargingPileRes;
    /**
     * Replaced whenever an event_pile_status event arrives, so edit screens opened later receive
     * the newest status.
     */
    private volatile ChargingPileStatusRes pileStatus;

    @Override
    public int getLayout() {
        return R.layout.activity_charger_setting;
    }

    @Override
    @ApiLevel(api = 23)
    public void setStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this);
    }

    @Override
    public void initEventAndData() {
        initTitleBar();
        // Read before the fetch so the status is kept even if loading fails; getSerializableExtra
        // gives null when the extra is absent.
        pileStatus = (ChargingPileStatusRes) getIntent().getSerializableExtra(EXTRA_PILE_STATUS);
        initData();
        // Retry reruns the network check as well as the request, not the request alone.
        mLoadingView.setOnRetryClickListener(new LoadingView.RetryClickListener() {
            @Override
            public void onRetry() {
                initData();
            }
        });
    }

    private void requestPileInfo(String qrCode) {
        // A null or empty id never reaches the charger module; it gets the same status 0 as a
        // failed request.
        if (TextUtils.isEmpty(qrCode)){
            Logger2.log("getPileInfo-> params error");
            mLoadingView.showStatus(0);
            return;
        }
        // The request runs on Schedulers.io and its callbacks on the main thread, so the
        // subscriber can touch views directly.
        M01Application.getInstance().getAppComponent().getChargerModule()
                .getPileInfo(qrCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PileInfoSubscriber(this));
    }

    /**
     * Static, so it holds no hidden reference to the activity, only the weak one, and a pending
     * request does not keep a closed screen alive; once the reference is cleared every callback
     * returns without doing anything.
     */
    static class PileInfoSubscriber extends rx.Subscriber<ChargingPileRes> {

        private WeakReference<ChargerSettingActivity> activityRef;

        private PileInfoSubscriber(ChargerSettingActivity leadActivity) {
            activityRef = new WeakReference<>(leadActivity);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(ChargingPileRes mChargingPileRes) {
            ChargerSettingActivity mActivity = activityRef.get();
            if (mActivity == null){
                return;
            }
            // A null body is shown like an error, and the record stays as it was.
            if (mChargingPileRes == null) {
                mActivity.mLoadingView.showStatus(0);
                return;
            }
            // The record is stored before the views are filled and the loading view is hidden, so
            // row taps work as soon as the content shows.
            setChargingPileRes(mActivity, mChargingPileRes);
            updatePileView(mActivity, mChargingPileRes);
            mActivity.mLoadingView.hide();
        }

        @Override
        public void onError(Throwable throwable) {
            ChargerSettingActivity mActivity = activityRef.get();
            if (mActivity == null) {
                return;
            }
            mActivity.mLoadingView.showStatus(0);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showPileInfo(ChargingPileRes chargingPileRes){
        if (chargingPileRes == null){
            return;
        }
        tvInstallAddress.setText(chargingPileRes.getAddress());
        tvName.setText(chargingPileRes.getPileName());
        // The version gets a "V" prefix, so "1.2" shows as "V1.2".
        tvVersionCode.setText("V"+chargingPileRes.getVersion());
        tvPileNum.setText(chargingPileRes.getSn());

        showMode(chargingPileRes.getMode());

    }

    /**
     * [设置充电桩 公开模式/私有模式]
     * @param mode 1私有模式  其他公开模式
     */
    private void showMode(int mode){
        // Only 1 means private; 0, 2 or any other value shows open mode.
        if (mode == 1){
            mTVMode.setText(R.string.private_mode);
            mTVTag.setText(R.string.pile_private_mode_tag);
        }else {
            mTVMode.setText(R.string.open_mode);
            mTVTag.setText(R.string.pile_open_mode_tag);
        }
    }

    private void initData(){
        String pileId = getIntent().getStringExtra("parameter1");
        if (NetworkUtils2.isNetworkConnected(this, false)) {
            mLoadingView.showLoading();
            requestPileInfo(pileId);
        } else {
            mLoadingView.showStatus(0);
        }
    }

    private void initTitleBar() {
        titleBar.setTitle(getString(R.string.setting));
        titleBar.setBackVisible(false);
        titleBar.getRootView().setBackgroundColor(Color.WHITE);
        titleBar.setOnNavigateClickListener(new ChargerTitleBar.OnNavigateClickListener() {
            @Override
            public void onMenuClick(View view) {
            }

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onArrowClick(View view) {
            }
        });
    }

    @OnClick({R.id.ll_look_over, R.id.ll_mode, R.id.ll_name})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_look_over) {
            String protocol_url = ApiConfig.WEB_HOST + AppConfig.HELP_PATH;
            WebLauncher.getInstance()
                    .setUrl(protocol_url)
                    .open();
        } else if (id == R.id.ll_name) {
            // Nothing opens until a fetch has succeeded; pileStatus may still be null and is
            // passed on as is.
            if (chargingPileRes == null){
                return;
            }
            ARouter.getInstance().build("/charger/setting/change_name")
                    .withSerializable("parameter1",chargingPileRes)
                    .withSerializable(EXTRA_PILE_STATUS, pileStatus)
                    .navigation();
        } else if (id == R.id.ll_mode) {
            if (chargingPileRes == null){
                return;
            }
            ARouter.getInstance().build("/charger/setting/change_mode")
                    .withSerializable("parameter1",chargingPileRes)
                    .withSerializable(EXTRA_PILE_STATUS, pileStatus)
                    .navigation();
        }

    }


    /**
     * Only the name is copied from the event into the stored record before the view is refreshed;
     * the other fields keep their loaded values.
     */
    @Subscriber(tag = "CHANGE_PILE_NAME")
    public void changePileName(ChargingPileRes pileRes) {
        if (pileRes == null) {
            return;
        }
        chargingPileRes.setPileName(pileRes.getPileName());
        tvName.setText(chargingPileRes.getPileName());
    }

    @Subscriber(tag = "change_pile_mode")
    public void changePileMode(ChargingPileRes pileRes) {
        if (pileRes == null) {
            return;
        }
        // Only the mode is copied, so the record matches what later edit screens receive.
        chargingPileRes.setMode(pileRes.getMode());
        showMode(pileRes.getMode());
    }

    @Subscriber(tag = "event_pile_status")
    public void getPileStatus(ChargingPileStatusRes pileStatus) {
        // Only stored; nothing on screen changes until the status is passed to an edit screen.
        this.pileStatus = pileStatus;
    }

    static ChargingPileRes getChargingPileRes(ChargerSettingActivity activity) {
        return activity.chargingPileRes;
    }

    /**
     * Static helpers take the activity as an argument; the nested subscriber uses this one and
     * updatePileView to store and show a result.
     */
    static void setChargingPileRes(ChargerSettingActivity activity, ChargingPileRes touchedChargingPile) {
        activity.chargingPileRes = touchedChargingPile;
    }

    static void reloadData(ChargerSettingActivity activity) {
        activity.initData();
    }

    static void updatePileView(ChargerSettingActivity activity, ChargingPileRes chargingPileRes) {
        activity.showPileInfo(chargingPileRes);
    }

}
