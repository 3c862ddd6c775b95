/*
 * Binds the OTA upgrade explanation screen: five views go into the activity's fields, and taps on
 * the confirmation text are sent to onMangerClick. unbind clears the fields and removes that
 * listener, and it may run only once.
 */
package com.velveria.oc.m01.view.gui.car.ota;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** The view binding ButterKnife's processor generates for CarOtaIntroduceActivity's @BindView fields and @OnClick methods. */
public class CarOtaIntroduceActivity_ViewBinding implements Unbinder {

    private CarOtaIntroduceActivity target;
    private View view0;

    @UiThread
    public CarOtaIntroduceActivity_ViewBinding(CarOtaIntroduceActivity target) {
        // Uses the decor view as the search root, so it must run after the activity's layout is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarOtaIntroduceActivity_ViewBinding(final CarOtaIntroduceActivity target, View source) {
        this.target = target;

        target.mLottieAnimationViewWhite = Utils.findRequiredViewAsType(source, R.id.mLottieAnimationViewWhite, "field 'mLottieAnimationViewWhite'", com.airbnb.lottie.LottieAnimationView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", com.velveria.oc.m01.view.widget.web.M01WebView.class);
        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.mAmToolBar, "field 'mAmToolBar'", com.velveria.oc.m01.view.widget.AmToolBar.class);
        target.mTvConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_confirmation, "field 'mTvConfirmation'", android.widget.TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", com.velveria.oc.m01.view.widget.LoadingView.class);
        // tv_upgrade_confirmation is looked up a second time here, so the same view is both the
        // mTvConfirmation field and the click source kept in view0.
        view0 = Utils.findRequiredView(source, R.id.tv_upgrade_confirmation, "method 'onMangerClick'");
        // Debouncing drops a tap that follows another at once, so a quick double tap starts
        // onMangerClick a single time.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMangerClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarOtaIntroduceActivity target = this.target;
        // Throws on a second call; target is cleared before the fields, so a repeated call stops
        // at this check and can't reach them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLottieAnimationViewWhite = null;
        target.mWebView = null;
        target.mAmToolBar = null;
        target.mTvConfirmation = null;
        target.mLoadingView = null;
        view0.setOnClickListener(null);
        view0 = null;
    }
}
