/*
 * Shows the images picked for a post as a RecyclerView grid of square cells. An entry equal to
 * DEFAULT_TAG draws as an add-photo button, and every other entry is loaded with Glide from a URL
 * or a local file path. Three lists are kept in step: the displayed strings in mDatas, the picker
 * Item list and sendImgs. A drag reorders all three in onMove and then reports to the callback.
 * Clicks are only forwarded to ImageSelectCallback, so nothing happens on add, preview or delete
 * until setImgCallBack has been called.
 */
package com.velveria.oc.m01.view.gui.send;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ScreenUtils;
import com.jalsania.load.GlideHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.widget.ItemDragCallback;
import com.zhihu.matisse.internal.entity.Item;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ItemDragCallback.ItemTouchAdapter, whose onMove and onItemRemoved receive positions
 * in mDatas.
 */
public class ImageSelectAdapter extends CommonAdapter<String> implements ItemDragCallback.ItemTouchAdapter {
    /**
     * Placeholder entry in the data list; convert and onPreviewClick compare against it to draw
     * and handle the add-photo cell.
     */
    public static final String DEFAULT_TAG = "default";
    private List<Item> items;
    private ImageSelectCallback imgCallBack;
    public List<String> sendImgs;
    /**
     * Side length in pixels of each square image cell, computed once in the constructor.
     */
    private int itemSize;
    /**
     * Label text shared by every cell; an empty value hides the label.
     */
    private String videoTime = "";
    public interface ImageSelectCallback {

        void onImageClick(ImageView imageView, int position);

        void onMove(int position, int targetPosition);

        void onAddPhotoClick();

        void onDeleteItem(int position);

    }

    public ImageSelectAdapter(Context context, List<String> datas,List<Item> itemDefault) {
        super(context, R.layout.item_send_img, datas);

        // Three columns share the screen width minus 36dp. For example, on a 1080px screen where
        // 36dp is 108px, 972px remain and each cell is 324px; integer division drops any
        // remainder.
        int screenWidthPx = ScreenUtils.getScreenWidthPx(M01Application.getInstance());
        int dp2px = ScreenUtils.dp2px(M01Application.getInstance(), 36);
        int devideWidth = screenWidthPx - dp2px;
        itemSize = devideWidth / 3;

        // A null item list is replaced by an empty one, so the size checks in onMove and the
        // getters never see null.
        setItems(itemDefault);

        // sendImgs starts empty and separate from datas until setSendImgs replaces it.
        sendImgs = new ArrayList<>();
    }

    public void setImgCallBack(ImageSelectCallback mImgCallBack) {
        this.imgCallBack = mImgCallBack;
    }

    public void setItems(List<Item> itemDefault) {
        if (itemDefault == null) {
            items = new ArrayList<>();
        } else {
            items = itemDefault;
        }
    }

