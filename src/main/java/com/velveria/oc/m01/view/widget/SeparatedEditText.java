/*
 * A single numeric password field limited to six characters, which reports its text after every
 * edit and reports again once the text reaches six characters. The error state turns the text red
 * and sets the activated state until setErrorState(false) or resetInput brings back the color
 * captured at construction.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The security-code input: a row of digit boxes (six). Each edit is reported; the sixth digit
 * completes the code. The error state marks the boxes red until it is cleared.
 */
public class SeparatedEditText extends AppCompatEditText {
    /**
     * Used both as the input filter's maximum and as the length that completes the code.
     */
    public static final int CODE_LENGTH = 6;

    public interface TextChangeListener {
        void onTextChanged(String currentText);

        void onPasswordComplete(String password);
    }

    private TextChangeListener textChangeListener;
    private boolean errorState;
    private int normalColor;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter blocks a seventh character, so completion fires when the length reaches
        // exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setLetterSpacing(1f);
        // Captured once here, this is the color that clearing the error restores.
        normalColor = getCurrentTextColor();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, edits go unreported.
                if (textChangeListener == null) {
                    return;
                }
                String text = s.toString();
                textChangeListener.onTextChanged(text);
                // Fires each time the text becomes six characters long, including a setText of six
                // digits or deleting a digit and typing it again.
                if (text.length() == CODE_LENGTH) {
                    textChangeListener.onPasswordComplete(text);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setErrorState(boolean error) {
        errorState = error;
        // The activated flag lets drawables keyed on that state show the error along with the red
        // text.
        setActivated(error);
        setTextColor(error ? Color.RED : normalColor);
    }

    public boolean isErrorState() {
        return errorState;
    }

    public void clearText() {
        setText("");
    }

    public void resetInput() {
        // Clearing the text also reports an empty string to the listener before the error is
        // lifted.
        clearText();
        setErrorState(false);
    }
}
