/*
 * Shows a titled block of tappable keyword chips with an optional clear action. The constructor
 * inflates the layout and connects a wrapping RecyclerView to an inner adapter. Callers then push
 * data with setKeyWords, which replaces the adapter's list and redraws it. Taps go outward: the
 * clear label calls the listener from setClearListener, and each chip passes its Keyword to the
 * OnKeywordSelectListener. Both listeners are read at click time, so they can be set before or
 * after data arrives. Keyword is a plain holder whose word and hot flag drive each chip.
 */
package com.velveria.oc.m01.view.gui.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页中的关键词模块
 */
public class SearchKeywordWidget extends FrameLayout {
    /**
     * Passed to the PatchProxy.proxy calls in this class's own methods; the inner adapter and the
     * anonymous listeners declare their own fields of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView clearView;
    private RecyclerView keywordList;

    /**
     * Created once in initViews and kept for the widget's life; setKeyWords feeds it and does
     * nothing while it is null.
     */
    private KeywordAdapter keywordAdapter;

    /**
     * Read when the click happens rather than captured, so it can be set or replaced at any time;
     * null makes the clear tap do nothing beyond tracking.
     */
    private View.OnClickListener clearListener;
    /**
     * Read by the adapter's row click handlers at click time, so a listener set after keywords are
     * bound still receives taps.
     */
    private OnKeywordSelectListener selectListener;

    public SearchKeywordWidget(@NonNull Context context) {
        this(context, null);
    }

    public SearchKeywordWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every creation path, whether from code or from XML
     * inflation, builds the child views.
     */
    public SearchKeywordWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Hot-patch hook: a loaded patch may take over this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009907, new Class[0], void.class).isSupported) {
            return;
        }
        // Passing this widget as root attaches the inflated children to it, so the findViewById
        // calls below search them.
        inflate(getContext(), R.layout.layout_search_keyword, this);

        keywordList = findViewById(R.id.rv_keyword);
        titleView = findViewById(R.id.tv_title);
        clearView = findViewById(R.id.tv_clear);

        // Row direction with wrapping lays keywords out left to right and starts a new line when a
        // row is full, so they show as chips rather than in a single scrolling line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        keywordList.setLayoutManager(flexboxLayoutManager);
        keywordAdapter = new KeywordAdapter();
        keywordList.setAdapter(keywordAdapter);

        clearView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Tracking runs before the hook check, so the tap is recorded even when a patch
                // handles it.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009901,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (clearListener != null) {
                    clearListener.onClick(v);
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden clear label takes up no space in the header.
     */
    public void setClearVisible(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                5009910, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Guards the case where initViews returned before assigning the view.
        if (clearView == null) return;
        if (isShow) {
            clearView.setVisibility(View.VISIBLE);
        }else {
            clearView.setVisibility(View.GONE);
        }
    }

    public void setClearListener(View.OnClickListener listener) {
        clearListener = listener;
    }

    /**
     * The adapter copies the entries into its own list, so later edits to the caller's list don't
     * show until this is called again; the list must not be null, because addAll would throw.
     */
    public void setKeyWords(List<Keyword> keyWords) {
        if (PatchProxy.proxy(new Object[]{keyWords}, this, changeQuickRedirect, false, 5009908, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        if (keywordAdapter != null) {
            keywordAdapter.replaceItems(keyWords);
        }
    }

    public void setOnKeywordSelectListener(OnKeywordSelectListener listener) {
        selectListener = listener;
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 5009909, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * A non-static inner class, so row clicks can read the outer widget's selectListener; its
     * private constructor means only the widget creates it.
     */
    public class  KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Owned list that replaceItems empties and refills; the reference itself is never
         * reassigned.
         */
        private List<Keyword> items = new ArrayList<>();

        private KeywordAdapter() {}

        /**
         * Clears and then copies, so the shown set is exactly the new list, and an empty list
         * shows no chips; notifyDataSetChanged rebinds every visible row because no item diff is
         * computed.
         */
        private void replaceItems(List<Keyword> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5009903, new Class[]{List.class},
                    void.class).isSupported) {
                return;
            }
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // When a patch handles creation, the holder it returns is used as it is.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                    changeQuickRedirect, false, 5009904, new Class[]{ViewGroup.class, int.class}, KeywordViewHolder.class);
            if (result.isSupported) {
                return (KeywordViewHolder) result.result;
            }
            // attachToRoot is false so RecyclerView can attach the row itself while parent-based
            // layout params still apply.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search_keyword, parent, false);
            return new KeywordViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull KeywordViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5009905,
                    new Class[]{KeywordViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            Keyword keyword = items.get(position);
            // A null entry returns before any text, listener or icon is set.
            if (keyword == null) return;

            holder.keywordText.setText(keyword.getWord());
            // A new listener is set on every bind and captures this position's Keyword, so a
            // recycled holder reports the keyword it was most recently bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009902,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    if (selectListener != null) {
                        selectListener.onKeywordSelected(v, keyword);
                    }
                }
            });

            // Both branches are needed because holders are reused; without GONE, a row that once
            // showed a hot keyword would keep the icon.
            if (keyword.isHot()) {
                holder.hotIcon.setVisibility(VISIBLE);
            }else {
                holder.hotIcon.setVisibility(GONE);
            }

        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009906,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // An empty list gives 0, so nothing is drawn.
            return items != null ? items.size() : 0;
        }

        /**
         * Looks up the two child views once, when the holder is created, so binding does not
         * repeat findViewById.
         */
        public class KeywordViewHolder extends RecyclerView.ViewHolder {
            TextView keywordText;
            ImageView hotIcon;

            public KeywordViewHolder(View itemView) {
                super(itemView);

                keywordText = itemView.findViewById(R.id.tv_keyword);
                hotIcon = itemView.findViewById(R.id.iv_hot);
            }
        }
    }

    /**
     * Gets the tapped row view and the Keyword bound to it at that moment.
     */
    public interface OnKeywordSelectListener {
        void onKeywordSelected(View v, Keyword keyword);
    }

    /**
     * Plain data holder; this widget reads only word and hot, and id and stid travel with the
     * Keyword passed to onKeywordSelected.
     */
    public static class Keyword {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String stid;
        private boolean hot;
        private String word;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public boolean isHot() {
            return hot;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
