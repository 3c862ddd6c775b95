/*
 * Shows the thanks text after a robot evaluation and a button for rating again. The button's
 * label, colour and enabled state come from the submit attachment: already evaluated, earlier
 * rating count, and whether it was clicked. It is enabled only in the same session or while queued
 * with the robot. A click is throttled to one per second and rechecks the session. Pattern 2 hands
 * an entry built from attachment and config to a custom listener; otherwise the built-in
 * evaluation opens. bindContentView must run first, since it sets attachment and config.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.RichTextHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOpenEntry;
import com.qiyukf.unicorn.protocol.attach.model.RobotEvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluatorSubmitAttachment;
import com.qiyukf.ToastUtil;

public class MsgViewHolderRobotEvaluatorSuccess extends MsgViewHolderEventBase {

	/**
	 * Time of the last accepted click; 0 lets the first click through.
	 */
	private long onClickTime = 0;

	private RobotEvaluatorSubmitAttachment attachment;

	private RobotEvaluationConfig config;

	/**
	 * The last remark, score and session come from the attachment; options, title, type and
	 * resolved flags come from the config.
	 */
	private EvaluationOpenEntry generateEntry() {
		EvaluationOpenEntry entry = new EvaluationOpenEntry();
		entry.setExchange(message.getSessionId());
		entry.setLastRemark(attachment.getRemarks());
		entry.setLastSource(attachment.getEvaluation());
		entry.setSessionId(attachment.getSessionId());
		entry.setEvaluationEntryList(config.getEvaluationOptionEntryList());
		entry.setTitle(config.getTitle());
		entry.setType(config.getType());
		entry.setResolvedEnabled(config.getResolvedEnabled());
		entry.setResolvedRequired(config.getResolvedRequired());
		return entry;
	}

	@Override
	protected void bindContentView() {
		super.bindContentView();
		attachment = (RobotEvaluatorSubmitAttachment) message.getAttachment();
		config = attachment.getRobotEvaluationConfig();
		float eventMaxWidth = context.getResources().getDimension(R.dimen.ysf_bubble_content_rich_image_max_width);
		RichTextHelper.setRichText(ysfTvMsgEventBaseTitle, config.getMessageThanks(), (int)eventMaxWidth, message.getSessionId());
		ysfBtnMsgEventBase.setVisibility(View.VISIBLE);
		ysfDividerEvaluationEventLine.setVisibility(View.VISIBLE);
		if (attachment.isEvaluated()) {
			// Evaluated without multiple ratings allowed hides the button and divider; the label
			// is still set.
			if (!attachment.isOpenMultiEvaluator()) {
				ysfBtnMsgEventBase.setVisibility(View.GONE);
				ysfDividerEvaluationEventLine.setVisibility(View.GONE);
			}
			ysfBtnMsgEventBase.setText(R.string.ysf_evaluation_modify);
			setBtnForeColor();
		} else {
			if (attachment.getEvaluationTimes() > 0) {
				ysfBtnMsgEventBase.setText(R.string.ysf_again_evaluation);
				setBtnForeColor();
			} else {
				setBtnPrimaryColor();
				ysfBtnMsgEventBase.setText(R.string.ysf_immediately_evaluation);
			}
		}

		// An earlier click overrides everything above with a disabled "already evaluated" state.
		if (attachment.isClickEvaluator()) {
			ysfBtnMsgEventBase.setEnabled(false);
			setBtnDisabledColor();
			ysfBtnMsgEventBase.setText(R.string.ysf_already_evaluation_str);
		} else {
			boolean inSessionAndSameSessionId = isInSessionAndSameSessionId(String.valueOf(attachment.getSessionId()));
			if (inSessionAndSameSessionId || isInQueueAndRobotInQueue()) {
				ysfBtnMsgEventBase.setEnabled(true);
			} else {
				ysfBtnMsgEventBase.setEnabled(false);
			}
		}
	}

	@Override
	protected void onEventClick(View view) {
		// Ignore repeated clicks within one second
		if (System.currentTimeMillis() - onClickTime < 1000) {
			return;
		}

		boolean inSessionAndSameSessionId = isInSessionAndSameSessionId(String.valueOf(attachment.getSessionId()));
		if (!inSessionAndSameSessionId && !isInQueueAndRobotInQueue()) {
			ToastUtil.showLong(R.string.ysf_session_close_cannot_evaluation);
			return;
		}

		if (config.getPattern() == 2) {
			if (EvaluationApi.getInstance().getOnEvaluationEventListener() != null) {
				EvaluationApi.getInstance().getOnEvaluationEventListener().onEvaluationMessageClick(generateEntry(), context);
			} else {
				ToastUtil.showLong(R.string.ysf_custom_evaluation_page);
			}
		} else {
			UnicornManager.getInstance().getEvaluationManager().openEvaluation(context, message);
		}
		// Stamped only after the session check passes, so a rejected click does not start the
		// one-second wait.
		onClickTime = System.currentTimeMillis();
	}
}
