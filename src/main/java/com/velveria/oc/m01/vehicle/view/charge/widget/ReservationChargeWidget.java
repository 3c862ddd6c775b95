/*
 * Shows a scheduled-charging row made of a time label and a switch, and turns touches on the
 * switch into start or cancel requests sent to a ReservationChargeOperator that the host supplies.
 * setData copies server charge settings into the view, and setReservationTime formats the label.
 * setReservingCharge and setUpdatingReservationInfo let the host freeze the view while a request
 * is in flight. Whether a reservation is on is stored as the presence of a tag object on the time
 * label, and hasReservationTag reads it back. The switch's touch listener consumes every event, so
 * the switch's checked state changes only when setData or setReservingCharge calls setChecked.
 */
package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.widget.BottomClickListener;
import com.velveria.car.entity.requestbody.AppointmentUpdateReq;
import com.velveria.car.entity.responsebody.ChargeSettingRes;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.ChargeTimeUtils;

/**
 * 预约充电相关UI widget
 */
public class ReservationChargeWidget extends FrameLayout {
    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class; when the returned
     * result reports isSupported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_reservation_time)
    TextView mTvReservationTime;
    @BindView(R.id.sc_reservation_charge)
    SwitchCompat mScReservationCharge;
    @BindView(R.id.ll_reservation)
    LinearLayout mLlReservation;

    /**
     * Holds the ButterKnife binding so that onDetachedFromWindow can release it.
     */
    private Unbinder unbinder;
    /**
     * Latest non-null settings from setData. It is stored even while the view is frozen, so
     * requests built by the touch listener use the newest appointment time. setReservationTime
     * does nothing while it is null.
     */
    private ChargeSettingRes chargeSetting;
    //预约时间文字
    private String reservationTimeText;
    //正在预约充电
    private boolean reserving;
    //正在更新预约相关数据
    private boolean updatingReservationInfo;

    /**
     * Passed into every request that the touch listener builds.
     */
    private String vin;

    /**
     * Callbacks the widget issues. Every call site checks operator for null first, so with no
     * operator set, touches still change the tag but nothing is sent.
     */
    public interface ReservationChargeOperator {
        //重预约
        void updateReservation(AppointmentUpdateReq request);

        /**
         * Called after either an update or a cancel request, but not when no time has been chosen.
         */
        void onReservationToggled();
        //跳转预约页面
        void openReservationPage();
        //取消重预约
        void cancelReservation(AppointmentUpdateReq request);
    }

    private ReservationChargeOperator operator;

    public ReservationChargeWidget(@NonNull Context context) {
        this(context, null);
    }

    public ReservationChargeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationChargeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout and binds the views before any setter runs; every setter dereferences
     * the bound views.
     */
    private void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.layout_reservation_charge, this);
        unbinder = ButterKnife.bind(this);
        mLlReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operator != null) {
                    operator.openReservationPage();
                }
            }
        });
        mScReservationCharge.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch (View view, MotionEvent motionEvent) {
                //如果正在更新预约数据，不接受用户切换开关
                if (updatingReservationInfo) {
                    // Returning true consumes the touch, so SwitchCompat never flips itself and
                    // the switch state stays driven by the host.
                    return true;
                }
                // A present tag means the reservation is currently on, so this branch clears the
                // tag and asks for cancellation with the flag set to false.
                if (mTvReservationTime.getTag() != null) {
                    mTvReservationTime.setTag(null);
                    if (operator != null) {
                        operator.cancelReservation(ChargeRequestUtils.createAppointmentUpdateReq(chargeSetting.getAppointmentTime(),vin, false));
                    }
                } else {
                    // No start time has been set through setReservationTime yet, so the user is
                    // sent to pick one and the tag stays as it is.
                    if (TextUtils.isEmpty(reservationTimeText)) {
                        ToastUtils.showToast(R.string.vehicle_please_choose_reserve_charge_time);
                        if (operator != null) {
                            operator.openReservationPage();
                        }
                        return true;
                    }
                    // The tag is set before the request, so hasReservationTag already reports the
                    // intended on state while the request runs.
                    mTvReservationTime.setTag(new Object());
                    if (operator != null) {
                        operator.updateReservation(ChargeRequestUtils.createAppointmentUpdateReq(chargeSetting.getAppointmentTime(), vin, true));
                    }
                }

                if (operator != null) {
                    operator.onReservationToggled();
                }
                return true;
            }
        });
    }

    /**
     * Records the click with FedDataAutoTrackHelper and then dismisses the given dialog.
     */
    public static void onKnowClick(BottomClickListener dialog, View view) {
        dismissDialog(dialog, view);
    }

    private static void dismissDialog(BottomClickListener dialog, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 164021995, new Class[]{BottomClickListener.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.dismiss();
    }


    private void setFinishTime(ChargeSettingRes.AppointmentTimeBean appointmentTimeBean) {
    }


    /**
     * Reports the reservation state as the presence of the tag on the time label.
     */
    public boolean hasReservationTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021994, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return mTvReservationTime.getTag() != null;
    }


    /**
     * 是否正在预约中
     */
    public boolean isReserving() {
        return reserving;
    }

    public boolean isUpdatingReservationInfo() {
        return updatingReservationInfo;
    }

    /**
     * Builds a bottom dialog from charge_title_dialog_layout, fills in the title and the content
     * text, and attaches a BleTaskRunnable built from the dialog to the know button.
     */
    public void showChargeDialog(String noticeTitle, String noticeContent) {
        if (PatchProxy.proxy(new Object[]{noticeTitle, noticeContent}, this, changeQuickRedirect, false, 164021991, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int screenHeight = getResources().getDimensionPixelOffset(R.dimen.dp_270);
        final BottomClickListener dialog = new BottomClickListener(getContext(), R.style.VehicleDialog);
        dialog.initContentView(getContext(), R.layout.charge_title_dialog_layout, screenHeight);
        TextView mTvTitle = (TextView) dialog.findViewById(R.id.tv_charge_title);
        TextView mTvInfo = (TextView) dialog.findViewById(R.id.tv_charge_info);
        mTvTitle.setText(noticeTitle);
        mTvInfo.setText(noticeContent);
        TextView mTvKnow = (TextView) dialog.findViewById(R.id.tv_know);
        mTvKnow.setOnClickListener(new BleTaskRunnable(dialog));
        dialog.show();
    }

    /**
     * 设置预约时间文字
     */
    public void setReservationTime(String startTime, String endTime, boolean isCon) {
        if (PatchProxy.proxy(new Object[]{startTime, endTime, new Byte(isCon ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164021990, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns early without a setData call, so reservationTimeText also stays unset; the touch
        // listener then treats no time as chosen.
        if (chargeSetting == null) {
            return;
        }
        reservationTimeText = startTime;
        // When getScheduledChgContinue is 1, the label shows a range. For example, with start
        // "23:00" and end "06:00", if ChargeTimeUtils.isNextDay returns true the range becomes
        // "23:00-" plus the tomorrow string plus "06:00". isCon then picks the continue format or
        // the normal format. With any other value, the label shows only the start time.
        if (chargeSetting.getScheduledChgContinue() ==1) {
            String time = startTime + "-" + (ChargeTimeUtils.isNextDay(startTime, endTime) ? getContext().getString(R.string.vehicle_charge_tomorrow) + endTime : endTime);
            if (isCon)
                mTvReservationTime.setText(getContext().getString(R.string.vehicle_charge_reservation_time_continue, time));
            else
                mTvReservationTime.setText(getContext().getString(R.string.vehicle_charge_reservation_time, time));
        } else
            mTvReservationTime.setText(startTime);
    }


    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164021992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Calls the superclass before releasing the ButterKnife bindings.
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setData(ChargeSettingRes chargeSetting) {
        if (PatchProxy.proxy(new Object[]{chargeSetting}, this, changeQuickRedirect, false, 164021989, new Class[]{ChargeSettingRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (chargeSetting == null) {
            return;
        }
        //如果正则预约或者正在更新预约状态，不刷新同步数据
        this.chargeSetting = chargeSetting;
        // While a reservation or an update is in flight, the new settings are kept but the view is
        // not redrawn, so a stale server state cannot override the user's pending change.
        if (reserving || updatingReservationInfo) {
            return;
        }
        //是否展示预约充电入口
        if (chargeSetting.chargingScheduleable ==1) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        if (chargeSetting.getAppointmentTime() != null) {
            // The label is refreshed only when both the start and end times are non-empty;
            // otherwise the previous text stays.
            if (!TextUtils.isEmpty(chargeSetting.getAppointmentTime().getStartTime()) &&
                    !TextUtils.isEmpty(chargeSetting.getAppointmentTime().getEndTime())) {
                ChargeSettingRes.AppointmentTimeBean appointmentTime = chargeSetting.getAppointmentTime();
                setReservationTime(appointmentTime.getStartTime(), appointmentTime.getEndTime(), appointmentTime.isContinue());
            }
            // A ChargeOnOff of 1 sets both the tag and the switch. Any other value unchecks the
            // switch and clears the tag.
            if (chargeSetting.getAppointmentTime().getChargeOnOff() == 1) {
                mTvReservationTime.setTag(new Object());
                mScReservationCharge.setChecked(true);
            } else {
                mTvReservationTime.setTag(null);
                mScReservationCharge.setChecked(false);
            }

        } else {
            // With no appointment, the tag is cleared but the switch keeps its current checked
            // state.
            mTvReservationTime.setTag(null);
        }

    }

    public void setReservationChargeOperator(ReservationChargeOperator operator) {
        this.operator = operator;
    }

    /**
     * true flips the tag: a null tag becomes an object and an existing tag becomes null. false
     * then syncs the switch to the tag. For example, starting with a null tag, true sets the tag
     * and a later false checks the switch.
     */
    public void setReservingCharge(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 164021993, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.reserving = value;
        if (reserving) {
            if (mTvReservationTime.getTag() == null) {
                mTvReservationTime.setTag(new Object());
            } else {
                mTvReservationTime.setTag(null);
            }
        } else {
            mScReservationCharge.setChecked(hasReservationTag());
        }
    }

    public void setUpdatingReservationInfo(boolean updatingReservationInfo) {
        this.updatingReservationInfo = updatingReservationInfo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
