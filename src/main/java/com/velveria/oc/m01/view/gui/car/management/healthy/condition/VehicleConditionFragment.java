/*
 * Shows a vehicle's health screen: an alarm-count banner, pressure and temperature readouts for
 * four tires, and a list of alarm rows. newInstance stores the VIN in the arguments, and initData
 * reads it back and starts a load. requestCondition passes the VIN to the presenter's
 * loadCondition. showCondition, the contract's view callback, draws a response into the bound
 * views and calls showAlarms to size the header and fill the list. The retry button on the loading
 * view calls requestCondition again.
 */
package com.velveria.oc.m01.view.gui.car.management.healthy.condition;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.DensityUtils3;
import com.jalsania.load.glide.ImageLoader;
import com.velveria.car.entity.responsebody.VehicleAlarmRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.BusinessUtils;
import com.velveria.oc.m01.vehicle.helper.TirePressureFormatter;
import com.velveria.oc.m01.view.base.BasePresenter;
import com.velveria.oc.m01.view.base.BaseFragment2;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import constants.TireConstants;

/**
 * Fragment that acts as the view half of VehicleConditionContract. Every non-trivial method first
 * calls PatchProxy.proxy with its own id, and returns early, using the proxied result if there is
 * one, when that call reports isSupported.
 */
public class VehicleConditionFragment extends BaseFragment2 implements VehicleConditionContract.View {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Header frame whose height showAlarms sets: 80dp when there are alarms, otherwise a value
     * computed from the screen height.
     */
    @BindView(7448)
    FrameLayout mFlHeader;

    /**
     * Container that showAlarms clears and refills with one inflated row per alarm.
     */
    @BindView(8182)
    LinearLayout mLlConditionError;

    /**
     * Each tire corner has a bar text that shows the unit and takes the pressure-alarm color, a
     * title with the formatted pressure, a content text with the temperature, and a wheel icon
     * that is visible only while that tire's pressure alarm is on.
     */
    @BindView(10060)
    TextView mTvLeftTopBar;
    @BindView(10053)
    TextView mTvLeftBottomBar;
    @BindView(10397)
    TextView mTvRightTopBar;
    @BindView(10388)
    TextView mTvRightBottomBar;
    @BindView(10061)
    TextView mTvLeftTopContent;
    @BindView(10054)
    TextView mTvLeftBottomContent;
    @BindView(10398)
    TextView mTvRightTopContent;
    @BindView(10389)
    TextView mTvRightBottomContent;
    @BindView(10062)
    TextView mTvLeftTopTitle;
    @BindView(10055)
    TextView mTvLeftBottomTitle;
    @BindView(10399)
    TextView mTvRightTopTitle;
    @BindView(10390)
    TextView mTvRightBottomTitle;
    @BindView(7911)
    ImageView mIvRightTopWheel;
    @BindView(7908)
    ImageView mIvRightBottomWheel;
    @BindView(7807)
    ImageView mIvLeftTopWheel;
    @BindView(7806)
    ImageView mIvLeftBottomWheel;
    /**
     * Shows loading and status screens, and its retry click is routed to onRetryClick.
     */
    @BindView(8431)
    LoadingView mLoadingView;
    /**
     * Wrapper around the alarm list, hidden when the response has no alarms.
     */
    @BindView(8267)
    LinearLayout mLlListError;
    /**
     * Banner with the alarm count, or the normal-pressure text when the count is not positive.
     */
    @BindView(9976)
    TextView mTvHealthyError;

    /**
     * VIN read from the "vehicle_vin" argument in initData and sent with each condition request.
     */
    private String vin;

