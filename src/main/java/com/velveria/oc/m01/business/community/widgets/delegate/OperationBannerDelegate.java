/*
 * Adapter delegate for recommendation items shown as a single banner image under the shared title
 * header. The constructor fixes the banner size once from the screen width, and isForItem claims
 * matching items. createViewHolder inflates the banner row, and bindItem sizes the image view,
 * loads the first operation's image and wires its click to openOperation. openOperation records
 * the click and starts whatever intent the operation resolves to. Overridden methods first offer
 * the call to the patch proxy and return early when it reports it handled it.
 */
package com.velveria.oc.m01.business.community.widgets.delegate;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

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
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;

public class OperationBannerDelegate extends BaseAdapterDelegate<RecommedBean, OperationBannerDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private int bannerWidth;
    private int bannerHeight;
    /**
     * One options object is shared by every bind. Its size and path are overwritten each time
     * before it is passed to preloadImage.
     */
    private ImageOptions imageOptions = new ImageOptions(1);

    public OperationBannerDelegate(Context context) {
        this.context = context;
        bannerWidth = DeviceUtils2.getScreenWidth(context) - DeviceUtils2.dpToPx(40.0F);
        // Width is the screen width minus 40dp, and height keeps a 335:76 ratio. On a 1080px
        // screen at density 3, 40dp is 120px, so the width is 960 and the height is 960 * 76 / 335
        // = 217 after integer division. Multiplying before dividing keeps the ratio from
        // truncating to zero.
        bannerHeight = bannerWidth * 76 / 335;
    }

    @Override
    public boolean isForItem(RecommedBean recommedBean, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommedBean, new Integer(position)},
                this, changeQuickRedirect, false, 5003750,
                new Class[]{RecommedBean.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Matches only items with type 100 and operation style 2.
        return recommedBean.getType() == 100 && recommedBean.getOperationStyle() == 2;
    }

    @Override
    public void bindItem(ViewHolder holder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 5003752,
                new Class[]{ViewHolder.class, int.class, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Same spacer rule as the other operation rows: shown after a non-operation item or when
        // this item shows its title.
        if (RecommendHelper.isNotOperation(getBeforeItem()) || item.isShowOperationTitle()) {
            holder.mSpace.setVisibility(View.VISIBLE);
        } else {
            holder.mSpace.setVisibility(View.GONE);
        }

        holder.mTitleContent.setTitleVisible(item.isShowOperationTitle());
        holder.mTitleContent.setTitle(item.getTitle());

        holder.mTitleContent.setRoute(item);
        // With no operations, only the spacer and header are set.
        if (CollectionUtils.isListEmpty(item.getOperations())) {
            return;
        }

        // Only the first operation is shown, however many the list holds.
        final RecommedBean.OperationBean operationBean = item.getOperations().get(0);

        // The computed size is written into the view's existing layout params, so the view and the
        // image request use the same dimensions.
        ViewGroup.LayoutParams layoutParams = holder.mIvContent.getLayoutParams();
        layoutParams.width = bannerWidth;
        layoutParams.height = bannerHeight;

        imageOptions.setWidth(bannerWidth);
        imageOptions.setHeight(bannerHeight);
        imageOptions.setLocalPath(operationBean.getImage());
        holder.mIvContent.preloadImage(imageOptions);
        // The lambda captures this bind's operation, so each rebind replaces the listener with one
        // for the new first entry.
        holder.mIvContent.setOnClickListener(v -> openOperation(operationBean, v));
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5003751,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_operation_banner, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_content)
        UniversalView mIvContent;
        @BindView(R.id.titleContent)
        OperationCommonTitle mTitleContent;
        @BindView(R.id.operationSpace)
        View mSpace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The click is reported to FedDataAutoTrackHelper before the patch proxy check, so it is
     * recorded even when the proxy takes over the rest of the method. A null intent means nothing
     * is opened.
     */
    private void openOperation(RecommedBean.OperationBean operationBean, View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{operationBean, view}, this, changeQuickRedirect, false, 5003753,
                new Class[]{RecommedBean.OperationBean.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        RecommendTracker2.trackOperationClick(operationBean);
        Intent intent = PushIntentFactory.handleOperation(context, operationBean);
        if (intent != null) {
            context.startActivity(intent);
        }

    }
}
