/*
 * Builds a loading dialog that shows a caller-given message in a centred window with a transparent
 * background. newInstance stores the message in the fragment arguments under "description", and
 * onCreateDialog reads it back, using a default loading string when it is null or empty.
 */
package com.velveria.oc.m01.chat.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hyphenate.helpdesk.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static LoadingDialogFragment newInstance(String description) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{description}, null, changeQuickRedirect, true, 5014672, new Class[]{String.class}, LoadingDialogFragment.class);
        if (proxy.isSupported) {
            return (LoadingDialogFragment) proxy.result;
        }
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        loadingDialogFragment.setArguments(bundle);
        // The key must match the one read in onCreateDialog.
        bundle.putString("description", description);
        return loadingDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5014673, new Class[]{Bundle.class}, Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        // Needs an attached activity, and the getArguments call below assumes the fragment was
        // created through newInstance.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.hd_dialog_download_img, null);
        Dialog dialog = new Dialog(getActivity(), R.style.HdBaseDialog);
        dialog.setContentView(contentView);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        TextView tvDescription = contentView.findViewById(R.id.tv_description);
        String description= getArguments().getString("description");
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the default
        // loading text.
        if (!TextUtils.isEmpty(description)){
            tvDescription.setText(description);
        }else {
            tvDescription.setText(getResources().getString(R.string.hd_loading_ing));
        }
        Window dialogWindow = dialog.getWindow();
        // Lets the dialog's content be laid out as if the status bar were not there.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); 
        // A fixed width of 600 pixels, not density-independent units, so the dialog's visible
        // width changes with screen density.
        lp.width = 600;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.8f;
        dialogWindow.setAttributes(lp);
        // With this flag, touches outside the dialog window go to the windows behind it.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }
}
