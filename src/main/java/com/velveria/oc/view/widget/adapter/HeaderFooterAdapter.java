/*
 * Keeps three ordered lists, headers, data and footers, that a RecyclerView sees as one run of
 * positions: headers first, data next and footers last. Mutating methods change one list and then
 * send a RecyclerView change notification, and getItemCount sums the three list sizes. getRawItem
 * walks the three lists from position 0, and getAdapterItem does the same walk one position later.
 * Most methods first call PatchProxy.proxy and skip their own body when it reports isSupported,
 * returning proxy.result where a value is expected. Removals through removeDataItems,
 * removeDataItemsWithHeader or removeDataObjects also tell the registered OnDataRemoveListener.
 */
package com.velveria.oc.view.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import logging3.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are held as plain Object, so headers, data and footers can be any mix of types; VH is only
 * passed on to DelegateAdapter.
 */
public class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter<VH> {
    /**
     * Middle section; the position arguments of the data methods are indices into this list, not
     * adapter positions.
     */
    private List<Object> dataItems = new ArrayList<>();
    /**
     * May stay null; removeDataItemAt and the clear methods never call it.
     */
    private OnDataRemoveListener dataRemoveListener;
    /**
     * Starts as an empty ArrayList, but setFooterItems can swap in the caller's own list.
     */
    private List<Object> footerItems = new ArrayList<>();
    /**
     * Starts as an empty ArrayList, but setHeaderItems can swap in the caller's own list.
     */
    private List<Object> headerItems = new ArrayList<>();

    /**
     * Called once per call of removeDataItems, removeDataItemsWithHeader or removeDataObjects,
     * after every removal in that call. It is called even when itemCount is 0 or no object
     * matched.
     */
    public interface OnDataRemoveListener {
        void onDataRemoved();
    }

