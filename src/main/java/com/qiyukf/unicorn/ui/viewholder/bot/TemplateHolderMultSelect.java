/*
 * Shows a bot multi-select message: titles, plain text and clickable items, capped at six visible
 * rows until "see more" is tapped, plus a done button that sends the chosen items. Selection,
 * expansion and confirmation are kept in the MixAttachmentState on the message's attachment, not
 * in the holder. addSubView rebuilds selectItemList and the two param keys from that state on
 * every render. bindContent first preselects a lone clickable item, then renders, then sets up
 * see-more and the done button. Done sends the selection, marks the state confirmed and asks
 * YsfService to update the message. A button tap only toggles its index in the state and requests
 * the same update.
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
import com.qiyukf.CustomRequestAttachment;
import com.qiyukf.DensityUtil;
import com.qiyukf.MixAttachmentState;
import com.qiyukf.ThemeHelper;
import com.qiyukf.ThemeManager;
import com.qiyukf.ToastUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MultSelectTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.request.MultTextRequestTemplate;

import java.util.ArrayList;
import java.util.List;

public class TemplateHolderMultSelect extends TemplateHolderBase {

    private LinearLayout multSelectContainer;

    private TextView okBtn;

    /**
     * Items shown as selected in the latest render, in list order; cleared and refilled by
     * addSubView and read by sendmultCustomTextMessage.
     */
    private List<MultSelectTemplate.MixItem> selectItemList = new ArrayList<>();

    /**
     * Set from the last sub item reached by addSubView; stays null if no sub item was reached.
     */
    private String selectParamKey;

    private String transParamKey;

    /**
     * Number of non-sub rows displayed before the list is expanded.
     */
    private static final int DISPLAY_SEE_MORE_COUNT = 6;

    private TextView displaySeeMore;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_simple_select;
    }

    @Override
    protected void inflateContentView() {
        multSelectContainer = findViewById(R.id.ysf_message_simple_select_container);
        okBtn = findViewById(R.id.ysf_message_simple_select_container_ok);
        displaySeeMore = findViewById(R.id.ysf_message_simple_select_display_see_more);
    }

    @Override
    protected void bindContent() {
        // Reset to the default label and dim color because the holder may last have shown the
        // confirmed label; addSubView and the checks below may then change them.
        okBtn.setText(context.getResources().getString(R.string.ysf_done));
        okBtn.setTextColor(context.getResources().getColor(R.color.ysf_color_1a000000));

        final MultSelectTemplate template = (MultSelectTemplate) message.getAttachment();
        MixAttachmentState formAttachment = (MixAttachmentState) template.getAttachment();

        // Must run before addSubView so a preselected index is drawn as selected and lands in
        // selectItemList.
        selectSingleButtonByDefault(template, formAttachment);

        addSubView(template, formAttachment);

        // Only non-sub items count, matching what addSubView displays; for example 7 non-sub items
        // with showAll false show see-more.
        int mixItemCount = 0;
        for (int i = 0; i < template.getMixItemList().size(); i++) {
            MultSelectTemplate.MixItem mixItem = template.getMixItemList().get(i);
            if (!mixItem.isSub()) {
                mixItemCount++;
            }
        }

        // Runs after addSubView, which makes see-more visible whenever the list is not expanded;
        // this branch hides it again when six or fewer rows exist.
        if (mixItemCount > DISPLAY_SEE_MORE_COUNT && !formAttachment.isShowAll()) {
            displaySeeMore.setVisibility(View.VISIBLE);
            displaySeeMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Expansion is stored in the state first, so the re-render draws every row and
                    // hides see-more.
                    formAttachment.setShowAll(true);
                    addSubView(template, formAttachment);
                }
            });
        } else {
            displaySeeMore.setVisibility(View.GONE);
        }

        // Overrides the enabled state and color that addSubView gave the done button; a confirmed
        // form also switches to the confirmed label.
        if (!isTmpBtnIsClick() || formAttachment.isConfirmed()) {
            okBtn.setEnabled(false);
            okBtn.setTextColor(context.getResources().getColor(R.color.ysf_color_1a000000));
            if (formAttachment.isConfirmed()) {
                okBtn.setText(context.getResources().getString(R.string.ysf_done_confirmed));
            }
        }

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty selection sends nothing; this also keeps sendmultCustomTextMessage from
                // reading the first item of an empty list.
                if (selectItemList.size() > 0) {
                    sendmultCustomTextMessage();
                    // The state is marked confirmed only after the message is handed to the
                    // message service.
                    formAttachment.setConfirmed(true);
                    NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                }
            }
        });
    }

    // Preselects the clickable item when the template contains exactly one.
    private void selectSingleButtonByDefault(MultSelectTemplate template, MixAttachmentState mixState) {
        // Does nothing once the state reports a default selection.
        if (!mixState.hasDefaultSelection()) {
            List<Integer> indexes = mixState.getSelectedIndexes();
            int selectOne = -1;
            // Counts button, link and tel items and returns at the second one; for items [title,
            // button, text] the count ends at 1 and index 1 is preselected.
            int clickIndex = 0;
            for (int i = 0; i < template.getMixItemList().size(); i++) {
                MultSelectTemplate.MixItem mixItem = template.getMixItemList().get(i);
                if (mixItem.isButton() || mixItem.isLink() || mixItem.isTel()) {
                    clickIndex++;
                    if (clickIndex > 1) {
                        return;
                    }
                    selectOne = i;
                }
            }
            // The cast that follows requires the state's index list to be an ArrayList.
            if (clickIndex == 1) {
                ((ArrayList<Integer>) indexes).add(selectOne);
                mixState.setSelectedIndexes(indexes);
            }
        }
    }

    private void addSubView(MultSelectTemplate template, final MixAttachmentState formAttachment) {
        // Clears old rows and selections so each render is rebuilt only from the state.
        multSelectContainer.removeAllViews();

        // Shown whenever the list is not expanded; bindContent hides it afterwards if there are
        // six or fewer rows.
        displaySeeMore.setVisibility(formAttachment.isShowAll() ? View.GONE : View.VISIBLE);

        selectItemList.clear();
        transParamKey = null;
        selectParamKey = null;

        int displayCount = 0;
        for (int i = 0; i < template.getMixItemList().size(); i++) {
            // With eight non-sub items and showAll false, rows 0 to 5 are drawn and the loop stops
            // at index 6; sub items after that point are never read.
            if (displayCount >= DISPLAY_SEE_MORE_COUNT && !formAttachment.isShowAll()) {
                break;
            }
            final MultSelectTemplate.MixItem mixItem = template.getMixItemList().get(i);
            View subViewItem = null;
            if (mixItem.isSub()) {
                // Sub items add no view; they only supply the param keys, and a later sub item
                // overwrites an earlier one.
                transParamKey = mixItem.getTransParamKey();
                selectParamKey = mixItem.getSelectParamKey();
            } else {
                if (mixItem.isTitle()) {
                    subViewItem = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, multSelectContainer, false);
                    TextView textView = subViewItem.findViewById(R.id.ysf_tv_message_item_bot);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        ThemeHelper.applyTheme(textView);
                    }
                    textView.setText(mixItem.getLabel());
                } else if (mixItem.isButton() || mixItem.isLink() || mixItem.isTel()) {
                    final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_simple, multSelectContainer, false);
                    subViewItem = textView;
                    textView.setText(mixItem.getLabel());

                    final int finalI = i;
                    // A selected item joins selectItemList and, with theming on, gets the theme
                    // color as text and as a 10% alpha tint; an unselected one gets the plain
                    // background and grey text.
                    if (formAttachment.getSelectedIndexes().contains(i)) {
                        selectItemList.add(mixItem);
                        if (ThemeManager.getInstance().isThemeEnabled()) {
                            textView.getBackground().setColorFilter(ColorUtil.withAlpha(0.1f, Color.parseColor(ThemeManager.getInstance().getTheme().getThemeColor())), PorterDuff.Mode.SRC_IN);
                            textView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getThemeColor()));
                        }
                    } else {
                        textView.setBackgroundResource(R.drawable.ysf_bg_message_item_bot_lixiang);
                        textView.setTextColor(context.getResources().getColor(R.color.ysf_color_99000000));
                    }

                    // Recomputed for each clickable row with the same result: enabled only when at
                    // least one index is selected, buttons are clickable and the form is not confirmed.
                    boolean canConfirm = formAttachment.getSelectedIndexes().size() > 0
                            && isTmpBtnIsClick() && !formAttachment.isConfirmed();
                    okBtn.setEnabled(canConfirm);
                    if (canConfirm) {
                        okBtn.setTextColor(context.getResources().getColor(R.color.ysf_color_e5000000));
                    } else {
                        okBtn.setTextColor(context.getResources().getColor(R.color.ysf_color_1a000000));
                    }

                    textView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Only button items react to taps; a lone link or tel item can still
                            // be preselected by selectSingleButtonByDefault.
                            if (mixItem.isButton()) {
                                if (!isTmpBtnIsClick()) {
                                    ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                                    return;
                                }
                                List<Integer> selectedIndexes = formAttachment.getSelectedIndexes();
                                if (selectedIndexes.contains(finalI)) {
                                    // Integer.valueOf makes this remove the stored index value
                                    // rather than the element at position finalI.
                                    selectedIndexes.remove(Integer.valueOf(finalI));
                                    formAttachment.setSelectedIndexes(selectedIndexes);
                                } else {
                                    selectedIndexes.add(finalI);
                                    formAttachment.setSelectedIndexes(selectedIndexes);
                                }
                                // The tap changes only the state; this code does not redraw the
                                // row itself.
                                NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                            }
                        }
                    });

                    // Rows are disabled when template buttons are not clickable or the form is
                    // already confirmed.
                    if (!isTmpBtnIsClick() || formAttachment.isConfirmed()) {
                        textView.setEnabled(false);
                    } else {
                        textView.setEnabled(true);
                    }
                } else {
                    subViewItem = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, multSelectContainer, false);
                    TextView textView = subViewItem.findViewById(R.id.ysf_tv_message_item_bot);
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        ThemeHelper.applyTheme(textView);
                    }
                    textView.setText(mixItem.getLabel());
                }

                // The cast holds because every row was inflated with the LinearLayout container as
                // parent.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subViewItem.getLayoutParams();
                // The check uses the index in the full item list, so the first drawn row still
                // gets the 10 dp gap when a sub item comes before it.
                if (i > 0) {
                    layoutParams.setMargins(0, DensityUtil.dp2px(10.0f), 0, 0);
                }

                // Only displayed non-sub rows count toward the six-row limit.
                displayCount++;

                multSelectContainer.addView(subViewItem);

            }
        }
    }

    /**
     * Sends the current selection together with the param keys and the select type "mult_select".
     * It requires a non-empty selectItemList, because the target is taken from the first selected
     * item.
     */
    public void sendmultCustomTextMessage() {
        MultTextRequestTemplate requestTemplate = new MultTextRequestTemplate();
        requestTemplate.setMultSelected(selectItemList);
        CustomRequestAttachment requestAttachment = new CustomRequestAttachment();
        requestAttachment.setSelectParamKey(selectParamKey);
        requestAttachment.setTransParamKey(transParamKey);
        requestAttachment.setSelectType("mult_select");
        requestAttachment.setTarget(selectItemList.get(0).getTarget());
        // Same order as the single reply: the template string is copied into the attachment before
        // the attachment is set on the template.
        requestAttachment.setTemplate(requestTemplate.getTemplate());
        requestTemplate.setAttachment(requestAttachment);
        IMMessage msg = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.Ysf,
                requestTemplate);
        getAdapter().getMessageService().sendMessage(msg);
    }
}
