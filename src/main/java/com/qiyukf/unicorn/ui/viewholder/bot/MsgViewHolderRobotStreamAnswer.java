/*
 * Renders a robot answer that arrives as a stream, and lets the user rate it as useful or useless,
 * optionally with a reason. On each bind, a loading indicator shows until the first question item
 * has non-blank content; after that the content is drawn as rich or plain text. The rating
 * controls appear only when the answer's evaluation value is positive and the attachment belongs
 * to the current or last session of this chat. Ratings and reasons go out through
 * BotEventReporter, and the request callbacks write results back into the attachment and persist
 * it through YsfService. The tag adapter, tag click listener and submit handler share currTagList
 * and the attachment's evaluation tag. This keeps a selected tag consistent across rebinds.
 */
package com.qiyukf.unicorn.ui.viewholder.bot;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.MainHandler;
import com.qiyukf.DensityUtil;
import com.qiyukf.RichTextFormatter;
import com.qiyukf.ThemeHelper;
import com.qiyukf.ThemeManager;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.DividerStyler;
import com.qiyukf.ClickableItem;
import com.qiyukf.RichTextHelper;
import com.qiyukf.BotEventReporter;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.uikit.session.helper.SpanUtil;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.protocol.attach.notification.RobotStreamAnswerAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateContentAttachment;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.qiyukf.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * View holder for one streamed robot answer row. inflateContentView must run before
 * bindContentView, because bindContentView uses every view field that inflateContentView assigns.
 */
public class MsgViewHolderRobotStreamAnswer extends MsgViewHolderBase {

    /**
     * Reason panel holding the text box, tag list, submit button and divider. It is inflated
     * separately and appended to the root, so bindContentView and the click handlers can show or
     * hide it as one unit.
     */
    private View evaluateLayout;

    /**
     * Backing list of tagAdapter, refilled by showEvaluationContent from the attachment's tags.
     * The submit handler maps the selected tag index back to its string through this list, so
     * indexes must match the adapter's current contents.
     */
    private final List<String> currTagList = new ArrayList<>();

    private TextView ysfRobotStreamAnswerText;

    private EditText tvEvaluationContent;
    private TextWatcher evaluationContentWatcher;
    private TextView ysfRobotEvaluationSubmit;
    private TagFlowLayout ysfRobotEvaluationTagLayout;
    private LinearLayout ysfRobotEvaluationTagLl;
    private View evaluateUseful;
    private View evaluateUseless;
    private View ysfDivider;
    private View ysfRobotStreamProgressLayout;

    /**
     * Evaluation codes compared against the attachment's evaluation. Submitting a reason stores 0
     * instead, and since bindContentView requires a value above 0, the next bind hides all rating
     * controls for that answer.
     */
    private static final int EVALUATE_USEFUL = 2;
    private static final int EVALUATE_USELESS = 3;
    private View ysfRobotStreamRoot;
    private View robotStreamBg;
    private ClickMovementMethod mClickMovementMethod;


