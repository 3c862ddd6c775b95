/*
 * Shows one recommended video as a card: cover image, author avatar and name, an optional title,
 * and a favourite icon with a count. Every constructor inflates item_video_list into this
 * FrameLayout and binds the annotated fields, so they exist before any bind call. bindRecommend
 * fills the whole card and sizes it to half the screen width less margins. onConfigurationChanged
 * repeats that with the stored recommendation so the size follows the new screen width.
 * setRecommendBean refreshes only the favourite state and count.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.widget.emoji.EmojiSpanHelper;
import com.prilania.android.util.android.DisplayUtils;
import com.prilania.android.util.android.FormatUtils;
import com.prilania.android.util.android.StringUtils2;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.sunbinqiang.iconcountview.FavorWidgetView;

import image.ImageOptions;
import image.ImageSize;

public class VideoHomeWidget extends FrameLayout {
    @BindView(R.id.cl_video)
    ConstraintLayout mClVideo;
    @BindView(R.id.iv_video_pic)
    UniversalView mIvVideoPic;
    @BindView(R.id.ll_favor)
    public LinearLayout llFavor;
    @BindView(R.id.iv_video_avatar)
    UniversalView mIvVideoAvatar;

    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_favor_count)
    TextView mTvFavourCount;
    @BindView(R.id.favor_widget)
    FavorWidgetView mFavorWidgetView;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by bindRecommend, and still null until the first non-null bind;
     * onConfigurationChanged rebinds from it.
     */
    private RecommedBean mRecommend;

    /**
     * Both option objects are reused and changed on every bind rather than created for each call.
     */
    ImageOptions mAvatarOptions = new ImageOptions(3);
    ImageOptions mPicOptions = new ImageOptions(1);



    public VideoHomeWidget(Context context) {
        super(context);
        initView(context);
    }

    public VideoHomeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoHomeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007623, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // attachToRoot true makes the inflated layout a child of this widget, which
        // ButterKnife.bind(this) then searches for the field ids.
        LayoutInflater.from(context).inflate(R.layout.item_video_list, this, true);
        ButterKnife.bind(this);
    }

    public void bindRecommend(RecommedBean recommend) {
        if (PatchProxy.proxy(new Object[]{recommend}, this, changeQuickRedirect, false, 5007626, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null recommendation returns before anything changes, so the card keeps what it showed
        // before. This also covers a configuration change that arrives before the first bind.
        if (recommend == null) {
            return;
        }
        mRecommend = recommend;
        mTvVideoName.setText(recommend.getNickname());
        if (TextUtils.isEmpty(recommend.getTitle())) {
            mTvVideoTitle.setVisibility(View.GONE);
        } else {
            mTvVideoTitle.setVisibility(View.VISIBLE);
            mTvVideoTitle.setText(EmojiSpanHelper.createContentSpannable(recommend.getTitle()));
        }
        // An empty avatar shows the default avatar drawable directly. Otherwise the image loads
        // through mAvatarOptions at 20dp by 20dp, with a 160 by 160 ImageSize and the avatar
        // string as its path.
        if (StringUtils2.isNullOrEmpty(recommend.getAvatar())) {
            mIvVideoAvatar.setImageResource(R.drawable.hd_default_avatar);
        } else {
            mAvatarOptions.setRequestCode(R.drawable.hd_default_avatar);
            ImageSize size = new ImageSize(160, 160);
            mAvatarOptions.setWidth(DeviceUtils2.dpToPxSystem(20));
            mAvatarOptions.setHeight(DeviceUtils2.dpToPxSystem(20));
            mAvatarOptions.setImageSize(size);
            mAvatarOptions.setLocalPath(recommend.getAvatar());

            mIvVideoAvatar.preloadImage(mAvatarOptions);
        }

        // Blue icon when favoured, white otherwise; setRecommendBean repeats the same two steps.
        if (recommend.isFavour()) {
            mFavorWidgetView.setFavorRes(R.drawable.ic_commen_favor_blue);
        } else {
            mFavorWidgetView.setFavorRes(R.drawable.ic_commen_favor_white);
        }
        long count = recommend.getFavourSum();
        // A count of zero or less shows the review_like string instead of a number. That string
        // comes from the application rather than this view's context.
        mTvFavourCount.setText(count <= 0 ? M01Application.getInstance3().getString(R.string.review_like) : FormatUtils.formatCount(count));

        // Two cards fit across after 32dp of margins: on a 1080px screen where 32dp is 96px, the
        // width is (1080 - 96) / 2 = 492. The cast to FrameLayout's LayoutParams requires
        // mClVideo's parent to be a FrameLayout.
        int cardWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dpToPxWithContext(getContext(), 32.0F)) / 2;
        LayoutParams layoutParams = (LayoutParams) mClVideo.getLayoutParams();
        layoutParams.width = cardWidth;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        mClVideo.setLayoutParams(layoutParams);
        // This cast requires the cover's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) mIvVideoPic.getLayoutParams();
        // Vertical videos get a 9:16 cover and others a 4:3 cover. Multiplying before dividing
        // keeps precision, so a width of 492 gives 874 (7872 / 9 truncated) or 369.
        if (recommend.isVerticalVideo()) {
            coverParams.width = cardWidth;
            coverParams.height = cardWidth * 16 / 9;
        } else {
            coverParams.width = cardWidth;
            coverParams.height = cardWidth * 3 / 4;
        }

        mIvVideoPic.setLayoutParams(coverParams);
        mPicOptions.setLocalPath(recommend.getSurfacePlot());

        mIvVideoPic.preloadImage(mPicOptions);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5007624, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Rebinding recomputes the card and cover sizes from the current screen width.
        bindRecommend(mRecommend);
    }

    /**
     * Does not store the bean, so a later configuration change restores the favour state from the
     * bean last given to bindRecommend. A null bean changes nothing.
     */
    public void setRecommendBean(RecommedBean mRecommedBean) {
        if (PatchProxy.proxy(new Object[]{mRecommedBean}, this, changeQuickRedirect, false, 5007625, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mRecommedBean != null) {
            if (mRecommedBean.isFavour()) {
                mFavorWidgetView.setFavorRes(R.drawable.ic_commen_favor_blue);
            } else {
                mFavorWidgetView.setFavorRes(R.drawable.ic_commen_favor_white);
            }
            long count = mRecommedBean.getFavourSum();
            mTvFavourCount.setText(count <= 0 ? M01Application.getInstance3().getString(R.string.review_like) : FormatUtils.formatCount(count));

        }
    }
}
