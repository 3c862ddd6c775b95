/*
 * Keeps its own list of photo URLs, which setData replaces as a whole before redrawing every row.
 * Each row is built in code as a 64 dp square ImageView with an 8 dp right gap, and GlideLoader
 * fills it when the row is bound.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.load.glide.GlideLoader;
import com.velveria.oc.m01.businessutils.BusinessUtils;

import java.util.ArrayList;
import java.util.List;

/** The photos of a service order (the car as picked up), one square thumbnail each, in a row. */
public class BottomPhotoAdapter extends RecyclerView.Adapter<BottomPhotoAdapter.PhotoHolder> {

    private final Context context;
    /**
     * The adapter's own list, so later changes to the caller's list don't show until setData is
     * called again.
     */
    private final List<String> photos = new ArrayList<>();

    public BottomPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        photos.clear();
        // A null list clears the photos and leaves an empty row.
        if (list != null) {
            photos.addAll(list);
        }
        // Redraws every row, because the whole list was replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // dp2px turns the 64 dp size into pixels for this device.
        int size = BusinessUtils.dp2px(64);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = BusinessUtils.dp2px(8);
        image.setLayoutParams(params);
        // Center crop fills the square and trims the longer side of the photo.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only ImageViews.
        GlideLoader.getInstance().loadImage(context, photos.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
