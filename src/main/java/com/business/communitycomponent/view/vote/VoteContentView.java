/*
 * Renders one vote entry with a title, a vote count, a status tip, a free-text answer area and a
 * submit button, all driven by three fields: status, endTime and submittedContent. The fluent
 * setters store a new value only when it differs and then rerun the private update methods, which
 * read the shared fields and switch views on or off. Typing in the input refreshes the
 * remaining-character count and the submit button through two static helpers. Two touch listeners
 * decide when the parent may take scroll gestures from the input and from the submitted text. Each
 * method first asks PatchProxy and returns its result instead of running its own body when that
 * result is supported.
 */
package com.business.communitycomponent.view.vote;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public class VoteContentView extends FrameLayout {
    /**
     * Passed to every PatchProxy.proxy call in this class; the anonymous listeners declare their
     * own field of the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 输入内容最大长度
     */
    private static final int MAX_LENGTH = 80;

    private Button submitView;
    private TextView contentView;
    private TextView voteCountView;
    private TextView rightTipView;
    private TextView titleView;
    private TextView inputCountView;
    private EditText inputView;

    /**
     * 投票结束时间
     */
    private long endTime;
    /**
     * 已经提交的内容
     */
    private String submittedContent;
    /**
     * 投票状态：1 未开始，2 进行中，3 已结束
     */
    private int status;

    // region Constructors

    public VoteContentView(@NonNull Context context) {
        this(context, null);
    }

    public VoteContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VoteContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before initViews, because initViews looks up every child by
        // id and would otherwise get null views.
        inflate(context, R.layout.community_layout_vote_content, this);
        initViews();
    }

    // endregion

    // region Methods

    public VoteContentView setTitle(String title) {
        // If the proxy result is supported, its value is returned as this method's result and the
        // title is not set; the same early return pattern opens every method below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5003404, new Class[]{String.class}, VoteContentView.class);
        if (result.isSupported) {
            return (VoteContentView) result.result;
        }
        titleView.setText(title);
        return this;
    }

    public VoteContentView setVoteCount(int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 5003405, new Class[]{Integer.TYPE}, VoteContentView.class);
        if (result.isSupported) {
            return (VoteContentView) result.result;
        }
        // The count is turned into a string and inserted into the community_vote_count format, so
        // a count of 12 fills the placeholder with "12".
        voteCountView.setText(getContext().getString(R.string.community_vote_count, String.valueOf(count)));
        return this;
    }

    public VoteContentView setEndTime(long endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(endTime)}, this, changeQuickRedirect, false, 5003406, new Class[]{Long.TYPE}, VoteContentView.class);
        if (result.isSupported) {
            return (VoteContentView) result.result;
        }
        // Setting the same end time again skips the tip refresh. The tip text is computed only
        // during an update, and this class schedules nothing to refresh it later.
        if (this.endTime != endTime) {
            this.endTime = endTime;
            updateTipView();
        }

        return this;
    }

    public VoteContentView setRemainTime(long remainTime) {
        return this;
    }

    public VoteContentView setOnSubmitClickListener(@Nullable OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5003407, new Class[]{OnClickListener.class}, VoteContentView.class);
        if (result.isSupported) {
            return (VoteContentView) result.result;
        }
        submitView.setOnClickListener(listener);
        return this;
    }

    public VoteContentView setOnInputFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onFocusChangeListener}, this, changeQuickRedirect, false, 5003408, new Class[]{OnFocusChangeListener.class}, VoteContentView.class);
        if (result.isSupported) {
            return (VoteContentView) result.result;
        }
        inputView.setOnFocusChangeListener(onFocusChangeListener);
        return this;
    }

    public VoteContentView setSubmittedContent(String submittedContent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{submittedContent}, this, changeQuickRedirect, false, 5003409, new Class[]{String.class}, VoteContentView.class);
        if (result.isSupported) {
            return (VoteContentView) result.result;
        }
        // The updates rerun only when the value changes; passing null again changes nothing.
        if (!TextUtils.equals(this.submittedContent, submittedContent)) {
            this.submittedContent = submittedContent;
            updateTipView();
            updateInputVisibility();
            updateCountView();
            updateSubmitView();
        }
        return this;
    }

    public String getVoteText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003410, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the raw input text, not submittedContent; it is empty when the input was cleared
        // or never typed in.
        return inputView.getText().toString();
    }

    public VoteContentView setStatus(int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(status)}, this, changeQuickRedirect, false, 5003411, new Class[]{Integer.TYPE}, VoteContentView.class);
        if (result.isSupported) {
            return (VoteContentView) result.result;
        }
        // Values other than 1, 2 and 3 are stored but match no branch in the update methods, so
        // the views keep whatever they last showed. The field starts at 0, so setStatus(0) on a
        // fresh view changes nothing.
        if (this.status != status) {
            this.status = status;
            updateTipView();
            updateInputVisibility();
            updateCountView();
            updateSubmitView();
        }
        return this;
    }

    /**
     * Static entry points that give the anonymous text watcher in initViews a route to the private
     * update methods.
     */
    static void refreshCountView(VoteContentView view) {
        view.updateCountView();
    }

    static void refreshSubmitView(VoteContentView view) {
        view.updateSubmitView();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView = findViewById(R.id.titleView);
        // The layout id leftTipView is bound to the vote count, while rightTipView carries the
        // status tip.
        voteCountView = findViewById(R.id.leftTipView);
        rightTipView = findViewById(R.id.rightTipView);
        contentView = findViewById(R.id.contentView);
        inputView = findViewById(R.id.inputView);
        inputCountView = findViewById(R.id.inputCountView);
        submitView = findViewById(R.id.submitView);
        // The length-limiting watcher is registered before the watcher that recounts, and both
        // fire on every edit.
        inputView.addTextChangedListener(new MaxLengthTextWatcher(inputView, MAX_LENGTH));
        inputView.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5003400, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Recomputes the remaining-character count and re-enables or disables submit after
                // each edit. This also runs when updateInputVisibility clears the text
                // programmatically.
                VoteContentView.refreshCountView(VoteContentView.this);
                VoteContentView.refreshSubmitView(VoteContentView.this);
            }
        });
        // Returns false so the EditText still handles the touch itself; the listener only affects
        // whether the parent may intercept.
        inputView.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5003401, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Only a focused input that can scroll in either direction claims the gesture. An
                // unfocused or non-scrolling input leaves scrolling to the parent.
                if (v.hasFocus()) {
                    if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });
        contentView.setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Reset to -1 between gestures. lastY holds the raw Y of the previous event so each
            // move compares against the last step, not the initial touch.
            float downX = -1;
            float lastY = -1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5003402, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Raw screen coordinates are used, so the deltas stay correct even if the view
                // itself moves during the drag.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    lastY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    event.getRawX();
                    float curY = event.getRawY();
                    // At the top edge, a downward drag (curY greater than lastY) is handed back to
                    // the parent. An upward drag stays with this view only if it can scroll down.
                    if (!v.canScrollVertically(-1)) {
                        if (curY - lastY > 0) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(v.canScrollVertically(1));
                        }
                    } else if (!v.canScrollVertically(1)) {
                        if (curY - lastY < 0) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // With room to scroll both ways, this view always keeps the gesture.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Updated after the decision so the next move event measures only its own
                    // step.
                    lastY = curY;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    downX = -1;
                    lastY = -1;
                }
                return false;
            }
        });
        // Lets the submitted text scroll inside its own bounds, which is what the
        // canScrollVertically checks above depend on.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Runs the same four updates as setStatus so the view starts consistent. With status still
        // 0 and no end time set, none of the status branches match yet.
        updateTipView();
        updateInputVisibility();
        updateCountView();
        updateSubmitView();
    }

    private void updateCountView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Not started shows the full limit, 80; in progress with nothing submitted shows what
        // remains; after submission or the end of the vote the counter is hidden.
        if (status == 1) {
            inputCountView.setText(String.valueOf(MAX_LENGTH));
            inputCountView.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            if (TextUtils.isEmpty(submittedContent)) {
                // For example, 23 typed characters leave 80 - 23 = 57. The result can be negative
                // only if the input holds more than MAX_LENGTH characters.
                int lastSize = MAX_LENGTH - getVoteText().length();
                inputCountView.setText(String.valueOf(lastSize));
                inputCountView.setVisibility(View.VISIBLE);
            } else {
                inputCountView.setVisibility(View.GONE);
            }
        } else if (status == 3) {
            inputCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between the editable input and the read-only contentView based on status and whether
     * an answer was already submitted.
     */
    private void updateInputVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003415, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (status == 1) {
            contentView.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            // Before the vote starts, the input is visible but disabled, so nothing can be typed.
            inputView.setEnabled(false);
        } else if (status == 2) {
            if (TextUtils.isEmpty(submittedContent)) {
                contentView.setVisibility(View.GONE);
                inputView.setVisibility(View.VISIBLE);
                // Clearing the text fires the watcher above, so the count and submit button also
                // reset. Any half-typed answer is lost whenever this branch runs.
                inputView.setText("");
                inputView.setEnabled(true);
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setEnabled(true);
                contentView.setText(submittedContent);
                inputView.setVisibility(View.GONE);
            }
        } else if (status == 3) {
            // After the vote ends with no answer, a fixed message is shown in the disabled text
            // color; with an answer, the submitted text is shown.
            if (TextUtils.isEmpty(submittedContent)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(R.string.community_not_in_vote_content);
                contentView.setTextColor(getResources().getColor(R.color.community_text_un_enable));
                contentView.setEnabled(false);
                inputView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(R.string.community_not_in_vote_content);
                contentView.setEnabled(false);
                contentView.setText(submittedContent);
                inputView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the right-hand status text. The in-progress case depends on endTime, which is why
     * setEndTime also calls this method.
     */
    private void updateTipView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (status == 1) {
            rightTipView.setText(R.string.community_question_prepare);
        } else if (status == 2) {
            if (endTime > 0) {
                // The duration is measured from now to endTime in the same milliseconds that
                // Date.getTime returns.
                String timeText = VoteDisplayHelper.INSTANCE.formatDuration(new Date().getTime(), endTime);
                rightTipView.setText(getContext().getString(R.string.community_vote_status_normal, timeText));
            } else {
                rightTipView.setText(R.string.community_not_end_time);
            }
        } else if (status == 3) {
            rightTipView.setText(R.string.community_question_end);
        }
    }

    /**
     * Reads the live input text, so it reflects every edit reported by the watcher.
     */
    private boolean isInputNotEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003416, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !TextUtils.isEmpty(inputView.getText().toString());
    }

    /**
     * Submit is enabled in exactly one case: status 2, no submitted content, and a non-empty
     * input. Every other branch disables it and sets a label explaining why.
     */
    private void updateSubmitView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (status == 1) {
            submitView.setEnabled(false);
            submitView.setText(R.string.community_not_start);
        } else if (status == 2) {
            // A stored answer wins over the input, so an answer already submitted cannot be sent
            // again.
            if (!TextUtils.isEmpty(submittedContent)) {
                submitView.setEnabled(false);
                submitView.setText(R.string.community_submitted);
            } else if (isInputNotEmpty()) {
                submitView.setEnabled(true);
                submitView.setText(R.string.community_submit);
            } else {
                submitView.setEnabled(false);
                submitView.setText(R.string.community_submit);
            }
        } else if (status == 3) {
            // After the vote ends, the label tells apart a user who answered from one who did not,
            // but the button stays disabled either way.
            if (!TextUtils.isEmpty(submittedContent)) {
                submitView.setEnabled(false);
                submitView.setText(R.string.community_submitted);
            } else {
                submitView.setEnabled(false);
                submitView.setText(R.string.community_already_over);
            }
        }
    }

    // endregion
}
