/*
 * Renders a robot message made of several parts as a vertical stack of child views in one
 * container. bindMessage walks the StaticUnion's item list in order. For each item it inflates an
 * image, a link button, a rich-text block or a plain-text block, wires its clicks, applies the
 * spacing rule and appends it. Link buttons send their clicks through the base class's
 * sendRobotTarget and sendRobotRequest, and jump links also go through RobotMessageHelper. A
 * button's enabled state depends on isRobotEnabled and on the robot attachment's click-disabled
 * flag. When the global fold setting is on, long text blocks can be clipped and given a "more"
 * entry.
 */
package com.qiyukf.unicorn.ui.viewholder.robot;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.qiyukf.uikit.ImageLoader;
import com.qiyukf.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.helper.RobotMessageHelper;
import com.qiyukf.unicorn.util.ImageSizeHelper;
import com.qiyukf.unicorn.util.RichTextHelper;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.TextMeasureHelper;
import com.qiyukf.unicorn.util.ToastHelper;
import com.qiyukf.unicorn.robot.RobotTemplateAttachment;
import com.qiyukf.unicorn.robot.template.StaticUnion;
import com.qiyukf.unicorn.ui.activity.UrlImagePreviewActivity;
import com.qiyukf.unicorn.widget.dialog.MessageMoreDialog;

import java.util.ArrayList;

public class MixMessageViewHolder extends BaseMessageViewHolder {
    /**
     * Holds one child view per union item and is emptied and refilled on every bind.
     */
    private LinearLayout container;

