/*
 * Couples a text view and a progress bar in one button whose loading state is tracked by
 * animating. startLoading disables the button, shows the progress bar and posts the dots runnable;
 * stopLoading removes it and restores the plain text. The package-level static getters expose the
 * text view, the flag and the plain text to that runnable.
 */
package com.velveria.oc.m01.view.gui.charger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.oc.m01.databinding.LayoutChargingLoadingButtonBinding;

/**
 * A button that, once pressed, shows a spinner and walks dots after its text ("Stop", "Stop.",
 * "Stop..", "Stop...") until the operation is over.
 */
public class ChargingLoadingButton extends FrameLayout {

    private final LayoutChargingLoadingButtonBinding binding;
    /**
     * The runnable is given this button and reads it through the static getters below.
     */
    private final LoadingDotsRunnable dots = new LoadingDotsRunnable(this);
    /**
     * Text without dots; empty until setText, and what stopLoading puts back.
     */
    private String baseText = "";
    private boolean animating;

    public ChargingLoadingButton(Context context) {
        this(context, null);
    }

    public ChargingLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutChargingLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true);
        binding.progressBar.setVisibility(GONE);
    }

    public void setText(CharSequence text) {
        // String.valueOf turns a null text into the word "null".
        baseText = String.valueOf(text);
        binding.progressText.setText(baseText);
    }

    public boolean isLoading() {
        return animating;
    }

    public void startLoading() {
        // A second start while loading is ignored, so only one dots runnable is posted.
        if (animating) {
            return;
        }
        animating = true;
        setEnabled(false);
        binding.progressBar.setVisibility(VISIBLE);
        // Posted to the view's queue, so the first step runs on the UI thread after this call
        // returns.
        post(dots);
    }

    public void stopLoading() {
        animating = false;
        // Calling it when not loading is harmless: removing an unposted runnable does nothing.
        removeCallbacks(dots);
        setEnabled(true);
        binding.progressBar.setVisibility(GONE);
        binding.progressText.setText(baseText);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable from running after detach; animating stays as it was.
        removeCallbacks(dots);
        super.onDetachedFromWindow();
    }

    static TextView getTextView(ChargingLoadingButton button) {
        return button.binding.progressText;
    }

    static boolean isAnimating(ChargingLoadingButton button) {
        return button.animating;
    }

    static String getBaseText(ChargingLoadingButton button) {
        return button.baseText;
    }
}
