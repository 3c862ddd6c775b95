/*
 * Renders a single-choice card: options are drawn into a container, one option is highlighted from
 * the index stored on the template, and an OK button sends that option as a reply. bindContent
 * sets the OK defaults, calls renderOptions, then settles the see-more link and the final OK
 * state; renderOptions rebuilds the options and the selectedOption field the OK click reads. The
 * template attachment holds the lasting state: show-all, selected index and whether the card was
 * confirmed. Only the first six options show until see-more is tapped.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.theme.ColorUtils;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.ToastUtils;

/**
 * Bot message view holder that renders a block selection card.
 */
public class SimpleSelectViewHolder extends BaseMessageViewHolder {


    private LinearLayout container;
    private TextView okButton, seeMoreView;

    /**
     * Set only while rendering, to the option whose index equals the template's select index; null
     * means the OK click sends nothing.
     */
    private com.qiyukf.unicorn.robot.template.SimpleSelect.SimpleSelectItem selectedOption;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_simple_select;
    }

    @Override
    protected void inflateContentView() {
        container = (LinearLayout) findViewById(R.id.ysf_message_simple_select_container);
        okButton = (TextView) findViewById(R.id.ysf_message_simple_select_container_ok);
        seeMoreView = (TextView) findViewById(R.id.ysf_message_simple_select_display_see_more);
    }

    @Override
    protected final void bindContent() {
        // OK starts greyed on each bind; renderOptions may recolor and enable it when a selection
        // is drawn.
        okButton.setText(context.getResources().getString(R.string.ysf_done));
        okButton.setTextColor(context.getResources().getColor(R.color.ysf_color_1a000000));

        com.qiyukf.unicorn.robot.template.SimpleSelect selectTemplate = (com.qiyukf.unicorn.robot.template.SimpleSelect) message.getAttachment();
        com.qiyukf.unicorn.robot.RobotTemplateAttachment templateAttachment = (com.qiyukf.unicorn.robot.RobotTemplateAttachment) selectTemplate.getTemplate();
        renderOptions(selectTemplate, templateAttachment);

        // This runs after renderOptions, which shows see-more whenever show-all is off; here it
        // stays only with more than six options, so five options with show-all off end hidden.
        if (selectTemplate.getUnions().size() > 6 && !templateAttachment.isShowAll()) {
            seeMoreView.setVisibility(View.VISIBLE);
            seeMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // Show-all is stored on the template so later binds keep the full list;
                    // rendering again then hides this link.
                    templateAttachment.showAll();
                    renderOptions(selectTemplate, templateAttachment);
                }
            });
        } else {
            seeMoreView.setVisibility(View.GONE);
        }
        // A disabled holder or a confirmed card turns OK off even if renderOptions enabled it; a
        // confirmed card also gets the confirmed label.
        if ((!isEnabled() || templateAttachment.isClickDisabled())) {
            okButton.setEnabled(false);
            okButton.setTextColor(context.getResources().getColor(R.color.ysf_color_1a000000));
            if (templateAttachment.isClickDisabled()) {
                okButton.setText(context.getResources().getString(R.string.ysf_done_confirmed));
            }
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Tapping OK with no highlighted option does nothing.
                if (selectedOption != null) {
                    sendSelection(selectedOption.getTarget(), selectedOption.getParams(), selectedOption.getLabel());
                    // The card is marked confirmed after sending, so a later bind disables the OK
                    // button and the options.
                    templateAttachment.disableClick();
                    NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                }
            }
        });
    }

    private void renderOptions(com.qiyukf.unicorn.robot.template.SimpleSelect simpleSelect, com.qiyukf.unicorn.robot.RobotTemplateAttachment template) {
        // selectedOption is reset before the loop, so an option from a previous render is never
        // sent.
        container.removeAllViews();
        seeMoreView.setVisibility(template.isShowAll() ? View.GONE : View.VISIBLE);
        selectedOption = null;
        // i and count advance together, so the loop stops after six items unless show-all is on;
        // with ten options it draws items 0 to 5.
        for (int i = 0, count = 0; (i < simpleSelect.getUnions().size()) && (count < 6 || template.isShowAll()); i++, count++) {
            com.qiyukf.unicorn.robot.template.SimpleSelect.SimpleSelectItem item = (com.qiyukf.unicorn.robot.template.SimpleSelect.SimpleSelectItem) simpleSelect.getUnions().get(i);
            View optionView;

            if (item.isText()) {
                LinearLayout parent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, container, false);
                optionView = parent;
                TextView textView = parent.findViewById(R.id.ysf_tv_message_item_bot);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if(com.qiyukf.unicorn.theme.ThemeManager.getInstance().isCustomThemeEnabled()) {
                    textView.setTextColor(Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getBubbleTheme().getTextColor()));
                }
                textView.setText(item.getLabel());
            } else if (item.isBlockLink() || item.isUrlLink() || item.isTelLink()) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_simple, container, false);
                optionView = textView;
                textView.setText(item.getLabel());
                // The highlight comes from the stored index, not from a tap; without a custom
                // theme the selected option keeps the layout's default look.
                if (i == template.getSelectIndex()) {
                    selectedOption = item;
                    if(com.qiyukf.unicorn.theme.ThemeManager.getInstance().isCustomThemeEnabled()) {
                        optionView.getBackground().setColorFilter(ColorUtils.withAlpha(0.1F, Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getAccentColor())), PorterDuff.Mode.SRC_IN);
                        textView.setTextColor(Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getAccentColor()));
                    }
                } else {
                    optionView.setBackgroundResource(R.drawable.ysf_bg_message_item_bot_lixiang);
                    textView.setTextColor(context.getResources().getColor(R.color.ysf_color_99000000));
                }
                // Once a selected option has been drawn on an enabled, unconfirmed card, the OK
                // button stays enabled for the rest of the bind.
                if (selectedOption != null && isEnabled() && !template.isClickDisabled()) {
                    okButton.setEnabled(true);
                    okButton.setTextColor(context.getResources().getColor(R.color.ysf_color_e5000000));
                }
                final int optionIndex = i;
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Only block links record a selection; taps on URL and tel options do
                        // nothing here.
                        if (item.isBlockLink()) {
                            if (!isEnabled()) {
                                ToastUtils.show(R.string.ysf_robot_msg_invalid);
                                return;
                            }
                            // The index is stored and the message status updated, but nothing is
                            // redrawn here; the new highlight shows on the next render.
                            template.setSelectIndex(optionIndex);
                            NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        }
                    }
                });

                // In this branch the text view is the option view itself, so disabling it stops
                // its click listener and the choice cannot change after confirming.
                if (!isEnabled() || template.isClickDisabled()) {
                    textView.setEnabled(false);
                } else {
                    textView.setEnabled(true);
                }
            } else {
                optionView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, container, false);

                TextView textView = optionView.findViewById(R.id.ysf_tv_message_item_bot);
                if(com.qiyukf.unicorn.theme.ThemeManager.getInstance().isCustomThemeEnabled()) {
                    textView.setTextColor(Color.parseColor(com.qiyukf.unicorn.theme.ThemeManager.getInstance().getCustomTheme().getBubbleTheme().getTextColor()));
                }
                textView.setText(item.getLabel());
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) optionView.getLayoutParams();
            // Only items after the first get the 10 dp top gap.
            if (i > 0) {
                layoutParams.setMargins(0, ScreenUtils.dp(10), 0, 0);
            }

            container.addView(optionView);
        }
    }

    /**
     * Builds the reply as a custom attachment showing the label, with a link attachment carrying
     * target and params (null becomes an empty string) and the text attachment's template. The
     * message goes to the same session through the adapter's sender.
     */
    public final void sendSelection(String target, String params, String label) {
        com.qiyukf.unicorn.protocol.attach.robot.custom.RobotCustomAttachment textAttachment = new com.qiyukf.unicorn.protocol.attach.robot.custom.RobotCustomAttachment();
        textAttachment.setText(label);

        com.qiyukf.unicorn.robot.RobotLinkAttachment linkAttachment = new com.qiyukf.unicorn.robot.RobotLinkAttachment();
        linkAttachment.setTarget(target == null ? "" : target);
        linkAttachment.setParams(params == null ? "" : params);
        linkAttachment.setTemplate(textAttachment.getTemplate());
        textAttachment.setLink(linkAttachment);
        IMMessage sentMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.Ysf, textAttachment);
        getAdapter().getSender().sendMessage(sentMessage);
    }
}
