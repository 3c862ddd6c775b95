/*
 * Shows a product's images as one row whose view holds a nested RecyclerView. Each bind picks a
 * layout manager from the image count, computes a square cell size from the screen width, and
 * gives a new DetailNineImgAdapter the shared image list along with productId and groupId.
 * setImages replaces the list and triggers a rebind, so setGroupId must be called before it for
 * the nested adapter to receive the id.
 */
package com.velveria.oc.m01.view.gui.detail.imagetext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DetailTextImageAdapter extends RecyclerView.Adapter<DetailTextImageAdapter.TextImageViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list is never reassigned, only cleared and refilled, so it is never null and
     * getItemCount always returns 1, even when the list is empty. The nested adapter holds this
     * same list.
     */
    private List<ProductDetailRes.ImagesBean> images = new ArrayList<>();
    private Context context;
    private String productId;
    private String groupId;

    public DetailTextImageAdapter(Context context, String productId) {
        this.context = context;
        this.productId = productId;
    }

    @Override
    public void onBindViewHolder(@NonNull TextImageViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect,
                false, 5007921, new Class[]{TextImageViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        int size = images.size();
        // A fixed size tells the nested list that its own size does not depend on its adapter
        // contents.
        holder.recyclerView.setHasFixedSize(true);
        int itemSize;
        int spanCount;
        //单图
        if (size == 1) {
            // -100 and spanCount 0 tell DetailNineImgAdapter to skip the square params; its
            // single-image path uses neither.
            itemSize = -100;
            spanCount = 0;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerView.setLayoutManager(linearLayoutManager);
        } else if (size == 2 || size == 4) {
            spanCount = 2;
            itemSize = (DeviceUtils2.getScreenWidth(context) - DeviceUtils2.getDimenPx(R.dimen.dp_20) * 2 - DeviceUtils2
                    .getDimenPx(R.dimen.dp_3)) / spanCount;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL,
                    false));
        } else {
            // Every other count, 0 included, uses three columns; the same example gives 951 / 3 =
            // 317 px.
            spanCount = 3;
            itemSize = (DeviceUtils2.getScreenWidth(context) - DeviceUtils2.getDimenPx(R.dimen.dp_20) * 2 -
                    DeviceUtils2.getDimenPx(R.dimen.dp_3));
            itemSize = itemSize / spanCount;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL,
                    false));
        }
        // A new layout manager and inner adapter are made on each bind, so the nested list uses
        // the groupId that is current at bind time.
        DetailNineImgAdapter nineImgAdapter = new DetailNineImgAdapter(context, images, itemSize, spanCount, productId, groupId);
        holder.recyclerView.setAdapter(nineImgAdapter);
    }

    @NonNull
    @Override
    public TextImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                false, 5007920, new Class[]{ViewGroup.class, int.class}, TextImageViewHolder.class);
        if (result.isSupported) {
            return (TextImageViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_item_text_image, parent, false);
        return new TextImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (images == null) ? 0 : 1;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImages(List<ProductDetailRes.ImagesBean> images) {
        if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect,
                false, 5007919, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A null or empty argument keeps the current images, but notifyDataSetChanged still runs
        // and rebinds the row.
        if (!CollectionUtils.isListEmpty(images)) {
            this.images.clear();
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    public static class TextImageViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        FrameLayout recommendRoot;

        /**
         * The nested list is looked up by id once here, so every bind reuses the same view.
         */
        public TextImageViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_detail);
            recommendRoot = itemView.findViewById(R.id.fl_recommend_root_img);
        }
    }
}
