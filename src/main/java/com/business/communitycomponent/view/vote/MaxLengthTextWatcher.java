/*
 * Caps the text of one EditText at a fixed number of characters. When an edit makes the field
 * longer than maxLength, onTextChanged cuts it back to its first maxLength characters and restores
 * the cursor, or moves it to the new end if the old position is past it. The other two TextWatcher
 * callbacks do nothing.
 */
package com.business.communitycomponent.view.vote;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class MaxLengthTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EditText editText;
    private final int maxLength;

    public MaxLengthTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the PatchProxy call reports isSupported, the method returns at once and none of the
        // truncation below runs.
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 5003374, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CharSequence text = this.editText.getText();
        if (text.length() > this.maxLength) {
            // The cursor end is read before setText replaces the content, so the user's position
            // can be put back afterwards.
            int selection = Selection.getSelectionEnd(text);
            // setText calls this watcher again, but the text then has exactly maxLength characters
            // and the length check stops the recursion.
            this.editText.setText(text.toString().substring(0, this.maxLength));
            Editable newText = this.editText.getText();
            // Worked example: with maxLength 10, a paste that makes 13 characters with the cursor
            // at 13 leaves 10 characters, and 13 > 10 puts the cursor at 10.
            if (selection > newText.length()) {
                Selection.setSelection(newText, newText.length());
            } else {
                Selection.setSelection(newText, selection);
            }
        }
    }
}
