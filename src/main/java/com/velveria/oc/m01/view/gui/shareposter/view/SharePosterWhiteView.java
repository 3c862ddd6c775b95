/*
 * Fills the white poster layer from intent extras on the share activity: author name, avatar,
 * level tag, a news image or placeholder, a title, up to two topics and an address, each part
 * hidden or left as laid out when its extra is empty. bindData does all the filling. It also hides
 * the activity's mRCRelativeLayout, picks the title's line limit and the play icon by server_type,
 * and hands the router extra to the activity's presenter. Finally it raises the poster and clips
 * it to an oval outline.
 */
package com.velveria.oc.m01.view.gui.shareposter.view;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.businessutils.TextViewUtils;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterActivity;
import com.velveria.oc.m01.view.gui.shareposter.SharePosterPresenter;
import com.velveria.oc.m01.view.widget.FontTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import logging.Logger2;

/**
 * 分享海报白色图层
 */
public class SharePosterWhiteView extends RelativeLayout {
    @BindView(R.id.poster_view)
    public ConstraintLayout mPostView;
    @BindView(R.id.rl_code)
    ConstraintLayout mRlCode;
    /**
     * Wraps the level tag; its shimmer runs only for levels 4 and 5.
     */
    @BindView(R.id.shimmer_layout)
    ShimmerLayout mShimmerLayout;
    @BindView(R.id.iv_v_tag)
    ImageView mIvVTag;
    @BindView(R.id.iv_poster)
    public ImageView mIVPoster;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_recommend_img)
    UniversalView mIvRecommendImg;
    @BindView(R.id.tv_title)
    FontTextView mTvTitle;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.fl_poster_img)
    RelativeLayout mFlPosterImg;
    @BindView(R.id.iv_news_img)
    UniversalView mIvNewsImg;
    /**
     * Placeholder shown instead of mIvNewsImg when no image extra is given.
     */
    @BindView(R.id.iv_holde_view)
    ImageView mHoldeView;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.ll_topic)
    LinearLayout mLlTopic;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.ll_topic2)
    LinearLayout mllTopic2;
    @BindView(R.id.tv_topic2)
    TextView mTvTopic2;
    @BindView(R.id.tv_li)
    TextView mTvLi;



    public SharePosterWhiteView(Context context) {
        super(context);
        initView(context);
    }

    public SharePosterWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SharePosterWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor; the layout is attached to this view before ButterKnife binds
     * the fields.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_share_poster_top, this, true);
        ButterKnife.bind(this);
    }

    public void bindData(SharePosterActivity sharePosterActivity) {
        mPostView.setVisibility(VISIBLE);
        // This visibility is provisional: the parameter4 check below sets the news image and its
        // placeholder again.
        mIvNewsImg.setVisibility(VISIBLE);
        ViewUtils.setViewVisibility(sharePosterActivity.mRCRelativeLayout, View.GONE);
        String name_user = sharePosterActivity.getIntent().getStringExtra("name_user");
        Logger2.log("name " + name_user);
        if (!TextUtils.isEmpty(name_user))
            mTvName.setText(name_user);
        String parameter1 = sharePosterActivity.getIntent().getStringExtra("parameter1");
        // Without an avatar extra the avatar view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(parameter1)) {
            ImageOptions imageOptions = new ImageOptions(3);
            imageOptions.setRequestCode(R.drawable.hd_default_avatar);
            imageOptions.setLocalPath(parameter1);
            mIvRecommendImg.displayImage(imageOptions);
        }

        // Stopped first so that the shimmer runs only for the two level values that restart it
        // below.
        mShimmerLayout.stopShimmerAnimation();

        int server_type = sharePosterActivity.getIntent().getIntExtra("server_type", 0);

        // Values 1 and 10 give a four-line title without the play icon, and 3, 7 and 9 a
        // three-line title with it. Any other value, including the default 0 when the extra is
        // missing, gives a three-line title without it.
        switch (server_type) {
            case 1:
            case 10:
                //标题展示4行
                ViewUtils.setViewVisibility(mIvPlay, View.GONE);
                TextViewUtils.setMaxLines(mTvTitle, 4);
                break;
            case 3:
            case 7:
            case 9:
                //标题展示3行
                TextViewUtils.setMaxLines(mTvTitle, 3);
                ViewUtils.setViewVisibility(mIvPlay, View.VISIBLE);
                break;
            default:
                TextViewUtils.setMaxLines(mTvTitle, 3);
                ViewUtils.setViewVisibility(mIvPlay, View.GONE);
                break;
        }

        int parameter5 = sharePosterActivity.getIntent().getIntExtra("parameter5", 0);
        // Levels 2 and 3 only set an icon, 4 and 5 also start the shimmer, and any other value,
        // including a missing extra read as 0, hides the tag.
        switch (parameter5) {
            case 2:
                mIvVTag.setImageResource(R.drawable.icon_userlevel_copper);
                break;
            case 3:
                mIvVTag.setImageResource(R.drawable.icon_userlevel_silver);
                break;
            case 4:
                mShimmerLayout.startShimmerAnimation();
                mIvVTag.setImageResource(R.drawable.icon_userlevel_gold);
                break;
            case 5:
                mShimmerLayout.startShimmerAnimation();
                mIvVTag.setImageResource(R.drawable.icon_userlevel_platinum);
                break;
            default:
                ViewUtils.setViewVisibility(mIvVTag, View.GONE);
                break;
        }
        String parameter4 = sharePosterActivity.getIntent().getStringExtra("parameter4");

        // Exactly one of the news image and the placeholder view ends up visible, depending on
        // whether the image extra is empty.
        if (TextUtils.isEmpty(parameter4)) {
            mIvNewsImg.setVisibility(GONE);
            mHoldeView.setVisibility(VISIBLE);
        } else {
            mIvNewsImg.setVisibility(VISIBLE);
            mHoldeView.setVisibility(GONE);
            GlideImageLoader.getInstance()
                    .loadImage(sharePosterActivity,
                            parameter4, R.drawable.ic_default_pic_text, R.drawable.ic_share_poster_img,
                            mIvNewsImg);
        }

        String parameter2 = sharePosterActivity.getIntent().getStringExtra("parameter2");
        if (TextUtils.isEmpty(parameter2)) {
            mTvTitle.setVisibility(GONE);
        } else {
            mTvTitle.setVisibility(VISIBLE);
            mTvTitle.setText(parameter2);
        }
        //topic  topic2
        String topic = sharePosterActivity.getIntent().getStringExtra("parameter3");
        String topic2 = sharePosterActivity.getIntent().getStringExtra("parameter6");


        // Each topic row and its text are shown or hidden together, so an empty first topic can
        // leave only the second one visible.
        if (!TextUtils.isEmpty(topic)) {
            ViewUtils.setViewVisibility(mLlTopic, View.VISIBLE);
            mTvTopic.setVisibility(VISIBLE);
            mTvTopic.setText(topic);
        } else {
            ViewUtils.setViewVisibility(mLlTopic, View.GONE);
            mTvTopic.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(topic2)) {
            ViewUtils.setViewVisibility(mllTopic2, View.VISIBLE);
            mTvTopic2.setVisibility(VISIBLE);
            mTvTopic2.setText(topic2);
        } else {
            ViewUtils.setViewVisibility(mllTopic2, View.GONE);
            mTvTopic2.setVisibility(GONE);
        }
        String addressText = sharePosterActivity.getIntent().getStringExtra("address");
        // The location row appears only with a non-empty address.
        if (StringUtils.isEmpty(addressText)) {
            ViewUtils.setViewVisibility(mLlLocation, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mLlLocation, View.VISIBLE);
            mTvLocation.setText(addressText);
        }
        // The router string goes to the presenter as read; mPresenter must be a
        // SharePosterPresenter or the cast throws ClassCastException.
        String router = sharePosterActivity.getIntent().getStringExtra("router");
        ((SharePosterPresenter) sharePosterActivity.mPresenter).handleRouter(router);

        // Elevation is given in pixels; the oval inscribed in the poster's bounds shapes its
        // shadow and, through clipToOutline, clips its content.
        mPostView.setElevation(10);
        mPostView.setClipToOutline(true);
        mPostView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
    }


}