    /**
     * Stores the list reference itself, so the swaps in onMove also reorder the caller's list.
     */
    public void setSendImgs(List<String> mSendImgs) {
        sendImgs = mSendImgs;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public void onItemRemoved(int removePosition) {
        // Only notifies the RecyclerView and leaves every list as it is, so the entry must already
        // be gone from mDatas.
        notifyItemRemoved(removePosition);
    }

    @Override
    public void onMove(int firstPostion, int secondPositon) {
        // A forward move is done as adjacent swaps, so each entry in between shifts back one slot.
        // For example, moving 0 to 2 on [A,B,C] gives [B,A,C] and then [B,C,A].
        if (firstPostion < secondPositon) {
            //表示从前面往后面移动
            for (int i = firstPostion; i < secondPositon; i++) {
                Collections.swap(mDatas, i, i + 1);
                // items is swapped only while its length equals that of sendImgs, which keeps the
                // two index-aligned; sendImgs is swapped whenever it has entries.
                if (items != null && !items.isEmpty() && items.size() == sendImgs.size()) {
                    Collections.swap(items, i, i + 1);
                }
                if (sendImgs != null && !sendImgs.isEmpty()) {
                    Collections.swap(sendImgs, i, i + 1);
                }
            }
        } else {
            //表示从后面走向前面
            for (int i = firstPostion; i > secondPositon; i--) {
                Collections.swap(mDatas, i, i - 1);
                if (items != null && !items.isEmpty() && items.size() == sendImgs.size()) {
                    Collections.swap(items, i, i - 1);
                }
                if (sendImgs != null && !sendImgs.isEmpty()) {
                    Collections.swap(sendImgs, i, i - 1);
                }
            }
        }
        // The notification and the callback both get the original pair of positions, after all
        // lists are already reordered.
        notifyItemMoved(firstPostion, secondPositon);
        if (imgCallBack != null) {
            imgCallBack.onMove(firstPostion, secondPositon);
        }
    }

    @Override
    public void convert(ViewHolder holder, String img, int position) {
        ImageView iv_img = (ImageView) holder.itemView.findViewById(R.id.iv_send_img);
        ImageView close = (ImageView) holder.itemView.findViewById(R.id.iv_close);
        TextView mTime = holder.itemView.findViewById(R.id.tv_video_time);
        // An empty entry returns before any binding, so this cell gets no image, label, size or
        // click listeners.
        if (TextUtils.isEmpty(img)) {
            return;
        } else if (img.equals(DEFAULT_TAG)) {
            iv_img.setImageResource(R.drawable.btn_add_photo);
            //关闭按钮隐藏
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
            // GIF paths skip asBitmap so that Glide can decode them as animated drawables; the
            // other branches force a static bitmap. A GIF whose path starts with http is loaded by
            // URL, and any other GIF as a File.
            if (img.contains(".gif") || img.contains(".GIF")) {
                if (img.startsWith("http")) {
                    GlideHelper.with(M01Application.getInstance()).load(img).placeholder(R.drawable.ic_default_pic_text).into(iv_img);
                } else {
                    ((RequestBuilder) Glide.with(M01Application.getInstance())
                            .load(new File(img))
                            .placeholder(R.drawable.ic_default_pic_text)
                    ).into(iv_img);
                }
            } else if (img.contains("http")) {
                // A non-GIF entry that contains "http" anywhere is loaded as a remote URL;
                // everything else is read as a local file path.
                GlideHelper.with(M01Application.getInstance())
                        .asBitmap()
                        .load(img)
                        .placeholder(R.drawable.ic_default_pic_text)
                        .into(iv_img);
            } else {
                GlideHelper.with(M01Application.getInstance())
                        .asBitmap()
                        .load(new File(img))
                        .placeholder(R.drawable.ic_default_pic_text)
                        .into(iv_img);
            }

        }
        //如果图片里面带了视频就显示有视频时长
        if (TextUtils.isEmpty(videoTime)) {
            // videoTime applies to the whole adapter, so when it is set every non-empty cell shows
            // the same label, including the add-photo cell.
            mTime.setVisibility(View.GONE);
        } else {
            mTime.setText(videoTime);
            mTime.setVisibility(View.VISIBLE);
        }


        // Sizing on every bind keeps recycled views square at itemSize.
        ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        iv_img.setLayoutParams(layoutParams);
        // Positions are read with getAdapterPosition when the click happens, so they reflect any
        // drags made after binding.
        holder.setOnClickListener(R.id.iv_close, v -> onDeleteClick(holder, v));
        holder.setOnClickListener(R.id.iv_send_img, v -> onPreviewClick(img, iv_img, holder, v));
    }

    /**
     * 点击添加按钮时选图,点击其他图片时预览
     */
    private void onPreviewClick(String img, ImageView iv_img, ViewHolder holder, View v) {
        //默认图片
        if (imgCallBack != null) {
            // Only the entry equal to the tag opens the picker instead of a preview.
            if (img.equals(DEFAULT_TAG)) {
                imgCallBack.onAddPhotoClick();
            } else {
                // Only the preview path is throttled by ClickUtils; the add-photo click always
                // goes through.
                if (ClickUtils.isClickAllowed()) {
                    imgCallBack.onImageClick(iv_img, holder.getAdapterPosition());
                }
            }
        }
    }

    private void onDeleteClick(ViewHolder holder, View v) {
        if (ClickUtils.isClickAllowed()) {
            if (imgCallBack != null) {
                // Reports the current position only; removing the entry is left to the callback.
                imgCallBack.onDeleteItem(holder.getAdapterPosition());
            }
        }
    }

    /**
     * Returns a new empty list when sendImgs is null or empty; otherwise it returns the live list,
     * so edits made by the caller change the adapter's state.
     */
    public List<String> getSendImgs() {
        if (CollectionUtils.isListEmpty(sendImgs)) {
            return new ArrayList<>();
        }
        return sendImgs;
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public List<Item> getItems() {
        if (CollectionUtils.isListEmpty(items)) {
            return new ArrayList<>();
        }
        return items;
    }

    /**
     * Keeps, in order, each entry of sendImgs that has no "http" in it, in a new list. For
     * example, a remote URL followed by a local path yields only the local path.
     */
    public List<String> getLocalImages() {
        if (CollectionUtils.isListEmpty(sendImgs)) {
            return new ArrayList<>();
        }
        List<String> localList = new ArrayList<>();
        for (int i = 0; i < sendImgs.size(); i++) {
            String url = sendImgs.get(i);
            if (!url.contains("http")) {
                localList.add(url);
            }
        }
        return localList;
    }

    public String getVideoTime() {
        return videoTime;
    }
}
