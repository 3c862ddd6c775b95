/*
 * Configures a single-line edit field with a transparent background that offers no long-press,
 * context menu or text selection, and whose selection action mode never starts. Copy requests
 * return false without reaching the superclass, and a paste first clears the field and places its
 * former text on the clipboard as plain text. Touch handling drops any down event arriving within
 * 400 ms of the last accepted one, and after each processed event the cursor is moved to the end
 * of the text.
 */
package com.velveria.oc.m01.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxyResult;

public class CursorControlEditText extends AppCompatEditText {

    /**
     * Static handle passed to each PatchProxy.proxy call in this class with a per-method id
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CursorControlEditText(Context context) {
        this(context,null);
    }

    public CursorControlEditText(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CursorControlEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    /**
     * Called from the three-argument constructor, which both shorter constructors chain to, so
     * every instance gets these settings.
     */
    private void initEditText() {
        if (com.prilania.shield.base.PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5010716,
                new Class[0],
                void.class).isSupported) {
            return;
        }

        setBackgroundColor(Color.TRANSPARENT);
        setLongClickable(false);
        setOnContextClickListener(null);
        setContextClickable(false);
        setTextIsSelectable(false);
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        setSelectAllOnFocus(false);
        setFocusableInTouchMode(true);
        setSingleLine();
        setLongClickable(false);
        // Returning false from onCreateActionMode keeps the selection action mode from starting,
        // so no copy or paste bar appears.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }




    @Override
    public boolean onTextContextMenuItem(int id) {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{new Integer(id)},
                this,
                changeQuickRedirect,
                false,
                5010718,
                new Class[]{int.class},
                boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // On paste the field's current text replaces the clipboard as plain text and the field is
        // emptied; the superclass call below then pastes from that clipboard, so the field ends up
        // holding its former text.
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.getText();
            String pasteData = getText().toString();
            setText("");
            ClipData adc = ClipData.newPlainText("key", pasteData);
            clipboard.setPrimaryClip(adc);
        }
        // Copy is answered with false and never reaches the superclass.
        if (id == android.R.id.copy) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Time of the last accepted down event, from SystemClock.elapsedRealtime(); zero until the
     * first touch.
     */
    private long lastClickTime;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = com.prilania.shield.base.PatchProxy.proxy(
                new Object[]{event},
                this,
                changeQuickRedirect,
                false,
                5010717,
                new Class[]{MotionEvent.class},
                boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if(event.getAction() == KeyEvent.ACTION_DOWN){
            // Example: downs at 1000 ms and 1300 ms; the second is dropped and not passed to
            // super, lastClickTime stays 1000, so a down at 1450 is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return false;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }
        boolean isOk = super.onTouchEvent(event);
        // Forces the cursor to the end after every event that reaches the superclass, so a tap
        // cannot place it mid-text.
        setSelection(getText().length());
        return isOk;
    }
}
