/*
 * Renders a bot button card as a vertical list, one view per union item, with layout and click
 * behaviour chosen by the item kind. Plain text items become bold labels; rich-text links open a
 * block, URL links open a URL, and block links fire the order or goods callback configured on
 * UnicornConfig. Each clickable item first records the click for tracking, refuses with a toast
 * when the holder is not enabled, and otherwise marks the message's status through YsfService
 * before acting. For text and link items, custom theme colors are applied only when the card is
 * enabled.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornConfig;
import com.qiyukf.unicorn.api.ShowGoodsEvent;
import com.qiyukf.unicorn.api.ShowOrderEvent;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.ToastUtils;

/**
 * Bot message view holder that renders button cards.
 */
public class RichButtonViewHolder extends BaseMessageViewHolder {


    /**
     * Holds all option views; it is emptied and refilled on every bind.
     */
    private LinearLayout container;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_robot_li_rich_button;
    }

    @Override
    protected void inflateContentView() {
        container = (LinearLayout) findViewById(R.id.ysf_message_rich_button_container);
    }

    @Override
    protected final void bindContent() {
        // Clearing first keeps a reused holder from stacking options left over from an earlier
        // message.
        container.removeAllViews();

        // The attachment is cast without a check, so only RichButton messages may reach this
        // holder.
        com.qiyukf.unicorn.robot.template.RichButton richButton = (com.qiyukf.unicorn.robot.template.RichButton) message.getAttachment();
        for (int i = 0; i < richButton.getUnions().size(); i++) {
            final com.qiyukf.unicorn.robot.template.RichButton.RichButtonItem item = (com.qiyukf.unicorn.robot.template.RichButton.RichButtonItem) richButton.getUnions().get(i);
            View optionView;
            // Items are tested in the order text, rich-text link, URL link, block link; the first
            // match wins and anything else renders as plain text.
            if (item.isText()) {
                // text
                LinearLayout parent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, container, false);
                optionView = parent;
                TextView textView = parent.findViewById(R.id.ysf_tv_message_item_bot);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // A disabled card greys the label; an enabled one keeps the layout color unless a
                // custom theme supplies the bubble text color.
                if (!isEnabled()) {
                    textView.setTextColor(context.getResources().getColor(R.color.ysf_color_c8c8c8));
                } else {
                    if(com.qiyukf.unicorn.theme.ThemeManager.getInstance().isCustomThemeEnabled()) {
                        textView.setTextColor(Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getBubbleTheme().getTextColor()));
                    }
                }
                textView.setText(item.getLabel());
            } else if (item.isRichTextLink()) {
                // rich text link
                FrameLayout parent = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text_richtext, container, false);
                optionView = parent;
                TextView textView = parent.findViewById(R.id.ysf_clickable_item_text);
                textView.setText(item.getLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // isEnabled is read at click time rather than at bind time, so a card
                        // disabled after binding still refuses the click.
                        if (!isEnabled()) {
                            ToastUtils.show(R.string.ysf_robot_msg_invalid);
                            return;
                        }
                        // The message status is updated first, then the block is opened with the
                        // item's target, params and label.
                        NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        openBlock(item.getTarget(), item.getParams(), item.getLabel());
                    }
                });
                // The view's enabled state mirrors the holder's: grey text when disabled, and the
                // theme accent color when enabled with a custom theme on.
                if (!isEnabled()) {
                    textView.setEnabled(false);
                    textView.setTextColor(context.getResources().getColor(R.color.ysf_color_c8c8c8));
                } else {
                    textView.setEnabled(true);
                    if(com.qiyukf.unicorn.theme.ThemeManager.getInstance().isCustomThemeEnabled()) {
                        textView.setTextColor(Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getAccentColor()));
                    }
                }
            } else if (item.isUrlLink()) {
                // url link
                FrameLayout parent = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text_richtext, container, false);
                optionView = parent;
                TextView textView = parent.findViewById(R.id.ysf_clickable_item_text);
                textView.setText(item.getLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        if (!isEnabled()) {
                            ToastUtils.show(R.string.ysf_robot_msg_invalid);
                            return;
                        }
                        NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        // Only the target is used for URL items; params and label are not passed
                        // on.
                        openUrl(item.getTarget());
                    }
                });
                if (!isEnabled()) {
                    textView.setEnabled(false);
                    textView.setTextColor(context.getResources().getColor(R.color.ysf_color_c8c8c8));
                } else {
                    textView.setEnabled(true);
                    if(com.qiyukf.unicorn.theme.ThemeManager.getInstance().isCustomThemeEnabled()) {
                        textView.setTextColor(Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getAccentColor()));
                    }
                }
            } else if (item.isBlockLink()) {
                // Block links use a dedicated jump layout and, unlike the other links, keep their
                // layout color when disabled.
                FrameLayout parent = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_clickable_item_block_jump_order, container, false);
                optionView = parent;
                TextView textView = parent.findViewById(R.id.ysf_message_activity_product_jump_order);
                textView.setText(item.getLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        if (!isEnabled()) {
                            ToastUtils.show(R.string.ysf_robot_msg_invalid);
                            return;
                        }
                        NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        // Only the exact target "jumpOrder" opens orders; every other target, null
                        // included, goes to the goods callback.
                        if (TextUtils.equals("jumpOrder", item.getTarget())) {
                            // 跳转订单
                            ShowOrderEvent showOrderEvent = UnicornConfig.getInstance().showOrderEvent;
                            // Both callbacks are optional on UnicornConfig; when one is unset the
                            // click only marks the message status.
                            if (showOrderEvent != null) {
                                showOrderEvent.onEvent(context);
                            }
                        } else {
                            // 推荐商品
                            ShowGoodsEvent showGoodsEvent = UnicornConfig.getInstance().showGoodsEvent;
                            if (showGoodsEvent != null) {
                                showGoodsEvent.onEvent(context);
                            }
                        }
                    }
                });
                if (!isEnabled()) {
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                }
            } else {
                // invalid type, will render as text
                LinearLayout parent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, container, false);
                optionView = parent;
                TextView textView = parent.findViewById(R.id.ysf_tv_message_item_bot);
                // Unlike the text branch, fallback labels are not bold and are not greyed when the
                // card is disabled.
                if(com.qiyukf.unicorn.theme.ThemeManager.getInstance().isCustomThemeEnabled()) {
                    textView.setTextColor(Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getBubbleTheme().getTextColor()));
                }
                textView.setText(item.getLabel());
            }
            // The cast holds because inflating with the container as parent, without attaching,
            // gives the view LinearLayout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) optionView.getLayoutParams();
            // Only items after the first get the 10 dp top gap, so the list has no leading space.
            if (i > 0) {
                layoutParams.setMargins(0, ScreenUtils.dp(10), 0, 0);
            }

            container.addView(optionView);
        }
    }

}
