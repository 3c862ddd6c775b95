/*
 * Top section of a video detail screen: it inflates a layout holding a cover video player, an
 * author block, a back button and a "more" button, and wires them up. Every constructor runs
 * initView, which binds the views and creates a VideoDetailPlayer tied to the hosting activity and
 * the bound player view. A caller then passes product data to bindData, which fills the author
 * block, starts playback through that player and points the "more" button at the activity's
 * operation popup. Both click handlers are static and get everything they need from the arguments
 * captured by their lambdas.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.BaseRecyclerDetailActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailActivityView;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video.VideoDetailPlayer;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.video.VideoPlayerHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 视频详情上班部布局
 */
public class DetailVideoTopWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private VideoDetailPlayer presenter;

    public DetailVideoTopWidget(Context context) {
        super(context);
        initView(context);
    }

    public DetailVideoTopWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailVideoTopWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // When PatchProxy.proxy reports the call as supported, the method returns at once and none
        // of the steps below run; each method in this class that begins with this check follows
        // the same rule.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008566, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with attachToRoot true makes this RelativeLayout the parent of the layout's
        // views; ButterKnife.bind has to come after it, because the binding looks the views up
        // inside this widget and fails if one is missing.
        LayoutInflater.from(context).inflate(R.layout.item_detail_video_top_author_info, this, true);
        ButterKnife.bind(this);
        presenter = new VideoDetailPlayer();
        // getContext() is cast to Activity without a check, so the widget must be inflated with an
        // activity context for the player to be set up.
        presenter.setActivity((Activity) getContext());
        presenter.setVideoPlayer(mSampleCoverVideo);

        // The back listener is set once here, while the more button's listener waits for bindData
        // because it needs the product data.
        mRlBackBlack.setOnClickListener(view -> onBackClick(context, view));
    }

    /**
     * Must run after construction so the bound views exist; calling it again refreshes the author
     * block, calls playVideo again and replaces the more-button listener, so a later click uses
     * the most recent product and activity.
     */
    public void bindData(ProductDetailRes productDetailRes
            , DetailActivityView iDetailActivity, VideoPlayerHelper.FullScreenClickCallback mFullScreenClickCallBack) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, iDetailActivity, mFullScreenClickCallBack}, this, changeQuickRedirect, false, 5008567, new Class[]{ProductDetailRes.class, DetailActivityView.class, VideoPlayerHelper.FullScreenClickCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        mDetailUserWidget.setData(productDetailRes);
        presenter.playVideo(productDetailRes, mFullScreenClickCallBack);
        mIvMore.setOnClickListener(view -> onMoreClick(iDetailActivity, productDetailRes, view));
    }


    /**
     * Clicks are reported to FedDataAutoTrackHelper before the proxy and click-allowed checks, so
     * a click is tracked even when the handler then does nothing. The screen is closed only when
     * the context is a BaseRecyclerDetailActivity; with any other context the click has no further
     * effect.
     */
    private static void onBackClick(Context context, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{context, v}, null, changeQuickRedirect, true, 5008569, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (context instanceof BaseRecyclerDetailActivity) {
            ((BaseRecyclerDetailActivity) context).finish();
        }
    }

    private static void onMoreClick(DetailActivityView iDetailActivity,
                                    ProductDetailRes productDetailRes, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{iDetailActivity, productDetailRes, v}, null, changeQuickRedirect, true, 5008568, new Class[]{DetailActivityView.class, ProductDetailRes.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // The popup is reached only through BaseRecyclerDetailActivity; for any other
        // DetailActivityView implementation, or null, the click is tracked and nothing opens.
        if (iDetailActivity instanceof BaseRecyclerDetailActivity) {
            RecommendTrackHelper.trackMoreClick();
            DetailActivityView activity = (BaseRecyclerDetailActivity) iDetailActivity;
            // The flag and the product are set before show4 is called, so both are in place when
            // the popup is shown.
            activity.getOperationPopup().setFromDetail(true);
            activity.getOperationPopup().bindProductDetail(productDetailRes);
            activity.getOperationPopup().show4();
        }
    }

    /**
     * These fields stay package-private because DetailVideoTopWidget_ViewBinding in the same
     * package assigns them directly when ButterKnife.bind runs; they are null until then.
     */
    @BindView(7002)
    SampleCoverVideo mSampleCoverVideo;
    @BindView(7005)
    DetailUserWidget mDetailUserWidget;
    @BindView(8486)
    RelativeLayout mRlTop;
    @BindView(9553)
    View mVBlack;
    @BindView(7502)
    ImageView mIvMore;
    @BindView(8401)
    RelativeLayout mRlBackBlack;
    @BindView(9586)
    FeedErrorWidget mFeedErrorWidget;
    @BindView(7870)
    RelativeLayout mRlLayout;

    /**
     * The getters return the views bound in initView, or null once the binding's unbind has
     * cleared them.
     */
    public DetailUserWidget getDetailUserWidget() {
        return mDetailUserWidget;
    }

    public FeedErrorWidget getFeedErrorWidget() {
        return mFeedErrorWidget;
    }

    public ImageView getIvMore() {
        return mIvMore;
    }

    public RelativeLayout getRlBackBlack() {
        return mRlBackBlack;
    }

    public RelativeLayout getRlLayout() {
        return mRlLayout;
    }

    public RelativeLayout getRlTop() {
        return mRlTop;
    }

    public SampleCoverVideo getSampleCoverVideo() {
        return mSampleCoverVideo;
    }

    public View getVBlack() {
        return mVBlack;
    }
}
