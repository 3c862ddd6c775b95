/*
 * Shows a simpler detail-page top bar with a back button, a more button and a title. init inflates
 * activity_detail_top_slide and wires back to finish the host activity. bind later wires more to
 * open that activity's operation popup for the given bean. The click handlers are static and
 * receive their context or view from the lambdas, so they act only when that object is a
 * BaseRecyclerDetailActivity. Most methods first ask PatchProxy.proxy and return when it reports
 * isSupported.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.BaseRecyclerDetailActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailActivityView;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TitleSlideWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_more1)
    ImageView mIvMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_back_black)
    RelativeLayout mRlBackBlack;
    @BindView(R.id.rl_stop_slide)
    RelativeLayout mRlSlide;
    @BindView(R.id.fl_left)
    FrameLayout mFlLeft;

    /**
     * Static, so the PatchProxy call passes null where the instance methods pass this. Any context
     * that is not a BaseRecyclerDetailActivity turns back into a no-op.
     */
    private static void onBackClick(Context context, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 5008325,
                new Class[]{Context.class, View.class}, void.class).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (context instanceof BaseRecyclerDetailActivity) {
            ((BaseRecyclerDetailActivity) context).finish();
        }
    }

    /**
     * Tracks the tap, then acts only when the given DetailActivityView is also a
     * BaseRecyclerDetailActivity: it records the more click and shows that activity's operation
     * popup. The popup is marked as coming from detail and given the bean before show4, so it
     * opens with that bean.
     */
    private static void onMoreClick(DetailActivityView additionView, ProductDetailRes productDetailRes, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{additionView, productDetailRes, view}, null, changeQuickRedirect, true, 5008324,
                new Class[]{DetailActivityView.class, ProductDetailRes.class, View.class}, void.class).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        if (additionView instanceof BaseRecyclerDetailActivity) {
            RecommendTrackHelper.trackMoreClick();
            BaseRecyclerDetailActivity activity = (BaseRecyclerDetailActivity) additionView;
            activity.getOperationPopup().setFromDetail(true);
            activity.getOperationPopup().bindProductDetail(productDetailRes);
            activity.getOperationPopup().show4();
        }
    }

    public TitleSlideWidget(Context context) {
        super(context);
        init(context);
    }

    public TitleSlideWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleSlideWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor. The context it receives is captured by the back listener, so
     * back finishes the activity this view was created with.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008321,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.activity_detail_top_slide, this, true);
        ButterKnife.bind(this);
        //返回键
        mFlLeft.setOnClickListener(view -> onBackClick(context, view));
    }

    /**
     * The bean and additionView are captured without null checks and passed on unchanged when more
     * is tapped. Calling bind again replaces the listener with one holding the new pair.
     */
    public void bind(final ProductDetailRes productDetailRes, DetailActivityView additionView) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, additionView}, this, changeQuickRedirect, false, 5008322,
                new Class[]{ProductDetailRes.class, DetailActivityView.class}, void.class).isSupported) {
            return;
        }
        //更多
        mIvMore.setOnClickListener(view -> onMoreClick(additionView, productDetailRes, view));
    }

    /**
     * Returns the rl_stop_slide layout itself for the caller to change.
     */
    public RelativeLayout getRlSlide() {
        return mRlSlide;
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5008323, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        mTvTitle.setText(title);
    }
}
