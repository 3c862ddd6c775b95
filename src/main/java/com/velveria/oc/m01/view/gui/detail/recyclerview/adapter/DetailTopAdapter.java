/*
 * Shows the header section of a detail page: author info, an optional question header and a status
 * or audit notice. setItems, updateItemsWithPayload and updateQuestionItems all replace the stored
 * records; the first rebinds the whole section, while the other two refresh only position 0 with a
 * payload, so the payload-aware onBindViewHolder redraws only the user widget or only the question
 * header. A full bind resets both widgets' visibility before the activity type switch chooses what
 * to show. The user widget of the newest created holder is kept public for outside callers.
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
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.m01.view.gui.detail.view.QuHeaderWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import logging3.AppLogger;

public class DetailTopAdapter extends RecyclerView.Adapter<DetailTopAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ProductDetailRes> items = new ArrayList<>();

    /**
     * Payload matched against the first payload in the payload bind; any other first payload
     * redraws the user widget instead of the question header.
     */
    public final String questionPayload = "updateQuestion";

    private Activity activity;

    private boolean previewMode;

    /**
     * Set in onCreateViewHolder to the user widget of the newest holder, so with several holders
     * it points at the last one created; null before any holder exists.
     */
    public DetailUserWidget userWidget;

    public DetailUserWidget getUserWidget() {
        return userWidget;
    }

    public DetailTopAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 5008228, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_top, parent, false));
        userWidget = holder.pDetailUserWidget;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5008230,
                new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debugFormat("onBindViewHolder position " + position);
        ProductDetailRes res = items.get(position);

        int feedType = res.getActivityType();
        // The reset is needed because holders are reused: without it, a question header shown for
        // a type 1 record would stay visible after the holder is rebound to a record of another
        // type.
        ViewUtils.setViewVisibility(holder.pQuHeaderWidget, View.GONE);
        ViewUtils.setViewVisibility(holder.pDetailUserWidget, View.VISIBLE);
        holder.pDetailUserWidget.setData(res);
        // Activity types 1 and 5 show the question header, type 2 hides the user widget
        switch (feedType) {
            case 1: {
                ViewUtils.setViewVisibility(holder.pQuHeaderWidget, View.VISIBLE);
                holder.pQuHeaderWidget.bindData(res, activity);
                break;
            }
            case 2: {
                ViewUtils.setViewVisibility(holder.pDetailUserWidget, View.GONE);
                break;
            }
            case 5: {
                ViewUtils.setViewVisibility(holder.pQuHeaderWidget, View.VISIBLE);
                holder.pQuHeaderWidget.bindData(res, activity);

                break;
            }

        }
        // Runs for every activity type, after the switch, with the record's status, type and audit
        // description.
        holder.mFeedErrorWidget.showStatus(res.getStatus(), res.getType(), res.getAuditDescription());
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008231,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), payloads}, this, changeQuickRedirect, false,
                5008229, new Class[]{ViewHolder.class, int.class, List.class}, void.class).isSupported) {
            return;
        }
        // An empty payload list means a full rebind. Otherwise only the first payload is read,
        // turned into a string by concatenation: updateQuestionItems sends updateQuestion and only
        // the question header is rebound, while updateItemsWithPayload sends update, which fails
        // the match, so only the user widget is rebound.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{
            if (questionPayload.equals("" + payloads.get(0))) {
                ProductDetailRes res = items.get(position);
                holder.pQuHeaderWidget.bindData(res, activity);
            } else {
                ProductDetailRes res = items.get(position);
                holder.pDetailUserWidget.setData(res);
            }
        }
    }

    /**
     * Non-empty data replaces items; otherwise the old items stay. Either way, position 0 is
     * notified with the payload update, which the payload bind sends to the user widget alone,
     * leaving visibility and the error widget as last bound.
     */
    public void updateItemsWithPayload(List<ProductDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008225, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyItemChanged(0, "update");
    }

    /**
     * Same replacement rule, but the questionPayload tag makes the payload bind rerun only the
     * question header's bindData, without changing its visibility.
     */
    public void updateQuestionItems(List<ProductDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008226, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyItemChanged(0, questionPayload);
    }

    /**
     * Full refresh: every bound row goes through the full onBindViewHolder, which sets visibility
     * again from the activity type.
     */
    public void setItems(List<ProductDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5008227, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setPreviewMode(boolean mPreview) {
        previewMode = mPreview;
    }

    public  static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.it_feedErrorWidget)
        FeedErrorWidget mFeedErrorWidget;

        @BindView(R.id.widget_qu_header)
        QuHeaderWidget pQuHeaderWidget;

        @BindView(R.id.detail_user)
        DetailUserWidget pDetailUserWidget;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
