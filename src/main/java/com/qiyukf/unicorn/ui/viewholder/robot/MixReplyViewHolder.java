/*
 * Shows a robot reply as a title label followed by a tappable list of suggested questions.
 * bindMessage rebuilds the list from the MixReplyAttachment items. Tapping an item while the robot
 * is enabled wraps the item's text, value, target and params in an OptionAttachment with a nested
 * RobotLinkAttachment. It then sends that as a custom message in this message's session, through
 * the adapter's message sender.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.ToastHelper;
import com.qiyukf.unicorn.robot.RobotLinkAttachment;
import com.qiyukf.unicorn.robot.mix.MixReplyAttachment;
import com.qiyukf.unicorn.robot.template.option.OptionAttachment;

public class MixReplyViewHolder extends BaseMessageViewHolder {
    private TextView label;
    private LinearLayout questionContainer;

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected int getContentResId() {
        return R.layout.ysf_message_item_mix_reply;
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected void inflateContentView() {
        this.label = (TextView) findViewById(R.id.ysf_tv_mix_reply_label);
        this.questionContainer = (LinearLayout) findViewById(R.id.ysf_ll_mix_reply_question_container);
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected final void bindMessage() {
        MixReplyAttachment mixReplyAttachment = (MixReplyAttachment) this.message.getAttachment();
        this.label.setText(mixReplyAttachment.getLabel());
        // Cleared before adding, so a reused holder does not keep the questions of an earlier
        // message.
        this.questionContainer.removeAllViews();
        for (final MixReplyAttachment.MixReplyItem mixReplyItem : mixReplyAttachment.getItems()) {
            TextView textView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_tv_mix_reply, this.questionContainer, false);
            textView.setText(mixReplyItem.getText());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    // While the robot is disabled, a tap only shows a toast and nothing is sent.
                    if (!MixReplyViewHolder.this.isRobotEnabled()) {
                        ToastHelper.showToast(R.string.ysf_robot_msg_invalid);
                        return;
                    }
                    OptionAttachment optionAttachment = new OptionAttachment();
                    optionAttachment.setText(mixReplyItem.getText());
                    optionAttachment.setValue(mixReplyItem.getValue());
                    RobotLinkAttachment robotLinkAttachment = new RobotLinkAttachment();
                    // A null target or null params become empty strings, so the link attachment
                    // never holds null for either field.
                    robotLinkAttachment.setTarget(mixReplyItem.getTarget() == null ? "" : mixReplyItem.getTarget());
                    robotLinkAttachment.setParams(mixReplyItem.getParams() != null ? mixReplyItem.getParams() : "");
                    robotLinkAttachment.setLabel(mixReplyItem.getText());
                    // The item's value is used twice: as the option value and as the link type.
                    robotLinkAttachment.setType(mixReplyItem.getValue());
                    optionAttachment.setLinkAttachment(robotLinkAttachment);
                    MixReplyViewHolder.this.getAdapter().getMessageSender().sendMessage(MessageBuilder.createCustomMessage(MixReplyViewHolder.this.message.getSessionId(), SessionTypeEnum.Ysf, optionAttachment));
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // dp2px(0) leaves no extra space between questions and overrides any top margin from
            // the inflated layout.
            layoutParams.topMargin = ScreenUtils.dp2px(0.0f);
            this.questionContainer.addView(textView, layoutParams);
        }
    }
}