    /**
     * Folding long robot text is opt-in: with no UICustomization configured this returns false,
     * and text is never clipped.
     */
    private static boolean isRobotMessageFolded() {
        UICustomization uiCustomization = UnicornConfig.getInstance().uiCustomization;
        return uiCustomization != null && uiCustomization.isRobotMessageFold;
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected int getContentResId() {
        return R.layout.ysf_message_item_mix;
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected void inflateContentView() {
        this.container = (LinearLayout) findViewById(R.id.ysf_message_mix_container);
    }

    @Override // com.qiyukf.unicorn.ui.viewholder.robot.BaseMessageViewHolder
    protected final void bindMessage() {
        // The holder is rebound for different messages, so the children left from the previous
        // bind are dropped before the items are added again.
        this.container.removeAllViews();
        StaticUnion staticUnion = (StaticUnion) this.message.getAttachment();
        // Read once, outside the loop, because its click-disabled flag gates every jump-link
        // button of this message.
        final RobotTemplateAttachment robotAttachment = (RobotTemplateAttachment) staticUnion.getRobotAttachment();
        // Items are rendered in list order, and the index i also drives the spacing rule at the
        // end of the loop.
        for (int i = 0; i < staticUnion.getUnions().size(); i++) {
            final StaticUnion.StaticUnionItem staticUnionItem = (StaticUnion.StaticUnionItem) staticUnion.getUnions().get(i);
            View view;
            if (staticUnionItem.isImage()) {
                ImageView imageView = (ImageView) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_image, this.container, false);
                view = imageView;
                ImageLoader.load(staticUnionItem.getUrl(), imageView);
                // A tap opens the same URL in the image preview as a one-image list starting at
                // position 0.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        ArrayList<String> arrayList = new ArrayList<>(1);
                        arrayList.add(staticUnionItem.getUrl());
                        UrlImagePreviewActivity.start(MixMessageViewHolder.this.context, arrayList, 0);
                    }
                });
            } else if (staticUnionItem.isBlockLink() || staticUnionItem.isJumpLink() || staticUnionItem.isUrlLink() || staticUnionItem.isTelLink()) {
                // One layout carries three button styles; the template type picks the one that is
                // shown and gets the label, listener and enabled state.
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_button_replay, this.container, false);
                TextView styleOneButton = (TextView) frameLayout.findViewById(R.id.ysf_tv_item_bot_button_replay1);
                LinearLayout styleTwoLayout = (LinearLayout) frameLayout.findViewById(R.id.ysf_ll_bot_button_replay2);
                TextView styleTwoButton = (TextView) frameLayout.findViewById(R.id.ysf_tv_item_bot_button_replay);
                LinearLayout styleThreeLayout = (LinearLayout) frameLayout.findViewById(R.id.ysf_ll_bot_button_replay3);
                TextView styleThreeButton = (TextView) frameLayout.findViewById(R.id.ysf_tv_item_bot_button3);
                // Unknown template types bind to a detached view
                TextView button = new TextView(this.context);
                // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the three styles takes
                // space; an unmatched type leaves all three as inflated.
                if (TextUtils.equals("1", staticUnionItem.getTemplateType())) {
                    button = styleOneButton;
                    styleOneButton.setVisibility(0);
                    styleTwoLayout.setVisibility(8);
                    styleThreeLayout.setVisibility(8);
                } else if (TextUtils.equals("2", staticUnionItem.getTemplateType())) {
                    button = styleTwoButton;
                    styleOneButton.setVisibility(8);
                    styleTwoLayout.setVisibility(0);
                    styleThreeLayout.setVisibility(8);
                } else if (TextUtils.equals("3", staticUnionItem.getTemplateType())) {
                    button = styleThreeButton;
                    styleOneButton.setVisibility(8);
                    styleTwoLayout.setVisibility(8);
                    styleThreeLayout.setVisibility(0);
                    // Only style three recolors its text by robot state; the other styles rely on
                    // their enabled state alone.
                    if (isRobotEnabled()) {
                        styleThreeButton.setTextColor(Color.parseColor("#E5000000"));
                    } else {
                        styleThreeButton.setTextColor(Color.parseColor("#1A000000"));
                    }
                }
                button.setText(staticUnionItem.getLabel());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // A jump link sends its target, then stores the item's template value and
                        // params in RobotMessageHelper and refreshes this message.
                        if (staticUnionItem.isJumpLink()) {
                            MixMessageViewHolder.this.sendRobotTarget(staticUnionItem.getTarget());
                            RobotMessageHelper.setTemplateValue(staticUnionItem.getValueInXml());
                            RobotMessageHelper.setParams(staticUnionItem.getParams());
                            RobotMessageHelper.refreshMessage(MixMessageViewHolder.this.message);
                        } else if (staticUnionItem.isBlockLink()) {
                            // A block link needs an active robot; otherwise the
                            // ysf_robot_msg_invalid toast is shown and nothing is sent.
                            if (!MixMessageViewHolder.this.isRobotEnabled()) {
                                ToastHelper.showToast(R.string.ysf_robot_msg_invalid);
                                return;
                            } else {
                                MixMessageViewHolder.this.sendRobotRequest(staticUnionItem.getTarget(), staticUnionItem.getParams(), staticUnionItem.getLabel());
                                return;
                            }
                        } else {
                            // Only URL and telephone links reach this branch, and they just send
                            // the target.
                            MixMessageViewHolder.this.sendRobotTarget(staticUnionItem.getTarget());
                        }
                    }
                });
                // Jump links are also disabled once the robot attachment marks clicks disabled;
                // the other link kinds depend only on whether the robot is enabled.
                if (staticUnionItem.isJumpLink()) {
                    if (!isRobotEnabled() || robotAttachment.isClickDisabled()) {
                        button.setEnabled(false);
                    } else {
                        button.setEnabled(true);
                    }
                } else if (isRobotEnabled()) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
                // The FrameLayout wrapper is what gets added to the container, not the chosen
                // button.
                view = frameLayout;
            } else if (staticUnionItem.isRichText()) {
                LinearLayout richTextLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_text, this.container, false);
                TextView richTextView = (TextView) richTextLayout.findViewById(R.id.ysf_tv_message_item_bot);
                final LinearLayout moreLayout = (LinearLayout) richTextLayout.findViewById(R.id.ysf_tv_message_item_bot_more_linear);
                // The rich-image max width serves both as the wrap width for the rich text and as
                // the divisor for the line estimate below.
                int maxWidth = (int) richTextView.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
                // Tall content is clipped and can be opened in full via the "more" entry
                if (isRobotMessageFolded()) {
                    // A label that ImageSizeHelper treats as an image URL gets a height scaled to
                    // maxWidth; any other label counts as height 0.
                    int imageHeight = ImageSizeHelper.isImageUrl(staticUnionItem.getLabel()) ? ImageSizeHelper.getImageHeight(staticUnionItem.getLabel(), maxWidth) : 0;
                    String plainText = Html.fromHtml(staticUnionItem.getLabel()).toString();
                    // The estimated line count is the wider of two measurements of the
                    // tag-stripped text, divided by maxWidth with integer division. Example: a
                    // measured width of 5000 with maxWidth 300 gives 16, which is more than 15, so
                    // the text folds.
                    int lineCount = Math.max((int) TextMeasureHelper.measureText(plainText, ScreenUtils.dp2px(16.0f)), (int) TextMeasureHelper.measureText(this.context, plainText)) / maxWidth;
                    String.valueOf(lineCount);
                    // Either a tall image or more than 15 estimated lines triggers folding. The
                    // view is capped at 900 px, and the more entry opens the full label in
                    // MessageMoreDialog for this session.
                    if (imageHeight > 1200 || lineCount > 15) {
                        richTextView.setMaxHeight(900);
                        moreLayout.setVisibility(0);
                        moreLayout.setOnClickListener(new View.OnClickListener() {
                            @Override // android.view.View.OnClickListener
                            public final void onClick(View v) {
                                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                                MessageMoreDialog.startDialog(MixMessageViewHolder.this.context, staticUnionItem.getLabel(), MixMessageViewHolder.this.message.getSessionId());
                            }
                        });
                    }
                }
                Context context = richTextView.getContext();
                UICustomization uiCustomization = UnicornConfig.getInstance().uiCustomization;
                int hyperLinkColorLeft;
                // A configured hyperLinkColorLeft of 0 counts as unset, so the default blue link
                // color is used; otherwise the assignment inside the condition keeps the
                // configured value.
                if (uiCustomization == null || (hyperLinkColorLeft = uiCustomization.hyperLinkColorLeft) == 0) {
                    hyperLinkColorLeft = context.getResources().getColor(R.color.ysf_text_link_color_blue);
                }
                richTextView.setLinkTextColor(hyperLinkColorLeft);
                RichTextHelper.setRichText(richTextView, staticUnionItem.getLabel(), maxWidth, this.message.getSessionId());
                richTextView.setOnTouchListener(ClickMovementMethod.newInstance());
                view = richTextLayout;
            } else {
                // Items of any other kind are shown as plain text. They use the same layout and
                // fold rule as rich text, but the label is set as-is, with no HTML rendering or
                // link color.
                LinearLayout textLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.ysf_message_item_bot_text, this.container, false);
                TextView textView = (TextView) textLayout.findViewById(R.id.ysf_tv_message_item_bot);
                final LinearLayout moreLayout = (LinearLayout) textLayout.findViewById(R.id.ysf_tv_message_item_bot_more_linear);
                if (isRobotMessageFolded()) {
                    // Here maxWidth is needed only for the fold estimate, so it is read inside the
                    // fold check.
                    int maxWidth = (int) textView.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
                    int imageHeight = ImageSizeHelper.isImageUrl(staticUnionItem.getLabel()) ? ImageSizeHelper.getImageHeight(staticUnionItem.getLabel(), maxWidth) : 0;
                    String plainText = Html.fromHtml(staticUnionItem.getLabel()).toString();
                    int lineCount = Math.max((int) TextMeasureHelper.measureText(plainText, ScreenUtils.dp2px(16.0f)), (int) TextMeasureHelper.measureText(this.context, plainText)) / maxWidth;
                    if (imageHeight > 1200 || lineCount > 15) {
                        textView.setMaxHeight(900);
                        moreLayout.setVisibility(0);
                        moreLayout.setOnClickListener(new View.OnClickListener() {
                            @Override // android.view.View.OnClickListener
                            public final void onClick(View v) {
                                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                                MessageMoreDialog.startDialog(MixMessageViewHolder.this.context, staticUnionItem.getLabel(), MixMessageViewHolder.this.message.getSessionId());
                            }
                        });
                    }
                }
                textView.setText(staticUnionItem.getLabel());
                view = textLayout;
            }
            // Inflating with the container as parent and attachToRoot false gives each view
            // LinearLayout.LayoutParams, which this cast relies on.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Index 0 never gets a top margin. Later items get 10 dp, except that template type 2
            // items get it only at index 1. Example: text, type 2, type 2 gives margins of 0, 10
            // dp and 0.
            if (i <= 0 || TextUtils.equals("2", staticUnionItem.getTemplateType())) {
                if (i == 1 && TextUtils.equals("2", staticUnionItem.getTemplateType())) {
                    layoutParams.setMargins(0, ScreenUtils.dp2px(10.0f), 0, 0);
                }
            } else {
                layoutParams.setMargins(0, ScreenUtils.dp2px(10.0f), 0, 0);
            }
            // addView without params keeps the inflated layout params, including any margin set
            // just above.
            this.container.addView(view);
        }
    }
}
