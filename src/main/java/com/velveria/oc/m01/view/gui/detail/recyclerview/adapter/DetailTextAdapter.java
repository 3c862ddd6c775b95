/*
 * Shows the text body of a detail page as one RecyclerView section. updateItems replaces the
 * stored detail records and rebinds the whole section; each bound row gets its record's
 * description through DetailViewUtils, together with a callback that routes link taps to
 * handleLinkClick. A tap is handled only once privacy terms are agreed; before that, a
 * tourist-mode event is posted instead. The activity passed to the constructor is handed to
 * ExpandableTextLinkHelper with the tapped tag and the record's URL rule.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.user.util.PrivacyAgreementHelper;
import com.velveria.oc.m01.view.gui.detail.DetailViewUtils;
import com.velveria.oc.m01.view.gui.detail.view.DragTextView;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextLinkHelper;
import com.velveria.oc.m01.view.widget.expandabletextView.app.LinkType;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

import org.simple.eventbus.EventBus;

public class DetailTextAdapter extends RecyclerView.Adapter<DetailTextAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so the section shows no rows until updateItems gets a non-empty list.
     */
    private List<ProductDetailRes> items = new ArrayList<>();
    private Activity activity;

    public DetailTextAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5008220, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5008221,
                new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debugFormat("onBindViewHolder position " + position);

        ProductDetailRes res = items.get(position);

        // The lambda captures this row's record, so a link tapped later is resolved with that
        // record's URL rule even if updateItems has replaced the list since binding.
        DetailViewUtils.setProductDescription(holder.mTvBody, res,
                (linkType, linkTag, linkExtra) -> handleLinkClick(res, linkType, linkTag, linkExtra));
    }

    private void handleLinkClick(ProductDetailRes res, LinkType linkType, String linkTag, String linkExtra) {
        if (PatchProxy.proxy(new Object[]{res, linkType, linkTag, linkExtra}, this, changeQuickRedirect, false, 5008223,
                new Class[]{ProductDetailRes.class, LinkType.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Without agreed privacy terms, the tap only posts an empty string under the
        // CHANGER_TOURIST tag on the default EventBus and returns, so the link itself is not
        // handled.
        if (!PrivacyAgreementHelper.isPrivacyAgreed()) {
            EventBus.getDefault().post("", "CHANGER_TOURIST");
            return;
        }
        ExpandableTextLinkHelper.handleLinkTag(linkTag, res.getUrlRule(), activity);
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008222,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    /**
     * When CollectionUtils reports data empty, the current items are kept, yet
     * notifyDataSetChanged still runs and rebinds them. Otherwise items is cleared and refilled
     * with data's elements, so later adds or removes on the caller's list do not reach this
     * adapter.
     */
    public void updateItems(List<ProductDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008219, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * mTvBody is filled by ButterKnife.bind in the constructor through the generated binding
     * class, so the layout must contain a DragTextView with id tv_body.
     */
    public  static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_body)
        DragTextView mTvBody;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
