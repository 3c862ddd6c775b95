/*
 * Builds alert dialogs from a context, strings and click listeners, and returns them without
 * showing them, so each caller must call show() itself. Every factory first passes its arguments,
 * a numeric constant and its return type to PatchProxy.proxy along with the shared
 * changeQuickRedirect field. When the result reports isSupported, the factory returns that result
 * and skips its own body. Otherwise it fills an AlertDialog.Builder and returns builder.create().
 * The variants differ only in which of title, message and buttons they set, and in whether the
 * back key may dismiss the dialog.
 */
package com.velveria.oc.sharing.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Holds only static factories and the redirect field, and keeps no other state between calls, so
 * the factories may be called in any order and from any caller that has a suitable context.
 */
public class DialogHelper {

    /**
     * Every method here passes this as the redirect argument to PatchProxy.proxy. Because it is
     * public and static, one assignment affects all factories at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Shows the strings in itemsId as a tappable list under the title, and the listener receives
     * the tapped row index as its which argument. This is the only factory built on the framework
     * android.app.AlertDialog; the others use the appcompat builder.
     */
    public static Dialog createListDialog(Context context, String title,
                                          String[] itemsId,DialogInterface.OnClickListener listener) {
        // A supported proxy result is cast straight to Dialog, so whatever the proxy returns must
        // be a Dialog or the cast throws ClassCastException.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,itemsId,listener},null,changeQuickRedirect,true,5006174,new Class[]{Context.class,String.class,String[].class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // Cancelable means the back key closes the list without calling the listener, so callers
        // must not assume a row will be chosen.
        builder.setCancelable(true);
        builder.setItems(itemsId, listener);
        return builder.create();
    }



    /**
     * Shows the message with no title, plus cancel and confirm buttons whose labels come from
     * string resources. nlistener handles cancel and plistener handles confirm. A null listener
     * still leaves a working button that only closes the dialog.
     */
    public static Dialog createConfirmDialog(Context context, String message,
                                             DialogInterface.OnClickListener nlistener,
                                             DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,message,nlistener,plistener},null,changeQuickRedirect,true,5006164,new Class[]{Context.class,String.class,DialogInterface.OnClickListener.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(message);
        // Not cancelable, so the back key is ignored and the dialog closes only through one of its
        // two buttons. That guarantees exactly one of the two listeners runs when a button is
        // pressed.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.cancel, nlistener);
        builder.setPositiveButton(R.string.confirm,plistener);
        return builder.create();
    }

