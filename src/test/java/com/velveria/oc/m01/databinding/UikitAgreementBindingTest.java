package com.velveria.oc.m01.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.velveria.oc.m01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-run agreement screen's binding finds its title, text and both buttons in its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UikitAgreementBindingTest {

    @Test
    public void agreementLayoutBindsAllViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_agreement, null);

        AgreementDialogBinding binding = new AgreementDialogBinding(null, root);

        assertNotNull(binding.tvTitle);
        assertNotNull(binding.infoView);
        assertEquals(R.id.agreementAgreeView, binding.agreementAgreeView.getId());
        assertEquals(R.id.agreementDisagreeView, binding.agreementDisagreeView.getId());
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
