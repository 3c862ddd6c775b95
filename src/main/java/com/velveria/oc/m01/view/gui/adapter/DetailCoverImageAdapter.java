/*
 * Shows one cover image per product detail record, picking the image source from the record's
 * type. setProducts ignores a null or empty list but still rebinds, so the last accepted records
 * stay on screen.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:   详情封面图适配器
 */
public class DetailCoverImageAdapter extends RecyclerView.Adapter<DetailCoverImageAdapter.ViewHolder> {


    private List<ProductDetailRes> productDetails = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_cover_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetailRes productDetailRes = productDetails.get(position);
        String imgPath = "";
        int productType = productDetailRes.getType();
        // Types 1, 11, 10 and 6 take the surface plot as the cover. Every other type takes the
        // first image URL, or an empty path when the list is null or empty; for example type 2
        // with urls [a, b] loads a.
        if (productType == 1 || productType == 11
                || productType == 10 || productType == 6) {
            imgPath = productDetailRes.getSurfacePlot();
        } else {
            if (productDetailRes.getImageUrls() == null || productDetailRes.getImageUrls().isEmpty()) {
                imgPath = "";
            } else {
                imgPath = productDetailRes.getImageUrls().get(0);
            }
        }
        // Loading goes through the application instance as context, not the item view's context.
        GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance(), imgPath, holder.mUniversalView);
    }

    @Override
    public int getItemCount() {
        return productDetails.size();
    }

    public void setProducts(List<ProductDetailRes> details) {

        if (!CollectionUtils.isListEmpty(details)) {
            productDetails.clear();
            productDetails.addAll(details);
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mUniversalView)
        ImageView mUniversalView;

        /**
         * ButterKnife.bind fills mUniversalView from the item view before onBindViewHolder uses
         * it.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
