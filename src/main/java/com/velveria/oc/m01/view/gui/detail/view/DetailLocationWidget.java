/*
 * Shows a product detail's location as a tappable row and routes taps to a location page. Each
 * constructor inflates the layout into this widget and binds the two views through ButterKnife
 * before anything else can touch them. bindLocation, or setData, which only forwards to it, fills
 * the text and attaches the click listener, and hides the whole widget when the location is blank.
 * A tap does nothing inside the preview activity, and posts a tourist-mode event when the privacy
 * terms are not agreed. Otherwise it records two tracking events and copies the location fields
 * into a RecommedBean for RecommendHelper.openLocation.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailUgcPreviewActivity;

import org.simple.eventbus.EventBus;

public class DetailLocationWidget extends RelativeLayout {
    public DetailLocationWidget(Context context) {
        super(context);
        initView(context);
    }

    public DetailLocationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailLocationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hides only the row. The widget's own visibility stays as it is, unlike the blank case in
     * bindLocation.
     */
    public void hideLocation() {
        ViewUtils.setViewVisibility(llLocation, GONE);
    }

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    /**
     * Inflating with attachToRoot true makes this RelativeLayout the parent, so
     * ButterKnife.bind(this) can find tv_location and ll_location. Binding has to come after
     * inflation.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.detail_widget_location, this, true);
        ButterKnife.bind(this);
    }

    public void bindLocation(final ProductDetailRes productDetail) {
        // productDetail must be non-null, because getLocation is called on it before any check.
        if (StringUtils2.isBlank(productDetail.getLocation())) {
            // 没有地址信息的情况下，不允许显示
            ViewUtils.setViewVisibility(llLocation, GONE);
            // A blank location hides the whole widget, not just the row. The else branch
            // re-shows both llLocation and the widget itself on later binds.
            ViewUtils.setViewVisibility(this, GONE);
        } else {
            tvLocation.setText(productDetail.getLocation());
            ViewUtils.setViewVisibility(llLocation, VISIBLE);
            ViewUtils.setViewVisibility(this, VISIBLE);
            // The lambda captures this call's productDetail, so each non-blank bind replaces the
            // listener with one for the newest item. A blank bind leaves the old listener in
            // place, but the row is hidden then.
            llLocation.setOnClickListener(view -> onLocationClick(productDetail, view));
        }
    }

    /**
     * 点击地址
     */
    private void onLocationClick(ProductDetailRes productDetail, View view) {
        // On the preview screen, taps on the location are ignored entirely.
        if (getContext() instanceof DetailUgcPreviewActivity) {
            //预览页面
            return;
        }
        //点击地址增加协议判断
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            // Posts an empty payload under the tag "CHANGER_TOURIST" and stops, so no tracking or
            // navigation happens until the terms are agreed.
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        RecommendTrackHelper.trackLocationClick(productDetail,"");//点击地址事件埋点
        RecommendTrackHelper.trackLocation(String.valueOf(productDetail.getLocation()));
        // The bean is filled only with the location name, address, WGS84 coordinates and POI id
        // from the detail, which is all openLocation is given here.
        RecommedBean bean = new RecommedBean();
        bean.setLocation(productDetail.getLocation());
        bean.setAddress(productDetail.getAddress());
        bean.setWgs84Latitude(productDetail.getWgs84Latitude());
        bean.setWgs84Longitude(productDetail.getWgs84Longitude());
        bean.setPoiId(productDetail.getPoiId());
        RecommendHelper.openLocation(bean,getContext());
    }

    /**
     * Same as bindLocation, with the same non-null requirement on productDetail.
     */
    public void setData(ProductDetailRes productDetail) {
        bindLocation(productDetail);
    }
}
