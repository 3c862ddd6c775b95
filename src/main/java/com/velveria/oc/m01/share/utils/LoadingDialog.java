/*
 * Builds a loading dialog from a fixed layout and theme: Builder collects cancel behavior and an
 * optional message, and create inflates the layout, fills or hides the message text, starts the
 * spinner animation and applies the settings. Each create call returns a new dialog, so one
 * builder can produce several.
 */
package com.velveria.oc.m01.share.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveria.oc.m01.share.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 自定义Dialog
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }




    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults: the back key cancels the dialog, a touch outside does not, and the message
         * view is shown.
         */
        private boolean canceledOnTouchOutside = false;
        private boolean cancelable = true;
        private Context context;
        private String message;
        private boolean showMessage = true;

        /**
         * @param context 上下文
         */
        public Builder(Context context) {
            // The same context both inflates the layout and owns the dialog.
            this.context = context;
        }

        /*获取布局加载器，设置文字和加载动画*/
        public LoadingDialog create() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018928, new Class[0], LoadingDialog.class);
            if (patchProxyResult.isSupported) {
                return (LoadingDialog) patchProxyResult.result;
            }
            View layout = LayoutInflater.from(this.context).inflate(R.layout.view_dialog_loading, null);
            //加载自定义的dialog
            LoadingDialog dialog = new LoadingDialog(this.context, R.style.MyDialogStyleTheme);
            TextView tv = (TextView) layout.findViewById(R.id.tipTextView);
            // With showMessage true but no message set, the text view stays visible with null text
            // and so shows nothing.
            if (this.showMessage) {
                //设置消息
                tv.setText(this.message);
            } else {
                tv.setVisibility(View.GONE);
            }
            ImageView iv_loading = (ImageView) layout.findViewById(R.id.iv_loading);
            // The layout's image must carry an AnimationDrawable, otherwise the cast throws; the
            // animation is started only if it is not already running.
            AnimationDrawable loadingAnimation = (AnimationDrawable) iv_loading.getDrawable();
            if (loadingAnimation != null && !loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
            //将设置好的属性set回Dialog
            dialog.setContentView(layout);
            // The cancel settings take the builder's values as they stand when create is called.
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            return dialog;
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
