/*
 * Shows a list of local image paths in a RecyclerView, one UniversalView per item, and opens an
 * image preview of the whole list when an item is tapped. setImages replaces the shared images
 * list and addImages appends to it, and each then refreshes the whole adapter. onBindViewHolder
 * loads the path at the bound position, and openPreview turns every path into a preview model that
 * starts at the tapped index. One ImageOptions instance is reused for every bind.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.preview.img.ImgVideoLauncher;
import com.prilania.preview.img.ImgVideoModel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Drives the item count, binding and the preview; only setImages and addImages change it.
     */
    private List<String> images = new ArrayList<>();

    private Context context;

    /**
     * Shared by all binds: each bind overwrites its local path just before loading, and the
     * constructor sets its request code once to the default picture drawable.
     */
    ImageOptions requestOptions = new ImageOptions(1);

    public ImageAdapter(Context mContext) {
        context = mContext;
        requestOptions.setRequestCode(R.drawable.ic_default_pic_text);
    }

    public void addImages(List<String> list) {
        // In each guarded method here, a supported PatchProxy result makes the method return at
        // once (with proxy.result where there is a return value) and skips the body.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5007298, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list throws NullPointerException from addAll; duplicate paths are kept.
        images.addAll(list);
        notifyDataSetChanged();
    }

    public void setImages(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5007297, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // If CollectionUtils.isListEmpty reports the list empty, the current images stay and only
        // a refresh happens.
        if (!CollectionUtils.isListEmpty(list)) {
            images.clear();
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5007299, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007301, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5007300, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String imageStr = images.get(position);
        requestOptions.setLocalPath(imageStr);
        holder.mIvAlbum.preloadImage(requestOptions);
        // The listener captures the position at bind time and is replaced on each rebind of the
        // holder.
        holder.mIvAlbum.setOnClickListener(v -> openPreview(position, v));
    }

    private void openPreview(int position, View v) {
        // The click is reported to FedDataAutoTrackHelper before the PatchProxy check, so that
        // call happens even when the body is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, 5007302, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each path becomes a non-video model whose image URL and thumbnail are both the path and
        // whose content is empty.
        List<ImgVideoModel> modelList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String s = images.get(i);
            ImgVideoModel model = new ImgVideoModel();
            model.setImgUrl(s);
            model.setVideo(false);
            model.setContent("");
            model.setThumbnail(s);
            modelList.add(model);
        }
        // The preview gets every image and starts at the tapped index; with three images, a tap on
        // the second passes position 1 and opens on that image.
        ImgVideoLauncher.create(context)
                .setModelList(modelList)
                .setSelectPosition(position)
                .navigate();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_your_optional)
        UniversalView mIvAlbum;

        ViewHolder(View view) {
            super(view);
            // Fills mIvAlbum by id through ImageAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
