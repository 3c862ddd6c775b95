/*
 * Shows a bot reply as a label followed by one tappable row per question from the message's
 * MixReplyAttachment. Tapping a row sends that question back to the same session: its label, type,
 * target and params are copied into a CustomRequestAttachment, which is wrapped in a
 * MixReplyRequestTemplate and sent through the adapter's message service. getContentResId names
 * the layout. inflateContentView looks up the label and container views. bindContent fills them
 * from the current message, so it needs inflateContentView to have run first, or the view fields
 * are still null.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.CustomRequestAttachment;
import com.qiyukf.DensityUtil;
import com.qiyukf.MixReplyAttachment;
import com.qiyukf.ToastUtil;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attach.bot.request.MixReplyRequestTemplate;

public class TemplateHolderMixReply extends TemplateHolderBase {

    private TextView ysfTvMixReplyLabel;

    private LinearLayout ysfLlMixReplyQuestionContainer;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_mix_reply;
    }

    @Override
    protected void inflateContentView() {
        ysfTvMixReplyLabel = findViewById(R.id.ysf_tv_mix_reply_label);
        ysfLlMixReplyQuestionContainer = findViewById(R.id.ysf_ll_mix_reply_question_container);
    }

    @Override
    protected void bindContent() {
        // The cast expects a MixReplyAttachment; any other attachment type throws
        // ClassCastException here.
        final MixReplyAttachment attachment = (MixReplyAttachment) message.getAttachment();

        ysfTvMixReplyLabel.setText(attachment.getLabel());

        // Without this, each bind would add its rows after the rows of any earlier bind of this
        // holder.
        ysfLlMixReplyQuestionContainer.removeAllViews();

        for (MixReplyAttachment.Question question : attachment.getQuestions()) {
            // Each anonymous listener captures its own question, so every row sends the question
            // it displays.
            final MixReplyAttachment.Question finalQuestion = question;
            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.ysf_message_tv_mix_reply, ysfLlMixReplyQuestionContainer, false);
            textView.setText(question.getLabel());

            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // When template buttons are not clickable, the tap only shows a toast and
                    // nothing is sent.
                    if (!isTmpBtnIsClick()) {
                        ToastUtil.showToast(R.string.ysf_robot_msg_invalid);
                        return;
                    }
                    MixReplyRequestTemplate requestTemplate = new MixReplyRequestTemplate();
                    requestTemplate.setLabel(finalQuestion.getLabel());
                    requestTemplate.setType(finalQuestion.getType());

                    CustomRequestAttachment requestAttachment = new CustomRequestAttachment();
                    // A null target or params is sent as an empty string, so the request
                    // attachment never carries null for either.
                    requestAttachment.setTarget(finalQuestion.getTarget() == null ? "" : finalQuestion.getTarget());
                    requestAttachment.setParams(finalQuestion.getParams() == null ? "" : finalQuestion.getParams());
                    requestAttachment.setLabel(finalQuestion.getLabel());
                    requestAttachment.setType(finalQuestion.getType());
                    // The template string is read from the request template after its label and
                    // type are set, and only then is the attachment placed back on it.
                    requestAttachment.setTemplate(requestTemplate.getTemplate());

                    requestTemplate.setAttachment(requestAttachment);
                    IMMessage msg = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.Ysf,
                            requestTemplate);
                    getAdapter().getMessageService().sendMessage(msg);
                }
            });

            // The cast holds because the row was inflated with the LinearLayout container as
            // parent (not attached), which gives it LinearLayout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Rows sit directly under each other with a zero top margin.
            layoutParams.topMargin = DensityUtil.dp2px(0.0f);

            ysfLlMixReplyQuestionContainer.addView(textView, layoutParams);
        }
    }
}
