/*
 * Lists location entries on a product detail page. setData copies a non-empty list into items,
 * getItemCount reports its size, and onBindViewHolder passes each ProductDetailRes to a
 * DetailLocationWidget in an item_detail_location row. The extra view_location view is shown or
 * hidden when the row is created, depending on which activity hosts the list. Each method first
 * gives the patch proxy a chance to replace its body.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailUgcPreviewActivity;
import com.velveria.oc.m01.view.gui.detail.view.DetailLocationWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DetailLocationAdapter extends RecyclerView.Adapter<DetailLocationAdapter.ViewHolder> {
    // Hotfix hook: when a patch supports a call, its result replaces the method body
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adapter-owned list; setData refills it in place, so the adapter never holds the caller's
     * list object.
     */
    private List<ProductDetailRes> items = new ArrayList<>();

    @androidx.annotation.NonNull
    @Override
    public DetailLocationAdapter.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007189, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_location, parent, false));
        // The choice is made once per holder, not per bind; onBindViewHolder never touches
        // mViewLocation, so the value set here stays for the holder's life. Example: rows inside
        // DetailUgcPreviewActivity get view_location VISIBLE, and in any other context it is GONE.
        if (parent.getContext() instanceof DetailUgcPreviewActivity) {
            holder.mViewLocation.setVisibility(View.VISIBLE);
        } else {
            holder.mViewLocation.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull DetailLocationAdapter.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007190, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailRes productDetailRes = items.get(position);
        // The widget receives the whole entry; nothing else in the row changes on rebind.
        holder.mDetailLocationWidget.setData(productDetailRes);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007191, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items != null ? items.size() : 0;
    }

    public void setData(List<ProductDetailRes> locationInfo) {
        if (PatchProxy.proxy(new Object[]{locationInfo}, this, changeQuickRedirect, false, 5007188, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list is ignored, so the previous locations stay on screen. The notify below
        // still runs either way.
        if (!CollectionUtils.isListEmpty(locationInfo)) {
            items.clear();
            items.addAll(locationInfo);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.detail_location)
        DetailLocationWidget mDetailLocationWidget;

        @BindView(R.id.view_location)
        View mViewLocation;

        ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
