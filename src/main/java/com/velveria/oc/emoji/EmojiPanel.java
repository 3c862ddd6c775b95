/*
 * Fills a caller-supplied RecyclerView with a grid of emoticons from EmoticonRegistry and reports
 * taps to an EmojiSelectListener. show() installs a new seven-column EmojiAdapter. switchType()
 * refreshes the installed adapter when it already matches the requested type; otherwise it
 * replaces both adapter and layout manager with the other kind. The adapter and layoutManager
 * fields are the shared state, and switchType works without a prior show(), since a null adapter
 * matches neither type. The emoji adapter reports tags through onEmojiSelected and the dragon one
 * through onImageSelected, while sendDelete or an out-of-range tap sends "/DEL". Apart from
 * constructors, each method lets PatchProxy return a replacement result when isSupported is true.
 */
package com.velveria.oc.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.base.BaseApplication;
import com.hyphenate.helpdesk.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 表情面板
 */
public class EmojiPanel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * switchType compares only against TYPE_EMOJI, so TYPE_DRAGON and any other value select the
     * dragon grid.
     */
    public static final int TYPE_EMOJI = 1;

    public static final int TYPE_DRAGON = 2;

    /**
     * Span counts given to GridLayoutManager: 7 for the emoji grid, 6 for the dragon grid.
     */
    public static final int COLUMNS_EMOJI = 7;

    public static final int COLUMNS_DRAGON = 6;

    private Context context;

    private RecyclerView recyclerView;

    /**
     * Holds whichever adapter is installed; switchType checks its class to choose between
     * refreshing and replacing.
     */
    private RecyclerView.Adapter adapter;

    private EmojiSelectListener listener;

    private GridLayoutManager layoutManager;

    public EmojiPanel(Context context, EmojiSelectListener listener, RecyclerView view) {
        // Keeps the application context, which the layout managers, item inflation and
        // EmojiAdapter's drawables use.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.recyclerView = view;
    }

    /**
     * Always builds a new EmojiAdapter on a vertical, non-reversed grid, discarding any installed
     * adapter, so show() after switching to the dragon type returns to the emoji grid.
     */
    private void initEmojiGrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new EmojiAdapter();
        layoutManager = new GridLayoutManager(context, COLUMNS_EMOJI, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    public void sendDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            // Sends the same "/DEL" key that a tap past the registry's end sends.
            listener.onEmojiSelected("/DEL");
        }
    }

    public void switchType(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5014775, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: after show(), switchType(TYPE_DRAGON) finds an EmojiAdapter, so it installs a
        // new DragonEmojiAdapter with a six-column grid. Calling it again only calls
        // notifyDataSetChanged and keeps the layout manager.
        if (type == TYPE_EMOJI) {
            if (adapter != null && adapter instanceof EmojiAdapter) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new EmojiAdapter();
                // This two-argument constructor gives a vertical, non-reversed grid, the same
                // layout initEmojiGrid builds.
                layoutManager = new GridLayoutManager(context, COLUMNS_EMOJI);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (adapter != null && adapter instanceof DragonEmojiAdapter) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new DragonEmojiAdapter();
                layoutManager = new GridLayoutManager(context, COLUMNS_DRAGON);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014773, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        initEmojiGrid();
    }

    /**
     * Lists EmoticonRegistry entries; clicks report the entry's tag through onEmojiSelected.
     */
    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private EmojiAdapter() {
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014771, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            return EmoticonRegistry.getCount();
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiViewHolder EmojiViewHolder, int position) {
            if (PatchProxy.proxy(new Object[]{EmojiViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 5014770, new Class[]{EmojiViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            EmojiViewHolder.imageView.setImageDrawable(EmoticonRegistry.getDrawableAt(context, position));
            // The lambda captures the position at bind time; each rebind replaces the listener, so
            // notifyDataSetChanged refreshes it.
            EmojiViewHolder.itemView.setOnClickListener(view -> EmojiAdapter.this.onItemClick(position, view));
        }

        @NonNull
        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5014769, new Class[]{ViewGroup.class, Integer.TYPE}, EmojiViewHolder.class);
            if (proxy.isSupported) {
                return (EmojiViewHolder) proxy.result;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.hd_nim_emoji_item, parent, false);
            return new EmojiViewHolder(view);
        }

        private void onItemClick(int position, View itemView) {
            // Click tracking runs before the PatchProxy check, so a tap is tracked even when the
            // patch replaces the rest.
            FedDataAutoTrackHelper.fedTrackViewOnClick(itemView);
            if (PatchProxy.proxy(new Object[]{position, itemView}, this, changeQuickRedirect, false, 5014772, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (listener != null) {
                // The item count equals the registry count, so a bound position reaches this
                // delete branch only if the count has fallen since the cell was bound.
                if (position >= EmoticonRegistry.getCount()) {
                    listener.onEmojiSelected("/DEL");
                } else {
                    String emojiTag = EmoticonRegistry.getTagAt(position);
                    // An empty tag and the tag "emoji_1115" produce no callback.
                    if (!TextUtils.isEmpty(emojiTag) && !"emoji_1115".equals(emojiTag)) {
                        listener.onEmojiSelected(emojiTag);
                    }
                }
            }
        }


        public class EmojiViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;

            public EmojiViewHolder(View itemView) {
                super(itemView);
                // Looks up imgEmoji once per holder, so binding does not search the view tree
                // again.
                imageView = itemView.findViewById(R.id.imgEmoji);
            }
        }
    }


    /**
     * Shows the same registry entries as EmojiAdapter in a six-column grid with a text label under
     * each image, and reports taps through onImageSelected instead of onEmojiSelected.
     */
    public class DragonEmojiAdapter extends RecyclerView.Adapter<DragonEmojiAdapter.DragonEmojiViewHolder> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private DragonEmojiAdapter() {
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5014767, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }
            return EmoticonRegistry.getCount();
        }

        @Override
        public void onBindViewHolder(@NonNull DragonEmojiViewHolder dragonEmojiViewHolder, int position) {
            if (PatchProxy.proxy(new Object[]{dragonEmojiViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 5014766, new Class[]{DragonEmojiViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Drawables here are loaded with BaseApplication's instance, not the panel's stored
            // context.
            dragonEmojiViewHolder.imageView.setImageDrawable(EmoticonRegistry.getDrawableAt(BaseApplication.getInstance(), position));
            String text = EmoticonRegistry.getDescriptionAt(position);
            if (!TextUtils.isEmpty(text)) {
                // Strips every square bracket before display, e.g. "[smile]" becomes "smile". An
                // empty description leaves descView untouched, so a recycled holder keeps its
                // previous text.
                text = text.replace("[", "").replaceAll("]", "");
                dragonEmojiViewHolder.descView.setText(text);
            }
            dragonEmojiViewHolder.itemView.setOnClickListener(view -> DragonEmojiAdapter.this.onItemClick(position, view));
        }

        @NonNull
        @Override
        public DragonEmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5014765, new Class[]{ViewGroup.class, Integer.TYPE}, DragonEmojiViewHolder.class);
            if (proxy.isSupported) {
                return (DragonEmojiViewHolder) proxy.result;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.hd_nim_dragon_item, parent, false);
            return new DragonEmojiViewHolder(view);
        }

        private void onItemClick(int position, View itemView) {
            // As in EmojiAdapter, tracking precedes the PatchProxy check, and the delete branch
            // needs a position bound before the registry count fell.
            FedDataAutoTrackHelper.fedTrackViewOnClick(itemView);
            if (PatchProxy.proxy(new Object[]{position, itemView}, this, changeQuickRedirect, false, 5014768, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (listener != null) {
                if (position >= EmoticonRegistry.getCount()) {
                    listener.onEmojiSelected("/DEL");
                } else {
                    String emojiTag = EmoticonRegistry.getTagAt(position);
                    if (!TextUtils.isEmpty(emojiTag)) {
                        // Passes the literal "dragon" as path and the adapter position as source;
                        // only an empty tag is filtered out here.
                        listener.onImageSelected("dragon", emojiTag, position);
                    }
                }
            }
        }


        /**
         * Holds the image and label views, looked up once from hd_nim_dragon_item.
         */
        public class DragonEmojiViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView descView;

            public DragonEmojiViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgEmoji);
                descView = itemView.findViewById(R.id.tv_desc);
            }
        }
    }
}
