/*
 * Screen for editing a vehicle's plate number while applying for maintenance. The intent supplies
 * a VIN, the current plate and a contact number. The plate is split into a region prefix, shown in
 * a label, and the remaining characters, shown in an edit field. The prefix can be changed through
 * a picker dialog whose choice returns via an event-bus subscriber. Saving joins prefix and
 * suffix, sends them through the presenter, and on success updates the cached current car and
 * broadcasts the new plate.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import picker.CarNumberDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.KeyboardUtils;
import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.business.usercomponent.util.ClipboardUtils;
import com.velveria.car.entity.requestbody.UpdateCarReq;
import com.velveria.car.entity.responsebody.VehiclesInfoRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.businessutils.BusinessUtils;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.gui.car.management.setting.CarNumberContract;
import com.velveria.oc.m01.view.gui.car.management.setting.CarNumberPresenter;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.android.view.iconfont.IconFontUtils;

import androidx.annotation.Nullable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/vehicle/maintenance/plate")
public class SettingMaintenanceCarNumberActivity extends BaseActivity implements CarNumberContract.View {

    @BindView(9451) AmToolBar mAmToolBar;
    @BindView(9706) TextView mTvCarNumber;
    @BindView(R.id.ed_nick_number) EditText mEdNickNumber;
    @BindView(R.id.car_number_save) TextView mCarNumberSave;
    @BindView(R.id.car_number_call) TextView mCarNumberCall;
    @BindView(R.id.iv_close) ImageView mIvClose;

    /**
     * Starts as the full plate from the intent; after a picker selection it holds only the chosen
     * prefix, which the picker then uses to preselect.
     */
    private String plateNumber;
    private String vin;
    private String callNumber;

    @Override
    public CarNumberPresenter createPresenter() {
        return new CarNumberPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_maintenance_setting_car_number;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAmToolBar.setTitle(R.string.apply_maintenance);
        mAmToolBar.setRightImage2(IconFontUtils.getIconDrawable(this, R.string.icon_28_kefu));
        mAmToolBar.getRightImage2().getLayoutParams().width = BusinessUtils.dp2px(20.0F);
        mAmToolBar.getRightImage2().getLayoutParams().height = BusinessUtils.dp2px(20.0F);
        mAmToolBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceUtils.getRouteService().goContactUs(v.getContext());
            }
        });

        Intent intent = getIntent();
        vin = intent.getStringExtra("parameter1");
        plateNumber = intent.getStringExtra("parameter2");
        callNumber = intent.getStringExtra("parameter3");

        // Builds a two-colour line: the grey label text followed by the contact number in the
        // accent colour.
        mCarNumberCall.setText(Html.fromHtml("<font color=\"#999999\">" + getString(R.string.maintenance_need_license_plat_number) + "</font>" + "<font color=\"#057568\">" + callNumber + "</font>"));

        // Looks for each known prefix from the resource array inside the plate. For a plate
        // PAB1234 with prefix P, split yields ["", "AB1234"], so element 1 is the suffix that goes
        // into the field.
        if (!TextUtils.isEmpty(plateNumber)) {
            String[] stringArray = getResources().getStringArray(R.array.car_number);
            for (int i = 0; i < stringArray.length; i++) {
                if (plateNumber.contains(stringArray[i])) {
                    mTvCarNumber.setText(stringArray[i]);
                    String number = plateNumber.split(stringArray[i], -1)[1];
                    // Called directly because the watcher is not attached until after this loop,
                    // so setText here would not update the save button.
                    updateSaveState(number);
                    mEdNickNumber.setText(number);
                    mEdNickNumber.setSelection(number.length());
                }
            }
        }

        mEdNickNumber.addTextChangedListener(textWatcher);
        // Both filters cap the field at 7 characters, matching the upper bound that
        // updateSaveState and the save handler accept.
        mEdNickNumber.setFilters(new InputFilter.LengthFilter[]{numberLengthFilter, new InputFilter.LengthFilter(7)});
        setHintText(getResources().getString(R.string.car_setting_number), 16);
        // Only changes what is drawn, not the field's text, so getText still returns any lowercase
        // letters; the save handler upper-cases them itself.
        mEdNickNumber.setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence source, View view) {
                //自定义转换规则，保持长度不变
                StringBuilder builder = new StringBuilder(source.length());
                for (int i = 0; i < source.length(); i++) {
                    char s = source.charAt(i);
                    // ASCII lowercase letters sit 32 above their capitals, e.g. 'a' (97) becomes
                    // 'A' (65); all other characters pass through unchanged, keeping the length
                    // the same.
                    if (s >= 'a' && s <= 'z') { //小写变为大写
                        s -= 32;
                    }
                    builder.append(s);
                }
                return builder.toString();
            }

            @Override
            public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

            }
        });

        // Clearing the text fires the watcher, which disables saving and hides this clear button
        // again.
        mIvClose.setOnClickListener(v -> mEdNickNumber.setText(""));
    }

    /**
     * 限制长度响应
     */
    private InputFilter.LengthFilter numberLengthFilter = new InputFilter.LengthFilter(7) {
        // Only delegates to the standard length filter.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return super.filter(source, start, end, dest, dstart, dend);
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-evaluates the save button on every edit, including edits made by setText after
            // the watcher is attached.
            updateSaveState(editable + "");
        }
    };

    /**
     * 更新保存按钮状态
     */
    private void updateSaveState(String number) {
        // Blank or whitespace-only input disables saving and hides the clear icon.
        if (TextUtils.isEmpty(number.trim())) {
            setSaveEnabled(false);
            mIvClose.setVisibility(View.GONE);
            return;
        }
        // Valid only when the trimmed suffix has 6 or 7 characters, e.g. AB123 (5) stays disabled
        // and AB1234 (6) enables saving and shows the clear icon.
        if (!TextUtils.isEmpty(number.trim()) && number.trim().length() >= 6 && number.trim().length() <= 7) {
            setSaveEnabled(true);
            mIvClose.setVisibility(View.VISIBLE);
            return;
        }
        setSaveEnabled(false);
        mIvClose.setVisibility(View.GONE);
    }

    private void setSaveEnabled(boolean enabled) {
        mCarNumberSave.setEnabled(enabled);
    }

    /**
     * Applies the text size to the whole hint in dip units, so 16 means 16dp, not pixels.
     */
    public void setHintText(String HintText, int TextSize) {
        SpannableString spannableString = new SpannableString(HintText);
        //修改范围内文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(TextSize, true);
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Copies the spannable into an immutable spanned string before handing it to the field as
        // its hint.
        SpannedString ss = new SpannedString(spannableString);
        mEdNickNumber.setHint(ss);
    }

    @OnClick({R.id.fl_number, R.id.car_number_save, R.id.car_number_call})
    public void onFlNumber(View view) {
        int id = view.getId();
        // Prefix area: hides the keyboard first so it does not cover the picker dialog.
        if (id == R.id.fl_number) {
            KeyboardUtils.hideKeyboardFromView(mEdNickNumber);

            CarNumberDialog mCarNumberFragment = new CarNumberDialog();
            String[] stringArray = getResources().getStringArray(R.array.car_number);

            // Preselects the prefix contained in plateNumber; if none matches, the empty check
            // below falls back to the default prefix resource.
            if (!TextUtils.isEmpty(plateNumber)) {
                for (int i = 0; i < stringArray.length; i++) {
                    if (plateNumber.contains(stringArray[i])) {
                        mCarNumberFragment.setNumber(stringArray[i]);
                    }
                }
            } else {
                mCarNumberFragment.setNumber(getResources().getString(R.string.car_deft_number));
            }

            if (TextUtils.isEmpty(mCarNumberFragment.getNumber())) {
                mCarNumberFragment.setNumber(getResources().getString(R.string.car_deft_number));
            }

            mCarNumberFragment.show(getSupportFragmentManager(), "mCarNumberFragment");
        } else if (id == R.id.car_number_save) {
            // The length check runs on the trimmed text before inner spaces are removed, so "AB
            // 1234" counts as 7 characters.
            String number = mEdNickNumber.getText().toString().trim();
            if (!TextUtils.isEmpty(number) && number.trim().length() >= 6 && number.trim().length() <= 7) {
                // Without a connection it shows a toast and stops, so the loading indicator is
                // never shown.
                if (!NetworkUtils.isConnected((M01Application.getContext()))) {
                    ToastUtils.showToast(getResources().getString(R.string.net_error_tip));
                    return;
                } else {
                    // Removes inner spaces and upper-cases the suffix, e.g. "ab 1234" becomes
                    // "AB1234".
                    number = number.replaceAll(" ", "").toUpperCase();
                }
                showLoading();
                UpdateCarReq updateCarReq = new UpdateCarReq();
                // The stored plate is prefix label plus suffix, e.g. P + AB1234 gives PAB1234; the
                // result returns through onUpdateCarResult.
                updateCarReq.plateNumber = mTvCarNumber.getText().toString() + number;
                ((CarNumberPresenter) this.presenter).updateCar(this.vin, updateCarReq);
            }
        } else if (id == R.id.car_number_call) {
            // Tapping the contact line copies the raw contact number, without the label text.
            ClipboardUtils.copy(callNumber);
        }
    }

    /**
     * 监听 关闭输入法
     */
    @Override
    public void onPause() {
        // Hides the keyboard before the base pause runs so it does not stay open after leaving the
        // screen.
        KeyboardUtils.hideKeyboardFromView(mEdNickNumber);
        super.onPause();
    }

    /**
     * 选择车牌号
     */
    @Subscriber(tag = "select_number")
    public void selectNumber(String mCarNumber) {
        // Stores only the picked prefix, so reopening the picker preselects it.
        this.plateNumber = mCarNumber;
        // Guards against the event arriving when the label is not bound.
        if (null != mTvCarNumber) {
            mTvCarNumber.setText(mCarNumber);
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    /**
     * 用户信息更新车牌号结果
     */
    @Override
    public void onUpdateCarResult(boolean isSuccess, BaseResponse<VehiclesInfoRes> baseResponse) {
        // Called for both success and failure, so the loading shown on save is always dismissed.
        hideLoading();
        if (isSuccess) {
            if (baseResponse != null && baseResponse.getData() != null) {
                String plateNumber = baseResponse.getData().getPlateNumber();
                //更新本地车牌号
                if (!TextUtils.isEmpty(plateNumber)) {
                    // The cached car is changed only when this screen's VIN equals the current
                    // car's VIN, so editing another vehicle leaves the cache alone.
                    String currentVin = ModelManager.getInstance().getCurrentCar().getVin();
                    if (!TextUtils.isEmpty(vin) && vin.equals(currentVin)) {
                        ModelManager.getInstance().getCurrentCar().setPlateNo(plateNumber);
                    }
                }
                // Broadcast whenever data is present, even if the returned plate is empty.
                EventBus.getDefault().post(plateNumber, "event_set_car_no_success");
            }
            // On success the screen closes even when the response carries no data.
            finish();
        } else {
            // On failure the screen stays open and shows the server's message.
            ToastUtils.showToast(baseResponse.getMsg());
        }
    }
}