    /**
     * Same buttons and non-cancelable behaviour as createConfirmDialog, with a title line above
     * the message body.
     */
    public static Dialog createConfirmDialogWithTitle(Context context, String title,String message,
                                             DialogInterface.OnClickListener nlistener,
                                             DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,message,nlistener,plistener},null,changeQuickRedirect,true,5006165,new Class[]{Context.class,String.class,String.class,DialogInterface.OnClickListener.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.cancel, nlistener);
        builder.setPositiveButton(R.string.confirm,plistener);
        return builder.create();
    }


    /**
     * Shows the title and a single confirm button from the string resources. Because the dialog is
     * cancelable, the user can leave with the back key and plistener then never runs.
     */
    public static Dialog createSingleButtonDialog(Context context, String title,  DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,plistener},null,changeQuickRedirect,true,5006169,new Class[]{Context.class,String.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(true);

        builder.setPositiveButton(R.string.confirm,plistener);
        return builder.create();
    }

    /**
     * Same two resource-labelled buttons and non-cancelable behaviour as createConfirmDialog, but
     * the text is set as the title and no message body is set.
     */
    public static Dialog createNonCancelableDialog(Context context, String title,
                                             DialogInterface.OnClickListener nlistener,
                                             DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,nlistener,plistener},null,changeQuickRedirect,true,5006163,new Class[]{Context.class,String.class,DialogInterface.OnClickListener.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.cancel, nlistener);
        builder.setPositiveButton(R.string.confirm,plistener);
        return builder.create();
    }

    /**
     * Single positive button labelled with the caller's positiveMsg instead of a resource string.
     * The dialog is cancelable, so plistener is not guaranteed to run.
     */
    public static Dialog createPositiveDialog(Context context, String title,String positiveMsg,DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,positiveMsg,plistener},null,changeQuickRedirect,true,5006170,new Class[]{Context.class,String.class,String.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setPositiveButton(positiveMsg,plistener);
        return builder.create();
    }

    /**
     * Same as createPositiveDialog, with a message body below the title.
     */
    public static Dialog createPositiveDialogWithMessage(Context context, String title,String message,String positiveMsg,DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,message,positiveMsg,plistener},null,changeQuickRedirect,true,5006171,new Class[]{Context.class,String.class,String.class,String.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(positiveMsg,plistener);
        return builder.create();
    }

    /**
     * Button labels come from the caller: nag labels the negative button and posi the positive
     * one. The text passed as title is set as the message body and no title bar is set. Not
     * cancelable.
     */
    public static Dialog createTwoButtonDialog(Context context, String title,  String nag, String posi,
                                               DialogInterface.OnClickListener nlistener,
                                               DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,nag,posi,nlistener,plistener},null,changeQuickRedirect,true,5006166,new Class[]{Context.class,String.class,String.class,String.class,DialogInterface.OnClickListener.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(title);
        builder.setCancelable(false);
        builder.setNegativeButton(nag,nlistener);
        builder.setPositiveButton(posi,plistener);
        return builder.create();
    }

    /**
     * Fullest variant: title, message and both button labels come from the caller, and the context
     * must be an Activity. Not cancelable, so a choice is forced.
     */
    public static Dialog createActivityDialog(Activity context, String title, String msg, String nag,
                                           String posi,
                                           DialogInterface.OnClickListener nlistener,
                                           DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,msg,nag,posi,nlistener,plistener},null,changeQuickRedirect,true,5006172,new Class[]{Activity.class,String.class,String.class,String.class,String.class,DialogInterface.OnClickListener.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNegativeButton(nag,nlistener);
        builder.setPositiveButton(posi,plistener);
        return builder.create();
    }

    /**
     * Same layout as createTwoButtonDialog, with the title text as the message, but it requires an
     * Activity. It returns the appcompat AlertDialog type, so callers can use that API, such as
     * getButton, without a cast. A supported proxy result must therefore be of that type too.
     */
    public static androidx.appcompat.app.AlertDialog createAlertDialog(Activity context, String title,  String nag,
                                              String posi,
                                              DialogInterface.OnClickListener nlistener,
                                              DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,nag,posi,nlistener,plistener},null,changeQuickRedirect,true,5006168,new Class[]{Activity.class,String.class,String.class,String.class,DialogInterface.OnClickListener.class,DialogInterface.OnClickListener.class}, androidx.appcompat.app.AlertDialog.class);
        if (proxy.isSupported) {
            return (androidx.appcompat.app.AlertDialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(title);
        builder.setCancelable(false);
        builder.setNegativeButton(nag,nlistener);
        builder.setPositiveButton(posi,plistener);
        return builder.create();
    }

    /**
     * Single caller-labelled button, with the title text as the message. Not cancelable, so that
     * button is the only way to close the dialog and plistener runs whenever the user leaves it.
     */
    public static Dialog createSingleButtonDialogWithMessage(Context context, String title, String posi, DialogInterface.OnClickListener plistener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,posi,plistener},null,changeQuickRedirect,true,5006167,new Class[]{Context.class,String.class,String.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(title);
        builder.setCancelable(false);
        builder.setPositiveButton(posi,plistener);
       return builder.create();
    }

    /**
     * Offers positive and neutral buttons but no negative one. pListener handles the positive
     * button and onClickListener the neutral button.
     */
    public static Dialog createThreeButtonDialog(Context context, String title,  String message,
                                                 String positive,
                                                 DialogInterface.OnClickListener pListener,
                                                 String neutral,
                                                 DialogInterface.OnClickListener onClickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,title,message,positive,pListener,neutral,onClickListener},null,changeQuickRedirect,true,5006173,new Class[]{Context.class,String.class,String.class,String.class,DialogInterface.OnClickListener.class,String.class,DialogInterface.OnClickListener.class},Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive,pListener);
        builder.setNeutralButton(neutral,onClickListener);
        // Calling setCancelable after the buttons has the same effect as calling it first, because
        // create() reads every builder setting at once.
        builder.setCancelable(false);
        return builder.create();
    }
}
