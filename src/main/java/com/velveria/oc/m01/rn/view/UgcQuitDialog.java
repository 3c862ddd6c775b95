/*
 * Shows a modal two-button dialog and passes the user's choice to a UgcDialogCallback. onCreate
 * inflates ugc_quit_dialog, finds the keep, unkeep and title views, and routes both buttons to
 * onClick. onClick calls onKeep or onUnkeep and then dismisses the dialog. Back press and outside
 * touches do not close it. Each method other than the constructors first calls PatchProxy.proxy
 * and returns early when that call reports isSupported.
 */
package com.velveria.oc.m01.rn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;

/**
 * Non-cancelable dialog offering "keep" and "unkeep" buttons; the choice is reported to a callback.
 */
public class UgcQuitDialog extends Dialog implements View.OnClickListener{
    /**
     * Static and shared by all instances; it is passed into every PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the constructor that takes a callback sets this field; the other two constructors leave
     * it null, which is why onClick checks it before each call.
     */
    private UgcDialogCallback callback;

    /**
     * Assigned only in onCreate, so setTitleText works only after the dialog has been created, for
     * example after show().
     */
    private TextView titleView;

    public UgcQuitDialog(@NonNull Context context) {
        super(context);
    }

    public void setTitleText(String tvTitle){
        if (PatchProxy.proxy(new Object[]{tvTitle}, this, changeQuickRedirect, false, 5006699, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(tvTitle);
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5006700, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        // Both branches dismiss the dialog even when there is no callback, and a click from any
        // other view id does nothing.
        if (id == R.id.keep){
            if (callback != null) {
                callback.onKeep();
            }
            this.dismiss();
        }else if (id == R.id.unkeep){
            if (callback != null) {
                callback.onUnkeep();
            }
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5006698, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ugc_quit_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.MDialogStyle);
        View btnKeep = findViewById(R.id.keep);
        View btnUnkeep = findViewById(R.id.unkeep);
        titleView = (TextView) findViewById(R.id.tv_title);
        btnKeep.setOnClickListener(this);
        btnUnkeep.setOnClickListener(this);
        // With both flags false, the dialog ends only through the keep or unkeep button or through
        // an outside call to dismiss.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    public UgcQuitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UgcQuitDialog(@NonNull Context context, UgcDialogCallback ugcDialogCallback) {
        // Applies the UGCDialog theme instead of a theme chosen by the caller.
        super(context, R.style.UGCDialog);
        this.callback = ugcDialogCallback;
    }

    public interface UgcDialogCallback{
        void onKeep();
        void onUnkeep();
    }

}
