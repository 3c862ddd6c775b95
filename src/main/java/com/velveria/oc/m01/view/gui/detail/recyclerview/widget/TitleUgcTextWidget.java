/*
 * A top bar for the detail screen with a back icon, a more icon and a title. Each constructor
 * inflates its layout and binds the views, and the back click is wired at that point. The more
 * icon does nothing until setMoreClickListener supplies the product detail and the host. Back
 * finishes the host activity, and more configures and shows that activity's operation popup.
 * setIcon switches both icons between two drawable styles, and setTitle hides the title when it is
 * empty.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class TitleUgcTextWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.bind in initView fills these fields, and the binding's unbind sets them back to
     * null.
     */
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTopTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * All three constructors call initView, so the layout is inflated and bound however the widget
     * is created.
     */
    public TitleUgcTextWidget(Context context) {
        super(context);
        initView(context);
    }

    public TitleUgcTextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleUgcTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008327, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // With attachToRoot true, the layout's views become children of this widget.
        // ButterKnife.bind(this) can therefore find their ids, so binding must come after
        // inflating.
        LayoutInflater.from(context).inflate(R.layout.activity_detail_top_default_title, this, true);
        ButterKnife.bind(this);
        // The lambda captures the context passed at construction, and onBackClick acts only if
        // that context is a BaseRecyclerDetailActivity.
        mIvBack.setOnClickListener(view -> onBackClick(context, view));
        // Alpha 0 makes the bar background fully transparent at start; getRlBackBlack exposes this
        // view so callers can change its background later.
        mRlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
    }

    public void setMoreClickListener(ProductDetailRes productDetailRes, DetailActivityView iDetailActivity) {
        if (PatchProxy.proxy(new Object[]{productDetailRes, iDetailActivity}, this, changeQuickRedirect, false, 5008328, new Class[]{ProductDetailRes.class, DetailActivityView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the previous click listener, so the most recent product detail and
        // host are used.
        mIvMore.setOnClickListener(view -> onMoreClick(iDetailActivity, productDetailRes, view));
    }

    public RelativeLayout getRlBackBlack() {
        return mRlTopTitle;
    }

    public void setIcon(boolean update) {
        if (PatchProxy.proxy(new Object[]{new Byte(update ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5008330, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true selects IconFontUtils.getIconDrawable and false selects getWhiteIcon, both for the
        // same two glyph resources.
        if (update) {
            mIvBack.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_fanhui));
            mIvMore.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_28_gengduo));
            return;
        }
        mIvBack.setImageDrawable(IconFontUtils.getWhiteIcon(getContext(), R.string.icon_28_fanhui));
        mIvMore.setImageDrawable(IconFontUtils.getWhiteIcon(getContext(), R.string.icon_28_gengduo));
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5008329, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null and empty titles both hide the view with GONE, so it takes no space. Any other
        // text shows it with VISIBLE.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(title);
    }

    /**
     * The click is tracked before the guard, so it is recorded even when ClickUtils throttles it
     * or the host is not a BaseRecyclerDetailActivity. The popup is then marked as opened from the
     * detail screen and bound to the product before show4 displays it.
     */
    private static void onMoreClick(DetailActivityView iDetailActivity, ProductDetailRes productDetailRes, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{iDetailActivity, productDetailRes, view}, null, changeQuickRedirect, true, 5008331, new Class[]{DetailActivityView.class, ProductDetailRes.class, View.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed() || !(iDetailActivity instanceof BaseRecyclerDetailActivity)) {
            return;
        }
        RecommendTrackHelper.trackMoreClick();
        BaseRecyclerDetailActivity baseRecyclerDetailActivity = (BaseRecyclerDetailActivity) iDetailActivity;
        baseRecyclerDetailActivity.getOperationPopup().setFromDetail(true);
        baseRecyclerDetailActivity.getOperationPopup().bindProductDetail(productDetailRes);
        baseRecyclerDetailActivity.getOperationPopup().show4();
    }

    /**
     * Tracks the click first, then finishes the activity only when the click is allowed and the
     * captured context is a BaseRecyclerDetailActivity; any other context makes the tap a no-op.
     */
    private static void onBackClick(Context context, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{context, view}, null, changeQuickRedirect, true, 5008332, new Class[]{Context.class, View.class}, Void.TYPE).isSupported || !ClickUtils.isClickAllowed()) {
            return;
        }
        if (context instanceof BaseRecyclerDetailActivity) {
            ((BaseRecyclerDetailActivity) context).finish();
        }
    }
}
