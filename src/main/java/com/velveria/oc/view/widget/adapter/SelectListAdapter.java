/*
 * Shows a single-choice list of SelectableItem values, with a check icon on the chosen one and a
 * divider under every row but the last. A tap goes through onItemClick, which calls
 * updateSelection so that only the tapped index is flagged selected, rebinds all rows, and then
 * hands the item to the callback. The selection lives in the items themselves, so the list passed
 * in is changed in place. Most methods ask PatchProxy first and skip their body when it reports
 * isSupported.
 */
package com.velveria.oc.view.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

/**
 * 单选列表适配器
 *
 * @param <T> 列表项类型
 */
public class SelectListAdapter<T extends SelectableItem> extends RecyclerView.Adapter<SelectListAdapter.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null, in which case a tap only changes the selection.
     */
    private SelectItemCallback itemCallback;
    private List<T> items;
    private int selectedPosition;

    public interface SelectItemCallback<T> {
        void onItemSelected(T selectedItem);
    }

    public SelectListAdapter(List<T> selectBeans, SelectItemCallback iSelectListItemCallback) {
        this.items = selectBeans;
        this.itemCallback = iSelectListItemCallback;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7570)
        ImageView mIvSelected;
        @BindView(9419)
        TextView mTvSelect;
        @BindView(6903)
        View mView;
        @BindView(9558)
        View mViewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The selection is updated before the callback runs, so the callback already sees the new
     * flags.
     */
    private void onItemClick(final int i, final SelectableItem item, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!PatchProxy.proxy(new Object[]{new Integer(i), item, v}, this, changeQuickRedirect, false, 5011498, new Class[]{Integer.TYPE, SelectableItem.class, View.class}, Void.TYPE).isSupported) {
            updateSelection(i);
            if (this.itemCallback != null) {
                this.itemCallback.onItemSelected(item);
            }
        }
    }

    /**
     * Marks only the item at position as selected and clears the rest. With 3 items and position
     * 1, the flags become false, true, false; a position of -1 or one past the end clears them
     * all.
     */
    private void updateSelection(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5011496, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            for (int i = 0; i < this.items.size(); i++) {
                this.items.get(i).setSelected(i == position);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the given list in place of the current one, kept by reference as in the constructor.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 添加列表项
     * @param moreData 更多列表项
     */
    public void addItems(List<T> moreData) {
        if (!PatchProxy.proxy(new Object[]{moreData}, this, changeQuickRedirect, false, 5011493, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Appends to the same list object the caller passed in; a null list throws.
            this.items.addAll(moreData);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011497, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 5011495, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The icon shows only for a selected item, and the divider is hidden only for the last
            // index; with 4 items, row 3 has none.
            final SelectableItem selectableItem = this.items.get(position);
            viewHolder.mTvSelect.setText(selectableItem.getValue());
            viewHolder.mIvSelected.setVisibility(selectableItem.isSelected() ? View.VISIBLE : View.GONE);
            if (position == this.items.size() - 1) {
                viewHolder.mViewLine.setVisibility(View.GONE);
            } else {
                viewHolder.mViewLine.setVisibility(View.VISIBLE);
            }
            // The lambda keeps the position from this bind. It is refreshed on each rebind, which
            // every selection, addItems and setItems call triggers.
            viewHolder.mView.setOnClickListener(v -> onItemClick(position, selectableItem, v));
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5011494, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_list, parent, false));
    }

    /**
     * Stores the list and applies the initial selection at once through updateSelection, which
     * writes the flags into the given items; passing -1 clears all of them.
     */
    public SelectListAdapter(List<T> selectBeans, SelectItemCallback iSelectListItemCallback, int selectPostion) {
        this.items = selectBeans;
        this.itemCallback = iSelectListItemCallback;
        this.selectedPosition = selectPostion;
        updateSelection(selectPostion);
    }
}
