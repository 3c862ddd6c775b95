/*
 * Builds a modal loading indicator. The Builder collects the message and the cancel and back-key
 * options. create() inflates base_dialog_loading, starts its frame animation, applies those
 * options and returns a new LoadingDialog with the BaseMyDialogStyleTheme style. The dialog class
 * adds no behaviour of its own. The Builder holds either a direct Context or a WeakReference, and
 * create() resolves the reference only when it is called.
 */
package com.jalsania.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsania.base.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Text for tipTextView. It is applied only while showMessage is true.
         */
        private String message;
        private boolean showMessage = true;
        private boolean cancelable = true;
        /**
         * By default the dialog can be cancelled with back, but touches outside it do nothing.
         */
        private boolean canceledOnTouchOutside = false;
        private boolean finishOnBack = false;
        private Context context;
        /**
         * Read only when no direct context was given.
         */
        private WeakReference<Context> contextRef;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(WeakReference<Context> contextRef){
            this.contextRef = contextRef;
        }

        public LoadingDialog create() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020403, new Class[0], LoadingDialog.class);
            if (proxyResult.isSupported) {
                return (LoadingDialog) proxyResult.result;
            }

            if (context == null) {
                // get() returns null once the referent is cleared, and the inflation below needs a
                // real Context.
                context = contextRef.get();
            }
            // Inflated with a null parent, so the layout's root params are not applied and the
            // dialog window sets the size.
            View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.BaseMyDialogStyleTheme);
            TextView textView = (TextView) view.findViewById(R.id.tipTextView);
            // With showMessage true, a null message leaves the TextView visible but empty.
            if (showMessage) {
                textView.setText(message); //没有内容可以设置成隐藏
            }else {
                textView.setVisibility(View.GONE);
            }

            ImageView loadingView = view.findViewById(R.id.iv_loading);
            // The drawable is started here, so the animation is already running when the dialog is
            // shown.
            AnimationDrawable drawable = (AnimationDrawable) loadingView.getDrawable();
            if (drawable != null && !drawable.isRunning()) {
                drawable.start();
            }

            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (finishOnBack) {
                // The listener runs for every key event the dialog receives, down and up alike. It
                // finishes the Activity on back when the context is one. Returning false lets the dialog's
                // own handling, such as cancel on back, still run.
                loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dialogInterface, i, keyEvent}, this, changeQuickRedirect, false, 5020402, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                        if (proxyResult.isSupported) {
                            return (boolean) proxyResult.result;
                        }

                        // context is the Builder field. After create() it also holds the Context
                        // taken from contextRef, so both constructors can finish the Activity.
                        if (i == KeyEvent.KEYCODE_BACK && context != null && context instanceof Activity) {
                            ((Activity)context).finishAfterTransition();
                        }
                        return false;
                    }
                });
            }

            return loadingDialog;
        }

        /**
         * Each Builder starts with this off, and there is no setter to turn it off again.
         */
        public Builder enableFinishOnBack() {
            this.finishOnBack = true;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }
    }
}
