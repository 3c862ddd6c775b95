/*
 * Draws a battery gauge made of three parts: a progress bar set to the remaining battery level, a
 * target marker positioned by the charging target percentage, and a pulsing heat overlay.
 * updateProgress drives all three from a ChargeSettingRes. The heat overlay pulses only while the
 * charge status is 80. Its animator is created lazily, cancelled on detach and restarted on
 * reattach through the heatPaused flag.
 */
package com.velveria.oc.m01.view.gui.car.charge.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.base.utils.DensityUtils;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;

/**
 * <pre>
 *     desc   : PowerConsumptionRankingsBatteryView
 * </pre>
 */
public class PowerConsumptionRankingsBatteryView extends FrameLayout {

    public PowerConsumptionRankingsBatteryView(Context context) {
        super(context);
        initViews();
    }

    public PowerConsumptionRankingsBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PowerConsumptionRankingsBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private ProgressBar progressBar;
    private TextView contentText;
    /**
     * heatAnimator is non-null only after a pulse has been started and not yet dropped. heatPaused
     * records that a detach stopped the pulse, so onAttachedToWindow knows to restart it.
     */
    private AnimatorSet heatAnimator;
    private View heatView;
    private int batteryLevel;
    private RelativeLayout clineLayout;
    private boolean heatPaused;

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chagre_bg, this, true);
        progressBar = rootView.findViewById(R.id.mChargeProgressBar);
        clineLayout = rootView.findViewById(R.id.rl_cline);
        contentText = rootView.findViewById(R.id.tv_content);
        heatView = rootView.findViewById(R.id.mViewHeat);
        // The overlay starts at the animation's lowest alpha, so it looks the same before the
        // first pulse as between pulses.
        heatView.setAlpha(0.05f);
    }

    private void startHeatAnimation() {
        // The null check makes repeated calls from updateProgress do nothing while a pulse exists.
        // The pulse loops alpha from 0.05 to 0.3 and back over each 1600 ms until cancelled.
        if (heatAnimator == null) {
            heatAnimator = new AnimatorSet();
            ObjectAnimator anim = ObjectAnimator.ofFloat(heatView, "alpha", 0.05f, 0.3f, 0.05f);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setDuration(1600);
            heatAnimator.play(anim);
            heatAnimator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pulse restarts only when a detach stopped it and the overlay is still visible.
        if (heatPaused) {
            heatPaused = false;
            if (heatView.getVisibility() == View.VISIBLE) {
                startHeatAnimation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels and drops the animator so it stops animating the detached view, and sets
        // heatPaused so the next attach restarts it.
        if (heatAnimator != null) {
            heatAnimator.cancel();
            heatAnimator = null;
            heatPaused = true;
        }
        super.onDetachedFromWindow();
    }
    @SuppressLint("SetTextI18n")
    public void updateProgress(ChargeSettingRes res) {
        if (res != null) {
            // getChargeStatus and getEnduranceStatus are dereferenced without null checks, so res
            // must carry both.
            int currentChargeStatus = res.getChargeStatus().getChargeStatus();
            batteryLevel = res.getEnduranceStatus().getResidueBattery();
            int endTarget = res.getChargingTarget() != null ? res.getChargingTarget().getTarget() : 0;
            // A missing target, or one outside 1–100, hides the marker and leaves the label text
            // unchanged.
            if (res.getChargingTarget() != null && endTarget > 0 && endTarget <= 100) {
                contentText.setText(endTarget + "%");
                // The marker's bottom margin scales the target linearly over 208 dp, so 50 gives
                // 104 dp. Targets from 80 to 85 are lowered by 2 dp, so 80 gives 166.4 − 2 = 164.4
                // dp.
                float manager = endTarget * 208.0f / 100.0f;
                if (endTarget >= 80 && endTarget <= 85) {
                    manager = manager - 2;
                }
                if (manager != 0.0f) {
                    clineLayout.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams boatLp = (FrameLayout.LayoutParams) clineLayout.getLayoutParams();
                    boatLp.setMargins(DensityUtils.dp2px(M01Application.getAppContext(), 67.0f), 0, 0, DensityUtils.dp2px(M01Application.getAppContext(), manager));
                    clineLayout.setLayoutParams(boatLp);
                } else {
                    clineLayout.setVisibility(View.GONE);
                }
            } else {
                clineLayout.setVisibility(View.GONE);
            }
            // The drawable is chosen in this order: status 50 first, then a battery level of 5 or
            // less, then the default.
            if (currentChargeStatus == 50) {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.charge_pr_bg));
            } else if (batteryLevel <= 5) {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.charge_pr_bg2));
            } else {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.charge_pr_bg1));
            }
            progressBar.setProgress(batteryLevel);
            // Any status other than 80 hides the overlay and stops a running pulse. Status 80
            // shows the overlay and starts a pulse if none exists.
            if (currentChargeStatus != 80) {
                if (heatAnimator != null && heatAnimator.isRunning()) {
                    heatAnimator.cancel();
                    heatAnimator = null;
                }
                heatView.setVisibility(GONE);
            } else {
                heatView.setVisibility(View.VISIBLE);
                startHeatAnimation();
            }
        }
    }
}
