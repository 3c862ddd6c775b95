/*
 * Callback that the adapters invoke with the tapped entry and its adapter position.
 */
package com.velveria.oc.m01.share.adapter;

import com.velveria.oc.m01.share.entry.BaseEntry;

public interface EntryClickListener {
    void onEntryClick(BaseEntry entry, int pos);
}
