/*
 * Shows a type-6 RecommedBean as a news row with a colored title prefix, a time, a cover image and
 * a click that opens a detail screen. The adapter asks isForItem to choose this delegate,
 * createViewHolder inflates item_news_special, and bindItem fills the holder and passes the cover
 * to bindCover. One ImageOptions instance and one cached LayoutParams belong to the delegate and
 * are shared by every row it binds, so each bind rewrites the options just before loading.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.CompatUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.m01.view.widget.commuity.RecommendArticleTitleWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;
import image.ImageSize;
import logging3.AppLogger;

public class NewsSpecialDelegate extends BaseAdapterDelegate<RecommedBean, NewsSpecialDelegate.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    ImageOptions imageOptions = new ImageOptions(1);
    LinearLayout.LayoutParams imageLayoutParams;
    @Override
    public boolean isForItem(RecommedBean item, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5007341, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return item.getType() == 6;
    }

    private Activity activity;


    /**
     * Sizes the shared image options once, to the screen width by getDp210Px, and passes the
     * ic_default_pic_text drawable id as the request code. bindCover later changes only the path.
     */
    public NewsSpecialDelegate(Activity activity) {
        this.activity = activity;
        ImageSize imageSize = new ImageSize(DeviceUtils2.getScreenWidth(M01Application.getInstance3()), DeviceUtils2.getDp210Px());
        imageOptions.setImageSize(imageSize);
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position, RecommedBean item) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), item}, this, changeQuickRedirect, false, 5007343, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debugForClass(NewsSpecialDelegate.class,"新闻刷新了" + position);
        viewHolder.recommendArticleTitleWidget.setLeftColor(R.color.bb2);
        int type = item.getType();
        String topic = M01Application.getInstance3().getString(R.string.topic);
        // The localized topic string is put in front of the title, and the span below colors
        // characters 0 to 3 of the joined text. The joined text must be at least three characters
        // long, or setSpan throws IndexOutOfBoundsException. A null title is joined as the text
        // "null".
        String title = topic + item.getTitle();
        SpannableStringBuilder advertisingTitle = new SpannableStringBuilder(title);
        ForegroundColorSpan blueColor = new ForegroundColorSpan(CompatUtils.getColor2(activity, R.color.f378));
        advertisingTitle.setSpan(blueColor, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.recommendArticleTitleWidget.setArticleTitle(advertisingTitle);
        viewHolder.tv_time.setText(item.getRealTime());
        String imageUrl = item.getSurfacePlot();
        // Index 0 is the only value passed, so the cover height becomes getDp210Px when the params
        // are first cached.
        bindCover(viewHolder.rl_one_pic_root, viewHolder.newsImage, imageUrl, 0);
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row opens the item it now shows.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // The click goes to the tracking helper before the proxy check, so it is recorded
                // even when the proxy handles the click.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5007339, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // type was read from the item at bind time. A value of 6 opens the label detail
                // and any other value opens the article detail, both with the item id as a string.
                if (type == 6) {
                    CommunityRouter.openLabelDetail(activity, String.valueOf(item.getId()));
                } else {
                    CommunityRouter.openArticleDetail(activity, String.valueOf(item.getId()));
                }

            }
        });
    }

    private void bindCover(ViewGroup rl_one_pic_root, UniversalView universalView, String imageUrl, int index) {
        if (PatchProxy.proxy(new Object[]{rl_one_pic_root, universalView, imageUrl, new Integer(index)}, this, changeQuickRedirect, false, 5007344, new Class[]{ViewGroup.class, UniversalView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int salePublishDp210px = index == 0 ? DeviceUtils2.getDp210Px() : 0;
        // The layout params are taken from the first bound root and reused afterwards
        if (imageLayoutParams == null) {
            // The cast needs rl_one_pic_root's parent to be a LinearLayout; any other parent
            // layout type throws ClassCastException. The height is written only here, on first
            // use, so every root bound later shares that first call's params and height.
            imageLayoutParams = (LinearLayout.LayoutParams) rl_one_pic_root.getLayoutParams();
            imageLayoutParams.height = salePublishDp210px;
        }
        rl_one_pic_root.setLayoutParams(imageLayoutParams);

        // The shared options get this row's URL just before preloadImage, so the load uses the
        // current row's image and not the one bound before it.
        imageOptions.setLocalPath(imageUrl);
        universalView.preloadImage(imageOptions);

    }

    @Override
    @NonNull
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007342, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_special, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(8453)
        RelativeLayout rl_one_pic_root;
        UniversalView newsImage;

        @BindView(7716)
        RecommendArticleTitleWidget recommendArticleTitleWidget;
        LinearLayout rootLayout;

        @BindView(9465)
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            newsImage = itemView.findViewById(R.id.iv_news_img);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }
}
