/*
 * Builds a LoadingDialog on the application context with the app's dialog theme. It sets the
 * percentage text before show(), then reads it back from the tv_persent view.
 */
package com.prilania.preview.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.prilania.preview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video download's progress dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogTest {

    @Test
    public void aMessageSetBeforeShowingIsShown() {
        LoadingDialog dialog = new LoadingDialog(RuntimeEnvironment.getApplication(), R.style.MyDialogStyleTheme);

        dialog.setMessage("45%");
        dialog.show();

        assertEquals("45%", ((TextView) dialog.findViewById(R.id.tv_persent)).getText().toString());
    }
}
