/*
 * Shows a detail page's top bar with back, more and collect buttons, the author's avatar and
 * nickname, and identity badges, and fades its white background as the host reports an alpha
 * value. A constructor runs init to inflate the layout and bind the views. bind then wires the
 * click handlers that need the bean and fills the author row through setRecommendBean. Back, more
 * and collect taps go to a TitleBarListener once click, privacy, network and login checks pass,
 * while avatar taps open the author's homepage directly. The alpha and collected fields together
 * decide the icon set in updateIcons, so setCollect, setAlphaInfo and setRecommendBean redraw the
 * icons after changing them.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.load.widget.UniversalView;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.detail.DetailCollectHelper;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import image.ImageOptions;
import image.ImageSize;

import java.util.List;

import org.simple.eventbus.EventBus;

public class TitleImageTextWidget extends RelativeLayout {
    /**
     * Checked by PatchProxy.proxy at the top of most methods; when that call reports isSupported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layoutTitle)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.fl_left)
    FrameLayout mFlBack;
    @BindView(R.id.iv_back1)
    ImageView mIvBack;
    @BindView(R.id.iv_detail_avatar)
    UniversalView mIvDetailAvatar;
    @BindView(R.id.rl_user)
    RelativeLayout mRlUser;
    @BindView(R.id.tv_detail_name)
    TextView mTvNickName;
    /**
     * Badge driven by identities 4, 5 and 6; its image switches between the layout's own drawable
     * and icon_community_car_owner_one.
     */
    @BindView(R.id.iv_one_flag)
    ImageView mIvOneFlag;
    @BindView(R.id.iv_flag)
    ImageView mIvFlag;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    /**
     * Its image depends on both collected and alpha, and it is also the view passed to
     * DetailCollectHelper.
     */
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;

    /**
     * Receives back, more and collect taps; while it is null, those taps stop after their checks.
     */
    private TitleBarListener titleBarListener;

    /**
     * One options object reused for every avatar load, so each setRecommendBean overwrites its
     * request code, sizes and path.
     */
    private ImageOptions imageOptions = new ImageOptions(3);

    /**
     * Chooses between the filled and outline collect drawables in updateIcons; it is set by
     * setCollect or from the bean's isCollect.
     */
    private boolean collected = false;

    /**
     * The drawable iv_one_flag has right after inflation, captured before any bean can replace it.
     */
    private Drawable oneFlagDrawable;

    /**
     * Title bar opacity from 0 to 1. It starts at 1, so a first setAlphaInfo(1) is skipped as
     * unchanged.
     */
    private double alpha = 1.0;

    /**
     * Tracks the tap first, then drops it if ClickUtils.isClickAllowed refuses; otherwise back
     * handling is left entirely to the listener.
     */
    private void onBackClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008319, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (titleBarListener != null) {
            titleBarListener.onBack();
        }
    }

    private void onMoreClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008318, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Without privacy agreement the tap is not forwarded. Instead an empty event is posted on
        // the default EventBus under the CHANGER_TOURIST tag, as the avatar and collect taps also
        // do.
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        if (titleBarListener != null) {
            titleBarListener.onMore();
        }
    }

    /**
     * The bean is the one captured when bind wired this listener, and bind does that only when
     * getUserInfoVo was non-null at that time.
     */
    private void onAvatarClick(ProductDetailRes productDetailRes, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{productDetailRes, view}, this, changeQuickRedirect, false, 5008317,
                new Class[]{ProductDetailRes.class, View.class}, void.class).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        CommunityRouter.openUserHomepage(getContext(), productDetailRes.getUserInfoVo().getAccountId());
    }

    /**
     * Checks run in a fixed order: privacy, then network with a short centered toast on failure,
     * then login, and only then the listener. ClickUtils.isClickAllowed is consulted only before
     * opening registration.
     */
    private void onCollectClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008316, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        if (!NetworkUtils2.isNetworkConnected(getContext(), false)) {
            ToastUtils.showShortCentered(getContext().getResources().getString(R.string.net_unavailable));
            return;
        }
        if (!(UserManager.getInstance().getUserPreferences().isLoggedIn())) {
            if (ClickUtils.isClickAllowed()) {
                LoginNavigator.openRegister();
            }
            return;
        }
        if (titleBarListener != null) {
            titleBarListener.onCollect();
        }
    }

    /**
     * Picks one of two icon sets from alpha and collected. For example, alpha 0.5 is not above
     * 0.5, so it gets the light collect drawable and white more and back icons, while 0.51
     * switches to the normal set.
     */
    private void updateIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008313, new Class[0], void.class).isSupported) {
            return;
        }
        if (alpha > 0.5) {
            mIvCollect.setImageResource(collected ? R.drawable.icon_collected : R.drawable.icon_menu_collect);
            mIvMore.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_gengduo));
            mIvBack.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_fanhui));
        } else {
            mIvCollect.setImageResource(collected ? R.drawable.icon_collected_light : R.drawable.icon_collect_light);
            mIvMore.setImageDrawable(IconFontUtils.getWhiteIcon(getContext(), R.string.icon_28_gengduo));
            mIvBack.setImageDrawable(IconFontUtils.getWhiteIcon(getContext(), R.string.icon_28_fanhui));
        }
    }

    public TitleImageTextWidget(Context context) {
        super(context);
        init(context);
    }

    public TitleImageTextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleImageTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008307,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.title_image_text, this, true);
        ButterKnife.bind(this);
        oneFlagDrawable = mIvOneFlag.getDrawable();
        //返回键
        mFlBack.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Returns the bound user row view itself, so callers can change its visibility or layout
     * directly.
     */
    public RelativeLayout getRlUser() {
        return mRlUser;
    }


    /**
     * A true transparent sets alpha to 0 but neither repaints the background nor redraws icons
     * here, and false leaves alpha untouched. The icons are redrawn at the end of
     * setRecommendBean. A null bean or user returns before that point and leaves more, avatar and
     * collect unwired.
     */
    public void bind(final ProductDetailRes productDetailRes, boolean transparent) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, new Byte(transparent ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 5008308, new Class[]{ProductDetailRes.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (transparent) {
            alpha = 0;
        }
        if (null == productDetailRes || null == productDetailRes.getUserInfoVo()) {
            return;
        }
        //更多
        mIvMore.setOnClickListener(view -> onMoreClick(view));
        mIvDetailAvatar.setOnClickListener(view -> onAvatarClick(productDetailRes, view));

        //收藏
        mIvCollect.setOnClickListener(view -> onCollectClick(view));
        setRecommendBean(productDetailRes);
    }


    /**
     * Changes only the icon; the next setRecommendBean overwrites collected with the bean's
     * isCollect.
     */
    public void setCollect(boolean collect) {
        if (PatchProxy.proxy(new Object[]{new Byte(collect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5008310, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.collected = collect;
        updateIcons();
    }

    /**
     * Returns early when alpha is unchanged. Otherwise the background becomes white with alpha
     * component (int)(255 * alpha), so 0.4 gives 102, and exactly 1 uses opaque white. Values
     * outside 0 to 1 produce a component outside 0 to 255, which ColorUtils.setAlphaComponent
     * rejects with an exception.
     */
    public void setAlphaInfo(double alpha) {
        if (PatchProxy.proxy(new Object[]{new Double(alpha)}, this, changeQuickRedirect, false, 5008311,
                new Class[]{double.class}, void.class).isSupported) {
            return;
        }
        if (this.alpha == alpha) {
            return;
        }
        this.alpha = alpha;
        if (alpha == 1) {
            mLayoutTitle.setBackgroundColor(Color.WHITE);
        } else {
            mLayoutTitle.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, (int) (255 * alpha)));
        }
        updateIcons();
    }

    /**
     * visible is a View visibility constant passed straight to setVisibility; the null check
     * covers calls made after the bindings were cleared.
     */
    public void setCollectVisible(int visible) {
        if (PatchProxy.proxy(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, 5008314,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (mIvCollect != null) {
            mIvCollect.setVisibility(visible);
        }
    }

    /**
     * Same as setCollectVisible, for the more icon.
     */
    public void setMoreVisible(int visible) {
        if (PatchProxy.proxy(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, 5008315,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (mIvMore != null) {
            mIvMore.setVisibility(visible);
        }
    }

    /**
     * Fills the author row from the bean in this order: avatar, truncated nickname, identity
     * badges, then the collected state and icons. A null bean or null user leaves every view as it
     * was.
     */
    public void setRecommendBean(ProductDetailRes productDetailRes) {
        if (PatchProxy.proxy(new Object[]{productDetailRes}, this, changeQuickRedirect, false, 5008309,
                new Class[]{ProductDetailRes.class}, void.class).isSupported) {
            return;
        }
        if (null == productDetailRes || null == productDetailRes.getUserInfoVo()) {
            return;
        }
        // The avatar is shown 30dp square and requested with a 160 by 160 ImageSize; the default
        // avatar drawable is passed as the request code.
        imageOptions.setRequestCode(R.drawable.hd_default_avatar);
        ImageSize imageSize = new ImageSize(160, 160);
        imageOptions.setWidth(DeviceUtils2.dpToPxSystem(30));
        imageOptions.setHeight(DeviceUtils2.dpToPxSystem(30));
        imageOptions.setImageSize(imageSize);
        // A blank avatar string shows the default avatar resource and starts no load.
        if (productDetailRes.getUserInfoVo() != null && !StringUtils2.isBlank(productDetailRes.getUserInfoVo().getAvatar())) {
            imageOptions.setLocalPath(productDetailRes.getUserInfoVo().getAvatar());
            mIvDetailAvatar.preloadImage(imageOptions);
        } else {
            mIvDetailAvatar.setImageResource(R.drawable.hd_default_avatar);
        }
        mTvNickName.setText(StringUtils2.truncate(productDetailRes.getUserInfoVo().getNickname()));

        // success follows identity 3 and controls mIvFlag; one_owner follows identity 4 and
        // controls mIvOneFlag. An empty list turns both badges off.
        boolean success = false;
        boolean one_owner = false;
        List<Integer> userIdentities = productDetailRes.getUserInfoVo().getUserIdentities();
        if (!CollectionUtils.isListEmpty(userIdentities)) {
            if (userIdentities.contains(3)) {
                success = true;
            }
            if (userIdentities.contains(4)) {
                one_owner = true;
            }
        }
        if (success) {
            ViewUtils.setViewVisibility(mIvFlag, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mIvFlag, View.GONE);
        }
        if (one_owner) {
            mIvOneFlag.setImageDrawable(oneFlagDrawable);
            ViewUtils.setViewVisibility(mIvOneFlag, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mIvOneFlag, View.GONE);
        }
        // Must run after the identity-4 toggle, because 5 or 6 overrides its GONE. The identity-4
        // toggle restores the original image when a later bean lacks both 5 and 6.
        if (!CollectionUtils.isListEmpty(userIdentities) && (userIdentities.contains(5) || userIdentities.contains(6))) {
            ViewUtils.setViewVisibility(mIvOneFlag, View.VISIBLE);
            mIvOneFlag.setImageResource(R.drawable.icon_community_car_owner_one);
        }
        // Taking collected from the bean replaces any earlier setCollect. The icons are redrawn
        // before DetailCollectHelper receives the collect view.
        this.collected = productDetailRes.isCollect();
        updateIcons();
        DetailCollectHelper.bindCollectView(productDetailRes, mIvCollect, null);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setTitleBarListener(TitleBarListener mTitleBarListener) {
        this.titleBarListener = mTitleBarListener;
    }

    /**
     * Each callback runs only after the checks in its matching click handler pass.
     */
    public interface TitleBarListener {
        void onMore();

        void onBack();

        void onCollect();
    }

    /**
     * Sets only the top padding of the title layout and zeroes left, right and bottom, so
     * setTopPadding(48) gives (0, 48, 0, 0) whatever the padding was before.
     */
    public void setTopPadding(int top) {
        if (PatchProxy.proxy(new Object[]{new Integer(top)}, this, changeQuickRedirect, false, 5008312,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        mLayoutTitle.setPadding(0, top, 0, 0);
    }
}
