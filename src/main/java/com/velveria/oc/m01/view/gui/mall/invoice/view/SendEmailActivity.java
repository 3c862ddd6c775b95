/*
 * Shows an address field pre-filled from the intent. On the send button it checks the trimmed text
 * against EmailPattern, and only then posts it to the invoice email endpoint. The result is shown
 * as a toast, and the screen closes on success.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view;

import android.text.TextUtils;
import android.widget.EditText;

import com.jalsania.apigetway.listener.RestApiRequestListenerV2;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.SendEmailReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.SimpleActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends an order's invoice to an email address (from LookInvoiceActivity): parameter1 the sales order id,
 * parameter2 the address on the invoice (pre-filled), parameter3 the invoice category.
 */
public class SendEmailActivity extends SimpleActivity {

    private EditText email;

    @Override
    public int getLayout() {
        return R.layout.activity_send_email;
    }

    @Override
    public void initEventAndData() {
        email = findViewById(R.id.ed_invocie_email);
        // Pre-fills the invoice's address; a missing extra leaves the field empty.
        email.setText(getIntent().getStringExtra("parameter2"));
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    private void send() {
        String address = email.getText().toString().trim();
        if (TextUtils.isEmpty(address) || !EmailPattern.getPattern().matcher(address).matches()) {
            ToastUtils.show(getString(R.string.invoice_email_invalid));
            return;
        }
        SendEmailReq req = new SendEmailReq();
        req.setEmail(address);
        // The call runs on an io thread and reports back on the main thread, so the toasts and
        // finish below run on the UI thread.
        UserManager.getInstance().getMetaApi()
                .sendInvoiceEmail(getIntent().getStringExtra("parameter1"), getIntent().getStringExtra("parameter3"), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RestApiRequestListenerV2<Object>() {
                    @Override
                    public void onFailed(RestApiBaseResponseV2<Object> response) {
                        List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                        // Shows the last of the server's errors, and falls back to the general
                        // message when the list is empty.
                        ToastUtils.show(errors.isEmpty() ? response.getMsg() : errors.get(errors.size() - 1).getMessage());
                    }

                    @Override
                    public void onSucceed(RestApiBaseResponseV2<Object> response) {
                        // The sent address is put into the confirmation text. The screen closes
                        // only on success, so a failure leaves the input in place for another try.
                        ToastUtils.show(getString(R.string.invoice_email_sent, address));
                        finish();
                    }
                });
    }
}
