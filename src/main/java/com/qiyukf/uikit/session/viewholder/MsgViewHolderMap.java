/*
 * Shows a chat message that carries a map location, with a name, an address and a preview image,
 * and hands that location to a host callback when the item is tapped. inflateContentView caches
 * the views and applies any custom text size. bindContentView then calls setData, which clears the
 * views and fills them from the message's attachment, or from the JSON content parsed by
 * MapLocationAttachment when there is no attachment. onItemClick reads the same data through
 * getMapLocationAttachment, which checks the attachment type first.
 */
package com.qiyukf.uikit.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornConfig;
import com.qiyukf.unicorn.api.ShowMapLocationEvent;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.map.MapLocationAttachment;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.widget.QiyuRoundedImageView;
import com.qiyukf.uikit.ImageLoader;

public class MsgViewHolderMap extends MsgViewHolderBase {
    private LinearLayout llNimMessageItemTextParent;

    private TextView tvBuildName;
    private TextView tvAddress;
    private QiyuRoundedImageView qiyuRoundedImageView;

    /**
     * viewholder -- layout
     */
    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_map;
    }

    /**
     * viewholder -- R.id.view
     */
    @Override
    protected void inflateContentView() {
        // setData uses these fields without null checks, so this lookup must have run before any
        // bind.
        this.llNimMessageItemTextParent = (LinearLayout) this.findViewById(R.id.ll_nim_message_item_text_parent);
        this.tvBuildName = (TextView) this.findViewById(R.id.tv_build_name);
        this.tvAddress = (TextView) this.findViewById(R.id.tv_address);
        this.qiyuRoundedImageView = (QiyuRoundedImageView) this.findViewById(R.id.iv_image);

        setTextSize();
    }

    /**
     * viewholder -- setData
     */
    @Override
    protected void bindContentView() {
        setData();
    }

    /**
     * Returns non-null only when the message and its content are present and the attachment, if
     * any, is a MapLocationAttachment; without an attachment the content is parsed.
     */
    private MapLocationAttachment getMapLocationAttachment() {
        if (this.message == null) {
            return null;
        }

        if (TextUtils.isEmpty(this.message.getContent())) {
            return null;
        }

        if (this.message.getAttachment() != null
                && !(this.message.getAttachment() instanceof MapLocationAttachment)) {
            return null;
        }

        return this.message.getAttachment() == null ? MapLocationAttachment.parse(this.message.getContent())
                : (MapLocationAttachment) this.message.getAttachment();
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    /**
     * A customized background id is used only when it is positive; 0 or a negative value falls
     * back to the bundled left selector.
     */
    protected int leftTextBgResId() {
        UICustomization uiCustomization = UnicornConfig.getOptions().uiCustomization;
        if (uiCustomization != null) {
            int msgItemBackgroundLeft = uiCustomization.msgItemBackgroundLeft;
            if (msgItemBackgroundLeft > 0) {
                return msgItemBackgroundLeft;
            }
        }
        return R.drawable.ysf_msg_back_left_selector;
    }

    /**
     * Precedence is a non-zero customized colour, then the theme's left text colour string parsed
     * by Color.parseColor, then black; because 0 means unset, a fully transparent custom colour is
     * never returned from the first branch.
     */
    private int leftTextColor() {
        UICustomization uiCustomization = UnicornConfig.getOptions().uiCustomization;
        if (uiCustomization != null) {
            int textMsgColorLeft = uiCustomization.textMsgColorLeft;
            if (textMsgColorLeft != 0) {
                return textMsgColorLeft;
            }
        }
        if (ThemeManager.getInstance().hasThemeSetting()) {
            return Color.parseColor(ThemeManager.getInstance().getThemeSetting().getMessageStyle().getLeftTextColor());
        }
        return Color.BLACK;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    /**
     * Same rule as leftTextBgResId, with the right-side selector as the fallback.
     */
    protected int rightTextBgResId() {
        UICustomization uiCustomization = UnicornConfig.getOptions().uiCustomization;
        if (uiCustomization != null) {
            int msgItemBackgroundRight = uiCustomization.msgItemBackgroundRight;
            if (msgItemBackgroundRight > 0) {
                return msgItemBackgroundRight;
            }
        }
        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }

    /**
     * Same precedence as leftTextColor, but the last fallback is white instead of black.
     */
    private int rightTextColor() {
        UICustomization uiCustomization = UnicornConfig.getOptions().uiCustomization;
        if (uiCustomization != null) {
            int textMsgColorRight = uiCustomization.textMsgColorRight;
            if (textMsgColorRight != 0) {
                return textMsgColorRight;
            }
        }
        if (ThemeManager.getInstance().hasThemeSetting()) {
            return Color.parseColor(ThemeManager.getInstance().getThemeSetting().getMessageStyle().getRightTextColor());
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Picks the link colour for the side the message is on: a non-zero customized colour for
     * received or sent messages, otherwise the text view's current colour when its RGB bits are
     * not all zero, otherwise the bundled blue.
     */
    private int linkColor(final TextView bodyTextView) {
        UICustomization uiCustomization = UnicornConfig.getOptions().uiCustomization;
        if (uiCustomization != null) {
            if (isReceivedMessage()) {
                int hyperLinkColorLeft = uiCustomization.hyperLinkColorLeft;
                if (hyperLinkColorLeft != 0) {
                    return hyperLinkColorLeft;
                }
            }
            if (!isReceivedMessage()) {
                int hyperLinkColorRight = uiCustomization.hyperLinkColorRight;
                if (hyperLinkColorRight != 0) {
                    return hyperLinkColorRight;
                }
            }
        }

        int configColor = bodyTextView.getCurrentTextColor();
        // The mask drops the alpha byte, so 0xFF333333 keeps its own colour, while opaque black
        // 0xFF000000 masks to 0 and falls through to the link blue.
        if ((configColor & 0x00ffffff) != 0) {
            return configColor;
        }
        return bodyTextView.getResources().getColor(R.color.ysf_text_link_color_blue);
    }

    /**
     * A positive customized size goes to the text body view in the sp units that
     * TextView.setTextSize(float) uses; 0 or less leaves the layout's size.
     */
    private void setTextSize() {
        UICustomization uiCustomization = UnicornConfig.getOptions().uiCustomization;
        if (uiCustomization != null && uiCustomization.textMsgSize > 0) {
            ((TextView) findViewById(R.id.nim_message_item_text_body)).setTextSize(uiCustomization.textMsgSize);
        }
    }

    /**
     * Does nothing unless both a location and a registered ShowMapLocationEvent exist; longitude
     * goes before latitude to match the callback's parameter order, and the callback's boolean
     * result is ignored.
     */
    @Override
    protected void onItemClick() {
        MapLocationAttachment mapLocationAttachment = getMapLocationAttachment();
        if (mapLocationAttachment == null) {
            return;
        }

        if (mapLocationAttachment.getLocation() == null) {
            return;
        }

        MapLocationAttachment.MapLocation mapLocation = mapLocationAttachment.getLocation();

        // Read on every tap, so a callback set after this holder was created is still used.
        ShowMapLocationEvent showMapLocationEvent = UnicornConfig.getOptions().showMapLocationEvent;
        if (showMapLocationEvent != null) {
            showMapLocationEvent.setData(context, mapLocation.longitude, mapLocation.latitude, mapLocation.buildName, mapLocation.address);
        }
    }

    /**
     * 设置数据
     */
    protected void setData() {
        // The views are cleared before any early return, so a message that fails the checks below
        // shows blanks instead of the values from the previous bind.
        tvBuildName.setText("");
        tvAddress.setText("");
        qiyuRoundedImageView.setTag(null);
        qiyuRoundedImageView.setImageDrawable(null);
        MapLocationAttachment attachment;
        // With no attachment the content is parsed; parse returns null for empty or malformed JSON
        // and for any cmd other than 10001.
        if (this.message.getAttachment() == null) {
            attachment = MapLocationAttachment.parse(this.message.getContent());
        } else {
            attachment = (MapLocationAttachment) this.message.getAttachment();
        }
        if (attachment == null) {
            return;
        }
        if (attachment.getLocation() == null) {
            return;
        }

        // Only cmd 10001 is drawn; this also screens attachments that did not come from parse,
        // which checks the same value.
        if (attachment.getCmd() != 10001) {
            return;
        }

        MapLocationAttachment.MapLocation mapLocation = attachment.getLocation();

        // An empty name or address leaves the TextView blank.
        if (!TextUtils.isEmpty(mapLocation.buildName)) {
            tvBuildName.setText(mapLocation.buildName);
        }
        if (!TextUtils.isEmpty(mapLocation.address)) {
            tvAddress.setText(mapLocation.address);
        }

        // The tag records which URL this binding requested; it is reset to null at the top of
        // setData.
        qiyuRoundedImageView.setTag(mapLocation.imageUrl);
        ImageLoader.loadImage(mapLocation.imageUrl,qiyuRoundedImageView,300,200);

    }
}
