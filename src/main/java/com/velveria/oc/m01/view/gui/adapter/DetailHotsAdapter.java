/*
 * Shows hot-topic rows for a product detail page in a RecyclerView. The owner passes a list of
 * ProductDetailRes to setData, which copies it into items only when its first entry has something
 * to show. getItemCount reports that size, and onBindViewHolder feeds each entry to a
 * RecommendHotDetailWidget inside an item_detail_hots row, hiding the widget when the entry has no
 * topics. Every method first lets the patch proxy replace the rest of its body.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.GroupInfoRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendHotDetailWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 详情热点专用adapter
 */

public class DetailHotsAdapter extends RecyclerView.Adapter<DetailHotsAdapter.ViewHolder> {
    // Hotfix hook: when a patch supports a call, its result replaces the method body
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adapter-owned list: setData refills it in place with addAll, so later structural changes to
     * the caller's list do not reach the adapter.
     */
    private List<ProductDetailRes> items = new ArrayList();

    @androidx.annotation.NonNull
    @Override
    public DetailHotsAdapter.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007184, new Class[]{ViewGroup.class, Integer.TYPE}, DetailHotsAdapter.ViewHolder.class);
        if (result.isSupported) {
            return (DetailHotsAdapter.ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets proper layout params.
        return new DetailHotsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_hots, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007185, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailRes data = items.get(position);
        // Visibility is set on both branches because holders are recycled: a holder that hid the
        // widget for an entry without topics must show it again for the next entry that has them.
        // Only topics are checked here, so an entry with a group name but no topics still shows no
        // widget.
        if (CollectionUtils.isListEmpty(data.getTopics())) {
            ViewUtils.setViewVisibility(holder.mRecommendHotDetailWidget, View.GONE);
        } else {
            ViewUtils.setViewVisibility(holder.mRecommendHotDetailWidget, View.VISIBLE);
            holder.mRecommendHotDetailWidget.setData(data);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007186, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items != null ? items.size() : 0;
    }

    /**
     * Only the first element decides whether the whole list is accepted. It counts if its group
     * has a non-empty name, its topics list is non-empty, or it has a share picture. Example: data
     * holds one entry with a null group, empty topics and a null sharePicVo, so items keep their
     * previous contents. An empty input is also ignored, and the old rows stay.
     */
    public void setData(List<ProductDetailRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5007183, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(data)) {
            ProductDetailRes productDetailRes = data.get(0);
            GroupInfoRes group = productDetailRes.getGroup();
            boolean hasGroup = false;
            if (group != null) {
                hasGroup = !TextUtils.isEmpty(group.getName());
            }
            List<TopicBean> topics = productDetailRes.getTopics();
            ProductDetailRes.SharePicVo sharePicVo = productDetailRes.getSharePicVo();
            if (hasGroup || !CollectionUtils.isListEmpty(topics) || sharePicVo != null) {
                items.clear();
                items.addAll(data);
            }

        }
        // Runs on every path, including when items were left unchanged, so the list always redraws
        // after setData.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.detail_hot_widget)
        RecommendHotDetailWidget mRecommendHotDetailWidget;

        @BindView(R.id.root_view)
        LinearLayout mRootView;

        ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
