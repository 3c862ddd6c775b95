/*
 * Renders a robot multi-select card: the user toggles block-link options and then submits them
 * with an OK button. The chosen indices are stored on the RobotTemplateAttachment and persisted
 * with updateIMMessageStatus. renderOptions rebuilds the option views from that list and refills
 * the holder's selectedItems, questionId and questionText, which submitSelection then reads. For
 * that reason bindMessage calls renderOptions before it sets up the see-more and OK controls, and
 * submitSelection is reached only with at least one selected item. Up to six options are shown
 * until see more is tapped.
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
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.theme.ColorHelper;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.ToastHelper;
import com.qiyukf.unicorn.robot.RobotLinkAttachment;
import com.qiyukf.unicorn.robot.RobotTemplateAttachment;
import com.qiyukf.unicorn.robot.template.MultiSelect;
import com.qiyukf.unicorn.robot.template.option.MultiOptionAttachment;

import java.util.ArrayList;
import java.util.List;

public class SimpleSelectViewHolder2 extends BaseMessageViewHolder {
    private LinearLayout container;
    private TextView okButton;
    /**
     * Set from the last sub item reached while rendering, and null when none is reached.
     */
    private String questionId;
    private String questionText;
    private TextView seeMoreView;
    /**
     * Holds the items whose index is in the attachment's select list and is rebuilt on each
     * render. submitSelection reads the first entry, so it must not run while this is empty.
     */
    private List<MultiSelect.MultiSelectItem> selectedItems = new ArrayList<>();

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected int getContentResId() {
        return R.layout.ysf_message_simple_select;
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected void inflateContentView() {
        this.container = (LinearLayout) findViewById(R.id.ysf_message_simple_select_container);
        this.okButton = (TextView) findViewById(R.id.ysf_message_simple_select_container_ok);
        this.seeMoreView = (TextView) findViewById(R.id.ysf_message_simple_select_display_see_more);
    }

    /**
     * Builds a MultiOptionAttachment from the current selection and links it to the question keys
     * collected during rendering, with pre-template id mult_select. It then sends it as a custom
     * message in this session. The target that is kept last is the option attachment's selected
     * value, which is read after the options are assigned.
     */
    public final void submitSelection() {
        MultiOptionAttachment multiOptionAttachment = new MultiOptionAttachment();
        multiOptionAttachment.setOptions(this.selectedItems);
        RobotLinkAttachment robotLinkAttachment = new RobotLinkAttachment();
        robotLinkAttachment.setSelectParamKey(this.questionText);
        robotLinkAttachment.setTransParamKey(this.questionId);
        robotLinkAttachment.setPreTemplateId("mult_select");
        robotLinkAttachment.setTarget(this.selectedItems.get(0).getTarget());
        robotLinkAttachment.setTarget(multiOptionAttachment.getSelectedValue());
        multiOptionAttachment.setLinkAttachment(robotLinkAttachment);
        getAdapter().getMessageSender().sendMessage(MessageBuilder.createCustomMessage(this.message.getSessionId(), SessionTypeEnum.Ysf, multiOptionAttachment));
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected final void bindMessage() {
        // Every bind starts from the unconfirmed done text in the disabled color; renderOptions
        // and the checks below then adjust it.
        this.okButton.setText(this.context.getResources().getString(R.string.ysf_done));
        this.okButton.setTextColor(this.context.getResources().getColor(R.color.ysf_color_1a000000));
        final MultiSelect multiSelect = (MultiSelect) this.message.getAttachment();
        final RobotTemplateAttachment robotAttachment = (RobotTemplateAttachment) multiSelect.getRobotAttachment();
        renderOptions(multiSelect, robotAttachment);
        // Only non-sub items count as options, so sub items never push the count past the
        // six-option limit.
        int optionCount = 0;
        for (int i = 0; i < multiSelect.getUnions().size(); i++) {
            if (!((MultiSelect.MultiSelectItem) multiSelect.getUnions().get(i)).isSub()) {
                optionCount++;
            }
        }
        // Visibility 8 is GONE and 0 is VISIBLE. This runs after renderOptions, so it overrides
        // the see-more visibility set there, which keeps see more hidden with six or fewer
        // options. Example: one sub item plus seven options gives a count of 7 and shows see more.
        if (optionCount <= 6 || robotAttachment.isShowAll()) {
            this.seeMoreView.setVisibility(8);
        } else {
            this.seeMoreView.setVisibility(0);
            this.seeMoreView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    // The show-all flag lives on the attachment rather than on the holder, and the
                    // re-render then lists every option.
                    robotAttachment.enableShowAll();
                    SimpleSelectViewHolder2.this.renderOptions(multiSelect, robotAttachment);
                }
            });
        }
        // A confirmed (click-disabled) card also switches to the confirmed text, while a card
        // whose robot is merely disabled keeps the done text.
        if (!isRobotEnabled() || robotAttachment.isClickDisabled()) {
            this.okButton.setEnabled(false);
            this.okButton.setTextColor(this.context.getResources().getColor(R.color.ysf_color_1a000000));
            if (robotAttachment.isClickDisabled()) {
                this.okButton.setText(this.context.getResources().getString(R.string.ysf_done_confirmed));
            }
        }
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // A tap with nothing selected does nothing. After sending, the card is marked
                // click-disabled and the message status update is saved.
                if (SimpleSelectViewHolder2.this.selectedItems.size() > 0) {
                    SimpleSelectViewHolder2.this.submitSelection();
                    robotAttachment.disableClick();
                    NIMClient.getService(YsfService.class).updateIMMessageStatus(SimpleSelectViewHolder2.this.message, true);
                }
            }
        });
    }

    private void renderOptions(MultiSelect multiSelect, final RobotTemplateAttachment robotTemplateAttachment) {
        // Views and selection state are rebuilt from scratch, so repeated renders, such as after
        // see more, do not duplicate views or selected items.
        this.container.removeAllViews();
        this.seeMoreView.setVisibility(robotTemplateAttachment.isShowAll() ? 8 : 0);
        this.selectedItems.clear();
        this.questionId = null;
        this.questionText = null;
        // Only the first six options are shown until "see more" is used
        int shownCount = 0;
        // Stops after six shown options unless show-all is set, and sub items do not count toward
        // the six. Example: a sub item followed by options a to g renders a to f and stops before
        // g.
        for (int i = 0; i < multiSelect.getUnions().size() && (shownCount < 6 || robotTemplateAttachment.isShowAll()); i++) {
            final MultiSelect.MultiSelectItem multiSelectItem = (MultiSelect.MultiSelectItem) multiSelect.getUnions().get(i);
            if (multiSelectItem.isSub()) {
                // Sub items render nothing and only supply the question keys used by
                // submitSelection.
                this.questionId = multiSelectItem.getTransParamKey();
                this.questionText = multiSelectItem.getSelectParamKey();
            } else {
                View view;
                if (multiSelectItem.isText()) {
                    LinearLayout textLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_text, this.container, false);
                    TextView textView = (TextView) textLayout.findViewById(R.id.ysf_tv_message_item_bot);
                    textView.setTypeface(Typeface.defaultFromStyle(1));
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        textView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getPalette().getTextColor()));
                    }
                    textView.setText(multiSelectItem.getLabel());
                    view = textLayout;
                } else if (multiSelectItem.isUrlLink() || multiSelectItem.isBlockLink() || multiSelectItem.isTelLink()) {
                    final TextView optionView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_simple, this.container, false);
                    view = optionView;
                    optionView.setText(multiSelectItem.getLabel());
                    // Indices are positions in getUnions, sub items included, not positions among
                    // the shown options.
                    if (robotTemplateAttachment.getSelectIndexList().contains(i)) {
                        this.selectedItems.add(multiSelectItem);
                        if (ThemeManager.getInstance().isThemeEnabled()) {
                            // With a theme enabled, a selected option's background is tinted with
                            // the highlight color at 0.1 alpha and its text uses the full
                            // highlight color; without a theme, selected options keep their
                            // inflated look.
                            view.getBackground().setColorFilter(ColorHelper.withAlpha(0.1f, Color.parseColor(ThemeManager.getInstance().getTheme().getHighlightColor())), PorterDuff.Mode.SRC_IN);
                            optionView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getHighlightColor()));
                        }
                    } else {
                        // Unselected options get the standard option background and grey text.
                        view.setBackgroundResource(R.drawable.ysf_bg_message_item_bot_lixiang);
                        optionView.setTextColor(this.context.getResources().getColor(R.color.ysf_color_99000000));
                    }
                    // OK is enabled when any index is stored as selected and the card is still
                    // clickable, and its color matches that state.
                    boolean canSubmit = robotTemplateAttachment.getSelectIndexList().size() > 0 && isRobotEnabled() && !robotTemplateAttachment.isClickDisabled();
                    this.okButton.setEnabled(canSubmit);
                    if (canSubmit) {
                        this.okButton.setTextColor(this.context.getResources().getColor(R.color.ysf_color_e5000000));
                    } else {
                        this.okButton.setTextColor(this.context.getResources().getColor(R.color.ysf_color_1a000000));
                    }
                    // Copied to a final local so that each listener keeps its own index.
                    final int index = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View v) {
                            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                            // Only block links toggle selection; URL and telephone options just
                            // make the tracking call.
                            if (multiSelectItem.isBlockLink()) {
                                if (!SimpleSelectViewHolder2.this.isRobotEnabled()) {
                                    ToastHelper.showToast(R.string.ysf_robot_msg_invalid);
                                    return;
                                }
                                List<Integer> selectIndexList = robotTemplateAttachment.getSelectIndexList();
                                if (selectIndexList.contains(index)) {
                                    // Boxing matters here: remove(Integer) deletes the index
                                    // value, while remove(int) would delete by position.
                                    selectIndexList.remove(Integer.valueOf(index));
                                    robotTemplateAttachment.setSelectIndexList(selectIndexList);
                                } else {
                                    selectIndexList.add(Integer.valueOf(index));
                                    robotTemplateAttachment.setSelectIndexList(selectIndexList);
                                }
                                // The changed index list is persisted on the message; this
                                // listener does not redraw the views itself.
                                NIMClient.getService(YsfService.class).updateIMMessageStatus(SimpleSelectViewHolder2.this.message, true);
                            }
                        }
                    });
                    // Options lock once the robot is disabled or the card is confirmed.
                    if (!isRobotEnabled() || robotTemplateAttachment.isClickDisabled()) {
                        optionView.setEnabled(false);
                    } else {
                        optionView.setEnabled(true);
                    }
                } else {
                    LinearLayout plainLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_text, this.container, false);
                    TextView plainTextView = (TextView) plainLayout.findViewById(R.id.ysf_tv_message_item_bot);
                    if (ThemeManager.getInstance().isThemeEnabled()) {
                        plainTextView.setTextColor(Color.parseColor(ThemeManager.getInstance().getTheme().getPalette().getTextColor()));
                    }
                    plainTextView.setText(multiSelectItem.getLabel());
                    view = plainLayout;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                // The margin rule uses the union index, so an option right after a leading sub
                // item still gets 10 dp; only the item at index 0 has none.
                if (i > 0) {
                    layoutParams.setMargins(0, ScreenUtils.dp2px(10.0f), 0, 0);
                }
                // Counted only for rendered options, never for sub items.
                shownCount++;
                this.container.addView(view);
            }
        }
    }
}
