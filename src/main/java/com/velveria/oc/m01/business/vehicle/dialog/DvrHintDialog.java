/*
 * Builds a hint dialog that has one dismiss button and picks its message by a type code.
 * Builder.createDialog inflates one layout and wires the button to report the click to the
 * tracking helper and then dismiss the dialog. For TYPE_BEEN_CONNECTED and TYPE_QRCODE_WRONG it
 * replaces the text of one TextView with a string resource; any other value, including
 * TYPE_DEFAULT and null, keeps the layout's own text.
 */
package com.velveria.oc.m01.business.vehicle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class DvrHintDialog extends Dialog {
    /**
     * These are Integer objects rather than ints, so createDialog compares them with
     * Objects.equals, where a null type matches none of them.
     */
    public static final Integer TYPE_DEFAULT = 1;
    public static final Integer TYPE_BEEN_CONNECTED = 2;
    public static final Integer TYPE_QRCODE_WRONG = 3;

    public DvrHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        private WeakReference<Context> contextRef;

        public Builder(Context context) {
            this.context = context;
        }

        public DvrHintDialog createDialog(Integer type) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5003878, new Class[]{Integer.class}, DvrHintDialog.class);
            if (proxyResult.isSupported) {
                return (DvrHintDialog) proxyResult.result;
            }
            if (context == null) {
                context = contextRef.get();
            }
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_dvr_canot_download, null);
            // The click listener captures this dialog instance, so each dialog the builder creates
            // dismisses only itself.
            DvrHintDialog dialog = new DvrHintDialog(context, R.style.UserBaseDialog);

            ((Button) layout.findViewById(R.id.dvr_done_know_cannot)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported to the tracking helper before the dialog closes.
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    dismissOnClick(dialog, v);
                }
            });

            // The two typed branches differ only in which string resource goes into the same
            // TextView; both read resources through the builder's context field.
            if (Objects.equals(type, TYPE_BEEN_CONNECTED)) {
                TextView mTextTV = layout.findViewById(R.id.been_connected);
                CharSequence dvrText = this.context.getResources().getText(R.string.been_connected_text);
                mTextTV.setText(dvrText);
                dialog.setContentView(layout);

                return dialog;
            } else if (Objects.equals(type, TYPE_QRCODE_WRONG)) {
                TextView mTextTV = layout.findViewById(R.id.been_connected);
                CharSequence textError = this.context.getResources().getText(R.string.dvr_qrcode_wrong);
                mTextTV.setText(textError);
                dialog.setContentView(layout);

                return dialog;
            }

            // For every other type the inflated layout is used unchanged.
            dialog.setContentView(layout);

            return dialog;
        }

        /**
         * Static, so the listener holds no reference to the builder; it only dismisses the dialog
         * it is given.
         */
        private static void dismissOnClick(DvrHintDialog dialog, View view) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 5003879, new Class[]{DvrHintDialog.class, View.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
            dialog.dismiss();
        }
    }
}
