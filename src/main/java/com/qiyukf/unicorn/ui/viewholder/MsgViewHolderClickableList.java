/*
 * Base bubble that lists clickable entries between an optional header and footer, with a tabbed
 * category layout for robot answers. Subclasses supply the entries, header, footer, item text and
 * click handling, and can override protected hooks for paging, clickability and rich text.
 * bindContentView uses the category layout when the attachment is a RobotAnswerAttachment flagged
 * as card category. In that layout it builds one tab per question category and pages the questions
 * five at a time, keeping the tab and page positions in the attachment and its categories.
 * Otherwise it fills the header, entries and footer and shows a divider only between visible
 * sections. UICustomization and ThemeManager override colors, sizes and backgrounds throughout.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qiyukf.ChangeTextStyler;
import com.qiyukf.ClickableItem;
import com.qiyukf.DensityUtil;
import com.qiyukf.DividerStyler;
import com.qiyukf.FooterTextUtil;
import com.qiyukf.IconColorHelper;
import com.qiyukf.QuestionCategory;
import com.qiyukf.RichTextHelper;
import com.qiyukf.SessionInfo;
import com.qiyukf.TextLengthUtils;
import com.qiyukf.TextMeasureUtils;
import com.qiyukf.ThemeHelper;
import com.qiyukf.ThemeManager;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.uikit.session.helper.SpanUtil;
import com.qiyukf.uikit.session.viewholder.MsgViewHolderBase;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.protocol.attach.notification.RobotAnswerAttachment;
import com.qiyukf.unicorn.widget.dialog.MessageMoreDialog;
import com.qiyukf.unicorn.widget.tabLayout.PagerTabLayout;
import com.qiyukf.unicorn.widget.tabLayout.ViewPagerTab;

import java.util.List;

public abstract class MsgViewHolderClickableList<T> extends MsgViewHolderBase {

    protected LinearLayout content;
    private View headerLayout;
    private TextView headerText;
    private LinearLayout headerMoreLinear;
    private View headerDivider;
    /**
     * Emptied and refilled on every showEntry call, so it holds only the rows of the current page.
     */
    protected LinearLayout listContainer;
    private View footerLayout;
    private TextView footerText;
    private View footerDivider;
    private TextView headerChangeTv;
    private LinearLayout clickableListNormal;
    private LinearLayout clickableListCategory;
    private TextView categoryHeader;
    private LinearLayout categoryContentLl;
    private PagerTabLayout robotCategoryLabs;
    private View mDivider;
    protected ConstraintLayout constraintLayout;
    private ImageView aiShow;

    /**
     * A null or empty list hides listContainer and skips the change-title listener.
     */
    protected abstract List<T> getEntryList();

    protected abstract String getHeaderString();

    protected abstract String getFooterString();

    protected abstract void setItemText(TextView textView, T entry);

    /**
     * In category mode this receives a ClickableItem built from the tapped question and passed as
     * T.
     */
    protected abstract void onItemClick(T entry);

    private boolean isCardCategory() {
        return message.getAttachment() instanceof RobotAnswerAttachment && ((RobotAnswerAttachment) message.getAttachment()).isCardCategory();
    }

    /**
     * Card style switches item layouts and colors and pads short lists with spacer rows in
     * showEntry.
     */
    private boolean isCardStyle() {
        if (message.getAttachment() instanceof RobotAnswerAttachment) {
            if (((RobotAnswerAttachment) message.getAttachment()).getStyle() == 1) {
                return true;
            }
        }
        return false;
    }

    protected int getStyle() {
        return 0;
    }

    protected boolean isShowAiImg() {
        return false;
    }

    /**
     * First entry index that showEntry renders. Paired with setShowEntryIndex, which runs before
     * each re-render from the change-title click.
     */
    protected int getShowEntryIndex() {
        return 0;
    }

    /**
     * The default does nothing, so the change-title click redraws the same entries unless a
     * subclass advances the index.
     */
    protected void setShowEntryIndex() {
    }

    /**
     * The change-title view is visible only when this and isCardStyle are both true.
     */
    protected boolean isShowChangeTitle() {
        return false;
    }

    protected boolean isClickable() {
        return true;
    }

    /**
     * Enables the fold check on long headers, which also requires isRobotMessageFold.
     */
    protected boolean isAnswer() {
        return false;
    }

    protected boolean isHeaderRichText() {
        return false;
    }

    protected boolean isFooterRichText() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.ysf_message_item_clickable_list;
    }

    @Override
    protected void inflateContentView() {
        constraintLayout = findViewById(R.id.ysf_clickable_list_constraint_layout);
        content = (LinearLayout) findViewById(R.id.ysf_clickable_list_content);

        headerLayout = findViewById(R.id.ysf_clickable_list_header);
        headerText = (TextView) findViewById(R.id.ysf_clickable_list_header_text);
        headerMoreLinear = (LinearLayout) findViewById(R.id.ysf_clickable_list_header_more_linear);
        headerDivider = findViewById(R.id.ysf_clickable_list_header_divider);

        listContainer = (LinearLayout) findViewById(R.id.ysf_clickable_list_container);

        footerLayout = findViewById(R.id.ysf_clickable_list_footer);
        footerText = (TextView) findViewById(R.id.ysf_clickable_list_footer_text);
        footerDivider = findViewById(R.id.ysf_clickable_list_footer_divider);

        headerChangeTv = (TextView) findViewById(R.id.ysf_clickable_list_change_text);

        clickableListNormal = findViewById(R.id.ysf_clickable_list_normal);
        clickableListCategory = findViewById(R.id.ysf_clickable_list_category);
        categoryHeader = findViewById(R.id.ysf_clickable_list_header_category);
        categoryContentLl = findViewById(R.id.ysf_ll_clickable_list_category);
        robotCategoryLabs = findViewById(R.id.ysf_robot_tab_layout);

        mDivider = findViewById(R.id.ysf_message_include_divider);

        aiShow = findViewById(R.id.ysf_clickable_ai_show);

        // Header and footer get the link color and a touch listener so that link spans in them
        // respond to taps.
        headerText.setLinkTextColor(getLinkColor(headerText.getContext()));
        headerText.setOnTouchListener(ClickMovementMethod.newInstance());

        footerText.setLinkTextColor(getLinkColor(footerText.getContext()));
        footerText.setOnTouchListener(ClickMovementMethod.newInstance());
    }

    /**
     * A nonzero customized left link color wins; otherwise the built-in blue link color is used.
     */
    private int getLinkColor(Context context) {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.hyperLinkColorLeft != 0) {
            return customization.hyperLinkColorLeft;
        }
        return context.getResources().getColor(R.color.ysf_text_link_color_blue);
    }

    @Override
    protected void bindContentView() {

        // The resource background is set first, and the ThemeManager left or right styling is
        // applied after it.
        constraintLayout.setBackgroundResource(getContentBackground());

        if (isReceivedMessage()) {
            ThemeManager.getInstance().setLeftBackground(constraintLayout);
        } else {
            ThemeManager.getInstance().setRightBackground(constraintLayout);
        }

        // With the AI image shown, the header's top and right padding grow from 12dp to 18dp.
        if (isShowAiImg()) {
            aiShow.setVisibility(View.VISIBLE);
            headerText.setPadding(DensityUtil.dpToPx(12), DensityUtil.dpToPx(18), DensityUtil.dpToPx(18), DensityUtil.dpToPx(12));
        } else {
            headerText.setPadding(DensityUtil.dpToPx(12), DensityUtil.dpToPx(12), DensityUtil.dpToPx(12), DensityUtil.dpToPx(12));
            aiShow.setVisibility(View.GONE);
        }
        if (isCardCategory()) {
            clickableListNormal.setVisibility(View.GONE);
            clickableListCategory.setVisibility(View.VISIBLE);

            //bind
            String header = getHeaderString();
            if (!TextUtils.isEmpty(header)) {
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    ThemeHelper.applyHeaderStyle(categoryHeader);
                }
                categoryHeader.setVisibility(View.VISIBLE);
                setText(categoryHeader, header, isHeaderRichText());
            } else {
                categoryHeader.setVisibility(View.GONE);
            }

            List<QuestionCategory> questions = ((RobotAnswerAttachment) message.getAttachment()).getQuestionCategoryList();
            // With no category list, the method returns before tabs, content and the theme styling
            // at the end are applied.
            if (questions == null || questions.isEmpty()) {
                return;
            }
            // One tab per category, labelled with the category name.
            ViewPagerTab[] viewPagerTabs = new ViewPagerTab[questions.size()];

            for (int i = 0; i < questions.size(); i++) {
                viewPagerTabs[i] = new ViewPagerTab(((QuestionCategory) questions.get(i)).getName(), 1);
            }
            // The tapped position is saved in the attachment so a rebind selects the same tab.
            robotCategoryLabs.setOnTabClickListener(new PagerTabLayout.OnTabClickListener() {
                @Override
                public void onCurrentTabClicked(int position) {
                    ((RobotAnswerAttachment) message.getAttachment()).setCategoryIndex(position);
                    setCategoryContent(position, questions);
                }
            });
            // Tabs and content both start from the stored category index, which restores the last
            // choice.
            robotCategoryLabs.setTabs(viewPagerTabs, ((RobotAnswerAttachment) message.getAttachment()).getCategoryIndex());
            setCategoryContent(((RobotAnswerAttachment) message.getAttachment()).getCategoryIndex(), questions);
        } else {
            clickableListNormal.setVisibility(View.VISIBLE);
            clickableListCategory.setVisibility(View.GONE);

            // Card style colors the header and footer with the theme color string. Other styles
            // use getTextColor's priority chain.
            if (isCardStyle()) {
                footerText.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getThemeColor()));

                headerText.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig()
                    .getThemeColor()));
            } else {
                footerText.setTextColor(getTextColor(footerText.getContext()));
                headerText.setTextColor(getTextColor(headerText.getContext()));
            }

            //bind header
            final String header = getHeaderString();
            if (!TextUtils.isEmpty(header)) {
                headerLayout.setVisibility(View.VISIBLE);
                // Hidden until entries are known; it is shown again below only when both the
                // header and the list are visible.
                headerDivider.setVisibility(View.GONE);
                if (isRobotMessageFold()) {
                    if (isAnswer()) {
                        // Estimates whether the answer is too long. showLineHeight is computed
                        // only for rich text. The plain text width is measured at 16 in pixels and
                        // in sp, and the larger width is divided by the maximum bubble width to
                        // estimate lines. For example, with a width of 9700 and a maximum of 600,
                        // ysfMaxLine is 16, above 15, so the header is capped at 900 and the more
                        // link opens the full header in MessageMoreDialog.
                        int itemMaxWidth = (int)
                                headerText
                                    .getResources()
                                    .getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);//内容最大宽度
                        int showLineHeight = 0;
                        if (TextLengthUtils.isRichText(header)) {
                            showLineHeight = TextLengthUtils.getContentHeight(header, itemMaxWidth);//内容显示宽度
                        }

                        String htmlHeader = Html.fromHtml(header).toString();
                        int renderHeight = (int) TextMeasureUtils.measureTextWidth(htmlHeader, DensityUtil.dpToPx(16));
                        float renderHieghtWithout = TextMeasureUtils.measureTextWidthSp(context, htmlHeader, 16f);

                        int renderWidth = (int) Math.max(renderHeight, renderHieghtWithout);
                        int ysfMaxLine = renderWidth / itemMaxWidth;

                        if (showLineHeight > 1200 || ysfMaxLine > 15) {
                            headerText.setMaxHeight(900);
                            headerMoreLinear.setVisibility(View.VISIBLE);
                            headerMoreLinear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MessageMoreDialog.startDialog(context, header, message.getSessionId());
                                }
                            });
                        } else {
                            headerMoreLinear.setVisibility(View.GONE);
                            headerText.setMaxHeight(Integer.MAX_VALUE);
                        }
                    } else {
                        headerMoreLinear.setVisibility(View.GONE);
                        headerText.setMaxHeight(Integer.MAX_VALUE);
                    }
                }
                setText(headerText, header, isHeaderRichText());
            } else {
                headerLayout.setVisibility(View.GONE);
            }
            // The change-title control shows only for card style with isShowChangeTitle.
            headerChangeTv.setVisibility(isShowChangeTitle() && isCardStyle() ? View.VISIBLE : View.GONE);

            //bind entry
            List<T> entries = getEntryList();
            if (entries != null && !entries.isEmpty()) {
                listContainer.setVisibility(View.VISIBLE);
                if (headerLayout.getVisibility() == View.VISIBLE) {
                    headerDivider.setVisibility(View.VISIBLE);
                }
                showEntry(entries);

                // The change click advances the index through the hook, then rebuilds the rows
                // from the same list captured at bind.
                headerChangeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowEntryIndex();
                        showEntry(entries);
                    }
                });
            } else {
                listContainer.setVisibility(View.GONE);
            }

            //bind footer
            String footer = getFooterString();
            if (!TextUtils.isEmpty(footer)) {
                footerLayout.setVisibility(View.VISIBLE);
                // The footer goes through FooterTextUtil.format before it is rendered as plain or
                // rich text.
                String text = FooterTextUtil.format(footer);
                setText(footerText, text, isFooterRichText());
                // The footer divider appears only when something above it, the header or the list,
                // is visible.
                if (headerLayout.getVisibility() == View.VISIBLE || listContainer.getVisibility() == View.VISIBLE) {
                    footerDivider.setVisibility(View.VISIBLE);
                } else {
                    footerDivider.setVisibility(View.GONE);
                }
            } else {
                footerLayout.setVisibility(View.GONE);
            }
        }

        // Theme styling for dividers and the change-title text. Its left compound drawable is
        // tinted with the icon color.
        if (ThemeManager.getInstance().isThemeEnabled()) {
            DividerStyler.apply(mDivider);
            DividerStyler.apply(headerDivider);
            DividerStyler.apply(footerDivider);
            ChangeTextStyler.apply(headerChangeTv);
            headerChangeTv.getCompoundDrawables()[0].setColorFilter(IconColorHelper.getIconColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    private boolean isRobotMessageFold() {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.isRobotMessageFold) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the category area for category number on each call from a freshly inflated view.
     * The change click advances that category's stored page and refills the same questionsLl. With
     * five or fewer questions, a single page holds them all, so the change text is hidden.
     */
    private void setCategoryContent(final int number, final List<QuestionCategory> questions) {
        categoryContentLl.removeAllViews();
        View categoryQuestionsView = View.inflate(context, R.layout.ysf_robot_category_questions_layout, null);
        final LinearLayout questionsLl = categoryQuestionsView.findViewById(R.id.ysf_ll_robot_category_content);
        TextView changeText = categoryQuestionsView.findViewById(R.id.ysf_ll_robot_category_change_text);
        if (ThemeManager.getInstance().isThemeEnabled()) {
            changeText.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getMessageStyle().getActionTextColor()));
            Drawable drawable = changeText.getCompoundDrawables()[0];
            drawable.setColorFilter(IconColorHelper.getIconColor(), PorterDuff.Mode.SRC_IN);
        }
        entryData(questions, number, questionsLl);
        changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addIndex(questions, number);
                entryData(questions, number, questionsLl);
            }
        });
        if (questions.get(number).getQuestionList().size() <= 5) {
            changeText.setVisibility(View.GONE);
        }
        categoryContentLl.addView(categoryQuestionsView);
    }

    private void entryData(List<QuestionCategory> questions, int number, LinearLayout questionsLl) {
        questionsLl.removeAllViews();
        // Rows start at page times five. For example, page 2 shows questions 10 to 14, or fewer if
        // the list ends first.
        int index = getIndex(questions, number) * 5;
        int i = 0;
        while (true) {
            // The loop ends after five rows or at the end of the category's question list.
            if (index < questions.get(number).getQuestionList().size() && i < 5) {
                final QuestionCategory.QuestionItem questionItem = (QuestionCategory.QuestionItem) questions.get(number).getQuestionList().get(index);
                View roboClickableItemView = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_robot_answer_clickable_item, questionsLl, false);
                TextView title = roboClickableItemView.findViewById(R.id.ysf_clickable_item_text);
                View mDivider = roboClickableItemView.findViewById(R.id.ysf_message_include_divider);
                title.setText(questionItem.getQuestion());

                if (ThemeManager.getInstance().isThemeEnabled()) {
                    Drawable drawable = title.getCompoundDrawables()[2];
                    drawable.setColorFilter(IconColorHelper.getIconColor(), PorterDuff.Mode.SRC_IN);
                    title.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getMessageStyle().getTextColor()));
                    mDivider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getMessageStyle().getDividerColor()));
                } else {
                    title.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
                }

                // The click builds a ClickableItem with the question's id, text and detail, so
                // onItemClick gets the same shape in both layouts.
                roboClickableItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickableItem result = new ClickableItem();
                        result.id = questionItem.getId();
                        result.question = questionItem.getQuestion();
                        result.detail = questionItem.getDetail();
                        onItemClick((T) result);
                    }
                });
                questionsLl.addView(roboClickableItemView);
                index++;
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Wraps the stored page back to 0, saving the reset, once the page would start at or past the
     * end. The condition (page+1)*5 - size >= 5 means page*5 >= size. With 12 questions, page 3
     * gives 20-12=8, which resets to 0. Page 2 gives 15-12=3, which stays and shows questions 10
     * and 11.
     */
    private int getIndex(List<QuestionCategory> questions, int number) {
        if (questions != null && (questions.get(number).getPageIndex() + 1) * 5 - questions.get(number).getQuestionList().size() >= 5) {
            questions.get(number).setPageIndex(0);
            return 0;
        }
        return questions.get(number).getPageIndex();
    }

    /**
     * Stores the normalized page plus one. Wrapping happens on the next getIndex, so with 12
     * questions the pages cycle 0, 1, 2 and then back to 0.
     */
    private void addIndex(List<QuestionCategory> questions, int number) {
        questions.get(number).setPageIndex(getIndex(questions, number) + 1);
    }

    /**
     * 显示条目
     *
     * @param entries
     */
    private void showEntry(List<T> entries) {
        listContainer.removeAllViews();

        int max = entries.size();
        if (message.getAttachment() instanceof RobotAnswerAttachment) {
            max = ((RobotAnswerAttachment) message.getAttachment()).getStyle() == 0 ? Math.min(entries.size(), 10) : 5;
        }
        int n = 0;
        for (int i = getShowEntryIndex(); i < entries.size() && n < max; i++, n++) {
            final T entry = entries.get(i);
            View v = null;
            View mDivider = null;
            // Only the card layout has a divider, and mDivider stays null otherwise; it is read
            // only inside the card-style branch.
            if (isCardStyle()) {
                v = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_robot_answer_clickable_item, null);
                mDivider = v.findViewById(R.id.ysf_message_include_divider);
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_clickable_item, null);
            }
            TextView text = (TextView) v.findViewById(R.id.ysf_clickable_item_text);
            setTextSize(text);
            setItemText(text, entry);
            if (isClickable()) {
                text.setEnabled(true);
                // Clickable rows take theme colors when a theme is on. Otherwise card rows are
                // dark grey and plain rows use the link color. Non-clickable rows are disabled and
                // grey.
                if (ThemeManager.getInstance().isThemeEnabled()) {
                    if (isCardStyle()) {
                        text.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getMessageStyle().getTextColor()));
                        Drawable drawable = text.getCompoundDrawables()[2];
                        drawable.setColorFilter(IconColorHelper.getIconColor(), PorterDuff.Mode.SRC_IN);
                        mDivider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getThemeConfig().getMessageStyle().getDividerColor()));
                    } else {
                        text.setTextColor(Color.parseColor(getListItemTextColor()));
                        Drawable drawable = text.getCompoundDrawables()[0];
                        drawable.setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeConfig()
                            .getThemeColor()), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    text.setTextColor(isCardStyle() ? context.getResources().getColor(R.color.ysf_black_333333) : getLinkColor(text.getContext()));
                }

            } else {
                text.setEnabled(false);
                text.setTextColor(context.getResources().getColor(R.color.ysf_grey_999999));
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(entry);
                }
            });
            // Each row fills the container's width (-1) and wraps its content height (-2).
            listContainer.addView(v, -1, -2);
        }
        // Card style pads with 35.5dp spacer rows. A single entry gets one spacer. Lists over five
        // entries are padded up to five children, so a page showing 2 of 7 entries gets 3 spacers.
        if (isCardStyle()) {
            if (entries.size() == 1) {
                listContainer.addView(new View(context), -1, DensityUtil.dpToPx(35.5f));
            } else if (entries.size() > 5) {
                while (listContainer.getChildCount() < 5) {
                    listContainer.addView(new View(context), -1, DensityUtil.dpToPx(35.5f));
                }
            }
        }
    }

    /**
     * Text size is applied first. Rich content is rendered by RichTextHelper at the maximum bubble
     * width; otherwise emoticons, @ tags and web links become spans.
     */
    private void setText(TextView text, String content, boolean isAllowImage) {
        setTextSize(text);
        if (isAllowImage) {
            int maxWidth = (int) text.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
            RichTextHelper.setRichText(text, content, maxWidth, message.getSessionId());
        } else {
            text.setText(replaceEmoticonAndATagsAndLinks(context, content));
        }
    }

    private String getListItemTextColor() {
        if (ThemeManager.getInstance().isThemeEnabled()) {
            return ThemeManager.getInstance().getThemeConfig().getThemeColor();
        } else {
            // Fixed fallback color string used for plain rows when no theme is enabled.
            return "#337EFF";
        }
    }

    private Spannable replaceEmoticonAndATagsAndLinks(Context context, String text) {
        return SpanUtil.replaceWebLinks(context, MoonUtil.replaceEmoticonAndATags(context, text, message.getSessionId()));
    }

    /**
     * Both return 0; the bubble background is instead set on constraintLayout in bindContentView.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    private int getContentBackground() {
        if (isReceivedMessage()) {
            return leftBgResId();
        }
        return rightBgResId();
    }

    /**
     * A positive customized drawable id replaces the default no-padding selector; the right-side
     * method follows the same rule.
     */
    private int leftBgResId() {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.msgRobotItemBackgroundLeft > 0) {
            return customization.msgRobotItemBackgroundLeft;
        }
        return R.drawable.ysf_message_left_bg_no_padding_selector;
    }

    private int rightBgResId() {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.msgRobotItemBackgroundRight > 0) {
            return customization.msgRobotItemBackgroundRight;
        }
        return R.drawable.ysf_message_right_bg_no_padding_selector;
    }

    /**
     * Priority order: a nonzero customized left text color, then the theme's message text color,
     * then the default dark grey.
     */
    private int getTextColor(Context context) {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.textMsgColorLeft != 0) {
            return customization.textMsgColorLeft;
        }
        if (ThemeManager.getInstance().isThemeEnabled()) {
            return Color.parseColor(ThemeManager.getInstance().getThemeConfig().getMessageStyle().getTextColor());
        }
        return context.getResources().getColor(R.color.ysf_black_333333);
    }

    /**
     * Only a positive customized size changes the text; otherwise the layout's size stays.
     */
    private void setTextSize(TextView textView) {
        UICustomization customization = UnicornManager.getOptions().uiCustomization;
        if (customization != null && customization.textMsgSize > 0f) {
            textView.setTextSize(customization.textMsgSize);
        }
    }

    /**
     * Returns true with no bound message, or when the session info allows button clicks. Otherwise
     * it is false without a current session, and true only when the current session id equals
     * getMsgSessionId.
     */
    protected boolean isTmpBtnIsClick() {
        if (message == null) {
            return true;
        }
        SessionInfo session = UnicornManager.getSessionManager().getSessionInfo(message.getSessionId());
        if (session != null && session.allowButtonClick) {
            return true;
        }
        if (UnicornManager.getSessionManager().getCurrentSession(message.getSessionId()) == null) {
            return false;
        }
        if (UnicornManager.getSessionManager().getCurrentSession(message.getSessionId()) == null ||
            UnicornManager.getSessionManager().getCurrentSessionId(message.getSessionId()) == getMsgSessionId()) {
            return true;
        }
        return false;
    }
}
