/*
 * Fills the header row of one recommended feed entry from a RecommedBean. Its layout is inflated
 * and bound once, and each bind call then writes the avatar, nickname, time, badge, labels and
 * visibility flags from the bean. The three public bind entry points (bindWithPosition,
 * bindFromHome, setRecommendBean) all lead into bindData and differ only in the home flag and list
 * position they pass. The page set through setPage and the position captured at bind time are read
 * later, when the avatar is tapped, for click tracking. Each patchable method first calls
 * PatchProxy.proxy, and when that reports the call as supported, the local logic is skipped.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.DimensionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.jalsania.user.entity.responsebody.UserRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

import image.ImageOptions;
import image.ImageSize;

/**
 * Header row of a recommended feed item: avatar, badge, nickname, time, labels and feedback
 * button. Each bind sets the toggled views both ways, so none keeps a state from an earlier
 * bean.
 */
public class RecommendUserInfoWidget extends RelativeLayout {
    /**
     * Static, so all instances share it; it is passed to every PatchProxy.proxy call in this class
     * together with a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.rl_user_img)
    RelativeLayout rlUserImg;
    @BindView(R.id.iv_recommend_img)
    UniversalView ivRecommendImg;
    @BindView(R.id.tv_recomend_top_title)
    TextView tvNickName;
    @BindView(R.id.tv_recommend_top_time)
    TextView tvRecommendTopTime;
    @BindView(R.id.iv_feedback)
    IconFontImageView ivFeedBack;
    @BindView(R.id.lw_label)
    LabelWidget mLabelWidget;
    @BindView(R.id.feedErrorWidget)
    FeedErrorWidget mFeedErrorWidget;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout mShimmerLayout;
    @BindView(R.id.iv_badge)
    ImageView mIvBodge;

    @BindView(R.id.view_label_proposal)
    TextView mViewLabelProposal;
    /**
     * Reused across binds instead of being recreated; bindData rewrites its request code, size and
     * dimensions every time but writes the local path only when the avatar string is not blank.
     */
    private final ImageOptions imageOptions = new ImageOptions(3);
    /**
     * Read only when the avatar is tapped, for tracking; it stays 0 until setPage is called.
     */
    private int page;
    @BindView(R.id.tv_question_mark)
    TextView mTvQuestionMark;
    @BindView(R.id.view_place_holder_author)
    View mViewPlaceHolder;

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_0 = 0;

