/*
 * Shows product banners on a detail page and opens a banner's route when it is tapped. The hosting
 * Activity is kept for the router. setData copies a non-empty list into items, and
 * onBindViewHolder loads each entry's banner image into an item_detail_product row and installs a
 * click listener. onBannerClick checks debounce, privacy consent and the route before handing the
 * route to MiniAppRouter. Each method first lets the patch proxy replace its body.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DetailProductAdapter extends RecyclerView.Adapter<DetailProductAdapter.ViewHolder> {
    // Hotfix hook: when a patch supports a call, its result replaces the method body
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ProductDetailRes> items = new ArrayList();
    /**
     * Used only to build a MiniAppRouter on click, so it should be the Activity the list lives in.
     */
    private Activity activity;

    public DetailProductAdapter(Activity activity) {
        this.activity = activity;
    }

    @androidx.annotation.NonNull
    @Override
    public DetailProductAdapter.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007194, new Class[]{ViewGroup.class, Integer.TYPE}, DetailProductAdapter.ViewHolder.class);
        if (result.isSupported) {
            return (DetailProductAdapter.ViewHolder) result.result;
        }
        return new DetailProductAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007195, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailRes data = items.get(position);
        ProductDetailRes.Banner banner = data.getBanner();
        // Loads the banner's image into the row's ImageView through the shared GlideImageLoader
        // instance.
        GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance(), banner.getImage(), holder.mIvDetailProduct);
        // A new listener replaces the old one on each bind, so a recycled row always opens the
        // banner it currently shows; the lambda captures this entry's banner.
        holder.mIvDetailProduct.setOnClickListener((v) -> onBannerClick(banner, v));
    }

    /**
     * The steps run in a fixed order, and each can stop the click: the tracking call, the patch
     * proxy, the ClickUtils gate, the privacy check, then the empty-route check. Only when all of
     * them pass is the route opened with the stored activity.
     */
    private void onBannerClick(ProductDetailRes.Banner banner, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{banner, v}, this, changeQuickRedirect, false, 5007197, new Class[]{ProductDetailRes.Banner.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Without privacy consent the route is not opened; instead an event tagged CHANGER_TOURIST
        // is posted on the default EventBus for any subscriber to that tag.
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        // A banner with no router string does nothing on tap beyond the tracking call made at the
        // start.
        if (TextUtils.isEmpty(banner.getRouter())) {
            return;
        }
        new MiniAppRouter(activity).openRoute(banner.getRouter());
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007196, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items != null ? items.size() : 0;
    }

    public void setData(List<ProductDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5007193, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty input leaves the previous banners in place; notifyDataSetChanged still runs.
        if (!CollectionUtils.isListEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for one item_detail_product row; ButterKnife.bind fills mIvDetailProduct by id in the
     * constructor.
     */
    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.iv_detail_product)
        ImageView mIvDetailProduct;

        ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
