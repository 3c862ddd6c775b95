/*
 * Groups the three views of a list footer (the Lottie loading animation, the hint text and the
 * footer's root view) so they can be passed around as one object. Each setter stores the reference
 * as given, and each getter returns it, or null when never set.
 */
package com.velveria.oc.m01.model.bean;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilania.shield.ChangeQuickRedirect;

public class FooterBean {
    public static  ChangeQuickRedirect changeQuickRedirect;

    private LottieAnimationView footerProgress;//加载动画
    private TextView footerText;//加载提示
    private View footerView;//footView

    public LottieAnimationView getFooterProgress() {
        return footerProgress;
    }

    public TextView getFooterText() {
        return footerText;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterProgress(LottieAnimationView footerProgress) {
        this.footerProgress = footerProgress;
    }

    public void setFooterText(TextView footerText) {
        this.footerText = footerText;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }
}
