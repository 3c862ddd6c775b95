/*
 * Renders a recommended-feed item with operation style 12 as one large square tile on the left and
 * up to two small tiles stacked on the right. createViewHolder inflates the layout, binds views
 * through ButterKnife and sizes the tiles from the screen width. bindItem sets the spacing and
 * title, then fills one to three tiles from the bean's operations and attaches click handlers.
 * Tile sizes live in the smallItemSize and bigItemSize fields, which updateItemSizes computes and
 * then applies through resizeLeftLayout and resizeRightLayout. Each click is tracked and then
 * opens the Intent built for that operation, when one is returned.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.velveria.oc.video.businessutils.PushIntentFactory;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.LxLabel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import image.ImageOptions;

import logging3.AppLogger;

import java.util.List;

/**
 * 首页推荐-顶部Gallery-样式UI
 */
public class GalleryTopAdapterDelegate extends BaseAdapterDelegate<RecommedBean, GalleryTopAdapterDelegate.ViewHolder>{

    /**
     * Shared by every PatchProxy.proxy call here; when a call reports isSupported, its result
     * replaces the method body and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One options object shared by every loadImage call and changed in place each time, so each
     * call overwrites the previous url.
     */
    private ImageOptions imageOptions = new ImageOptions(1);
    /**
     * Used to read the screen width and to start activities from clicks.
     */
    private Context context;
    /**
     * Width of one right-hand tile in px: a third of the screen width after subtracting 48dp. It
     * stays 0 until updateItemSizes runs.
     */
    private int smallItemSize;
    /**
     * Side of the left square tile in px, set by updateItemSizes; resizeLeftLayout falls back to
     * fixed dimens while it is 0.
     */
    private int bigItemSize;

