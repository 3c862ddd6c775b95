/*
 * A confirm/cancel dialog with an optional title and message, built on BaseDialog's centered
 * placement. The constructor sizes the window to the screen width minus two base_dp_48 margins,
 * inflates base_layout_dialog and binds its four TextViews, so the fluent setters can be chained
 * right after construction. Clicking confirm or cancel runs the matching listener, if one is set,
 * and then dismisses the dialog. Null or empty text hides the title, message or button it was
 * given. createTipDialog wraps a DialogInterface.OnClickListener into the confirm listener.
 */
package com.jalsania.base.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalsania.base.R;
import com.jalsania.base.utils.CompatUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import annotation.ColorValue;
import annotation.ResId2;

public class CommonDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private TextView cancelView;

    /**
     * Set by setConfirmButton and setCancelButton. While null, a click only dismisses the dialog.
     */
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public CommonDialog(Context context) {
        // Defaults the theme to the CommonDialog style.
        this(context, R.style.CommonDialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // For example, a 1080 px screen with base_dp_48 at 144 px gives 1080 - 288 = 792 px as the
        // dialog width.
        int screenW = CompatUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.base_dp_48) * 2;
        // Content must be set before initViews, because the findViewById lookups there need
        // base_layout_dialog to be inflated already.
        setCenterLayoutWithWidth(getContext(), R.layout.base_layout_dialog, screenW);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5020404, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_content);
        confirmView = findViewById(R.id.tv_dialog_confirm);
        cancelView = findViewById(R.id.tv_dialog_cancel);

        // Both buttons go through private handlers, so tracking, the listener call and dismissal
        // stay in one place.
        confirmView.setOnClickListener(view -> onConfirmClick(view));
        cancelView.setOnClickListener(view -> onCancelClick(view));
    }

    private void onConfirmClick(View view) {
        // Tracking runs before the proxy check, so it still fires when the rest of the handler is
        // skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5020414, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }

        // Dismissal comes after the listener, so the dialog is still showing while the listener
        // runs. If the listener throws, the dialog stays open.
        dismiss();
    }

    private void onCancelClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5020413, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cancelListener != null) {
            cancelListener.cancel();
        }

        dismiss();
    }

    public CommonDialog setContent(@ResId2 int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 5020407, new Class[]{Integer.TYPE}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        // The resource overload resolves the string and delegates, so the visibility rule lives
        // only in the CharSequence version.
        return setContent(getContext().getString(resId));
    }

    public CommonDialog setContent(CharSequence msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5020408, new Class[]{CharSequence.class}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        // GONE removes the message row from the layout. A later call with non-empty text makes it
        // visible again.
        contentView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        contentView.setText(msg);
        return this;
    }

    public CommonDialog setContentGravity(int gravity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{gravity}, this, changeQuickRedirect, false, 5020409, new Class[]{Integer.TYPE}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        contentView.setGravity(gravity);
        return this;
    }

    public CommonDialog setHeaderText(@ResId2 int msgId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msgId}, this, changeQuickRedirect, false, 5020405, new Class[]{Integer.TYPE}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        return setHeaderText(getContext().getString(msgId));
    }

    public CommonDialog setHeaderText(CharSequence msg) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5020406, new Class[]{CharSequence.class}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        titleView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        titleView.setText(msg);
        // Fake bold is applied on every call, even when the title is hidden.
        titleView.getPaint().setFakeBoldText(true); //加粗
        return this;
    }

    /**
     * 点击取消按钮的监听器
     */
    public interface CancelListener {
        void cancel();
    }

    /**
     * 点击确认按钮的监听器
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * 设置取消按钮信息
     *
     * @param msg            取消按钮文字信息
     * @param cancelListener 点击取消按钮后的监听器
     */
    public CommonDialog setCancelButton(CharSequence msg,
                                        CancelListener cancelListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg, cancelListener}, this, changeQuickRedirect, false, 5020410, new Class[]{CharSequence.class, CancelListener.class}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        cancelView.setText(msg);
        // The button is hidden for null or empty text even when a listener is passed, so that
        // listener cannot be reached by a click.
        cancelView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * 设置确认按钮信息
     *
     * @param msg             确认按钮文字信息
     * @param confirmListener 点击确认按钮后的监听器
     */
    public CommonDialog setConfirmButton(CharSequence msg,
                                         ConfirmListener confirmListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg, confirmListener}, this, changeQuickRedirect, false, 5020411, new Class[]{CharSequence.class, ConfirmListener.class}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        confirmView.setText(msg);
        confirmView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // This replaces any earlier listener. Passing null keeps the button, and a click then just
        // dismisses the dialog.
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * 设置确认按钮文字颜色
     **/
    public CommonDialog setConfirmTextColor(@ColorValue int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 5020412, new Class[]{Integer.TYPE}, CommonDialog.class);
        if (proxyResult.isSupported) {
            return (CommonDialog) proxyResult.result;
        }

        // color is a packed ARGB int, not a color resource id.
        confirmView.setTextColor(color);
        return this;
    }

    /**
     * A tip with one button; the button calls listener with BUTTON_POSITIVE, then the dialog closes.
     */
    public static CommonDialog createTipDialog(Context context, CharSequence msg, CharSequence button,
                                               DialogInterface.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setContent(msg);
        // Only the confirm button is configured here; the cancel button keeps the text and
        // visibility the layout gives it. The dialog passed to the listener is this same instance,
        // which onConfirmClick then dismisses.
        dialog.setConfirmButton(button, () -> listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }
}
