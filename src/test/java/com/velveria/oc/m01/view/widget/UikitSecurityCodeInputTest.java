package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The security-code boxes: every edit is reported, six digits complete the code, reset clears the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitSecurityCodeInputTest {

    @Test
    public void sixDigitsCompleteTheCodeAndResetClearsTheError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeparatedEditText input = new SeparatedEditText(activity);
        List<String> completed = new ArrayList<>();
        List<String> edits = new ArrayList<>();
        input.setTextChangedListener(new SeparatedEditText.TextChangeListener() {
            @Override
            public void onTextChanged(String currentText) {
                edits.add(currentText);
            }

            @Override
            public void onPasswordComplete(String password) {
                completed.add(password);
            }
        });

        input.setText("12345");
        assertTrue(completed.isEmpty());
        input.append("67");
        assertEquals("[123456]", completed.toString());
        assertEquals("123456", input.getText().toString());

        input.setErrorState(true);
        assertTrue(input.isErrorState());
        input.resetInput();
        assertFalse(input.isErrorState());
        assertEquals("", edits.get(edits.size() - 1));
    }
}