    public GalleryTopAdapterDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        // position is not used; only the bean's operation style decides.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5007270, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //运营位样式12对应顶部Gallery
        return item.getOperationStyle() == 12;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007269, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false so the RecyclerView attaches the view itself; sizing right after
        // creation gives the holder tile sizes before its first bind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_gallery_top, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        updateItemSizes(viewHolder);
        return viewHolder;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean bean) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), bean}, this, changeQuickRedirect, false, 5007271, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The spacing is visible when the previous item is not an operation or this bean shows its
        // own title; otherwise it is collapsed with GONE.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || bean.isShowOperationTitle()) {
            holder.mSpace.setVisibility(View.VISIBLE);
        } else {
            holder.mSpace.setVisibility(View.GONE);
        }

        //顶部标题初始化
        holder.mOperationCommonTitle.setTitleVisible(bean.isShowOperationTitle());
        holder.mOperationCommonTitle.setTitle(bean.getTitle());
        holder.mOperationCommonTitle.setRoute(bean);
        List<RecommedBean.OperationBean> operations = bean.getOperations();
        // With a null or empty operation list, the method returns after the title step and does
        // not touch the tiles.
        if (CollectionUtils.isListEmpty(operations)) {
            return;
        }
        int realSize = operations.size();
        // Example: 5 operations give 3 tiles, 3 give 3, and 2 give 2. A size of 0 cannot reach
        // here because of the empty check above.
        realSize = realSize >= 4 ? 3 : realSize; //最大显示3个
        // Recomputes both sizes from the current screen width and reapplies them to the left and
        // right layouts on every bind.
        updateItemSizes(holder);
        // Case 2 hides the bottom-right tile and case 1 hides both right tiles with INVISIBLE,
        // which keeps their space in the layout. A recycled holder that last showed three tiles
        // therefore does not keep old right tiles.
        switch (realSize) {
            case 3:
                RecommedBean.OperationBean item1 = operations.get(0);
                holder.pTvLeftName.setText(item1.getName()); //车的名字
                loadImage(holder.pIvCarMaintenance, item1.getImage()); //车的图片
                // Each bind replaces the listener, so the lambda captures the operation for this
                // bind only.
                holder.pRlLeft.setOnClickListener(v -> onTripleLeftClick(item1, v)); //点击事件

                RecommedBean.OperationBean item2 = operations.get(1);
                holder.pTvRightName1.setText(item2.getName());
                loadImage(holder.pIvCarBuy, item2.getImage());
                holder.pRlRightTop.setOnClickListener(v -> onTripleRightTopClick(item2, v));
                // Set VISIBLE explicitly because a holder reused from a one- or two-tile bind may
                // have this tile hidden.
                holder.pRlRightTop.setVisibility(View.VISIBLE);

                RecommedBean.OperationBean item3 = operations.get(2);
                holder.pTvRightName2.setText(item3.getName());
                loadImage(holder.pIvCarBook, item3.getImage());
                holder.pRlRightBottom.setOnClickListener(v -> onTripleRightBottomClick(item3, v));
                holder.pRlRightBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                RecommedBean.OperationBean twoItem1 = operations.get(0);
                holder.pTvLeftName.setText(twoItem1.getName()); //车的名字
                loadImage(holder.pIvCarMaintenance, twoItem1.getImage()); //车的图片
                holder.pRlLeft.setOnClickListener(v -> onDoubleLeftClick(twoItem1, v)); //点击事件

                RecommedBean.OperationBean twoItem2 = operations.get(1);
                holder.pTvRightName1.setText(twoItem2.getName());
                loadImage(holder.pIvCarBuy, twoItem2.getImage());
                holder.pRlRightTop.setOnClickListener(v -> onDoubleRightClick(twoItem2, v));
                holder.pRlRightTop.setVisibility(View.VISIBLE);
                holder.pRlRightBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                RecommedBean.OperationBean oneItem1 = operations.get(0);
                holder.pTvLeftName.setText(oneItem1.getName()); //车的名字
                loadImage(holder.pIvCarMaintenance, oneItem1.getImage()); //车的图片
                holder.pRlLeft.setOnClickListener(v -> onSingleItemClick(oneItem1, v)); //点击事件
                holder.pRlRightTop.setVisibility(View.INVISIBLE);
                holder.pRlRightBottom.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Example at 1080px width and 3px per dp: 1080 - 144 = 936, so small = 312 and big = 312 * 2 +
     * 12 = 636. Integer division drops any remainder of the third.
     */
    private void updateItemSizes(ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5007272, new Class[]{ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        int screenWidth = DeviceUtils2.getScreenWidth(context);
        screenWidth = screenWidth - DeviceUtils2.dpToPx(48f);

        smallItemSize = screenWidth / 3;
        //大图边长 = 两个小图边长 + 4dp间距
        int bigItemSideSize = DeviceUtils2.dpToPx(4f);
        // This local shadows the field of the same name and is copied into it on the next line.
        int bigItemSize = smallItemSize * 2 + bigItemSideSize;
        this.bigItemSize = bigItemSize;
        resizeLeftLayout(holder.pRlLeft);
        resizeRightLayout(holder.pLlRight);
    }

    public void resizeLeftLayout(RCRelativeLayout mainPointHelperWidget) {
        if (PatchProxy.proxy(new Object[]{mainPointHelperWidget}, this, changeQuickRedirect, false, 5007273, new Class[]{RCRelativeLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the tile's parent to be a RelativeLayout; with any other parent it
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainPointHelperWidget.getLayoutParams();

        // The tile is square at bigItemSize; while that is 0, it falls back to the dp_165 by
        // dp_110 dimens.
        if (bigItemSize != 0) {
            params.width = bigItemSize;
            params.height = bigItemSize;

        } else {
            params.width = DeviceUtils2.getDimenPx(R.dimen.dp_165);
            params.height = DeviceUtils2.getDimenPx(R.dimen.dp_110);
        }
        AppLogger.debugFormat("imagview left 的宽=" + params.width + " 高= " + params.height);
        mainPointHelperWidget.setLayoutParams(params);
    }

    public void resizeRightLayout(LinearLayout mainPointHelperWidget) {
        if (PatchProxy.proxy(new Object[]{mainPointHelperWidget}, this, changeQuickRedirect, false, 5007274, new Class[]{LinearLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainPointHelperWidget.getLayoutParams();

        // Width is one small tile and height matches the big tile, so the two stacked small tiles
        // line up beside it; in the example that is 312 by 636 px.
        if (smallItemSize != 0) {
            params.width = smallItemSize;
            params.height = bigItemSize;

        } else {
            params.width = DeviceUtils2.getDimenPx(R.dimen.dp_165);
            params.height = DeviceUtils2.getDimenPx(R.dimen.dp_110);
        }
        AppLogger.debugFormat("imagview right 的宽=" + params.width + " 高= " + params.height);
        mainPointHelperWidget.setLayoutParams(params);
    }

    private void loadImage(UniversalView img, String url) {
        if (PatchProxy.proxy(new Object[]{img, url}, this, changeQuickRedirect, false, 5007276, new Class[]{UniversalView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Circle mode and the url are set on the shared options immediately before each preload.
        imageOptions.setCircle(true);
        imageOptions.setLocalPath(url);
        img.preloadImage(imageOptions);
    }

    /**
     * Of the tile handlers, only this one also checks ClickUtils.isClickAllowed before opening the
     * operation.
     */
    private void onTripleRightBottomClick(RecommedBean.OperationBean item3, View v) {
        // The click is reported to the auto-track helper before the patch check, so it is recorded
        // even when the patch returns early.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item3, v}, this, changeQuickRedirect, false, 5007277, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) return;
        openOperation(item3);
    }

    /**
     * Tracks the view click, then opens the operation with no click-throttle check.
     */
    private void onTripleRightTopClick(RecommedBean.OperationBean item2, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item2, v}, this, changeQuickRedirect, false, 5007278, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        openOperation(item2);
    }

    private void onTripleLeftClick(RecommedBean.OperationBean item1, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{item1, v}, this, changeQuickRedirect, false, 5007279, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        openOperation(item1);
    }

    /**
     * The same flow as the triple-tile handlers, used when exactly two operations are shown.
     */
    private void onDoubleLeftClick(RecommedBean.OperationBean twoItem1, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{twoItem1, v}, this, changeQuickRedirect, false, 5007281, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        openOperation(twoItem1);
    }

    private void onDoubleRightClick(RecommedBean.OperationBean twoItem2, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{twoItem2, v}, this, changeQuickRedirect, false, 5007280, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        openOperation(twoItem2);
    }

    /**
     * Used when only one operation is shown; the left tile is then the only clickable tile.
     */
    private void onSingleItemClick(RecommedBean.OperationBean oneItem1, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{oneItem1, v}, this, changeQuickRedirect, false, 5007282, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        openOperation(oneItem1);
    }

    private void openOperation(RecommedBean.OperationBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5007275, new Class[]{RecommedBean.OperationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The click is tracked before the Intent is built, so it is recorded even when
        // handleOperation returns null and nothing opens.
        RecommendTracker2.trackOperationClick(item);
        Intent intent = PushIntentFactory.handleOperation(context, item);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Fields are package-private so the binding class in this package can assign and clear them;
     * ButterKnife.bind in the constructor fills them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_left)
        RCRelativeLayout pRlLeft;
        @BindView(R.id.rl_right_top)
        RelativeLayout pRlRightTop;
        @BindView(R.id.rl_right_bottom)
        RelativeLayout pRlRightBottom;
        @BindView(R.id.ll_right)
        LinearLayout pLlRight;
        @BindView(R.id.iv_car_maintenance)
        UniversalView pIvCarMaintenance;
        @BindView(R.id.iv_car_buy)
        UniversalView pIvCarBuy;
        @BindView(R.id.iv_car_book)
        UniversalView pIvCarBook;
        @BindView(R.id.tv_left_name)
        LxLabel pTvLeftName;
        @BindView(R.id.tv_right_name1)
        LxLabel pTvRightName1;
        @BindView(R.id.tv_right_name2)
        TextView pTvRightName2;
        @BindView(R.id.rl_feeed_main_point)
        View mVmainpoint;
        @BindView(R.id.commonTitle)
        OperationCommonTitle mOperationCommonTitle;
        @BindView(R.id.operationSpace)
        View mSpace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
