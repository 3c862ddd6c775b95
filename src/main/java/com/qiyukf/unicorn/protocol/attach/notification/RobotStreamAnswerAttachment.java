/*
 * Models a streamed robot answer: sequence and status fields for the accumulated text, ids linking
 * it to a question and a session, evaluation settings, and a nested QuestionAnswer bound from
 * "questionAnswer". afterParse expands that object's raw answer_list string into ClickableItem
 * entries. getCopyText then builds plain text from those entries, the answer label and the
 * operator hint. getContent gives a fixed summary string, and countToUnread makes each such
 * message count toward unread.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.ClickableItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtils;
import com.qiyukf.QuestionCategory;
import com.qiyukf.RichTextHelper;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 机器人流式回答
 */
@CmdId(10106)
public class RobotStreamAnswerAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @JsonField("sequence")
    private int sequence;

    @JsonField("answerGenerationStatus")
    private int answerGenerationStatus; // 累积回答是否生成完毕

    @JsonField("fullAnswer")
    private String fullAnswer; // 累计的回答

    @JsonField("messageTime")
    private long messageTime;

    @JsonField("questionMsgId")
    private long questionMsgId;  //表示回答是和哪一个问题关联

    @JsonField("msgIdClient")
    private String msgIdClient;

    @JsonField("evaluation")
    private int evaluation;

    /**
     * evaluation and evaluation_reason also exist on QuestionAnswer under the same keys; these
     * outer fields are read from the attachment's top level and are separate values.
     */
    @JsonField("evaluation_reason")
    private int evaluation_reason;

    @JsonField("sessionId")
    private long sessionId;

    @JsonField("loadingText")
    private String loadingText;

    /**
     * Must be present in the JSON, because afterParse and getCopyText dereference it without a
     * null check.
     */
    @JsonField("questionAnswer")
    private QuestionAnswer questionAnswer;

    // qaList转questionList
    @Override
    protected void afterParse(JSONObject json) {
        // array stays null when qaList is null or empty; questionList is then left as it was, null
        // unless set before.
        JSONArray array = null;
        if (!TextUtils.isEmpty(questionAnswer.qaList)) {
            array = JsonUtils.parseArray(questionAnswer.qaList);
        }
        if (array != null) {
            // A new list sized to the array replaces any earlier questionList, so parsing again
            // does not duplicate items.
            questionAnswer.questionList = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = JsonUtils.getObject(array, i);
                // A slot for which getObject gives null is skipped, so questionList may be shorter
                // than the array.
                if (object != null) {
                    ClickableItem item = new ClickableItem();
                    item.question = JsonUtils.getString(object, "question");
                    item.answer = JsonUtils.getString(object, "answer");
                    item.templateId = JsonUtils.getLong(object, "templateId");
                    JsonUtils.getInt(object, "answer_flag");
                    questionAnswer.questionList.add(item);
                }
            }
        }
    }

    public static class QuestionAnswer implements JsonModel {

        @JsonField("question")
        private String question;

        @JsonField("answer_label")
        private String answerLabel;

        @JsonField("question_type")
        private int questionType;

        @JsonField("answer_type")
        private int answerType;

        @JsonField("answer_list")
        private String qaList;

        @JsonField("transferRgType")
        private int transferRgType;

        @JsonField("evaluation_reason")
        private int evaluation_reason;

        @JsonField("evaluation_guide")
        private String evaluation_guide;

        @JsonField("evaluation")
        private int evaluation;

        @JsonField("evaluation_content")
        private String evaluationContent;

        @JsonField("answer_flag")
        private int answer_flag;

        @JsonField("style")
        private int style;

        /**
         * transient keeps it out of Java serialization; getEvaluationTagsArray converts it to
         * plain strings.
         */
        @JsonField("evaluation_tags")
        private transient JSONArray evaluationTags;

        @JsonField("operator_hint_desc")
        private String operatorHint;

        private int evaluationTag = -1; // 默认值为-1，表示无评价

        private List<ClickableItem> questionList;

        /**
         * Both indexes start at 0 and change only through their setters.
         */
        private int entryIndex = 0;
        private int categoryIndex = 0;
        private List<QuestionCategory> questionCategoryList;

        private long sessionId;

        public boolean canInputEvaluateReason() {
            return evaluation_reason == 1;
        }

        public String getAnswerLabel() {
            return answerLabel;
        }

        public int getAnswerType() {
            return answerType;
        }

        public int getCategoryIndex() {
            return categoryIndex;
        }

        public int getEntryIndex() {
            return entryIndex;
        }

        public int getEvaluation() {
            return evaluation;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public int getEvaluationTag() {
            return evaluationTag;
        }

        public JSONArray getEvaluationTags() {
            return evaluationTags;
        }

        /**
         * Returns null, not an empty array, when evaluationTags is unset; otherwise one string per
         * tag in array order, so ["slow","wrong"] gives {"slow", "wrong"}.
         */
        public String[] getEvaluationTagsArray() {
            String[] result = null;
            if (this.evaluationTags != null) {
                result = new String[this.evaluationTags.length()];
                for (int i = 0; i < this.evaluationTags.length(); i++) {
                    result[i] = JsonUtils.getString(this.evaluationTags, i);
                }
            }
            return result;
        }

        /**
         * Falls back to the bundled string resource when evaluation_guide is null or empty, so the
         * Context is needed only for that fallback.
         */
        public String getEvaluation_guide(Context context) {
            if (TextUtils.isEmpty(evaluation_guide)) {
                return context.getString(R.string.ysf_message_robot_evaluation_guide);
            }
            return evaluation_guide;
        }

        public String getOperatorHint() {
            return operatorHint;
        }

        public String getQaList() {
            return qaList;
        }

        public String getQuestion() {
            return question;
        }

        public List<QuestionCategory> getQuestionCategoryList() {
            return questionCategoryList;
        }

        public List<ClickableItem> getQuestionList() {
            return questionList;
        }

        public int getQuestionType() {
            return questionType;
        }

        public long getSessionId() {
            return sessionId;
        }

        public int getStyle() {
            return style;
        }

        public int getTransferRgType() {
            return transferRgType;
        }

        /**
         * Always true, so getCopyText always strips tags from the answer and the label.
         */
        public boolean isAnswerRichText() {
            return true;
        }

        public boolean isCardCategory() {
            return answerType == 19;
        }

        /**
         * Tests the bit with value 2 in answer_flag: for example 3 gives true, while 1 or 4 gives
         * false.
         */
        public boolean isHintRichText() {
            return (answer_flag & 2) == 2;
        }

        public void setCategoryIndex(int categoryIndex) {
            this.categoryIndex = categoryIndex;
        }

        public void setEntryIndex(int entryIndex) {
            this.entryIndex = entryIndex;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public void setEvaluationTag(int tag) {
            this.evaluationTag = tag;
        }

        public void setEvaluationTags(JSONArray evaluationTags) {
            this.evaluationTags = evaluationTags;
        }

        public void setQaList(String qaList) {
            this.qaList = qaList;
        }

        public void setSessionId(long sessionId) {
            this.sessionId = sessionId;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }

    @Override
    public boolean countToUnread() {
        return true;
    }

    public int getAnswerGenerationStatus() {
        return answerGenerationStatus;
    }

    @Override
    public String getContent() {
        // The fixed English text is used only when UnicornManager has no Context.
        return UnicornManager.getContext() != null
                ? UnicornManager.getContext().getString(R.string.ysf_robot_reply)
                : "[robot answer]";
    }

    // 供复制文本选择时显示文本
    @Override
    public String getCopyText(Context context) {
        // With no label and exactly one item, the copy text is that item's answer alone; otherwise
        // it is the label followed by each item's question on its own line. For example, label
        // "Pick one" with items "A" and "B" gives "Pick one\r\nA\r\nB".
        StringBuilder sb = new StringBuilder();
        // 回答
        if (TextUtils.isEmpty(questionAnswer.answerLabel) && questionAnswer.questionList != null
                && questionAnswer.questionList.size() == 1) {
            if (questionAnswer.isAnswerRichText()) {
                sb.append(RichTextHelper.stripTags(questionAnswer.questionList.get(0).answer));
            } else {
                sb.append(questionAnswer.questionList.get(0).answer);
            }
        } else {
            if (!TextUtils.isEmpty(questionAnswer.answerLabel)) {
                if (questionAnswer.isAnswerRichText()) {
                    sb.append(RichTextHelper.stripTags(questionAnswer.answerLabel));
                } else {
                    sb.append(questionAnswer.answerLabel);
                }
            }

            // Each question is preceded by \r\n, so with no label the text starts with a line
            // break: items "A" and "B" give "\r\nA\r\nB".
            if (questionAnswer.questionList != null) {
                for (ClickableItem item : questionAnswer.questionList) {
                    sb.append("\r\n");
                    sb.append(item.question);
                }
            }
        }
        // 转人工提示语
        if (!TextUtils.isEmpty(questionAnswer.operatorHint)) {
            // The separator goes in only when text comes before the hint, so a hint on its own has
            // no leading line break.
            if (sb.length() > 0) {
                sb.append("\r\n");
            }
            // Unlike the answer, the hint has its tags stripped only when isHintRichText is true;
            // otherwise it is copied as it is.
            if (questionAnswer.isHintRichText()) {
                sb.append(RichTextHelper.stripTags(questionAnswer.operatorHint));
            } else {
                sb.append(questionAnswer.operatorHint);
            }
        }
        return MoonUtil.replaceATags(context, sb.toString(), null).toString();
    }

    public int getEvaluation() {
        return evaluation;
    }

    public int getEvaluation_reason() {
        return evaluation_reason;
    }

    public String getFullAnswer() {
        return fullAnswer;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public String getMsgIdClient() {
        return msgIdClient;
    }

    public QuestionAnswer getQuestionAnswer() {
        return questionAnswer;
    }

    public long getQuestionMsgId() {
        return questionMsgId;
    }

    public int getSequence() {
        return sequence;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setAnswerGenerationStatus(int answerGenerationStatus) {
        this.answerGenerationStatus = answerGenerationStatus;
    }

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluation_reason(int evaluation_reason) {
        this.evaluation_reason = evaluation_reason;
    }

    public void setFullAnswer(String fullAnswer) {
        this.fullAnswer = fullAnswer;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }

    /**
     * A QuestionAnswer set here does not go through afterParse, so its questionList is whatever
     * that object already holds.
     */
    public void setQuestionAnswer(QuestionAnswer questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setQuestionMsgId(long questionMsgId) {
        this.questionMsgId = questionMsgId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
