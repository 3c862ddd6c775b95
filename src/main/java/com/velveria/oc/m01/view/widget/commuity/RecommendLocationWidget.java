/*
 * Shows a recommendation's location line, and makes it clickable to open that location. The whole
 * widget stays hidden unless the bean has a location, a named group or at least one topic. The
 * group and topic checks decide only visibility; the only content this widget shows is the
 * location.
 */
package com.velveria.oc.m01.view.widget.commuity;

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

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

public class RecommendLocationWidget extends RelativeLayout {

    /**
     * Clickable container for the location text. The listener is installed only when a location is
     * shown.
     */
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location_info)
    LinearLayout llLocationInfo;

    public RecommendLocationWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendLocationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendLocationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_location, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A group counts only when it is non-null and its name is non-empty. Topics count when the
     * list is non-empty.
     */
    public void setRecommendBean(RecommedBean bean){
        String location = bean.getLocation();
        GroupInfoRes groupInfoRes = bean.getGroup();
        boolean hasGroup = false;
        if (groupInfoRes != null && !TextUtils.isEmpty(groupInfoRes.getName())) {
            hasGroup = true;
        }
        boolean hasTopic = false;
        if (!CollectionUtils.isListEmpty(bean.getTopics())) {
            hasTopic = true;
        }
        // Hidden only when all three are absent. For example, no location but a named group leaves
        // the widget visible with the location row hidden.
        if (TextUtils.isEmpty(location) && !hasGroup && !hasTopic) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 位置信息
        if (StringUtils2.isBlank(location)) {
            // The location row is checked separately with StringUtils2.isBlank, so a visible
            // widget can still have no location row.
            ViewUtils.setViewVisibility(llLocationInfo, View.GONE);
        } else {
            ViewUtils.setViewVisibility(llLocationInfo, View.VISIBLE);
            tvLocation.setText(location);
            // The lambda captures this call's bean, and each call replaces the previous listener.
            llLocation.setOnClickListener(
                    view -> onLocationClick(bean,view));
        }
    }

    private void onLocationClick(RecommedBean bean,View view) {
        // Reports the click to the tracking helper before navigating.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        RecommendHelper.openLocation(bean,getContext());

    }
}
