/*
 * Displays a location chat message with an address line, a building name and a map image, choosing
 * the send or receive layout from isSend. bindContent stretches the content area to
 * maxContentWidth, then fills the views from the LocationAttachment, hiding each text line whose
 * value is empty. Exceptions from the image load and the building lookup are caught and logged
 * instead of propagating out of bindContent.
 */
package com.velveria.oc.m01.yx.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.yx.custom.LocationAttachment;
import com.hyphenate.helpdesk.R;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import logging3.AppLogger;

public class LocationMessageWidget extends BaseMessageWidget {
    private TextView addressText;
    private TextView buildingText;
    private ImageView locationImage;

    public LocationMessageWidget(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public void inflateLayout() {
        if (isSend) {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_location_msg_send, this);
        } else {
            View.inflate(this.getContext(),
                    R.layout.hd_item_list_chat_location_msg_receive, this);
        }
    }

    @Override
    public void findContentViews() {
        addressText = findViewById(R.id.tv_address);
        buildingText = findViewById(R.id.tv_name);
        locationImage = findViewById(R.id.iv_location);
    }

    @Override
    public void bindContent(IMMessage message) {
        // Every location message gets the same fixed width, rather than one sized to its text.
        contentLayout.getLayoutParams().width = maxContentWidth;
        // The cast assumes a LocationAttachment; a null attachment would fail at getAddress
        // outside the try block below.
        LocationAttachment locationAttachment = ((LocationAttachment) message.getAttachment());
        // Both branches set visibility, so the address line's state depends only on this message.
        if (!TextUtils.isEmpty(locationAttachment.getAddress())) {
            addressText.setVisibility(VISIBLE);
            addressText.setText(locationAttachment.getAddress());
        } else {
            addressText.setVisibility(GONE);
        }
        // If the image load throws, the building line is skipped and keeps whatever text and
        // visibility it had before.
        try {
            GlideImageLoader.getInstance().loadSignedDefault(getContext(), locationAttachment.getImageURL(), locationImage);
            String building = locationAttachment.getBuilding();
            if (!TextUtils.isEmpty(building)) {
                buildingText.setVisibility(VISIBLE);
                buildingText.setText(building);
            } else {
                buildingText.setVisibility(GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            String msg = e.getMessage();
            AppLogger.errorForClass(LocationMessageWidget.class, "读取消息题数据异常，异常信息：" + msg);
        }
    }


}
