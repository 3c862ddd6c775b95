/*
 * Renders feed items of type 13 as praise cards inside a BaseAdapterDelegate-based RecyclerView
 * adapter. createViewHolder inflates the card and stores the parent's Context, which bindScore and
 * every add*Config helper read, so it must run before any bindItem. bindItem checks the externally
 * set dimension filter against the item's own dimensions, then fills the user info, evaluation,
 * location, favor, vehicle, config-grid and score views in that order. Last, it wires click
 * listeners that open a detail route, the comment list or the favor handler, and reports
 * selections to the listeners given through the setters.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.config.ChjCommunityConfigBean;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.PublicPraiseBean;
import com.jalsania.community.entity.responsebody.PublicPraiseOptionsRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.CarConfigItemBean;
import com.velveria.oc.m01.rn.view.rnex.RNKouBeiDetailEx;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.gui.home.fragment.praise.PraiseFormatter;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendItemBinder;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.widget.PublicPraiseEvaluationWidget;
import com.velveria.oc.m01.view.widget.ScoreWidget;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.view.widget.adapter.CarConfigAdapter;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.android.util.android.DateUtil;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 口碑 item
 */

public class PublicPraiseDelegate extends BaseAdapterDelegate<RecommedBean, PublicPraiseDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageOptions placeholderOptions = new ImageOptions(1);
    private AdapterCallbacks.OnItemPositionListener onRootItemClickListener; //处理 点击整个 item 后的操作
    private AdapterCallbacks.OnAdapterItemClickListener onItemClickListener; //处理 item 内的click 事件
    FragmentActivity activity;
    /**
     * Passed to every card's user info widget through setPage in bindItem.
     */
    private int page;
    /**
     * Scratch list shared by all cards: bindPublicPraise clears it, and the add*Config helpers
     * append to it, so it holds only the entries of the item currently being bound.
     */
    private ArrayList<CarConfigItemBean> carConfigItems = new ArrayList<>();
    /**
     * Stays null until createViewHolder runs.
     */
    private Context context;
    /**
     * Set from outside. bindItem treats it as null while binding an item that does not carry it.
     */
    private PublicPraiseOptionsRes.DimensionsBean selectedDimension;
    /**
     * Set through setSelectedSecondDimension and passed to the evaluation widget unchanged.
     * bindScore hides the overall score row whenever its id is non-empty.
     */
    private PublicPraiseOptionsRes.SecondDimensionsBean selectedSecondDimension;

    public PublicPraiseDelegate(FragmentActivity mActivity, int page) {
        this.activity = mActivity;
        this.page = page;
        placeholderOptions.setRequestCode(R.drawable.ic_default_pic_text);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_car_config)
        RecyclerView mRvCarConfig;

        @BindView(R.id.view_score)
        ScoreWidget mScoreWidget;

        @BindView(R.id.ll_score)
        LinearLayout mLlScore;

        @BindView(R.id.tv_public_title)
        TextView mTvPublicTitle;

        @BindView(R.id.tv_score)
        TextView mTvScore;

        @BindView(R.id.tv_car_type)
        TextView mTvCarType;

        public @BindView(R.id.recommend_user_info)
        RecommendUserInfoWidget recommendUserInfoWidget;
        public @BindView(R.id.rl_favor_widget)
        RecommendFavorWidget recommendFavorWidget;
        public @BindView(R.id.ll_location_widget)
        RecommendLocationWidget recommendLocationWidget;
        @BindView(R.id.view_public_praise_evaluation)
        PublicPraiseEvaluationWidget mPublicPraiseEvaluationWidget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This delegate claims an item only when getType() returns 13.
     */
    @Override
    public boolean isForItem(RecommedBean item, int position) {
        // Every method here opens with a PatchProxy.proxy call like this one. When the result
        // reports isSupported, the method returns right away, with the proxy's result if it has
        // one, and skips its own body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this,
                changeQuickRedirect, false, 5007430, new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return item.getType() == 13;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false,
                5007432, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        currentBean = item;

        PublicPraiseBean publicPraise = item.getPublicPraise();
        List<PublicPraiseBean.DimensionsBean> dimensions = publicPraise.getDimensions();
        List<PublicPraiseBean.DimensionsBean> coreDimensions = publicPraise.getCoreDimensions();

        //如果筛选的维度没有，就不展示该维度
        boolean match = false;
        // match turns true when the selected dimension's id equals the id of any non-null entry in
        // coreDimensions or dimensions. For example, selected id "7" with core ids ["3"] and
        // dimension ids ["7"] gives true, while no selection always leaves it false.
        if (!CollectionUtils.isListEmpty(coreDimensions)) {
            for (PublicPraiseBean.DimensionsBean dimension : coreDimensions) {
                if (null != dimension) {
                    if (selectedDimension != null && selectedDimension.getId().equals(dimension.getId())) {
                        match = true;
                    }
                }
            }
        }
        if (!CollectionUtils.isListEmpty(dimensions)) {
            for (PublicPraiseBean.DimensionsBean dimension : dimensions) {
                if (null != dimension) {
                    if (selectedDimension != null && selectedDimension.getId().equals(dimension.getId())) {
                        match = true;
                    }
                }
            }
        }
        // The delegate's field is cleared only for this bind and restored after bindScore. It runs
        // before the evaluation widget and bindScore, so both see the cleared value.
        PublicPraiseOptionsRes.DimensionsBean boundDimension = selectedDimension;
        if (!match) {//没有，则设置为空，不展示该维度
            selectedDimension = null;
        }

        // 用户信息
        holder.recommendUserInfoWidget.bindWithPosition(item, position);
        holder.recommendUserInfoWidget.setPage(page);

        holder.mPublicPraiseEvaluationWidget.bindRecommend(item, selectedDimension, selectedSecondDimension);

        // 地区信息 隐藏
        ViewUtils.setViewVisibility(holder.recommendLocationWidget, View.GONE);
        holder.recommendLocationWidget.setRecommendBean(item);

        // 分享、收藏、评论
        bindFavor(holder, item);

        //车型及配置信息
        bindPublicPraise(holder, item);

        //设置总评分信息
        bindScore(holder, item);
        selectedDimension = boundDimension;

        //根据分享评论收藏的点击监听
        bindClickListeners(holder, position, item);
    }

    private RecommedBean currentBean;

    /**
     * 热门评论
     */
    private void onHotCommentClicked(RecommedBean recommendBean, int adapterPosition, View v) {
        // The click goes to the tracking helper before the PatchProxy check, so it is recorded
        // even when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{recommendBean, new Integer(adapterPosition), v}, this, changeQuickRedirect,
                false, 5007443, new Class[]{RecommedBean.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        if (null != onItemClickListener) {
            onItemClickListener.onItemSelected(recommendBean, adapterPosition);
        }
        RecommendHelper.openCommentList(activity, recommendBean, getServerPage(), adapterPosition);
    }

    /**
     * 发表评论
     */
    private void onSendCommentClicked(RecommedBean recommendBean, int adapterPosition, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{recommendBean, new Integer(adapterPosition), v}, this, changeQuickRedirect,
                false, 5007442, new Class[]{RecommedBean.class, int.class, View.class}, void.class).isSupported) {
            return;
        }
        if (null != onItemClickListener) {
            onItemClickListener.onItemSelected(recommendBean, adapterPosition);
        }

        RecommendHelper.openCommentList(activity, recommendBean, getServerPage(), adapterPosition);
    }

    /**
     * 综合口碑数据信息
     *
     * @param viewHolder            viewHolder
     * @param recommendBean         口碑详情
     */
    @SuppressLint("SetTextI18n")
    private void bindPublicPraise(ViewHolder viewHolder, RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, recommendBean}, this, changeQuickRedirect, false, 5007435,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        PublicPraiseBean publicPraise = recommendBean.getPublicPraise();
        // With no praise data, the method returns before touching the views, so a recycled holder
        // keeps the title, vehicle text and grid from its previous item.
        if (publicPraise == null) return;

        String vehicleName = publicPraise.getVehicleName();
        String vehicleType = publicPraise.getVehicleType();
        // Empty or null parts become "", so name "X" with no type shows "X " and never the text
        // "null".
        if (TextUtils.isEmpty(vehicleName)) {
            vehicleName = "";
        }
        if (TextUtils.isEmpty(vehicleType)) {
            vehicleType = "";
        }

        String title = recommendBean.getTitle();
        if (TextUtils.isEmpty(title)) {
            ViewUtils.setViewVisibility(viewHolder.mTvPublicTitle, View.GONE);
        } else {
            ViewUtils.setViewVisibility(viewHolder.mTvPublicTitle, View.VISIBLE);
            viewHolder.mTvPublicTitle.setText(title);
        }

        ChjCommunityConfigBean.PublishConfigBean publishConfigBean = recommendBean.getPublishConfigBean();//配置标签
        carConfigItems.clear();//清空原来的数据
        // A non-null config bean decides which entries appear. Without one, all five are added in
        // this fixed order: mileage, fuel, power, delivery time, city.
        if (null != publishConfigBean) {//有配置表使用配置表
            List<ChjCommunityConfigBean.PublishConfigBean.Config> config = publishConfigBean.getConfig();

            // Entries follow the order of the config list. An unknown type is ignored, isShow
            // false adds nothing, and a type listed twice adds its entry twice. A non-null bean
            // with an empty list leaves the grid empty.
            if (!CollectionUtils.isListEmpty(config)) {//有配置表指定展示
                for (ChjCommunityConfigBean.PublishConfigBean.Config configuration : config) {
                    // 当前里程;
                    if (configuration.getType().equals("mile") && configuration.isShow()) {
                        addMileageConfig(publicPraise);
                    }
                    // 百公里油耗
                    if (configuration.getType().equals("avg_fuel") && configuration.isShow()) {
                        addFuelConsumptionConfig(publicPraise);

                    }
                    // 百公里电耗
                    if (configuration.getType().equals("avg_battery") && configuration.isShow()) {
                        addPowerConsumptionConfig(publicPraise);
                    }
                    //交车时间
                    if (configuration.getType().equals("delivery_time") && configuration.isShow()) {
                        addDeliveryTimeConfig(publicPraise);
                    }
                    //使用城市
                    if (configuration.getType().equals("city") && configuration.isShow()) {
                        addCityConfig(publicPraise);
                    }
                }
            }
        } else {//没有配置表全部展示
            // 当前里程
            addMileageConfig(publicPraise);
            // 百公里油耗
            addFuelConsumptionConfig(publicPraise);
            // 百公里电耗
            addPowerConsumptionConfig(publicPraise);
            //交车时间
            addDeliveryTimeConfig(publicPraise);
            //使用城市
            addCityConfig(publicPraise);
        }


        viewHolder.mTvCarType.setText(vehicleName + " " + vehicleType);
        // A new GridLayoutManager and a new adapter are set on every bind, replacing whatever the
        // recycled holder had.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        viewHolder.mRvCarConfig.setLayoutManager(gridLayoutManager);//3列  类型
        // The adapter is given its own copy of carConfigItems.
        CarConfigAdapter carConfigAdapter = new CarConfigAdapter(new ArrayList<>(carConfigItems));
        // Handing the adapter a copy keeps this card's grid intact when the shared list is cleared
        // and refilled for the next item.
        viewHolder.mRvCarConfig.setAdapter(carConfigAdapter);
    }

    /**
     * Only hands the item to the favor widget. That widget's click handlers are attached later in
     * bindClickListeners.
     */
    private void bindFavor(ViewHolder viewHolder, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, recommedBean}, this, changeQuickRedirect, false, 5007441,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        viewHolder.recommendFavorWidget.setRecommendBean(recommedBean);
    }

    /**
     * Decides whether the overall score row appears and builds its text. A second dimension with a
     * non-empty id, or a selected dimension of type 0 with a non-empty id, hides the row. A type-1
     * selection, or no selection, shows it.
     */
    private void bindScore(ViewHolder viewHolder, RecommedBean recommendBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, recommendBean}, this, changeQuickRedirect, false, 5007433,
                new Class[]{ViewHolder.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }
        boolean isFilterScore = false;//是否需要筛选表评分
        if (selectedSecondDimension != null && !TextUtils.isEmpty(selectedSecondDimension.getId())) {
            isFilterScore = true;
        } else if (selectedDimension != null && selectedDimension.getType() == 0 && !TextUtils.isEmpty(selectedDimension.getId())) {
            isFilterScore = true;
        }

        if (isFilterScore) {//展示合成分不显示总评分
            viewHolder.mLlScore.setVisibility(View.GONE);
            return;
        } else {//不展示合成分，则展示总评分
            PublicPraiseBean publicPraise = recommendBean.getPublicPraise();
            // Missing praise data hides the row rather than showing an empty score.
            if (publicPraise == null) {
                viewHolder.mLlScore.setVisibility(View.GONE);
                return;
            }
            viewHolder.mLlScore.setVisibility(View.VISIBLE);
        }

        viewHolder.mScoreWidget.setStarWidth(DeviceUtils2.dpToPx(20f));
        PublicPraiseBean publicPraise = recommendBean.getPublicPraise();

        String scoreTitle;
        String scoreNum;
        String scoreText;
        // score stays 0 when a non-composite dimension finds no matching entry, and the star
        // widget then shows zero.
        float score = 0f;

        // The composite branch is used when nothing is selected, or the selection has an empty id.
        // It sets the title from the comprehensive and mark_score strings, the number from
        // formatScore, and appends the score suffix string.
        if (selectedDimension == null || TextUtils.isEmpty(selectedDimension.getId())) {//综合分
            scoreTitle = context.getString(R.string.comprehensive) + M01Application.getInstance3().getString(R.string.mark_score);
            score = publicPraise.getScore();
            scoreNum = PraiseFormatter.formatScore(score);
            scoreText = scoreTitle + scoreNum + M01Application.getInstance3().getString(R.string.score);
        } else {//非综合维度
            // The dimension name is followed by a space, or the title is empty. scoreNum is empty
            // in this branch, so the whole text is the title and the bold 30sp spans cover an
            // empty range.
            scoreTitle = TextUtils.isEmpty(selectedDimension.getName()) ? "" : selectedDimension.getName() + " ";
            List<PublicPraiseBean.DimensionsBean> dimensions = publicPraise.getDimensions();
            if (!CollectionUtils.isListEmpty(dimensions)) {
                // Only type-1 entries with the selected id count. The loop never stops early, so
                // the last matching entry's score wins.
                for (PublicPraiseBean.DimensionsBean dimension : dimensions) {
                    if (null != dimension && dimension.getType() == 1
                            && selectedDimension.getId().equals(dimension.getId())) {
                        score = dimension.getScore();
                    }
                }
            }
            scoreNum = "";
            scoreText = scoreTitle;
        }


        // Span ranges come from string lengths. With a 6-character title and the number "4.5", the
        // bold 30sp spans cover offsets 6 to 9, and the suffix range starts at 9.
        SpannableString spannableString = new SpannableString(scoreText);
        AbsoluteSizeSpan bigFontSize = new AbsoluteSizeSpan(30, true);
        AbsoluteSizeSpan smallFontSize = new AbsoluteSizeSpan(14, true);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);

        spannableString.setSpan(smallFontSize, 0, scoreTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldStyle, scoreTitle.length(), scoreTitle.length() + scoreNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(bigFontSize, scoreTitle.length(), scoreTitle.length() + scoreNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallFontSize, scoreTitle.length() + scoreNum.length(), scoreText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewHolder.mTvScore.setText(spannableString);
        // The star widget gets the raw float score, not the formatted number.
        viewHolder.mScoreWidget.setSmallScore(score);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007431,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Every bind step that loads strings depends on this saved context. Each call overwrites
        // it with the latest parent's context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_public_praise, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each add*Config helper appends one name/value entry to carConfigItems, with its label loaded
     * through context. They are meant to run between the clear and the adapter creation in
     * bindPublicPraise.
     */
    private void addCityConfig(PublicPraiseBean publicPraise) {
        if (PatchProxy.proxy(new Object[]{publicPraise}, this, changeQuickRedirect, false, 5007440,
                new Class[]{PublicPraiseBean.class}, void.class).isSupported) {
            return;
        }
        CarConfigItemBean carConfigItemBean = new CarConfigItemBean();
        carConfigItemBean.setName(context.getString(R.string.use_car_city));
        carConfigItemBean.setValue(publicPraise.getCityName());
        carConfigItems.add(carConfigItemBean);
    }

    private void addDeliveryTimeConfig(PublicPraiseBean publicPraise) {
        if (PatchProxy.proxy(new Object[]{publicPraise}, this, changeQuickRedirect, false, 5007439,
                new Class[]{PublicPraiseBean.class}, void.class).isSupported) {
            return;
        }
        CarConfigItemBean carConfigItemBean = new CarConfigItemBean();
        carConfigItemBean.setName(context.getString(R.string.delivery_date));
        // The delivery value keeps only year and month, through the yyyy-MM pattern.
        String dateText = DateUtil.formatMillis(publicPraise.getDeliveryAt(), "yyyy-MM");
        carConfigItemBean.setValue(dateText);
        carConfigItems.add(carConfigItemBean);
    }

    private void addPowerConsumptionConfig(PublicPraiseBean publicPraise) {
        if (PatchProxy.proxy(new Object[]{publicPraise}, this, changeQuickRedirect, false, 5007438,
                new Class[]{PublicPraiseBean.class}, void.class).isSupported) {
            return;
        }
        CarConfigItemBean carConfigItemBean = new CarConfigItemBean();
        carConfigItemBean.setName(context.getString(R.string.power_consumption_per_hundred_kilometers));
        // Consumption values are formatted to one decimal and given a unit: kWh here and L for
        // fuel.
        String elConsume = PraiseFormatter.formatOneDecimal(publicPraise.getElectricityWear()) + "kWh";
        carConfigItemBean.setValue(elConsume);
        carConfigItems.add(carConfigItemBean);
    }

    private void addFuelConsumptionConfig(PublicPraiseBean publicPraise) {
        if (PatchProxy.proxy(new Object[]{publicPraise}, this, changeQuickRedirect, false, 5007437,
                new Class[]{PublicPraiseBean.class}, void.class).isSupported) {
            return;
        }
        CarConfigItemBean carConfigItemBean = new CarConfigItemBean();
        carConfigItemBean.setName(context.getString(R.string.fuel_consumption_per_hundred_kilometers));
        String oilConsume = PraiseFormatter.formatOneDecimal(publicPraise.getOilWear()) + "L";
        carConfigItemBean.setValue(oilConsume);
        carConfigItems.add(carConfigItemBean);
    }

    private void addMileageConfig(PublicPraiseBean publicPraise) {
        if (PatchProxy.proxy(new Object[]{publicPraise}, this, changeQuickRedirect, false, 5007436,
                new Class[]{PublicPraiseBean.class}, void.class).isSupported) {
            return;
        }
        CarConfigItemBean carConfigItemBean = new CarConfigItemBean();
        carConfigItemBean.setName(context.getString(R.string.current_mileage));
        // Mileage uses formatMileage instead of the one-decimal formatter, with km appended.
        String formatMileage = PraiseFormatter.formatMileage(publicPraise.getVehicleVkt()) + "km";
        carConfigItemBean.setValue(formatMileage);
        carConfigItems.add(carConfigItemBean);
    }

    /**
     * Takes effect on the next bindItem. Nothing here refreshes cards that are already bound.
     */
    public void setSelectedDimension(PublicPraiseOptionsRes.DimensionsBean selectedDimension) {
        this.selectedDimension = selectedDimension;
    }

    /**
     * Like the first-level selection, this is read only during later binds.
     */
    public void setSelectedSecondDimension(PublicPraiseOptionsRes.SecondDimensionsBean selectedSecondDimension) {
        this.selectedSecondDimension = selectedSecondDimension;
    }

    /**
     * This listener receives selection callbacks from the comment and hot-comment clicks, and
     * answers canHandleItem for root clicks. It may be null.
     */
    public void setOnAdapterItemClickListener(AdapterCallbacks.OnAdapterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Notified with position and item whenever a root click passes the click gate.
     */
    public void setOnAdapterRootItemClickListener(AdapterCallbacks.OnItemPositionListener onItemClickListener) {
        this.onRootItemClickListener = onItemClickListener;
    }

    private void bindClickListeners(ViewHolder holder, int position, RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), recommedBean}, this, changeQuickRedirect,
                false, 5007434, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, void.class).isSupported) {
            return;
        }

        //某个item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007426,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // When ClickUtils.isClickAllowed returns false, the click does nothing beyond the
                // tracking call above.
                if (ClickUtils.isClickAllowed()) {

                    // Exposure is tracked when no item listener is set, or when that listener
                    // declines the item through canHandleItem.
                    if (null == onItemClickListener || !onItemClickListener.canHandleItem(recommedBean, position)) {
                        RecommendTracker2.trackRecommendExpose(recommedBean,
                                String.valueOf(getServerPage()));
                    }

                    //选中item
                    if (null != onRootItemClickListener) {
                        onRootItemClickListener.onPositionChanged(position, recommedBean);
                    }
                    // An empty router opens the detail screen through ARouter with the item id and
                    // the current account id. Any other router string is opened by a new
                    // MiniAppRouter.
                    String router = recommedBean.getRouter();
                    if (TextUtils.isEmpty(router)) {
                        String accountId = UserManager.getInstance().getUserPreferences().getAccountId();
                        Bundle rnParams = new Bundle();
                        // The id travels as a string built by concatenating it onto "".
                        rnParams.putString("id", "" + recommedBean.getId());
                        rnParams.putString("accountId", accountId);

                        // The toolbar and status bar flags are sent as the string "true", and the
                        // extension is named by the class name of RNKouBeiDetailEx.
                        ARouter.getInstance()
                                .build("/chjlibreactnative/react")
                                .withString("_React_Component_", "KouBeiView-Detail")
                                .withBundle("_React_Param_", rnParams)
                                .withString("_React_ToolBar_", true + "")
                                .withString("_React_StatusBar_", true + "")
                                .withString("_React_Extension_", RNKouBeiDetailEx.class.getName())
                                .navigation();
                    }else {
                        //执行路由
                        AppLogger.debugFormat("搜索路由 口碑 : " + router);
                        MiniAppRouter routerHandler = new MiniAppRouter(activity);
                        routerHandler.openRoute(router);
                    }


                }
            }
        });

        //分享 暂时没有
        holder.recommendFavorWidget.llShare.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            }
        });

        //点赞事件
        holder.recommendFavorWidget.llFavor.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007427,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Favor handling is delegated with the favour icon view, the item listener, this
                // bind's position and the item.
                RecommendItemBinder.onFavorClick(holder.recommendFavorWidget.ivFavour,
                        onItemClickListener, position, recommedBean);
            }
        });

        //评论点击事件
        holder.recommendFavorWidget.llComment.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007428,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Comment clicks notify the item listener and then open the comment list. The
                // hot-comment and send-comment lambdas set below do the same through
                // onHotCommentClicked and onSendCommentClicked.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemSelected(recommedBean, position);
                }
                RecommendHelper.openCommentList(activity, recommedBean, getServerPage(), position);
            }
        });


        //热门评论 Lambda 监听
        holder.recommendFavorWidget.mCommentWidget.mHotCommentView.setOnClickListener(v -> onHotCommentClicked(recommedBean, position, v));
        //发表评论 Lambda 监听
        holder.recommendFavorWidget.mCommentWidget.mSendCommendView.setOnClickListener(v -> onSendCommentClicked(recommedBean, position, v));
    }
}
