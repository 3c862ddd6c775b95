/*
 * Renders a recommendation item as an optional title and spacer above two side-by-side operation
 * images, each opening its operation's target when tapped. The list adapter asks isForItem whether
 * an item belongs here, then calls createViewHolder and bindItem. bindItem sizes and loads each
 * image through loadOperationImage and wires a click handler for each one. Each handler records
 * the click and starts the Intent built for the operation. The ImageOptions instance is shared by
 * every image this delegate loads.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import image.ImageOptions;

public class TwoPointsOperationDelegate extends BaseAdapterDelegate<RecommedBean, TwoPointsOperationDelegate.ViewHolder> {

    /**
     * Patch hook shared by all instances; each public method checks it first and returns early,
     * using the hook's result where one is expected, when it reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to build and start the operation Intents, so it must be able to start activities.
     */
    private Context context;
    /**
     * Reused for every image load; each call to loadOperationImage overwrites its size and path
     * before preloading.
     */
    private ImageOptions imageConfig = new ImageOptions(1);
    private static final int marginDp = 40;
    private static final int gapDp = 12;

    public TwoPointsOperationDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForItem(RecommedBean item, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5003792, new Class[]{RecommedBean.class, int.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Only items with type 100 and operation style 11 match; any other combination goes to
        // another delegate.
        return item.getType() == 100 && item.getOperationStyle() == 11;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5003793, new Class[]{ViewHolder.class, int.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no operations the method returns before touching any view.
        if (CollectionUtils.isListEmpty(item.getOperations())) {
            return;
        }
        // The spacer shows when the item before this one is not an operation, or when this item
        // shows its own title; otherwise it is hidden.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || item.isShowOperationTitle()) {
            holder.mSpace.setVisibility(View.VISIBLE);
        } else {
            holder.mSpace.setVisibility(View.GONE);
        }
        holder.mOperationCommonTitle.setTitleVisible(item.isShowOperationTitle());
        holder.mOperationCommonTitle.setTitle(item.getTitle());
        holder.mOperationCommonTitle.setRoute(item);

        // Only the first two operations are used. With exactly one operation the title and spacer
        // are still set, but neither image is loaded and neither click listener is set.
        if (item.getOperations().size() >= 2) {
            RecommedBean.OperationBean one = item.getOperations().get(0);
            loadOperationImage(one.getImage(), holder.mIvOne);
            holder.mIvOne.setOnClickListener((view) -> onFirstOperationClick(one, view));

            RecommedBean.OperationBean two = item.getOperations().get(1);
            loadOperationImage(two.getImage(), holder.mIvTwo);
            holder.mIvTwo.setOnClickListener((view -> onSecondOperationClick(two, view)));
        }
    }

    private void onFirstOperationClick(RecommedBean.OperationBean route, View view) {
        // The click is reported to auto-tracking before the patch check, so it is recorded even
        // when the hook takes over the rest of the handler.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{route, view}, this, changeQuickRedirect, false, 5003796, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = PushIntentFactory.handleOperation(context, route);
        RecommendTracker2.trackOperationClick(route);

        // The factory may return null, and in that case nothing is started; the click is still
        // tracked.
        if (null != intent) {
            context.startActivity(intent);
        }
    }

    private void onSecondOperationClick(RecommedBean.OperationBean route, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{route, view}, this, changeQuickRedirect, false, 5003795, new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the first handler, this one tracks the click before building the Intent; both end
        // by starting the Intent only if it is non-null.
        RecommendTracker2.trackOperationClick(route);
        Intent intent = PushIntentFactory.handleOperation(context, route);
        if (null != intent) {
            context.startActivity(intent);
        }
    }

    private void loadOperationImage(String imageUrl, UniversalView operationIv) {
        if (PatchProxy.proxy(new Object[]{imageUrl, operationIv}, this, changeQuickRedirect, false, 5003794, new Class[]{String.class, UniversalView.class}, Void.TYPE).isSupported) {
            return;
        }

        // two images side by side, each in a 16:9 frame
        int withSize = (DeviceUtils2.getScreenWidth(operationIv.getContext()) - DeviceUtils2.dpToPx(marginDp) - DeviceUtils2.dpToPx(gapDp)) / 2;
        int heightSize = withSize * 9 / 16;
        // The size is written into the view's existing layout params object, so it must already
        // have params, as an inflated child does.
        ViewGroup.LayoutParams layoutParams = operationIv.getLayoutParams();
        layoutParams.width = withSize;
        layoutParams.height = heightSize;

        // Size and path are set immediately before the preload because the options object is
        // shared between both images.
        imageConfig.setHeight(heightSize);
        imageConfig.setWidth(withSize);
        imageConfig.setLocalPath(imageUrl);
        operationIv.preloadImage(imageConfig);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5003791, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }

        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_delegate_two_points, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rc_one)
        RCRelativeLayout mRcOne;

        @BindView(R.id.rc_two)
        RCRelativeLayout mRcTwo;
        @BindView(R.id.iv_one)
        UniversalView mIvOne;
        @BindView(R.id.iv_two)
        UniversalView mIvTwo;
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
