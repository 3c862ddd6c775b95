/*
 * Shows a horizontally scrolling strip of pending media thumbnails with an add button, holding
 * either one video or up to nine images. Callers change the list through addItems,
 * replaceImageItems, removeItem or clear, and read it through getItems. Each change updates the
 * items list first and then calls renderItems, which rebuilds every thumbnail view from that list.
 * Taps and count changes go to one StripListener, which may be null. Image thumbnails load through
 * ImageLoader, and video thumbnails load on a background thread pool.
 */
package com.qiyukf.uikit.session.module.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qiyukf.ImageLoader;
import com.qiyukf.MediaItem;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.util.ArrayList;
import java.util.List;

public class MediaPreviewStripView extends HorizontalScrollView {

    /**
     * onStripEmpty and onCountChanged are exclusive after a replace or remove: an empty strip
     * reports only onStripEmpty.
     */
    public interface StripListener {
        void onAddClick();
        void onItemClick(int position, List<MediaItem> items);
        void onStripEmpty();
        void onCountChanged(int count);
    }

    /**
     * Also hides the add button once the strip holds this many items.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    private LinearLayout container;
    private View addButton;
    /**
     * Source of truth for the strip; the views are always rebuilt from this list, never edited in
     * place.
     */
    private final List<MediaItem> items = new ArrayList<>();
    private StripListener listener;

    public MediaPreviewStripView(Context context) {
        super(context);
        init(context);
    }

    public MediaPreviewStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaPreviewStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ysf_media_preview_strip, this, true);
        container = rootView.findViewById(R.id.ysf_media_preview_container);
        addButton = rootView.findViewById(R.id.ysf_media_preview_add_btn);
        addButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick();
            }
        });
    }

    public void setStripListener(StripListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input returns before rendering and sends no callback.
     */
    public void addItems(List<MediaItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // A video is only accepted into an empty strip, and images are never added next to a video
        boolean hasVideo = !items.isEmpty() && items.get(0).isVideo();
        for (MediaItem item : newItems) {
            if (item == null) {
                continue;
            }
            // At most one video is ever kept, because the loop stops right after adding it. For
            // example, with an empty strip and input [image, video], the image is added and then
            // the video is dropped, because items is no longer empty.
            if (item.isVideo()) {
                if (!items.isEmpty()) {
                    break;
                }
                items.add(item);
                break;
            }
            if (item.isImage()) {
                if (hasVideo) {
                    break;
                }
                // Excess images are dropped silently: with 7 already present and 5 new ones, only
                // the first 2 are kept. Items that are neither image nor video are skipped.
                if (items.size() >= MAX_IMAGE_COUNT) {
                    break;
                }
                items.add(item);
            }
        }
        // onCountChanged fires even when nothing was accepted, and this method never reports
        // onStripEmpty.
        renderItems();
        if (listener != null) {
            listener.onCountChanged(items.size());
        }
    }

    public void replaceImageItems(List<MediaItem> newItems) {
        // Walks backward so that removing an index does not shift the items still to be checked; a
        // video at index 0 survives.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) != null && items.get(i).isImage()) {
                items.remove(i);
            }
        }
        // A null list just clears the images. New images are refused while a video heads the
        // strip.
        if (newItems != null && (items.isEmpty() || !items.get(0).isVideo())) {
            for (MediaItem item : newItems) {
                if (item == null || !item.isImage()) {
                    continue;
                }
                if (items.size() >= MAX_IMAGE_COUNT) {
                    break;
                }
                items.add(item);
            }
        }
        renderItems();
        if (items.isEmpty()) {
            if (listener != null) {
                listener.onStripEmpty();
            }
        } else if (listener != null) {
            listener.onCountChanged(items.size());
        }
    }

    public void removeItem(int position) {
        // An out-of-range position is ignored with no re-render and no callback.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        renderItems();
        if (items.isEmpty()) {
            if (listener != null) {
                listener.onStripEmpty();
            }
        } else if (listener != null) {
            listener.onCountChanged(items.size());
        }
    }

    /**
     * Unlike removeItem, clearing sends no listener callback.
     */
    public void clear() {
        items.clear();
        renderItems();
    }

    public List<MediaItem> getItems() {
        // Returns a copy, so callers can change the result without affecting the strip.
        return new ArrayList<>(items);
    }

    public int getCount() {
        return items.size();
    }

    private void renderItems() {
        // Removes every child except the add button, matched by identity, going backward so the
        // indices stay valid.
        int childCount = container.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            if (container.getChildAt(i) != addButton) {
                container.removeViewAt(i);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            final MediaItem item = items.get(i);
            // The index captured here stays correct because every change to items calls this
            // method again and rebinds all clicks.
            final int position = i;
            View itemView = inflater.inflate(R.layout.ysf_media_preview_item, container, false);
            ImageView thumb = itemView.findViewById(R.id.ysf_media_preview_thumb);
            TextView duration = itemView.findViewById(R.id.ysf_media_preview_duration);
            ImageView delete = itemView.findViewById(R.id.ysf_media_preview_delete);
            if (item.isVideo()) {
                duration.setVisibility(VISIBLE);
                duration.setText(formatDuration(item.getDuration()));
                loadVideoThumbnail(item, thumb);
            } else {
                duration.setVisibility(GONE);
                String path = item.getPath();
                if (!TextUtils.isEmpty(path)) {
                    // 68dp is converted to pixels for the decode size, so the bitmap matches the
                    // thumbnail on any screen density.
                    int pxSize = dp2px(getContext(), 68);
                    ImageLoader.load(path, pxSize, pxSize, new ImageLoaderListener() {
                        @Override
                        public void onLoadComplete(@NonNull Bitmap bitmap) {
                            thumb.setImageBitmap(bitmap);
                        }

                        // A failed load leaves the thumbnail as it was inflated.
                        @Override
                        public void onLoadFailed(Throwable error) {
                        }
                    });
                }
            }
            delete.setOnClickListener(v -> removeItem(position));
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, getItems());
                }
            });
            // Each item is inserted at the add button's current index, which keeps the add button
            // after all thumbnails.
            container.addView(itemView, container.indexOfChild(addButton));
        }
        // No more items can be added once a video is present or the image limit is reached
        boolean hideAdd = (!items.isEmpty() && items.get(0).isVideo())
                || items.size() >= MAX_IMAGE_COUNT;
        addButton.setVisibility(hideAdd ? GONE : VISIBLE);
    }

    /**
     * With no file there is no thumbnail. Otherwise decoding runs on the thread pool, and
     * onPostExecute sets the bitmap on the main thread; a null result leaves the thumbnail
     * unchanged.
     */
    private void loadVideoThumbnail(MediaItem item, ImageView thumb) {
        if (item.getFile() == null) {
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return ThumbnailUtils.createVideoThumbnail(
                        item.getFile().getAbsolutePath(),
                        MediaStore.Images.Thumbnails.MINI_KIND);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    thumb.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Whole seconds only, and minutes are not wrapped into hours: 125400 ms gives "02:05", and
     * 3725000 ms gives "62:05".
     */
    private String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 68dp at density 1.5 gives 102.
     */
    private static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
