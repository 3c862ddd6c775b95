/*
 * Shows one address line and a distance label, and opens a map chooser for the stored coordinates
 * when the distance area is tapped. setData takes its text from an ActivityInfoRes when one is
 * given, otherwise from a RecommedBean, formats any distance the ActivityInfoRes carries, and
 * hides the whole widget when no text was found. updateDistance stores the coordinates that the
 * tap handler uses and, only while no ActivityInfoRes is set, works out the distance itself. Each
 * method apart from the constructors calls PatchProxy.proxy and returns early when the result
 * reports isSupported.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.sharing.helper.MapNavigator2;
import com.prilania.android.util.java.CoordinateTransform;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;

import app.booking.BookingUtils;

/**
 * 描述 ：地址信息
 */
public class AddressInfoWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_address_info)
    TextView mAddressInfo;
    @BindView(R.id.tv_address_distance)
    TextView mTvAddressDistance;
    @BindView(R.id.layout_address_distance)
    LinearLayout mLayoutAddressDistance;
    /**
     * Text chosen by the last setData call; whether it is empty is the only thing that decides the
     * widget's visibility. When both arguments are null it keeps the value from the call before.
     */
    private String addressText = "";
    /**
     * Latitude and longitude passed to the map chooser; only updateDistance sets them, so both are
     * 0.0 until it has run.
     */
    private double latitude;
    private double longitude;
    /**
     * ActivityInfoRes from the last setData, possibly null; while it is non-null, updateDistance
     * leaves the distance label untouched.
     */
    private ActivityInfoRes activityInfo;
    /**
     * Pixel width given to BookingUtils.measureLineEnd when the address is shortened; it is fixed
     * once in initView from the screen width.
     */
    private int maxTextWidth;

    public AddressInfoWidget(Context context) {
        super(context);
        initView(context);
    }

    public AddressInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddressInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009351, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_address_info_widget, this, true);
        // bind must follow inflate, because ButterKnife's generated binding looks up
        // R.id.tv_address_info and the other ids among the views that inflate has just attached.
        ButterKnife.bind(this);
        // Screen width in pixels less ScreenUtils.dp2px of 170. For example, with a 1080 px screen
        // where 170 converts to 510 px, the text width is 570 px.
        maxTextWidth = ScreenUtils.getScreenWidthPx(M01Application.getInstance()) - ScreenUtils.dp2px(M01Application.getInstance(), 170.0F);
        mLayoutAddressDistance.setOnClickListener(this::onAddressClick);
    }

    private void onAddressClick(View view) {
        // Tracking runs before the patch check and the click throttle, so a tap is recorded even
        // when it is then ignored.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009356, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Taps are dropped while ClickUtils.isClickAllowed returns false.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The place name is read back from the label, so it may be the shortened text ending in
        // "...". Latitude and longitude come from the last updateDistance call and are not
        // converted.
        MapNavigator2.showMapChooserByAddress(new WeakReference<>(getContext()), latitude, longitude, mAddressInfo.getText().toString().trim());
    }

    private void setEllipsizedAddress(ActivityInfoRes activityInfoRes) {
        if (PatchProxy.proxy(new Object[]{activityInfoRes}, this, changeQuickRedirect, false, 5009355, new Class[]{ActivityInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        String address = activityInfoRes.getAddress();
        if (!TextUtils.isEmpty(address) && mAddressInfo != null) {
            // The result of measureLineEnd for this address, paint and width is tripled to give a
            // character budget. If it returns 20, lineEnd is 60.
            int lineEnd = BookingUtils.measureLineEnd(address, mAddressInfo.getPaint(), maxTextWidth) * 3;
            // With lineEnd 60, an address of 57 or more characters is cut to its first 57
            // characters and "..." is added, so the text stays within 60 characters.
            if (address.length() + 3 >= lineEnd) {
                address = address.substring(0, lineEnd - 3) + "...";
            }
            mAddressInfo.setText(address);
        }
    }

    /**
     * 设置地址信息
     */
    public void setData(RecommedBean recommedBean, ActivityInfoRes activityInfoRes) {
        if (PatchProxy.proxy(new Object[]{recommedBean, activityInfoRes}, this, changeQuickRedirect, false, 5009352, new Class[]{RecommedBean.class, ActivityInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // Saved before any null check, so a null ActivityInfoRes switches updateDistance back to
        // computing the distance locally.
        this.activityInfo = activityInfoRes;
        if (activityInfoRes != null) {
            if (!TextUtils.isEmpty(activityInfoRes.getAddress())) {
                addressText = activityInfoRes.getAddress();
                // Shortening is posted to the label's message queue and runs after setData
                // returns. addressText is already set, so the visibility check at the end still
                // sees the full address.
                mAddressInfo.post(() -> setEllipsizedAddress(activityInfoRes));
            } else {
                // With no address, the name is used instead; if the name is also empty, the widget
                // is hidden below.
                addressText = activityInfoRes.getName();
                mAddressInfo.setText(activityInfoRes.getName());
            }

            double distance = activityInfoRes.getDistance();
            // A distance of 0 or less leaves the label with whatever text it held before.
            if (distance > 0) {
                String distanceText;
                // 1234.0 gives "1.2" followed by the km string. 850.7 gives "850" followed by the
                // m string, because the cast to int drops the fraction.
                if (distance >= 1000) {
                    distanceText = String.format("%.1f", (distance / 1000)) + getResources().getString(R.string.km);
                } else {
                    distanceText = String.format("%s%s", (int) distance, getResources().getString(R.string.m));

                }
                mTvAddressDistance.setText(distanceText);

            }
        } else {
            // Fallback path: a blank address, tested with StringUtils2.isBlank, falls through to
            // the description. The distance label is not touched on this path.
            if (recommedBean != null) {
                if (!StringUtils2.isBlank(recommedBean.getAddress())) {
                    mAddressInfo.setText(recommedBean.getAddress());
                    addressText = recommedBean.getAddress();
                } else {
                    addressText = recommedBean.getDescription();
                    mAddressInfo.setText(recommedBean.getDescription());

                }
            }
        }
        // GONE removes the widget from layout as well as from view, so neighbouring views move
        // into its space.
        if (TextUtils.isEmpty(addressText)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }


    /**
     * 更新距离
     */
    public void updateDistance(LatLng preLatLng, LatLng posLatLng) {
        if (PatchProxy.proxy(new Object[]{preLatLng, posLatLng}, this, changeQuickRedirect, false, 5009354, new Class[]{LatLng.class, LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        // If either point is null, nothing is changed, not even the stored coordinates.
        if (preLatLng == null || posLatLng == null) {
            return;
        }
        // The coordinates for the map chooser are stored even when activityInfo is set and no
        // distance is computed.
        this.latitude = posLatLng.latitude;
        this.longitude = posLatLng.longitude;
        if (activityInfo == null) {
            // Only posLatLng is converted from WGS-84 to GCJ-02; preLatLng goes to
            // calculateLineDistance as given.
            CoordinateTransform.LatLng2 gcjLatLng = CoordinateTransform.wgs84ToGcj02(posLatLng.latitude, posLatLng.longitude);
            // If the conversion returns null, the raw posLatLng is used. The result is a
            // straight-line distance in metres.
            float calculateLineDistance = AMapUtils.calculateLineDistance(preLatLng, gcjLatLng != null ? new LatLng(gcjLatLng.getLat(), gcjLatLng.getLng()) : posLatLng);
            String distance;
            // Same formatting as setData: 2500 gives "2.5" plus the km string, and 999.9 gives
            // "999" plus the m string.
            if (calculateLineDistance >= 1000) {
                distance = String.format("%.1f", (calculateLineDistance / 1000)) + getResources().getString(R.string.km);
            } else {
                distance = String.format("%s%s", (int) calculateLineDistance, getResources().getString(R.string.m));
            }
            mTvAddressDistance.setText(distance);

        }
    }

    public String getAddressInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009353, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the label's current text, trimmed. It may be the shortened form, or the old text
        // if the posted shortening has not run yet.
        return mAddressInfo.getText().toString().trim();
    }
}
