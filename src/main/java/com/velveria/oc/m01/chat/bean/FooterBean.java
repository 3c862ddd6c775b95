/*
 * Groups the three views of a list footer, a Lottie progress animation, a hint TextView and the
 * footer's root View, so they can be handed around and updated as one object.
 */
package com.velveria.oc.m01.chat.bean;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilania.shield.ChangeQuickRedirect;

/**
 * @描述: Footer的bean集合，包含动效、提示文案和底部视图
 */

public class FooterBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are strong references to views, so an instance kept after its screen closes also keeps
     * those views and their Context in memory.
     */
    private LottieAnimationView footerProgress;
    private TextView footerText;
    private View footerView;

    public LottieAnimationView getFooterProgress() {
        return footerProgress;
    }

    public TextView getFooterText() {
        return footerText;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterProgress(LottieAnimationView mFooterProgress) {
        this.footerProgress = mFooterProgress;
    }

    public void setFooterText(TextView mFooterText) {
        this.footerText = mFooterText;
    }

    public void setFooterView(View mFooterView) {
        this.footerView = mFooterView;
    }
}
