/*
 * Builds and shows a centered tip dialog with a message and two buttons, and reports which button
 * was tapped to a registered listener. show inflates the layout, creates a fresh Dialog stored in
 * the field that dismiss and isShowing read, applies any non-empty texts, wires both buttons, then
 * shows and sizes the window. A button tap first closes the dialog that button belongs to, then
 * calls the listener if one is set. The listener field is read at tap time, so it may be set
 * before or after show.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ScreenUtils;

public class LocationPermissionTipDialog {
    /**
     * Replaced on every show call and null until the first one, which is why dismiss and isShowing
     * check it first.
     */
    private Dialog dialog;
    private OnDialogClickListener onDialogClickListener;

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void setOnDialogClickListener(OnDialogClickListener l) {
        this.onDialogClickListener = l;
    }

    /**
     * Centers the window and sets its width to 80 percent of the screen width, for example 864 px
     * on a 1080 px wide screen, with height following the content.
     */
    public void setPosition(Dialog ad) {
        Window dialogWindow = ad.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * @param leftText      底部按钮一
     * @param rightText      底部按钮二s
     */
    public void show(Context context, String leftText, String rightText, String content, int progressBarColor) {
        LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_dialog_location_permission_tip, null);
        dialog = new Dialog(context, R.style.ysf_custom_dialog_style);
        // The click handlers capture this dialog rather than the field, so a later show that
        // replaces the field still leaves each older button closing its own dialog.
        final Dialog shownDialog = dialog;
        dialog.setContentView(rootLayout);

        Button leftBtn = rootLayout.findViewById(R.id.btn_left);
        Button rightBtn = rootLayout.findViewById(R.id.btn_right);
        TextView tvContent = rootLayout.findViewById(R.id.tv_content);


        // Null or empty strings keep whatever text the layout already gives the view.
        if (!TextUtils.isEmpty(leftText)) {
            leftBtn.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightBtn.setText(rightText);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }


        leftBtn.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (shownDialog.isShowing()) {
                shownDialog.dismiss();
            }
            if (onDialogClickListener != null) {
                onDialogClickListener.onLeftBtnClick();
            }
        });

        rightBtn.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (shownDialog.isShowing()) {
                shownDialog.dismiss();
            }
            if (onDialogClickListener != null) {
                onDialogClickListener.onRightBtnClick();
            }
        });

        dialog.show();

        setPosition(dialog);
        // The back key may cancel, but touches outside the window do not.
        dialog.setCancelable(true);
        // 设置点击屏幕Dialog不消失
        dialog.setCanceledOnTouchOutside(false);
    }


    public interface OnDialogClickListener {
        void onLeftBtnClick();

        void onRightBtnClick();
    }
}
