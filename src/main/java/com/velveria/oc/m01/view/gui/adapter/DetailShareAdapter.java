/*
 * Renders the share row of the detail page and prepares share data for the product it is given.
 * setData keeps the first product of a non-empty list, builds an RnShareBean from it and requests
 * a rebind. onBindViewHolder then hides the row's container while the related-suggestion list has
 * items, and sets the poster button's visibility. Every share button routes to onClick, which
 * checks the privacy agreement first, drops clicks that ClickUtils rejects and records a tracking
 * event per channel. For the poster button it also resolves a link before opening the poster
 * screen with the product's fields.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.video.businessutils.ProductModelMapper;
import com.velveria.oc.video.businessutils.ShareUtils;
import com.velveria.oc.sharing.helper.ShortLinkHelper;
import com.velveria.oc.sharing.helper.ShareUrlHelper;
import com.velveria.oc.m01.rn.bean.RnShareBean;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.gui.detail.recyclerview.adapter.DetailAdapterFactory;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTrackHelper;
import com.prilania.android.util.android.AppContextHolder;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 详情页分享按钮
 */
public class DetailShareAdapter extends RecyclerView.Adapter<DetailShareAdapter.ShareViewHolder> implements View.OnClickListener {

    /**
     * Holds a copy of the list last passed to setData; only its size is read, so it sets how many
     * share rows are shown.
     */
    private List<ProductDetailRes> items = new ArrayList<>();
    /**
     * First element of the last non-empty list given to setData; it is null until then, and both
     * binding and onClick read it.
     */
    private ProductDetailRes product;
    private DetailAdapterFactory detailAdapter;
    /**
     * Share payload rebuilt on each non-empty setData call from the product's title, description,
     * URL, image and mini-program path.
     */
    private RnShareBean shareBean;//分享

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_share, viewGroup, false);
        ShareViewHolder holder = new ShareViewHolder(view);
        // One listener, the adapter itself, serves all four buttons; onClick tells them apart by
        // view id.
        holder.wxButton.setOnClickListener(this);
        holder.wxMomentButton.setOnClickListener(this);
        holder.weiboButton.setOnClickListener(this);
        holder.picButton.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder viewHolder, int i) {
        // The container is hidden whenever the factory's related-suggestion adapter reports at
        // least one item. It is shown when there is no factory, no such adapter, or zero items.
        if (detailAdapter != null && detailAdapter.getRelatedSuggestionAdapter() != null && detailAdapter.getRelatedSuggestionAdapter().getItemCount() > 0) {
            ShareViewHolder.getContainer(viewHolder).setVisibility(View.GONE);
        } else {
            ShareViewHolder.getContainer(viewHolder).setVisibility(View.VISIBLE);
        }
        DetailViewUtils.updateActionButtons(product, null, viewHolder.picButton);
        // Runs after updateActionButtons so that the divider copies the visibility the poster
        // button ends up with.
        viewHolder.divider.setVisibility(viewHolder.picButton.getVisibility());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setData(List<ProductDetailRes> data, DetailAdapterFactory mDetailAdapterFactory) {
        // An empty or null list returns without touching any field, so the previous product and
        // share data stay in place.
        if (!CollectionUtils.isListEmpty(data)) {
            this.detailAdapter = mDetailAdapterFactory;
            this.items.clear();
            this.items.addAll(data);
            // product is assigned just after this call; the rebind it requests happens on a later
            // layout pass, which reads the new product.
            notifyDataSetChanged();
            product = data.get(0);

            String shareTitle = ShareUtils.getShareTitle(product);
            shareBean = new RnShareBean();
            shareBean.setShareTitle(shareTitle);
            shareBean.setShareDes(ShareUtils.getShareDescription(product));
            // Falls back to a generated page URL when the product has no router: with id 123 the
            // share URL becomes the prefix constant followed by 123.html.
            if (StringUtils2.isBlank(product.getRouter())) {
                shareBean.setShareUrl(H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT + product.getId() + ".html");
            } else {
                shareBean.setShareUrl(product.getRouter());
            }
            // The share image is the first image's URL, or the surface plot when the image list is
            // empty.
            if (CollectionUtils.isListEmpty(product.getImages())) {
                shareBean.setShareImgUrl(product.getSurfacePlot());
            } else {
                shareBean.setShareImgUrl(product.getImages().get(0).getImageUrl());
            }
            shareBean.setShareMinProUrl(product.getMiniPath());
            //以下类型不以小程序方式分享
            switch (product.getType()) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 4:
                case 15:
                case 17:
                case 107:
                case 16:
                    shareBean.setIsMiniProgram(false);
                    break;
                // Any type not listed above, including unknown ones, is marked as a mini-program
                // share.
                default:
                    shareBean.setIsMiniProgram(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Without privacy consent the click only posts a CHANGER_TOURIST event and stops, before
        // any tracking or link work.
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        final int id = v.getId();

        if (id == R.id.iv_detail_wx) {
            // Clicks rejected by ClickUtils.isClickAllowed end here, so no tracking event is
            // recorded for them.
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            // Records the share under the weixin tag, then calls AppContextHolder.check with the
            // failure message. The moment and weibo branches follow the same steps with their own
            // tags.
            RecommendTrackHelper.trackShare(ProductModelMapper.toProductModel(product), "weixin");
            AppContextHolder.check("分享失败");
        } else if (id == R.id.iv_detail_wxp) {
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            RecommendTrackHelper.trackShare(ProductModelMapper.toProductModel(product),"weixin_moment");
            AppContextHolder.check("分享失败");
        } else if (id == R.id.iv_detail_wb) {
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            RecommendTrackHelper.trackShare(ProductModelMapper.toProductModel(product),"weibo");
            AppContextHolder.check("分享失败");
        } else if (id == R.id.iv_detail_pic) {
            if (!ClickUtils.isClickAllowed()) {
                return;
            }
            RecommendTrackHelper.trackShare(ProductModelMapper.toProductModel(product),"sharepic");
            // Poster image priority is the first image URL, then the customized surface plot if it
            // is non-empty, then the plain surface plot. setData's share image skips the
            // customized plot.
            String shareImageUrl = CollectionUtils.isListEmpty(product.getImages()) ? !TextUtils.isEmpty(product.getCustomizeSurfacePlot()) ? product.getCustomizeSurfacePlot() : product.getSurfacePlot() : product.getImages().get(0).getImageUrl();
            final ProductDetailRes clickedProduct = product;
            // The product router, tagged Sharepic, is turned into the final link, which is
            // delivered to onShortLink and forwarded as the router extra.
            ShareUrlHelper.getInstance().buildFinalShareLink(product.getRouter(), "Sharepic", new ShortLinkHelper.OnShortLinkListener() {
                @Override
                public void onShortLink(String url) {
                    // The callback reads the product captured at click time, so all poster fields
                    // come from the same product as the image.
                    if (clickedProduct == null || clickedProduct.getUserInfoVo() == null) {
                        // A product without user info opens no poster, since the avatar, level,
                        // nickname and account id all come from it.
                        return;
                    }
                    // All extras are read from clickedProduct except two: the image URL, chosen
                    // before the link request, and the link itself.
                    ARouter.getInstance().build("/community/SHARE_POSTER_ACTIVITY")
                            .withString("parameter1", clickedProduct.getUserInfoVo().getAvatar())
                            .withString("parameter2", clickedProduct.getTitle())
                            .withString("parameter3", clickedProduct.getTopic().getName())
                            .withString("parameter4", shareImageUrl)
                            .withInt("parameter5", clickedProduct.getUserInfoVo().getLevel())
                            .withString("address", clickedProduct.getLocation())
                            .withString("router", url)
                            .withString("name_user", clickedProduct.getUserInfoVo().getNickname())
                            .withInt("server_type", clickedProduct.getType())
                            .withString("to_account_id", clickedProduct.getUserInfoVo().getAccountId())
                            .navigation();
                }
            });

        }

    }


    private ProductDetailRes getProduct() {
        return product;
    }

    /**
     * Looks up the share buttons, divider and container once per inflated row.
     */
    public static class ShareViewHolder extends RecyclerView.ViewHolder {
        private View container;
        public ImageView wxButton, wxMomentButton, weiboButton, picButton;
        public View divider;

        public ShareViewHolder(View view) {
            super(view);
            wxButton = view.findViewById(R.id.iv_detail_wx);
            wxMomentButton = view.findViewById(R.id.iv_detail_wxp);
            weiboButton = view.findViewById(R.id.iv_detail_wb);
            picButton = view.findViewById(R.id.iv_detail_pic);
            divider = view.findViewById(R.id.viewDivider2);

            container = view.findViewById(R.id.view_cline);

        }

        /**
         * Static accessor for the private container, used by the adapter's bind step to toggle its
         * visibility.
         */
        static View getContainer(ShareViewHolder viewHolder) {
            return viewHolder.container;
        }
    }
}