    /**
     * Every constructor ends in initView, so the child views and their bindings exist before any
     * bind call.
     */
    public RecommendUserInfoWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendUserInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendUserInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * True for bean types 0, 1 or 2, so type 3 gives false; bindData asks this only after
     * isSpecialServerType has returned true.
     */
    private boolean isSpecialType(RecommedBean recommendBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommendBean}, this, changeQuickRedirect, false, 5011677, new Class[]{RecommedBean.class}, Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : recommendBean.getType() == 0 || recommendBean.getType() == 1 || recommendBean.getType() == 2;
    }

    /**
     * True for server types 6 through 9 inclusive, so 5 or 10 give false.
     */
    private boolean isSpecialServerType(RecommedBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5011676, new Class[]{RecommedBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return bean.getServerType() == 6 || bean.getServerType() == 7 || bean.getServerType() == 8 || bean.getServerType() == 9;
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011672, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot true makes the layout's views children of this widget;
        // ButterKnife.bind must come after, because the binding looks each id up among those
        // children and throws on any that is missing.
        LayoutInflater.from(context).inflate(R.layout.item_recommend_author_info, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Binds with the home flag off, so labels are shown and the avatar listener keeps this
     * position for click tracking.
     */
    public void bindWithPosition(RecommedBean recommedBean, int position) {
        if (PatchProxy.proxy(new Object[]{recommedBean, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5011679, new Class[]{RecommedBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData(recommedBean, false, position);
    }

    /**
     * Binds with position 0; with isFromHome true the labels are hidden and an avatar tap does
     * nothing beyond the privacy check.
     */
    public void bindFromHome(RecommedBean recommedBean, boolean isFromHome) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Byte(isFromHome ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5011675, new Class[]{RecommedBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData(recommedBean, isFromHome, 0);
    }

    public int getPage() {
        return this.page;
    }

    /**
     * Rewrites the views from the bean, whose accessors are called without a null check, so the
     * bean must not be null.
     */
    public void bindData(final RecommedBean recommedBean, final boolean isFromHome, final int position) {
        if (PatchProxy.proxy(new Object[]{recommedBean, new Byte(isFromHome ? (byte) 1 : (byte) 0), Integer.valueOf(position)}, this, changeQuickRedirect, false, 5011673, new Class[]{RecommedBean.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Question-detail beans leave the error widget untouched; all others give it the bean, the
        // feed background and 16 dp of horizontal padding.
        if (!recommedBean.isQuestionDetail) {
            mFeedErrorWidget.setData(recommedBean);
            mFeedErrorWidget.setRootBackgroundResource(R.drawable.detail_error_bg_feed);
            mFeedErrorWidget.setRootPaddingHorizontal(DimensionUtils.dpToPx(16.0f));
        }
        this.mShimmerLayout.stopShimmerAnimation();
        // The avatar request asks for a 160 by 160 image while the options' width and height are
        // 30 dp in system pixels, and the default avatar drawable is used as the request code.
        this.imageOptions.setRequestCode(R.drawable.hd_default_avatar);
        ImageSize imageSize = new ImageSize(160, 160);
        this.imageOptions.setWidth(DeviceUtils2.dpToPxSystem(30));
        this.imageOptions.setHeight(DeviceUtils2.dpToPxSystem(30));
        this.imageOptions.setImageSize(imageSize);
        // A blank avatar sets the default drawable directly and never goes through imageOptions.
        if (StringUtils2.isBlank(recommedBean.getAvatar())) {
            this.ivRecommendImg.setImageResource(R.drawable.hd_default_avatar);
        } else {
            this.imageOptions.setLocalPath(recommedBean.getAvatar());
            this.ivRecommendImg.preloadImage(this.imageOptions);
        }
        this.tvNickName.setText(StringUtils2.truncate(recommedBean.getNickname()));
        // The visibility chosen here is overwritten by setTimeVisible just below, so the final
        // state follows isVisibleTime; this branch decides only whether the text gets written.
        if (TextUtils.isEmpty(recommedBean.getRealTime())) {
            this.tvRecommendTopTime.setVisibility(View.GONE);
        } else {
            this.tvRecommendTopTime.setVisibility(View.VISIBLE);
            this.tvRecommendTopTime.setText(recommedBean.getRealTime());
        }
        setTimeVisible(recommedBean.isVisibleTime());
        // The badge is loaded through Glide with the application context and is shown only when
        // the badge string is non-empty.
        if (!TextUtils.isEmpty(recommedBean.getAvatarBadge())) {
            this.mIvBodge.setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().loadSignedDefault(BaseApplication.getInstance(), recommedBean.getAvatarBadge(), this.mIvBodge);
        } else {
            this.mIvBodge.setVisibility(View.GONE);
        }
        List<UserRes.VehicleLabelsBean> vehicleLabels = recommedBean.getVehicleLabels();
        if (recommedBean.isProposal()) {
            ViewUtils.setViewVisibility(this.mViewLabelProposal, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(this.mViewLabelProposal, View.GONE);
        }
        // The question mark shows only when isShowQuestionInfo is true and the server type is 6 or
        // 7; for example, server type 8 hides it even with question info on.
        if (recommedBean.isShowQuestionInfo()) {
            if (recommedBean.getServerType() != 6 && recommedBean.getServerType() != 7) {
                ViewUtils.setViewVisibility(this.mTvQuestionMark, View.GONE);
            } else {
                ViewUtils.setViewVisibility(this.mTvQuestionMark, View.VISIBLE);
            }
        } else {
            ViewUtils.setViewVisibility(this.mTvQuestionMark, View.GONE);
        }
        // The placeholder is hidden only when the server type is 6 to 9 and the bean type is not
        // 0, 1 or 2; server type 8 with type 3 hides it, while server type 5, or server type 7
        // with type 1, shows it.
        if (isSpecialServerType(recommedBean)) {
            if (isSpecialType(recommedBean)) {
                ViewUtils.setViewVisibility(this.mViewPlaceHolder, View.VISIBLE);
            } else {
                ViewUtils.setViewVisibility(this.mViewPlaceHolder, View.GONE);
            }
        } else {
            ViewUtils.setViewVisibility(this.mViewPlaceHolder, View.VISIBLE);
        }
        // Server types 8 and 9 use a smaller avatar
        if (recommedBean.getServerType() != 8 && recommedBean.getServerType() != 9) {
            // The sizes are written into the container's existing layout params object rather than
            // a new one, and every server type except 8 and 9 gets 40 dp.
            this.rlUserImg.getLayoutParams().width = DeviceUtils2.dpToPx(40.0f);
            this.rlUserImg.getLayoutParams().height = DeviceUtils2.dpToPx(40.0f);
        } else {
            this.rlUserImg.getLayoutParams().width = DeviceUtils2.dpToPx(30.0f);
            this.rlUserImg.getLayoutParams().height = DeviceUtils2.dpToPx(30.0f);
        }
        if (isFromHome) {
            this.mLabelWidget.setVisibility(View.GONE);
        } else {
            this.mLabelWidget.setVisibility(View.VISIBLE);
        }
        // The labels are passed even when the label widget is hidden on the home feed.
        this.mLabelWidget.setImageFromLabel(vehicleLabels);
        // The listener captures this bind's home flag, bean and position, and each rebind replaces
        // it.
        this.ivRecommendImg.setOnClickListener(view -> onAvatarClick(isFromHome, recommedBean, position, view));
        // The feedback button's click area is expanded and its listener is replaced on every bind
        // that shows it.
        if (recommedBean.isOpenBadFeedback()) {
            ViewUtils.setViewVisibility(this.ivFeedBack, View.VISIBLE);
            ClickUtils.expandClickArea(this.ivFeedBack);
            this.ivFeedBack.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5011671, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Casts the widget's context to Activity, so the widget must be inflated
                        // with an Activity context or this click throws ClassCastException.
                        RecommendHelper.showFeedbackDialog((Activity) RecommendUserInfoWidget.this.getContext(), recommedBean);
                    }
                }
            });
        } else {
            ViewUtils.setViewVisibility(this.ivFeedBack, View.GONE);
        }
    }

    /**
     * Records the tap first, then acts only if the privacy agreement is accepted and the bind was
     * not from home: it reports the page, the kind "user", the account id and the position, then
     * hands the bean and the fixed code 40000009 as a string to RecommendItemBinder.onAvatarClick.
     */
    private void onAvatarClick(boolean isFromHome, RecommedBean recommedBean, int position, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{new Byte(isFromHome ? (byte) 1 : (byte) 0), recommedBean, new Integer(position), view}, this, changeQuickRedirect, false, 5011680, new Class[]{Boolean.TYPE, RecommedBean.class, Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PrivacyAgreementHelper.checkPrivacyAgreed(getContext())) {
            if (!isFromHome) {
                SearchHelper.trackClick(this.page, "user", recommedBean.getAccountId(), position);
                RecommendItemBinder.onAvatarClick(recommedBean, String.valueOf(40000009), getContext());
            }
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Same as bindWithPosition with position 0, so tracked avatar taps report position 0.
     */
    public void setRecommendBean(RecommedBean recommedBean) {
        if (!PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5011678, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            bindData(recommedBean, false, 0);
        }
    }

    /**
     * A visible value of true gives VISIBLE and false gives GONE.
     */
    public void setTimeVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5011674, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            ViewUtils.setViewVisibility(this.tvRecommendTopTime, visible ? View.VISIBLE : View.GONE);
        }
    }
}
