/*
 * A view with one text button that reports when the user taps it. A tap is tracked, then throttled
 * by ClickUtils. If the privacy agreement has not been accepted, it posts an event tagged
 * "CHANGER_TOURIST" on the default EventBus for subscribers to that tag. Each constructor inflates
 * the layout and binds the button before wiring the click.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import org.simple.eventbus.EventBus;

public class TouristWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_tourist_changer)
    TextView mTvTourist;

    public TouristWidget(Context context) {
        super(context);
        initView(context);
    }

    public TouristWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TouristWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008334, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating into this widget before ButterKnife.bind lets the binder find
        // tv_tourist_changer among its children.
        LayoutInflater.from(context).inflate(R.layout.widget_tourist_changer, this, true);
        ButterKnife.bind(this);
        mTvTourist.setOnClickListener(view -> onTouristClick(view));
    }

    private static void onTouristClick(View view) {
        // Tracking runs before the guard, so throttled taps are still recorded.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5008335, new Class[]{View.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
            return;
        }
        // Once the privacy agreement is accepted, a tap does nothing beyond tracking.
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
        }
    }
}
