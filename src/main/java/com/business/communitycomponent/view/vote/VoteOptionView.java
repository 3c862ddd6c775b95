/*
 * Shows one vote option inside a FrameLayout inflated from a layout: a check box with the option
 * text, an optional image, a progress bar with count and percentage, and a row of voter avatars.
 * Setters for option, status, mode, anonymity and maximum store the value, then redraw through
 * updateOptionView (check box, image, progress) and updateUserAvatars (voter row). Status and mode
 * choose which parts are shown. The progress bar's max, set through setOptionMax, is the total
 * each count is drawn against. Image taps open a preview, and voter-row taps go to an
 * OptionClickListener unless the empty placeholder is showing.
 */
package com.business.communitycomponent.view.vote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image3.CircleCropBorderTransformation;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.VoteOption;
import com.jalsania.community.entity.responsebody.VoteUser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class VoteOptionView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int VIEW_TYPE_SINGLE = 1;

    /**
     * onClick receives the whole view when its voter row is tapped. The default showImage previews
     * the option's image URL and does nothing when there is no option or no URL.
     */
    public interface OptionClickListener {
        void onClick(VoteOptionView voteOptionView);

        default void showImage(VoteOptionView voteOptionView) {
            VoteOption voteOption = voteOptionView.getVoteOption();
            if (voteOption != null && voteOption.getImageUrl() != null) {
                VoteDisplayHelper.INSTANCE.openImagePreview(voteOptionView.getContext(), voteOption.getImageUrl());
            }
        }
    }

    public static final int VIEW_TYPE_MULTI = 2;

    private CheckBox checkView;
    private TextView progressTextView;
    private ProgressBar progressView;
    private ImageView imageView;
    private RelativeLayout imageLayout;
    private View emptyView;
    private View moreView;
    private ViewGroup userLayout;

    /**
     * When true, updateUserAvatars hides the voter row whatever the status or mode.
     */
    private boolean anonymous;
    private VoteOption option = null;
    /**
     * Values 1, 2 and 3 select the layouts in updateOptionView and updateUserAvatars; any other
     * value leaves the child views as they were.
     */
    private int status = 2;
    /**
     * Mirrors the progress bar's max so that setOptionMax can skip repeated values.
     */
    private int optionMax = 0;
    /**
     * Read only while status is 2. ONE shows an enabled check box and TWO shows results and
     * voters; any other value matches neither branch and changes nothing.
     */
    private int modeType = VoteConstants.VoteModeType.ONE;

    public VoteOptionView(@NonNull Context context) {
        this(context, null);
    }

    public VoteOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VoteOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the option layout into this view itself, so the findViewById calls in initViews
        // find its children.
        inflate(context, R.layout.community_layout_vote_option, this);

        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkView = findViewById(R.id.checkView);
        progressTextView = findViewById(R.id.progressTextView);
        progressView = findViewById(R.id.progressView);
        imageView = findViewById(R.id.imageView);
        userLayout = findViewById(R.id.userLayout);
        imageLayout = findViewById(R.id.imageLayout);
        emptyView = findViewById(R.id.emptyView);
        moreView = findViewById(R.id.moreView);

        // The image listener is fixed here, while the voter-row listener is attached later by
        // setOptionOnClickListener.
        imageView.setOnClickListener(v -> onImageClick(v));
    }

    /**
     * Previews whatever URL updateOptionView last stored on the image. That tag is set only when
     * the option has a non-empty image URL, and the image is hidden otherwise.
     */
    private void onImageClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5003431, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // the image url is stored as the view's tag when the image is loaded
        String imageUrl = (String) imageView.getTag();
        VoteDisplayHelper.INSTANCE.openImagePreview(getContext(), imageUrl);
    }

    /**
     * Forwards a voter-row tap to the listener captured by setOptionOnClickListener and passes
     * this view. A null listener makes the tap do nothing.
     */
    private void onOptionClick(OptionClickListener optionClickListener, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{optionClickListener, view}, this, changeQuickRedirect, false, 5003430, new Class[]{OptionClickListener.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // no voters to show
        if (emptyView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (optionClickListener != null) {
            optionClickListener.onClick(this);
        }
    }

    /**
     * Redraws the check box, image and progress parts from option, status and modeType. The
     * percentage it shows comes from the max last passed to setOptionMax.
     */
    private void updateOptionView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no option, the parts are hidden and the check box is cleared; the voter row is
        // handled separately by updateUserAvatars.
        if (option == null) {
            imageView.setVisibility(View.GONE);
            progressTextView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            checkView.setChecked(false);
            checkView.setText("");
            return;
        }

        // Status 1 shows the check box with the option text and its checked state, but disabled
        // and with no progress.
        if(status == 1){
            progressTextView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            checkView.setEnabled(false);
            Drawable buttonDrawable = getContext().getResources().getDrawable(R.drawable.community_checkbox);
            checkView.setButtonDrawable(buttonDrawable);
            checkView.setText(option.getContent());
            checkView.setChecked(option.isChecked());
            checkView.setPadding(DeviceUtils2.dpToPxSystem(12), 0, 0, 0);
            if(TextUtils.isEmpty(option.getImageUrl())){
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setTag(option.getImageUrl());
                imageView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(option.getImageUrl())
                        .placeholder(R.drawable.comm_default_pic)
                        .into(imageView);
            }
        } else if(status == 2) {
            // Status 2 with mode ONE uses the same check box but enabled, so the user can pick
            // this option.
            if(modeType == VoteConstants.VoteModeType.ONE){
                progressTextView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                checkView.setEnabled(true);

                Drawable buttonDrawable = getContext().getResources().getDrawable(R.drawable.community_checkbox);
                checkView.setButtonDrawable(buttonDrawable);
                checkView.setText(option.getContent());
                checkView.setChecked(option.isChecked());
                checkView.setPadding(DeviceUtils2.dpToPxSystem(12), 0, 0, 0);
                if(TextUtils.isEmpty(option.getImageUrl())){
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setTag(option.getImageUrl());
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(option.getImageUrl())
                            .placeholder(R.drawable.comm_default_pic)
                            .into(imageView);
                }
            } else if(modeType == VoteConstants.VoteModeType.TWO){
                // Mode TWO shows results: the check button is removed, and the bar uses the
                // highlighted drawable when this option is checked.
                progressTextView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                checkView.setEnabled(false);
                checkView.setButtonDrawable(null);
                checkView.setText(option.getContent());
                checkView.setPadding(0,0, DeviceUtils2.dpToPxSystem(12), 0);
                if(option.isChecked()){
                    progressView.setProgressDrawable(getResources().getDrawable(R.drawable.community_progressbar_check_bg));
                } else {
                    progressView.setProgressDrawable(getResources().getDrawable(R.drawable.community_progressbar_bg));
                }
                // ProgressBar clamps the count to its max, and getProgressScale reads that clamped
                // value back, so this call must come before the text is built.
                progressView.setProgress(option.getCount());
                progressTextView.setText(String.format("%s (%s)", option.getCount(), getProgressScale()));
                if(TextUtils.isEmpty(option.getImageUrl())){
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setTag(option.getImageUrl());
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(option.getImageUrl())
                            .placeholder(R.drawable.comm_default_pic)
                            .into(imageView);
                }
            }

        } else if(status == 3){
            // Status 3 shows the same result layout as mode TWO without looking at modeType.
            progressTextView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            checkView.setEnabled(false);
            checkView.setButtonDrawable(null);
            checkView.setText(option.getContent());
            checkView.setPadding(0,0, DeviceUtils2.dpToPxSystem(12), 0);
            if(option.isChecked()){
                progressView.setProgressDrawable(getResources().getDrawable(R.drawable.community_progressbar_check_bg));
            } else {
                progressView.setProgressDrawable(getResources().getDrawable(R.drawable.community_progressbar_bg));
            }
            progressView.setProgress(option.getCount());
            progressTextView.setText(String.format("%s(%s)", option.getCount(), getProgressScale()));
            if(TextUtils.isEmpty(option.getImageUrl())){
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setTag(option.getImageUrl());
                imageView.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(option.getImageUrl())
                        .placeholder(R.drawable.comm_default_pic)
                        .into(imageView);
            }
        }
    }

    /**
     * Builds the percentage from the bar's own max and progress rather than from the option. A max
     * of 0 or less returns "0%" without calling the helper; for example, max 40 and progress 10
     * pass (40, 10) to getPercentText.
     */
    private String getProgressScale() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003429, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        int totalCount = progressView.getMax();
        int userCount = progressView.getProgress();
        if (totalCount <= 0) {
            return "0%";
        }

        return VoteDisplayHelper.INSTANCE.getPercentText(totalCount, userCount);
    }

    /**
     * Shows the voter row only with an option, a non-anonymous vote, status 2, mode TWO and
     * isShowUser true. Status 1 or 3, mode ONE or isShowUser false hide the row, and other values
     * leave it unchanged.
     */
    private void updateUserAvatars() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (option == null) {
            userLayout.setVisibility(GONE);
            return;
        }
        if (anonymous) {
            userLayout.setVisibility(GONE);
            return;
        }
        if(status == 1){
            userLayout.setVisibility(GONE);
        } else if (status == 2){
            if(modeType == VoteConstants.VoteModeType.ONE){
                userLayout.setVisibility(GONE);
            } else if(modeType == VoteConstants.VoteModeType.TWO){

                List<VoteUser> userList = option.getUserList();
                if(option.isShowUser()){
                    userLayout.setVisibility(VISIBLE);
                    // A null or empty list shows the empty placeholder, which also makes
                    // onOptionClick ignore taps. The avatar area is made INVISIBLE rather than
                    // GONE, so it still takes its space.
                    if(userList == null || userList.isEmpty()){
                        imageLayout.setVisibility(View.INVISIBLE);
                        emptyView.setVisibility(View.VISIBLE);
                        moreView.setVisibility(View.GONE);
                    } else {
                        imageLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        moreView.setVisibility(View.VISIBLE);

                        // Starts at the last user and walks backwards, with the index capped at
                        // MAX_AVATAR_COUNT (5). With 3 users, slots 0 to 2 get users 2, 1, 0 and
                        // slots 3 and 4 are hidden. With 8 users, the start is min(7, 5) = 5, so
                        // slots 0 to 4 get users 5 down to 1.
                        int index = userList.size() - 1;
                        index = Math.min(index, VoteConstants.VoteLimits.MAX_AVATAR_COUNT);
                        // avatars overlap from the right edge, walking the user list backwards
                        for (int i = 0; i < VoteConstants.VoteLimits.MAX_AVATAR_COUNT; i++) {
                            if (index >= 0) {
                                VoteUser voteUser = userList.get(index);

                                ImageView targetImage;
                                // Avatar views are created on first need with ids
                                // R.id.community_image + i and are found again by that id on later
                                // redraws.
                                targetImage = imageLayout.findViewById(R.id.community_image + i);
                                if(targetImage == null){
                                    targetImage = new ImageView(getContext());
                                    targetImage.setId(R.id.community_image + i);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DeviceUtils2.dpToPxSystem(30),
                                            DeviceUtils2.dpToPxSystem(30));

                                    // Slot 0 is pinned to the right edge. Each later slot sits
                                    // left of the previous one with a -12dp right margin, so the
                                    // 30dp avatars overlap.
                                    if(i == 0){
                                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    } else {
                                        params.setMargins(0, 0, DeviceUtils2.dpToPxSystem(-12), 0);
                                        params.addRule(RelativeLayout.LEFT_OF, R.id.community_image + i - 1);
                                    }
                                    params.addRule(RelativeLayout.CENTER_VERTICAL);
                                    imageLayout.addView(targetImage, params);
                                }
                                targetImage.setVisibility(View.VISIBLE);
                                Glide.with(this)
                                        .load(voteUser.getImage())
                                        .apply(new RequestOptions().transform(new CenterCrop(),
                                                new CircleCropBorderTransformation(getContext().getResources().getColor(R.color.community_head)))
                                        )
                                        .placeholder(R.drawable.community_default_avatar)
                                        .into(targetImage);
                                index--;
                            } else {
                                // Slots without a user are hidden rather than removed, so a longer
                                // list can reuse them.
                                ImageView community_image = imageLayout.findViewById(R.id.community_image + i);
                                if(community_image != null){
                                    community_image.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                } else {
                    userLayout.setVisibility(GONE);
                }
            }
        } else if(status == 3){
            userLayout.setVisibility(GONE);
        }
    }

    /**
     * Reads the checked flag from the option data, not from the check box, and returns false when
     * there is no option.
     */
    public boolean isChecked() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5003421, new Class[0], Boolean.TYPE);
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result : option != null ? option.isChecked() : false;
    }

    public CheckBox getCheckView() {
        return checkView;
    }

    public int getStatus() {
        return status;
    }

    public VoteOption getVoteOption() {
        return option;
    }

    /**
     * Changes only the check box widget, whose change listener fires if its state changes. The
     * option's own flag, which isChecked and redraws use, is left as it was.
     */
    public void setChecked(boolean isCheck) {
        if (PatchProxy.proxy(new Object[]{isCheck ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5003422, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.checkView.setChecked(isCheck);
    }

    public void setIsAnonymity(boolean isAnonymity) {
        // An unchanged value returns early; only the voter row depends on this flag.
        if (PatchProxy.proxy(new Object[]{isAnonymity ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5003425, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || this.anonymous == isAnonymity) {
            return;
        }
        this.anonymous = isAnonymity;
        updateUserAvatars();
    }

    public void setModeType(int modeType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(modeType)}, this, changeQuickRedirect, false, 5003426, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.modeType == modeType) {
            return;
        }
        this.modeType = modeType;
        // The mode affects both the option part and the voter row, so both are redrawn.
        updateOptionView();
        updateUserAvatars();
    }

    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        if (PatchProxy.proxy(new Object[]{onCheckedChangeListener}, this, changeQuickRedirect, false, 5003418, new Class[]{CompoundButton.OnCheckedChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.checkView.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * There is no equality check, so passing the same option again after changing its fields
     * refreshes the view.
     */
    public void setOption(VoteOption voteOption) {
        if (PatchProxy.proxy(new Object[]{voteOption}, this, changeQuickRedirect, false, 5003420, new Class[]{VoteOption.class}, Void.TYPE).isSupported) {
            return;
        }
        this.option = voteOption;
        updateUserAvatars();
        updateOptionView();
    }

    public void setOptionMax(int max) {
        // An equal max skips the work. Only the option part is redrawn, because the voter row does
        // not use the max.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(max)}, this, changeQuickRedirect, false, 5003424, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.optionMax == max) {
            return;
        }
        this.optionMax = max;
        this.progressView.setMax(max);
        updateOptionView();
    }

    public void setOptionOnClickListener(OptionClickListener optionClickListener) {
        if (PatchProxy.proxy(new Object[]{optionClickListener}, this, changeQuickRedirect, false, 5003419, new Class[]{OptionClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the voter row is clickable, and a later call replaces the earlier listener.
        this.userLayout.setOnClickListener(view -> onOptionClick(optionClickListener, view));
    }

    public void setStatus(int status) {
        // Because status starts at 2, setStatus(2) on a fresh view returns here and redraws
        // nothing; setOption is what draws it.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(status)}, this, changeQuickRedirect, false, 5003423, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.status == status) {
            return;
        }
        this.status = status;
        updateUserAvatars();
        updateOptionView();
    }
}
