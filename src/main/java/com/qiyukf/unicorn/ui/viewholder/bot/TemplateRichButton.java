/*
 * Renders a bot RichButtonTemplate as a vertical list of rows, drawing all items at once with no
 * see-more limit. Titles and plain text are static. Rich-text link rows send the label with its
 * target and params as a custom text request, link rows open their target URL, and button rows
 * fire the host's order or goods event. Every action first checks isTmpBtnIsClick(), then calls
 * updateIMMessageStatus with the message, then acts. When the check fails, rows are drawn
 * disabled.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.DensityUtil;
import com.qiyukf.MixAttachmentState;
import com.qiyukf.ThemeHelper;
import com.qiyukf.ThemeManager;
import com.qiyukf.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.ShowGoodsEvent;
import com.qiyukf.unicorn.api.ShowOrderEvent;
import com.qiyukf.unicorn.protocol.attach.bot.notification.RichButtonTemplate;

public class TemplateRichButton extends TemplateHolderBase {

    private LinearLayout simpleSelectContainer;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_robot_li_rich_button;
    }

    @Override
    protected void inflateContentView() {
        simpleSelectContainer = (LinearLayout) findViewById(R.id.ysf_message_rich_button_container);
    }

    @Override
    protected void bindContent() {
        // Rows are rebuilt from scratch on every bind, so old views must be removed first or they
        // would pile up.
        simpleSelectContainer.removeAllViews();
        final RichButtonTemplate template = (RichButtonTemplate) message.getAttachment();
        final MixAttachmentState formAttachment = (MixAttachmentState) template.getAttachment();

        for (int index = 0; index < template.getMixItemList().size(); index++) {
            final RichButtonTemplate.MixItem mixItem = (RichButtonTemplate.MixItem) template.getMixItemList().get(index);
            View itemView;
            if (mixItem.isTitle()) {
                itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, simpleSelectContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_tv_message_item_bot);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Titles are greyed when isTmpBtnIsClick() is false; the theme color is applied
                // only otherwise.
                if (!isTmpBtnIsClick()) {
                    textView.setTextColor(context.getResources().getColor(R.color.ysf_color_c8c8c8));
                } else if (ThemeManager.getInstance().isThemeEnabled()) {
                    ThemeHelper.applyThemeColor(textView);
                }
                textView.setText(mixItem.getLabel());
            } else if (mixItem.isLinkRichText()) {
                // Rich-text link rows and link rows share one layout and the same enable and color
                // rules; they differ only in what the tap does.
                itemView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text_richtext, simpleSelectContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_clickable_item_text);
                textView.setText(mixItem.getLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rechecked at tap time: a failing check shows the ysf_robot_msg_invalid
                        // toast, and nothing is sent or updated.
                        if (!isTmpBtnIsClick()) {
                            ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                            return;
                        }
                        // updateIMMessageStatus is called before the request is sent through
                        // sendCustomTextMessage, the same order the link and button rows use.
                        NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        sendCustomTextMessage(mixItem.getTarget(), mixItem.getParams(), mixItem.getLabel());
                    }
                });
                // Text color is set in both states: grey c8c8c8 when unusable, or the theme main
                // color when a theme is enabled; otherwise the layout's own color is kept.
                if (!isTmpBtnIsClick()) {
                    textView.setEnabled(false);
                    textView.setTextColor(context.getResources().getColor(R.color.ysf_color_c8c8c8));
                } else {
                    textView.setEnabled(true);
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        textView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getMainColor()));
                    }
                }
            } else if (mixItem.isLink()) {
                itemView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text_richtext, simpleSelectContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_clickable_item_text);
                textView.setText(mixItem.getLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isTmpBtnIsClick()) {
                            ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                            return;
                        }
                        NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        // Link rows open their target through onClickUrl instead of posting a
                        // message into the session.
                        onClickUrl(mixItem.getTarget());
                    }
                });
                if (!isTmpBtnIsClick()) {
                    textView.setEnabled(false);
                    textView.setTextColor(context.getResources().getColor(R.color.ysf_color_c8c8c8));
                } else {
                    textView.setEnabled(true);
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        textView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getMainColor()));
                    }
                }
            } else if (mixItem.isButton()) {
                // Inflated as a FrameLayout block; the inner view carries the label and the click.
                itemView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_clickable_item_block_jump_order, simpleSelectContainer, false);
                final TextView jumpView = itemView.findViewById(R.id.ysf_message_activity_product_jump_order);
                jumpView.setText(mixItem.getLabel());
                jumpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isTmpBtnIsClick()) {
                            ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                            return;
                        }
                        NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        // Only the exact target "jumpOrder" opens orders; any other target,
                        // including null, opens goods. Each event fires only if the host has set
                        // it on UnicornManager; otherwise the tap just updates the status.
                        if (TextUtils.equals("jumpOrder", mixItem.getTarget())) {
                            ShowOrderEvent showOrderEvent = UnicornManager.getInstance().showOrderEvent;
                            if (showOrderEvent != null) {
                                showOrderEvent.onEvent(context);
                            }
                        } else {
                            ShowGoodsEvent showGoodsEvent = UnicornManager.getInstance().showGoodsEvent;
                            if (showGoodsEvent != null) {
                                showGoodsEvent.onEvent(context);
                            }
                        }
                    }
                });

                // Button rows are only enabled or disabled here; unlike link rows, their text
                // color is left unchanged.
                if (!isTmpBtnIsClick()) {
                    jumpView.setEnabled(false);
                } else {
                    jumpView.setEnabled(true);
                }
            } else {
                // Any other item type falls back to plain text, with the theme color when a theme
                // is enabled.
                itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, simpleSelectContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_tv_message_item_bot);
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    ThemeHelper.applyThemeColor(textView);
                }
                textView.setText(mixItem.getLabel());
            }
            // The cast holds because inflate was given the container as parent without attaching,
            // which yields LinearLayout.LayoutParams. Rows after the first get a 10dp top margin.
            LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            if (index > 0) {
                containerLayoutParams.setMargins(0, DensityUtil.dip2px(10.0F), 0, 0);
            }
            simpleSelectContainer.addView(itemView);
        }
    }
}
