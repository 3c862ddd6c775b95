/*
 * Shows recommendation rows with type 100 and operation style 1 or 19 as a titled banner inside a
 * RecyclerView. isForViewType picks these rows and createViewHolder inflates the item layout.
 * bindItem sizes the banner to the screen width, feeds it the operations list, and sets the title,
 * spacer and top margin. The autoPlaying flag is shared by all holders. Attaching to or detaching
 * from the RecyclerView changes it, as does setAutoPlaying, but a banner only picks it up on its
 * next bind. Window attach and detach resume and pause each banner, and detach also passes the
 * banner tag to RecommendTracker2.clearExposureByKey.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.gui.home.widget.operate.BannerConfig;
import com.velveria.oc.m01.view.gui.home.widget.operate.OperateBanner;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import logging3.AppLogger;

import java.util.List;

/**
 * 运营适配器代理
 */
public class OperationAdapterDelegate extends BaseAdapterDelegate<RecommedBean, OperationAdapterDelegate.ViewHolder> {
    /**
     * Each overridden method checks this first: if the proxy call reports isSupported, the proxy's
     * result replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Total horizontal inset taken off the screen width in bindItem; it is converted from dp to px
     * before use.
     */
    private static final int HORIZONTAL_MARGIN_DP = 40;

    /**
     * Only bindItem reads this, so a change reaches an already bound banner only when that row is
     * bound again.
     */
    private boolean autoPlaying = false;


    public OperationAdapterDelegate(Activity mActivity, int page) {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 5007365,
                new Class[]{RecyclerView.class}, void.class).isSupported) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        // Banners bound from now on start in auto-play mode.
        this.autoPlaying = true;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 5007366,
                new Class[]{RecyclerView.class}, void.class).isSupported) {
            return;
        }
        super.onDetachedFromRecyclerView(recyclerView);
        // Banners bound after this do not auto-play; banners already bound keep the setting they
        // were given.
        this.autoPlaying = false;
    }

    /**
     * 判断是否是Banner类型
     *
     * @param news      数据
     * @param position  位置
     * @return          判断
     */
    @Override
    public boolean isForViewType(RecommedBean news, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{news, new Integer(position)}, this, changeQuickRedirect,
                false, 5007362, new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Both checks must pass: type 100 with any style other than 1 or 19 returns false.
        return news.getType() == 100 && (
                news.getOperationStyle() == 1
                        || news.getOperationStyle() == 19);
    }

    /**
     * 绑定数据
     * @param holder      ViewHolder
     * @param position    位置
     * @param recommedBean  数据
     */
    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), recommedBean}, this, changeQuickRedirect,
                false, 5007364, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }

        // The spacer is hidden only when RecommendHelper.isNotOperation returns false for the
        // previous item and this row hides its title; in every other case it is shown.
        if(!RecommendHelper.isNotOperation(getBeforeItem()) && !recommedBean.isShowOperationTitle()){
            holder.mSpace.setVisibility(View.GONE);
        }else{
            holder.mSpace.setVisibility(View.VISIBLE);
        }


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.pRvAttention.getLayoutParams();
        // Width is the screen width minus the 40dp inset. For example, a 1080px screen where
        // dpToPx(40) returns 120 gives 960px.
        int width = DeviceUtils2.getScreenWidth(holder.pRvAttention.getContext()) - DeviceUtils2.dpToPx(HORIZONTAL_MARGIN_DP);
        int locationWidth = recommedBean.getLocationWidth();
        int locationHeight = recommedBean.getLocationHeight();
        layoutParams.width = width;
        // A stored location size keeps its aspect ratio: 750x300 on a 960px width gives 300 * 960
        // / 750 = 384px. If either side is 0, the 16:9 default gives 9 * 960 / 16 = 540px instead.
        if (locationWidth == 0 || locationHeight == 0) {
            //如果没有值 赋一个默认比例值
            layoutParams.height = 9 * width / 16;
        } else {
            layoutParams.height = locationHeight * width / locationWidth;
        }
        // 设置轮播数据
        List<RecommedBean.OperationBean> operations = recommedBean.getOperations();
        holder.mOperationCommonTitle.setTitleVisible(recommedBean.isShowOperationTitle());//控制标题显隐
        holder.mOperationCommonTitle.setTitle(recommedBean.getTitle());
        holder.mOperationCommonTitle.setRoute(recommedBean);
        // With no operations, the banner is hidden and its tag is cleared.
        if (!CollectionUtils.isListEmpty(operations)) {
            holder.pRvAttention.setVisibility(View.VISIBLE);
            // The config carries the raw location size from the bean, zeros included, not the
            // pixel size computed above.
            BannerConfig config = new BannerConfig();
            config.setBannerHeight(locationHeight);
            config.setBannerWidth(locationWidth);
            holder.pRvAttention.setData(operations,config);
            // Applies the shared flag as it stands at bind time.
            holder.pRvAttention.setAutoPlaying(autoPlaying);
            // The first operation's recommend id becomes the tag that onViewDetachedFromWindow
            // reads back as the exposure key.
            holder.pRvAttention.setTag(operations.get(0).getRecommendId());
        } else {
            holder.pRvAttention.setTag(null);
            holder.pRvAttention.setVisibility(View.GONE);
        }
        // Scales the margin by screen width against 390. For example, 20 on a 1080px screen gives
        // 20 * 1080 / 390 = 55px after truncation. A zero margin sets topMargin to 0.
        if (recommedBean.getMarginTop() != 0) {
            int screenWidth = DeviceUtils2.getScreenWidthDefault();
            layoutParams.topMargin = recommedBean.getMarginTop() * screenWidth / 390;
        } else {
            layoutParams.topMargin = 0;
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent 父布局
     * @return ViewHolder
     */
    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007363,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Inflates without attaching to the parent; the RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_list, parent, false));
    }

    /**
     * 添加到窗口
     *
     * @param holder  ViewHolder
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5007368,
                new Class[]{ViewHolder.class}, void.class).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // Resumes the banner each time its row comes back into the window.
        holder.pRvAttention.setBannerPause(false);
    }

    /**
     * 从窗口移除
     *
     * @param holder   ViewHolder
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5007367,
                new Class[]{ViewHolder.class}, void.class).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        AppLogger.debug("OperationAdapterDelegate", "onViewDetachedFromWindow");
        // Reads back the key that bindItem stored; a row bound without operations passes null.
        RecommendTracker2.clearExposureByKey((String) holder.pRvAttention.getTag());
        holder.pRvAttention.setBannerPause(true);
    }

    /**
     * 设置自动滚动
     *
     * @param bannerPlay  是否自动滚动
     */
    public void setAutoPlaying(boolean bannerPlay) {
        // Only updates the flag, so banners already on screen switch only after their rows are
        // rebound.
        this.autoPlaying = bannerPlay;
    }


    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field names must match the ones the binding class assigns and clears.
         */
        @BindView(R.id.banner_operate)
        public OperateBanner pRvAttention;
        @BindView(R.id.commonTitle)
        public OperationCommonTitle mOperationCommonTitle;
        /**
         * Package-private, which the binding class in the same package can still reach.
         */
        @BindView(R.id.operationSpace)
        View mSpace;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds the matching ViewBinding class and fills the three fields from
            // this view.
            ButterKnife.bind(this, view);
        }
    }
}
