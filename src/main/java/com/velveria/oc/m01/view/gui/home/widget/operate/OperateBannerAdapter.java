/*
 * Feeds a RecyclerView with operation banners and repeats the list without end once it has two or
 * more entries. In that case getItemCount reports Integer.MAX_VALUE, and onBindViewHolder maps
 * each adapter position back into the list with position % size. Each bound item gets the screen
 * width less a 40dp margin and a height from the BannerConfig ratio, and its image is loaded
 * through one shared ImageOptions. A click sends two tracking events and then starts the Intent
 * that PushIntentFactory builds for the operation, if it builds one.
 */
package com.velveria.oc.m01.view.gui.home.widget.operate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.tracker.bean.TrackerModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import image.ImageOptions;

public class OperateBannerAdapter extends RecyclerView.Adapter<OperateBannerAdapter.OperateHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * The constructor stores the caller's list reference as is. Later changes to that list appear
     * on the next bind or count.
     */
    List<RecommedBean.OperationBean> operations;
    private OperateBanner.BannerListener listener;
    /**
     * Shared by every bind. bindBannerLayout sets circle, width, height, loaded count and path on
     * each call before handing it to displayImage.
     */
    private ImageOptions layoutParamsHelper = new ImageOptions(1);
    private List<RecommedBean.OperationBean> shownOperations;
    private BannerConfig config;
    /**
     * With fewer entries than this, getItemCount returns the real size and the banner does not
     * loop.
     */
    private static final int MIN_COUNT_FOR_LOOP = 2;
    /**
     * Total horizontal margin, converted to pixels and subtracted from the screen width in
     * bindBannerLayout.
     */
    private static final int HORIZONTAL_MARGIN_DP = 40;


    public OperateBannerAdapter(Context context, List<RecommedBean.OperationBean> list, BannerConfig config) {
        this.context = context;
        this.operations = list;
        this.config = config;
        shownOperations = new ArrayList<>();
    }

    @Override
    public OperateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If PatchProxy reports the call as supported, its result is returned in place of a new
        // holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5009273, new Class[]{ViewGroup.class, int.class}, OperateHolder.class);
        if (result.isSupported) {
            return (OperateHolder) result.result;
        }
        // Passing the parent with attachToRoot false gives the item layout params from the parent
        // without adding it; RecyclerView attaches the view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_operate_banner, parent, false);
        return new OperateHolder(root);
    }


    @Override
    public void onBindViewHolder(OperateHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5009274,
                new Class[]{OperateHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Besides skipping empty data, this guard keeps position % size below from dividing by
        // zero.
        if (operations == null || operations.isEmpty()) {
            return;
        }
        int size = operations.size();
        // Wraps the looping position into the list. With 3 operations, position 7 binds
        // operations.get(1).
        final RecommedBean.OperationBean operation = operations.get(position % size);
        bindBannerLayout(holder.mRcRoot, holder.mIvOperate, operation.getImage());
        // The info block is hidden only when name and subtitle are both empty. Both texts are
        // still set below, so a single empty one simply shows as blank.
        boolean empty = TextUtils.isEmpty(operation.getName()) && TextUtils.isEmpty(operation.getSubTitle());
        if (empty) {
            holder.mLlOperateInfo.setVisibility(View.GONE);
        } else {
            holder.mLlOperateInfo.setVisibility(View.VISIBLE);
        }
        holder.mTvDesc.setText(operation.getSubTitle());
        holder.mTvTitle.setText(operation.getName());

        // The lambda captures this position's operation. Rebinding a recycled holder replaces the
        // listener, so a click always acts on the item currently shown.
        holder.itemView.setOnClickListener(v -> onItemClick(operation, v));
    }

    private void onItemClick(RecommedBean.OperationBean operation, View v) {
        // The auto-track call comes before the patch check and the click throttle. It is recorded
        // even for clicks that stop early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{operation, v}, this, changeQuickRedirect, false, 5009277,
                new Class[]{RecommedBean.OperationBean.class, View.class}, void.class).isSupported) {
            return;
        }

        // When ClickUtils.isClickAllowed refuses the click, nothing is tracked and nothing is
        // opened.
        if (!ClickUtils.isClickAllowed()) {
            return;
        }

        // Each allowed click sends two events: the RecommendTracker2 one, then
        // operation_banner_click carrying the operation's name, type and product id.
        RecommendTracker2.trackOperationClick(operation);
        TrackerModel model = new TrackerModel();
        model.content = operation.getName();
        model.type = operation.getType();
        model.product_id = operation.getProductId();
        TrackerManager.getInstance().trackModelEvent("operation_banner_click", model);

        // When handleOperation returns null, the click only records the tracking events.
        Intent intent = PushIntentFactory.handleOperation(context, operation);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 设置一些banner的适配代码
     */
    private void bindBannerLayout(RCRelativeLayout rcRoot, UniversalView imageView, String localPath) {
        if (PatchProxy.proxy(new Object[]{rcRoot, imageView, localPath}, this, changeQuickRedirect, false,
                5009275, new Class[]{RCRelativeLayout.class, UniversalView.class, String.class}, void.class).isSupported) {
            return;
        }

        // 设置ImageView的规则字段
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        int marginDp2 = DeviceUtils2.dpToPx(HORIZONTAL_MARGIN_DP);
        // For example, if 40dp converts to 120px on a 1080px-wide screen, the banner width is 960.
        int screenWidth = DeviceUtils2.getScreenWidth(imageView.getContext()) - marginDp2;
        int mTargetWidth = config.getBannerWidth();
        int mTargetHeight = config.getBannerHeight();

        // 统一 宽度
        layoutParams.width = screenWidth;
        // A zero in either config value selects 16:9, so width 960 gives height 540, and no
        // division by a zero width occurs. Otherwise, a 750 by 300 config with width 960 gives 960
        // * 300 / 750 = 384; multiplying before dividing keeps the integer result exact where
        // possible.
        if (mTargetWidth == 0 || mTargetHeight == 0) {
            layoutParams.height = screenWidth * 9 / 16;
        } else {
            // 按配置的宽高比计算高度
            layoutParams.height = screenWidth * mTargetHeight / mTargetWidth;
        }
        // rcRoot receives the same LayoutParams instance the image view holds, so both carry the
        // computed width and height.
        rcRoot.setLayoutParams(layoutParams);
        layoutParamsHelper.setCircle(false);
        layoutParamsHelper.setHeight(layoutParams.height);
        layoutParamsHelper.setWidth(layoutParams.width);
        layoutParamsHelper.setLoadedCount(0);
        layoutParamsHelper.setLocalPath(localPath);
        imageView.displayImage(layoutParamsHelper);
    }


    /**
     * Non-static inner holder. ButterKnife.bind fills its fields through
     * OperateBannerAdapter$OperateHolder_ViewBinding.
     */
    public class OperateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rc_root)
        RCRelativeLayout mRcRoot;
        @BindView(R.id.iv_operate)
        UniversalView mIvOperate;
        @BindView(R.id.ll_operate_info)
        LinearLayout mLlOperateInfo;
        @BindView(R.id.tv_operate_title)
        TextView mTvTitle;
        @BindView(R.id.tv_operate_desc)
        TextView mTvDesc;

        OperateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009276,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 少于N条时不能进行循环滚动
        if (operations.size() < MIN_COUNT_FOR_LOOP) {
            return operations.size();
        }
        return Integer.MAX_VALUE;
    }
}
