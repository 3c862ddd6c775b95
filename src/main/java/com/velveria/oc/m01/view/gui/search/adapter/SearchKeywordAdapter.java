/*
 * Shows a list of search keyword suggestions in a RecyclerView and reports a tapped one to a
 * listener. updateKeywords replaces the list contents and triggers a full rebind.
 * onCreateViewHolder inflates one row per item, and onBindViewHolder highlights each word through
 * SearchHelper, falling back to the word with special characters stripped. Each row's click
 * handler looks up the item at its bound position and passes it to the listener set through
 * setOnSelectKeywordListener. Most methods first call PatchProxy and, when it reports the call as
 * supported, return its result instead of running their own body.
 */
package com.velveria.oc.m01.view.gui.search.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.SearchKeywordRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.search.SearchHelper;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class SearchKeywordAdapter extends RecyclerView.Adapter<SearchKeywordAdapter.KeywordViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class KeywordViewHolder extends RecyclerView.ViewHolder {
        /**
         * Label with id tv_keyword in the row layout, looked up once per holder so binding does
         * not search the row again.
         */
        TextView keywordView;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.tv_keyword);
        }
    }

    /**
     * Never reassigned here, only cleared and refilled by updateKeywords, so its contents change
     * in place.
     */
    private List<SearchKeywordRes> keywords = new ArrayList<>();
    private String keyword;
    /**
     * May stay null, in which case a tap is only tracked and nothing is selected.
     */
    private OnSelectKeywordListener listener;

    @Override
    public int getItemCount() {
        // When PatchProxy supports this call, its boxed result is the item count and the list size
        // is not used.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009767, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return keywords != null ? keywords.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull KeywordViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5009766, new Class[]{KeywordViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        AppLogger.debugFormat("模糊查询 : word " + String.valueOf(keywords.get(position)));
        // highlightText gets the link color resource and the raw word; a null result sends the
        // else branch to show the stripped plain text instead.
        SpannableStringBuilder spannable = SearchHelper.highlightText(holder.itemView.getContext(), R.color.comm_text_link, keywords.get(position).getWord());
        if (spannable != null) {
            holder.keywordView.setText(spannable);
        } else {
            holder.keywordView.setText(SearchHelper.stripSpecialChars(keywords.get(position).getWord()));
        }
        // A new listener replaces the row's previous one on every bind, and it reads the item at
        // the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Tracking runs before the PatchProxy check, so a tap is recorded even when the
                // body below is skipped.
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009763, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onKeywordSelected(keywords.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5009765, new Class[]{ViewGroup.class, int.class}, KeywordViewHolder.class);
        if (result.isSupported) {
            return (KeywordViewHolder) result.result;
        }
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView adds
        // the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_select_keyword, parent, false);

        KeywordViewHolder pitStopHolder = new KeywordViewHolder(inflate);
        return pitStopHolder;
    }

    public void updateKeywords(List<SearchKeywordRes> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5009764, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // A null result leaves the current list and display unchanged, while an empty list clears
        // them.
        if (result == null) {
            return;
        }

        keywords.clear();
        keywords.addAll(result);

        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnSelectKeywordListener(OnSelectKeywordListener mOnSelectKeywordListener) {
        this.listener = mOnSelectKeywordListener;
    }

    /**
     * The callback receives the whole response item, not just its word.
     */
    public interface OnSelectKeywordListener {
        void onKeywordSelected(SearchKeywordRes keyword);
    }

}