    /**
     * Builds the fragment with the VIN stored under "vehicle_vin", the same key initData reads, so
     * changing one key means changing the other.
     */
    public static VehicleConditionFragment newInstance(String vehicleVIN) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vehicleVIN}, null, changeQuickRedirect, true, 164009744, new Class[]{String.class}, VehicleConditionFragment.class);
        if (proxy.isSupported) {
            return (VehicleConditionFragment) proxy.result;
        }
        VehicleConditionFragment fragment = new VehicleConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_vin", vehicleVIN);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCondition(boolean success, BaseResponse<VehicleAlarmRes> mBaseResponse) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), mBaseResponse}, this, changeQuickRedirect, false, 164009749, new Class[]{boolean.class, BaseResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (success && mBaseResponse != null && mBaseResponse.getData() != null) {
            VehicleAlarmRes data = mBaseResponse.getData();
            ForegroundColorSpan spanBlue = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_2f));
            ForegroundColorSpan spanRed = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.e6433));
            // For an alarm count of 3, all is " 3 " (length 3). The spans then cover black_2f for
            // 0 to 1, e6433 for 1 to 4 and black_2f from 4 to the end. The ranges take index 1 as
            // where the padded count starts in the formatted string.
            if (data.getAlarmCount() > 0) {
                String all = " " + data.getAlarmCount() + " ";
                String text = getResources().getString(R.string.car_healthy_home_error, all);
                SpannableString ss = new SpannableString(text);
                ss.setSpan(spanBlue, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(spanRed, 1, 1 + all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(spanBlue, 1 + all.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvHealthyError.setText(ss);
            } else {
                String text = getString(R.string.tire_pressure_normal);
                SpannableString ss = new SpannableString(text);
                ss.setSpan(spanBlue, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvHealthyError.setText(ss);
            }

            // Each of the four tire blocks runs only when the tire state object and that tire's
            // state are both non-null, so a missing tire keeps whatever its views last showed.
            if (data.getTireAlarmState() != null && data.getTireAlarmState().getFlTireState() != null) {
                String tirePressureUnit = data.getTireAlarmState().getTirePressureUnit();
                // Only this front-left block writes the unit labels, so all four bars get the unit
                // only when the front-left state is present.
                showTireUnit(tirePressureUnit);
                // Alarm flags count as on only when they equal 1 exactly. Any other value leaves
                // the views in the W2 color.
                boolean pressureAlarming = data.getTireAlarmState().getFlTireState().getPressureAlarming() == 1;
                boolean temperatureAlarming = data.getTireAlarmState().getFlTireState().getTemperatureAlarming() == 1;
                mIvLeftTopWheel.setVisibility(pressureAlarming ? View.VISIBLE : View.GONE);
                // The second argument to the formatter is 0 only when the unit is exactly "kPa".
                // It is 1 for any other unit, including null or a different case.
                mTvLeftTopTitle.setText(TirePressureFormatter.format(data.getTireAlarmState().getFlTireState().getPressure(), !"kPa".equals(tirePressureUnit) ? 1 : 0));
                String temperature = data.getTireAlarmState().getFlTireState().getTemperature();
                // INVISIBLE rather than GONE, so an empty temperature keeps the cell's space in
                // the layout.
                if (TextUtils.isEmpty(temperature)) {
                    mTvLeftTopContent.setVisibility(View.INVISIBLE);
                } else {
                    mTvLeftTopContent.setVisibility(View.VISIBLE);
                    // The temperature is compared as text with the invalid constant turned into a
                    // string, so "- -°C" appears only when the two strings match exactly.
                    if (("" + TireConstants.INVALID_TEMPERATURE).equals(temperature)) {
                        mTvLeftTopContent.setText("- -°C");
                    } else {
                        mTvLeftTopContent.setText(temperature + "°C");
                    }
                }
                // The bar and title follow the pressure alarm and the content follows the
                // temperature alarm. For example, pressure off with temperature on colors only the
                // temperature text e6433.
                int topBarColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                int topContentColor = temperatureAlarming ? R.color.e6433 : R.color.W2;
                int topTitleColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                mTvLeftTopTitle.setTextColor(ContextCompat.getColor(getContext(), topTitleColor));
                mTvLeftTopBar.setTextColor(ContextCompat.getColor(getContext(), topBarColor));
                mTvLeftTopContent.setTextColor(ContextCompat.getColor(getContext(), topContentColor));

            }
            // Front-right block with the same rules as front-left, but it does not call
            // showTireUnit.
            if (data.getTireAlarmState() != null && data.getTireAlarmState().getFrTireState() != null) {
                boolean pressureAlarming = data.getTireAlarmState().getFrTireState().getPressureAlarming() == 1;
                boolean temperatureAlarming = data.getTireAlarmState().getFrTireState().getTemperatureAlarming() == 1;
                mIvRightTopWheel.setVisibility(pressureAlarming ? View.VISIBLE : View.GONE);
                String tirePressureUnit = data.getTireAlarmState().getTirePressureUnit();
                mTvRightTopTitle.setText(TirePressureFormatter.format(data.getTireAlarmState().getFrTireState().getPressure(), !"kPa".equals(tirePressureUnit) ? 1 : 0));
                String temperature = data.getTireAlarmState().getFrTireState().getTemperature();
                if (TextUtils.isEmpty(temperature)) {
                    mTvRightTopContent.setVisibility(View.INVISIBLE);
                } else {
                    mTvRightTopContent.setVisibility(View.VISIBLE);
                    if (("" + TireConstants.INVALID_TEMPERATURE).equals(temperature)) {
                        mTvRightTopContent.setText("- -°C");
                    } else {
                        mTvRightTopContent.setText(temperature + "°C");
                    }
                }
                int topBarColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                int topContentColor = temperatureAlarming ? R.color.e6433 : R.color.W2;
                int topTitleColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                mTvRightTopTitle.setTextColor(ContextCompat.getColor(getContext(), topTitleColor));
                mTvRightTopBar.setTextColor(ContextCompat.getColor(getContext(), topBarColor));
                mTvRightTopContent.setTextColor(ContextCompat.getColor(getContext(), topContentColor));

            }
            // Rear-left block. Its results go to the left-bottom views.
            if (data.getTireAlarmState() != null && data.getTireAlarmState().getRlTireState() != null) {
                boolean pressureAlarming = data.getTireAlarmState().getRlTireState().getPressureAlarming() == 1;
                boolean temperatureAlarming = data.getTireAlarmState().getRlTireState().getTemperatureAlarming() == 1;
                mIvLeftBottomWheel.setVisibility(pressureAlarming ? View.VISIBLE : View.GONE);
                String tirePressureUnit = data.getTireAlarmState().getTirePressureUnit();
                mTvLeftBottomTitle.setText(TirePressureFormatter.format(data.getTireAlarmState().getRlTireState().getPressure(), !"kPa".equals(tirePressureUnit) ? 1 : 0));
                String temperature = data.getTireAlarmState().getRlTireState().getTemperature();
                if (TextUtils.isEmpty(temperature)) {
                    mTvLeftBottomContent.setVisibility(View.INVISIBLE);
                } else {
                    mTvLeftBottomContent.setVisibility(View.VISIBLE);
                    if (("" + TireConstants.INVALID_TEMPERATURE).equals(temperature)) {
                        mTvLeftBottomContent.setText("- -°C");
                    } else {
                        mTvLeftBottomContent.setText(temperature + "°C");
                    }
                }
                int topBarColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                int mContentColor = temperatureAlarming ? R.color.e6433 : R.color.W2;
                int mTitleColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                mTvLeftBottomTitle.setTextColor(ContextCompat.getColor(getContext(), mTitleColor));
                mTvLeftBottomBar.setTextColor(ContextCompat.getColor(getContext(), topBarColor));
                mTvLeftBottomContent.setTextColor(ContextCompat.getColor(getContext(), mContentColor));

            }
            // Rear-right block. Its results go to the right-bottom views.
            if (data.getTireAlarmState() != null && data.getTireAlarmState().getRrTireState() != null) {
                boolean pressureAlarming = data.getTireAlarmState().getRrTireState().getPressureAlarming() == 1;
                boolean temperatureAlarming = data.getTireAlarmState().getRrTireState().getTemperatureAlarming() == 1;
                mIvRightBottomWheel.setVisibility(pressureAlarming ? View.VISIBLE : View.GONE);
                String tirePressureUnit = data.getTireAlarmState().getTirePressureUnit();
                mTvRightBottomTitle.setText(TirePressureFormatter.format(data.getTireAlarmState().getRrTireState().getPressure(), !"kPa".equals(tirePressureUnit) ? 1 : 0));
                String temperature = data.getTireAlarmState().getRrTireState().getTemperature();
                if (TextUtils.isEmpty(temperature)) {
                    mTvRightBottomContent.setVisibility(View.INVISIBLE);
                } else {
                    mTvRightBottomContent.setVisibility(View.VISIBLE);
                    if (("" + TireConstants.INVALID_TEMPERATURE).equals(temperature)) {
                        mTvRightBottomContent.setText("- -°C");
                    } else {
                        mTvRightBottomContent.setText(temperature + "°C");
                    }
                }
                int topBarColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                int mContentColor = temperatureAlarming ? R.color.e6433 : R.color.W2;
                int mTitleColor = pressureAlarming ? R.color.e6433 : R.color.W2;
                mTvRightBottomTitle.setTextColor(ContextCompat.getColor(getContext(), mTitleColor));
                mTvRightBottomBar.setTextColor(ContextCompat.getColor(getContext(), topBarColor));
                mTvRightBottomContent.setTextColor(ContextCompat.getColor(getContext(), mContentColor));

            }
            // The header and list are updated before the loading view is hidden, so the screen
            // shown already holds the new layout.
            showAlarms(data);
            mLoadingView.hideLoading();
        } else {
            mLoadingView.showStatus(2);
        }
    }

    /**
     * Runs only from the success path of showCondition, which has already checked that data is
     * non-null.
     */
    private void showAlarms(VehicleAlarmRes data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164009748, new Class[]{VehicleAlarmRes.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mFlHeader.getLayoutParams();
        if (data.getAlarms() == null || data.getAlarms().isEmpty()) {
            mLlListError.setVisibility(View.GONE);
            // No alarms: the header height is half of what remains once the fixed 270dp block is
            // taken from the usable height. For example, with a screen height of 2000, dp2px
            // values of 180 for 60, 150 for 50 and 810 for 270, and a bottomH of 90, height is
            // 1580 and the header gets (1580 - 810) / 2 = 385.
            int screenHeight = DensityUtils2.getScreenHeight(context);
            int statusBarHeight = DensityUtils3.dp2px(30);
            int bottomH = BusinessUtils.getStatusBarHeight(context);
            // Falls back to the 30dp value when getStatusBarHeight returns 0 or less.
            bottomH = bottomH > 0 ? bottomH : statusBarHeight;
            int height = screenHeight - DensityUtils3.dp2px(60) - DensityUtils3.dp2px(50) - bottomH;
            int headerH = DensityUtils3.dp2px(270);
            int statusH = (height - headerH) / 2;
            layoutParams.height = statusH;
            mFlHeader.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = DensityUtils3.dp2px(80);
            mFlHeader.setLayoutParams(layoutParams);
            mLlListError.setVisibility(View.VISIBLE);
            // Old rows are removed first, so a repeated response replaces the list rather than
            // adding to it.
            mLlConditionError.removeAllViews();
            for (int i = 0; i < data.getAlarms().size(); i++) {
                // Each row is inflated from item_vehicle_healthy without a parent and is only
                // attached by the addView at the end of the loop.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_vehicle_healthy, null);
                VehicleAlarmRes.AlarmsBean alarmsBean = data.getAlarms().get(i);
                ImageView iconView = view.findViewById(R.id.iv_healthy_error);
                TextView titleView = view.findViewById(R.id.tv_healthy_title);
                TextView contentView = view.findViewById(R.id.tv_healthy_content);
                titleView.setText(alarmsBean.getTitle());
                // The icon load uses the application context rather than the fragment's context.
                ImageLoader.getInstance().loadImage(M01Application.getAppContext(), alarmsBean.getIconUrl(), iconView);
                // Operation 1 turns the content line into a service-phone string, with "-" and the
                // suffix added only when the suffix is non-empty. Any other operation shows the
                // alarm's content text.
                if (alarmsBean.getOperation() == 1) {
                    String phoneStr = getResources().getString(R.string.car_healthy_home_phone, alarmsBean.getServicePhone() + "");
                    if (!TextUtils.isEmpty(alarmsBean.getPhoneSuffix())) {
                        phoneStr += "-" + alarmsBean.getPhoneSuffix();
                    }
                    contentView.setText(phoneStr);
                } else {
                    contentView.setText(alarmsBean.getContent());
                }
                mLlConditionError.addView(view);
            }
        }
    }

    /**
     * Writes the same unit text to all four bar views. Only the front-left branch of showCondition
     * calls it.
     */
    private void showTireUnit(String tirePressureUnit) {
        if (PatchProxy.proxy(new Object[]{tirePressureUnit}, this, changeQuickRedirect, false, 164009750, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvLeftTopBar.setText(tirePressureUnit);
        mTvLeftBottomBar.setText(tirePressureUnit);
        mTvRightBottomBar.setText(tirePressureUnit);
        mTvRightTopBar.setText(tirePressureUnit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_condition;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Assumes the arguments bundle from newInstance is present. Creating the fragment another
        // way leaves getArguments null here.
        vin = getArguments().getString("vehicle_vin");
        mLoadingView.setOnRetryClickListener(this::onRetryClick);
        if (!NetworkUtils.isConnected(context)) {
            mLoadingView.showStatus(0);
        } else {
            mLoadingView.showLoading();
            requestCondition();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Public factory that createPresenter delegates to. requestCondition casts the presenter to
     * this type, so anything returned here must be a VehicleConditionPresenter.
     */
    public VehicleConditionPresenter newPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009745, new Class[0], VehicleConditionPresenter.class);
        if (proxy.isSupported) {
            return (VehicleConditionPresenter) proxy.result;
        }
        return new VehicleConditionPresenter();
    }

    /**
     * The click is tracked before the patch check, so it is recorded even when the patched path
     * takes over.
     */
    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164009751, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        requestCondition();
    }

    /**
     * Does nothing while the presenter is null. It sends the vin stored in initData, so calling it
     * before initData sends null.
     */
    private void requestCondition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164009747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter != null) {
            ((VehicleConditionPresenter) presenter).loadCondition(vin);
        }
    }
}
