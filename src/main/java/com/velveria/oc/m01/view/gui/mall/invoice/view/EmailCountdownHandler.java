/*
 * Runs a countdown on the invoice activity's email button. Each what==1 message lowers the
 * activity's duration, shows it, disables the button and posts the next tick a second later. At
 * zero it resets duration to 60 and enables the button again.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view;

import android.os.Handler;
import android.os.Message;

import com.velveria.oc.m01.R;

public class EmailCountdownHandler extends Handler {
    final InvoiceInfoActivity invoiceActivity;

    EmailCountdownHandler(final InvoiceInfoActivity activity) {
        invoiceActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (invoiceActivity.duration > 0) {
                // With a pre-decrement, a duration of 3 shows 2, 1 and 0 on successive ticks, and
                // the next tick resets.
                invoiceActivity.mBtnSendEmail.setText(invoiceActivity.getResources().getString(R.string.invoice_email_send, "（" + (--invoiceActivity.duration) + "）"));
                invoiceActivity.mBtnSendEmail.setEnabled(false);
                invoiceActivity.mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                invoiceActivity.duration = 60;
                invoiceActivity.mBtnSendEmail.setText(invoiceActivity.getResources().getString(R.string.invoice_email_send, ""));
                invoiceActivity.mBtnSendEmail.setEnabled(true);
            }
        }
    }
}
