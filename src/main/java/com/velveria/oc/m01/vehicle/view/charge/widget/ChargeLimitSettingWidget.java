/*
 * Lets the user pick a charge limit above a base of 80 percent on a primary BubbleSeekBar, shows
 * the chosen percentage in a label, and sends it through a ThresholdUpdateSender when the drag
 * ends. Percent and progress map as progress = (percent - 80) * 5, so 90% is progress 50. setData
 * places the bars from a ChargeSettingRes, and the secondary bar only mirrors the remaining
 * battery. setVin and setSendChargeLimitOperator must be called before the user drags, or the
 * request carries a null vin or is not sent. Setting settingChargeLimit stops setData from
 * overwriting the bars.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velveria.car.entity.requestbody.ThresholdUpdateReq;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.view.widget.BubbleSeekBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class ChargeLimitSettingWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BubbleSeekBar primarySeekBar;
    private BubbleSeekBar secondarySeekBar;
    private TextView chargeLimitText;
    /**
     * The base that setData measures the percent-to-progress mapping from; the drag listener uses
     * a literal 80, so the two agree only while this stays 80.
     */
    private int baseLimit=80;
    /**
     * Last percentage computed by onProgressChanged; it starts at 0 and setData never updates it,
     * so it is what onStopTrackingTouch sends.
     */
    private int limitValue;
    private String vin;
    private boolean settingChargeLimit;
    private ThresholdUpdateSender sendOperator;

    /**
     * Receives one request per finished drag, with target as the percentage in decimal text, e.g.
     * "90", and the stored vin.
     */
    public interface ThresholdUpdateSender {
        void send(ThresholdUpdateReq bean);
    }

    public ChargeLimitSettingWidget(@NonNull Context context) {
        this(context, null);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }


    public ChargeLimitSettingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    public ChargeLimitSettingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView();
    }

    private void initView() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021982, new Class[0], void.class).isSupported) {
            return;
        }
        View.inflate(getContext(), R.layout.layout_charge_limit_setting, this);
        primarySeekBar = findViewById(R.id.sb_progress1);
        secondarySeekBar = findViewById(R.id.sb_progress2);
        chargeLimitText = findViewById(R.id.tv_charge_limit);
        primarySeekBar.addSeekBarInnerChangeListener(new BubbleSeekBar.OnSeekBarInnerChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                if (this == null) {
                    AccessHelper.access$0();
                }
                Exist.started();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int realProgress, boolean b) {
                if (this == null) {
                    AccessHelper.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(realProgress), new Byte(b ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 164021980, new Class[]{SeekBar.class, int.class, boolean.class},
                        void.class).isSupported) {
                    return;
                }
                // Every 5 progress steps add one percent on top of 80%
                 limitValue=(realProgress/5)+80;
                // With integer division, progress 53 gives 53 / 5 = 10 and so 90%, and progress 0
                // to 4 all give 80%.
                String text = limitValue + "%";
                chargeLimitText.setText(text);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (this == null) {
                    AccessHelper.access$0();
                }
                Exist.started();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (this == null) {
                    AccessHelper.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 164021981,
                        new Class[]{SeekBar.class}, void.class).isSupported) {
                    return;
                }
                // Without a sender nothing is sent, though the label still shows the dragged
                // value.
                if (sendOperator!=null){
                    ThresholdUpdateReq  bean = new ThresholdUpdateReq();
                    bean.target =  "" + limitValue;
                    bean.vin = vin;
                    sendOperator.send(bean);}


            }
        });
    }
    public void setSendChargeLimitOperator(ThresholdUpdateSender sendOperator) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.sendOperator = sendOperator;
    }


    public boolean isSettingChargeLimit() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return settingChargeLimit;
    }

    public void setSettingChargeLimit(boolean settingChargeLimit) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.settingChargeLimit = settingChargeLimit;
    }
    public void setVin(String vin) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.vin = vin;
    }

    public void setData(ChargeSettingRes data) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 164021983,
                new Class[]{ChargeSettingRes.class}, void.class).isSupported) {
            return;
        }
        // While settingChargeLimit is true, incoming data is ignored, leaving the bars and label
        // as the user set them.
        if (settingChargeLimit) return;
        if (null == data) {
            return;
        }
        // A missing charging target or endurance status leaves 0 here, so a missing target puts
        // the widget in the at-or-below-base branch.
        int chargeTarget=0;
        String text;
        int residueBattery=0;
        if (data.getChargingTarget() != null) {
            chargeTarget=data.getChargingTarget().getTarget();
        }
        ChargeSettingRes.EnduranceStatusBean bean = data.getEnduranceStatus();
        if (bean != null) {
            residueBattery= bean.getResidueBattery();
        }


        // Above the base, the primary bar is set to the greater of target and remaining battery,
        // e.g. target 90 and battery 85 give progress 50 and "90%", while battery 95 gives
        // progress 75 and "95%". At or below the base only the label changes, and the bar keeps
        // its previous progress.
        if (chargeTarget>baseLimit){
            // Marks the remaining battery on the primary bar; with battery below 80 this is
            // negative until the check below resets it to 0.
            primarySeekBar.setOldsign((residueBattery-baseLimit)*5);
            if (chargeTarget>=residueBattery){
                primarySeekBar.setProgress((chargeTarget - baseLimit)*5);
                text = chargeTarget + "%";
            }else {
                primarySeekBar.setProgress((residueBattery - baseLimit) * 5);
                text = residueBattery + "%";
            }
        }else {
            text = chargeTarget + "%";
        }

        if (residueBattery<=baseLimit){
            primarySeekBar.setOldsign(0);
        }
        // The secondary bar is moved only when the battery is above the base; otherwise it keeps
        // its previous progress.
        if (residueBattery>baseLimit) {
            secondarySeekBar.setProgress((residueBattery - baseLimit)*5);
        }
        chargeLimitText.setText(text);

    }

    public void setSeekBarInnerChangeListener(BubbleSeekBar.OnSeekBarInnerChangeListener listener) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 164021984,
                new Class[]{BubbleSeekBar.OnSeekBarInnerChangeListener.class}, void.class).isSupported) {
            return;
        }
        // This adds a listener rather than replacing one, so the widget's own listener keeps
        // updating the label and sending requests alongside it.
        primarySeekBar.addSeekBarInnerChangeListener(listener);
    }



    public void setLimitText(String text) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 164021985, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // The text lasts only until the next progress change or setData call replaces it.
        chargeLimitText.setText(text);
    }
}
