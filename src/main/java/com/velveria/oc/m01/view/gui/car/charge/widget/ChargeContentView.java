/*
 * Shows a charge summary card from a ChargeSettingRes response. Each constructor calls initViews,
 * which inflates layout_charge_content into this LinearLayout and caches its text views and data
 * row; bindChargeData then fills them. The battery percentage comes from the endurance status. The
 * current, voltage, power and derived-power figures appear only for charge status 50. The title
 * and the secondary time line come from the first charging fault if there is one, otherwise from
 * the charge status code.
 */
package com.velveria.oc.m01.view.gui.car.charge.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsania.apigetway.response.BaseResponse;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.car.utils.NumberFormatter;
import com.velveria.oc.m01.R;

import androidx.annotation.NonNull;

import constants.CarEventCodes;

/**
 * <pre>
 *     desc   : ChargeContentView
 * </pre>
 */
public class ChargeContentView extends LinearLayout {

    /**
     * Each constructor inflates the layout right after super, so the view fields below are set
     * before any bindChargeData call.
     */
    public ChargeContentView(Context context) {
        super(context);
        initViews(context);
    }

    public ChargeContentView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ChargeContentView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * These views are looked up once in initViews, and bindChargeData uses them without null
     * checks, so each id must exist in layout_charge_content.
     */
    private TextView timeText;
    private TextView powerText;
    private TextView voltageText;
    private TextView currentText;
    private TextView efficiencyText;
    private LinearLayout chargeDataLayout;
    private TextView titleText;
    private TextView contentText;

