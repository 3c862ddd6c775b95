/*
 * Builds the badge share poster from the activity's intent extras: badge name, id, share title,
 * detail image, avatar, nickname, level and time. setData writes the badge id and the activity's
 * share style into the poster helper's share parameters, and starts the badge and avatar image
 * loads. It then fills the texts, sets a tier icon from the level, and rounds the poster with an
 * outline provider. Last, it replaces the note text with the community config's badge share note
 * when that note is non-empty. The shimmer effect is stopped during the avatar load and restarted
 * by the level step only for levels 4 and 5.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.DensityUtils2;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.helper.ShareQrHelper;
import com.prilania.android.util.android.TimeUtils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import logging.Logger2;

public class SharePosterBadgeDetailView extends RelativeLayout {
    @BindView(R2.id.iv_badge)
    UniversalView mIvBadge;
    @BindView(R2.id.iv_code)
    ImageView mIvCode;
    @BindView(R2.id.tv_badge_name)
    TextView mTvBadgeName;
    @BindView(R2.id.post_view)
    public RelativeLayout mPostView;
    @BindView(R2.id.tv_des)
    TextView mTvDes;
    @BindView(R2.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R2.id.iv_v_tag)
    ImageView mIvVTag;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.shimmer_layout)
    ShimmerLayout mShimmerLayout;

    public SharePosterBadgeDetailView(Context context) {
        super(context);
        initView(context);
    }

    public SharePosterBadgeDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SharePosterBadgeDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_share_poster_badge_top, this, true);
        ButterKnife.bind(this);
    }

    /**
     * These fields are declared after initView but are still bound there, because ButterKnife.bind
     * covers every annotated field of the class.
     */
    @BindView(R2.id.iv_recommend_img)
    UniversalView mIvRecommendImg;
    private String avatarUrl;
    private String detailImageUrl;
    private String acquired;
    @BindView(R2.id.tv_note)
    TextView mTvNote;

    public void setData(SharePosterActivity activity) {
        // Hides the activity's mRCRelativeLayout before this poster is filled.
        ViewUtils.setViewVisibility(activity.mRCRelativeLayout, GONE);
        String name = activity.getIntent().getStringExtra("name");
        mTvBadgeName.setText(name);

        String badgeId = activity.getIntent().getStringExtra("badgeId");
        // The badge id and share style are stored in the activity's poster helper share parameters
        // rather than in this view.
        activity.posterHelper.shareParams.setBadgeId(badgeId);
        activity.posterHelper.shareParams.setShareStyle(activity.getShareStyle());


        String shareTitle = activity.getIntent().getStringExtra("shareTitle");
        mTvDes.setText(shareTitle);

        // loadDetailImage reads this field, so it must be assigned before that call.
        detailImageUrl = activity.getIntent().getStringExtra("detailImg");
        acquired = activity.getIntent().getStringExtra("acquired");
        Logger2.log("view acquired " + acquired);
        loadDetailImage();

        // loadAvatar stops the shimmer and setLevel may start it, so this order lets levels 4 and
        // 5 keep the animation running.
        loadAvatar(activity);
        setNickName(activity);
        setLevel(activity);
        initQrCode();
        setTime(activity);
        mPostView.setElevation(10);
        mPostView.setClipToOutline(true);
        mPostView.setOutlineProvider(new PostOutlineProvider());

        ChjCommunityConfigBean configBean = ChjConfigHelper.getInstance().getChjCommunityConfigBean();
        // The note keeps its layout text unless the config supplies a non-empty value.
        if (!TextUtils.isEmpty(configBean.getBadgeShareNote())){
            mTvNote.setText(configBean.getBadgeShareNote());
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTime(SharePosterActivity activity) {
        String time = activity.getIntent().getStringExtra("time");
        if (StringUtils.isEmpty(time)) {
            return;
        }
        // The formatted time is followed by the localized share_poster_time string; an empty time
        // leaves the layout text unchanged.
        mTvTime.setText(TimeUtils.formatTime(time) + M01Application.getInstance().getString(R.string.share_poster_time));
    }

    private void initQrCode() {
        ShareQrHelper.loadQrCode(mIvCode, "badge_des");
    }

    private void setLevel(SharePosterActivity activity) {
        String level = activity.getIntent().getStringExtra("level");
        if (StringUtils.isEmpty(level)) {
            return;
        }
        // level must be a decimal integer string, since parseInt throws otherwise; 2 to 5 pick
        // copper, silver, gold and platinum, and any other number, such as 1 or 6, hides the tag.
        switch (Integer.parseInt(level)) {
            case 2: {
                mIvVTag.setImageResource(R.drawable.icon_userlevel_copper);
                break;
            }
            case 3: {
                mIvVTag.setImageResource(R.drawable.icon_userlevel_silver);
                break;
            }
            case 4: {
                mShimmerLayout.startShimmerAnimation();
                mIvVTag.setImageResource(R.drawable.icon_userlevel_gold);
                break;
            }
            case 5: {
                mShimmerLayout.startShimmerAnimation();
                mIvVTag.setImageResource(R.drawable.icon_userlevel_platinum);
                break;
            }
            default:
                ViewUtils.setViewVisibility(mIvVTag, GONE);
                break;
        }
    }

    private void setNickName(SharePosterActivity activity) {
        String nickName = activity.getIntent().getStringExtra("nickName");
        mTvNickName.setText(nickName);
    }

    private void loadAvatar(SharePosterActivity activity) {
        // The avatar URL comes from the "avatar_img" extra and loads into mIvRecommendImg, with
        // the default avatar drawable as the request code.
        avatarUrl = activity.getIntent().getStringExtra("avatar_img");
        ImageOptions options = new ImageOptions(3);
        options.setRequestCode(R.drawable.hd_default_avatar);
        options.setLocalPath(avatarUrl);
        mIvRecommendImg.displayImage(options);

        mShimmerLayout.stopShimmerAnimation();
    }

    private void loadDetailImage() {
        Logger2.log("view detailImg " + detailImageUrl);
        // Loads the badge image from detailImageUrl into mIvBadge, reusing the default avatar
        // drawable as the request code.
        ImageOptions options = new ImageOptions(1);
        options.setRequestCode(R.drawable.hd_default_avatar);
        options.setLocalPath(detailImageUrl);
        mIvBadge.displayImage(options);
    }

    private class PostOutlineProvider extends ViewOutlineProvider {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void getOutline(View view, Outline outline) {
            // Same outline as the article poster: the width comes from the screen width minus
            // 40dp, the height from the view's current height, and the rect is 5px larger each way
            // with a 20px corner radius.
            int bitmapWidth = DensityUtils2.getScreenWidth(M01Application.getInstance()) - DensityUtils2.dp2px(40.0F);
            int bitmapHeight = mPostView.getHeight();
            int cornerRadius = 20;
            outline.setRoundRect(0, 0, bitmapWidth + 5, bitmapHeight + 5, cornerRadius);
        }
    }


}
