/*
 * An editable text field built on ClearableEditText that tells an optional listener when the paste
 * menu action is chosen. It can also report whether a given string matches the first clipboard
 * item once spaces and plus signs are removed from both.
 */
package com.velveria.oc.m01.view.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class CanPasteEditText extends ClearableEditText {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnPasteListener{
        void onPaste();
    }

    private OnPasteListener pasteListener;
    public boolean isSameAsClipboard(String addr) {
        // Returns false for a null or empty argument, a missing clip, a clip whose first item has
        // no text, or empty text. Example: "+1 23" and "123" both become "123" and match.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{addr},this,changeQuickRedirect,false,5010623, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        if (TextUtils.isEmpty(addr))
            return false;
        ClipboardManager cm = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm.getPrimaryClip() != null
                && cm.getPrimaryClip().getItemAt(0) != null
                && cm.getPrimaryClip().getItemAt(0).getText() != null) {
            String item = cm.getPrimaryClip().getItemAt(0).getText().toString();
            if (TextUtils.isEmpty(item)) {
                return false;
            }else {
                // 忽略空格和加号后比较
                item = item.replaceAll(" ","").replaceAll("\\+","");
                addr = addr.replaceAll(" ","").replaceAll("\\+","");
                // Both sides are stripped before this comparison, so neither the spacing nor a
                // leading plus affects the result.
                if (addr.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public OnPasteListener getOnPasteListener() {
        return pasteListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id},this,changeQuickRedirect,false,5010622, new Class[]{int.class}, boolean.class);
        if (proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // The listener runs before super performs the paste, so it sees the field's text as it was
        // before pasting. The return value is always super's.
        if (id == android.R.id.paste) {
            if (pasteListener != null) {
                pasteListener.onPaste();
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteListener(OnPasteListener onPasteListener) {
        this.pasteListener = onPasteListener;
    }

    public CanPasteEditText(Context context) {
        super(context);
    }



    public CanPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
