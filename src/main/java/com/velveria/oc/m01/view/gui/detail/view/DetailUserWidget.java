/*
 * Shows a content item's author header, with avatar, nickname, publish time, badge, vehicle labels
 * and a follow button, and sends follow requests. The constructors inflate the layout, bind the
 * views and create one UserRelationCommand. bindData and setData drop null input and hand off to
 * bindDetail, which stores the item in productDetail, fills the texts and then runs the avatar,
 * attention and flag helpers. onAttentionClick and requestAttention later read that stored item,
 * so requestAttention needs a prior successful bindDetail. A follow tap checks privacy agreement,
 * login and network before it starts the button's loading state and calls followUser; signed-out
 * users are sent to the login route instead.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.base.BaseApplication;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.data.bean.EventAttentionBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.ProductUrlUtils;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.command.ResponseCallbacks;
import com.velveria.oc.m01.model.command.UserRelationCommand;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.jalsania.base.utils.NetworkUtils;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.view.EllipsizeTextView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import org.simple.eventbus.EventBus;

public class DetailUserWidget extends RelativeLayout {
    @BindView(R.id.iv_recommend_img)
    UniversalView mIvRecommendImg;
    @BindView(R.id.tv_recomend_top_title)
    EllipsizeTextView mTvRecommendTopTitle;
    @BindView(R.id.tv_recommend_top_time)
    TextView mTvRecommendTopTime;
    @BindView(R.id.lw_label)
    LabelWidget mLabelWidget;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout mShimmerLayout;
    @BindView(R.id.iv_badge)
    ImageView mIvBodge;
    @BindView(R.id.tv_attention)
    public AttentionButton mTvAttention;
    /**
     * The last item accepted by bindDetail; it stays null until then and is what the follow
     * handlers act on.
     */
    private ProductDetailRes productDetail;
    /**
     * Created once in initView and reused for every follow request from this widget.
     */
    private UserRelationCommand attentionCommand;

    public DetailUserWidget(Context context) {
        super(context);
        initView(context);
    }

    public DetailUserWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailUserWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_detail_author_info, this, true);
        ButterKnife.bind(this);
        attentionCommand = new UserRelationCommand();
    }

    /**
     * Always passes typeTime false, so the time shown is relative even for future release times.
     */
    public void bindData(ProductDetailRes productDetail, boolean isVideoDetail) {
        if (productDetail == null) {
            return;
        }
        bindDetail(productDetail, isVideoDetail, false);

    }

    public void bindDetail(ProductDetailRes productDetail, boolean isVideoDetail, boolean typeTime) {
        // Returns without touching any view when either object is null, which leaves the previous
        // item on screen and in productDetail.
        if (productDetail == null || productDetail.getUserInfoVo() == null) {
            return;
        } else {
            this.productDetail = productDetail;
        }
        String name = productDetail.getUserInfoVo().getNickname();
        mTvRecommendTopTitle.setText(name);
        long releaseTime = productDetail.getReleaseTime();
        // An item that is still updating shows the "publishing" string instead of any time.
        if (productDetail.isUpdating()) {
            mTvRecommendTopTime.setText(getResources().getString(R.string.is_publish_ing));
        } else {
            // The absolute date with the "发布" suffix is used only when typeTime is true and
            // releaseTime is later than now. For example, typeTime true with a release an hour
            // ahead shows "yyyy.MM.dd HH:mm发布", while a past release, or typeTime false, shows a
            // relative time.
            mTvRecommendTopTime.setText(String.valueOf(
                    typeTime  && releaseTime > System.currentTimeMillis()?
                            DisplayFormatUtils.formatDate(releaseTime, "yyyy.MM.dd HH:mm")+"发布":DisplayFormatUtils.formatRelativeTime(releaseTime)
            ));
        }
        mTvAttention.setVideoDetail(isVideoDetail);
        setUserAvatar(productDetail);
        setUserAttention(productDetail);
        setUserFlag(productDetail);
        // Only the video branch sets a text color. Other binds leave whatever color the two views
        // currently have.
        if (isVideoDetail) {
            mTvRecommendTopTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            mTvRecommendTopTime.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }


    /**
     * Behaves like bindData with isVideoDetail false.
     */
    public void setData(ProductDetailRes dataBean) {
        if (dataBean == null) {
            return;
        }
        bindData(dataBean, false);
    }

    /**
     * 包装用户头像数据
     */
    private void setUserAvatar(ProductDetailRes productDetail) {
        DetailViewUtils.bindUserAvatar(mIvRecommendImg, productDetail, "",getContext());
    }

    /**
     * 设置用户相关的状态：徽章与车辆标签
     */
    private void setUserFlag(ProductDetailRes productDetail) {
        if (productDetail != null && productDetail.getUserInfoVo() != null) {
            // TextUtils.isEmpty treats null as empty, so a missing badge URL hides the badge. A
            // non-empty URL shows the view and loads it through Glide with the application
            // context.
            if (!TextUtils.isEmpty(productDetail.getUserInfoVo().getAvatarBadge()) ){
                mIvBodge.setVisibility(VISIBLE);
                GlideImageLoader.getInstance().loadSignedDefault(BaseApplication.getInstance(), productDetail.getUserInfoVo().getAvatarBadge(), mIvBodge);
            }else {
                mIvBodge.setVisibility(GONE);
            }
            mLabelWidget.setImageFromLabel(productDetail.getUserInfoVo().getVehicleLabels());
        }
    }

    /**
     * 设置用户关注状态
     */
    private void setUserAttention(ProductDetailRes productDetail) {
        if (productDetail == null || productDetail.getUserInfoVo() == null) {
            return;
        }
        // Signed in and viewing one's own content: the button is hidden. Another account with
        // status 0: shown, through setAttentionDetailVisible when isSyncAttention is set, else
        // through setDetailAttention. Any non-zero status: hidden. Signed out: status 0 uses
        // setDetailAttention, otherwise the button is hidden.
        boolean isLogin = UserManager.getInstance().getUserPreferences().isLogin();
        String userId = productDetail.getUserInfoVo().getAccountId();
        boolean isAttention = productDetail.getUserInfoVo().isAttention();
        if (isLogin) {
            if (UserManager.getInstance().getUserPreferences().getAccountId().equals(userId)) {
                ViewUtils.setViewVisibility(mTvAttention, GONE);
            } else {
                if (productDetail.getUserAccountStatus() == 0) {
                    if (productDetail.isSyncAttention()) {
                        DetailViewUtils.setAttentionDetailVisible(mTvAttention,isAttention);
                    } else {
                        DetailViewUtils.setDetailAttention(mTvAttention, isAttention);
                    }
                } else {
                    ViewUtils.setViewVisibility(mTvAttention, GONE);
                }
            }
        } else {
            if (productDetail.getUserAccountStatus() == 0) {
                DetailViewUtils.setDetailAttention(mTvAttention, isAttention);
            } else {
                ViewUtils.setViewVisibility(mTvAttention, GONE);
            }
        }
        // The listener is attached in every branch, including those that hide the button.
        mTvAttention.setOnClickListener(view -> onAttentionClick(view));
    }

    private void onAttentionClick(View view) {
        //点击关注增加协议判断
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        // Both tracking calls run before the login check, so they are recorded for signed-in and
        // signed-out taps alike.
        TrackerManager.getInstance().trackEventKey("Content_Click_follow");
        RecommendTrackHelper.trackDefaultEventOne();
        if (UserManager.getInstance().getUserPreferences().isLogin()) {
            //已经登录
            boolean connect = NetworkUtils.isConnected(M01Application.getAppContext());
            // Without a network connection, a toast is shown and no loading state or request
            // starts.
            if (!connect) {
                ToastUtils.showShortCentered(getResources().getString(R.string.net_error_tip));
                return;
            }
            // startLoading is guarded, but requestAttention still runs on every tap that reaches
            // here, including taps made while loading.
            if (!mTvAttention.isLoading()) {
                mTvAttention.startLoading();
            }
            requestAttention();
        } else {
            //未登录 打开登录
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            // The current item's detail URL goes to the login route as registerPageUrl, along with
            // a fixed action code and click event.
            String urlStr = ProductUrlUtils.buildProductDetailUrl("articleDetail", productDetail);
            ARouter.getInstance().build("/usernew/login/main")
                    .withString("registerActionCode", "101")
                    .withString("registerPageUrl", urlStr)
                    .withString("registerClickEvent", "c_default_R44EzWPqsj")
                    .navigation(view.getContext());
        }
    }

    /**
     * Reads productDetail directly, so calling this before bindDetail has stored an item would
     * fail on the null field.
     */
    public void requestAttention() {
        if (productDetail.getUserInfoVo() == null) {
            return;
        }
        final String userId = productDetail.getUserInfoVo().getAccountId();
        // Captured before the request so the failure callback can restore exactly this state.
        final boolean isAttention = productDetail.getUserInfoVo().isAttention();

        EventAttentionBean bean = new EventAttentionBean();
        bean.setAccountId(userId);
        bean.setAttention(isAttention);
        // Position -1 goes into the bean with the account id and the current follow flag from
        // UserInfoVo.
        bean.setPosition(-1);
        attentionCommand.followUser(bean, new ResponseCallbacks.ObjectCallback() {
            @Override
            public void onFailure(BaseResponse<Object> respObject) {
                // The state is restored only while the button is still loading. If loading already
                // stopped, a failure changes nothing, and onSuccess leaves the button untouched.
                if (mTvAttention.isLoading()) {
                    mTvAttention.stopLoading();
                    mTvAttention.setAttention(isAttention);
                }

            }

            @Override
            public void onSuccess(BaseResponse<Object> obj) {
            }
        });


    }

}
