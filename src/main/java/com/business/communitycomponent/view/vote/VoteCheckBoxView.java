/*
 * A vote card that lets the user tick several options, for polls that are not yet started, running
 * or ended (status 1, 2 or 3). Callers configure it through chained setters for title, count, end
 * time, anonymity, limit, status and the option list; each setter stores its value and re-runs
 * only the update methods whose output depends on it. The update methods read the shared fields
 * and push them into the title, tip texts, one VoteOptionView per option, the anonymity box, the
 * submit button and the bottom tip. Ticking an option writes the choice and a millisecond
 * timestamp into the VoteOption, then enforces the selection limit and refreshes the submit
 * button. Most methods first ask PatchProxy and, when it reports isSupported, return its result
 * instead of running their own body.
 */
package com.business.communitycomponent.view.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsania.apigetway.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.VoteOption;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * 投票 - 多选CheckBox
 *
 */
public class VoteCheckBoxView extends FrameLayout {
    /**
     * Shared by all instances and handed to every PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView tipLeftView;
    private TextView tipRightView;
    private ViewGroup checkBoxLayout;
    private CheckBox anonymityCheckBox;
    private Button submitButton;
    private View bottomTipView;

    /**
     * Held by reference, not copied, so ticking options changes the caller's VoteOption objects
     * directly; null until setOptions is called.
     */
    private List<VoteOption> options;
    /**
     * Milliseconds; any value of zero or less makes the status text show the no-end-time message
     * instead of a remaining duration.
     */
    private long endTime = -1;
    // 是否匿名
    private boolean anonymity;
    // 1 未开始, 2 进行中, 3 已结束
    private int status = 2;
    /**
     * Maximum number of options that may be ticked; zero or less means no limit, and exactly 1
     * switches to single-choice handling.
     */
    private int limit = 0;
    private boolean voted = false;
    /**
     * Shown in the left tip and also passed to every option view as its option max.
     */
    private int count = 0;
    /**
     * Kept here rather than set on the option views directly, because onOptionClick forwards to it
     * and updateOptionViews wires each view to onOptionClick.
     */
    private VoteOptionView.OptionClickListener optionOnClickListener;

    public VoteCheckBoxView(@NonNull Context context) {
        this(context, null);
    }

    public VoteCheckBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VoteCheckBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before initViews, since initViews looks up every child view
        // by id.
        inflate(context, R.layout.community_layout_vote_checkbox, this);

