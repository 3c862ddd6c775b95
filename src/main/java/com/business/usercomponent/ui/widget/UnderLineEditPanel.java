package com.business.usercomponent.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The SMS code box of the sign-in screens: digits typed into one field shown over underlined cells.
 * Once all CODE_LENGTH digits are in, the listener gets the code; deleting one tells it the code is
 * incomplete again.
 */
public class UnderLineEditPanel extends FrameLayout {

    public static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void onInputComplete(String code);

        default void onInputIncomplete() {
        }
    }

    /**
     * A screen holding the panel that implements this hears each complete code, after the
     * InputCompleteListener.
     */
    public interface OnCodeInputListener {
        void onCodeInput(String code);
    }

    private final EditText input;
    private InputCompleteListener listener;

    public UnderLineEditPanel(Context context) {
        this(context, null);
    }

    public UnderLineEditPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            private boolean complete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    complete = true;
                    listener.onInputComplete(s.toString());
                    if (getContext() instanceof OnCodeInputListener) {
                        ((OnCodeInputListener) getContext()).onCodeInput(s.toString());
                    }
                } else if (complete) {
                    complete = false;
                    listener.onInputIncomplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public void clearInput() {
        input.setText("");
    }
}