    @SuppressLint("SetTextI18n")
    public void bindChargeData(boolean resultSuccess, BaseResponse<ChargeSettingRes> chargeSetRes) {
        // A failed result or missing data leaves every view unchanged and only turns the title
        // red, in the final else branch. With data present, each section below is filled
        // independently.
        if (resultSuccess && chargeSetRes != null && chargeSetRes.getData() != null) {
            if (chargeSetRes.getData().getEnduranceStatus() != null) {
                // INVALID_VALUE shows "---" instead of a number; otherwise a level such as 76
                // becomes "76%". A null endurance status leaves the previous text in place.
                if (chargeSetRes.getData().getEnduranceStatus().getResidueBattery() == CarEventCodes.INVALID_VALUE) {
                    contentText.setText("---");
                } else {
                    contentText.setText(chargeSetRes.getData().getEnduranceStatus().getResidueBattery() + "%");
                }
            }

            // The numeric row is shown only for charge status 50 and is hidden for every other
            // status, including a null charge status.
            if (chargeSetRes.getData().getChargeStatus() != null && chargeSetRes.getData().getChargeStatus().getChargeStatus() == 50) {
                chargeDataLayout.setVisibility(View.VISIBLE);
                double current = chargeSetRes.getData().getChargeStatus().getCurrent();
                double voltage = chargeSetRes.getData().getChargeStatus().getVoltage();
                //功率
                double power = chargeSetRes.getData().getChargeStatus().getPower();
                // Each reading follows the same rule: INVALID_VALUE shows "---", otherwise
                // Math.abs makes negative readings positive, values under 1 show "0", and larger
                // ones are floored before formatting, so -380.9 becomes "380". The raw power
                // reading goes into efficiencyText, not powerText.
                if (power == CarEventCodes.INVALID_VALUE) {
                    efficiencyText.setText("---");
                } else {
                    power = Math.abs(power);
                    if (power < 1.0) {
                        efficiencyText.setText("0");
                    } else {
                        efficiencyText.setText(NumberFormatter.format(Math.floor(power), "0"));
                    }
                }
                if (voltage == CarEventCodes.INVALID_VALUE) {
                    voltageText.setText("---");
                } else {
                    // voltage and current are overwritten here with their absolute, unfloored
                    // values, and those are what the derived power further down multiplies.
                    voltage = Math.abs(voltage);
                    if (voltage < 1.0) {
                        voltageText.setText("0");
                    } else {
                        voltageText.setText(NumberFormatter.format(Math.floor(voltage), "0"));
                    }
                }
                if (current == CarEventCodes.INVALID_VALUE) {
                    currentText.setText("---");
                } else {
                    current = Math.abs(current);
                    if (current < 1.0) {
                        currentText.setText("0");
                    } else {
                        currentText.setText(NumberFormatter.format(Math.floor(current), "0"));
                    }
                }
                // powerText is derived rather than read: current × voltage / 1000. For example,
                // 12.7 and 380.4 give 4.83108 before NumberFormatter applies the "0" pattern.
                // Either input equal to INVALID_VALUE gives "---", and either under 1 gives "0".
                if (current == CarEventCodes.INVALID_VALUE || voltage == CarEventCodes.INVALID_VALUE) {
                    powerText.setText("---");
                } else {
                    if (current < 1.0 || voltage < 1.0) {
                        powerText.setText("0");
                    } else {
                        powerText.setText(NumberFormatter.format((current * voltage) / 1000.0, "0"));
                    }
                }
            } else {
                chargeDataLayout.setVisibility(View.GONE);
            }

            // A non-empty fault list takes priority over the status text: the first fault's text
            // becomes a red title and the time line is hidden, whatever the charge status.
            if (chargeSetRes.getData() != null && chargeSetRes.getData().getChargingFaults() != null && !chargeSetRes.getData().getChargingFaults().isEmpty()) {
                titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.car_error));
                titleText.setText(chargeSetRes.getData().getChargingFaults().get(0).getFaultTxt());
                timeText.setVisibility(View.INVISIBLE);
            } else {
                // Without faults the title goes back to the normal colour, since an earlier bind
                // may have turned it red. Status codes not listed fall to default and keep the
                // previous title and time text.
                titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.f22f));
                if (chargeSetRes.getData().getChargeStatus() != null) {
                    switch (chargeSetRes.getData().getChargeStatus().getChargeStatus()) {
                        case 10:
                            titleText.setText(R.string.surplus_electricity);
                            timeText.setVisibility(View.INVISIBLE);
                            break;
                        case 11:
                            titleText.setText(R.string.car_no_chagre);
                            timeText.setVisibility(View.INVISIBLE);
                            break;
                        case 20:
                            titleText.setText(R.string.charging_pile_ing);
                            timeText.setVisibility(View.INVISIBLE);
                            break;
                        case 30:
                            titleText.setText(getResources().getString(R.string.waiting_for_charging));
                            // The appointment's start time is formatted into the charge_time
                            // string to build the secondary line.
                            String time = getResources().getString(R.string.charge_time, chargeSetRes.getData().getAppointmentTime().getStartTime());
                            timeText.setText(time);
                            timeText.setVisibility(View.VISIBLE);
                            break;
                        case 40:
                            titleText.setText(getResources().getString(R.string.charge_heating));
                            timeText.setText(R.string.charge_heating_info);
                            timeText.setVisibility(View.VISIBLE);
                            break;
                        case 50:
                            titleText.setText(getResources().getString(R.string.charge_ing));
                            int surplusTime = chargeSetRes.getData().getChargeStatus().getSurplusTime();
                            // A remaining time of 0 or INVALID_VALUE shows a placeholder message
                            // instead of an estimate.
                            if (surplusTime == 0 || surplusTime == CarEventCodes.INVALID_VALUE) {
                                timeText.setText(getContext().getString(R.string.chang_get_time));
                            } else {
                                // The remaining time is split by 60 into quotient and remainder
                                // for the two string parts, so 125 gives "2" and "5".
                                String waitTime = getResources().getString(R.string.expected_waiting_time, surplusTime / 60 + "");
                                String endOver = getResources().getString(R.string.expected_waiting_time_end_over, surplusTime % 60 + "");

                                // If the status carries charging tips, the first tip plus a
                                // full-width comma is put in front of the estimate; otherwise the
                                // prefix stays empty.
                                String prefix = "";
                                if (chargeSetRes.getData().getChargeStatus() != null) {
                                    if (chargeSetRes.getData().getChargeStatus().getChargingTips() != null && !chargeSetRes.getData().getChargeStatus().getChargingTips().isEmpty()) {
                                        String tip = chargeSetRes.getData().getChargeStatus().getChargingTips().get(0).getTipTxt();
                                        prefix = tip + "，";
                                    }
                                }

                                timeText.setText(prefix + waitTime + endOver);
                            }
                            timeText.setVisibility(View.VISIBLE);
                            break;
                        // Statuses 60 and 80 share the same title and secondary text; 70 shows the
                        // same title with a different secondary line.
                        case 60:
                        case 80:
                            titleText.setText(getResources().getString(R.string.charge_over));
                            timeText.setText(getResources().getString(R.string.battery_insulation));
                            timeText.setVisibility(View.VISIBLE);
                            break;
                        case 70:
                            titleText.setText(getResources().getString(R.string.charge_over));
                            timeText.setText(getResources().getString(R.string.exit_charge));
                            timeText.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.car_error));
        }
    }

    /**
     * Inflates with attachToRoot true, so the layout's children are added to this view and the
     * returned rootView is this view itself.
     */
    public void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_charge_content, this, true);
        contentText = rootView.findViewById(R.id.tv_content);
        efficiencyText = rootView.findViewById(R.id.tv_efficiency);
        timeText = rootView.findViewById(R.id.tv_time);
        chargeDataLayout = rootView.findViewById(R.id.ll_charge_data);
        titleText = rootView.findViewById(R.id.tv_title);
        powerText = rootView.findViewById(R.id.tv_power);
        currentText = rootView.findViewById(R.id.tv_current);
        voltageText = rootView.findViewById(R.id.tv_voltage);
    }
}
