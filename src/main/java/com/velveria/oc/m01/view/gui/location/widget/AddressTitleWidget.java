/*
 * Shows a location title, an optional description and an optional tag, filled from an
 * ActivityInfoRes or, when that is null, from a RecommedBean. setData writes to views that
 * initView binds, and every constructor calls initView, so those views exist before setData can
 * run. With an ActivityInfoRes, the title is its name, the description shows only when it is
 * non-empty, and the tag is chosen from getUserPoiStatus. Without one, only the title and the
 * description's visibility change.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 描述 ：地址头信息
 */
public class AddressTitleWidget extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_location)
    public TextView mTvLocation;
    @BindView(R.id.tv_address_description)
    TextView mTvAddressDescription;
    @BindView(R.id.tv_address_tag)
    TextView mTvAddressTag;

    public AddressTitleWidget(Context context) {
        super(context);
        initView(context);
    }

    public AddressTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddressTitleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009358, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_address_title_widget, this, true);
        // bind follows inflate so that tv_location, tv_address_description and tv_address_tag
        // already exist under this view.
        ButterKnife.bind(this);
    }

    public void setData(RecommedBean recommedBean, ActivityInfoRes activityInfoRes) {
        if (PatchProxy.proxy(new Object[]{recommedBean, activityInfoRes}, this, changeQuickRedirect, false, 5009359, new Class[]{RecommedBean.class, ActivityInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activityInfoRes != null) {
            mTvLocation.setText(activityInfoRes.getName());
            if (!TextUtils.isEmpty(activityInfoRes.getDescription())) {
                mTvAddressDescription.setVisibility(VISIBLE);
                mTvAddressDescription.setText(activityInfoRes.getDescription());
            } else {
                mTvAddressDescription.setVisibility(GONE);
            }
            // Only the values 2 and 3 show the tag, each with its own string and background
            // drawable. Any other value hides it.
            int userPoiStatus = activityInfoRes.getUserPoiStatus();
            if (userPoiStatus == 2) {
                mTvAddressTag.setVisibility(VISIBLE);
                mTvAddressTag.setText(getResources().getString(R.string.punch_this_clock));
                mTvAddressTag.setBackgroundResource(R.drawable.location_address_tag_bg);
            } else if (userPoiStatus == 3) {
                mTvAddressTag.setVisibility(VISIBLE);
                mTvAddressTag.setText(getResources().getString(R.string.punch_this_landlord));
                mTvAddressTag.setBackgroundResource(R.drawable.location_landlord_tag_bg);
            } else {
                mTvAddressTag.setVisibility(GONE);
            }
        } else {
            // A null RecommedBean leaves the title with its previous text.
            if (recommedBean != null) {
                mTvLocation.setText(recommedBean.getServerLocation());
            }
            // This path hides the description but does not touch the tag's visibility, so a tag
            // shown by an earlier call stays visible.
            mTvAddressDescription.setVisibility(GONE);
        }
    }
}
