/*
 * Draws each feature item as a list row showing a cover image, title, author nickname and relative
 * release time, and opens the item's detail screen on tap. The host adapter calls isForItem, then
 * createViewHolder to inflate a row, then bindItem for each position. The image options are held
 * once and rewritten on each bind.
 */
package com.velveria.oc.m01.view.gui.detail.special;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.video.businessutils.DisplayFormatUtils;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.jcodecraeer.xrecyclerview.XZoomRecyclerView;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;
import image.ImageSize;

public class SpecialAdapterDelegate extends BaseAdapterDelegate<ProductDetailRes.FeatureContent, SpecialAdapterDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    XZoomRecyclerView recyclerView;
    /**
     * Shared by every row. bindViewHolder sets its path right before each load, so those two calls
     * must stay together and in that order.
     */
    ImageOptions imageOptions = new ImageOptions(1);
    ImageOptions avatarOptions = new ImageOptions(3);
    /**
     * Host activity, used as the context when a tapped row opens its detail screen.
     */
    Activity activity;

    public SpecialAdapterDelegate(Activity mActivity) {
        super();
        activity = mActivity;
        avatarOptions.setRequestCode(R.drawable.hd_default_avatar);
        // Row images are requested at 400 by 300, with the default picture as placeholder.
        ImageSize imgSize = new ImageSize(400, 300);
        imageOptions.setImageSize(imgSize);
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
    }

    /** The special's list holds only its feature items; items of another class don't reach here (DelegatesManager). */
    @Override
    public boolean isForItem(ProductDetailRes.FeatureContent item, int position) {
        return true;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 5008359,
                new Class[]{ViewGroup.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_right_img, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position, ProductDetailRes.FeatureContent recommedBean) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), recommedBean}, this, changeQuickRedirect, false,
                5008360, new Class[]{ViewHolder.class, int.class, ProductDetailRes.FeatureContent.class}, void.class).isSupported) {
            return;
        }
        bindViewHolder(viewHolder, position, recommedBean);


    }

    private void bindViewHolder(ViewHolder holder, int position, final ProductDetailRes.FeatureContent recommedBean) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), recommedBean}, this, changeQuickRedirect, false,
                5008361, new Class[]{ViewHolder.class, int.class, ProductDetailRes.FeatureContent.class}, void.class).isSupported) {
            return;
        }
        // The path is written into the shared options and used by preloadImage right away. Reading
        // the options later would give whatever path the most recently bound row set.
        String imagePath = recommedBean.getSurfacePlot();

        imageOptions.setLocalPath(imagePath);
        holder.image.preloadImage(imageOptions);

        holder.title.setText(recommedBean.getTitle());
        holder.tv_nick_name.setText(recommedBean.getNickname());
        // The release time is shown relative to now through DisplayFormatUtils.
        holder.tv_time.setText(DisplayFormatUtils.formatRelativeTime(recommedBean.getReleaseTime()));

        // A new listener is set on each bind and captures this row's item. A recycled row
        // therefore opens the item it now shows, not an earlier one.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008357,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // The numeric id is passed as a string, so 42 becomes "42".
                CommunityRouter.openArticleDetail(activity, String.valueOf(recommedBean.getId()));
            }
        });
    }

    /**
     * Row views: root, nickname and time come from ButterKnife binding, while image and title come
     * from direct lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        UniversalView image;
        TextView title;
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_nick_name)
        TextView tv_nick_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs first and fills the three annotated fields before the manual lookups.
            ButterKnife.bind(this, itemView);
            image = itemView.findViewById(R.id.iv_right_img);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
