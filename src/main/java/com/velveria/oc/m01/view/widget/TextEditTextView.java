/*
 * An EditText that notifies one optional listener when Back is released before the input method
 * handles the key. The key is then passed on to the default handling, so the notification does not
 * consume the Back press.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class TextEditTextView extends AppCompatEditText {

    /**
     * Holds a single listener: each call to the setter replaces it, and null turns the callback
     * off.
     */
    private OnKeyBoardHideListener keyBoardHideListener;

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 5011345, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only ACTION_UP triggers the callback, so one Back press gives one call rather than one
        // for key-down and one for key-up.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyBoardHideListener != null) {
                keyBoardHideListener.onKeyBoardHide();
            }
        }
        // Passing the event on keeps the default Back behaviour in effect after the listener has
        // run.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener keyBoardHideListener) {
        this.keyBoardHideListener = keyBoardHideListener;
    }

    public interface OnKeyBoardHideListener {
        void onKeyBoardHide();
    }
}