    /**
     * Static, so one value is shared by every instance and passed into each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public HeaderFooterAdapter() {
    }

    public HeaderFooterAdapter(@NonNull DelegatesManager delegatesManager) {
        super(delegatesManager);
    }

    /**
     * None of the three clear methods sends a change notification, so the caller must notify the
     * RecyclerView after clearing.
     */
    public void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clearDataItems();
        clearHeaderItems();
        clearFooterItems();
    }

    public void clearDataItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.dataItems.clear();
    }

    public void clearFooterItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.footerItems.clear();
    }

    public void clearHeaderItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.headerItems.clear();
    }

    /**
     * Other methods use this for position offsets, so a proxy result here shifts those offsets
     * too.
     */
    public int getDataItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011471, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.dataItems.size();
    }

    /**
     * Returns the live list, not a copy; edits made through it send no notification.
     */
    public List<Object> getDataItems() {
        return this.dataItems;
    }

    public int getFooterItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011473, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.footerItems.size();
    }

    public List<Object> getFooterItems() {
        return this.footerItems;
    }

    public int getHeaderItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011472, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.headerItems.size();
    }

    public List<Object> getHeaderItems() {
        return this.headerItems;
    }

    /**
     * Both positions are data indices. toPosition must be below the size left after the removal,
     * for example at most 4 in a five-item list, or add throws IndexOutOfBoundsException.
     */
    public void moveDataItem(int fromPosition, int toPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, 5011461, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is taken out first and then put in at toPosition, so it ends up at toPosition. A
        // move from 1 to 4 ends up at index 4.
        this.dataItems.add(toPosition, this.dataItems.remove(fromPosition));
        // Adapter positions are the data indices shifted by the header count: with 2 headers, a
        // move from 1 to 4 is reported as 3 to 6.
        notifyItemMoved(getHeaderItemCount() + fromPosition, getHeaderItemCount() + toPosition);
    }

    /**
     * Removes one element with no listener call and no change notification.
     */
    public void removeDataItemAt(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5011463, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.dataItems.remove(position);
    }

    public void removeDataItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5011464, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        removeDataItems(position, 1);
    }

    /**
     * Removes itemCount neighbouring items starting at position by removing at the same index each
     * time, since every removal shifts the later items left. For example, [a, b, c, d] with
     * position 1 and itemCount 2 removes b, then c, leaving [a, d]. If the run passes the end,
     * remove throws IndexOutOfBoundsException after the earlier items are already gone.
     */
    public void removeDataItems(int position, int itemCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(itemCount)}, this, changeQuickRedirect, false, 5011465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        for (int i = 0; i < itemCount; i++) {
            int size = dataItems.size();
            AppLogger.debugForClass(HeaderFooterAdapter.class,
                    "Special detail position " + position + " itemCount " + itemCount + " mDataItems size " + size);
            dataItems.remove(position);
        }

        if (dataRemoveListener != null) {
            dataRemoveListener.onDataRemoved();
        }
        // Reports one removed position, the header count plus position plus 1: 2 headers and
        // position 3 give 6. notifyDataSetChanged then rebinds every row, whatever itemCount was.
        notifyItemRemoved(getHeaderItemCount() + position + 1);
        notifyDataSetChanged();
    }

    // headerItemCount is not used; a single header row is assumed.
    public void removeDataItemsWithHeader(int position, int itemCount, int headerItemCount) {
        // The argument arrays are built before the proxy check; the removal loop after it works
        // like the one in removeDataItems.
        Object[] args = new Object[]{new Integer(position), new Integer(itemCount), new Integer(headerItemCount)};
        Class[] clsArr = {Integer.TYPE, Integer.TYPE, Integer.TYPE};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 5011466, clsArr, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < itemCount; i++) {
            int size = dataItems.size();
            AppLogger.debugForClass(HeaderFooterAdapter.class,
                    "Special detail position " + position + " itemCount " + itemCount + " mDataItems size " + size);
            dataItems.remove(position);
        }
        if (dataRemoveListener != null) {
            dataRemoveListener.onDataRemoved();
        }
        // The reported position is position plus 2 and ignores the header list, so position 3
        // reports 5.
        notifyItemRemoved(position + 1 + 1);
        notifyDataSetChanged();
    }

    /**
     * indexOf matches by equals, so only the first equal element is removed, through
     * removeDataItem with its listener call and notifications. An absent object returns at once
     * with no notification.
     */
    public void removeDataObject(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5011462, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        int indexOf = this.dataItems.indexOf(obj);
        if (indexOf == -1 || indexOf > getDataItemCount()) {
            return;
        }
        removeDataItem(indexOf);
    }

    /**
     * For each object in list, the index is read before removal, and a position of the header
     * count plus that index plus 1 is reported; with 2 headers and a match at index 0, that is 3.
     * Each duplicate in list removes one more equal element. A null list throws
     * NullPointerException in the loop.
     */
    public void removeDataObjects(List<Object> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011467, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Object obj : list) {
            if (this.dataItems.contains(obj)) {
                int indexOf = this.dataItems.indexOf(obj);
                // obj is typed Object, so this calls remove(Object), which drops the first element
                // equal to obj rather than the element at an index.
                this.dataItems.remove(obj);
                notifyItemRemoved(getHeaderItemCount() + indexOf + 1);
            }
        }
        // The listener and the full refresh run even when no object matched.
        OnDataRemoveListener onDataRemoveListener = this.dataRemoveListener;
        if (onDataRemoveListener != null) {
            onDataRemoveListener.onDataRemoved();
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the current footer list in place, which is the caller's own list if setFooterItems
     * installed one.
     */
    public void setFooterItem(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5011450, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footerItems.clear();
        this.footerItems.add(obj);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so the caller's later changes to it change the footers
     * without any notification. A null list makes getFooterItemCount throw NullPointerException.
     */
    public void setFooterItems(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011451, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footerItems = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the current header list in place, which is the caller's own list if setHeaderItems
     * installed one.
     */
    public void setHeaderItem(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5011444, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.headerItems.clear();
        this.headerItems.add(obj);
        notifyDataSetChanged();
    }

    /**
     * Works like setFooterItems: the caller's list itself becomes the header list.
     */
    public void setHeaderItems(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011445, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.headerItems = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setOnDataRemoveListener(OnDataRemoveListener onDataRemoveListener) {
        this.dataRemoveListener = onDataRemoveListener;
    }

    /**
     * Sum of the three counts: 2 headers, 3 data items and 1 footer give 6.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011470, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getHeaderItemCount() + getDataItemCount() + getFooterItemCount();
    }

    // Position 0 holds no item; headers start at position 1.
    @Override // com.velveria.oc.view.widget.adapter.DelegateAdapter
    public Object getAdapterItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5011469, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Position 0 and negative positions give null.
        if (position <= 0) {
            return null;
        }
        // With 2 headers, 3 data items and 1 footer, position 1 gives header 0, position 3 gives
        // data 0, position 6 gives footer 0 and position 7 gives null.
        int index = position - 1;
        if (index < this.headerItems.size()) {
            return this.headerItems.get(index);
        }
        int dataIndex = index - this.headerItems.size();
        if (dataIndex < getDataItemCount()) {
            return this.dataItems.get(dataIndex);
        }
        int footerIndex = dataIndex - this.dataItems.size();
        return footerIndex < this.footerItems.size() ? this.footerItems.get(footerIndex) : null;
    }

    /**
     * Same walk with no reserved slot: with 2 headers, 3 data items and 1 footer, position 0 gives
     * header 0, 2 gives data 0, 5 gives footer 0 and 6 gives null. A negative position reaches
     * headerItems.get and throws IndexOutOfBoundsException.
     */
    @Override // com.velveria.oc.view.widget.adapter.DelegateAdapter
    public Object getRawItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5011468, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (position < this.headerItems.size()) {
            return this.headerItems.get(position);
        }
        int dataIndex = position - this.headerItems.size();
        if (dataIndex < getDataItemCount()) {
            return this.dataItems.get(dataIndex);
        }
        int footerIndex = dataIndex - this.dataItems.size();
        return footerIndex < this.footerItems.size() ? this.footerItems.get(footerIndex) : null;
    }

    /**
     * Appends through insertDataItem, so the RecyclerView gets a one-item insert notification.
     */
    public void addDataItem(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5011457, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        insertDataItem(getDataItemCount(), obj);
    }

    /**
     * Appends through insertDataItems, which refreshes every row.
     */
    public void addDataItemList(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011459, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        insertDataItems(getDataItemCount(), list);
    }

    /**
     * Appends directly and refreshes every row, without going through insertDataItems.
     */
    public void addDataItems(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011456, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dataItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end of the footer section through insertFooterItem.
     */
    public void addFooterItem(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5011452, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        insertFooterItem(getFooterItemCount(), obj);
    }

    /**
     * Appends at the end of the footer section through insertFooterItems.
     */
    public void addFooterItems(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011454, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        insertFooterItems(getFooterItemCount(), list);
    }

    /**
     * Appends at the end of the header section through insertHeaderItem.
     */
    public void addHeaderItem(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5011446, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        insertHeaderItem(getHeaderItemCount(), obj);
    }

    /**
     * Appends at the end of the header section through insertHeaderItems.
     */
    public void addHeaderItems(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5011448, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        insertHeaderItems(getHeaderItemCount(), list);
    }

    /**
     * position is a data index from 0 to the data size. The notified adapter position adds the
     * header count, so with 2 headers an insert at 0 reports 2.
     */
    public void insertDataItem(int position, Object obj) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), obj}, this, changeQuickRedirect, false, 5011458, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dataItems.add(position, obj);
        notifyItemRangeInserted(getHeaderItemCount() + position, 1);
    }

    /**
     * Inserts the whole list at the data index and refreshes every row instead of reporting a
     * range.
     */
    public void insertDataItems(int position, List list) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), list}, this, changeQuickRedirect, false, 5011460, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dataItems.addAll(position, list);
        notifyDataSetChanged();
    }

    /**
     * The footer section starts after headers and data: with 2 headers and 3 data items, an insert
     * at footer index 0 reports adapter position 5.
     */
    public void insertFooterItem(int position, Object obj) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), obj}, this, changeQuickRedirect, false, 5011453, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footerItems.add(position, obj);
        notifyItemRangeInserted(getHeaderItemCount() + getDataItemCount() + position, 1);
    }

    /**
     * Private and reached through addFooterItems. It reports list.size() positions, so an empty
     * list reports a zero-length range.
     */
    private void insertFooterItems(int position, List list) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), list}, this, changeQuickRedirect, false, 5011455, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footerItems.addAll(position, list);
        notifyItemRangeInserted(getHeaderItemCount() + getDataItemCount() + position, list.size());
    }

    /**
     * The reported adapter position equals the header index, with no offset added.
     */
    public void insertHeaderItem(int position, Object obj) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), obj}, this, changeQuickRedirect, false, 5011447, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.headerItems.add(position, obj);
        notifyItemRangeInserted(position, 1);
    }

    /**
     * Private and reached through addHeaderItems; it reports list.size() positions starting at the
     * header index.
     */
    private void insertHeaderItems(int position, List list) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), list}, this, changeQuickRedirect, false, 5011449, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.headerItems.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }
}