        initViews();
    }

    /**
     * Pushes a new count to the option views that already exist; views created later get it from
     * updateOptionViews instead.
     */
    private void updateOptionMax(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 5003391,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
            VoteOptionView voteOptionView = (VoteOptionView) checkBoxLayout.getChildAt(i);
            voteOptionView.setOptionMax(count);
        }
    }

    /**
     * Stops counting as soon as the limit is reached, so it is false when the ticked total equals
     * or exceeds the limit. With limit 3 and three options ticked it returns false, which makes
     * updateCheckStates disable the unticked boxes. Reads options without a null check, relying on
     * updateCheckStates to have checked it.
     */
    private boolean canSelectMore() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003395,
                new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (limit <= 0) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < options.size(); i++) {
            VoteOption option = options.get(i);
            if (option.isChecked()) {
                sum++;
            }
            if (sum >= limit) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike canSelectMore, this is false only when the ticked total goes strictly over the limit.
     * With limit 1, one ticked option is still within the limit, and a second tick makes it false.
     */
    private boolean isWithinLimit() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003394,
                new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (limit <= 0) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < options.size(); i++) {
            VoteOption option = options.get(i);
            if (option.isChecked()) {
                sum++;
            }
            if (sum > limit) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the two limit checks, this one tolerates a null option list and then reports nothing
     * ticked.
     */
    private boolean hasChecked() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003397,
                new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        int sum = 0;
        if (options != null) {
            for (VoteOption option : options) {
                if (option.isChecked()) {
                    sum++;
                }
            }
        }
        return sum >= 1;
    }

    /**
     * Scans the option views and keeps the ticked one whose VoteOption has the smallest select
     * timestamp; on equal timestamps the first view in layout order wins. Returns null when
     * nothing is ticked.
     */
    private VoteOptionView findEarliestChecked() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003396,
                new Class[0], VoteOptionView.class);
        if (proxyResult.isSupported) {
            return (VoteOptionView) proxyResult.result;
        }
        VoteOptionView earliest = null;
        for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
            VoteOptionView child = (VoteOptionView) checkBoxLayout.getChildAt(i);
            VoteOption childOption = child.getVoteOption();
            if (childOption.isChecked()
                    && (earliest == null || earliest.getVoteOption().getSelectDateTime() > childOption.getSelectDateTime())) {
                earliest = child;
            }
        }
        return earliest;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003375,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView = findViewById(R.id.titleView);
        tipLeftView = findViewById(R.id.leftTipView);
        tipRightView = findViewById(R.id.rightTipView);
        checkBoxLayout = findViewById(R.id.checkBoxLayout);
        anonymityCheckBox = findViewById(R.id.anonymityView);
        submitButton = findViewById(R.id.submitView);
        bottomTipView = findViewById(R.id.bottomTipView);

        // Runs every refresh once with the field defaults (status 2, no options, limit 0), so the
        // card starts in a running state with an empty option list and a disabled submit button.
        updateCountText();
        updateStatusText();
        updateOptionViews();
        updateAnonymityView();
        updateSubmitButton();
        updateBottomTip();
    }

    private boolean isSingleChoice() {
        return limit == 1;
    }

    /**
     * Called from each option view's check listener. The click tracking call comes before the
     * PatchProxy check, so tracking runs even when PatchProxy takes over the method.
     */
    private void onOptionChecked(VoteOptionView optionView, CompoundButton buttonView, boolean isChecked) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(buttonView);
        if (PatchProxy.proxy(new Object[]{optionView, buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5003399,
                new Class[]{VoteOptionView.class, CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        VoteOption option = optionView.getVoteOption();
        // The select timestamp is taken on every change, untick included, and findEarliestChecked
        // relies on it to find the oldest tick.
        option.setChecked(isChecked);
        option.setSelectDateTime(new Date().getTime());

        // The limit must be enforced before the submit button is refreshed, because the button's
        // enabled state depends on whether anything remains ticked.
        updateCheckStates();
        updateSubmitButton();
    }

    private void onOptionClick(VoteOptionView optionView) {
        if (PatchProxy.proxy(new Object[]{optionView}, this, changeQuickRedirect, false, 5003398,
                new Class[]{VoteOptionView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (optionOnClickListener != null) {
            optionOnClickListener.onClick(optionView);
        }
    }

    /**
     * Enforces the limit only while the vote is running (status 2) and not yet cast; in any other
     * state the boxes are left as they are.
     */
    private void updateCheckStates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003393,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (options == null) {
            return;
        }
        if (status != 2 || voted) {
            return;
        }
        // Single choice: when a second option is ticked the total becomes 2, which exceeds limit
        // 1, so the option ticked earlier is unticked through its view and the newest tick stays.
        if (isSingleChoice()) {
            if (!isWithinLimit()) {
                findEarliestChecked().setChecked(false);
            }
        } else {
            // Multi choice: once the limit is reached, the unticked boxes are disabled so no more
            // can be picked; when the total drops below the limit again, the else branch
            // re-enables all disabled boxes.
            if (!canSelectMore()) {
                for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
                    VoteOptionView child = (VoteOptionView) checkBoxLayout.getChildAt(i);
                    VoteOption childOption = child.getVoteOption();
                    if (!childOption.isChecked()) {
                        child.getCheckView().setEnabled(false);
                    }
                }
            } else {
                for (int i = 0; i < checkBoxLayout.getChildCount(); i++) {
                    VoteOptionView child = (VoteOptionView) checkBoxLayout.getChildAt(i);
                    if (!child.getCheckView().isEnabled()) {
                        child.getCheckView().setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * The anonymity box is shown only when the poll itself is not anonymous. Before the vote
     * starts it is shown but disabled. While it runs it is hidden once the user has voted. After
     * it ends it is always hidden. Any other status value leaves the box unchanged.
     */
    private void updateAnonymityView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003388,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (status == 1) {
            anonymityCheckBox.setEnabled(false);
            if (anonymity) {
                anonymityCheckBox.setVisibility(GONE);
            } else {
                anonymityCheckBox.setVisibility(VISIBLE);
            }
        } else if (status == 2) {
            anonymityCheckBox.setEnabled(true);
            if (voted) {
                anonymityCheckBox.setVisibility(GONE);
            } else {
                if (anonymity) {
                    anonymityCheckBox.setVisibility(GONE);
                } else {
                    anonymityCheckBox.setVisibility(VISIBLE);
                }
            }
        } else if (status == 3) {
            anonymityCheckBox.setVisibility(GONE);
        }
    }

    private void updateBottomTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003389,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bottom tip appears only while the vote is running and the user has not voted yet.
        if (status == 1) {
            bottomTipView.setVisibility(GONE);
        } else if (status == 2) {
            bottomTipView.setVisibility(voted ? GONE : VISIBLE);
        } else if (status == 3) {
            bottomTipView.setVisibility(GONE);
        }
    }

    private void updateStatusText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003390,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (status == 1) {
            tipRightView.setText(R.string.community_vote_status_prepare);
        } else if (status == 2) {
            // The remaining time is measured from the current clock each time this runs, so the
            // text only changes when the status or end time is set again.
            if (endTime > 0) {
                String endDuration = VoteDisplayHelper.INSTANCE.formatDuration(new Date().getTime(), endTime);
                tipRightView.setText(getContext().getString(R.string.community_vote_status_normal, endDuration));
            } else {
                tipRightView.setText(R.string.community_not_end_time);
            }
        } else if (status == 3) {
            tipRightView.setText(R.string.community_vote_status_end);
        }
    }

    private void updateSubmitButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003387,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While running, the button is enabled only when at least one option is ticked and the
        // user has not voted; after the end, the label tells apart users who voted from those who
        // did not.
        if (status == 1) {
            submitButton.setEnabled(false);
            submitButton.setText(R.string.community_not_start);
        } else if (status == 2) {
            if (voted) {
                submitButton.setEnabled(false);
                submitButton.setText(R.string.community_voted);
            } else {
                if (hasChecked()) {
                    submitButton.setEnabled(true);
                    submitButton.setText(R.string.community_vote);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setText(R.string.community_vote);
                }
            }
        } else if (status == 3) {
            submitButton.setText(voted ? R.string.community_voted : R.string.community_already_over);
            submitButton.setEnabled(false);
        }
    }

    private void updateCountText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003386,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The count is turned into a string before formatting, so the resource's placeholder
        // receives text rather than a number.
        tipLeftView.setText(getContext().getString(R.string.community_vote_count, String.valueOf(count)));
    }

    /**
     * Reuses the existing option views by index, creates any that are missing, then drops the
     * surplus. For example, with 5 child views and 3 options, the first three are rebound and
     * removeViews(3, 2) removes the last two. A null list clears the layout.
     */
    private void updateOptionViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003392,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (options == null) {
            checkBoxLayout.removeAllViews();
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            VoteOptionView child = null;
            if (checkBoxLayout.getChildCount() > i) {
                child = (VoteOptionView) checkBoxLayout.getChildAt(i);
            }
            if (child == null) {
                child = new VoteOptionView(getContext());

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only newly created views get layout params, and every view except the first gets
                // a 24 dp top margin to space the options.
                if (i != 0) {
                    params.topMargin = DeviceUtils2.dpToPx(getContext(), 24.0F);
                }
                checkBoxLayout.addView(child, params);
            }
            // The lambda needs an effectively final copy of the child, because child is reassigned
            // inside the loop.
            VoteOptionView finalChild = child;
            // Listeners are replaced on every pass, so reused views never end up with more than
            // one handler.
            child.setOnCheckedChangeListener((buttonView, isChecked) -> onOptionChecked(finalChild, buttonView, isChecked));
            child.setOptionOnClickListener(optionView -> onOptionClick(optionView));
            // 2 已投票, 1 可投票
            if (voted) {
                child.setModeType(2);
            } else {
                child.setModeType(1);
            }
            child.setStatus(status);
            child.setIsAnonymity(anonymity);
            child.setOptionMax(count);
            // The option is bound last, after mode, status, anonymity and max are set on the view.
            child.setOption(options.get(i));
        }
        if (checkBoxLayout.getChildCount() != options.size()) {
            int removeCount = checkBoxLayout.getChildCount() - options.size();
            checkBoxLayout.removeViews(options.size(), removeCount);
        }
    }

    public VoteCheckBoxView setTime(long timestamp) {
        return this;
    }

    public List<VoteOption> getOptions() {
        return options;
    }

    public boolean isAnonymityChecked() {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003381,
                new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A hidden box counts as unchecked even if it was ticked earlier, so anonymity is reported
        // only when the user could actually see the choice.
        return anonymityCheckBox.getVisibility() == VISIBLE && anonymityCheckBox.isChecked();
    }

    public VoteCheckBoxView setAnonymityOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5003383,
                new Class[]{CompoundButton.OnCheckedChangeListener.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        anonymityCheckBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public void setVoteOnClickListener(@Nullable OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 5003384,
                new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Submission itself is left to the caller; the button only changes state through
        // updateSubmitButton.
        submitButton.setOnClickListener(listener);
    }

    public void setVoteOptionOnClickListener(@Nullable VoteOptionView.OptionClickListener listener) {
        optionOnClickListener = listener;
    }

    public VoteCheckBoxView setAnonymity(boolean value) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5003380,
                new Class[]{boolean.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        // Both refreshes are skipped when the value is unchanged; otherwise the option views are
        // rebound because each one receives the anonymity flag.
        if (anonymity != value) {
            anonymity = value;
            updateAnonymityView();
            updateOptionViews();
        }
        return this;
    }

    public VoteCheckBoxView setOptions(List<VoteOption> options, boolean voted) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{options, new Byte(voted ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 5003382,
                new Class[]{List.class, boolean.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        // Setting options also sets the voted flag, which switches each option view's mode between
        // 1 (can vote) and 2 (already voted) and hides the anonymity box and bottom tip after
        // voting.
        this.options = options;
        this.voted = voted;
        updateOptionViews();
        updateAnonymityView();
        updateSubmitButton();
        updateBottomTip();
        return this;
    }

    public VoteCheckBoxView setLimit(int limit) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{limit}, this, changeQuickRedirect, false, 5003379,
                new Class[]{int.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        // Only the tick enforcement is re-run; option views and the submit button are not
        // refreshed by a new limit.
        if (this.limit != limit) {
            this.limit = limit;
            updateCheckStates();
        }
        return this;
    }

    public VoteCheckBoxView setStatus(int status) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 5003385,
                new Class[]{int.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        // A status change refreshes every part of the card except the count text and the title.
        if (this.status != status) {
            this.status = status;
            updateStatusText();
            updateOptionViews();
            updateAnonymityView();
            updateSubmitButton();
            updateBottomTip();
        }
        return this;
    }

    public VoteCheckBoxView setTitle(String title) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5003376,
                new Class[]{String.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        titleView.setText(title);
        return this;
    }

    public VoteCheckBoxView setCount(int count) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 5003377,
                new Class[]{int.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        // Both the left tip and every existing option view's max depend on count, so they are
        // updated together.
        if (this.count != count) {
            this.count = count;
            updateCountText();
            updateOptionMax(count);
        }
        return this;
    }

    public VoteCheckBoxView setEndTime(long endTimestamp) {
        PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{endTimestamp}, this, changeQuickRedirect, false, 5003378,
                new Class[]{long.class}, VoteCheckBoxView.class);
        if (proxyResult.isSupported) {
            return (VoteCheckBoxView) proxyResult.result;
        }
        // Only the status text depends on the end time, and it shows a duration only while status
        // is 2.
        if (this.endTime != endTimestamp) {
            this.endTime = endTimestamp;
            updateStatusText();
        }
        return this;
    }

}
