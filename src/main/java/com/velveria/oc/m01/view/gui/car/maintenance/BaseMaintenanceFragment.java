/*
 * Base fragment for the car pick-up booking screens that holds the chosen service center, vehicle
 * position, contact and reservation time, and keeps its views and the host activity in step with
 * them. A reservation time arrives from the time picker's TimeSelectListener or from an
 * "event_select_date" EventBus post. Both go through updateReservationTime, which calls
 * setReservationDay to refresh subclass state and then requestPrice. requestPrice posts a
 * PucPriceDetailReq on "event_puc_get_price" only once the reservation time, non-zero vehicle
 * coordinates and a shop id are all present. Map, reminder and loading calls reach the host only
 * when it is a PickUpCarV2Activity or BaseAMapSimpleActivity, and otherwise do nothing.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.data.bean.LXLatLng;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.mall.entity.requestbody.PucPriceDetailReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.base.BaseFragment;
import com.velveria.oc.m01.view.gui.car.InputContactToolActivity;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.PickerTimeBean;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.SelectListener;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimePickerBuilder;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimePickerDialog;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.time.TimeFormatUtils;
import com.velveria.oc.m01.view.gui.car.servicedetail.utils.MapDrawUtils;
import com.prilania.android.util.android.DateUtil;

import annotation.NonNull2;

import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class BaseMaintenanceFragment extends BaseFragment {

    /**
     * Request code for InputContactToolActivity; onActivityResult reads the returned contact only
     * when this code comes back.
     */
    protected static final int REQUEST_CODE_CONTACT = 101;

    /**
     * Read once, when the class loads, from the application's string resources, so
     * M01Application's instance must already exist; setSelectDate formats picked dates with it.
     */
    protected static final String DATE_PATTERN = M01Application.getInstance().getString(R.string.data_pattern_year_month_day_hour_minute);

    protected MemberInfoRes.ServiceCenterVoBean serviceCenter;
    protected MemberInfoRes.VinVoBean vinInfo;
    protected int pickUpType;
    protected String contactName;
    protected String contactPhone;
    protected String timeText;
    /**
     * Holds the picker's selectable time data and its date; showTimePicker needs its list, and
     * requestPrice combines its date with reservationTime.
     */
    protected PickerTimeBean timeBean;
    /**
     * Set only by setReservationDay; while it is empty, requestPrice posts nothing.
     */
    protected String reservationTime;
    protected Date selectedDate;
    protected String formattedDate;
    protected boolean selectionChanged = false;

    @BindView(R.id.tv_reservation_time)
    TextView mTVReservationTime;

    @BindView(R.id.tv_contact)
    TextView mTVContact;

    @BindView(R.id.tv_time_label)
    TextView mTVTimeLabel;

    @BindView(R.id.tv_tip)
    TextView mTVTip;

    @BindView(R.id.view_place_holder)
    View mPlaceHolderView;

    @BindView(R.id.tv_take_car_address)
    TextView mTVPickUpCarLocation;

    @BindView(R.id.ll_pick_up_car_location)
    LinearLayout mLLPickUpCarLocation;


    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
    }

    /**
     * Called after every contact or reservation change so the subclass can update its order state.
     */
    public abstract void refreshOrderState();

    public abstract void onReservationChanged();

    /**
     * A value of 3 turns on the last flag passed to showCarMarker in updateMapLocations.
     */
    public abstract int getPickUpType();

    public abstract void onDataLoaded();

    /**
     * When clickable is true, setReservationDay stores the text and requests the price. When
     * false, the text is only shown, and requestPrice uses the previously stored reservationTime.
     */
    public void updateReservationTime(boolean clickable, String text) {
        mTVReservationTime.setClickable(clickable);
        mTVReservationTime.setSelected(clickable);
        mTVReservationTime.setText(text);
        if (clickable) {
            setReservationDay(text);
        } else {
            requestPrice();
        }
    }

    public void setPickUpLocationText(String text, boolean clickable) {
        mTVPickUpCarLocation.setText(text);
        mTVPickUpCarLocation.setSelected(clickable);
    }


    /**
     * reservationTime is stored before requestPrice runs, so the price request uses the new value;
     * both subclass callbacks run before it.
     */
    public void setReservationDay(String text) {
        reservationTime = text;
        mTVReservationTime.setText(text);
        mTVReservationTime.setSelected(true);
        refreshOrderState();
        onReservationChanged();
        requestPrice();
    }

    /**
     * 添加地图网点
     */
    public void updateMapLocations() {
        if (getActivity() instanceof PickUpCarV2Activity) {
            // A service center without both coordinates still gets a call, with a null position
            // and an empty name.
            if (serviceCenter != null && serviceCenter.getLng() != null && serviceCenter.getLat() != null) {
                LXLatLng lxLatLng = new LXLatLng(serviceCenter.getLat(), serviceCenter.getLng());
                ((PickUpCarV2Activity) getActivity()).addDestinationMarker(MapDrawUtils.toMapLatLng(lxLatLng), serviceCenter.getShopName());
            } else {
                ((PickUpCarV2Activity) getActivity()).addDestinationMarker(null, "");
            }
            if (vinInfo != null && vinInfo.getLon() != null && vinInfo.getLat() != null) {
                // The car label falls back to the address when the location name is empty.
                LXLatLng lxLatLng = new LXLatLng(vinInfo.getLat(), vinInfo.getLon());
                ((PickUpCarV2Activity) getActivity()).showCarMarker(MapDrawUtils.toMapLatLng(lxLatLng), TextUtils.isEmpty(vinInfo.getLocationName()) ? vinInfo.getAddress() : vinInfo.getLocationName(), getPickUpType() == 3);
            } else {
                ((PickUpCarV2Activity) getActivity()).showCarMarker(null, "", getPickUpType() == 3);
            }
        }
    }

    /**
     * Passes the field pickUpType, not the value from getPickUpType.
     */
    public void notifyPickUpType() {
        if (getActivity() instanceof PickUpCarV2Activity) {
            ((PickUpCarV2Activity) getActivity()).updateReminderVisibility(pickUpType);
        }
    }

    /**
     * Returns the host activity's car number, or an empty string under any other host.
     */
    public String getPickUpShopName() {
        if (getActivity() instanceof PickUpCarV2Activity) {
            return ((PickUpCarV2Activity) getActivity()).getCarNo();
        }
        return "";
    }

    /**
     * Returns the host activity's VIN, or an empty string under any other host.
     */
    public String getPickUpAddress() {
        if (getActivity() instanceof PickUpCarV2Activity) {
            return ((PickUpCarV2Activity) getActivity()).getVin();
        }
        return "";
    }

    public void setContact(String phone, String name) {
        contactPhone = phone;
        contactName = name;
        // An empty phone still overwrites both fields but leaves the contact label as it was.
        if (!TextUtils.isEmpty(phone)) {
            setContactText(StringUtils.formatPhone(contactPhone), true);
        }
    }


    public void hideLoading() {
        if (getActivity() instanceof BaseAMapSimpleActivity) {
            ((BaseAMapSimpleActivity) getActivity()).hideLoading();
        }
        if (getActivity() instanceof BaseAMapSimpleActivity) {
            ((BaseAMapSimpleActivity) getActivity()).hideLoading();
        }
    }


    /**
     * The current name and phone go out as "parameter1" and "parameter2", and the result returns
     * to onActivityResult under REQUEST_CODE_CONTACT.
     */
    public void openContactPage() {
        Intent intent = new Intent(getContext(), InputContactToolActivity.class);
        intent.putExtra("parameter1", contactName);
        intent.putExtra("parameter2", contactPhone);
        startActivityForResult(intent, REQUEST_CODE_CONTACT);
    }

    public void showRoute() {
        if (getActivity() instanceof PickUpCarV2Activity) {
            LXLatLng destination = null;
            // Either endpoint stays null when its coordinates are missing, and drawRoute is still
            // called with the converted values.
            if (serviceCenter != null && serviceCenter.getLat() != null && serviceCenter.getLng() != null) {
                destination = new LXLatLng(serviceCenter.getLat(), serviceCenter.getLng());
            }
            LXLatLng origin = null;
            if (vinInfo != null && vinInfo.getLat() != null && vinInfo.getLon() != null) {
                origin = new LXLatLng(vinInfo.getLat(), vinInfo.getLon());
            }
            ((PickUpCarV2Activity) getActivity()).drawRoute(MapDrawUtils.toMapLatLng(origin), MapDrawUtils.toMapLatLng(destination));
        }
    }

    public void openServiceLocation() {
        ARouter.getInstance()
                .build("/car/service_location")
                .navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 65535 carries both a name and a phone.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == 65535 && data != null) {
            contactName = data.getStringExtra("contact_name");
            contactPhone = data.getStringExtra("contact_phone");
            setContactText(StringUtils.formatPhone(contactPhone), true);
            refreshOrderState();
        }
        // Result code 65281 carries only a phone, so the stored name is cleared to null. Both
        // branches refresh the label and then the order state.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == 65281 && data != null) {
            contactName = null;
            contactPhone = data.getStringExtra("contact_phone");
            setContactText(StringUtils.formatPhone(contactPhone), true);
            refreshOrderState();
        }
    }

    public void setContactText(String text, boolean clickable) {
        mTVContact.setText(text);
        mTVContact.setSelected(clickable);
    }


    @OnClick({R.id.tv_reservation_time, R.id.ll_contract, R.id.ll_pick_up_car_location})
    public void onClick(View v) {
        // Every click is dropped unless AccountUtils.canProceed returns true.
        if (!AccountUtils.canProceed()) return;
        int id = v.getId();
        if (id == R.id.ll_contract) {
            openContactPage();
        } else if (id == R.id.ll_pick_up_car_location) {
            openServiceLocation();
        } else if (id == R.id.tv_reservation_time) {
            showTimePicker();
        }
    }

    public void requestPrice() {
        // A coordinate of exactly 0 counts as missing, so a vehicle reported at lat 0 or lng 0
        // triggers no price request.
        if (TextUtils.isEmpty(reservationTime) || vinInfo == null || vinInfo.getLat() == null || vinInfo.getLon() == null
                || vinInfo.getLat() == 0 || vinInfo.getLon() == 0 || serviceCenter == null || TextUtils.isEmpty(serviceCenter
                .getShopId())) {
            return;
        }
        PucPriceDetailReq req = new PucPriceDetailReq();
        try {
            req.setAddressLat(String.valueOf(vinInfo.getLat()));
            req.setAddressLng(String.valueOf(vinInfo.getLon()));
            // The appointment is the bean's date and reservationTime parsed with the pattern
            // "yyyy-MM-dd HH:mm", then turned into text by string concatenation.
            req.setAppointment("" + TimeFormatUtils.parseDateTime(timeBean.getDate(), reservationTime, "yyyy-MM-dd HH:mm"));
            // The order type sent is always 1.
            req.setOrderType(1);
            req.setShopId(serviceCenter.getShopId());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The price result is left to whatever subscribes to this tag.
        EventBus.getDefault().post(req, "event_puc_get_price");
    }


    @Subscriber(tag = "event_select_date")
    public void setSelectDate(Date d) {
        // Null dates are ignored before any view or field changes.
        if (d == null) {
            return;
        }
        if (getActivity() instanceof PickUpCarV2Activity) {
            ((PickUpCarV2Activity) getActivity()).hideCarInfoWindow();
        }
        selectedDate = d;
        // The ISO 8601 form is kept in formattedDate, while the label shows the DATE_PATTERN form.
        formattedDate = DateUtil.formatIso8601(selectedDate.getTime());
        updateReservationTime(true, DateUtil.formatMillis(selectedDate.getTime(), DATE_PATTERN));
        // These two callbacks already ran inside setReservationDay, so subclasses receive each of
        // them twice per picked date.
        onReservationChanged();
        refreshOrderState();
    }

    protected TimePickerDialog timePicker;

    /**
     * 时间选择器
     */
    private void showTimePicker() {
        // No picker opens when there is no time data to choose from.
        if (timeBean == null || CollectionUtils.isListEmpty(timeBean.getmTimeDataBean())) {
            return;
        }
        // Builds a cancelable picker with three visible wheels, x offsets of 50, 50 and -50, and
        // the app's completion and title strings.
        timePicker = new TimePickerBuilder(this.mContext, new TimeSelectListener()).setSubmitText(this.mContext.getString(R.string.complete))
                .setTitleText(this.mContext.getString(R.string.select_take_car_time)).setTimeData(timeBean.getmTimeDataBean()).setXOffsets(50, 50, -50).setVisibleWheels(new boolean[]{
                        true, true, true,}).setCancelable(true).build();
        timePicker.show();
    }


    /**
     * 时间选择回调
     */
    private class TimeSelectListener implements SelectListener {

        /**
         * With clickable set to true, each selection is stored and triggers a price request.
         */
        @Override
        public void onSelect(String time, View v) {
            // The picker hands back the chosen day, hour and minute as one text.
            updateReservationTime(true, time);
        }
    }

    /**
     * Shows loading only when the host is a BaseAMapSimpleActivity.
     */
    public void showLoading() {
        if (getActivity() instanceof BaseAMapSimpleActivity) {
            ((BaseAMapSimpleActivity) getActivity()).showLoading();
        }
    }
}
