/*
 * Static factory methods that each build and return, without showing, an alert dialog from a title
 * or message, button labels and click listeners supplied by the caller. Every method first hands
 * its arguments, a numeric id and its parameter types to PatchProxy.proxy together with the shared
 * changeQuickRedirect field. If the returned result reports isSupported, that result is cast and
 * returned, and the builder code below is skipped. Otherwise an AlertDialog.Builder is configured
 * step by step and create() produces the dialog; showing and dismissing it are left to the caller.
 * createMessageDialog forwards to createCancelableMessageDialog, and no other method here calls
 * another.
 */
package com.jalsania.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jalsania.base.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Holds no instance state; every member is static, so the class is used only through its factory
 * methods.
 */
public class DialogHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it, so it
     * keeps whatever value is stored in it from outside, null by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a non-cancelable dialog that lists the choices from the array resource choicesId as
     * checkable rows. checkedItems gives each row's starting state and listener is told of each
     * toggle. The single positive button carries btnName and onClickListener; because back does
     * not close the dialog, that button is the only one of the dialog's own controls that closes
     * it.
     */
    public static Dialog createMultiChoiceDialog(Context context, String title, int choicesId, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener, String btnName, DialogInterface.OnClickListener onClickListener) {
        // new Integer wraps the primitive resource id so it fits in the Object array, while
        // Integer.TYPE in the class array records that the declared parameter is an int.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, new Integer(choicesId), checkedItems, listener, btnName, onClickListener}, null, changeQuickRedirect, true, 5020444, new Class[]{Context.class, String.class, Integer.TYPE, boolean[].class, DialogInterface.OnMultiChoiceClickListener.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        // Row i starts checked when checkedItems[i] is true, so the array is read index by index
        // against the items of the resource.
        builder.setMultiChoiceItems(choicesId, checkedItems, listener);
        builder.setPositiveButton(btnName, onClickListener);
        return builder.create();
    }

    /**
     * btnName is paired with positiveListener through setNeutralButton. btnName2 is paired with negativeListener
     * through setPositiveButton.
     */
    public static Dialog createTwoButtonDialog(Context context, String title, String content, String btnName, String btnName2, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // The proxy is given the same seven arguments in declaration order, matched one to one by
        // the class array that follows.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, content, btnName, btnName2, positiveListener, negativeListener}, null, changeQuickRedirect, true, 5020440, new Class[]{Context.class, String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setNeutralButton(btnName, positiveListener);
        builder.setPositiveButton(btnName2, negativeListener);
        // The builder applies all settings when create() runs, so setting cancelable after the
        // buttons has the same effect as setting it first.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * Uses the platform android.app.AlertDialog builder rather than the AppCompat builder used
     * elsewhere in this class, so the dialog takes the platform dialog style. Items come from an
     * array resource, and tapping one calls listener with the tapped index. The dialog has no
     * buttons and is cancelable, so back also closes it without calling listener.
     */
    public static Dialog createListDialogByRes(Context context, String title, int itemsId, DialogInterface.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, new Integer(itemsId), listener}, null, changeQuickRedirect, true, 5020441, new Class[]{Context.class, String.class, Integer.TYPE, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setItems(itemsId, listener);
        return dialog.create();
    }

    /**
     * Same as createListDialogByRes but takes the labels as a String array; listener's which
     * argument is the index into items, so tapping the second of two items passes 1.
     */
    public static Dialog createListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, items, listener}, null, changeQuickRedirect, true, 5020442, new Class[]{Context.class, String.class, String[].class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setCancelable(true);
        dialog.setItems(items, listener);
        return dialog.create();
    }

    /**
     * Message-only confirm dialog with no title: the negative button shows the base_cancel string
     * and calls cancelListener, the positive button shows base_confirm and calls okListener. It is
     * not cancelable, so the user has to press one of the two buttons.
     */
    public static Dialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, message, cancelListener, okListener}, null, changeQuickRedirect, true, 5020433, new Class[]{Context.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.base_cancel, cancelListener);
        builder.setPositiveButton(R.string.base_confirm, okListener);
        return builder.create();
    }

    /**
     * The text goes into the title, not the message body, and only a base_confirm positive button
     * is added. Because the dialog is cancelable, back dismisses it without calling okListener.
     */
    public static Dialog createAlertDialog(Context context, String text, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, okListener}, null, changeQuickRedirect, true, 5020436, new Class[]{Context.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(text);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.base_confirm, okListener);
        return builder.create();
    }

    /**
     * Same buttons and non-cancelable behavior as createConfirmDialog, but the message is shown as
     * the dialog title and the body is left empty.
     */
    public static Dialog createTitledConfirmDialog(Context context, String message, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, message, cancelListener, okListener}, null, changeQuickRedirect, true, 5020432, new Class[]{Context.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.base_cancel, cancelListener);
        builder.setPositiveButton(R.string.base_confirm, okListener);
        return builder.create();
    }

    /**
     * Cancelable one-button dialog with a title only; back closes it without calling okListener.
     */
    public static Dialog createTitledSingleButtonDialog(Context context, String title, String buttonName, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, buttonName, okListener}, null, changeQuickRedirect, true, 5020437, new Class[]{Context.class, String.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setPositiveButton(buttonName, okListener);
        return builder.create();
    }

    /**
     * clearBtnString goes with cancelListener through setNegativeButton. okBtnString goes with okListener through
     * y.
     */
    public static Dialog createMessageConfirmDialog(Context context, String messageText, String clearBtnString, String okBtnString, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, messageText, clearBtnString, okBtnString, cancelListener, okListener}, null, changeQuickRedirect, true, 5020434, new Class[]{Context.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // No title is set, so messageText is the only text; since the dialog is not cancelable,
        // one of the two buttons has to close it.
        builder.setMessage(messageText);
        builder.setCancelable(false);
        builder.setNegativeButton(clearBtnString, cancelListener);
        builder.setPositiveButton(okBtnString, okListener);
        return builder.create();
    }

    /**
     * Like createMessageConfirmDialog with a title added, but it requires an Activity rather than
     * any Context, and the builder takes its theme from that activity.
     */
    public static Dialog createActivityDialog(Activity context, String title, String messageText, String clearBtnString, String okBtnString, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, messageText, clearBtnString, okBtnString, cancelListener, okListener}, null, changeQuickRedirect, true, 5020438, new Class[]{Activity.class, String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(messageText);
        builder.setCancelable(false);
        builder.setNegativeButton(clearBtnString, cancelListener);
        builder.setPositiveButton(okBtnString, okListener);
        return builder.create();
    }

    /**
     * Same configuration as createMessageConfirmDialog, but declared to return the AppCompat
     * AlertDialog type so callers can use its API, such as getButton, without a cast. The proxy is
     * told AlertDialog.class as the return type, and its result is cast to match.
     */
    public static AlertDialog createAppCompatDialog(Activity context, String messageText, String clearBtnString, String okBtnString, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, messageText, clearBtnString, okBtnString, cancelListener, okListener}, null, changeQuickRedirect, true, 5020435, new Class[]{Activity.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, AlertDialog.class);
        if (result.isSupported) {
            return (AlertDialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageText);
        builder.setCancelable(false);
        builder.setNegativeButton(clearBtnString, cancelListener);
        builder.setPositiveButton(okBtnString, okListener);
        return builder.create();
    }

    /**
     * Non-cancelable single-button message dialog, built by forwarding to
     * createCancelableMessageDialog with cancelable false. When the proxy handles this call,
     * createCancelableMessageDialog is not reached at all.
     */
    public static Dialog createMessageDialog(Context context, String messageText, String okBtnString, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, messageText, okBtnString, okListener}, null, changeQuickRedirect, true, 5020445, new Class[]{Context.class, String.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        return createCancelableMessageDialog(context, false, messageText, okBtnString, okListener);
    }

    /**
     * Message body with one positive button; cancelable decides whether back closes the dialog
     * without calling okListener.
     */
    public static Dialog createCancelableMessageDialog(Context context, boolean cancelable, String messageText, String okBtnString, DialogInterface.OnClickListener okListener) {
        // The boolean is passed as a Byte, 1 for true and 0 for false, while Boolean.TYPE in the
        // class array keeps its declared type; for example, cancelable=true puts Byte 1 in the
        // arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(cancelable ? (byte) 1 : (byte) 0), messageText, okBtnString, okListener}, null, changeQuickRedirect, true, 5020446, new Class[]{Context.class, Boolean.TYPE, String.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageText);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(okBtnString, okListener);
        return builder.create();
    }

    /**
     * Each label is paired with a listener: okBtnString with okListener through setPositiveButton, cancelBtnString
     * with cancelListener through setNeutralButton, and clearBtnString with clearListener through setNegativeButton.
     */
    public static Dialog createThreeButtonDialog(Context context, String messageText, boolean cancelable, String okBtnString, DialogInterface.OnClickListener okListener, String clearBtnString, DialogInterface.OnClickListener clearListener, String cancelBtnString, DialogInterface.OnClickListener cancelListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, messageText, new Byte(cancelable ? (byte) 1 : (byte) 0), okBtnString, okListener, clearBtnString, clearListener, cancelBtnString, cancelListener}, null, changeQuickRedirect, true, 5020447, new Class[]{Context.class, String.class, Boolean.TYPE, String.class, DialogInterface.OnClickListener.class, String.class, DialogInterface.OnClickListener.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // No title is set; the three buttons all share the one message body.
        builder.setMessage(messageText);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(okBtnString, okListener);
        builder.setNeutralButton(cancelBtnString, cancelListener);
        builder.setNegativeButton(clearBtnString, clearListener);
        return builder.create();
    }

    /**
     * Titled message dialog whose positive button uses the caller's label and listener. The
     * negative button, labelled base_cancel, is wired to an inline listener that only cancels the
     * dialog. Back does not close the dialog, so that negative button takes its place.
     */
    public static Dialog createMessageDialogWithCancelAction(Context context, String title, String messageText, String okBtnString, DialogInterface.OnClickListener okListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, messageText, okBtnString, okListener}, null, changeQuickRedirect, true, 5020439, new Class[]{Context.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(messageText);
        builder.setCancelable(false);
        builder.setPositiveButton(okBtnString, okListener);
        builder.setNegativeButton(R.string.base_cancel, new DialogInterface.OnClickListener() {
            // Separate from the outer class's field; the proxy call inside onClick passes this
            // listener instance together with this field.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                // Tracking is recorded before the proxy check, so it happens on every click, even
                // when the proxy takes over the rest of the handler.
                FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
                if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5020431, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    // cancel() dismisses the dialog and, unlike dismiss(), also notifies an
                    // OnCancelListener if one has been set on it.
                    dialog.cancel();
                }
            }
        });
        return builder.create();
    }

    /**
     * Non-cancelable single-choice list built from the array resource itemsId; listener receives
     * the index of each tapped row. The lone positive button carries leftBtnName and
     * clearListener.
     */
    public static Dialog createSingleChoiceDialog(Context context, String title, int itemsId, DialogInterface.OnClickListener listener, String leftBtnName, DialogInterface.OnClickListener clearListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, new Integer(itemsId), listener, leftBtnName, clearListener}, null, changeQuickRedirect, true, 5020443, new Class[]{Context.class, String.class, Integer.TYPE, DialogInterface.OnClickListener.class, String.class, DialogInterface.OnClickListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        // The literal 0 is the initially checked index, so the first row shows as selected before
        // any tap reaches listener.
        builder.setSingleChoiceItems(itemsId, 0, listener);
        builder.setPositiveButton(leftBtnName, clearListener);
        return builder.create();
    }
}
