/*
 * Renders a bot "mix" message by turning each item of the MixTemplate attachment into its own
 * child view, stacked in one vertical container. bindContent empties the container, then for each
 * item inflates an image, a button-style row, a rich-text block or a plain-text block, wires its
 * clicks, and sets a 10dp top gap based on position and template type. Click handling and enabled
 * state depend on isTmpBtnIsClick from the base class and, for mark items, on the
 * MixAttachmentState held by the template. Long text is folded behind a "more" link when the
 * global UI customization turns folding on.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.MixAttachmentState;
import com.qiyukf.DensityUtil;
import com.qiyukf.TextMeasureUtils;
import com.qiyukf.TextLengthUtils;
import com.qiyukf.RichTextHelper;
import com.qiyukf.ImageLoader;
import com.qiyukf.BotEventReporter;
import com.qiyukf.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.protocol.attach.bot.notification.MixTemplate;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;
import com.qiyukf.unicorn.widget.dialog.MessageMoreDialog;
import com.qiyukf.ToastUtil;

import java.util.ArrayList;

public class TemplateHolderMix extends TemplateHolderBase {

    private LinearLayout mixContainer;

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_mix;
    }

    @Override
    protected void inflateContentView() {
        mixContainer = (LinearLayout) findViewById(R.id.ysf_message_mix_container);
    }

    /**
     * Uses the customization's left hyperlink color unless it is unset (0); otherwise it falls
     * back to the built-in blue color resource.
     */
    private int getLinkColor(Context context) {
        UICustomization uiCustomization = UnicornManager.getInstance().uiCustomization;
        if (uiCustomization != null && uiCustomization.hyperLinkColorLeft != 0) {
            return uiCustomization.hyperLinkColorLeft;
        }
        return context.getResources().getColor(R.color.ysf_text_link_color_blue);
    }

    /**
     * Folding stays off when no UICustomization is set.
     */
    private boolean isRobotMessageFold() {
        UICustomization uiCustomization = UnicornManager.getInstance().uiCustomization;
        return uiCustomization != null && uiCustomization.isRobotMessageFold;
    }

    @Override
    protected void bindContent() {
        // Holders are reused, so the children left from a previous message must be removed before
        // the rebuild.
        mixContainer.removeAllViews();
        final MixTemplate template = (MixTemplate) message.getAttachment();
        // The inner attachment is cast to MixAttachmentState; its finished flag disables mark
        // items further down.
        final MixAttachmentState mixState = (MixAttachmentState) template.getAttachment();
        for (int i = 0; i < template.getMixItemList().size(); i++) {
            final MixTemplate.MixItem mixItem = template.getMixItemList().get(i);
            View itemView = null;
            if (mixItem.isImage()) {
                itemView = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_image, mixContainer, false);
                ImageView imageView = (ImageView) itemView;
                ImageLoader.load(mixItem.getImage(), imageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview gets a one-element list and starts at index 0, so it shows
                        // only this image.
                        ArrayList<String> urlList = new ArrayList<>(1);
                        urlList.add(mixItem.getImage());
                        UrlImagePreviewActivity.start(context, urlList, 0);
                    }
                });
            } else if (mixItem.isButton() || mixItem.isMark() || mixItem.isLink() || mixItem.isTel()) {
                // The button layout holds three alternative variants. templateType "1", "2" or "3"
                // picks the one that is visible and the TextView that receives the label and the
                // click.
                itemView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_button_replay, mixContainer, false);
                TextView textView = null;

                TextView tvReplay = (TextView) itemView.findViewById(R.id.ysf_tv_item_bot_button_replay1);
                LinearLayout llReplay2 = (LinearLayout) itemView.findViewById(R.id.ysf_ll_bot_button_replay2);
                TextView tvReplay2 = (TextView) itemView.findViewById(R.id.ysf_tv_item_bot_button_replay);
                LinearLayout llReplay3 = (LinearLayout) itemView.findViewById(R.id.ysf_ll_bot_button_replay3);
                TextView tvReplay3 = (TextView) itemView.findViewById(R.id.ysf_tv_item_bot_button3);

                textView = new TextView(context);

                if (TextUtils.equals("1", mixItem.getTemplateType())) {
                    tvReplay.setVisibility(View.VISIBLE);
                    llReplay2.setVisibility(View.GONE);
                    llReplay3.setVisibility(View.GONE);
                    textView = tvReplay;
                } else if (TextUtils.equals("2", mixItem.getTemplateType())) {
                    tvReplay.setVisibility(View.GONE);
                    llReplay2.setVisibility(View.VISIBLE);
                    llReplay3.setVisibility(View.GONE);
                    textView = tvReplay2;
                } else if (TextUtils.equals("3", mixItem.getTemplateType())) {
                    tvReplay.setVisibility(View.GONE);
                    llReplay2.setVisibility(View.GONE);
                    llReplay3.setVisibility(View.VISIBLE);
                    textView = tvReplay3;
                    // Type 3 also signals whether it can be clicked through its text color, using
                    // one color when clickable and another when not.
                    if (isTmpBtnIsClick()) {
                        tvReplay3.setTextColor(Color.parseColor("#E5000000"));
                    } else {
                        tvReplay3.setTextColor(Color.parseColor("#1A000000"));
                    }
                }
                textView.setText(mixItem.getLabel());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mark items open their target and report the value, the params and the
                        // message. They are not checked at click time; instead they are disabled
                        // below.
                        if (mixItem.isMark()) {
                            onClickUrl(mixItem.getTarget());
                            BotEventReporter.reportValue(mixItem.getValueInXmlAndNode());
                            BotEventReporter.report(mixItem.getParams());
                            BotEventReporter.report(message);
                        } else if (mixItem.isButton()) {
                            // Buttons check clickability again at click time, then send the label
                            // as the visible text together with the target and params.
                            if (!isTmpBtnIsClick()) {
                                ToastUtil.show(R.string.ysf_robot_msg_invalid);
                                return;
                            }
                            sendCustomTextMessage(mixItem.getTarget(), mixItem.getParams(), mixItem.getLabel());
                        } else {
                            // Link and telephone items both go through onClickUrl with their
                            // target.
                            onClickUrl(mixItem.getTarget());
                        }
                    }
                });
                if (mixItem.isMark()) {
                    // A mark stays enabled only while templates are clickable and the mix state is
                    // not finished; other kinds follow isTmpBtnIsClick alone.
                    textView.setEnabled(isTmpBtnIsClick() && !mixState.isFinished());
                } else {
                    if (isTmpBtnIsClick()) {
                        textView.setEnabled(true);
                    } else {
                        textView.setEnabled(false);
                    }
                }
            } else if (mixItem.isRichText()) {
                itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, mixContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_tv_message_item_bot);

                View llTvMore = (LinearLayout) itemView.findViewById(R.id.ysf_tv_message_item_bot_more_linear);

                // The maximum rich-image width in pixels also serves as the line width for the
                // fold measurement.
                int richImageWidth = (int) textView.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);

                if (isRobotMessageFold()) {

                    int lineCount = 0;
                    if (TextLengthUtils.isNotEmpty(mixItem.getLabel())) {
                        lineCount = TextLengthUtils.getLineCount(mixItem.getLabel(), richImageWidth);
                    }

                    // Markup is stripped before measuring, so tags do not count toward the width.
                    String contentString = Html.fromHtml(mixItem.getLabel()).toString();

                    int contentLineWidth = (int) TextMeasureUtils.measureTextWidth(contentString, DensityUtil.dp2px(16.0F));
                    // Takes the larger of two width measurements at size 16, so the check leans
                    // toward folding.
                    contentLineWidth = Math.max(contentLineWidth, (int) TextMeasureUtils.measureTextWidth(context, contentString, 16.0F));

                    // This is an approximate count of wrapped lines. For example, a string 10000
                    // px wide with a 600 px line gives 16, which is more than 15 and folds the
                    // text.
                    int multiLine = contentLineWidth / richImageWidth;

                    Log.e("line bindContent: ", multiLine + "");

                    if (lineCount > 1200 || multiLine > 15) {
                        // Folding caps the view at 900 px and shows the "more" link, which opens
                        // the full label in a dialog tied to this session.
                        textView.setMaxHeight(900);
                        llTvMore.setVisibility(View.VISIBLE);

                        llTvMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageMoreDialog.startDialog(context, mixItem.getLabel(), message.getSessionId());
                            }
                        });
                    }

                }

                textView.setLinkTextColor(getLinkColor(textView.getContext()));

                // The label is parsed as rich text, with embedded images limited to
                // richImageWidth; the link color was set just before.
                RichTextHelper.setRichText(textView, mixItem.getLabel(), richImageWidth, message.getSessionId());

                // Touches are routed through a ClickMovementMethod instance so that taps inside
                // the rich text reach its clickable parts.
                textView.setOnTouchListener(ClickMovementMethod.newInstance());

            } else {
                // Every other item kind is treated as plain text. It uses the same fold check as
                // rich text, but the label is set as it is, with no rich-text parsing or link
                // handling.
                itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ysf_message_item_bot_text, mixContainer, false);
                TextView textView = itemView.findViewById(R.id.ysf_tv_message_item_bot);
                View llTvMore = (LinearLayout) itemView.findViewById(R.id.ysf_tv_message_item_bot_more_linear);

                if (isRobotMessageFold()) {

                    int richImageWidth = (int) textView.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);

                    int lineCount = 0;
                    if (TextLengthUtils.isNotEmpty(mixItem.getLabel())) {
                        lineCount = TextLengthUtils.getLineCount(mixItem.getLabel(), richImageWidth);
                    }

                    String contentString = Html.fromHtml(mixItem.getLabel()).toString();
                    int contentLineWidth = (int) TextMeasureUtils.measureTextWidth(contentString, DensityUtil.dp2px(16.0F));
                    contentLineWidth = Math.max(contentLineWidth, (int) TextMeasureUtils.measureTextWidth(context, contentString, 16.0F));

                    int multiLine = contentLineWidth / richImageWidth;

                    if (lineCount > 1200 || multiLine > 15) {
                        textView.setMaxHeight(900);
                        llTvMore.setVisibility(View.VISIBLE);

                        llTvMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageMoreDialog.startDialog(context, mixItem.getLabel(), message.getSessionId());
                            }
                        });
                    }
                }

                textView.setText(mixItem.getLabel());
            }

            // The view was inflated with mixContainer as its parent, so it carries LinearLayout
            // params, which this cast relies on.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            // Every item after the first gets a 10dp top gap, except type "2" rows, which get it
            // only at index 1. Example: text, type 2, type 2 gives a gap only at index 1, and
            // text, type 1, type 2 does the same.
            if (i > 0 && !TextUtils.equals("2", mixItem.getTemplateType())) {
                params.setMargins(0, DensityUtil.dp2px(10f), 0, 0);
            } else if (i == 1 && TextUtils.equals("2", mixItem.getTemplateType())) {
                params.setMargins(0, DensityUtil.dp2px(10f), 0, 0);
            }

            // Views are added in list order, so the screen order follows getMixItemList.
            mixContainer.addView(itemView);
        }
    }
}
