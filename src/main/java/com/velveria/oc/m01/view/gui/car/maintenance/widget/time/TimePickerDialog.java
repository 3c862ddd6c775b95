/*
 * Shows a three-wheel day, hour and minute picker on top of BasePickerView, driven entirely by a
 * TimePickerConfig. The constructor inflates one of two layouts: the built-in one with a title bar
 * and submit and cancel buttons, or a custom one handed to layoutListener. It then creates a
 * WheelPickerController inside the timepicker container, loads the day list and applies the wheel
 * styles. Clicks are routed by view tag: submit reports the composed time string to selectListener
 * and dismisses, while cancel calls cancelClickListener and dismisses. A timeSelectListener, if
 * set, receives the selected time after each wheel change.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget.time;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.Calendar;

import callback.SelectChangeCallback;

/**
 * 时间选择器
 *
 */
public class TimePickerDialog extends BasePickerView implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String SUBMIT_TAG = "submit";
    private static final String CANCEL_TAG = "cancel";
    /**
     * Created in setupPickerView and used again by refreshData and submitSelection.
     */
    private WheelPickerController wheelPicker;

    public TimePickerDialog(TimePickerConfig timePickerConfig) {
        super(timePickerConfig.context);
        // pickerConfig must be assigned before initView, since every step of the view setup reads
        // it.
        pickerConfig = timePickerConfig;
        initView(timePickerConfig.context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007773, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        initBackground();
        initStyle();
        initAnim();
        // Without a layoutListener, the built-in layout is used and its title bar is styled here;
        // with one, the custom layout's views are left to the listener.
        if (pickerConfig.layoutListener == null) {
            LayoutInflater.from(context).inflate(R.layout.picker_view_wheel, contentContainer);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) findViewById(R.id.rv_topbar);
            TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);
            TextView btnCancel = (TextView) findViewById(R.id.btnCancel);

            // onClick compares these tags to decide between submit and cancel.
            btnSubmit.setTag(SUBMIT_TAG);
            btnCancel.setTag(CANCEL_TAG);

            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            // A null or empty submit or cancel text falls back to the pickerview library strings.
            btnSubmit.setText(TextUtils.isEmpty(pickerConfig.submitText) ? context.getResources().getString(com.bigkoo.pickerview.R.string.pickerview_submit) : pickerConfig.submitText);
            btnCancel.setText(TextUtils.isEmpty(pickerConfig.cancelText) ? context.getResources().getString(com.bigkoo.pickerview.R.string.pickerview_cancel) : pickerConfig.cancelText);
            tvTitle.setText(TextUtils.isEmpty(pickerConfig.titleText) ? "" : pickerConfig.titleText);

            btnSubmit.setTextColor(pickerConfig.submitTextColor);
            btnCancel.setTextColor(pickerConfig.cancelTextColor);
            tvTitle.setTextColor(pickerConfig.titleTextColor);
            rvTopBar.setBackgroundColor(pickerConfig.titleBackgroundColor);

            btnSubmit.setTextSize(pickerConfig.submitCancelTextSize);
            btnCancel.setTextSize(pickerConfig.submitCancelTextSize);
            tvTitle.setTextSize(pickerConfig.titleTextSize);

        } else {
            pickerConfig.layoutListener.onInflated(LayoutInflater.from(context).inflate(pickerConfig.layoutResId, contentContainer));
        }
        // Both layouts must contain a LinearLayout with id timepicker, because it is looked up
        // after either branch.
        LinearLayout llContent = (LinearLayout) findViewById(R.id.timepicker);
        llContent.setBackgroundColor(pickerConfig.wheelBackgroundColor);
        setupPickerView(llContent);
    }

    private void setupPickerView(LinearLayout content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 5007774, new Class[]{LinearLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        //时间转轮
        wheelPicker = new WheelPickerController(content, pickerConfig.wheelVisibility, pickerConfig.gravity,pickerConfig.contentTextSize);
        // The callback must be registered before refreshData, because the minute wheel only gets a
        // listener if one is already set when the wheels are built.
        if (pickerConfig.timeSelectListener != null) {
            wheelPicker.setSelectChangeCallback(new SelectChangeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSelectChanged() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007772, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        // Any exception from the listener or from composing the time is printed
                        // and swallowed, so a failing listener does not break scrolling.
                        pickerConfig.timeSelectListener.onTimeSelect(wheelPicker.getSelectedTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The wheels are looked up and given adapters in this call, so it has to run before the
        // wheel setters below.
        refreshData();
        //设置各滚轮的X轴偏移
        wheelPicker.setTextXOffsets(pickerConfig.xOffsetOne, pickerConfig.xOffsetTwo, pickerConfig.xOffsetThree);
        setCancelable(pickerConfig.isCancelable);
        wheelPicker.setCyclic(pickerConfig.isCyclic);
        wheelPicker.setDividerColor(pickerConfig.dividerColor);
        wheelPicker.setDividerType(pickerConfig.dividerType);
        wheelPicker.setLineSpacingMultiplier(pickerConfig.lineSpacingMultiplier);
        wheelPicker.setTextColorOut(pickerConfig.outTextColor);
        wheelPicker.setTextColorCenter(pickerConfig.centerTextColor);
        wheelPicker.setCenterLabel(pickerConfig.isCenterLabel);
    }


    private void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no data, the wheels are left as they are.
        if (pickerConfig.timeDataList == null) {
            return;
        }
        wheelPicker.setData(pickerConfig.timeDataList);
    }

    /**
     * 提交选中的时间
     */
    public void submitSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a selectListener, submit is ignored while any visible wheel is still scrolling, so
        // the reported time matches where the wheels settle. In that case the dialog stays open
        // and the user has to tap again. Without a listener, the dialog simply closes.
        if (pickerConfig.selectListener != null) {
            if (wheelPicker != null && wheelPicker.hasActiveWheel()) {
                return;
            }
            try {
                // clickView comes from the base class and is passed through to the listener as is.
                pickerConfig.selectListener.onSelect(wheelPicker.getSelectedTime(), clickView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }

    public void setDate(Calendar date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 5007775, new Class[]{Calendar.class}, Void.TYPE).isSupported) {
            return;
        }
        // The Calendar argument is not read; the call reloads timeDataList, which rebuilds the
        // adapters and moves every wheel back to index 0.
        refreshData();
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5007779, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the pickerview library's tvTitle id; if no such view is found, the call does
        // nothing.
        TextView tvTitle = (TextView) findViewById(com.bigkoo.pickerview.R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public boolean isDialog() {
        // Read from the shared config at call time rather than cached.
        return pickerConfig.isDialog;
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before the patch hook can return early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007777, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tags are set only on the two built-in buttons, so this relies on one of them being the
        // click source.
        String tag = (String) v.getTag();
        if (tag.equals(SUBMIT_TAG)) {
            submitSelection();
        } else if (tag.equals(CANCEL_TAG)) {
            // cancelClickListener runs before the dialog is dismissed.
            if (pickerConfig.cancelClickListener != null) {
                pickerConfig.cancelClickListener.onClick(v);
            }
            dismiss();
        }
    }


}
