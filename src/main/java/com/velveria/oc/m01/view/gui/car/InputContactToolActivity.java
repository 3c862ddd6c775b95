package com.velveria.oc.m01.view.gui.car;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.SimpleActivity;

/**
 * The contact of a maintenance booking: name and phone, filled with the current ones
 * ("parameter1", "parameter2"). Saving hands them back under "contact_name" and "contact_phone",
 * with result code 65535, or 65281 when only a phone is given; a blank phone is not saved.
 */
public class InputContactToolActivity extends SimpleActivity {

    static final int RESULT_CONTACT = 65535;
    static final int RESULT_PHONE_ONLY = 65281;

    private EditText mEtName;
    private EditText mEtPhone;

    @Override
    public int getLayout() {
        return R.layout.activity_input_contact_tool;
    }

    @Override
    public void initEventAndData() {
        mEtName = findViewById(R.id.et_contact_name);
        mEtPhone = findViewById(R.id.et_contact_phone);
        mEtName.setText(getIntent().getStringExtra("parameter1"));
        mEtPhone.setText(getIntent().getStringExtra("parameter2"));
        findViewById(R.id.tv_contact_save).setOnClickListener(v -> save());
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("contact_phone", phone);
        if (TextUtils.isEmpty(name)) {
            setResult(RESULT_PHONE_ONLY, data);
        } else {
            data.putExtra("contact_name", name);
            setResult(RESULT_CONTACT, data);
        }
        finish();
    }
}