    /**
     * Reads the selected state that tagAdapter's onSelected/unSelected place on the tag's child
     * views, stores the chosen position in the attachment, and enables submit when a tag is chosen
     * or reason text exists.
     */
    private final TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            TextView textView = view.findViewById(R.id.ysf_robot_tag_text);
            ((RobotStreamAnswerAttachment) message.getAttachment()).getQuestionAnswer().setEvaluationTag(textView.isSelected() ? position : -1);
            setSubmitTextColor(textView.isSelected() || !tvEvaluationContent.getText().toString().isEmpty());
            return true;
        }
    };

    /**
     * Tag views share currTagList. Selection is mirrored onto every direct child of a tag view so
     * that the text child carries the selected state read by the click listener.
     */
    private final TagAdapter<String> tagAdapter = new TagAdapter<String>(currTagList) {
        @Override
        public void onSelected(int position, View view) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, n = viewGroup.getChildCount(); i < n; i++) {
                    viewGroup.getChildAt(i).setSelected(true);
                }
            }
        }

        @Override
        public boolean unSelected(int position, int property, View view) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, n = viewGroup.getChildCount(); i < n; i++) {
                    viewGroup.getChildAt(i).setSelected(false);
                }
            }
            return true;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // The parent is passed only for layout params, without attaching; the flow layout adds
            // the returned view itself.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_robot_evaluation_tag_item, parent, false);
            TextView textView = rootView.findViewById(R.id.ysf_robot_tag_text);
            textView.setText(s);
            return rootView;
        }

        @Override
        public boolean setSelected(int position, String s) {
            // Preselects the tag whose position equals the attachment's stored evaluation tag, so
            // a recycled row shows the user's earlier choice.
            return position == ((RobotStreamAnswerAttachment) message.getAttachment()).getQuestionAnswer().getEvaluationTag();
        }
    };

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_robot_stream_answer;
    }

    /**
     * Looks up the answer and loading views, trims the loaders' margins, then inflates the reason
     * panel against the root so it gets proper layout params before it is added explicitly. The
     * tag layout and link handling are wired here once per holder, not per bind.
     */
    @Override
    protected void inflateContentView() {

        ysfRobotStreamRoot = findView(R.id.ysf_robot_stream_root);
        robotStreamBg = findView(R.id.ysf_robot_stream_bg);

        ysfRobotStreamAnswerText = (TextView) findViewById(R.id.ysf_robot_stream_answer_text);
        ysfRobotStreamProgressLayout = findViewById(R.id.ysf_robot_stream_progress_layout);
        adjustLoadingMargins(ysfRobotStreamProgressLayout);

        evaluateLayout = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_robot_evaluation, ((ViewGroup) ysfRobotStreamRoot), false);
        tvEvaluationContent = evaluateLayout.findViewById(R.id.ysf_robot_evaluation_content);
        ysfRobotEvaluationTagLayout = evaluateLayout.findViewById(R.id.ysf_robot_evaluation_tag_layout);
        ysfRobotEvaluationTagLl = evaluateLayout.findViewById(R.id.ysf_robot_evaluation_tag_ll);
        ysfRobotEvaluationSubmit = evaluateLayout.findViewById(R.id.ysf_robot_evaluation_submit);
        ysfDivider = evaluateLayout.findViewById(R.id.ysf_message_include_divider);

        ((ViewGroup) ysfRobotStreamRoot).addView(evaluateLayout);
        evaluateUseful = findViewById(R.id.ysf_robot_evaluate_useful);
        evaluateUseless = findViewById(R.id.ysf_robot_evaluate_useless);

        ysfRobotEvaluationTagLayout.setOnTagClickListener(tagClickListener);
        // With at most one selection, the submit handler can take just the first entry of the
        // selected list as the chosen tag.
        ysfRobotEvaluationTagLayout.setMaxSelectCount(1);
        ysfRobotEvaluationTagLayout.setAdapter(tagAdapter);
        ysfRobotStreamAnswerText.setLinkTextColor(getLinkColor(ysfRobotStreamAnswerText.getContext()));
        // Link spans in the answer text are clicked through this touch listener. The link color is
        // resolved just above.
        mClickMovementMethod = ClickMovementMethod.newInstance();
        ysfRobotStreamAnswerText.setOnTouchListener(mClickMovementMethod);


        // Divider and answer text colors follow the theme only when theming is on. Otherwise the
        // layout's own styling stays.
        if (ThemeManager.getInstance().isThemeEnabled()) {
            DividerStyler.applyStyle(ysfDivider);
            ThemeHelper.applyTextColor(ysfRobotStreamAnswerText);
        }
    }

    /**
     * Zeroes the horizontal margins of both loader variants (spinner and three dots) and gives the
     * loading container a 2dp top margin.
     */
    private void adjustLoadingMargins(View loadingLayout) {
        View loadingImgSpinnerView = findViewById(R.id.ysf_loading_spinner_arc_loader);
        clearHorizontalMargins(loadingImgSpinnerView);
        View loadingImgThreeDotView = findViewById(R.id.ysf_loading_three_dot_loader);
        clearHorizontalMargins(loadingImgThreeDotView);
        lowerLoadingView(loadingLayout);
    }

    /**
     * A null view, or params that carry no margins, are left untouched. setLayoutParams is called
     * again so the changed margins take effect.
     */
    private void clearHorizontalMargins(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * Sets only the top margin, converting 2dp to pixels for the current screen density. Views
     * without margin params are skipped.
     */
    private void lowerLoadingView(View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.topMargin = DensityUtil.dpToPx(2.0F);
                view.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * Runs on every bind of this holder. questionList must hold at least one item, because its
     * first item's content is the streamed text.
     */
    @Override
    protected void bindContentView() {
        updateLoadingTextColor();
        RobotStreamAnswerAttachment attachment = (RobotStreamAnswerAttachment) message.getAttachment();
        List<ClickableItem> questionList = attachment.getQuestionAnswer().getQuestionList();
        String streamText = questionList.get(0).content;
        // Whitespace-only text, such as "  ", trims to empty and counts as not started. The
        // loading indicator keeps showing until real text arrives.
        if (!TextUtils.isEmpty(streamText) && !TextUtils.isEmpty(streamText.trim())) {
            ysfRobotStreamProgressLayout.setVisibility(View.GONE);
            ysfRobotStreamAnswerText.setVisibility(View.VISIBLE);
            setText(ysfRobotStreamAnswerText, streamText, attachment.getQuestionAnswer().isAnswerRichText(), attachment.getAnswerGenerationStatus());

            // Rating controls need both a positive evaluation value and an attachment from the
            // current or last session. Otherwise everything is hidden in the else branch.
            if (attachment.getQuestionAnswer().getEvaluation() > 0 && isInSession(attachment)) {

                // The reason panel is shown only for a useless rating on an answer that allows a
                // reason.
                boolean change = shouldShowEvaluationContent(attachment, attachment.getQuestionAnswer().getEvaluation());
                evaluateLayout.setVisibility(change ? View.VISIBLE : View.GONE);
                evaluateUseful.setVisibility(View.VISIBLE);
                evaluateUseless.setVisibility(View.VISIBLE);
                evaluateUseful.setSelected(attachment.getQuestionAnswer().getEvaluation() == EVALUATE_USEFUL);
                evaluateUseless.setSelected(attachment.getQuestionAnswer().getEvaluation() == EVALUATE_USELESS);
                // Once a rating exists, only the chosen button stays visible. With useful (2) the
                // useless button hides, and with useless (3) the useful button hides.
                if (attachment.getQuestionAnswer().getEvaluation() == EVALUATE_USEFUL) {
                    evaluateUseless.setVisibility(View.GONE);
                }

                if (attachment.getQuestionAnswer().getEvaluation() == EVALUATE_USELESS) {
                    evaluateUseful.setVisibility(View.GONE);

                }

                // Submit's enabled state is recomputed here only when theming is on. Otherwise it
                // keeps whatever state the listeners set before.
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    boolean enable = !tvEvaluationContent.getText().toString().isEmpty() || ysfRobotEvaluationTagLayout.getSelectedList().size() > 0;
                    setSubmitTextColor(enable);
                }
                // Posted to the main handler so the tag list and text box are filled after the
                // current bind pass has finished.
                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showEvaluationContent(attachment.getQuestionAnswer().getEvaluation());
                    }
                });

                // Listeners are set again on every bind and capture this bind's attachment, so a
                // recycled holder acts on the message it now shows.
                evaluateUseful.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already selected button does nothing. Outside the session,
                        // only a toast is shown and nothing is sent.
                        if (!evaluateUseful.isSelected()) {
                            if (isInSession(attachment)) {
                                onEvaluateBtnClick(EVALUATE_USEFUL);
                                evaluateUseless.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                            }
                        }
                    }
                });

                evaluateUseless.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons are hidden first. setEvaluateUselessLayout then shows the
                        // useless button again after a delay, lifted above the reason panel.
                        if (!evaluateUseless.isSelected()) {
                            if (isInSession(attachment)) {
                                evaluateUseful.setVisibility(View.GONE);
                                evaluateUseless.setVisibility(View.GONE);
                                onEvaluateBtnClick(EVALUATE_USELESS);
                                setEvaluateUselessLayout();
                            } else {
                                ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                            }
                        }
                    }
                });

                // Sends the typed reason and, if one is selected, the chosen tag string for this
                // answer's client message id.
                ysfRobotEvaluationSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isInSession(attachment)) {
                            RobotEvaluateContentAttachment evaluateContentAttachment = new RobotEvaluateContentAttachment();
                            evaluateContentAttachment.setMsgIdClient(attachment.getMsgIdClient());
                            evaluateContentAttachment.setEvaluationContent(tvEvaluationContent.getText().toString());
                            if (ysfRobotEvaluationTagLayout.getSelectedList().iterator().hasNext()) {
                                // getSelectedList holds tag indexes. The single index, because of
                                // the max-one setting, is turned into its text through
                                // currTagList.
                                evaluateContentAttachment.setEvaluationTag(currTagList.get(ysfRobotEvaluationTagLayout.getSelectedList().iterator().next()));
                            }
                            BotEventReporter.send(evaluateContentAttachment, message.getSessionId()).setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int code, Void result, Throwable throwable) {
                                    // Code 200 is success. Evaluation is set to 0 so a rebind
                                    // hides the rating controls, and the reason text is kept in
                                    // the attachment before the message is persisted.
                                    if (code == 200) {
                                        ToastUtil.showToast(context != null ? context.getString(R.string.ysf_thanks_feedback) : "thanks");
                                        attachment.getQuestionAnswer().setEvaluation(0);
                                        attachment.getQuestionAnswer().setEvaluationContent(tvEvaluationContent.getText().toString());
                                        NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
                                    } else {
                                        ToastUtil.showToast(R.string.ysf_network_error);
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast(R.string.ysf_robot_evaluate_disable);
                        }
                    }
                });


                // Mirrors every edit into the attachment's evaluation content, so
                // showEvaluationContent can restore the text when the row is bound again.
                if (evaluationContentWatcher != null) {
                    tvEvaluationContent.removeTextChangedListener(evaluationContentWatcher);
                }
                evaluationContentWatcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String text = s.toString();
                        attachment.getQuestionAnswer().setEvaluationContent(text);
                        // Submit is allowed when there is reason text or a selected tag. Clearing
                        // the text while a tag is selected keeps it enabled.
                        boolean enable = !text.isEmpty() || ysfRobotEvaluationTagLayout.getSelectedList().size() > 0;
                        setSubmitTextColor(enable);
                    }
                };
                tvEvaluationContent.addTextChangedListener(evaluationContentWatcher);

                // A stored useless rating needs the same lifted button layout as a fresh click, so
                // rebinds look the same.
                if (attachment.getQuestionAnswer().getEvaluation() == EVALUATE_USELESS) {
                    setEvaluateUselessLayout();
                }

            } else {
                // The answer is shown but cannot be rated, because the evaluation is not positive
                // or the session differs.
                evaluateLayout.setVisibility(View.GONE);
                evaluateUseful.setVisibility(View.GONE);
                evaluateUseless.setVisibility(View.GONE);
            }

        } else {
            // No usable text yet, so only the loading indicator is visible and every rating
            // control stays hidden.
            ysfRobotStreamProgressLayout.setVisibility(View.VISIBLE);
            ysfRobotStreamAnswerText.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
            evaluateUseful.setVisibility(View.GONE);
            evaluateUseless.setVisibility(View.GONE);
        }
    }

    /**
     * A nonzero hyperLinkColorLeft from the UI customization wins. Otherwise the default blue link
     * color resource is used.
     */
    private int getLinkColor(Context context) {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.hyperLinkColorLeft != 0) {
            return customization.hyperLinkColorLeft;
        }
        return context.getResources().getColor(R.color.ysf_text_link_color_blue);
    }

    /**
     * Only a positive textMsgSize overrides. Otherwise the text view keeps its current size.
     */
    private void setTextSize(TextView textView) {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.textMsgSize > 0) {
            textView.setTextSize(customization.textMsgSize);
        }
    }

    /**
     * True only for a useless rating (3) on an answer whose question answer allows a reason. A
     * useful rating (2) never shows the panel.
     */
    private boolean shouldShowEvaluationContent(RobotStreamAnswerAttachment attachment, int evaluation) {
        return evaluation == EVALUATE_USELESS && attachment.getQuestionAnswer().canInputEvaluateReason();
    }

    /**
     * Rebuilds the tag list from the attachment each time. A null tag array leaves the list empty.
     * notifyDataChanged redraws the tags and reapplies tagAdapter's preselection.
     */
    private void showEvaluationContent(int evaluation) {
        RobotStreamAnswerAttachment attachment = (RobotStreamAnswerAttachment) message.getAttachment();
        if (shouldShowEvaluationContent(attachment, evaluation)) {
            evaluateLayout.setVisibility(View.VISIBLE);
            currTagList.clear();
            String[] tags = attachment.getQuestionAnswer().getEvaluationTagsArray();
            if (tags != null) {
                currTagList.addAll(Arrays.asList(tags));
            }
            tagAdapter.notifyDataChanged();
            ysfRobotEvaluationTagLl.setVisibility(View.VISIBLE);

            tvEvaluationContent.setText(attachment.getQuestionAnswer().getEvaluationContent());
            // Moves the cursor to the end of the restored reason. For example, restoring "slow"
            // puts the cursor at index 4.
            tvEvaluationContent.setSelection(tvEvaluationContent.getText().toString().length());
            tvEvaluationContent.setHint(attachment.getQuestionAnswer().getEvaluation_guide(context));

        } else {
            evaluateLayout.setVisibility(View.GONE);
            ysfRobotEvaluationTagLl.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the chosen button selected right away, then reports the rating. The attachment's
     * evaluation is updated only when the server replies with code 200.
     */
    private void onEvaluateBtnClick(final int evaluation) {
        evaluateUseful.setSelected(evaluation == EVALUATE_USEFUL);
        evaluateUseless.setSelected(evaluation == EVALUATE_USELESS);

        final RobotStreamAnswerAttachment attachment = (RobotStreamAnswerAttachment) message.getAttachment();

        RobotEvaluateAttachment evaluateAttachment = new RobotEvaluateAttachment();
        evaluateAttachment.setMsgIdClient(attachment.getMsgIdClient());
        evaluateAttachment.setEvaluation(evaluation);
        BotEventReporter.send(evaluateAttachment, message.getSessionId()).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable throwable) {
                // On success a useless rating either opens the reason panel, if a reason is
                // allowed, or sends an empty reason through transferToLabor. The list is then
                // refreshed through the adapter's event listener.
                if (code == 200) {
                    attachment.getQuestionAnswer().setEvaluation(evaluation);
                    NIMClient.getService(YsfService.class).updateIMMessageStatus(message, false);
                    if (evaluation != EVALUATE_USEFUL && isInSession(attachment)) {
                        if (attachment.getQuestionAnswer().canInputEvaluateReason()) {
                            MainHandler.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    showEvaluationContent(attachment.getQuestionAnswer().getEvaluation());
                                }
                            });
                        } else {
                            transferToLabor();
                        }
                        getAdapter().getEventListener().onRefresh();
                    }
                } else {
                    ToastUtil.showToast(R.string.ysf_network_error);
                }
            }
        });

        // The panel's visibility is applied at once, while the request is still pending, using the
        // same rule as shouldShowEvaluationContent.
        if (shouldShowEvaluationContent(attachment, evaluation)) {
            evaluateLayout.setVisibility(View.VISIBLE);
            ysfRobotEvaluationTagLl.setVisibility(View.VISIBLE);
        } else {
            evaluateLayout.setVisibility(View.GONE);
            ysfRobotEvaluationTagLl.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a reason report with empty content for this answer's client message id. No callback is
     * attached, so its result is not checked.
     */
    private void transferToLabor() {
        RobotStreamAnswerAttachment attachment = (RobotStreamAnswerAttachment) message.getAttachment();
        RobotEvaluateContentAttachment evaluateContentAttachment = new RobotEvaluateContentAttachment();
        evaluateContentAttachment.setMsgIdClient(attachment.getMsgIdClient());
        evaluateContentAttachment.setEvaluationContent("");
        BotEventReporter.send(evaluateContentAttachment, message.getSessionId());
    }

    // Lifts the "useless" button above the evaluation layout once it has been measured.
    private void setEvaluateUselessLayout() {
        // The 100ms delay gives the reason panel time to be laid out. The button's bottom margin
        // then equals the panel's measured height: a 180px panel gives a 180px margin. The
        // button's params must be LinearLayout params, or the cast throws.
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                evaluateUseless.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) evaluateUseless.getLayoutParams();
                lp.bottomMargin = evaluateLayout.getHeight();
                evaluateUseless.setLayoutParams(lp);
            }
        }, 100);
    }

    /**
     * A session id of 0 never counts as in session. Otherwise the attachment must match the
     * current or last session id that the session manager holds for this chat.
     */
    private boolean isInSession(RobotStreamAnswerAttachment attachment) {
        if (attachment.getSessionId() == 0) {
            return false;
        }
        String sessionId = message.getSessionId();
        return attachment.getSessionId() == UnicornManager.getSessionManager().getSessionId(sessionId)
                || attachment.getSessionId() == UnicornManager.getSessionManager().getLastSessionId(sessionId);
    }

    /**
     * Rich text is drawn with images capped at the bubble's maximum rich image width. Plain text
     * has emoticons and @ tags replaced first, then web links turned into spans.
     */
    private void setText(final TextView textView, String text, boolean richText, int robotAnswerGenerationStatus) {

        setTextSize(textView);
        if (richText) {
            int maxWidth = (int) textView.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
            String sessionId = message.getSessionId();
            // text of a status-2 answer is shown without formatting
            if (robotAnswerGenerationStatus != 2) {
                text = RichTextFormatter.getInstance().format(text);
            }
            RichTextHelper.setRichText(textView, text, maxWidth, sessionId);
        } else {
            textView.setText(replaceEmoticonAndATagsAndLinks(context, text, textView));
        }
    }

    @Override
    protected boolean isShowRobotEvaluateVisible() {
        return true;
    }

    /**
     * Emoticon and @ tag replacement runs before link detection, and link spans are added to its
     * result.
     */
    private Spannable replaceEmoticonAndATagsAndLinks(Context context, String text, TextView view) {
        return SpanUtil.replaceWebLinks(context, MoonUtil.replaceEmoticonAndATags(context, text, message.getSessionId()));
    }

    /**
     * Only toggles the submit button's enabled state. The flag means a submission is allowed.
     */
    private void setSubmitTextColor(boolean useful) {
        ysfRobotEvaluationSubmit.setEnabled(useful);
    }

    /**
     * The loading text may be absent from the layout, in which case nothing happens. Otherwise it
     * gets the custom text size and either the theme color or a fixed dark gray.
     */
    private void updateLoadingTextColor() {
        TextView loadingTextView = (TextView) findViewById(R.id.ysf_loading_text);
        if (loadingTextView == null) {
            return;
        }
        setTextSize(loadingTextView);
        if (ThemeManager.getInstance().isThemeEnabled()) {
            ThemeHelper.applyTextColor(loadingTextView);
        } else {
            loadingTextView.setTextColor(loadingTextView.getResources().getColor(R.color.ysf_black_333333));
        }
    }
}
