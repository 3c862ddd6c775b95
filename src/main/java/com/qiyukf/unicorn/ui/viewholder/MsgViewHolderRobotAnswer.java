/*
 * Renders a robot answer message as a paged, clickable list of questions with a header and footer,
 * plus useful/useless rating buttons and, for a useless rating that allows a reason, a panel with
 * a single-choice tag flow, a text box and a submit button. All state lives on the message's
 * RobotAnswerAttachment: the rating, the chosen tag, the typed reason and the entry page index, so
 * a rebound view restores itself from it. A rating click sends an evaluate event. On code 200 it
 * stores the rating and then either opens the reason panel or sends an empty reason. Submit sends
 * the text with the selected tag's string and resets the rating to 0. inflateContentView must run
 * before bindContentView, which uses the views it finds.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.MainHandler;
import com.qiyukf.ThemeManager;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.RobotQuestionTracker;
import com.qiyukf.DividerStyler;
import com.qiyukf.ClickableItem;
import com.qiyukf.BotEventReporter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.notification.RobotAnswerAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotEvaluateContentAttachment;
import com.qiyukf.unicorn.protocol.attach.request.RobotQuestionAttachment;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagAdapter;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.qiyukf.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MsgViewHolderRobotAnswer extends MsgViewHolderClickableList<ClickableItem> {

	private View evaluateLayout;

	private View evaluateUseful;

	private View evaluateUseless;

	private EditText tvEvaluationContent;

	private TagFlowLayout ysfRobotEvaluationTagLayout;

	private TextView ysfRobotEvaluationSubmit;

	private LinearLayout ysfRobotEvaluationTagLl;

	private View ysfDivider;

	private TextWatcher evaluationContentWatcher;

	/**
	 * Rating values sent to the server and stored on the attachment; 0 means not rated, which is
	 * why bindContentView checks for a value above 0.
	 */
	private static final int EVALUATE_USEFUL = 2;

	private static final int EVALUATE_USELESS = 3;

	/**
	 * Backs tagAdapter; showEvaluationContent refills it from the attachment, and submit maps the
	 * selected index back to its string.
	 */
	private final List<String> currTagList = new ArrayList<>();

	/**
	 * Selection is mirrored onto every child of a tag view, so the tag text's own selected state
	 * shows whether it is chosen; tagClickListener reads that state. setSelected preselects the
	 * position equal to the stored tag, and a stored -1 matches none.
	 */
	private final TagAdapter<String> tagAdapter = new TagAdapter<String>(currTagList) {
		@Override
		public void onSelected(int position, View view) {
			if (view instanceof ViewGroup) {
				ViewGroup ll = (ViewGroup)view;
				int numChildren = ll.getChildCount();
				for (int i = 0; i < numChildren; ++i) {
					View child = ll.getChildAt(i);
					child.setSelected(true);
				}
			}
		}

		@Override
		public boolean unSelected(int position, int maxSelectCount, View view) {
			if (view instanceof ViewGroup) {
				ViewGroup ll = (ViewGroup)view;
				int numChildren = ll.getChildCount();
				for (int i = 0; i < numChildren; ++i) {
					View child = ll.getChildAt(i);
					child.setSelected(false);
				}
			}
			return true;
		}

		@Override
		public View getView(FlowLayout parent, int position, String s) {
			View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ysf_robot_evaluation_tag_item, parent, false);
			TextView tagText = (TextView)tagView.findViewById(R.id.ysf_robot_tag_text);
			tagText.setText(s);
			return tagView;
		}

		@Override
		public boolean setSelected(int position, String s) {
			RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
			return position == attachment.getEvaluationTag();
		}
	};

	/**
	 * Stores the clicked position when its text is selected, or -1 when it is not, and enables
	 * submit if a tag is selected or the reason text is non-empty.
	 */
	private final TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
		@Override
		public boolean onTagClick(View view, int position, FlowLayout parent) {
			TextView tagText = (TextView)view.findViewById(R.id.ysf_robot_tag_text);
			RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
			attachment.setEvaluationTag(!tagText.isSelected() ? -1 : position);
			setSubmitTextColor(tagText.isSelected() || !tvEvaluationContent.getText().toString().isEmpty());
			return true;
		}
	};

	/**
	 * A stored session id of 0 never counts. Otherwise it matches either the current or the last
	 * session of this message's session. Example: stored 42, current 45, last 42 gives true.
	 */
	private boolean isInSession(RobotAnswerAttachment attachment) {
		if (attachment.getSessionId() == 0L) {
			return false;
		} else {
			String sessionId = message.getSessionId();
			return attachment.getSessionId() == UnicornManager.getInstance().getSessionId(sessionId) || attachment.getSessionId() == UnicornManager.getInstance().getLastSessionId(sessionId);
		}
	}

	/**
	 * Button selection and panel visibility change at once, without waiting for the server. A
	 * failed send only shows a toast, and the button stays selected.
	 */
	private void onEvaluateBtnClick(final int evaluation) {
		evaluateUseful.setSelected(evaluation == EVALUATE_USEFUL);
		evaluateUseless.setSelected(evaluation == EVALUATE_USELESS);
		final RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		RobotEvaluateAttachment evaluateAttachment = new RobotEvaluateAttachment();
		evaluateAttachment.setMsgIdClient(message.getUuid());
		evaluateAttachment.setEvaluation(evaluation);
		BotEventReporter.send(evaluateAttachment, message.getSessionId()).setCallback(new RequestCallbackWrapper<Void>() {

			@Override
			public void onResult(int code, Void result, Throwable exception) {
				if (code == 200) {
					attachment.setEvaluation(evaluation);
					NIMClient.getService(YsfService.class).updateIMMessageStatus(message, false);
					// Only a useless rating inside the session goes on. Either the reason panel is
					// posted to the main handler, or an empty reason is sent straight away.
					if (evaluation != EVALUATE_USEFUL && isInSession(attachment)) {
						if (attachment.canInputEvaluateReason()) {
							MainHandler.getHandler().post(new Runnable() {
								@Override
								public void run() {
									showEvaluationContent(attachment.getEvaluation());
								}
							});
						} else {
							transferToLabor();
						}
						MsgViewHolderRobotAnswer.this.getAdapter().getContainer().refresh();
					}
				} else {
					ToastUtil.showShort(R.string.ysf_network_error);
				}
			}
		});

		// Example: useless (3) with reason input allowed shows the panel; useful (2) hides it.
		if (shouldShowEvaluationContent(attachment, evaluation)) {
			evaluateLayout.setVisibility(View.VISIBLE);
			ysfRobotEvaluationTagLl.setVisibility(View.VISIBLE);
		} else {
			evaluateLayout.setVisibility(View.GONE);
			ysfRobotEvaluationTagLl.setVisibility(View.GONE);
		}
	}

	// Delayed so the evaluation layout has been measured before its height is used as margin
	private void setEvaluateUselessLayout() {
		MainHandler.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				evaluateUseless.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)evaluateUseless.getLayoutParams();
				// If the panel is GONE its height is 0, so the margin becomes 0.
				params.bottomMargin = evaluateLayout.getHeight();
				evaluateUseless.setLayoutParams(params);
			}
		}, 100);
	}

	/**
	 * True only for a useless rating with reason input allowed; useful or 0 gives false.
	 */
	private boolean shouldShowEvaluationContent(RobotAnswerAttachment attachment, int evaluation) {
		return evaluation == EVALUATE_USELESS && attachment.canInputEvaluateReason();
	}

	/**
	 * Rebuilds the tag list from the attachment (a null array leaves it empty), restores the saved
	 * reason with the cursor at its end, sets the hint, then notifies the adapter so the stored
	 * tag is preselected.
	 */
	private void showEvaluationContent(int evaluation) {
		final RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		if (shouldShowEvaluationContent(attachment, evaluation)) {
			evaluateLayout.setVisibility(View.VISIBLE);
			ysfRobotEvaluationTagLl.setVisibility(View.VISIBLE);
			currTagList.clear();
			if (attachment.getEvaluationTagsArray() != null) {
				currTagList.addAll(Arrays.asList(attachment.getEvaluationTagsArray()));
			}
			tvEvaluationContent.setText(attachment.getEvaluationContent());
			tvEvaluationContent.setSelection(tvEvaluationContent.getText().toString().length());
			tvEvaluationContent.setHint(attachment.getEvaluation_guide(context));
			tagAdapter.notifyDataChanged();
		} else {
			evaluateLayout.setVisibility(View.GONE);
			ysfRobotEvaluationTagLl.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the enabled state changes here; nothing else about the button is set.
	 */
	private void setSubmitTextColor(boolean enable) {
		ysfRobotEvaluationSubmit.setEnabled(enable);
	}

	/**
	 * Sends a reason event with empty content and no tag, and registers no callback.
	 */
	private void transferToLabor() {
		RobotEvaluateContentAttachment contentAttachment = new RobotEvaluateContentAttachment();
		contentAttachment.setMsgIdClient(message.getUuid());
		contentAttachment.setEvaluationContent("");
		BotEventReporter.send(contentAttachment, message.getSessionId());
	}

	@Override
	protected boolean isShowRobotEvaluateVisible() {
		return true;
	}

	/**
	 * A rated message inside the session shows only the button matching its rating, plus the panel
	 * when allowed. An unrated or out-of-session message hides all evaluation views. Listeners are
	 * set on every bind, against the attachment of the message now bound.
	 */
	@Override
	protected void bindContentView() {
		super.bindContentView();
		final RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		if (attachment.getEvaluation() > 0 && isInSession(attachment)) {
			evaluateLayout.setVisibility(shouldShowEvaluationContent(attachment, attachment.getEvaluation()) ? View.VISIBLE : View.GONE);
			evaluateUseful.setVisibility(View.VISIBLE);
			evaluateUseless.setVisibility(View.VISIBLE);
			evaluateUseful.setSelected(attachment.getEvaluation() == EVALUATE_USEFUL);
			evaluateUseless.setSelected(attachment.getEvaluation() == EVALUATE_USELESS);

			if (attachment.getEvaluation() == EVALUATE_USEFUL) {
				evaluateUseless.setVisibility(View.GONE);
			}

			if (attachment.getEvaluation() == EVALUATE_USELESS) {
				evaluateUseful.setVisibility(View.GONE);
			}
			if (ThemeManager.getInstance().isCustomThemeEnabled()) {
				// Submit is enabled when either a reason is typed or a tag is selected.
				boolean isEnable = !tvEvaluationContent.getText().toString().isEmpty()  || ysfRobotEvaluationTagLayout.getSelectedList().size() > 0;
				setSubmitTextColor(isEnable);
			}

			// Posted, so the panel fills in after this bind returns.
			MainHandler.getHandler().post(new Runnable() {
				@Override
				public void run() {
					showEvaluationContent(attachment.getEvaluation());
				}
			});

			evaluateUseful.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicking an already selected button does nothing; outside the session only a
					// toast is shown.
					if (!evaluateUseful.isSelected()) {
						if (isInSession(attachment)) {
							onEvaluateBtnClick(EVALUATE_USEFUL);
							evaluateUseless.setVisibility(View.GONE);
						} else {
							ToastUtil.showShort(R.string.ysf_robot_evaluate_disable);
						}
					}
				}
			});

			evaluateUseless.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!evaluateUseless.isSelected()) {
						if (isInSession(attachment)) {
							// Both buttons are hidden first; setEvaluateUselessLayout shows the
							// useless one again after 100 ms, with the panel's height as its
							// bottom margin.
							evaluateUseful.setVisibility(View.GONE);
                            evaluateUseless.setVisibility(View.GONE);
							onEvaluateBtnClick(EVALUATE_USELESS);
							setEvaluateUselessLayout();
						} else {
							ToastUtil.showShort(R.string.ysf_robot_evaluate_disable);
						}
					}
				}
			});

			ysfRobotEvaluationSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 if (isInSession(attachment)) {
						 RobotEvaluateContentAttachment contentAttachment = new RobotEvaluateContentAttachment();
						 contentAttachment.setMsgIdClient(message.getUuid());
						 contentAttachment.setEvaluationContent(tvEvaluationContent.getText().toString());
						 // The tag layout allows one selection, so only the first selected index
						 // is used and turned into its string from currTagList.
						 Iterator<Integer> tags = ysfRobotEvaluationTagLayout.getSelectedList().iterator();
						 if (tags.hasNext()) {
							 contentAttachment.setEvaluationTag(currTagList.get(tags.next()));
						 }
						  BotEventReporter.send(contentAttachment, message.getSessionId())
								  .setCallback(
										  new RequestCallbackWrapper<Void>() {
											  @Override
											  public void onResult(int code, Void result, Throwable exception) {
												  if (code == 200) {
													  ToastUtil.showShort(context != null ? context.getString(R.string.ysf_thanks_feedback) : "thanks");
													  // Resetting to 0 makes the next bind hide the
													  // evaluation views and lets isShowChangeTitle be
													  // true again.
													  attachment.setEvaluation(0);
													  attachment.setEvaluationContent(tvEvaluationContent.getText().toString());
													  NIMClient.getService(YsfService.class).updateIMMessageStatus(message, true);
												  } else {
													  ToastUtil.showShort(R.string.ysf_network_error);
												  }
											  }
										  }
								  );
					} else {
						ToastUtil.showShort(R.string.ysf_robot_evaluate_disable);
					}
				}
			});

			tvEvaluationContent.removeTextChangedListener(evaluationContentWatcher);
			evaluationContentWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					String input = s.toString();
					// Saved on the attachment so showEvaluationContent can restore it after the
					// view is rebound.
					attachment.setEvaluationContent(input);
					boolean isEnable = !input.isEmpty() || ysfRobotEvaluationTagLayout.getSelectedList().size() > 0;
					setSubmitTextColor(isEnable);
				}
			};
			tvEvaluationContent.addTextChangedListener(evaluationContentWatcher);

			// Reapplies the margin layout when a message already rated useless is bound.
			if (attachment.getEvaluation() == EVALUATE_USELESS) {
				setEvaluateUselessLayout();
			}
		} else {
			evaluateLayout.setVisibility(View.GONE);
			evaluateUseful.setVisibility(View.GONE);
			evaluateUseless.setVisibility(View.GONE);
		}
	}

	@Override
	protected List<ClickableItem> getEntryList() {
		// A null question list is returned as null.
		RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		List<ClickableItem> list = attachment.getQuestionList();
		// A single direct answer is shown as the header, not as an entry list
		if (TextUtils.isEmpty(attachment.getAnswerLabel()) && list != null && list.size() == 1 && !TextUtils.isEmpty(list.get(0).answer)) {
			list = null;
		}

		return list;
	}

	@Override
	protected void onItemClick(ClickableItem item) {
		// When isTmpBtnIsClick is false, a toast replaces sending.
		if (!isTmpBtnIsClick()) {
			ToastUtil.showShort(R.string.ysf_robot_msg_invalid);
		} else {
			// In service mode 1 a custom question message carrying the question id and this
			// message's uuid is sent. Otherwise a plain text message is marked success before it
			// is sent. Both paths then record the click.
			if (UnicornManager.getInstance().getServiceMode(message.getSessionId()) == 1) {
				RobotQuestionAttachment attachment = new RobotQuestionAttachment();
				attachment.setQuestionId(item.questionId);
				attachment.setQuestion(item.question);
				attachment.setQuestionMsgidClient(message.getUuid());
				IMMessage msg = MessageBuilder.createCustomMessage(message.getSessionId(), message.getSessionType(), attachment);
				getAdapter().getContainer().sendMessage(msg);
			} else {
				IMMessage msg = MessageBuilder.createTextMessage(message.getSessionId(), message.getSessionType(), item.question);
				msg.setStatus(MsgStatusEnum.success);
				getAdapter().getContainer().sendMessage(msg);
			}

			RobotQuestionTracker.trackClick(message.getSessionId(), 0, item.extra, item.questionId, item.question);
		}
	}

	/**
	 * Moves to the next page of five; getShowEntryIndex wraps it back to 0 past the end.
	 */
	@Override
	protected void setShowEntryIndex() {
		RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		attachment.setEntryIndex(attachment.getEntryIndex() + 1);
	}

	// Entries are paged five at a time; wraps back to the first page after the last one
	@Override
	protected int getShowEntryIndex() {
		RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		// Example with 12 entries: index 2 gives 15-12=3, below 5, so it returns 10; index 3 gives
		// 20-12=8, so the index resets and it returns 0.
		if (getEntryList() != null && (attachment.getEntryIndex() + 1) * 5 - getEntryList().size() >= 5) {
			attachment.setEntryIndex(0);
			return 0;
		} else {
			return attachment.getEntryIndex() * 5;
		}
	}

	@Override
	protected int getStyle() {
		return ((RobotAnswerAttachment)message.getAttachment()).getStyle();
	}

	/**
	 * Returns the single answer's text for a direct answer, else the answer label if set, else
	 * null.
	 */
	@Override
	protected String getHeaderString() {
		RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		List<ClickableItem> list = attachment.getQuestionList();
		if (isAnswer()) {
			return list.get(0).answer;
		} else {
			if (!TextUtils.isEmpty(attachment.getAnswerLabel())) {
				return attachment.getAnswerLabel();
			}
		}
		return null;
	}

	@Override
	protected String getFooterString() {
		return ((RobotAnswerAttachment)message.getAttachment()).getOperatorHint();
	}

	@Override
	protected boolean isHeaderRichText() {
		return ((RobotAnswerAttachment)message.getAttachment()).isAnswerRichText();
	}

	@Override
	protected boolean isFooterRichText() {
		return ((RobotAnswerAttachment)message.getAttachment()).isHintRichText();
	}

	@Override
	protected boolean isShowChangeTitle() {
		// The switch title shows only while unrated and when there are more than five entries, one
		// page's worth.
		return ((RobotAnswerAttachment)message.getAttachment()).getEvaluation() == 0 && getEntryList() != null && getEntryList().size() > 5;
	}

	@Override
	protected boolean isAnswer() {
		// Must stay the same test as in getEntryList, which hides the list exactly when this is
		// true.
		RobotAnswerAttachment attachment = (RobotAnswerAttachment)message.getAttachment();
		List<ClickableItem> list = attachment.getQuestionList();
		return TextUtils.isEmpty(attachment.getAnswerLabel()) && list != null && list.size() == 1 && !TextUtils.isEmpty(list.get(0).answer);
	}

	@Override
	protected boolean isShowAiImg() {
		return ((RobotAnswerAttachment)message.getAttachment()).isUserAIAnswer();
	}

	@Override
	protected void inflateContentView() {
		super.inflateContentView();
		// The panel is inflated into content and appended after the base views, while the two
		// rating buttons are looked up on the holder's own view.
		evaluateLayout = LayoutInflater.from(context).inflate(R.layout.ysf_message_item_robot_evaluation, content, false);
		evaluateUseful = findViewById(R.id.ysf_robot_evaluate_useful);
		evaluateUseless = findViewById(R.id.ysf_robot_evaluate_useless);
		tvEvaluationContent = (EditText)evaluateLayout.findViewById(R.id.ysf_robot_evaluation_content);
		ysfRobotEvaluationTagLayout = (TagFlowLayout)evaluateLayout.findViewById(R.id.ysf_robot_evaluation_tag_layout);
		ysfRobotEvaluationTagLl = (LinearLayout)evaluateLayout.findViewById(R.id.ysf_robot_evaluation_tag_ll);
		ysfRobotEvaluationSubmit = (TextView)evaluateLayout.findViewById(R.id.ysf_robot_evaluation_submit);
		ysfDivider = evaluateLayout.findViewById(R.id.ysf_message_include_divider);
		content.addView(evaluateLayout);
		ysfRobotEvaluationTagLayout.setOnTagClickListener(tagClickListener);
		// A limit of one makes tag choice single-select, which submit relies on.
		ysfRobotEvaluationTagLayout.setMaxSelectCount(1);
		ysfRobotEvaluationTagLayout.setAdapter(tagAdapter);
		if (ThemeManager.getInstance().isCustomThemeEnabled()) {
			DividerStyler.apply(ysfDivider);
		}
	}

	@Override
	protected void setItemText(TextView itemText, ClickableItem item) {
		// An empty question falls back to a stock "guess you want to ask" string.
		itemText.setText(TextUtils.isEmpty(item.question) ? context.getString(R.string.ysf_guess_want_ask) : item.question);
	}
}
