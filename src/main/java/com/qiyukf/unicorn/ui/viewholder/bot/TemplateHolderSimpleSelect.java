/*
 * Renders a bot single-choice form from a SimpleSelectTemplate. The selected index, show-all flag
 * and confirmed flag are kept in the MixAttachmentState attached to the template, so they outlive
 * any one bind. bindContent preselects a lone choice, builds the rows through addSubView and wires
 * the see-more link. It then locks the confirm button when the form can't be used. Tapping a
 * button row only records its index; the chosen item is sent as a custom text request when the
 * confirm button is tapped, and the state is then marked confirmed.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.ColorUtil;
import com.qiyukf.DensityUtil;
import com.qiyukf.MixAttachmentState;
import com.qiyukf.TextRequestAttachment;
import com.qiyukf.ThemeHelper;
import com.qiyukf.ThemeManager;
import com.qiyukf.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.SimpleSelectTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.TextRequestTemplate;

public class TemplateHolderSimpleSelect extends TemplateHolderBase {

    /**
     * Rows shown before see-more is expanded; titles and plain text rows count toward this limit
     * as well as choices.
     */
    private static final int DISPLAY_SEE_MORE_COUNT = 6;

    private LinearLayout simpleSelectContainer;
    private TextView okBtn;
    private TextView displaySeeMore;
    /**
     * Item at the stored selected index, found during the last addSubView pass, or null; the
     * confirm button sends only this item.
     */
    private SimpleSelectTemplate.MixItem selectItem;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_simple_select;
    }

    @Override
    protected void inflateContentView() {
        simpleSelectContainer = (LinearLayout) findViewById(R.id.ysf_message_simple_select_container);
        okBtn = (TextView) findViewById(R.id.ysf_message_simple_select_container_ok);
        displaySeeMore = (TextView) findViewById(R.id.ysf_message_simple_select_display_see_more);
    }

    /**
     * Rebuilds every row from scratch, so it can run again after the show-all flag changes. The
     * loop stops after DISPLAY_SEE_MORE_COUNT rows unless show-all is set: with 10 items and
     * show-all false, indexes 0 to 5 are drawn.
     */
    private void addSubView(final SimpleSelectTemplate template, final MixAttachmentState formAttachment) {
        simpleSelectContainer.removeAllViews();
        displaySeeMore.setVisibility(formAttachment.isShowAll() ? View.GONE : View.VISIBLE);
        // Cleared so a selection from an earlier pass can't outlive a rebuild; it is set again
        // only if the selected index is among the rows drawn now.
        selectItem = null;
        for (int index = 0, displayCount = 0; index < template.getMixItemList().size() && (displayCount < DISPLAY_SEE_MORE_COUNT || formAttachment.isShowAll()); index++) {
            final SimpleSelectTemplate.MixItem mixItem = (SimpleSelectTemplate.MixItem) template.getMixItemList().get(index);
            View itemView;
            if (mixItem.isTitle()) {
                itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, simpleSelectContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_tv_message_item_bot);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    ThemeHelper.applyThemeColor(textView);
                }
                textView.setText(mixItem.getLabel());
            } else if (mixItem.isButton() || mixItem.isLink() || mixItem.isTel()) {
                TextView clickableItemView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_simple, simpleSelectContainer, false);
                itemView = clickableItemView;
                clickableItemView.setText(mixItem.getLabel());
                if (index == formAttachment.getSelectedIndex()) {
                    selectItem = mixItem;
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        // With a theme enabled, the selected row's background is tinted with the
                        // main color at 0.1 alpha, and its text takes the main color.
                        itemView.getBackground().setColorFilter(ColorUtil.withAlpha(0.1f, Color.parseColor(ThemeManager.getInstance().getTheme().getMainColor())), PorterDuff.Mode.SRC_IN);
                        clickableItemView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getMainColor()));
                    }
                } else {
                    itemView.setBackgroundResource(R.drawable.ysf_bg_message_item_bot_lixiang);
                    clickableItemView.setTextColor(context.getResources().getColor(R.color.ysf_color_99000000));
                }
                // Enables the confirm button once a selected row has been drawn, unless the form
                // is confirmed or isTmpBtnIsClick() is false. bindContent also disables it in
                // those cases.
                if (selectItem != null && isTmpBtnIsClick() && !formAttachment.isConfirmed()) {
                    okBtn.setEnabled(true);
                    okBtn.setTextColor(context.getResources().getColor(R.color.ysf_color_e5000000));
                }
                final int finalIndex = index;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only button rows react. When isTmpBtnIsClick() is false a
                        // ysf_robot_msg_invalid toast is shown; otherwise the index is stored in
                        // the state and updateIMMessageStatus is called with the message.
                        if (mixItem.isButton()) {
                            if (!isTmpBtnIsClick()) {
                                ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                                return;
                            }
                            formAttachment.setSelectedIndex(finalIndex);
                            NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                        }
                    }
                });

                if (!isTmpBtnIsClick() || formAttachment.isConfirmed()) {
                    clickableItemView.setEnabled(false);
                } else {
                    clickableItemView.setEnabled(true);
                }
            } else {
                itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, simpleSelectContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_tv_message_item_bot);
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    ThemeHelper.applyThemeColor(textView);
                }
                textView.setText(mixItem.getLabel());
            }
            // Inflating with the container as parent, but without attaching, gives the view
            // LinearLayout.LayoutParams, which this cast and the margin rely on.
            LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            // Every row after the first gets a 10dp top gap; rows are always drawn from index 0,
            // so index and display position agree.
            if (index > 0) {
                containerLayoutParams.setMargins(0, DensityUtil.dip2px(10.0F), 0, 0);
            }
            displayCount++;
            simpleSelectContainer.addView(itemView);
        }
    }

    /**
     * Preselects only when nothing is selected yet (index below 0) and exactly one button, link or
     * tel item exists. For [title, button, text] it stores 1; for [button, link] the count reaches
     * 2, the loop breaks and nothing is stored.
     */
    private void selectSingleButtonByDefault(SimpleSelectTemplate template, MixAttachmentState formAttachment) {
        if (formAttachment.getSelectedIndex() < 0) {
            int itemIndex = -1;
            int itemCount = 0;
            for (int index = 0; index < template.getMixItemList().size(); index++) {
                final SimpleSelectTemplate.MixItem mixItem = (SimpleSelectTemplate.MixItem) template.getMixItemList().get(index);
                if (mixItem.isButton() || mixItem.isLink() || mixItem.isTel()) {
                    itemIndex = index;
                    if (++itemCount > 1) {
                        break;
                    }
                }
            }
            if (itemCount == 1) {
                formAttachment.setSelectedIndex(itemIndex);
            }
        }
    }

    @Override
    protected void bindContent() {
        okBtn.setText(context.getResources().getString(R.string.ysf_done));
        okBtn.setTextColor(context.getResources().getColor(R.color.ysf_color_1a000000));
        final SimpleSelectTemplate template = (SimpleSelectTemplate) message.getAttachment();
        final MixAttachmentState formAttachment = (MixAttachmentState) template.getAttachment();

        // Must run before addSubView, so a preselected item is highlighted and picked up as
        // selectItem in the same pass.
        selectSingleButtonByDefault(template, formAttachment);

        addSubView(template, formAttachment);

        // The see-more link appears only when there are more items than the limit and show-all is
        // not set yet. Tapping it sets show-all and redraws all rows.
        if (template.getMixItemList().size() > DISPLAY_SEE_MORE_COUNT && !formAttachment.isShowAll()) {
            displaySeeMore.setVisibility(View.VISIBLE);
            displaySeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    formAttachment.setShowAll(true);
                    addSubView(template, formAttachment);
                }
            });
        } else {
            displaySeeMore.setVisibility(View.GONE);
        }

        // Runs after addSubView so it overrides the enabling done there; a confirmed form also
        // switches the label to ysf_done_confirmed.
        if (!isTmpBtnIsClick() || formAttachment.isConfirmed()) {
            okBtn.setEnabled(false);
            okBtn.setTextColor(context.getResources().getColor(R.color.ysf_color_1a000000));
            if (formAttachment.isConfirmed()) {
                okBtn.setText(context.getResources().getString(R.string.ysf_done_confirmed));
            }
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a row is selected. Otherwise it sends the selected item,
                // marks the state confirmed and calls updateIMMessageStatus with the message.
                if (selectItem != null) {
                    sendSimpleCustomTextMessage(selectItem.getTarget(), selectItem.getParams(), selectItem.getLabel());
                    formAttachment.setConfirmed(true);
                    NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                }
            }
        });
    }

    /**
     * Wraps the label in a TextRequestTemplate whose TextRequestAttachment carries target and
     * params, with null replaced by an empty string. It is sent as a custom message to the current
     * session id, always with session type Ysf, whatever the source message's type.
     */
    public void sendSimpleCustomTextMessage(String target, String params, String content) {
        TextRequestTemplate customTemplate = new TextRequestTemplate();
        customTemplate.setLabel(content);
        TextRequestAttachment customAttachment = new TextRequestAttachment();
        customAttachment.setTarget(target == null ? "" : target);
        customAttachment.setParams(params == null ? "" : params);
        customAttachment.setTemplate(customTemplate.getTemplate());
        customTemplate.setAttachment(customAttachment);

        IMMessage message = MessageBuilder.createCustomMessage(this.message.getSessionId(), SessionTypeEnum.Ysf, customTemplate);
        getAdapter().getActionListener().sendMessage(message);
    }
}
