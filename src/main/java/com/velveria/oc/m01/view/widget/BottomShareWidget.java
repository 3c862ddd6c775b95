/*
 * Builds a horizontal strip of share-channel buttons from four parallel arrays filled in the
 * constructor. initView inflates the layout, turns the arrays into ShareItem entries through
 * getShareChannel and hands them to a ShareAdapter. The adapter binds each entry into the
 * RecyclerView and, on a tap, passes that entry's channel key string to the listener given to
 * setOnShareClickListener. The adapter exists from construction onward unless initView's proxy
 * check returned early. Until a listener is set, taps do nothing.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.DeviceUtils2;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:   BottomShareWidget <br>
 * <br>
 * 底部分享样本封装,其中显示了不同的分享渠道
 */
public class BottomShareWidget extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parallel to iconIds, titles and channelKeys: index i of all four arrays describes one
     * channel, so they must stay in the same order and hold at least titles.length entries.
     */
    private final int[] backgroundIds;

    private final int[] iconIds;

    private final String[] titles;

    private final String[] channelKeys;

    public BottomShareWidget(@NonNull Context context) {
        this(context, null);
    }

    public BottomShareWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Null until initView builds it, and stays null if initView's proxy check returns early;
     * setOnShareClickListener guards against that case.
     */
    private ShareAdapter adapter;

    public BottomShareWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 3, the moments channel, reuses the WeChat background drawable used at index 1.
        backgroundIds = new int[]{R.drawable.pop_li_bg, R.drawable.pop_weixin_bg, R.drawable.pop_weibo_bg, R.drawable.pop_weixin_bg, R.drawable.pop_bg};

        iconIds = new int[]{R.drawable.ic_icon_white_li, R.drawable.ic_wechat, R.drawable.ic_wb, R.drawable.ic_moments, R.drawable.ic_save};

        titles = new String[]{"示例好友", "微信好友", "微博", "朋友圈", "保存图片"};

        channelKeys = new String[]{
                ShareChannelKeys.lxFriendKey,
                ShareChannelKeys.weChatFriendKey,
                ShareChannelKeys.weiBoKey,
                ShareChannelKeys.weChatCircleKey,
                ShareChannelKeys.saveKey};

        // Must run after the four arrays are assigned, because getShareChannel reads them; called
        // earlier it would hit null arrays.
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010600, new Class[0], void.class).isSupported) {
            return;
        }

        // Passing this as the root attaches the inflated layout as a child of this FrameLayout,
        // which is why findViewById below finds rv_share.
        View.inflate(getContext(), R.layout.layout_botton_share, this);

        RecyclerView recyclerView = findViewById(R.id.rv_share);

        List<ShareItem> shareItems = getShareChannel();

        adapter = new ShareAdapter(shareItems);

        // Horizontal and not reversed, so buttons appear left to right in array order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        recyclerView.setAdapter(adapter);
    }

    private List<ShareItem> getShareChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010601,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<ShareItem> items = new ArrayList<>();

        // The loop is bounded by titles.length alone; a shorter companion array would throw
        // ArrayIndexOutOfBoundsException. With the five entries here it yields five items.
        for (int i = 0; i < titles.length; i++) {
            ShareItem shareItem = new ShareItem();
            shareItem.backgroundRes = backgroundIds[i];
            shareItem.iconRes = iconIds[i];
            shareItem.title = titles[i];
            shareItem.channelKey = channelKeys[i];
            items.add(shareItem);
        }

        return items;
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        if (PatchProxy.proxy(new Object[]{onShareClickListener}, this, changeQuickRedirect, false, 5010602,
                new Class[]{OnShareClickListener.class}, void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.setOnShareClickListener(onShareClickListener);
        }
    }

    /**
     * Receives one of the ShareChannelKeys strings for the tapped button.
     */
    public interface OnShareClickListener {
        void onShareChannelSelected(String channelKey);
    }

    /**
     * Fields in an interface are implicitly public static final, so these are constants; they are
     * the exact strings the listener receives.
     */
    public interface ShareChannelKeys {

        String lxFriendKey = "LX_FRIEND";

        String weChatFriendKey = "WE_CHAT_FRIEND";

        String weChatCircleKey = "WE_CHAT_CIRCLE";

        String weiBoKey = "WEI_BO";

        String saveKey = "SAVE";
    }

    /**
     * Renders ShareItem entries and forwards taps; it keeps the list it was given by reference
     * rather than copying it.
     */
    public static class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<ShareItem> items;

        private OnShareClickListener listener;

        public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
            this.listener = onShareClickListener;
        }

        /**
         * Captured from the parent in onCreateViewHolder; it is null before the first view holder
         * is created.
         */
        private Context context;

        public ShareAdapter(List<ShareItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5010597, new Class[]{ViewGroup.class, int.class}, ShareViewHolder.class);
            if (result.isSupported) {
                return (ShareViewHolder) result.result;
            }
            // The row layout is inflated with attachToRoot false, because RecyclerView attaches
            // item views itself.
            context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_bottom_share_menu, parent, false);
            return new ShareViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5010598, new Class[]{ShareViewHolder.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            final ShareItem item = items.get(position);
            holder.background.setBackgroundResource(item.backgroundRes);
            holder.icon.setImageResource(item.iconRes);
            holder.titleView.setText(item.title);

            // Margins are set on every bind, so a recycled view loses margins from its old
            // position. With five items, position 0 gets 16dp left, positions 1 to 4 get 11dp
            // left, and only position 4 gets a 16dp right margin; the others get 0.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.leftMargin = position == 0 ? DeviceUtils2.dpToPx(16.0F) : DeviceUtils2.dpToPx(11.0F);
            params.rightMargin = position == items.size() - 1 ? DeviceUtils2.dpToPx(16.0F) : 0;

            // The listener field is read when the click happens, not when the row is bound, so a
            // listener set after binding still receives taps; item is captured final for the
            // anonymous class.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    // The tracking call comes before the proxy check, so the click is recorded
                    // even when the proxy stops the handler.
                    FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5010596, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onShareChannelSelected(item.channelKey);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010599, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // A null list counts as empty and yields 0 rows.
                return items != null ? items.size() : 0;
            }
        }

        /**
         * Looks up the three child views once per inflated row so binding does not repeat
         * findViewById.
         */
        public static class ShareViewHolder extends RecyclerView.ViewHolder {

            private FrameLayout background;

            private ImageView icon;

            private TextView titleView;

            public ShareViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_share);
                titleView = itemView.findViewById(R.id.tv_title);
                background = itemView.findViewById(R.id.fl_share_bg);
            }
        }
    }

    /**
     * Because the constructor is private, only code nested in BottomShareWidget can create items;
     * the enclosing class and the adapter can still read and write the private fields directly.
     */
    public static class ShareItem {

        @DrawableRes
        private int backgroundRes;

        @DrawableRes
        private int iconRes;

        private String title;

        private String channelKey;

        private ShareItem() {

        }
    }
}
